/*
 * Robolectric checks of the topic list and topic text screens against the seeded database. The
 * list shows three topics, a tapped row opens IcerikActivity with that topic's id, and that screen
 * shows the topic's text. It also checks that each screen's back paths start the expected activity
 * and finish.
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetra.kpsstarih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DersicerikActivityTest {

    @Test
    public void listsTopicsAndOpensTheTappedTopicsText() {
        DersicerikActivity liste = Robolectric.buildActivity(DersicerikActivity.class).setup().get();
        ListView listView = liste.findViewById(R.id.listdersicerik);
        // This expects three rows, one for each topic the script puts in the icerikler table.
        assertEquals(3, listView.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row, whose root view is the
        // title TextView.
        TextView satir = (TextView) listView.getAdapter().getView(1, null, listView);
        assertEquals("İlk Türk-İslam Devletleri", satir.getText().toString());

        // Position 1 is the second row. Its id extra is 2 because the list follows DatabaseAcces's
        // ORDER BY id.
        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(liste).getNextStartedActivity();
        assertEquals(IcerikActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", 0));

        IcerikActivity icerik = Robolectric.buildActivity(IcerikActivity.class, intent).setup().get();
        TextView metin = icerik.findViewById(R.id.iceriktext);
        // Only the start of the topic text is checked.
        assertTrue(metin.getText().toString().startsWith("Karahanlılar"));

        // Back from the topic text returns to the list, not to the menu, and finishes
        // IcerikActivity.
        icerik.onBackPressed();
        assertEquals(DersicerikActivity.class.getName(), shadowOf(icerik).getNextStartedActivity().getComponent().getClassName());
        assertTrue(icerik.isFinishing());
    }

    @Test
    public void backAndBackButtonOpenTheMainMenu() {
        DersicerikActivity liste = Robolectric.buildActivity(DersicerikActivity.class).setup().get();
        liste.findViewById(R.id.backbtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
        assertTrue(liste.isFinishing());
        // getNextStartedActivity removes the intent it returns, so this check sees the start
        // caused by onBackPressed, not the earlier one from the button.
        liste.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
    }
}
