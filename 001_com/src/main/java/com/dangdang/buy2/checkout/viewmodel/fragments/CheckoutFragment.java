/*
 * Runs the checkout page. onViewCreated wires the title bar, the bottom price bar and a
 * RecyclerView fed by CheckoutListAdapter, then creates a CheckoutPresenter and asks it to load
 * the checkout with the request map stored by newInstance. The presenter reports back through the
 * CheckoutContract.ViewCallback methods, which fill the list and price bar, open dialogs and
 * layers, and show error views; codes 480 and 504 get a dedicated limit layout, and for 480
 * RefreshHandler counts down ten one-second ticks. Button choices from dialogs and popups return
 * through handleAction, which maps integer codes to presenter calls or page launches. Most methods
 * first offer the call to PatchProxy with quickRedirect and skip their own body when that reports
 * the call as supported.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.checkout.callback2.CheckoutPresenter;
import com.dangdang.buy2.checkout.checkoutdialog.CheckoutBaseDialog;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutDialogBaseAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.popup.ToastPresenter;
import com.dangdang.buy2.checkout.popup.PopupPresenterFactory;
import com.dangdang.buy2.checkout.popup.ButtonsPopupPresenter;
import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutConflictModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ConsigneeEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.WarningPopup;
import com.dangdang.buy2.checkout.viewmodel.CheckoutConflictHandler;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutMapActivity;
import com.dangdang.buy2.checkout.viewmodel.adapter.CheckoutListAdapter;
import com.dangdang.buy2.checkout.viewmodel.holder.CheckoutItemHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.LoadingErrorHolder;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.buy2.checkout.widget.CheckoutItemDecoration;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Address;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.ErrorReporter;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

/**
 * The fields below are shared state between the lifecycle methods, the presenter callbacks,
 * RefreshHandler and CheckoutScrollListener, which reads and writes titleBar, addressView,
 * addressLayout and scrollOffset directly.
 */
@NBSInstrumented
public class CheckoutFragment extends NormalFragment implements View.OnClickListener,
		CheckoutContract.ViewCallback {
	/**
	 * Redirect handed to every PatchProxy.proxy call of this class; when a call reports
	 * isSupported, the redirected result replaces the method body.
	 */
	public static ChangeQuickRedirect quickRedirect;
	private TextView priceTotalView;
	private TextView priceMsgView;
	private TextView priceHintView;
	/**
	 * Bound in onViewCreated; the scroll listener hides its subtitleText while the compact address
	 * bar is shown.
	 */
	CheckoutItemHolder titleBar;
	private RecyclerView recyclerView;
	TextView checkoutButton;
	RelativeLayout addressLayout;
	TextView addressView;
	public LinearLayoutManager layoutManager;
	CheckoutListAdapter listAdapter;
	/**
	 * Created lazily by startRefreshCountdown and dropped, with its pending messages, in showList
	 * and onDestroy, so a new countdown gets a fresh handler.
	 */
	private RefreshHandler refreshHandler;
	/**
	 * Created in onViewCreated only when still null, so a recreated view keeps the same presenter
	 * and only re-registers this fragment as its callback.
	 */
	CheckoutContract.Presenter<CheckoutListModel> presenter;
	/**
	 * Set through setLoading; while true, and no layer dialog takes the key, handleKeyEvent
	 * returns false instead of going back.
	 */
	private boolean keyBlocked = false;
	/**
	 * Taken in onCreate; trackPageStay reports the milliseconds elapsed since then.
	 */
	private long openTimeMillis;
	/**
	 * Seconds still to show in the 480 countdown; reset to 10 by startRefreshCountdown and
	 * decremented once per RefreshHandler tick.
	 */
	private int refreshCountdown = 10;
	/**
	 * True while the countdown runs, so startRefreshCountdown cannot start a second chain of
	 * delayed messages; cleared by enableRefreshButton and showList.
	 */
	private boolean refreshing;
	/**
	 * Read once in onCreate; onViewCreated uses it to choose between the downloaded title
	 * background and the plain light status bar.
	 */
	private boolean limitEnabled;
	/**
	 * Last code passed to showTipWithCode, -1 until then; startRefreshCountdown and
	 * errorLayoutOnClick branch on the value 480.
	 */
	int errorCode = -1;
	/**
	 * Running sum of vertical scroll deltas, kept by CheckoutScrollListener.
	 */
	int scrollOffset = 0;
	private RecyclerView.OnScrollListener scrollListener = new CheckoutScrollListener(this);
    /**
     * Set with addressMapEnabled through setAddressState; onClick reads both to pick the map page
     * or the address page.
     */
    private CheckoutListModel checkoutModel;
    private boolean addressMapEnabled;

	// Splits the atmosphere bitmap into the status bar part and the title bar part.
	static void setTitleAtmosphere(CheckoutFragment fragment, Bitmap bitmap) {
		if (!PatchProxy.proxy(new Object[] { bitmap }, fragment, quickRedirect, false, 10398,
				new Class[] { Bitmap.class }, Void.TYPE).isSupported
				&& fragment.getView() != null && bitmap != null) {
			try {
				// The top statusBarHeight rows go to the status view and the rest to the title
				// layout; for a 216px bitmap with a 72px status bar that gives a 72px strip and a
				// 144px strip. Both crops are screen-width, so a bitmap narrower than the screen,
				// or not taller than the status bar, makes createBitmap throw into the catch and
				// leaves the backgrounds unchanged.
				int statusBarHeight = StatusBarUtil.getStatusBarHeight(fragment.mContext);
				Bitmap statusBitmap = Bitmap.createBitmap(bitmap, 0, 0, CommonUtils.getScreenWidth(fragment.mContext),
						statusBarHeight);
				View statusView = fragment.getView().findViewById(R.id.check_out_view_status);
				if (statusView != null) {
					statusView.setBackground(new BitmapDrawable(fragment.mContext.getResources(), statusBitmap));
				}
				Bitmap titleBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
						CommonUtils.getScreenWidth(fragment.mContext), bitmap.getHeight() - statusBarHeight);
				View titleLayout = fragment.getView().findViewById(R.id.checkout_title_layout);
				if (titleLayout != null) {
					titleLayout.setBackground(new BitmapDrawable(fragment.mContext.getResources(), titleBitmap));
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the given details to AppLogger under page 2200 and event 7530 with empty ids, skipping
	 * the redirect when it takes the call.
	 */
	static void trackClickEvent(CheckoutFragment fragment, String str) {
		if (!PatchProxy.proxy(new Object[] { 2200, 7530, str }, fragment, quickRedirect, false, 10415,
				new Class[] { Integer.TYPE, Integer.TYPE, String.class }, Void.TYPE).isSupported) {
			AppLogger.logEvent(fragment.getContext(), 2200, 7530, "", "", 0, str);
		}
	}

	/**
	 * One countdown tick: writes the remaining seconds into tv_refresh and queues the next message
	 * 1 a second later. If the view, the text view or the handler is gone, nothing is queued and
	 * the countdown stops where it is.
	 */
	static void showRefreshCountdown(CheckoutFragment fragment, String seconds) {
		if (!PatchProxy.proxy(new Object[] { seconds }, fragment, quickRedirect, false, 10443,
				new Class[] { String.class }, Void.TYPE).isSupported
				&& fragment.getView() != null) {
			TextView textView = (TextView) fragment.getView().findViewById(R.id.tv_refresh);
			if (textView != null) {
				textView.setText("稍等" + seconds + "秒后刷新");
				if (fragment.refreshHandler != null) {
					fragment.refreshHandler.sendEmptyMessageDelayed(1, 1000L);
				}
			}
		}
	}

	/**
	 * The activity is usable when it exists and is not finishing; a redirect may supply the answer
	 * instead.
	 */
	static boolean isActivityAlive(CheckoutFragment fragment) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10442,
				new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return (Boolean) proxy.result;
		}
		return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
	}

	/**
	 * Ends the countdown: clears refreshing so a later startRefreshCountdown can run again, and
	 * turns tv_refresh into the enabled button with white text (-1 is opaque white as an ARGB
	 * int).
	 */
	static void enableRefreshButton(CheckoutFragment fragment) {
		if (!PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10444, new Class[0], Void.TYPE).isSupported
				&& fragment.getView() != null) {
			fragment.refreshing = false;
			TextView textView = (TextView) fragment.getView().findViewById(R.id.tv_refresh);
			if (textView != null) {
				textView.setText("刷新");
				textView.setBackgroundResource(R.drawable.checkout_limit_enable_shape);
				textView.setTextColor(-1);
			}
		}
	}

	/**
	 * The NBS resume session is closed on both the redirected and the normal path. After super,
	 * the presenter gets onResume and then onReturnFromPay, in that order.
	 */
	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10399, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
			return;
		}
		super.onResume();
		if (presenter != null) {
			presenter.onResume();
		}
		if (presenter != null) {
			presenter.onReturnFromPay();
		}
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10400, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
	}

	/**
	 * The map travels in the arguments under "request_params_REQUEST_PARAMS_KEY"; onViewCreated
	 * and errorLayoutOnClick read it back with the same key, so the three uses must stay in step.
	 */
	public static CheckoutFragment newInstance(HashMap<String, String> hashMap) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { hashMap }, null, quickRedirect, true, 10401,
				new Class[] { HashMap.class }, CheckoutFragment.class);
		if (proxy.isSupported) {
			return (CheckoutFragment) proxy.result;
		}
		CheckoutFragment checkoutFragment = new CheckoutFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("request_params_REQUEST_PARAMS_KEY", hashMap);
		checkoutFragment.setArguments(bundle);
		return checkoutFragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment",container);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { inflater, container, savedInstanceState },
				this, quickRedirect, false, 10402,
				new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class }, View.class);
		if (proxy.isSupported) {
			View view = (View) proxy.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
			return view;
		}
		// Inflated without a parent; the caller attaches the returned view, and the NBS
		// create-view span is closed before returning on either path.
		View inflate = inflater.inflate(R.layout.fragment_checkout_layout, null, false);
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
		return inflate;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { view, savedInstanceState }, this, quickRedirect, false, 10403,
				new Class[] { View.class, Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		// The loading and error holder is bound to the root first and starts on its no-data image;
		// retry taps go to CheckoutRetryClickListener.
		LoadingErrorHolder stateHolder = new LoadingErrorHolder();
		stateHolder.bindViews((ViewGroup) view);
		stateHolder.showNoDataImage();
		stateHolder.setRetryListener(new CheckoutRetryClickListener(this));
		if (getView() == null) {
			return;
		}
		getView().findViewById(R.id.etv_title_back).setOnClickListener(new CheckoutCancelClickListener(this));
		titleBar = new CheckoutItemHolder();
		ViewGroup rootView = (ViewGroup) getView();
		// Binds the holder's title views unless CheckoutItemHolder's own redirect takes the call;
		// the lines after it assume subtitleText and container were found.
		if (!PatchProxy.proxy(new Object[] { rootView }, titleBar, CheckoutItemHolder.changeRedirect, false, 10462,
				new Class[] { ViewGroup.class }, Void.TYPE).isSupported) {
			titleBar.titleText = (EasyTextView) rootView.findViewById(R.id.etv_title_back);
			titleBar.subtitleText = (TextView) rootView.findViewById(R.id.checkout_title_name);
			titleBar.subtitleText.setTextColor(Color.parseColor("#222222"));
			titleBar.container = rootView.findViewById(R.id.checkout_title_layout);
		}
		titleBar.subtitleText.setText("确认订单");
		titleBar.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titleBar.container.setBackgroundColor(Color.parseColor("#F8F8F8"));
		recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview);
		recyclerView.setFocusable(true);
		recyclerView.setFocusableInTouchMode(true);
		recyclerView.requestFocus();
		addressView = (TextView) getView().findViewById(R.id.tv_address);
		addressLayout = (RelativeLayout) getView().findViewById(R.id.rl_title_address);
		addressLayout.setOnClickListener(this);
		checkoutButton = (TextView) getView().findViewById(R.id.checkout_button);
		priceHintView = (TextView) getView().findViewById(R.id.price_hint);
		priceTotalView = (TextView) getView().findViewById(R.id.price_total);
		priceMsgView = (TextView) getView().findViewById(R.id.price_msg);
		// The callback is set again even for a kept presenter, because the view callback belongs
		// to this fragment instance.
		if (presenter == null) {
			presenter = new CheckoutPresenter(getActivity());
		}
		presenter.setCallback(this);
		checkoutButton.setOnClickListener(new CheckoutSubmitClickListener(this));
		layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new CheckoutItemDecoration(getContext()));
		// The adapter is built on the presenter, so the presenter must exist before this point.
		if (listAdapter == null) {
			listAdapter = new CheckoutListAdapter(presenter);
		}
		recyclerView.setAdapter(listAdapter);
		recyclerView.addOnScrollListener(scrollListener);
		DataHelper.getCostomId(getActivity());
		// Starts the first load with the original request map; getArguments() must be non-null,
		// which holds when the fragment comes from newInstance.
		presenter.reloadCheckout((HashMap<String, String>) getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
		// Two more redirect checks guard the title styling below; if either reports supported,
		// neither the downloaded background nor the status bar setup runs.
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10404, new Class[0], Void.TYPE).isSupported
				|| PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10397, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The requested image height is the status bar height plus 48dp, the same shape
		// setTitleAtmosphere cuts into a status strip and a title strip.
		if (limitEnabled) {
			int statusBarHeight =
					StatusBarUtil.getStatusBarHeight(mContext) + CommonUtils.dip2px(mContext, 48);
			BannerImageLoader.create(mContext).loadImage("checkout", statusBarHeight, new TitleBarImageCallback(this));
		} else if (getActivity() != null && !getActivity().isFinishing()) {
			if (getView() == null) {
				return;
			}
			ViewUtils.setVisibility(getView().findViewById(R.id.check_out_view_status), View.VISIBLE);
			StatusBarUtil.setStatusBarLightMode(getActivity(), true);
		}
	}

	/**
	 * Gives CheckoutModelProvider the context for the fragment's lifetime; onDestroy clears it.
	 */
	@Override
	public void onAttach(Context context) {
		if (PatchProxy.proxy(new Object[] { context }, this, quickRedirect, false, 10405, new Class[] { Context.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(context);
		CheckoutModelProvider.setContext(context);
	}

	/**
	 * presenter is only assigned in onViewCreated, which runs later, so on a fresh instance the
	 * reset branch is skipped and only the flags and open time are recorded.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, quickRedirect, false, 10406,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
			return;
		}
		super.onCreate(savedInstanceState);
		limitEnabled = AppConfig.isHotPromotionAtmosphere();
		openTimeMillis = System.currentTimeMillis();
		if (presenter != null) {
			presenter.resetState();
			presenter.setStartTime(openTimeMillis);
		}
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10407, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10408, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDetach();
	}

	/**
	 * Removing all callbacks and messages stops queued countdown ticks from touching the fragment
	 * after it is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10409, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		if (refreshHandler != null) {
			refreshHandler.removeCallbacksAndMessages(null);
			refreshHandler = null;
		}
		CheckoutModelProvider.clearContext();
	}

	/**
	 * A successful list replaces any error state: the error layout and the limit layout are hidden
	 * and a running countdown is cancelled before the adapter receives the items.
	 */
	@Override
	public final void showList(List<CheckoutListModel> checkouts) {
		if (PatchProxy.proxy(new Object[] { checkouts }, this, quickRedirect, false, 10410,
				new Class[] { List.class }, Void.TYPE).isSupported) {
			return;
		}
		dismissErrorLayout();
		if (this.refreshHandler != null) {
			this.refreshHandler.removeCallbacksAndMessages(null);
			this.refreshHandler = null;
		}
		this.refreshing = false;
		if (this.getView() != null) {
			ViewUtils.setVisibility(this.getView().findViewById(R.id.checkout_limit_error_layout), View.GONE);
		}
		this.listAdapter.setItems(checkouts);
	}

	/**
	 * RecyclerView throws IllegalStateException if notified while it computes layout, so in that
	 * case the refresh is posted to run afterwards.
	 */
	@Override
	public final void refreshListView() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10411, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.recyclerView != null) {
			if (this.recyclerView.isComputingLayout()) {
				this.recyclerView.post(new CheckoutRefreshRunnable(this));
			} else if (this.listAdapter != null) {
				this.listAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Offers the switch-address dialog only when the server sent candidate addresses. The
	 * consignee's current address is removed from them first; ids are compared as strings, so
	 * addrId "12" matches an entry whose id is 12. With candidates [12, 34], entry 12 is removed
	 * and the dialog shows 34; with only [12], the list ends up empty and nothing is shown.
	 */
	@Override
	public final void showMainModel(CheckoutMainModel mainModel) {
		if (PatchProxy.proxy(new Object[] { mainModel }, this, quickRedirect, false, 10412,
				new Class[] { CheckoutMainModel.class }, Void.TYPE).isSupported
				|| mainModel.getConsigneeSwitch() == null
				|| mainModel.getConsigneeSwitch().getSwitchAddressLists() == null
				|| mainModel.getConsigneeSwitch().getSwitchAddressLists().size() <= 0) {
			return;
		}
		ConsigneeEntity consignee = mainModel.getConsignee();
		if (consignee == null) {
			return;
		}
		for (int i = 0; i < mainModel.getConsigneeSwitch().getSwitchAddressLists().size(); i++) {
			if (StringUtils.nullToEmpty(consignee.getAddrId()).equals("" + mainModel
					.getConsigneeSwitch().getSwitchAddressLists().get(i).getId())) {
				mainModel.getConsigneeSwitch().getSwitchAddressLists().remove(i);
			}
		}
		if (mainModel.getConsigneeSwitch().getSwitchAddressLists().size() == 0) {
			return;
		}
		// The dialog fragment gets the presenter for its choices and is added under the tag
		// "SwitchoverAddress"; commitAllowingStateLoss avoids the exception a plain commit throws
		// after the state is saved.
		CheckoutSwitchoverAddressFragment switchoverAddressFragment = CheckoutSwitchoverAddressFragment.newInstance(mainModel.getConsigneeSwitch());
		switchoverAddressFragment.setPresenter(presenter);
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager == null) {
			return;
		}
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		if (!switchoverAddressFragment.isVisible()) {
			beginTransaction.add(switchoverAddressFragment, "SwitchoverAddress");
			beginTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Fills the bottom bar. The address line is only overwritten with non-empty text, and a
	 * missing payable amount or detail blanks the button text and leaves the earlier price and
	 * message in place.
	 */
	@Override
	public final void bindMainModel(CheckoutMainModel model) {
		if (PatchProxy.proxy(new Object[] { model }, this, quickRedirect, false, 10413,new Class[] { CheckoutMainModel.class }, Void.TYPE).isSupported) {
			return;
		}
		if (model == null) {
			return;
		}
		if (model.getBottomAddress() != null && !TextUtils.isEmpty(model.getBottomAddress().getAdressText())) {
			this.addressView.setText(model.getBottomAddress().getAdressText());
		}
		if (model.getAmount() == null || model.getAmount().getPayableAmount() == null) {
			this.checkoutButton.setText("");
			return;
		}
		this.priceHintView.setText(StringUtils.nullToEmpty(model.getAmount().getPayableAmount().getTitle()));
		if (StringUtils.isEmpty(model.getAmount().getPayableAmount().getDetail())) {
			this.checkoutButton.setText("");
			return;
		}
		// Drops the first character of detail before formatting; a detail such as "¥59.80" reaches
		// PriceFormatter as "59.80". An empty detail never gets here because of the check above.
		String substring = model.getAmount().getPayableAmount().getDetail().substring(1);
		this.priceTotalView.setText(PriceFormatter.formatPrice(substring));
		// Button title and price message are only replaced with non-empty values, so an empty
		// field keeps the previous text.
		if (!StringUtils.isEmpty(model.getCommitButtonTitle())) {
			this.checkoutButton.setText(model.getCommitButtonTitle());
		}
		if (!StringUtils.isEmpty(model.getAmount().getPayableAmount().getMsg())) {
			this.priceMsgView.setText(model.getAmount().getPayableAmount().getMsg());
		}
	}

	public final void showWarningPopup(WarningPopup model) {
		if (PatchProxy.proxy(new Object[] { model }, this, quickRedirect, false, 10414,
				new Class[] { WarningPopup.class }, Void.TYPE).isSupported) {
			return;
		}
		// The dialog is shown with an empty title; the button choice is reported to
		// CheckoutDialogActionCallback.
		CheckoutDialogs.showTwoButtonWarningDialog(getContext(), "", model.getContent(), model.getButtons(),
				new CheckoutDialogActionCallback(this));
	}

	@Override
	public final void showLayer(@Nullable Bundle bundle, int resultType, int requestType) {
		if (PatchProxy.proxy(new Object[] { bundle, Integer.valueOf(resultType), Integer.valueOf(requestType) }, this, quickRedirect,
				false, 10416, new Class[] { Bundle.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// The presenter maps resultType to an adapter class. A null class is reported through
		// ErrorReporter and nothing opens.
		Class<? extends CheckoutDialogBaseAdapter> adapterClass = this.presenter.getAdapterClass(resultType);
		if (adapterClass == null) {
			ErrorReporter.reportError("must register your Adapter");
			return;
		}
		// The adapter is built by reflection from its first declared constructor, which must
		// accept the presenter and the int requestType in that order. A failed construction is
		// printed and the layer is not opened.
		Constructor<?> constructor = adapterClass.getDeclaredConstructors()[0];
		constructor.setAccessible(true);
		CheckoutDialogBaseAdapter checkoutDialogBaseAdapter = null;
		try {
			checkoutDialogBaseAdapter = (CheckoutDialogBaseAdapter) constructor.newInstance(new Object[] {
					this.presenter, requestType });
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e2) {
			e2.printStackTrace();
		} catch (InvocationTargetException e3) {
			e3.printStackTrace();
		}
		if (checkoutDialogBaseAdapter == null) {
			return;
		}
		checkoutDialogBaseAdapter.setBundle(bundle);
		if (getActivity() != null) {
			FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().
																										 beginTransaction();
			CheckoutBaseDialog checkoutBaseDialog = new CheckoutBaseDialog();
			checkoutBaseDialog.setCallback(checkoutDialogBaseAdapter);
			// The tag joins both numbers, e.g. resultType 5 and requestType 1 give "dialog51".
			// Registering the dialog with the presenter is what lets handleKeyEvent route keys to
			// it, and addToBackStack lets back pop it out of fragment_root_views.
			checkoutBaseDialog.setTag("dialog" + resultType + requestType);
			this.presenter.setDialog(checkoutBaseDialog);
			beginTransaction.replace(R.id.fragment_root_views, checkoutBaseDialog, "dialog" + resultType + requestType)
			.addToBackStack(null).commitAllowingStateLoss();
		}
	}

	/**
	 * Key handling order: an open layer dialog with a callback decides first; otherwise a blocked
	 * page returns false to leave the key unhandled; otherwise the presenter handles action 2 and
	 * the key counts as consumed, with finishing the activity as the fallback.
	 */
	public final boolean handleKeyEvent(int keyCode, KeyEvent event) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { keyCode, event }, this, quickRedirect, false, 10417,
				new Class[] { Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (proxy.isSupported) {
			return (Boolean) proxy.result;
		}
		if (this.presenter.getDialog() != null && this.presenter.getDialog().getCallback() != null) {
			return this.presenter.getDialog().getCallback().onKey(keyCode, event);
		} else if (this.keyBlocked) {
			return false;
		} else {
			if (this.presenter != null) {
				this.presenter.handleAction(2);
				return true;
			} else if (getActivity() != null) {
				getActivity().finish();
				return true;
			} else {
				return true;
			}
		}
	}

	@Override
	public final void showWarning(String s) {
		if (PatchProxy.proxy(new Object[] { s }, this, quickRedirect, false, 10420,
				new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		// Null messages are ignored; empty ones still reach ToastManager.
		if (s == null) {
			return;
		}
		ToastManager.getInstance(mContext).show(s);
	}

	/**
	 * Codes 480 and 504 show the limit layout and hide the generic error view; any other code does
	 * the reverse, with "返回" as the error button text. For 504, tv_tip_504 shows and the refresh
	 * button is enabled at once; for 480, ll_tip_480 shows and the countdown starts.
	 * startRefreshCountdown ignores 504 because errorCode is not 480.
	 */
	@Override
	public final void showTipWithCode(String msg, int code) {
		if (PatchProxy.proxy(new Object[] { msg, Byte.valueOf((byte) 1), Integer.valueOf(code) }, this, quickRedirect,
				false, 10421, new Class[] { String.class, Boolean.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		errorCode = code;
		if (getView() != null) {
			if (errorCode == 480 || errorCode == 504) {
				if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10422,
						new Class[0], Void.TYPE).isSupported && getView() != null) {
					View view = getView();
					View findViewById = view.findViewById(R.id.checkout_limit_error_layout);
					TextView textView = (TextView) view.findViewById(R.id.tv_refresh);
					View findViewById2 = view.findViewById(R.id.ll_tip_480);
					View findViewById3 = view.findViewById(R.id.tv_tip_504);
					if (errorCode == 480) {
						ViewUtils.setVisibility(findViewById2, View.VISIBLE);
						ViewUtils.setVisibility(findViewById3, View.GONE);
					} else if (errorCode == 504) {
						ViewUtils.setVisibility(findViewById2, View.GONE);
						ViewUtils.setVisibility(findViewById3, View.VISIBLE);
						if (textView != null) {
							textView.setText("刷新");
							textView.setBackgroundResource(R.drawable.checkout_limit_enable_shape);
							textView.setTextColor(-1);
						}
					}
					if (textView != null) {
						// Refresh and return taps are wired for both codes; the refresh listener
						// receives the text view it belongs to.
						textView.setOnClickListener(new CheckoutRefreshButtonClickListener(this,textView));
					}
					View findViewById4 = view.findViewById(R.id.tv_return);
					if (findViewById4 != null) {
						findViewById4.setOnClickListener(new CheckoutExitClickListener(this));
					}
					ViewUtils.setVisibility(findViewById, View.VISIBLE);
					startRefreshCountdown();
				}
				ViewUtils.setVisibility(getView().findViewById(R.id.fragment_error_views), View.GONE);
				return;
			}
			ViewUtils.setVisibility(getView().findViewById(R.id.fragment_error_views), View.VISIBLE);
			showErrorLayout(R.id.fragment_error_views, "返回");
			ViewUtils.setVisibility(getView().findViewById(R.id.checkout_limit_error_layout), View.GONE);
		}
	}

	/**
	 * Runs only for code 480 and only when no countdown is active. The first tick is sent at once,
	 * so "10" shows immediately, then 9 down to 1 one second apart; the tick after "1" sees 0 and
	 * enables the refresh button, about ten seconds after the start.
	 */
	final void startRefreshCountdown() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10423, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!this.refreshing && this.errorCode == 480) {
			this.refreshing = true;
			if (this.refreshHandler == null) {
				this.refreshHandler = new RefreshHandler(this);
			}
			this.refreshCountdown = 10;
			this.refreshHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Acts on a server error by code, and needs a popup even for the branches that never show it.
	 * 22001 resets the selection and reopens layer 5; 40720, 40721 and 40740 show the out-of-stock
	 * dialog; 1102, 1104 and 1105 open the auth-code fragment; 40741 and 40722 open layers 11 and
	 * 14. Only the final branch, which covers 19, 20 and the conflict codes, shows the popup.
	 */
	@Override
	public final void showModel(CheckoutBaseModel<CheckoutMainModel> error) {
		if (PatchProxy.proxy(new Object[] { error }, this, quickRedirect, false, 10424,
				new Class[] { CheckoutBaseModel.class }, Void.TYPE).isSupported || error == null
				|| error.getPopup() == null) {
			return;
		}
		if (error.getErrorCode() == 22001) {
			this.presenter.resetState();
			this.presenter.resetDialogShown();
			this.presenter.setSelectedId(Integer.MIN_VALUE);
			this.presenter.showFloatLayer(null, 5, 0, true);
		} else if (error.getErrorCode() == 40720 || error.getErrorCode() == 40721
				|| error.getErrorCode() == 40740) {
			this.presenter.showOutOfStockDialog(getActivity(), error.getErrorCode());
		} else if (error.getErrorCode() == 1102 || error.getErrorCode() == 1104 || error.getErrorCode() == 1105) {
			// The auth-code fragment reports back to the presenter and returns early, so the popup
			// is not shown for these codes.
			CheckoutAuthCodeFragment authCodeFragment = CheckoutAuthCodeFragment.newInstance();
			authCodeFragment.setDataCallback(this.presenter);
			FragmentManager fragmentManager = getFragmentManager();
			if (fragmentManager != null) {
				FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
				if (!authCodeFragment.isVisible()) {
					beginTransaction.add(authCodeFragment, "AuthCode");
					beginTransaction.commitAllowingStateLoss();
				}
			}
			return;
		} else if (error.getErrorCode() == 40741) {
			this.presenter.showFloatLayer(null, 11, 0, true);
		} else if (error.getErrorCode() == 40722) {
			this.presenter.showFloatLayer(null, 14, 10, true);
		} else {
			// Codes 19 and 20 open layer 15 and still fall through to the popup below.
			if (error.getErrorCode() == 19 || error.getErrorCode() == 20) {
				this.presenter.showFloatLayer(null, 15, 0, true);
			}
			if (error.getErrorCode() >= 40730 && error.getErrorCode() <= 40734 && error.getData() != null
					&& error.getData().getConflict() != null) {
				CheckoutConflictModel conflict = error.getData().getConflict();
				CheckoutContract.Presenter<CheckoutListModel> checkoutPresenter = this.presenter;
				// Conflict handling for 40730 to 40734 runs only when conflict data is present and
				// CheckoutConflictHandler's redirect does not take the call.
				if (!PatchProxy.proxy(new Object[] { this.mContext, conflict, checkoutPresenter, error.getErrorCode() },
						null, CheckoutConflictHandler.changeRedirect, true, 10364,
						new Class[] { Context.class, CheckoutConflictModel.class,
								CheckoutContract.Presenter.class, Integer.TYPE }, Void.TYPE).isSupported) {
					// The conflict code decides which dialog is reopened or what state is reset.
					switch (conflict.getConflictCode()) {
						case 401:
						case 402:
						case 403:
						case 404:
						case 406:
						case 407:
						case 409:
						case 410:
						case 411:
						case 412:
						case 413:
						case 414:
						case 717:
						case 718:
						case 719:
						case 720:
						case 721:
						case 722:
						case 723: {
							// The conflict names an order by sequence id; a negative index means
							// that order is not on the page and nothing opens. Otherwise layer 3
							// opens for that order.
							int index = checkoutPresenter.findOrderIndex(conflict.getOrderSequenceId());
							if (index >= 0) {
								checkoutPresenter.showFloatLayer(null, 3, index, true);
							}
							break;
						}
						case 501:
						case 502:
						case 503:
						case 504:
							// Same reset as code 22001: clear state, clear the selection with
							// Integer.MIN_VALUE and the shown-dialog marks, then reopen layer 5.
							checkoutPresenter.resetState();
							checkoutPresenter.setSelectedId(Integer.MIN_VALUE);
							checkoutPresenter.resetDialogShown();
							checkoutPresenter.showFloatLayer(null, 5, 0, true);
							break;
						case 801:
						case 802: {
							// Coupons are requested again for the conflicting order, when it is
							// found.
							int index = checkoutPresenter.findOrderIndex(conflict.getOrderSequenceId());
							if (index >= 0) {
								checkoutPresenter.requestCoupon(index);
							}
							break;
						}
						case 804:
							// Reloads with a null map instead of the original arguments.
							checkoutPresenter.reloadCheckout((HashMap<String, String>) null);
							break;
						default:
							break;
					}
				}
			}
			if (this.presenter != null) {
				this.presenter.showPopup(error.getPopup());
			}
		}
	}

	@Override
	public final void showPopup(CheckoutBaseModel.PopupEntity popup) {
		if (PatchProxy.proxy(new Object[] { popup }, this, quickRedirect, false, 10425,
				new Class[] { CheckoutBaseModel.PopupEntity.class }, Void.TYPE).isSupported) {
			return;
		}
		// PopupPresenterFactory's redirect may supply the presenter; otherwise popup type 2 gets a
		// buttons popup and any other type a toast. Button presses go to CheckoutSelectCallback,
		// and a null title is shown as empty.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { popup }, null, PopupPresenterFactory.changeQuickRedirect,
				true, 9374, new Class[] { CheckoutBaseModel.PopupEntity.class }, CouponContract.CouponView.class);
		CouponContract.CouponView actionListener;
		if (proxy.isSupported) {
			actionListener = (CouponContract.CouponView) proxy.result;
		} else if (popup.getType() == 2) {
			actionListener = new ButtonsPopupPresenter();
		} else {
			actionListener = new ToastPresenter();
		}
		actionListener.setContext(getContext());
		actionListener.setButtons(popup.getButtons());
		actionListener.setCallback(new CheckoutSelectCallback(this));
		actionListener.show(StringUtils.nullToEmpty(popup.getTitle()), popup.getContent());
	}

	@Override
	public final void showGiveCoupon(BackGiveCouponModel model) {
		if (PatchProxy.proxy(new Object[] { model }, this, quickRedirect, false, 10426,
				new Class[] { BackGiveCouponModel.class }, Void.TYPE).isSupported
				|| model == null || getContext() == null) {
			return;
		}
		// The presenter records the display under 2220 and 6403 before the dialog opens.
		this.presenter.showResult(2220, 6403, "");
		CheckoutDialogs.showBackGiveCouponDialog(getContext(), model, new CheckoutCouponCallback(this));
	}

	public final void showLimitCouponDialog(MyCoupon coupon) {
		if (PatchProxy.proxy(new Object[] { coupon }, this, quickRedirect, false, 10427,
				new Class[] { MyCoupon.class }, Void.TYPE).isSupported) {
			return;
		}
		// A detached fragment or a missing coupon shows nothing and logs nothing.
		if (getContext() == null || coupon == null) {
			return;
		}
		if (this.presenter != null) {
			this.presenter.showResult(2200, 6403, "model_name=限时礼券弹窗");
		}
		CheckoutDialogs.showAttenuationCouponDialog(getContext(), coupon, new CheckoutCouponUseCallback(this));
	}

	/**
	 * The flag is copied to CheckoutActivity.paymentInProgress when the host is a
	 * CheckoutActivity, so the activity sees the same blocked state as handleKeyEvent.
	 */
	@Override
	public final void setLoading(boolean blocked) {
		if (PatchProxy.proxy(new Object[] { blocked ? (byte) 1 : (byte) 0 }, this, quickRedirect, false, 10428,
				new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		this.keyBlocked = blocked;
		if (getActivity() != null && (getActivity() instanceof CheckoutActivity)) {
			((CheckoutActivity) getActivity()).paymentInProgress = blocked;
		}
	}

	/**
	 * onClick reads these two: with the map enabled but no model set, a tap on the address bar
	 * does nothing.
	 */
	public final void setAddressState(boolean addressMapEnabled, CheckoutListModel checkoutListModel) {
		this.addressMapEnabled = addressMapEnabled;
		this.checkoutModel = checkoutListModel;
	}

	/**
	 * Maps a dialog button action to work: 0 does nothing; 2 opens str as a link; 3 reloads; 4
	 * edits the address; 5 submits the order; 6 opens the security center; 7, 8 and 9 pass action
	 * 1 to the presenter; 10 and 13 reopen the conflicting order's layer or coupons as showModel
	 * does; 11 logs and opens layer 5 at step 1; 12 opens layer 8; 14 starts the add-address page.
	 * Other values are ignored.
	 */
	public final void handleAction(String str, int action) {
		if (PatchProxy.proxy(new Object[] { str, Integer.valueOf(action) }, this, quickRedirect, false, 10429,
				new Class[] { String.class, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (action == 0) {
			return;
		}
		if (action == 2) {
			UrlDispatcher.getInstance().resolveAction(getActivity(), StringUtils.nullToEmpty(str)).setFrom(StringUtils.nullToEmpty("")).start();
		} else if (action == 3) {
			this.presenter.reloadCheckout((HashMap<String, String>) null);
		} else if (action == 4) {
			openAddressPage("edit");
		} else if (action == 5) {
			this.presenter.submitOrder();
		} else if (action == 6) {
			UrlDispatcher.getInstance().resolveAction(getContext(), "securitycenter://").start();
		} else if (action == 7) {
			this.presenter.handleAction(1);
		} else if (action == 8) {
			this.presenter.handleAction(1);
		} else if (action == 9) {
			this.presenter.handleAction(1);
		} else if (action == 10) {
			if (this.presenter != null && this.presenter.getMainModel() != null && this.presenter.getMainModel().getConflict() != null) {
				int d = this.presenter.findOrderIndex(this.presenter.getMainModel().getConflict().getOrderSequenceId());
				if (d >= 0) {
					this.presenter.showFloatLayer(null, 3, d, true);
				}
			}
		} else if (action == 11) {
			this.presenter.resetDialogShown();
			this.presenter.showResult(2200, 7508, "支付方式-提交订单入口#type=进支付浮层");
			this.presenter.showFloatLayer(null, 5, 1, false);
		} else if (action == 12) {
			this.presenter.showFloatLayer(null, 8, 0, false);
		} else if (action == 13) {
			if (this.presenter != null && this.presenter.getMainModel() != null && this.presenter.getMainModel().getConflict() != null) {
				int d2 = this.presenter.findOrderIndex(this.presenter.getMainModel().getConflict().getOrderSequenceId());
				if (d2 >= 0) {
					this.presenter.requestCoupon(d2);
				}
			}
		} else if (action == 14) {
			// Request code 101 is the one openAddressPage also uses; because the activity starts
			// it, the result reaches the activity's onActivityResult.
			Intent intent = new Intent(getActivity(), DeliveryAddActivity.class);
			intent.putExtra("FROM_CHECKOUT", true);
			if (getActivity() != null) {
				getActivity().startActivityForResult(intent, 101);
			}
		}
	}

	@Override
	public final void showStyledDialog(@Nullable String s, String content, String title, CheckoutDialogs.ButtonStyle l) {
		if (PatchProxy.proxy(new Object[] { s, content, title, l }, this, quickRedirect, false, 10430,
				new Class[] { String.class, String.class, String.class, CheckoutDialogs.ButtonStyle.class }, Void.TYPE).isSupported) {
			return;
		}
		// A null style falls back to DefaultButtonStyle. The dialog receives title, s and content
		// in that order, which differs from this method's parameter order.
		if (l == null) {
			l = new CheckoutDialogs.DefaultButtonStyle();
		}
		CheckoutDialogs.showOneButtonDialogWithStyle(getContext(), title, s, content, l);
	}

	/**
	 * "edit" opens DeliveryAddActivity with the presenter's address and "create" opens it empty,
	 * both with request 101 and only when a consignee exists; "new_create" opens it without that
	 * check. Any other action, null included, opens the selectable address list with the current
	 * address id and request 100. "edit" or "create" without a consignee matches no branch and
	 * does nothing.
	 */
	@Override
	public final void openAddressPage(String action) {
		if (PatchProxy.proxy(new Object[] { null, action }, this, quickRedirect, false, 10431,
				new Class[] { Bundle.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		if (StringUtils.nullToEmpty(action).equals("edit")) {
			if (this.presenter.getMainModel() != null && this.presenter.getMainModel().getConsignee() != null) {
				if (getActivity() == null) {
					return;
				}
				Intent intent = new Intent();
				intent.setClass(getActivity(), DeliveryAddActivity.class);
				intent.putExtra("FROM_CHECKOUT", true);
				if (this.presenter.getAddress() != null) {
					intent.putExtra("ADDRESS", this.presenter.getAddress());
				}
				getActivity().startActivityForResult(intent, 101);
				return;
			}
		} else if (StringUtils.nullToEmpty(action).equals("create")) {
			if (this.presenter.getMainModel() != null && this.presenter.getMainModel().getConsignee() != null) {
				if (getActivity() == null) {
					return;
				}
				Intent addIntent = new Intent();
				addIntent.setClass(getActivity(), DeliveryAddActivity.class);
				getActivity().startActivityForResult(addIntent, 101);
				return;
			}
		} else if (StringUtils.nullToEmpty(action).equals("new_create")) {
			if (getActivity() == null) {
				return;
			}
			Intent addIntent = new Intent();
			addIntent.setClass(getActivity(), DeliveryAddActivity.class);
			getActivity().startActivityForResult(addIntent, 101);
			return;
		} else if (this.presenter.getMainModel() != null && this.presenter.getMainModel().getConsignee() != null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("IS_CAN_SELECTED", true);
			bundle.putString("title", "收货地址");
			bundle.putBoolean("FROM_CHECKOUT", true);
			bundle.putString("ADDRESS_ID", this.presenter.getMainModel().getConsignee().getAddrId());
			UrlDispatcher.getInstance().resolveAction(getContext(), "address://").setExtras(bundle).setRequestCode(100).start();
		}
	}

	@Override
	public final void showFeedback(String url, String text) {
		if (PatchProxy.proxy(new Object[] { url, text }, this, quickRedirect, false, 10432,
				new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		if (getContext() != null) {
			Context context = getContext();
			// The dialog is built only when CheckoutDialogs' redirect does not take the call;
			// closing it by an outside touch is enabled.
			if (!PatchProxy.proxy(new Object[] { context, url, text }, null, CheckoutDialogs.patchRedirect, true, 10637,
					new Class[] { Context.class, String.class, String.class }, Void.TYPE).isSupported
					&& context != null) {
				// url is loaded as the image source and text is set as the text; nulls become empty
				// strings.
				PopupDialog alertDialog = new PopupDialog<>(context, R.layout.checkout_detail_alert_adapter_layout);
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.setup();
				alertDialog.show();
				View contentView = alertDialog.getContentView();
				ImageView productImage = (ImageView) contentView.findViewById(R.id.product_image);
				TextView textView = (TextView) contentView.findViewById(R.id.textView4);
				ImageLoader.getInstance().loadImage(context, StringUtils.nullToEmpty(url), productImage);
				textView.setText(StringUtils.nullToEmpty(text));
			}
		}
	}

	/**
	 * Step 2 passes action 1 to the presenter; step 1 and every other value finish the activity
	 * when there is one.
	 */
	@Override
	public final void showStep(int i) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(i) }, this, quickRedirect, false, 10433,
				new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (i == 1) {
			if (getActivity() != null) {
				getActivity().finish();
				return;
			}
			return;
		} else if (i == 2) {
			this.presenter.handleAction(1);
			return;
		} else if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * True while the page's activity is attached and not finishing, so a tap may still close it.
	 */
	static boolean isKeyBlocked(CheckoutFragment fragment) {
		// Same test as isActivityAlive, but without the redirect check.
		return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
	}

	/**
	 * Logs a choice made in one of the page's dialogs; details name the button and the dialog.
	 */
	static void logDialogAction(CheckoutFragment fragment, String details) {
		// Uses page 2200 and event 7508 through trackEvent, so the host activity's current id is
		// attached when it has one.
		fragment.trackEvent(2200, 7508, details);
	}

	/**
	 * Shows the promotion's title-bar picture behind the title.
	 */
	final void setImageBitmap(Bitmap bitmap) {
		// Unlike setTitleAtmosphere, only the title container gets the image and the status view
		// is left alone; before onViewCreated titleBar is null and the call does nothing.
		if (titleBar != null && titleBar.container != null) {
			titleBar.container.setBackground(new BitmapDrawable(getResources(), bitmap));
		}
	}

	@Override
	public final void showEmpty() {
		// No main model came back: the generic error view, as for a failed load.
		showTipWithCode("", -1);
	}

	@Override
	public final void showError(@NonNull String errorTips) {
		showWarning(errorTips);
	}

	@Override
	public final void showToastWithCode(String warning, int code) {
		// The code is ignored; the text goes through showWarning, so null text shows nothing.
		showWarning(warning);
	}

	@Override
	public final void trackEvent(@Nullable int pageId, int eventId, String details) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(pageId), Integer.valueOf(eventId), details }, this, quickRedirect,
				false, 10434, new Class[] { Integer.TYPE, Integer.TYPE, String.class }, Void.TYPE).isSupported) {
			return;
		}
		// A NormalActivity host adds its current id to the event; any other host, or none, logs an
		// empty id.
		if (getActivity() instanceof NormalActivity) {
			AppLogger.logEvent(getActivity(),pageId,eventId,"",((NormalActivity) getActivity()).getCurrentId(),0,details);
		} else {
			AppLogger.logEvent(getActivity(),pageId,eventId,"","",0,details);
		}
	}

	public final void updateAddress(Address address) {
		if (PatchProxy.proxy(new Object[] { address }, this, quickRedirect, false, 10435,
				new Class[] { Address.class }, Void.TYPE).isSupported) {
			return;
		}
		// The chosen address is handed to the presenter, which decides whether to reload.
		this.presenter.onAddressSelected(address);
	}

	public final void reloadCheckout() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10436, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Reloads with a null map, not the map from the arguments.
		this.presenter.reloadCheckout(null);
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10437, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.errorLayoutOnClick();
		// After a 480 error the button reloads with the original request map; after any other
		// error it passes action 1 to the presenter, or finishes the activity when no presenter
		// exists.
		if (errorCode == 480) {
			presenter.reloadCheckout((HashMap<String, String>) getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
		} else if (presenter != null) {
			presenter.handleAction(1);
		} else if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public void onEventMainThread(YwtPayResult payResult) {
		if (PatchProxy.proxy(new Object[] { payResult }, this, quickRedirect, false, 10438,
				new Class[] { YwtPayResult.class }, Void.TYPE).isSupported) {
			return;
		}
		// Payment results are forwarded to the presenter; without one they are dropped.
		if (this.presenter != null) {
			this.presenter.onEventMainThread(payResult);
		}
	}

	/**
	 * Finds the first cabinet whose isChecked is 1; for [A unchecked, B checked, C checked] it
	 * binds code "B". With no order, no cabinets or none checked, the code stays empty and the
	 * presenter is not called.
	 */
	public final void updatePickUpCabinet(OrdersEntity ordersEntity) {
		if (PatchProxy.proxy(new Object[] { ordersEntity }, this, quickRedirect, false, 10439,
				new Class[] { OrdersEntity.class }, Void.TYPE).isSupported) {
			return;
		}
		String str = "";
		if (ordersEntity != null) {
			PickUpCabinet pickUpCabinet = ordersEntity.getPickUpCabinet();
			if (pickUpCabinet != null
					&& !ListUtils.isEmpty(pickUpCabinet.getCabinetsEntityList())) {
				List<PickUpCabinet.CabinetsEntity> cabinetsEntityList = pickUpCabinet.getCabinetsEntityList();
				int i = 0;
				while (true) {
					if (i >= cabinetsEntityList.size()) {
						break;
					}
					PickUpCabinet.CabinetsEntity cabinetsEntity = cabinetsEntityList.get(i);
					if (cabinetsEntity.getIsChecked() == 1) {
						str = cabinetsEntity.getCabinetCode();
						break;
					}
					i++;
				}
			}
		}
		if (!CommonUtils.isEmpty(str)) {
			this.presenter.bindOrderToggle(ordersEntity, str, null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(requestCode), Integer.valueOf(resultCode), data },
				this, quickRedirect, false, 10440, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class },
				Void.TYPE).isSupported) {
			return;
		}
		// Only super runs; the address pages are started through the activity, so their results
		// arrive there and not here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final void trackPageStay() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10441, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Stay time is logged only when the presenter allows going back; e.g. a page opened 4500
		// ms ago logs 4500. The return event below is logged in every case where the redirect does
		// not take the call.
		if (getActivity() != null && this.presenter != null && this.presenter.canBack()) {
			AppLogger.logEvent(getActivity(),2200,6005,"","",(int) (System.currentTimeMillis() - openTimeMillis),"floor=原生结算页持续打开时长");
		}
		AppLogger.logEvent(getActivity(),2200,8704,"action=返回");
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, quickRedirect, false, 10445, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Only the address bar is handled. With the map enabled it opens CheckoutMapActivity for
		// the stored model's products; otherwise a null action sends openAddressPage to the
		// address list branch.
		if (v.getId() == R.id.rl_title_address) {
            if (addressMapEnabled) {
                if (checkoutModel == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CheckoutMapActivity.launch(mContext, checkoutModel.getProductOrder(), true);
            }
            else {
                openAddressPage((String)null);
            }
		}
		// Each exit path calls both trackers, to pair with the NBS enter call at the top.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Holds the fragment weakly so queued delayed ticks do not keep a destroyed fragment alive;
	 * the fragment must be a CheckoutFragment because handleMessage casts it.
	 */
	static final class RefreshHandler extends Handler {
		public static ChangeQuickRedirect quickRedirect;
		WeakReference<Fragment> fragmentRef;

		public RefreshHandler(Fragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public final void handleMessage(Message message) {
			if (PatchProxy.proxy(new Object[] { message }, this, quickRedirect, false, 10460,
					new Class[] { Message.class }, Void.TYPE).isSupported) {
				return;
			}
			Fragment fragment = this.fragmentRef.get();
			// Only message 1 is a countdown tick; messages arriving after the fragment is
			// collected are dropped.
			if (message.what == 1 && fragment != null) {
				CheckoutFragment checkoutFragment = (CheckoutFragment) fragment;
				// While seconds remain, the current value is shown and then decremented, and
				// showRefreshCountdown queues the next tick; at 0 the button is enabled and no
				// further tick is queued.
				if (checkoutFragment.refreshCountdown > 0) {
					CheckoutFragment.showRefreshCountdown(checkoutFragment,
							String.valueOf(checkoutFragment.refreshCountdown));
					checkoutFragment.refreshCountdown--;
					return;
				}
				CheckoutFragment.enableRefreshButton(checkoutFragment);
			}
		}
	}

    @Override
    public void onPause() {
        // onPause and onStart only bracket the NBS session around super and have no redirect
        // check.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment");
    }

}
