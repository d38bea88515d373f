/*
 * Shows one product's want-to-read detail page: onCreate reads a productId extra, and init wires
 * the views and then requests reader data. The request callback fills the header and a four-column
 * reader grid through updateView. Two posted runnables record the app bar's free height and the
 * cover's width after layout. The app bar offset listener then uses those values to shrink the
 * title texts and the square cover as the bar collapses. Taps on the cover and on a reader cell
 * open URLs through UrlDispatcher, and most methods and callbacks first ask PatchProxy whether a
 * patch handles the call, returning early when it does.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadModel;
import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadersModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichWantReadDetailOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public class RichWantReadDetailActivity extends NormalActivity {

	/**
	 * Shared redirect handed to each PatchProxy.proxy check below, including those inside the
	 * anonymous callbacks; when the returned result reports isSupported, the caller skips its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	AppBarLayout mAppBarLayout;
	TextView tvBookName;
	TextView tvRecentReader;
	/**
	 * App bar height minus both title heights, set once after layout by the runnable posted in
	 * init; the offset listener divides the scroll distance by it to scale the cover.
	 */
	float topDistance;
	/**
	 * Last absolute offset the listener handled, so a repeated identical offset returns before any
	 * text or cover size is touched.
	 */
	float temp = 0f;
	/**
	 * Cover width measured after the first layout; it is the full size from which the cover
	 * shrinks as the bar collapses.
	 */
	float imageWidth;
	ImageView ivProduct;
	private RecyclerView mReaderRecycler;
	ReadDetailAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing started here is closed by activityCreateEndIns on both the patched early return
		// and the normal end of the method.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeQuickRedirect, false, 31667, new Class[] { Bundle.class },
				Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rich_want_read_detail);
		Intent intent = getIntent();
		// With no intent or an empty productId the page closes before init runs, so no view is
		// wired and no request is sent.
		if (intent == null) {
			finish();
		} else {
			String productId = intent.getStringExtra("productId");
			if (StringUtils.isEmpty(productId)) {
				finish();
			} else {
				init(productId);
			}
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void init(final String productId) {
		if (PatchProxy.proxy(new Object[] { productId }, this, changeQuickRedirect,
				false, 31668, new Class[] { String.class }, Void.TYPE)
				.isSupported) {
			return;
		}
		mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
		tvBookName = (TextView) findViewById(R.id.tv_book_name);
		tvRecentReader = (TextView) mAppBarLayout.findViewById(R.id.tv_recent_reader);
		// Posted so the heights are read after the first layout pass, when getHeight no longer
		// returns zero; for example h 600, th 60 and rh 40 give a topDistance of 500.
		mAppBarLayout.post(new Runnable() {
			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
						31671, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				final int h = mAppBarLayout.getHeight();
				int th = tvBookName.getHeight();
				int rh = tvRecentReader.getHeight();
				topDistance = h - th - rh;
			}
		});

		// The back button only closes the page; the analytics exit calls run on both the patched
		// and the normal path so enter and exit stay paired.
		findViewById(R.id.etv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
						false, 31672, new Class[]{View.class}, Void.TYPE)
						.isSupported) {
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				finish();
				NBSActionInstrumentation.onClickEventExit();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		ivProduct = (ImageView) findViewById(R.id.iv_book_image);
		// Also posted so the stored width is the laid-out one; the offset listener later sets
		// height equal to width, so the cover stays square while it shrinks.
		ivProduct.post(new Runnable() {
			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
						31673, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				imageWidth = ivProduct.getWidth();
			}
		});
		ivProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
						false, 31674, new Class[]{View.class}, Void.TYPE)
						.isSupported) {
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				// productId is captured from init's final parameter, so the cover always opens the
				// product this page was started for.
				UrlDispatcher
						.getInstance()
						.resolveAction(mContext, "product://pid=" + productId)
						.setFunctionEventId(2109)
						.dispatch();
				NBSActionInstrumentation.onClickEventExit();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		mReaderRecycler = (RecyclerView) findViewById(R.id.recycler_view);
		mReaderRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
		// The adapter starts with no items; updateView fills it once the request succeeds.
		mAdapter = new ReadDetailAdapter(mContext, null,
				R.layout.want_read_detail_item_layout);
		mReaderRecycler.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int viewType, int position) {
				if (PatchProxy.proxy(
						new Object[]{itemView, new Integer(viewType),
								new Integer(position)}, this,
						changeQuickRedirect, false, 31675,
						new Class[]{View.class, int.class, int.class}, Void.TYPE)
						.isSupported) {
					return;
				}
				// Positions outside the current list are ignored, as are null readers and readers
				// without a jump URL, so a tap on such a cell does nothing.
				if (position < 0 || position >= mAdapter.getData().size()) {
					return;
				}
				RichWantReadersModel readersModel = mAdapter.getData().get(position);
				if (readersModel == null
						|| StringUtils.isEmpty(readersModel.customerJumpUrl)) {
					return;
				}
				UrlDispatcher
						.getInstance()
						.resolveAction(mContext, readersModel.customerJumpUrl)
						.setFunctionEventId(2110)
						.dispatch();
			}
		});

		mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
				if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(offset)},
						this, changeQuickRedirect, false, 31676,
						new Class[]{AppBarLayout.class, int.class}, Void.TYPE)
						.isSupported) {
					return;
				}
				// AppBarLayout reports zero or negative offsets while collapsing, so the absolute
				// value is the distance scrolled.
				float tempOffset = (float) Math.abs(offset);
				if (temp == tempOffset) {
					return;
				}
				temp = tempOffset;
				// shrink the title texts once the bar is scrolled past 750px
				if (tempOffset > 750) {
					float ratio = Math.min(1f, (tempOffset - 750) / 130);
					tvBookName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
							18 - 5 * ratio);
					tvRecentReader.setTextSize(TypedValue.COMPLEX_UNIT_SP,
							13 - 2 * ratio);
				} else {
					// At or below 750 both texts return to their full sizes, so scrolling back
					// down undoes the shrink.
					tvBookName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					tvRecentReader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				}
				// The cover side scales linearly with the scroll: with topDistance 500 and an
				// offset of 100, offsetRatio is 0.2 and a 300px wide cover becomes a 240px square.
				float offsetRatio = tempOffset / topDistance;
				ViewGroup.LayoutParams layoutParams = ivProduct.getLayoutParams();
				layoutParams.height = layoutParams.width = (int) (imageWidth * (1 - offsetRatio));
				ivProduct.setLayoutParams(layoutParams);
			}
		});
		getReadersData(productId);
	}

	private void getReadersData(String productId) {
		if (PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect,
				false, 31669, new Class[]{String.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		// 根据productId去请求数据
		final RichWantReadDetailOperate operate = new RichWantReadDetailOperate(
				mContext, productId);
		// The loading indicator and toasts are left to the operate object; the callback updates
		// the page only when checkResponse passes, so a failed response leaves the grid untouched.
		operate.setShowLoading(true);
		operate.setShowToast(true);
		operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
			@Override
			public void callBack() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
						false, 31677, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				if (operate.checkResponse()) {
					List<RichWantReadersModel> dataList = operate.getDataList();
					RichWantReadModel wantReadModel = operate.getWantReadModel();
					updateView(dataList, wantReadModel);
				}
			}
		});
	}

	/**
	 * Called from the request callback after checkResponse passed; it loads the cover image and
	 * title, shows the grid and hands the reader list to the adapter.
	 */
	final void updateView(List<RichWantReadersModel> dataList,
	                      RichWantReadModel wantReadModel) {
		if (PatchProxy.proxy(new Object[]{dataList, wantReadModel}, this,
				changeQuickRedirect, false, 31670,
				new Class[]{List.class, RichWantReadModel.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		ImageLoader.getInstance().load(mContext, wantReadModel.wantReadImage,
				ivProduct);
		tvBookName.setText(wantReadModel.wantReadName);
		mReaderRecycler.setVisibility(View.VISIBLE);
		// Readers are added after any items the adapter already holds; on the first successful
		// response the adapter is still empty.
		mAdapter.addAll(dataList);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key, restart, resume, start and stop overrides only wrap the superclass behavior
		// with monitoring calls; none of them touches page state.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation
				.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(
				this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(
				this.getClass().getName());
		super.onStop();
	}

	/**
	 * Binds each reader cell from its model. The avatar image is always loaded, and an empty name
	 * makes the label INVISIBLE rather than GONE, so it keeps its space in the cell.
	 */
	class ReadDetailAdapter extends SuperAdapter<RichWantReadersModel> {

		public ReadDetailAdapter(Context context, List<RichWantReadersModel> items,
		                         int layoutResId) {
			super(context, items, layoutResId);
		}

		@Override
		public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition,
		                   RichWantReadersModel richWantReadersModel) {
			if (PatchProxy.proxy(
					new Object[]{viewHolder, new Integer(viewType),
							new Integer(layoutPosition), richWantReadersModel}, this,
					changeQuickRedirect, false, 31678,
					new Class[]{SuperViewHolder.class, int.class, int.class,
							RichWantReadersModel.class}, Void.TYPE).isSupported) {
				return;
			}
			// A null reader returns before anything is bound, so the cell keeps whatever it showed
			// before.
			if (richWantReadersModel == null) {
				return;
			}
			ImageView ivAvatar = (ImageView) viewHolder.getView(R.id.iv_avatar);
			ImageLoader.getInstance().load(mContext, richWantReadersModel.customerAvatar,
					ivAvatar);
			TextView tvCustomerName = (TextView) viewHolder.getView(R.id.tv_customer_name);
			// The name label's visibility is set on both branches, so a reused cell that hid its
			// label for a nameless reader shows it again for the next named one.
			if (StringUtils.isEmpty(richWantReadersModel.customerName)) {
				ViewUtils.setVisibilityIfChanged(tvCustomerName, View.INVISIBLE);
			} else {
				ViewUtils.setVisibilityIfChanged(tvCustomerName, View.VISIBLE);
				tvCustomerName.setText(richWantReadersModel.customerName);
			}
		}
	}

	public NBSTraceUnit _nbs_trace;
}
