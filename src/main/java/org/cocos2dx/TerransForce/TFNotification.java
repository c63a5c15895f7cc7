/*
 * Cocos2d-x activity that schedules notification messages by handing them to TFNotifitionService.
 * onCreate stores the running instance in a static field. pushMessage, a static entry point,
 * builds a TFNotificationMessage with its due time and passes it through that instance to
 * SerializeMethod, which starts the service with the message in the intent extras.
 */
package org.cocos2dx.TerransForce;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TFNotification extends Cocos2dxActivity {

    static {
        // Loads the native library when the class is initialized, before any activity method runs.
        System.loadLibrary("TFNotification");
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("com.ea.product.TFNotification", "onCreate");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /* Set instance */
        mNotificationObj = this;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Log.e("com.ea.product.TFNotification", "onCreateView");
        // The chooser set next asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an
        // 8-bit stencil buffer.
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TFNotification should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The mark is the time the message is due, deltaSecond from now, in milliseconds.
     * mNotificationObj must already be set by onCreate.
     */
    public static void pushMessage(String message, long deltaSecond, int id) {
        System.out.println("TFNotification.passFromJni()" + deltaSecond);
        TFNotificationMessage msg = new TFNotificationMessage();
        msg.setMessage(message);
        // deltaSecond is in seconds, and convert turns it into milliseconds using long arithmetic;
        // for 60 the mark is the current time plus 60000.
        msg.setMark(System.currentTimeMillis() + deltaSecond * convert);
        msg.setId(id);
        // While no TFNotification has been created, mNotificationObj is null and this throws
        // NullPointerException.
        mNotificationObj.SerializeMethod(msg);
    }

    public static void removeNotification() {
        System.out.println("TFNotification.removeNotification()");
    }

    /**
     * The message goes under TerransForce.SER_KEY, the key that the service reads.
     */
    public void SerializeMethod(TFNotificationMessage msg) {
        Intent intent = new Intent();
        intent.setClass(TFNotification.this, TFNotifitionService.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(TerransForce.SER_KEY, msg);
        intent.putExtras(bundle);
        // Each call starts the service with a new intent that carries one message.
        startService(intent);
        System.out.println("Push notify message.");
    }

    public static TFNotification mNotificationObj;
    public static final String SER_KEY = "org.cocos2dx.mangEngine.TFNotification.message";
    /**
     * Milliseconds per second, used by pushMessage.
     */
    public static final int convert = 1000;
}
