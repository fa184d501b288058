/*
 * Checks the splash screen. After creation its image has an animation attached, and once its
 * background thread has run, the screen has started MainActivity and is finishing.
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnetra.kpsstarih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GirisActivityTest {

    @Test
    public void animatesThenOpensMainMenuAndFinishes() throws Exception {
        // Only create() runs, which is enough for the animation check.
        GirisActivity giris = Robolectric.buildActivity(GirisActivity.class).create().get();
        assertNotNull(giris.findViewById(R.id.image).getAnimation());

        // The splash thread starts the menu, then finishes the splash.
        for (int i = 0; i < 50 && !giris.isFinishing(); i++) {
            Thread.sleep(100);
        }
        // The loop above polls at most 50 times at 100 ms intervals, so the splash must finish
        // within about five seconds.
        assertTrue(giris.isFinishing());
        Intent sonraki = shadowOf(giris).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), sonraki.getComponent().getClassName());
    }
}
