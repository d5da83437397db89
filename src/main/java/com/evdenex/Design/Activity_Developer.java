/*
 * Builds the developer screen: it inflates its layout, sets the title to "Developer", and writes
 * "Version " followed by the installed package's versionName, read from the package manager, into
 * the version label.
 */
package com.evdenex.Design;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evdenex.R;

/**
 * Shows the developer's picture and the app's version name.
 */
public class Activity_Developer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setTitle("Developer");

        TextView versionText = findViewById(R.id.developer_version);
        try {
            versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, only the stack trace is printed, and the label keeps the text
            // its layout gave it.
            e.printStackTrace();
        }
    }
}
