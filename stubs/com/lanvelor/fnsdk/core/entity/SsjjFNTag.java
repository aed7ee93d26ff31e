/* Stand-in for the channel SDK's function names: those that the adapter asks about. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {
	public static final String FUNC_switchUser = "switchUser";
	public static final String FUNC_showUserCenter = "showUserCenter";
	public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
}
