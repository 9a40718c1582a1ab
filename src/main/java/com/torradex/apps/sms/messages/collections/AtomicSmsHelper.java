/*
 * Loads the category catalogue once, and each category's messages on request, from encrypted,
 * gzipped asset files. The first getInstance call creates the only instance, and its constructor
 * runs loadMap to fill catFileMap and the offered catList. Each asset read goes through getStream,
 * which DES-decrypts with the key from getKey. That key is itself decrypted from the key1 or key2
 * asset, using a hash of the app's signing certificate. Checked read errors are caught and
 * printed, which leaves the field or return value null.
 */
package com.torradex.apps.sms.messages.collections;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AtomicSmsHelper {

    /**
     * Holds the application context from getInstance; it opens assets and reads the package
     * signature.
     */
    private Context context;
    private List<String> catList = null;
    /**
     * Maps a category name to a String array whose element 1 is the asset name of that category's
     * messages.
     */
    private Map<String, String[]> catFileMap = null;
    private List<String> favouriteIDs = null;
    private static AtomicSmsHelper SINGLE_INSTANCE = null;

    private AtomicSmsHelper(Context context) {
        this.context = context;
        loadMap();
    }


    private void loadMap() {
        try {
            String key = getKey();
            InputStream is = getStream("catInfoMap", key, true);
            ObjectInputStream OIS = new ObjectInputStream(is);
            // The stream holds two serialized objects: the first is read and discarded, and the
            // second is the map.
            OIS.readObject();
            catFileMap = (Map<String, String[]>) OIS.readObject();
            // catList is a copy of the key set, so the removals below leave catFileMap intact, and
            // those categories can still be loaded by name.
            catList = new ArrayList<String>(catFileMap.keySet().size());
            catList.addAll(catFileMap.keySet());
            OIS.close();
            // These categories are never offered in the list
            catList.remove("Adult SMS");
            catList.remove("ASCII SMS");
            catList.remove("Naughty SMS");
            catList.remove("Kiss SMS");
            catList.remove("Flirt SMS");
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public List<String> getSmsForCategory(String category) {
        // A name missing from the map, or a map that failed to load, throws NullPointerException
        // here.
        String id = catFileMap.get(category)[1];
        ObjectInputStream OIS;
        List<String> quotelist = null;
        try {
            // The key is read from the assets again on every call; it is not kept between calls.
            InputStream is = getStream(id, this.getKey(), true);
            OIS = new ObjectInputStream(is);
            // Same layout as the catalogue: the first object is discarded and the second is the
            // message list.
            OIS.readObject();
            quotelist = (List<String>) OIS.readObject();
            OIS.close();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the read or decoding failed.
        return quotelist;
    }

    public static AtomicSmsHelper getInstance(Context context) {
        // The first caller's application context is kept, and later contexts are ignored.
        if (SINGLE_INSTANCE == null) {
            SINGLE_INSTANCE = new AtomicSmsHelper(context.getApplicationContext());
        }
        return SINGLE_INSTANCE;
    }

    public List<String> getSmsCategories() {
        return catList;
    }

    private InputStream getStream(String file, String key, boolean gz) {
        InputStream is = null;
        try {
            String key8 = key; // DESKeySpec needs at least 8 bytes
            byte[] bytes = key8.getBytes();
            // DESKeySpec uses only the first 8 bytes, so a longer key string is cut to its first 8
            // characters' bytes.
            DESKeySpec dks = new DESKeySpec(bytes);
            SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
            SecretKey key1 = kf.generateSecret(dks);
            // The transformation names only the algorithm, so mode and padding are the provider
            // defaults.
            Cipher decipher = Cipher.getInstance("DES");
            decipher.init(Cipher.DECRYPT_MODE, key1);
            CipherInputStream cis = new CipherInputStream(context.getAssets().open(file), decipher);
            // Decompression is layered over decryption, so the assets must have been compressed
            // first and then encrypted.
            if (gz) {
                is = new GZIPInputStream(cis);
            } else {
                is = cis;
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null if any step above failed.
        return is;
    }

    private String getKey() {
        String key = readKey("key1");
        if (key == null) {
            // key2 is tried only when reading key1 returns null, which readKey does on any
            // failure.
            key = readKey("key2");
        }
        return key;

    }

    // Decrypts a key file with the app signature hash; any failure yields null
    private String readKey(String file) {
        ObjectInputStream OIS2 = null;
        String key = null;
        try {
            // The signature hash is the DES key here, and the key file is not gzipped.
            OIS2 = new ObjectInputStream(getStream(file, getHash(), false));
            key = (String) OIS2.readObject();
        } catch (Throwable T) {

        }
        return key;
    }

    private String getHash() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            String refHash = null;
            // Each signature overwrites refHash, so with several signatures the SHA hash of the
            // last one is returned, Base64-encoded.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                refHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);

            }
            return refHash;
        } catch (NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        // A null hash makes getStream throw in readKey, and readKey's catch-all turns that into a
        // null key.
        return null;
    }
}
