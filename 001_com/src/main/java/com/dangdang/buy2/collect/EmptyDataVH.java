/*
 * Row holder that renders an EmptyDataModel into a LottieEmptyView. The constructor finds the view
 * and attaches EmptyDataIndexListener once. Each bind then sets the title and shows the action
 * button only when the model's visible flag is true.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmptyDataVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeRedirect;
    private LottieEmptyView emptyView;

    @Override
    public void onBind(int index, Object data) {
        // The cast runs before the redirect check, so data of any other type throws
        // ClassCastException.
        EmptyDataModel model = (EmptyDataModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(index), model}, this, changeRedirect, false, 9402, new Class[]{Integer.TYPE, EmptyDataModel.class}, Void.TYPE).isSupported) {
            return;
        }

        emptyView.setTitle(model.text);
        emptyView.setButtonVisibility(!model.visible ? View.GONE: View.VISIBLE);
    }

    public EmptyDataVH(Context context, View layout) {
        super(context, layout);
        emptyView = layout.findViewById(R.id.lottie_empty_view);
        emptyView.setActionListener(new EmptyDataIndexListener(this,context));
    }

    /**
     * Filled by clearItems: text becomes the title, and visible decides whether the action button
     * is shown or gone.
     */
    public static class EmptyDataModel {
        public String text;
        public boolean visible;
    }

    @Override public final int layoutId() {
        return R.layout.item_collect_empty_layout;
    }
}
