/*
 * Runs a quiz over the questions of one topic. The topic id, title and a "form" value arrive in
 * the launching Intent, the questions are read once through DatabaseAcces into sorularList, and
 * sorusayac indexes the one on screen. Tapping an option or its row opens a confirmation dialog.
 * Confirming locks the options, compares the option text with the correct answer, saves a
 * Sorudurum record through SQliteHelper, and runs a CountDownTimer that blinks rows and plays a
 * sound before unlocking the arrows. The arrow handlers run butonlarısıfırla, then
 * Sorularitextleredoldur, then Sorudurumuvarmıbakvarsagetir, so a question answered earlier comes
 * back locked with its saved result; the results dialog turns the saved records into a pie chart,
 * and "form" picks the list screen the exit paths open.
 */
package com.pelnetra.kpsstarih.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.pelnetra.kpsstarih.Model.Sorudurum;
import com.pelnetra.kpsstarih.Model.Sorular;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.Sqlite.SQliteHelper;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RewardedVideoAdListener so the rewarded ad requested in onCreate reports back here;
 * three of the callbacks request another ad and the others do nothing.
 */
public class SorulargosterActivity extends AppCompatActivity implements RewardedVideoAdListener {
    ImageView btnsonuclar;

    /**
     * Row containers around the five options. Each row has a click listener that does the same as
     * its button, and the row background carries the state: neutral, tapped but unconfirmed,
     * marked correct or marked wrong.
     */
    LinearLayout lya, lyb, lyc, lyd, lye;
    ImageView btnileri, btngeri;

    ImageView backbtn;
    Button btna, btnb, btnc, btnd, btne;
    TextView tvsoru, tvkonubasliği, tvsorusayac;
    AnimatedPieView animatedPieView;
    /**
     * Zero-based index of the question on screen in sorularList. Navigation, grading and state
     * restore all share it, and it is shown to the user as sorusayac + 1.
     */
    int sorusayac = 0;
    List<Sorular> sorularList;
    List<Sorudurum> sorudurumList;


    /**
     * Sorularitextleredoldur sets this to the letter stored with the question. cevapisiklandirma
     * and the wrong-answer path of Sorudurumuvarmıbakvarsagetir replace it with that option's text
     * so it can be compared with button texts, and each new question load puts the letter back.
     */
    String dogrucevap;
    int konuid, soruid;
    String konubaslik, form;
    /**
     * Only doldurpie fills these, and diyologsonuc calls it before it writes them into the dialog.
     */
    int dogrusayac, yanlissayac, bosayac;

    /**
     * Feedback timers for a confirmed answer; a new one is created and started on each
     * confirmation.
     */
    CountDownTimer dogrucevapisiklandirma, yanliscevapisiklandirma;
    MediaPlayer mediaPlayerdogru, mediaplayeryanlis, mediaPlayerson;
    Context context = this;
    /**
     * Built during field initialisation with the activity itself as context. It stores and reads
     * the per-question answer records for the topic.
     */
    SQliteHelper db = new SQliteHelper(context);
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * mInterstitialAd4 is shown when leaving on-screen questions 11 and 31, and mInterstitialAd
     * when leaving 21 and 41.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAd4;


    @Override
    public void onBackPressed() {

        // Opens the list screen that matches how this quiz was entered, and super.onBackPressed
        // then closes this activity. A form value other than the two strings only closes it.
        if (form.equals("sorular")) {
            Intent intent = new Intent(context, SorularActivity.class);
            startActivity(intent);
        } else if (form.equals("denemeler")) {
            Intent intent2 = new Intent(context, DenemeActivity.class);
            startActivity(intent2);
        }

        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // Widths over 500 dp get the tablet layout; otherwise the height decides. For example, 650
        // dp falls in the 630 to 699 range and gets activity_sorulargoster, 600 dp gets the medium
        // layout, and anything under 568 dp gets the small one.
        Configuration c = getResources().getConfiguration();


        if (c.screenWidthDp > 500) {
            setContentView(R.layout.activity_sorulargostertablet);
        } else {

            if (c.screenHeightDp >= 700) {
                setContentView(R.layout.activity_sorulargosterlarge);

            } else if (c.screenHeightDp >= 630 && c.screenHeightDp < 700) {
                setContentView(R.layout.activity_sorulargoster);

            } else if (c.screenHeightDp < 630 && c.screenHeightDp >= 568) {
                setContentView(R.layout.activity_sorulargostermedium);

            } else {
                setContentView(R.layout.activity_sorulargostersmal);
            }
        }


        // init must run after setContentView, because it looks views up in the chosen layout. It
        // must also run before the listeners below, which use the fields it sets.
        init();
        Intent intent = getIntent();
        // A missing id extra gives topic 0.
        konuid = intent.getIntExtra("id", 0);
        konubaslik = intent.getStringExtra("konu");
        form = intent.getStringExtra("form");

        // Loads the questions, shows the first one, then restores its saved answer if there is
        // one. This needs at least one question: with an empty list, get(0) throws here, and no
        // try surrounds it.
        SorulariGetir(konuid);
        Sorularitextleredoldur(sorusayac);
        Sorudurumuvarmıbakvarsagetir();


        // The rewarded ad uses this unit id only for this first load; later loads go through
        // loadRewardedVideoipucu with another id.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Two interstitials are loaded up front, and btnileri alternates between them every ten
        // questions.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mInterstitialAd4 = new InterstitialAd(this);
        mInterstitialAd4.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        mInterstitialAd4.loadAd(new AdRequest.Builder().build());


        btnsonuclar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The results dialog opens right after this check, whether or not the ad was
                // loaded.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();

                }
                diyologsonuc();

            }
        });


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as onBackPressed, but here finish() closes the activity directly.
                if (form.equals("sorular")) {
                    Intent intent = new Intent(context, SorularActivity.class);
                    startActivity(intent);
                } else if (form.equals("denemeler")) {
                    Intent intent = new Intent(context, DenemeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });


        btna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only marks the row and asks for confirmation; nothing is graded or saved
                // until the dialog's yes button is pressed.
                lya.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btna.getText().toString(), "btna");

            }
        });
        // The row repeats its button's action so the whole row is a tap target; it passes the
        // button's text, not anything from the row.
        lya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lya.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btna.getText().toString(), "btna");
            }
        });

        btnb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyb.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnb.getText().toString(), "btnb");

            }
        });
        lyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyb.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnb.getText().toString(), "btnb");
            }
        });
        btnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyc.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnc.getText().toString(), "btnc");

            }
        });
        lyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyc.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnc.getText().toString(), "btnc");
            }
        });
        btnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyd.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnd.getText().toString(), "btnd");

            }
        });
        lyd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyd.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btnd.getText().toString(), "btnd");
            }
        });
        btne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lye.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btne.getText().toString(), "btne");

            }
        });
        lye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lye.setBackgroundResource(R.drawable.opaksorukontrol);
                diyalogcevapsonkararinmi(btne.getText().toString(), "btne");
            }
        });
        btnileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // sorusayac is still the index of the question being left, so these checks
                    // fire on leaving on-screen questions 11, 21, 31 and 41. An ad is shown only
                    // if it has already loaded; the listener is set each time and requests a new
                    // ad once the shown one closes.
                    if (sorusayac == 10) {
                        if (mInterstitialAd4.isLoaded()) {
                            mInterstitialAd4.show();
                        }

                        mInterstitialAd4.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                mInterstitialAd4.loadAd(new AdRequest.Builder().build());
                            }
                        });

                    } else if (sorusayac == 20) {

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });


                    } else if (sorusayac == 30) {
                        if (mInterstitialAd4.isLoaded()) {
                            mInterstitialAd4.show();
                        }

                        mInterstitialAd4.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                mInterstitialAd4.loadAd(new AdRequest.Builder().build());
                            }
                        });

                    } else if (sorusayac == 40) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });


                    }

                    // Order matters here. The reset clears the old look before the index moves,
                    // filling the views puts the new question's letter into dogrucevap, and the
                    // restore step then compares against that letter.
                    butonlarısıfırla();
                    sorusayac++;
                    // Past the last question, sorularList.get throws IndexOutOfBoundsException
                    // before any view changes. Control reaches the catch with the reset already
                    // done and, at indexes 10, 20, 30 or 40, an ad possibly already shown.
                    Sorularitextleredoldur(sorusayac);
                    Sorudurumuvarmıbakvarsagetir();

                } catch (Exception e) {
                    // past the last question: step back and restore its state
                    sorusayac--;
                    // Needed because butonlarısıfırla cleared the locks and colours before the
                    // throw.
                    Sorudurumuvarmıbakvarsagetir();

                }
            }
        });
        btngeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    butonlarısıfırla();

                    // At index 0 this becomes -1, and the get inside Sorularitextleredoldur
                    // throws, leaving the views untouched.
                    sorusayac--;
                    Sorularitextleredoldur(sorusayac);
                    Sorudurumuvarmıbakvarsagetir();


                } catch (Exception e) {
                    // before the first question: step forward and restore its state
                    sorusayac++;
                    Sorudurumuvarmıbakvarsagetir();
                }

            }
        });


    }


    /**
     * Requests the next rewarded ad with a different unit id from the one onCreate used. It is
     * called from the close, reward and completion callbacks.
     */
    private void loadRewardedVideoipucu() {

        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_2", new AdRequest.Builder().build());
    }


    /**
     * Builds the results dialog. animatedPieView must be taken from this dialog before doldurpie
     * runs, because doldurpie fills that chart and also recomputes the three counters that the
     * text views then show.
     */
    public void diyologsonuc() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.sonuclar);
        dialog.setCancelable(true);
        animatedPieView = dialog.findViewById(R.id.chartpie);
        Button btndenemedon = dialog.findViewById(R.id.btndenemedon);
        TextView tvdogrusayac = dialog.findViewById(R.id.tvdogrusayac);
        TextView tvyanlissayac = dialog.findViewById(R.id.tvyanlissayac);
        TextView tvbossayac = dialog.findViewById(R.id.tvbossayac);
        TextView tvyuzde = dialog.findViewById(R.id.yuzde);
        this.doldurpie();
        int toplam = 0;
        tvdogrusayac.setText("D:" + dogrusayac);
        tvyanlissayac.setText("Y:" + yanlissayac);
        tvbossayac.setText("B:" + (bosayac));

        // toplam equals the question count, because bosayac is computed as the remainder. For
        // example, 7 correct, 2 wrong and 21 unanswered give 7 / 30 * 100 = 23.3, which the int
        // cast shows as %23. With no questions, 0.0 / 0.0 is NaN and the cast yields 0.
        toplam = dogrusayac + yanlissayac + bosayac;
        double toplamdouble = toplam;
        double dogrusayacdouble = dogrusayac;
        tvyuzde.setText("%" + (int) ((dogrusayacdouble / toplamdouble) * 100));

        if (form.equals("sorular")) {
            btndenemedon.setText("SORULAR");
        } else if (form.equals("denemeler")) {
            btndenemedon.setText("DENEMELER");
        }
        // Goes back to the list screen for the current form and closes the activity; with any
        // other form value it only finishes.
        btndenemedon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (form.equals("sorular")) {
                    Intent intent = new Intent(context, SorularActivity.class);
                    startActivity(intent);
                } else if (form.equals("denemeler")) {
                    Intent intent2 = new Intent(context, DenemeActivity.class);
                    startActivity(intent2);
                }
                finish();
            }
        });


        dialog.show();
    }

    /**
     * Asks the user to confirm a tapped option. tiklanancevap is the option's text, which is
     * compared later with the correct answer. tiklananbuton names the button and decides the
     * letter shown, the row recoloured and the letter saved. The dialog can't be cancelled, so it
     * closes only through one of its two buttons.
     */
    public void diyalogcevapsonkararinmi(final String tiklanancevap, final String tiklananbuton) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_sonkararinmi);
        dialog.setCancelable(false);

        String secilenbuton = "";
        Button btnevet = dialog.findViewById(R.id.btnevet);
        Button btnhayir = dialog.findViewById(R.id.btnhayir);
        TextView tvsonkararinmisoru = dialog.findViewById(R.id.tvsonkararinmisoru);
        // Maps the button key to its letter for the question text; an unknown key leaves the
        // letter empty.
        if (tiklananbuton.equals("btna")) {
            secilenbuton = "A";
        } else if (tiklananbuton.equals("btnb")) {
            secilenbuton = "B";
        } else if (tiklananbuton.equals("btnc")) {
            secilenbuton = "C";
        } else if (tiklananbuton.equals("btnd")) {
            secilenbuton = "D";
        } else if (tiklananbuton.equals("btne")) {
            secilenbuton = "E";
        }


        tvsonkararinmisoru.setText(secilenbuton + " şıkkı son kararınız mı?");

        btnhayir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining resets all five rows to neutral, which also removes the tapped row's
                // mark.
                lya.setBackgroundResource(R.drawable.opaksoru);
                lyb.setBackgroundResource(R.drawable.opaksoru);
                lyc.setBackgroundResource(R.drawable.opaksoru);
                lyd.setBackgroundResource(R.drawable.opaksoru);
                lye.setBackgroundResource(R.drawable.opaksoru);
                dialog.dismiss();

            }
        });
        // "evet" locks navigation and the options before grading. Navigation comes back only from
        // the timer in cevapisiklandirma, at its tick 6 or at the latest when it finishes.
        btnevet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnileri.setEnabled(false);
                btngeri.setEnabled(false);

                // Disabled views get no clicks, so locking stops a second tap from opening another
                // dialog while the timer runs. The tapped row is marked again because locking
                // doesn't touch backgrounds.
                butonlarıkilitle();
                if (tiklananbuton.equals("btna")) {
                    lya.setBackgroundResource(R.drawable.opaksorukontrol);
                } else if (tiklananbuton.equals("btnb")) {
                    lyb.setBackgroundResource(R.drawable.opaksorukontrol);
                } else if (tiklananbuton.equals("btnc")) {
                    lyc.setBackgroundResource(R.drawable.opaksorukontrol);
                } else if (tiklananbuton.equals("btnd")) {
                    lyd.setBackgroundResource(R.drawable.opaksorukontrol);
                } else if (tiklananbuton.equals("btne")) {
                    lye.setBackgroundResource(R.drawable.opaksorukontrol);
                }

                cevapisiklandirma(tiklanancevap, tiklananbuton);
                dialog.dismiss();
            }
        });


        dialog.show();

    }


    /**
     * Grades a confirmed answer by text, not by letter. The stored letter in dogrucevap is swapped
     * for the text of that option, then compared with secilenCevap. For example, letter "C" with
     * btnc text "T" makes dogrucevap "T", and tapping btnc passes "T", which counts as correct.
     * The record is saved before the animation starts, with its question id taken from sorularList
     * at sorusayac.
     */
    public void cevapisiklandirma(String secilenCevap, final String tiklananbuton) {

        if (dogrucevap.equals("A")) {
            dogrucevap = btna.getText().toString();
        } else if (dogrucevap.equals("B")) {
            dogrucevap = btnb.getText().toString();
        } else if (dogrucevap.equals("C")) {
            dogrucevap = btnc.getText().toString();
        } else if (dogrucevap.equals("D")) {
            dogrucevap = btnd.getText().toString();
        } else if (dogrucevap.equals("E")) {
            dogrucevap = btne.getText().toString();
        }

        // Only texts are compared, so any option whose text equals the correct option's text
        // grades as correct.
        if (secilenCevap.equals(dogrucevap)) {

            if (tiklananbuton.equals("btna")) {
                // The record holds the question id, the topic id, "D" for correct and the tapped
                // button's letter. doldurpie counts the "D" and "Y" values, and
                // Sorudurumuvarmıbakvarsagetir reads the letter back.
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "D", "A"));


            } else if (tiklananbuton.equals("btnb")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "D", "B"));

            } else if (tiklananbuton.equals("btnc")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "D", "C"));
            } else if (tiklananbuton.equals("btnd")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "D", "D"));

            } else if (tiklananbuton.equals("btne")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "D", "E"));
            }

            // Runs for 3.2 s with a 100 ms interval. The checks at 14, 12, 10, 8 and 6 blink the
            // chosen row correct, neutral, correct, neutral, correct, about 0.2 s apart, so it
            // ends marked correct.
            dogrucevapisiklandirma = new CountDownTimer(3200, 100) {


                @Override
                public void onTick(long millisUntilFinished) {
                    // tiktak is the remaining time in tenths of a second, by integer division. For
                    // example, 1450 ms and 1499 ms both give 14, so each check fires on a tick in
                    // that 100 ms band, about 1.8 s after the start for 14.
                    long tiktak = millisUntilFinished / 100;
                    // First feedback step: play the sound and mark the chosen row. A new
                    // MediaPlayer is created for each answer, after the previous one is released.
                    if (tiktak == 14) {

                        if (mediaPlayerdogru != null) {
                            mediaPlayerdogru.release();
                        }
                        mediaPlayerdogru = MediaPlayer.create(context, R.raw.dogru);
                        mediaPlayerdogru.start();
                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksorudogru);
                        }

                    }
                    if (tiktak == 12) {

                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksoru);
                        }
                    }

                    if (tiktak == 10) {

                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksorudogru);
                        }
                    }
                    if (tiktak == 8) {

                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksoru);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksoru);
                        }
                    }

                    // The last step leaves the row marked correct and unlocks the arrows. The
                    // options stay locked until butonlarısıfırla runs on the next move.
                    if (tiktak == 6) {

                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksorudogru);
                        }

                        btnileri.setEnabled(true);
                        btngeri.setEnabled(true);

                    }


                }

                @Override
                public void onFinish() {
                    btnileri.setEnabled(true);
                    btngeri.setEnabled(true);
                }

            }.start();

        } else {
            // Wrong answer: the same record with "Y", keyed to the tapped button's letter.
            if (tiklananbuton.equals("btna")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "Y", "A"));

            } else if (tiklananbuton.equals("btnb")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "Y", "B"));
            } else if (tiklananbuton.equals("btnc")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "Y", "C"));
            } else if (tiklananbuton.equals("btnd")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "Y", "D"));
            } else if (tiklananbuton.equals("btne")) {
                db.Sorudurumekle(new Sorudurum(sorularList.get(sorusayac).getId(), konuid, "Y", "E"));
            }

            // Same timing as the correct-answer timer. Here the chosen row turns wrong at 14 and
            // stays that way, while the row whose text equals dogrucevap turns correct at 10,
            // neutral at 8 and correct again at 6.
            yanliscevapisiklandirma = new CountDownTimer(3200, 100) {


                @Override
                public void onTick(long millisUntilFinished) {
                    long tiktak = millisUntilFinished / 100;

                    if (tiktak == 14) {

                        if (mediaplayeryanlis != null) {
                            mediaplayeryanlis.release();
                        }
                        mediaplayeryanlis = MediaPlayer.create(context, R.raw.yanlis);
                        mediaplayeryanlis.start();
                        if (tiklananbuton.equals("btna")) {
                            lya.setBackgroundResource(R.drawable.opaksoruyanlis);
                        } else if (tiklananbuton.equals("btnb")) {
                            lyb.setBackgroundResource(R.drawable.opaksoruyanlis);
                        } else if (tiklananbuton.equals("btnc")) {
                            lyc.setBackgroundResource(R.drawable.opaksoruyanlis);
                        } else if (tiklananbuton.equals("btnd")) {
                            lyd.setBackgroundResource(R.drawable.opaksoruyanlis);
                        } else if (tiklananbuton.equals("btne")) {
                            lye.setBackgroundResource(R.drawable.opaksoruyanlis);
                        }

                    }
                    if (tiktak == 10) {

                        // Finds the correct row by text; the first option in A to E order whose
                        // text matches is the one marked.
                        if (btna.getText().toString().equals(dogrucevap)) {
                            lya.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnb.getText().toString().equals(dogrucevap)) {
                            lyb.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnc.getText().toString().equals(dogrucevap)) {
                            lyc.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnd.getText().toString().equals(dogrucevap)) {
                            lyd.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btne.getText().toString().equals(dogrucevap)) {
                            lye.setBackgroundResource(R.drawable.opaksorudogru);
                        }
                    }
                    if (tiktak == 8) {

                        if (btna.getText().toString().equals(dogrucevap)) {
                            lya.setBackgroundResource(R.drawable.opaksoru);
                        } else if (btnb.getText().toString().equals(dogrucevap)) {
                            lyb.setBackgroundResource(R.drawable.opaksoru);
                        } else if (btnc.getText().toString().equals(dogrucevap)) {
                            lyc.setBackgroundResource(R.drawable.opaksoru);
                        } else if (btnd.getText().toString().equals(dogrucevap)) {
                            lyd.setBackgroundResource(R.drawable.opaksoru);
                        } else if (btne.getText().toString().equals(dogrucevap)) {
                            lye.setBackgroundResource(R.drawable.opaksoru);
                        }
                    }

                    if (tiktak == 6) {

                        if (btna.getText().toString().equals(dogrucevap)) {
                            lya.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnb.getText().toString().equals(dogrucevap)) {
                            lyb.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnc.getText().toString().equals(dogrucevap)) {
                            lyc.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btnd.getText().toString().equals(dogrucevap)) {
                            lyd.setBackgroundResource(R.drawable.opaksorudogru);
                        } else if (btne.getText().toString().equals(dogrucevap)) {
                            lye.setBackgroundResource(R.drawable.opaksorudogru);
                        }

                        btnileri.setEnabled(true);
                        btngeri.setEnabled(true);
                    }


                }

                @Override
                public void onFinish() {
                    btnileri.setEnabled(true);
                    btngeri.setEnabled(true);
                }

            }.start();

        }


    }


    /**
     * Clears the previous question's look: all rows go neutral and all options and their rows
     * become clickable again.
     */
    public void butonlarısıfırla() {
        lya.setBackgroundResource(R.drawable.opaksoru);
        lyb.setBackgroundResource(R.drawable.opaksoru);
        lyc.setBackgroundResource(R.drawable.opaksoru);
        lyd.setBackgroundResource(R.drawable.opaksoru);
        lye.setBackgroundResource(R.drawable.opaksoru);

        // Rows need enabling too, because butonlarıkilitle disables them separately from the
        // buttons and each row has its own click listener.
        btna.setEnabled(true);
        btnb.setEnabled(true);
        btnc.setEnabled(true);
        btnd.setEnabled(true);
        btne.setEnabled(true);
        lya.setEnabled(true);
        lyb.setEnabled(true);
        lyc.setEnabled(true);
        lyd.setEnabled(true);
        lye.setEnabled(true);
    }


    /**
     * Locks all five options and their rows. Text colors are read before setEnabled(false) and
     * written back afterwards, so the locked options keep a color taken before the change.
     */
    public void butonlarıkilitle() {

        int defaultColor = btna.getCurrentTextColor();
        btna.setEnabled(false);
        btna.setTextColor(defaultColor);
        int defaultColorb = btnb.getCurrentTextColor();
        btnb.setEnabled(false);
        btnb.setTextColor(defaultColorb);
        btnc.getCurrentTextColor();
        btnc.setEnabled(false);
        btnc.setTextColor(defaultColor);
        btnd.getCurrentTextColor();
        btnd.setEnabled(false);
        btnd.setTextColor(defaultColor);
        int defaultColore = btne.getCurrentTextColor();
        btne.setEnabled(false);
        btne.setTextColor(defaultColore);
        // Rows are locked as well, because their listeners would otherwise still open the confirm
        // dialog.
        lya.setEnabled(false);
        lyb.setEnabled(false);
        lyc.setEnabled(false);
        lyd.setEnabled(false);
        lye.setEnabled(false);
    }

    /**
     * Binds every view field, so each of the five layouts chosen in onCreate must contain these
     * ids. It must run before anything else uses the fields.
     */
    public void init() {

        btnsonuclar = findViewById(R.id.btnsonuclar);
        lya = findViewById(R.id.lya);
        lyb = findViewById(R.id.lyb);
        lyc = findViewById(R.id.lyc);
        lyd = findViewById(R.id.lyd);
        lye = findViewById(R.id.lye);

        btnileri = findViewById(R.id.btnsonraki);
        btngeri = findViewById(R.id.btnonceki);
        backbtn = findViewById(R.id.backbtn);
        btna = findViewById(R.id.btna);
        btnb = findViewById(R.id.btnb);
        btnc = findViewById(R.id.btnc);
        btnd = findViewById(R.id.btnd);
        btne = findViewById(R.id.btne);

        tvsoru = findViewById(R.id.tvsoru);
        tvkonubasliği = findViewById(R.id.tvkonubasligi);
        tvsorusayac = findViewById(R.id.tvsorusayac);


    }

    /**
     * Shows the question at the parameter sorusayac, which hides the field of the same name. Each
     * call resets dogrucevap to the stored letter, undoing the text form left by grading; for
     * example, index 0 shows "1.". For an index outside the list, the first get throws before any
     * view changes, and the arrow handlers depend on that.
     */
    public void Sorularitextleredoldur(int sorusayac) {

        tvsoru.setText(sorularList.get(sorusayac).getSorubaslik());
        tvkonubasliği.setText("" + konubaslik);
        tvsorusayac.setText(sorusayac + 1 + ".");

        dogrucevap = "" + sorularList.get(sorusayac).getDogrucevap().toString();
        btna.setText(sorularList.get(sorusayac).getCevapa());
        btnb.setText(sorularList.get(sorusayac).getCevapb());
        btnc.setText(sorularList.get(sorusayac).getCevapc());
        btnd.setText(sorularList.get(sorusayac).getCevapd());
        btne.setText(sorularList.get(sorusayac).getCevape());
        soruid = sorularList.get(sorusayac).getId();


    }

    /**
     * Replaces sorularList with the questions DatabaseAcces returns for the topic. The connection
     * is opened only for this read and closed right after it.
     */
    public void SorulariGetir(int konuid) {


        sorularList = new ArrayList<>();
        sorularList.clear();
        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        sorularList = databaseAcces.Sorularigetir(konuid);
        databaseAcces.close();


    }

    /**
     * Recounts from the saved records on every call, so the dialog includes answers given since it
     * last opened. Only "D" and "Y" values are counted, and unanswered is the rest of the question
     * count; for example, 20 questions with 12 "D" and 5 "Y" records give bosayac 3.
     */
    public void doldurpie() {

        dogrusayac = 0;
        yanlissayac = 0;
        bosayac = 0;

        sorudurumList = db.Sorudurumlarigetir(konuid);
        for (int i = 0; i < sorudurumList.size(); i++) {

            if (sorudurumList.get(i).getSorudurum().equals("D")) {
                dogrusayac++;
            } else if (sorudurumList.get(i).getSorudurum().equals("Y")) {
                yanlissayac++;
            }
        }
        bosayac = (sorularList.size() - (dogrusayac + yanlissayac));



        // The three counts become pie slices labelled D, Y and B, with touch enabled, no text on
        // the slices, zero duration and no animation.
        AnimatedPieViewConfig config = new AnimatedPieViewConfig();
        config.startAngle(-90)
                .addData(new SimplePieInfo(dogrusayac, Color.parseColor("#00A655"), "D"))
                .addData(new SimplePieInfo(yanlissayac, Color.parseColor("#FF3D00"), "Y"))
                .addData(new SimplePieInfo(bosayac, Color.parseColor("#FFC400"), "B"))
                .canTouch(true)
                .drawText(false)
                .strokeMode(false)
                .duration(0)
                .animaPie(false);

        animatedPieView.applyConfig(config);

        animatedPieView.start();


    }

    /**
     * Restores a saved answer for the question at sorusayac. It finds the first record for this
     * topic whose question id matches, locks the options and colours the rows. The saved letter is
     * compared with dogrucevap, so dogrucevap must still hold the letter Sorularitextleredoldur
     * put there. With no matching record nothing changes, and the options stay as the caller left
     * them.
     */
    public void Sorudurumuvarmıbakvarsagetir() {

        int soruidkon;

        String isaretlenensoru = "";

        sorudurumList = db.Sorudurumlarigetir(konuid);
        for (int i = 0; i < sorudurumList.size(); i++) {

            soruidkon = sorudurumList.get(i).getSoruid();
            // Only the first match is used; the break below ends the scan.
            if (soruidkon == sorularList.get(sorusayac).getId()) {
                butonlarıkilitle();
                isaretlenensoru = sorudurumList.get(i).getIsaretlenensoru();

                // On a correct answer, only the chosen row is marked correct.
                if (isaretlenensoru.equals(dogrucevap)) {

                    if (isaretlenensoru.equals("A")) {
                        lya.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (isaretlenensoru.equals("B")) {
                        lyb.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (isaretlenensoru.equals("C")) {
                        lyc.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (isaretlenensoru.equals("D")) {
                        lyd.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (isaretlenensoru.equals("E")) {
                        lye.setBackgroundResource(R.drawable.opaksorudogru);
                    }
                } else {
                    // On a wrong answer, the chosen row is marked wrong. dogrucevap is then turned
                    // into the option text, as in cevapisiklandirma, so the correct row can be
                    // found and marked.
                    if (isaretlenensoru.equals("A")) {
                        lya.setBackgroundResource(R.drawable.opaksoruyanlis);
                    } else if (isaretlenensoru.equals("B")) {
                        lyb.setBackgroundResource(R.drawable.opaksoruyanlis);
                    } else if (isaretlenensoru.equals("C")) {
                        lyc.setBackgroundResource(R.drawable.opaksoruyanlis);
                    } else if (isaretlenensoru.equals("D")) {
                        lyd.setBackgroundResource(R.drawable.opaksoruyanlis);
                    } else if (isaretlenensoru.equals("E")) {
                        lye.setBackgroundResource(R.drawable.opaksoruyanlis);
                    }

                    if (dogrucevap.equals("A")) {
                        dogrucevap = btna.getText().toString();
                    } else if (dogrucevap.equals("B")) {
                        dogrucevap = btnb.getText().toString();
                    } else if (dogrucevap.equals("C")) {
                        dogrucevap = btnc.getText().toString();
                    } else if (dogrucevap.equals("D")) {
                        dogrucevap = btnd.getText().toString();
                    } else if (dogrucevap.equals("E")) {
                        dogrucevap = btne.getText().toString();
                    }
                    if (btna.getText().toString().equals(dogrucevap)) {
                        lya.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (btnb.getText().toString().equals(dogrucevap)) {
                        lyb.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (btnc.getText().toString().equals(dogrucevap)) {
                        lyc.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (btnd.getText().toString().equals(dogrucevap)) {
                        lyd.setBackgroundResource(R.drawable.opaksorudogru);
                    } else if (btne.getText().toString().equals(dogrucevap)) {
                        lye.setBackgroundResource(R.drawable.opaksorudogru);
                    }
                }
                break;
            }
        }
    }

    /**
     * Loaded, opened and started need no action, because the results button checks isLoaded
     * itself.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Requests the next ad after this one closes; onRewarded and onRewardedVideoCompleted make the
     * same request.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoipucu();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        loadRewardedVideoipucu();


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A load failure is ignored, so the results button just opens the dialog without an ad.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        loadRewardedVideoipucu();

    }
}
