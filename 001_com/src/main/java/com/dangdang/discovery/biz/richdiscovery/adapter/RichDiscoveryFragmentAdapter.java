/*
 * Feeds a ViewPager with RichBaseFragment pages taken straight from a caller-supplied list,
 * position for position. FragmentStatePagerAdapter may destroy off-screen fragments, keep only
 * their saved state and later ask getItem for them again. setList swaps the whole list and calls
 * notifyDataSetChanged so the pager recounts its pages.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryFragmentAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RichBaseFragment> mList;

    public RichDiscoveryFragmentAdapter(FragmentManager fm, List<RichBaseFragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31751, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }

        // There is no bounds check here: the pager asks only for positions below getCount, and a
        // null list gives a count of zero.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31752, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setList(List<RichBaseFragment> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31753, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        mList = list;
        // ViewPager expects this call whenever the count changes; without it the pager keeps
        // working from its old page count.
        notifyDataSetChanged();
    }
}
