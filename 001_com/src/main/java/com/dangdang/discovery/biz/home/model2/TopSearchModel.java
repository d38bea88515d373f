/*
 * Serializable container built by the top-search entity transforms: a list of items of type T plus
 * sub-tabs, a countdown value and tab labels. Strings start empty and both lists are created up
 * front, so callers can add to them without null checks.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopSearchModel<T> implements Serializable {

    public int index = 0;
    /**
     * Set from TopSearchProductEntity.remain; the topic transform leaves it at 0.
     */
    public long mCountDownTimer = 0;
    public String mTimeCountDown = "";
    public String mTabName = "";
    public String mTabId = "";
    public String mTabPath = "";

    public List<T> mTopSearchItemList = new ArrayList<>();

    //模块的二级Tab
    public List<TopSearchTabInfo> mSubTabList = new ArrayList<>();
}
