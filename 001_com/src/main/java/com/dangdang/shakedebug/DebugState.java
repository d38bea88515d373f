/*
 * Mutable static selection state shared by every debug-screen adapter instance; -1 matches no list
 * position.
 */
package com.dangdang.shakedebug;

/**
 * @desc 调试状态管理
 */
public final class DebugState {

	public static String selectedKey = "";

	/** 控件选择坐标 **/
	public static int selectedIndex = -1;
}
