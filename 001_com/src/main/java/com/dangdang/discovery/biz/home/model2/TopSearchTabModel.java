/*
 * Turns the tab titles as received into an ArrayMap that maps each main tab's unique id
 * ("path_name") to the list of its sub-tabs. As a side effect, transform() also appends each main
 * tab to mMainTabs, so calling it twice adds every main tab again. Each tab object comes from
 * TabTitlesBean.transToTabInfo and each sub-tab from SubLabelsBean.transform.
 */
package com.dangdang.discovery.biz.home.model2;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TopSearchTabModel implements EntityMapper<ArrayMap<String, List<TopSearchTabInfo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by transform(), so it is empty until that runs, and it grows on every later
     * call.
     */
    public List<TopSearchTabInfo> mMainTabs = new ArrayList<>();
    public List<TabTitlesBean> tabTitles = new ArrayList<>();

    @Override
    public ArrayMap<String, List<TopSearchTabInfo>> transform() {
        // A Robust patch that handles this method returns its own map instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26797, new Class[0], ArrayMap.class);
        if (result.isSupported) {
            return (ArrayMap) result.result;
        }
        ArrayMap<String, List<TopSearchTabInfo>> tabInfoSparseArray = new ArrayMap<>();
        // A null tabTitles yields an empty map and leaves mMainTabs untouched.
        if (tabTitles != null) {
            for (TabTitlesBean mainTab : tabTitles) {
                // Two main tabs with the same path and name, for example "a1" and "Books", share
                // the key "a1_Books"; the later one replaces the earlier map entry, while
                // mMainTabs keeps both. transToTabInfo runs twice per tab, so the key and the
                // mMainTabs entry come from separate objects.
                tabInfoSparseArray.put(mainTab.transToTabInfo().mTabUniqueId, mainTab.transform());
                mMainTabs.add(mainTab.transToTabInfo());
            }
        }
        return tabInfoSparseArray;

    }

    public static class TabTitlesBean implements EntityMapper<List<TopSearchTabInfo>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * TabPath goes into mTabId; mTabPath on the produced tab is left null.
         */
        public String TabPath = "";
        public String TabName = "";
        public List<SubLabelsBean> subLabels = new ArrayList<>();

        /**
         * Builds a new list of sub-tabs, one per label in order; a null or empty subLabels gives
         * an empty list, not null.
         */
        @Override
        public List<TopSearchTabInfo> transform() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26799, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            List<TopSearchTabInfo> subTabs = new ArrayList<>();
            if (subLabels != null) {
                for (SubLabelsBean subLabel : subLabels) {
                    subTabs.add(subLabel.transform());
                }
            }
            return subTabs;
        }


        /**
         * With empty path and name, the unique id is just "_"; the id is not checked for
         * uniqueness here.
         */
        public TopSearchTabInfo transToTabInfo() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26798, new Class[0], TopSearchTabInfo.class);
            if (result.isSupported) {
                return (TopSearchTabInfo) result.result;
            }
            TopSearchTabInfo tabInfo = new TopSearchTabInfo();
            tabInfo.mTabId = TabPath;
            tabInfo.mTabName = TabName;
            // The unique id joins path and name with an underscore, for example "a1" and "Books"
            // give "a1_Books"; the same rule is used for sub-labels.
            tabInfo.mTabUniqueId = TabPath + "_" + TabName;
            return tabInfo;
        }


        /**
         * One sub-label under a main tab; labelPath goes into mTabId, and the unique id is formed
         * the same way as for main tabs.
         */
        public static class SubLabelsBean implements EntityMapper<TopSearchTabInfo> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String labelName = "";
            public String labelPath = "";

            @Override
            public TopSearchTabInfo transform() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26800, new Class[0], TopSearchTabInfo.class);
                if (result.isSupported) {
                    return (TopSearchTabInfo) result.result;
                }
                TopSearchTabInfo subTab = new TopSearchTabInfo();
                subTab.mTabId = labelPath;
                subTab.mTabName = labelName;
                subTab.mTabUniqueId = labelPath + "_" + labelName;
                return subTab;
            }
        }
    }
}
