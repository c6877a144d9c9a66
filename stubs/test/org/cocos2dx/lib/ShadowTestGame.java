// Stand-in for the native library cocos2dcpp (the engine with the game's C++ side), which this
// repository does not hold: a Robolectric shadow of testGame whose native methods log their
// name and argument under the tag cocos2dcpp.
package org.cocos2dx.lib;

import android.util.Log;

import com.AllaRio.Game.testGame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(testGame.class)
public class ShadowTestGame extends ShadowActivity {

	private static final String TAG = "cocos2dcpp";

	@Implementation
	protected static void getIMEIIMSIID(String imeiAndImsi) {
		Log.i(TAG, "getIMEIIMSIID " + imeiAndImsi);
	}

	@Implementation
	protected static void nativeSMSFalseCallback() {
		Log.i(TAG, "nativeSMSFalseCallback");
	}

	@Implementation
	protected static void nativeSMSTrueCallback() {
		Log.i(TAG, "nativeSMSTrueCallback");
	}
}
