/*
 * Shows eighteen action slots as two swipeable pages of nine tiles, and lets the user choose which
 * action each slot holds. Activity_Layout hosts a ViewPager, and SectionsPagerAdapter gives it two
 * SectionFragment pages numbered 1 and 2. Each page reads the names stored for its slots (1–9 or
 * 10–18) and turns each name into an icon through iconNameFor and a reflective field lookup on
 * Resources.Mipmap. Tapping a tile opens a list dialog, and the chosen title passes through the
 * static AppConfig fields titleText, selectedIndex and statusCode to that dialog's dismiss
 * handler. The dismiss handler redraws the tile and calls UserActionDatabase.updateAction for the
 * slot, while isActionSelected refuses a title already used on the same page.
 */
package com.evdenex.Design;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenex.R;
import com.evdenex.adapter.ActionListAdapter;
import com.evdenex.config.AppConfig;
import com.evdenex.database.ActionDatabase;
import com.evdenex.database.UserActionDatabase;
import com.evdenex.model.ActionItem;
import com.evdenex.resource.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Sets up the toolbar and a two-page ViewPager; the tile loading and editing all happen in
 * SectionFragment, which the adapter creates for each page.
 */
public class Activity_Layout extends AppCompatActivity {

    /**
     * The pager that swaps between the two section pages; its adapter is set once in onCreate.
     */
    private ViewPager pager;
    /**
     * Created in onCreate before the pager is looked up, so it exists by the time setAdapter and
     * the page listener use it.
     */
    private SectionsPagerAdapter sectionAdapter;
    /**
     * These are static, so every SectionFragment instance shares them. isActionSelected overwrites
     * all nine on each call with the names of its own page's slots, so they hold the names of
     * whichever page was checked last.
     */
    static String action1Name, action2Name, action3Name, action4Name, action5Name, action6Name, action7Name, action8Name, action9Name;
    /**
     * Opened in onCreate with this activity as context.
     */
    ActionDatabase actionStore;
    /**
     * Opened in onCreate alongside actionStore, with the same context.
     */
    UserActionDatabase layoutStore;

    /**
     * Builds the screen in a fixed order: content view, toolbar as action bar, title, stores, then
     * adapter and pager, so each step finds what the one before it set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar and container views looked up below; without them
        // findViewById returns null and the calls that follow would throw.
        setContentView(R.layout.activity_layout);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Makes the toolbar serve as the action bar, so the setTitle call that follows shows its
        // text there.
        setSupportActionBar(myToolbar);

        // Runs after setSupportActionBar, so the text lands in the toolbar now serving as the
        // action bar.
        setTitle("Layout Setting");

        actionStore = new ActionDatabase(this);
        layoutStore = new UserActionDatabase(this);

        // Uses the support fragment manager of this activity. FragmentPagerAdapter keeps the page
        // fragments in it and calls getItem only for a position that has no fragment there yet.
        sectionAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        pager = findViewById(R.id.container);
        // From here on, the pager asks the adapter for page count and page fragments.
        pager.setAdapter(sectionAdapter);

        // Of the three callbacks, only onPageSelected does any work; scroll progress and scroll
        // state changes are ignored.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sectionAdapter.getItem(position);
                sectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Hands the pager two SectionFragment pages. It is an inner class but uses nothing from the
     * enclosing activity.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pager positions start at 0 and section numbers at 1. Position 0 gives section 1
            // (slots 1–9) and position 1 gives section 2 (slots 10–18).
            return SectionFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Raising this would create section 3, which no section check in SectionFragment
            // handles. Its tiles would keep the layout defaults, and a pick would be saved under
            // whatever AppConfig.statusCode held last.
            return 2;
        }
    }

    /**
     * Static, so the framework can re-create it without an enclosing Activity_Layout instance.
     * Everything it knows about its page comes from the section_number argument and the stores it
     * opens itself.
     */
    public static class SectionFragment extends Fragment {

        /**
         * Build pages through this factory rather than the constructor. The section number goes
         * into the arguments bundle, which the framework restores on re-creation, and every later
         * getArguments().getInt("section_number") reads it back.
         */
        public static SectionFragment newInstance(int sectionNumber) {
            SectionFragment fragment = new SectionFragment();
            Bundle bd = new Bundle();
            // Expected values are 1 or 2, as produced by getItem; each section check in this class
            // compares against exactly these two.
            bd.putInt("section_number", sectionNumber);
            fragment.setArguments(bd);
            return fragment;
        }

        /**
         * Builds one nine-tile page, fills the tiles from the stored slot names of this section,
         * and gives each tile a click listener that edits its slot. The listeners capture
         * srcActions, the tile views and this fragment, so they act on this view hierarchy only.
         */
        @Override
        public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching, as onCreateView requires; the pager attaches the
            // returned root itself.
            View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            // Formats the section number into the label through the section_format string
            // resource.
            textView.setText(getString(R.string.section_format, getArguments().getInt("section_number")));

            ActionDatabase actionStore = new ActionDatabase(getContext());
            // Loaded once per view creation and captured, final, by all nine tile dialogs below as
            // the list they offer.
            final ArrayList<ActionItem> srcActions = actionStore.loadActions();
            final UserActionDatabase layoutStore = new UserActionDatabase(getContext());
            // Called before any getActionName read in this method.
            layoutStore.loadUserActions();

            // eLayout1 to eLayout9 are the clickable tile containers. Tile n stands for slot n on
            // page 1 and for slot n + 9 on page 2.
            final LinearLayout eLayout1 = rootView.findViewById(R.id.frag_layout_1);
            final LinearLayout eLayout2 = rootView.findViewById(R.id.frag_layout_2);
            final LinearLayout eLayout3 = rootView.findViewById(R.id.frag_layout_3);
            final LinearLayout eLayout4 = rootView.findViewById(R.id.frag_layout_4);
            final LinearLayout eLayout5 = rootView.findViewById(R.id.frag_layout_5);
            final LinearLayout eLayout6 = rootView.findViewById(R.id.frag_layout_6);
            final LinearLayout eLayout7 = rootView.findViewById(R.id.frag_layout_7);
            final LinearLayout eLayout8 = rootView.findViewById(R.id.frag_layout_8);
            final LinearLayout eLayout9 = rootView.findViewById(R.id.frag_layout_9);

            // The title text of each tile, written on load and again after each saved pick.
            final TextView textCD1 = rootView.findViewById(R.id.control_design_title_1);
            final TextView textCD2 = rootView.findViewById(R.id.control_design_title_2);
            final TextView textCD3 = rootView.findViewById(R.id.control_design_title_3);
            final TextView textCD4 = rootView.findViewById(R.id.control_design_title_4);
            final TextView textCD5 = rootView.findViewById(R.id.control_design_title_5);
            final TextView textCD6 = rootView.findViewById(R.id.control_design_title_6);
            final TextView textCD7 = rootView.findViewById(R.id.control_design_title_7);
            final TextView textCD8 = rootView.findViewById(R.id.control_design_title_8);
            final TextView textCD9 = rootView.findViewById(R.id.control_design_title_9);

            // The icon of each tile, resolved by reflection from the action title.
            final ImageView image1 = rootView.findViewById(R.id.icon_1);
            final ImageView image2 = rootView.findViewById(R.id.icon_2);
            final ImageView image3 = rootView.findViewById(R.id.icon_3);
            final ImageView image4 = rootView.findViewById(R.id.icon_4);
            final ImageView image5 = rootView.findViewById(R.id.icon_5);
            final ImageView image6 = rootView.findViewById(R.id.icon_6);
            final ImageView image7 = rootView.findViewById(R.id.icon_7);
            final ImageView image8 = rootView.findViewById(R.id.icon_8);
            final ImageView image9 = rootView.findViewById(R.id.icon_9);

            // Shows the page position, set per section below.
            TextView activityTitle = rootView.findViewById(R.id.activity_title);

            // Page 1 reads slots 1–9 into tiles 1–9. Each slot has its own try block, so a slot
            // whose icon cannot be found leaves only that tile unchanged and the rest still load.
            if (getArguments().getInt("section_number") == 1) {
                activityTitle.setText(" < 1/2 >");

                try {
                    // getActionName(1) feeds iconNameFor, and Class.getField finds a public field
                    // of the returned name on Resources.Mipmap. A title iconNameFor does not list
                    // yields a name no field has, so NoSuchFieldException is caught below. A null
                    // name throws from iconNameFor, outside these catches.
                    Field resCD1 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(1)));
                    // getInt(null) reads the field as a static int, and that int is used as a
                    // drawable resource id.
                    int id = resCD1.getInt(null);
                    // getResources goes through the host activity, which is attached while
                    // onCreateView runs.
                    Drawable drawable = getResources().getDrawable(id);

                    image1.setImageDrawable(drawable);
                    // The title is written only after the icon has resolved, so on a caught
                    // failure both icon and title keep the layout's defaults.
                    textCD1.setText(layoutStore.getActionName(1));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 2 into tile 2, using the same lookup as slot 1.
                    Field resCD2 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(2)));
                    int id = resCD2.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image2.setImageDrawable(drawable);
                    textCD2.setText(layoutStore.getActionName(2));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 3 into tile 3; a failure here does not affect tiles 4 to 9.
                    Field resCD3 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(3)));
                    int id = resCD3.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image3.setImageDrawable(drawable);
                    textCD3.setText(layoutStore.getActionName(3));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 4 into tile 4.
                    Field resCD4 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(4)));
                    int id = resCD4.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image4.setImageDrawable(drawable);
                    textCD4.setText(layoutStore.getActionName(4));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 5 into tile 5, the middle tile of the nine.
                    Field resCD5 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(5)));
                    int id = resCD5.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image5.setImageDrawable(drawable);
                    textCD5.setText(layoutStore.getActionName(5));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 6 into tile 6.
                    Field resCD6 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(6)));
                    int id = resCD6.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image6.setImageDrawable(drawable);
                    textCD6.setText(layoutStore.getActionName(6));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 7 into tile 7.
                    Field resCD7 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(7)));
                    int id = resCD7.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image7.setImageDrawable(drawable);
                    textCD7.setText(layoutStore.getActionName(7));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 8 into tile 8.
                    Field resCD8 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(8)));
                    int id = resCD8.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image8.setImageDrawable(drawable);
                    textCD8.setText(layoutStore.getActionName(8));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 9 into tile 9, the last slot of page 1.
                    Field resCD9 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(9)));
                    int id = resCD9.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);

                    image9.setImageDrawable(drawable);
                    textCD9.setText(layoutStore.getActionName(9));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Page 2 reuses the same nine views for slots 10–18, so slot = tile + 9: tile 1 shows
            // slot 10 and tile 9 shows slot 18. The lookup and failure handling are the same as on
            // page 1.
            if (getArguments().getInt("section_number") == 2) {
                activityTitle.setText(" < 2/2 >");
                try {
                    // Slot 10 into tile 1.
                    Field resCD1 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(10)));
                    int id = resCD1.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image1.setImageDrawable(drawable);
                    textCD1.setText(layoutStore.getActionName(10));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 11 into tile 2.
                    Field resCD2 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(11)));
                    int id = resCD2.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image2.setImageDrawable(drawable);
                    textCD2.setText(layoutStore.getActionName(11));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 12 into tile 3.
                    Field resCD3 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(12)));
                    int id = resCD3.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image3.setImageDrawable(drawable);
                    textCD3.setText(layoutStore.getActionName(12));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 13 into tile 4.
                    Field resCD4 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(13)));
                    int id = resCD4.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image4.setImageDrawable(drawable);
                    textCD4.setText(layoutStore.getActionName(13));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 14 into tile 5.
                    Field resCD5 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(14)));
                    int id = resCD5.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image5.setImageDrawable(drawable);
                    textCD5.setText(layoutStore.getActionName(14));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 15 into tile 6.
                    Field resCD6 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(15)));
                    int id = resCD6.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image6.setImageDrawable(drawable);
                    textCD6.setText(layoutStore.getActionName(15));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 16 into tile 7.
                    Field resCD7 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(16)));
                    int id = resCD7.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image7.setImageDrawable(drawable);
                    textCD7.setText(layoutStore.getActionName(16));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 17 into tile 8.
                    Field resCD8 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(17)));
                    int id = resCD8.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image8.setImageDrawable(drawable);
                    textCD8.setText(layoutStore.getActionName(17));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                try {
                    // Slot 18 into tile 9, the last slot overall.
                    Field resCD9 = Resources.Mipmap.class.getField(iconNameFor(layoutStore.getActionName(18)));
                    int id = resCD9.getInt(null);
                    Drawable drawable = getResources().getDrawable(id);
                    image9.setImageDrawable(drawable);
                    textCD9.setText(layoutStore.getActionName(18));

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Editor for tile 1, which the other eight tiles copy with only their views and slot
            // numbers changed. A tap opens a dialog listing srcActions, and the item handler puts
            // the pick in AppConfig.titleText. The dismiss handler then saves it to slot 1 on page
            // 1 or slot 10 on page 2.
            eLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    // The dialog is built first and then gets its title, content view and
                    // listeners set on it directly.
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");

                    // Each tap builds a new ListView and a new ActionListAdapter over the shared
                    // srcActions list, so no list state carries over between dialogs.
                    final ListView listOfAction = new ListView(getActivity());
                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));

                    // Setting the view on the created dialog before show puts this ListView in as
                    // its content.
                    alertEdit.setView(listOfAction);
                    // Keeps focusable children in a row from taking the tap, so the touch reaches
                    // the item click listener.
                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();
                    // Attached after show, but both calls run on the UI thread within this one
                    // click, so no row tap can arrive before the listener is set.
                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                            // The title is taken from the tapped row's design_list_title1 text, as
                            // ActionListAdapter drew it, not from srcActions by position.
                            TextView textView = view.findViewById(R.id.design_list_title1);

                            String titleText = textView.getText().toString();
                            // Stored in the static field so the dismiss handler, which has no
                            // access to the row, can read it.
                            AppConfig.titleText = titleText;

                            // None skips the duplicate check, so any number of tiles may hold
                            // None. It dismisses at once, and the dismiss handler saves None like
                            // any other pick.
                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // isActionSelected compares the title with all nine slots of this
                                // page, including this tile's own, so picking the action the tile
                                // already shows is refused too. A refused pick leaves the dialog
                                // open for another choice. Example: if page 1 slot 3 holds Home,
                                // choosing Home on tile 1 returns 1 and shows the toast.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    // A plain dismiss leaves selectedIndex at 0, so the dismiss
                                    // handler saves the pick.
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    // A cancelled dialog is flagged so the dismiss handler skips saving
                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Back press or an outside tap cancels the dialog, and Android
                            // delivers the cancel before the dismiss, so this flag is already set
                            // when onDismiss reads it.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    // Runs on every close of this dialog, whether from dismiss() in the item
                    // handler or after a cancel.
                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Consumes the cancel flag. Resetting it to 0 is what lets the next
                            // dialog's dismiss save; left at 1, the next real pick would be
                            // dropped.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                // Maps tile 1 to its slot number: 1 on page 1, 10 on page 2.
                                if (getArguments().getInt("section_number") == 1) {
                                    AppConfig.statusCode = 1;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    AppConfig.statusCode = 10;
                                }

                                // titleText holds the last row tapped in this dialog. The text is
                                // written before the icon lookup, so it updates even when no icon
                                // field matches.
                                textCD1.setText(AppConfig.titleText.toString());
                                try {
                                    // Same reflective lookup as on load, now for the newly picked
                                    // title.
                                    Field resCD1 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD1.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image1.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                // A new UserActionDatabase stores titleText under slot statusCode.
                                // The save comes after the icon try block, so it happens whether
                                // or not the icon resolved. Example: picking Wi-fi on page 2 tile
                                // 1 calls updateAction(10, "Wi-fi").
                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }

                    });
                }
            });

            // Editor for tile 2, the same flow as tile 1's; a kept pick is saved to slot 2 on page
            // 1 or slot 11 on page 2.
            eLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                            // Read from the tapped row, as for tile 1, and handed on through
                            // AppConfig.titleText.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {
                                // Refused if any slot of this page already holds the title,
                                // including tile 2's own.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Marks a cancel so the dismiss below keeps the tile and slot as they
                            // were.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Clears the cancel mark so the next dialog, on any tile, can save
                            // again.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 2 → slot 2.
                                    AppConfig.statusCode = 2;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 2 → slot 11, i.e. 2 + 9.
                                    AppConfig.statusCode = 11;
                                }

                                // Title first, icon second, so the text changes even if the icon
                                // lookup fails.
                                textCD2.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD2 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD2.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image2.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Saves the pick, e.g. Airplane on page 1 tile 2 gives
                                // updateAction(2, "Airplane").
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });

            // Editor for tile 3; a kept pick is saved to slot 3 on page 1 or slot 12 on page 2.
            eLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // Row text becomes the pending title for the dismiss handler.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // A duplicate on this page keeps the dialog open and shows the
                                // toast.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 3's dialog; it is cleared again by the dismiss
                            // that follows.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // A cancelled dialog only resets the flag and returns without touching
                            // slot 3 or 12.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 3 → slot 3.
                                    AppConfig.statusCode = 3;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 3 → slot 12.
                                    AppConfig.statusCode = 12;
                                }
                                // Shows the picked title on tile 3 before the icon is resolved.
                                textCD3.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD3 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD3.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image3.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Writes the pick to slot 3 or 12, chosen just above by section
                                // number.
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });

            // Editor for tile 4; a kept pick is saved to slot 4 on page 1 or slot 13 on page 2.
            eLayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // The row's displayed title is what gets checked and saved.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // Example: if page 2 slot 15 holds Data, choosing Data here on
                                // page 2 is refused, while choosing Data on page 1 is checked only
                                // against slots 1–9.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 4's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });
                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: resets the flag and saves nothing.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 4 → slot 4.
                                    AppConfig.statusCode = 4;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 4 → slot 13.
                                    AppConfig.statusCode = 13;
                                }
                                // Updates tile 4's text from titleText.
                                textCD4.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD4 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD4.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image4.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Example: Lock on page 2 tile 4 gives updateAction(13, "Lock").
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });

            // Editor for tile 5; a kept pick is saved to slot 5 on page 1 or slot 14 on page 2.
            eLayout5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // Pending title for tile 5, kept in the shared static field until this
                            // dialog's dismiss runs.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // Only 1 blocks the pick; 0 closes the dialog so the dismiss
                                // handler saves it.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 5's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: the flag goes back to 0 and tile 5 keeps its current
                            // action.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 5 → slot 5.
                                    AppConfig.statusCode = 5;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 5 → slot 14.
                                    AppConfig.statusCode = 14;
                                }
                                // Updates tile 5's text before its icon.
                                textCD5.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD5 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD5.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image5.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Saves the pick under slot 5 or 14.
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });

            // Editor for tile 6; a kept pick is saved to slot 6 on page 1 or slot 15 on page 2.
            eLayout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // The tapped row's title, read from its design_list_title1 view.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {
                                // Duplicate check over the nine slots of the current section.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 6's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: no text, icon or store change for tile 6.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 6 → slot 6.
                                    AppConfig.statusCode = 6;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 6 → slot 15.
                                    AppConfig.statusCode = 15;
                                }
                                // Updates tile 6's text before its icon.
                                textCD6.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD6 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD6.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image6.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Example: Bluetooth on page 1 tile 6 gives updateAction(6,
                                // "Bluetooth").
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });

                }
            });
            // Editor for tile 7; a kept pick is saved to slot 7 on page 1 or slot 16 on page 2.
            eLayout7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // Pending title for tile 7.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // Refused titles leave the dialog open; choosing None or an unused
                                // title closes it.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 7's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: only the flag is reset.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {
                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 7 → slot 7.
                                    AppConfig.statusCode = 7;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 7 → slot 16.
                                    AppConfig.statusCode = 16;
                                }
                                // Updates tile 7's text before its icon.
                                textCD7.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD7 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD7.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image7.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Saves the pick under slot 7 or 16.
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });
            // Editor for tile 8; a kept pick is saved to slot 8 on page 1 or slot 17 on page 2.
            eLayout8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // Pending title for tile 8.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {
                                // Duplicate check for tile 8 against its page's nine slots.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 8's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: resets the flag so the next pick can be saved.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 8 → slot 8.
                                    AppConfig.statusCode = 8;

                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 8 → slot 17.
                                    AppConfig.statusCode = 17;
                                }
                                // Updates tile 8's text before its icon.
                                textCD8.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD8 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD8.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image8.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Example: Recent on page 2 tile 8 gives updateAction(17,
                                // "Recent").
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });
                }
            });
            // Editor for tile 9; a kept pick is saved to slot 9 on page 1 or slot 18 on page 2.
            eLayout9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater userCreated = LayoutInflater.from(getContext());
                    final android.view.View dialogview = userCreated.inflate(R.layout.listcontrol_design, null);
                    final android.support.v7.app.AlertDialog.Builder editControl = new android.support.v7.app.AlertDialog.Builder(getContext());

                    editControl.setView(dialogview);
                    final android.support.v7.app.AlertDialog alertEdit = editControl.create();
                    alertEdit.setTitle("Select Action");
                    final ListView listOfAction = new ListView(getActivity());

                    listOfAction.setAdapter(new ActionListAdapter(getActivity(), srcActions));
                    alertEdit.setView(listOfAction);

                    listOfAction.setItemsCanFocus(false);
                    alertEdit.show();

                    listOfAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            // Pending title for tile 9.
                            TextView textView = view.findViewById(R.id.design_list_title1);
                            String titleText = textView.getText().toString();
                            AppConfig.titleText = titleText;

                            if (AppConfig.titleText.equalsIgnoreCase("None")) {
                                alertEdit.dismiss();
                            } else {

                                // Duplicate check for the last tile, over the same nine slots as
                                // the others.
                                if (isActionSelected() == 1) {
                                    Toast.makeText(getContext(), "This action is already Selected Please Choose Another Action...!", Toast.LENGTH_SHORT).show();

                                } else if (isActionSelected() == 0) {
                                    alertEdit.dismiss();
                                }
                            }
                        }
                    });

                    alertEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel flag for tile 9's dialog.
                            AppConfig.selectedIndex = 1;
                        }
                    });

                    alertEdit.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Cancel path: resets the flag and leaves slot 9 or 18 as stored.
                            if (AppConfig.selectedIndex == 1) {
                                AppConfig.selectedIndex = 0;
                            } else {

                                if (getArguments().getInt("section_number") == 1) {
                                    // Page 1 tile 9 → slot 9.
                                    AppConfig.statusCode = 9;
                                } else if (getArguments().getInt("section_number") == 2) {
                                    // Page 2 tile 9 → slot 18, the highest slot number used.
                                    AppConfig.statusCode = 18;
                                }
                                // Updates tile 9's text before its icon.
                                textCD9.setText(AppConfig.titleText.toString());

                                try {
                                    Field resCD9 = Resources.Mipmap.class.getField(iconNameFor(AppConfig.titleText));
                                    int id = resCD9.getInt(null);
                                    Drawable drawable = getResources().getDrawable(id);
                                    image9.setImageDrawable(drawable);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                final UserActionDatabase storeUsrAction = new UserActionDatabase(getContext());
                                // Saves the pick under slot 9 or 18.
                                storeUsrAction.updateAction(AppConfig.statusCode, AppConfig.titleText);

                            }
                        }
                    });

                }
            });
            // Returned with all nine listeners attached and the tiles filled as far as their icons
            // resolved.
            return rootView;
        }

        // Maps an action title to the name of its icon resource field
        public String iconNameFor(String title) {

            // Stays empty for a title not listed below, and no Java field has an empty name, so
            // the caller's getField throws NoSuchFieldException into its catch.
            String iconName = "";

            // Matching ignores case, so Wi-fi and WI-FI give the same name. title must not be
            // null, because equalsIgnoreCase is called on it.
            if (title.equalsIgnoreCase("Flashlight")) {
                iconName = "ic_flashlight";

            } else if (title.equalsIgnoreCase("Data")) {
                iconName = "ic_data";

            } else if (title.equalsIgnoreCase("Home")) {
                iconName = "ic_home";

            } else if (title.equalsIgnoreCase("Recent")) {
                iconName = "ic_recent";

            } else if (title.equalsIgnoreCase("Lock")) {
                iconName = "ic_lockscreen";

            } else if (title.equalsIgnoreCase("Setting")) {
                iconName = "ic_setting";

            } else if (title.equalsIgnoreCase("Bluetooth")) {
                iconName = "ic_bluetooth";

            } else if (title.equalsIgnoreCase("Location")) {
                iconName = "ic_location";

            } else if (title.equalsIgnoreCase("None")) {
                // None has its own icon, so a tile set to None still shows an image.
                iconName = "ic_none";

            } else if (title.equalsIgnoreCase("Favor")) {
                iconName = "ic_favuorite";

            } else if (title.equalsIgnoreCase("Wi-fi")) {
                iconName = "ic_wifi";

            } else if (title.equalsIgnoreCase("Airplane")) {
                iconName = "ic_airplane";

            } else if (title.equalsIgnoreCase("Rotate Screen")) {
                // Multi-word titles must match in full, space included: Rotate Screen matches,
                // RotateScreen does not.
                iconName = "ic_rotatescreen";

            } else if (title.equalsIgnoreCase("Sound Mode")) {
                iconName = "ic_sound";

            } else if (title.equalsIgnoreCase("Volume Up")) {
                iconName = "ic_soundup";

            } else if (title.equalsIgnoreCase("Volume Down")) {
                iconName = "ic_volumedown";
            }

            // Example: Sound Mode gives ic_sound and Volume Down gives ic_volumedown. Titles are
            // unique in the chain, so at most one branch matches.
            return iconName;
        }

        // Returns 1 if the chosen action is already assigned on this page, else 0
        public int isActionSelected() {

            // A new UserActionDatabase on each call, read for the nine slot names of this page.
            final UserActionDatabase usrAction = new UserActionDatabase(getContext());
            // The section number decides which nine slots are compared: 1–9 or 10–18.
            int selectPage = getArguments().getInt("section_number");

            // Page 1 compares against slots 1–9.
            if (selectPage == 1) {
                // Writes the shared static fields, so the other page's fragment sees these values
                // until it runs this method itself.
                action1Name = usrAction.getActionName(1);
                action2Name = usrAction.getActionName(2);
                action3Name = usrAction.getActionName(3);
                action4Name = usrAction.getActionName(4);
                action5Name = usrAction.getActionName(5);
                action6Name = usrAction.getActionName(6);
                action7Name = usrAction.getActionName(7);
                action8Name = usrAction.getActionName(8);
                action9Name = usrAction.getActionName(9);

                // A case-insensitive OR over the nine names that stops at the first match and
                // returns 1. A null name reached before a match throws NullPointerException.
                // Example: if slot 4 holds Home and titleText is home, slots 1–3 fail, slot 4
                // matches and the result is 1.
                if (action1Name.equalsIgnoreCase(AppConfig.titleText) || action2Name.equalsIgnoreCase(AppConfig.titleText) || action3Name.equalsIgnoreCase(AppConfig.titleText) || action4Name.equalsIgnoreCase(AppConfig.titleText) || action5Name.equalsIgnoreCase(AppConfig.titleText) || action6Name.equalsIgnoreCase(AppConfig.titleText) || action7Name.equalsIgnoreCase(AppConfig.titleText) || action8Name.equalsIgnoreCase(AppConfig.titleText) || action9Name.equalsIgnoreCase(AppConfig.titleText)) {
                    return 1;
                }
            }
            // Re-reads the section number rather than reusing selectPage. Sections 1 and 2 exclude
            // each other, so at most one of the two blocks runs.
            if (getArguments().getInt("section_number") == 2) {
                // Page 2 loads slots 10–18 into the same nine statics, replacing any page 1
                // values.
                action1Name = usrAction.getActionName(10);
                action2Name = usrAction.getActionName(11);
                action3Name = usrAction.getActionName(12);
                action4Name = usrAction.getActionName(13);
                action5Name = usrAction.getActionName(14);
                action6Name = usrAction.getActionName(15);
                action7Name = usrAction.getActionName(16);
                action8Name = usrAction.getActionName(17);
                action9Name = usrAction.getActionName(18);

                // The same case-insensitive OR, over slots 10–18.
                if (action1Name.equalsIgnoreCase(AppConfig.titleText) || action2Name.equalsIgnoreCase(AppConfig.titleText) || action3Name.equalsIgnoreCase(AppConfig.titleText) || action4Name.equalsIgnoreCase(AppConfig.titleText) || action5Name.equalsIgnoreCase(AppConfig.titleText) || action6Name.equalsIgnoreCase(AppConfig.titleText) || action7Name.equalsIgnoreCase(AppConfig.titleText) || action8Name.equalsIgnoreCase(AppConfig.titleText) || action9Name.equalsIgnoreCase(AppConfig.titleText)) {
                    return 1;
                }
            }
            // Reached when no slot on this page matches, and for any section number other than 1
            // or 2. Callers refuse a pick only on 1, so 0 lets the dialog close and the pick be
            // saved.
            return 0;
        }
    }
}
