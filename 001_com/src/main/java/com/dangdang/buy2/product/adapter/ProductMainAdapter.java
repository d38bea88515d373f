/*
 * Pages a fixed list of fragments in a ViewPager, running its own fragment transactions.
 * instantiateItem reattaches a fragment already in the manager under a tag derived from the
 * position, or else adds the list's fragment to the container. destroyItem removes the fragment by
 * identity and runs pending transactions at once, falling back to the base behaviour if anything
 * throws. Both commit with state loss allowed, and a null fragment list acts as empty.
 */
package com.dangdang.buy2.product.adapter;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ProductMainAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    protected FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public ProductMainAdapter(FragmentManager paramFragmentManager, List<Fragment> paramList) {
        super(paramFragmentManager);
        this.fragmentManager = paramFragmentManager;
        this.fragments = paramList;
    }

    @Override
    public Fragment getItem(int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, patchRedirect, false, 17847, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A null list yields null; an index beyond the list makes List.get throw.
        return this.fragments == null ? null : this.fragments.get(paramInt);
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        if (PatchProxy.proxy(new Object[]{paramViewGroup, Integer.valueOf(paramInt), paramObject}, this, patchRedirect, false, 17848, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any Throwable from the manual removal hands the call to the base implementation.
        try {
            if (this.fragmentManager != null) {
                FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
                if (fragmentTransaction != null) {
                    // Matches by reference, so only the exact instance the pager passed in is
                    // removed.
                    for (Fragment fragment : this.fragmentManager.getFragments()) {
                        if (fragment == paramObject) {
                            fragmentTransaction.remove(fragment);
                        }
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
                // Runs queued transactions immediately so the removal has taken effect before the
                // method returns.
                this.fragmentManager.executePendingTransactions();
            }
            return;
        } catch (Throwable throwable) {
            super.destroyItem(paramViewGroup, paramInt, paramObject);
            return;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, 17849, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        // Position 0 looks up tag main, 1 looks up detail, and any other position, such as 2,
        // looks up detail1.
        String str = "detail1";
        if (paramInt == 0) {
            str = "main";
        } else if (paramInt == 1) {
            str = "detail";
        }
        Object object = this.fragmentManager.findFragmentByTag(str);
        // A fragment already in the manager is reattached; otherwise the list fragment for this
        // position is added to the pager's container by view id, with no tag.
        if (object != null) {
            fragmentTransaction.attach((Fragment) object);
        } else {
            object = getItem(paramInt);
            fragmentTransaction.add(paramViewGroup.getId(), (Fragment) object);
        }
        // The returned fragment is the object the pager later hands to destroyItem.
        fragmentTransaction.commitAllowingStateLoss();
        return object;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17850, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver) {
        if (PatchProxy.proxy(new Object[]{paramDataSetObserver}, this, patchRedirect, false, 17851, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null observer is ignored instead of being passed to the base class.
        if (paramDataSetObserver != null) {
            super.unregisterDataSetObserver(paramDataSetObserver);
        }
    }
}
