/*
 * Pager adapter that shows EntryView.EntryViewImage items as full-size ImageViews. Each page loads
 * its imageUrl through the shared ImageLoader and gets an ImageClickListener built from this
 * adapter, the adapter position and the item. setData copies the images list, and getView maps
 * adapter positions onto it by modulo. clear and onDestroy empty the list along with the recycler.
 * In infinite-loop mode getCount reports Integer.MAX_VALUE, and getRealPosition turns an adapter
 * position back into a list index.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.lib.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	private Context context;

	private List<EntryView.EntryViewImage> images = new ArrayList<>();

	/**
	 * Package-visible and null until one of the two setters below is called.
	 */
	OnImageClickListener listener;

	private DisplayImageOptions displayOptions;

	/**
	 * Set only by the two-argument constructor, which stores its pid argument in customTag.
	 */
	boolean hasCustomTag = false;
	String customTag = "";

	public ImagePagerAdapter(Context context) {
		// Universal Image Loader options: default_icon while loading, for an empty URI and on
		// failure; memory and disk caching; RGB_565 bitmaps at 2 bytes per pixel; and in-sample
		// scaling by an integer factor.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon)
				.showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		this.context = context;
	}

	public ImagePagerAdapter(Context context, String pid) {
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon)
				.showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		this.context = context;
		hasCustomTag = true;
		customTag = pid;
	}

	@Override
	public int getCount() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28757, new Class[0], Integer.TYPE);
		// Integer.MAX_VALUE with looping; otherwise the image count, and 0 for a null list.
		return proxy.isSupported ? ((Integer) proxy.result).intValue() : isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.size(images);
	}

	public final int getRealPosition(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, changeQuickRedirect, false, 28758, new Class[] { Integer.TYPE },
				Integer.TYPE);
		// Returns 0 when there are no images. With looping, 4 images and position 9 give 1.
		// Otherwise the position is returned unchanged.
		return proxy.isSupported ? ((Integer) proxy.result).intValue() : (images == null || images.size() <= 0) ? 0 : isInfiniteLoop ? position % images.size() : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ImageViewHolder holder;
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Integer.valueOf(position), view, container }, this, changeQuickRedirect, false, 28759, new Class[] {
				Integer.TYPE, View.class, ViewGroup.class }, View.class);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}

		if (view == null) {
			holder = new ImageViewHolder();

			view = new ImageView(context);
			holder.imageView = (ImageView) view;
			// Keyed tag: recycled views must come from this method so the keyed read below finds a
			// holder.
			view.setTag(R.id.tag_viewpager_view, holder);
		} else {
			holder = (ImageViewHolder) view.getTag(R.id.tag_viewpager_view);
		}

		if (images.size() > 0) {
			// The size check above keeps this modulo from dividing by zero.
			int realPosition = position % images.size();

			final EntryView.EntryViewImage data = images.get(realPosition);

			// Reset on each bind because the view may have shown another page.
			holder.imageView.setBackgroundDrawable(null);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().load(context, data.imageUrl, holder.imageView);

			// the listener receives the adapter position, not the position in the data list
			holder.imageView.setOnClickListener(new ImageClickListener(this, position, data));
		}

		return view;
	}

	@Override
	public void setData(@SuppressWarnings("rawtypes") List dates) {
		if (PatchProxy.proxy(new Object[] { dates }, this, changeQuickRedirect, false, 28760, new Class[] { List.class }, Void.TYPE).isSupported) {
			return;
		}

		// Null keeps the current images; any other list, even an empty one, replaces them. The
		// pager is not notified here.
		if (dates != null) {
			images.clear();
			images.addAll(dates);
		}
	}

	@Override
	public void clear() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28761, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.clear();

		if (images != null) {
			images.clear();
		}
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28762, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Empties the recycler and images before dropping the context that getView needs to create
		// ImageViews.
		clear();
		context = null;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public final void setOnImageClickListener(OnImageClickListener listener) {
		this.listener = listener;
	}

	/** Same as setOnImageClickListener. */
	public final void setOnItemClickListener(OnImageClickListener listener) {
		// OnItemClickListener extends OnImageClickListener, so either kind of listener ends up in
		// the same listener field.
		setOnImageClickListener(listener);
	}

	public static interface OnImageClickListener {
		void onClick(int position, Entry data);
	}

	/** The click listener under the name the gallery floors implement. */
	public static interface OnItemClickListener extends OnImageClickListener {
	}

	private static final class ImageViewHolder {
		ImageView imageView;
	}

}
