/*
 * Feeds a recycling pager with one ImageView per ViewerCoverLinkEntity. Each image is loaded from
 * the entity's URL through ImageUrlManager, with a default icon while loading, for an empty URL
 * and on failure. setData replaces the held list and notifies the pager. getView maps each pager
 * position onto that list by modulo, so a very large count can cycle through a few entities. Each
 * page gets a BannerClickListener built from the adapter, the real index and the entity. onDestroy
 * clears the data and drops the context.
 */
package com.dangdang.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.core.lib.R;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.live.model.ViewerCoverLinkEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图Adapter
 */
public class BannerAdapter extends RecyclingPagerAdapter {

    /**
     * Robust redirect hook: when a method's PatchProxy.proxy call reports isSupported, that method
     * returns the proxy result (or just returns) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the OnBannerClickListener given to setListener; it stays null until then.
     */
    OnBannerClickListener listener;
    /**
     * setData copies into this list rather than keeping the caller's list, so later changes to the
     * caller's list do not reach the pager until setData runs again.
     */
    private List<ViewerCoverLinkEntity> entities = new ArrayList();
    private Context context;
    private ImageUrlManager imageLoader;
    private DisplayImageOptions displayOptions;

    public BannerAdapter(Context context) {
        this.context = context;
        imageLoader = ImageUrlManager.getInstance();
        // One options object is shared by every page: default_icon shows while loading, for an
        // empty URI and when loading fails.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_icon)
                .showImageForEmptyUri(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon).build();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35054, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // When the inherited isInfiniteLoop flag is set, the count is Integer.MAX_VALUE and
        // getView folds each position back into range; otherwise the count is the real number of
        // entities.
        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.size(this.entities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 35056, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The bare ImageView is the whole page. Its holder is stored under tag_viewpager_view so
        // that a recycled view can get it back in the else branch.
        if (convertView == null) {
            holder = new ViewHolder();
            ImageView imageView = new ImageView(context);
            holder.imageView = imageView;
            imageView.setTag(R.id.tag_viewpager_view, holder);
            convertView = imageView;
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_viewpager_view);
        }
        // With no entities nothing is bound, and the view is returned as created or recycled.
        if (entities.size() > 0) {
            // For example, with 3 entities the pager position 7 gives 7 % 3 = 1, so the second
            // entity is shown.
            int realPosition = position % entities.size();
            ViewerCoverLinkEntity viewerCoverLinkEntity = entities.get(realPosition);
            // Clears any background and stretches the image to fill the page before the new image
            // is loaded.
            holder.imageView.setBackgroundDrawable(null);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            String url = viewerCoverLinkEntity.getImg_url();
            ImageView imageView2 = holder.imageView;

            // The load has its own redirect check. Unless that check takes over, the image is
            // loaded resized with displayOptions and no loading listener.
            if (!PatchProxy.proxy(new Object[]{url, imageView2, null}, this, changeQuickRedirect, false, 35058, new Class[]{String.class, ImageView.class, com.nostra13.universalimageloader.core.listener.ImageLoadingListener.class}, Void.TYPE).isSupported) {
                imageLoader.displayResizedImageWithListener(context, url, imageView2, null, displayOptions);
            }
            // The click listener is rebuilt on every bind, so a recycled view always carries the
            // index and entity of the page it now shows.
            holder.imageView.setOnClickListener(new BannerClickListener(this, realPosition, viewerCoverLinkEntity));

        }
        return convertView;
    }

    @Override
    public void setData(List data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 35057, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list keeps the current entities, but the pager is still notified.
        if (data != null) {
            entities.clear();
            entities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35059, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return entities.size();
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the superclass state first, then the entity list, so getDataSize reports 0
        // afterwards.
        super.clear();
        if (entities != null) {
            entities.clear();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clear();
        // Releases the context reference that was held since construction.
        context = null;
    }

    public final void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onClick(int i, ViewerCoverLinkEntity viewerCoverLinkEntity);
    }

    private static final class ViewHolder {
        ImageView imageView;

        private ViewHolder() {
        }
    }
}
