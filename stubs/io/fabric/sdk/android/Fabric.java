/*
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves. Starting it does
 * nothing: no report is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
