/* Stand-in for the channel SDK's listener of the same name: only what the adapter calls. */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
	void onNotSDCard();
	void onNotNewVersion();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onForceUpdateLoading();
	void onException(String exception);
	void onCheckVersionFailure();
	void onCancelNormalUpdate();
	void onCancelForceUpdate();
}
