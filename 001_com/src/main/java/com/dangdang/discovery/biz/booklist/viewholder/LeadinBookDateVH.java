package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holder that shows the date header of the lead-in book grid. Its layout comes from layoutId, and
 * onBind copies the model's date into the one TextView found in the constructor.
 */
public class LeadinBookDateVH extends DDLayoutVH{
    public LeadinBookDateVH(Context context, View rootView) {
        super(context, rootView);
        dateText = rootView.findViewById(DiscoveryResources.IdRes2.leadinBookDate);
    }

    private TextView dateText;
    @Override
    public void onBind(int position, Object data) {
        // The cast comes before the patch check, so data of any other type throws
        // ClassCastException before anything else runs.
        LeadinBookFloorModel model = (LeadinBookFloorModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position),model}, this, changeRedirect, false, 26477, new Class[]{int.class, LeadinBookFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        dateText.setText(model.date);
    }

    @Override
    public final int layoutId() {
        return DiscoveryResources.LayoutRes2.leadinBookDateItem;
    }
    public static ChangeQuickRedirect changeRedirect;
}
