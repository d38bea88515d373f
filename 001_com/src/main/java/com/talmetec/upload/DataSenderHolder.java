/*
 * Holds one DataSender, created when this class is loaded; DataSender.getInstance returns it after
 * setting its Context.
 */
package com.talmetec.upload;

/**
 * DataSender类的单例
 */
public final class DataSenderHolder {
	
	public static final DataSender instance = new DataSender();
}
