/*
 * Shows a store's profile. The header holds the logo, name and overall rating, followed by the
 * open date, location, service tags, four sub-ratings and an optional business-license link. The
 * store comes from the "shop_detail" extra when that extra holds a ModelStoreMain. Otherwise it is
 * fetched by "shop_id" through loadStoreById, and StoreDetailCallback hands the result back
 * through the static displayStore. showStore binds the store in two steps, bindStoreHeader and
 * then bindStoreDetails, and tapping the error layout repeats the fetch with the stored id.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ShopMainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ActivityStoreDetail extends NormalActivity {
	public static ChangeQuickRedirect changeRedirect;
	Context activityContext;

	ModelStoreMain storeInfo;
	/**
	 * Set only when the store is fetched by id, and reused by errorLayoutOnClick for retries.
	 */
	private String shopId = null;
	/**
	 * Background colors for the service tags, cycled by tag index modulo three.
	 */
	private int[] serverBackgrounds = { R.color.store_server_bg1,
			R.color.store_server_bg2, R.color.store_server_bg3 };

	// Lets the load callback show a loaded store.
	static void displayStore(ActivityStoreDetail detail, ModelStoreMain store) {
		// Static so the load callback can reach the private showStore.
		detail.showStore(store);
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());

		if(!PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeRedirect, false, 2116, new Class[] { Bundle.class },
				Void.TYPE).isSupported) {

			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_store_detail);

			this.activityContext = this;
			Intent intent = getIntent();
			// Because of the instanceof test, an extra of another type falls through to the id
			// path instead of failing a cast.
			if ((intent.getSerializableExtra("shop_detail") != null)
					&& ((intent.getSerializableExtra("shop_detail") instanceof ModelStoreMain)))
				showStore((ModelStoreMain) intent
						.getSerializableExtra("shop_detail"));
			else {
				this.shopId = intent.getStringExtra("shop_id");
				if (!TextUtils.isEmpty(this.shopId)) {
					loadStoreById(this.shopId);
				}
			}
			// The title is set on both paths. On the fetch path, the content fills in later when
			// the callback runs.
			setTitleInfo(getString(R.string.store_detail_title));
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2117,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Retries the fetch with the id kept from onCreate.
		loadStoreById(this.shopId);
	}

	private void loadStoreById(String shopId) {
		if (PatchProxy.proxy(new Object[] { shopId }, this,
				changeRedirect, false, 2118, new Class[] { String.class },
				Void.TYPE).isSupported) {
			return;
		}
		ShopMainRequest request = new ShopMainRequest(
				this.activityContext);
		request.setShopId(shopId);
		request.setFinishEnable(true);
		request.setShowLoading(true);
		request.setShowToast(true);
		// The callback receives the request as well as the activity, and it shows the result
		// through displayStore.
		request.asyncRequest(new StoreDetailCallback(this, request));
	}

	private void showStore(ModelStoreMain store) {
		if (PatchProxy.proxy(new Object[] { store }, this,
				changeRedirect, false, 2119, new Class[] { ModelStoreMain.class },
				Void.TYPE).isSupported)
			return;
		// The header widgets live under store_header, so they are looked up there rather than on
		// the whole screen.
		bindStoreHeader(findViewById(R.id.store_header), store);
		bindStoreDetails(store);
	}

	private void bindStoreHeader(View headerView,
			ModelStoreMain store) {
		if (PatchProxy
				.proxy(new Object[] { headerView, store }, this,
						changeRedirect, false, 2120, new Class[] {
								View.class, ModelStoreMain.class }, Void.TYPE).isSupported)
			return;
		ImageView logoView = (ImageView) headerView
				.findViewById(R.id.store_logo);
		TextView nameView = (TextView) headerView
				.findViewById(R.id.store_name);
		RatingBar ratingBar = (RatingBar) headerView
				.findViewById(R.id.store_point);
		ImageLoader.getInstance().load(this.activityContext,
				store.storeLogo, logoView);
		nameView.setText(store.storeName);
		// setIsIndicator makes the bar display-only, and the grade is cast to float because
		// RatingBar takes a float.
		ratingBar.setIsIndicator(true);
		ratingBar.setRating((float) store.storeGrade);
	}

	private void bindStoreDetails(ModelStoreMain store) {
		if (PatchProxy.proxy(new Object[] { store }, this,
				changeRedirect, false, 2121, new Class[] { ModelStoreMain.class },
				Void.TYPE).isSupported)
			return;
		((TextView) findViewById(R.id.store_open_time))
				.setText(store.storeOpenDate);
		((TextView) findViewById(R.id.store_loacl))
				.setText(store.storeLocal);
		LinearLayout ensureLayout = (LinearLayout) findViewById(R.id.store_ensure_layout);
		LinearLayout ensureLayoutExtra = (LinearLayout) findViewById(R.id.store_ensure_layout_add);
		// storeServers must not be null, because isEmpty is called on it directly. An empty list
		// adds no tags.
		List storeServers = store.storeServers;
		if (!storeServers.isEmpty()) {
			int serverCount = storeServers.size();
			int backgroundCount = serverBackgrounds.length;
			// For example, with 5 tags, tags 0 to 2 go to the main row with colors 1, 2 and 3.
			// Tags 3 and 4 go to the extra row with colors 1 and 2, since 3 % 3 = 0 and 4 % 3 = 1.
			// Exactly 3 tags take the else branch.
			if (serverCount > 3) {
				// the first three tags go to the main row, the rest to the extra row
				for (int m = 0; m < 3; m++) {
					ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Margins are in pixels, 5 on each side, and are set only in this branch.
					params.leftMargin = 5;
					params.rightMargin = 5;
					TextView textView = new TextView(this.activityContext);
					// -1 is the ARGB int for opaque white. setTextSize(float) uses scaled pixels,
					// so the text is 12 sp.
					textView.setTextColor(-1);
					textView.setBackgroundResource(serverBackgrounds[(m % backgroundCount)]);
					textView.setTextSize(12.0F);
					textView.setText((CharSequence) storeServers.get(m));
					textView.setLayoutParams(params);
					ensureLayout.addView(textView);
					// A 5 by 5 pixel spacer follows every tag, including the last one in the row.
					View spacer = new View(this.activityContext);
					spacer.setLayoutParams(new LinearLayout.LayoutParams(5,
							5));
					ensureLayout.addView(spacer);
				}

				for (int k = 3; k < serverCount; k++) {
					ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.leftMargin = 5;
					params.rightMargin = 5;
					TextView textView = new TextView(this.activityContext);
					textView.setTextColor(-1);
					textView
							.setBackgroundResource(this.serverBackgrounds[(k % backgroundCount)]);
					textView.setTextSize(12.0F);
					textView.setText((CharSequence) storeServers.get(k));
					textView.setLayoutParams(params);
					ensureLayoutExtra.addView(textView);
					View spacer = new View(this.activityContext);
					spacer.setLayoutParams(new LinearLayout.LayoutParams(5,
							5));
					// Tags past the third land here, in the second row, in their list order.
					ensureLayoutExtra.addView(spacer);
				}
			} else {
				// With three or fewer tags, every tag goes in the main row with no margins, so
				// only the spacers separate them.
				for (int index = 0; index < serverCount; index++) {
					TextView textView = new TextView(this.activityContext);
					textView.setTextColor(-1);
					textView.setBackgroundResource(this.serverBackgrounds[(index % backgroundCount)]);
					textView.setTextSize(12.0F);
					textView.setText((CharSequence) storeServers.get(index));
					ensureLayout.addView(textView);
					View spacer = new View(this.activityContext);
					spacer.setLayoutParams(new LinearLayout.LayoutParams(5, 5));
					ensureLayout.addView(spacer);
				}
			}
		}
		// Each of the four sub-ratings is display-only and cast from its store field to float.
		RatingBar ratingBar1 = (RatingBar) findViewById(R.id.store_real_point);
		ratingBar1.setIsIndicator(true);
		ratingBar1.setRating((float) store.gradeReal);
		RatingBar ratingBar2 = (RatingBar) findViewById(R.id.store_server_point);
		ratingBar2.setIsIndicator(true);
		ratingBar2.setRating((float) store.gradeServer);
		RatingBar ratingBar3 = (RatingBar) findViewById(R.id.store_speed_point);
		ratingBar3.setIsIndicator(true);
		ratingBar3.setRating((float) store.gradeSpeed);
		RatingBar ratingBar4 = (RatingBar) findViewById(R.id.store_package_point);
		ratingBar4.setIsIndicator(true);
		ratingBar4.setRating((float) store.gradePrice);
		TextView businessLicense = (TextView) findViewById(R.id.store_business_license);
		// The null check allows a layout without this label. The label is made visible only when
		// at least one license exists, and otherwise it keeps its layout visibility.
		if (businessLicense != null) {
			if (store.businessLicenseList != null && !store.businessLicenseList.isEmpty()) {
				businessLicense.setVisibility(View.VISIBLE);
				// The listener gets the whole store, not just its license list.
				businessLicense.setOnClickListener(new StoreBusinessLicenseClickListener(this, store));
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This override and the lifecycle overrides below only report to the instrumentation
		// agent, then defer to the superclass.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass()
				.getName());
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
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass()
				.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass()
				.getName());
		super.onStop();
	}
}
