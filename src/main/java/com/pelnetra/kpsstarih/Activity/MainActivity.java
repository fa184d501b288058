/*
 * Main menu: picks one of five layouts from the screen size and loads a banner. It then sets up
 * four interstitial ads, one per navigation button. Each button starts its screen
 * (SorularActivity, DenemeActivity, DersicerikActivity or istatistikActivity) and finishes this
 * activity. It then shows that button's interstitial if it has loaded and attaches a listener that
 * loads a new one once it closes. The other screens return here by starting a new MainActivity, so
 * this onCreate and its ad loads run again on each return.
 */
package com.pelnetra.kpsstarih.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnetra.kpsstarih.R;

public class MainActivity extends AppCompatActivity{
    Button btndene,btnkonular,btnsorular,btnistatistik;
    Context context = this;
    /**
     * One interstitial per button so each destination has its own loaded ad; the pairing is set in
     * the click listeners below.
     */
    private InterstitialAd mInterstitialAd,mInterstitialAd2,mInterstitialAd3,mInterstitialAd4;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        Configuration configuration = this.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp; //The current height of the available screen space, in dp units
        int screenWidthDp = configuration.screenWidthDp; //The current width of the available screen space, in dp units


        // Width over 500 dp wins first; otherwise height picks: 700 dp and up large, 630–699 dp
        // main, 568–629 dp medium, below 568 dp small. E.g. 360x640 dp gets activity_main, 360x600
        // dp gets activity_mainmedium.
        if (screenWidthDp > 500){
            setContentView(R.layout.activity_maintablet);
        }else if(screenHeightDp >= 700){
            setContentView(R.layout.activity_mainlarge);

        }else if(screenHeightDp < 700 && screenHeightDp >= 630){
            setContentView(R.layout.activity_main);

        } else if(screenHeightDp < 630 && screenHeightDp >= 568){
            setContentView(R.layout.activity_mainmedium);

        }else {
            setContentView(R.layout.activity_mainsmall);
        }



        // Initialization with an empty completion callback; the banner and interstitial loads
        // below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Every one of the five layouts must contain R.id.adView, or mAdView is null and loadAd
        // throws.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Each interstitial below follows the same pattern: initialize, create, set its unit id,
        // and request an ad so it can be ready before a click.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

 //2
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd2 = new InterstitialAd(this);

        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

//3
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd3 = new InterstitialAd(this);

        mInterstitialAd3.setAdUnitId("ca-app-pub-0000000000000000/0000000003");

        mInterstitialAd3.loadAd(new AdRequest.Builder().build());

//4
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd4 = new InterstitialAd(this);

        mInterstitialAd4.setAdUnitId("ca-app-pub-0000000000000000/0000000004");

        mInterstitialAd4.loadAd(new AdRequest.Builder().build());




        // These ids must likewise exist in every layout variant chosen above.
        btnkonular = findViewById(R.id.btnkonular);
        btnsorular = findViewById(R.id.btnsorular);
        btndene = findViewById(R.id.btndenemeler);
        btnistatistik = findViewById(R.id.btnistatistikler);

        btnistatistik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,istatistikActivity.class);
                startActivity(intent);
                // Navigation happens first; the ad is shown afterwards only if already loaded, so
                // a click never waits on an ad.
                finish();


                if (mInterstitialAd4.isLoaded()) {
                    mInterstitialAd4.show();
                }
                // The listener is attached on each click, replacing the previous one, and reloads
                // the ad after it closes.
                mInterstitialAd4.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        mInterstitialAd4.loadAd(new AdRequest.Builder().build());
                    }
                });


            }
        });


        btndene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,DenemeActivity.class);
                startActivity(intent);
                finish();

                // The Deneme button uses mInterstitialAd2.
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                mInterstitialAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                    }
                });



            }
        });

        btnsorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,SorularActivity.class);
                startActivity(intent);
                finish();



                // The Sorular button uses mInterstitialAd.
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
        });



        btnkonular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,DersicerikActivity.class);
                startActivity(intent);
                finish();


                // The Konular button uses mInterstitialAd3.
                if (mInterstitialAd3.isLoaded()) {
                    mInterstitialAd3.show();
                }
                mInterstitialAd3.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        mInterstitialAd3.loadAd(new AdRequest.Builder().build());
                    }
                });

            }
        });

    }
}
