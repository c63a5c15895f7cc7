/*
 * Checks that AboutUsActivity shows a push's parameters in one text view: the intent's extras as
 * JSON after a fixed prefix, or a fixed line when the intent carries no extras.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Runs the activity through its whole start with the given intent and reads the first child of
     * the content frame, which must be a TextView or the cast fails.
     */
    private static String shownText(Intent intent) {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsThePushParametersOrSaysThereAreNone() throws Exception {
        Intent intent = new Intent().putExtra("activity", "spring").putExtra("reward", 300);
        String text = shownText(intent);
        assertTrue(text.startsWith("ReceiveParams:{"));
        // The JSON part is parsed rather than compared as a string, so the test does not depend on
        // the order of the two keys.
        JSONObject params = new JSONObject(text.substring("ReceiveParams:".length()));
        assertEquals(2, params.length());
        assertEquals("spring", params.getString("activity"));
        assertEquals(300, params.getInt("reward"));

        // A bare intent has no extras, which gives the no-params line.
        assertEquals("ReceiveParams:params is null", shownText(new Intent()));
    }
}
