/*
 * Plain data holder for an action entry: icon URL, title, subtitle, text and link. @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public final class ActionData {
    public static ChangeQuickRedirect redirect;
    public String iconUrl;//图标地址
    public String subtitle;//副标题
    public String text;//文字
    public String title;//标题
    public String url;//链接
}
