/*
 * Builds the recommendation list's tabbed pages from a floor entity once it loads. One fragment is
 * made per tab, and the tab whose path equals the activity's categoryPath becomes the starting
 * page. The fragments go to a pager adapter, and the tab layout is then bound to that adapter. A
 * failure changes nothing on screen.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.discovery.fragment.RecommendFragment;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewRecommendListFloorListener implements BasicOperate.Callback2
{
    public static ChangeQuickRedirect changeRedirect;
    final NewRecommendListActivity activity;

    NewRecommendListFloorListener(NewRecommendListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure()
    {
    }

    @Override
    public final void onSuccess(Object data)
    {
        DiscoveryFloorEntity entity = (DiscoveryFloorEntity)data;
        // A null tab list leaves the screen unchanged.
        if (!PatchProxy.proxy(new Object[] { entity }, this, changeRedirect, false, 30172, new Class[] { DiscoveryFloorEntity.class }, Void.TYPE).isSupported && entity.tab != null)
        {
            int size = entity.tab.size();
            activity.fragments = new RecommendFragment[size];
            int i = 0;
            while(i < size)
            {
                String categoryType = entity.tab.get(i).categoryType;
                String tabCategorysPath = entity.tab.get(i).tabCategorysPath;
                // If several tabs match, the last one wins; if none match, foruIndex keeps the
                // value it had before.
                if (tabCategorysPath != null && this.activity.categoryPath != null && tabCategorysPath.equals(this.activity.categoryPath))
                    this.activity.foruIndex = i;
                this.activity.fragments[i] = RecommendFragment.newInstance(categoryType, tabCategorysPath, this.activity.fromModel);
                i++;
            }
            // Keeps every page but the current one alive off screen; with 4 tabs the limit is 3,
            // so all 4 fragments stay loaded.
            this.activity.viewPager.setOffscreenPageLimit(size - 1);
            NewRecommendListActivity.RecommendPagerAdapter adapter = this.activity.new RecommendPagerAdapter(this.activity.fragmentManager, this.activity.fragments);
            adapter.setFloorEntity(entity);
            this.activity.viewPager.setAdapter(adapter);
            // The tab layout is bound after the adapter is set so that its tabs come from that
            // adapter, and the starting page is selected last.
            this.activity.tabLayout.setupWithViewPager(this.activity.viewPager);
            this.activity.viewPager.setCurrentItem(this.activity.foruIndex);
        }
    }
}
