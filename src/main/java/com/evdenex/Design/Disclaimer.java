/*
 * Shows the disclaimer until it is accepted. The screen is locked to portrait and a WebView
 * renders a fixed HTML list of the system permissions the app uses. Continue opens the main
 * screen, finishes this one and stores the "Disclamer" flag, which the splash screen checks so
 * later launches skip this screen.
 */
package com.evdenex.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.evdenex.R;

public class Disclaimer extends AppCompatActivity {

    Button continueButton;
    WebView noticeWebView;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        setTitle("Disclaimer");

        activity = Disclaimer.this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        continueButton = findViewById(R.id.notice_btn_continue);
        noticeWebView = findViewById(R.id.ans_web_ans);


        String noticeHtml = "<ul><b>The Assistive Touch app uses following System Permissions:</b>" +
                "\n<li><b>BIND DEVICE ADMIN</b> - This permission ensures that only the system can interact with the app.</li>" +
                "\n<li><b>MODIFY PHONE STATE</b> - It allows modification of the telephone state - power on, mmi, etc. " +
                "The permission does not include placing calls. </li>" +
                "\n<li><b>STATUS BAR</b> - It allows an application to open, close, or disable the status bar and its icons. </li>" +
                "\n<li><b>WRITE SETTINGS</b> - It allows an application to read or write the system settings.</li></ul>";

        // Renders the inline HTML string directly, as UTF-8 text/html, with no network load.
        noticeWebView.loadData(noticeHtml,"text/html", "utf-8");

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Disclaimer.this,Activity_Main.class);
                startActivity(intent);
                finish();

                // This runs after startActivity and finish, which only schedule those changes.
                // commit writes synchronously, so the flag is saved before the click handler
                // returns.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("Disclamer", true);
                editor.commit();
            }
        });
    }
}
