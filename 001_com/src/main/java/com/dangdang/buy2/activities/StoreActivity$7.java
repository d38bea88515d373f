/*
 * Supplies the pages of the store header's image pager. Each page is a new LinearLayout holding
 * one full-size ImageView, whose picture is loaded from the url of the ScrollImage at that
 * position. Pages are added to the container when created and removed in destroyItem. The page
 * view itself serves as the key object, which is why isViewFromObject compares by identity.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.buy2.model.StoreScrollImage;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class StoreActivity$7 extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
	final StoreActivity activity;
	final ArrayList images;
	/**
	 * The page total is given by the caller, and bindStoreData passes the list size, so every
	 * position from 0 to count-1 indexes images.
	 */
	final int count;

	StoreActivity$7(StoreActivity activity,  ArrayList images, int count) {
		this.activity = activity;
		this.images = images;
		this.count = count;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem returned as its key object.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 5604, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		View child = new LinearLayout(activity);
		container.addView(child);
		if (child instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) child;
			if (parent.getChildCount() > 0) {
				parent.removeAllViews();
			}
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The list is raw, so each element is cast, and a position at or past the list size
			// would throw.
			StoreScrollImage.ScrollImage image = (StoreScrollImage.ScrollImage) images.get(position);
			ImageLoader.getInstance().displayImage(activity, image.url, imageView);
			parent.addView(imageView);
		}
		return child;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return count;
	}
}
