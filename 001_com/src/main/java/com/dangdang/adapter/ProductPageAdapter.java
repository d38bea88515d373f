/*
 * Serves fragments from a list to a ViewPager and stores each in the FragmentManager under a tag
 * taken from its position. instantiateItem reuses a fragment found under that tag by attaching it;
 * otherwise it adds the list's fragment with the tag into the container. destroyItem removes the
 * fragment rather than detaching it and flushes the transaction, so the tag is free again before
 * the page is next created.
 */
package com.dangdang.adapter;

import android.database.DataSetObserver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class ProductPageAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;
	private List<Fragment> fragments;

	public ProductPageAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}

	/**
	 * Executing pending transactions here makes the removal take effect before the next
	 * instantiateItem looks up the tag; any Throwable falls back to the base class.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			if (fragmentManager != null) {
				FragmentTransaction ft = fragmentManager.beginTransaction();
				if (ft != null) {
					List<Fragment> fragments = fragmentManager.getFragments();
					for (Fragment fragment : fragments) {
						if (fragment == object) {
							ft.remove(fragment);
						}
					}
					ft.commitAllowingStateLoss();
				}
				fragmentManager.executePendingTransactions();
			}
		} catch (Throwable ex) {
			super.destroyItem(container, position, object);
		}
	}

	public Object instantiateItem(ViewGroup container, int position) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Tags: 0 home, 1 detail, 2 comment, and recomment for position 3 and up.
		String tagName = null;
		if (position == 0) {
			tagName = "home";
		} else if (position == 1) {
			tagName = "detail";
		} else if (position == 2) {
			tagName = "comment";
		} else {
			tagName = "recomment";
		}
		// A fragment still held under the tag is reattached instead of adding the list's instance
		// a second time.
		Fragment fragment = fragmentManager.findFragmentByTag(tagName);
		if (fragment != null) {
			ft.attach(fragment);
		} else {
			fragment = getItem(position);
			ft.add(container.getId(), fragment, tagName);
		}
		ft.commitAllowingStateLoss();
		return fragment;
	}

	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	/**
	 * Skips null so that only real observers are passed to the base class.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
