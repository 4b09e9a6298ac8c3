package com.velmetro.gunmod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as Android's launcher would, lets the splash run out and prints
 * the menu rows. Not part of the test run: `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than being named here, so this follows
        // whatever the manifest makes the launcher screen.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // The splash lasts one second, so the menu list does not exist before this.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ListView menu = (ListView) activity.findViewById(R.id.mainListView);
        for (int i = 0; i < menu.getCount(); i++) {
            // This cast assumes each menu row view is itself a TextView.
            System.out.println(((TextView) menu.getAdapter().getView(i, null, menu)).getText());
        }
    }
}
