/*
 * Bundles one top-search tab's state for passing between views: the tab's identity, countdown
 * values, the items from the service and the sub-tab list. Every field starts non-null, with empty
 * strings, zero numbers and empty lists.
 */
package com.dangdang.business.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网站自定义Bean定义，方便item之间和tabItem数据传递
 */

public class TopSearchModel<T> implements Serializable {

    public int index = 0;

    public long mCountDownTimer = 0;

    public String mTimeCountDown = "";

    /**
     * 当前Tab名字
     */
    public String mTabName = "";

    public String mTabId = "";

    /**
     *  TabPath的key值
     */
    public String mTabPath = "";

    //接口下发的数据
    public List<T> mTopSearchItemList = new ArrayList<>();

    //上下滑动的Tab列表数据
    public List<TopSearchTabInfo> mSubTabList = new ArrayList<>();
}
