/*
 * Tests the start-up path. The splash opens the disclaimer on a first start and the main screen
 * once the "Disclamer" preference is true. The disclaimer's continue button stores that flag and
 * opens the main screen. afterSplash waits in real time for whatever the splash starts and checks
 * that the splash closes.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.evdenex.Design.Activity_Main;
import com.evdenex.Design.Activity_Splash;
import com.evdenex.Design.Disclaimer;

import org.junit.Test;

public class StartTest extends AppTest {

    /** Waits out the splash's timer, as a user watching it would. */
    Intent afterSplash() throws InterruptedException {
        Activity_Splash splash = open(Activity_Splash.class);
        // The splash window must be full screen.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Up to 60 rounds of 100 ms, about 6 seconds of wall-clock time, before the test fails.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100);
            Intent next = nextStarted();
            if (next != null) {
                assertTrue(splash.isFinishing());
                return next;
            }
        }
        throw new AssertionError("the splash opened nothing");
    }

    @Test
    public void firstStartOpensTheDisclaimerThenTheMainScreen() throws Exception {
        assertEquals(Disclaimer.class.getName(), afterSplash().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Disclamer", true).commit();
        assertEquals(Activity_Main.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void disclaimerContinueStoresTheAnswerAndOpensTheMainScreen() {
        Disclaimer disclaimer = open(Disclaimer.class);
        // The disclaimer text is read from the data last loaded into its WebView.
        String page = shadowOf(disclaimer.<android.webkit.WebView>findViewById(R.id.ans_web_ans)).getLastLoadData().data;
        assertTrue(page.contains("System Permissions"));

        disclaimer.findViewById(R.id.notice_btn_continue).performClick();

        // The default is false, so this passes only if the click wrote the flag.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Disclamer", false));
        assertEquals(Activity_Main.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(disclaimer.isFinishing());
    }
}
