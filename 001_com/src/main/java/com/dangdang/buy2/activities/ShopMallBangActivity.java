package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.fragment.MallBangShopFragment;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺热卖榜: the shop ranking variant of PopularityBangBaseActivity (fzshop://, bhshop://: isShop), one
 * MallBangShopFragment a top category, whose share() shares the prepared shopShareInfo;
 * ShopMallBangFragmentCallback reloads through reloadData.
 */
public class ShopMallBangActivity extends PopularityBangBaseActivity {

    /** Loads the tab data again, as the error layout's retry does. */
    final void reloadData() {
        errorLayoutOnClick();
    }

    /** One shop tab a top category; the link's cid1 tab opens on cid2 where that is one of its sub categories. */
    @Override
    public final List<TopSearchBaseFragment> createFragments() {
        List<TopSearchBaseFragment> list = new ArrayList<TopSearchBaseFragment>();
        for (TopSearchTabInfo tab : mallList) {
            String cId = "";
            if (TextUtils.equals(tab.mTabId, firstCid)) {
                for (TopSearchTabInfo sub : subTabsMap.get(tab.mTabId)) {
                    if (sub.mTabId.equals(secondCid)) {
                        cId = secondCid;
                    }
                }
            }
            MallBangShopFragment fragment = MallBangShopFragment.newInstance(tab, subTabsMap.get(tab.mTabId), cId, dataId);
            fragment.setLoadCallback(new ShopMallBangRetryListener(this));
            list.add(fragment);
        }
        return list;
    }
}
