/*
 * Robolectric checks of the quiz screen: stepping between questions, answering through the
 * confirmation dialog, the saved sorudurum rows, the painting and locking of option rows, the
 * results dialog and the way back. ac opens the screen with the same extras the list screens send.
 * cevapla runs one full answer, including the idle time the blinking needs, and
 * istatistikActivityTest reuses both. Each test expects the sorudurum table to start empty, and
 * the seeded set 1 has three questions, the first answered correctly by B.
 */
package com.pelnetra.kpsstarih.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelnetra.kpsstarih.Model.Sorudurum;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.Sqlite.SQliteHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SorulargosterActivityTest {

    @Before
    public void sesler() {
        // Every media data source gets a default MediaInfo, which ShadowMediaPlayer needs before
        // the quiz's answer sounds can be set up.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    static SorulargosterActivity ac(int id, String konu, String form) {
        // The extras are the ones a list screen sends: the set's konu_id, its title and the list
        // kind.
        Intent intent = new Intent().putExtra("id", id).putExtra("konu", konu).putExtra("form", form);
        return Robolectric.buildActivity(SorulargosterActivity.class, intent).setup().get();
    }

    /** Taps an option, answers the question dialog and lets the blinking run out. */
    static void cevapla(SorulargosterActivity ekran, int secenek, int cevapButonu) {
        // Either an option button or its row layout can be passed here. Tapping either one opens
        // the confirmation dialog.
        ekran.findViewById(secenek).performClick();
        // The latest dialog is the confirmation. btnevet confirms the answer and btnhayir takes it
        // back.
        ShadowDialog.getLatestDialog().findViewById(cevapButonu).performClick();
        // idleFor moves the main looper's clock forward 3.3 seconds, running the delayed blink
        // callbacks until they are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
    }

    private static String metin(SorulargosterActivity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private static int zemin(SorulargosterActivity ekran, int id) {
        // getCreatedFromResId gives the drawable resource the background came from, so tests
        // compare resource ids, not pixels.
        return shadowOf(ekran.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void stepsThroughTheSetAndStaysAtItsEnds() {
        SorulargosterActivity ekran = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        assertEquals("İslamiyet Öncesi Türk Tarihi", metin(ekran, R.id.tvkonubasligi));
        // The counter shows positions from 1, followed by a dot.
        assertEquals("1.", metin(ekran, R.id.tvsorusayac));
        assertEquals("Türk adını devlet adı olarak kullanan ilk Türk devleti hangisidir?", metin(ekran, R.id.tvsoru));
        assertEquals("Asya Hun Devleti", metin(ekran, R.id.btna));
        assertEquals("Hazar Devleti", metin(ekran, R.id.btne));

        // Going back from the first question leaves the counter at 1.
        ekran.findViewById(R.id.btnonceki).performClick();
        assertEquals("1.", metin(ekran, R.id.tvsorusayac));
        // Three next clicks from question 1 stop at 3 because the third click is ignored, which
        // shows set 1 has three questions.
        for (int i = 0; i < 3; i++) {
            ekran.findViewById(R.id.btnsonraki).performClick();
        }
        assertEquals("3.", metin(ekran, R.id.tvsorusayac));
        assertEquals("Uygurlar", metin(ekran, R.id.btna));
        ekran.findViewById(R.id.btnonceki).performClick();
        assertEquals("2.", metin(ekran, R.id.tvsorusayac));
    }

    @Test
    public void correctAnswerIsSavedPaintedAndLockedAlsoWhenReopened() {
        SorulargosterActivity ekran = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        ekran.findViewById(R.id.btnb).performClick();
        Dialog soru = ShadowDialog.getLatestDialog();
        assertEquals("B şıkkı son kararınız mı?", ((TextView) soru.findViewById(R.id.tvsonkararinmisoru)).getText().toString());
        // While the dialog is open, the chosen row is painted with the checking background.
        assertEquals(R.drawable.opaksorukontrol, zemin(ekran, R.id.lyb));
        soru.findViewById(R.id.btnevet).performClick();
        // Right after confirming, the next button is disabled until the blinking ends.
        assertFalse(ekran.findViewById(R.id.btnsonraki).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));

        // A correct answer creates the correct-answer sound player.
        assertNotNull(ekran.mediaPlayerdogru);
        assertTrue(ekran.findViewById(R.id.btnsonraki).isEnabled());
        assertEquals(R.drawable.opaksorudogru, zemin(ekran, R.id.lyb));
        // Once an answer is saved, every option is locked, both the buttons and their row layouts.
        assertFalse(ekran.findViewById(R.id.btna).isEnabled());
        assertFalse(ekran.findViewById(R.id.lyc).isEnabled());
        // A new helper reads the same file and finds exactly one row, holding status "D" and
        // letter "B".
        List<Sorudurum> kayitlar = new SQliteHelper(ekran).Sorudurumlarigetir(1);
        assertEquals(1, kayitlar.size());
        assertEquals("D", kayitlar.get(0).getSorudurum());
        assertEquals("B", kayitlar.get(0).getIsaretlenensoru());

        // Stepping away and back, and opening the set again, show the answer locked and painted.
        ekran.findViewById(R.id.btnsonraki).performClick();
        // The next question has no saved answer, so its options are enabled again.
        assertTrue(ekran.findViewById(R.id.btnb).isEnabled());
        assertTrue(ekran.findViewById(R.id.lyb).isEnabled());
        // Coming back applies the saved answer again, locking the buttons and painting the row.
        ekran.findViewById(R.id.btnonceki).performClick();
        assertFalse(ekran.findViewById(R.id.btnb).isEnabled());
        assertEquals(R.drawable.opaksorudogru, zemin(ekran, R.id.lyb));

        // A fresh screen paints from the saved row alone, and rows that were not chosen keep the
        // plain background.
        SorulargosterActivity tekrar = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        assertFalse(tekrar.findViewById(R.id.btnc).isEnabled());
        assertEquals(R.drawable.opaksorudogru, zemin(tekrar, R.id.lyb));
        assertEquals(R.drawable.opaksoru, zemin(tekrar, R.id.lya));
    }

    @Test
    public void wrongAnswerIsSavedRedWithTheCorrectRowGreen() {
        SorulargosterActivity ekran = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        // A is a wrong option for question 1 of set 1.
        cevapla(ekran, R.id.lya, R.id.btnevet);

        assertNotNull(ekran.mediaplayeryanlis);
        // The chosen wrong row turns red, and the row of the correct option B turns green.
        assertEquals(R.drawable.opaksoruyanlis, zemin(ekran, R.id.lya));
        assertEquals(R.drawable.opaksorudogru, zemin(ekran, R.id.lyb));
        List<Sorudurum> kayitlar = new SQliteHelper(ekran).Sorudurumlarigetir(1);
        assertEquals("Y", kayitlar.get(0).getSorudurum());
        assertEquals("A", kayitlar.get(0).getIsaretlenensoru());

        // A reopened screen shows both colours again from the saved "Y" row.
        SorulargosterActivity tekrar = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        assertEquals(R.drawable.opaksoruyanlis, zemin(tekrar, R.id.lya));
        assertEquals(R.drawable.opaksorudogru, zemin(tekrar, R.id.lyb));
    }

    @Test
    public void hayirClearsTheRowsAndSavesNothing() {
        SorulargosterActivity ekran = ac(1, "İslamiyet Öncesi Türk Tarihi", "sorular");
        // Choosing hayir takes back the tapped option.
        cevapla(ekran, R.id.btnc, R.id.btnhayir);

        // Cancelling returns the row to the plain background, keeps the option clickable and
        // writes no row.
        assertEquals(R.drawable.opaksoru, zemin(ekran, R.id.lyc));
        assertTrue(ekran.findViewById(R.id.btnc).isEnabled());
        assertTrue(new SQliteHelper(ekran).Sorudurumlarigetir(1).isEmpty());
    }

    @Test
    public void resultsDialogCountsTheSetAndLeadsToItsList() {
        // Set 2 has three questions, and option D of its first question is correct.
        SorulargosterActivity ekran = ac(2, "Osmanlı Kuruluş Dönemi", "sorular");
        cevapla(ekran, R.id.lyd, R.id.btnevet);
        ekran.findViewById(R.id.btnsonuclar).performClick();

        Dialog sonuc = ShadowDialog.getLatestDialog();
        // One correct, no wrong and two blank out of three gives 1/3, about 33.3, which shows as
        // "%33", with the same truncation as the statistics screen.
        assertEquals("D:1", ((TextView) sonuc.findViewById(R.id.tvdogrusayac)).getText().toString());
        assertEquals("Y:0", ((TextView) sonuc.findViewById(R.id.tvyanlissayac)).getText().toString());
        assertEquals("B:2", ((TextView) sonuc.findViewById(R.id.tvbossayac)).getText().toString());
        assertEquals("%33", ((TextView) sonuc.findViewById(R.id.yuzde)).getText().toString());
        TextView don = sonuc.findViewById(R.id.btndenemedon);
        // The results button shows the form value in upper case. Clicking it opens SorularActivity
        // and finishes the quiz.
        assertEquals("SORULAR", don.getText().toString());
        don.performClick();
        assertEquals(SorularActivity.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ekran.isFinishing());
    }

    @Test
    public void backAndBackButtonOpenTheListThatFormNames() {
        SorulargosterActivity ekran = ac(3, "Deneme Sınavı 1", "denemeler");
        // The results dialog opens even when nothing has been answered. With form "denemeler" its
        // button reads DENEMELER.
        ekran.findViewById(R.id.btnsonuclar).performClick();
        assertEquals("DENEMELER", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btndenemedon)).getText().toString());

        ekran.findViewById(R.id.backbtn).performClick();
        assertEquals(DenemeActivity.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ekran.isFinishing());

        // A second screen is built because the first one is already finishing after the
        // back-button click.
        SorulargosterActivity geri = ac(3, "Deneme Sınavı 1", "denemeler");
        geri.onBackPressed();
        assertEquals(DenemeActivity.class.getName(), shadowOf(geri).getNextStartedActivity().getComponent().getClassName());
        assertTrue(geri.isFinishing());
    }
}
