/*
 * Shows orders in five status tabs (all, wait-pay, wait-send, wait-delivery, review), with a
 * load-more footer, a search layer, a filter popup and, on the wait-pay tab, a merge-pay bar.
 * Every tab change or reload goes through TabLoader, which delegates to one of five TabCallback
 * objects: prepare resets shared caches and moves the underline cursor, load sends a request
 * through the one shared OrderListRequest2, and loaded moves the response into orders and the
 * adapter. Merge-pay totals are rebuilt from the adapter's checked map and handed to
 * DDPayCenterActivity. Results from the cancel, after-sale and review screens come back through
 * onActivityResult and are kept in maps keyed by row position, which are then pushed into the
 * adapter. Every method first asks PatchProxy whether the call is supported, and skips its own
 * body when it is.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.LogisticsGuessAdapter;
import com.dangdang.adapter.OrderListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.OrderSubmitCallback;
import com.dangdang.buy2.listener.OrderTypeCallback;
import com.dangdang.buy2.listener.ToggleCallback;
import com.dangdang.buy2.model.OrderParams;
import com.dangdang.buy2.model.PresalePay;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.widget.GridItemDecoration;
import com.dangdang.buy2.widget.OrderFilterPopup;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderType;
import com.dangdang.request.DeleteOrderRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.utils.CountdownTextUpdater;
import com.dangdang.utils.popup.FilterCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * Besides being the screen, the activity is the click listener for the merge bar, search and
 * filter views, so onClick dispatches on view id; it also serves as the adapter's submit,
 * order-type and toggle callback.
 */
@NBSInstrumented
public class OrderListActivity extends NormalActivity implements View.OnClickListener, OrderSubmitCallback, OrderTypeCallback, ToggleCallback {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class; the numeric id in each
     * call differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so shared by all instances: the cursor drawable's width in pixels, set in initCursor
     * and read by moveCursor.
     */
    private static int cursorWidth;
    /**
     * Static left margin that centres the cursor inside one fifth of the screen width, computed in
     * initCursor.
     */
    private static int cursorOffset;
    /**
     * Single dispatcher that every tab switch, resume reload and retry goes through; it forwards
     * to whichever TabCallback is current.
     */
    TabLoader tabLoader;
    OrderListAdapter2 orderAdapter;
    private OrderListRequest2 orderRequest;
    /**
     * Search parameters; replaced with a fresh object by resetOrderParams on creation and each
     * time the search layer opens, then filled by searchOrders.
     */
    OrderParams orderParams = null;
    int lastPage;
    /**
     * Page the all-orders tab asks for next; starts at 1 and AllTab.onTabLoaded increments it
     * after each successful page.
     */
    int pageNumber;
    /**
     * Passed as the second argument of loadOrders, where it ends up in the request's type field.
     */
    int pageSize;
    int currentPage;
    /**
     * Active tab index from 0 to 4, written by each TabCallback.onTabPrepare and used as the
     * cursor slot.
     */
    private int currentTabType;
    int selectionPosition;
    /**
     * When true moveCursor runs a 10 ms slide instead of 200 ms; PayTab clears it after a
     * successful load.
     */
    private boolean fastAnimation;
    /**
     * True for a retry or pull-to-refresh (reloadCurrentTab), false for a load-more;
     * AllTab.onTabLoaded empties the adapter before inserting the page only when true.
     */
    boolean isReloading;
    int totalCount;
    int pageOffset;
    /**
     * Raised by loadMoreOrders and consumed by TabLoader.onTabLoaded to restore the scroll
     * position after the new page arrives.
     */
    boolean isLoadingMore;
    /**
     * Lowered by loadMoreOrders while a page is in flight; AllTab.onTabLoaded finds it false and
     * resets the footer to its see-more state.
     */
    boolean canLoadMore;
    /**
     * Set by reloadOrders so AllTab.onTabLoaded creates a new adapter; loadMoreOrders clears it so
     * the next page goes into the existing adapter.
     */
    boolean needRebuildAdapter;
    /**
     * 5 normally and -1 once a load-more has started; copied into pageSize when AllTab rebuilds
     * the adapter.
     */
    int defaultPageSize;
    private ActionCallback actionCallback;
    private IntentCallback intentCallback;
    ImageButton clearButton;
    private TextView searchText;
    private TextView filterText;
    private boolean hideTabs;
    String requestId;
    /**
     * Order id to price for every order info in the checked wait-pay orders; rebuilt by
     * updateMergePayInfo and read by mergePay.
     */
    private HashMap<String, String> paymentMap;
    /**
     * Deposit and balance data for presale order infos, keyed by order id; mergePay switches to
     * the presale formatter when this map is non-empty.
     */
    private HashMap<String, PresalePay> presalePayMap;
    /**
     * grand_order_id of every order info in the checked orders, joined into the PAY_CENTER_OTHER
     * extra by mergePay.
     */
    private HashSet<String> grandOrderIds;
    /**
     * Slot the cursor currently rests on; moveCursor animates from here to the target slot.
     */
    private int cursorIndex;
    ImageView cursorLine;
    /**
     * Tab index at the previous load, compared with currentPage in TabLoader.onTabLoaded to decide
     * between keeping and resetting the scroll position.
     */
    private int lastTabIndex;
    /**
     * Guards loadMoreOrders against overlapping page requests; cleared by reloadOrders and by
     * AllTab when a load-more ends.
     */
    boolean isPageLoading;
    /**
     * Orders of the current tab as last loaded; an empty list shows the empty view, hides the
     * merge bar and allows the automatic switch to the all tab.
     */
    private List<OrderType> orders;
    /**
     * Orders last loaded by the wait-pay tab; hasEbookOrder scans this list, not the checked rows.
     */
    private List<OrderType> waitPayOrders;
    /**
     * Set only by selectDefaultTab; lets switchToAllTabIfNoWaitPay move to the all tab once if the
     * default wait-pay tab comes back empty.
     */
    private boolean pendingAllTabSelect;
    /**
     * One TabCallback per tab radio-button id, filled in initTabs.
     */
    SparseArray<TabCallback> tabCallbacks;
    /**
     * Main-thread handler; onDestroy removes all of its pending callbacks and messages.
     */
    Handler mainHandler;
    /** Last message code of the guess-you-like load, stored by OrderListHandler. */
    int guessLoadState;
    private PtrHandler refreshHandler;
    private FilterCallback filterCallback;
    EditText searchInput;
    private OrderFilterPopup filterPopup;
    /**
     * Countdown helper handed to every adapter instance; cleared whenever AllTab rebuilds the
     * adapter and again in onDestroy.
     */
    private CountdownTextUpdater imageHelper;
    View searchLayer;
    private RelativeLayout errorLayout;
    private RelativeLayout searchTitle;
    private RadioGroup tabGroup;
    private RadioButton allTabRadio;
    private RadioButton waitPayRadio;
    private RadioButton waitSendRadio;
    private RadioButton waitDeliveryRadio;
    private RadioButton reviewRadio;
    private ImageView searchIcon;
    private ImageView filterIcon;
    private ProgressBar loadingProgress;
    private LinearLayout mergePayLayout;
    private CheckBox selectAllCheckBox;
    private TextView totalPriceText;
    private TextView mergeSizeText;
    private Button mergePayButton;
    private String productId;
    private LayoutInflater inflater;
    private RecyclerView emptyRecyclerView;
    private TextView emptyTipText;
    /**
     * Return status per product id from the after-sale screens; key "-1" holds the in-progress
     * text when every item succeeded.
     */
    private HashMap<String, String> rxStatusMap;
    /**
     * rxStatusMap saved per row position, keyed by the position as a string.
     */
    private HashMap<String, HashMap<String, String>> rxStatusByPosition;
    /**
     * Cancel marker per row position from the cancel screen, either ODSuccessNeedReason or
     * ODSuccessNoReason.
     */
    private HashMap<String, String> reasonMap;
    /**
     * Order status text per row position returned by the cancel screen; an empty string when none
     * was sent.
     */
    private HashMap<String, String> orderStatusMap;
    /**
     * Cancel status text per row position from the cancel screen; an empty string when none was
     * sent.
     */
    public HashMap<String, String> cancelStatusMap;
    /**
     * Wait-pay items returned from the review screen, handed to the adapter so those rows redraw.
     */
    public ArrayList<OrderType.WaitPay> reviewList;
    View moreView;
    PtrFrameLayout refreshFrame;
    ListView orderListView;
    Button moreButton;
    View moreProgress;
    private Activity hostActivity;
    /**
     * Adapter for the two-column recommendation grid shown when a tab has no orders.
     */
    LogisticsGuessAdapter guessAdapter;
    PaymentRecommendRequest guessRequest;
    InputMethodManager inputMethodManager = null;
    /**
     * The rx_doing resource text, stored under key "-1" of rxStatusMap when all after-sale items
     * succeeded.
     */
    private String doingText;
    /**
     * Recommendation title area inside the empty-view header.
     */
    View recommendContainer;

    /**
     * Passed to each adapter the activity creates; the activity's instance is a
     * ClearAndReloadCallback.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Passed to each adapter the activity creates; the activity's instance is an IntentStarter.
     */
    public interface IntentCallback {
        void onIntentResult(Intent intent);
    }

    /**
     * Sets paging defaults (page 1, size 5, load-more allowed) and creates the callback objects
     * once, so every adapter built later shares the same action and intent callbacks.
     */
    public OrderListActivity() {
        this.inputMethodManager = null;
        this.orderParams = null;
        this.productId = "";
        this.fastAnimation = false;
        this.isReloading = false;
        this.pageOffset = 0;
        this.selectionPosition = 0;
        this.isLoadingMore = false;
        this.lastTabIndex = 0;
        this.currentPage = 0;
        this.cursorIndex = 0;
        this.lastPage = 0;
        this.orders = new ArrayList<>();
        this.waitPayOrders = new ArrayList<>();
        this.actionCallback = new ClearAndReloadCallback(this);
        this.intentCallback = new IntentStarter(this);
        this.rxStatusMap = new HashMap<>();
        this.rxStatusByPosition = new HashMap<>();
        this.reasonMap = new HashMap<>();
        this.orderStatusMap = new HashMap<>();
        this.cancelStatusMap = new HashMap<>();
        this.reviewList = new ArrayList<>();
        this.doingText = "";
        this.totalCount = 0;
        this.pageNumber = 1;
        this.pageSize = 5;
        this.defaultPageSize = 5;
        this.needRebuildAdapter = false;
        this.canLoadMore = true;
        this.isPageLoading = false;
        this.hideTabs = false;
        this.paymentMap = new HashMap<>();
        this.presalePayMap = new HashMap<>();
        this.grandOrderIds = new HashSet<>();
        this.pendingAllTabSelect = false;
        this.tabCallbacks = new SparseArray<>();
        this.tabLoader = new TabLoader();
        this.mainHandler = new OrderListHandler(this);
        this.refreshHandler = new OrderListRefreshHandler(this);
        this.filterCallback = new WindowAlphaCallback(this);
    }

    /**
     * Switches between the order list and the recommendation grid based on whether orders is
     * empty.
     */
    void showEmptyViewIfNeeded() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4605, new Class[0], Void.TYPE).isSupported) {
            if (this.orders.size() == 0) {
                // Logs that the recommendation grid was shown, tagged with requestId.
                DebugLog.logEventDetailed(this, 1029, 6403, "", "", 0, "model_name=mb_orderlist_guess#requestid=" + this.requestId);
                this.emptyRecyclerView.setVisibility(View.VISIBLE);
                // The grid always reopens at its first item, not where the user last left it.
                this.emptyRecyclerView.scrollToPosition(0);
                // Neither the load-more footer nor the merge bar apply when there are no orders.
                this.moreView.setVisibility(View.GONE);
                this.mergePayLayout.setVisibility(View.GONE);
                return;
            }
            this.emptyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the alpha 300 ms later through WindowAlphaRunnable; new Handler() binds to the
     * calling thread's looper, so this has to be called from a looper thread such as the main
     * thread.
     */
    void postWindowAlpha(float alpha) {
        if (!PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 4630, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            new Handler().postDelayed(new WindowAlphaRunnable(this, alpha), 300L);
        }
    }

    /**
     * Sends an asynchronous delete for orderId; DeleteOrderCallback receives both the request and
     * the OrderType, so it can act on the reply.
     */
    void deleteOrder(String orderId, OrderType orderType) {
        if (!PatchProxy.proxy(new Object[]{orderId, orderType}, this, changeQuickRedirect, false, 4623, new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported) {
            DeleteOrderRequest request = new DeleteOrderRequest(this, orderId);
            request.asyncRequest(new DeleteOrderCallback(this, request, orderType));
        }
    }

    /**
     * Opens the cancel screen with request code 22; onActivityResult reads odPosition, needReason,
     * orderStatus and cancelStatus back from its result under that code.
     */
    void startCancelOrderActivity(String orderId, boolean isZhaoShang, boolean isNeedReason, OrderType.OrderInfo orderInfo, int position) {
        if (!PatchProxy.proxy(new Object[]{orderId, new Byte(isZhaoShang ? (byte) 1 : 0), new Byte(isNeedReason ? (byte) 1 : 0), orderInfo, new Integer(position)}, this, changeQuickRedirect, false, 4618, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("isZhaoShang", isZhaoShang);
            intent.putExtra("isNeedReason", isNeedReason);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("odPosition", position);
            startActivityForResult(intent, 22);
        }
    }

    /**
     * Shows the merge bar and ticks select-all only when orders exist; setChecked does not fire
     * the checkbox's click listener, so the adapter's checked map is not changed here.
     */
    void updateMergePayLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606, new Class[0], Void.TYPE).isSupported) {
            if (this.orders.size() == 0) {
                this.mergePayLayout.setVisibility(View.GONE);
                return;
            }
            this.mergePayLayout.setVisibility(View.VISIBLE);
            this.selectAllCheckBox.setChecked(true);
        }
    }

    /**
     * Runs after every wait-pay load: if wait-pay was the default choice and came back empty, it
     * checks the all tab and clears the flag, so a later empty wait-pay load stays on wait-pay.
     */
    void switchToAllTabIfNoWaitPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4602, new Class[0], Void.TYPE).isSupported
                && this.waitPayRadio.isChecked() && this.orders.isEmpty() && this.pendingAllTabSelect) {
            this.allTabRadio.setChecked(true);
            this.pendingAllTabSelect = false;
        }
    }

    /**
     * Writes the keyword, type 1 and date "2" into the shared orderParams and passes the whole
     * object to OrderResultActivity; orderParams must already exist, which resetOrderParams
     * guarantees from onCreate on.
     */
    void searchOrders(String keyWord) {
        if (!PatchProxy.proxy(new Object[]{keyWord}, this, changeQuickRedirect, false, 4634, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.orderParams.keyWord = keyWord;
            this.orderParams.type = 1;
            this.orderParams.date = "2";
            Intent intent = new Intent();
            intent.setClass(this, OrderResultActivity.class);
            intent.putExtra("order_params", this.orderParams);
            startActivity(intent);
        }
    }

    /**
     * Slides the underline from the current tab slot to slot index. Each slot is step pixels wide.
     * For example, on a 1080-pixel screen with a 96-pixel cursor, cursorOffset is 60 and step is
     * 216, so moving from tab 0 to tab 2 animates from 0 to 432.
     */
    void moveCursor(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4608, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Stops any running slide so the new one starts cleanly from cursorIndex.
            if (this.cursorLine.getAnimation() != null) {
                this.cursorLine.clearAnimation();
            }
            // width of one tab slot: cursor plus its margins on both sides
            int step = (cursorOffset << 1) + cursorWidth;
            Animation animation = new TranslateAnimation(this.cursorIndex * step, step * index, 0.0f, 0.0f);
            // Keeps the cursor at the end position after the slide, because only the drawing is
            // translated, not the view itself.
            animation.setFillAfter(true);
            animation.setDuration(this.fastAnimation ? 10L : 200L);
            this.cursorLine.startAnimation(animation);
            // Updated before the animation ends, so a rapid second call starts from the new target
            // slot.
            this.cursorIndex = index;
            animation.setAnimationListener(new CursorAnimationListener(this));
        }
    }

    /**
     * Only the bottom padding changes: the wait-pay tab sets 55 dp, the other tabs 0.
     */
    void setListBottomPadding(int bottom) {
        if (!PatchProxy.proxy(new Object[]{new Integer(bottom)}, this, changeQuickRedirect, false, 4607, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.orderListView.setPadding(0, 0, 0, bottom);
        }
    }

    /**
     * Requests the next all-orders page. isLoadingMore is set even when a page is already loading,
     * so the scroll restore in TabLoader.onTabLoaded still happens; the isPageLoading guard drops
     * the extra request.
     */
    void loadMoreOrders() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4610, new Class[0], Void.TYPE).isSupported) {
            this.isLoadingMore = true;
            if (!this.isPageLoading) {
                // -1 marks that paging has started; needRebuildAdapter false keeps the current
                // adapter so the new page goes into it.
                this.defaultPageSize = -1;
                this.isPageLoading = true;
                this.canLoadMore = false;
                this.needRebuildAdapter = false;
                if (this.moreButton != null) {
                    this.moreButton.setText(R.string.str_loading);
                }
                if (this.moreProgress != null) {
                    this.moreProgress.setVisibility(View.VISIBLE);
                }
                // A load-more must not empty the adapter first, unlike a refresh.
                this.isReloading = false;
                this.moreView.setVisibility(View.VISIBLE);
                loadOrders(this.pageNumber, this.pageSize, false);
            }
        }
    }

    /**
     * Loads one status tab; the callbacks pass 1, 5, 6 or 7. orderRequest is created again when
     * null, which happens after releaseResources; the status and date "2" go into a fresh
     * OrderParams, and RefreshCallback handles the reply.
     */
    void loadOrdersByStatus(int status) {
        if (!PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 4625, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.orderRequest == null) {
                this.orderRequest = new OrderListRequest2(this.mContext);
                this.orderRequest.setShowToast(false);
                this.orderRequest.setShowLoading(false);
            }
            this.loadingProgress.setVisibility(View.VISIBLE);
            OrderParams params = new OrderParams();
            params.date = "2";
            params.status = status;
            this.orderRequest.setOrderParams(params);
            this.orderRequest.asyncRequest(new RefreshCallback(this));
        }
    }

    /**
     * Empties the adapter and every per-position override map, so cancel, return or review results
     * stored for one tab's rows never appear on another tab's rows at the same positions.
     */
    void clearAllCaches() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4604, new Class[0], Void.TYPE).isSupported) {
            if (this.orderAdapter != null) {
                this.orderAdapter.clear();
            }
            if (this.totalCount != 0) {
                this.totalCount = 0;
            }
            if (this.rxStatusMap != null) {
                this.rxStatusMap.clear();
            }
            if (this.rxStatusByPosition != null) {
                this.rxStatusByPosition.clear();
            }
            if (this.reasonMap != null) {
                this.reasonMap.clear();
            }
            if (this.orderStatusMap != null) {
                this.orderStatusMap.clear();
            }
            if (this.cancelStatusMap != null) {
                this.cancelStatusMap.clear();
            }
            if (this.reviewList != null) {
                this.reviewList.clear();
            }
        }
    }

    /**
     * Hides the merge bar on every tab except wait-pay, where PayTab decides its visibility.
     */
    void hideMergePayLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4619, new Class[0], Void.TYPE).isSupported
                && !this.waitPayRadio.isChecked()) {
            this.mergePayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Setup order matters: orderRequest exists before any tab load, views are looked up before the
     * listeners and the cursor use them, and the tab callbacks and check listener are registered
     * before handleIntentAction checks a radio button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4593, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        this.hostActivity = this;
        this.doingText = getResources().getString(R.string.rx_doing);
        this.inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When order_key is true, initViews hides the whole tab strip.
        this.hideTabs = getIntent().getBooleanExtra("order_key", false);
        setTitleInfo(getString(R.string.product_order_type));
        this.orderRequest = new OrderListRequest2(this.mContext);
        this.orderRequest.setShowToast(false);
        this.orderRequest.setShowLoading(false);
        initViews();
        initListeners();
        initCursor();
        initTabs();
        // The hint toast shows at most once: only when handleIntentAction returns true and the
        // preference is still set, after which the preference is turned off.
        if (handleIntentAction() && CommonPrefs.getInstance(this).getBoolean("order_toast")) {
            ToastManager.getInstance(this.mContext).showText(getString(R.string.order_title_tips));
            CommonPrefs.getInstance(this).put("order_toast", Boolean.FALSE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * When the adapter reports that a payment was started, the current tab is prepared and loaded
     * again on return; the flag is then cleared so later resumes do not reload.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4594, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        if (this.orderAdapter.paymentStarted) {
            this.tabLoader.onTabPrepare();
            this.tabLoader.onTabLoad();
            this.orderAdapter.paymentStarted = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The empty view is built first because it uses the inflater. The footer is added before
     * setAdapter, an order ListView requires on older platform versions. The adapter receives the
     * countdown helper and both shared callbacks.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4595, new Class[0], Void.TYPE).isSupported) {
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initEmptyView();
            this.refreshFrame = (PtrFrameLayout) findViewById(R.id.refresh_frame);
            DDDefaultPtrHeader header = new DDDefaultPtrHeader(getApplicationContext());
            this.refreshFrame.setHeaderView(header);
            this.refreshFrame.addPtrUIHandler(header);
            this.refreshFrame.setPtrHandler(this.refreshHandler);
            this.errorLayout = (RelativeLayout) findViewById(R.id.loading_error_layout);
            this.orderListView = (ListView) findViewById(R.id.myorder_list);
            this.tabGroup = (RadioGroup) findViewById(R.id.myorder_rg_tab);
            this.loadingProgress = (ProgressBar) findViewById(R.id.loading);
            // The tab strip is hidden when the screen was started with order_key true.
            if (this.hideTabs) {
                findViewById(R.id.myorder_tab_rl).setVisibility(View.GONE);
            }
            this.mergePayLayout = (LinearLayout) findViewById(R.id.ll_merge_pay_content);
            this.selectAllCheckBox = (CheckBox) findViewById(R.id.cb_selected_all);
            this.totalPriceText = (TextView) findViewById(R.id.tv_total_price);
            this.mergeSizeText = (TextView) findViewById(R.id.tv_merge_size);
            this.mergePayButton = (Button) findViewById(R.id.btn_merge_pay);
            this.searchLayer = findViewById(R.id.search_layer);
            this.searchTitle = (RelativeLayout) findViewById(R.id.search_title);
            this.allTabRadio = (RadioButton) findViewById(R.id.rb_order_all);
            this.waitPayRadio = (RadioButton) findViewById(R.id.rb_order_wait_pay);
            this.waitSendRadio = (RadioButton) findViewById(R.id.rb_order_wait_send);
            this.waitDeliveryRadio = (RadioButton) findViewById(R.id.rb_order_wait_delivery);
            this.reviewRadio = (RadioButton) findViewById(R.id.rb_order_review);
            this.searchIcon = (ImageView) findViewById(R.id.iv_search);
            this.searchText = (TextView) findViewById(R.id.text_search);
            this.filterIcon = (ImageView) findViewById(R.id.iv_filter);
            this.filterText = (TextView) findViewById(R.id.text_filter);
            this.searchInput = (EditText) findViewById(R.id.search_edit_input);
            initSearchInput(this.searchInput);
            this.clearButton = (ImageButton) findViewById(R.id.del_activate_coupon_num);
            this.cursorLine = (ImageView) findViewById(R.id.myorder_cursor_line);
            this.moreView = this.inflater.inflate(R.layout.more, null);
            this.moreButton = (Button) this.moreView.findViewById(R.id.list_btn_more);
            this.moreProgress = this.moreView.findViewById(R.id.list_progress_more);
            this.moreProgress.setVisibility(View.GONE);
            this.moreButton.setText(R.string.str_see_more);
            // The footer stays hidden until loadMoreOrders shows it, and TabLoader.onTabLoaded
            // hides it again after every load.
            this.orderListView.addFooterView(this.moreView);
            this.imageHelper = new CountdownTextUpdater(this);
            this.orderAdapter = new OrderListAdapter2(this, this.imageHelper, this.actionCallback, this.intentCallback);
            this.orderListView.setAdapter(this.orderAdapter);
        }
    }

    /**
     * Builds the two-column recommendation grid with the no-data tip as its header. The
     * recommendation request starts here at creation, independent of any tab load, and
     * GuessDataCallback receives its reply.
     */
    private void initEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4596, new Class[0], Void.TYPE).isSupported) {
            this.emptyRecyclerView = (RecyclerView) findViewById(R.id.rv_empty_view);
            this.emptyRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            this.guessAdapter = new LogisticsGuessAdapter(this);
            ((RecyclerSupportAdapter) this.guessAdapter).setOnItemClickListener(new GuessItemClickListener(this));
            View view = this.inflater.inflate(R.layout.header_order_list_empty_view, null);
            this.emptyTipText = (TextView) view.findViewById(R.id.tv_no_data_tip);
            this.recommendContainer = view.findViewById(R.id.rl_recommend_title_container);
            ((ListSupportAdapter) this.guessAdapter).addHeaderView(view);
            this.emptyRecyclerView.setAdapter(this.guessAdapter);
            // Divider colour #f5f5f5, 5 dp wide.
            this.emptyRecyclerView.addItemDecoration(new GridItemDecoration(Color.parseColor("#f5f5f5"), DimensionUtil.dipToPx(this, 5.0f), (byte) 0));
            this.guessRequest = new PaymentRecommendRequest(this, "order");
            this.guessRequest.setShowLoading(false);
            this.guessRequest.setShowToast(false);
            this.guessRequest.asyncRequest(new GuessDataCallback(this));
            this.emptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 4682, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // pull-to-refresh only while the empty view is scrolled to its top
                        OrderListActivity.this.refreshFrame.setEnabled(recyclerView.getChildAt(0).getTop() >= 0);
                    }
                }
            });
        }
    }

    /**
     * Wires focus, text-change and editor-action listeners; the focus and action listeners receive
     * the input view itself.
     */
    private void initSearchInput(EditText input) {
        if (!PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 4633, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            input.setOnFocusChangeListener(new SearchFocusListener(this, input));
            input.addTextChangedListener(new SearchTextWatcher(this));
            input.setOnEditorActionListener(new SearchEditorActionListener(this, input));
        }
    }

    /**
     * The activity also acts as the adapter's refund, cancel and pay listener through the callback
     * interfaces it implements.
     */
    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4598, new Class[0], Void.TYPE).isSupported) {
            this.selectAllCheckBox.setOnClickListener(this);
            this.mergePayButton.setOnClickListener(this);
            this.searchIcon.setOnClickListener(this);
            this.searchText.setOnClickListener(this);
            this.filterIcon.setOnClickListener(this);
            this.filterText.setOnClickListener(this);
            // The cancel button and a tap on the dim search layer both close the search, using
            // separate DismissClickListener3 instances.
            findViewById(R.id.order_search_cancel).setOnClickListener(new DismissClickListener3(this));
            this.searchLayer.setOnClickListener(new DismissClickListener3(this));
            this.moreButton.setOnClickListener(new OrderListButtonListener(this));
            this.clearButton.setOnClickListener(new SearchClearClickListener(this));
            this.orderAdapter.setRefundListener(this);
            this.orderAdapter.setCancelListener(this);
            this.orderAdapter.setPayListener(this);
            this.orderListView.setOnScrollListener(new OrderListScrollListener(this));
        }
    }

    /**
     * Splits the screen into five equal slots and centres the cursor in the first one: a 720-pixel
     * screen and a 64-pixel drawable give 144-pixel slots and a margin of (144 - 64) / 2 = 40.
     */
    private void initCursor() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4609, new Class[0], Void.TYPE).isSupported) {
            // The drawable is decoded only to read its width.
            cursorWidth = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.order_cursor).getWidth();
            Log.i("lineWidth", "" + cursorWidth);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            Matrix matrix = new Matrix();
            cursorOffset = (int) ((screenWidth / 5.0f - cursorWidth) / 2.0f);
            // The matrix places the cursor image in the first slot; moveCursor's translation then
            // adds whole slots on top of that.
            matrix.postTranslate(cursorOffset, 0.0f);
            this.cursorLine.setImageMatrix(matrix);
        }
    }

    /**
     * Maps each tab radio id to its callback: AllTab loads page by page, the other four load by
     * status.
     */
    private void initTabs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4603, new Class[0], Void.TYPE).isSupported) {
            this.tabCallbacks.put(R.id.rb_order_all, new AllTab());
            this.tabCallbacks.put(R.id.rb_order_wait_pay, new PayTab());
            this.tabCallbacks.put(R.id.rb_order_wait_send, new SendTab());
            this.tabCallbacks.put(R.id.rb_order_wait_delivery, new DeliveryTab());
            this.tabCallbacks.put(R.id.rb_order_review, new ReviewTab());
            this.tabGroup.setOnCheckedChangeListener(new OrderTypeCheckListener(this));
        }
    }

    private boolean handleIntentAction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4600, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Makes sure orderParams exists before any search can use it.
        resetOrderParams();
        String action = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(action) && !action.startsWith("myorder://")) {
            if (action.startsWith("payorder://")) {
                this.waitPayRadio.setChecked(true);
                return true;
            }
            if (action.startsWith("deliverorder://")) {
                this.waitSendRadio.setChecked(true);
                return true;
            }
            if (action.startsWith("confirmorder://")) {
                this.waitDeliveryRadio.setChecked(true);
                return false;
            }
            if (action.startsWith("revieworder://")) {
                this.reviewRadio.setChecked(true);
                return false;
            }
        }
        selectDefaultTab();
        return true;
    }

    /**
     * The default start is the wait-pay tab, with a pending switch to the all tab if it comes back
     * empty.
     */
    private void selectDefaultTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4601, new Class[0], Void.TYPE).isSupported) {
            this.waitPayRadio.setChecked(true);
            this.pendingAllTabSelect = true;
        }
    }

    /**
     * The retry action on the error layout reloads the current tab.
     */
    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4597, new Class[0], Void.TYPE).isSupported) {
            reloadCurrentTab();
        }
    }

    /**
     * TabLoader.onTabLoad locks the tabs and onTabLoaded unlocks them, so no tab can be tapped
     * while a request is running.
     */
    public final void setTabsClickable(boolean clickable) {
        if (!PatchProxy.proxy(new Object[]{new Byte(clickable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4599, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (clickable) {
                this.allTabRadio.setClickable(true);
                this.waitPayRadio.setClickable(true);
                this.waitDeliveryRadio.setClickable(true);
                this.waitSendRadio.setClickable(true);
                this.reviewRadio.setClickable(true);
                return;
            }
            this.allTabRadio.setClickable(false);
            this.waitPayRadio.setClickable(false);
            this.waitDeliveryRadio.setClickable(false);
            this.waitSendRadio.setClickable(false);
            this.reviewRadio.setClickable(false);
        }
    }

    /**
     * Drops pending handler messages and clears the countdown helper, so nothing updates views
     * after destruction; releaseResources also stops the cursor animation and drops orderRequest.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4612, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            releaseResources();
            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            if (this.imageHelper != null) {
                this.imageHelper.clearAll();
            }
        }
    }

    /**
     * Back first closes an open search layer and hides the keyboard, returning false without
     * calling super so the activity stays open; otherwise back finishes the activity and then
     * calls super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4613, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.searchLayer.getVisibility() == View.VISIBLE) {
                this.searchLayer.setVisibility(View.GONE);
                toggleSoftInput(0);
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onOrderSubmit(String orderId, boolean canReturn, boolean isDaixiao, OrderType.OrderInfo val, int position) {
        if (!PatchProxy.proxy(new Object[]{orderId, new Byte(canReturn ? (byte) 1 : 0), new Byte(isDaixiao ? (byte) 1 : 0), val, new Integer(position)}, this, changeQuickRedirect, false, 4614, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // There is nothing to cancel without an order id.
            if (CommonUtils.isEmptyString(orderId)) {
                return;
            }
            // Looks up the OrderInfo for orderId in the adapter item at position. If several infos
            // match, the last one is used; if none matches, the passed val is used.
            OrderType orderType = this.orderAdapter.getItem(position);
            ArrayList<OrderType.OrderInfo> oinList = orderType.getOrderInfoList();
            OrderType.OrderInfo val2 = val;
            for (int i = 0; i < oinList.size(); i++) {
                if (oinList.get(i).getOrderid().equals(orderId)) {
                    val2 = oinList.get(i);
                }
            }
            // Orders whose is_order_forcibly_splitted is not "1" get a single-order confirmation;
            // split orders get a warning that linked orders are affected.
            if (TextUtils.isEmpty(val2.getIs_order_forcibly_splitted()) || !val2.getIs_order_forcibly_splitted().equals("1")) {
                // A second PatchProxy guard, with its own id, covers only the single-order dialog.
                if (!PatchProxy.proxy(new Object[]{orderId, new Byte(canReturn ? (byte) 1 : 0), new Byte(isDaixiao ? (byte) 1 : 0), val, new Integer(position)}, this, changeQuickRedirect, false, 4615, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    String para1 = getResources().getString(R.string.cancel_order_tips_content);
                    // The presale type comes from the first wait-pay entry, so that list must not
                    // be empty here.
                    String presale_type = val2.getWaitPayList().get(0).presale_type;
                    String payment_parse = val2.payment_parse;
                    // Text choice: presale_type "1" with payment_parse "40", or presale_type "2"
                    // with anything other than "10", shows the deposit-not-refunded warning.
                    // presale_type "1" otherwise, or "2" with "10", shows the lose-discounts
                    // warning. Any other case keeps the cancel_order_tips_content resource.
                    if (!TextUtils.isEmpty(presale_type) && !TextUtils.isEmpty(payment_parse)) {
                        if (presale_type.equals("1")) {
                            if (payment_parse.equals("40")) {
                                para1 = "预售订单支付定金后如果取消订单，定金不再退还，确认取消订单吗？";
                            } else {
                                para1 = "取消订单后，该商品所有的优惠您都无法享受了，继续取消？";
                            }
                        } else if (presale_type.equals("2")) {
                            if (payment_parse.equals("10")) {
                                para1 = "取消订单后，该商品所有的优惠您都无法享受了，继续取消？";
                            } else {
                                para1 = "预售订单支付定金后如果取消订单，定金不再退还，确认取消订单吗？";
                            }
                        }
                    }
                    // The negative button carries out the cancel through
                    // OrderActionDialogClickListener with the resolved val2; the positive button
                    // gets the highlighted styling and goes to IgnoreDialogClickListener.
                    new CommonDialog.CommonDialogBuilder(this).setTitle(para1).setNegativeButton(R.string.order_take_off, new OrderActionDialogClickListener(this, canReturn, orderId, position, isDaixiao, val2)).setPositiveButton(R.string.letme_think, new IgnoreDialogClickListener(this)).setPositiveBackground().setPositiveTextColor(-1).show2();
                }
            } else {
                String para2;
                String para3 = getString(R.string.order_cancel_cruelly);
                String para4 = getString(R.string.letme_think);
                // A fixed status text, or orderStatus "100" with shopId "0", uses the server's
                // cancelOrderDesc when present and a fixed freight warning otherwise. All other
                // split orders get a fixed text saying that linked orders are cancelled as well.
                boolean waitingReview = val2.getStatus().equals("等待审核");
                boolean unpaidSelfOperated = val2.getOrderStatus().equals("100") && val2.getShopId().equals("0");
                if (waitingReview || unpaidSelfOperated) {
                    if (TextUtils.isEmpty(val2.getCancelOrderDesc())) {
                        para2 = "取消此订单，同时下单的其他关联订单若不满足免运费标准，可能会扣除您的运费，是否继续？";
                    } else {
                        para2 = val2.getCancelOrderDesc();
                    }
                } else {
                    para2 = "取消订单后，关联订单将一并被取消，是否继续？";
                }
                new CommonDialog.CommonDialogBuilder(this).setTitle(para2).setNegativeButton(para3, new OrderIdDialogClickListener(this, orderId, position)).setPositiveButton(para4, new NoOpDialogClickListener(this)).setPositiveBackground().setPositiveTextColor(-1).show2();
            }
        }
    }

    /**
     * For an incoming OrderInfo event, asks the adapter to refresh that order's status.
     */
    public void onEventMainThread(OrderType.OrderInfo oinEvent) {
        if (!PatchProxy.proxy(new Object[]{oinEvent}, this, changeQuickRedirect, false, 4617, new Class[]{OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            this.orderAdapter.updateOrderStatus(oinEvent.getOrderid());
        }
    }

    /**
     * Resets paging to page 1 with size 5, marks the adapter for rebuild and requests the first
     * page with showLoading. The list stays hidden until AllTab.onTabLoaded shows it again.
     */
    public final void reloadOrders() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4620, new Class[0], Void.TYPE).isSupported) {
            this.orderListView.setVisibility(View.GONE);
            this.pageNumber = 1;
            this.pageSize = 5;
            this.defaultPageSize = 5;
            this.canLoadMore = true;
            this.isPageLoading = false;
            this.totalCount = 0;
            this.hideTabs = false;
            this.needRebuildAdapter = true;
            this.moreView.setVisibility(View.GONE);
            loadOrders(this.pageNumber, this.pageSize, true);
        }
    }

    /**
     * The delete confirmation appears only when a name is given.
     */
    @Override
    public final void onOrderTypeChanged(String oitName, OrderType ot) {
        if (!PatchProxy.proxy(new Object[]{oitName, ot}, this, changeQuickRedirect, false, 4621, new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported && !CommonUtils.isEmptyString(oitName)) {
            showDeleteDialog(oitName, ot);
        }
    }

    /**
     * The positive button deletes through OrderTypeDeleteListener; the negative button goes to
     * DialogDismissListener2.
     */
    private void showDeleteDialog(String oitName, OrderType oiType) {
        if (!PatchProxy.proxy(new Object[]{oitName, oiType}, this, changeQuickRedirect, false, 4622, new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported) {
            new CommonDialog.CommonDialogBuilder(this).setTitleResource(R.string.sure_to_delete).setPositiveButton(R.string.dialog_del, new OrderTypeDeleteListener(this, oitName, oiType)).setNegativeButton(R.string.cancel, new DialogDismissListener2(this)).show2();
        }
    }

    /**
     * Ends the pull-to-refresh first so its header never stays open. When offline it shows the
     * error layout and sends nothing. When online it loads the current tab as a refresh without
     * calling onTabPrepare, so the caches and cursor stay as they are.
     */
    final void reloadCurrentTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4624, new Class[0], Void.TYPE).isSupported) {
            this.refreshFrame.refreshComplete();
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                this.errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.errorLayout.setVisibility(View.GONE);
            this.isReloading = true;
            this.tabLoader.onTabLoad();
        }
    }

    /**
     * Requests one page of all orders (status 0), with the second argument as the type field, and
     * hands the reply to ReloadCallback; showLoading true also turns on the request's finish flag.
     */
    final void loadOrders(int page, int payType, boolean showLoading) {
        if (!PatchProxy.proxy(new Object[]{new Integer(page), new Integer(payType), new Byte(showLoading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4626, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.loadingProgress.setVisibility(View.VISIBLE);
            OrderParams orderParams = new OrderParams();
            orderParams.status = 0;
            orderParams.type = payType;
            orderParams.page = page;
            this.orderRequest.setOrderParams(orderParams);
            // Any loading dialog is closed; progress shows through loadingProgress instead.
            dismissLoadingDialog();
            if (showLoading) {
                this.orderRequest.setFinishEnable(true);
            }
            this.orderRequest.asyncRequest(new ReloadCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4627, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            // Select-all rewrites every row's checked flag, then the totals are recomputed from
            // the new map.
            case R.id.cb_selected_all:
                selectAll(this.selectAllCheckBox.isChecked());
                updateMergeSummary();
                break;
            case R.id.btn_merge_pay:
                mergePay();
                break;
            case R.id.iv_search:
            case R.id.text_search:
                // A nested PatchProxy guard covers opening the search. The params are reset so
                // values from an earlier search do not carry over.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4628, new Class[0], Void.TYPE).isSupported) {
                    resetOrderParams();
                    this.searchLayer.setVisibility(View.VISIBLE);
                    this.searchInput.setFocusable(true);
                    this.searchInput.requestFocus();
                    // Mode 1 opens the keyboard after a delay while the title slides in; any
                    // running slide is cleared first so the new one restarts.
                    toggleSoftInput(1);
                    clearViewAnimation(this.searchTitle);
                    startSearchTitleAnimation(this.searchTitle);
                }
                break;
            case R.id.iv_filter:
            case R.id.text_filter:
                // The filter popup is created once and reused. It is anchored at the mask view
                // with gravity 81, which is bottom and horizontally centred. Any exception while
                // showing it is only printed.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4629, new Class[0], Void.TYPE).isSupported) {
                    try {
                        if (this.filterPopup == null) {
                            this.filterPopup = new OrderFilterPopup(this.hostActivity, this.filterCallback);
                        }
                        this.filterPopup.showAtLocation((View) findViewById(R.id.mask), 81, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Mode 1 shows the keyboard through ShowKeyboardTask after 200 ms on a Timer thread, giving
     * the search input time to take focus; any other mode hides it at once. Nothing happens
     * without an InputMethodManager.
     */
    private void toggleSoftInput(int mode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 4631, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.inputMethodManager != null) {
            if (mode == 1) {
                new Timer().schedule(new ShowKeyboardTask(this), 200L);
            } else {
                this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
            }
        }
    }

    /**
     * Drops focus and text before hiding the keyboard.
     */
    public final void clearSearch() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4632, new Class[0], Void.TYPE).isSupported) {
            this.searchInput.clearFocus();
            this.searchInput.setText("");
            toggleSoftInput(0);
        }
    }

    /**
     * Leaving the screen always empties and closes the search layer.
     */
    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4635, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            clearSearch();
            this.searchLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a result only when data is present, and only then calls super. Request 19 stores one
     * product's status, 21 replaces the whole status map, 22 records a cancel outcome per row, and
     * 23 adds a reviewed item; each then pushes its maps into the adapter and redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4636, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            boolean isAllRXSuccess;
            if (requestCode == 19) {
                int position = data.getIntExtra("rxPosition", -1);
                isAllRXSuccess = data.getBooleanExtra("isAllRXSuccess", false);
                String productId = data.getStringExtra("rxVerticalProductID");
                String rxStatus = data.getStringExtra("rxVerticalProductStatus");
                if (!TextUtils.isEmpty(productId)) {
                    // Stored by product id, then the same map is saved under the row position;
                    // with no product id but all items succeeded, the in-progress text goes under
                    // "-1".
                    this.rxStatusMap.put(productId, rxStatus);
                    saveRxStatusForPosition(position);
                } else if (isAllRXSuccess) {
                    this.rxStatusMap.put("-1", this.doingText);
                    saveRxStatusForPosition(position);
                }
                notifyRxResult(resultCode, position, isAllRXSuccess);
            } else if (requestCode == 21) {
                int odPosition = data.getIntExtra("rxPosition", -1);
                isAllRXSuccess = data.getBooleanExtra("isAllRXSuccess", false);
                // The received map replaces rxStatusMap itself, so positions saved earlier keep
                // pointing at the previous map object.
                this.rxStatusMap = (HashMap<String, String>) data.getSerializableExtra("rxProductStatusMap");
                saveRxStatusForPosition(odPosition);
                notifyRxResult(resultCode, odPosition, isAllRXSuccess);
            } else if (requestCode == 22) {
                int position = data.getIntExtra("odPosition", -1);
                // needReason, defaulting to true, is read into isAllRXSuccess and chooses the
                // reasonMap marker.
                isAllRXSuccess = data.getBooleanExtra("needReason", true);
                // Only a successful cancel on a known row is recorded; keys are the position as a
                // string, so row 3 is stored under "3".
                if (resultCode == Activity.RESULT_OK && position != -1) {
                    String positionStr = String.valueOf(position);
                    if (isAllRXSuccess) {
                        this.reasonMap.put(positionStr, "ODSuccessNeedReason");
                    } else {
                        this.reasonMap.put(positionStr, "ODSuccessNoReason");
                    }
                    String orderStatus = data.getStringExtra("orderStatus");
                    if (TextUtils.isEmpty(orderStatus)) {
                        this.orderStatusMap.put(positionStr, "");
                    } else {
                        this.orderStatusMap.put(positionStr, orderStatus);
                    }
                    String cancelStatus = data.getStringExtra("cancelStatus");
                    if (TextUtils.isEmpty(cancelStatus)) {
                        this.cancelStatusMap.put(positionStr, "");
                    } else {
                        this.cancelStatusMap.put(positionStr, cancelStatus);
                    }
                    // The adapter receives the live maps, so later puts into them show after the
                    // next notify.
                    this.orderAdapter.orderStatusOverrides = this.reasonMap;
                    this.orderAdapter.statusNames = this.orderStatusMap;
                    this.orderAdapter.cancelStatuses = this.cancelStatusMap;
                    this.orderAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 23) {
                OrderType.WaitPay reviewData = (OrderType.WaitPay) data.getSerializableExtra("reviewData");
                if (resultCode == Activity.RESULT_OK && reviewData != null) {
                    this.reviewList.add(reviewData);
                    this.orderAdapter.reviewedPayList = this.reviewList;
                    this.orderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Saves a reference to the current rxStatusMap, not a copy, under the position; -1 means no
     * position and is skipped.
     */
    private void saveRxStatusForPosition(int odPosition) {
        if (!PatchProxy.proxy(new Object[]{new Integer(odPosition)}, this, changeQuickRedirect, false, 4637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && odPosition != -1) {
            this.rxStatusByPosition.put(String.valueOf(odPosition), this.rxStatusMap);
        }
    }

    /**
     * Results reach the adapter only for resultCode -1 (RESULT_OK) and a real row position.
     */
    private void notifyRxResult(int resultCode, int odPosition, boolean isAllRXSuccess) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resultCode), new Integer(odPosition), new Byte(isAllRXSuccess ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4638, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && resultCode == -1 && odPosition != -1) {
            this.orderAdapter.afterSalePosition = odPosition;
            this.orderAdapter.afterSaleMode = isAllRXSuccess;
            this.orderAdapter.extraInfo = this.rxStatusMap;
            this.orderAdapter.productReturnStatus = this.rxStatusByPosition;
            this.orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always ends with a fresh, empty OrderParams.
     */
    private void resetOrderParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4639, new Class[0], Void.TYPE).isSupported) {
            if (this.orderParams != null) {
                this.orderParams = null;
            }
            this.orderParams = new OrderParams();
        }
    }

    /**
     * Slides the search title from x 300 to leftMargin - 40 over 200 ms. With a 100-pixel margin
     * it ends at 60, and because fillAfter is false it snaps back to its laid-out place when done.
     */
    private void startSearchTitleAnimation(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4640, new Class[]{View.class}, Void.TYPE).isSupported) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.searchTitle.getLayoutParams();
            Log.i("marginleft", "" + params.leftMargin);
            Animation animation = new TranslateAnimation(300.0f, (float) (params.leftMargin - 40), 0.0f, 0.0f);
            animation.setDuration(200L);
            animation.setFillAfter(false);
            v.startAnimation(animation);
        }
    }

    private void clearViewAnimation(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4641, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view.getAnimation() != null) {
                view.clearAnimation();
            }
        }
    }

    /**
     * Stops the cursor animation and drops orderRequest; loadOrdersByStatus creates a new request
     * if a status load runs later.
     */
    private void releaseResources() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4642, new Class[0], Void.TYPE).isSupported) {
            clearViewAnimation(this.cursorLine);
            if (this.orderRequest != null) {
                this.orderRequest = null;
            }
        }
    }

    /**
     * Sets every position from 0 to getCount() - 1 to the given state. Only unchecking clears the
     * map first, which also removes entries for positions beyond the current count.
     */
    private void selectAll(boolean checked) {
        if (!PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4643, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.orderAdapter != null) {
            if (!checked && this.orderAdapter.getCheckedMap() != null) {
                this.orderAdapter.getCheckedMap().clear();
            }
            for (int i = 0; i < this.orderAdapter.getCount(); i++) {
                this.orderAdapter.getCheckedMap().put(i, checked);
            }
            this.orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records one row's tick; select-all then reflects whether any FALSE remains, so ticks
     * {0:true, 1:false} leave it unchecked. The totals are recomputed afterwards.
     */
    @Override
    public final void onToggle(int dataPos, boolean checked) {
        if (!PatchProxy.proxy(new Object[]{new Integer(dataPos), new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4644, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && this.orderAdapter != null) {
            this.orderAdapter.getCheckedMap().put(dataPos, checked);
            if (this.orderAdapter.getCheckedMap().containsValue(Boolean.FALSE)) {
                this.selectAllCheckBox.setChecked(false);
            } else {
                this.selectAllCheckBox.setChecked(true);
            }
            Log.i("MyOrderActivityMergePay", this.orderAdapter.getCheckedMap().toString());
            updateMergeSummary();
        }
    }

    /**
     * Rebuilds the totals and pay maps from the given orders. Each order adds its first info's
     * payableprice, or payableprice minus earnest_money when presale_type is "2" and payment_parse
     * is "30": payable 100.00 with earnest 20.00 adds 80.0. Every info goes into paymentMap by
     * order id, and presale infos also get a PresalePay entry.
     */
    private void updateMergePayInfo(List<OrderType> waitPayOrders) {
        if (!PatchProxy.proxy(new Object[]{waitPayOrders}, this, changeQuickRedirect, false, 4645, new Class[]{List.class}, Void.TYPE).isSupported) {
            String mergeTotal = "0.00";
            HashMap<String, String> paymentMap = new HashMap<>();
            HashMap<String, PresalePay> presalePayMap = new HashMap<>();
            // grandOrderIds is replaced right away, while both maps are built locally and swapped
            // in at the end.
            this.grandOrderIds = new HashSet<>();
            int count = 0;
            for (OrderType order : waitPayOrders) {
                ArrayList<OrderType.OrderInfo> infos = order.getOrderInfoList();
                OrderType.OrderInfo firstInfo = infos.get(0);
                String payment = firstInfo.payment_parse;
                String presaleType = firstInfo.getWaitPayList().get(0).presale_type;
                if (TextUtils.isEmpty(presaleType) || !presaleType.equals("2") || TextUtils.isEmpty(payment) || !payment.equals("30")) {
                    mergeTotal = addAmounts(mergeTotal, firstInfo.payableprice);
                } else {
                    // Float subtraction, so the text can carry float rounding before addAmounts
                    // formats it to two decimals.
                    String balance = String.valueOf(Float.valueOf(firstInfo.payableprice).floatValue() - Float.valueOf(firstInfo.earnest_money).floatValue());
                    mergeTotal = addAmounts(mergeTotal, balance);
                }
                if (infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        OrderType.OrderInfo info = infos.get(i);
                        // Non-presale infos contribute only their price.
                        if (TextUtils.isEmpty(info.is_presale) || !info.is_presale.equals("1")) {
                            paymentMap.put(info.getOrderid(), info.getPrice());
                        } else {
                            PresalePay val = new PresalePay();
                            OrderType.WaitPay waitPay = info.getWaitPayList().get(0);
                            if (waitPay.presale_type.equals("1")) {
                                val.presalePriceDeposit = info.earnest_money;
                                if (!(TextUtils.isEmpty(info.payableprice) || TextUtils.isEmpty(info.earnest_money))) {
                                    // The balance is payableprice minus earnest_money in
                                    // BigDecimal, so 299.00 - 50.00 gives 249.00; it stays unset
                                    // when either value is empty.
                                    val.presalePriceBalance = new BigDecimal(info.payableprice.trim()).subtract(new BigDecimal(info.earnest_money.trim())).toPlainString();
                                }
                                val.payment_parse = info.payment_parse;
                                val.presalePriceTotal = info.payableprice;
                                val.presaleType = "1";
                            } else if (waitPay.presale_type.equals("2")) {
                                val.presalePriceDeposit = info.earnest_money;
                                if (!(TextUtils.isEmpty(info.payableprice) || TextUtils.isEmpty(info.earnest_money))) {
                                    val.presalePriceBalance = new BigDecimal(info.payableprice.trim()).subtract(new BigDecimal(info.earnest_money.trim())).toPlainString();
                                }
                                val.payment_parse = info.payment_parse;
                                val.presalePriceTotal = info.payableprice;
                                val.presaleType = "2";
                            }
                            presalePayMap.put(info.getOrderid(), val);
                            paymentMap.put(info.getOrderid(), info.getPrice());
                        }
                        this.grandOrderIds.add(info.grand_order_id);
                    }
                }
                // An order with several infos makes the total the sum of every paymentMap price so
                // far and sets count to its info count minus one. For example, three checked
                // orders where the last has 3 infos give count 2 and a displayed size of 3 + 2 =
                // 5.
                if (order.getOrderInfoList().size() > 1) {
                    count = order.getOrderInfoList().size() - 1;
                    mergeTotal = "0.00";
                    for (Map.Entry<String, String> entity : paymentMap.entrySet()) {
                        mergeTotal = addAmounts(mergeTotal, entity.getValue().toString());
                    }
                }
            }
            this.paymentMap = paymentMap;
            this.presalePayMap = presalePayMap;
            // buildPriceSpan colours the text red from index 3 onward.
            this.totalPriceText.setText(buildPriceSpan(3, getString(R.string.price_total, mergeTotal)));
            this.mergeSizeText.setText(Html.fromHtml(getMergeSizeHtml(waitPayOrders.size() + count)));
        }
    }

    /**
     * Collects the adapter items whose checked flag is true and whose key lies within 0 to
     * getCount() - 1, skipping stale keys, and rebuilds the totals from them.
     */
    private void updateMergeSummary() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4647, new Class[0], Void.TYPE).isSupported && this.orderAdapter != null) {
            List<OrderType> orders = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> entry : this.orderAdapter.getCheckedMap().entrySet()) {
                if (entry.getValue().booleanValue() && entry.getKey().intValue() < this.orderAdapter.getCount() && entry.getKey().intValue() >= 0) {
                    orders.add(this.orderAdapter.getItem(entry.getKey().intValue()));
                }
            }
            updateMergePayInfo(orders);
        }
    }

    /**
     * Shows a toast and stops when nothing is checked. Otherwise builds the pay-center flag from
     * paymentMap, adding presale entries when any exist, marks e-book orders and appends the grand
     * order ids before starting the pay center.
     */
    private void mergePay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4648, new Class[0], Void.TYPE).isSupported) {
            if (!hasCheckedOrder()) {
                ToastManager.getInstance(this).showResource(R.string.unchecked_tip);
                return;
            }
            Intent intent = new Intent(this, DDPayCenterActivity.class);
            if (this.presalePayMap == null || this.presalePayMap.size() <= 0) {
                intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(this.paymentMap));
            } else {
                intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrdersWithPresale(this.paymentMap, this.presalePayMap));
            }
            DebugLog.logEvent(this, 1101, 4405, "", 0, 0, "");
            boolean hasEbook = hasEbookOrder();
            // When an e-book order is found, its product id and EBookType 2 are sent along.
            if (hasEbook) {
                intent.putExtra("ProductId", this.productId);
                intent.putExtra("EBookType", 2);
            }
            intent.putExtra("is_ebook_extra", hasEbook);
            if (this.grandOrderIds.size() > 0) {
                // Joins the ids with commas and strips the trailing one, so g1 and g2 give
                // &grand_order_ids=g1,g2, in HashSet iteration order.
                StringBuffer para = new StringBuffer("&grand_order_ids=");
                for (String grandOrderId : this.grandOrderIds) {
                    para.append(grandOrderId);
                    para.append(",");
                }
                String str = para.toString();
                intent.putExtra("PAY_CENTER_OTHER", str.substring(0, str.length() - 1));
            }
            PayUrlBuilder.startPayCenter(this, intent);
        }
    }

    /**
     * Scans waitPayOrders for an info whose ordertype is "98"; on the first hit it stores the
     * first wait-pay entry's product_id and returns true. An order with no infos, or no wait-pay
     * orders at all, clears productId and returns false. A full scan without a hit returns false
     * and leaves productId as it was.
     */
    private boolean hasEbookOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4649, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.waitPayOrders != null && !this.waitPayOrders.isEmpty()) {
            for (OrderType orderType : this.waitPayOrders) {
                ArrayList<OrderType.OrderInfo> orderInfoList = orderType.getOrderInfoList();
                if (orderInfoList == null || orderInfoList.isEmpty()) {
                    this.productId = "";
                    return false;
                }
                for (OrderType.OrderInfo orderInfo : orderInfoList) {
                    String type = orderInfo.getOrdertype();
                    if (!CommonUtils.isEmptyString(type) && "98".equals(type)) {
                        ArrayList<OrderType.WaitPay> waitList = orderInfo.getWaitPayList();
                        if (waitList != null && !waitList.isEmpty() && waitList.size() > 0) {
                            OrderType.WaitPay waitPay = waitList.get(0);
                            if (waitPay != null) {
                                this.productId = waitPay.product_id;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        this.productId = "";
        return false;
    }

    /**
     * True when at least one row is ticked.
     */
    private boolean hasCheckedOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4650, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.orderAdapter != null && this.orderAdapter.getCheckedMap().containsValue(Boolean.TRUE);
    }

    /**
     * Adds two decimal strings exactly with BigDecimal, then formats through double with the
     * pattern 0.00, so 12.5 plus 3.456 gives 15.956, shown as 15.96. Both arguments must parse as
     * numbers.
     */
    private String addAmounts(String firstAmount, String secondAmount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{firstAmount, secondAmount}, this, changeQuickRedirect, false, 4651, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return new DecimalFormat("0.00").format(new BigDecimal(firstAmount).add(new BigDecimal(secondAmount)).doubleValue());
    }

    /**
     * Colours the text red from start to its end; with start 3 the first three characters keep
     * their normal colour.
     */
    private SpannableStringBuilder buildPriceSpan(int start, String priceFromHtml) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(start), priceFromHtml}, this, changeQuickRedirect, false, 4652, new Class[]{Integer.TYPE, String.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(priceFromHtml);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), start, priceFromHtml.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Replaces every letter n in the merge_size text with the count wrapped in red font markup,
     * for use with Html.fromHtml.
     */
    private String getMergeSizeHtml(int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 4646, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getString(R.string.merge_size).replace("n", "<font color='#ff0000'>" + count + "</font>");
    }

    /**
     * These three lifecycle methods only wrap super with tracing hooks and have no PatchProxy
     * guard.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
     * Tab 4: loads status 6 and shows the error layout on any failed response.
     */
    private final class ReviewTab implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4692, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.currentTabType = 4;
                OrderListActivity.this.emptyTipText.setText(R.string.no_wait_review_order);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4693, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.loadOrdersByStatus(6);
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4694, new Class[0], Void.TYPE).isSupported) {
                // On failure the previous list stays as it was and only the error layout appears.
                if (OrderListActivity.this.orderRequest == null || !OrderListActivity.this.orderRequest.checkResponse()) {
                    OrderListActivity.this.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    return;
                }
                OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                OrderListActivity.this.setListBottomPadding(0);
                // Caches are cleared before the new list replaces the adapter's contents in mode
                // 0.
                OrderListActivity.this.clearAllCaches();
                OrderListActivity.this.orders = OrderListActivity.this.orderRequest.getOrderList();
                OrderListActivity.this.orderAdapter.replaceOrders(OrderListActivity.this.orders, 0);
                OrderListActivity.this.showEmptyViewIfNeeded();
            }
        }
    }

    /**
     * Tab 3: loads status 5. On failure it shows the empty view first and skips the error layout
     * when the error code is 2.
     */
    private final class DeliveryTab implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4695, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.currentTabType = 3;
                OrderListActivity.this.emptyTipText.setText(R.string.no_wait_delivery_order);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4696, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.loadOrdersByStatus(5);
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4697, new Class[0], Void.TYPE).isSupported) {
                if (OrderListActivity.this.orderRequest == null || !OrderListActivity.this.orderRequest.checkResponse()) {
                    OrderListActivity.this.showEmptyViewIfNeeded();
                    if (OrderListActivity.this.orderRequest == null || OrderListActivity.this.orderRequest.getErrorCode() != 2) {
                        OrderListActivity.this.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    }
                } else {
                    OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                    OrderListActivity.this.clearAllCaches();
                    OrderListActivity.this.orders = OrderListActivity.this.orderRequest.getOrderList();
                    OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                    OrderListActivity.this.setListBottomPadding(0);
                    OrderListActivity.this.orderAdapter.replaceOrders(OrderListActivity.this.orders, 0);
                    OrderListActivity.this.showEmptyViewIfNeeded();
                }
            }
        }
    }

    /**
     * Tab 2: loads status 7, with the same success and failure handling as ReviewTab.
     */
    private final class SendTab implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4701, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.currentTabType = 2;
                OrderListActivity.this.emptyTipText.setText(R.string.no_wait_send_order);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4702, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.loadOrdersByStatus(7);
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4703, new Class[0], Void.TYPE).isSupported) {
                if (OrderListActivity.this.orderRequest == null || !OrderListActivity.this.orderRequest.checkResponse()) {
                    OrderListActivity.this.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    return;
                }
                OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                OrderListActivity.this.setListBottomPadding(0);
                OrderListActivity.this.clearAllCaches();
                OrderListActivity.this.orders = OrderListActivity.this.orderRequest.getOrderList();
                OrderListActivity.this.orderAdapter.replaceOrders(OrderListActivity.this.orders, 0);
                OrderListActivity.this.showEmptyViewIfNeeded();
            }
        }
    }

    /**
     * Tab 1: loads status 1. Preparing hides the merge bar. A successful load fills both orders
     * and waitPayOrders, shows the bar with totals for every loaded order, and leaves 55 dp of
     * padding below the list.
     */
    private final class PayTab implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4698, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.currentTabType = 1;
                OrderListActivity.this.emptyTipText.setText(R.string.no_wait_pay_order);
                OrderListActivity.this.mergePayLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4699, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.loadOrdersByStatus(1);
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4700, new Class[0], Void.TYPE).isSupported) {
                if (OrderListActivity.this.orderRequest != null && OrderListActivity.this.orderRequest.checkResponse()) {
                    OrderListActivity.this.fastAnimation = false;
                    OrderListActivity.this.clearAllCaches();
                    OrderListActivity.this.orders = OrderListActivity.this.orderRequest.getOrderList();
                    // Both fields point at the request's own list here; TabLoader.onTabLoaded
                    // copies them before clearing that list.
                    OrderListActivity.this.waitPayOrders = OrderListActivity.this.orders;
                    OrderListActivity.this.updateMergePayLayout();
                    OrderListActivity.this.updateMergePayInfo(OrderListActivity.this.waitPayOrders);
                    OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                    OrderListActivity.this.setListBottomPadding(CommonUtils.dipToPx(OrderListActivity.this, 55));
                    // Mode 1 is used only by this tab; all the others pass 0.
                    OrderListActivity.this.orderAdapter.replaceOrders(OrderListActivity.this.orders, 1);
                    OrderListActivity.this.orderAdapter.setPayListener(OrderListActivity.this);
                } else if (!OrderListActivity.this.allTabRadio.isChecked() && (OrderListActivity.this.orderRequest == null || OrderListActivity.this.orderRequest.getErrorCode() != 2)) {
                    OrderListActivity.this.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                }
                // Runs after success and failure alike: the empty-view check, then the one-time
                // switch to the all tab.
                OrderListActivity.this.showEmptyViewIfNeeded();
                OrderListActivity.this.switchToAllTabIfNoWaitPay();
            }
        }
    }

    /**
     * Tab 0, loaded page by page: prepare resets to page 1 with size 5, and load goes through
     * reloadOrders.
     */
    private final class AllTab implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4686, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.currentTabType = 0;
                OrderListActivity.this.pageNumber = 1;
                OrderListActivity.this.pageSize = 5;
                OrderListActivity.this.lastPage = 0;
                OrderListActivity.this.emptyTipText.setText(R.string.no_order);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4687, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.reloadOrders();
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4688, new Class[0], Void.TYPE).isSupported) {
                // After a load-more (canLoadMore false), the footer returns to its see-more state
                // and paging is unlocked, whether or not the request succeeded.
                if (!OrderListActivity.this.canLoadMore) {
                    OrderListActivity.this.moreButton.setText(R.string.str_see_more);
                    OrderListActivity.this.moreProgress.setVisibility(View.GONE);
                    OrderListActivity.this.isPageLoading = false;
                }
                if (OrderListActivity.this.orderRequest != null && OrderListActivity.this.orderRequest.checkResponse()) {
                    // A successful page drops every per-position override, since row positions are
                    // about to change.
                    OrderListActivity.this.reasonMap.clear();
                    OrderListActivity.this.orderStatusMap.clear();
                    OrderListActivity.this.cancelStatusMap.clear();
                    OrderListActivity.this.rxStatusMap.clear();
                    OrderListActivity.this.rxStatusByPosition.clear();
                    OrderListActivity.this.reviewList.clear();
                    // After a full reload a fresh adapter is created, sharing the same countdown
                    // helper and callbacks.
                    if (OrderListActivity.this.needRebuildAdapter) {
                        OrderListActivity.this.pageNumber = 1;
                        OrderListActivity.this.pageSize = OrderListActivity.this.defaultPageSize;
                        OrderListActivity.this.orderAdapter = new OrderListAdapter2(OrderListActivity.this, OrderListActivity.this.imageHelper, OrderListActivity.this.actionCallback, OrderListActivity.this.intentCallback);
                        OrderListActivity.this.imageHelper.clearAll();
                        OrderListActivity.this.orderListView.setAdapter(OrderListActivity.this.orderAdapter);
                        OrderListActivity.this.orderAdapter.setRefundListener(OrderListActivity.this);
                        OrderListActivity.this.orderAdapter.setCancelListener(OrderListActivity.this);
                    }
                    OrderListActivity.this.orders = OrderListActivity.this.orderRequest.getOrderList();
                    OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                    OrderListActivity.this.setListBottomPadding(0);
                    OrderListActivity.this.totalCount = OrderListActivity.this.orderRequest.getTotal();
                    // A refresh empties the adapter before replaceOrders runs; a load-more keeps
                    // the rows already there.
                    if (OrderListActivity.this.isReloading) {
                        OrderListActivity.this.orderAdapter.clear();
                    }
                    OrderListActivity.this.orderAdapter.replaceOrders(OrderListActivity.this.orders, 0);
                    // The next load-more asks for the following page, so after page 1 loads
                    // pageNumber is 2.
                    OrderListActivity.this.pageNumber++;
                    OrderListActivity.this.showEmptyViewIfNeeded();
                    return;
                }
                // Error code -601 shows only the empty view, without the error layout.
                if (OrderListActivity.this.orderRequest != null && OrderListActivity.this.orderRequest.getErrorCode() == -601) {
                    OrderListActivity.this.showEmptyViewIfNeeded();
                    return;
                }
                OrderListActivity.this.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
            }
        }
    }

    /**
     * Runs the same three phases for every tab. onTabPrepare resets shared state, delegates, then
     * moves the cursor to the tab the delegate chose. onTabLoad locks the tabs and starts the
     * delegate's request. onTabLoaded unlocks the tabs, lets the delegate read the response, then
     * detaches and empties the request's list. currentTab must be assigned before any phase runs.
     */
    final class TabLoader implements TabCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        TabCallback currentTab;

        TabLoader() {
        }

        @Override
        public void onTabPrepare() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4689, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.emptyRecyclerView.setVisibility(View.GONE);
                OrderListActivity.this.clearAllCaches();
                OrderListActivity.this.lastPage = -1;
                OrderListActivity.this.mergePayLayout.setVisibility(View.GONE);
                // The delegate sets currentTabType, which the cursor move below depends on.
                this.currentTab.onTabPrepare();
                OrderListActivity.this.moveCursor(OrderListActivity.this.currentTabType);
            }
        }

        @Override
        public void onTabLoad() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4690, new Class[0], Void.TYPE).isSupported) {
                OrderListActivity.this.setTabsClickable(false);
                this.currentTab.onTabLoad();
                // Runs after the delegate has started loading and hides the merge bar on every tab
                // except wait-pay.
                OrderListActivity.this.hideMergePayLayout();
            }
        }

        @Override
        public void onTabLoaded() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4691, new Class[0], Void.TYPE).isSupported) {
                // Tabs are unlocked and the error layout dismissed even when the activity is
                // finishing, which is why these two steps come before the finish check.
                OrderListActivity.this.setTabsClickable(true);
                OrderListActivity.this.dismissErrorLayout();
                if (OrderListActivity.this.isFinishing()) {
                    return;
                }
                this.currentTab.onTabLoaded();
                // orders and waitPayOrders may be the request's own list; they are copied first,
                // because the clear() below would otherwise empty them too.
                List<OrderType> loaded = OrderListActivity.this.orderRequest.getOrderList();
                if (OrderListActivity.this.orders == loaded) {
                    OrderListActivity.this.orders = new ArrayList<>(loaded);
                }
                if (OrderListActivity.this.waitPayOrders == loaded) {
                    OrderListActivity.this.waitPayOrders = new ArrayList<>(loaded);
                }
                OrderListActivity.this.orderRequest.getOrderList().clear();
                OrderListActivity.this.loadingProgress.setVisibility(View.GONE);
                OrderListActivity.this.moreView.setVisibility(View.GONE);
                if (OrderListActivity.this.lastTabIndex == OrderListActivity.this.currentPage) {
                    // same tab: keep the position reached before loading more
                    if (OrderListActivity.this.isLoadingMore) {
                        // Selects the row just before the saved position, so a selectionPosition
                        // of 12 selects row 11.
                        OrderListActivity.this.orderListView.setSelection(OrderListActivity.this.selectionPosition - 1);
                        OrderListActivity.this.isLoadingMore = false;
                    }
                } else {
                    // On a different tab the list jumps to the top and this tab index is
                    // remembered.
                    OrderListActivity.this.selectionPosition = 0;
                    OrderListActivity.this.orderListView.setSelection(OrderListActivity.this.selectionPosition);
                    OrderListActivity.this.lastTabIndex = OrderListActivity.this.currentPage;
                }
            }
        }
    }

    /**
     * Three phases per tab, called in order by TabLoader: prepare sets currentTabType and the
     * empty tip, load sends the request, and loaded reads orderRequest's response.
     */
    interface TabCallback {
        void onTabPrepare();

        void onTabLoad();

        void onTabLoaded();
    }
}
