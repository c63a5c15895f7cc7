// Stand-in for the SY channel SDK's platform (sign-in and billing are not rebuilt): each call
// answers the listener at once, as the SDK does when its own screens close. Login makes up a
// user, a token and a platform id; billing always answers unpaid (8); role data is kept.
package com.sy.framework.platform;

import com.sy.framework.SYSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SYSDKPlatform {

    private static final SYSDKPlatform sInstance = new SYSDKPlatform();

    private final Random mRandom = new Random();
    private SYSDKListener mListener = null;
    private Map<String, String> mOrder = null;
    private Map<String, String> mRoleInfo = null;
    private int mRoleLevel = 0;
    private String mRoleName = null;

    public static SYSDKPlatform getInstance() {
        return sInstance;
    }

    public void setListener(SYSDKListener listener) {
        mListener = listener;
    }

    /** Hands an answer to the listener; the SDK's own calls and a test's use it. */
    public void callBack(int code, Map<String, String> params) {
        if (mListener != null) {
            mListener.onCallBack(code, params);
        }
    }

    public void doLogin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", String.valueOf(1 + mRandom.nextInt(Integer.MAX_VALUE - 1)));
        params.put("token", UUID.randomUUID().toString());
        params.put("platformId", String.valueOf(1 + mRandom.nextInt(999)));
        callBack(3, params);
    }

    public void doAccountSwitch() {
        callBack(5, new HashMap<String, String>());
    }

    public void doExit() {
        callBack(10, new HashMap<String, String>());
    }

    public void doPay(Map<String, String> order) {
        mOrder = order;
        callBack(8, new HashMap<String, String>());
    }

    public void setRoleInfo(Map<String, String> roleInfo) {
        mRoleInfo = roleInfo;
    }

    public void onRoleLevelUpgrade(int level) {
        mRoleLevel = level;
    }

    public void onRoleNameUpdate(String name) {
        mRoleName = name;
    }

    public Map<String, String> getOrder() {
        return mOrder;
    }

    public Map<String, String> getRoleInfo() {
        return mRoleInfo;
    }

    public int getRoleLevel() {
        return mRoleLevel;
    }

    public String getRoleName() {
        return mRoleName;
    }
}
