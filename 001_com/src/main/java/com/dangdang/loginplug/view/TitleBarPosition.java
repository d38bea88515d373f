/*
 * Names the part of TopTitleBar a tap came from. The bar's four click listeners send only Left or
 * Right.
 */
package com.dangdang.loginplug.view;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 顶部标题栏的位置
 */
public enum TitleBarPosition {
    Left, Right, Title;

    public static ChangeQuickRedirect changeQuickRedirect;
}
