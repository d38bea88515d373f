/*
 * Runs the checkout screen. onViewCreated binds the views, creates a CheckoutPresenter with this
 * fragment as its callback, attaches a CheckoutListAdapter and BottomLocationScrollListener to the
 * RecyclerView, and asks the presenter to load with the parameter map stored by newInstance. The
 * presenter answers through the ViewCallback methods, which fill the list, price bar and bottom
 * address strip, open dialog fragments or route to other pages. Error codes 480 and 504 show a
 * refresh layout; for 480, CountdownHandler ticks once a second for ten ticks before
 * enableRefreshButton re-enables refresh. Most methods first offer the call to PatchProxy and
 * return early when it reports the call as handled.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.callback2.CheckoutPresenter;
import com.dangdang.buy2.checkout.checkoutdialog.CheckoutBaseDialog;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutDialogBaseAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment;
import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutConsigneeSwitchModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ConsigneeEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.checkout.popup.PopupPresenterFactory;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.checkout.viewmodel.CheckoutConflictHandler;
import com.dangdang.buy2.checkout.viewmodel.holder.CheckoutItemHolderB;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.checkout.viewmodel.adapter.CheckoutListAdapter;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.LoadingErrorHolder;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.buy2.checkout.widget.CheckoutItemDecoration;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.Address;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.ErrorReporter;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

/**
 * 结算页 Fragment
 */
@NBSInstrumented
public class CheckoutFragmentB extends NormalFragment implements CheckoutContract.ViewCallback {

    /**
     * Passed to each PatchProxy.proxy call in this class. When that call reports isSupported, the
     * method skips its own body, and returns the proxy's result if it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onViewCreated around the presenter. showList gives it items and refreshListView
     * notifies it of changes.
     */
    CheckoutListAdapter adapter;
    public LinearLayoutManager layoutManager;
    CheckoutContract.Presenter<CheckoutListModel> presenter;
    private RecyclerView recyclerView;
    /**
     * Public with bottomLocationText because BottomLocationScrollListener reads the text and
     * toggles this layer. bindMainModel sets the text and the visibility the strip starts with.
     */
    public LinearLayout bottomLocationLayer;
    public TextView bottomLocationText;
    /**
     * Clicks go to SubmitClickListenerB. bindMainModel sets its title, or empties it when the
     * model has no payable detail.
     */
    TextView checkoutButton;
    private FrameLayout rootLayout;
    private LoadingErrorHolder viewHolder;
    private TextView priceHint;
    private TextView priceTotal;
    /**
     * Set in onCreate. trackPageStay reports the milliseconds elapsed since then.
     */
    private long startTime;
    /**
     * Read from AppSwitches in onCreate. When true, onViewCreated loads a banner image for the
     * title bar instead of only showing the status bar view.
     */
    private boolean useDelayedLoad;
    /**
     * Mirrors the last setLoading call. While true, handleKeyEvent returns false and does not ask
     * the presenter to go back.
     */
    private boolean isBusy = false;
    private CountdownHandler countdownHandler;
    /**
     * Remaining ticks of the 480 countdown. startRefreshCountdown resets it to 10, and
     * CountdownHandler lowers it by one after each label update.
     */
    private int countdownSeconds = 10;
    /**
     * True from the start of a 480 countdown until enableRefreshButton or showList clears it.
     */
    private boolean isCountingDown;
    /**
     * Starts at 0 and is changed only by BottomLocationScrollListener, which adds each vertical
     * scroll delta while the bottom text is non-empty.
     */
    int scrollOffset = 0;
    /**
     * Built when the field is initialized, so it refers to this fragment from construction on.
     * onViewCreated adds it to the RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener = new BottomLocationScrollListener(this);

    // 将标题栏图片切分为状态栏和标题栏两部分背景
    static void applyTitleBarBackground(CheckoutFragmentB fragment, Bitmap bitmap) {
        // Runs only when the proxy does not handle the call, the view exists and a bitmap was
        // loaded. The bitmap's top statusBarHeight rows go to the status bar view and the rest to
        // the action bar background. With a status bar of 72 and a bitmap 216 tall, the second
        // slice starts at row 72 and is 144 rows tall.
        if (!PatchProxy.proxy(new Object[]{bitmap}, fragment, changeQuickRedirect, false, 9008, new Class[]{Bitmap.class}, Void.TYPE).isSupported
                && fragment.getView() != null && bitmap != null) {
            // Slicing throws when the bitmap is narrower than the screen width or shorter than the
            // status bar. Such a failure is printed and the backgrounds set so far stay as they
            // are.
            try {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(fragment.mContext);
                Bitmap statusBarBitmap = Bitmap.createBitmap(bitmap, 0, 0, CommonUtils.getScreenWidth(fragment.mContext), statusBarHeight);
                View statusView = fragment.getView().findViewById(R.id.check_out_view_status);
                if (statusView != null) {
                    statusView.setBackgroundDrawable(new BitmapDrawable(statusBarBitmap));
                }
                Bitmap actionBarBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, CommonUtils.getScreenWidth(fragment.mContext),
                        bitmap.getHeight() - statusBarHeight);
                View actionBarView = fragment.getView().findViewById(R.id.actionbar_background);
                if (actionBarView != null) {
                    actionBarView.setBackgroundDrawable(new BitmapDrawable(actionBarBitmap));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by CountdownHandler on each tick. It writes the remaining seconds into the refresh
     * label and queues the next tick one second later. The next tick is queued only when the view
     * and the label are found, so without them the countdown stops here.
     */
    static void updateRefreshCountdown(CheckoutFragmentB fragment, String seconds) {
        if (!PatchProxy.proxy(new Object[]{seconds}, fragment, changeQuickRedirect, false, 9050, new Class[]{String.class}, Void.TYPE).isSupported
                && fragment.getView() != null) {
            TextView textView = (TextView) fragment.getView().findViewById(R.id.tv_refresh);
            if (textView != null) {
                textView.setText("稍等" + seconds + "秒后刷新");
                if (fragment.countdownHandler != null) {
                    fragment.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    }

    /**
     * True when the fragment has an activity that is not finishing. When the proxy handles the
     * call, its result is returned instead.
     */
    static boolean isActivityActive(CheckoutFragmentB fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 9049, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    /**
     * Last step of a countdown. It clears isCountingDown so that a later 480 can start a new
     * countdown, and it turns the label into an enabled refresh button with white text (-1 is
     * 0xFFFFFFFF).
     */
    static void enableRefreshButton(CheckoutFragmentB fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 9051, new Class[0], Void.TYPE).isSupported
                && fragment.getView() != null) {
            fragment.isCountingDown = false;
            TextView textView = (TextView) fragment.getView().findViewById(R.id.tv_refresh);
            if (textView != null) {
                textView.setText("刷新");
                textView.setBackgroundResource(R.drawable.checkout_limit_enable_shape);
                textView.setTextColor(-1);
            }
        }
    }

    /**
     * Asks the presenter to resume and then to handle a return from payment, in that order. Both
     * calls are skipped until onViewCreated has created the presenter. The NBS session end runs on
     * both the patched path and the normal path, so each begin has a matching end.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9009, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
            return;
        }
        super.onResume();
        if (this.presenter != null) {
            this.presenter.onResume();
        }
        if (this.presenter != null) {
            this.presenter.onReturnFromPay();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
    }

    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * Stores the map under the key that onViewCreated and onRetry read back. Those reads find
     * parameters only when the fragment was built here or given the same key.
     */
    public static CheckoutFragmentB newInstance(HashMap<String, String> hashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hashMap}, null, changeQuickRedirect, true, 9011, new Class[]{HashMap.class}, CheckoutFragmentB.class);
        if (proxy.isSupported) {
            return (CheckoutFragmentB) proxy.result;
        }
        CheckoutFragmentB checkoutFragmentB = new CheckoutFragmentB();
        Bundle bundle = new Bundle();
        bundle.putSerializable("request_params_REQUEST_PARAMS_KEY", hashMap);
        checkoutFragmentB.setArguments(bundle);
        return checkoutFragmentB;
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 9012, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
            return view;
        }
        // Inflated without a parent, so the root view takes no layout params from the container.
        View inflate = layoutInflater.inflate(R.layout.fragment_checkout_layout_b, null, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
        return inflate;
    }

    /**
     * The views, adapter and presenter are all set up before reloadCheckout. The presenter's
     * answers reach showList and bindMainModel, which use the adapter and views bound here.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 9013, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The holder starts in its no-data state, and its retry action goes to
        // RequestRetryClickListenerB.
        this.viewHolder = new LoadingErrorHolder();
        this.viewHolder.bindViews((ViewGroup) view);
        this.viewHolder.showNoDataImage();
        this.viewHolder.setRetryListener(new RequestRetryClickListenerB(this));
        View findViewById = getView().findViewById(R.id.checkout_title_layout);
        ((EasyTextView) findViewById.findViewById(R.id.etv_title_back)).setOnClickListener(new BackClickListenerB(this));
        // The title holder's fields are bound inline under CheckoutItemHolderB's own proxy check.
        // The setText and setBackgroundColor calls below rely on that binding having run.
        CheckoutItemHolderB checkoutItemHolderB = new CheckoutItemHolderB();
        ViewGroup titleLayout = (ViewGroup) findViewById;
        if (!PatchProxy.proxy(new Object[]{titleLayout}, checkoutItemHolderB, CheckoutItemHolderB.changeRedirect, false, 9066, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            checkoutItemHolderB.titleText = (EasyTextView) titleLayout.findViewById(R.id.etv_title_back);
            checkoutItemHolderB.subtitleText = (TextView) titleLayout.findViewById(R.id.checkout_title_name);
            checkoutItemHolderB.subtitleText.setTextColor(Color.parseColor("#222222"));
            checkoutItemHolderB.container = titleLayout.findViewById(R.id.checkout_actionbar_background);
        }
        checkoutItemHolderB.subtitleText.setText("确认订单");
        // Style 1 is Typeface.BOLD.
        checkoutItemHolderB.subtitleText.setTypeface(Typeface.defaultFromStyle(1));
        checkoutItemHolderB.container.setBackgroundColor(Color.parseColor("#F8F8F8"));
        this.recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview);
        this.recyclerView.setFocusable(true);
        this.recyclerView.setFocusableInTouchMode(true);
        this.recyclerView.requestFocus();
        this.bottomLocationLayer = (LinearLayout) getView().findViewById(R.id.bottom_location_layer);
        // The strip stays hidden until bindMainModel finds address text.
        this.bottomLocationLayer.setVisibility(View.GONE);
        this.bottomLocationText = (TextView) getView().findViewById(R.id.bottom_location_layer_text);
        this.checkoutButton = (TextView) getView().findViewById(R.id.checkout_button);
        this.priceHint = (TextView) getView().findViewById(R.id.price_hint);
        this.priceTotal = (TextView) getView().findViewById(R.id.price_total);
        this.rootLayout = (FrameLayout) getView().findViewById(R.id.fragment_root_views);
        // The presenter is built from the activity, and setCallback makes this fragment its view
        // callback.
        this.presenter = new CheckoutPresenter(getActivity());
        this.presenter.setCallback(this);
        this.checkoutButton.setOnClickListener(new SubmitClickListenerB(this));
        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new CheckoutItemDecoration(getContext()));
        // The adapter is created anew with the presenter each time the view is created.
        this.adapter = new CheckoutListAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        AppPreferences.getCustomId(getActivity());
        // The first load uses the parameter map from newInstance. Later reloads from
        // reloadCheckout() and from action 3 pass null.
        this.presenter.reloadCheckout((HashMap<String, String>) getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
        // The title-bar setup runs only when neither of the two proxy checks handles the call.
        // With the switch on, a banner is requested whose height is the status bar plus 48 dp, for
        // example 72 + 144 = 216 px at density 3, and TitleBarImageCallbackB receives it.
        // Otherwise the status bar view is shown and light status bar mode is set, but only while
        // the activity is alive and the view exists.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9014, new Class[0], Void.TYPE).isSupported && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9007, new Class[0], Void.TYPE).isSupported) {
            if (this.useDelayedLoad) {
                BannerImageLoader.create(this.mContext).loadImage("checkout", StatusBarUtil.getStatusBarHeight(this.mContext) + CommonUtils.dpToPx(this.mContext, 48), new TitleBarImageCallbackB(this));
            } else if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                ViewUtils.setVisibility(getView().findViewById(R.id.check_out_view_status), View.VISIBLE);
                StatusBarUtil.setStatusBarLightMode(getActivity(), true);
            }
        }
    }

    /**
     * Hands the context to CheckoutModelProvider; onDestroy clears it again.
     */
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9015, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        CheckoutModelProvider.setContext(context);
    }

    /**
     * The fragment lifecycle calls onCreate before onViewCreated, where the presenter is assigned,
     * so the presenter block runs only if a presenter already exists. The NBS create end runs on
     * both paths.
     */
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 9016, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            return;
        }
        super.onCreate(bundle);
        this.useDelayedLoad = AppSwitches.isHotPromotionAtmosphere();
        this.startTime = System.currentTimeMillis();
        if (this.presenter != null) {
            this.presenter.resetState();
            this.presenter.setStartTime(this.startTime);
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Removing the queued ticks and dropping the handler keeps countdown messages from
        // reaching the fragment after it is destroyed.
        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacksAndMessages(null);
            this.countdownHandler = null;
        }
        CheckoutModelProvider.clearContext();
    }

    @Override
    public final void showList(List<CheckoutListModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9020, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // New data ends any limit state. The error layout is dismissed, queued ticks are dropped,
        // the countdown flag is cleared and the 480/504 layout is hidden, all before the adapter
        // receives the items.
        dismissErrorLayout();
        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacksAndMessages(null);
            this.countdownHandler = null;
        }
        this.isCountingDown = false;
        if (getView() != null) {
            ViewUtils.setVisibility(getView().findViewById(R.id.checkout_limit_error_layout), View.GONE);
        }
        this.adapter.setItems(list);
    }

    @Override
    public final void refreshListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before onViewCreated has bound the RecyclerView.
        if (this.recyclerView != null) {
            // Calling notifyDataSetChanged while the RecyclerView is computing a layout throws
            // IllegalStateException. So in that case the refresh is posted and runs after the
            // current pass.
            if (this.recyclerView.isComputingLayout()) {
                this.recyclerView.post(new AdapterRefreshRunnable(this));
            } else if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void showMainModel(CheckoutMainModel checkoutMainModel) {
        // Returns unless the model carries a non-empty list of switch addresses.
        if (PatchProxy.proxy(new Object[]{checkoutMainModel}, this, changeQuickRedirect, false, 9022, new Class[]{CheckoutMainModel.class}, Void.TYPE).isSupported || checkoutMainModel.getConsigneeSwitch() == null || checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists() == null || checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists().size() <= 0) {
            return;
        }
        ConsigneeEntity consignee = checkoutMainModel.getConsignee();
        if (consignee == null) {
            return;
        }
        // Removes the entry whose id, converted to a string, equals the current consignee's
        // address id, with a null id read as empty. The current address is therefore not offered
        // as an alternative.
        for (int i = 0; i < checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists().size(); i++) {
            if (StringUtils.nullToEmpty(consignee.getAddrId()).equals(checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists().get(i).getId() + "")) {
                checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists().remove(i);
            }
        }
        // If the removal left nothing to offer, no dialog is opened.
        if (checkoutMainModel.getConsigneeSwitch().getSwitchAddressLists().size() == 0) {
            return;
        }
        CheckoutSwitchoverAddressFragment a2 = CheckoutSwitchoverAddressFragment.newInstance(checkoutMainModel.getConsigneeSwitch());
        a2.setPresenter(this.presenter);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // is saved, at the cost of the dialog not being restored with that state.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (!a2.isVisible()) {
            beginTransaction.add(a2, "SwitchoverAddress");
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void bindMainModel(CheckoutMainModel checkoutMainModel) {
        if (PatchProxy.proxy(new Object[]{checkoutMainModel}, this, changeQuickRedirect, false, 9023, new Class[]{CheckoutMainModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkoutMainModel == null) {
            return;
        }
        // The strip is shown only when the model has non-empty address text. That same text is
        // what BottomLocationScrollListener later checks before tracking scroll.
        if (checkoutMainModel.getBottomAddress() == null) {
            this.bottomLocationLayer.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(checkoutMainModel.getBottomAddress().getAdressText())) {
            this.bottomLocationLayer.setVisibility(View.GONE);
        } else {
            this.bottomLocationLayer.setVisibility(View.VISIBLE);
            this.bottomLocationText.setText(checkoutMainModel.getBottomAddress().getAdressText());
        }
        // The price bar needs both an amount and a payable amount. Without a payable detail the
        // button text is emptied. The commit title replaces the button text only when the detail
        // is present and the title is non-empty.
        if (checkoutMainModel.getAmount() != null && checkoutMainModel.getAmount().getPayableAmount() != null) {
            this.priceHint.setText(StringUtils.nullToEmpty(checkoutMainModel.getAmount().getPayableAmount().getTitle()));
            if (!StringUtils.isNullOrEmpty(checkoutMainModel.getAmount().getPayableAmount().getDetail())) {
                // Everything after the first character is formatted, so a 6-character detail gives
                // its last 5. The non-empty check above keeps substring(1) from failing, and a
                // one-character detail gives an empty string.
                String substring = checkoutMainModel.getAmount().getPayableAmount().getDetail().substring(1);
                this.priceTotal.setText(PriceFormatter.formatYuan(substring));
                if (!StringUtils.isNullOrEmpty(checkoutMainModel.getCommitButtonTitle())) {
                    this.checkoutButton.setText(checkoutMainModel.getCommitButtonTitle());
                }
                return;
            }
            this.checkoutButton.setText("");
            return;
        }
        this.checkoutButton.setText("");
    }

    @Override
    public final void showLayer(@Nullable Bundle bundle, int resultType, int requestType) {
        if (PatchProxy.proxy(new Object[]{bundle, Integer.valueOf(resultType), Integer.valueOf(requestType)}, this, changeQuickRedirect, false, 9024, new Class[]{Bundle.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter maps resultType to an adapter class. When no class is registered, the
        // problem is reported and no dialog opens.
        Class<? extends CheckoutDialogBaseAdapter> a2 = this.presenter.getAdapterClass(resultType);
        if (a2 == null) {
            ErrorReporter.reportError("must register your Adapter");
            return;
        }
        // The first declared constructor is called with the presenter and the request type.
        // setAccessible lets a non-public constructor be used.
        Constructor<?> constructor = a2.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        CheckoutDialogBaseAdapter checkoutDialogBaseAdapter = null;
        // Instantiation failures are printed and leave the adapter null, which ends the method
        // without a dialog.
        try {
            checkoutDialogBaseAdapter = (CheckoutDialogBaseAdapter) constructor.newInstance(this.presenter, Integer.valueOf(requestType));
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
            // The dialog replaces whatever is in fragment_root_views and goes on the back stack,
            // so Back pops it. The presenter keeps the dialog, which lets handleKeyEvent route
            // keys to its callback.
            FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            CheckoutBaseDialog checkoutBaseDialog = new CheckoutBaseDialog();
            checkoutBaseDialog.setCallback(checkoutDialogBaseAdapter);
            // The tag is the two numbers joined as text, so resultType=5 and requestType=1 give "dialog51". The same
            // string names the fragment in the transaction below.
            checkoutBaseDialog.setTag("dialog" + resultType + requestType);
            this.presenter.setDialog(checkoutBaseDialog);
            beginTransaction.replace(R.id.fragment_root_views, checkoutBaseDialog, "dialog" + resultType + requestType).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * An open dialog's callback decides the key result first. Otherwise a busy fragment returns
     * false and leaves the key to the activity. When the fragment is idle, the presenter gets
     * action 2, or the activity finishes if there is no presenter, and the key counts as consumed.
     */
    public final boolean handleKeyEvent(int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 9025, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this.presenter.getDialog() != null && this.presenter.getDialog().getCallback() != null) {
            return this.presenter.getDialog().getCallback().onKey(i, keyEvent);
        } else {
            if (this.isBusy) {
                return false;
            }
            if (this.presenter != null) {
                this.presenter.handleAction(2);
            } else if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
    }

    @Override
    public final void showWarning(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9028, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null message shows no toast.
        if (str == null) {
            return;
        }
        ToastManager.getInstance(this.mContext).show(str);
    }

    @Override
    public final void showTipWithCode(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, (byte) 1, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9029, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The code stays in errorCode for startRefreshCountdown and onRetry. 480 and 504 show the
        // limit layout and hide the generic error views. Any other code, including -1 from
        // showEmpty, shows the generic error views with a back button and hides the limit layout.
        this.errorCode = i;
        if (getView() != null) {
            if (this.errorCode == 480 || this.errorCode == 504) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9030, new Class[0], Void.TYPE).isSupported && getView() != null) {
                    View view = getView();
                    View findViewById = view.findViewById(R.id.checkout_limit_error_layout);
                    TextView textView = (TextView) view.findViewById(R.id.tv_refresh);
                    View findViewById2 = view.findViewById(R.id.ll_tip_480);
                    View findViewById3 = view.findViewById(R.id.tv_tip_504);
                    // 480 shows its tip block and leaves the refresh label for the countdown to
                    // write. 504 shows its tip and makes refresh enabled at once.
                    if (this.errorCode == 480) {
                        ViewUtils.setVisibility(findViewById2, View.VISIBLE);
                        ViewUtils.setVisibility(findViewById3, View.GONE);
                    } else if (this.errorCode == 504) {
                        ViewUtils.setVisibility(findViewById2, View.GONE);
                        ViewUtils.setVisibility(findViewById3, View.VISIBLE);
                        if (textView != null) {
                            textView.setText("刷新");
                            textView.setBackgroundResource(R.drawable.checkout_limit_enable_shape);
                            textView.setTextColor(-1);
                        }
                    }
                    if (textView != null) {
                        textView.setOnClickListener(new RefreshClickListener(this, textView));
                    }
                    View findViewById4 = view.findViewById(R.id.tv_return);
                    if (findViewById4 != null) {
                        findViewById4.setOnClickListener(new FinishClickListener(this));
                    }
                    ViewUtils.setVisibility(findViewById, View.VISIBLE);
                    // Called for both codes, but a countdown only starts for 480.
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

    int errorCode = -1;

    final void startRefreshCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only code 480 starts a countdown. The isCountingDown flag stops a second error callback
        // from restarting it while ticks are already queued. The flag is cleared in
        // enableRefreshButton and when a list is shown.
        if (!isCountingDown) {
            if (this.errorCode == 480) {
                isCountingDown = true;
                if (this.countdownHandler == null) {
                    this.countdownHandler = new CountdownHandler(this);
                }
                // sendEmptyMessage delivers the first tick at once. The labels then show 10 down
                // to 1, one per second, and the eleventh message, which finds the count at 0,
                // enables the button.
                this.countdownSeconds = 10;
                this.countdownHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public final void showModel(CheckoutBaseModel<CheckoutMainModel> checkoutBaseModel) {
        if (PatchProxy.proxy(new Object[]{checkoutBaseModel}, this, changeQuickRedirect, false, 9032, new Class[]{CheckoutBaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only models that carry a popup are handled. The error code picks the response, checked
        // in the order below, and any code with no match falls through to the last branch, which
        // shows the popup.
        if (checkoutBaseModel != null && checkoutBaseModel.getPopup() != null) {
            if (checkoutBaseModel.getErrorCode() == 22001) {
                this.presenter.resetState();
                this.presenter.resetDialogShown();
                this.presenter.setSelectedId(Integer.MIN_VALUE);
                this.presenter.showFloatLayer(null, 5, 0, true);
            } else if (checkoutBaseModel.getErrorCode() == 40720 || checkoutBaseModel.getErrorCode() == 40721 || checkoutBaseModel.getErrorCode() == 40740) {
                this.presenter.showOutOfStockDialog(getActivity(), checkoutBaseModel.getErrorCode());
            } else if (checkoutBaseModel.getErrorCode() == 1102 || checkoutBaseModel.getErrorCode() == 1104 || checkoutBaseModel.getErrorCode() == 1105) {
                CheckoutAuthCodeFragment newInstance = CheckoutAuthCodeFragment.newInstance();
                newInstance.setDataCallback(this.presenter);
                if (newInstance != null) {
                    // getFragmentManager returns null once the fragment is detached, and then no
                    // dialog is added.
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null) {
                        return;
                    }
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    if (!newInstance.isVisible()) {
                        beginTransaction.add(newInstance, "AuthCode");
                        beginTransaction.commitAllowingStateLoss();
                    }
                }
            } else if (checkoutBaseModel.getErrorCode() == 40741) {
                this.presenter.showFloatLayer(null, 11, 0, true);
            } else if (checkoutBaseModel.getErrorCode() == 40722) {
                this.presenter.showFloatLayer(null, 14, 10, true);
            } else {
                // These checks in the fallback branch are not exclusive. Codes 19 and 20 open
                // float layer 15 and then also get the popup. Codes 40730 to 40734 that carry
                // conflict data first go to CheckoutConflictHandler and then also get the popup.
                if (checkoutBaseModel.getErrorCode() == 19 || checkoutBaseModel.getErrorCode() == 20) {
                    this.presenter.showFloatLayer(null, 15, 0, true);
                }
                if (checkoutBaseModel.getErrorCode() >= 40730 && checkoutBaseModel.getErrorCode() <= 40734 && checkoutBaseModel.getData() != null) {
                    if (checkoutBaseModel.getData().getConflict() != null) {
                        CheckoutConflictHandler.handleConflict(this.mContext, checkoutBaseModel.getData().getConflict(), this.presenter, checkoutBaseModel.getErrorCode());
                    }
                }
                if (this.presenter != null) {
                    this.presenter.showPopup(checkoutBaseModel.getPopup());
                }
            }
        }
    }

    /**
     * Holds the fragment weakly, so queued ticks do not keep a destroyed fragment alive, and a
     * tick whose fragment has been collected does nothing. Messages other than what == 1 are
     * ignored.
     */
    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        WeakReference<Fragment> fragmentRef;

        public CountdownHandler(Fragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9064, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            Fragment fragment = this.fragmentRef.get();
            if (message.what == 1 && fragment != null) {
                CheckoutFragmentB checkoutFragmentB = (CheckoutFragmentB) fragment;
                // While the count is above 0, updating the label also queues the next tick, and
                // then the count drops by one. At 0 the button is enabled and no further tick is
                // queued.
                if (checkoutFragmentB.countdownSeconds > 0) {
                    CheckoutFragmentB.updateRefreshCountdown(checkoutFragmentB, String.valueOf(checkoutFragmentB.countdownSeconds));
                    checkoutFragmentB.countdownSeconds--;
                    return;
                }
                CheckoutFragmentB.enableRefreshButton(checkoutFragmentB);
            }
        }
    }

    @Override
    public final void showPopup(CheckoutBaseModel.PopupEntity popupEntity) {
        if (PatchProxy.proxy(new Object[]{popupEntity}, this, changeQuickRedirect, false, 9033, new Class[]{CheckoutBaseModel.PopupEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // PopupPresenterFactory picks the popup view for the entity, and button results come back
        // through StringResultCallbackB. A null title is shown as empty.
        CouponContract.CouponView create = PopupPresenterFactory.create(popupEntity);
        create.setContext(getContext());
        create.setButtons(popupEntity.getButtons());
        create.setCallback(new StringResultCallbackB(this));
        create.show(StringUtils.nullToEmpty(popupEntity.getTitle()), popupEntity.getContent());
    }

    @Override
    public final void showGiveCoupon(BackGiveCouponModel backGiveCouponModel) {
        if (PatchProxy.proxy(new Object[]{backGiveCouponModel}, this, changeQuickRedirect, false, 9034, new Class[]{BackGiveCouponModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown without a model or a context. Otherwise presenter.showResult is called
        // first, and then the coupon dialog opens with CouponCallbackB.
        if (backGiveCouponModel == null || getContext() == null) {
            return;
        }
        this.presenter.showResult(2220, 6403, "");
        CheckoutDialogs.showBackGiveCouponDialog(getContext(), backGiveCouponModel, new CouponCallbackB(this));
    }

    @Override
    public final void setLoading(boolean z) {
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9035, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Besides setting isBusy for handleKeyEvent, the flag is copied to
        // CheckoutActivity.paymentInProgress when this fragment is hosted there.
        this.isBusy = z;
        if (getActivity() != null && (getActivity() instanceof CheckoutActivity)) {
            ((CheckoutActivity) getActivity()).paymentInProgress = z;
        }
    }

    public final void handleAction(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9036, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 0 and any value not listed below do nothing. Actions 7, 8 and 9 all send action 1 to the
        // presenter. Actions 4 and 14 both open DeliveryAddActivity with FROM_CHECKOUT: 4 goes
        // through openAddressPage("edit") and its checks, while 14 starts the activity directly.
        if (i == 0) {
            return;
        }
        if (i == 2) {
            UrlDispatcher.getInstance().route(getActivity(), StringUtils.nullToEmpty(str)).withExtra(StringUtils.nullToEmpty("")).open();
        } else if (i == 3) {
            this.presenter.reloadCheckout((HashMap<String, String>) null);
        } else if (i == 4) {
            openAddressPage("edit");
        } else if (i == 5) {
            this.presenter.submitOrder();
        } else if (i == 6) {
            UrlDispatcher.getInstance().route(getContext(), "securitycenter://").open();
        } else if (i == 7) {
            this.presenter.handleAction(1);
        } else if (i == 8) {
            this.presenter.handleAction(1);
        } else if (i == 9) {
            this.presenter.handleAction(1);
        } else if (i == 10) {
            // Actions 10 and 13 look up the order index of the model's conflict. A negative index
            // means no order matched, and then nothing happens.
            if (this.presenter != null && this.presenter.getMainModel() != null) {
                if (this.presenter.getMainModel().getConflict() != null) {
                    int d = this.presenter.findOrderIndex(this.presenter.getMainModel().getConflict().getOrderSequenceId());
                    if (d >= 0) {
                        this.presenter.showFloatLayer(null, 3, d, true);
                    }
                }
            }
        } else if (i == 11) {
            this.presenter.resetDialogShown();
            this.presenter.showResult(2200, 7508, "支付方式-提交订单入口#type=进支付浮层");
            this.presenter.showFloatLayer(null, 5, 1, false);
        } else if (i == 12) {
            this.presenter.showFloatLayer(null, 8, 0, false);
        } else if (i == 13) {
            if (this.presenter != null && this.presenter.getMainModel() != null) {
                if (this.presenter.getMainModel().getConflict() != null) {
                    int d2 = this.presenter.findOrderIndex(this.presenter.getMainModel().getConflict().getOrderSequenceId());
                    if (d2 >= 0) {
                        this.presenter.requestCoupon(d2);
                    }
                }
            }
        } else if (i == 14) {
            Intent intent = new Intent(getActivity(), DeliveryAddActivity.class);
            intent.putExtra("FROM_CHECKOUT", true);
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    public final void showStyledDialog(@Nullable String doneMsg, String operateTips, String okMsg, CheckoutDialogs.ButtonStyle buttonStyle) {
        if (PatchProxy.proxy(new Object[]{doneMsg, operateTips, okMsg, buttonStyle}, this, changeQuickRedirect, false, 9037, new Class[]{String.class, String.class, String.class, CheckoutDialogs.ButtonStyle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (buttonStyle == null) {
            buttonStyle = new CheckoutDialogs.DefaultButtonStyle();
        }
        // The arguments are passed in a different order from this method's parameters: okMsg first,
        // then doneMsg and operateTips.
        CheckoutDialogs.showOneButtonDialogWithStyle(getContext(), okMsg, doneMsg, operateTips, buttonStyle);
    }

    @Override
    public final void openAddressPage(String action) {
        if (PatchProxy.proxy(new Object[]{null, action}, this, changeQuickRedirect, false, 9038, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.nullToEmpty(action).equals("edit")) {
            if (this.presenter.getMainModel() == null || this.presenter.getMainModel().getConsignee() == null) {
                return;
            }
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
        } else if (StringUtils.nullToEmpty(action).equals("create")) {
            if (this.presenter.getMainModel() == null || this.presenter.getMainModel().getConsignee() == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            Intent addIntent = new Intent();
            addIntent.setClass(getActivity(), DeliveryAddActivity.class);
            getActivity().startActivityForResult(addIntent, 101);
        } else if (StringUtils.nullToEmpty(action).equals("new_create")) {
            if (getActivity() == null) {
                return;
            }
            Intent addIntent = new Intent();
            addIntent.setClass(getActivity(), DeliveryAddActivity.class);
            getActivity().startActivityForResult(addIntent, 101);
        } else if (this.presenter.getMainModel() != null && this.presenter.getMainModel().getConsignee() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_CAN_SELECTED", true);
            bundle.putString("title", "收货地址");
            bundle.putBoolean("FROM_CHECKOUT", true);
            bundle.putString("ADDRESS_ID", this.presenter.getMainModel().getConsignee().getAddrId());
            UrlDispatcher.getInstance().route(getContext(), "address://").withBundle(bundle).withRequestCode(100).open();
        }
    }

    @Override
    public final void showFeedback(String url, String text) {
        if (PatchProxy.proxy(new Object[]{url, text}, this, changeQuickRedirect, false, 9039, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getContext() != null) {
            CheckoutDialogs.showDetailDialog(getContext(), url, text);
        }
    }

    @Override
    public final void showStep(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 9040, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Step 2 sends action 1 to the presenter. Step 1 and every other value finish the
        // activity.
        if (i == 1) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (i == 2) {
            this.presenter.handleAction(1);
        } else if (getActivity() != null) {
            getActivity().finish();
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

    /**
     * The code is ignored, and the warning is shown as a toast, as in showWarning.
     */
    @Override
    public final void showToastWithCode(String warning, int code) {
        showWarning(warning);
    }

    @Override
    public final void trackEvent(@Nullable int pageId, int eventId, String details) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageId), Integer.valueOf(eventId), details}, this, changeQuickRedirect, false, 9041, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the fragment is hosted in a NormalActivity, that activity's current id goes with
        // the event; otherwise an empty id is sent.
        if (getActivity() instanceof NormalActivity) {
            DebugLog.logEventDetailed(getActivity(), pageId, eventId, "", ((NormalActivity) getActivity()).getCurrentId(), 0, details);
        } else {
            DebugLog.logEventDetailed(getActivity(), pageId, eventId, "", "", 0, details);
        }
    }

    public final void updateAddress(Address address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 9042, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.onAddressSelected(address);
    }

    public final void reloadCheckout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reloads with null parameters, unlike the first load in onViewCreated, which passes the
        // newInstance map.
        this.presenter.reloadCheckout(null);
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRetry();
        // After a 480 limit error the page reloads with the original newInstance parameters. For
        // other codes the presenter gets action 1, or the activity finishes if there is no
        // presenter.
        if (this.errorCode == 480) {
            this.presenter.reloadCheckout((HashMap<String, String>) this.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
        } else if (this.presenter != null) {
            this.presenter.handleAction(1);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onEventMainThread(YwtPayResult ywtPayResult) {
        if (PatchProxy.proxy(new Object[]{ywtPayResult}, this, changeQuickRedirect, false, 9045, new Class[]{YwtPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter != null) {
            this.presenter.onEventMainThread(ywtPayResult);
        }
    }

    public final void submitPickUpCabinet(OrdersEntity ordersEntity) {
        PickUpCabinet pickUpCabinet;
        if (PatchProxy.proxy(new Object[]{ordersEntity}, this, changeQuickRedirect, false, 9046, new Class[]{OrdersEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        String str = "";
        // Takes the code of the first cabinet whose isChecked is 1. For example, flags [0, 1, 1]
        // pick the second cabinet. With no order, no cabinets, none checked or an empty code,
        // nothing is bound.
        if (!(ordersEntity == null || (pickUpCabinet = ordersEntity.getPickUpCabinet()) == null)) {
            if (!ListUtils.isEmpty(pickUpCabinet.getCabinetsEntityList())) {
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 9047, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logs how long the page has been open, in milliseconds since onCreate cast to int, and only
     * when the presenter allows going back. A page opened 95,000 ms ago logs 95000.
     */
    public final void trackPageStay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() != null && this.presenter != null && this.presenter.canBack()) {
            DebugLog.logEventDetailed(getActivity(), 2200, 6005, "", "", (int) (System.currentTimeMillis() - this.startTime), "floor=原生结算页持续打开时长");
        }
    }

    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB");
    }
}
