/*
 * Checks the question set and trial exam lists. Tapping a row opens SorulargosterActivity with the
 * set's konu_id as "id", its title as "konu" and the list kind as "form". Each list's back button
 * returns to the menu. secilen does the tap-and-capture steps that both lists share.
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelnetra.kpsstarih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SorularActivityTest {

    /**
     * secilen builds the given list screen, taps row sira, checks that the quiz screen was started
     * and returns the intent so the caller can check its extras.
     */
    private static Intent secilen(Class<? extends Activity> ekran, int listId, int sira) {
        Activity liste = Robolectric.buildActivity(ekran).setup().get();
        ListView listView = liste.findViewById(listId);
        shadowOf(listView).performItemClick(sira);
        Intent intent = shadowOf(liste).getNextStartedActivity();
        assertEquals(SorulargosterActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void questionSetTapOpensTheQuizWithItsSet() {
        Intent intent = secilen(SorularActivity.class, R.id.listsorularbaslik, 1);
        // The second question set carries konu_id 2.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("Osmanlı Kuruluş Dönemi", intent.getStringExtra("konu"));
        // "form" names the list the set came from. The quiz screen uses it to pick where its back
        // paths lead and what its results button says.
        assertEquals("sorular", intent.getStringExtra("form"));
    }

    @Test
    public void trialExamTapOpensTheQuizAsDenemeler() {
        Intent intent = secilen(DenemeActivity.class, R.id.listdenemebaslik, 0);
        // The first trial exam has konu_id 3, so in this data trial exams and question sets use
        // one shared numbering.
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("Deneme Sınavı 1", intent.getStringExtra("konu"));
        assertEquals("denemeler", intent.getStringExtra("form"));
    }

    @Test
    public void backButtonsOfBothListsOpenTheMenuAndFinish() {
        // Both list layouts use the same backbtn id, so one loop checks both screens.
        for (Class<? extends Activity> ekran : Arrays.asList(SorularActivity.class, DenemeActivity.class)) {
            Activity liste = Robolectric.buildActivity(ekran).setup().get();
            liste.findViewById(R.id.backbtn).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
            assertTrue(liste.isFinishing());
        }
    }
}
