/*
 * A holder that binds nothing: onBind ignores both its index and its data, so the view shows only
 * what its inflated layout already contains.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;

public class BookPerchVH extends DDCommonVH<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookPerchVH(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onBind(int i, Object obj) {
    }
}
