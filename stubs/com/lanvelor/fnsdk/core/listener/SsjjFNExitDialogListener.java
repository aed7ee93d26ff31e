/* Stand-in for the channel SDK's listener of the same name: only what the adapter calls. */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
	void onExit();
	void onCancel();
}
