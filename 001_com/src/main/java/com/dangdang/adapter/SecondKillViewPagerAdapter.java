/*
 * Supplies a FragmentStatePagerAdapter with a fixed array of session pages, one page per fragment.
 * When getItem is asked for a page, it builds a Bundle from that page's entries in the parallel
 * arrays sessionIds, startingFlags and startTimes and the sessions list, adds values shared by
 * every page, sets the Bundle as the fragment's arguments and returns the fragment. The second
 * constructor only adds recommendFlag; with the first constructor it stays null.
 */
package com.dangdang.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.SecondKillInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SecondKillViewPagerAdapter extends FragmentStatePagerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Fragment[] fragments = null;
	// 场次ids
	private long[] sessionIds;
	// 滚动图
	private EntryView.EntryViewImageScroll banner;
	/**
	 * startingFlags, startTimes, sessionIds and sessions are all indexed by page position, so each
	 * needs an entry for every fragment.
	 */
	private int[] startingFlags;
	private long[] startTimes;
	private long distanceTime;
	private String headProductId;
	private int startPosition = 0;
	private List<SecondKillInfo> sessions;
	private String recommendFlag;

	public SecondKillViewPagerAdapter(FragmentManager manager, Fragment[] fragments, long[] sessionIds, EntryView.EntryViewImageScroll banner, int[] startingFlags, long[] startTimes, long distanceTime, int startPosition, String headProductId, List<SecondKillInfo> sessions) {
		super(manager);
		this.fragments = fragments;
		this.sessionIds = sessionIds;
		this.banner = banner;
		this.startingFlags = startingFlags;
		this.startTimes = startTimes;
		this.distanceTime = distanceTime;
		this.startPosition = startPosition;
		this.headProductId = headProductId;
		this.sessions = sessions;
	}

	/**
	 * Also hands each session page the flag for the home page's recommended products.
	 */
	public SecondKillViewPagerAdapter(FragmentManager manager, Fragment[] fragments, long[] sessionIds, EntryView.EntryViewImageScroll banner, int[] startingFlags, long[] startTimes, long distanceTime, int startPosition, String headProductId, List<SecondKillInfo> sessions, String recommendFlag) {
		this(manager, fragments, sessionIds, banner, startingFlags, startTimes, distanceTime, startPosition, headProductId, sessions);
		this.recommendFlag = recommendFlag;
	}

	public Fragment getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 1079, new Class[]{Integer.TYPE}, Fragment.class);
		if (result.isSupported) {
			return (Fragment) result.result;
		} else {
			// Arguments are written only when session ids were given; otherwise the fragment is
			// returned as it is.
			if (this.sessionIds != null) {
				Bundle bundle = new Bundle();
				bundle.putLong("SESSION_ID", this.sessionIds[position]);
				bundle.putInt("IS_START_ING", this.startingFlags[position]);
				bundle.putLong("SESSION_START_TIME", this.startTimes[position]);
				// banner, distanceTime, headProductId and recommendFlag are the same for every
				// page.
				bundle.putSerializable("BANNER", this.banner);
				bundle.putLong("DISTANCE_TIME", this.distanceTime);
				bundle.putString("headProductId", this.headProductId);
				bundle.putString("RECOMMEND_FLAG", this.recommendFlag);
				bundle.putBoolean("TOMORROW_FLAG", this.sessions.get(position).isTomorrow);
				// A fresh Bundle is built and set each time the pager asks for this page.
				this.fragments[position].setArguments(bundle);
			}

			if (this.fragments == null) {
				return null;
			} else {
				return this.fragments[position];
			}
		}
	}

	public int getCount() {
		// The page count follows the fragment array, and is 0 when no array was given.
		if (this.fragments == null) {
			return 0;
		} else {
			return this.fragments.length;
		}
	}
}
