/*
 * Pager adapter that shows a list of BannerItem objects as full-size ImageViews. Each page loads
 * its bannerImageUrl and sends clicks through BannerClickListener to the registered
 * OnBannerClickListener. setData fills the banners list, and getView maps adapter positions onto
 * that list; RecyclingPagerAdapter calls getView with a recycled view when one exists. clear and
 * onDestroy empty the list along with the recycler. With infinite looping on, the pager reports
 * Integer.MAX_VALUE pages and each position is wrapped by modulo over the banner count.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.core.lib.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends RecyclingPagerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	public Context context;

	protected List<BannerItem> banners = new ArrayList<BannerItem>();

	/**
	 * banner item click listener
	 */
	public OnBannerClickListener listener;
	
	public BannerPagerAdapter(Context context)
	{
		this.context = context;
	}
	
	@Override
	public int getCount()
	{
	    // In this method and each one below, a supported patch result from PatchProxy replaces the
	    // method body. With looping on, the count is Integer.MAX_VALUE; otherwise it is the banner
	    // count, and 0 for a null list.
	    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28733, new Class[0], Integer.TYPE);
	    return proxy.isSupported ? ((Integer) proxy.result).intValue() : isInfiniteLoop? Integer.MAX_VALUE : ListUtils.size(banners);
	}
	
	@Override
	public int getDataSize()
	{
	    // Always the real number of banners, even when getCount reports Integer.MAX_VALUE.
	    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28734, new Class[0], Integer.TYPE);
	    return proxy.isSupported ? ((Integer) proxy.result).intValue() : ListUtils.size(banners);
	}

	public final int getRealPosition(int position) {
	    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28735, new Class[]{Integer.TYPE}, Integer.TYPE);
	    // Returns 0 when there are no banners. With looping, 3 banners and position 7 give 7 % 3 =
	    // 1. Without looping the position is returned unchanged.
	    return proxy.isSupported ? ((Integer) proxy.result).intValue() : (banners == null || banners.size() <= 0) ? 0 : isInfiniteLoop ? position % banners.size() : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container)
	{
        ViewHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, container}, this, changeQuickRedirect, false, 28736, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

		if (view == null)
		{
			holder = new ViewHolder();

			view = new ImageView(context);
			holder.imageView = (ImageView) view;
			// The holder is stored under a keyed tag, and the else branch reads it back with the
			// same key, so a recycled view must be one that was created here.
			view.setTag(R.id.tag_viewpager_view, holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag(R.id.tag_viewpager_view);
		}

		if (banners.size() > 0)
		{
			// For example, position 5 with 2 banners reads banner 1. The size check above keeps
			// this modulo from dividing by zero.
			int realPosition = position % banners.size();

			final BannerItem data = banners.get(realPosition);

			// Reset on every bind because the view may be recycled from another page.
			holder.imageView.setBackgroundDrawable(null);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			loadImage(data.bannerImageUrl, holder.imageView, null);

			// the listener receives the adapter position, not the position in the data list
			holder.imageView.setOnClickListener(new BannerClickListener(this, position, data));
		}

		return view;
	}

	@Override
	public void setData(@SuppressWarnings("rawtypes") List dates)
	{
	    if (PatchProxy.proxy(new Object[]{dates}, this, changeQuickRedirect, false, 28737, new Class[]{List.class}, Void.TYPE).isSupported) {
	        return;
	    }

		// A null list keeps the current banners; any other list, even an empty one, replaces them.
		// The raw list is copied as it is, and getView reads each element as a BannerItem. The
		// pager is not notified here.
		if (dates != null)
		{
			banners.clear();
			banners.addAll(dates);
		}
	}

	public void loadImage(String imgurl, ImageView imageView, ImageLoadListener listener) {
	    if (PatchProxy.proxy(new Object[]{imgurl, imageView, listener}, this, changeQuickRedirect, false, 28738, new Class[]{String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
	        return;
	    }
        com.dangdang.image.ImageLoader.getInstance().loadWithListener(context, imgurl, imageView, listener);
	}
	
	@Override
	public void clear()
	{
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28739, new Class[0], Void.TYPE).isSupported) {
	        return;
	    }
		super.clear();

		if (banners != null)
		{
			banners.clear();
		}
	}

	@Override
	public void onDestroy()
	{
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28740, new Class[0], Void.TYPE).isSupported) {
	        return;
	    }
		// clear() runs first and empties both the recycler and banners. The context is released
		// afterward; getView needs it to create new ImageViews.
		clear();
		context = null;
	}

	/**
	 * @param listener  the listener to set
	 */
	public final void setOnBannerClickListener(OnBannerClickListener listener)
	{
		this.listener = listener;
	}

	public static interface OnBannerClickListener
	{
		void onClick(int position, BannerItem data);
	}

	public static class BannerItem
	{
	    /**
	     * banner linke url
	     */
	    public String bannerLinkUrl;

		/**
		 * banner icon url
		 */
		public String bannerImageUrl;

	}

	public static final class ViewHolder
	{
	    public ImageView imageView;
	}
}
