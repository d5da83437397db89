/*
 * Checks the screen where actions are assigned to the widget's slots. Each test opens it and lets
 * the main looper run, then reads both pages' fragment views and taps tiles. A tap opens a dialog
 * that lists actions. Tapping a row either saves that action for the slot in UserActionDatabase
 * and updates the tile, or refuses it with a toast. Slot n of page one is stored under id n and
 * slot n of page two under id 9 + n.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenex.Design.Activity_Layout;
import com.evdenex.database.UserActionDatabase;
import com.evdenex.resource.Resources;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LayoutScreenTest extends AppTest {

    View page1, page2;

    @Before
    public void openLayoutScreen() {
        Activity_Layout screen = open(Activity_Layout.class);
        // Runs the already-due tasks on the main looper before the fragments are read.
        idle(0);
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // Page one is the first fragment and page two the second.
        page1 = pages.get(0).getView();
        page2 = pages.get(1).getView();
    }

    static int icon(View tile) {
        // Returns the resource id the tile's image was created from, so it can be compared with a
        // constant.
        return shadowOf(((ImageView) tile).getDrawable()).getCreatedFromResId();
    }

    static String title(View page, int tileId) {
        return page.<TextView>findViewById(tileId).getText().toString();
    }

    /** Taps a tile and returns the action list of the dialog that opens. */
    static ListView pickFor(View page, int tileId) {
        page.findViewById(tileId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A null text makes find return the first visible ListView in the dialog's view tree.
        return find(dialog.getWindow().getDecorView(), ListView.class, null);
    }

    /** Taps the row of the action with this name. */
    static void tap(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row view is built for each position and matched by its title. performItemClick
            // runs the list's item listener as a tap on that row would, and idle(0) lets any
            // posted follow-up run.
            View row = adapter.getView(i, null, list);
            if (((TextView) row.findViewById(R.id.design_list_title1)).getText().toString().equals(name)) {
                list.performItemClick(row, i, 0);
                idle(0);
                return;
            }
        }
        // The error message is the action name that was not found in the list.
        throw new AssertionError(name);
    }

    @Test
    public void tilesShowTheStoredSlotsAndAPickIsSaved() {
        assertEquals("Wi-Fi", title(page1, R.id.control_design_title_1));
        assertEquals(Resources.Mipmap.ic_wifi, icon(page1.findViewById(R.id.icon_1)));
        assertEquals("Flashlight", title(page1, R.id.control_design_title_9));
        assertEquals("Sound Mode", title(page2, R.id.control_design_title_1));
        assertEquals(Resources.Mipmap.ic_none, icon(page2.findViewById(R.id.icon_9)));
        // Page two's title shows its place as 2 of 2.
        assertEquals(" < 2/2 >", title(page2, R.id.activity_title));

        ListView list = pickFor(page1, R.id.frag_layout_2);
        // The action dialog offers 13 entries. The third, at index 2, is Home with the ic_home
        // mipmap.
        assertEquals(13, list.getAdapter().getCount());
        View home = list.getAdapter().getView(2, null, list);
        assertEquals("Home", ((TextView) home.findViewById(R.id.design_list_title1)).getText().toString());
        assertEquals(R.mipmap.ic_home, icon(home.findViewById(R.id.design_list_img1)));

        // Page two, tile 5 is stored under id 9 + 5 = 14.
        tap(pickFor(page2, R.id.frag_layout_5), "Lock");

        // A valid pick closes the dialog and updates the tile's title and icon.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Lock", title(page2, R.id.control_design_title_5));
        assertEquals(Resources.Mipmap.ic_lockscreen, icon(page2.findViewById(R.id.icon_5)));
        assertEquals("Lock", new UserActionDatabase(app).getActionName(14));
    }

    @Test
    public void anActionAlreadyOnThePageIsRefusedButNoneIsAlwaysAllowed() {
        ListView list = pickFor(page1, R.id.frag_layout_3);
        // Home is already on page one, so picking it for tile 3 is refused. A toast shows, the
        // dialog stays open and slot 3 keeps Recent.
        tap(list, "Home");
        assertEquals("This action is already Selected Please Choose Another Action...!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Recent", new UserActionDatabase(app).getActionName(3));

        // None is accepted in the same open dialog right after the refusal.
        tap(list, "None");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tile 4 then takes None as well, so two slots on page one hold None at once without being
        // refused.
        tap(pickFor(page1, R.id.frag_layout_4), "None");
        assertEquals("None", new UserActionDatabase(app).getActionName(3));
        assertEquals("None", new UserActionDatabase(app).getActionName(4));
        assertEquals("None", title(page1, R.id.control_design_title_4));
    }

    @Test
    public void aCancelledPickSavesNothing() {
        pickFor(page2, R.id.frag_layout_7);
        // Cancelling the dialog saves nothing, so page two, slot 7, at id 9 + 7 = 16, still holds
        // None.
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        assertEquals("None", new UserActionDatabase(app).getActionName(16));

        // The next pick, on another tile, is saved again.
        tap(pickFor(page2, R.id.frag_layout_8), "Home");
        // The cancelled dialog leaves nothing behind: Home picked for tile 8 is stored under 9 + 8
        // = 17.
        assertEquals("Home", new UserActionDatabase(app).getActionName(17));
    }
}
