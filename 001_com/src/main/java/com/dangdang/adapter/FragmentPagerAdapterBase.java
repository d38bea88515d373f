/*
 * Shows a fixed list of fragments in a ViewPager. Fragment add, attach and detach steps are
 * batched into one FragmentTransaction, which instantiateItem or destroyItem opens on first need
 * and finishUpdate commits. Each fragment is tagged with the container id and its position, so a
 * later instantiateItem finds it by tag instead of adding the list entry again. setPrimaryItem
 * tracks the current page and moves menu visibility to it. Only position 0 is ever detached and
 * reattached; other pages stay attached once added. No pager state is kept: saveState returns null
 * and restoreState does nothing.
 */
package com.dangdang.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@SuppressLint({"NewApi"})
public class FragmentPagerAdapterBase extends PagerAdapter {
    // Robust hot-patch hook; when a patch is installed, PatchProxy routes the calls to it
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentManager fManager;
    // Pending transaction shared by the instantiateItem and destroyItem calls of one update pass.
    // It is null between passes, because finishUpdate commits it and clears it.
    private FragmentTransaction mTransaction;
    // Page whose menu is visible. It is changed only in setPrimaryItem.
    private Fragment mCurrentPrimaryItem;
    private List<Fragment> fragments;

    public FragmentPagerAdapterBase(FragmentManager fm, List<Fragment> fragmentList) {
        this.fManager = fm;
        this.fragments = fragmentList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 435, new Class[0], Integer.TYPE);
        // The count is the list size, so the list passed to the constructor must not be null.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.fragments.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment currentFragment;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 436, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (this.mTransaction == null) {
            this.mTransaction = this.fManager.beginTransaction();
        }
        // The position doubles as the item id inside the tag, so the same page always maps to the
        // same tag within a container.
        long itemId = position;
        String tag = makeFragmentTag(container.getId(), itemId);
        Fragment fragment = this.fManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Position 0 may have been detached by destroyItem, so it is reattached here. A
            // fragment found at any other position was never detached and is reused as it is.
            if (position == 0) {
                this.mTransaction.attach(fragment);
                currentFragment = fragment;
            } else {
                currentFragment = fragment;
            }
        } else {
            PatchProxyResult itemProxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 434, new Class[]{Integer.TYPE}, Fragment.class);
            Fragment newFragment;
            if (itemProxy.isSupported) {
                newFragment = (Fragment) itemProxy.result;
            } else {
                // When the tag is not found, the list entry at this position is added under that
                // tag, so the next lookup finds it.
                newFragment = this.fragments.get(position);
            }
            this.mTransaction.add(container.getId(), newFragment, makeFragmentTag(container.getId(), itemId));
            currentFragment = newFragment;
        }
        // Any page other than the current primary starts with its menu hidden; setPrimaryItem
        // turns it on when the page becomes current.
        if (currentFragment != this.mCurrentPrimaryItem) {
            currentFragment.setMenuVisibility(false);
        }
        return currentFragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 437, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            if (this.mTransaction == null) {
                this.mTransaction = this.fManager.beginTransaction();
            }
            if (position == 0) {
                // Only position 0 is detached. Other positions are left as they are, so their
                // fragments stay attached in the manager.
                this.mTransaction.detach((Fragment) object);
            }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (!PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 438, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            Fragment fragment = (Fragment) object;
            // Moving to a new page hides the old primary's menu and shows the new one's. Passing
            // the same fragment again changes nothing.
            if (fragment != this.mCurrentPrimaryItem) {
                if (this.mCurrentPrimaryItem != null) {
                    this.mCurrentPrimaryItem.setMenuVisibility(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                }
                this.mCurrentPrimaryItem = fragment;
            }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup container) {
        if (!PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 439, new Class[]{ViewGroup.class}, Void.TYPE).isSupported && this.mTransaction != null) {
            // commitAllowingStateLoss lets the commit run even after the host has saved its state.
            // Clearing the field makes the next pass begin a fresh transaction.
            // executePendingTransactions then runs the commit at once instead of later.
            this.mTransaction.commitAllowingStateLoss();
            this.mTransaction = null;
            this.fManager.executePendingTransactions();
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 440, new Class[]{View.class, Object.class}, Boolean.TYPE);
        // Each page object is a fragment, and it owns the view that its getView returns.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Fragment) object).getView() == view;
    }

    private static String makeFragmentTag(int viewId, long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewId), new Long(id)}, null, changeQuickRedirect, true, 441, new Class[]{Integer.TYPE, Long.TYPE}, String.class);
        // Example: container id 100 and position 3 give the tag "android:switcher:100:3".
        return proxy.isSupported ? (String) proxy.result : "android:switcher:" + viewId + ":" + id;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Parcelable saveState() {
        // Returning null means the pager saves nothing of its own. Any fragment state lives only
        // in the fragment manager.
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(ViewGroup container) {
    }
}
