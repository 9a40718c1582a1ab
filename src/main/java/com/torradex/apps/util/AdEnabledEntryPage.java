/*
 * Adds two things to the ad-enabled base screen: an about dialog whose one button opens
 * getPrivacyURL in a viewer, and a Back handler that asks before closing the app. The answer is
 * kept in the private preferences file named by getPrefsName, under getPrefKey, and once it is
 * true Back skips the question.
 */
package com.torradex.apps.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

/**
 * Base of the entry screen: the about dialog, and a question before Back leaves the app unless
 * "never ask" was ticked.
 */
public abstract class AdEnabledEntryPage extends AdEnabledPage {

    protected void showAboutDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setPositiveButton(R.string.read_privacy_policy, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyURL())));
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        final SharedPreferences prefs = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
        // A missing key reads as false, so the question comes up until Yes is pressed with the box
        // ticked.
        if (prefs.getBoolean(getPrefKey(), false)) {
            super.onBackPressed();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.confirmcheck, null);
        final CheckBox skip = view.findViewById(R.id.skip);
        new AlertDialog.Builder(this).setMessage("Do you want to exit?").setView(view)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes stores the box state, and an unticked Yes writes false; commit
                        // writes synchronously, before finish runs.
                        prefs.edit().putBoolean(getPrefKey(), skip.isChecked()).commit();
                        // Closes the activity directly, because the default Back handling was
                        // skipped above.
                        finish();
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }

    protected abstract String getPrefsName();

    protected abstract String getPrefKey();
}
