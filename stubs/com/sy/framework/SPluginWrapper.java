// Stand-in for the SY channel SDK's SPluginWrapper, to which the activity hands its lifecycle:
// it only records the name of each hook that reached it.
package com.sy.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class SPluginWrapper {

    private static final List<String> sCalls = new ArrayList<String>();

    public static List<String> getCalls() {
        return sCalls;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        sCalls.add("onConfigurationChanged");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        sCalls.add("onActivityResult");
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        sCalls.add("onWindowFocusChanged");
    }

    public static void onDestroy() {
        sCalls.add("onDestroy");
    }

    public static void onResume() {
        sCalls.add("onResume");
    }

    public static void onRestart() {
        sCalls.add("onRestart");
    }

    public static void onStart() {
        sCalls.add("onStart");
    }

    public static void onStop() {
        sCalls.add("onStop");
    }

    public static void onPause() {
        sCalls.add("onPause");
    }

    public static void onNewIntent(Intent intent) {
        sCalls.add("onNewIntent");
    }

    public static void onSaveInstanceState(Bundle outState) {
        sCalls.add("onSaveInstanceState");
    }

    public static void onBackPressed() {
        sCalls.add("onBackPressed");
    }
}
