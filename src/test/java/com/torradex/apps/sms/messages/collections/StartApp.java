package com.torradex.apps.sms.messages.collections;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: installs the signing certificate, starts the
 * launcher activity as Android does and prints what the entry screen lists. Run it with
 * mvn test -Dtest=StartApp; the build's test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SigningCertificate.install(context, SigningCertificate.appCertificate());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity entry = Robolectric.buildActivity(AtomicSmsCategoryListActivity.class, launcher).setup().get();
        System.out.println("Started " + launcher.getComponent().getClassName() + ", \"" + entry.getTitle() + "\":");
        ListView categories = entry.findViewById(R.id.quotecategories);
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            System.out.println("  " + categories.getAdapter().getItem(i));
        }
    }
}
