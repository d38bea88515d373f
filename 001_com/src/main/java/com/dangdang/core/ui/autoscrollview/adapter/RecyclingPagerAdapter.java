package com.dangdang.core.ui.autoscrollview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * A {@link PagerAdapter} which implements a simple form of View "recycling". Instead of allocating and inflated new views for pages which are brought on-screen, a
 * View is taken from a pool of currently-unused Views and passed to getView() for you to fill with the correct data. However, it is up to you to correctly clean this View
 * with respect to any existing data that it may already have.
 * 
 * This adapter also takes care of removing the item from its parent container for you, so you do not need to have the recycled View stay attached to its previous parent
 * to be reused.
 */
@SuppressWarnings({ "rawtypes" })
public abstract class RecyclingPagerAdapter extends PagerAdapter {
	// Pool of detached page views, keyed by view type.
	private final com.dangdang.core.ui.autoscrollview.ViewRecycler recycleBin;
	// A page with this type is never pooled and always gets a new view.
	private static final int IGNORE_ITEM_VIEW_TYPE = -1;
	public static ChangeQuickRedirect changeQuickRedirect;
	protected int mPid = 0;
	protected int mIndexId = 0;

	RecyclingPagerAdapter(com.dangdang.core.ui.autoscrollview.ViewRecycler viewRecycler) {
		this.recycleBin = viewRecycler;
		// Called from the constructor before subclass fields are set, so overrides must return a
		// constant that does not depend on instance state.
		viewRecycler.setViewTypeCount(getViewTypeCount());
	}

	public RecyclingPagerAdapter() {
		this(new com.dangdang.core.ui.autoscrollview.ViewRecycler());
	}

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to
	 *            convert this view to display the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	public abstract View getView(int position, View convertView, ViewGroup parent);

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object.
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28764, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// The recycler reclaims its views before the base class is notified, so this runs before
		// the pager reacts to the change.
		recycleBin.reclaimViews();
		super.notifyDataSetChanged();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { container, Integer.valueOf(position) }, this, changeQuickRedirect, false, 28765, new Class[] {
				ViewGroup.class, Integer.TYPE }, Object.class);
		if (proxy.isSupported) {
			return proxy.result;
		}

		final int itemViewType = getItemViewType(position);
		final View view;
		if (itemViewType != IGNORE_ITEM_VIEW_TYPE) {
			// May be null when the pool has no view of this type; every getView must handle null.
			View recycledView = recycleBin.getScrapView(position, itemViewType);
			view = getView(position, recycledView, container);
		} else {
			view = getView(position, null, container);
		}

		// Add the item to our parent
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		if (PatchProxy.proxy(new Object[] { container, Integer.valueOf(position), object }, this, changeQuickRedirect, false, 28766, new Class[] { ViewGroup.class,
				Integer.TYPE, Object.class }, Void.TYPE).isSupported) {
			return;
		}

		View view = (View) object;
		// Detached before pooling, because Android refuses to add a view that still has a parent.
		container.removeView(view);

		final int itemViewType = getItemViewType(position);
		// Views of the ignored type are dropped here, not pooled.
		if (itemViewType != IGNORE_ITEM_VIEW_TYPE) {
			recycleBin.addScrapView(view, position, itemViewType);
		}
	}

	public void clear() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28767, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if (recycleBin != null) {
			// Empties the pool; subclasses call this before clearing their own data.
			recycleBin.clear();
		}
	}

	public abstract void onDestroy();

	/**
	 * Get the type of View that will be created by {@link #getView(int, View, ViewGroup)} for the specified item.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose view type we want.
	 * @return An integer representing the type of View. Two views should share the same type if one can be converted to the other in {@link #getView(int position,View
	 *         convertView,ViewGroup parent)}. Note: Integers must be in the range 0 to {@link #getViewTypeCount()} - 1. {@link #IGNORE_ITEM_VIEW_TYPE} can also be
	 *         returned.
	 * @see #getViewTypeCount()
	 */
	public int getItemViewType(int position) {
		// The default puts every page in one pool. Returned values must lie in 0 to
		// getViewTypeCount() - 1, or be IGNORE_ITEM_VIEW_TYPE.
		return 0;
	}

	/**
	 * <p>
	 * Returns the number of types of Views that will be created by {@link #getView(int,View,ViewGroup)}. Each type represents a set of views that can be converted in
	 * {@link #getView(int, View, ViewGroup)}. If the adapter always returns the same type of View for all items, this method should return 1.
	 * </p>
	 * 
	 * @return The number of types of Views that will be created by this adapter
	 */
	public int getViewTypeCount() {
		return 1;
	}

	public abstract void setData(@SuppressWarnings("rawtypes") List datas);

	/**
	 * 是否无限循环
	 */
	protected boolean isInfiniteLoop;

	/**
	 * 是否无限循环
	 * 
	 * @return true，无限循环
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * the pager will be infinite loop if the isInfiniteLoop is {true}.
	 * 
	 * @param isInfiniteLoop
	 *            by default false
	 */
	public void setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
	}

	public void setLogID(int pid, int indexId) {
		mPid = pid;
		mIndexId = indexId;
	}

	public int getIndexId() {
		return mIndexId;
	}

	public int getPid() {
		return mPid;
	}

	public int getDataSize() {
		// Base default. Subclasses return the real list size, which differs from getCount when
		// looping.
		return 0;
	}
}
