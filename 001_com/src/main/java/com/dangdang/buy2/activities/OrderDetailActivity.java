/*
 * Shows the detail screen for one order and carries out the actions a user can take on it.
 * onCreate reads the order id and related extras from the launching Intent and binds the fixed
 * views in initViews. refreshOrderDetail then sends the detail request and a book-image request;
 * once orderDetailList and orderItems are set, showOrderDetail, renderOrderItems and
 * renderMissedItems draw them, and the recommend and feed lists are built after each load.
 * Package-private methods such as checkCancelValid, openPayCenter, openRxApply, submitExpress and
 * buyAgain start a request or another screen for an order action. Screens started for a result
 * reload the detail on success, and the key and back handlers hand rxPosition, allRxSuccess and
 * rxProductStatusMap back to the caller. Nearly every method first calls PatchProxy.proxy; when
 * that call reports itself supported, the method returns at once with the proxy's result and its
 * own body never runs.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.OrderDetailButtonAdapter;
import com.dangdang.adapter.OrderDetailRecommendAdapter;
import com.dangdang.adapter.OrderRecommendFeedAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.contract.PayCenterLauncher;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.buy2.viewholder.ItemViewHolder;
import com.dangdang.buy2.viewholder.team.HundredTeamDoneViewHolder;
import com.dangdang.buy2.viewholder.team.TeamDoneViewHolder;
import com.dangdang.buy2.viewholder.team.GroupFailureHolder;
import com.dangdang.buy2.viewholder.team.TeamInvitationViewHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.buy2.widget.OrderItemsView;
import com.dangdang.buy2.widget.PromotionScrollView;
import com.dangdang.business.c.CheckoutParams;
import com.dangdang.core.controller.CheckoutUrlConverter;
import com.dangdang.core.controller.NewPayCenterUrlHandler;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.home.ui.FeedRecommendDecoration;
import com.dangdang.helper.HomePopManager;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.BookImageModel;
import com.dangdang.model.DDOrderRouteInfo;
import com.dangdang.model.OrderAmountInfoModel;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.model.OrderItem;
import com.dangdang.model.OrderType;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.BookImageRequest;
import com.dangdang.request.ExpressSubmitRequest;
import com.dangdang.request.GroupBannerRequest;
import com.dangdang.request.InvoiceReceiverRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.OrderCancelValidRequest;
import com.dangdang.request.OrderDetailRequest2;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.TopFeedListRequest;
import com.dangdang.utils.CountdownHelper;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * The activity registers itself as the click listener of several fixed views (promotion delete
 * icon, fraud-tip close, share-book button, custom service, contact seller, store row) and as the
 * scroll callback of promotionScrollView, so all of those routes come back into this class.
 */
@NBSInstrumented
public class OrderDetailActivity extends NormalActivity implements View.OnClickListener, PromotionScrollView.ScrollCallback {
    /**
     * Static hook passed to every PatchProxy.proxy call in the class; each guarded body runs only
     * when the proxy reports the call as unsupported, so any change to a method body has no effect
     * while the proxy handles that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serializable order summary taken from the launching Intent; it is not read for display here
     * and is passed on unchanged to CancelOrderActivity by openCancelOrder.
     */
    OrderType.OrderInfo orderInfo;
    HorizontalScrollView routeScrollView;
    /**
     * Recreated for every row in renderOrderItems as match-parent width and wrap-content height,
     * so each OrderItemsView gets its own params object.
     */
    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Last OrderItemsView built by renderOrderItems; renderVirtualProductButton looks its button
     * up inside this view, so the view must be assigned before that method runs for the same item.
     */
    OrderItemsView orderItemView;
    /**
     * Add-to-cart request kept from addVirtuallCart, built from the "id.quantity" list that
     * buyAgain produces.
     */
    AddCartRequest virtualProductRequest;
    /**
     * invoiceTitle, invoiceNum, shopId, invoiceContent and selectedInvoiceType are copied from the
     * order in showOrderDetail and passed, with invoiceCategory, to
     * UpdateInvoiceFragment.newInstance; they hold stale values until a detail load has been
     * shown.
     */
    String invoiceTitle;
    String invoiceNum;
    String shopId;
    String invoiceContent;
    int selectedInvoiceType;
    View giftPackView;
    View greenPackView;
    TextView cancelText;
    TextView discountText;
    TextView orderIdCopyText;
    TextView customMessageText;
    TextView nickNameText;
    TextView countDownText;
    TextView promotionNameText;
    TextView totalBottomTipsText;
    private ImageView proDeleteIcon;
    ImageView redIcon;
    private EasyTextView fraudTipsClose;
    RelativeLayout fraudTipLayout;
    TextView fraudTipsText;
    LinearLayout shareBookImageLayout;
    EasyTextView shareBookImageView;
    RelativeLayout onlineCourseLayout;
    TextView coursePasswordText;
    TextView validDateText;
    TextView copyText;
    ImageView inForceFlag;
    LinearLayout teamRootView;
    /**
     * Bottom sheet built by showCancelOrderDialog; it is kept in a field so onDestroy can dismiss
     * it and drop the reference.
     */
    Dialog cancelDialog;
    NewWarnGoodsView warnGoodsView;
    /**
     * Detail request sent by loadOrderInfo, separate from orderDetailRequest, so it does not
     * replace the request whose serverTimestamp and orderConfirmTitle are read later.
     */
    OrderDetailRequest2 orderInfoRequest;
    FrameLayout adapterLayout;
    View receiverDivider;
    View giftCardView;
    View goToUpdateInvoice;
    View virtualProductButton;
    TextView orderIdText;
    TextView orderCreateDateText;
    TextView sendCompanyText;
    TextView sendCompanyTelText;
    TextView shipTypeText;
    TextView payTypeText;
    TextView orderListText;
    TextView pointText;
    TextView scoreText;
    TextView receiverNameText;
    TextView orderIdPagText;
    TextView totalBottomText;
    TextView receiverAddressText;
    TextView receiverTelText;
    TextView statusText;
    TextView goToUpdateReceiver;
    TextView giftPackContentText;
    TextView giftCardNameText;
    TextView giftContentText;
    TextView connectSellerText;
    TextView orderCancelToast;
    UpdateInvoiceFragment updateInvoiceFragment;
    /**
     * Its buttonDesc decides whether updateShareBookImage shows the share button, and its
     * bookLetterList is what the share-book tap sends to ShareBookImageActivity.
     */
    BookImageModel bookImageModel;
    ImageView resourceBannerView;
    String extraText;
    String extraDesc;
    RecyclerView recommendRecyclerView;
    OrderDetailRecommendAdapter recommendAdapter;
    /**
     * Recommend request from requestRecommend, sent with toasts off so a failure does not show a
     * message on the detail screen.
     */
    PaymentRecommendRequest asyncRequest;
    String extraKey;
    String fromFlag;
    View nickNameDivider;
    TextView shipTypeTextView;
    PromotionScrollView promotionScrollView;
    /**
     * At most one countdown is held here: startCountDown cancels any earlier one before it creates
     * the next, and onDestroy cancels and clears it so its listener stops writing to views.
     */
    CountdownHelper countDownTimer;
    /**
     * Latest detail request, replaced on every refreshOrderDetail; the fraud-tip close reads its
     * serverTimestamp and showConfirmDialog reads its orderConfirmTitle, so both see the most
     * recent load.
     */
    OrderDetailRequest2 orderDetailRequest;
    /**
     * Detail of the loaded order, null until a load has been stored; most show methods dereference
     * it without a check, so they are only safe to reach through showOrderDetail, which returns
     * early while it is null.
     */
    OrderDetailList orderDetailList;
    /**
     * Items of the loaded order, read by renderOrderItems, renderMissedItems, showOrderDetail and
     * buyAgain.
     */
    List<OrderItem> orderItems;
    OrderDetailButtonAdapter buttonAdapter;
    private RecyclerView buttonRecyclerView;
    LinearLayout itemsContainer;
    LinearLayout totalLayout;
    LinearLayout promoDeductLayout;
    LinearLayout routeItemsLayout;
    LinearLayout missItemLayout;
    private LinearLayout amountInfoLayout;
    LinearLayout invoiceLayout;
    LinearLayout missLayout;
    LinearLayout shipTypeContentLayout;
    RelativeLayout connectSellerLayout;
    RelativeLayout customServiceLayout;
    RelativeLayout promotionLayout;
    RelativeLayout presaleTriangleLayout;
    RelativeLayout receiverLayout;
    RelativeLayout nickNameLayout;
    RelativeLayout customMessageLayout;
    RelativeLayout storeLayout;
    /**
     * Options with both memory and disk caching off and RGB_565 decoding, which uses two bytes per
     * pixel instead of the four of ARGB_8888, and no scaling of the decoded image.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
    PriceFormatter priceFormatter = PriceFormatter.getInstance();
    /**
     * Empty until onCreate reads the extra; an empty id finishes the screen before any request is
     * made, so later methods can assume it is set.
     */
    String orderId = "";
    /**
     * When non-empty, the pgId takes the main order-number slot and the real order id moves to
     * orderIdPagText with orderIdPrefix in front.
     */
    String pgId = "";
    String orderStatus = "";
    String moneySymbol = "";
    String orderIdPrefix = "";
    String addToCartText = "";
    String invoiceCategory = "";
    /**
     * presaleFlag and preType choose payDepositFlag in checkCancelValid; preType is copied from
     * the order in showOrderDetail.
     */
    String presaleFlag = "";
    String preType = "";
    /**
     * Set by bindShopLink on every render; showOrderDetail reads it right afterwards to show or
     * hide the contact-seller row.
     */
    boolean noShopLink = false;
    boolean viewFlag = false;
    /**
     * When true, the next onResume reloads the detail once and clears it again, so a reload
     * happens at most once per set.
     */
    private boolean needsReload = false;
    /**
     * Set to true in onKeyDown just before it is written into the result Intent as isAllRXSuccess.
     */
    public boolean allRxSuccess = false;
    /**
     * Cleared at the start of every onActivityResult and set only for request code 24 with
     * RESULT_OK.
     */
    boolean refreshOnReturn = false;
    /**
     * Caller-supplied list position, -1 when the extra is absent; onKeyDown echoes it back
     * unchanged in the result Intent.
     */
    int rxPosition = -1;
    /**
     * Maps product_id to the return or exchange status name of each rendered item; a product id
     * that appears twice keeps the status of the later item, and the whole map goes back to the
     * caller in onKeyDown.
     */
    HashMap<String, String> rxProductStatusMap = new HashMap<>();
    /**
     * Team holder currently attached to teamRootView; refreshTeam recycles it before showTeamInfo
     * picks a new one and again on destroy.
     */
    ItemViewHolder<OrderDetailTeamModel, Object> teamViewHolder = null;
    /**
     * Handler bound to this activity; the callbacks of the requests started here post their
     * messages to it.
     */
    Handler handler = new OrderDetailHandler(this);
    /**
     * One listener shared by the invoice and receiver edit controls and, when editing is allowed,
     * by the whole invoice and receiver blocks.
     */
    View.OnClickListener editClickListener = new InvoiceAddressClickListener(this);
    /**
     * Shared by the copy label and, when a pgId is shown, by the second order-number label, so
     * tapping either copies the order number.
     */
    View.OnClickListener copyClickListener = new OrderIdClickListener(this);

    /**
     * Span lookup for the two-column recommend grid: items whose view type is 13 take one span, so
     * two of them sit side by side, and every other type takes both spans and fills the row.
     */
    class OrderRecommendLayoutManager extends GridLayoutManager.SpanSizeLookup{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getSpanSize(int position) {
            // Index 4454 identifies this method to PatchProxy; a supported result replaces the
            // computed span size.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4454, new Class[]{int.class}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer)proxyResult.result).intValue();
            }
            return recommendAdapter.getItemViewType(position) == 13 ? 1 : 2;
        }

    }

    /**
     * The order of steps matters: initCacheData fills moneySymbol before anything renders, and
     * initViews binds the views before refreshOrderDetail starts requests whose results are
     * written to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts here, so every return path below, including the two early finishes, calls
        // activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4333, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_order_detail);
        setTitleInfo(getString(R.string.order_detail));
        initCacheData();
        // Without extras there is no order to load, so the screen closes before any view is bound
        // or request sent.
        if (getIntent().getExtras() == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        this.orderId = getIntent().getExtras().getString("");
        this.pgId = getIntent().getExtras().getString("PGID");
        orderIdPrefix = getIntent().getExtras().getString("");
        // Defaults to -1 when the caller did not pass a position.
        rxPosition = getIntent().getExtras().getInt("rxPosition", -1);
        orderStatus = getIntent().getExtras().getString("orderStatus");
        orderInfo = (OrderType.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        fromFlag = getIntent().getExtras().getString("flag");
        // An empty id would only send a useless request, so the screen shows a toast and finishes
        // instead.
        if (TextUtils.isEmpty(orderId)) {
            ToastManager.getInstance(mContext).showText("未获取到订单ID");
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        initViews();

        // Sends the detail and book-image requests; the views are filled only after their results
        // arrive.
        refreshOrderDetail(orderId);

        setPageId(1030);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Instrumentation brackets the resume, and each return path closes the bracket with
     * activityResumeEndIns.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4334, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // A pending reload is done here and the flag cleared, so returning to the screen again
        // does not repeat it.
        if (needsReload) {
            refreshOrderDetail(orderId);
            needsReload = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Clean-up on destroy: stop the countdown so its listener no longer writes to views, dismiss
     * the cancel sheet so its window does not outlive the activity, and recycle the team holder
     * through refreshTeam.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        refreshTeam();
    }

    /**
     * Cached before any rendering because moneySymbol prefixes every price that the show methods
     * write.
     */
    private void initCacheData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // moneySymbol is prefixed to the totals, the discount and the amount rows; addToCartText
        // is cached for later use.
        moneySymbol = getString(R.string.money_symbol);
        addToCartText = getString(R.string.add_to_car);
    }

    /**
     * Binds every fixed view of new_order_detail and wires the listeners that do not depend on
     * order data; it must run after setContentView and before any show method, because those write
     * straight into these fields.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        totalBottomTipsText = (TextView) this.findViewById(R.id.tv_total_bottom_tips);
        promotionScrollView = (PromotionScrollView) this.findViewById(R.id.sc_content);
        routeScrollView = (HorizontalScrollView)this.findViewById(R.id.HorizontalScrollView01);
        // Scroll events from the main content view are delivered to this activity.
        promotionScrollView.setScrollCallback(this);
        totalLayout = (LinearLayout) this.findViewById(R.id.order_detail_total_ll);
        orderIdText = (TextView) this.findViewById(R.id.order_detail_id);
        orderIdPagText = (TextView) this.findViewById(R.id.order_detail_id_pag);
        orderCreateDateText = (TextView) this.findViewById(R.id.order_detail_create_date);
        receiverAddressText = (TextView) this.findViewById(R.id.receiver_add);
        receiverTelText = (TextView) this.findViewById(R.id.receiver_tel);
        sendCompanyText = (TextView) this.findViewById(R.id.order_detail_com_name);
        sendCompanyTelText = (TextView) this.findViewById(R.id.order_detail_com_tel);
        cancelText = (TextView) this.findViewById(R.id.order_detail_cancel_text);
        shipTypeText = (TextView) this.findViewById(R.id.order_detail_ship_type);
        payTypeText = (TextView) this.findViewById(R.id.order_detail_pay_type);
        orderListText = (TextView) this.findViewById(R.id.order_detail_list);
        pointText = (TextView) this.findViewById(R.id.order_detail_point);
        scoreText = (TextView) this.findViewById(R.id.order_detail_score_text);
        invoiceLayout = (LinearLayout) this.findViewById(R.id.rl_invoice);
        goToUpdateInvoice = findViewById(R.id.go_to_update_invoice);
        // The invoice edit link uses the shared edit listener; updateInvoiceEditable later decides
        // whether it is visible.
        goToUpdateInvoice.setOnClickListener(editClickListener);
        receiverNameText = (TextView) this.findViewById(R.id.receiver_person);
        totalBottomText = (TextView) this.findViewById(R.id.order_detail_total_bottom);
        customServiceLayout = (RelativeLayout) this.findViewById(R.id.rl_custom_service);
        connectSellerLayout = (RelativeLayout) this.findViewById(R.id.rl_connect_seller);
        connectSellerText = (TextView) this.findViewById(R.id.tv_connect_seller);
        itemsContainer = (LinearLayout) this.findViewById(R.id.order_detail_ll);
        missItemLayout = (LinearLayout) this.findViewById(R.id.order_miss_item_ll);
        missLayout = (LinearLayout) this.findViewById(R.id.order_miss_ll);
        storeLayout = (RelativeLayout) this.findViewById(R.id.store_rl);
        promoDeductLayout = (LinearLayout) this.findViewById(R.id.order_detail_promo_deduct);
        routeItemsLayout = (LinearLayout) this.findViewById(R.id.route_items);
        countDownText = (TextView) this.findViewById(R.id.tv_order_detail_cancel_counttimer);
        promotionLayout = (RelativeLayout) this.findViewById(R.id.rl_promotion_layout);
        presaleTriangleLayout = (RelativeLayout) this.findViewById(R.id.rl_presale_triangle_space);
        promotionNameText = (TextView) this.findViewById(R.id.tv_promotion_name);
        proDeleteIcon = (ImageView) this.findViewById(R.id.iv_pro_delete);
        goToUpdateReceiver = (TextView) this.findViewById(R.id.go_to_update_receiver);
        receiverDivider = findViewById(R.id.v_divider);
        goToUpdateReceiver.setOnClickListener(editClickListener);
        statusText = (TextView) this.findViewById(R.id.status_tv);
        giftPackView = findViewById(R.id.fl_gift_pack_container);
        greenPackView = findViewById(R.id.rl_green_pack_container);
        adapterLayout = (FrameLayout) findViewById(R.id.fl_adapter_layout);
        giftPackContentText = (TextView) this.findViewById(R.id.tv_gift_pack_content);
        giftCardView = this.findViewById(R.id.fl_gift_container);
        giftCardNameText = (TextView) this.findViewById(R.id.tv_gift_card_name);
        giftContentText = (TextView) this.findViewById(R.id.tv_gift_content);
        customMessageLayout = (RelativeLayout) this.findViewById(R.id.rl_baby_custom_message);
        customMessageText = (TextView) this.findViewById(R.id.tv_custom_message_content);
        receiverLayout = (RelativeLayout) this.findViewById(R.id.shouhuo_layout);
        nickNameDivider = findViewById(R.id.nick_name_divider_content);
        nickNameLayout = (RelativeLayout) this.findViewById(R.id.nick_name_layout);
        nickNameText = (TextView) this.findViewById(R.id.nick_name_tv);
        shipTypeContentLayout = (LinearLayout) this.findViewById(R.id.order_ship_type_content);
        orderCancelToast = (TextView) this.findViewById(R.id.tv_order_cancel_toast);
        orderIdCopyText = (TextView) this.findViewById(R.id.order_detail_id_copy);
        // A tap on the right end of the cancel toast hides it; see OrderTouchListener for the hit
        // area.
        orderCancelToast.setOnTouchListener(new OrderTouchListener());
        shipTypeTextView = (TextView) this.findViewById(R.id.order_detail_ship_type_text);
        amountInfoLayout = (LinearLayout) findViewById(R.id.amount_info);
        buttonRecyclerView = (RecyclerView) findViewById(R.id.order_detail_recycler);
        discountText = (TextView) this.findViewById(R.id.order_detail_discount);
        redIcon = (ImageView) this.findViewById(R.id.red_icon);
        // The delete icon hides the promotion and presale rows through onClick.
        proDeleteIcon.setOnClickListener(this);
        fraudTipsClose = (EasyTextView) this.findViewById(R.id.fraud_tips_close);
        fraudTipsClose.setOnClickListener(this);
        fraudTipLayout = (RelativeLayout) this.findViewById(R.id.rl_fraud_tip_layout);
        fraudTipsText = (TextView) this.findViewById(R.id.tv_fraud_tips);
        shareBookImageLayout = (LinearLayout) this.findViewById(R.id.ll_share_book_image);
        shareBookImageView = (EasyTextView) this.findViewById(R.id.etv_share_book_image);
        shareBookImageView.setOnClickListener(this);
        teamRootView = (LinearLayout) this.findViewById(R.id.team_root_view);
        onlineCourseLayout = (RelativeLayout) this.findViewById(R.id.rl_online_course_root_view);
        coursePasswordText = (TextView) this.findViewById(R.id.tv_password);
        validDateText = (TextView) this.findViewById(R.id.tv_valid_date);
        copyText = (TextView) this.findViewById(R.id.tv_copy);
        inForceFlag = (ImageView) this.findViewById(R.id.iv_in_force_flag);
        resourceBannerView = (ImageView) this.findViewById(R.id.iv_resource_banner);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Appends a fold control to itemsContainer. With isFirstMargin true it is the collapsed list's
     * control, with a down arrow and no divider; with false a 1dp grey divider with 8dp side
     * margins comes first, followed by an up-arrow control under the full list.
     * ScrollToPriceListener receives the same flag.
     */
    private void addFoldToggle(boolean isFirstMargin, String content) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFirstMargin ? (byte) 1 : (byte) 0), content}, this, changeQuickRedirect, false, 4339, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = null;
        // A divider is added only above the control that closes the full list.
        if (!isFirstMargin) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(mContext, 1));
            View hr = new View(mContext);
            layoutParams.setMargins(DimensionUtil.dipToPx(mContext, 8), 0, DimensionUtil.dipToPx(mContext, 8), 0);
            hr.setBackgroundResource(R.color.grey_line);
            itemsContainer.addView(hr, layoutParams);
        }

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DimensionUtil.dipToPx(mContext, 40));
        textParams.gravity = Gravity.CENTER;
        TextView tv = new TextView(mContext);
        Drawable drawable = getResources().getDrawable(isFirstMargin ? R.mipmap.ic_order_detail_down : R.mipmap.ic_order_detail_up);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size; without them the arrow would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setText(content);
        tv.setCompoundDrawablePadding(DimensionUtil.dipToPx(mContext, 4));
        tv.setLayoutParams(textParams);
        tv.setGravity(Gravity.CENTER);
        itemsContainer.addView(tv);
        tv.setOnClickListener(new ScrollToPriceListener(this, isFirstMargin));
    }

    /**
     * Retry from the error layout reloads the same order.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshOrderDetail(orderId);
    }

    /**
     * Each call builds a new OrderDetailRequest2 and replaces orderDetailRequest, so later reads
     * of serverTimestamp or orderConfirmTitle see the latest load. The id may differ from orderId:
     * after the receiver screen returns, onActivityResult passes the id it sends back.
     */
    void refreshOrderDetail(String orderId2) {
        if (PatchProxy.proxy(new Object[]{orderId2}, this, changeQuickRedirect, false, 4343, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.orderDetailRequest = new OrderDetailRequest2(this, orderId2);
        // The book-image data is requested alongside, so both results arrive independently of each
        // other.
        this.orderDetailRequest.setFinishEnable(true);
        this.orderDetailRequest.asyncJsonRequest(new OrderDetailSendMessage100Callback(this));
        loadRelatedData(orderId2);
    }

    /**
     * Requests the order's book-image data with the loading indicator and toasts off, so a failure
     * is silent; ResponseCheckCallback receives the request itself along with its result.
     */
    private void loadRelatedData(String orderId2) {
        if (PatchProxy.proxy(new Object[]{orderId2}, this, changeQuickRedirect, false, 4345, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BookImageRequest asyncRequest2 = new BookImageRequest(mContext, orderId2);
        asyncRequest2.setShowLoading(false);
        asyncRequest2.setShowToast(false);
        asyncRequest2.asyncRequest(new ResponseCheckCallback(this, asyncRequest2));
    }

    /**
     * Rebuilds the amount rows from scratch on every call, one inflated
     * order_detail_item_price_layout row per model in list order.
     */
    private void showAmountInfo(List<OrderAmountInfoModel> modelList) {
        if (PatchProxy.proxy(new Object[]{modelList}, this, changeQuickRedirect, false, 4351, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        amountInfoLayout.removeAllViews();
        Iterator<OrderAmountInfoModel> it = modelList.iterator();
        while (it.hasNext()) {
            OrderAmountInfoModel item = it.next();
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_price_layout, (ViewGroup) null);
            TextView content = (TextView) view.findViewById(R.id.content);
            TextView amount = (TextView) view.findViewById(R.id.amount);
            TextView action = (TextView) view.findViewById(R.id.action);
            // The action column is INVISIBLE rather than GONE, so it keeps its width and the
            // amount sits at the same position it has in invoice rows that do show an action.
            action.setVisibility(View.INVISIBLE);
            content.setText(item.payableDesc);
            amount.setText(item.payableAmount.replace("", moneySymbol));
            amountInfoLayout.addView(view);
        }
    }

    /**
     * Adds one title/detail row to invoiceLayout with the detail in black; a row whose title or
     * detail is empty is skipped without any placeholder.
     */
    private void addInvoiceRow(String title, String detail) {
        if (PatchProxy.proxy(new Object[]{title, detail}, this, changeQuickRedirect, false, 4352, new Class[]{String.class, String.class}, Void.TYPE).isSupported || CommonUtils.isEmptyString(title) || CommonUtils.isEmptyString(detail)) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_price_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView amount = (TextView) view.findViewById(R.id.amount);
        content.setText(title);
        amount.setText(detail);
        amount.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
        invoiceLayout.addView(view);
    }

    // Invoice row with an optional action button on the right
    private void addInvoiceActionRow(String title, String detail, String action, String actionText) {
        // Same skip rule as addInvoiceRow: an empty title or detail adds nothing.
        if (PatchProxy.proxy(new Object[]{title, detail, action, actionText}, this, changeQuickRedirect, false, 4353, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported || CommonUtils.isEmptyString(title) || CommonUtils.isEmptyString(detail)) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_price_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView amount = (TextView) view.findViewById(R.id.amount);
        TextView actionView = (TextView) view.findViewById(R.id.action);
        content.setText(title);
        amount.setText(detail);
        amount.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
        // With an action the button is shown at 65×22dp, the amount gets 10dp right padding to
        // keep clear of it, and a tap goes to OrderDetailUrlClickListener with the action string;
        // otherwise the button is invisible but keeps its space.
        if (!CommonUtils.isEmptyString(action)) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setGravity(Gravity.CENTER);
            actionView.setWidth(CommonUtils.dpToPx(mContext, 65));
            actionView.setHeight(CommonUtils.dpToPx(mContext, 22));
            amount.setPadding(0, 0, CommonUtils.dpToPx(mContext, 10), 0);
            actionView.setText(actionText);
            actionView.setOnClickListener(new OrderDetailUrlClickListener(this, action));
        } else {
            actionView.setVisibility(View.INVISIBLE);
        }
        invoiceLayout.addView(view);
    }

    /**
     * Shows the bottom action buttons in a new adapter on each call, laid out horizontally with
     * stackFromEnd so they sit against the end of the row.
     */
    private void showButtons(List<OrderDetailButtonModel> modelList) {
        if (PatchProxy.proxy(new Object[]{modelList}, this, changeQuickRedirect, false, 4355, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // At most one button is removed: the first of type 8, and only when the install-link check
        // passes; the loop breaks straight after remove, so the shifted indices are never read.
        // The list comes from orderDetailList, so openButtonLink no longer sees the removed
        // button.
        if (modelList != null && modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {
                OrderDetailButtonModel model = modelList.get(i);
                if (model.type == 8 && HomePopManager.getInstance().isInstallLink(mContext, "install://=e")) {
                    modelList.remove(i);
                    break;
                }
            }
        }
        buttonAdapter = new OrderDetailButtonAdapter(mContext, new OrderButtonAdapter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buttonRecyclerView.setLayoutManager(linearLayoutManager);

        buttonAdapter.clear();
        buttonAdapter.addAll(modelList);
        // A type 32 button shrinks the cancel countdown text to 11dp.
        for (int i = 0; i < modelList.size(); i++) {
            OrderDetailButtonModel model = modelList.get(i);
            if (model != null && model.type == 32) {
                countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
        ((RecyclerSupportAdapter) buttonAdapter).setOnItemClickListener(new OrderButtonItemClickListener(this));
        buttonRecyclerView.setAdapter(buttonAdapter);
    }

    /**
     * Gives textView a CallClickListener carrying content; a null view is ignored. It is used for
     * the carrier's phone and the shop link.
     */
    private void bindCopyClick(TextView textView, String content) {
        if (PatchProxy.proxy(new Object[]{textView, content}, this, changeQuickRedirect, false, 4386, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textView == null) {
            return;
        }
        textView.setOnClickListener(new CallClickListener(this, content));
    }

    /**
     * From API 11 the content ClipboardManager is used and before that the older text
     * ClipboardManager; both are fetched under the same service name, and a toast follows the
     * copy.
     */
    void copyToClipboard(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4387, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
        } else {
            ((android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
        }
        ToastManager.getInstance(this).showText("");
    }

    /**
     * Recycles the current team holder if there is one; the field still points to it afterwards,
     * so showTeamInfo replaces it before reuse.
     */
    final void refreshTeam() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (teamViewHolder != null) {
            teamViewHolder.recycle();
        }
    }

    /**
     * Builds the two-column recommend grid. Nested scrolling is off so the grid moves with the
     * outer PromotionScrollView instead of scrolling by itself. It is called only while
     * recommendAdapter is null, because each call would add another FeedRecommendDecoration to the
     * same RecyclerView.
     */
    private void setupRecommendList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recommendRecyclerView = (RecyclerView) this.findViewById(R.id.rv_guess_you_like);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new OrderRecommendLayoutManager());
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new OrderDetailRecommendAdapter(mContext, new OrderRecommendFeedAdapter());
        ((RecyclerSupportAdapter) recommendAdapter).setOnItemClickListener(new RecommendItemClickListener(this));
        FeedRecommendDecoration decoration = new FeedRecommendDecoration(mContext, recommendAdapter);
        recommendRecyclerView.addItemDecoration(decoration);
        recommendRecyclerView.setAdapter(recommendAdapter);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Shows the share-book button only when both the order and a bookImageModel with non-empty
     * buttonDesc are present, and hides it when no order is loaded; with an order but no
     * description the current visibility is left as it is.
     */
    void updateShareBookImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (orderDetailList != null) {
            if (bookImageModel != null && !CommonUtils.isEmptyString(bookImageModel.buttonDesc)) {
                shareBookImageLayout.setVisibility(View.VISIBLE);
                shareBookImageView.setContentText(bookImageModel.buttonDesc);
            }
        } else {
            shareBookImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Click entry for the fixed views registered in initViews and showOrderDetail; instrumentation
     * brackets every path and onClickEventExit runs on each exit.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4404, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_pro_delete:
                promotionLayout.setVisibility(View.GONE);
                presaleTriangleLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_custom_service:
                // Custom service: the shop id and type from the order are put into the chat URL,
                // and an IMCardModel built from the first item carries the name, picture,
                // formatted payable total, status and date.
                String shopId2 = this.orderDetailList.shop_id;
                String shopType = this.orderDetailList.ShopType;
                // This second PatchProxy check covers the custom-service step on its own (index
                // 4382), separate from onClick's check.
                if (!PatchProxy.proxy(new Object[]{shopId2, shopType}, this, changeQuickRedirect, false, 4382, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    DebugLog.logEventDetailed(mContext, 1030, 6741, "", "", 0, "");
                    try {
                        if (orderDetailList != null) {
                            IMCardModel imCardModel = new IMCardModel();
                            imCardModel.id = orderDetailList.OrderId;
                            double orderTotalPrice = NumberParser.toDouble(orderDetailList.payable);
                            // The card fields are filled only when the first item exists;
                            // otherwise the card goes out with just the order id.
                            if (orderDetailList.getmAllItemsList() != null && !orderDetailList.getmAllItemsList().isEmpty() && orderDetailList.getmAllItemsList().get(0) != null) {
                                OrderItem orderItem = orderDetailList.getmAllItemsList().get(0);
                                imCardModel.name = orderItem.ProductName;
                                imCardModel.picurl = orderItem.img_url;
                                imCardModel.price = priceFormatter.formatAmount(orderTotalPrice);
                                imCardModel.status = orderDetailList.OrderStatus;
                                imCardModel.date = orderDetailList.OrderCreationDate;
                            }
                            String url = "" + orderDetailList.OrderId + "&shop_id=" + shopId2 + "&shop_type=" + shopType + "&dd_shop_id=0&entrancetype=order";
                            // The card is serialised to JSON and URL-encoded as UTF-8, so it
                            // travels as a single data parameter on the route.
                            String cardStr = NBSGsonInstrumentation.toJson(new Gson(), imCardModel);
                            UrlDispatcher.getInstance().route(OrderDetailActivity.this,
                                    url + "&data=" + URLEncoder.encode(cardStr, "UTF-8")).start();
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.rl_connect_seller:
                // The shop link is concatenated with an empty string, so a null link becomes the
                // text "null" rather than a null argument.
                PageNavigator.openPage(OrderDetailActivity.this, orderDetailList.ShopLink + "");
                break;
            case R.id.etv_share_book_image:
                Intent intent = new Intent(this, ShareBookImageActivity.class);
                intent.putExtra("objectList", (Serializable) bookImageModel.bookLetterList);
                startActivity(intent);
                break;
            case R.id.store_rl:
                // The shop page opens only for a non-empty shop id other than "0" and an order
                // type other than "161", the same rule showOrderDetail uses to show the
                // go-to-store arrow.
                if (!TextUtils.isEmpty(orderDetailList.shop_id) && !orderDetailList.shop_id.equals("0") && !orderDetailList.order_type.equals("161")) {
                    UrlDispatcher.getInstance().route(mContext, "shop://id=" + orderDetailList.shop_id).startWithPage("0", getPageID());
                }
                break;
            case R.id.fraud_tips_close:
                // The tip is closed only when its own PatchProxy check is unsupported, a detail
                // request exists and the tip is visible, so a second tap does nothing.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4366, new Class[0], Void.TYPE).isSupported
                        && orderDetailRequest != null && fraudTipLayout.getVisibility() == View.VISIBLE) {

                    fraudTipLayout.setVisibility(View.GONE);
                    // The close time is stored from the server clock when the last response
                    // carried one, in seconds times 1000 (for example 1700000000 becomes
                    // 1700000000000 ms); otherwise the device clock is used.
                    long currentTime = System.currentTimeMillis();
                    if (orderDetailRequest.serverTimestamp != 0) {
                        currentTime = orderDetailRequest.serverTimestamp * 1000;
                    }
                    CartHelper.setFraudTipTime(mContext, currentTime);

                }

                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }



    /**
     * Asks the server whether the order may be cancelled; ResultCallback2 gets the request and the
     * id. It reads orderDetailList without a check, so it must follow a successful load.
     */
    void checkCancelValid(final String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4383, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        OrderCancelValidRequest request = new OrderCancelValidRequest(mContext);
        request.orderId = orderId;
        String preType2 = this.preType;
        String presaleFlag2 = this.presaleFlag;
        request.orderType = orderDetailList.order_type;
        // An empty order preType is sent as "-1".
        request.presaleType = CommonUtils.isEmptyString(orderDetailList.preType) ? "-1" : orderDetailList.preType;
        // payDepositFlag comes from the fields: preType "1" or "2" with presaleFlag "0" gives "0";
        // preType "1" or "2" with any other presaleFlag gives "1"; any other preType gives "-1".
        // For example, preType "2" and presaleFlag "" give "1".
        if ("1".equals(preType2) || "2".equals(preType2)) {
            if ("0".equals(presaleFlag2)) {
                request.payDepositFlag = "0";
            } else {
                request.payDepositFlag = "1";
            }
        } else {
            request.payDepositFlag = "-1";
        }
        request.asyncJsonRequest(new ResultCallback2(this, request, orderId));
    }

    /**
     * Shows the download-reader prompt; the title falls back to the dialog_download_reader_title
     * resource when the service holds no title, while the message is always the service's
     * downloadTips.
     */
    private void showDownloadReaderDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4380, new Class[0], Void.TYPE).isSupported || mContext == null) {
            return;
        }
        String title = TextUtils.isEmpty(DownloadDDReaderService.downloadTipsTitle) ? mContext.getResources().getString(R.string.dialog_download_reader_title) : DownloadDDReaderService.downloadTipsTitle;
        new CommonDialog.CommonDialogBuilder(mContext).setTitle(title).setMessage(DownloadDDReaderService.downloadTips).setPositiveButton("", new DialogConfirmListener(this)).setNegativeButton("", new NoOpDialogListener(this)).show2();
    }

    /**
     * Opens the ddmoney page through the URL router.
     */
    void openDdMoneyPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(mContext, "ddmoney://").start();
    }

    /**
     * Asks for receipt confirmation; the message is the server's orderConfirmTitle from the latest
     * detail request, or the confirm_message2 resource when that is empty.
     */
    void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1)}, this, changeQuickRedirect, false, 4395, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        String confirmTitle = this.orderDetailRequest.orderConfirmTitle;
        if (CommonUtils.isEmptyString(confirmTitle)) {
            confirmTitle = mContext.getString(R.string.confirm_message2);
        }

        new CommonDialog.CommonDialogBuilder(OrderDetailActivity.this).setMessage(confirmTitle).setPositiveButton(R.string.confirm_it, new DialogBooleanListener(this)).setNegativeButton(R.string.confirm_back, new IgnoreDialogListener(this)).show2();
    }

    /**
     * With the "is_new_order" switch on, the return flow opens by route with the first main item's
     * order id, and nothing happens when there are no main items. With it off,
     * RXAllProductSaleSupportActivity gets the item, index 0 and the whole order, and is started
     * for request code 20, so onActivityResult reloads the order on success.
     */
    void openRxApply(OrderItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4403, new Class[]{OrderItem.class}, Void.TYPE).isSupported) {
            boolean isAppMix = KvStore.getInstance().getBoolean("is_new_order");
            if (isAppMix) {
                if (orderDetailList != null && orderDetailList.mMainItemsList != null && orderDetailList.mMainItemsList.size() > 0) {
                    UrlDispatcher.getInstance().route(mContext, "returnedapply://orderid=" + orderDetailList.mMainItemsList.get(0).order_id).start();
                }
            } else {
                Intent rxIntent = new Intent(this, RXAllProductSaleSupportActivity.class);
                rxIntent.putExtra("items", (Serializable) item);
                rxIntent.putExtra("index", 0);
                rxIntent.putExtra("orderDetails", orderDetailList);
                startActivityForResult(rxIntent, 20);
            }
        }
    }

    /**
     * Shows UpdateInvoiceFragment over fl_container with the cached invoice fields. It is added to
     * the back stack, so Back removes it, and committed with commitAllowingStateLoss, so a commit
     * after the state was saved does not throw, though the transaction can then be lost.
     */
    void showUpdateInvoiceFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonUtils.hideSoftInput(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prevFragment = getSupportFragmentManager().findFragmentByTag("update_invoice_fragment");
        if (prevFragment != null) {
            ft.remove(prevFragment);
        }
        updateInvoiceFragment = UpdateInvoiceFragment.newInstance(invoiceTitle, invoiceNum, orderId, shopId, invoiceCategory, invoiceContent, selectedInvoiceType, "", "");
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.addToBackStack(null);
        ft2.add(R.id.fl_container, updateInvoiceFragment, "update_invoice_fragment").commitAllowingStateLoss();
        updateInvoiceFragment.setListener(new UpdateInvoiceCallback(this));
    }

    /**
     * Sends the whole order to UpdateReceiverActivity, both nested under "update_delivery" and
     * flattened into the extras, and starts it for request code 102; onActivityResult then reloads
     * using the order id the receiver screen returns.
     */
    void openUpdateReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UpdateReceiverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detail_list", orderDetailList);
        intent.putExtra("update_delivery", bundle);
        intent.putExtras(bundle);
        intent.putExtra("activity_id", UpdateReceiverActivity.class.getName());
        startActivityForResult(intent, 102);
    }

    /**
     * Any Throwable from starting the download, including a failed cast of mContext to
     * NormalActivity, is turned into a toast pointing the user to an app store.
     */
    void downloadReader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            DownloadDDReaderService.startDownload((NormalActivity) mContext, "https://img63.ddimg.cn/ddreader/apk/ddReader_35021.apk", "");
        } catch (Throwable th) {
            ToastManager.getInstance(mContext).showText("请前往应用商店下载当当云阅读");
        }
    }

    /**
     * Hides orderCancelToast when a touch lands on its right end. The hit width is the right
     * drawable's intrinsic width plus drawable padding plus right padding, or 45dp when there is
     * no drawable. For example, with a width of 300 and a hit width of 60, a DOWN at x between 240
     * and 300 hides it.
     */
    private final class OrderTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OrderTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 4453, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN && OrderDetailActivity.this.orderCancelToast != null) {
                int width = OrderDetailActivity.this.orderCancelToast.getWidth();
                Drawable drawable = OrderDetailActivity.this.orderCancelToast.getCompoundDrawables()[2];
                int d = DimensionUtil.dipToPx(OrderDetailActivity.this, 45.0f);
                if (drawable != null) {
                    d = drawable.getIntrinsicWidth() + OrderDetailActivity.this.orderCancelToast.getCompoundDrawablePadding() + OrderDetailActivity.this.orderCancelToast.getPaddingRight();
                }
                if (event.getX() <= ((float) width) && event.getX() >= ((float) (width - d))) {
                    OrderDetailActivity.this.orderCancelToast.setVisibility(View.GONE);
                }
            }
            // Always returns false, so the touch is never consumed and the view's own handling
            // still runs.
            return false;
        }
    }

    /**
     * Rebuilds the stock-out list: each stocked-out item, and each stocked-out virtual sub-item of
     * an item that is not itself stocked out, gets a greyed row without buttons. missLayout is
     * shown as soon as one is found and is never hidden here.
     */
    private void renderMissedItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        missItemLayout.removeAllViews();
        int size = orderItems.size();
        for (int i = 0; i < size; i++) {
            OrderItem orderItem = orderItems.get(i);
            if (orderItem.stockoutQuantity) {
                missLayout.setVisibility(View.VISIBLE);
                View missItemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.dd_order_detail_item, null);
                missItemLayoutView.findViewById(R.id.ll_btn_space).setVisibility(View.GONE);
                missItemLayoutView.findViewById(R.id.ll_virtual_product_btn).setVisibility(View.GONE);
                LinearLayout ll_order_item_price_and_count_layout = (LinearLayout) missItemLayoutView.findViewById(R.id.ll_order_item_price_and_count_layout);
                missItemLayoutView.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);

                ImageLoader.getInstance().load(mContext, orderItem.img_url, (ImageView) missItemLayoutView.findViewById(R.id.dd_order_detail_item_img));
                TextView name = (TextView) missItemLayoutView.findViewById(R.id.dd_order_detail_item_name);
                TextView colorAndSize = (TextView) missItemLayoutView.findViewById(R.id.dd_order_detail_item_color_and_size);
                TextView price = (TextView) missItemLayoutView.findViewById(R.id.dd_order_detail_item_price);
                TextView count = (TextView) missItemLayoutView.findViewById(R.id.dd_order_detail_item_count);
                name.setText(orderItem.ProductName);
                name.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                String moneySymbol2 = mContext.getString(R.string.money_symbol);
                count.setVisibility(View.VISIBLE);
                int quantity = orderItem.Quantity;
                int allotQuantity = orderItem.allotQuantity;
                // A virtual product shows its full Quantity; any other item shows Quantity minus
                // allotQuantity, so 3 ordered with 1 allotted shows 2 missing.
                if (orderItem.isVirtualProduct) {
                    count.setText("" + quantity);
                } else if (!CommonUtils.isEmptyString(String.valueOf(quantity)) && String.valueOf(allotQuantity) != null) {
                    count.setText("" + (quantity - allotQuantity));
                }
                count.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                colorAndSize.setText(orderItem.color);
                // Colour and size: both empty hides the line; one empty shows the other; both
                // present are joined with two spaces.
                if (CommonUtils.isEmptyString(orderItem.color) && CommonUtils.isEmptyString(orderItem.size)) {
                    colorAndSize.setVisibility(View.GONE);
                }
                if (CommonUtils.isEmptyString(orderItem.color)) {
                    colorAndSize.setText(orderItem.size);
                } else if (CommonUtils.isEmptyString(orderItem.size)) {
                    colorAndSize.setText(orderItem.color);
                } else {
                    colorAndSize.setText(orderItem.color + "  " + orderItem.size);
                }
                colorAndSize.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                price.setText(moneySymbol2 + " " + orderItem.bargin_price);
                price.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                // The price row is placed after layout by adjustPriceLayout, since it depends on
                // the measured name and colour/size lines.
                adjustPriceLayout(name, colorAndSize, ll_order_item_price_and_count_layout);
                missItemLayout.addView(missItemLayoutView);
            } else if (orderItem.mVirtualProList != null && orderItem.mVirtualProList.size() > 0) {
                for (int j = 0; j < orderItem.mVirtualProList.size(); j++) {
                    if (orderItem.mVirtualProList.get(j).stockoutQuantity) {
                        missLayout.setVisibility(View.VISIBLE);
                        View missItemLayoutView2 = LayoutInflater.from(mContext).inflate(R.layout.dd_order_detail_item, null);
                        missItemLayoutView2.findViewById(R.id.ll_btn_space).setVisibility(View.GONE);
                        missItemLayoutView2.findViewById(R.id.ll_virtual_product_btn).setVisibility(View.GONE);
                        LinearLayout ll_order_item_price_and_count_layout2 = (LinearLayout) missItemLayoutView2.findViewById(R.id.ll_order_item_price_and_count_layout);
                        missItemLayoutView2.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(mContext, orderItem.mVirtualProList.get(j).img_url, (ImageView) missItemLayoutView2.findViewById(R.id.dd_order_detail_item_img));
                        TextView name2 = (TextView) missItemLayoutView2.findViewById(R.id.dd_order_detail_item_name);
                        TextView colorAndSize2 = (TextView) missItemLayoutView2.findViewById(R.id.dd_order_detail_item_color_and_size);
                        TextView price2 = (TextView) missItemLayoutView2.findViewById(R.id.dd_order_detail_item_price);
                        TextView count2 = (TextView) missItemLayoutView2.findViewById(R.id.dd_order_detail_item_count);
                        name2.setText(orderItem.mVirtualProList.get(j).ProductName);
                        name2.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                        String moneySymbol3 = mContext.getString(R.string.money_symbol);
                        count2.setVisibility(View.VISIBLE);
                        int count3 = orderItem.mVirtualProList.get(j).Quantity;
                        int allotQuantity2 = orderItem.mVirtualProList.get(j).allotQuantity;
                        // Sub-items always show Quantity minus allotQuantity, with no
                        // virtual-product case.
                        if (!CommonUtils.isEmptyString(String.valueOf(count3)) && String.valueOf(allotQuantity2) != null) {
                            count2.setText("" + (count3 - allotQuantity2));
                        }
                        count2.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                        colorAndSize2.setText(orderItem.mVirtualProList.get(j).color);
                        if (CommonUtils.isEmptyString(orderItem.mVirtualProList.get(j).color) && CommonUtils.isEmptyString(orderItem.mVirtualProList.get(j).size)) {
                            colorAndSize2.setVisibility(View.GONE);
                        }
                        if (CommonUtils.isEmptyString(orderItem.mVirtualProList.get(j).color)) {
                            colorAndSize2.setText(orderItem.mVirtualProList.get(j).size);
                        } else if (CommonUtils.isEmptyString(orderItem.mVirtualProList.get(j).size)) {
                            colorAndSize2.setText(orderItem.mVirtualProList.get(j).color);
                        } else {
                            colorAndSize2.setText(orderItem.mVirtualProList.get(j).color + "  " + orderItem.mVirtualProList.get(j).size);
                        }
                        colorAndSize2.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                        price2.setText(moneySymbol3 + " " + orderItem.mVirtualProList.get(j).bargin_price);
                        price2.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));
                        adjustPriceLayout(name2, colorAndSize2, ll_order_item_price_and_count_layout2);
                        missItemLayout.addView(missItemLayoutView2);
                    }
                }
            }
        }
    }

    /**
     * Builds the bottom cancel sheet at full screen width. The cart row shows only when showCart
     * is true and the status is not 3, 4 or 8. Status 0 clears the tips, which hides the title
     * line, and status 7 centres the title. The title line's tap goes to ActionClickListener with
     * the status and cancelWords.
     */
    void showCancelOrderDialog(String cancelWords, String cancelTips, int cancelStatus, boolean showCart) {
        if (!PatchProxy.proxy(new Object[]{cancelWords, cancelTips, Integer.valueOf(cancelStatus), Byte.valueOf(showCart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4384, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            cancelDialog = new Dialog(mContext, R.style.dialog_base_cms);
            View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_order_bottom, null);
            TextView cancelContentTextView = (TextView) root.findViewById(R.id.text_title);
            RelativeLayout secondLayout = (RelativeLayout) root.findViewById(R.id.second_layout);
            RelativeLayout thirdLayout = (RelativeLayout) root.findViewById(R.id.third_layout);
            RelativeLayout fourLayout = (RelativeLayout) root.findViewById(R.id.add_cart_layout);
            fourLayout.setVisibility(showCart ? View.VISIBLE : View.GONE);

            if (cancelStatus == 7) {
                cancelContentTextView.setTextColor(Color.parseColor(""));
                cancelContentTextView.setGravity(Gravity.CENTER);

            } else {
                cancelContentTextView.setTextColor(Color.parseColor(""));
            }
            if (cancelStatus == 0) {
                cancelTips = "";
            }
            cancelContentTextView.setOnClickListener(new ActionClickListener(this, cancelStatus, cancelWords));
            // Statuses 3, 4 and 8 hide the second row and the cart row and relabel the cancel
            // button.
            if (cancelStatus == 3 || cancelStatus == 4 || cancelStatus == 8) {
                secondLayout.setVisibility(View.GONE);
                fourLayout.setVisibility(View.GONE);
                TextView btnCancel = (TextView) root.findViewById(R.id.text_cancel);
                btnCancel.setText("");
            }
            // The second row and the cart row use separate toggle listeners, and the third row
            // dismisses the sheet.
            secondLayout.setOnClickListener(new ToggleClickListener(this));
            thirdLayout.setOnClickListener(new DismissClickListener(this));
            fourLayout.setOnClickListener(new ToggleOnClickListener(this));
            if (!CommonUtils.isEmptyString(cancelTips)) {
                cancelContentTextView.setVisibility(View.VISIBLE);
            } else {
                cancelContentTextView.setVisibility(View.GONE);
            }
            cancelContentTextView.setText(cancelTips);
            cancelDialog.setContentView(root);
            // The root only has layout params after setContentView, which is why the width is set
            // after that call.
            ViewGroup.LayoutParams dialogLp = root.getLayoutParams();
            dialogLp.width = getResources().getDisplayMetrics().widthPixels;
            root.setLayoutParams(dialogLp);
            cancelDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The sheet is shown only if it is not already showing.
            if (cancelDialog != null && !cancelDialog.isShowing()) {
                cancelDialog.show();
            }
        }
    }

    /**
     * Starts CancelOrderActivity with the order id, status, the add-to-cart choice, orderInfo and
     * the encoded product list, then finishes this screen, so the user does not come back to the
     * old detail.
     */
    void openCancelOrder(boolean addCart) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(addCart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4396, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(mContext, CancelOrderActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("flag", "OrderDetailActivity");
            intent.putExtra("orderStatus", orderStatus);
            intent.putExtra("isAddCart", addCart);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("productinfo", buildProductInfoString());
            PageNavigator.startActivityWithSource(this, intent);
            finish();
        }
    }

    /**
     * Encodes the main items as name:image:price:quantity:id entries with name and image
     * URL-encoded, separated by ";". The trailing ";" is cut, so two items give
     * "n1:i1:p1:q1:id1;n2:i2:p2:q2:id2", and with no order or no items the result is empty.
     */
    final String buildProductInfoString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder productInfoStr = new StringBuilder("");
        if (orderDetailList != null) {
            for (int i = 0; i < orderDetailList.mMainItemsList.size(); i++) {
                OrderItem orderItem = orderDetailList.mMainItemsList.get(i);
                productInfoStr.append(URLEncoder.encode(orderItem.ProductName));
                productInfoStr.append(":");
                productInfoStr.append(URLEncoder.encode(orderItem.img_url));
                productInfoStr.append(":");
                productInfoStr.append(orderItem.bargin_price);
                productInfoStr.append(":");
                productInfoStr.append(orderItem.Quantity);
                productInfoStr.append(":");
                productInfoStr.append(orderItem.product_id);
                productInfoStr.append(";");
            }
        }
        if (productInfoStr.length() > 1) {
            return productInfoStr.substring(0, productInfoStr.length() - 1);
        }
        return productInfoStr.toString();
    }

    /**
     * Maps each item's name, image, bargain price and quantity into a new BaseProductInfo, keeping
     * list order; an empty list gives an empty list.
     */
    List<BaseProductInfo> toBaseProductInfoList(List<OrderItem> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4341, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<BaseProductInfo>) proxyResult.result;
        }
        ArrayList<BaseProductInfo> infoList = new ArrayList<>();
        for (OrderItem orderItem : list) {
            BaseProductInfo info = new BaseProductInfo();
            info.name = orderItem.ProductName;
            info.image_url = orderItem.img_url;
            info.price = orderItem.bargin_price;
            info.product_count = orderItem.Quantity;
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * Does nothing unless both the order status and the URL are non-empty. For status "300" with a
     * non-zero paymentType the user is first asked whether the goods have arrived: the negative
     * button opens the URL, the positive one goes to ReturnUnsignedToastListener, and the dialog
     * cannot be cancelled. Otherwise the URL opens directly.
     */
    void openOrderLink(String preorderUrl) {
        if (!PatchProxy.proxy(new Object[]{preorderUrl}, this, changeQuickRedirect, false, 4406, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!CommonUtils.isEmptyString(orderStatus) && !CommonUtils.isEmptyString(preorderUrl)) {
                if (orderStatus.equals("300") && orderDetailList.paymentType != 0) {
                    new CommonDialog.CommonDialogBuilder(mContext).setMessage("尊敬的顾客，请确认您是否已经收到实物？").setCancelable(false).setCanceledOnTouchOutside(false).setPositiveButton("", new ReturnUnsignedToastListener(this)).setNegativeButton("", new DialogOpenUrlListener(this, preorderUrl)).show2();
                } else {
                    UrlDispatcher.getInstance().route(mContext, preorderUrl).start();
                }
            }
        }
    }

    /**
     * Submits the express request for this order; PostCallback gets the request and isReverse to
     * handle the result.
     */
    void submitExpress(final boolean isReverse) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isReverse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4394, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            ExpressSubmitRequest request = new ExpressSubmitRequest(this, orderId);
            request.asyncRequest(new PostCallback(this, request, isReverse));
        }
    }

    /**
     * Rebuilds the item list. When collapsed, only items 0 to 2 are added and a "show remaining"
     * control takes the place of the rest; for example, with 5 items rows 0, 1 and 2 appear and
     * the loop stops at index 3. When complete, every item is added and a divider and up control
     * close the list. An empty item list leaves the container as it is.
     */
    void renderOrderItems(boolean isComplete) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isComplete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4338, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            int size = orderItems.size();
            if (size > 0) {
                itemsContainer.removeAllViews();
                int index = 0;
                while (index < size) {
                    itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (index > 2 && !isComplete) {
                        addFoldToggle(true, "查看剩余商品");
                        break;
                    }
                    // The second argument marks the last item of the full list, not the last one
                    // shown when collapsed.
                    orderItemView = new OrderItemsView(mContext, index == orderItems.size() - 1, orderDetailList);
                    orderItemView.setClickListener(new StringClickListener(this));
                    OrderItem orderItem = orderItems.get(index);
                    // Each item is stamped with the order's status code before OrderItemsView
                    // renders it.
                    orderItem.orderStatusCode = orderDetailList.OrderStatusCode;
                    orderItemView.addItem(orderItem);
                    // Every rendered item records its return or exchange status for the result
                    // map; items folded away are not recorded.
                    rxProductStatusMap.put(orderItem.product_id, orderItem.return_exchange_goods_status_name);
                    renderVirtualProductButton(orderItem);
                    itemsContainer.addView(orderItemView, itemLayoutParams);
                    index++;
                }
                if (isComplete) {
                    addFoldToggle(false, "");
                }
            }
        }
    }


    /**
     * Shows the virtual-product button only for virtual products, and binds its click to
     * OpenVirtualProductListener for this item; it uses orderItemView, so it must follow the
     * creation of that item's view.
     */
    private void renderVirtualProductButton(OrderItem orderItem) {
        if (!PatchProxy.proxy(new Object[]{orderItem}, this, changeQuickRedirect, false, 4340, new Class[]{OrderItem.class}, Void.TYPE).isSupported) {
            virtualProductButton = orderItemView.findViewById(R.id.ll_virtual_product_btn);
            boolean visible = orderItem.isVirtualProduct;
            virtualProductButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            virtualProductButton.setOnClickListener(new OpenVirtualProductListener(this, orderItem));
        }
    }

    /**
     * Defers the price-row adjustment to a Runnable posted on the name view, which runs later on
     * the UI thread once the views have been laid out and their sizes are known.
     */
    private void adjustPriceLayout(TextView textView, TextView textView2, LinearLayout linearLayout) {
        if (PatchProxy.proxy(new Object[]{textView, textView2, linearLayout}, this, changeQuickRedirect, false, 4405, new Class[]{TextView.class, TextView.class, LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        textView.post(new MarginAdjustRunnable(this, textView, textView2, layoutParams, linearLayout));
    }

    /**
     * Sends a second detail request through the same message-100 callback as refreshOrderDetail,
     * using the two-argument asyncRequest with false.
     */
    private void loadOrderInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4356, new Class[0], Void.TYPE).isSupported) {
            orderInfoRequest = new OrderDetailRequest2(mContext, orderId);
            orderInfoRequest.asyncRequest(new OrderDetailSendMessage100Callback(this), false);
        }
    }

    /**
     * Buy again: order types "51" and "50" go to checkout and log event 4804, and any other type
     * adds all items to the cart. Reads orderDetailList.order_type without a null check.
     */
    private void buyAgain() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4365, new Class[0], Void.TYPE).isSupported) {
            if (orderDetailList.order_type.equals("51") || orderDetailList.order_type.equals("50")) {
                DebugLog.logEventDetailed(OrderDetailActivity.this, getPageID(), 4804, "", "", 0, "");
                String pIds = "";
                String quantities = "";
                if (orderItems != null && orderItems.size() > 0) {
                    // Each pass overwrites pIds and quantities, so only the last item's id and
                    // quantity reach checkout.
                    for (OrderItem orderItem : orderItems) {
                        pIds = orderItem.product_id;
                        quantities = "" + orderItem.Quantity;
                    }
                }
                // With the new checkout switch on, the id, a type-based suffix and the parsed
                // quantity go as params to the newcheckout route; otherwise a one-click-buy
                // request with a loading indicator is sent and H5SettleCallback handles the
                // result.
                if (CheckoutUrlConverter.isNewCheckoutEnabled(mContext)) {
                    String checkoutSuffix = "";
                    switch (orderDetailList.order_type) {
                        case "51":
                            checkoutSuffix = "";
                            break;
                        case "50":
                            checkoutSuffix = "";
                            break;
                        default:
                            break;
                    }
                    HashMap<String, String> params = CheckoutParams.multiItemParams(pIds, checkoutSuffix, NumberParser.toInt(quantities,1));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
                    UrlDispatcher.getInstance().route(mContext, "newcheckout://").setExtras(bundle).start();
                } else {
                    OneClickBuyRequest request = new OneClickBuyRequest(OrderDetailActivity.this, pIds, "", "", quantities);
                    request.setShowLoading(true);
                    request.asyncRequest(new H5SettleCallback(this, request));
                }
            } else {
                String productId = "";
                if (orderItems != null && orderItems.size() > 0) {
                    for (OrderItem orderItem : orderItems) {
                        // Builds "id.quantity," for each item and cuts the trailing comma, so
                        // (p1,2) and (p2,1) give "p1.2,p2.1".
                        productId += orderItem.product_id + "." + orderItem.Quantity + ",";
                    }
                    productId = productId.substring(0, productId.length() - 1);
                    addVirtuallCart(productId);
                }
            }
        }
    }

    /**
     * Sends the add-to-cart request; its result is posted as message 101 through
     * OrderDetailSendMessage101Callback.
     */
    private void addVirtuallCart(String productInfo) {
        if (!PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 4347, new Class[]{String.class}, Void.TYPE).isSupported) {
            virtualProductRequest = new AddCartRequest(this, productInfo);
            virtualProductRequest.asyncRequest(new OrderDetailSendMessage101Callback(OrderDetailActivity.this));
        }
    }

    /**
     * Draws the delivery timeline. An empty or null route list hides the timeline and its scroll
     * view.
     */
    void showRouteInfo(List<DDOrderRouteInfo> routes) {
        if (PatchProxy.proxy(new Object[]{routes}, this, changeQuickRedirect, false, 4393, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        routeItemsLayout.removeAllViews();
        if (routes == null || routes.size() == 0) {
            routeItemsLayout.setVisibility(View.GONE);
            routeScrollView.setVisibility(View.GONE);
            return;
        }
        // Nodes are inserted at the front, so iterate from the last one
        for (int i = routes.size() - 1; i >= 0; i--) {
            View routeView = LayoutInflater.from(mContext).inflate(R.layout.dd_order_route, null);
            ImageView routeImage = (ImageView) routeView.findViewById(R.id.route_img);
            ImageView routeLine = (ImageView) routeView.findViewById(R.id.route_img_line);
            ImageView routeLine2 = (ImageView) routeView.findViewById(R.id.route_img_line2);
            TextView status = (TextView) routeView.findViewById(R.id.order_detail_route_status);
            TextView time = (TextView) routeView.findViewById(R.id.order_detail_route_time);
            DDOrderRouteInfo routeInfo = routes.get(i);
            // Names longer than 6 characters are cut to their first 5 plus "...", so a 7-character
            // name shows 5 characters and the ellipsis, and a 6-character name shows whole.
            status.setText(routeInfo.nodeName.length() > 6 ? routeInfo.nodeName.substring(0, 5) + "..." : routeInfo.nodeName);
            if (!TextUtils.isEmpty(routeInfo.actualTime)) {
                // The actual time is preferred; a space becomes a line break so date and time
                // stack. An expected time is used only without an actual one, and is hidden again
                // when the node is already arrived.
                time.setText(routeInfo.actualTime.replace(" ", "\n"));
            } else if (!TextUtils.isEmpty(routeInfo.expectedTime)) {
                String expectedTime = routeInfo.expectedTime.replace(" ", "\n");
                time.setText(new StringBuffer("").append(expectedTime));
                if (routeInfo.isArrived == 1) {
                    time.setVisibility(View.GONE);
                }
            }
            // The last node has no connecting lines. Other nodes use the arrived background when
            // reached, or the unreached line style otherwise, and colour their second line when
            // the next node is arrived.
            if (i == routes.size() - 1) {
                if (routeInfo.isArrived == 1) {
                    routeImage.setBackgroundResource(R.drawable.timeline_ground3);
                }
                routeLine.setVisibility(View.GONE);
                routeLine2.setVisibility(View.GONE);
            } else {
                if (routeInfo.isArrived == 1) {
                    routeImage.setBackgroundResource(R.drawable.timeline_ground3);
                } else {
                    routeLine.setBackgroundResource(R.drawable.route_line_unreach_stroke);
                }
                if (routes.get(i + 1).isArrived == 1) {
                    routeLine2.setBackgroundColor(Color.parseColor(""));
                }
            }
            routeItemsLayout.addView(routeView, 0);
        }
        ImageView truckView = new ImageView(mContext);
        LinearLayout.LayoutParams truckParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        truckParams.setMargins(0, 0, DimensionUtil.dipToPx(mContext, 4.0f), 0);
        truckView.setLayoutParams(truckParams);
        truckView.setImageResource(R.mipmap.ic_truck);
        routeItemsLayout.addView(truckView, 0);
    }

    /**
     * Requests the group banner for this order with toasts and loading off; BannerLoadCallback
     * gets the request.
     */
    private void loadBannerData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4344, new Class[0], Void.TYPE).isSupported) {
            GroupBannerRequest request = new GroupBannerRequest(mContext, "11");
            request.setShowToast(false);
            request.setShowLoading(false);
            request.setOrderId(orderId);
            request.asyncJsonRequest(new BannerLoadCallback(this, request));
        }
    }

    /**
     * Requests the top feed list; FeedRecommendCallback receives it together with the request.
     */
    private void loadTopFeed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4336, new Class[0], Void.TYPE).isSupported) {
            TopFeedListRequest request = new TopFeedListRequest(mContext);
            request.asyncJsonRequest(new FeedRecommendCallback(this, request));
        }
    }

    /**
     * Requests recommendations for the "order_detail" slot with toasts off, keeping the request in
     * asyncRequest.
     */
    void requestRecommend() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4364, new Class[0], Void.TYPE).isSupported) {
            asyncRequest = new PaymentRecommendRequest(this, "order_detail");
            asyncRequest.setShowToast(false);
            asyncRequest.asyncRequest(new RequestIdCallback(this));
        }
    }

    /**
     * Re-requests invoice and receiver data limited to the payment type; UpdateResultCallback gets
     * the request, and the two-argument asyncRequest is called with false.
     */
    private void updateInvoiceReceiver(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        InvoiceReceiverRequest invoiceReceiverRequest = new InvoiceReceiverRequest(mContext, orderId);
        invoiceReceiverRequest.setPaymentTypeOnly();
        invoiceReceiverRequest.asyncRequest(new UpdateResultCallback(this, invoiceReceiverRequest), false);
    }

    /**
     * With the new pay center enabled, the decoded URL is handed to PayCenterLauncher and this
     * screen stays open. Otherwise the old URL is parsed and the private overload starts
     * DDPayCenterActivity and finishes this screen.
     */
    void openPayCenter(String homePageUrl) {
        if (!PatchProxy.proxy(new Object[]{homePageUrl}, this, changeQuickRedirect, false, 4357, new Class[]{String.class}, Void.TYPE).isSupported) {
            //新支付中心的情况
            if (NewPayCenterUrlHandler.isNewPayCenterEnabled(this)) {
                final String newPayCenterUrl = URLDecoder.decode(homePageUrl);
                PayCenterUrl payCenterUrl = new PayCenterUrl(newPayCenterUrl);
                PayCenterLauncher.startPayCenter(this, payCenterUrl);
                return;
            }

            //旧支付中心的情况
            String decodedUrl = URLDecoder.decode(homePageUrl);
            String[] uris = decodedUrl.split(";&");
            String otherParams = "";
            if (uris.length > 1) {
                otherParams = "&" + uris[1];
            }
            String url = uris[0];
            String flag = url.split("paycenter://order_info=")[1];
            openPayCenter(flag, otherParams);
        }
    }

    /**
     * Launches the old pay center with the order-info flag and extra parameters, naming
     * SettleH5Activity as the finish target and marking the launch as coming from neither the
     * detail nor the settle screen; it then finishes this screen.
     */
    private void openPayCenter(String orderInfo, String otherPayParams) {
        if (PatchProxy.proxy(new Object[]{orderInfo, otherPayParams}, this, changeQuickRedirect, false, 4360, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, DDPayCenterActivity.class);
        intent.putExtra("pay_center_flag", orderInfo);
        intent.putExtra("PAY_CENTER_OTHER", otherPayParams);


        intent.putExtra("pay_center_finish_flag", SettleH5Activity.class.getName());
        intent.putExtra("isFromDetailForPayCenter", false);
        intent.putExtra("isFromSettle", false);

        PayUrlBuilder.startPayCenter(OrderDetailActivity.this, intent);
        finish();
    }

    /**
     * Main render of orderDetailList; it returns at once while no order is loaded. Several steps
     * depend on the ones before: bindShopLink sets noShopLink before the seller row is shown or
     * hidden, the invoice fields are cached for the edit fragment, and preType is set before
     * showCountDown and before any later checkCancelValid.
     */
    void showOrderDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4369, new Class[0], Void.TYPE).isSupported || orderDetailList == null) {
            return;
        }
        totalLayout.setVisibility(View.VISIBLE);
        // With a pgId, that value takes the main order-number slot and the prefixed real id sits
        // below it; both labels copy on tap.
        if (pgId != null && !"".equals(pgId)) {
            orderIdPagText.setVisibility(View.VISIBLE);
            orderIdText.setText(pgId);
            orderIdPagText.setText(orderIdPrefix + orderDetailList.OrderId);
            orderIdCopyText.setOnClickListener(copyClickListener);
            orderIdPagText.setOnClickListener(copyClickListener);
        } else {
            orderIdText.setText(orderDetailList.OrderId);
            orderIdPagText.setText("");
            orderIdCopyText.setOnClickListener(copyClickListener);
        }
        orderCreateDateText.setText(orderDetailList.OrderCreationDate);
        bindShopLink();
        showOnlineCourse();
        showAmountInfo(orderDetailList.orderAmountInfoModelList);
        showInvoice();
        showRedIcon();
        showButtons(orderDetailList.orderDetailButtonModelList);
        if (!TextUtils.isEmpty(orderDetailList.custom_message)) {
            customMessageText.setText(orderDetailList.custom_message);
            customMessageLayout.setVisibility(View.VISIBLE);
        } else {
            customMessageLayout.setVisibility(View.GONE);
        }
        customServiceLayout.setOnClickListener(this);
        connectSellerLayout.setOnClickListener(this);
        if (!noShopLink) {
            connectSellerLayout.setVisibility(View.VISIBLE);
        } else {
            connectSellerLayout.setVisibility(View.GONE);
        }
        String receiverAddress = orderDetailList.ReceiverAddress;
        receiverNameText.setText(orderDetailList.ReceiverName);
        TextView selfPickTelText = (TextView) findViewById(R.id.self_pick_tel);
        selfPickTelText.setVisibility(orderDetailList.isSelfAddress && !CommonUtils.isEmptyString(orderDetailList.selfPhone) ? View.VISIBLE : View.GONE);
        // Pick-up orders show the pick-up address with its first four characters in red, and the
        // pick-up phone; other orders show the receiver address.
        if (orderDetailList.isSelfAddress) {
            SpannableString selfAddress = new SpannableString("" + orderDetailList.selfAddress);
            selfAddress.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            receiverAddressText.setText(selfAddress);
            selfPickTelText.setText("" + orderDetailList.selfPhone);
        } else {
            receiverAddressText.setText(receiverAddress);
        }
        receiverTelText.setText(orderDetailList.ReceiverMobilePhone);
        // Empty carrier name or phone hides that line; the phone, when present, gets the call/copy
        // click.
        if (orderDetailList.SendCompany.equals("")) {
            sendCompanyText.setVisibility(View.GONE);
        } else {
            sendCompanyText.setText(orderDetailList.SendCompany);
        }
        if (orderDetailList.SendCompanyTel.equals("")) {
            sendCompanyTelText.setVisibility(View.GONE);
        } else {
            sendCompanyTelText.setText(orderDetailList.SendCompanyTel);
            bindCopyClick(sendCompanyTelText, orderDetailList.SendCompanyTel);
        }
        if (CommonUtils.isEmptyString(orderDetailList.cancelDesc)) {
            cancelText.setVisibility(View.GONE);
        } else {
            cancelText.setVisibility(View.VISIBLE);
            cancelText.setText(orderDetailList.cancelDesc);
        }
        // The promise text, when present, goes on a second line under the ship type.
        String shipType = orderDetailList.ShipType + (!TextUtils.isEmpty(orderDetailList.PromiseWord) ? "\n" + orderDetailList.PromiseWord : "");
        shipTypeText.setText(shipType);
        payTypeText.setText(orderDetailList.PayTypeName);
        // With no items the shop line is hidden; otherwise the site name maps to its own-products
        // label.
        if (orderItems.size() > 0) {
            orderListText.setText(getShopDisplayName(orderDetailList.ShopName, orderDetailList.order_type));
        } else {
            orderListText.setVisibility(View.GONE);
        }
        pointText.setText(orderDetailList.ObtainTotalPoints);
        scoreText.setText(orderDetailList.pointTip);
        invoiceTitle = orderDetailList.InvoiceTitle;
        invoiceNum = orderDetailList.InvoiceNum;
        shopId = orderDetailList.shop_id;
        selectedInvoiceType = orderDetailList.selectedInvoiceType;
        invoiceContent = orderDetailList.InvoiceContent;
        invoiceCategory = orderDetailList.InvoiceCategory;
        // The payable string is parsed and reformatted; the same value is used as the total and on
        // the service card.
        double payable = NumberParser.toDouble(orderDetailList.payable);
        totalBottomText.setText(moneySymbol + " " + priceFormatter.formatAmount(payable));
        showPayDiscount();
        if (orderDetailList.promoModelList != null && orderDetailList.promoModelList.size() > 0) {
            promoDeductLayout.setVisibility(View.VISIBLE);
            promoDeductLayout.removeAllViews();
            for (String promo : orderDetailList.promoModelList) {
                TextView promoText = new TextView(mContext);
                promoText.setTextColor(Color.BLACK);
                promoText.setTextSize(15.0f);
                promoText.setText(promo);
                promoDeductLayout.addView(promoText);
            }
        } else {
            promoDeductLayout.setVisibility(View.GONE);
        }
        storeLayout.setOnClickListener(this);
        // The go-to-store arrow is only made visible here and never hidden again, so a reload does
        // not clear it.
        if (!orderDetailList.shop_id.equals("0") && !orderDetailList.order_type.equals("161")) {
            findViewById(R.id.go_to_store).setVisibility(View.VISIBLE);
        }
        preType = orderDetailList.preType;
        showCountDown();
        updateInvoiceEditable();
        updateReceiverEditable();
        showOrderStatus();
        showEBookInfo();
        showGreenPack();
        showGiftInfo();
        hideRouteForType50();
        // Order type "162" with team data shows the team block and returns, skipping the
        // hide-and-recycle steps below.
        if (isTeamOrder() && orderDetailList.orderDetailTeamModel != null) {
            orderDetailList.orderDetailTeamModel.setPintuanId(orderDetailList.pintuanId);
            showTeamInfo();
            return;
        }
        teamRootView.setVisibility(View.GONE);
        refreshTeam();
    }

    /**
     * The link counts as absent when it is empty, the literal "null", or the no-contact
     * placeholder text; only a real link gets a click binding.
     */
    private void bindShopLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(orderDetailList.ShopLink) && !orderDetailList.ShopLink.equals("暂无商家联系方式") && !orderDetailList.ShopLink.equals("null")) {
            noShopLink = false;
            bindCopyClick(connectSellerText, orderDetailList.ShopLink);
        } else {
            noShopLink = true;
        }
    }

    /**
     * The course block shows only with a password, and then hides the carrier lines. A valid
     * course shows the copy button; an invalid one shows the in-force flag, recolours the password
     * and hides the copy button.
     */
    private void showOnlineCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (orderDetailList.isOnlineCourse && !CommonUtils.isEmptyString(orderDetailList.onlineCoursePassword)) {
            sendCompanyText.setVisibility(View.GONE);
            sendCompanyTelText.setVisibility(View.GONE);
            onlineCourseLayout.setVisibility(View.VISIBLE);
            coursePasswordText.setText(orderDetailList.onlineCoursePassword);
            if (!CommonUtils.isEmptyString(orderDetailList.validityDate)) {
                validDateText.setVisibility(View.VISIBLE);
                validDateText.setText(orderDetailList.validityDate);
            } else {
                validDateText.setVisibility(View.GONE);
            }
            if (orderDetailList.isInForce) {
                copyText.setVisibility(View.VISIBLE);
                copyText.setOnClickListener(new CopyPasswordClickListener(this));
                inForceFlag.setVisibility(View.GONE);
            } else {
                coursePasswordText.setTextColor(Color.parseColor(""));
                copyText.setVisibility(View.GONE);
                inForceFlag.setVisibility(View.VISIBLE);
            }
        } else {
            onlineCourseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the invoice rows from scratch. Category "3" adds an action button to the type row.
     */
    private void showInvoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        invoiceLayout.removeAllViews();
        if (orderDetailList.isHasInvoice) {
            if ("3".equals(orderDetailList.InvoiceCategory)) {
                addInvoiceActionRow("", orderDetailList.invoiceTypeName, orderDetailList.invoiceAction, "");
            } else {
                addInvoiceRow("", orderDetailList.invoiceTypeName);
            }
            addInvoiceRow("", orderDetailList.InvoiceTitle);
            addInvoiceRow("纳税人识别号", orderDetailList.InvoiceNum);
            if (!CommonUtils.isEmptyString(orderDetailList.InvoiceContent)) {
                // InvoiceContent holds "/"-separated options and selectedInvoiceType picks one;
                // "A/B/C" with type 1 shows "B", and a type of 3 or -1 shows nothing.
                String[] contents = orderDetailList.InvoiceContent.split("/");
                if (orderDetailList.selectedInvoiceType < contents.length && orderDetailList.selectedInvoiceType >= 0) {
                    addInvoiceRow("", contents[orderDetailList.selectedInvoiceType]);
                }
            }
        } else {
            addInvoiceRow("", "");
        }
    }

    /**
     * The red icon loads from redIconUrl and its tap goes to GrandIdRequestClickListener;
     * otherwise it is hidden.
     */
    private void showRedIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (orderDetailList.isShowRed) {
            redIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mContext, orderDetailList.redIconUrl, redIcon);
            redIcon.setOnClickListener(new GrandIdRequestClickListener(this));
        } else {
            redIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only the site's own name is replaced: with order type "98" it becomes the ownEBook label,
     * otherwise the ownproducts label; any other shop name is returned as given.
     */
    private String getShopDisplayName(String shopName, String orderType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shopName, orderType}, this, changeQuickRedirect, false, 4402, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (mContext.getString(R.string.site_name).equals(shopName)) {
            if ("98".equals(orderType)) {
                return mContext.getString(R.string.ownEBook);
            }
            return mContext.getString(R.string.ownproducts);
        }
        return shopName;
    }

    /**
     * Shows the payment discount in red after the money symbol, unless it is empty or exactly
     * "0.00"; the view is never hidden here.
     */
    private void showPayDiscount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyString(orderDetailList.payDiscount) && !"0.00".equals(orderDetailList.payDiscount)) {
            double discount = NumberParser.toDouble(orderDetailList.payDiscount);
            String discountStr = moneySymbol + " " + priceFormatter.formatAmount(discount);
            SpannableString discountSpan = new SpannableString("" + discountStr + "");
            discountSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_red)), 2, discountStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountText.setText(discountSpan);
            discountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty payFlowDesc means the cancel countdown on countDownText; otherwise the presale
     * countdown on the promotion line. Only one of them starts per render.
     */
    private void showCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyString(orderDetailList.payFlowDesc)) {
            showCancelCountDown();
        } else {
            showPresaleCountDown();
        }
    }

    private void showCancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a positive countdown shows the text and starts the timer.
        if (orderDetailList.countDown > 0) {
            countDownText.setVisibility(View.VISIBLE);
            startCountDown(orderDetailList.countDown, countDownText, false);
        }
    }

    private void showPresaleCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A positive presale countdown shows the promotion row and its triangle and starts the
        // timer with the presale flag set.
        if (orderDetailList.payFlowDescCountDown > 0) {
            promotionLayout.setVisibility(View.VISIBLE);
            presaleTriangleLayout.setVisibility(View.VISIBLE);
            startCountDown(orderDetailList.payFlowDescCountDown, promotionNameText, true);
        }
    }

    private void updateInvoiceEditable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When editing is not allowed the click listener is removed, so tapping the block does
        // nothing.
        if (orderDetailList != null && orderDetailList.editInvoice) {
            goToUpdateInvoice.setVisibility(View.VISIBLE);
            invoiceLayout.setOnClickListener(editClickListener);
        } else {
            goToUpdateInvoice.setVisibility(View.GONE);
            invoiceLayout.setOnClickListener(null);
        }
    }

    private void updateReceiverEditable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The divider and edit link follow the editReceiver flag, and the whole receiver block
        // becomes tappable only when it is set.
        if (orderDetailList != null && orderDetailList.editReceiver) {
            goToUpdateReceiver.setVisibility(View.VISIBLE);
            receiverDivider.setVisibility(View.VISIBLE);
            receiverLayout.setOnClickListener(editClickListener);
        } else {
            goToUpdateReceiver.setVisibility(View.GONE);
            receiverDivider.setVisibility(View.GONE);
            receiverLayout.setOnClickListener(null);
        }
    }

    private void showOrderStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4389, new Class[0], Void.TYPE).isSupported || orderDetailList == null) {
            return;
        }
        statusText.setText(orderDetailList.order_view_status);
    }

    // E-book orders ("98") show the account nick name instead of shipping info
    private void showEBookInfo() {
        // The nick name comes from "current_username" in the default shared preferences, and the
        // route, receiver, shipping and invoice blocks are hidden.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE).isSupported || orderDetailList == null) {
            return;
        }
        String orderType = orderDetailList.order_type;
        if (!CommonUtils.isEmptyString(orderType) && "98".equals(orderType)) {
            routeItemsLayout.setVisibility(View.GONE);
            routeScrollView.setVisibility(View.GONE);
            receiverLayout.setVisibility(View.GONE);
            nickNameLayout.setVisibility(View.VISIBLE);
            nickNameDivider.setVisibility(View.VISIBLE);
            String userName = PreferenceManager.getDefaultSharedPreferences(this).getString("current_username", "");
            nickNameText.setText(String.valueOf(userName));
            shipTypeContentLayout.setVisibility(View.GONE);
            shipTypeTextView.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
            // The dividers are made INVISIBLE rather than GONE, so the spacing they take stays.
            findViewById(R.id.order_ship_divider).setVisibility(View.INVISIBLE);
            findViewById(R.id.order_score_divider).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A non-empty greenPackContent shows the shared adapter frame and the green-pack row;
     * otherwise both are hidden.
     */
    private void showGreenPack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyString(orderDetailList.greenPackContent)) {
            ViewUtils.setVisibility(adapterLayout, View.VISIBLE);
            ViewUtils.setVisibility(greenPackView, View.VISIBLE);
            ((TextView) findViewById(R.id.tv_green_pack_content)).setText(orderDetailList.greenPackContent);
        } else {
            ViewUtils.setVisibility(adapterLayout, View.GONE);
            ViewUtils.setVisibility(greenPackView, View.GONE);
        }
    }

    /**
     * A gift card shows the block with each empty field hidden. A gift package shows the shared
     * frame again; this runs after showGreenPack, so it can re-show the frame that showGreenPack
     * hid.
     */
    private void showGiftInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (orderDetailList.isGiftCard) {
            giftCardView.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmptyString(orderDetailList.giftMessageReceiver)) {
                giftCardNameText.setText(orderDetailList.giftMessageReceiver);
            } else {
                giftCardNameText.setVisibility(View.GONE);
            }
            if (!CommonUtils.isEmptyString(orderDetailList.giftMessage)) {
                giftContentText.setText(orderDetailList.giftMessage);
            } else {
                giftContentText.setVisibility(View.GONE);
            }
        }
        if (orderDetailList.isGiftPackage) {
            ViewUtils.setVisibility(adapterLayout, View.VISIBLE);
            giftPackView.setVisibility(View.VISIBLE);
            giftPackContentText.setText(orderDetailList.packageName);
        }
    }

    /**
     * Order type "50" hides the route timeline and the receiver block.
     */
    private void hideRouteForType50() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], Void.TYPE).isSupported || orderDetailList == null) {
            return;
        }
        String orderType = orderDetailList.order_type;
        if (!CommonUtils.isEmptyString(orderType) && "50".equals(orderType)) {
            routeItemsLayout.setVisibility(View.GONE);
            routeScrollView.setVisibility(View.GONE);
            receiverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads order_type without a null check, so it must run only after an order is loaded.
     */
    private boolean isTeamOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4392, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return orderDetailList.order_type.equals("162");
    }

    /**
     * Recycles the old holder, then picks a new one by status: 0 invitation, 1 done, 2 failure. In
     * the done case, activity type "2" with is_winner "1" uses HundredTeamDoneViewHolder. Any
     * other status returns before a new holder is set.
     */
    private void showTeamInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshTeam();
        OrderDetailTeamModel teamModel = orderDetailList.orderDetailTeamModel;
        if (StringUtils.nullToEmpty(teamModel.getActivityTyp()).equals("2")) {
            // Both activity types append the order id to the current id and log event 9040 with
            // the activity type.
            setCurrentId(getCurrentId() + "" + StringUtils.nullToEmpty(orderDetailList.OrderId));
            DebugLog.logEventDetailed(this, getPageID(), 9040, "", "", 0, "group_type=" + StringUtils.nullToEmpty(teamModel.getActivityTyp()));
        } else {
            setCurrentId(getCurrentId() + "" + StringUtils.nullToEmpty(orderDetailList.OrderId));
            DebugLog.logEventDetailed(this, getPageID(), 9040, "", "", 0, "group_type=" + StringUtils.nullToEmpty(teamModel.getActivityTyp()));
        }
        if (teamModel.getGroupBookStatus() == 0) {
            teamViewHolder = new TeamInvitationViewHolder();
        } else if (teamModel.getGroupBookStatus() == 1) {
            if (StringUtils.nullToEmpty(teamModel.getActivityTyp()).equals("2")) {
                if (StringUtils.nullToEmpty(teamModel.getIs_winner()).equals("1")) {
                    teamViewHolder = new HundredTeamDoneViewHolder();
                } else {
                    teamViewHolder = new TeamDoneViewHolder();
                }
            } else {
                teamViewHolder = new TeamDoneViewHolder();
            }
        } else {
            if (teamModel.getGroupBookStatus() != 2) {
                return;
            }
            teamViewHolder = new GroupFailureHolder();
        }
        // Without a duration the new holder is chosen but no view is added.
        if (orderDetailList.orderDetailTeamModel == null || orderDetailList.orderDetailTeamModel.getGroupBookDuring() == null) {
            return;
        }
        // Only the child at index 1 is removed, so the first child stays and the previous holder's
        // view is replaced.
        if (2 <= teamRootView.getChildCount()) {
            teamRootView.removeViewAt(1);
        }
        teamRootView.setVisibility(View.VISIBLE);
        teamRootView.addView(teamViewHolder.createView(this, teamRootView));
        teamViewHolder.bind(orderDetailList.orderDetailTeamModel);
    }

    /**
     * On RESULT_OK, code 20 (return flow) and 105 (when warn_goods_success is set) reload the
     * current order, 24 sets refreshOnReturn and reloads, and 102 reloads using the ORDER_ID the
     * receiver screen returns. refreshOnReturn is cleared first on every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4398, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        refreshOnReturn = false;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                refreshOrderDetail(orderId);
            } else if (requestCode == 24) {
                refreshOnReturn = true;
                refreshOrderDetail(orderId);
            } else if (requestCode == 102) {
                if (data != null) {
                    String changedOrderId = data.getStringExtra("ORDER_ID");
                    refreshOrderDetail(changedOrderId);
                }
            } else if (requestCode == 105) {
                if (data != null && data.getBooleanExtra("warn_goods_success", false)) {
                    refreshOrderDetail(orderId);
                }
            }
        }
    }

    /**
     * Every key press, not just Back, sets allRxSuccess and writes the result Intent before
     * passing the key to the base class, so the caller always gets the position, flag and status
     * map.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 4399, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Intent intent = new Intent();
        allRxSuccess = true;
        intent.putExtra("rxPosition", rxPosition);
        intent.putExtra("isAllRXSuccess", allRxSuccess);
        intent.putExtra("rxProductStatusMap", rxProductStatusMap);
        setResult(RESULT_OK, intent);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Instrumentation records the start around the base call.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Cancels any running countdown before creating the next one, so two timers never write to the
     * text. Seconds are multiplied by 1000L in long arithmetic, so 3,000,000 seconds give
     * 3,000,000,000 ms without int overflow.
     */
    private void startCountDown(int second, TextView textView, boolean isPreSale) {
        if (PatchProxy.proxy(new Object[]{second, textView, Byte.valueOf(isPreSale ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4400, new Class[]{Integer.TYPE, TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountdownHelper(second * 1000L);
        countDownTimer.setListener(new CountdownTextUpdater(this, isPreSale, textView));
        countDownTimer.start();
    }

    /**
     * Runs after each successful detail load: the recommend list is set up on the first load (the
     * recommend and feed results are added to it), and the order's group banner is requested.
     */
    void loadAfterUpdateService() {
        // The null check also keeps a reload from adding a second item decoration to the same
        // RecyclerView.
        if (recommendAdapter == null) {
            setupRecommendList();
        }
        loadBannerData();
    }

    /**
     * Follows the recommend request: the top feed is requested too. FeedRecommendCallback adds it
     * to the recommend list and posts 104.
     */
    void setPageRequestId() {
        loadTopFeed();
    }

    /**
     * Shows the stock-out items of the order just loaded.
     */
    void refreshShowCode() {
        // Guarded because renderMissedItems reads orderItems.size() directly.
        if (orderItems != null) {
            renderMissedItems();
        }
    }

    /**
     * Message 104: the feed has been added to the recommend list, which is shown.
     */
    void switchUI() {
        if (recommendRecyclerView != null) {
            recommendRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a product of the order by its id.
     */
    void openProduct(String productId) {
        // The product action URL is built by NormalActivity.generateProductAction from the id and
        // started through the router.
        UrlDispatcher.getInstance().route(mContext, NormalActivity.generateProductAction(productId)).start();
    }

    /**
     * Button type 3: its link deletes the order and is opened through the router.
     */
    void deleteOrder(String uri) {
        // An empty uri does nothing.
        if (!StringUtils.isEmpty(uri)) {
            UrlDispatcher.getInstance().resolveAction(mContext, uri).start();
        }
    }

    /**
     * Button type 11: opens the comment link that the order's button carries.
     */
    void addComment() {
        openButtonLink(11);
    }

    /**
     * Button type 14: opens the refund link that the order's button carries.
     */
    void applyRefund() {
        openButtonLink(14);
    }

    /**
     * Button type 22: opens the detail link that the order's button carries.
     */
    void showDetail() {
        openButtonLink(22);
    }

    /**
     * Opens the uri of the first button of the given type that has a non-empty uri, then stops;
     * with no order, no list or no match nothing happens.
     */
    private void openButtonLink(int type) {
        if (orderDetailList == null || orderDetailList.orderDetailButtonModelList == null) {
            return;
        }
        for (OrderDetailButtonModel model : orderDetailList.orderDetailButtonModelList) {
            if (model.type == type && !StringUtils.isEmpty(model.uri)) {
                UrlDispatcher.getInstance().resolveAction(mContext, model.uri).start();
                return;
            }
        }
    }

    /**
     * The empty override replaces the base class behaviour for the title's operate side.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
    }

    /**
     * The back view's touch area is adjusted in a posted TouchAreaRunnable, which runs once it has
     * been laid out, and its click goes to ResultReturnClickListener.
     */
    @Override
    public void setTitleBack(View rightTitle) {
        if (PatchProxy.proxy(new Object[]{rightTitle}, this, changeQuickRedirect, false, 4401, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = rightTitle.findViewById(R.id.normal_title_back);
        view.post(new TouchAreaRunnable(this, view));
        view.setOnClickListener(new ResultReturnClickListener(this));
    }

}
