/*
 * Holds one SessionManager, created when this class is loaded; SessionManager.getInstance sets its
 * Context.
 */
package com.talmetec.upload;

/**
 * SessionManager类单例
 */
public final class SessionManagerHolder {
	
	public static final SessionManager instance = new SessionManager();
}
