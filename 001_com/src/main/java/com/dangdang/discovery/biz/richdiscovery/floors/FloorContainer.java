/*
 * Groups a header action, a footer, and an untyped raw list of floors.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class FloorContainer {
    public static ChangeQuickRedirect redirect;
    public ActionData header;
    public FloorExtra footer;
    public List floors;//楼层列表
}
