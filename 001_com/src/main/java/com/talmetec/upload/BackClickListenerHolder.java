/*
 * Holds one BackClickListener, created when this class is loaded and shared through a static final
 * field.
 */
package com.talmetec.upload;

/**
 * 懒汉式单例
 */
public final class BackClickListenerHolder {
	
	public static final BackClickListener instance = new BackClickListener();
}
