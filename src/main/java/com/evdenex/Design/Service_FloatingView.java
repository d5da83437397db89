/*
 * Shows an overlay window from a Service: a draggable icon that expands on tap into a panel of
 * nine slots, each offering a quick action such as switching Wi-Fi, Bluetooth or the torch,
 * changing ring volume or ringer mode, locking the screen, or opening a settings screen. onCreate
 * inflates the layout, adds it to the WindowManager near the top-left corner and attaches the
 * close, page, collapse, open and drag listeners. A tap on the icon fills the slots from
 * UserActionDatabase entries 1 to 9, and the Next text switches between those and entries 10 to
 * 18. Each slot passes its current label text to handleLabelClick, which calls one action method
 * and usually collapses the panel again. State is shared through static AppConfig fields (page
 * mode, torch state, stop flags, current activity) and through ControlDatabase values that
 * onDestroy updates before it may reopen Activity_Main.
 */
package com.evdenex.Design;

import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenex.R;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ControlDatabase;
import com.evdenex.database.UserActionDatabase;
import com.evdenex.resource.Resources;

/**
 * Lifecycle runs onCreate once per service instance to build the overlay, onStart for each start
 * request (where it may stop itself at once), and onDestroy to remove the window, release the
 * camera and record the stopped state. All view fields are filled in onCreate, so the listeners
 * and action methods rely on onCreate having finished first.
 */
public class Service_FloatingView extends Service {

    /**
     * Set in onCreate and used for all three window operations: addView on create,
     * updateViewLayout while dragging, and removeView in onDestroy.
     */
    private WindowManager windowManager;
    /**
     * Root of the overlay. It is null until onCreate inflates it, which is the case that
     * isCollapsed and onDestroy test for.
     */
    private View floatingView;
    /**
     * The collapsed icon container; expandedView below is the slot panel. The code keeps exactly
     * one of the two visible, and isCollapsed tests collapse_view to tell which state the overlay
     * is in.
     */
    View collapseView;
    View expandedView;
    /**
     * Icons for slot positions 1 to 9. The same nine views serve both pages, so their images are
     * overwritten whenever the page changes.
     */
    ImageView icon1View, icon2View, icon3View, icon4View, icon5View, icon6View, icon7View, icon8View, icon9View;
    /**
     * The text of label N is both what slot N shows and the command it runs, because each slot
     * listener reads its label at click time. nextText is the page switch inside the panel.
     */
    TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, nextText;
    /**
     * Containers for the nine slots. They take the click listeners and are made INVISIBLE when
     * their entry is "None".
     */
    LinearLayout slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9;
    /**
     * Holds the opened camera while the torch is on; it is null whenever this instance has no
     * camera open.
     */
    Camera camera;
    /**
     * Settings read and written by index: value 3 names the collapsed icon, and values 1 and 2 are
     * used in onDestroy.
     */
    ControlDatabase prefStore;
    /**
     * Source of the action names shown in the slots. Entries 1 to 9 fill page 1 and entries 10 to
     * 18 fill page 2.
     */
    UserActionDatabase actionLabels;
    int clickCount = 0;


    /**
     * The default onStartCommand forwards each start request here. If AppConfig.statusText equals
     * "off" ignoring case, or AppConfig.clickCount is 1, the service stops itself. Both flags are
     * then reset to "on" and 0, so a later start request is not stopped by the same values.
     * stopSelf leads to onDestroy, which removes the overlay and writes control value 2. For
     * example, statusText "OFF" with clickCount 0 still stops the service, because the text
     * comparison ignores case.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        if(AppConfig.statusText.toString().equalsIgnoreCase("off") || AppConfig.clickCount==1) {
            stopSelf();
            AppConfig.statusText = "on";
            AppConfig.clickCount = 0;
        }
        super.onStart(intent, startId);
    }

    /**
     * Builds the overlay once, in this order: inflate, apply the stored collapsed icon, add the
     * window, then look up views and attach listeners. The slot click listeners are not attached
     * here. They are set on each tap that expands the panel, so a slot does nothing until the
     * panel has been opened from the icon at least once.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Inflate floating view
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
        // Created before the icon lookup below, which reads control value 3 from it.
        prefStore = new ControlDatabase(this);
        // Default collapsed icon, replaced by the stored choice below
        ImageView iconView = floatingView.findViewById(R.id.collapsed_iv);
        iconView.setImageResource(R.drawable.ic_touch6);


        // Control value 3 holds the name of a static int field in Resources.Drawable, and
        // reflection reads that field's value as the drawable resource id. If no field has that
        // name, NoSuchFieldException is caught and the ic_touch6 icon set just above stays in
        // place.
        try {
            String myResourceValue = prefStore.getControlValue(3);
            int resourceId = Resources.Drawable.class.getField(myResourceValue).getInt(null);
            Drawable drawable  = getResources().getDrawable(resourceId);
            iconView.setImageDrawable(drawable);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Set start position
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so the icon
        // starts at the left edge, 250 px down. The drag handler later adds finger deltas to these
        // same two fields and keeps this gravity.
        params.x = 0;
        params.y = 250;

        // Add view
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window is a TYPE_PHONE overlay, which needs the permission to draw over other apps.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath and lets touches outside the
        // wrap-content bounds pass to the windows behind. TRANSLUCENT allows the layout's
        // transparent areas to show what is under them.
        windowManager.addView(floatingView, params);

        // Views
        collapseView = floatingView.findViewById(R.id.collapse_view);
        // Both containers are looked up once. The listeners below use these fields to switch
        // between the collapsed and expanded states.
        expandedView = floatingView.findViewById(R.id.expanded_container);

        ImageView closeBtn = floatingView.findViewById(R.id.close_btn);
        // close_btn ends the whole service. onDestroy then removes the window and writes the
        // stopped state. This differs from close_button further down, which only collapses the
        // panel.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
            }
        });

        // Created here as well as on every expand. The Next text sits inside the panel, which can
        // only be shown by an expand tap that makes a new instance first.
        actionLabels = new UserActionDatabase(this);
        icon1View = floatingView.findViewById(R.id.icon_1);
        icon2View = floatingView.findViewById(R.id.icon_2);
        icon3View = floatingView.findViewById(R.id.icon_3);
        icon4View = floatingView.findViewById(R.id.icon_4);
        icon5View = floatingView.findViewById(R.id.icon_5);
        icon6View= floatingView.findViewById(R.id.icon_6);
        icon7View = floatingView.findViewById(R.id.icon_7);
        icon8View= floatingView.findViewById(R.id.icon_8);
        icon9View = floatingView.findViewById(R.id.icon_9);
        // Page switch inside the panel. Its listener below changes AppConfig.serviceMode, which
        // the expand handler also reads.
        nextText = floatingView.findViewById(R.id.tv_next);

        label1 = floatingView.findViewById(R.id.textview_1);
        slot1 = floatingView.findViewById(R.id.layout_1);
        label2 = floatingView.findViewById(R.id.textview_2);
        slot2 = floatingView.findViewById(R.id.layout_2);
        label3 = floatingView.findViewById(R.id.textview_3);
        slot3 = floatingView.findViewById(R.id.layout_3);
        label4 = floatingView.findViewById(R.id.textview_4);
        slot4 = floatingView.findViewById(R.id.layout_4);
        label5 = floatingView.findViewById(R.id.textview_5);
        slot5 = floatingView.findViewById(R.id.layout_5);
        label6 = floatingView.findViewById(R.id.textview_6);
        slot6 = floatingView.findViewById(R.id.layout_6);
        label7 = floatingView.findViewById(R.id.textview_7);
        slot7 = floatingView.findViewById(R.id.layout_7);
        label8 = floatingView.findViewById(R.id.textview_8);
        slot8 = floatingView.findViewById(R.id.layout_8);
        label9 = floatingView.findViewById(R.id.textview_9);
        slot9 = floatingView.findViewById(R.id.layout_9);

        // Switches between page 1 and page 2. It flips AppConfig.serviceMode between 1 and 2,
        // relabels itself, and then refills all nine slots for the new mode. Because the mode
        // changes before the two refill checks, exactly one refill block runs per tap. If
        // serviceMode holds any value other than 1 or 2, nothing changes.
        nextText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Example: mode 1 and a tap give mode 2 with the text "< First", and the page 2
                // block fills the slots from entries 10 to 18. A second tap gives mode 1, "Next >"
                // and entries 1 to 9.
                if(AppConfig.serviceMode == 1){
                    AppConfig.serviceMode = 2;
                    nextText.setText("< First");
                }else if(AppConfig.serviceMode == 2){
                    AppConfig.serviceMode = 1;
                    nextText.setText("Next >");
                }

                // Page 2: slot k is filled from action entry k + 9, so slot 1 takes entry 10 and
                // slot 9 takes entry 18.
                if(AppConfig.serviceMode == 2){
                    try {
                        // iconForLabel turns the stored name into an icon field name, and
                        // reflection reads that static int from Resources.Mipmap as the resource
                        // id. An unmatched name yields "", which getField rejects with
                        // NoSuchFieldException. That skips the rest of this block, so this slot's
                        // icon, label and visibility keep whatever the other page last set.
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(10))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon1View.setImageDrawable(drawable);
                        label1.setText((actionLabels.getActionName(10)));
                        // A "None" entry uses INVISIBLE rather than GONE, so the slot keeps its
                        // space and the other slots stay in their grid positions. Any other name
                        // makes the slot visible again, which undoes a hide left over from the
                        // other page.
                        if(actionLabels.getActionName(10).equalsIgnoreCase("None")){
                            slot1.setVisibility(View.INVISIBLE);
                        }else{
                            slot1.setVisibility(View.VISIBLE);
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Slot 2 is filled from entry 11. The same pattern continues down to slot
                        // 9 and entry 18.
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(11))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon2View.setImageDrawable(drawable);
                        label2.setText((actionLabels.getActionName(11)));
                        if(actionLabels.getActionName(11).equalsIgnoreCase("None")){
                            slot2.setVisibility(View.INVISIBLE);
                        }else{
                            slot2.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(12))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon3View.setImageDrawable(drawable);
                        label3.setText((actionLabels.getActionName(12)));
                        if(actionLabels.getActionName(12).equalsIgnoreCase("None")){
                            slot3.setVisibility(View.INVISIBLE);
                        }else{
                            slot3.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(13))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon4View.setImageDrawable(drawable);
                        label4.setText((actionLabels.getActionName(13)));
                        if(actionLabels.getActionName(13).equalsIgnoreCase("None")){
                            slot4.setVisibility(View.INVISIBLE);
                        }else{
                            slot4.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(14))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon5View.setImageDrawable(drawable);
                        label5.setText((actionLabels.getActionName(14)));
                        if(actionLabels.getActionName(14).equalsIgnoreCase("None")){
                            slot5.setVisibility(View.INVISIBLE);
                        }else{
                            slot5.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(15))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon6View.setImageDrawable(drawable);
                        label6.setText((actionLabels.getActionName(15)));
                        if(actionLabels.getActionName(15).equalsIgnoreCase("None")){
                            slot6.setVisibility(View.INVISIBLE);
                        }else{
                            slot6.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(16))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon7View.setImageDrawable(drawable);
                        label7.setText((actionLabels.getActionName(16)));
                        if(actionLabels.getActionName(16).equalsIgnoreCase("None")){
                            slot7.setVisibility(View.INVISIBLE);
                        }else{
                            slot7.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(17))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon8View.setImageDrawable(drawable);
                        label8.setText((actionLabels.getActionName(17)));
                        if(actionLabels.getActionName(17).equalsIgnoreCase("None")){
                            slot8.setVisibility(View.INVISIBLE);
                        }else{
                            slot8.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        // Last slot of page 2, filled from entry 18.
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(18))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon9View.setImageDrawable(drawable);
                        label9.setText((actionLabels.getActionName(18)));
                        if(actionLabels.getActionName(18).equalsIgnoreCase("None")){
                            slot9.setVisibility(View.INVISIBLE);
                        }else{
                            slot9.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }


                // Page 1: slot k is filled from entry k, for entries 1 to 9. This is the same fill
                // the expand handler performs when the mode is 1.
                if(AppConfig.serviceMode == 1){
                    try {
                        // Example: entry 1 holds "Wi-fi", so iconForLabel returns "ic_wifi", its
                        // value in Resources.Mipmap becomes icon1View's drawable, label1 reads
                        // "Wi-fi" and slot 1 is shown.
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(1))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon1View.setImageDrawable(drawable);
                        label1.setText((actionLabels.getActionName(1)));
                        if(actionLabels.getActionName(1).equalsIgnoreCase("None")){
                            slot1.setVisibility(View.INVISIBLE);
                        }else{
                            slot1.setVisibility(View.VISIBLE);
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    // Slot 2 is filled from entry 2, and each following block shifts both indexes
                    // by one.
                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(2))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon2View.setImageDrawable(drawable);
                        label2.setText((actionLabels.getActionName(2)));
                        if(actionLabels.getActionName(2).equalsIgnoreCase("None")){
                            slot2.setVisibility(View.INVISIBLE);
                        }else{
                            slot2.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(3))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon3View.setImageDrawable(drawable);
                        label3.setText((actionLabels.getActionName(3)));
                        if(actionLabels.getActionName(3).equalsIgnoreCase("None")){
                            slot3.setVisibility(View.INVISIBLE);
                        }else{
                            slot3.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(4))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon4View.setImageDrawable(drawable);
                        label4.setText((actionLabels.getActionName(4)));
                        if(actionLabels.getActionName(4).equalsIgnoreCase("None")){
                            slot4.setVisibility(View.INVISIBLE);
                        }else{
                            slot4.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(5))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon5View.setImageDrawable(drawable);
                        label5.setText((actionLabels.getActionName(5)));
                        if(actionLabels.getActionName(5).equalsIgnoreCase("None")){
                            slot5.setVisibility(View.INVISIBLE);
                        }else{
                            slot5.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(6))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon6View.setImageDrawable(drawable);
                        label6.setText((actionLabels.getActionName(6)));
                        if(actionLabels.getActionName(6).equalsIgnoreCase("None")){
                            slot6.setVisibility(View.INVISIBLE);
                        }else{
                            slot6.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(7))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon7View.setImageDrawable(drawable);
                        label7.setText((actionLabels.getActionName(7)));
                        if(actionLabels.getActionName(7).equalsIgnoreCase("None")){
                            slot7.setVisibility(View.INVISIBLE);
                        }else{
                            slot7.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(8))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon8View.setImageDrawable(drawable);
                        label8.setText((actionLabels.getActionName(8)));
                        if(actionLabels.getActionName(8).equalsIgnoreCase("None")){
                            slot8.setVisibility(View.INVISIBLE);
                        }else{
                            slot8.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                    try {
                        // Last slot of page 1, filled from entry 9.
                        int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(9))).getInt(null);
                        Drawable drawable  = getResources().getDrawable(resourceId);
                        icon9View.setImageDrawable(drawable);
                        label9.setText((actionLabels.getActionName(9)));
                        if(actionLabels.getActionName(9).equalsIgnoreCase("None")){
                            slot9.setVisibility(View.INVISIBLE);
                        }else{
                            slot9.setVisibility(View.VISIBLE);
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });



        // Collapses back to the icon without stopping the service. The slot listeners stay
        // attached and the current page is kept.
        ImageView closeButton = floatingView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);
            }
        });

        // Launches Activity_Main and then collapses the panel.
        ImageView openButton = floatingView.findViewById(R.id.open_button);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the app activity
                Intent intent = new Intent(Service_FloatingView.this, Activity_Main.class);
                // A Service context has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // Collapse back to the floating icon
                collapseView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);
            }
        });

        // Drag and move floating view using user's touch action.
        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // startX and startY store the window position at ACTION_DOWN. touchX and touchY store
            // the finger's raw screen coordinates at that moment. Raw coordinates are used because
            // the view itself moves during a drag, so coordinates relative to the view would shift
            // under the finger.
            private int startX, startY;
            private float touchX, touchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag and the tap share one listener. DOWN records the starting values, MOVE
                // repositions the window, and UP decides whether the gesture was a tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = params.x;
                        startY = params.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        // Returning true for DOWN is what makes the following MOVE and UP events
                        // arrive at this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Total finger displacement since DOWN, truncated to whole pixels.
                        int endX = (int) (event.getRawX() - touchX);
                        int endY = (int) (event.getRawY() - touchY);
                        // If user click the view, not drag it (in any direction).
                        if (Math.abs(endX) < 10 && Math.abs(endY) < 10 && isCollapsed()) {
                            // Example: DOWN at raw (200, 400) and UP at (205, 396) give (5, -4),
                            // both under 10, so the panel expands. UP at (200, 430) gives a y of
                            // 30, which counts as a drag, and nothing expands. Taps while the
                            // panel is already expanded fail the isCollapsed check and do nothing
                            // here.
                            collapseView.setVisibility(View.GONE);
                            expandedView.setVisibility(View.VISIBLE);

                            // On every expand a new database instance is made and the views are
                            // looked up again. The lookups return the same view objects, because
                            // they all come from the one floatingView.
                            actionLabels = new UserActionDatabase(getApplicationContext());
                            icon1View = floatingView.findViewById(R.id.icon_1);
                            icon2View = floatingView.findViewById(R.id.icon_2);
                            icon3View = floatingView.findViewById(R.id.icon_3);
                            icon4View = floatingView.findViewById(R.id.icon_4);
                            icon5View = floatingView.findViewById(R.id.icon_5);
                            icon6View= floatingView.findViewById(R.id.icon_6);
                            icon7View = floatingView.findViewById(R.id.icon_7);
                            icon8View= floatingView.findViewById(R.id.icon_8);
                            icon9View = floatingView.findViewById(R.id.icon_9);

                            label1 = floatingView.findViewById(R.id.textview_1);
                            slot1 = floatingView.findViewById(R.id.layout_1);
                            label2 = floatingView.findViewById(R.id.textview_2);
                            slot2 = floatingView.findViewById(R.id.layout_2);
                            label3 = floatingView.findViewById(R.id.textview_3);
                            slot3 = floatingView.findViewById(R.id.layout_3);
                            label4 = floatingView.findViewById(R.id.textview_4);
                            slot4 = floatingView.findViewById(R.id.layout_4);
                            label5 = floatingView.findViewById(R.id.textview_5);
                            slot5 = floatingView.findViewById(R.id.layout_5);
                            label6 = floatingView.findViewById(R.id.textview_6);
                            slot6 = floatingView.findViewById(R.id.layout_6);
                            label7 = floatingView.findViewById(R.id.textview_7);
                            slot7 = floatingView.findViewById(R.id.layout_7);
                            label8 = floatingView.findViewById(R.id.textview_8);
                            slot8 = floatingView.findViewById(R.id.layout_8);
                            label9 = floatingView.findViewById(R.id.textview_9);
                            slot9 = floatingView.findViewById(R.id.layout_9);

                            // The slots are refilled only when mode is 1. In mode 2 they keep the
                            // entries 10 to 18 that the last Next tap loaded, which matches the "<
                            // First" text still shown.
                            if(AppConfig.serviceMode == 1){
                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(1))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon1View.setImageDrawable(drawable);
                                    label1.setText((actionLabels.getActionName(1)));
                                    if(actionLabels.getActionName(1).equalsIgnoreCase("None")){
                                        slot1.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot1.setVisibility(View.VISIBLE);
                                    }

                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(2))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon2View.setImageDrawable(drawable);
                                    label2.setText((actionLabels.getActionName(2)));
                                    if(actionLabels.getActionName(2).equalsIgnoreCase("None")){
                                        slot2.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot2.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(3))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon3View.setImageDrawable(drawable);
                                    label3.setText((actionLabels.getActionName(3)));
                                    if(actionLabels.getActionName(3).equalsIgnoreCase("None")){
                                        slot3.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot3.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(4))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon4View.setImageDrawable(drawable);
                                    label4.setText((actionLabels.getActionName(4)));
                                    if(actionLabels.getActionName(4).equalsIgnoreCase("None")){
                                        slot4.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot4.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }


                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(5))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon5View.setImageDrawable(drawable);
                                    label5.setText((actionLabels.getActionName(5)));
                                    if(actionLabels.getActionName(5).equalsIgnoreCase("None")){
                                        slot5.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot5.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }


                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(6))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon6View.setImageDrawable(drawable);
                                    label6.setText((actionLabels.getActionName(6)));
                                    if(actionLabels.getActionName(6).equalsIgnoreCase("None")){
                                        slot6.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot6.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }


                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(7))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon7View.setImageDrawable(drawable);
                                    label7.setText((actionLabels.getActionName(7)));
                                    if(actionLabels.getActionName(7).equalsIgnoreCase("None")){
                                        slot7.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot7.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }


                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(8))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon8View.setImageDrawable(drawable);
                                    label8.setText((actionLabels.getActionName(8)));
                                    if(actionLabels.getActionName(8).equalsIgnoreCase("None")){
                                        slot8.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot8.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }


                                try {
                                    int resourceId = Resources.Mipmap.class.getField(iconForLabel(actionLabels.getActionName(9))).getInt(null);
                                    Drawable drawable  = getResources().getDrawable(resourceId);
                                    icon9View.setImageDrawable(drawable);
                                    label9.setText((actionLabels.getActionName(9)));
                                    if(actionLabels.getActionName(9).equalsIgnoreCase("None")){
                                        slot9.setVisibility(View.INVISIBLE);
                                    }else{
                                        slot9.setVisibility(View.VISIBLE);
                                    }
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }


                            // The listeners are set again on every expand, replacing the earlier
                            // ones. Each reads its label when clicked, so the action follows the
                            // page on display. Example: on page 2, label 1 reads "Home" if entry
                            // 10 is "Home", and a click on slot 1 calls goHome.
                            slot1.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label1.getText().toString());
                                }
                            });
                            slot2.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label2.getText().toString());
                                }
                            });
                            slot3.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label3.getText().toString());
                                }
                            });
                            slot4.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label4.getText().toString());
                                }
                            });
                            slot5.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label5.getText().toString());
                                }
                            });
                            slot6.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label6.getText().toString());
                                }
                            });
                            slot7.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label7.getText().toString());
                                }
                            });
                            slot8.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label8.getText().toString());
                                }
                            });
                            slot9.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    handleLabelClick(label9.getText().toString());
                                }
                            });
                        }
                        // UP is consumed in both cases, tap or drag.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Calculate move position
                        params.x = startX + (int) (event.getRawX() - touchX);
                        params.y = startY + (int) (event.getRawY() - touchY);

                        // Update layout with new position
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                    default:
                        // Other actions, such as CANCEL, are not consumed and leave the position
                        // where the last MOVE put it.
                        return false;
                }
            }
        });
    }

    /**
     * Maps an action name, compared ignoring case, to the name of an icon field that the callers
     * look up in Resources.Mipmap. For example, "volume up" gives "ic_soundup". Names with no
     * branch return "", which matches no field, so callers catch the NoSuchFieldException and
     * leave that slot as it was. A name gets both an icon and an action only if it also appears in
     * handleLabelClick; "Favor", "Data" and "None" get an icon here and have no branch in
     * handleLabelClick.
     */
    public  String iconForLabel(String label){
        String icon = "";
        if(label.equalsIgnoreCase("Flashlight")){
            icon = "ic_flashlight";
        }else if(label.equalsIgnoreCase("Data")){
            icon = "ic_data";
        }else if(label.equalsIgnoreCase("Home")){
            icon = "ic_home";
        }else if(label.equalsIgnoreCase("Recent")){
            icon = "ic_recent";
        }else if(label.equalsIgnoreCase("Lock")){
            icon = "ic_lockscreen";
        }else if(label.equalsIgnoreCase("Setting")){
            icon = "ic_setting";
        }else if(label.equalsIgnoreCase("Bluetooth")){
            icon = "ic_bluetooth";
        }else if(label.equalsIgnoreCase("Location")){
            icon = "ic_location";
        }else if(label.equalsIgnoreCase("None")) {
            icon = "ic_none";
        }else if(label.equalsIgnoreCase("Favor")) {
            icon = "ic_favuorite";
        }else if(label.equalsIgnoreCase("Wi-fi")) {
            icon = "ic_wifi";
        }else if(label.equalsIgnoreCase("Airplane")) {
            icon = "ic_airplane";
        }else if(label.equalsIgnoreCase("Rotate Screen")) {
            icon = "ic_rotatescreen";
        }else if(label.equalsIgnoreCase("Sound Mode")) {
            icon = "ic_sound";
        }else if(label.equalsIgnoreCase("Volume Up")) {
            icon = "ic_soundup";
        }else if(label.equalsIgnoreCase("Volume Down")) {
            icon = "ic_volumedown";
        }
        return icon;
    }


    /**
     * Runs the action named by a slot's label text, compared ignoring case. Most branches collapse
     * the panel back to the icon after the action. The Sound Mode and volume branches leave the
     * panel open, so they can be tapped again and again. Text with no matching branch, such as
     * "None", "Favor" or "Data", does nothing.
     */
    public void handleLabelClick(String label){
        if(label.toString().equalsIgnoreCase("Wi-fi")){
            toggleWifi();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Home")) {
            goHome();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Recent")) {
            openRecents();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Lock")){
            // On a device where the app is not an active admin, this starts the admin request
            // instead of locking the screen. The panel is collapsed either way.
            lockScreen();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Setting")){
            // Started through AppConfig.currentActivity, so the collapse below happens after the
            // settings screen has been requested.
            openSystemSettings();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Bluetooth")){
            toggleBluetooth();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Location")){
            openLocationSettings();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Airplane")){
            openAirplaneSettings();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Flashlight")){
            toggleFlashlight();
            collapseView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }else if(label.toString().equalsIgnoreCase("Sound Mode")){
            // No collapse, so the user can step through several ringer modes from an open panel.
            cycleRingerMode();
        }else if(label.toString().equalsIgnoreCase("Volume Up")){
            increaseVolume();
        }else if(label.toString().equalsIgnoreCase("Volume Down")){
            decreaseVolume();
        }else if(label.toString().equalsIgnoreCase("Location")){
            decreaseVolume();
        }
    }

    /**
     * Raises the ring stream by one step. The toast appears when the level already equals the
     * stream maximum, but it does not return early, so the set call below still runs with volume +
     * 1. FLAG_PLAY_SOUND plays feedback, and FLAG_ALLOW_RINGER_MODES lets the change move the
     * ringer mode as well. Example: level 5 of 7 becomes 6 with no toast.
     */
    public void increaseVolume(){
        AudioManager audioManager = (AudioManager) getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);

        if (volume == maxVolume) {
            Toast.makeText(this, "Volume is Already Full...!", Toast.LENGTH_LONG).show();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_RING, volume + 1, AudioManager.FLAG_PLAY_SOUND
                | AudioManager.FLAG_ALLOW_RINGER_MODES);
    }

    /**
     * Lowers the ring stream by one step. The toast compares against 1, not 0, and does not stop
     * the set call. Example: level 3 becomes 2. At level 1 the toast shows and the level is set to
     * 0, which with FLAG_ALLOW_RINGER_MODES can put the ringer into vibrate or silent mode.
     */
    public void decreaseVolume(){
        AudioManager audioManager = (AudioManager) getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

        if (volume == 1) {
            Toast.makeText(this, "Volume is Already Low...!", Toast.LENGTH_LONG).show();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_RING, volume - 1, AudioManager.FLAG_PLAY_SOUND
                | AudioManager.FLAG_ALLOW_RINGER_MODES);
    }

    /**
     * Every branch reads the mode again, and the else-if chain makes each call advance exactly one
     * step. For example, a call in vibrate mode sets silent and then stops.
     */
    public void cycleRingerMode() {
        AudioManager am = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // Cycles through the standard ringer modes: normal to vibrate to silent and back to
        // normal.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }

    public void toggleFlashlight(){

        // AppConfig.flashlightState holds the torch state across calls: 0 means off and 1 means on.
        // The opened Camera is kept in the field so the same instance can be switched off later.
        // Any other value does nothing.
        if(AppConfig.flashlightState == 0){
            AppConfig.flashlightState = 1;
            // Camera.open() without an argument opens the first back-facing camera. Torch mode is
            // set through its parameters before the preview starts, and the camera stays open in
            // the field until the off branch or onDestroy releases it.
            camera  = Camera.open();
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            camera.startPreview();
        }else if(AppConfig.flashlightState == 1){
            AppConfig.flashlightState = 0;
            // Reuse the camera that was opened when the torch was switched on
            if (camera == null) {
                // flashlightState is a static field, while camera belongs to this instance. If the
                // state is 1 but this instance holds no camera, one is opened here only so the
                // torch can be switched off and released.
                camera = Camera.open();
            }
            Camera.Parameters p=camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
            camera.stopPreview();
            // Releasing frees the camera for other apps. Setting the field to null keeps onDestroy
            // from releasing the same instance a second time.
            camera.release();
            camera = null;
        }

    }

    /**
     * Opens the system airplane mode settings screen instead of changing the mode directly.
     * NEW_TASK is needed because a Service is starting the activity.
     */
    public void openAirplaneSettings(){
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Opens the location source settings screen. It uses NEW_TASK for the same reason as the
     * airplane screen above.
     */
    public void openLocationSettings(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Switches Bluetooth to the opposite of its current state. enable and disable return at once,
     * and the adapter changes state asynchronously afterwards.
     */
    public void toggleBluetooth(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter.isEnabled()){
            bluetoothAdapter.disable();
        }else{
            bluetoothAdapter.enable();
        }
    }

    /**
     * Starts the settings screen from AppConfig.currentActivity with request code 0, so that
     * activity must be non-null. Starting from an Activity needs no NEW_TASK flag.
     */
    public void openSystemSettings(){
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        AppConfig.currentActivity.startActivityForResult(intent, 0);
    }

    /**
     * The admin request intent is built in every case but is used only on the non-admin path. Once
     * the user has granted admin through that request, isAdminActive returns true and later Lock
     * taps take the lockNow path.
     */
    public void lockScreen(){
        DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminReceiver = new ComponentName(this, MyAdminReceiver.class);

        //Intent for giving permission to your app
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        // The extras name the receiver component to activate and give the explanation text for the
        // request screen.
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Sample Administrator description");

        // lockNow runs only when the receiver is already an active admin. Otherwise the admin
        // request is started from AppConfig.currentActivity with request code 15, so that activity
        // must be non-null.
        boolean admin = policyManager.isAdminActive(adminReceiver);

        if (admin) {
            policyManager.lockNow();
        }
        else {
            AppConfig.currentActivity.startActivityForResult(intent, 15);
            // The toast appears right after the request screen is started, before the user has
            // answered it.
            Toast.makeText(getApplicationContext(), "Not Registered as admin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * From API 21 on, this only shows a toast. On older versions it sends an explicit intent to a
     * systemui component, with NEW_TASK because the caller is a Service.
     */
    public void openRecents(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(getApplicationContext(), "This Feature is Not Supported on Your Phone", Toast.LENGTH_LONG).show();
        }else{
            Intent intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
            intent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * An ACTION_MAIN intent in CATEGORY_HOME resolves to the launcher, so this has the same effect
     * as pressing Home.
     */
    public void goHome(){
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    /**
     * Acts only in the two settled states. While the state is ENABLING, DISABLING or UNKNOWN, a
     * tap does nothing, and the return value of setWifiEnabled is not checked.
     */
    public void toggleWifi(){
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        int wifiState = wifiManager.getWifiState();
        if(wifiState == WifiManager.WIFI_STATE_DISABLED){
            wifiManager.setWifiEnabled(true);
        }else if(wifiState == WifiManager.WIFI_STATE_ENABLED){
            wifiManager.setWifiEnabled(false);
        }
    }


    /**
     * Looks up collapse_view again instead of using the field. A null floatingView counts as
     * collapsed. The touch handler calls this so that a tap expands the panel only from the icon
     * state.
     */
    private boolean isCollapsed() {
        return floatingView == null || floatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;
    }

    /**
     * Teardown order: remove the window, release any open camera, store "off" in control value 2,
     * and then reopen Activity_Main if control value 1 is "on". The null check covers a service
     * destroyed before onCreate inflated the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null) {
            // A window left attached after the service dies would leak, so it is removed here.
            windowManager.removeView(floatingView);
        }

        // The torch is released with the service, so it does not stay on and the next tap opens it again.
        if (camera != null) {
            camera.release();
            camera = null;
            AppConfig.flashlightState = 0;
        }

        // Written on every destroy path, whether it starts from close_btn, from the onStart stop
        // check or from outside.
        prefStore.setControlValue(2, "off");
        // Example: a control value 1 of "On" passes the case-insensitive check, so the main
        // activity is started in a new task.
        if(prefStore.getControlValue(1).toString().equalsIgnoreCase("on")) {
            Intent intent = new Intent(Service_FloatingView.this, Activity_Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * A null binder means bind requests get no interface, so callers reach this service only by
     * starting it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        //Not used
        return null;
    }
}
