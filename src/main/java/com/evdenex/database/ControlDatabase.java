/*
 * Reads and writes single values in the control_details table, one Control_Value per Control_ID,
 * in the asset-backed database named in AppConfig.
 */
package com.evdenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdenex.config.AppConfig;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class ControlDatabase extends SQLiteAssetHelper {
    public ControlDatabase(Context context) {
        super(context, AppConfig.databaseName, null, AppConfig.databaseVersion);
    }

    public void setControlValue(int controlId, String controlValue) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Control_Value", controlValue);
        // Only updates existing rows; a Control_ID with no row stays absent and nothing is
        // inserted.
        database.update("control_details", cv, "Control_ID=" + controlId, null);
        database.close();
    }

    public String getControlValue(int controlId) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor c = database.rawQuery("select * from control_details where Control_ID=" + controlId, null);
        // Stays empty when no row matches, so a caller cannot tell a missing control from one that
        // stores an empty string.
        String controlValue = "";
        if (c.moveToFirst()) {
            controlValue = c.getString(c.getColumnIndex("Control_Value"));
        }
        c.close();
        database.close();
        return controlValue;
    }
}
