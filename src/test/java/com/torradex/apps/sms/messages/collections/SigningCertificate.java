package com.torradex.apps.sms.messages.collections;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Installs a signing certificate on the app's package, as a device's installer would, and drops
 * the AtomicSmsHelper that an earlier certificate loaded. The assets are encrypted for
 * certificate.der.
 */
final class SigningCertificate {

    private SigningCertificate() {
    }

    static void install(Context context, byte[] certificate) throws Exception {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(certificate)};
        Field instance = AtomicSmsHelper.class.getDeclaredField("SINGLE_INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static byte[] appCertificate() throws IOException {
        try (InputStream in = SigningCertificate.class.getResourceAsStream("/certificate.der")) {
            return in.readAllBytes();
        }
    }
}
