/*
 * Launches TerransForce under Robolectric with the native methods shadowed and checks its start,
 * its screen layout and its lifecycle forwarding. The stubs keep what the activity hands them: the
 * crash report app id, the GL view instance, printed SDK output and the SPluginWrapper hook names.
 * The tests compare these with what a launch or a run of lifecycle steps should produce. Screen
 * sizes come from qualifiers at mdpi, so dp and pixels are equal.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seltetro.dtyx2mvb.cyqq.R;
import com.sy.framework.SPluginWrapper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeitaoSdkManager.class)
public class TerransForceTest {

    private static ViewGroup content(Activity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    @Test
    public void launchInitialisesCrashReportGlViewAndSdk() {
        // Output is captured during launch because the SDK init answer is only printed; it is put
        // back even if the launch fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        TerransForce activity;
        try {
            activity = Robolectric.buildActivity(TerransForce.class).setup().get();
        } finally {
            System.setOut(out);
        }
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppId());
        // The GL view the stub keeps as its instance is the first view in the content frame, and
        // it was built on the activity itself.
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content(activity).getChildAt(0));
        assertSame(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
        assertTrue(log.toString().contains("msg:初始化SDK成功"));
    }

    @Test
    @Config(qualifiers = "w480dp-h400dp-mdpi")
    public void tallScreenGetsTwoBars() {
        ViewGroup content = content(Robolectric.buildActivity(TerransForce.class).setup().get());
        // The GL view plus one bar above and one below.
        assertEquals(3, content.getChildCount());
        // 480x400: the game area is 320 high, so 40 px are left above and below.
        ImageView top = (ImageView) content.getChildAt(1);
        ImageView bottom = (ImageView) content.getChildAt(2);
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) top.getLayoutParams();
        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottom.getLayoutParams();
        // The top bar spans the full 480 width from the top edge; the bottom bar starts at 40 +
        // 320 = 360 and is drawn from img_bg.
        assertEquals(480, topParams.width);
        assertEquals(40, topParams.height);
        assertEquals(0, topParams.topMargin);
        assertEquals(360, bottomParams.topMargin);
        assertEquals(40, bottomParams.height);
        assertEquals(R.drawable.img_bg, shadowOf(bottom.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-mdpi")
    public void wideScreenGetsNoBars() {
        // At 960x540 the content holds only the GL view, with no bars.
        assertEquals(1, content(Robolectric.buildActivity(TerransForce.class).setup().get()).getChildCount());
    }

    @Test
    public void everyLifecycleCallbackReachesSPluginWrapper() {
        ActivityController<TerransForce> controller = Robolectric.buildActivity(TerransForce.class).setup();
        TerransForce activity = controller.get();
        // The record is emptied after setup, so only the steps below are compared.
        SPluginWrapper.getCalls().clear();
        controller.windowFocusChanged(true).newIntent(new Intent())
                .configurationChange(new Configuration(activity.getResources().getConfiguration()));
        Intent request = new Intent(Intent.ACTION_VIEW);
        // The request is started first because Robolectric matches a received result to an intent
        // started for result; receiving the result gives onActivityResult.
        activity.startActivityForResult(request, 1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // Restarting after stop runs onRestart, onStart and onResume in that order, as in the
        // expected list; onBackPressed is called directly between the two pause runs.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertArrayEquals(new String[] {"onWindowFocusChanged", "onNewIntent", "onConfigurationChanged",
                "onActivityResult", "onPause", "onSaveInstanceState", "onStop", "onRestart", "onStart",
                "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"}, SPluginWrapper.getCalls().toArray());
    }
}
