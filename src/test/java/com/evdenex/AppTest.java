/*
 * Gives the test classes a shared base that runs under Robolectric. Before each test it resets the
 * static AppConfig fields, so values one test leaves there do not reach the next. Its helpers open
 * an activity through its start-up lifecycle, pop the next activity the application was asked to
 * start, and read a control value through a new ControlDatabase. They also advance the main
 * looper's clock and search a view tree depth first.
 */
package com.evdenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenex.Design.Activity_Main;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ControlDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** What the tests share: a fresh process state, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    Application app;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // AppConfig's fields are static and live beyond a single test, so they are set back to
        // these starting values before each one.
        AppConfig.selectedIndex = 0;
        AppConfig.clickCount = 0;
        AppConfig.tapCount = 0;
        AppConfig.statusText = "";
        AppConfig.titleText = "";
        AppConfig.currentActivity = null;
        AppConfig.serviceMode = 1;
        AppConfig.flashlightState = 0;
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible before it is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The main screen, with draw-over-apps already allowed. */
    static Activity_Main mainScreen() {
        // The overlay permission is granted before the activity is built, so the main screen finds
        // it already allowed when it starts.
        ShadowSettings.setCanDrawOverlays(true);
        return open(Activity_Main.class);
    }

    Intent nextStarted() {
        // Each call removes the intent it returns from the shadow's queue. Repeated calls walk
        // through the starts in order and give null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    String control(int id) {
        return new ControlDatabase(app).getControlValue(id);
    }

    static void idle(long millis) {
        // Runs each main-looper task that falls due within this many milliseconds of the current
        // fake time. idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first visible view of this type under root, with this text when one is given. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // The cast to TextView happens only when text is given, so a caller passing text must ask
        // for a TextView type. isShown() skips views that are hidden themselves or sit under a
        // hidden parent.
        if (type.isInstance(root) && root.isShown()
                && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in order and depth first, so the first match in layout
                // order wins.
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView withText(View root, String text) {
        return find(root, TextView.class, text);
    }
}
