/*
 * Supplies ViewPager pages from a list of banner items. instantiateItem inflates a page, wraps it
 * in a GroupBannerViewHolder that gets the shared click listener and the item at that position,
 * stores the holder as the view's tag and adds the view to the container. destroyItem reads that
 * tag back to recycle the holder before removing the view. The page view itself is the key object,
 * which is why isViewFromObject compares by identity.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.groupbuy.GroupBannerViewHolder;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicGroupBannerItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MagicGroupBannerAdapter extends PagerAdapter implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Starts as an empty list, so getCount returns 0 before setItems is called.
     */
    private List<MagicGroupBannerItem> items = new ArrayList();
    private LayoutInflater inflater;

    public MagicGroupBannerAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<MagicGroupBannerItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 17997, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null argument, or a null current list, replaces the reference; otherwise the
            // contents are copied into the existing list, so later changes to the caller's list do
            // not reach the adapter. No observer is notified here.
            if (this.items == null || list == null) {
                this.items = list;
                return;
            }
            this.items.clear();
            this.items.addAll(list);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 17998, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        } else if (this.items == null || this.items.size() == 0) {
            // With no items getCount is 0, so this branch only answers a call made anyway.
            return null;
        } else {
            if (this.inflater == null) {
                // The inflater is created on first use and reused for every later page.
                this.inflater = LayoutInflater.from(this.context);
            }
            // Inflated with a null parent, so the view gets no container layout params; it is
            // attached by addView below.
            View inflate = this.inflater.inflate(R.layout.magic_group_banner_item, null);
            GroupBannerViewHolder groupBannerViewHolder = new GroupBannerViewHolder(this.context, inflate);
            groupBannerViewHolder.setClickListener(this.clickListener);
            groupBannerViewHolder.bind(i, this.items.get(i));
            // The tag is how destroyItem finds this holder again to recycle it.
            inflate.setTag(groupBannerViewHolder);
            viewGroup.addView(inflate);
            return inflate;
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), obj}, this, patchRedirect, false, 17999, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported && obj != null) {
            View view = (View) obj;
            // Pages whose tag is not a GroupBannerViewHolder are removed without a recycle call.
            if (view.getTag() != null && view.getTag() instanceof GroupBannerViewHolder) {
                ((GroupBannerViewHolder) view.getTag()).recycle();
            }
            viewGroup.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == obj;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        // Only pages created after this call receive the new listener; existing holders keep the
        // one they were given.
        this.clickListener = onClickListener;
    }

    @Override
    public int getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18000, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        return this.items == null ? 0 : this.items.size();
    }
}
