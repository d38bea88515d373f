/*
 * Wraps a list item view in the shared base view holder but binds no data, so the row always shows
 * its layout as inflated.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;

public class ReadDetailPlaceHolderVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReadDetailPlaceHolderVH(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Empty body: position and data are ignored, so rebinding never changes the view.
     */
    @Override
    public void onBind(int position, Object data) {

    }
}
