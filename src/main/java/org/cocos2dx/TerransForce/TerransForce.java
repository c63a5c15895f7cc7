/*
 * Hosts the game's GL surface and links static entry points to Android features. onCreate sets up
 * crash reporting, letterbox bars, the web view host, the SDK manager and the accelerometer.
 * onCreateView builds the surface and stores its activity in mContext, which the static screen
 * helpers and initSensorManager read. pushMessage turns a message into an AlarmManager broadcast
 * to TFBroadcastReceiver. Accelerometer changes are packed into a numeric code and sent to the SDK
 * callback. The later lifecycle callbacks run the superclass first and then forward to the plugin
 * wrapper.
 */
package org.cocos2dx.TerransForce;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seltetro.dtyx2mvb.cyqq.R;
import com.sy.framework.SPluginWrapper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

public class TerransForce extends Cocos2dxActivity implements SensorEventListener
{
	
	Calendar mCalendar;  
	/**
	 * Multiplies a message mark in seconds to get milliseconds for AlarmManager. The field shares
	 * its name with the bitmap method below, which Java allows.
	 */
	public static final int convert = 1000;
	public static final String SER_KEY = "org.cocos2dx.TerransForce.TerransForce.message";
	/**
	 * Set in onCreate; the static pushMessage depends on it, so it must not be called before then.
	 */
	public static TerransForce mNotificationObj = null;
	private SensorManager mSensorManager;  
    private Sensor mAccelerometer;  
	private static View mView = null;
	protected static Activity mContext = null;
	private int mX=0;
	private int mY=0;
	
	/**
	 * Mirrors the source vertically (scale 1, -1), then stretches the result into a new w by h
	 * ARGB bitmap. The top bar uses it so that it faces the unflipped bottom bar.
	 */
	private Bitmap convert(Bitmap drawable,int w,int h){
		int width = drawable.getWidth();
		int height = drawable.getHeight();
		Matrix matrix = new Matrix();
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		matrix.postScale(1, -1);
		Bitmap bmp = Bitmap.createBitmap(drawable, 0, 0, width, height, matrix, true);
		
		Rect srcR = new Rect(0,0,bmp.getWidth(),bmp.getHeight());
		Rect dstR = new Rect(0,0,w,h);
		canvas.drawBitmap(bmp, srcR, dstR, null);     
	    return bm;
	}
	private void correctWinSize(){
		WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        
        // With landscape 1024x768, 768/1024 = 0.75 exceeds 0.667, so bars are added; with
        // 1920x1080, 0.5625 does not.
        if (height*1.0f/width > 640/960.0f) {//屏幕比960*640的长宽比要大
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_bg, opts);
			// needH is the height of a 960:640 area scaled to the full width. For 1024x768 it is
			// about 682.7, which leaves bands of about 42.7 px, so bandHeight is 43.
			float needH = width*640.0f/960;
			// Takes the larger of the scale that fills the width and the scale that fills one
			// band, so the bar covers both. For a 960x100 image this is 1024/960 ≈ 1.067 against
			// 0.427, giving a bar about 1024x107 px. The top margin is then 43-107 = -64, which
			// pushes the excess above the screen.
			float scale = Math.max(width/(float)opts.outWidth, (height-needH)*0.5f/opts.outHeight);
			
			int barWidth = (int)Math.ceil(scale*opts.outWidth);
			int barHeight = (int)Math.ceil(scale*opts.outHeight);
			int bandHeight = (int)Math.ceil((height-needH)*0.5f);
			Bitmap bitmapAdjust = convert(bitmap,barWidth,barHeight);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, bandHeight);
			params.height = barHeight;
			params.width = barWidth;
			// A negative top margin of bandHeight-barHeight puts the bar's bottom edge on the game
			// area's top edge; the top copy is the flipped one.
			params.setMargins(0, bandHeight-barHeight, 0, 0) ;
			ImageView view = new ImageView(this);
			view.setImageBitmap(bitmapAdjust);
			this.addContentView(view, params);
			
			ImageView view2 = new ImageView(this);
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, bandHeight);
			// The lower bar starts bandHeight above the screen bottom and is not flipped.
			params2.setMargins(0, height-bandHeight, 0, 0);
			params2.height = barHeight;
			params2.width = barWidth;
			view2.setImageResource(R.drawable.img_bg);
			this.addContentView(view2, params2);
		}
	}
	
    protected void onCreate(Bundle savedInstanceState) 
    {
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		super.onCreate(savedInstanceState);
		
		correctWinSize();
		// The decor view is kept for disableDeviceSleep; keep-screen-on starts out off.
		mView = getWindow().getDecorView();
		mView.setKeepScreenOn(false);  
		TFWebView.setActivity(this);
		mNotificationObj = this;
	    HeitaoSdkManager.init(((Activity)Cocos2dxActivity.getContext()));
	    initSensorManager();
    }
  
	public void enable() {
        if(Build.VERSION.SDK_INT < 11){
        	mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);  
    	}else{
    		// Before API 11 a delay constant is passed; from API 11 this argument is a sampling
    		// period in microseconds, here 10 ms.
    		mSensorManager.registerListener(this, mAccelerometer, 1000 * 10);  
    	}
    }
  
	public void disable() {
        mSensorManager.unregisterListener(this);  
	}  

    
    /**
     * Returns the strict maximum, or 0 when the largest value is tied. For example, (3,3,1) gives
     * 0, while (-1,-2,-3) gives -1.
     */
    public int getMaxValue(int x, int y, int z)
    {
    	int value = 0;
    	if (x > y && x > z) {
    		value = x;					
    	} else if (y > x && y > z) {
    		value = y;
    	} else if (z > x && z > y) {
    		value = z;
    	} 	
    	return value;
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	public void initSensorManager(){
		// Reads mContext, which onCreateView sets, so that must run first. getDefaultSensor
		// returns null on a device without an accelerometer.
		mSensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor == null)
		{
			return;
		}
		if(!HeitaoSdkManager.isOpenAccelerometer())
		{
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
		{
			// The casts truncate toward zero, so the code below reports only when the whole-number
			// part of x or y changes.
			int x = (int) event.values[0];
			int y = (int) event.values[1];
			
			if((mX != x)||(mY != y))
			{
				// x and y are packed into the callback code on top of a base of 200
				int callbackCode = 200 + 100*(x+10) + (y+10);
				if(callbackCode < 200)
				{
					System.out.println("onSensorChanged..."+ "x:"+x+"y:"+y);
				}
				else
				{
					HeitaoSdkManager.resultCallback(callbackCode, "x:"+x+"y:"+y);
					mX = x;
					mY = y;
				}
			}

		}		
	}
	
	static
	{
		System.loadLibrary("TerransForce");
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        mContext = (Activity) glSurfaceView.getContext();
        PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }
	public static void disableDeviceSleep(final boolean disable) {
		if(mView != null && mContext != null)
		{
			// The view change is posted with runOnUiThread because Android views must be changed
			// on the UI thread.
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					mView.setKeepScreenOn(disable);
				}
	        });
		}
	}
	
	public static void setScreenOrientation(float orientation) {
		if(mContext != null)
		{
			// The cast truncates, so 0.9 becomes 0 (landscape); any value other than 0 or 1
			// changes nothing.
			int orientationMode = (int) orientation;
			if(orientationMode == 0)//横屏
			{
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else if(orientationMode == 1)//竖屏
			{
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
	
	public static void enableScreenAutoRotate(boolean enable) {
		if(mContext != null)
		{
			if(enable)//自动旋转屏幕
			{
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			}else//屏幕方向不旋转
			{
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}
		}
	}
	
	public void SerializeMethod(TFNotificationMessage obj){               
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);               
    	      
        Intent intent = new Intent(this, TFBroadcastReceiver.class);               
        Bundle bundle = new Bundle();              
        bundle.putSerializable(SER_KEY, obj);              
        intent.putExtras(bundle);              
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, with
        // fresh extras. Because AlarmManager cancels an earlier alarm for the same sender, only
        // the latest message stays scheduled.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);                     
       
        long triggerTime = System.currentTimeMillis();
        // For mark 3600 and repeat 2, the first alarm fires one hour from now and then repeats
        // hourly. The repeat count only chooses between a one-shot and a repeating alarm; it does
        // not limit how many times the alarm fires.
        long interval = obj.getMark()*convert;
        triggerTime = triggerTime+ interval;
        if(obj.getRepeatTimes() <= 1)
       {
    	   Log.v("MyService", "alarmManager "); 	   
   		  am.set(AlarmManager.RTC, triggerTime, sender); 
       }	
       else
       {
    	   Log.v("MyService", "alarmManager repeat"); 	
    		am.setRepeating(AlarmManager.RTC,triggerTime,interval,sender);
       }
       
    }
	
	public static void pushMessage(String  message,int mark,int repeat)
	{	
		System.out.println("TFNotification.passFromJni()"+mark); 
		
        TFNotificationMessage obj = new TFNotificationMessage();
        obj.setMessage(message);
        obj.setMark(mark);
        // The repeat value also serves as the message id.
        obj.setId(repeat);
        obj.setRepeatTimes(repeat);
		
      mNotificationObj.SerializeMethod(obj);
	}
	
	public static void removeNotification()
	{	
		System.out.println("TFNotification.removeNotification()"); 
	}
	/**
	 * Each override from here on calls the superclass first and then forwards the same arguments
	 * to the plugin wrapper.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SPluginWrapper.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SPluginWrapper.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		SPluginWrapper.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SPluginWrapper.onDestroy();
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        SPluginWrapper.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SPluginWrapper.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SPluginWrapper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SPluginWrapper.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SPluginWrapper.onPause();
    }
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SPluginWrapper.onNewIntent(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SPluginWrapper.onSaveInstanceState(outState);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SPluginWrapper.onBackPressed();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		boolean handled = false;
		switch(keyCode)
		{
			// The back key is consumed here and asks the SDK manager to exit; the superclass never
			// receives this key-down event.
			case KeyEvent.KEYCODE_BACK:
			{
				HeitaoSdkManager.loginExit();
	        	handled = true;
	        	break;
			}
			default:
			{		
				handled = super.onKeyDown(keyCode, event);			
				break;
			}
		}
		return handled;	
	}
}
