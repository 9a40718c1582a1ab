/*
 * Shows the SMS categories from the shared AtomicSmsHelper, narrows them as the search text
 * changes, and opens the message list for a tapped category. A tap does not start the next screen
 * itself. It stores the intent in the inherited pendingIntent and calls
 * checkAndDisplayInterstitialOrLaunchPendingIntent from the base page. The floating button opens
 * the about dialog. The base page gets its preference file and key through the getters at the end.
 */
package com.torradex.apps.sms.messages.collections;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.torradex.apps.util.AdEnabledEntryPage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AtomicSmsCategoryListActivity extends AdEnabledEntryPage implements OnItemClickListener, TextWatcher {


    /**
     * Built once in onCreate; the click and text callbacks both read it, so they depend on
     * onCreate having run first.
     */
    private ArrayAdapter<String> adaptor;

    /**
     * Preference file and key are passed to the base page through getPrefsName and getPrefKey;
     * what is stored under them is decided there.
     */
    private static final String PREFS_NAME = "atomicsms";
    private static final String PREF_KEY = "showneversms";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.atmsmscategorieslist);

        ListView lv = findViewById(R.id.quotecategories);
        // The names come from the helper singleton, which loaded its category map once when it was
        // first created.
        adaptor = new AtomicSmsCategoryListAdaptor(this, R.id.categoryname, AtomicSmsHelper.getInstance(this).getSmsCategories());
        lv.setAdapter(adaptor);
        // Both stops have the same colour, so the gradient draws a solid divider, 2 pixels high as
        // set below.
        int[] colors = {0xFF321402, 0xFF321402};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        lv.setDivider(gd);
        lv.setDividerHeight(2);
        lv.setOnItemClickListener(this);
        lv.requestFocusFromTouch();

        EditText searchBar = findViewById(R.id.search);
        searchBar.addTextChangedListener(this);
        FloatingActionButton button = findViewById(R.id.fab);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAboutDialog();
            }
        });
        // The base page's onCreate is called after setContentView, so R.id.adpanel, which
        // getAdHolder returns, is already in the layout when it runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, AtomicSmsListActivity.class);
        // The category name goes under the "category" key, which
        // AtomicSmsListActivity.createAdaptor reads back with the same key.
        intent.putExtra("category", adaptor.getItem(position));
        // The intent is only stored here; the base-page call on the next line receives it through
        // pendingIntent.
        pendingIntent = intent;
        checkAndDisplayInterstitialOrLaunchPendingIntent();
    }

    @Override
    protected int getAdHolder() {
        return R.id.adpanel;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The query is trimmed, so "  love " filters the same as "love", and an all-blank query
        // filters with the empty string.
        adaptor.getFilter().filter(text.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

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

    @Override
    protected String getPrefsName() {
        return PREFS_NAME;
    }

    @Override
    protected String getPrefKey() {
        return PREF_KEY;
    }


}
