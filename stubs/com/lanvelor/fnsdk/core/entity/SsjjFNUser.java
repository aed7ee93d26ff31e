/* Stand-in for the channel SDK's signed-in user: only what the adapter reads. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
	public String name;
	public String uid;
	public String ext; // JSON from the channel, e.g. {"channelID":"..","fnpidraw":".."}

	public SsjjFNUser(String name, String uid, String ext) {
		this.name = name;
		this.uid = uid;
		this.ext = ext;
	}
}
