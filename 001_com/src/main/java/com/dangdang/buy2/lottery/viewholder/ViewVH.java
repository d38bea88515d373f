/*
 * View holder for components with nothing to fill. bind only records the item and its position
 * through the base class, so the layout stays as inflated.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 无需填充数据的组件viewHolder
 */
public class ViewVH extends BaseLotteryVH {
    public static ChangeQuickRedirect patchRedirect;

    public ViewVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(int position, ValueHolder item) {
        if (PatchProxy.proxy(new Object[]{position, item},
                this,
                patchRedirect,
                false,
                14946, new Class[]{int.class, ValueHolder.class}, void.class).isSupported) {
            return;
        }
        // Sets item and item.index; no view changes.
        super.bind(position, item);
    }
}
