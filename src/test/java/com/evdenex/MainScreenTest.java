/*
 * Exercises the main screen under Robolectric: the storage, camera and overlay permission requests
 * on first open, the tutorial items and that they do not come back, the widget switch, each row's
 * launch intent, the remove dialog, and what back and destroy do. Each test builds activities
 * through helpers inherited from AppTest, then checks the intents the app starts, in the order it
 * starts them. The order of steps matters: the overlay-permission result has to be delivered
 * before the tutorial appears, and the main looper has to idle before each delayed item shows.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evdenex.Design.Activity_Developer;
import com.evdenex.Design.Activity_Layout;
import com.evdenex.Design.Activity_Icon;
import com.evdenex.Design.Activity_Main;
import com.evdenex.Design.Disclaimer;
import com.evdenex.Design.MyAdminReceiver;
import com.evdenex.Design.Service_FloatingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainScreenTest extends AppTest {

    /**
     * Component the device-admin request must name; the remove test also marks it active so there
     * is an admin to deactivate.
     */
    static final ComponentName ADMIN = new ComponentName("com.evdenex", MyAdminReceiver.class.getName());

    /** Taps the dismiss button of the tutorial item on show, then waits for the next one. */
    void dismissTutorialItem(Activity main, String button) {
        // The lookup starts from the decor view rather than the content view, since the tutorial
        // layer is laid over the whole window.
        TextView dismiss = withText(main.getWindow().getDecorView(), button);
        // The button text is used as the failure message, so a missing button is named in the
        // report.
        assertNotNull(button, dismiss);
        dismiss.performClick();
        // Gives the next tutorial item time to be posted and shown before the next lookup.
        idle(600);
    }

    @Test
    public void mainScreenAsksForPermissionsAndShowsTheTutorialOnce() {
        Activity_Main main = open(Activity_Main.class);
        CollapsingToolbarLayout toolbar = main.findViewById(R.id.collapsing_toolbar_android_layout);
        assertEquals("Assistive Touch", toolbar.getTitle());
        // List equality is order sensitive, so storage must be requested before camera.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The overlay settings screen is started for a result, and that result is what lets the
        // screen go on.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());

        // The user allows drawing over other apps and comes back.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED even though the permission is now on; read together
        // with the refusal test, this shows the screen decides by the overlay permission itself,
        // not by the result code.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        // Lets the first tutorial item appear before it is looked up.
        idle(600);
        // The first three items share the dismiss text "GOT IT".
        dismissTutorialItem(main, "GOT IT");
        dismissTutorialItem(main, "GOT IT");
        dismissTutorialItem(main, "GOT IT");
        // The fourth item asks for device administrator rights.
        Intent admin = shadowOf(main).getNextStartedActivityForResult().intent;
        // The fourth item starts the device-admin request, naming this app's receiver as the admin
        // component.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
        assertEquals(ADMIN, admin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // The fourth item has a different dismiss text, "I KNOW"; dismissing it ends the sequence.
        dismissTutorialItem(main, "I KNOW");

        // A second main screen is opened in the same test, so the finished tutorial has to be
        // remembered.
        Activity_Main again = mainScreen();
        // 3000 ms is well past the 600 ms used between items, so any item that was going to show
        // would be up by now.
        idle(3000);
        // No "GOT IT" button anywhere means the tutorial did not start again.
        assertNull(withText(again.getWindow().getDecorView(), "GOT IT"));
    }

    @Test
    public void refusedDrawOverAppsToastsAndCloses() {
        Activity_Main main = open(Activity_Main.class);
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // Here the overlay permission was never granted, so the same canceled result leads to the
        // toast and to the activity closing.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("Draw over other app permission not available. Closing the application", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void widgetSwitchStartsAndStopsTheFloatingWidget() {
        Activity_Main main = mainScreen();
        TextView status = main.findViewById(R.id.title_1_switch);
        // The switch text starts as "OFF" on a fresh main screen.
        assertEquals("OFF", status.getText().toString());

        status.performClick();
        // Turning the widget on starts the floating-view service.
        assertEquals(Service_FloatingView.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("on", control(2));
        assertEquals("ON", status.getText().toString());

        status.performClick();
        // Turning it off records "off" in the shared AppConfig.statusText and starts the same
        // service again, rather than stopping it.
        assertEquals("off", com.evdenex.config.AppConfig.statusText);
        assertEquals(Service_FloatingView.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("off", control(2));
        assertEquals("OFF", status.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        Activity_Main main = mainScreen();
        main.findViewById(R.id.title_2).performClick();
        // Each row's click is checked right away, so each popped intent belongs to the row just
        // clicked.
        assertEquals(Activity_Layout.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.title_3).performClick();
        assertEquals(Activity_Icon.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.title_disclaimer).performClick();
        assertEquals(Disclaimer.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareSendsPlainText() {
        mainScreen().findViewById(R.id.title_7).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text has to carry this app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evdenex"));
    }

    @Test
    public void developerRowOpensTheDeveloperScreen() {
        mainScreen().findViewById(R.id.title_6).performClick();
        Intent intent = nextStarted();
        assertEquals(Activity_Developer.class.getName(), intent.getComponent().getClassName());

        // The developer screen is built from the intent the row produced, so it sees the same
        // extras the app put there.
        Activity_Developer developer = Robolectric.buildActivity(Activity_Developer.class, intent).setup().get();
        assertEquals("Developer", developer.getTitle().toString());
        assertEquals("Version 1.0", developer.<TextView>findViewById(R.id.developer_version).getText().toString());
    }

    @Test
    public void removeDeactivatesTheAdminAndOpensUninstall() {
        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Without an active admin the deactivation step would have nothing to remove.
        shadowOf(policy).setActiveAdmin(ADMIN);
        mainScreen().findViewById(R.id.title_5).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Me...?", withText(dialog.getWindow().getDecorView(), "Remove Me...?").getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted before the results are checked.
        idle(0);

        // The admin is deactivated first, then the uninstall screen is opened for this package.
        assertFalse(policy.isAdminActive(ADMIN));
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.evdenex", uninstall.getDataString());
    }

    @Test
    public void removeCancelClosesTheDialogOnly() {
        Activity_Main main = mainScreen();
        // Drains every intent started so far, so the check below sees only what the cancel button
        // starts.
        while (nextStarted() != null) {
            // only the permission request so far
        }
        main.findViewById(R.id.title_5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Cancel only dismisses the dialog.
        assertFalse(dialog.isShowing());
        // After the drain above, null here means cancel started no screen.
        assertNull(nextStarted());
    }

    @Test
    public void startBackAndDestroyKeepControlOne() {
        // The overlay permission is set before setup, so the screen proceeds past its permission
        // check when created.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // setup() runs create, start and resume, after which control(1) is expected to read "on".
        ActivityController<Activity_Main> controller = Robolectric.buildActivity(Activity_Main.class).setup();
        assertEquals("on", control(1));

        controller.get().onBackPressed();
        // Back sends the user to the home screen through a CATEGORY_HOME intent and turns
        // control(1) off.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("off", control(1));

        controller = Robolectric.buildActivity(Activity_Main.class).setup();
        assertEquals("on", control(1));
        // Taking a new screen through pause, stop and destroy also turns control(1) back to "off".
        controller.pause().stop().destroy();
        assertEquals("off", control(1));
    }
}
