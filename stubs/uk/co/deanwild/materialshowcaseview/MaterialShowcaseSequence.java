/*
 * Stand-in for the tutorial overlay library's sequence, which no registry serves. It shows its
 * items one at a time over the activity, in the order added, and remembers in SharedPreferences
 * (under the sequence id) a sequence that was seen through to its end, so it is not shown again.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MaterialShowcaseSequence {

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    static final String PREFS = "tutorial_sequences";

    final Activity activity;
    final String id;
    final ArrayList<Object[]> items = new ArrayList<Object[]>();
    final Handler handler = new Handler(Looper.getMainLooper());
    ShowcaseConfig config = new ShowcaseConfig();
    OnSequenceItemShownListener listener;
    int position;

    public MaterialShowcaseSequence(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(View target, String content, String dismissText) {
        items.add(new Object[]{target, content, dismissText});
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (prefs().getBoolean(id, false)) {
            return;
        }
        position = 0;
        showLater();
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void showLater() {
        // Of the config, only its delay is read here, unlike the public library, which also
        // applies the config's colours and shape to each item it shows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, config.delay);
    }

    void show() {
        if (activity.isFinishing()) {
            return;
        }
        if (position >= items.size()) {
            prefs().edit().putBoolean(id, true).apply();
            return;
        }
        Object[] item = items.get(position);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final MaterialShowcaseView[] shown = new MaterialShowcaseView[1];
        // The item view only dims the screen and puts the text below the target, unlike the public
        // library, which cuts a highlighted shape around the target.
        shown[0] = new MaterialShowcaseView(activity, (View) item[0], (String) item[1], (String) item[2], new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.removeView(shown[0]);
                position++;
                showLater();
            }
        });
        root.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow(shown[0], position);
        }
    }
}
