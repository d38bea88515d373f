/*
 * Fills PopularityBangBaseActivity from a completed BangCategoryRequest, or shows the error layout
 * if the response check fails. On success it stores the category list and sub-tab map. When
 * singleCid is set, it narrows both to that one tab. It then prepares the share info and builds
 * the tabs. The filtered data and the share image callback are both handed back through the
 * activity's fields.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.model.MallListData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangCategoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PopularityBangDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PopularityBangBaseActivity activity;
    final BangCategoryRequest response;

    PopularityBangDataCallback(PopularityBangBaseActivity popularityBangBaseActivity, BangCategoryRequest popularityBangResponse) {
        this.activity = popularityBangBaseActivity;
        this.response = popularityBangResponse;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5978, new Class[0], Void.TYPE).isSupported) {
            // A failed response leaves mallList and subTabsMap as they were and only shows the
            // error layout.
            if (this.response.checkResponse()) {
                this.activity.mallList = this.response.getCategories();
                this.activity.subTabsMap = this.response.getSubCategoryMap();
                // Keep only the data of the requested tab, if that tab has any
                if (!TextUtils.isEmpty(this.activity.singleCid) && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5979, new Class[0], Void.TYPE).isSupported) {
                    List<MallListData> arrayList = new ArrayList<>();
                    // Example: with singleCid "12" and tabs "10", "12" and "15", the new list
                    // holds only the "12" entry, and the map keeps only key "12".
                    for (MallListData mallListData : this.activity.mallList) {
                        if (this.activity.singleCid.equals(mallListData.mTabId)) {
                            arrayList.add(mallListData);
                        }
                    }
                    // If no tab matches singleCid, the full category list and sub-tab map are
                    // kept.
                    if (arrayList.size() != 0) {
                        this.activity.mallList = arrayList;
                        ArrayMap<String, List<TopSearchTabInfo>> arrayMap = new ArrayMap<>();
                        // If the map has no entry for singleCid, the new map stores null under
                        // that key.
                        List<TopSearchTabInfo> list = this.activity.subTabsMap.get(this.activity.singleCid);
                        arrayMap.put(this.activity.singleCid, list);
                        this.activity.subTabsMap = arrayMap;
                    }
                }
                this.activity.shopShareInfo = this.response.getShareInfo();
                if (this.activity.shopShareInfo != null) {
                    // pageId is set before the share image is requested, so
                    // PopularityBangShareCallback sees it filled in.
                    this.activity.shopShareInfo.pageId = this.activity.getPageID();
                    ImageUrlManager.getInstance().loadImageWithCallback(this.activity.mContext, this.activity.shopShareInfo.imageUrl, new PopularityBangShareCallback(this));
                }
                // initTabs runs only after mallList and subTabsMap hold their final, possibly
                // filtered, values.
                this.activity.initTabs();
            } else {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
