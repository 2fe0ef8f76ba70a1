/*
 * Shows one of 75 drawable images full-screen and lets the user step back and forth through them,
 * showing an interstitial ad on every ninth step. The starting index and an ad increment arrive as
 * intent extras. The static counter ads adds up that increment across openings of the screen and
 * shows an interstitial when it reaches 3. onResume draws the image at index, so onCreate must
 * fill the image list before then.
 */
package com.jallerio.handawallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ActViwer extends AppCompatActivity {
    /**
     * Static, so it keeps its value across instances of this screen in the same process; onCreate
     * adds the "ads" extra, and the value goes back to 0 after it hits exactly 3.
     */
    static int ads ;
    ImageView im;
    InterstitialAd inters;
    /**
     * Counts down once per move; the move that finds it at 0 shows an ad and refills it to 8, so
     * ads come on the 9th, 18th, 27th move and so on.
     */
    int movesBeforeAd = 8;
    int index ;
    /**
     * Built by LoadImage exactly as Main builds its grid list, so a grid position passed in as
     * "index" points to the same "hN" name here.
     */
    ArrayList<ObjectJallerio> images = new ArrayList<ObjectJallerio>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_viwer);
        Bundle bn = getIntent().getExtras();
        im = findViewById(R.id.imgfra);
        // Must run before onResume, which reads images.get(index).
        LoadImage();
        Button buback = findViewById(R.id.buback);
        AdView banner = findViewById(R.id.adfrg);
        banner.loadAd(new AdRequest.Builder().build());
        // Main always passes 1, so with that caller the check below fires on every third opening.
        ads = ads + bn.getInt("ads");
        index = bn.getInt("index");
        Button back = findViewById(R.id.bak);
        Button next = findViewById(R.id.move);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps index at 0 or above; the pre-decrement changes index before it is drawn.
                if (index > 0){
                    setImages(--index);
                    if (movesBeforeAd == 0){
                        showAds();
                        movesBeforeAd = 8;
                    }else{
                        movesBeforeAd--;
                    }
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps index at or below the last position (74 for 75 images).
                if (index < images.size()-1){
                    setImages(++index);
                    if (movesBeforeAd == 0){
                        showAds();
                        movesBeforeAd = 8;
                    }else{
                        movesBeforeAd--;
                    }
                }
            }
        });
        if (ads == 3){
            showAds();
            ads = 0;
        }
        buback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImages(index);
    }

    // The hardware back key is ignored in this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setImages(int index){
        // Resolves a name such as "h12" to its drawable id at runtime; getIdentifier returns 0
        // when no resource has that name.
        int imgid = getResources().getIdentifier(images.get(index).image, "drawable", getPackageName());
        im.setBackgroundResource(imgid);

    }

    /**
     * Builds a new interstitial on every call and calls show() right after loadAd; the listener
     * added afterwards calls show() again whenever a load completes.
     */
    private void showAds(){
        inters =new InterstitialAd(this);
        inters.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        inters.loadAd(new AdRequest.Builder().build());
        inters.show();

        if(!inters.isLoaded() ){
            inters.loadAd(new AdRequest.Builder().build());
        }
        inters.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                inters.show();
            }
        });
    }
    public void LoadImage(){
        // i runs 1 to 75 inclusive, so list positions 0 to 74 hold "h1" to "h75".
        for (int i = 1;i<=75;i++){

            images.add(new ObjectJallerio(i, "h"+i));
        }
    }
}
