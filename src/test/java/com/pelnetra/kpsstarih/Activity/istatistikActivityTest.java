/*
 * Checks the statistics screen end to end. It answers one question correctly in set 1 and one
 * wrongly in trial exam 3 through the quiz screen, then opens statistics from the menu. Nine
 * questions in all give one correct, one wrong and 9 - 2 = 7 blank, and 1/9 truncates to "%11".
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelnetra.kpsstarih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class istatistikActivityTest {

    private static String metin(istatistikActivity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsTheAnswersOfEverySet() {
        // This class has no @Before method, so it sets up the MediaInfo that the quiz screen's
        // sounds need here.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Option B is correct for set 1's first question, so this saves a "D" row. Option A in set
        // 3 saves the "Y" row that the wrong count expects.
        SorulargosterActivityTest.cevapla(SorulargosterActivityTest.ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular"), R.id.lyb, R.id.btnevet);
        SorulargosterActivityTest.cevapla(SorulargosterActivityTest.ac(3, "Deneme Sınavı 1", "denemeler"), R.id.lya, R.id.btnevet);

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnistatistikler).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The screen is built from the intent the menu button actually sent, so the test follows
        // the real navigation path.
        istatistikActivity ekran = Robolectric.buildActivity(istatistikActivity.class, intent).setup().get();

        assertEquals("D:1", metin(ekran, R.id.tvdogrusayac));
        assertEquals("Y:1", metin(ekran, R.id.tvyanlissayac));
        assertEquals("B:7", metin(ekran, R.id.tvbossayac));
        assertEquals("%11", metin(ekran, R.id.yuzde));

        // The back button must open the menu and finish the statistics screen.
        ekran.findViewById(R.id.backbtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ekran.isFinishing());
    }
}
