/*
 * Reports whether the device currently has a usable network connection through one shared
 * instance, created on the first getInstance call. Each getInstance call replaces the static
 * context that isOnline later reads, so getInstance must be called before isOnline.
 */
package com.selvevik.wrestling_fighting_videos.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class InternetStatus {

    private boolean connected = false;
    private static Context context;
    private ConnectivityManager connectivityManager;
    private static InternetStatus instance;

    public static InternetStatus getInstance(Context context) {
        InternetStatus.context = context;
        if(instance == null)
            instance = new InternetStatus();
        return instance;
    }

    // Check Internet Connection
    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // An active network counts as online only if it is both available and connected; a
            // null result means there is no active network, so the check reports false.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected())
                connected = true;
            else
                connected = false;
            return connected;
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
            // On any exception, the result of the previous check is returned, which is false if no
            // check has succeeded yet.
            return connected;
        }
    }
}
