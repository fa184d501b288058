/*
 * Splash screen: plays R.anim.animm on the image. After two seconds on a background thread it
 * opens MainActivity and finishes itself.
 */
package com.pelnetra.kpsstarih.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetra.kpsstarih.R;

public class GirisActivity extends AppCompatActivity {
    ImageView imageView;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);

        imageView = findViewById(R.id.image);
        resimgetir();
        // The wait runs off the UI thread, so the animation keeps playing during the sleep.
        new SayfaGecisi().start();
    }

    public void resimgetir() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.animm);

        // Reset and clearAnimation make the animation start from its first frame even if the view
        // was already animating.
        anim.reset();
        imageView.clearAnimation();
        imageView.startAnimation(anim);
    }

    private  class SayfaGecisi extends Thread{
        @Override
        public void run() {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // An interruption is only logged; the finally block still decides whether to
                // navigate.
                e.printStackTrace();
            }finally {
                // A splash left with back, or rebuilt after a rotation, opens nothing.
                if (!isFinishing() && !isChangingConfigurations()) {
                    Intent intent = new Intent(context,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
