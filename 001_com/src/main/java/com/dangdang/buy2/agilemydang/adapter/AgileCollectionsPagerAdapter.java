/*
 * Feeds a pager with fragments from a list of title and fragment pairs, using the pair's second
 * value as the page and the list size as the page count.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileCollectionsPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept by reference, not copied; may be null, which getCount reports as zero pages.
     */
    private List<Pair<String, Fragment>> pages;

    public AgileCollectionsPagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> pages) {
        super(fm);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 6098, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Only the fragment half of the pair is returned; the title half is not read here.
        return this.pages.get(i).second;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6099, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.pages != null) {
            return this.pages.size();
        } else {
            return 0;
        }
    }
}
