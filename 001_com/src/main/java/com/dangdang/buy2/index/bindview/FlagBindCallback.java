/*
 * Completes the FirstOrderRequest started for a BannerViewBinder. It stores whether the request
 * reports a first order in the binder's loaded4 flag, then rebinds the floor so the result is
 * shown.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class FlagBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final BannerViewBinder floorView;
    final FirstOrderRequest flagSource;
    final FloorModule floor;
    final Context context;

    FlagBindCallback(BannerViewBinder bannerViewBinder, FirstOrderRequest asyncRequest, FloorModule floorModule, Context context) {
        this.floorView = bannerViewBinder;
        this.flagSource = asyncRequest;
        this.floor = floorModule;
        this.context = context;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.flagSource.isFirstOrder()) {
            this.floorView.loaded4 = true;
        } else {
            this.floorView.loaded4 = false;
        }
        // The holder or its itemView may be null by the time the request returns; in that case
        // only the flag is stored.
        if (this.floorView.holder == null || this.floorView.holder.itemView == null) {
            return;
        }
        // Rebinds only when the tag stored on the row equals this floor's abVersion, so a row now
        // showing a different floor is left alone. A null section or abVersion throws, and the
        // empty catch swallows it.
        String str = (String) this.floorView.holder.itemView.getTag(1073741824);
        try {
            if (this.floor.section.abVersion.equals(str)) {
                this.floorView.bind(this.context, this.floorView.holder, this.floor);
            }
        } catch (Exception unused) {
        }
    }
}
