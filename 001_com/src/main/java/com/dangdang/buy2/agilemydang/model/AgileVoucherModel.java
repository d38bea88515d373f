/*
 * Loads a coupon floor for a voucher view holder and exposes the results through getters.
 * loadVoucher runs only when no Robust patch takes over and isEmptyHolder reports false. If no
 * CouponFloorRequest is pending, it creates one with loading and toast off and starts it with
 * VoucherCallback. That callback sets items, label, info and extra, passes this model to the
 * holder's onVoucherData and clears request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.CouponFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileVoucherVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileVoucherModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    FloorHeader info;
    ModuleInfo extra;
    List<VoucherItem> items;
    /**
     * More-link from the request, exposed by getLabel.
     */
    String label;
    volatile CouponFloorRequest request;
    WeakReference<AgileVoucherVH> viewRef;

    public final FloorHeader getInfo() {
        return info;
    }

    public final ModuleInfo getExtra() {
        return extra;
    }

    public final List<VoucherItem> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }

    public AgileVoucherModel(AgileVoucherVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void loadVoucher(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6477,
                new Class[]{String.class}, Void.TYPE).isSupported && !AgileUtils.isEmptyHolder(viewRef.get())) {
            // A pending request turns repeat calls into no-ops until the callback clears it. If
            // the holder is empty when the callback runs, the field stays set.
            if (request == null) {
                request = new CouponFloorRequest(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new VoucherCallback(this));
            }
        }
    }

    public static final class VoucherItem {
        public String amount;
        public String condition;
        public String remark;
        public String url;
        public String name;
        public String validDate;
        public String status;
        public String rule;
        public String voucherId;
        public int count;
    }
}
