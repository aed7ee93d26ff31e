package com.n1.test;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
