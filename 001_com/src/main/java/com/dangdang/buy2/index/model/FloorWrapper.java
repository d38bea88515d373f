/*
 * Pairs an IndexItem with a CouponActivity; the import makes that the component-package class,
 * which shadows the model class of the same name in this package.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.buy2.index.component.CouponActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 楼层包装
 *
 */
public class FloorWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponActivity item;

    public IndexItem floor;

    public boolean wrapped = false;

    public FloorWrapper(IndexItem host, CouponActivity item) {
        floor = host;
        this.item = item;
    }

    /**
     * The byte argument only picks this overload, which marks the wrapper as wrapped.
     */
    public FloorWrapper(IndexItem host, CouponActivity item, byte b) {
        floor = host;
        this.item = item;
        wrapped = true;
    }

    public final String getSubtitle() {
        return this.item != null ? this.item.activitySerialNumber : "";
    }
}
