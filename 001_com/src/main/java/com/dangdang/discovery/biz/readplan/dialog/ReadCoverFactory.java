/*
 * Builds the cell ViewHolders for the cover grid in ReadCoverylDialogFragment. The dialog
 * registers one instance with its adapter, and each create call inflates item_read_cover and wraps
 * it in a ReadCoverVH.
 */
package com.dangdang.discovery.biz.readplan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.viewholder.ReadCoverVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 封面列表的 ViewHolder 工厂
 */

public class ReadCoverFactory implements VHFactory {


    /**
     * Owning dialog. Its mContext is used for inflation instead of the context argument, so that
     * field must be set by the time the adapter creates rows.
     */
    final ReadCoverylDialogFragment dialogFragment;

    ReadCoverFactory(ReadCoverylDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // When a Robust patch redirect claims this call, its result is returned in place of the
        // body below. The same guard opens the other guarded methods in the dialogs that follow.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31337, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        return new ReadCoverVH(dialogFragment.mContext, LayoutInflater.from(dialogFragment.mContext).inflate(R.layout.item_read_cover, parent, false));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
