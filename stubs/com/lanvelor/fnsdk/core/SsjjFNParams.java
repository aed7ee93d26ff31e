/* Stand-in for the channel SDK's parameters: named strings. */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;
import java.util.Map;

public class SsjjFNParams {
	private final Map<String, String> values = new HashMap<String, String>();

	public void add(String key, String value) {
		values.put(key, value);
	}

	public String get(String key) {
		return values.get(key);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
