/*
 * Static bridge between the game's native code and the SYSDK platform layer, with all state held
 * in static fields. init(Activity) must run first: it stores the activity that the UI-thread calls
 * use, installs the SDK listener and starts the SDK, while init(String, int) supplies the callback
 * ID. Requests such as login, pay, enterGame and account switching are posted to the UI thread and
 * forwarded to SYSDKPlatform. Results come back through the listener, which updates the login
 * fields and, for login and logout outcomes, reports to native code on the GL thread via
 * resultCallback.
 */
package org.cocos2dx.TerransForce;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HeitaoSdkManager {

    private static final String TAG = "SYSDK";

    /**
     * userid, platformUserId, platformId, platformIdEx and token are written by the listener's
     * login-success branch and read through the getters; until then they keep their initial
     * values.
     */
    public static String userid = "";
    public static String platformUserId = "";
    public static String platformId = "";
    public static String platformIdEx = "";
    public static String token = "";
    public static String custom = "";

    /**
     * Result codes handed to native callBack as nResult through resultCallback; the listener sends
     * the four login and logout outcomes.
     */
    private static int LOGIN_IN_SUCESS = 1;
    private static int LOGIN_IN_FAIL = 2;
    private static int LOGIN_OUT_SUCESS = 3;
    private static int LOGIN_OUT_FAIL = 4;
    private static int PAY_SUCESS = 5;
    private static int PAY_FAIL = 6;
    private static int ACCELEROMETER_NOTICE = 9;
    private static int EXIT_GAME = 100;

    /**
     * Sent back with every native callBack; it stays 0 until init(String, int) sets it.
     */
    private static int functionID = 0;// 回调函数ID
    /**
     * Set by init(Activity); the runOnUiThread calls, the handler helper, the exit dialog and the
     * accelerometer switch all dereference it, so calling them earlier throws
     * NullPointerException.
     */
    private static Activity mActivity = null;

    private static boolean isOpenAccelerometer = false;

    public static String m_serverid = "";
    public static String m_servername = "";
    public static String m_palyerName = "";
    public static int m_roleLevel = 0;
    /**
     * Set true by login success, and false by login failure or logout; startGame reads it.
     */
    private static boolean m_bIsLoginSDK = false;

    /**
     * Builds a new Handler on mActivity's main looper for each call, so init(Activity) must have
     * run.
     */
    private static void doRunnableOnMainLooper(Runnable runnable) {
        Handler mainHandler = new Handler(mActivity.getMainLooper());
        mainHandler.post(runnable);
    }

    // native回调
    private native static void updatecallBack();

    /**
     * Its only caller here is resultCallback, which always invokes it on the GL thread.
     */
    private native static void callBack(int functionID, int nResult, String desc);

    /**
     * m_roleLevel is updated at once on the calling thread, so it can change before the queued SDK
     * call has run.
     */
    public static void GameLevelChanged(final int level) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SYSDKPlatform.getInstance().onRoleLevelUpgrade(level);
            }
        });
        m_roleLevel = level;
    }

    /**
     * Unlike GameLevelChanged this caches nothing, so m_palyerName keeps the name last given to
     * enterGame.
     */
    public static void GameNameChanged(final String newName) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SYSDKPlatform.getInstance().onRoleNameUpdate(newName);
            }
        });
    }

    public static void ShowFunctionMenu(boolean showMenu) {
    }

    /**
     * 登录退出
     */
    public static void loginExit() {
        // Only queues SYSDK's exit request; in this class the process ends only in listener code 9
        // or through the confirm button of the code 10 dialog.
        System.out.println("准备退出游戏");
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SYSDKPlatform.getInstance().doExit();
            }
        });
    }

    /**
     * 账号注销
     */
    public static void loginOut() {
        // The login flag is not touched here; it changes only when the listener reports code 3, 4
        // or 5.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SYSDKPlatform.getInstance().doAccountSwitch();
            }
        });
    }

    // 打开qq
    public static void openQQ(String qq) {
        // Uses the GL view's context instead of mActivity, so it needs no init(Activity) but needs
        // that context to be an Activity; the number is appended to the URI without escaping.
        Activity activity = (Activity) Cocos2dxGLSurfaceView.getInstance()
                .getContext();
        String url = "mqqwpa://im/chat?" + "chat_type=wpa" + "&uin=" + qq;
        System.out.println("-----openQQ---- url=" + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // 打开网页
    public static void openUrl(String url) {
        Activity activity = (Activity) Cocos2dxGLSurfaceView.getInstance()
                .getContext();
        System.out.println("-----openUrl---- url=" + url);
        // The string goes to Uri.parse unchanged, so it must be a full URI; if no app handles it,
        // ActivityNotFoundException reaches the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 初始化数据
     */
    public static String init(String desc, int functionID) {
        // For desc "start" and ID 7 the result is "desc = start   fuctionid = 7".
        System.out.println("callBackFunctionId = " + functionID);
        HeitaoSdkManager.functionID = functionID;
        return "desc = " + desc + "   fuctionid = " + functionID;
    }

    /**
     * 初始化Activity数据
     */
    public static void init(Activity activity) {
        // The listener is installed before SYSDK init is called, so results that init reports find
        // it in place.
        mActivity = activity;

        System.out.println("-----初始化SDK----");
        SYSDKPlatform.getInstance().setListener(new SYSDKListener() {

            @Override
            public void onCallBack(int code, Map<String, String> params) {
                // Any code not listed leaves msg null, which prints as "msg:null".
                String msg = null;
                switch (code) {
                    case 1:
                        msg = "初始化SDK成功";
                        break;

                    case 2:
                        msg = "初始化SDK失败";
                        break;

                    case 3: {
                        msg = "登录成功";
                        m_bIsLoginSDK = true;
                        // platformUserId and token are null when a key is missing, while userid is
                        // built by concatenation, so a missing userId becomes the text "null".
                        platformUserId = params.get("userId");
                        token = params.get("token");
                        platformIdEx = params.get("platformId");
                        // The SDK's own platform value goes to platformIdEx; platformId holds the
                        // fixed "110" after login.
                        platformId = "110";
                        userid = "" + params.get("userId");
                        System.out.println("登录成功, userid: " + userid);
                        resultCallback(LOGIN_IN_SUCESS, "登录成功");
                        break;
                    }

                    case 4: {
                        msg = "登录失败";
                        // Clearing the flag makes the next startGame call request login again.
                        m_bIsLoginSDK = false;
                        resultCallback(LOGIN_IN_FAIL, "登录失败");
                        break;
                    }

                    case 5: {
                        msg = "账号注销成功回调";
                        // Only logout clears the flag; code 6 leaves it unchanged.
                        m_bIsLoginSDK = false;
                        resultCallback(LOGIN_OUT_SUCESS, "账号注销成功回调");
                        break;
                    }

                    case 6:
                        msg = "帐号切换失败回调";
                        resultCallback(LOGIN_OUT_FAIL, "帐号切换失败回调");
                        break;

                    // Payment and real-name results (7, 8, 13, 14) are only logged and never reach
                    // native code.
                    case 7:
                        msg = "支付成功";
                        break;

                    case 8:
                        msg = "支付失败";
                        break;

                    case 9:
                        // Ends the process without a prompt, while code 10 asks first.
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process
                                .myPid());
                        msg = "第三方平台退出";
                        break;

                    case 10:
                        showExitGameDialog();
                        msg = "游戏自己退出";
                        break;

                    case 13:
                        msg = "实名制查询成功";
                        break;

                    case 14:
                        msg = "实名制查询失败";
                        break;

                    default:
                        break;
                }
                System.out.println("msg:" + msg);
            }
        });

        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "部落守护者满V版");
        params.put("shortName", "blshzmv");
        params.put("direction", "0");

        SYSDK.getInstance().setDebug(false);
        SYSDK.getInstance().init(mActivity, params);
        System.out.println("----初始化SDK end----");
    }

    /**
     * 开始
     */
    public static boolean startGame() {
        // login() only queues doLogin on the UI thread, so the returned value is the flag as it is
        // now; a first call before any login success returns false.
        if (!m_bIsLoginSDK) {
            login();
        }
        return m_bIsLoginSDK;
    }

    // 日志开关
    public static void setDebugEnable(boolean enable) {
    }

    public static void setLogEnable(boolean enable) {

    }

    /**
     * 获取版本号
     */
    public static String getSDKVersion() {
        return "";
    }

    /**
     * 获取版本号
     */
    public static String getChannelSDKVersion() {
        return "";
    }

    /**
     * 获取登录账号id
     */
    public static String getuserid() {
        return userid;
    }

    /**
     * 获取返回参数
     */
    public static String getplatformUserId() {
        return platformUserId;
    }

    /**
     * 获取返回参数
     */
    public static String getplatformId() {
        return platformId;
    }

    public static String getplatformIdEx() {
        return platformIdEx;
    }

    /**
     * 获取token
     */
    public static String gettoken() {
        return token;
    }

    /**
     * 获取返回参数
     */
    public static String getcustom() {
        return custom;
    }

    /**
     * 登录账号
     */
    public static void login() {
        // m_bIsLoginSDK is not checked, so doLogin is queued even while logged in.
        System.out.println("login...");
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SYSDKPlatform.getInstance().doLogin();
            }
        });
    }

    /**
     * 支付
     */
    public static void pay(final String productId, final String productName,
                           final String productDesc, final String price, final String count,
                           final String productType, final String unitName, final String rate,
                           final String cpExtendInfo, final String roleId, final String roleName,
                           final String serverId, final String serverName, final String partyName,
                           final String level, final String vipLevel, final String balance) {
        // Values pass through unchanged, while some keys are renamed: price to productPrice,
        // unitName to coinName, rate to coinRate, serverId to zoneId.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("productId", productId); // 商品ID
                params.put("productName", productName); // 商品名称
                params.put("productDesc", productDesc); // 商品描述
                params.put("productPrice", price); // 价格
                params.put("productCount", count); // 购买数量
                params.put("productType", productType); // 商品类型
                params.put("coinName", unitName); // 货币名称
                params.put("coinRate", rate); // 货币比率
                params.put("extendInfo", cpExtendInfo); // cp扩展信息
                params.put("roleId", roleId); // 角色ID
                params.put("roleName", roleName); // 角色名称
                params.put("zoneId", serverId); // 分区ID
                params.put("zoneName", serverName); // 分区名称
                params.put("partyName", partyName); // 所属公会
                params.put("roleLevel", level); // 角色等级
                params.put("roleVipLevel", vipLevel); // vip等级
                params.put("balance", balance); // 虚拟货币余额

                System.out.println("pay: 服务器id: " + serverId + ", 服务器名称："
                        + serverName);
                SYSDKPlatform.getInstance().doPay(params);
            }
        });
    }

    /**
     * 游戏角色进入数据接口
     */
    public static void enterGame(final String serverid,
                                 final String servername, final String roleid, final String rolename,
                                 final String level, final String vipLevel, final String partyName,
                                 final String balance, final String isNewRole) {

        m_serverid = serverid;
        m_servername = servername;
        m_palyerName = rolename;
        try {
            // A level of "12" gives 12, while a non-integer such as "12a" leaves the previous
            // m_roleLevel, though the raw string is still sent to SYSDK.
            m_roleLevel = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("roleId", roleid); // 角色 ID
                params.put("roleName", rolename); // 角色名
                params.put("zoneId", serverid); // 区服 ID
                params.put("zoneName", servername); // 区服 名
                params.put("partyName", partyName); // 所属帮派
                params.put("roleLevel", level); // 角色级别
                params.put("roleVipLevel", vipLevel); // 所属vip 级别
                params.put("balance", balance); // 货币余额
                params.put("isNewRole", isNewRole); // 是否是新角色

                System.out.println("enterGame: 服务器id: " + serverid
                        + ", 服务器名称：" + servername);
                SYSDKPlatform.getInstance().setRoleInfo(params);
            }
        });

    }

    /**
     * 测试用
     */
    public static String setTestFuctionID(int functionID) {
        // Leaves functionID unchanged; for 5 it returns "fuctionid2 = 5".
        System.out.println("callBackFunctionId2 = " + functionID);
        return "fuctionid2 = " + functionID;
    }

    /**
     * 返回数值
     */
    public static void resultCallback(final int nResult, final String desc) {
        // Native callBack runs on the GL thread through queueEvent. functionID is read when the
        // event runs, not when it is queued.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

            @Override
            public void run() {
                callBack(functionID, nResult, desc);
            }
        });
    }

    public static void onUseGiftCode(String strGiftCode) {

    }

    public static void testCrash() {
        // Calls the native method straight on the calling thread, not through the GL event queue.
        testCrashInCpp();
    }

    private native static void testCrashInCpp();

    // 得到重力加速器
    public static boolean isOpenAccelerometer() {
        return isOpenAccelerometer;
    }

    public static void setOpenAccelerometer(boolean openAccelerometer) {
        // A repeated state makes no call; the cast needs init(Activity) to have received a
        // TerransForce, otherwise ClassCastException is thrown.
        if (isOpenAccelerometer != openAccelerometer) {
            isOpenAccelerometer = openAccelerometer;
            if (isOpenAccelerometer) {
                ((TerransForce) mActivity).enable();
            } else {
                ((TerransForce) mActivity).disable();
            }

        }

    }

    private static void showExitGameDialog() {
        // The negative button has no listener, so cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("确定要退出游戏嘛?");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

}
