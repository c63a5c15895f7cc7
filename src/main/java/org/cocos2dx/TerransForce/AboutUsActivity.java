/*
 * Shows the parameters that CCPushHelper reads from the launching intent as text in one TextView,
 * or a fixed notice when it returns null.
 */
package org.cocos2dx.TerransForce;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cocos.CCPushHelper;

import org.json.JSONObject;

public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JSONObject params = CCPushHelper.getParams(this.getIntent());
		TextView textView = new TextView(this);
		textView.setText("ReceiveParams:"
				+ (params != null ? params.toString() : "params is null"));
		setContentView(textView);
		super.onCreate(savedInstanceState);
	}
}
