package com.dangdang.reader.common.base;

/**
 * What the host app switches on or off in the reader; supplied through
 * ReaderComponents.setReadConfigClass.
 */
public abstract class ReadConfigBase {
	public abstract boolean disableTTS();
}
