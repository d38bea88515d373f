/*
 * Shows one date heading in the book-import list: the row's root view is itself the TextView, and
 * each bind writes the model's date into it.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookImportingTitleVH extends DDCommonVH<LeadinBookFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mTitleTv;

    public BookImportingTitleVH(Context context, View view) {
        super(context, view);
        // The cast requires the layout's root view to be a TextView; any other root type fails
        // here with ClassCastException.
        mTitleTv = (TextView) view;
    }

    @Override
    public void onBind(int i, LeadinBookFloorModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), model}, this, changeQuickRedirect, false, 31435, new Class[]{Integer.TYPE, LeadinBookFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        mTitleTv.setText(model.date);
    }
}
