package com.torradex.apps.sms.messages.collections;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each message of a category in the given layout, whose root is a text view.
 */
public class AtomicSmsListAdaptor extends ArrayAdapter<String> {

    public AtomicSmsListAdaptor(Context context, int layout, List<String> messages) {
        super(context, layout, messages);
    }
}
