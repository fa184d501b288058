/*
 * Adds up the saved answers of every question set and trial exam into correct, wrong and blank
 * counts, then shows them as text, a truncated correct percentage and a pie chart. onCreate calls
 * Istatistikleritopla first, which fills the three counter fields that the text views and the
 * chart read afterwards. Both the back key and the back button lead to MainActivity.
 */
package com.pelnetra.kpsstarih.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetra.kpsstarih.Model.Sinavlar;
import com.pelnetra.kpsstarih.Model.Sorudurum;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.Sqlite.SQliteHelper;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics of the saved answers over every question set and trial exam, shown as the results
 * dialog shows one set's.
 */
public class istatistikActivity extends AppCompatActivity {
    Context context = this;
    /**
     * These start at zero for each new activity and are written only by Istatistikleritopla.
     */
    int dogrusayac, yanlissayac, bosayac;

    @Override
    public void onBackPressed() {
        // Back always opens a new MainActivity, and then super finishes this one.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_istatistik);

        // This must run before the views below are filled, because they read the counters it sets.
        Istatistikleritopla();

        TextView tvdogrusayac = findViewById(R.id.tvdogrusayac);
        TextView tvyanlissayac = findViewById(R.id.tvyanlissayac);
        TextView tvbossayac = findViewById(R.id.tvbossayac);
        TextView tvyuzde = findViewById(R.id.yuzde);
        tvdogrusayac.setText("D:" + dogrusayac);
        tvyanlissayac.setText("Y:" + yanlissayac);
        tvbossayac.setText("B:" + bosayac);
        // The total is a double so the division below is not integer division. With D1 Y1 B7 the
        // total is 9.0, and 1 / 9.0 * 100 = 11.1, which the int cast truncates to "%11". With no
        // questions at all, 0 / 0.0 is NaN, and (int) NaN is 0, so the text shows "%0".
        double toplamdouble = dogrusayac + yanlissayac + bosayac;
        tvyuzde.setText("%" + (int) ((dogrusayac / toplamdouble) * 100));

        AnimatedPieViewConfig config = new AnimatedPieViewConfig();
        // Slices are added in the order correct, wrong, blank, each sized by its counter.
        // duration(0) with animaPie(false) draws the chart at once, without animating it.
        config.startAngle(-90)
                .addData(new SimplePieInfo(dogrusayac, Color.parseColor("#00A655"), "D"))
                .addData(new SimplePieInfo(yanlissayac, Color.parseColor("#FF3D00"), "Y"))
                .addData(new SimplePieInfo(bosayac, Color.parseColor("#FFC400"), "B"))
                .canTouch(true)
                .drawText(false)
                .strokeMode(false)
                .duration(0)
                .animaPie(false);
        AnimatedPieView animatedPieView = findViewById(R.id.chartpie);
        animatedPieView.applyConfig(config);
        animatedPieView.start();

        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This has the same result as onBackPressed: the menu opens and this screen
                // finishes.
                Intent intentt = new Intent(context, MainActivity.class);
                startActivity(intentt);
                finish();
            }
        });
    }

    /** Totals the saved answers of every set; blank is each set's question count less its answered ones. */
    public void Istatistikleritopla() {
        // This helper is separate from the one inside DatabaseAcces. Each Sorudurumlarigetir call
        // on it opens and closes its own handle.
        SQliteHelper db = new SQliteHelper(context);
        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        // Question sets come first and trial exams are appended. Both come from the sinavlar table
        // and differ only in its tur column.
        List<Sinavlar> sinavlarList = new ArrayList<>(databaseAcces.Sinavlarigetir());
        sinavlarList.addAll(databaseAcces.Denemelerigetir());
        int toplam = 0;
        for (Sinavlar sinav : sinavlarList) {
            // Every question of the set is counted here, answered or not, because blanks are
            // derived from this total.
            toplam += databaseAcces.Sorularigetir(sinav.getKonu_id()).size();
            // Saved answers are matched by the same konu_id. A status other than "D" or "Y" adds
            // to neither counter, so it ends up counted as blank.
            for (Sorudurum sorudurum : db.Sorudurumlarigetir(sinav.getKonu_id())) {
                if (sorudurum.getSorudurum().equals("D")) {
                    dogrusayac++;
                } else if (sorudurum.getSorudurum().equals("Y")) {
                    yanlissayac++;
                }
            }
        }
        // The handle is closed only after the loop, since Sorularigetir needs it on every pass.
        databaseAcces.close();
        // Example: 9 questions with 1 correct and 1 wrong give 9 - (1 + 1) = 7 blanks.
        bosayac = toplam - (dogrusayac + yanlissayac);
    }
}
