/*
 * Shows a paged list of flash-sale products and loads more pages on demand. onCreate builds the
 * list, starts the first request through loadNextPage, and adds a hidden "loading" footer and a
 * scroll listener. Each request is kept in pagedRequest, and its pageNum and pageMax decide
 * whether a next page is asked for and which one. Loaded entries come back through addEntries into
 * SplashProductAdapter, whose getView binds each row. Most methods first ask PatchProxy whether a
 * hot patch replaces them, and they skip their own body when it reports isSupported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.SplashProduct;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.DailyFlashPriceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 闪购列表页面
 */
@NBSInstrumented
public class ActivitySplashProduct extends NormalActivity {
	/**
	 * Set to this activity in onCreate, then used for inflating rows, looking up strings and
	 * loading images.
	 */
	Context activityContext;

	ListView listView;
	SplashProductAdapter adapter;
	/**
	 * The latest page request. It is null until the first load and is replaced on every call to
	 * loadNextPage.
	 */
	DailyFlashPriceRequest pagedRequest;

	/**
	 * The "loading" footer row, added to the list in a hidden state.
	 */
	View footerView;
	public static ChangeQuickRedirect changeRedirect;

	// Appends a loaded page of entries to the list adapter.
	static void addEntries(ActivitySplashProduct activity, ArrayList list) {
		// Static so the load callback can push a page in. The whole body is skipped when a patch
		// handles it, and an empty list adds nothing.
		if (!PatchProxy.proxy(new Object[]{list}, activity, changeRedirect, false, 2099, new Class[]{ArrayList.class}, Void.TYPE).isSupported
				&& !list.isEmpty()) {
			SplashProductAdapter adapter = activity.adapter;
			if (!PatchProxy.proxy(new Object[]{list}, adapter, SplashProductAdapter.changeRedirect, false, 2104,
					new Class[]{List.class}, Void.TYPE).isSupported) {
				// The list stays locked while it is read, so other code locking on it cannot
				// change it mid-iteration. Each add appends, so a new page's rows follow the rows
				// of earlier pages.
				synchronized (list) {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						adapter.add((EntryView) iterator.next());
					}
				}
			}
		}
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so the create-end call on either branch closes
		// it.
		NBSTraceEngine.startTracing(getClass().getName());
		if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 2097, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_splash_layout);
			setPageId(1404);
			this.activityContext = this;
			if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2098, new Class[0], Void.TYPE).isSupported) {
				this.listView = (ListView) findViewById(R.id.list_layout);
				this.adapter = new SplashProductAdapter(this);

				setTitleInfo(getString(R.string.index_splash_title));
				// The first request, page 0, starts before the adapter is attached. Its result
				// arrives asynchronously, so rows simply appear once they are added.
				loadNextPage();

				this.footerView = LayoutInflater.from(this).inflate(R.layout.more, null);
				((Button) this.footerView.findViewById(R.id.list_btn_more)).setText(getString(R.string.str_loading));
				// The footer is added before setAdapter, because older ListView versions reject
				// footers added afterwards. It stays GONE until something makes it visible.
				this.listView.addFooterView(this.footerView);
				this.footerView.setVisibility(View.GONE);
				this.listView.setOnScrollListener(new SplashProductScrollListener(this));
				this.listView.setAdapter(this.adapter);
			}
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	final void loadNextPage() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2100, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Page numbers start at 0. For example, pageNum 2 with pageMax 5 asks for page 3, while
		// pageNum 5 with pageMax 5 returns without sending anything.
		int page = 0;
		if (this.pagedRequest != null) {
			if (this.pagedRequest.pageNum >= this.pagedRequest.pageMax) {
				return;
			}
			page = this.pagedRequest.pageNum + 1;
		}
		// The new request replaces the old one at once, so the next call reads its page numbers.
		this.pagedRequest = new DailyFlashPriceRequest(this.activityContext, page);
		this.pagedRequest.asyncRequest(new SplashProductCallback(this));
	}

	/**
	 * Holds the loaded entries in arrival order and builds one row per entry.
	 */
	final class SplashProductAdapter extends ArrayAdapter<EntryView> {
		public static ChangeQuickRedirect changeRedirect;
		final ActivitySplashProduct activity = ActivitySplashProduct.this;

		public SplashProductAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 2105,
					new Class[]{int.class, View.class, ViewGroup.class}, View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			// Items are typed EntryView, but each one must be a SplashProduct here or this cast
			// throws.
			SplashProduct product = (SplashProduct) getItem(position);
			// A row is inflated only when there is no view to recycle. Its holder is stored in the
			// tag so that recycled rows skip the findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(ActivitySplashProduct.this.activityContext).inflate(R.layout.flash_products_item, null);
				ItemViewHolder holder = new ItemViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.sp_name);
				holder.price = (TextView) convertView.findViewById(R.id.sp_price);
				holder.icon = (ImageView) convertView.findViewById(R.id.sp_icon);
				convertView.setTag(holder);
			}
			ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
			holder.name.setText(product.p_name);
			// The price is the currency-symbol string followed by sale_price exactly as given.
			holder.price.setText(ActivitySplashProduct.this.activityContext.getString(R.string.money_symbol) + product.sale_price);
			ImageLoader.getInstance().load(ActivitySplashProduct.this.activityContext, product.p_img, holder.icon);
			// A fresh listener is set on every bind, so a recycled row opens the product it now
			// shows rather than an earlier one.
			convertView.setOnClickListener(new SplashProductClickListener(this, product));
			return convertView;
		}

		final class ItemViewHolder {
			TextView name;
			TextView price;
			ImageView icon;
		}
	}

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
