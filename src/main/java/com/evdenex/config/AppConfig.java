/*
 * Holds static values: the file name and version that the three database helpers pass to
 * SQLiteAssetHelper, plus public mutable fields any class can read and change.
 */
package com.evdenex.config;

import android.app.Activity;

public class AppConfig {
    public static String databaseName = "assistive_touch.db";
    public static int databaseVersion = 1;

    public static int selectedIndex = 0;
    public static int clickCount=0;
    public static int tapCount=0;
    public static String statusText = "";
    public static String titleText = "";
    public static int statusCode;
    public static Activity currentActivity;
    public static int serviceMode = 1;
    public static int flashlightState = 0;
}
