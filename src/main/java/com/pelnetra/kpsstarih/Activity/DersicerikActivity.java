/*
 * Lists the rows returned by DatabaseAcces.Iceriklerigetir and opens IcerikActivity with the
 * tapped row's id. onCreate finds the ListView and chooses a row layout into satir. It then calls
 * ButunIceriklerigetir, which reads the rows and binds an AdapterIcerik using that layout. After
 * the list is bound it sets up an interstitial, which a tap shows once loaded and reloads after
 * closing. The back button and system back both start MainActivity.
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
import com.pelnetra.kpsstarih.Adapter.AdapterIcerik;
import com.pelnetra.kpsstarih.Model.Icerikler;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;

import java.util.ArrayList;
import java.util.List;

public class DersicerikActivity extends AppCompatActivity  {
    int satir;
    /**
     * The activity itself, used as Context for intents and the adapter.
     */
    Context context = this;
    List<Icerikler> iceriklerList;
    ListView Listİceriker;
    AdapterIcerik adapter;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onBackPressed() {

        // Starts MainActivity before super finishes this screen, so back returns to the main
        // screen rather than leaving the app.
        Intent intent = new Intent(context,MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dersicerik);
       Listİceriker = findViewById(R.id.listdersicerik);

        Configuration configuration = this.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp;
        int screenWidthDp = configuration.screenWidthDp;

        // The first two branches give the same R.layout.satir, so only a screen at most 500 dp
        // wide and under 630 dp tall gets satirmedium; e.g. 360x592 dp gives satirmedium, 411x683
        // dp gives satir.
        if (screenWidthDp > 500){
            satir = R.layout.satir;
        }else if(screenHeightDp >= 630){
            satir = R.layout.satir;
        }else{
            satir = R.layout.satirmedium;
        }
        // Must come after the layout choice, since the adapter reads satir when it is built.
        ButunIceriklerigetir();


       MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentt = new Intent(context,MainActivity.class);
                startActivity(intentt);
                finish();
            }
        });


        Listİceriker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,IcerikActivity.class);
            // Only the row id is passed; IcerikActivity reloads the text for it from the database.
            intent.putExtra("id",iceriklerList.get(position).getId());
                startActivity(intent);
                finish();

                // Shown after this screen is finished; when no ad has loaded the tap simply
                // navigates.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Once an ad closes, a new one is requested for the next tap.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        });

    }
    /**
     * Opens the shared DatabaseAcces, replaces the empty list with the query result, closes the
     * database and attaches a new adapter using satir.
     */
    public void ButunIceriklerigetir()
    {
        iceriklerList = new ArrayList<>();
        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        iceriklerList = databaseAcces.Iceriklerigetir();
        databaseAcces.close();

        adapter = new AdapterIcerik(context, iceriklerList, satir);
        Listİceriker.clearFocus();
        Listİceriker.setAdapter(adapter);




    }



}
