/*
 * Drives the testGame activity under Robolectric, with the engine, billing SDK and native library
 * replaced by stubs, and checks its bridges to native code: charges, exit, music and device IDs.
 * Native calls show up only as log lines under the tag cocos2dcpp, so awaitNative polls that log.
 */
package com.AllaRio.Game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class testGameTest {

	private testGame game;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the view from onCreateView() is in place
		// before any test runs.
		game = Robolectric.buildActivity(testGame.class).setup().get();
	}

	/** Waits, at most five seconds, for the native stand-in to log message. */
	private static void awaitNative(String message) throws InterruptedException {
		// Fifty checks, each followed by a 100 ms sleep, give the five-second limit.
		for (int i = 0; i < 50; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
				if (item.msg.equals(message)) return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("native never got: " + message);
	}

	@Test
	public void startShowsTheEngineView() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The stub activity sets the view returned by onCreateView() as the content, so it is the
		// first child.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void chargeReportsFailureUnpaidAndSuccessPaid() throws Exception {
		testGame.messageCharge("001");
		awaitNative("nativeSMSFalseCallback");

		// The billing stub's private resultCode starts as a failure code. Setting it to 1 makes
		// the next doBilling report success, which must reach native as nativeSMSTrueCallback.
		Field resultCode = GameInterface.class.getDeclaredField("resultCode");
		resultCode.setAccessible(true);
		resultCode.setInt(null, 1);
		testGame.messageCharge("001");
		awaitNative("nativeSMSTrueCallback");
	}

	@Test
	public void exitAsksAndCancelKeepsTheGame() {
		testGame.exitGame("com.AllaRio.Game");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the click handler and the dismissal queued on the main looper before the dialog
		// state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void musicFollowsTheMusicVolume() {
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		// Volume 0 must read as off and any positive volume as on, because the stub compares the
		// music stream volume against zero.
		assertFalse(testGame.isOpenMusic());
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(testGame.isOpenMusic());
	}

	@Test
	public void deviceIdsReachNative() throws Exception {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("123");
		phone.setSubscriberId("456");
		// With an empty argument, the expected text is the device ID, then &imsi=, then the
		// subscriber ID.
		testGame.imeiAndimsiID("");
		awaitNative("getIMEIIMSIID 123&imsi=456");
	}
}
