/*
 * Shows the text of one content row in a TextView whose size follows the screen dimensions. The
 * row id arrives as the "id" extra. Icerikgetir fills iceriklerList from the database, and the
 * first row's text is displayed. Back returns to DersicerikActivity.
 */
package com.pelnetra.kpsstarih.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetra.kpsstarih.Model.Icerikler;
import com.pelnetra.kpsstarih.R;
import com.pelnetra.kpsstarih.VeritabaniAcces.DatabaseAcces;

import java.util.ArrayList;
import java.util.List;

public class IcerikActivity extends AppCompatActivity {
    Context context = this;
    TextView tvicerik;
    int id;
    List<Icerikler> iceriklerList;

    @Override
    public void onBackPressed() {
        // Starts a new DersicerikActivity before super finishes this one, because the list screen
        // finished itself when it opened this one.
        Intent intent = new Intent(context,DersicerikActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icerik);

        tvicerik = findViewById(R.id.iceriktext);


        Configuration configuration = this.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp;
        int screenWidthDp = configuration.screenWidthDp;

        // Width over 500 dp gives 30; otherwise height picks the size: 700 dp and up 22, 630–699
        // dp 20, 568–629 dp 16, below 568 dp 14. E.g. a 360x640 dp screen gets 20.
        if (screenWidthDp > 500){
            tvicerik.setTextSize(30);
        }else if(screenHeightDp >= 700){
            tvicerik.setTextSize(22);

        }else if(screenHeightDp < 700 && screenHeightDp >= 630){
            tvicerik.setTextSize(20);

        } else if(screenHeightDp < 630 && screenHeightDp >= 568){
            tvicerik.setTextSize(16);

        }else {
            tvicerik.setTextSize(14);
        }




        Intent intent = getIntent();
        // A missing extra yields 0, which is passed to the query unchanged.
        id = intent.getIntExtra("id",0);

        Icerikgetir(id);
        // Assumes the query returned at least one row; only the first row's text is shown.
        tvicerik.setText(iceriklerList.get(0).getIcerik());





    }

    public void Icerikgetir(int id)
    {
        // The new list and clear are both superseded when the query result is assigned below.
        iceriklerList = new ArrayList<>();
        iceriklerList.clear();
        DatabaseAcces databaseAcces = DatabaseAcces.getInstance(getApplicationContext());
        databaseAcces.open();
        iceriklerList = databaseAcces.Iceriklerigetiricerik(id);


        databaseAcces.close();
    }
}
