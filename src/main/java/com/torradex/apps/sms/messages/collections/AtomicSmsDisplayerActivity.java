/*
 * Pages through the messages of one category, one per screen, starting at the message that the
 * list screen passed in. getThoughtList reads the category and message text from the intent
 * extras, fills thoughtList and sets selIndex. The pager adapter then inflates one view per
 * position from that list. A page change updates the "SMS #" label and saves the position in
 * preferences. The share, copy, previous and next icons all act on the pager's current item.
 */
package com.torradex.apps.sms.messages.collections;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.torradex.apps.util.AdEnabledLastPage;

import java.util.List;

public class AtomicSmsDisplayerActivity extends AdEnabledLastPage {

    /**
     * Preference file that setLastLoc writes and getLastLoc reads, with the position under
     * LASTINDEX.
     */
    protected static final String PREFS_NAME = "thoughts";
    /**
     * View pager related stuff
     */
    protected ViewPager awesomePager;
    private static final String KEY_INDEX = "index";
    private static final String LASTINDEX = "lastindex";
    public static final String THOUGHT_CAT = "category";
    protected AwesomePagerAdapter awesomeAdapter;
    protected TextView page = null;
    /**
     * Messages of the current category. The adapter, copyQuote and getFavString all index it by
     * pager position, so it must be filled before the adapter is attached.
     */
    private List<String> thoughtList = null;
    AtomicSmsHelper helper = null;
    public static final String THOUGHT_NAME = "thoughtname";
    /**
     * Index of the message passed in. It stays 0 when no message matches, so the pager then opens
     * at the first one.
     */
    protected int selIndex = 0;
    /**
     * Created once and shown again on each copy.
     */
    private Toast clipToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.atmsmsdisplaypanel);
        helper = AtomicSmsHelper.getInstance(this);
        // This must run before the adapter is created, because getCount reads this list's size. It
        // also sets selIndex, which is used below.
        thoughtList = getThoughtList();
        page = findViewById(R.id.page);
        awesomeAdapter = new AwesomePagerAdapter();
        awesomePager = findViewById(R.id.awesomepager);
        awesomePager.setAdapter(awesomeAdapter);
        updatePageNumber(selIndex, awesomeAdapter.getCount());
        clipToast = Toast.makeText(this, "Text copied to clipboard.", Toast.LENGTH_SHORT);
        awesomePager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updatePageNumber(position, awesomeAdapter.getCount());
                // Each selected page is written to preferences at once. onCreate still positions
                // the pager from selIndex.
                setLastLoc(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the tapped message. For example, if it is third in the category, selIndex is 2,
        // that page is shown and the label reads "SMS #3".
        awesomePager.setCurrentItem(selIndex, true);
        // Sets the label for selIndex directly, whether or not the jump above triggered
        // onPageSelected.
        updatePageNumber(selIndex, awesomeAdapter.getCount());
        ImageView shareicon = findViewById(R.id.shareicon);
        shareicon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the text through the adapter at the current item, so the shared text is
                // the message on screen; the subject is left empty.
                String text = awesomeAdapter.getThought(awesomePager.getCurrentItem());
                shareThought("", text);
            }
        });
        ImageView copy = findViewById(R.id.fbshare);
        copy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The icon with id fbshare copies the message rather than sharing it.
                copyQuote();
            }
        });

        ImageView previcon = findViewById(R.id.previcon);
        ImageView nexticon = findViewById(R.id.nexticon);
        previcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps the pager at index 0 or above; on the first page this icon does nothing.
                if (awesomePager.getCurrentItem() > 0) {
                    awesomePager.setCurrentItem(awesomePager.getCurrentItem() - 1, true);
                }
            }
        });
        nexticon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps the pager at getCount() - 1 or below; on the last page this icon does
                // nothing.
                if (awesomePager.getCurrentItem() < awesomeAdapter.getCount() - 1) {
                    awesomePager.setCurrentItem(awesomePager.getCurrentItem() + 1, true);
                }
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldCreateInterstitial() {
        // Tells the base page not to create an interstitial for this screen.
        return false;
    }

    protected void copyQuote() {
        // Uses the same index that the adapter used to build the page on screen.
        String thought = thoughtList.get(awesomePager.getCurrentItem());
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("text label", thought);
        cm.setPrimaryClip(data);
        clipToast.show();
    }

    protected void updatePageNumber(int position, int count) {
        // Positions are 0-based, so position 4 shows "SMS #5"; count does not appear in the label.
        page.setText("SMS #" + (position + 1));
    }

    protected void setLastLoc(int position) {
        // commit writes synchronously on every page change.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LASTINDEX, position);
        editor.commit();
    }

    protected int getLastLoc() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return prefs.getInt(LASTINDEX, 0);
    }

    /**
     * Builds pages on demand from thoughtList. instantiateItem inflates atmsmslayout, sets
     * quotetext and adds the view to the pager. destroyItem removes that same view. Because the
     * view itself is returned as the key object, isViewFromObject is an identity check.
     */
    protected class AwesomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows the current thoughtList, so replacing the list changes it.
            return thoughtList.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            String text = getThought(position);
            LinearLayout ll = (LinearLayout) LayoutInflater.from(AtomicSmsDisplayerActivity.this).inflate(
                    R.layout.atmsmslayout, null);
            TextView txt = ll.findViewById(R.id.quotetext);
            txt.setText(text);
            ((ViewPager) container).addView(ll, 0);
            return ll;
        }

        private String getThought(int position) {
            return thoughtList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own across saves.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

    /**
     * Index lookup like copyQuote's; index must lie within thoughtList.
     */
    private String getFavString(int index) {
        return thoughtList.get(index);
    }

    protected List<String> getThoughtList() {
        // Both extras are read through getExtras(), so the activity must be started with extras,
        // as AtomicSmsListActivity.onItemClick does. The category also becomes the title text.
        String cat = getIntent().getExtras().getString(THOUGHT_CAT);
        ((TextView) findViewById(R.id.titletext)).setText(cat);
        String thought = getIntent().getExtras().getString(THOUGHT_NAME);
        List<String> smslist = AtomicSmsHelper.getInstance(this).getSmsForCategory(cat);
        int count = 0;
        // A linear scan for the passed text. If the text appears twice, the later index wins; if
        // it is not found, selIndex keeps its previous value.
        for (String msg : smslist) {
            if (msg.equals(thought)) {
                selIndex = count;
            }
            count++;
        }
        return smslist;
    }

    private void shareThought(String subject, String body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Sets the base page's intentStarted flag before the chooser opens.
        intentStarted = true;
        startActivity(Intent.createChooser(sharingIntent, "Share Via... "));
    }

    protected void updateAdaptor() {
        // Reloads the list from the helper and attaches the same adapter again, so the pager
        // rebuilds its pages. This also repeats the title update and the selIndex search.
        thoughtList = getThoughtList();
        awesomePager.setAdapter(awesomeAdapter);

    }

    @Override
    protected int getAdHolder() {
        return R.id.adpanel;
    }

    @Override
    protected String getBannerAdCode() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    @Override
    protected String getInterstitialAdCode() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    protected String getPrivacyURL() {
        return "http://apps.example/p/privacy-policy-for-sms-messages.html";
    }
}
