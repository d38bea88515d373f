/*
 * Pages one fragment per QaTag: each tag's key becomes the tab title, and its value is handed to
 * MyQABaseFragment.create to build that page. The tag list is read on every call, so a null list
 * gives zero pages, and out-of-range positions are guarded rather than indexed.
 */
package com.dangdang.buy2.productqa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.productqa.MyQABaseFragment;
import com.dangdang.buy2.productqa.model.QaTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MyQuestionAnswersPagerAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<QaTag> categories;

    public MyQuestionAnswersPagerAdapter(FragmentManager fm, List<QaTag> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18302, new Class[]{int.class}, CharSequence.class);
        // A null list or an out-of-range position gives the empty literal instead of an exception;
        // with 2 tags, position 2 takes that branch.
        return result.isSupported ? (CharSequence) result.result : categories == null || position < 0||position>=categories.size() ? "" : categories.get(position).key;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303, new Class[0], Integer.TYPE);
        return (Integer) (result.isSupported ? result.result : categories == null ? 0 : categories.size());
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18304, new Class[]{Integer.TYPE}, Fragment.class);
        // For a bad position this returns null instead of throwing; with 3 tags, positions 0–2
        // build fragments from each tag's value.
        return (Fragment) (result.isSupported ? result.result : categories != null && position >= 0 && position < categories.size() ? MyQABaseFragment.create(categories
                .get(position).value) : null);
    }

}
