/* Stand-in for the channel SDK's device and game information. */
package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lanvelor.fnsdk.platform.FNConfig;

public class FNInfo {
	public static String getFNGid() {
		return FNConfig.fn_gameId;
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public static String getDeviceType() {
		return Build.DEVICE;
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
