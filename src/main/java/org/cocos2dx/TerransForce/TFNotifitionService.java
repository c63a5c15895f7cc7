/*
 * Queues notification messages that arrive in start intents and posts each one as a system
 * notification once its mark is earlier than the current wall-clock time. onCreate starts a
 * PushThread that polls checkPushStatue about once per millisecond. When the head of the shared
 * list is due, checkPushStatue copies its text into mmessage and removes it, and showNotification
 * then posts that text. Each notification opens the TerransForce launcher activity and uses the
 * same notification id.
 */
package org.cocos2dx.TerransForce;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.seltetro.dtyx2mvb.cyqq.R;

import java.util.ArrayList;
import java.util.List;

public class TFNotifitionService extends Service {
	String mmessage = "";
	/**
	 * Static, so every instance of the service shares this queue; onStart adds to it and
	 * PushThread reads and removes from it.
	 */
	static List<TFNotificationMessage> mMessageList = new ArrayList<TFNotificationMessage>();
	Context context = this;
	public TFNotifitionService() {
		System.out.println("TFNotifitionService.TFNotifitionService()");
	}

	public TFNotifitionService(Context context) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		System.out.println("onCreate()" + mMessageList.size());
		super.onCreate();
		// Polling runs on its own thread, so the one-millisecond waits never block the service's
		// main thread.
		new Thread(new PushThread()).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if(intent != null)
		{
			// The intent must carry a TFNotificationMessage under TerransForce.SER_KEY. It is
			// queued, and PushThread shows it once its mark has passed. A null intent, as on a
			// sticky restart, shows nothing.
			TFNotificationMessage obj = (TFNotificationMessage)intent.getSerializableExtra(TerransForce.SER_KEY);
			mMessageList.add(obj);
		}
	}

	/**
	 * Reads mmessage as checkPushStatue last set it, so it is only meaningful right after that
	 * method returns true.
	 */
	public void showNotification() {
		// 创建一个Notification,第一个参数为图标，第二个参数为提示文字，第三个参数表示notification的时间
		Notification notification = new Notification(R.drawable.icon, mmessage,
				System.currentTimeMillis());
		// 设置notification的默认声音
		notification.defaults = Notification.DEFAULT_SOUND;
		// notification的flags属性
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Intent notificationIntent = new Intent("android.intent.action.MAIN");
		notificationIntent.setClassName(this,
				"org.cocos2dx.TerransForce.TerransForce");

		notificationIntent.addCategory("android.intent.category.LAUNCHER");
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(this, "", mmessage, pendingIntent);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The id is a fixed resource value, so each new message replaces the one already shown
		// instead of adding another.
		manager.notify(R.string.app_name, notification);
	}
	
	public class PushThread implements Runnable{  
		@Override
		public void run() {
			System.out.println("TFNotifitionService.PushThread.run()" + mMessageList.size());
			// At most one message is taken per pass. If several are due, they are posted on
			// successive passes, and each replaces the one before.
			while(true)
			{
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(checkPushStatue())
				{
					showNotification();
				}
			}
		}  
	}
	
    public boolean checkPushStatue(){
    	long currentTime = System.currentTimeMillis();
    	boolean status = false;
		if(mMessageList.size() > 0)
		{
			// Only the head is checked, so the queue is served in arrival order. For example, with
			// [mark 5000, mark 1000] at time 3000, nothing is shown, and the second entry waits
			// behind the first.
			if(mMessageList.get(0).getMark() < currentTime)
			{
				mmessage = mMessageList.get(0).getMessage();
				mMessageList.remove(0);
				status = true;
			}	
		}
		return status;
    }
}
