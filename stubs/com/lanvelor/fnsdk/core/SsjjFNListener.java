/* Stand-in for the channel SDK's callback of invoke(): code 0 is success. */
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
	void onCallback(int code, String msg, SsjjFNParams data);
}
