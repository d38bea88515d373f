/*
 * Plain holder for an extra block: an enabled flag, icon, jump link, title and subtitle.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.meituan.robust.ChangeQuickRedirect;

public class FloorExtra {
    public static ChangeQuickRedirect redirect;
    public boolean enabled;//是否开启
    public String iconUrl;//图标地址
    public String jumpUrl;//跳转地址
    public String subtitle;//副标题
    public String title;//标题
}
