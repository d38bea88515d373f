/*
 * Feeds banner images to an auto-scrolling pager and adds one extra trailing page that shows a
 * "more" view instead of an image. getCount and getView agree on this layout: positions below the
 * banner count load an image and attach the shared click listener, and the position equal to the
 * count shows the more view. The adapter remembers the more view bound most recently, so
 * onMoreViewPageChanged can pass pager positions on to it. setPosition supplies the collapse
 * threshold that is applied to the more view of every page as it is bound.
 */
package com.dangdang.buy2.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.view.MiniProductMoreView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MiniBannerPagerAdapter extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<BannerImageProvider> banners;
    /**
     * Collapse threshold handed to each page's more view. It is set through setPosition and is
     * read only when a page is bound, so a change reaches only pages bound afterwards.
     */
    private int position;
    private final Context context;
    private View.OnClickListener clickListener;
    /**
     * More view of the trailing page when that page was the last one bound, otherwise null. It is
     * the target of onMoreViewPageChanged.
     */
    private MiniProductMoreView moreView;

    public MiniBannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, container}, this, changeQuickRedirect, false, 22008, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // New page views are inflated once and keep their image and more view in a ViewHolder tag,
        // and recycled views reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mini_product_banner_item, container, false);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.moreView = (MiniProductMoreView) convertView.findViewById(R.id.more_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.moreView.setCollapseThreshold(this.position);
        if (position < ListUtils.size(this.banners)) {
            ImageLoader.getInstance().load(this.context, this.banners.get(position).getBannerImgUrl(), viewHolder.image);
            viewHolder.image.setOnClickListener(this.clickListener);
            ViewUtils.show(viewHolder.image);
            ViewUtils.hide(viewHolder.moreView);
            // Binding any banner page clears the remembered more view. Page-change updates
            // therefore reach it only while the trailing page is the latest page bound.
            this.moreView = null;
        } else {
            // the extra last page shows the "more" view instead of a banner
            ViewUtils.hide(viewHolder.image);
            ViewUtils.show(viewHolder.moreView);
            this.moreView = viewHolder.moreView;
        }
        return convertView;
    }

    @Override
    public void setData(List data) {
        this.banners = data;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22009, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = ListUtils.size(this.banners);
        // With 3 banners the count is 4 and position 3 is the more page. With no banners the count
        // stays 0, so the more page never appears on its own.
        return size > 0 ? size + 1 : size;
    }

    @Override
    public int getDataSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22010, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ListUtils.size(this.banners);
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22011, new Class[0], Void.TYPE).isSupported) {
            // setData keeps the caller's list reference, so this clears that same list, not a
            // copy.
            if (this.banners != null) {
                this.banners.clear();
            }
        }
    }

    public final void onMoreViewPageChanged(int currentPosition) {
        // Does nothing while no trailing more view is remembered.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(currentPosition)}, this, changeQuickRedirect, false, 22012, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.moreView != null) {
            this.moreView.updateState(currentPosition);
        }
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static final class ViewHolder {
        ImageView image;
        MiniProductMoreView moreView;

        ViewHolder() {
        }
    }
}
