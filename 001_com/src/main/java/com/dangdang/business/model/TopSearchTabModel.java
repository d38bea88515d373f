/*
 * Builds the tab tree for the top search page from parsed tab titles. transform returns a map
 * keyed by each top tab's unique id, formed as TabPath + "_" + TabName, whose value is that tab's
 * list of sub-tabs, and it also appends each top tab's info to mMainTabs in reply order.
 * Sub-labels become TopSearchTabInfo objects the same way, built from labelPath and labelName. A
 * null tabTitles or subLabels gives an empty map or list rather than an exception.
 */
package com.dangdang.business.model;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口解析Tab类
 */

public class TopSearchTabModel implements EntityMapper<ArrayMap<String, List<TopSearchTabInfo>>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by transform and never cleared here, so each further call appends the same tabs
     * again.
     */
    public List<TopSearchTabInfo> mMainTabs = new ArrayList<>();

    public List<TabTitlesBean> tabTitles = new ArrayList<>();


    @Override
    public ArrayMap<String, List<TopSearchTabInfo>> transform() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1855, new Class[0], ArrayMap.class);
        if (result.isSupported)
            return (ArrayMap) result.result;
        ArrayMap<String, List<TopSearchTabInfo>> resultMap = new ArrayMap<>();

        if (tabTitles != null) {
            for (TabTitlesBean tabTitlesBean : tabTitles) {
                // Two titles with the same path and name share a key, so the later sub-list
                // replaces the earlier one in the map while mMainTabs keeps both; path "hot" with
                // name "books" gives the key "hot_books".
                resultMap.put(tabTitlesBean.transToTabInfo().mTabUniqueId, tabTitlesBean.transform());
                // transToTabInfo runs a second time here, so the entry in mMainTabs is a separate
                // object from the one whose id made the key.
                mMainTabs.add(tabTitlesBean.transToTabInfo());
            }
        }
        return resultMap;
    }

    public static class TabTitlesBean implements EntityMapper<List<TopSearchTabInfo>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String TabPath = "";

        public String TabName = "";

        public List<SubLabelsBean> subLabels = new ArrayList<>();

        /**
         * TabInfo数据解析
         */
        public TopSearchTabInfo transToTabInfo() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1856, new Class[0], TopSearchTabInfo.class);
            if (result.isSupported)
                return (TopSearchTabInfo) result.result;
            TopSearchTabInfo topSearchTabInfo = new TopSearchTabInfo();
            // TabPath goes into mTabId; mTabPath is left null.
            topSearchTabInfo.mTabId = TabPath;
            topSearchTabInfo.mTabName = TabName;
            topSearchTabInfo.mTabUniqueId = TabPath + "_" + TabName;
            return topSearchTabInfo;
        }

        /**
         * TabItem数据解析
         */
        @Override
        public List<TopSearchTabInfo> transform() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1857, new Class[0], List.class);
            if (result.isSupported)
                return (List) result.result;
            List<TopSearchTabInfo> resultList = new ArrayList<>();
            if (subLabels != null) {
                for (SubLabelsBean sub : subLabels) {
                    resultList.add(sub.transform());
                }
            }

            return resultList;
        }

        public static class SubLabelsBean implements EntityMapper<TopSearchTabInfo> {

            public static ChangeQuickRedirect changeQuickRedirect;

            public String labelPath = "";

            public String labelName = "";

            @Override
            public TopSearchTabInfo transform() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1858, new Class[0], TopSearchTabInfo.class);
                if (result.isSupported)
                    return (TopSearchTabInfo) result.result;
                TopSearchTabInfo resultTopSearchTabInfo = new TopSearchTabInfo();
                resultTopSearchTabInfo.mTabId = labelPath;
                resultTopSearchTabInfo.mTabName = labelName;
                // Same id scheme as the top tabs: labelPath "a" with labelName "b" gives "a_b".
                resultTopSearchTabInfo.mTabUniqueId = labelPath + "_" + labelName;
                return resultTopSearchTabInfo;
            }
        }
    }
}
