/*
 * Receives share info from a ShareBuilder and opens a ShareDialogHelper2 dialog on the calling
 * activity. The data source decides both the type code and the data_id extra: search pages use the
 * search id and other pages use the category id. context and item are set at construction by
 * ShareStatsAction.
 */
package com.dangdang.buy2.legend.bean;

import android.content.Context;

import com.dangdang.constants.Constants;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Copies the ShareInfo from the builder into a ShareContent and sends it through ShareDialogHelper2, with
 * search or category tracking extras.
 */
public final class ShareStatsCallback implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Context context;

    final LegendDataSource item;

    final ShareStatsAction owner;

    ShareStatsCallback(ShareStatsAction shareStatsAction, LegendDataSource dataSource, Context context) {
        this.owner = shareStatsAction;
        this.item = dataSource;
        this.context = context;
    }

    @Override
    public final void updateShare(ShareInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17325, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareContent obj = new ShareContent();
        obj.title = info.title;
        obj.text = info.content;
        obj.imageUrl = info.coverImage;
        obj.shareUrl = info.link;
        HashMap<String, String> hashMap = new HashMap<>();
        // For example, on a search page data_id is item.getSearchId(); on any other page it is
        // item.getCategoryId().
        hashMap.put("data_id", item.isSearch() ? item.getSearchId() : item.getCategoryId());
        // share_union_id comes from the info passed to this call, so each share records the id it
        // was given.
        hashMap.put("share_union_id", info.unionId);
        // context must be a NormalActivity; any other Context throws ClassCastException.
        NormalActivity normalActivity = (NormalActivity) context;
        // The same isSearch test picks the type code: CODE_16 for search and CODE_11 otherwise.
        // This keeps it in step with data_id.
        ShareDialogHelper2 create = ShareDialogHelper2.create(normalActivity, item.isSearch() ? Constants.TypeCodes.CODE_16 : Constants.TypeCodes.CODE_11);
        // extras is assigned before show so the dialog already holds the tracking ids when it
        // opens.
        create.extras = hashMap;
        create.show();
    }
}
