/*
 * Shows a grid of 24 image choices and records whichever one the user taps. onCreate binds each
 * image view to its layout id and gives it a click handler. Each handler passes a fixed string to
 * iconStore.setControlValue under id 3, sets the static AppConfig.clickCount and
 * AppConfig.tapCount to 1, starts Service_FloatingView and closes the activity. Two kinds of state
 * outlive the screen: the value written through ControlDatabase and the two static counters in
 * AppConfig.
 */
package com.evdenex.Design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.evdenex.R;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ControlDatabase;

/**
 * A picker that does its work in onCreate and its 24 listeners; it has no other lifecycle methods,
 * so the database helper and views last only as long as this instance.
 */
public class Activity_Icon extends AppCompatActivity {
    /**
     * One field per choice, bound in onCreate so that touchIconN holds the view with id
     * iv_touch_N; they are null until onCreate has run, and each is read only once, to attach its
     * listener.
     */
    ImageView touchIcon1, touchIcon2, touchIcon3, touchIcon4, touchIcon5, touchIcon6, touchIcon7, touchIcon8,
            touchIcon9, touchIcon10, touchIcon11, touchIcon12, touchIcon13, touchIcon14, touchIcon15, touchIcon16,
            touchIcon17, touchIcon18, touchIcon19, touchIcon20, touchIcon21, touchIcon22, touchIcon23, touchIcon24;
    /**
     * Built in onCreate with this activity as its context and used only inside the click handlers,
     * so a new helper is made each time the picker opens.
     */
    ControlDatabase iconStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup has to run before the layout is set; AppCompatActivity needs it
        // before any content view is attached.
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below; without an inflated layout every lookup
        // returns null and the setOnClickListener calls would throw a NullPointerException.
        setContentView(R.layout.activity_icon);

        // Created before any listener exists, so a handler never sees a null iconStore.
        iconStore = new ControlDatabase(this);
        // The layout must contain all 24 ids iv_touch_1 to iv_touch_24; if one is missing, its
        // field stays null and attaching its listener fails at startup.
        touchIcon1 = findViewById(R.id.iv_touch_1);
        touchIcon2 = findViewById(R.id.iv_touch_2);
        touchIcon3 = findViewById(R.id.iv_touch_3);
        touchIcon4 = findViewById(R.id.iv_touch_4);
        touchIcon5 = findViewById(R.id.iv_touch_5);
        touchIcon6 = findViewById(R.id.iv_touch_6);
        touchIcon7 = findViewById(R.id.iv_touch_7);
        touchIcon8 = findViewById(R.id.iv_touch_8);
        touchIcon9 = findViewById(R.id.iv_touch_9);
        touchIcon10 = findViewById(R.id.iv_touch_10);
        touchIcon11 = findViewById(R.id.iv_touch_11);
        touchIcon12 = findViewById(R.id.iv_touch_12);
        touchIcon13 = findViewById(R.id.iv_touch_13);
        touchIcon14 = findViewById(R.id.iv_touch_14);
        touchIcon15 = findViewById(R.id.iv_touch_15);
        touchIcon16 = findViewById(R.id.iv_touch_16);
        touchIcon17 = findViewById(R.id.iv_touch_17);
        touchIcon18 = findViewById(R.id.iv_touch_18);
        touchIcon19 = findViewById(R.id.iv_touch_19);
        touchIcon20 = findViewById(R.id.iv_touch_20);
        touchIcon21 = findViewById(R.id.iv_touch_21);
        touchIcon22 = findViewById(R.id.iv_touch_22);
        touchIcon23 = findViewById(R.id.iv_touch_23);
        touchIcon24 = findViewById(R.id.iv_touch_24);

        // Every handler below runs the same four steps in the same order and differs only in the
        // string it writes.
        touchIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first eight choices write "ic_touch" followed by their number, so tapping
                // touchIcon4 writes "ic_touch4"; each tap replaces whatever was last set under id
                // 3.
                iconStore.setControlValue(3, "ic_touch1");
                // Both counters are reset to 1 on every pick, whatever they held before; they are
                // static, so the change is visible to any other code that reads AppConfig.
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                // The value and the counters are set before the service is asked to start, so they
                // are already in place when the intent is sent; if the service is already running,
                // Android delivers the new start request to that instance instead of creating a
                // second one.
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                // Closing right after a choice means only one pick is made per visit, and pressing
                // back from the next screen does not return to this grid.
                finish();
            }
        });

        touchIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch2");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch3");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch4");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch5");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch6");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch7");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "ic_touch8");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

//        smiley icon change

        touchIcon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The smiley group starts at touchIcon9, so its suffix is the view number minus 8:
                // touchIcon9 writes "smile1" and touchIcon12 writes "smile4".
                iconStore.setControlValue(3, "smile1");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here touchIcon10 gives 10 - 8 = 2, so "smile2".
                iconStore.setControlValue(3, "smile2");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "smile3");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the last smiley choice; the counters, service start and finish are the
                // same as in the first group.
                iconStore.setControlValue(3, "smile4");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
//        nature
        touchIcon13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nature group uses the view number minus 12: touchIcon13 writes "nature1" and
                // touchIcon16 writes "nature4".
                iconStore.setControlValue(3, "nature1");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

        touchIcon14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "nature2");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // touchIcon15 gives 15 - 12 = 3, so "nature3".
                iconStore.setControlValue(3, "nature3");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last nature choice, handled the same way; the string is the only difference.
                iconStore.setControlValue(3, "nature4");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

//        love
        touchIcon17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The love group uses the view number minus 16: touchIcon17 writes "love1" and
                // touchIcon19 writes "love3".
                iconStore.setControlValue(3, "love1");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "love2");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // touchIcon19 gives 19 - 16 = 3, so "love3".
                iconStore.setControlValue(3, "love3");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last love choice; like every handler, it sets both counters to 1 before starting
                // the service.
                iconStore.setControlValue(3, "love4");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });

//        art
        touchIcon21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The art group uses the view number minus 20: touchIcon21 writes "art1" and
                // touchIcon24 writes "art4".
                iconStore.setControlValue(3, "art1");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconStore.setControlValue(3, "art2");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // touchIcon23 gives 23 - 20 = 3, so "art3".
                iconStore.setControlValue(3, "art3");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                finish();
            }
        });
        touchIcon24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The final choice; after this listener is attached onCreate returns, and nothing
                // else is written until the user taps one of the 24 views.
                iconStore.setControlValue(3, "art4");
                AppConfig.clickCount = 1;
                AppConfig.tapCount = 1;
                startService(new Intent(Activity_Icon.this, Service_FloatingView.class));
                // As in every handler, finish comes last, so the write and the service start have
                // both been issued before the activity is torn down.
                finish();
            }
        });
    }
}
