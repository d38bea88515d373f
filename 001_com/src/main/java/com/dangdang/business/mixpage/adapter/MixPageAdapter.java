/*
 * Serves as both the view-type callback and the holder factory for a mix page list. getItemType
 * reads the type stored in each component, and create turns that type into a holder over an
 * inflated layout. create caches the inflater and the latest parent. inflateItemView depends on
 * both, so it may only run after create has set the inflater.
 */
package com.dangdang.business.mixpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.viewholder.MixPageBannerVH;
import com.dangdang.business.mixpage.viewholder.MixPageBookListVH;
import com.dangdang.business.mixpage.viewholder.MixPageBottomVH;
import com.dangdang.business.mixpage.viewholder.MixPageCommentBannerVH;
import com.dangdang.business.mixpage.viewholder.MixPageCommentVH;
import com.dangdang.business.mixpage.viewholder.MixPagePromocodeVH;
import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Maps each BaseComponent to a view type and builds the matching holder. Types 1 to 6 are known, and
 * any other type gets an empty holder.
 */
public final class MixPageAdapter extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    private ViewGroup parent;
    private LayoutInflater inflater;

    @Override
    public final int getItemType(int position, Object data) {
        // data must be a BaseComponent, or the cast throws ClassCastException. A null item throws
        // when getType is called.
        BaseComponent item = (BaseComponent) data;
        // When a Robust patch claims this call, the patched result is returned and getType is
        // never called on the item.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 1736, new Class[]{Integer.TYPE, BaseComponent.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return item.getType();
        }
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 1737, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        } else {
            // The inflater is made from the first context and reused for every later call, even if
            // a different context is passed.
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }

            // Keep the last non-null parent for inflating item layouts.
            if (parent != null) {
                this.parent = parent;
            }

            // Example: type 3 inflates item_mix_booklist and wraps it in MixPageBookListVH. Type 4
            // reuses the banner layout of type 1 with a different holder.
            switch (viewType) {
                case 1:
                    return new MixPageBannerVH(context, this.inflateItemView(R.layout.item_mix_banner));
                case 2:
                    return new MixPagePromocodeVH(context, this.inflateItemView(R.layout.item_mix_promocode));
                case 3:
                    return new MixPageBookListVH(context, this.inflateItemView(R.layout.item_mix_booklist));
                case 4:
                    return new MixPageCommentBannerVH(context, this.inflateItemView(R.layout.item_mix_banner));
                case 5:
                    return new MixPageCommentVH(context, this.inflateItemView(R.layout.item_mix_comment));
                case 6:
                    return new MixPageBottomVH(context, this.inflateItemView(R.layout.item_mix_bottom));
                default:
                    // No layout is inflated in this case; the holder is built from the context
                    // alone.
                    return new EmptyVH<>(context);
            }
        }
    }

    private View inflateItemView(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, patchRedirect, false, 1738, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // attachToRoot is false, so the parent only supplies layout params for the layout's
            // root and the view is not added to it. If no non-null parent has been seen yet, the
            // root's layout attributes are dropped.
            return this.inflater.inflate(layoutId, this.parent, false);
        }
    }
}
