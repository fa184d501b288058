/*
 * Launches the app under Robolectric the way a launcher would, waits for that first activity to
 * call finish(), then opens the activity it started and prints that activity's class name and its
 * button labels. The entry activity comes from the package manager's launch intent, so it is
 * whichever activity the manifest marks as launcher.
 */
package com.pelnetra.kpsstarih;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher activity, waits past
 * the splash and prints the screen it lands on with its buttons' labels.
 * Run with: mvn -B test -Dtest=UygulamaBaslat
 */
@RunWith(RobolectricTestRunner.class)
public class UygulamaBaslat {

    @Test
    public void baslat() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent baslangic = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, postCreate and resume, so the launcher activity's startup
        // code runs before the wait below.
        Activity giris = Robolectric.buildActivity(Class.forName(baslangic.getComponent().getClassName()).asSubclass(Activity.class), baslangic).setup().get();
        while (!giris.isFinishing()) {
            Thread.sleep(100);
        }
        // This is the intent the launcher activity passed to startActivity, recorded by
        // Robolectric instead of being started.
        Intent sonraki = shadowOf(giris).getNextStartedActivity();
        Activity ekran = Robolectric.buildActivity(Class.forName(sonraki.getComponent().getClassName()).asSubclass(Activity.class), sonraki).setup().get();
        System.out.println("Ekran: " + ekran.getClass().getSimpleName());
        yazdir(ekran.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first; only Button views print, and other leaf views are skipped.
     */
    private static void yazdir(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
