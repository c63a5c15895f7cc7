/*
 * Follows the local notification path under Robolectric. TerransForce.pushMessage sets an alarm
 * whose operation broadcasts the message, and TFBroadcastReceiver passes it on to
 * TFNotifitionService. TFNotification's pushMessage starts that service at once, and the service
 * posts a notification when the message is due.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

@DoNotInstrument
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeitaoSdkManager.class)
public class NotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the next service the application was asked to start and checks that it is
     * TFNotifitionService; when none was started it fails on the null intent.
     */
    private Intent nextStartedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TFNotifitionService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void pushMessageSchedulesAnAlarmThatHandsTheMessageToTheService() throws Exception {
        Robolectric.buildActivity(TerransForce.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The game's code reads Robolectric's clock, which stands still while the test runs.
        long now = ShadowSystem.currentTimeMillis();
        TerransForce.pushMessage("Your troops are ready", 60, 1);
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(0, alarm.interval);
        // The delay is in seconds: 60 becomes now + 60000 ms. One repeat gives a one-time alarm
        // with interval 0.
        assertEquals(now + 60000, alarm.triggerAtTime);

        TerransForce.pushMessage("Come back", 60, 3);
        ScheduledAlarm repeating = alarms.getNextScheduledAlarm();
        // Three repeats give an alarm that repeats every 60000 ms, the same as the 60 s delay.
        assertEquals(60000, repeating.interval);

        // Sending the alarm's operation broadcasts its intent, which is delivered once the main
        // looper is idled; the receiver then starts the service with the message under SER_KEY.
        repeating.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        TFNotificationMessage handedOn = (TFNotificationMessage) nextStartedService().getSerializableExtra(TerransForce.SER_KEY);
        assertEquals("Come back", handedOn.getMessage());
    }

    @Test
    public void tfNotificationKeepsScreenOnAndShowsItsMessageWhenDue() throws Exception {
        TFNotification activity = Robolectric.buildActivity(TFNotification.class).setup().get();
        // TFNotification sets keep-screen-on on its window. Its pushMessage starts the service
        // directly, with the message due 5 s later.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        TFNotification.pushMessage("Shield restored", 5, 2);
        // The only service built in these tests: its PushThread outlives the test.
        Robolectric.buildService(TFNotifitionService.class, nextStartedService()).create().startCommand(0, 1);
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // On the still clock the message is not due yet, so after a short wait nothing has been
        // posted.
        Thread.sleep(200);
        assertEquals(0, manager.size());

        // Moving the clock 6 s passes the 5 s mark. The service's thread then posts, so the loop
        // polls up to 100 times, 20 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 100 && manager.size() == 0; i++) {
            Thread.sleep(20);
        }
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("Shield restored", shadowOf(notification).getContentText().toString());
        // The posted notification cancels itself when tapped, and its content intent opens
        // TerransForce.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TerransForce.class.getName(), open.getComponent().getClassName());
    }
}
