/*
 * Lists the rows returned by DatabaseAcces.Sinavlarigetir and opens SorulargosterActivity for the
 * tapped row. onCreate picks a row layout into satir and finds the ListView. It then calls
 * ButunIceriklerigetir, which reads the rows and builds an AdapterSinavlar with that layout. A tap
 * sends the row's konu_id, its title and the form "sorular". It then finishes this screen and
 * shows an interstitial if one has loaded. The back button and system back both start
 * MainActivity.
 */
package com.pelnetra.kpsstarih.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pelnetra.kpsstarih.Adapter.AdapterSinavlar;
import com.pelnetra.kpsstarih.Model.Sinavlar;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;

import java.util.ArrayList;
import java.util.List;

public class SorularActivity extends AppCompatActivity {
    /**
     * Row layout resource id; set before ButunIceriklerigetir so the adapter receives the chosen
     * layout rather than 0.
     */
    int satir;
    Context context = this;
    List<Sinavlar> sinavlarList;
    ListView Listsinavlar;
    AdapterSinavlar adapter;
    private InterstitialAd mInterstitialAd2;

    @Override
    public void onBackPressed() {

        // Starts MainActivity before super finishes this screen, because MainActivity finished
        // itself when opening this one.
        Intent intent = new Intent(context,MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorular);

        Configuration configuration = this.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp;
        int screenWidthDp = configuration.screenWidthDp;

        // Width over 500 dp gets the tablet row whatever the height; otherwise 630 dp or more tall
        // gets satirsinavlar. E.g. 360x592 dp gets satirsinavlarsmall.
        if (screenWidthDp > 500){
            satir = R.layout.satirsinavlartablet;
        }else if(screenHeightDp >= 630){
            satir = R.layout.satirsinavlar;
        }else{
            satir = R.layout.satirsinavlarsmall;
        }

        Listsinavlar = findViewById(R.id.listsorularbaslik);

        // Runs after Listsinavlar is found and satir set, both of which it reads.
        ButunIceriklerigetir();


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd2 = new InterstitialAd(this);

        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        // Requested once at start so it may be ready by the first tap.
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentt = new Intent(context,MainActivity.class);
                startActivity(intentt);
                finish();
            }
        });



        Listsinavlar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context,SorulargosterActivity.class);
                // position indexes sinavlarList directly, valid because the adapter wraps the same
                // list.
                intent.putExtra("id",sinavlarList.get(position).getKonu_id());

                intent.putExtra("konu",sinavlarList.get(position).getBaslik());

                // The form value tells SorulargosterActivity which screen sent it; DenemeActivity
                // sends "denemeler" here instead.
                intent.putExtra("form","sorular");
                startActivity(intent);
                finish();

                // Shown after navigation; if no ad has loaded the tap just opens the next screen.
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                // Requests a new ad once the shown one closes.
                mInterstitialAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                    }
                });





            }
        });

    }
    /**
     * Opens the shared DatabaseAcces, replaces the empty list with the query result, closes it and
     * binds a fresh adapter to the ListView.
     */
    public void ButunIceriklerigetir()
    {
        sinavlarList = new ArrayList<>();

        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        sinavlarList = databaseAcces.Sinavlarigetir();
        databaseAcces.close();
        adapter = new AdapterSinavlar(context,sinavlarList,satir);
        Listsinavlar.clearFocus();

        Listsinavlar.setAdapter(adapter);


    }

}
