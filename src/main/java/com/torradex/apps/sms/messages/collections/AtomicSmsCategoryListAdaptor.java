package com.torradex.apps.sms.messages.collections;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each category name in the text view textViewResourceId of layout atmsmscategoryitem.
 */
public class AtomicSmsCategoryListAdaptor extends ArrayAdapter<String> {

    public AtomicSmsCategoryListAdaptor(Context context, int textViewResourceId, List<String> categories) {
        super(context, R.layout.atmsmscategoryitem, textViewResourceId, categories);
    }
}
