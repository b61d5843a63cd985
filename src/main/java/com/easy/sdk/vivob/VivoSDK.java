/*
 * The plug-in's shared ad state: the game sets isPortrait before a splash, and the vivob ads keep
 * the playing flags and the time of the last interstitial. setExtParams hands that state on.
 */
package com.easy.sdk.vivob;

import android.util.Log;

public class VivoSDK {
    public static boolean isPortrait = true;
    public static boolean isPlayingVideo = false;
    public static boolean isPlayingInsert = false;
    public static long LastPlayingInsertAdTime = 0;

    public static void setExtParams() {
        Log.d("VivoSDK", "setExtParams: isPlayingVideo=" + isPlayingVideo + " isPlayingInsert=" + isPlayingInsert
                + " LastPlayingInsertAdTime=" + LastPlayingInsertAdTime);
    }
}
