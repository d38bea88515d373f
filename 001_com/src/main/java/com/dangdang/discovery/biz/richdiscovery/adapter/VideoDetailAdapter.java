/*
 * Builds one VideoNewDetailFragment per entry of the data list for a ViewPager, passing each
 * fragment its entry, its position and the load-end callback. setData and setmLoadEnd only store
 * their arguments, so both must be called before the pager asks for pages. A new list passed to
 * setData shows only after the pager is refreshed.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class VideoDetailAdapter extends FragmentPagerAdapter {
    private List<VideoDetialListModel> mData;
    private ResultCallback2<Boolean> mLoadEnd;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoDetailAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(List<VideoDetialListModel> mData) {
        this.mData = mData;
    }

    public void setmLoadEnd(ResultCallback2<Boolean> mLoadEnd) {
        this.mLoadEnd = mLoadEnd;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31795, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The base class calls getItem only for a position that has no fragment held yet, so a
        // callback set after a page was created does not reach that page's fragment.
        VideoNewDetailFragment fragment = VideoNewDetailFragment.newInstance(mData.get(position), position);
        fragment.notfiLoadEnd(mLoadEnd);
        return fragment;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31796, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mData != null ? mData.size() : 0;
    }
}
