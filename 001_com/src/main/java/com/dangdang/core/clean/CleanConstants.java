package com.dangdang.core.clean;

/**
 * 清理的常量
 */
 public final class CleanConstants {

	/** 剩余空间阈值，单位MB */
	public final static Long threshold = 100L;
}
