// Stand-in for the SY channel SDK's listener type: every answer of the SDK comes as a code with
// its parameters.
package com.sy.framework;

import java.util.Map;

public interface SYSDKListener {

    void onCallBack(int code, Map<String, String> params);
}
