/*
 * FragmentPagerAdapter over a caller-supplied fragment list that also remembers which fragment the
 * ViewPager last made primary. getItem returns the list entry at the position, and getCount
 * returns 0 for a null list. setPrimaryItem records the shown fragment so that getCurrentFragment
 * can return it.
 */
package com.dangdang.discovery.biz.create.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ContentCreatePagerAdapter extends FragmentPagerAdapter {


    /**
     * Null until the ViewPager first calls setPrimaryItem, so getCurrentFragment can return null
     * before then.
     */
    private Fragment currentFragment;
    private List<Fragment> fragments;
    public static ChangeQuickRedirect patchRedirect;

    public ContentCreatePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 30850, new Class[]{Integer.TYPE}, Fragment.class);
        if (localPatchProxyResult.isSupported) {
            return (Fragment) localPatchProxyResult.result;
        }
        // The fragment at the index is returned as it is. FragmentPagerAdapter asks for it only
        // when no fragment exists yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {

        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30851, new Class[0], Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return (Integer) localPatchProxyResult.result;
        }
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        if (PatchProxy.proxy(new Object[]{container, position, object}, this, patchRedirect, false, 30852, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is recorded before super is called. The cast assumes the object from the
        // pager is the Fragment this adapter returned.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public final Fragment getCurrentFragment() {
        return currentFragment;
    }
}
