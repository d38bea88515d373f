/*
 * Forwards a tap on an image filter item to the widget's category click listener, passing the
 * VisualCategory at the tapped position. Taps read from the list reference given to the
 * constructor at its current index. An empty list, an out-of-range position or a null listener
 * makes the tap do nothing.
 */
package com.dangdang.buy2.productlist.widget;

import android.view.View;

import com.dangdang.buy2.productlist.model.VisualCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ImgFilterItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The categoryClickListener field is read on every tap, so replacing it on the widget takes
     * effect from the next tap.
     */
    final ImgFilterWidget imgFilterWidget;
    final List items;


    ImgFilterItemClickListener(ImgFilterWidget imgFilterWidget, List items) {
        this.imgFilterWidget = imgFilterWidget;
        this.items = items;
    }

    @Override
    public final void onItemClick(View v, int viewType, int position) {
        // Robust patch hook: if an installed patch handles this call, the rest of the body is
        // skipped.
        if(PatchProxy.proxy(new Object[]{v,viewType,position},this,changeQuickRedirect,false,18055,new Class[]{View.class, Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported)return;
        if(items.size() == 0)return;
        // This guards the get below. For example, with 3 items, position 3 or -1 returns without
        // calling the listener.
        if(position < 0 || position >= items.size())return;
        if(imgFilterWidget.categoryClickListener != null ){
            // The cast is unchecked, so items must hold only VisualCategory objects or this throws
            // ClassCastException.
            VisualCategory visualCategory = (VisualCategory) items.get(position);
            imgFilterWidget.categoryClickListener.onClick(visualCategory);
        }
    }
}
