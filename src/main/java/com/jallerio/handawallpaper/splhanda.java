/*
 * Splash screen: it shows its layout while a background thread waits about two seconds, then
 * starts Main and finishes itself. Because the splash finishes, going back from Main does not
 * return to it.
 */
package com.jallerio.handawallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class splhanda extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splhanda);
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    int delaytime = 0;
                    // Twenty sleeps of 100 ms add up to the 2000 ms delay.
                    while (delaytime < 2000){
                        // If the sleep is interrupted, the exception is swallowed and the finally
                        // block still opens Main, only sooner.
                        sleep(100);
                        delaytime += 100;
                    }
                } catch (Exception e) {

                } finally {
                    // Open the main screen once the splash delay is over
                    Intent intnt = new Intent(getApplicationContext(),Main.class);
                    startActivity(intnt);
                    // Takes the splash out of the back stack once Main has been started.
                    finish();
                }
            }
        };
        t.start();

    }
}
