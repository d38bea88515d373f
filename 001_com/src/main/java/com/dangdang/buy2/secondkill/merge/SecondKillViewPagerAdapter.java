/*
 * Feeds the merged seckill ViewPager a fixed three pages and asks the presenter for each page's
 * fragment. setPresenter must be called before the pager requests its first item, or getItem
 * dereferences a null presenter.
 */
package com.dangdang.buy2.secondkill.merge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SecondKillViewPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private FragmentManager fragmentManager;
    private boolean isReload = false;
    private SecondKillMergeContract.Presenter presenter;

    public SecondKillViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public final void setPresenter(SecondKillMergeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 22576, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position, so the presenter is asked once per page while that fragment is kept.
        return this.presenter.getFragment(i);
    }

    @Override
    public int getCount() {
        // The page count is fixed at three, matching the three tab views and the parallel arrays
        // in SecondKillMergeActivity.
        return 3;
    }
}
