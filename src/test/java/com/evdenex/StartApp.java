/*
 * Drives the app screen by screen in one Robolectric test. open builds an activity from an intent
 * and prints its title, toolbar and texts, waitForNextScreen polls the application for the next
 * activity the app starts, and print walks a view tree. The loop stops when no screen follows
 * within 5000 ms. It also stops on the main screen, after granting the overlay permission and
 * printing the tutorial layer.
 */
package com.evdenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * The start: does the host's part only. It launches the activity that the manifest names as the
 * launcher, lets the app run as a user would and prints what each screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is used; get(0) throws IndexOutOfBoundsException if the
        // manifest declares none.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // A copy of the launch intent gets an explicit class, because open resolves the activity
        // from the intent's component.
        Activity screen = open(new Intent(launch).setClassName(app, launcher.activityInfo.name));

        // open always returns a built activity, so the loop ends only through one of its breaks.
        while (screen != null) {
            Intent next = waitForNextScreen(app, 5000);
            if (next == null) {
                break;
            }
            screen = open(next);
            String name = screen.getClass().getSimpleName();
            if (name.equals("Disclaimer")) {
                System.out.println("  (tapping Continue)");
                // The screen this click starts is picked up by waitForNextScreen on the next pass.
                screen.findViewById(R.id.notice_btn_continue).performClick();
            } else if (name.equals("Activity_Main")) {
                Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
                System.out.println("  asks: " + ask.getAction() + " (granting it)");
                ShadowSettings.setCanDrawOverlays(true);
                // As in the main-screen tests, the permission is turned on first and a canceled
                // result is delivered, since the screen checks the permission itself.
                shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
                // Advances main-looper time by one second, so the first delayed tutorial item is
                // posted and shown.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
                System.out.println("  tutorial:");
                // The tutorial layer is the last child added to the decor view, so the last child
                // is printed as the tutorial.
                print(decor.getChildAt(decor.getChildCount() - 1), "    ");
                break;
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        // Needs an explicit component; asSubclass throws ClassCastException if the class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + " (title: " + activity.getTitle() + ")");
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar_android_layout);
        if (toolbar != null) {
            System.out.println("  toolbar: " + toolbar.getTitle());
        }
        // Only the content view is printed, so anything added straight to the decor view is left
        // out here.
        print(activity.findViewById(android.R.id.content), "  ");
        return activity;
    }

    private Intent waitForNextScreen(Application app, long millis) throws InterruptedException {
        // Wall-clock deadline: each pass idles the main looper, then sleeps 100 ms, so 5000 ms
        // gives about 50 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are passed over;
            // getNextStartedActivity has already removed them from the queue.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private void print(View view, String indent) {
        // Only visible, non-empty TextViews print, and Buttons count as TextViews, so button
        // labels print too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof android.webkit.WebView) {
            // Tags become spaces and whitespace runs collapse, e.g. "<h1>System
            // Permissions</h1>\n<p>x</p>" prints as "System Permissions x".
            System.out.println(indent + "[web page] " + shadowOf((android.webkit.WebView) view).getLastLoadData().data.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
        }
        // Children are visited whatever the group's own visibility, so the visibility check above
        // applies to each TextView alone.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
