package com.valsavel.chemistry.framework;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
