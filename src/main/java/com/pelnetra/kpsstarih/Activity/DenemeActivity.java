/*
 * Shows the list of rows returned by DatabaseAcces.Denemelerigetir and opens SorulargosterActivity
 * for the tapped row. onCreate first picks a row layout from the screen size into satir. It then
 * finds the ListView and calls ButunIceriklerigetir, which builds the adapter from the list and
 * satir. A tap passes the row's konu_id, its title and the form "denemeler", finishes this screen
 * and shows an interstitial if one has loaded. Both the back button and system back start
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
import com.pelnetra.kpsstarih.Model.Sorular;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;

import java.util.ArrayList;
import java.util.List;

public class DenemeActivity extends AppCompatActivity {
    /**
     * Row layout resource id handed to AdapterSinavlar; onCreate sets it before
     * ButunIceriklerigetir builds the adapter, otherwise the adapter would get 0.
     */
    int satir;

    /**
     * Field initializer holding the activity itself; it is the Context used for every intent and
     * for the adapter.
     */
    Context context = DenemeActivity.this;
    List<Sinavlar> sinavlarList;
    ListView Listsinavlar;
    AdapterSinavlar adapter;
    List<Sorular> sorularList;
    private InterstitialAd mInterstitialAd3;

    @Override
    public void onBackPressed() {

        // A new MainActivity is started before super finishes this one, so back leads to the main
        // screen even though MainActivity finished itself when it opened this one.
        Intent intent = new Intent(context,MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);

        Configuration configuration = this.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp;
        int screenWidthDp = configuration.screenWidthDp;

        // Width is tested first, so any screen wider than 500 dp gets the tablet row whatever its
        // height; e.g. 411x683 dp gives satirsinavlar and 360x592 dp gives satirsinavlarsmall.
        if (screenWidthDp > 500){
            satir = R.layout.satirsinavlartablet;
        }else if(screenHeightDp >= 630){
            satir = R.layout.satirsinavlar;
        }else{
            satir = R.layout.satirsinavlarsmall;
        }

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd3 = new InterstitialAd(this);

        mInterstitialAd3.setAdUnitId("ca-app-pub-0000000000000000/0000000003");

        // Loaded once at start so an ad may be ready by the first tap.
        mInterstitialAd3.loadAd(new AdRequest.Builder().build());

        Listsinavlar = findViewById(R.id.listdenemebaslik);

        // Runs after findViewById so Listsinavlar is set when the adapter is attached.
        ButunIceriklerigetir();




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

            // position indexes sinavlarList directly, which matches because the adapter was built
            // from this same list.
            intent.putExtra("id",sinavlarList.get(position).getKonu_id());

            intent.putExtra("konu",sinavlarList.get(position).getBaslik());
            intent.putExtra("form","denemeler");
            startActivity(intent);
            finish();

            // The ad is shown after the next screen is started and this one finished; if nothing
            // has loaded yet the tap just navigates with no ad.
            if (mInterstitialAd3.isLoaded()) {
                mInterstitialAd3.show();
            }
            // Requests a fresh ad once one is closed, so a later isLoaded check can succeed.
            mInterstitialAd3.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    mInterstitialAd3.loadAd(new AdRequest.Builder().build());
                }
            });

        }
    });

}


    /**
     * Opens the shared DatabaseAcces instance, reads the rows, closes it, then binds a new
     * adapter; the empty ArrayList is replaced by the query result. Needs satir and Listsinavlar
     * set first.
     */
    public void ButunIceriklerigetir()
    {
        sinavlarList = new ArrayList<>();

        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        sinavlarList = databaseAcces.Denemelerigetir();
        databaseAcces.close();
        adapter = new AdapterSinavlar(context,sinavlarList,satir);
        Listsinavlar.clearFocus();

        Listsinavlar.setAdapter(adapter);


    }


}
