/*
 * Handles completion of a recommendation request. When the response checks out and carries a
 * floor, it clears the floor's loaded flag and binds the floor again into the holder that asked
 * for it, but only if the holder's tag still matches that floor. The binder, request, context and
 * holder are all captured at construction.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.modules.RecoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ItemBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final SectionItemBinder binder;
    final RecoRequest data;
    final Context context;
    final SuperViewHolder holder;

    ItemBindCallback(SectionItemBinder binder, RecoRequest data, Context context, SuperViewHolder holder) {
        this.binder = binder;
        this.data = data;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (data.checkResponse()) {

            FloorModule floorModule = data.getFloor();
            // A response without a floor module, or whose module has no floor field, is ignored.
            if (floorModule == null || floorModule.floor == null) {
                return;
            }
            floorModule.loaded = false;

            if (context != null && holder != null) {
                // 标记仍与该楼层一致时才重新绑定
                Object hashCode = holder.itemView.getTag(1073741824);
                if (hashCode instanceof String && floorModule.section != null
                        && TextUtils.equals((String) hashCode, floorModule.section.abVersion)) {
                    binder.bind(context, holder, floorModule);
                }
            }
        }
    }
}
