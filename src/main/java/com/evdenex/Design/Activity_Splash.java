/*
 * Splash screen. It starts Crashlytics crash reporting and shows a full-screen layout. After three
 * seconds a background thread opens the disclaimer or the main screen, depending on a stored flag,
 * and finishes the splash.
 */
package com.evdenex.Design;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.evdenex.R;

import io.fabric.sdk.android.Fabric;

public class Activity_Splash extends AppCompatActivity {

    /**
     * Kept in a field so onDestroy can interrupt it.
     */
    private Thread timerThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(Activity_Splash.this, new Crashlytics());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Read once, before the timer starts. The key "Disclamer" must match the one Disclaimer
        // writes; the default false sends first-time users to the disclaimer.
        final boolean disclaimerAccepted = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Disclamer", false);





        timerThread = new Thread(){
            public void run(){
                try {
                    // An interrupt during this wait throws here and is caught, so neither screen
                    // is started.
                    sleep(3000);
                    if (disclaimerAccepted)
                    {
                        Intent intent = new Intent(Activity_Splash.this,Activity_Main.class);
                        startActivity(intent);
                        finish();
                    }else
                    {
                        Intent intent = new Intent(Activity_Splash.this,Disclaimer.class);
                        startActivity(intent);
                        finish();
                    }
                } catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
        };timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the wait ends interrupts the timer, so no screen opens later.
        timerThread.interrupt();
    }
}
