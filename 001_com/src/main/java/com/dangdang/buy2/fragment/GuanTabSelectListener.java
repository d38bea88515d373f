/*
 * Keeps the GuanFragment list in step with a TabLayout over the tabbed floor held in
 * fragment.parentInfo. parentInfo.items holds one GuanInfo per tab, and parentInfo.position holds
 * the selected index. When a tab is selected and its rows are already cached, they are inserted
 * below the parent row. Otherwise a fragment loader, chosen by the floor's componentId and the
 * tab's categoryType and showSubTab, fetches them. When a tab is unselected, the rows that
 * selection inserted are removed again. TabLayout reports the unselect of the old tab before the
 * select of the new one.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.DebugLog;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Listener to refresh list view when tab selected
 */
public final class GuanTabSelectListener implements TabLayout.OnTabSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Referenced {@link com.dangdang.buy2.fragment.GuanFragment} for operation
     */
    final GuanFragment fragment;

    /**
     * Create a new tab select listener
     *
     * @param guanFragment {@link com.dangdang.buy2.fragment.GuanFragment} ref the fragment
     */
    GuanTabSelectListener(GuanFragment guanFragment) {
        this.fragment = guanFragment;
    }

    /**
     * @see com.google.android.material.tabs.TabLayout.OnTabSelectedListener#onTabSelected(com.google.android.material.tabs.TabLayout.Tab)
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 10831, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without parentInfo there is no tab data to map the tab position onto.
        if (fragment.parentInfo == null) {
            return;
        }
        int position = tab.getPosition();
        // The redraw runs before the early returns below, so even a repeat of the current index or
        // an out-of-range position refreshes the list.
        fragment.adapter.notifyDataSetChanged();
        List<GuanInfo> items = fragment.parentInfo.items;
        // A parentInfo.position equal to the tapped index means this tab's rows are already shown,
        // so nothing is fetched or inserted twice.
        if (items == null || position >= items.size() || fragment.parentInfo.position == position) {
            return;
        }
        //设定tab索引
        fragment.parentInfo.position = position;
        String tId = fragment.parentInfo.componentId;
        GuanInfo tabInfo = items.get(position);
        int indexOfParent;
        List<GuanInfo> childItems;
        // The tab number in the log is 1-based. Example: floorIdentification F, tab name Novels
        // and position 1 give "floor=F#tab=Novels-2".
        String tParam = "floor=" + fragment.parentInfo.floorIdentification + "#tab=" + tabInfo.categoryName + "-" + (position + 1);
        DebugLog.logEventDetailed(fragment.getContext(), 1201, 6881, "", "", 0, tParam);
        childItems = tabInfo.items;
        // The parent row is found by equality in the current adapter rows; the tab's rows go right
        // after it.
        indexOfParent = fragment.adapter.getItems().indexOf(fragment.parentInfo);
        // With no cached rows they must be requested, and which loader runs depends on the
        // componentId. For 493 and 494 the tab's categoryType and showSubTab also choose the
        // loader. Any other componentId does nothing here.
        if (childItems == null || childItems.isEmpty()) {
            if ("482".equals(tId)) {
                fragment.refreshFloorProducts(items.get(position));
                return;
            }
            if ("453".equals(tId)) {
                fragment.refreshCategoryList(items.get(position));
                return;
            }
            if ("493".equals(tId) || "494".equals(tId)) {
                if ("cainixihuan".equals(tabInfo.categoryType)) {
                    fragment.refreshFloorData(tabInfo);
                    return;
                }
                if ("category".equals(tabInfo.categoryType)) {
                    if (tabInfo.showSubTab) {
                        fragment.refreshSubCategoryHeader(tabInfo);
                    } else {
                        fragment.reloadSubCategories(tabInfo, true, 0, 0, true);
                    }
                } else {
                    if (tabInfo.showSubTab) {
                        fragment.refreshPriceFilteredProducts(tabInfo);
                    } else {
                        fragment.reloadCategoryPage(tabInfo, true, 0, 0, true);
                    }

                }
            }
        } else {
            //新选择的tag对应的可见item加入并刷新
            if ("453".equals(tId) || "482".equals(tId)) {
                // Cached rows are put back directly under the parent row; a parent at 5 puts the
                // first child at 6.
                fragment.adapter.insertAll(indexOfParent + 1, childItems);
                //滚动到看得见该tabFlow和tabs为止
                fragment.recyclerView.scrollToPosition(indexOfParent);
            }
            if ("493".equals(tId) || "494".equals(tId)) {
                if ("cainixihuan".equals(tabInfo.categoryType)) {
                    fragment.adapter.insertAll(indexOfParent + 1, childItems);
                    //滚动到看得见该tabFlow和tabs为止
                    fragment.recyclerView.scrollToPosition(indexOfParent);
                    // The event uses request_id of the first cached row. This branch is only
                    // reached with a non-empty childItems, so get(0) has an element.
                    String params = "requestid=" + childItems.get(0).request_id + "#model_name=mb_hall_tab_guess";
                    DebugLog.logEventDetailed(fragment.getContext(), 1201, 6403, "", "", 0, params);
                } else {
                    if (tabInfo.showSubTab) {
                        // With sub tabs, the tab's own GuanInfo is inserted as a row, followed by
                        // the rows of its selected sub tab, which tabInfo.position indexes in
                        // childItems. A parent at 5 puts the sub tab row at 6 and its products
                        // from 7.
                        fragment.adapter.insert(indexOfParent + 1, tabInfo);
                        if (childItems.get(tabInfo.position).items != null) {
                            fragment.adapter.insertAll(indexOfParent + 2, childItems.get(tabInfo.position).items);
                        }
                        fragment.recyclerView.scrollToPosition(indexOfParent);
                    } else {
                        fragment.adapter.insertAll(indexOfParent + 1, childItems);
                        fragment.recyclerView.scrollToPosition(indexOfParent);
                    }
                }
            }
        }
    }

    /**
     * @see com.google.android.material.tabs.TabLayout.OnTabSelectedListener#onTabUnselected(com.google.android.material.tabs.TabLayout.Tab)
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 10832, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removal follows the shapes inserted on selection: the sub tab row or the flat child rows
        // for 493 and 494, the child rows for 453 and 482, and for sub tabs also the rows of the
        // selected sub tab.
        if (fragment.parentInfo != null) {
            int position = tab.getPosition();
            //被取消掉的tab对应的item块删除
            List<GuanInfo> parentItems = fragment.parentInfo.items;
            // A missing tab list or an out-of-range position is ignored rather than throwing.
            if (parentItems != null && position < parentItems.size()) {
                GuanInfo tabInfo = parentItems.get(position);
                if (tabInfo != null) {
                    String tId = fragment.parentInfo.componentId;
                    if ("493".equals(tId) || "494".equals(tId)) {
                        if (tabInfo.showSubTab) {
                            fragment.adapter.remove(tabInfo);
                        } else {
                            if (tabInfo.items != null) {
                                fragment.adapter.removeAll(tabInfo.items);
                            }
                        }
                    }
                    List<GuanInfo> childItems = tabInfo.items;
                    if (childItems != null) {
                        if ("453".equals(tId) || "482".equals(tId)) {
                            fragment.adapter.removeAll(childItems);
                        } else if ("493".equals(tId) || "494".equals(tId)) {
                            if ("cainixihuan".equals(tabInfo.categoryType)) {
                                fragment.adapter.removeAll(childItems);
                            } else {
                                if (tabInfo.showSubTab) {
                                    // tabInfo.position is the selected sub tab index, matching the
                                    // rows that selection placed after the sub tab row.
                                    List<GuanInfo> items = childItems.get(tabInfo.position).items;
                                    if (items != null) {
                                        fragment.adapter.removeAll(items);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * @see com.google.android.material.tabs.TabLayout.OnTabSelectedListener#onTabReselected(com.google.android.material.tabs.TabLayout.Tab)
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

}
