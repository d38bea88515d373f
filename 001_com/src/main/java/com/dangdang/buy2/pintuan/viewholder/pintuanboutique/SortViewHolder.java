/*
 * A floor holder with no views of its own: bind runs only the base class bind unless a patch takes
 * the call, and the constructor passes null for both the view and the load layer.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SortViewHolder extends PinTuanBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect208;

    @Override
    public final void bind(FloorListResponse.FloorItem floor, final GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, final int position) {
        // A supported patch replaces the whole bind, including the base call below.
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect208, false, 17758, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
    }

    protected SortViewHolder() {
        super(null, null);
    }
}
