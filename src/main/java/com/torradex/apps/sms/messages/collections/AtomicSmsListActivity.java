/*
 * Lists the messages of the category named in the "category" extra, filters them as the search
 * text changes, and opens the pager screen for a tapped message. createAdaptor must run before the
 * title and list are set, because it is what reads the category. A tap passes the category and the
 * message text, not a position. AtomicSmsDisplayerActivity finds the position again by matching
 * that text in the full list, so positions in a filtered list need not match pager positions.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torradex.apps.util.AdEnabledPage;

public class AtomicSmsListActivity extends AdEnabledPage implements OnItemClickListener, TextWatcher {

    protected ListView statusPreviewList;
    protected AtomicSmsListAdaptor adaptor;
    /**
     * Null until createAdaptor reads it from the intent.
     */
    protected String category = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.atmsmslist);
        statusPreviewList = findViewById(R.id.quotelist);
        // Runs before the title is set, because it assigns category.
        createAdaptor();
        TextView tv = findViewById(R.id.cattitle);
        tv.setText(category);
        statusPreviewList.setAdapter(adaptor);
        int[] colors = {0xFFE3ECFC, 0xFFE3ECFC};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        statusPreviewList.setDivider(gd);
        statusPreviewList.setDividerHeight(2);
        statusPreviewList.setOnItemClickListener(this);
        statusPreviewList.requestFocusFromTouch();
        EditText searchBar = findViewById(R.id.search);
        searchBar.addTextChangedListener(this);
        // Called after the layout is set, so R.id.adpanel from getAdHolder already exists when the
        // base page's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    protected void createAdaptor() {
        category = getIntent().getExtras().getString("category");
        // The extra must name a key of the helper's map, otherwise getSmsForCategory throws.
        adaptor = new AtomicSmsListAdaptor(this, R.layout.atmsmsitem, AtomicSmsHelper.getInstance(this).getSmsForCategory(category));
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long rowid) {
        Intent intent = new Intent(this, AtomicSmsDisplayerActivity.class);
        intent.putExtra(AtomicSmsDisplayerActivity.THOUGHT_CAT, category);
        // The message text goes to the pager, which searches for it by equality to pick its start
        // page.
        intent.putExtra(AtomicSmsDisplayerActivity.THOUGHT_NAME, adaptor.getItem(position));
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
        // Trimmed, so leading or trailing spaces in the search field do not change the filter.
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


}
