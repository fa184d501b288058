/*
 * Checks the main menu. Each of the four buttons must start its own screen and finish the menu,
 * and the resource qualifiers must pick a layout whose button text size fits the screen size.
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.pelnetra.kpsstarih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreenAndFinishesTheMenu() {
        // The two arrays pair up by index: button i must open screen i.
        int[] butonlar = {R.id.btnkonular, R.id.btnsorular, R.id.btndenemeler, R.id.btnistatistikler};
        Class<?>[] ekranlar = {DersicerikActivity.class, SorularActivity.class, DenemeActivity.class, istatistikActivity.class};
        for (int i = 0; i < butonlar.length; i++) {
            // A fresh menu is built for each button, because each click finishes the menu it was
            // made on.
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            menu.findViewById(butonlar[i]).performClick();
            assertEquals(ekranlar[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void layoutIsPickedByScreenSize() {
        // Each menu layout has its own text size: tablet 30, large 22, main 20, medium 18, small 16.
        String[] ekranlar = {"w600dp-h960dp", "w360dp-h720dp", "w360dp-h640dp", "w360dp-h600dp", "w360dp-h500dp"};
        float[] boyutlar = {30, 22, 20, 18, 16};
        for (int i = 0; i < ekranlar.length; i++) {
            // At mdpi one sp is one pixel at the default font scale, so getTextSize returns the
            // layout's sp value unchanged, for example 22 for the large layout.
            RuntimeEnvironment.setQualifiers(ekranlar[i] + "-mdpi");
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            Button konular = menu.findViewById(R.id.btnkonular);
            // The qualifier string serves as the failure message, naming the screen size that
            // picked the wrong layout.
            assertEquals(ekranlar[i], boyutlar[i], konular.getTextSize(), 0.01);
            assertEquals("Konular", konular.getText().toString());
        }
    }
}
