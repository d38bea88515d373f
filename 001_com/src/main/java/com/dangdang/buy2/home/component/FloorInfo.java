/*
 * Holds a sub-floor group inside a floor: its child floors, title, subtitle, "more" link and text,
 * and a flag that starts false.
 */
package com.dangdang.buy2.home.component;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 楼层内子楼层
 */
public class FloorInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Floor> floors;
    public String subtitle;
    /**
     * Starts false for each new instance. Nothing here sets it, so callers own the flag.
     */
    public boolean loaded = false;
    public String title;

    public String moreLink;
    public String moreText;

}
