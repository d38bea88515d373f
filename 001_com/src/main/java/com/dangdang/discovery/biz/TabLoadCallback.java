/*
 * Builds the tab pager of NewRecommendListActivity from a loaded floor entity. It creates one
 * RecommendFragment per tab, wraps them in a pager adapter, wires up the tab layout, and selects
 * the tab whose category path matches activity.categoryPath. onFailure does nothing, so a failed
 * load leaves the pager as it was.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.discovery.fragment.RecommendFragment;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabLoadCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;

    final NewRecommendListActivity activity;

    TabLoadCallback(NewRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object data) {
        // data must be a DiscoveryFloorEntity; any other type throws ClassCastException here,
        // before the patch check.
        DiscoveryFloorEntity floorEntity = (DiscoveryFloorEntity) data;

        if (PatchProxy.proxy(new Object[]{floorEntity}, this,
                patchRedirect, false, 25928, new Class[]{DiscoveryFloorEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null tab list skips everything, so no fragments or adapter are created.
        if (floorEntity.tab != null) {
            int N = floorEntity.tab.size();
            activity.fragments = new RecommendFragment[N];
            for (int i = 0; i < N; i++) {
                String tabId = floorEntity.tab.get(i).categoryType;
                String path = floorEntity.tab.get(i).tabCategorysPath;
                // foruIndex keeps its earlier value when no tab matches. When several tabs share
                // the path, the last match wins.
                if (path != null && activity.categoryPath != null) {
                    if (path.equals(activity.categoryPath)) {

                        activity.foruIndex = i;

                    }
                }

                activity.fragments[i] = RecommendFragment.newInstance(tabId, path, activity.fromModel);
            }
            // N - 1 keeps every tab's fragment alive. With one tab this gives 0, which ViewPager
            // raises to its minimum of 1.
            activity.viewPager.setOffscreenPageLimit(N - 1);

            // RecommendPagerAdapter is an inner class, so it is created through the activity
            // instance.
            NewRecommendListActivity.RecommendPagerAdapter adapter
                    = activity.new RecommendPagerAdapter(
                    activity.fragmentManager, activity.fragments);
            adapter.setFloorEntity(floorEntity);
            activity.viewPager.setAdapter(adapter);
            // Tabs are set up after the adapter so they are built from it, and setCurrentItem
            // comes last to select the matched tab.
            activity.tabLayout.setupWithViewPager(activity.viewPager);
            activity.viewPager.setCurrentItem(activity.foruIndex);
        }
    }
}
