/* Stand-in for the channel SDK's order: the fields that the adapter fills. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
	public int rate;
	public String uid;
	public String productName;
	public String productDesc;
	public String price;
	public String productCount;
	public String productId;
	public String coinName;
	public String callbackInfo;
	public String serverId;
	public String roleName;
	public String roleId;
	public String level;
}
