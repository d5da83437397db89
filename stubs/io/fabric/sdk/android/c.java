/*
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves. It keeps the kits
 * that the app starts it with and sends nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.a_2;

public class c {

    static a_2[] kits = new a_2[0];

    public static void a(Context context, a_2... kits) {
        c.kits = kits;
    }
}
