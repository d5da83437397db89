/*
 * Feeds a list of actions into a list view, one row per ActionItem showing its id, name and
 * sequence, plus an icon picked by name. getView inflates a row layout only when the list hands it
 * no recycled view. It caches the row's child views in a ViewHolder kept in the view's tag, then
 * rebinds every field from the item at that position. The adapter reads the list it was given
 * directly, so that list decides both the row count and each row's text.
 */
package com.evdenex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenex.R;
import com.evdenex.database.ActionDatabase;
import com.evdenex.model.ActionItem;

import java.util.ArrayList;

public class ActionListAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up once the
     * list view redraws.
     */
    ArrayList<ActionItem> items;
    ActionDatabase database;

    public ActionListAdapter(Activity activity, ArrayList<ActionItem> arrayList) {
        this.items = arrayList;
        this.activity = activity;
        database = new ActionDatabase(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Each row reports id 0; the action's own id is shown as row text instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so the layout is inflated once and its
        // view lookups are stored in the tag; a recycled row skips both and reuses the cached
        // holder.
        if (view == null) {
            view = inflater.inflate(R.layout.listcontrol_design, null);
            viewHolder = new ViewHolder();
            viewHolder.actionId = view.findViewById(R.id.design_list_id1);
            viewHolder.title = view.findViewById(R.id.design_list_title1);
            viewHolder.sequence = view.findViewById(R.id.design_list_sequence1);
            viewHolder.icon = view.findViewById(R.id.design_list_img1);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Appending an empty string turns the value into text, so setText gets a CharSequence
        // rather than an int it would treat as a resource id; a null field shows as the word null.
        viewHolder.actionId.setText(items.get(i).getId() + "");
        viewHolder.title.setText(items.get(i).getName() + "");
        viewHolder.sequence.setText(items.get(i).getSequence() + "");
        // Names match whole and ignoring case. A name outside this chain clears the icon, so a
        // recycled row does not keep the icon it showed before.
        if (items.get(i).getName().toString().equalsIgnoreCase("Home")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_home);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Recent")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_recent);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Lock")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_lockscreen);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Setting")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_setting);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Bluetooth")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_bluetooth);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Location")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_location);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("None")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_none);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Wi-Fi")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_wifi);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Airplane")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_airplane);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Rotate Screen")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_rotatescreen);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Flashlight")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_flashlight);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Sound")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_sound);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Sound Mode")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_sound);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Volume Up")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_soundup);
        } else if (items.get(i).getName().toString().equalsIgnoreCase("Volume Down")) {
            viewHolder.icon.setImageResource(R.mipmap.ic_volumedown);
        } else {
            viewHolder.icon.setImageDrawable(null);
        }
        return view;
    }

    private class ViewHolder {
        TextView title;
        ImageView icon;
        TextView actionId;
        TextView sequence;
    }
}
