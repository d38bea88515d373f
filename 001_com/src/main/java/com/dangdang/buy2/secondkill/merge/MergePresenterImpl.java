/*
 * Builds the tab model for the merged seckill page and keeps one tab marked as selected. setView
 * must run first: it stores the view, asks it for three TabInfo objects, wraps each in a TabItem
 * with a fresh TabStyle, and records them both in order and by id. setCurrentTab later uses that
 * id map to restyle the previous and the new tab and push the list back to the view. getFragment
 * uses the same ordered list, so positions match the indices passed to getTabInfo.
 */
package com.dangdang.buy2.secondkill.merge;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每次进入拼团页,会传一个tab参数,用以指定显示哪个tab,如果没传，则显示秒杀的tab。<br/>
 */
public final class MergePresenterImpl implements SecondKillMergeContract.MergePresenter {
    public static ChangeQuickRedirect patchRedirect;

    private SecondKillMergeContract.MergeView view;

    /**
     * 默认显示页签Id的值
     */
    private String currentTab = "1";

    /**
     * 缓存创建的tabId所对应的数据
     */
    private Map<String, SecondKillMergeContract.TabItem> tabsById = new HashMap<>();

    /**
     * Insertion order is 0, 1, 2 from setView; getFragment indexes into this list by position.
     */
    private List<SecondKillMergeContract.TabItem> tabItems = new ArrayList<>();

    @Override
    public final void setView(SecondKillMergeContract.MergeView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19007, new Class[]{SecondKillMergeContract.MergeView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = view;
        // A separate patch id guards only the tab-building loop, so a patch could replace it while
        // the view is still stored.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19012, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < 3; i++) {
                SecondKillMergeContract.TabItem tabItem = new SecondKillMergeContract.TabItem();
                tabItem.info = this.view.getTabInfo(i);
                // If two infos share an id, the later put replaces the earlier one in the map,
                // while the list keeps both.
                tabItem.tabId = tabItem.info.getId();
                tabItem.style = new SecondKillMergeContract.TabStyle();

                // With an empty current tab, selection falls back to position 0 rather than to an
                // id match.
                if (StringUtils.isNullOrEmpty(currentTab)) {
                    //默认显示第一个页签
                    if (i == 0) {
                        applySelectedStyle(tabItem);
                    } else {
                        applyNormalStyle(tabItem);
                    }
                } else {
                    //根据mergeView中初始化的tabs设置选中状态
                    if (StringUtils.nullToEmpty(tabItem.tabId).equals(currentTab)) {
                        applySelectedStyle(tabItem);
                    } else {
                        applyNormalStyle(tabItem);
                    }
                }
                tabItems.add(tabItem);
                //缓存
                tabsById.put(tabItem.tabId, tabItem);
            }
        }


    }

    /**
     * 首次调用或选择页签时都会调用该方法设置当前页签
     */
    @Override
    public final void setCurrentTab(@Nullable String currentTab) {
        if (PatchProxy.proxy(new Object[]{currentTab}, this, patchRedirect, false, 19008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.tabsById != null) {
            //将前一个变为正常样式
            applyNormalStyle(tabsById.get(this.currentTab));

            //将现在的变为选中样式
            if (!StringUtils.isNullOrEmpty(currentTab)) {
                this.currentTab = currentTab;
            }
            applySelectedStyle(tabsById.get(this.currentTab));

            //更新ui
            view.updateTabs(tabItems, this.currentTab);
        } else {
            if (!StringUtils.isNullOrEmpty(currentTab)) {
                this.currentTab = currentTab;
            }
        }
    }

    @Override
    public final Fragment getFragment(int pos) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(pos)}, this, patchRedirect, false, 19009, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // pos must be within 0 to 2; ArrayList.get throws IndexOutOfBoundsException otherwise.
        return this.view.createFragment(tabItems.get(pos).info, pos);
    }


    /**
     * 针对未点中的tab
     */
    private void applyNormalStyle(SecondKillMergeContract.TabItem tabItem) {
        if (PatchProxy.proxy(new Object[]{tabItem}, this, patchRedirect, false, 19010, new Class[]{SecondKillMergeContract.TabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null comes from map lookups of an unknown id.
        if (tabItem == null) {
            return;
        }
        SecondKillMergeContract.TabStyle style = tabItem.style;
        SecondKillMergeContract.TabInfo info = tabItem.info;
        style.selected = false;
        // Normal style uses getIconTouchRes, which the activity fills from tabSelectedIcons.
        style.iconRes = info.getIconTouchRes();
        style.textColor = info.getNormalColor();
        // The title is written in both styles, so only the selected flag, icon and color differ
        // between them.
        style.title = info.getTitle();
    }


    /**
     * 针对点中的tab
     */
    private void applySelectedStyle(SecondKillMergeContract.TabItem tabItem) {

        if (PatchProxy.proxy(new Object[]{tabItem}, this, patchRedirect, false, 19011, new Class[]{SecondKillMergeContract.TabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tabItem == null) {
            return;
        }
        SecondKillMergeContract.TabStyle style = tabItem.style;
        SecondKillMergeContract.TabInfo info = tabItem.info;
        style.selected = true;
        // Selected tabs use getIconRes, while normal ones use getIconTouchRes.
        style.iconRes = info.getIconRes();
        style.textColor = info.getSelectedColor();
        style.title = info.getTitle();
    }
}
