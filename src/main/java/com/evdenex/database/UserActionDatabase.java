/*
 * Stores the user's chosen actions in the user_action_details table. loadUserActions reads all
 * rows in Action_ID order, getActionName looks up one name, and updateAction rewrites a row's
 * name. Each method opens and closes its own database connection.
 */
package com.evdenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdenex.config.AppConfig;
import com.evdenex.model.UserActionItem;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class UserActionDatabase extends SQLiteAssetHelper {
    public UserActionDatabase(Context context) {
        super(context, AppConfig.databaseName, null, AppConfig.databaseVersion);
    }

    /**
     * Uses the same row mapping as the fixed action list, read from the user table; an empty table
     * gives an empty list.
     */
    public ArrayList<UserActionItem> loadUserActions() {
        ArrayList<UserActionItem> actions = new ArrayList<UserActionItem>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor c = database.rawQuery("select Action_ID, Action_Name, Action_Sequence from user_action_details order by Action_ID", null);
        if (c.moveToFirst()) {
            do {
                UserActionItem action = new UserActionItem();
                action.setId(c.getInt(c.getColumnIndex("Action_ID")));
                action.setName(c.getString(c.getColumnIndex("Action_Name")));
                action.setSequence(c.getString(c.getColumnIndex("Action_Sequence")));
                actions.add(action);
            } while (c.moveToNext());
        }
        c.close();
        database.close();
        return actions;
    }

    public String getActionName(int actionId) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor c = database.rawQuery("select * from user_action_details where Action_ID=" + actionId, null);
        // Returned unchanged when no row has this id, so a missing action reads as an empty name.
        String actionName = "";
        if (c.moveToFirst()) {
            actionName = c.getString(c.getColumnIndex("Action_Name"));
        }
        c.close();
        database.close();
        return actionName;
    }

    public void updateAction(int actionId, String actionName) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Action_Name", actionName);
        // Action_Sequence is set to the same number as the row's id, so the row with id 3 gets
        // sequence 3.
        cv.put("Action_Sequence", actionId);
        // Only an existing row changes; an id with no row leaves the table as it was.
        database.update("user_action_details", cv, "Action_ID=" + actionId, null);
        database.close();
    }
}
