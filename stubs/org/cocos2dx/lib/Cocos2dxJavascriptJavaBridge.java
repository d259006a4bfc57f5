// Stand-in for the Cocos2d-x engine's script bridge: no script engine runs here, so each script the
// game is asked to run is written to the log under the tag "Cocos2dxJS", where a run or test reads it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
