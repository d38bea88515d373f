/*
 * Slide settings and a banner list shared by subclasses; items starts empty, and subclasses append
 * to it.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;

import java.util.ArrayList;
import java.util.List;

public class PitSlideBase extends BaseHomeItem {
    public int interval;
    public List<BannerItem> items = new ArrayList();
    public int scrollType;
}
