/*
 * View holder for the guess-you-like floor. Its bind only runs the Robust patch hook and draws
 * nothing, and the holder keeps the context and any click listener it is given.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 猜你喜欢
 */
public class AgileGuessLikeVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    public static ChangeQuickRedirect changeQuickRedirect7;
    private WeakReference<Context> context;
    private View.OnClickListener onClickListener;

    public AgileGuessLikeVH(WeakReference<Context> context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public final void bind(int pos, Object data) {
        AgileFloorItem floorData = (AgileFloorItem) data;
        // Gives a Robust patch in changeQuickRedirect7 the chance to run instead of this body. The
        // item is cast first, so the hook receives it as the AgileFloorItem its type array names.
        if (PatchProxy.proxy(new Object[]{pos, floorData}, this, changeQuickRedirect7, false, 7766, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
