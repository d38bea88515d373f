/*
 * Maps fixed negative view-type codes to built-in view holders, inflating layouts for some and
 * building plain views for others. The first create call takes a LayoutInflater from its context
 * and remembers that call's parent. inflateItem reuses both on every later call, so every inflated
 * item gets its layout params from that first parent. Unknown view types give null, leaving the
 * caller to handle them.
 */
package com.dangdang.business.vh.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.ResourceIds;
import com.dangdang.business.vh.EndVH;
import com.dangdang.business.vh.EndVH2;
import com.dangdang.business.vh.GuessLikeTitleVH;
import com.dangdang.business.vh.GuessLikeVH;
import com.dangdang.business.vh.LiveVH;
import com.dangdang.business.vh.LoadMoreVH;
import com.dangdang.business.vh.LoadingVH;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>
 * 通过类型变量申明创建VH的对象
 * </p>
 */
public final class DefaultVHFactory implements VHFactory {
    /**
     * Hot-patch hook: when a patch is installed here, each proxied method returns the patch's
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 1572, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        // This runs only on the first call, so a later call with another context or parent keeps
        // the first inflater and container.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            this.container = parent;
        }

        switch (viewType) {
            case -10000:// 加载更多
                // The load-more holder and the two end holders get views built in code rather than
                // inflated, so they do not depend on the container.
                return new LoadMoreVH(context, new FrameLayout(context));
            case -9994:
                return new LoadingVH(context, inflateItem(ResourceIds.LayoutRes2.loadingItem));
            case -9996://猜你喜欢title
                return new GuessLikeTitleVH(context, inflateItem(ResourceIds.LayoutRes2.guessLikeTitleItem));
            case -9993://直播
                return new LiveVH(context, inflateItem(ResourceIds.LayoutRes2.liveItem));
            case -9997:// 猜你喜欢
                return new GuessLikeVH(context, inflateItem(ResourceIds.LayoutRes2.guessLikeItem));
            case -9998:
                return new EndVH(context, new TextView(context));
            case -9995:
                return new EndVH2(context, new TextView(context));

            default:
                return null;
        }
    }

    private View inflateItem(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutRes}, this, changeQuickRedirect, false, 1573, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // With attachToRoot false, the container only supplies layout params and the view comes
        // back unattached. create must have run first, because inflater is null until then.
        return inflater.inflate(layoutRes, container, false);
    }
}
