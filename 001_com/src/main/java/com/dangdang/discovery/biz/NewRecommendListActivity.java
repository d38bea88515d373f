/*
 * Shows recommendation tabs, one RecommendFragment per tab, in a ViewPager linked to a TabLayout.
 * onCreate reads the start tab index, source model and an optional serialized floor entity from
 * the intent extras. It then calls initView before initrequest, because initrequest uses the
 * fragment manager, pager and tab layout that initView looks up. If the floor entity came with the
 * intent, the tabs are built at once; otherwise a FloorRequest is sent and its result goes to
 * NewRecommendListFloorListener. The inner adapter gets fragments by position and titles from the
 * same floor entity's tab list, so both follow one tab order.
 */
package com.dangdang.discovery.biz;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.a.FloorRequest;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.discovery.fragment.RecommendFragment;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class NewRecommendListActivity extends BaseActivity {
	/**
	 * Static hook that PatchProxy reads at the top of each guarded method; when the proxy call
	 * reports isSupported, that method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private DiscoveryFloorEntity floorEntity;
	private ImageView headerBack2;
	FragmentManager fragmentManager = null;
	ViewPager viewPager;
	RecommendFragment[] fragments = null;
	TabLayout tabLayout;
	/**
	 * Tab selected once the pager is filled; 0 when the FORU_INDEX extra is absent.
	 */
	int foruIndex = 0;
	private FloorRequest recommendPresenter;
	String categoryPath;
	String fromModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// Even when PatchProxy takes over onCreate, the instrumentation end mark is recorded
		// before returning, so the trace started above is closed.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeQuickRedirect, false, 30168, new Class[] { Bundle.class },
				Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		foruIndex = getIntent().getExtras().getInt("FORU_INDEX", 0);
		categoryPath = getIntent().getExtras().getString("cpath");
		fromModel = getIntent().getExtras().getString("fromModel");
		// Null when the caller passed no floor entity, which sends initrequest down the
		// server-request branch.
		floorEntity = (DiscoveryFloorEntity) getIntent().getExtras()
				.getSerializable("mDiscoveryFloorEntity");
		setContentView(R.layout.activity_new_recommend_list);
		initView();
		initrequest();
		setPageId(1751);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initrequest() {
		if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect,
				false, 30170, new Class[] {}, Void.TYPE).isSupported) {
			return;
		}
		if (floorEntity != null) {
			// One fragment per tab, built from that tab's categoryType and tabCategorysPath. The
			// local categoryPath shadows the field, so the cpath extra is not used here.
			int length = floorEntity.tab.size();
			fragments = new RecommendFragment[length];
			for (int i = 0; i < length; i++) {
				String type = floorEntity.tab.get(i).categoryType;
				String categoryPath = floorEntity.tab.get(i).tabCategorysPath;
				fragments[i] = RecommendFragment.newInstance(type, categoryPath, fromModel);
			}
			// Keeps every other page alive beside the current one: with 4 tabs the limit is 3, so
			// all four fragments stay created while swiping.
			viewPager.setOffscreenPageLimit(length - 1);
			RecommendPagerAdapter pagerAdapter = new RecommendPagerAdapter(
					fragmentManager, fragments);
			// getPageTitle reads tab titles from this entity, and setupWithViewPager below asks
			// for those titles, so the entity must be set before that call.
			pagerAdapter.setFloorEntity(floorEntity);
			viewPager.setAdapter(pagerAdapter);
			tabLayout.setupWithViewPager(viewPager);
			// Selection happens after the adapter is attached; ViewPager clamps an index past the
			// last tab to the last page.
			viewPager.setCurrentItem(foruIndex);
		} else {
			// no floor data passed in, load it from the server
			if (recommendPresenter == null) {
				// Created lazily and reused if initrequest runs again.
				recommendPresenter = new FloorRequest(this);
			}
			// The request is configured with key "recommend" and an empty categories path before
			// it is sent asynchronously.
			recommendPresenter.setKey("recommend");
			recommendPresenter.setCategoriesPath("");
			recommendPresenter.requestAsync(new NewRecommendListFloorListener(this));
		}
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect,
				false, 30169, new Class[] {}, Void.TYPE).isSupported) {
			return;
		}
		fragmentManager = getSupportFragmentManager();
		headerBack2 = (ImageView) findViewById(R.id.header_back);
		// Back button handling is delegated to NewRecommendListCloseListener, which is given this
		// activity.
		headerBack2.setOnClickListener(new NewRecommendListCloseListener(this));
		tabLayout = (TabLayout) findViewById(R.id.recommend_tab_layout);
		viewPager = (ViewPager) findViewById(R.id.vp_recommend);
	}

	/**
	 * These lifecycle overrides only wrap the superclass call with NBS begin and end marks.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * Adapter over a fixed fragment array. The count and the page at each position come from that
	 * array, and titles come from the floor entity's tab list at the same index.
	 */
	class RecommendPagerAdapter extends FragmentPagerAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		private Fragment[] fragments;
		private DiscoveryFloorEntity floorEntity;

		public RecommendPagerAdapter(FragmentManager fm,
				RecommendFragment[] fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			PatchProxyResult result = PatchProxy.proxy(new Object[] { position }, this,
					changeQuickRedirect, false, 30173, new Class[] { int.class },
					CharSequence.class);
			if (result.isSupported) {
				return (CharSequence) result.result;
			}
			// Position i maps to tab i of the floor entity, matching fragments[i] built in
			// initrequest.
			return floorEntity.tab.get(position).tabTitle;
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		public final void setFloorEntity(DiscoveryFloorEntity floorEntity) {
			this.floorEntity = floorEntity;
		}
	}
}
