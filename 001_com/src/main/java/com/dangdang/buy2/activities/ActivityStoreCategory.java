/*
 * Shows a store's categories in two lists, first-level and second-level, each backed by its own
 * CategoryAdapter. The store either arrives whole in the "shop_info" extra, whose storeCategory
 * list fills the first-level adapter at once, or it is fetched using the "shop_id" extra through
 * loadStoreById, with StoreCategoryCallback handling the reply. Row taps go to
 * StoreCategoryClickListener2, which gets the adapter and the tapped category. With neither extra
 * present, both lists stay empty.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.request.ShopMainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class ActivityStoreCategory extends NormalActivity {
	/**
	 * This is the PatchProxy hook. When a patch is installed for a method, that method's own body
	 * is skipped.
	 */
	public static ChangeQuickRedirect changeRedirect;
	Context activityContext;

	/**
	 * Holds the store passed in through the extra. This code leaves it null when the store is
	 * loaded by id.
	 */
	ModelStoreMain storeInfo;
	ListView secondLevelList;
	/**
	 * Set only when no shop_info extra is present.
	 */
	private String shopId;

	private ListView firstLevelList;

	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());

		if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 2108, new Class[]{Bundle.class},
				Void.TYPE).isSupported) {
			super.onCreate(savedInstanceState);

			this.activityContext = this;
			setContentView(R.layout.activity_store_category);
			// Both adapters must exist before the extras are read, because the shop_info branch
			// fills firstLevelAdapter straight away.
			if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2110, new Class[0], Void.TYPE).isSupported) {
				this.firstLevelList = ((ListView) findViewById(R.id.store_category_1st__list));
				this.firstLevelAdapter = new CategoryAdapter(this.activityContext, true);
				this.firstLevelList.setAdapter(this.firstLevelAdapter);

				this.secondLevelList = ((ListView) findViewById(R.id.store_category_2st__list));
				this.secondLevelAdapter = new CategoryAdapter(this.activityContext, false);
				this.secondLevelList.setAdapter(this.secondLevelAdapter);

				setTitleInfo(getString(R.string.store_category_title));
			}

			Intent intent = getIntent();
			// When present, this extra must be a ModelStoreMain, or the cast below throws.
			Serializable storeInfo = intent.getSerializableExtra("shop_info");

			if (storeInfo != null) {
				this.storeInfo = ((ModelStoreMain) storeInfo);
				this.firstLevelAdapter.addCategories(this.storeInfo.storeCategory);
			} else {
				this.shopId = intent.getStringExtra("shop_id");
				// An empty or missing shop_id means no request is sent.
				if (!TextUtils.isEmpty(this.shopId)) {
					loadStoreById(this.shopId);
				}
			}

			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Fetches the store asynchronously. StoreCategoryCallback gets the request along with the
	 * result.
	 */
	private void loadStoreById(String shopId) {
		if (PatchProxy.proxy(new Object[]{shopId}, this, changeRedirect, false, 2109, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}

		ShopMainRequest request = new ShopMainRequest(this.activityContext);
		request.setShopId(shopId);
		request.setFinishEnable(true);
		request.setShowLoading(true);
		request.setShowToast(true);
		request.asyncRequest(new StoreCategoryCallback(this, request));
	}

	/**
	 * One adapter class serves both lists. firstLevel only chooses which row layout is inflated.
	 */
	final class CategoryAdapter extends ArrayAdapter<ModelStoreMain.ModelStoreCategory> {
		public static ChangeQuickRedirect changeRedirect;
		/** The screen that owns the lists; the row listeners work on it. */
		final ActivityStoreCategory activity = ActivityStoreCategory.this;
		/**
		 * True for the first-level list and false for the second-level list, fixed by the
		 * constructor.
		 */
		boolean firstLevel = true;

		public CategoryAdapter(Context context, boolean firstLevel){
			super(context, 0);
			this.firstLevel = firstLevel;
		}

		public final void addCategories(List<ModelStoreMain.ModelStoreCategory> categoryList) {
			if (PatchProxy.proxy(new Object[]{categoryList}, this, changeRedirect, false, 2113, new Class[]{List.class}, Void.TYPE).isSupported) {
				return;
			}

			// categoryList must not be null, because synchronizing on null throws
			// NullPointerException. Categories are appended in list order after any existing rows,
			// and an empty list adds nothing.
			synchronized (categoryList) {
				Iterator<ModelStoreMain.ModelStoreCategory> iterator = categoryList.iterator();
				while (true) {
					if (!iterator.hasNext()) {
						break;
					}
					add(iterator.next());
				}
			}
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 2114,
					new Class[]{int.class, View.class, ViewGroup.class}, View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			ModelStoreMain.ModelStoreCategory category = getItem(position);
			// A recycled view always comes from this adapter's own list, so it already has the
			// layout that firstLevel chose. Both layouts must contain store_category_item_text.
			if (convertView == null) {
				convertView = LayoutInflater.from(ActivityStoreCategory.this.activityContext).inflate(firstLevel ? R.layout.store_category_item_1st :
						R.layout.store_category_item_2st, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.store_category_item_text);
			textView.setText(category.cName);
			// The listener is replaced on every bind, so a recycled row acts on the category it
			// now shows.
			convertView.setOnClickListener(new StoreCategoryClickListener2(this, category));
			return convertView;
		}
	}

	/**
	 * Declared here but assigned in onCreate before the adapters are first used.
	 */
	CategoryAdapter firstLevelAdapter;
	CategoryAdapter secondLevelAdapter;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This override and the lifecycle overrides below only report to the instrumentation agent
		// around the superclass call.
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
}
