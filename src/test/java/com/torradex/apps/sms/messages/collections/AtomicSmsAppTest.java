/*
 * Drives the app end to end under Robolectric. Each test installs the app's signing certificate so
 * the data can be read, launches the category list through the package's launcher intent, and
 * walks to the message list and then the message pager. It moves by tapping rows and building each
 * next screen from the intent the previous one started. The tests check listed and filtered
 * contents, paging with its stored index, copy and share, the about dialog, the ad views and the
 * exit question, and finally that a foreign certificate makes loading fail.
 */
package com.torradex.apps.sms.messages.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torradex.apps.util.AdEnabledLastPage;
import com.torradex.apps.util.AdEnabledPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AtomicSmsAppTest {

    private static final List<String> LOVE = Arrays.asList("You are my today and all of my tomorrows.",
            "Every love song reminds me of you.", "My heart beats your name.", "Love you more than words can say.");

    private Context context;

    /**
     * Runs before every test; install also clears AtomicSmsHelper's cached instance, so each test
     * loads its data afresh and the last test can swap the certificate.
     */
    @Before
    public void installCertificate() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SigningCertificate.install(context, SigningCertificate.appCertificate());
    }

    /**
     * Builds the entry screen from the launcher intent and takes it through create, start and
     * resume, as the system does on launch.
     */
    private Activity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(AtomicSmsCategoryListActivity.class, launcher).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each started screen is read
     * once; the class check fails fast if a tap opened the wrong screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Copies the adapter's current rows into a list so they compare by equals with the expected
     * lists.
     */
    private static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private static void tap(Activity activity, int list, int position) {
        ListView lv = activity.findViewById(list);
        // Passes no view and uses the position as the row id, which matches ArrayAdapter, whose
        // getItemId returns the position.
        lv.performItemClick(null, position, position);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as posted dialog button clicks and
        // delivered filter results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The adaptors filter on a worker thread and post the result to the main looper.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, because idling alone can't
        // wait for work on another thread.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * getDeclaredField ignores inherited fields, so declaring must be the class that declares the
     * field, not the screen's own class.
     */
    private static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private AtomicSmsListActivity openLoveCategory() {
        Activity entry = launch();
        // Row 0 of the category list is Love SMS.
        tap(entry, R.id.quotecategories, 0);
        return next(entry, AtomicSmsListActivity.class);
    }

    private AtomicSmsDisplayerActivity openMessage(int position) {
        AtomicSmsListActivity list = openLoveCategory();
        tap(list, R.id.quotelist, position);
        return next(list, AtomicSmsDisplayerActivity.class);
    }

    @Test
    public void launcherListsCategoriesWithoutRemovedOnes() {
        ListView lv = launch().findViewById(R.id.quotecategories);
        assertEquals(Arrays.asList("Love SMS", "Friendship SMS", "Good Morning SMS"), items(lv.getAdapter()));
    }

    @Test
    public void searchFiltersCategoriesOnTrimmedText() throws Exception {
        Activity entry = launch();
        final ListView lv = entry.findViewById(R.id.quotecategories);
        ((TextView) entry.findViewById(R.id.search)).setText("  friend ");
        // Waits for the count to drop to one, because the filter result arrives later.
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Friendship SMS", lv.getAdapter().getItem(0));
    }

    @Test
    public void tappingCategoryOpensItsMessagesAtOnce() {
        AtomicSmsListActivity list = openLoveCategory();
        assertEquals("Love SMS", ((TextView) list.findViewById(R.id.cattitle)).getText().toString());
        // The list is filled as soon as the screen opens, with the four Love messages in order.
        assertEquals(LOVE, items(((ListView) list.findViewById(R.id.quotelist)).getAdapter()));
    }

    @Test
    public void searchFiltersMessages() throws Exception {
        Activity list = openLoveCategory();
        final ListView lv = list.findViewById(R.id.quotelist);
        ((TextView) list.findViewById(R.id.search)).setText("heart");
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals(LOVE.get(2), lv.getAdapter().getItem(0));
    }

    @Test
    public void tappingMessageOpensPagerAtIt() {
        AtomicSmsDisplayerActivity displayer = openMessage(1);
        assertEquals("Love SMS", ((TextView) displayer.findViewById(R.id.titletext)).getText().toString());
        // Row 1 opens the pager at index 1, and the label counts from one, so it reads SMS #2.
        assertEquals(1, ((ViewPager) displayer.findViewById(R.id.awesomepager)).getCurrentItem());
        assertEquals("SMS #2", ((TextView) displayer.findViewById(R.id.page)).getText().toString());
    }

    @Test
    public void pagingMovesStoresIndexAndStopsAtEitherEnd() {
        AtomicSmsDisplayerActivity displayer = openMessage(0);
        ViewPager pager = displayer.findViewById(R.id.awesomepager);
        TextView page = displayer.findViewById(R.id.page);
        // Previous on the first message does nothing.
        displayer.findViewById(R.id.previcon).performClick();
        assertEquals(0, pager.getCurrentItem());
        displayer.findViewById(R.id.nexticon).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("SMS #2", page.getText().toString());
        // Moving stores the new index under lastindex in the thoughts preferences; the default of
        // -1 shows up only if nothing was stored.
        assertEquals(1, displayer.getSharedPreferences("thoughts", Context.MODE_PRIVATE).getInt("lastindex", -1));
        // Jumps to the last of the four messages to check that Next stops there.
        pager.setCurrentItem(3);
        displayer.findViewById(R.id.nexticon).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("SMS #4", page.getText().toString());
        // Previous from index 3 goes to 2, and the stored index follows.
        displayer.findViewById(R.id.previcon).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, displayer.getSharedPreferences("thoughts", Context.MODE_PRIVATE).getInt("lastindex", -1));
    }

    @Test
    public void copyPutsShownMessageOnClipboard() {
        AtomicSmsDisplayerActivity displayer = openMessage(2);
        // The view with id fbshare acts as the copy button.
        displayer.findViewById(R.id.fbshare).performClick();
        ClipboardManager cm = (ClipboardManager) displayer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LOVE.get(2), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsShownMessage() throws Exception {
        AtomicSmsDisplayerActivity displayer = openMessage(3);
        displayer.findViewById(R.id.shareicon).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent, not the send intent itself.
        Intent chooser = shadowOf(displayer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(LOVE.get(3), send.getStringExtra(Intent.EXTRA_TEXT));
        // The flag is protected in another package, so it is read by reflection; starting the
        // share sets it.
        assertEquals(true, field(displayer, AdEnabledLastPage.class, "intentStarted"));
    }

    @Test
    public void fabOpensAboutDialogWithPrivacyLink() {
        Activity entry = launch();
        entry.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(entry.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        // The button's click is posted to the looper, hence the idle before the started intent is
        // read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent browse = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://apps.example/p/privacy-policy-for-sms-messages.html", browse.getDataString());
    }

    @Test
    public void screensCarryBannerAndOnlyDisplayerSkipsInterstitial() throws Exception {
        Activity entry = launch();
        AdView banner = (AdView) ((ViewGroup) entry.findViewById(R.id.adpanel)).getChildAt(0);
        // The banner is the first child of the ad panel and keeps the unit id it was given.
        assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdUnitId());
        InterstitialAd interstitial = (InterstitialAd) field(entry, AdEnabledPage.class, "interstitialAd");
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", interstitial.getAdUnitId());
        AtomicSmsDisplayerActivity displayer = openMessage(0);
        assertTrue(((ViewGroup) displayer.findViewById(R.id.adpanel)).getChildAt(0) instanceof AdView);
        // The displayer declines an interstitial, so its field is never set.
        assertNull(field(displayer, AdEnabledPage.class, "interstitialAd"));
    }

    @Test
    public void backAsksBeforeLeavingUntilNeverAskIsTicked() {
        Activity entry = launch();
        entry.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first Back only shows the question, and the activity keeps running.
        assertFalse(entry.isFinishing());
        ((CheckBox) dialog.findViewById(com.torradex.apps.util.R.id.skip)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(entry.isFinishing());
        // The ticked box is saved as true under showneversms in the atomicsms preferences, the
        // names the entry screen supplies.
        assertTrue(context.getSharedPreferences("atomicsms", Context.MODE_PRIVATE).getBoolean("showneversms", false));
        Activity again = launch();
        again.onBackPressed();
        // With the preference set, Back finishes at once and builds no dialog, so the latest
        // dialog is still the earlier one.
        assertTrue(again.isFinishing());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    // Under another certificate key1 can't be decrypted and there is no key2, so no key is left
    // to read the data with.
    @Test(expected = NullPointerException.class)
    public void otherCertificateLeavesNoKeyToReadData() throws Exception {
        // Any bytes that differ from the app's certificate will do.
        SigningCertificate.install(context, new byte[] {1, 2, 3, 4});
        // install cleared the cached helper, so getInstance loads again under the new certificate,
        // and that load is expected to throw.
        AtomicSmsHelper.getInstance(context);
    }
}
