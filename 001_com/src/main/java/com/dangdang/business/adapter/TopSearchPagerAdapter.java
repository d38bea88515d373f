/*
 * Serves a list of TopSearchBaseFragment pages to a ViewPager through FragmentPagerAdapter, using
 * each fragment's tab name as its page title. All three overrides handle a null list or an
 * out-of-range position by returning null, 0 or an empty title instead of throwing.
 */
package com.dangdang.business.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The type Top search pager adapter.
 */
public class TopSearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * The Change redirect.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The caller's list is stored as given, not copied.
     */
    private List<TopSearchBaseFragment> fragments;

    /**
     * Instantiates a new Top search pager adapter.
     *
     * @param fm        the fm
     * @param fragments the fragments
     */
    public TopSearchPagerAdapter(FragmentManager fm, List<TopSearchBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 1243, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A null list, or a position outside 0 to size-1, returns null rather than throwing.
        if (fragments != null && position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1244, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 1245,
                new Class[]{Integer.TYPE}, CharSequence.class);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // getCount returns 0 for a null list, so this check also keeps fragments.get from running
        // on null; for example, position 0 with a null list yields "".
        if (position < 0 || position >= getCount()) {
            return "";
        }
        return fragments.get(position).getTabName();
    }
}
