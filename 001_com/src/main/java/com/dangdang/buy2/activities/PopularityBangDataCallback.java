package com.dangdang.buy2.activities;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MallListData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PopularityBangResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the list, tab map and share info on the activity, or shows the error layout when the
 * response fails.
 */
public final class PopularityBangDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PopularityBangBaseActivity activity;
    final PopularityBangResponse response;

    PopularityBangDataCallback(PopularityBangBaseActivity popularityBangBaseActivity, PopularityBangResponse popularityBangResponse) {
        this.activity = popularityBangBaseActivity;
        this.response = popularityBangResponse;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5978, new Class[0], Void.TYPE).isSupported) {
            if (this.response.checkResponse()) {
                this.activity.mallList = this.response.getMallList();
                this.activity.tabMap = this.response.getTabMap();
                // Keep only the data of the requested tab, if that tab has any
                if (!TextUtils.isEmpty(this.activity.tabId) && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5979, new Class[0], Void.TYPE).isSupported) {
                    // If PatchProxy handles the filter, or no item matches tabId, the full list
                    // and tab map are kept.
                    List<MallListData> arrayList = new ArrayList<>();
                    for (MallListData mallListData : this.activity.mallList) {
                        if (this.activity.tabId.equals(mallListData.mTabId)) {
                            arrayList.add(mallListData);
                        }
                    }
                    if (arrayList.size() != 0) {
                        this.activity.mallList = arrayList;
                        ArrayMap<String, List<TopSearchTabInfo>> arrayMap = new ArrayMap<>();
                        // Null if tabMap has no entry for tabId. The new map then holds tabId
                        // mapped to null.
                        List<TopSearchTabInfo> list = this.activity.tabMap.get(this.activity.tabId);
                        arrayMap.put(this.activity.tabId, list);
                        this.activity.tabMap = arrayMap;
                    }
                }
                this.activity.shareInfo = this.response.getShareInfo();
                if (this.activity.shareInfo != null) {
                    // pageId is set before the share image load starts.
                    this.activity.shareInfo.pageId = this.activity.getPageID();
                    ImageLoader.getInstance().loadImage(this.activity.mContext, this.activity.shareInfo.imageUrl, new PopularityShareCallback(this));
                }
                // Runs whether or not shareInfo is present.
                PopularityBangBaseActivity.access$12200(this.activity);
            } else {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
