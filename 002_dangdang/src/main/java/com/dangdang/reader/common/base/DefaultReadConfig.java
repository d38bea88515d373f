package com.dangdang.reader.common.base;

/**
 * The reader's settings when the host app gives none: every function is on.
 */
public class DefaultReadConfig extends ReadConfigBase {
	@Override
	public boolean disableTTS() {
		return false;
	}
}
