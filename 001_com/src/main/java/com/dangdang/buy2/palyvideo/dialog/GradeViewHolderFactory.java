/*
 * Builds the row view holders for GradePopup's list: each row inflates item_grade into the parent
 * without attaching it and wraps it in a GradeVH, the same for every view type.
 */
package com.dangdang.buy2.palyvideo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.palyvideo.GradeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GradeViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect redirect;
    final GradePopup popup;

    GradeViewHolderFactory(GradePopup popup) {
        this.popup = popup;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, redirect, false, 20489,
                new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // attachToRoot is false so the RecyclerView can add the row itself; viewType is ignored,
        // so the list has a single kind of row.
        return new GradeVH(context, LayoutInflater.from(context).inflate(R.layout.item_grade, parent, false));
    }
}
