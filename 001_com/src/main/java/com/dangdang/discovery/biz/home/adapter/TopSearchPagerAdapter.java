/*
 * Serves a fixed list of TopSearchBaseFragment pages to a ViewPager and uses each fragment's
 * getTabName as its tab title. Each method first asks PatchProxy whether a patch handles the call
 * and, if so, returns the patch's result. Otherwise a null list counts as zero pages. An
 * out-of-range position gives null from getItem or an empty title instead of throwing.
 */
package com.dangdang.discovery.biz.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TopSearchPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The list is held by reference, so changes the caller makes to it show up in getCount and
     * getItem.
     */
    private List<TopSearchBaseFragment> fragments;

    public TopSearchPagerAdapter(FragmentManager fm, List<TopSearchBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 26682, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // With three fragments, position 3 returns null rather than raising an
        // IndexOutOfBoundsException.
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26683, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 26684, new Class[]{Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // The bounds check goes through getCount, so a null list gives a count of 0 and returns
        // the empty title before fragments is dereferenced.
        if (position < 0 || position >= getCount()) {
            return "";
        }
        return fragments.get(position).getTabName();
    }
}
