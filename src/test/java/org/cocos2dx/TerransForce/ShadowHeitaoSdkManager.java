/*
 * Replaces HeitaoSdkManager's two native methods in tests that name it in @Config, recording the
 * calls in static fields that the tests read and clear.
 */
package org.cocos2dx.TerransForce;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

/** Stands for the game's native library: records what reaches its JNI methods. */
@DoNotInstrument
@Implements(HeitaoSdkManager.class)
public class ShadowHeitaoSdkManager {

    /**
     * One "functionID,nResult,desc" string per native callBack, in call order; the tests empty it
     * themselves.
     */
    static final List<String> callBacks = new ArrayList<String>();
    static int crashes = 0;

    @Implementation
    protected static void callBack(int functionID, int nResult, String desc) {
        callBacks.add(functionID + "," + nResult + "," + desc);
    }

    @Implementation
    protected static void testCrashInCpp() {
        crashes++;
    }
}
