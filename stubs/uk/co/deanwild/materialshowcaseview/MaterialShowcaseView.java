/*
 * Stand-in for the tutorial overlay library's item view, which no registry serves: a dimmed layer
 * over the activity with the content text below the view it points out, and a dismiss button.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    MaterialShowcaseView(Activity activity, View target, String content, String dismissText, View.OnClickListener onDismiss) {
        super(activity);
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        setClickable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 32, 32, 32);

        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextColor(Color.WHITE);
        box.addView(text);

        Button dismiss = new Button(activity);
        dismiss.setText(dismissText);
        dismiss.setOnClickListener(onDismiss);
        box.addView(dismiss);

        int top = 0;
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            top = location[1] + target.getHeight();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = top;
        addView(box, params);
    }
}
