/*
 * Pages a fixed list of fragments in a ViewPager. Each fragment is found by a tag tied to its
 * position and is removed when its page is destroyed. instantiateItem and destroyItem each commit
 * their own transaction, allowing state loss.
 */
package com.dangdang.buy2.product.adapter;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 适配器
 */
public class ProductPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public ProductPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives no fragment here and a count of 0 in getCount.
        if (fragments == null)
            return null;
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The destroyed fragment is removed, not detached. The next instantiateItem for that
        // position therefore finds no tagged fragment and adds getItem's instance again. Any
        // Throwable falls back to the base class's destroyItem.
        try {
            if (fragmentManager != null) {
                FragmentTransaction trans = fragmentManager
                        .beginTransaction();
                if (trans != null) {
                    // remove the fragment being destroyed
                    List<Fragment> fragments = fragmentManager
                            .getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment == object) {
                            trans.remove(fragment);
                        }
                    }
                    trans.commitAllowingStateLoss();
                }
                fragmentManager.executePendingTransactions();
            }
        } catch (Throwable e) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = null;
        String tag = null;
        // Positions 0, 1 and 2 map to home, detail and comment. Every position from 3 up uses the
        // tag recomment.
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

        // A fragment still held under the tag is reattached. Otherwise the list's fragment is
        // added to the container under that tag.
        if (fragment != null) {
            ft.attach(fragment);
        } else {
            fragment = getItem(position);
            ft.add(container.getId(), fragment, tag);
        }
        ft.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
