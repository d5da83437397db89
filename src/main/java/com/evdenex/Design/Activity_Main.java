/*
 * Main screen of the assistive-touch app. It asks for storage and camera permissions and checks
 * the draw-over-other-apps permission. On devices that have that check, the one-time showcase
 * tutorial and every row's click listener are set up only once the permission is available. The
 * central row starts Service_FloatingView and stores its on/off state in slot 2 of
 * ControlDatabase, and refreshStatus copies that state into the label. Slot 1 is written "on" in
 * onStart and "off" on Back or destroy. AppConfig carries state shared with other code: the
 * current activity, a tap counter that starts the service automatically, and the status text.
 */
package com.evdenex.Design;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenex.R;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ControlDatabase;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class Activity_Main extends AppCompatActivity {

    /**
     * Label whose text the toggle compares and refreshStatus rewrites; onCreate must look it up
     * before the first refreshStatus call.
     */
    public TextView statusText;

    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code sent with both permissions; the result handler switches on this field rather
     * than on the code it receives.
     */
    int PERMISSION_ALL = 200;

    //to handle switch state
    ControlDatabase stateStore;

    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Marks slot 1 off, then opens the home screen as a new task before the default Back handling
     * finishes this activity.
     */
    @Override
    public void onBackPressed() { stateStore.setControlValue(1, "off");
        //---------- Used to make application in home screen------------//
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Slot 1 is also set off here, so it reads off even when the activity ends without Back.
        stateStore.setControlValue(1, "off");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (PERMISSION_ALL) {

            case 200:

                // an interrupted request delivers empty result arrays
                if (grantResults.length >= 2) {
                    // Results follow the order of the permissions array, so index 0 is storage and
                    // index 1 is camera.
                    int WRITE_EXTERNAL_STORAGE_result = grantResults[0];
                    int CAMERA_result = grantResults[1];
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initToolbar();

        // Runtime permission requests exist only from API 23; older versions grant these at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(permissions, PERMISSION_ALL);

        // Must exist before refreshStatus below and before onStart, which writes slot 1 right
        // after onCreate.
        stateStore = new ControlDatabase(Activity_Main.this);

        // Published so the device-admin request in showTutorial can be launched through
        // AppConfig.currentActivity.
        AppConfig.currentActivity = Activity_Main.this;

        statusText = findViewById(R.id.title_1_switch);


        refreshStatus();


        // A tap count of exactly 1 starts the service at once and resets the count to 0, so later
        // onCreate calls skip this block.
        if (AppConfig.tapCount == 1) {
            startService(new Intent(Activity_Main.this, Service_FloatingView.class));
            stateStore.setControlValue(2, "on");
            AppConfig.tapCount = 0;
            AppConfig.statusText = "on";
            refreshStatus();
        }

        // Without overlay permission the settings screen opens with request code 2084, and the
        // tutorial waits for onActivityResult. Below API 23 there is no such check, so the
        // tutorial runs now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!Settings.canDrawOverlays(Activity_Main.this))
            {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2084);
            }
            else
            {
                showTutorial();
            }
        }else
        {
            showTutorial();
        }
    }

    /**
     * Besides the tutorial, this method attaches all row click listeners, so the rows respond only
     * after it has run.
     */
    private void showTutorial() {
        ShowcaseConfig config = new ShowcaseConfig();
        // Waits 500 ms before showing each item.
        config.setDelay(500L);

        // A sequence id makes the library remember that the sequence was shown, so it appears only
        // once.
        MaterialShowcaseSequence tutorial = new MaterialShowcaseSequence(this, "1");
        tutorial.setConfig(config);

        tutorial.addSequenceItem(findViewById(R.id.title_1_switch), "Turn ON the Assistive Touch Widget and Make Your Smarthphone Much Smarter.", "GOT IT");
        tutorial.addSequenceItem(findViewById(R.id.title_2), "Set Your Custom Layout Design as Per Your Recently Used Actions.", "GOT IT");
        tutorial.addSequenceItem(findViewById(R.id.title_3), "Select any ICON from Our Best Collection Set of Icons.", "GOT IT");
        tutorial.addSequenceItem(findViewById(R.id.toolbar), "Device Administrator permission Required : we use this Device Administrator Lock the screen permission for the function : Screen Lock. If you want to use this function, you need to accept this permission.", "I KNOW");

        tutorial.start();
        tutorial.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView itemView, int position) {
                // Positions are zero-based, so 3 is the fourth item, the toolbar's device-admin
                // notice. The admin dialog opens with request code 15, which onActivityResult
                // passes to super. The toast checks admin state before that dialog returns.
                if (position == 3) {
                    DevicePolicyManager myDevicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
                    ComponentName myDeviceAdmin = new ComponentName(Activity_Main.this, MyAdminReceiver.class);
                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, myDeviceAdmin);
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Sample Administrator description");
                    AppConfig.currentActivity.startActivityForResult(intent, 15);
                    if (myDevicePolicyManager.isAdminActive(myDeviceAdmin)) {
                        Toast.makeText(getApplicationContext(), "Registered as admin", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        //To Start and Stop Floating Service
        findViewById(R.id.title_1_switch).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // refreshStatus writes "ON" or "OFF" in upper case, hence the case-insensitive
                // compare. Any other label text makes the tap do nothing.
                if (statusText.getText().toString().equalsIgnoreCase("off"))
                {
                    startService(new Intent(Activity_Main.this, Service_FloatingView.class));
                    stateStore.setControlValue(2, "on");
                    AppConfig.statusText = "on";
                    refreshStatus();
                }

                else if (statusText.getText().toString().equalsIgnoreCase("on")) {

                    // Turning off also goes through startService. AppConfig.statusText already
                    // reads "off" when that start request is sent.
                    AppConfig.statusText = "off";
                    startService(new Intent(Activity_Main.this, Service_FloatingView.class));
                    stateStore.setControlValue(2, "off");
                    refreshStatus();
                }
            }
        });


        findViewById(R.id.title_2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Main.this,Activity_Layout.class);
                startActivity(intent);

            }
        });

        findViewById(R.id.title_3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Main.this,Activity_Icon.class);
                startActivity(intent);
            }
        });

        // Sends a plain-text recommendation with ACTION_SEND; the system chooses or asks for the
        // receiving app.
        findViewById(R.id.title_7).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Hey, I downloaded an amazing app!\n\nAssistive Touch - Smart app for Smart Phone, it is best app i have ever seen!\n\nDownload it from Google Play Store : https://play.google.com/store/apps/details?id=com.evdenex");
                startActivity(share);
            }
        });


//        To open the Activity Developer
        findViewById(R.id.title_6).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Activity_Main.this,Activity_Developer.class);
                startActivity(intent);
            }
        });


        findViewById(R.id.title_5).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by tapping outside it. Deactivate removes this
                // app's device-admin status before opening the uninstall screen, because Android
                // blocks uninstalling an active device admin.
                android.support.v7.app.AlertDialog.Builder dlgAlert  = new android.support.v7.app.AlertDialog.Builder(Activity_Main.this);
                dlgAlert.setCancelable(false);
                dlgAlert.setTitle("Remove Me...?");
                dlgAlert.setMessage("You need deactivate device administrator before uninstall");
                dlgAlert.setPositiveButton("deactivate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ComponentName mAdminName = new ComponentName(getApplicationContext(), MyAdminReceiver.class);
                        DevicePolicyManager mDevicePolicyManager = (DevicePolicyManager) getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
                        mDevicePolicyManager.removeActiveAdmin(mAdminName);
                        Intent intent = new Intent(Intent.ACTION_DELETE);
                        intent.setData(Uri.parse("package:com.evdenex"));
                        startActivity(intent);
                    }
                    });
                // No action is needed here; the button closes the dialog by itself.
                dlgAlert .setNegativeButton("Cancel ",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dlgAlert .create().show();


            }
        });

        findViewById(R.id.title_disclaimer).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Activity_Main.this,Disclaimer.class));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2084 is the overlay-settings request. Other codes, including 15 from the device-admin
        // request, go to super.
        if (requestCode == 2084)
        {

            // the overlay settings screen does not report a result, so the permission itself is checked
            if (resultCode == RESULT_OK || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this))) {
                showTutorial();
            } else {
                Toast.makeText(this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();
                // Without overlay permission the activity closes instead of running the tutorial.
                finish();
            }
        }else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        // Slot 1 is set on each time the activity starts, paired with the off writes on Back and
        // destroy.
        stateStore.setControlValue(1, "on");
        super.onStart();
    }

    /**
     * Reads slot 2 and shows "ON" or "OFF". Any other stored value leaves the label unchanged.
     */
    public void refreshStatus() {

        if (stateStore.getControlValue(2).toString().equalsIgnoreCase("on")) {
            statusText.setText("ON");
        } else if (stateStore.getControlValue(2).toString().equalsIgnoreCase("off")) {
            statusText.setText("OFF");
        }

    }

    private void initToolbar() {
        coordinatorLayout = findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_android_layout);
        collapsingToolbar.setTitle("Assistive Touch");
        // Alpha 00 makes the expanded title transparent, so the title shows only once the toolbar
        // collapses.
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
    }
}
