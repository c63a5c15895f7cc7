// Stand-in for the push SDK's CCPushHelper: a push's parameters are the extras of the intent
// that it opened.
package com.cocos;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class CCPushHelper {

    /** The intent's extras as a JSONObject, or null when it carries none. */
    public static JSONObject getParams(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        JSONObject params = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                params.put(key, JSONObject.wrap(extras.get(key)));
            }
        } catch (JSONException e) {
            return null;
        }
        return params;
    }
}
