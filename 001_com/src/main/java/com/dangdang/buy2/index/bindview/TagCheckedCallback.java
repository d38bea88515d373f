/*
 * Request callback run when the activity list request for a newly checked tag finishes. It first
 * clears the loaded flag on the old floor. If the response passes checkResponse and yields a floor
 * with floor info, it marks that floor unloaded as well. It then rebinds through CollageBinder
 * only when the holder's view tag still matches the new floor's subTitle.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.modules.ActivityListRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Tag选中回调
 *
 */
public final class TagCheckedCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CollageBinder owner;
    final FloorModule item;
    final ActivityListRequest dataSource;
    final Context context;
    final SuperViewHolder holder;

    TagCheckedCallback(CollageBinder owner, FloorModule item, ActivityListRequest dataSource, Context context, SuperViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.dataSource = dataSource;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16075, new Class[0], Void.TYPE).isSupported) {
        return;
    }

        if (this.item != null) {
            // Cleared before the response is checked, so it also happens when the request fails.
            this.item.loaded = false;
        }
        if (dataSource.checkResponse()) {
            FloorModule newItem = dataSource.getFloor();
            if (newItem != null && newItem.floor != null) {
                newItem.loaded = false;
                if (context != null
                        && holder != null) {
                    // 视图仍对应该楼层时才重新绑定
                    Object tagObject = holder.itemView.getTag(1073741824);
                    // A missing or non-String tag skips the rebind, as does a subTitle that
                    // differs.
                    if (tagObject instanceof String && TextUtils.equals((String) tagObject, newItem.floor.subTitle)) {
                        owner.bind(context, holder, newItem);
                    }
                }
            }
        }
    }
}
