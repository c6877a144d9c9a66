/*
 * Hosts a cocos2d-x game on Android and links it to the billing SDK's GameInterface. onCreate
 * stores the activity in two static fields. The static methods called from native code need those
 * fields, so they work only after onCreate has run. Payment results and device IDs go back to
 * native code through the three native methods.
 */
package com.AllaRio.Game;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class testGame extends Cocos2dxActivity{

	
	static{
		System.loadLibrary("cocos2dcpp");
	}
	
	static testGame instance =null;
	private static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		context = this;
		
		GameInterface.initializeApp(instance);
	}
	
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB 5/6/5 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public static void messageCharge(final String str)
	{
		System.out.println("messageCharge111111");
		
		// The billing result is reported to native code on a separate thread
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback(){
			public void onResult(int resultCode, String billingIndex, Object obj) {
				// Only result code 1 counts as success; any other code takes the failure callback.
				switch (resultCode) {
				case 1:
					System.out.println("------------------");
					System.out.println("------------------"+billingIndex);
					new Thread(new Runnable() {
						public void run() {
							nativeSMSTrueCallback();
						}
					}).start();
					break;
				default:
					
					new Thread(new Runnable() {
						public void run() {
							nativeSMSFalseCallback();
						}
					}).start();
					
					break;
				}
			}
		};
		GameInterface.doBilling(context, true, true, str, null, payCallback);
	}
	public static void exitGame(String exitPack)
	{
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                // Confirming ends the whole process; cancelling leaves the game running.
                System.exit(0);
            }

            @Override
            public void onCancelExit() {
            }
        });
	}	
	public static boolean isOpenMusic()
	{
		System.out.println(GameInterface.isMusicEnabled()+ "============000000000000000000");
		return GameInterface.isMusicEnabled();
	}	
	public static void imeiAndimsiID(String str)
	{
		// Goes through the saved instance because getSystemService needs an activity, which a
		// static method lacks.
		instance.imeiimsi(str);
	}
	
	public void imeiimsi(String chat){
		
		TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String szImei = TelephonyMgr.getDeviceId();
		String szIMSI = TelephonyMgr.getSubscriberId();
		// Sends one string of the form "<imei>&imsi=<imsi>"; a null ID is concatenated as the text
		// "null".
		getIMEIIMSIID(szImei + "&imsi=" + szIMSI);
	}
	
	
	public static native void getIMEIIMSIID(String imeiAndImsi);
	public static native void nativeSMSFalseCallback();
	public static native void nativeSMSTrueCallback();

}
