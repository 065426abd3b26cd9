/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.lanritor.weibilin;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.lanritor.weibilin.permission.JPUSH_MESSAGE";
	}
}
