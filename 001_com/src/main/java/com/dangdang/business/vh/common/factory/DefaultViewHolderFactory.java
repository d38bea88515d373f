/*
 * Creates holders for a fixed set of negative view type codes. Each code maps to one holder class,
 * built either on a bare FrameLayout or TextView or on a view inflated from a layout resource. The
 * inflater and parent are captured on the first create call and reused for every later inflation,
 * so inflateView depends on create having run first. Any other view type yields null for the
 * caller to handle.
 */
package com.dangdang.business.vh.common.factory;

import com.dangdang.business.vh.common.adapter.VHFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.R;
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

public final class DefaultViewHolderFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutInflater inflater;

    private ViewGroup parent;

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 2551, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        DDCommonVH vh;
        // Only the first call sets these. Later calls with a different parent still inflate
        // against the first parent, which supplies the layout params of inflated rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            this.parent = parent;
        }
        // Example: -9997 inflates index_view_recommend into a GuessLikeVH, while -10000 wraps a
        // new empty FrameLayout in a LoadMoreVH. An unlisted value such as 0 returns null.
        switch (viewType) {
            case -10000:
                vh = new LoadMoreVH(context, new FrameLayout(context));
                break;
            case -9998:
                vh = new EndVH(context, new TextView(context));
                break;
            case -9997:
                vh = new GuessLikeVH(context, inflateView(R.layout.index_view_recommend));
                break;
            case -9996:
                vh = new GuessLikeTitleVH(context, inflateView(R.layout.guess_like_title));
                break;
            case -9995:
                vh = new EndVH2(context, new TextView(context));
                break;
            case -9994:
                vh = new LoadingVH(context, inflateView(R.layout.loading_item));
                break;
            case -9993:
                vh = new LiveVH(context, inflateView(R.layout.live_item_view));
                break;
            default:
                return null;
        }
        return vh;
    }

    private View inflateView(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 2552, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // attachToRoot is false, so the view takes its layout params from parent but is not
            // added to it; attaching is left to RecyclerView.
            return inflater.inflate(layoutId, parent, false);
        }
    }
}
