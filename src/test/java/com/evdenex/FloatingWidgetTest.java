/*
 * Drives the floating widget service under Robolectric by sending touch events and clicks to the
 * view it adds to the window manager. Before each test a service is created, and its last added
 * window view is kept as the widget. run() expands that panel, turns to page two when asked, and
 * taps a slot. The tests then read the effects from system shadows, toasts, started intents,
 * stored control values and AppConfig. Some tests first open the main screen, because certain
 * slots start their screens for a result through it.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenex.Design.Activity_Main;
import com.evdenex.Design.Service_FloatingView;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ControlDatabase;
import com.evdenex.resource.Resources;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The floating widget, and the actions of its slots, run by tapping them in the expanded panel. */
public class FloatingWidgetTest extends AppTest {

    /**
     * Slot n of the panel is SLOTS[n - 1], and its label is LABELS[n - 1]. Both arrays list the
     * nine ids in slot order.
     */
    static final int[] SLOTS = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5,
            R.id.layout_6, R.id.layout_7, R.id.layout_8, R.id.layout_9};
    static final int[] LABELS = {R.id.textview_1, R.id.textview_2, R.id.textview_3, R.id.textview_4, R.id.textview_5,
            R.id.textview_6, R.id.textview_7, R.id.textview_8, R.id.textview_9};

    ServiceController<Service_FloatingView> controller;
    Service_FloatingView service;
    View widget;

    @Before
    public void startWidget() {
        controller = Robolectric.buildService(Service_FloatingView.class).create();
        service = controller.get();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Only the view added last is taken as the widget, so if more than one window is present,
        // the newest is used.
        widget = views.get(views.size() - 1);
    }

    void touch(int action, float x, float y) {
        // The down time and the event time are both set to now. The single pointer's coordinates
        // are raw values given by the caller.
        long now = SystemClock.uptimeMillis();
        widget.findViewById(R.id.root_container).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void tapWidget() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The up comes 2 pixels right of and 1 below the down point. That is small enough for the
        // widget to read it as a tap and expand, as the assertions below show.
        touch(MotionEvent.ACTION_UP, 102, 101);
    }

    boolean expanded() {
        return widget.findViewById(R.id.expanded_container).getVisibility() == View.VISIBLE
                && widget.findViewById(R.id.collapse_view).getVisibility() == View.GONE;
    }

    String label(int slot) {
        return widget.<TextView>findViewById(LABELS[slot - 1]).getText().toString();
    }

    @Test
    public void widgetShowsTheIconMovesExpandsAndCloses() {
        ImageView icon = widget.findViewById(R.id.collapsed_iv);
        assertEquals(Resources.Drawable.ic_touch6, shadowOf(icon.getDrawable()).getCreatedFromResId());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) widget.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE, params.type);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 160, 200);
        touch(MotionEvent.ACTION_UP, 160, 200);
        // After a drag of 60 right and 100 down, the window sits at x 60 and y 350 from its
        // starting place.
        assertEquals(60, params.x);
        assertEquals(350, params.y);
        // A drag of this size leaves the panel collapsed.
        assertFalse(expanded());

        tapWidget();
        assertTrue(expanded());
        // Page one opens first, with Wi-Fi in slot 1 and Flashlight in slot 9.
        assertEquals("Wi-Fi", label(1));
        assertEquals("Flashlight", label(9));

        widget.findViewById(R.id.close_button).performClick();
        assertFalse(expanded());

        tapWidget();
        widget.findViewById(R.id.open_button).performClick();
        Intent opened = nextStarted();
        assertEquals(Activity_Main.class.getName(), opened.getComponent().getClassName());
        // The start comes from a service, not an activity, so it carries FLAG_ACTIVITY_NEW_TASK.
        // Opening the app also collapses the panel.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(expanded());

        widget.findViewById(R.id.close_btn).performClick();
        // close_btn ends the whole service, not just the panel.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aDragInAnyDirectionDoesNotExpand() {
        // A drag of 80 left and 120 up, the opposite way from the drag in the test above, also
        // leaves the panel collapsed.
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        touch(MotionEvent.ACTION_MOVE, 120, 180);
        touch(MotionEvent.ACTION_UP, 120, 180);
        assertFalse(expanded());
    }

    @Test
    public void nextFlipsPagesAndHidesNoneSlots() {
        tapWidget();
        TextView next = widget.findViewById(R.id.tv_next);
        next.performClick();
        // After one click the button offers a way back and page two is shown. Slots 4 to 9 there
        // are INVISIBLE, which keeps their space in the layout, while slot 3 stays VISIBLE.
        assertEquals("< First", next.getText().toString());
        assertEquals("Sound Mode", label(1));
        assertEquals("Volume Down", label(3));
        assertEquals(View.VISIBLE, widget.findViewById(SLOTS[2]).getVisibility());
        for (int slot = 4; slot <= 9; slot++) {
            assertEquals(View.INVISIBLE, widget.findViewById(SLOTS[slot - 1]).getVisibility());
        }

        // A second click returns to page one, where slot 9 is visible again.
        next.performClick();
        assertEquals("Next >", next.getText().toString());
        assertEquals("Wi-Fi", label(1));
        assertEquals(View.VISIBLE, widget.findViewById(SLOTS[8]).getVisibility());
    }

    @Test
    public void endingStoresOffAndReopensTheMainScreenOnlyWhenItIsInFront() {
        // Control 2 is on before the destroy and off after it.
        new ControlDatabase(app).setControlValue(2, "on");
        controller.destroy();
        assertEquals("off", control(2));
        // With control 1 not set to on, the destroy starts no activity.
        assertNull(nextStarted());

        // With control 1 set to on, which the test name treats as the main screen being in front,
        // destroying a service starts Activity_Main. Once both services are gone, no widget window
        // remains.
        new ControlDatabase(app).setControlValue(1, "on");
        Robolectric.buildService(Service_FloatingView.class).create().destroy();
        assertEquals(Activity_Main.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews().isEmpty());
    }

    @Test
    public void aStartStopsTheWidgetWhenSwitchedOffOrGivenANewIcon() {
        // A start while statusText is empty and clickCount is 0 leaves the widget running.
        controller.startCommand(0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());

        // With statusText "off", the next start stops the service and sets statusText back to
        // "on".
        AppConfig.statusText = "off";
        controller.startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("on", AppConfig.statusText);

        ServiceController<Service_FloatingView> other = Robolectric.buildService(Service_FloatingView.class).create();
        // A clickCount of 1, which the test name reads as a new icon, makes a second service stop
        // itself on its start and resets clickCount to 0.
        AppConfig.clickCount = 1;
        other.startCommand(0, 1);
        assertTrue(shadowOf(other.get()).isStoppedBySelf());
        assertEquals(0, AppConfig.clickCount);
    }

    Activity_Main main;

    /** The main screen in front, as when the widget was switched on from it. */
    void mainScreenInFront() {
        main = mainScreen();
        // Each call in a loop condition removes one recorded start, so the loop ends at the first
        // null. Both queues are emptied so that later assertions see only the starts caused by
        // slot actions.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // only the permission request so far
        }
        while (nextStarted() != null) {
            // likewise
        }
    }

    /** Expands the widget on the given page and taps a slot. */
    void run(int page, int slot) {
        // The panel is expanded only when it is collapsed, since some actions, such as Wi-Fi,
        // collapse it while others, such as Sound Mode, keep it open.
        if (!expanded()) {
            tapWidget();
        }
        // Page two is recognised by Sound Mode in slot 1. The page is turned only when it is not
        // already shown, because a second click would go back to page one.
        if (page == 2 && !label(1).equals("Sound Mode")) {
            widget.findViewById(R.id.tv_next).performClick();
        }
        widget.findViewById(SLOTS[slot - 1]).performClick();
    }

    String startedAction() {
        // Throws a NullPointerException when nothing was started.
        return nextStarted().getAction();
    }

    @Test
    public void switchesAndScreensOfPageOne() {
        mainScreenInFront();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        boolean wifiWas = wifi.isWifiEnabled();
        run(1, 1);
        // Slot 1 flips Wi-Fi from whatever state it had and collapses the panel.
        assertEquals(!wifiWas, wifi.isWifiEnabled());
        assertFalse(expanded());

        run(1, 2);
        // Slot 2 starts an intent in the home category.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        run(1, 3);
        // Slot 3 answers with this toast.
        assertEquals("This Feature is Not Supported on Your Phone", ShadowToast.getTextOfLatestToast());
        run(1, 5);
        // Slot 5's settings screen is started for a result through the main screen, so it is read
        // from the main activity's shadow, not from the application's.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothWas = bluetooth.isEnabled();
        // Slot 6 toggles Bluetooth, so two taps bring it back to its first state.
        run(1, 6);
        assertEquals(!bluetoothWas, bluetooth.isEnabled());
        run(1, 6);
        assertEquals(bluetoothWas, bluetooth.isEnabled());

        run(1, 7);
        // Slots 7 and 8 open the location settings screen and the airplane-mode settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedAction());
        run(1, 8);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, startedAction());
    }

    @Test
    public void lockAsksForAdminAndLocksOnlyAsAdmin() {
        mainScreenInFront();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // With no device admin active, slot 4 asks through the main screen for one to be added,
        // shows a toast, and does not lock.
        run(1, 4);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals("Not Registered as admin", ShadowToast.getTextOfLatestToast());
        assertFalse(keyguard.isKeyguardLocked());

        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Once MainScreenTest.ADMIN is the active admin, the same slot locks the keyguard with no
        // toast and no further request.
        shadowOf(policy).setActiveAdmin(MainScreenTest.ADMIN);
        // Earlier toasts are cleared so the count below covers only this tap.
        ShadowToast.reset();
        run(1, 4);
        assertTrue(keyguard.isKeyguardLocked());
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void flashlightTurnsOnAndOff() {
        // One camera is registered with the shadow before the flashlight slot opens it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        run(1, 9);
        // The service keeps the camera in a private field named camera, read here by reflection.
        Camera camera = (Camera) ReflectionHelpers.getField(service, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        // A second tap stops the preview and releases the camera.
        run(1, 9);
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());

        // A third tap opens a new camera, so the field is read again. Destroying the service while
        // the torch is on releases that camera and sets flashlightState to 0.
        run(1, 9);
        camera = (Camera) ReflectionHelpers.getField(service, "camera");
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(0, AppConfig.flashlightState);
    }

    @Test
    public void soundModeCyclesAndVolumeStepsWithinItsLimits() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // On page two, slot 1 cycles the ringer mode from normal to vibrate to silent and back to
        // normal. Unlike Wi-Fi, it keeps the panel open.
        run(2, 1);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertTrue(expanded());
        run(2, 1);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        run(2, 1);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        int max = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        // From one step below the maximum, slot 2 reaches the maximum with no toast. The next tap
        // finds the volume full, shows a toast and leaves the volume unchanged.
        audio.setStreamVolume(AudioManager.STREAM_RING, max - 1, 0);
        run(2, 2);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(0, ShadowToast.shownToastCount());
        run(2, 2);
        assertEquals("Volume is Already Full...!", ShadowToast.getTextOfLatestToast());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_RING));

        // From 2, slot 3 steps down to 1 without a toast of its own, since the single toast
        // counted is still the earlier Already Full one. At 1, the next tap shows the Already Low
        // toast.
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        run(2, 3);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(1, ShadowToast.shownToastCount());
        run(2, 3);
        assertEquals("Volume is Already Low...!", ShadowToast.getTextOfLatestToast());
    }
}
