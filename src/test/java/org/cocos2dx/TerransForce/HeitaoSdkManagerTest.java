/*
 * Drives HeitaoSdkManager and TerransForce's static helpers against the channel SDK stubs, with
 * ShadowHeitaoSdkManager recording each native callBack as an "id,result,desc" string. Each test
 * launches TerransForce, sets function id 42 through init and empties the record. It then calls
 * the manager, or plays an SDK answer into it through SYSDKPlatform.callBack, and checks the
 * recorded string, the SDK stub's kept data, printed output or the activity's state. The id set by
 * init prefixes the recorded calls, so expected strings begin with 42 unless a test calls init
 * again.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.sy.framework.platform.SYSDKPlatform;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@DoNotInstrument
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeitaoSdkManager.class)
public class HeitaoSdkManagerTest {

    private TerransForce activity;
    /**
     * The platform is a singleton, so answers played through this object reach whatever listener
     * the launch registered.
     */
    private final SYSDKPlatform sdk = SYSDKPlatform.getInstance();

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(TerransForce.class).setup().get();
        HeitaoSdkManager.init("game", 42);
        // The record is static and outlives a test, so it is emptied here and each test sees only
        // its own calls.
        ShadowHeitaoSdkManager.callBacks.clear();
    }

    /**
     * Newest recorded call; with nothing recorded this fails with an index error.
     */
    private static String lastCallBack() {
        return ShadowHeitaoSdkManager.callBacks.get(ShadowHeitaoSdkManager.callBacks.size() - 1);
    }

    @Test
    public void loginTakesTheSdkAccountAndFailureSendsTwo() {
        // Code 4 with no parameters is played as a failed login; the manager reports it as result
        // 2.
        sdk.callBack(4, new HashMap<String, String>());
        assertEquals("42,2,登录失败", lastCallBack());

        // The SDK stub's login answers code 3 with a random user id, token and platform id, so
        // only their presence and that the platform user id equals the user id can be checked;
        // getplatformId is expected to be "110" whatever id was drawn.
        HeitaoSdkManager.startGame();
        assertEquals("42,1,登录成功", lastCallBack());
        assertFalse(HeitaoSdkManager.getuserid().isEmpty());
        assertEquals(HeitaoSdkManager.getuserid(), HeitaoSdkManager.getplatformUserId());
        assertFalse(HeitaoSdkManager.gettoken().isEmpty());
        assertFalse(HeitaoSdkManager.getplatformIdEx().isEmpty());
        assertEquals("110", HeitaoSdkManager.getplatformId());

        // Logged in: a second start asks the SDK for nothing.
        assertTrue(HeitaoSdkManager.startGame());
        assertEquals(2, ShadowHeitaoSdkManager.callBacks.size());
    }

    @Test
    public void accountSwitchLogsOutAndFailureSendsFour() {
        HeitaoSdkManager.startGame();
        // Logging out is reported as result 3; the next start logs in again and the stub draws a
        // new random user id.
        HeitaoSdkManager.loginOut();
        assertEquals("42,3,账号注销成功回调", lastCallBack());
        String user = HeitaoSdkManager.getuserid();
        HeitaoSdkManager.startGame();
        assertNotEquals(user, HeitaoSdkManager.getuserid());

        // Code 6 played as a failed account switch is reported as result 4.
        sdk.callBack(6, new HashMap<String, String>());
        assertEquals("42,4,帐号切换失败回调", lastCallBack());
    }

    @Test
    public void payHandsTheOrderUnderSdkKeysAndLogsUnpaid() {
        // Standard output is captured because the unpaid answer is only printed; the finally block
        // puts it back even if pay throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            HeitaoSdkManager.pay("p1", "gems", "60 gems", "6", "1", "2", "gem", "10", "ext", "r1", "hero",
                    "s1", "zone one", "guild", "12", "3", "100");
        } finally {
            System.setOut(out);
        }
        // The stub keeps the order map it was handed and answers code 8. The 17 arguments become
        // 17 entries: the fourth argument "6" is productPrice, the seventh "gem" coinName, the
        // ninth "ext" extendInfo and the fifteenth "12" roleLevel.
        Map<String, String> order = sdk.getOrder();
        assertEquals(17, order.size());
        assertEquals("6", order.get("productPrice"));
        assertEquals("gem", order.get("coinName"));
        assertEquals("10", order.get("coinRate"));
        assertEquals("s1", order.get("zoneId"));
        assertEquals("ext", order.get("extendInfo"));
        assertEquals("12", order.get("roleLevel"));
        assertTrue(log.toString().contains("msg:支付失败"));
        // The unpaid answer reaches no native callBack, only the printed line.
        assertTrue(ShadowHeitaoSdkManager.callBacks.isEmpty());
    }

    @Test
    public void roleDataReachesTheSdkAndKeepsLevelOnNonNumber() {
        // The nine arguments reach the SDK as role info, and the level text "12" is also parsed
        // into m_roleLevel.
        HeitaoSdkManager.enterGame("s1", "zone one", "r1", "hero", "12", "3", "guild", "100", "1");
        assertEquals("hero", sdk.getRoleInfo().get("roleName"));
        assertEquals("s1", sdk.getRoleInfo().get("zoneId"));
        assertEquals("1", sdk.getRoleInfo().get("isNewRole"));
        assertEquals(12, HeitaoSdkManager.m_roleLevel);

        // A level that is not a number still goes to the SDK as text, but m_roleLevel keeps the 12
        // from the previous call.
        HeitaoSdkManager.enterGame("s1", "zone one", "r1", "hero", "abc", "3", "guild", "100", "0");
        assertEquals("abc", sdk.getRoleInfo().get("roleLevel"));
        assertEquals(12, HeitaoSdkManager.m_roleLevel);

        // Level and name changes reach the SDK stub's own fields, and the level change also
        // updates m_roleLevel.
        HeitaoSdkManager.GameLevelChanged(30);
        HeitaoSdkManager.GameNameChanged("knight");
        assertEquals(30, sdk.getRoleLevel());
        assertEquals(30, HeitaoSdkManager.m_roleLevel);
        assertEquals("knight", sdk.getRoleName());
    }

    @Test
    public void backKeyOpensTheExitDialogAndCancelDismissesIt() {
        // onKeyDown returns true for back, so the key counts as handled, and the exit dialog with
        // the expected message is showing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出游戏嘛?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button's dismissal is posted to the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openQqAndOpenUrlStartViewIntents() {
        // openQQ puts the number after uin= in a chat URI; both calls start an ACTION_VIEW
        // activity, read back in order from the activity's started list.
        HeitaoSdkManager.openQQ("123456");
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456", qq.getDataString());

        HeitaoSdkManager.openUrl("https://example.org/news");
        assertEquals("https://example.org/news", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void accelerometerSendsChangedWholeReadings() {
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        HeitaoSdkManager.setOpenAccelerometer(true);
        assertTrue(shadow.hasListener(activity));

        // Readings are cut to whole numbers toward zero: 1.5 gives 1 and -2.7 gives -2, sent with
        // code 1308 as "x:1y:-2"; z is not sent.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {1.5f, -2.7f, 9.8f}).build());
        assertEquals("42,1308,x:1y:-2", lastCallBack());
        // Same whole numbers: nothing new; a code under 200 is only printed.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {1.9f, -2.1f, 9.8f}).build());
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {-12f, 0f, 0f}).build());
        assertEquals(1, ShadowHeitaoSdkManager.callBacks.size());

        HeitaoSdkManager.setOpenAccelerometer(false);
        assertFalse(shadow.hasListener(activity));
        // Switching off removes the activity as listener, and a reading handed straight to it
        // afterwards sends nothing either.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {5f, 5f, 0f}).build());
        assertEquals(1, ShadowHeitaoSdkManager.callBacks.size());
    }

    @Test
    public void screenControlSetsFlagAndOrientation() {
        // Keep-screen-on is set on the decor view. For orientation, 0.9 gives landscape while 1
        // and 2 both give portrait; auto-rotate picks full sensor when on and no sensor when off.
        TerransForce.disableDeviceSleep(true);
        assertTrue(activity.getWindow().getDecorView().getKeepScreenOn());
        TerransForce.setScreenOrientation(0.9f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        TerransForce.setScreenOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        TerransForce.setScreenOrientation(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        TerransForce.enableScreenAutoRotate(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        TerransForce.enableScreenAutoRotate(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void nativeBridgeBasicsEchoAndCarryTheId() {
        // init echoes its arguments and makes 7 the id of later calls; the id given to
        // setTestFuctionID is not the one resultCallback reports under, which stays 7.
        assertEquals("desc = d   fuctionid = 7", HeitaoSdkManager.init("d", 7));
        assertEquals("fuctionid2 = 9", HeitaoSdkManager.setTestFuctionID(9));
        HeitaoSdkManager.resultCallback(5, "x");
        assertEquals("7,5,x", lastCallBack());
        // The crash counter is static and never reset, so the test compares with its value just
        // before; the shadow counts the native call instead of crashing.
        int crashes = ShadowHeitaoSdkManager.crashes;
        HeitaoSdkManager.testCrash();
        assertEquals(crashes + 1, ShadowHeitaoSdkManager.crashes);
    }
}
