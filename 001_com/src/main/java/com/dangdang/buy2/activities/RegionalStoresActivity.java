/*
 * Lists products for the user's stored province in a vertical, paged RecyclerView. initView wires
 * the views, adapter and scroll listener. onResume calls loadStores(false), which shows the
 * province in the title and sends an asynchronous DistrictProductRequest with a callback that
 * receives the request and the more flag. Tapping the title toggles an address picker fragment,
 * whose refresh resets paging and reloads. The scroll listener shares pageIndex, pageCount,
 * loadingMore, lastVisiblePosition, storesAdapter and topButton, and it asks for later pages.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.RegionalStoresAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.address.fragment.PickAddressContainerFragment;
import com.dangdang.buy2.address.listener.AddressRefreshListener;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.request.DistrictProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class RegionalStoresActivity extends NormalActivity implements View.OnClickListener, AddressRefreshListener {
	/**
	 * Every method below that consults PatchProxy returns early when its call is reported as
	 * supported.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private TextView titleChoiceView;	
	RegionalStoresAdapter storesAdapter;
	TextView emptyView;
	LocationPrefs addressHelper;
	ImageButton topButton;
	private RecyclerView recyclerView;
	/**
	 * The scroll listener writes this on every scroll and compares it with the adapter's final
	 * index before loading more.
	 */
	int lastVisiblePosition;
	private ImageView backButton;
	/**
	 * This flag lets a title tap toggle between showing and hiding the picker.
	 */
	private boolean pickerShowing = false;
	
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// The create-end instrumentation call is still made on the early return, so the trace
		// started above is closed.
		if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5138, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regional_stores);
		
		initView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initView() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5139, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		addressHelper = new LocationPrefs(this);
		backButton = (ImageView) findViewById(R.id.normal_title_back);
		titleChoiceView = (TextView) findViewById(R.id.title_choice);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		topButton = (ImageButton)findViewById(R.id.top_btn);
		emptyView = (TextView)findViewById(R.id.empty_view);

		backButton.setOnClickListener(this);
		titleChoiceView.setOnClickListener(this);
		topButton.setOnClickListener(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		// The scroll listener casts the layout manager to LinearLayoutManager, so any other
		// manager type would fail there.
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.addOnScrollListener(scrollListener);
		storesAdapter = new RegionalStoresAdapter(this);
		recyclerView.setAdapter(storesAdapter);
	}

	/* 监听滑动状态 */
	private RecyclerView.OnScrollListener scrollListener = new RegionalStoresActivity$2(this);
	
	/**
	 * The scroll listener sets this after requesting a page; while it is true, no further page is
	 * requested.
	 */
	boolean loadingMore = false;
	/**
	 * This holds the province id of the last request. A matching id combined with more false skips
	 * the request.
	 */
	private String lastRegionId = "";
	/**
	 * pageIndex is sent with each request, and the listener stops asking for more once it exceeds
	 * pageCount.
	 */
	int pageIndex = 1;
	int pageCount = 1;

	/**
	 * 加载更多传值
	 */
	final void loadStores(boolean more) {
		if(PatchProxy.proxy(new Object[]{more ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5140, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		DistrictProductRequest request;	
		String province = addressHelper.getCurrentProvince();
		titleChoiceView.setText(province);
		String regionId = addressHelper.getProvinceId();
		// Resuming with an unchanged province id returns here, so coming back does not refetch. A
		// scroll-triggered call with more true passes and requests the current pageIndex.
		if (regionId.equals(lastRegionId)) {  // 地区没有改变，不再刷新数据
			if (!more) { // 不是更多页
				return;
			}
		} else {
			// 地区改变，重新开始
			pageIndex = 1;
		}
		// The id is stored before sending, so a resume during a pending request with the same
		// province is skipped.
		lastRegionId = regionId;
		request = new DistrictProductRequest(this, regionId, pageIndex);
		request.setShowLoading(true);
		// The request is asynchronous, so this method returns before any results arrive.
		request.asyncRequest(new RegionalProductsCallback(this,request,more), false);
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5143, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		// A page-1 request is sent here only if the stored province changed while the screen was
		// away.
		loadStores(false);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onDestroy() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5144, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The adapter's products are cleared, and it is detached from the RecyclerView. Once
		// storesAdapter is null, the scroll listener returns early.
		if(storesAdapter!=null) {
			storesAdapter.clearProducts();
			storesAdapter = null;
		}
		if (recyclerView != null) {
			recyclerView.setAdapter(null);
			recyclerView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5145, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Views are matched by reference against the fields assigned in initView.
		if (v == backButton) {
			finish();
		} else if (v == topButton) {
			recyclerView.scrollToPosition(0);
		} else if (v == titleChoiceView) {
			if (pickerShowing) {
				hideAddressPicker();
			} else {
				showAddressPicker();
			}
		} 
		NBSActionInstrumentation.onClickEventExit();
	}

	private void showAddressPicker() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5141, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);

		// hideAddressPicker looks up the same tag to remove this fragment.
		String tag = "cart_province_fragment";
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

		// Removing an earlier instance first keeps at most one picker under this tag.
		if (fragment != null) {
			transaction.remove(fragment);
		}
		// The back stack entry is what hideAddressPicker later pops.
		transaction.addToBackStack(null);		
		// The picker starts from the address and ids currently stored in LocationPrefs.
		Address address = new Address();
		address.province = addressHelper.getCurrentProvince();
		address.city = addressHelper.getCity();
		address.town = addressHelper.getTown();
		address.street = addressHelper.getStreet();
		address.province_id = addressHelper.getProvinceId();
		address.city_id = addressHelper.getCityId();
		address.town_id = addressHelper.getTownId();
		address.street_id = addressHelper.getStreetId();
		address.id = addressHelper.getSelectedIdForCustomer();
		
		fragment = PickAddressContainerFragment.newInstance(address);
		((PickAddressContainerFragment)fragment).setProvinceListener(this);
		// commitAllowingStateLoss lets the transaction run even after state has been saved, at the
		// risk of it being dropped if the activity is restored.
		transaction.add(R.id.normal_extra_content_layout, fragment, tag).commitAllowingStateLoss();
		pickerShowing = true;
	}

	private void hideAddressPicker() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5142, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Nothing is done while finishing, so pickerShowing keeps its value.
		if (isFinishing()) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
		String tag = "cart_province_fragment";
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			transaction.remove(fragment).commitAllowingStateLoss();
		}

		// This also pops the entry that showAddressPicker added, synchronously.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStackImmediate();
		}
		pickerShowing = false;
	}

	@Override
	public final void onRefresh() {
		if(PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 5146, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only the flag is cleared here, and no fragment transaction is made. Resetting pageIndex
		// affects a request only when the province id changed, because with the same id
		// loadStores(false) returns before sending.
		pickerShowing = false;
		pageIndex = 1;
		loadStores(false);
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key, restart, start and stop overrides only report to the instrumentation agent and
        // defer to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
