/*
 * Supplies the product detail ViewPager with fragments from a replaceable list, tracking each page
 * in the FragmentManager under a fixed tag chosen by position. instantiateItem reattaches a
 * fragment already found under that tag and otherwise adds the list's fragment to the container.
 * destroyItem removes the page's fragment outright and runs pending transactions, so the next
 * instantiation of that page adds the list's fragment again. The fragment list can be swapped
 * through setFragments or injectData, which also notifies the pager.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.magicproduct.model.InjectData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 商品详情viewPager的适配器
 */
public class MagicProductPageAdapter extends FragmentPagerAdapter implements InjectData{
	public static ChangeQuickRedirect patchRedirect;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	/**
	 * The same manager is used by this class's own transactions and by the base class.
	 */
	public MagicProductPageAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 18041, new Class[]{Integer.TYPE}, Fragment.class)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 18041, new Class[]{Integer.TYPE}, Fragment.class);
		} else if (fragments == null) {
			return null;
		} else {
		    // Callers must stay below getCount; an index outside the list makes List.get throw.
		    return fragments.get(position);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position,Object object) {
		if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 18042, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 18042, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
			return;
		}
        try {
            if (fragmentManager != null) {
                // Only fragments identical to the page object are removed; the transaction is
                // committed even if none matched.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    List<Fragment> fs = fragmentManager.getFragments();
                    for (Fragment f : fs) {
                        if (f == object) {
                            transaction.remove(f);
                        }
                    }
                    transaction.commitAllowingStateLoss();
                }
                // Runs the removal at once, so a following instantiateItem for the same tag does
                // not find the removed fragment.
                fragmentManager.executePendingTransactions();
            }
        } catch (Throwable e) {
            // Any failure during removal falls back to the base adapter's own handling of the
            // page.
            super.destroyItem(container, position, object);
        }
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 18043, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 18043, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment;

        String tag;
        // Positions 0, 1 and 2 get their own tags, and every later position shares the "recomment"
        // tag.
        if (position == 0) {
            tag = "home";
        } else if (position == 1) {
            tag = "detail";
        } else if (position == 2) {
            tag = "comment";
        } else {
            tag = "recomment";
        }

        fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment still held under the tag is reattached instead of a new one being added,
        // which keeps its existing instance.
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }

        // Each instantiation commits its own transaction, allowing state loss, rather than
        // batching with other pages.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

	@Override
	public int getCount() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 18044, new Class[0], Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 18044, new Class[0], Integer.TYPE)).intValue();
		} else if (fragments == null) {
			return 0;
		} else {
			return fragments.size();
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (PatchProxy.isSupport(new Object[]{observer}, this, patchRedirect, false, 18045, new Class[]{DataSetObserver.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{observer}, this, patchRedirect, false, 18045, new Class[]{DataSetObserver.class}, Void.TYPE);
		} else if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public void injectData(Object data) {
		// The injected object must be a List of Fragment; it replaces the current list and
		// notifies the pager.
		setFragments((List<Fragment>) data);
	}

	public final void setFragments(List<Fragment> fragments) {
		if (PatchProxy.isSupport(new Object[]{fragments}, this, patchRedirect, false, 18046, new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{fragments}, this, patchRedirect, false, 18046, new Class[]{List.class}, Void.TYPE);
			return;
		}
	    this.fragments = fragments;
		// Notifies the pager so it asks again for the count and pages after the list changes.
		notifyDataSetChanged();
	}
}
