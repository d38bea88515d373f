/*
 * Completes the NewCustomerRequest for a BannerViewBinder. It copies the request's isNewCust into
 * the binder's loaded5 flag and rebinds the floor so the result is shown. It follows the same
 * steps as FlagBindCallback, differing only in the request it reads and the flag it sets.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.NewCustomerRequest;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ValueBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final BannerViewBinder floorView;
    final FloorModule floor;
    final NewCustomerRequest omsFloor;
    final Context context;

    ValueBindCallback(BannerViewBinder bannerViewBinder, NewCustomerRequest newCustomerRequest, FloorModule floorModule, Context context) {
        this.floorView = bannerViewBinder;
        this.omsFloor = newCustomerRequest;
        this.floor = floorModule;
        this.context = context;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.floorView.loaded5 = this.omsFloor.isNewCust;
        // Without a holder and itemView, only the flag is stored.
        if (this.floorView.holder == null || this.floorView.holder.itemView == null) {
            return;
        }
        // The rebind needs the row's tag to equal this floor's abVersion. A null section or
        // abVersion throws into the empty catch, and the rebind is skipped.
        String str = (String) this.floorView.holder.itemView.getTag(1073741824);
        try {
            if (this.floor.section.abVersion.equals(str)) {
                this.floorView.bind(this.context, this.floorView.holder, this.floor);
            }
        } catch (Exception unused) {
        }
    }
}
