/*
 * Turns a generic feed item into a component binding. bind accepts any ViewTypeItem, passes only
 * BaseFloor instances to the subclass's bindComponent, and ignores every other type. Subclasses
 * call reportEvent to send a click URL through UrlDispatcher.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseComponentVH extends BaseHomeVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseComponentVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(ViewTypeItem model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14568, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-BaseFloor item does nothing, so the view keeps whatever the previous bind left on
        // it.
        if (model instanceof BaseFloor) {
            bindComponent((BaseFloor) model);
        }
    }

    /**
     * 绑定组件
     *
     * @param model 组件 entity
     */
    public abstract void bindComponent(@NonNull BaseFloor model);

    public final void reportEvent(final String url, final String key) {
        if (PatchProxy.proxy(new Object[]{url, key}, this, changeQuickRedirect, false, 14569, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // One key is passed as both the event id and the track id. The action is resolved with the
        // context stored by BaseHomeVH, not with the item view's context.
        UrlDispatcher.getInstance().resolveAction(getContext2(), url)
                .setEventId(key)
                .setTrackId(key)
                .start();
    }
}
