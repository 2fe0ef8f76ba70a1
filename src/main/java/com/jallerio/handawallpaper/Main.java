/*
 * Home screen: it starts the Mobile Ads SDK, loads a banner and fills a grid with thumbnails of
 * the drawables "h1" to "h75". Tapping a thumbnail opens ActViwer with the tapped position as
 * "index" and an "ads" increment of 1. ActViwer builds its own list the same way, so positions
 * match. Back shows a dialog with buttons that open the developer's store page, open this
 * package's store listing, or close the app.
 */
package com.jallerio.handawallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Main extends AppCompatActivity {
    AdView ad;
    ArrayList<ObjectJallerio> Images = new ArrayList<ObjectJallerio>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialised before the banner below loads its first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        ad = findViewById(R.id.admain);
        ad.loadAd(new AdRequest.Builder().build());
        LoadImage();
        GridView gr = findViewById(R.id.grid);
        // The adapter keeps this same list object, so LoadImage has to fill it first.
        gr.setAdapter(new adapter(Images));

    }
    public void LoadImage(){
        // x from 1 to 75 gives positions 0 to 74 the names "h1" to "h75".
        for (int x = 1;x<=75;x++){
            Images.add(new ObjectJallerio(x, "h"+x));
        }
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder Box = new AlertDialog.Builder(this);
        // The buttons below are looked up in this inflated view, not in the activity layout.
        View cl = getLayoutInflater().inflate(R.layout.closeboit,null);
        Box.setView(cl);
        final AlertDialog al = Box.create();
        al.show();
        Button cons = cl.findViewById(R.id.cons);
        Button rates = cl.findViewById(R.id.rate);
        Button cls = cl.findViewById(R.id.close);
        cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(Intent.ACTION_VIEW);
                inte.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
                startActivity(inte);
            }
        });
        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1){
                // Closes the dialog as well as the activity.
                finish();
                al.dismiss();
            }

        });
        rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(Intent.ACTION_VIEW);
                inte.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.jallerio.handawallpaper"));
                startActivity(inte);
            }
        });
    }


    class adapter extends BaseAdapter{
        /**
         * This initial list is replaced by the constructor argument.
         */
        ArrayList<ObjectJallerio> localdata = new ArrayList<ObjectJallerio>();

        public adapter(ArrayList<ObjectJallerio> localdata) {
            this.localdata = localdata;
        }

        @Override
        public int getCount() {
            return localdata.size();
        }

        @Override
        public Object getItem(int position) {
            return localdata.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A recycled view is reused as it is; only a null view is inflated. The image and
            // click listener are still set on every call, because a recycled view carries the
            // values of its previous position.
            if (view == null){
                LayoutInflater inflate = getLayoutInflater();
                view = inflate.inflate(R.layout.gridticket,null);

            }
            final ImageView im = view.findViewById(R.id.imgticket);

            final int imageid = getResources().getIdentifier(localdata.get(position).image, "drawable", "com.jallerio.handawallpaper");
            // Asks for 100x100, so calculateInSampleSize picks the largest power-of-two reduction
            // that keeps both sides at 100 or more; the bitmap is decoded again on every getView
            // call.
            im.setImageBitmap(JallerioAdapter.decodeSampledBitmapFromResource(getResources(),imageid,100,100));
            // position and imageid are final so this listener can capture them; the new listener
            // replaces any listener left on a recycled view.
            im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent innt = new Intent(getApplicationContext(),ActViwer.class);
                    innt.putExtra("image",imageid);
                    // ActViwer adds this to its static counter, and three openings trigger its
                    // interstitial.
                    innt.putExtra("ads",1);
                    innt.putExtra("index",position);
                    startActivity(innt);
                }
            });
            return view;
        }
    }

}
