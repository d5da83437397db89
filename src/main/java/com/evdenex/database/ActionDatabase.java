/*
 * Reads the fixed list of actions from the action_details table of the asset-backed database named
 * in AppConfig.
 */
package com.evdenex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdenex.config.AppConfig;
import com.evdenex.model.ActionItem;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class ActionDatabase extends SQLiteAssetHelper {
    public ActionDatabase(Context context) {
        super(context, AppConfig.databaseName, null, AppConfig.databaseVersion);
    }

    /**
     * Builds a fresh list of ActionItems ordered by Action_ID; an empty table yields an empty
     * list, not null.
     */
    public ArrayList<ActionItem> loadActions() {
        ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor c = database.rawQuery("select Action_ID, Action_Name, Action_Sequence from action_details order by Action_ID", null);
        if (c.moveToFirst()) {
            do {
                ActionItem action = new ActionItem();
                action.setId(c.getInt(c.getColumnIndex("Action_ID")));
                action.setName(c.getString(c.getColumnIndex("Action_Name")));
                action.setSequence(c.getString(c.getColumnIndex("Action_Sequence")));
                actions.add(action);
            } while (c.moveToNext());
        }
        c.close();
        // The cursor and database are closed before returning, so each call opens its own
        // connection and the items hold only the values read.
        database.close();
        return actions;
    }
}
