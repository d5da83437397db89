/*
 * Follows one icon pick from the picker screen to the widget. Tapping art1 stores "art1" as
 * control 3, finishes the picker and starts the widget service. That start stops the running
 * widget, whose destroy reopens the main screen, which starts the service again. The newly created
 * widget then shows art1 as its collapsed icon.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.evdenex.Design.Activity_Icon;
import com.evdenex.Design.Activity_Main;
import com.evdenex.Design.Service_FloatingView;
import com.evdenex.resource.Resources;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class IconPickerTest extends AppTest {

    @Test
    public void aPickedIconIsStoredAndShownByTheRestartedWidget() {
        mainScreen();
        Activity_Icon picker = open(Activity_Icon.class);
        // The image with id iv_touch_21 is the one built from R.drawable.art1.
        ImageView art1 = picker.findViewById(R.id.iv_touch_21);
        assertEquals(R.drawable.art1, shadowOf(art1.getDrawable()).getCreatedFromResId());

        art1.performClick();
        // Control 3 holds the picked icon by its resource name.
        assertEquals("art1", control(3));
        assertTrue(picker.isFinishing());
        assertEquals(Service_FloatingView.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The start ends the running widget, which reopens the main screen, which starts it anew.
        ServiceController<Service_FloatingView> widget = Robolectric.buildService(Service_FloatingView.class).create().startCommand(0, 1);
        // The start that follows the pick stops the widget, where an ordinary start would keep it
        // running.
        assertTrue(shadowOf(widget.get()).isStoppedBySelf());
        widget.destroy();
        // Its destroy starts Activity_Main again.
        assertEquals(Activity_Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mainScreen();
        assertEquals(Service_FloatingView.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Opening the main screen starts the service and stores control 2 as on.
        assertEquals("on", control(2));

        Service_FloatingView restarted = Robolectric.buildService(Service_FloatingView.class).create().startCommand(0, 1).get();
        // This later start no longer stops the service. Its collapsed icon is read from the last
        // view it added.
        assertFalse(shadowOf(restarted).isStoppedBySelf());
        List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(restarted.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ImageView shown = views.get(views.size() - 1).findViewById(R.id.collapsed_iv);
        assertEquals(Resources.Drawable.art1, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }
}
