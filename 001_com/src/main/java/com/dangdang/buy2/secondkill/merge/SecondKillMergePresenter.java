/*
 * Builds three tabs from the view and tracks which one is selected. setView stores the view and at
 * once builds the tabs from view.getTabInfo(0), (1) and (2). Each tab is keyed by its title in
 * tabMap, and tabList keeps the display order. setSelectedTab moves the selected style from the
 * current key to the new one and then pushes the whole list to the view. getFragment asks the view
 * for the page at a list index. setView must run first, because the other two methods dereference
 * view and read tabList.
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

public final class SecondKillMergePresenter implements SecondKillMergeContract.Presenter {

    /**
     * Key of the selected tab, compared against tab titles. It starts as "1", so the first
     * selection is the tab titled "1", and no tab is styled selected if none has that title.
     */
    private String selectedTabId = "1";
    private SecondKillMergeContract.SecondKillMergeView view;
    /**
     * Tabs by title, used for selection lookups. Tabs that share a title overwrite each other
     * here, while tabList keeps all of them.
     */
    private Map<String, SecondKillMergeContract.TabItem> tabMap = new HashMap<>();
    private List<SecondKillMergeContract.TabItem> tabList = new ArrayList<>();

    public static ChangeQuickRedirect changeRedirect;

    @Override
    public final void setView(SecondKillMergeContract.SecondKillMergeView view) {
        if(PatchProxy.proxy(new Object[]{view},this, changeRedirect, false, 22565, new Class[]{SecondKillMergeContract.SecondKillMergeView.class}, Void.TYPE).isSupported){
            return;
        }
        this.view = view;
        // Each call appends three more tabs, so calling setView twice leaves six entries in
        // tabList.
        init();
    }

    private void init() {
        if(PatchProxy.proxy(new Object[0],this, changeRedirect, false, 22570, new Class[0], Void.TYPE).isSupported){
            return;
        }
        for (int i = 0; i < 3; i++) {
            SecondKillMergeContract.TabItem tab = new SecondKillMergeContract.TabItem();
            tab.info = view.getTabInfo(i);
            tab.type = tab.info.getTitle();
            tab.style = new SecondKillMergeContract.TabStyle();
            // With an empty selected key the tab at index 0 is picked; otherwise it is the tab
            // whose title equals the key.
            if (StringUtils.isEmpty(selectedTabId)) {
                if (i == 0) {
                    setTabSelected(tab);
                } else {
                    setTabUnselected(tab);
                }
            } else {
                if (StringUtils.nullToEmpty(tab.type).equals(selectedTabId)) {
                    setTabSelected(tab);
                } else {
                    setTabUnselected(tab);
                }
            }

            tabList.add(tab);
            tabMap.put(tab.type, tab);
        }
    }



    @Override
    public final void setSelectedTab(@Nullable final String mustPinType) {
        if(PatchProxy.proxy(new Object[]{mustPinType},this, changeRedirect, false, 22566, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        if(tabMap != null) {
            // Unselect using the old key first. If the key has no tab, the map returns null, and
            // both style setters ignore null.
            setTabUnselected(tabMap.get(selectedTabId));
            // A null or empty argument keeps the current key, so the call just re-applies that
            // tab's selected style and redisplays the list.
            if(!StringUtils.isEmpty(mustPinType)){
                selectedTabId = mustPinType;
            }
            setTabSelected(tabMap.get(selectedTabId));
            view.showTabs(tabList, selectedTabId);
        }else{
            if(!StringUtils.isEmpty(mustPinType)){
                selectedTabId = mustPinType;
            }
        }
    }

    @Override
    public final Fragment getFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 22567, new Class[]{int.class}, Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        }
        // position indexes tabList in creation order, which is 0 to 2 after one setView. Outside
        // that range List.get throws IndexOutOfBoundsException.
        return view.getTabFragment(tabList.get(position).info, position);
    }


    private void setTabUnselected(SecondKillMergeContract.TabItem item) {
        if(PatchProxy.proxy(new Object[]{item},this, changeRedirect, false, 22568, new Class[]{SecondKillMergeContract.TabItem.class}, Void.TYPE).isSupported){
            return;
        }
        if (item == null) {
            return;
        }
        SecondKillMergeContract.TabStyle style = item.style;
        SecondKillMergeContract.TabInfo info = item.info;
        // Unselected tabs get the normal icon and normal color. The text is the subtitle in both
        // states, so only the icon and color mark the selection.
        style.selected = false;
        style.iconRes = info.getIconRes();
        style.textColor = info.getNormalColor();
        style.text = info.getSubtitle();
    }

    private void setTabSelected(SecondKillMergeContract.TabItem item) {
        if(PatchProxy.proxy(new Object[]{item},this, changeRedirect, false, 22569, new Class[]{SecondKillMergeContract.TabItem.class}, Void.TYPE).isSupported){
            return;
        }
        if (item == null) {
            return;
        }
        SecondKillMergeContract.TabStyle style = item.style;
        SecondKillMergeContract.TabInfo info = item.info;
        style.selected = true;
        // Selected tabs use the touch icon and the selected color.
        style.iconRes = info.getIconTouchRes();
        style.textColor = info.getSelectedColor();
        style.text = info.getSubtitle();
    }
}
