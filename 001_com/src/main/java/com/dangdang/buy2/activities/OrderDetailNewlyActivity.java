/*
 * Shows the detail screen for one order. onCreate reads the order ID and flags from the launching
 * intent and looks up every view. loadOrderDetail then starts the main OrderDetailRequest plus
 * side requests for book-image tips, free-pay extras and red-order status. Once orderDetail is
 * filled, bindOrderDetail copies it into the views, invoice fields, countdowns, team section and
 * action buttons. Package-private static helpers take the activity as their first argument and
 * work on its fields; listener and callback objects get the activity through their constructors.
 * Most methods first ask PatchProxy and skip their body when a patch handles the call.
 */
package com.dangdang.buy2.activities;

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
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.OrderDetailButtonAdapter;
import com.dangdang.adapter.OrderDetailRecommendAdapter;
import com.dangdang.adapter.OrderRecommendFeedAdapter;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.contract.PayCenterLauncher;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.redorder.CashRecordCallback;
import com.dangdang.buy2.redorder.dialog.AbstractRedOrderDialog;
import com.dangdang.buy2.redorder.dialog.RedOrderDialogFragment;
import com.dangdang.buy2.redorder.fission.DoShareRequest;
import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.redorder.presenter.CountDownHelper;
import com.dangdang.buy2.redorder.presenter.CountDownView;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.buy2.viewholder.ItemViewHolder;
import com.dangdang.buy2.viewholder.team.HundredTeamHolder;
import com.dangdang.buy2.viewholder.team.GroupFailureHolder;
import com.dangdang.buy2.viewholder.team.GroupInvitationHolder;
import com.dangdang.buy2.viewholder.team.GroupSuccessHolder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.buy2.widget.OrderItemsView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.CheckoutUrlConverter;
import com.dangdang.core.controller.PayCenterUrlRewriter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.HomePopManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.BookImageModel;
import com.dangdang.model.DDOrderRouteInfo;
import com.dangdang.model.OrderAmountInfoModel;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.model.OrderItem;
import com.dangdang.model.OrderMerchantPreSaleModel;
import com.dangdang.model.OrderType;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.BookImageRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.ExpressRequest;
import com.dangdang.request.FreePayApplyRequest;
import com.dangdang.request.ConfirmReceiptRequest;
import com.dangdang.request.ExpressSubmitRequest;
import com.dangdang.request.OrderDetailRequest;
import com.dangdang.request.OrderCancelValidRequest;
import com.dangdang.request.GroupBannerRequest;
import com.dangdang.request.FreePayActivityRequest;
import com.dangdang.request.GiftCardActivateRequest;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.TimeUtils;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.PageNavigator;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.core.utils.CommonUtils;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Order detail activity.
 */
@NBSInstrumented
public class OrderDetailNewlyActivity extends NormalActivity implements View.OnClickListener, CashRecordCallback,
		CountDownView {

	/**
	 * Passed to each PatchProxy.proxy call below. When that call reports isSupported, the guarded
	 * body is skipped, and a method that returns a value returns the proxied result instead, so a
	 * guarded body runs only when no redirect handles the call.
	 */
	public static ChangeQuickRedirect patchRedirect;
	HorizontalScrollView routeScroll;
	/**
	 * Rebuilt on each pass of the loop in showProductItems, so every product row gets its own
	 * MATCH_PARENT by WRAP_CONTENT parameters; the field keeps only the last set.
	 */
	LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Reassigned for every row in showProductItems, which also looks up the virtual-product button
	 * inside it; after the loop it refers to the last row added.
	 */
	OrderItemsView productItem;
	AddCartRequest addToCartRequest;
	/**
	 * invoiceTitle through selectedInvoiceType are copied from orderDetail in bindOrderDetail and
	 * passed unchanged to UpdateInvoiceFragment.newInstance by showUpdateInvoiceFragment, so the
	 * fragment opens with the values of the latest load.
	 */
	String invoiceTitle;
	String invoiceNum;
	String invoiceShopId;
	String invoiceContent;
	String invoiceAddressTel;
	/**
	 * Joined in bindOrderDetail as bank name, "/", bank account: name "X" and account "123" give
	 * "X/123", and a null part appears as the text null.
	 */
	String invoiceBankInfo;
	/**
	 * Also used in bindOrderDetail as an index into InvoiceContent split on "/", with a bounds
	 * check: content "A/B/C" and type 1 shows "B", while 3 or -1 adds no content row.
	 */
	int selectedInvoiceType;
	View divider;
	EasyTextView moneyBackJumpButton;
	RelativeLayout onlineCourseLayout;
	TextView passwordText;           //密码
	TextView validDateText;
	TextView copyPasswordText;
	ImageView inForceFlag;
	LinearLayout teamRootView;
	Dialog bottomDialog;
	NewWarnGoodsView warnGoodsView;
	GiftCardActivateRequest shippingRequest;
	UpdateInvoiceFragment updateInvoiceFragment;
	BookImageModel bookImageModel;
	ImageView freeOrderIcon;
	/**
	 * Compared by openRedOrderPage and by the free-order icon click: an empty value or "0" sends a
	 * new free-order request, and any other value opens redOrderTarget with a source chosen from
	 * it.
	 */
	String redOrderStatus;
	String redOrderTarget;
	ImageView redOrderIcon;
	/**
	 * handleRedOrder and the red-order icon click both build a RedOrderDialogFragment from this
	 * model, and both skip the dialog while it is null.
	 */
	RedOrderData redOrderModel;
	AbstractRedOrderDialog redOrderDialog;
	View redOrderLayout;
	private TextView counterText;
	/**
	 * Set by onCashRecordLoaded when shares are still outstanding; onResume clears it and calls
	 * loadRedOrderStatus once, so the status is fetched again on the next resume.
	 */
	private boolean redOrderRefreshPending;
	/**
	 * Built at most once by startRedOrderCountDown, and only with a positive time.
	 * onCountDownFinished and onDestroy stop it and set it to null, so the next start builds a
	 * fresh one.
	 */
	CountDownHelper redOrderCounter;
	/**
	 * Set by updateTrackType and appended as "type=" to tracking events 4251 and 6403.
	 */
	String trackType;
	/**
	 * Looked up again in each product row by showProductItems, so it always points at the latest
	 * row's button.
	 */
	View virtualProductButton;
	TextView shopNameText;
	TextView receiverNameText;
	TextView receiverAddressText;
	TextView receiverTelText;
	TextView statusText;
	TextView updateReceiverText;
	TextView connectSellerText;
	TextView cancelToastText;
	private EasyTextView cancelCloseButton;
	RelativeLayout cancelLayout;
	TextView cancelText;
	TextView countDownText;           //倒计时
	TextView promotionNameText;      //预售的tips
	TextView reminderNameText;
	private ImageView promoDeleteIcon;   //预售删除按钮
	private ImageView reminderDeleteIcon;
	ImageView redIcon;
	private EasyTextView fraudCloseButton;
	RelativeLayout fraudTipLayout;
	TextView fraudTipText;
	LinearLayout shareBookLayout;
	EasyTextView shareBookButton;
	View moneyBackLayout;
	ImageView moneyBackIcon;
	TextView moneyBackText;
	SearchRecommendRequest recommendRequest;
	String recommendExtra;
	LinearLayout invoiceTopContainer;
	LinearLayout invoiceDetailTopContainer;
	TextView orderIdText;
	TextView orderIdCopyButton;
	private LinearLayout createTimeContainer;
	TextView createTimeText;
	LinearLayout pkgInfoContainer;
	TextView pkgIdText;
	private TextView pkgIdDesText;
	LinearLayout nicknameContainer;
	TextView nicknameText;
	private LinearLayout payDeliveryContainer;
	private LinearLayout payTypeContainer;
	TextView payTypeText;
	LinearLayout payTimeContainer;
	TextView payTimeText;
	LinearLayout deliveryContainer;
	TextView deliveryText;
	LinearLayout invoiceBottomContainer;
	LinearLayout invoiceDetailBottomContainer;
	private LinearLayout scoreContainer;
	TextView scoreText;
	TextView scoreDesText;
	ImageView resourceBannerImage;
	String savedText;
	String savedLink;
	EasyTextView backButton;
	TextView titleText;
	RelativeLayout titleLayout;
	ImageView titleBgImage;
	LinearLayout whiteBgLayout;
	RelativeLayout courierLayout;  //骑手布局
	CircleImageView courierHeadImage;   //骑手头像
	TextView courierNameText;
	TextView courierTelText;
	RelativeLayout logisticsLayout;
	TextView logisticsText;
	TextView logisticsTimeText;
	TextView pickUpCodeText;
	LinearLayout pickUpAddressContainer;
	TextView pickUpAddressText;
	View addressBottomLine;
	int lastScrollY;
	RecyclerView recommendRecycler;
	OrderDetailRecommendAdapter recommendAdapter;
	/**
	 * At most one timer runs: startCountDown cancels the previous one before starting, and
	 * onDestroy cancels and clears it. The unpaid countdown and the presale countdown both use
	 * this field.
	 */
	DayHourCountDownTimer countDownTimer;
	View scoreDivider;
	View packageDivider;
	View giftDivider;
	/**
	 * Set in bindOrderDetail, true only when OrderCode is "400", "1000" or "1100". When true,
	 * order info starts folded behind the expand toggle and invoice rows go to the top container.
	 */
	boolean foldable;
	private String fromFlag;
	NestedScrollView contentScroll;
	FrameLayout adapterLayout;
	LinearLayout giftPackContainer;
	TextView giftPackText;
	LinearLayout greenPackContainer;
	TextView greenPackText;
	LinearLayout giftCardContainer;
	TextView giftCardNameText;
	TextView giftContentText;
	private LinearLayout amountInfoContainer;
	private LinearLayout amountInfoList;
	private RelativeLayout totalPriceLayout;
	TextView totalText;
	TextView totalSymbolText;
	TextView discountText;
	TextView totalTipsText;
	RelativeLayout customMessageLayout;
	TextView customMessageText;
	LinearLayout expandContainer;
	TextView expandText;
	private EasyTextView expandIcon;
	private LinearLayout foldContent;
	/**
	 * Read by bindOrderDetail when the foldable section is shown, to choose the toggle's text and
	 * icon through updateExpandText.
	 */
	boolean expanded;
	private ImageView invoiceUpdateTopIcon;     //修改发票布局的右箭头
	private ImageView invoiceUpdateBottomIcon;     //修改发票布局的右箭头
	View invoiceDivider;
	View orderInfoDivider;
	OrderDetailRequest orderDetailRequest;
	/**
	 * The loaded order that bindOrderDetail copies into the views. The connect-seller,
	 * custom-service and store layouts get their click listener only inside bindOrderDetail, after
	 * this is known to be non-null, which is what lets onClick read it directly for those views.
	 */
	OrderDetailList orderDetail;
	/**
	 * Set in bindOrderDetail to the same list object as orderDetail.mMainItemsList.
	 * showProductItems, showMissingItems and buyAgain iterate it and read its size directly, so
	 * they expect that assignment to have happened.
	 */
	List<OrderItem> orderItems;
	OrderDetailButtonAdapter buttonAdapter;
	private RecyclerView buttonRecycler;
	LinearLayout productListContainer;
	LinearLayout totalLayout;
	LinearLayout promoContainer;          //优惠促销
	LinearLayout routeContainer;
	LinearLayout missItemContainer;
	LinearLayout missContainer;
	RelativeLayout connectSellerLayout;  //联系卖家
	RelativeLayout customServiceLayout;
	RelativeLayout promotionLayout;    //预售的tips布局
	RelativeLayout presaleTriangle;    //预售倒计时的三角形
	RelativeLayout reminderLayout;
	RelativeLayout reminderTriangle;
	RelativeLayout receiverLayout;  //收货人的布局
	RelativeLayout storeLayout;
	FrameLayout sliverBellContainer;
	ImageView sliverBellIcon;
	/**
	 * Read from the launching intent's "orderInfo" extra and passed on unchanged to
	 * CancelOrderActivity by openCancelOrder.
	 */
	OrderType.OrderInfo orderInfo;
	/**
	 * Image options with memory and disk caching turned off, RGB_565 bitmaps and
	 * ImageScaleType.NONE.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions options1 = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
	PriceFormatter priceFormatter = PriceFormatter.getInstance();
	/**
	 * Replaced in initValue by the launching intent's extra; an empty value there shows a toast
	 * and finishes the activity. The side requests and the cancel, update-receiver and payment
	 * flows read this field.
	 */
	String orderId = "";
	/**
	 * From the "PGID" extra. When it is non-empty, bindOrderDetail shows the package row with it
	 * and does not write OrderId into the order-ID text.
	 */
	String pgid = "";
	/**
	 * Starts as the intent's "orderStatus" extra. bindOrderDetail overwrites it with
	 * orderDetail.OrderStatus turned into text, and confirmReceiptAndJump compares it with "300".
	 */
	String orderStatus = "";
	/**
	 * Filled in onCreate from R.string.money_symbol before loading starts, so every amount
	 * formatted later already has its prefix.
	 */
	String moneySymbol = "";
	private String originTag = "";
	String addToCartText = "";
	String invoiceCategory = "";
	/**
	 * paymentParse and preType are copied from orderDetail in bindOrderDetail; checkPayment reads
	 * both fields to derive the deposit flag it sends.
	 */
	String paymentParse = "";
	String preType = "";
	boolean hideConnectSeller = false;
	private boolean returnToMyOrder = false;
	/**
	 * Checked in onResume: when true, the order reloads once and the flag is cleared, so later
	 * resumes do not repeat the reload.
	 */
	private boolean needsReload = false;
	/**
	 * Sent back in the result intent on the back button and on key presses; onKeyDown sets it to
	 * true just before reporting.
	 */
	public boolean isAllRXSuccess = false;
	/**
	 * Reset to false at the start of every onActivityResult. It becomes true only for an OK result
	 * of REQUEST_CUSTOM_SERVICE_CODE, just before that reload starts.
	 */
	boolean fromCustomService = false;
	/**
	 * From the "rxPosition" extra, defaulting to -1, and echoed back unchanged in the result
	 * intent.
	 */
	private int rxPosition = -1;
	/**
	 * Maps product_id to its return/exchange status name. showProductItems fills it for each row
	 * it builds, and it is returned with the activity result; a repeated product_id keeps the
	 * status of the last row.
	 */
	HashMap<String, String> rxProductStatusMap = new HashMap<>();
	/**
	 * Chosen in bindOrderDetail for orders of type "162". refreshTeamView recycles it before a new
	 * holder is chosen and again in onDestroy.
	 */
	ItemViewHolder<OrderDetailTeamModel, Object> teamViewHolder = null;
	int[] screenLocation = new int[2];
	/**
	 * 40dp converted to pixels once, at construction, through the application instance rather than
	 * the activity.
	 */
	int offsetPx = CommonUtils.dip2px(DDApplication.getInstance(), 40);
	/**
	 * Used for the money-back icon: a transparent fallback, plus a placeholder drawable while the
	 * image loads.
	 */
	RequestBuilder imageOption = new RequestBuilder().setFallback(R.drawable.transparent)
			.setPlaceholderRes(R.drawable.pay_result_new_customer_red_flag);
	/**
	 * Created with this activity at construction, like the two listeners below, so each holds the
	 * activity it acts on.
	 */
	Handler handler = new OrderDetailNewlyHandler(this);
	/**
	 * Shared by the "update receiver" text and the receiver layout. bindOrderDetail attaches it to
	 * the layout only when editReceiver is true and detaches it otherwise.
	 */
	View.OnClickListener updateReceiverClickListener = new OrderDetailReceiverClickListener(this);
	/**
	 * 0 puts invoice rows in the top invoice container and 1 in the bottom one. Set from OrderCode
	 * in bindOrderDetail together with foldable; also read when hiding sections for order type
	 * "98" and when choosing dividers.
	 */
	int invoiceMode = 0;
	View.OnClickListener copyOrderIdClickListener = new CopyOrderIdClickListener(this);

	/**
	 * Used for the after-sale page, where an OK result reloads the order. Request code 102, used
	 * for the update-receiver page, instead reloads with the ORDER_ID the result carries.
	 */
	final static int REQUEST_ORDER_REFRESH_CODE = 20;
	private final static int REQUEST_CUSTOM_SERVICE_CODE = 24;
	/**
	 * An OK result with this code reloads the order only when the returned data has
	 * "warn_goods_success" set to true.
	 */
	private final static int REQUEST_WARN_GOODS_CODE = 105;     //点击提醒发货时需要带的code值

	/**
	 * Shows the share-book row with bookImageModel.buttonDesc when an order is loaded and that
	 * text is non-empty. It hides the row only when orderDetail is null and otherwise leaves the
	 * visibility as it was. bindOrderDetail repeats the same check with an explicit hide.
	 */
	static void showShareBookButton(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5605, new Class[0], void.class).isSupported) {
			if (activity.orderDetail != null) {
				if (activity.bookImageModel != null && !StringUtils.isEmpty(activity.bookImageModel.buttonDesc)) {
					activity.shareBookLayout.setVisibility(View.VISIBLE);
					activity.shareBookButton.setContent(activity.bookImageModel.buttonDesc);
					return;
				}
			} else {
				activity.shareBookLayout.setVisibility(View.GONE);
			}
		}
	}

	static void showUpdateInvoiceFragment(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5632, new Class[0], void.class).isSupported) {
			// Hides the keyboard, then builds a fresh UpdateInvoiceFragment from the invoice
			// fields bindOrderDetail copied, so the values come from the latest load.
			StringUtils.hideSoftInput(activity);
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("update_invoice_fragment");
			if (fragment != null) {
				transaction.remove(fragment);
			}
			activity.updateInvoiceFragment = UpdateInvoiceFragment.newInstance(activity.invoiceTitle, activity.invoiceNum,
					activity.orderId, activity.invoiceShopId, activity.invoiceCategory, activity.invoiceContent,
					activity.selectedInvoiceType, activity.invoiceAddressTel, activity.invoiceBankInfo);
			FragmentTransaction addTransaction = activity.getSupportFragmentManager().beginTransaction();
			// Adding to the back stack lets the back key pop the fragment and return to the
			// detail. commitAllowingStateLoss avoids the exception a plain commit raises once the
			// activity state has been saved.
			addTransaction.addToBackStack(null);
			addTransaction.add(R.id.fl_container, activity.updateInvoiceFragment, "update_invoice_fragment")
					.commitAllowingStateLoss();
			activity.updateInvoiceFragment.setListener(new InvoiceUpdateListener(activity));
		}
	}

	static void handleRedOrder(OrderDetailNewlyActivity activity, int state, long time) {
		if (!PatchProxy.proxy(new Object[]{state, time}, activity, patchRedirect, false, 5599,
				new Class[]{int.class, long.class}, void.class).isSupported) {
			// State 0 shows the red-order dialog at most once per calendar day for each order.
			// KvStore keeps, under the order ID, the time the dialog was last shown. If that time
			// is earlier today, isSameDay is true and nothing happens; a time from yesterday lets
			// the dialog show and stores the new time.
			if (state == 0) {
				if (!TimeUtils.isSameDay(time, KvStore.getCommonLong(activity.orderId)) && activity.redOrderModel != null) {
					AppLogger.track(activity.mContext, activity.getPageID(), 4251, "type=" + activity.trackType);
					activity.redOrderDialog = RedOrderDialogFragment.createDialog(activity.redOrderModel);
					activity.redOrderDialog.setListener(activity);
					activity.getSupportFragmentManager().beginTransaction().add(activity.redOrderDialog, "RedOrder")
							.commitAllowingStateLoss();
					KvStore.putCommon(activity.orderId, Long.valueOf(time));
				}
				return;
			}
			// Any non-zero state only pushes redOrderModel into a red-order dialog that is already
			// visible; no new dialog is created.
			if (activity.redOrderDialog != null && activity.redOrderDialog.isVisible()
					&& activity.redOrderDialog instanceof RedOrderDialogFragment) {
				((RedOrderDialogFragment) activity.redOrderDialog).setRedOrder(activity.redOrderModel);
			}
		}
	}

	static void handlePayLink(OrderDetailNewlyActivity activity, int type, String link) {
		// Link type 2 is ignored. Every other type goes to jumpToPayCenter, whose older pay-center
		// path finishes this activity.
		if (!PatchProxy.proxy(new Object[]{type, link}, activity, patchRedirect, false, 5617,
				new Class[]{int.class, String.class}, void.class).isSupported && type != 2) {
			activity.jumpToPayCenter(link);
		}
	}

	static void startRedOrderCountDown(OrderDetailNewlyActivity activity, long time) {
		if (!PatchProxy.proxy(new Object[]{time}, activity, patchRedirect, false, 5601, new Class[]{long.class},
				void.class).isSupported) {
			// The counter is built only once and only with a positive time. An existing counter is
			// stopped and started again, so a call with time 0 still restarts a countdown that
			// already exists.
			if (time > 0L && activity.redOrderCounter == null) {
				activity.redOrderCounter = new CountDownHelper(activity, time);
			}
			if (activity.redOrderCounter != null) {
				activity.redOrderCounter.stop();
				activity.redOrderCounter.start();
			}
		}
	}

	static void applyAfterSale(OrderDetailNewlyActivity activity, OrderItem item) {
		if (!PatchProxy.proxy(new Object[]{item}, activity, patchRedirect, false, 5678, new Class[]{OrderItem.class},
				void.class).isSupported) {
			// When the KvStore flag "is_new_order" is true, this routes to the return-apply URL
			// with the first main item's order_id, ignores the item argument, and needs a
			// non-empty main item list.
			if (KvStore.getInstance().getBoolean("is_new_order")) {
				if (activity.orderDetail != null && activity.orderDetail.mMainItemsList != null
						&& activity.orderDetail.mMainItemsList.size() > 0) {
					UrlDispatcher.getInstance()
							.resolveAction(activity.mContext,
									"returnedapply://orderid=" + activity.orderDetail.mMainItemsList.get(0).order_id)
							.start();
					return;
				}
			} else {
				// Otherwise it opens the all-products after-sale page for this item with
				// REQUEST_ORDER_REFRESH_CODE, so an OK result reloads the order.
				Intent intent = new Intent(activity, RXAllProductSaleSupportActivity.class);
				intent.putExtra("items", item);
				intent.putExtra("index", 0);
				intent.putExtra("orderDetails", activity.orderDetail);
				activity.startActivityForResult(intent, REQUEST_ORDER_REFRESH_CODE);
			}
		}
	}

	static void confirmReceiptAndJump(OrderDetailNewlyActivity activity, String url) {
		if (!PatchProxy.proxy(new Object[]{url}, activity, patchRedirect, false, 5684, new Class[]{String.class},
				void.class).isSupported) {
			// Does nothing when the status or the URL is empty. For status "300" with a non-zero
			// paymentType, the user must confirm receipt first and the dialog listeners continue
			// with the URL; any other case opens the URL at once.
			if (StringUtils.isEmpty(activity.orderStatus) || StringUtils.isEmpty(url)) {
				return;
			}
			if (activity.orderStatus.equals("300") && activity.orderDetail.paymentType != 0) {
				new CommonDialog.CommonDialogBuilder(activity.mContext)
						.setMessage("尊敬的顾客，请确认您是否已经收到实物？")
						.setCancelable(false).setCanceledOnTouchOutside(false)
						.setLeftButton("", new NotReceivedToastDialogClickListener(activity))
						.setRightButton("", new OrderDetailConfirmClickListener(activity, url)).show();
				return;
			}
			UrlDispatcher.getInstance().resolveAction(activity.mContext, url).start();
		}
	}

	static void updateTrackType(OrderDetailNewlyActivity activity, String status, int type) {
		if (!PatchProxy.proxy(new Object[]{status, type}, activity, patchRedirect, false, 5600,
				new Class[]{String.class, int.class}, void.class).isSupported) {
			// Status "1" and types 0 to 2 clear the label, type 3 sets the friend-assist label,
			// and any other type keeps the previous value. Event 6403 is tracked in every case
			// with the resulting label.
			if ("1".equals(status)) {
				activity.trackType = "";
			} else {
				switch (type) {
					case 0:
						activity.trackType = "";
						break;
					case 1:
					case 2:
						activity.trackType = "";
						break;
					case 3:
						activity.trackType = "邀请好友助力";
						break;
					default:
						break;
				}
			}
			AppLogger.track(activity.mContext, activity.getPageID(), 6403, "type=" + activity.trackType);
		}
	}

	static void showBottomDialog(OrderDetailNewlyActivity activity, String value, String title, int type,
			boolean showAddCart) {
		if (!PatchProxy.proxy(new Object[]{value, title, type, showAddCart ? (byte) 1 : (byte) 0}, activity,
				patchRedirect, false, 5658, new Class[]{String.class, String.class, int.class, boolean.class},
				void.class).isSupported) {
			// Builds a new full-width bottom dialog on each call and stores it in bottomDialog,
			// which onDestroy dismisses. Each row's listener receives the type, so one layout
			// serves every kind of prompt. Type 11 is first tracked as event 7104.
			if (type == 11) {
				AppLogger.track(activity, activity.getPageID(), 7104, "");
			}
			activity.bottomDialog = new Dialog(activity.mContext, R.style.dialog_base_cms);
			View view = LayoutInflater.from(activity.mContext).inflate(R.layout.dialog_cancel_order_bottom, null);
			TextView titleView = (TextView) view.findViewById(R.id.text_title);
			RelativeLayout secondLayout = (RelativeLayout) view.findViewById(R.id.second_layout);
			TextView copyText = (TextView) view.findViewById(R.id.text_copy);
			RelativeLayout thirdLayout = (RelativeLayout) view.findViewById(R.id.third_layout);
			TextView cancelView = (TextView) view.findViewById(R.id.text_cancel);
			RelativeLayout addCartLayout = (RelativeLayout) view.findViewById(R.id.add_cart_layout);
			TextView addCartView = (TextView) view.findViewById(R.id.add_cart_text);
			int hiddenState = View.GONE;
			addCartLayout.setVisibility(showAddCart ? View.VISIBLE : View.GONE);
			if (type == 7) {
				titleView.setTextColor(Color.parseColor(""));
				titleView.setGravity(Gravity.CENTER);
			} else {
				titleView.setTextColor(Color.parseColor(""));
			}
			String text;
			// Type 0 shows no title and other types use the given title; the title view is hidden
			// whenever that text is empty.
			if (type == 0) {
				text = "";
			} else {
				text = title;
			}
			titleView.setOnClickListener(new FlagClickListener(activity, type, value));
			// Types 3, 4 and 8 hide the second row and the add-cart row even when showAddCart was
			// true, leaving the title and the third row.
			if (type == 3 || type == 4 || type == 8) {
				secondLayout.setVisibility(View.GONE);
				addCartLayout.setVisibility(View.GONE);
				((TextView) view.findViewById(R.id.text_cancel)).setText("");
			}
			secondLayout.setOnClickListener(new CancelOrderDialogHideListener(activity, type, copyText));
			thirdLayout.setOnClickListener(new CancelOrderDialogConfirmListener(activity, type, cancelView));
			addCartLayout.setOnClickListener(new CancelOrderDialogShowListener(activity, type, addCartView));
			titleView.setVisibility(!StringUtils.isEmpty(text) ? View.VISIBLE : hiddenState);
			titleView.setText(text);
			activity.bottomDialog.setContentView(view);
			// getLayoutParams is read after setContentView, once the dialog has attached the view;
			// the width is then set to the full screen width in pixels.
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
			view.setLayoutParams(layoutParams);
			// Gravity.BOTTOM anchors the dialog window to the bottom edge of the screen.
			activity.bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
			if (activity.bottomDialog != null && !activity.bottomDialog.isShowing()) {
				activity.bottomDialog.show();
			}
		}
	}

	static void showOrderRoute(OrderDetailNewlyActivity activity, List list) {
		if (!PatchProxy.proxy(new Object[]{list}, activity, patchRedirect, false, 5668, new Class[]{List.class},
				void.class).isSupported) {
			// Rebuilds the route timeline from scratch; a null or empty list hides both the row
			// and its scroll view.
			activity.routeContainer.removeAllViews();
			if (list == null || list.size() == 0) {
				activity.routeContainer.setVisibility(View.GONE);
				activity.routeScroll.setVisibility(View.GONE);
				return;
			}
			// Walks from the last node to the first and inserts each one at index 0, so the final
			// order matches the list. For [A, B, C]: C gives [C], B gives [B, C], A gives [A, B,
			// C]. The truck icon then goes in front of all of them.
			for (int i = list.size() - 1; i >= 0; i--) {
				View view = LayoutInflater.from(activity.mContext).inflate(R.layout.dd_order_route, null);
				ImageView routeImage = (ImageView) view.findViewById(R.id.route_img);
				ImageView routeLine = (ImageView) view.findViewById(R.id.route_img_line);
				ImageView routeLine2 = (ImageView) view.findViewById(R.id.route_img_line2);
				TextView statusView = (TextView) view.findViewById(R.id.order_detail_route_status);
				TextView timeView = (TextView) view.findViewById(R.id.order_detail_route_time);
				DDOrderRouteInfo info = (DDOrderRouteInfo) list.get(i);
				// Names longer than 6 characters keep their first 5 characters plus "...":
				// "ABCDEFG" becomes "ABCDE...", while a 6-character name stays whole.
				statusView.setText(info.nodeName.length() > 6 ? info.nodeName.substring(0, 5) + "..." : info.nodeName);
				if (!TextUtils.isEmpty(info.actualTime)) {
					// Replacing the space puts date and time on separate lines. An expected time
					// is hidden when the node is already marked as arrived.
					timeView.setText(info.actualTime.replace(" ", "\n"));
				} else if (!TextUtils.isEmpty(info.expectedTime)) {
					String expectedTime = info.expectedTime.replace(" ", "\n");
					timeView.setText(new StringBuffer("").append(expectedTime));
					if (info.isArrived == 1) {
						timeView.setVisibility(View.GONE);
					}
				}
				// The last node is the rightmost one, so both of its connector lines are hidden.
				if (i == list.size() - 1) {
					if (info.isArrived == 1) {
						routeImage.setBackgroundResource(R.drawable.timeline_ground3);
					}
					routeLine.setVisibility(View.GONE);
					routeLine2.setVisibility(View.GONE);
				} else {
					if (info.isArrived == 1) {
						routeImage.setBackgroundResource(R.drawable.timeline_ground3);
					} else {
						routeLine.setBackgroundResource(R.drawable.route_line_unreach_stroke);
					}
					// Reading i + 1 is safe because i is below the last index in this branch; the
					// right-hand line is recoloured when the following node has been reached.
					if (((DDOrderRouteInfo) list.get(i + 1)).isArrived == 1) {
						routeLine2.setBackgroundColor(Color.parseColor(""));
					}
				}
				activity.routeContainer.addView(view, 0);
			}
			// A 16dp square truck icon with a 4dp right margin, inserted at index 0 after the loop
			// so it sits before the first node.
			ImageView truckView = new ImageView(activity.mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(activity.mContext, 16.0),
					UIUtil.dip2px(activity.mContext, 16.0));
			params.setMargins(0, 0, DensityUtils.dip2px(activity.mContext, 4.0F), 0);
			truckView.setLayoutParams(params);
			truckView.setImageResource(R.drawable.icon_orderdetail_truck);
			activity.routeContainer.addView(truckView, 0);
		}
	}

	static void showProductItems(OrderDetailNewlyActivity activity, boolean showAll) {
		if (!PatchProxy.proxy(new Object[]{showAll ? (byte) 1 : (byte) 0}, activity, patchRedirect, false, 5592,
				new Class[]{boolean.class}, void.class).isSupported) {
			// Without showAll, only the first three rows are built; reaching the fourth adds the
			// collapsed expand button and stops. With 5 items, rows 0, 1 and 2 are built, then the
			// button. Three or fewer items add no button. With showAll every row is built and the
			// collapse button follows. An empty list leaves the container untouched.
			int size = activity.orderItems.size();
			if (size > 0) {
				activity.productListContainer.removeAllViews();
				for (int i = 0; i < size; i++) {
					activity.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					if (i > 2 && !showAll) {
						activity.addExpandButton(true, "查看剩余商品");
						break;
					}
					// The last-row flag is compared with the full item count, so when rows are cut
					// off at three, no row gets it.
					activity.productItem = new OrderItemsView(activity.mContext,
							i == activity.orderItems.size() - 1, activity.orderDetail);
					activity.productItem.setOnActionListener(new ProductItemClickListener(activity));
					OrderItem item = activity.orderItems.get(i);
					// Each item takes the order's status code before setData, so the row binds
					// with it.
					item.orderStatusCode = activity.orderDetail.OrderStatusCode;
					activity.productItem.setData(item);
					String productId = item.product_id;
					String statusName = item.return_exchange_goods_status_name;
					// Records the status for the result intent; a later row with the same
					// product_id overwrites the earlier status.
					activity.rxProductStatusMap.put(productId, statusName);
					if (!PatchProxy.proxy(new Object[]{item}, activity, patchRedirect, false, 5594,
							new Class[]{OrderItem.class}, void.class).isSupported) {
						// The virtual-product button is shown only for items flagged
						// isVirtualProduct and gets a click listener bound to this item.
						activity.virtualProductButton = activity.productItem.findViewById(R.id.ll_virtual_product_btn);
						boolean isVirtualProduct = item.isVirtualProduct;
						activity.virtualProductButton.setVisibility(isVirtualProduct ? View.VISIBLE : View.GONE);
						activity.virtualProductButton.setOnClickListener(new VirtualProductClickListener2(activity, item));
					}
					activity.productListContainer.addView(activity.productItem, activity.itemLayoutParams);
				}
				if (showAll) {
					activity.addExpandButton(false, "");
				}
				return;
			}
		}
	}

	static void showDownloadReaderDialog(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5654, new Class[0], void.class).isSupported
				&& activity.mContext != null) {
			// Uses the service's downloadTipsTitle when set, else the string resource; the message
			// always comes from downloadTips. Nothing happens when there is no context.
			String title = TextUtils.isEmpty(DownloadDDReaderService.downloadTipsTitle)
					? activity.mContext.getResources().getString(R.string.dialog_download_reader_title)
					: DownloadDDReaderService.downloadTipsTitle;
			new CommonDialog.CommonDialogBuilder(activity.mContext).setTitle(title).setMessage(DownloadDDReaderService.downloadTips)
					.setLeftButton("", new DialogConfirmListener2(activity))
					.setRightButton("", new EmptyDialogClickListener(activity)).show();
		}
	}

	static void openMoneyPage(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5653, new Class[0], void.class).isSupported) {
			UrlDispatcher.getInstance().resolveAction(activity.mContext, "ddmoney://").start();
		}
	}

	static void showConfirmDialog(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[]{(byte) 1}, activity, patchRedirect, false, 5670, new Class[]{boolean.class},
				void.class).isSupported) {
			// Uses the server-supplied orderConfirmTitle when non-empty, else
			// R.string.confirm_message2. It reads orderDetailRequest, so a load must already have
			// started.
			String confirmMessage = activity.orderDetailRequest.orderConfirmTitle;
			String message = StringUtils.isEmpty(confirmMessage)
					? activity.mContext.getString(R.string.confirm_message2) : confirmMessage;
			new CommonDialog.CommonDialogBuilder(activity).setMessage(message)
					.setLeftButton(R.string.confirm_it, new DialogConfirmClickListener(activity))
					.setRightButton(R.string.confirm_back, new EmptyDialogClickListener(activity)).show();
		}
	}

	static void requestShippingInfo(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5618, new Class[0], void.class).isSupported) {
			// Stores the request in shippingRequest before sending it; the callback receives the
			// activity.
			activity.shippingRequest = new GiftCardActivateRequest(activity.mContext, activity.orderId);
			activity.shippingRequest.asyncRequest(new GiftCardActivateCallback(activity), false);
		}
	}

	static void buyAgain(OrderDetailNewlyActivity activity) {
		int typeIndex = 0;
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5627, new Class[0], void.class).isSupported) {
			if (activity.orderDetail.order_type.equals("51") || activity.orderDetail.order_type.equals("50")) {
				AppLogger.track(activity, activity.getPageID(), 4804, "", "", 0, "");
				String productId = "";
				String quantity = "";
				if (activity.orderItems != null && activity.orderItems.size() > 0) {
					for (OrderItem item : activity.orderItems) {
						productId = item.product_id;
						quantity = "" + item.Quantity;
					}
				}
				if (CheckoutUrlConverter.isNewCheckoutEnabled(activity.mContext)) {
					String source = "";
					String orderType = activity.orderDetail.order_type;
					// "50" sets index 1 and "51" keeps the initial 0; the index selects the source
					// passed to BuyNowParams.
					switch (orderType) {
						case "50":
							typeIndex = 1;
							break;
						case "51":
							break;
						default:
							typeIndex = -1;
							break;
					}
					switch (typeIndex) {
						case 0:
							source = "";
							break;
						case 1:
							source = "";
							break;
						default:
							break;
					}
					HashMap<String, String> map = BuyNowParams.buildIndexedParams(productId, source,
							NumberParser.parseInt(quantity, 1));
					Bundle bundle = new Bundle();
					bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", map);
					UrlDispatcher.getInstance().resolveAction(activity.mContext, "newcheckout://").putExtras(bundle).start();
					return;
				}
				OneClickBuyRequest buyNowRequest = new OneClickBuyRequest(activity, productId, "", "", quantity);
				buyNowRequest.setShowLoading(true);
				buyNowRequest.asyncRequest(new SettleH5Callback2(activity, buyNowRequest));
				return;
			}
			// Builds "id.qty," for each item and drops the trailing comma: items P1×2 and P2×1
			// give "P1.2,P2.1". An empty item list sends nothing.
			String products = "";
			if (activity.orderItems != null && activity.orderItems.size() > 0) {
				for (OrderItem item : activity.orderItems) {
					products = products + item.product_id + "." + item.Quantity + ",";
				}
				String productList = products.substring(0, products.length() - 1);
				if (!PatchProxy.proxy(new Object[]{productList}, activity, patchRedirect, false, 5606,
						new Class[]{String.class}, void.class).isSupported) {
					activity.addToCartRequest = new AddCartRequest(activity, productList);
					activity.addToCartRequest.asyncRequest(new NewlyMessageCallback(activity));
				}
			}
		}
	}

	static void openUpdateReceiver(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5630, new Class[0], void.class).isSupported) {
			Intent intent = new Intent();
			intent.setClass(activity, UpdateReceiverActivity.class);
			Bundle bundle = new Bundle();
			// The order is passed twice: as a bundle under the "update_delivery" extra and merged
			// into the extras. Request code 102 makes onActivityResult reload with the ORDER_ID
			// this page returns.
			bundle.putSerializable("order_detail_list", activity.orderDetail);
			intent.putExtra("update_delivery", bundle);
			intent.putExtras(bundle);
			intent.putExtra("activity_id", UpdateReceiverActivity.class.getName());
			activity.startActivityForResult(intent, 102);
		}
	}

	static void downloadReader(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5655, new Class[0], void.class).isSupported) {
			try {
				// mContext is cast to NormalActivity for the download service. Any Throwable from
				// the start, including a failed cast, becomes a toast.
				DownloadDDReaderService.startDownload((NormalActivity) activity.mContext,
						"https://cdn.example/apk/reader_35021.apk", "");
				return;
			} catch (Throwable e) {
				ToastManager.getInstance(activity.mContext).show("请前往应用商店下载示例阅读器");
				return;
			}
		}
	}

	static List toBaseProductInfoList(OrderDetailNewlyActivity activity, List list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, activity, patchRedirect, false, 5595,
				new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		// Copies name, image URL, price and count from each OrderItem into a new BaseProductInfo;
		// other fields keep their defaults. A null list throws, and an empty list yields an empty
		// ArrayList.
		ArrayList infoList = new ArrayList<>();
		for (OrderItem item : (List<OrderItem>) list) {
			BaseProductInfo info = new BaseProductInfo();
			info.name = item.ProductName;
			info.image_url = item.img_url;
			info.price = item.bargin_price;
			info.product_count = item.Quantity;
			infoList.add(info);
		}
		return infoList;
	}

	static void trackButtonClick(OrderDetailNewlyActivity activity, int pageId, String extra) {
		if (!PatchProxy.proxy(new Object[]{pageId, 7530, extra}, activity, patchRedirect, false, 5659,
				new Class[]{int.class, int.class, String.class}, void.class).isSupported) {
			// Always sends event 7530 for the given page with the extra text.
			AppLogger.track(activity, pageId, 7530, extra);
		}
	}

	static void setOrderInfoFolded(OrderDetailNewlyActivity activity, boolean fold) {
		activity.foldOrderInfo(fold);
	}

	static void setExpandText(OrderDetailNewlyActivity activity, boolean expanded) {
		activity.updateExpandText(expanded);
	}

	static void openCancelOrder(OrderDetailNewlyActivity activity, boolean addCart) {
		if (!PatchProxy.proxy(new Object[]{addCart ? (byte) 1 : (byte) 0}, activity, patchRedirect, false, 5671,
				new Class[]{boolean.class}, void.class).isSupported) {
			// Passes the order ID, status, add-to-cart choice, orderInfo and the buildProductInfo
			// string. It then finishes this activity right after starting the cancel page.
			Intent intent = new Intent(activity.mContext, CancelOrderActivity.class);
			intent.putExtra("ORDER_ID", activity.orderId);
			intent.putExtra("flag", "OrderDetailNewlyActivity");
			intent.putExtra("orderStatus", activity.orderStatus);
			intent.putExtra("isAddCart", addCart);
			intent.putExtra("orderInfo", activity.orderInfo);
			intent.putExtra("productinfo", activity.buildProductInfo());
			PageNavigator.startActivity(activity, intent);
			activity.finish();
		}
	}

	static void copyToClipboard(OrderDetailNewlyActivity activity, String text) {
		if (!PatchProxy.proxy(new Object[]{text}, activity, patchRedirect, false, 5662, new Class[]{String.class},
				void.class).isSupported) {
			// HONEYCOMB is API 11, so devices from that level on use the newer clipboard manager
			// class. Both branches set the text on CLIPBOARD_SERVICE, and a toast follows either
			// way.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
			} else {
				((android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
			}
			ToastManager.getInstance(activity).show("");
		}
	}

	static void checkCancelOrder(OrderDetailNewlyActivity activity, boolean addCart) {
		if (!PatchProxy.proxy(new Object[]{addCart ? (byte) 1 : (byte) 0}, activity, patchRedirect, false, 5669,
				new Class[]{boolean.class}, void.class).isSupported) {
			// The validation request carries only the order ID; the callback receives the request
			// and the addCart choice.
			OrderCancelValidRequest request = new OrderCancelValidRequest(activity);
			request.orderId = activity.orderId;
			request.asyncRequest(new CancelOrderCheckCallback(activity, request, addCart));
		}
	}

	static void loadBookImage(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5603, new Class[0], void.class).isSupported) {
			// Requests banner type "11" for this order without a toast or a loading indicator.
			GroupBannerRequest request = new GroupBannerRequest(activity.mContext, "11");
			request.setShowToast(false);
			request.setShowLoading(false);
			request.setOrderId(activity.orderId);
			request.asyncJsonRequest(new BannerDataCallback(activity, request));
		}
	}

	static void checkPayment(OrderDetailNewlyActivity activity, String targetOrderId) {
		if (!PatchProxy.proxy(new Object[]{targetOrderId}, activity, patchRedirect, false, 5657,
				new Class[]{String.class}, void.class).isSupported) {
			OrderCancelValidRequest request = new OrderCancelValidRequest(activity.mContext);
			request.orderId = targetOrderId;
			String preType = activity.preType;
			String paymentParse = activity.paymentParse;
			request.orderType = activity.orderDetail.order_type;
			request.presaleType = StringUtils.isEmpty(activity.orderDetail.preType) ? "-1" : activity.orderDetail.preType;
			// payDepositFlag: a preType other than "1" or "2" gives "-1"; otherwise paymentParse
			// "0" gives "0" and anything else gives "1". Example: preType "2" with paymentParse
			// "1" gives "1". preType here is the field copied in bindOrderDetail, while
			// presaleType reads orderDetail directly and falls back to "-1".
			if (!"1".equals(preType) && !"2".equals(preType)) {
				request.payDepositFlag = "-1";
			} else if ("0".equals(paymentParse)) {
				request.payDepositFlag = "0";
			} else {
				request.payDepositFlag = "1";
			}
			request.asyncJsonRequest(new ResultCallback3(activity, request, targetOrderId));
		}
	}

	static void initRecommendList(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5625, new Class[0], void.class).isSupported) {
			activity.recommendRecycler = (RecyclerView) activity.findViewById(R.id.rv_guess_you_like);
			// Nested scrolling is turned off so the list moves with the enclosing
			// NestedScrollView; the adapter wraps an OrderRecommendFeedAdapter.
			activity.recommendRecycler.setNestedScrollingEnabled(false);
			activity.recommendRecycler.setLayoutManager(new LinearLayoutManager(activity.mContext));
			activity.recommendAdapter = new OrderDetailRecommendAdapter(activity.mContext, new OrderRecommendFeedAdapter());
			activity.recommendRecycler.setAdapter(activity.recommendAdapter);
		}
	}

	static void reloadOrderDetail(OrderDetailNewlyActivity activity, String orderId) {
		activity.loadOrderDetail(orderId);
	}

	static void loadRecommend(OrderDetailNewlyActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5626, new Class[0], void.class).isSupported) {
			// A quiet recommendation request with source "mb_order_detail", kept in
			// recommendRequest.
			activity.recommendRequest = new SearchRecommendRequest(activity.mContext);
			activity.recommendRequest.setShowLoading(false);
			activity.recommendRequest.setShowToast(false);
			activity.recommendRequest.setSource("mb_order_detail");
			activity.recommendRequest.asyncJsonRequest(new OrderDetailDataCallback(activity));
		}
	}

	static void requestOrderAction(OrderDetailNewlyActivity activity, String orderId) {
		if (!PatchProxy.proxy(new Object[]{orderId}, activity, patchRedirect, false, 5660, new Class[]{String.class},
				void.class).isSupported) {
			ConfirmReceiptRequest request = new ConfirmReceiptRequest(activity.mContext, orderId);
			// The callback receives the request with its flag set to true.
			request.asyncRequest(new OrderDetailPostCallback(activity, request, true), false);
		}
	}

	static void bindOrderDetail(OrderDetailNewlyActivity activity) {
		// Copies the loaded order into every section of the page and does nothing when orderDetail
		// is null. It relies on initViews and on an orderDetailRequest already being set. The
		// steps run in this order because later ones read state set by earlier ones, such as
		// hideConnectSeller, invoiceMode and section visibilities.
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5633, new Class[0], void.class).isSupported
				&& activity.orderDetail != null) {
			// The fraud tip shows only when its text is non-empty and CartHelper allows it for the
			// server time, converted from seconds to milliseconds; this step never hides it.
			if (!StringUtils.isEmpty(activity.orderDetailRequest.fraudTips)
					&& CartHelper.shouldShowFraudTip(activity.mContext, activity.orderDetailRequest.serverTimestamp * 1000)) {
				activity.fraudTipLayout.setVisibility(View.VISIBLE);
				activity.fraudTipText.setText(activity.orderDetailRequest.fraudTips);
			}
			if (activity.bookImageModel != null && !StringUtils.isEmpty(activity.bookImageModel.buttonDesc)) {
				activity.shareBookLayout.setVisibility(View.VISIBLE);
				activity.shareBookButton.setContent(activity.bookImageModel.buttonDesc);
			} else {
				activity.shareBookLayout.setVisibility(View.GONE);
			}
			activity.cancelLayout.setVisibility(StringUtils.isEmpty(activity.orderDetail.splitted_desc)
					? View.GONE : View.VISIBLE);
			activity.cancelToastText.setText(StringUtils.isEmpty(activity.orderDetail.splitted_desc)
					? "" : activity.orderDetail.splitted_desc);
			// orderStatus and orderItems are refreshed here, before anything below reads them.
			activity.orderStatus = "" + activity.orderDetail.OrderStatus;
			activity.orderItems = activity.orderDetail.mMainItemsList;
			activity.paymentParse = activity.orderDetail.payment_parse;
			activity.totalLayout.setVisibility(View.VISIBLE);
			String orderCode = "" + activity.orderDetail.OrderCode;
			if (!PatchProxy.proxy(new Object[]{orderCode}, activity, patchRedirect, false, 5641, new Class[]{String.class},
					void.class).isSupported) {
				// Example: OrderCode 400 gives foldable true and invoiceMode 0, while 300 gives
				// false and 1. Both fields steer the invoice and divider steps further down.
				if (!"400".equals(orderCode) && !"1000".equals(orderCode) && !"1100".equals(orderCode)) {
					activity.foldable = false;
					activity.invoiceMode = 1;
				} else {
					activity.foldable = true;
					activity.invoiceMode = 0;
				}
				if (!StringUtils.isEmpty(activity.orderDetail.fund_desc)) {
					activity.totalTipsText.setText(activity.orderDetail.fund_desc + "");
				}
				if (activity.pgid != null && !"".equals(activity.pgid)) {
					activity.pkgInfoContainer.setVisibility(View.VISIBLE);
					activity.pkgIdText.setText(activity.pgid);
				} else {
					activity.orderIdText.setText(activity.orderDetail.OrderId);
					activity.pkgIdText.setText("");
				}
				activity.orderIdCopyButton.setOnClickListener(activity.copyOrderIdClickListener);
				activity.createTimeText.setText(activity.orderDetail.OrderCreationDate);
				if (TextUtils.isEmpty(activity.orderDetail.orderPayTime)) {
					activity.payTimeContainer.setVisibility(View.GONE);
				} else {
					activity.payTimeContainer.setVisibility(View.VISIBLE);
					activity.payTimeText.setText(activity.orderDetail.orderPayTime);
				}
				if (TextUtils.isEmpty(activity.orderDetail.pickUpBoxAddress)) {
					activity.pickUpAddressContainer.setVisibility(View.GONE);
				} else {
					activity.pickUpAddressContainer.setVisibility(View.VISIBLE);
					activity.pickUpAddressText.setText(activity.orderDetail.pickUpBoxAddress);
				}
				if (!TextUtils.isEmpty(activity.orderDetail.custom_message)) {
					activity.customMessageText.setText(activity.orderDetail.custom_message);
					activity.customMessageLayout.setVisibility(View.VISIBLE);
				} else {
					activity.customMessageLayout.setVisibility(View.GONE);
				}
				// When the shop name equals the site name, it is replaced: "98" orders get
				// ownEBook and others get ownproducts. Without items, the shop name is hidden.
				if (activity.orderItems.size() > 0) {
					TextView shopNameView = activity.shopNameText;
					String shopName = activity.orderDetail.ShopName;
					String orderType = activity.orderDetail.order_type;
					PatchProxyResult result = PatchProxy.proxy(new Object[]{shopName, orderType}, activity, patchRedirect,
							false, 5677, new Class[]{String.class, String.class}, String.class);
					if (result.isSupported) {
						shopName = (String) result.result;
					} else if (activity.mContext.getString(R.string.site_name).equals(shopName)) {
						if ("98".equals(orderType)) {
							shopName = activity.mContext.getString(R.string.ownEBook);
						} else {
							shopName = activity.mContext.getString(R.string.ownproducts);
						}
					}
					shopNameView.setText(shopName);
				} else {
					activity.shopNameText.setVisibility(View.GONE);
				}
				// showAmountInfo iterates the list directly, so orderAmountInfoModelList must be
				// present.
				activity.showAmountInfo(activity.orderDetail.orderAmountInfoModelList);
				String shipType = activity.orderDetail.ShipType;
				// The delivery text is ShipType with PromiseWord on a second line when present:
				// "X" and "Y" give "X\nY".
				String deliveryDesc = new StringBuilder().append(shipType)
						.append(!TextUtils.isEmpty(activity.orderDetail.PromiseWord)
								? "\n" + activity.orderDetail.PromiseWord : "")
						.toString();
				activity.deliveryText.setText(deliveryDesc);
				activity.payTypeText.setText(activity.orderDetail.PayTypeName);
				activity.scoreText.setText(activity.orderDetail.ObtainTotalPoints);
				activity.scoreDesText.setText(activity.orderDetail.pointTip + "");
				activity.invoiceTitle = activity.orderDetail.InvoiceTitle;
				activity.invoiceNum = activity.orderDetail.InvoiceNum;
				activity.invoiceShopId = activity.orderDetail.shop_id;
				activity.selectedInvoiceType = activity.orderDetail.selectedInvoiceType;
				activity.invoiceContent = activity.orderDetail.InvoiceContent;
				activity.invoiceCategory = activity.orderDetail.InvoiceCategory;
				activity.invoiceAddressTel = activity.orderDetail.invoiceAddressTel;
				activity.invoiceBankInfo = activity.orderDetail.invoiceBankName + "/" + activity.orderDetail.invoiceBankAccount;
				// Payable is parsed and formatted, and the part from the decimal point on is
				// shrunk to 60%. For "128.50" the point is at index 3 and the span covers ".50";
				// without a point the whole text keeps full size.
				double payable = NumberParser.parseDouble(activity.orderDetail.payable);
				String payableText = activity.priceFormatter.formatAmount(payable);
				SpannableString payableSpan = new SpannableString(payableText);
				if (payableText.contains(".")) {
					payableSpan.setSpan(new RelativeSizeSpan(0.6F), payableText.indexOf("."), payableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				activity.totalSymbolText.setText(activity.moneySymbol + " ");
				activity.totalText.setText(payableSpan);
				// The discount line appears only when payDiscount is non-empty and not "0.00";
				// this step never hides it.
				if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5651, new Class[0], void.class).isSupported
						&& !StringUtils.isEmpty(activity.orderDetail.payDiscount)
						&& !"0.00".equals(activity.orderDetail.payDiscount)) {
					double discount = NumberParser.parseDouble(activity.orderDetail.payDiscount);
					String discountAmount = activity.moneySymbol + " " + activity.priceFormatter.formatAmount(discount);
					SpannableString discountSpan = new SpannableString("" + discountAmount + "");
					discountSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.new_red)), 2,
							discountAmount.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.discountText.setText(discountSpan);
					activity.discountText.setVisibility(View.VISIBLE);
				}
				if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5624, new Class[0], void.class).isSupported) {
					// Green pack shows or hides the shared adapterLayout together with its own
					// row. It runs before the gift-package step, which may show adapterLayout
					// again, so a gift package stays visible even without green-pack text.
					if (!StringUtils.isEmpty(activity.orderDetail.greenPackContent)) {
						ViewUtils.setVisibility(activity.adapterLayout, View.VISIBLE);
						ViewUtils.setVisibility(activity.greenPackContainer, View.VISIBLE);
						activity.greenPackText.setText(activity.orderDetail.greenPackContent);
					} else {
						ViewUtils.setVisibility(activity.adapterLayout, View.GONE);
						ViewUtils.setVisibility(activity.greenPackContainer, View.GONE);
					}
				}
				if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5623, new Class[0], void.class).isSupported) {
					// The gift-card receiver and message are each hidden on their own when empty.
					if (activity.orderDetail.isGiftCard) {
						activity.giftCardContainer.setVisibility(View.VISIBLE);
						if (!StringUtils.isEmpty(activity.orderDetail.giftMessageReceiver)) {
							activity.giftCardNameText.setText(activity.orderDetail.giftMessageReceiver);
						} else {
							activity.giftCardNameText.setVisibility(View.GONE);
						}
						if (!StringUtils.isEmpty(activity.orderDetail.giftMessage)) {
							activity.giftContentText.setText(activity.orderDetail.giftMessage);
						} else {
							activity.giftContentText.setVisibility(View.GONE);
						}
					}
					if (activity.orderDetail.isGiftPackage) {
						ViewUtils.setVisibility(activity.adapterLayout, View.VISIBLE);
						activity.giftPackContainer.setVisibility(View.VISIBLE);
						activity.giftPackText.setText(activity.orderDetail.packageName);
					}
				}
				// Foldable orders show the toggle, use the top invoice container and start folded.
				// Others hide the toggle, show the bottom container unfolded and drop the toggle's
				// listener.
				if (activity.foldable) {
					activity.expandContainer.setVisibility(View.VISIBLE);
					activity.invoiceTopContainer.setVisibility(View.VISIBLE);
					activity.invoiceBottomContainer.setVisibility(View.GONE);
					activity.updateExpandText(activity.expanded);
					activity.foldOrderInfo(true);
					activity.expandText.setOnClickListener(new InvoiceToggleClickListener(activity));
				} else {
					activity.expandContainer.setVisibility(View.GONE);
					activity.invoiceTopContainer.setVisibility(View.GONE);
					activity.invoiceBottomContainer.setVisibility(View.VISIBLE);
					activity.foldOrderInfo(false);
					activity.expandText.setOnClickListener(null);
				}
				if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5647, new Class[0], void.class).isSupported) {
					// Both invoice containers are cleared first, so a reload does not add the rows
					// a second time.
					activity.invoiceDetailBottomContainer.removeAllViews();
					activity.invoiceDetailTopContainer.removeAllViews();
					if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5648, new Class[0], void.class).isSupported) {
						// Row choice: no invoice gives one row, and an addable invoice gives an
						// action row with the add link. A named invoice type gives a type row
						// (plain, editable, or with invoiceAction for category "3"), then title,
						// tax number, selected content, address/telephone, bank name and account.
						// The add methods drop rows whose title or value is empty.
						if (activity.orderDetail.isHasInvoice) {
							if (activity.orderDetail.isAddInvoice) {
								activity.addInvoiceActionItem("", "", activity.orderDetail.addInvoiceLink,
										activity.orderDetail.addInvoiceAction);
							} else if (!TextUtils.isEmpty(activity.orderDetail.invoiceTypeName)) {
								if (activity.orderDetail.editInvoice) {
									activity.addInvoiceActionItem("", activity.orderDetail.invoiceTypeName, "", "");
								} else if ("3".equals(activity.orderDetail.InvoiceCategory)) {
									activity.addInvoiceActionItem("", activity.orderDetail.invoiceTypeName,
											activity.orderDetail.invoiceAction, "");
								} else {
									activity.addInvoiceItem("", activity.orderDetail.invoiceTypeName);
								}
								activity.addInvoiceItem("", activity.orderDetail.InvoiceTitle);
								activity.addInvoiceItem("纳税人识别号：", activity.orderDetail.InvoiceNum);
								if (!StringUtils.isEmpty(activity.orderDetail.InvoiceContent)) {
									String[] contents = activity.orderDetail.InvoiceContent.split("/");
									if (activity.orderDetail.selectedInvoiceType < contents.length
											&& activity.orderDetail.selectedInvoiceType >= 0) {
										activity.addInvoiceItem("", contents[activity.orderDetail.selectedInvoiceType]);
									}
								}
								activity.addInvoiceItem("", activity.orderDetail.invoiceAddressTel);
								activity.addInvoiceItem("", activity.orderDetail.invoiceBankName);
								activity.addInvoiceItem("", activity.orderDetail.invoiceBankAccount);
							} else {
								activity.addInvoiceItem("", "");
							}
						} else {
							activity.addInvoiceItem("", "");
						}
					}
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5634, new Class[0], void.class).isSupported) {
				// The money-back row appears when moneyBackContent is non-empty, and then the
				// address bottom line is hidden.
				if (activity.orderDetail != null && !StringUtils.isEmpty(activity.orderDetail.moneyBackContent)) {
					ViewUtils.show(activity.moneyBackLayout);
					ViewUtils.hide(activity.findViewById(R.id.view_address_bottom_line));
					ImageLoader.getInstance().displayImage(activity.mContext, activity.orderDetail.moneyBackIconUrl,
							activity.moneyBackIcon, activity.imageOption, null);
					SpannableString moneyBackSpan = new SpannableString(activity.orderDetail.moneyBackContent);
					if (!StringUtils.isEmpty(activity.orderDetail.moneyBackContentTag)) {
						// The first occurrence of the tag is coloured and bold: content "Get 5
						// back" with tag "5" spans 4 to 5. A tag that is not found leaves plain
						// text.
						int start = activity.orderDetail.moneyBackContent.indexOf(activity.orderDetail.moneyBackContentTag);
						int end = activity.orderDetail.moneyBackContentTag.length() + start;
						if (start != -1) {
							moneyBackSpan.setSpan(new ForegroundColorSpan(ColorParser.parseColor("", -65536)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							moneyBackSpan.setSpan(new StyleSpan(1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
					activity.moneyBackText.setText(moneyBackSpan);
					// The jump button shows only when there is a jump URL.
					if (StringUtils.isEmpty(activity.orderDetail.moneyBackJumpUrl)) {
						ViewUtils.hide(activity.moneyBackJumpButton);
					} else {
						ViewUtils.show(activity.moneyBackJumpButton);
					}
				} else {
					ViewUtils.hide(activity.moneyBackLayout);
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5646, new Class[0], void.class).isSupported) {
				// ShopLink counts as missing when it is empty, equals the no-contact text, or is
				// the literal "null"; otherwise tapping the contact text is bound to that link.
				// hideConnectSeller, set here, decides the connect-seller row's visibility further
				// down.
				if (!TextUtils.isEmpty(activity.orderDetail.ShopLink)
						&& !activity.orderDetail.ShopLink.equals("暂无商家联系方式")
						&& !activity.orderDetail.ShopLink.equals("null")) {
					activity.hideConnectSeller = false;
					activity.bindPhoneClick(activity.connectSellerText, activity.orderDetail.ShopLink);
				} else {
					activity.hideConnectSeller = true;
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5610, new Class[0], void.class).isSupported) {
				// The course password row needs both isOnlineCourse and a password. A course in
				// force gets the copy action; otherwise the password is recoloured and the
				// in-force flag shows instead.
				if (activity.orderDetail.isOnlineCourse && !StringUtils.isEmpty(activity.orderDetail.onlineCoursePassword)) {
					activity.onlineCourseLayout.setVisibility(View.VISIBLE);
					activity.passwordText.setText(activity.orderDetail.onlineCoursePassword);
					if (!StringUtils.isEmpty(activity.orderDetail.validityDate)) {
						activity.validDateText.setVisibility(View.VISIBLE);
						activity.validDateText.setText(activity.orderDetail.validityDate);
					} else {
						activity.validDateText.setVisibility(View.GONE);
					}
					if (activity.orderDetail.isInForce) {
						activity.copyPasswordText.setVisibility(View.VISIBLE);
						activity.copyPasswordText.setOnClickListener(new CoursePasswordClickListener(activity));
						activity.inForceFlag.setVisibility(View.GONE);
					} else {
						activity.passwordText.setTextColor(Color.parseColor(""));
						activity.copyPasswordText.setVisibility(View.GONE);
						activity.inForceFlag.setVisibility(View.VISIBLE);
					}
				} else {
					activity.onlineCourseLayout.setVisibility(View.GONE);
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5615, new Class[0], void.class).isSupported) {
				// The red icon shows with its remote image and a share listener only when
				// isShowRed is true.
				if (activity.orderDetail.isShowRed) {
					activity.redIcon.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(activity.mContext, activity.orderDetail.redIconUrl, activity.redIcon);
					activity.redIcon.setOnClickListener(new ShareClickListener(activity));
				} else {
					activity.redIcon.setVisibility(View.GONE);
				}
			}
			// refreshActionButton may remove a type-8 button from orderDetailButtonModelList
			// itself, since it works on the list it receives.
			activity.refreshActionButton(activity.orderDetail.orderDetailButtonModelList);
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5637, new Class[0], void.class).isSupported) {
				activity.customServiceLayout.setOnClickListener(activity);
				activity.connectSellerLayout.setOnClickListener(activity);
				if (!activity.hideConnectSeller) {
					activity.connectSellerLayout.setVisibility(View.VISIBLE);
				} else {
					activity.connectSellerLayout.setVisibility(View.GONE);
				}
				String receiverAddress = activity.orderDetail.ReceiverAddress;
				activity.receiverNameText.setText(activity.orderDetail.ReceiverName);
				// The self-pick phone shows only for a self-pickup address that has a phone. For
				// such addresses, the first four characters of the address are red (-65536 is
				// opaque red in ARGB).
				TextView selfPickTel = (TextView) activity.findViewById(R.id.self_pick_tel);
				selfPickTel.setVisibility(activity.orderDetail.isSelfAddress
						&& !StringUtils.isEmpty(activity.orderDetail.selfPhone) ? View.VISIBLE : View.GONE);
				if (activity.orderDetail.isSelfAddress) {
					String selfAddress = "" + activity.orderDetail.selfAddress;
					SpannableString addressSpan = new SpannableString(selfAddress);
					addressSpan.setSpan(new ForegroundColorSpan(-65536), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.receiverAddressText.setText(addressSpan);
					selfPickTel.setText("" + activity.orderDetail.selfPhone);
				} else {
					activity.receiverAddressText.setText(receiverAddress);
				}
				activity.receiverTelText.setText(activity.orderDetail.ReceiverMobilePhone);
				if (!TextUtils.isEmpty(activity.orderDetail.statusIcon)) {
					ImageLoader.getInstance().displayImage(activity, activity.orderDetail.statusIcon, activity.courierHeadImage);
					activity.courierHeadImage.setVisibility(View.VISIBLE);
				} else {
					activity.courierHeadImage.setVisibility(View.GONE);
				}
				// The courier row prefers the courier's name and phone, falls back to the sending
				// company and its phone, and hides when both names are empty. Any phone shown
				// becomes tappable.
				if (!TextUtils.isEmpty(activity.orderDetail.expressMan)) {
					activity.courierLayout.setVisibility(View.VISIBLE);
					activity.courierNameText.setText(activity.orderDetail.expressMan);
					if (!TextUtils.isEmpty(activity.orderDetail.expressManMobile)) {
						activity.courierTelText.setVisibility(View.VISIBLE);
						activity.courierTelText.setText(activity.orderDetail.expressManMobile);
						activity.bindPhoneClick(activity.courierTelText, activity.orderDetail.expressManMobile);
					} else {
						activity.courierTelText.setVisibility(View.GONE);
					}
				} else if (!TextUtils.isEmpty(activity.orderDetail.SendCompany)) {
					activity.courierLayout.setVisibility(View.VISIBLE);
					activity.courierNameText.setText(activity.orderDetail.SendCompany);
					if (!TextUtils.isEmpty(activity.orderDetail.SendCompanyTel)) {
						activity.courierTelText.setVisibility(View.VISIBLE);
						activity.courierTelText.setText(activity.orderDetail.SendCompanyTel);
						activity.bindPhoneClick(activity.courierTelText, activity.orderDetail.SendCompanyTel);
					} else {
						activity.courierTelText.setVisibility(View.GONE);
					}
				} else {
					activity.courierLayout.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(activity.orderDetail.logisticsInfo)) {
					activity.logisticsLayout.setVisibility(View.VISIBLE);
					activity.logisticsText.setText(activity.orderDetail.logisticsInfo);
					activity.logisticsTimeText.setText(activity.orderDetail.logisticsTime);
				} else {
					activity.logisticsLayout.setVisibility(View.GONE);
				}
				// The pick-up code button is visible only with a pickUpId; tapping it sends the
				// ExpressRequest in onClick.
				if (TextUtils.isEmpty(activity.orderDetail.pickUpId)) {
					activity.pickUpCodeText.setVisibility(View.GONE);
				} else {
					activity.pickUpCodeText.setVisibility(View.VISIBLE);
				}
				if (StringUtils.isEmpty(activity.orderDetail.cancelDesc)) {
					activity.cancelText.setVisibility(View.GONE);
				} else {
					activity.cancelText.setVisibility(View.VISIBLE);
					activity.cancelText.setText(activity.orderDetail.cancelDesc);
				}
			}
			// Promotion lines are rebuilt as black 15sp text views (-16777216 is opaque black); an
			// empty or null list hides the container.
			if (activity.orderDetail.promoModelList != null && activity.orderDetail.promoModelList.size() > 0) {
				activity.promoContainer.setVisibility(View.VISIBLE);
				activity.promoContainer.removeAllViews();
				for (String promo : activity.orderDetail.promoModelList) {
					TextView promoText = new TextView(activity.mContext);
					promoText.setTextColor(-16777216);
					promoText.setTextSize(15.0F);
					promoText.setText(promo);
					activity.promoContainer.addView(promoText);
				}
			} else {
				activity.promoContainer.setVisibility(View.GONE);
			}
			activity.storeLayout.setOnClickListener(activity);
			// The store arrow follows the same rule that onClick uses for store_rl: shop_id is not
			// "0" and the order type is not "161".
			if (!"0".equals(activity.orderDetail.shop_id) && !"161".equals(activity.orderDetail.order_type)) {
				((ImageView) activity.findViewById(R.id.go_to_store)).setVisibility(View.VISIBLE);
			}
			activity.preType = activity.orderDetail.preType;
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5645, new Class[0], void.class).isSupported) {
				// Without payFlowDesc, a positive countDown drives the countdown text; with it, a
				// positive payFlowDescCountDown drives the presale tip and its triangle. Both
				// share one timer, so only one runs at a time.
				if (StringUtils.isEmpty(activity.orderDetail.payFlowDesc)) {
					if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5650, new Class[0], void.class).isSupported
							&& activity.orderDetail.countDown > 0) {
						activity.countDownText.setVisibility(View.VISIBLE);
						activity.startCountDown(activity.orderDetail.countDown, activity.countDownText, false);
					}
				} else if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5649, new Class[0], void.class).isSupported
						&& activity.orderDetail.payFlowDescCountDown > 0) {
					activity.promotionLayout.setVisibility(View.VISIBLE);
					activity.presaleTriangle.setVisibility(View.VISIBLE);
					activity.startCountDown(activity.orderDetail.payFlowDescCountDown, activity.promotionNameText, true);
				}
			}
			// The merchant reminder shows dueMsg when present; only its delete icon hides it
			// again.
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5676, new Class[0], void.class).isSupported
					&& activity.orderDetail != null && activity.orderDetail.merchantPreSaleModel != null
					&& !StringUtils.isEmpty(activity.orderDetail.merchantPreSaleModel.dueMsg)) {
				activity.reminderLayout.setVisibility(View.VISIBLE);
				activity.reminderTriangle.setVisibility(View.VISIBLE);
				activity.reminderNameText.setText(activity.orderDetail.merchantPreSaleModel.dueMsg);
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5644, new Class[0], void.class).isSupported) {
				if (activity.orderDetail != null && activity.orderDetail.editReceiver) {
					activity.updateReceiverText.setVisibility(View.VISIBLE);
					activity.divider.setVisibility(View.VISIBLE);
					activity.receiverLayout.setOnClickListener(activity.updateReceiverClickListener);
				} else {
					activity.updateReceiverText.setVisibility(View.GONE);
					activity.divider.setVisibility(View.GONE);
					activity.receiverLayout.setOnClickListener(null);
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5664, new Class[0], void.class).isSupported
					&& activity.orderDetail != null) {
				activity.statusText.setText(activity.orderDetail.order_view_status);
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5663, new Class[0], void.class).isSupported
					&& activity.orderDetail != null) {
				String orderType = activity.orderDetail.order_type;
				// Type "98" orders hide the route, receiver and delivery rows. They show the
				// nickname stored under "current_username" in the default preferences and hide
				// whichever invoice container invoiceMode picked.
				if (!StringUtils.isEmpty(orderType) && "98".equals(orderType)) {
					activity.routeContainer.setVisibility(View.GONE);
					activity.routeScroll.setVisibility(View.GONE);
					activity.receiverLayout.setVisibility(View.GONE);
					activity.nicknameContainer.setVisibility(View.VISIBLE);
					String userName = PreferenceManager.getDefaultSharedPreferences(activity)
							.getString("current_username", "");
					activity.nicknameText.setText(String.valueOf(userName));
					activity.deliveryContainer.setVisibility(View.GONE);
					activity.deliveryText.setVisibility(View.GONE);
					if (activity.invoiceMode == 0) {
						activity.invoiceTopContainer.setVisibility(View.GONE);
					} else {
						activity.invoiceBottomContainer.setVisibility(View.GONE);
					}
					activity.addressBottomLine.setVisibility(View.INVISIBLE);
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5652, new Class[0], void.class).isSupported
					&& activity.orderDetail != null) {
				String orderType = activity.orderDetail.order_type;
				// Type "50" orders hide the route timeline and the receiver.
				if (!StringUtils.isEmpty(orderType) && "50".equals(orderType)) {
					activity.routeContainer.setVisibility(View.GONE);
					activity.routeScroll.setVisibility(View.GONE);
					activity.receiverLayout.setVisibility(View.GONE);
				}
			}
			PatchProxyResult teamResult = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5667,
					new Class[0], boolean.class);
			teamView:
			{
				// The team section needs order type "162" and a team model. The holder is picked
				// by activity type "2" first, then by group-book status 0, 1 or 2; any other
				// status leaves the section unchanged through break teamView.
				if ((teamResult.isSupported ? ((Boolean) teamResult.result).booleanValue()
						: activity.orderDetail == null || TextUtils.isEmpty(activity.orderDetail.order_type) ? false
						: activity.orderDetail.order_type.equals("162"))
						&& activity.orderDetail.orderDetailTeamModel != null) {
					activity.orderDetail.orderDetailTeamModel.setPintuanId(activity.orderDetail.pintuanId);
					if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5665, new Class[0], void.class).isSupported) {
						// The previous holder is recycled before a new one replaces it.
						activity.refreshTeamView();
						if (StringUtils.nullToEmpty(activity.orderDetail.orderDetailTeamModel.getActivityTyp()).equals("2")) {
							activity.setCurrentId(activity.getCurrentId() + ""
									+ StringUtils.nullToEmpty(activity.orderDetail.OrderId));
							AppLogger.track(activity, activity.getPageID(), 9040, "", "", 0,
									"group_type="
											+ StringUtils.nullToEmpty(activity.orderDetail.orderDetailTeamModel.getActivityTyp()));
						} else {
							activity.setCurrentId(activity.getCurrentId() + ""
									+ StringUtils.nullToEmpty(activity.orderDetail.OrderId));
							AppLogger.track(activity, activity.getPageID(), 9040, "", "", 0,
									"group_type="
											+ StringUtils.nullToEmpty(activity.orderDetail.orderDetailTeamModel.getActivityTyp()));
						}
						if (StringUtils.nullToEmpty(activity.orderDetail.orderDetailTeamModel.getActivityTyp()).equals("2")) {
							activity.teamViewHolder = new HundredTeamHolder();
						} else if (activity.orderDetail.orderDetailTeamModel.getGroupBookStatus() == 0) {
							activity.teamViewHolder = new GroupInvitationHolder();
						} else if (activity.orderDetail.orderDetailTeamModel.getGroupBookStatus() == 1) {
							activity.teamViewHolder = new GroupSuccessHolder();
						} else {
							if (activity.orderDetail.orderDetailTeamModel.getGroupBookStatus() != 2) {
								break teamView;
							}
							activity.teamViewHolder = new GroupFailureHolder();
						}
						if (activity.orderDetail.orderDetailTeamModel != null
								&& activity.orderDetail.orderDetailTeamModel.getGroupBookDuring() != null) {
							// Removing child 1 when there are two or more children keeps the first
							// child and drops the previously bound view, so a reload replaces the
							// team view instead of stacking another. The view is added only when
							// getGroupBookDuring is non-null.
							if (2 <= activity.teamRootView.getChildCount()) {
								activity.teamRootView.removeViewAt(1);
							}
							activity.teamRootView.setVisibility(View.VISIBLE);
							activity.teamRootView.addView(activity.teamViewHolder.createView(activity, activity.teamRootView));
							activity.teamViewHolder.bind(activity.orderDetail.orderDetailTeamModel);
						}
					}
				} else {
					// For any other order the section is hidden and an earlier holder is recycled.
					activity.teamRootView.setVisibility(View.GONE);
					activity.refreshTeamView();
				}
			}
			String sliverBellBannerPic = activity.orderDetail.sliverBellBannerPic;
			String sliverBellBannerJumpUrl = activity.orderDetail.sliverBellBannerJumpUrl;
			if (!PatchProxy.proxy(new Object[]{sliverBellBannerPic, sliverBellBannerJumpUrl}, activity, patchRedirect,
					false, 5636, new Class[]{String.class, String.class}, void.class).isSupported) {
				// The sliver bell banner needs both a picture and a jump URL. With it, both
				// dividers hide; without it, only the divider that matches invoiceMode shows.
				if (!StringUtils.isEmpty(sliverBellBannerPic) && !StringUtils.isEmpty(sliverBellBannerJumpUrl)) {
					activity.sliverBellContainer.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(activity, sliverBellBannerPic, activity.sliverBellIcon);
					activity.sliverBellIcon.setVisibility(View.VISIBLE);
					activity.invoiceDivider.setVisibility(View.GONE);
					activity.orderInfoDivider.setVisibility(View.GONE);
				} else {
					activity.sliverBellContainer.setVisibility(View.GONE);
					if (activity.invoiceMode == 0) {
						activity.invoiceDivider.setVisibility(View.VISIBLE);
						activity.orderInfoDivider.setVisibility(View.GONE);
					} else {
						activity.invoiceDivider.setVisibility(View.GONE);
						activity.orderInfoDivider.setVisibility(View.VISIBLE);
					}
				}
			}
			if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5635, new Class[0], void.class).isSupported) {
				// Runs last because it reads the visibilities that the gift and package steps set
				// above: a visible gift card hides giftDivider, and packageDivider or scoreDivider
				// hide depending on adapterLayout.
				if (activity.giftCardContainer.getVisibility() == View.VISIBLE) {
					activity.giftDivider.setVisibility(View.GONE);
				}
				if (activity.giftCardContainer.getVisibility() == View.GONE
						&& activity.adapterLayout.getVisibility() == View.VISIBLE) {
					activity.packageDivider.setVisibility(View.GONE);
				}
				if (activity.giftCardContainer.getVisibility() == View.GONE
						&& activity.adapterLayout.getVisibility() == View.GONE) {
					activity.scoreDivider.setVisibility(View.GONE);
				}
			}
		}
	}

	/** Button types 11 (comment), 14 (refund) and 22 (detail): opens the link the order's button of that type carries. */
	static void openButtonLink(OrderDetailNewlyActivity activity, int type) {
		// Opens the URI of the first button whose type matches and whose URI is non-empty; with no
		// match or no order it does nothing.
		if (activity.orderDetail == null || activity.orderDetail.orderDetailButtonModelList == null) {
			return;
		}
		for (OrderDetailButtonModel model : activity.orderDetail.orderDetailButtonModelList) {
			if (model.type == type && !StringUtils.isEmpty(model.uri)) {
				UrlDispatcher.getInstance().resolveAction(activity.mContext, model.uri).start();
				return;
			}
		}
	}

	/** Confirms the order's receipt; the order detail reloads afterwards when reverse is set. */
	static void submitExpress(OrderDetailNewlyActivity activity, boolean reverse) {
		ExpressSubmitRequest request = new ExpressSubmitRequest(activity, activity.orderId);
		request.asyncRequest(new OrderConfirmCallback(activity, request, reverse));
	}

	static void showMissingItems(OrderDetailNewlyActivity activity) {
		// Lists out-of-stock goods. A main item flagged stockoutQuantity gets its own row, and for
		// other main items each flagged virtual sub-item gets a row. The missing section becomes
		// visible with the first row and is not hidden here.
		if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5591, new Class[0], void.class).isSupported) {
			activity.missItemContainer.removeAllViews();
			int size = activity.orderItems.size();
			for (int i = 0; i < size; i++) {
				OrderItem item = activity.orderItems.get(i);
				if (item.stockoutQuantity) {
					activity.missContainer.setVisibility(View.VISIBLE);
					View view = LayoutInflater.from(activity.mContext).inflate(R.layout.dd_order_detail_item, null);
					view.findViewById(R.id.ll_btn_space).setVisibility(View.GONE);
					view.findViewById(R.id.ll_virtual_product_btn).setVisibility(View.GONE);
					view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(activity.mContext, item.img_url,
							(ImageView) view.findViewById(R.id.dd_order_detail_item_img));
					TextView nameText = (TextView) view.findViewById(R.id.dd_order_detail_item_name);
					TextView specText = (TextView) view.findViewById(R.id.dd_order_detail_item_color_and_size);
					TextView priceText = (TextView) view.findViewById(R.id.dd_order_detail_item_price);
					TextView countText = (TextView) view.findViewById(R.id.dd_order_detail_item_count);
					nameText.setText(item.ProductName);
					nameText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
					String symbol = activity.mContext.getString(R.string.money_symbol);
					countText.setVisibility(View.VISIBLE);
					int quantity = item.Quantity;
					int allotQuantity = item.allotQuantity;
					// The count is the quantity for virtual products, otherwise quantity minus
					// allotQuantity: 5 ordered with 3 allotted shows 2.
					if (item.isVirtualProduct) {
						countText.setText("".concat(String.valueOf(quantity)));
					} else if (!StringUtils.isEmpty(String.valueOf(quantity)) && String.valueOf(allotQuantity) != null) {
						countText.setText("" + (quantity - allotQuantity));
					}
					countText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
					specText.setText(item.color);
					// The spec text joins colour and size with two spaces, uses whichever one is
					// present, and hides when both are empty.
					if (StringUtils.isEmpty(item.color) && StringUtils.isEmpty(item.size)) {
						specText.setVisibility(View.GONE);
					}
					if (StringUtils.isEmpty(item.color)) {
						specText.setText(item.size);
					} else if (StringUtils.isEmpty(item.size)) {
						specText.setText(item.color);
					} else {
						specText.setText(item.color + "  " + item.size);
					}
					specText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
					priceText.setText(symbol + " " + item.bargin_price);
					priceText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
					// alignPriceLayout defers its layout work until the name view has been laid
					// out.
					activity.alignPriceLayout(nameText, specText,
							(LinearLayout) view.findViewById(R.id.ll_order_item_price_and_count_layout));
					activity.missItemContainer.addView(view);
				} else {
					// Sub-items use the same row layout and always show quantity minus
					// allotQuantity.
					ArrayList virtualList = item.mVirtualProList;
					if (virtualList != null && virtualList.size() > 0) {
						for (int j = 0; j < virtualList.size(); j++) {
							if (((OrderItem) virtualList.get(j)).stockoutQuantity) {
								activity.missContainer.setVisibility(View.VISIBLE);
								View view = LayoutInflater.from(activity.mContext).inflate(R.layout.dd_order_detail_item, null);
								view.findViewById(R.id.ll_btn_space).setVisibility(View.GONE);
								view.findViewById(R.id.ll_virtual_product_btn).setVisibility(View.GONE);
								view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
								ImageLoader.getInstance().displayImage(activity.mContext,
										((OrderItem) virtualList.get(j)).img_url,
										(ImageView) view.findViewById(R.id.dd_order_detail_item_img));
								TextView nameText = (TextView) view.findViewById(R.id.dd_order_detail_item_name);
								TextView specText = (TextView) view.findViewById(R.id.dd_order_detail_item_color_and_size);
								TextView priceText = (TextView) view.findViewById(R.id.dd_order_detail_item_price);
								TextView countText = (TextView) view.findViewById(R.id.dd_order_detail_item_count);
								nameText.setText(((OrderItem) virtualList.get(j)).ProductName);
								nameText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
								String symbol = activity.mContext.getString(R.string.money_symbol);
								countText.setVisibility(View.VISIBLE);
								int quantity = ((OrderItem) virtualList.get(j)).Quantity;
								int allotQuantity = ((OrderItem) virtualList.get(j)).allotQuantity;
								if (!StringUtils.isEmpty(String.valueOf(quantity)) && String.valueOf(allotQuantity) != null) {
									countText.setText("" + (quantity - allotQuantity));
								}
								countText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
								specText.setText(((OrderItem) virtualList.get(j)).color);
								if (StringUtils.isEmpty(((OrderItem) virtualList.get(j)).color)
										&& StringUtils.isEmpty(((OrderItem) virtualList.get(j)).size)) {
									specText.setVisibility(View.GONE);
								}
								if (StringUtils.isEmpty(((OrderItem) virtualList.get(j)).color)) {
									specText.setText(((OrderItem) virtualList.get(j)).size);
								} else if (StringUtils.isEmpty(((OrderItem) virtualList.get(j)).size)) {
									specText.setText(((OrderItem) virtualList.get(j)).color);
								} else {
									specText.setText(((OrderItem) virtualList.get(j)).color + "  "
											+ ((OrderItem) virtualList.get(j)).size);
								}
								specText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
								priceText.setText(symbol + " " + ((OrderItem) virtualList.get(j)).bargin_price);
								priceText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_gray));
								activity.alignPriceLayout(nameText, specText,
										(LinearLayout) view.findViewById(R.id.ll_order_item_price_and_count_layout));
								activity.missItemContainer.addView(view);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The layout is set before initViews looks up views, and the money symbol before any amount is
	 * formatted. initValue may call finish, which only schedules closing, so the remaining steps
	 * still run. 1030 is the page ID later returned by getPageID for tracking.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5586, new Class[]{Bundle.class},
				void.class).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newly_order_detail);
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5607, new Class[0], void.class).isSupported) {
			moneySymbol = getString(R.string.money_symbol);
			addToCartText = getString(R.string.add_to_car);
		}
		initValue();
		initViews();
		loadOrderDetail(orderId);
		setPageId(1030);
		StatusBarUtils2.setDefaultStatusBarTransparent(this);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5587, new Class[0], void.class).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		// Honours needsReload once, then a pending red-order refresh.
		if (needsReload) {
			loadOrderDetail(orderId);
			needsReload = false;
		}
		if (redOrderRefreshPending) {
			redOrderRefreshPending = false;
			loadRedOrderStatus();
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5588, new Class[0], void.class).isSupported) {
			return;
		}
		// Cancels the countdown, dismisses the last bottom dialog, stops the red-order counter and
		// recycles the team holder, so none of them outlives the activity.
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (bottomDialog != null) {
			bottomDialog.dismiss();
			bottomDialog = null;
		}
		if (redOrderCounter != null) {
			redOrderCounter.stop();
			redOrderCounter = null;
		}
		refreshTeamView();
	}

	private void initValue() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5589, new Class[0], void.class).isSupported) {
			return;
		}
		// Without extras the activity finishes at once. Otherwise the order ID, package ID, tag,
		// rxPosition (default -1), status, orderInfo and flag are read, and an empty order ID
		// shows a toast and finishes.
		if (getIntent().getExtras() == null) {
			this.finish();
		} else {
			orderId = getIntent().getExtras().getString("");
			pgid = this.getIntent().getExtras().getString("PGID");
			originTag = this.getIntent().getExtras().getString("");
			rxPosition = this.getIntent().getExtras().getInt("rxPosition", -1);
			orderStatus = this.getIntent().getExtras().getString("orderStatus");
			orderInfo = (OrderType.OrderInfo) getIntent().getSerializableExtra("orderInfo");
			fromFlag = this.getIntent().getExtras().getString("flag");
			if (TextUtils.isEmpty(orderId)) {
				ToastManager.getInstance(mContext).show("未获取到订单ID");
				this.finish();
			}
		}
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5608, new Class[0], void.class).isSupported) {
			return;
		}
		// Only looks up views and attaches listeners; content arrives later through
		// bindOrderDetail.
		cancelToastText = (TextView) findViewById(R.id.tv_order_cancel_toast);
		cancelCloseButton = (EasyTextView) findViewById(R.id.etv_order_cancel_close);
		cancelLayout = (RelativeLayout) findViewById(R.id.rl_order_cancel);

		contentScroll = (NestedScrollView) findViewById(R.id.sc_content);
		totalLayout = (LinearLayout) findViewById(R.id.order_detail_total_ll);
		fraudCloseButton = (EasyTextView) findViewById(R.id.fraud_tips_close);
		fraudCloseButton.setOnClickListener(this);

		fraudTipLayout = (RelativeLayout) findViewById(R.id.rl_fraud_tip_layout);
		fraudTipLayout.setOnClickListener(this);
		fraudTipText = (TextView) findViewById(R.id.tv_fraud_tips);

		routeScroll = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView01);
		routeContainer = (LinearLayout) findViewById(R.id.route_items);
		receiverLayout = (RelativeLayout) findViewById(R.id.shouhuo_layout);
		receiverNameText = (TextView) findViewById(R.id.receiver_person);
		receiverAddressText = (TextView) findViewById(R.id.receiver_add);
		receiverTelText = (TextView) findViewById(R.id.receiver_tel);
		statusText = (TextView) findViewById(R.id.status_tv);
		cancelText = (TextView) findViewById(R.id.order_detail_cancel_text);
		shopNameText = (TextView) findViewById(R.id.order_detail_list);

		customServiceLayout = (RelativeLayout) findViewById(R.id.rl_custom_service);
		connectSellerLayout = (RelativeLayout) findViewById(R.id.rl_connect_seller);
		connectSellerText = (TextView) findViewById(R.id.tv_connect_seller);

		storeLayout = (RelativeLayout) findViewById(R.id.store_rl);

		productListContainer = (LinearLayout) findViewById(R.id.order_detail_ll);
		missItemContainer = (LinearLayout) findViewById(R.id.order_miss_item_ll);
		missContainer = (LinearLayout) findViewById(R.id.order_miss_ll);
		sliverBellContainer = (FrameLayout) findViewById(R.id.fl_get_sliver_bell_container);
		sliverBellIcon = (ImageView) findViewById(R.id.iv_get_sliver_bell_tag);
		sliverBellIcon.setOnClickListener(this);

		promoContainer = (LinearLayout) findViewById(R.id.order_detail_promo_deduct);
		countDownText = (TextView) findViewById(R.id.tv_order_detail_cancel_counttimer);

		promotionLayout = (RelativeLayout) findViewById(R.id.rl_promotion_layout);
		presaleTriangle = (RelativeLayout) findViewById(R.id.rl_presale_triangle_space);
		promotionNameText = (TextView) findViewById(R.id.tv_promotion_name);
		promoDeleteIcon = (ImageView) findViewById(R.id.iv_pro_delete);

		reminderLayout = (RelativeLayout) findViewById(R.id.rl_reminder_layout);
		reminderTriangle = (RelativeLayout) findViewById(R.id.rl_reminder_triangle_space);
		reminderNameText = (TextView) findViewById(R.id.tv_reminder_name);
		reminderDeleteIcon = (ImageView) findViewById(R.id.iv_reminder_delete);

		updateReceiverText = (TextView) findViewById(R.id.go_to_update_receiver);
		buttonRecycler = (RecyclerView) findViewById(R.id.order_detail_recycler);
		divider = findViewById(R.id.v_divider);

		updateReceiverText.setOnClickListener(updateReceiverClickListener);
		cancelCloseButton.setOnClickListener(this);

		redIcon = (ImageView) findViewById(R.id.red_icon);
		promoDeleteIcon.setOnClickListener(this);
		reminderDeleteIcon.setOnClickListener(this);

		shareBookLayout = (LinearLayout) findViewById(R.id.ll_share_book_image);
		shareBookButton = (EasyTextView) findViewById(R.id.etv_share_book_image);
		shareBookButton.setOnClickListener(this);

		moneyBackLayout = findViewById(R.id.rl_money_back_layout);
		moneyBackIcon = (ImageView) findViewById(R.id.iv_money_back);
		moneyBackText = (TextView) findViewById(R.id.tv_money_back_content);
		moneyBackJumpButton = (EasyTextView) findViewById(R.id.etv_money_back_jump);
		moneyBackJumpButton.setOnClickListener(this);

		//团购
		teamRootView = (LinearLayout) findViewById(R.id.team_root_view);
		onlineCourseLayout = (RelativeLayout) findViewById(R.id.rl_online_course_root_view);
		passwordText = (TextView) findViewById(R.id.tv_password);
		validDateText = (TextView) findViewById(R.id.tv_valid_date);
		copyPasswordText = (TextView) findViewById(R.id.tv_copy);
		inForceFlag = (ImageView) findViewById(R.id.iv_in_force_flag);

		resourceBannerImage = (ImageView) findViewById(R.id.iv_resource_banner);

		// Two nested patch checks guard the order-info and invoice lookups together; both must
		// pass for these fields to be set.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5638, new Class[0], void.class).isSupported
				&& !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5639, new Class[0], void.class).isSupported) {
			invoiceTopContainer = (LinearLayout) findViewById(R.id.ll_invoice_container_top);
			invoiceDetailTopContainer = (LinearLayout) findViewById(R.id.ll_invoice_detail_container_top);
			invoiceDetailBottomContainer = (LinearLayout) findViewById(R.id.ll_invoice_detail_container_bottom);
			invoiceDetailTopContainer = (LinearLayout) findViewById(R.id.ll_invoice_detail_container_top);
			orderIdText = (TextView) findViewById(R.id.tv_order_id);
			orderIdCopyButton = (TextView) findViewById(R.id.order_detail_id_copy);
			createTimeContainer = (LinearLayout) findViewById(R.id.ll_order_createtime_container);
			createTimeText = (TextView) findViewById(R.id.tv_order_createtime);
			pkgInfoContainer = (LinearLayout) findViewById(R.id.ll_order_pkg_info_container);
			pkgIdText = (TextView) findViewById(R.id.tv_order_pkg_id);
			pkgIdDesText = (TextView) findViewById(R.id.tv_order_pkg_id_des);
			nicknameContainer = (LinearLayout) findViewById(R.id.ll_order_nickname_container);
			nicknameText = (TextView) findViewById(R.id.tv_order_nickname_content);
			invoiceDivider = findViewById(R.id.view_invoice_divider);
			orderInfoDivider = findViewById(R.id.view_orderinfo_divider);
			scoreDivider = findViewById(R.id.view_order_score_divider);
			packageDivider = findViewById(R.id.view_order_package_divider);
			giftDivider = findViewById(R.id.view_gift_card_divider);
			payDeliveryContainer = (LinearLayout) findViewById(R.id.ll_order_pay_delivery_container);
			payTypeContainer = (LinearLayout) findViewById(R.id.ll_order_paytype);
			payTypeText = (TextView) findViewById(R.id.tv_order_paytype_content);
			payTimeContainer = (LinearLayout) findViewById(R.id.ll_order_paytime);
			payTimeText = (TextView) findViewById(R.id.tv_order_paytime_content);
			deliveryContainer = (LinearLayout) findViewById(R.id.ll_order_delivery);
			deliveryText = (TextView) findViewById(R.id.tv_order_delivery_content);
			invoiceBottomContainer = (LinearLayout) findViewById(R.id.ll_invoice_container_bottom);
			scoreContainer = (LinearLayout) findViewById(R.id.ll_order_score_container);
			scoreText = (TextView) findViewById(R.id.tv_order_score_content);
			scoreDesText = (TextView) findViewById(R.id.tv_order_score_des);
			adapterLayout = (FrameLayout) findViewById(R.id.fl_adapter_layout);
			giftPackContainer = (LinearLayout) findViewById(R.id.ll_gift_pack_container);
			giftPackText = (TextView) findViewById(R.id.tv_gift_pack_content);
			greenPackContainer = (LinearLayout) findViewById(R.id.rl_green_pack_container);
			greenPackText = (TextView) findViewById(R.id.tv_green_pack_content);
			giftCardContainer = (LinearLayout) findViewById(R.id.fl_gift_container);
			giftCardNameText = (TextView) findViewById(R.id.tv_gift_card_name);
			giftContentText = (TextView) findViewById(R.id.tv_gift_content);
			amountInfoContainer = (LinearLayout) findViewById(R.id.ll_order_amount_info);
			amountInfoList = (LinearLayout) findViewById(R.id.amount_info);
			totalPriceLayout = (RelativeLayout) findViewById(R.id.total_price_layout);
			totalText = (TextView) findViewById(R.id.order_detail_total_bottom);
			totalSymbolText = (TextView) findViewById(R.id.order_detail_total_money_symbol);
			discountText = (TextView) findViewById(R.id.order_detail_discount);
			totalTipsText = (TextView) findViewById(R.id.tv_total_bottom_tips);
			customMessageLayout = (RelativeLayout) findViewById(R.id.rl_baby_custom_message);
			customMessageText = (TextView) findViewById(R.id.tv_custom_message_content);
			expandContainer = (LinearLayout) findViewById(R.id.ll_order_detail_expend_container);
			foldContent = (LinearLayout) findViewById(R.id.ll_order_floder_content);
			expandText = (TextView) findViewById(R.id.tv_expend_order_detail);
			expandIcon = (EasyTextView) findViewById(R.id.tv_expend_order_detail_icon);
			invoiceUpdateTopIcon = (ImageView) findViewById(R.id.go_to_update_invoice_top);
			invoiceUpdateBottomIcon = (ImageView) findViewById(R.id.go_to_update_invoice_bottom);
		}

		freeOrderIcon = (ImageView) findViewById(R.id.iv_free_order);
		freeOrderIcon.setOnClickListener(this);

		redOrderIcon = (ImageView) findViewById(R.id.iv_red_order);
		redOrderIcon.setOnClickListener(this);
		redOrderLayout = findViewById(R.id.fl_red_order);
		counterText = (TextView) findViewById(R.id.tv_counter);

		backButton = (EasyTextView) findViewById(R.id.etv_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
		titleBgImage = (ImageView) findViewById(R.id.iv_title_bg);
		whiteBgLayout = (LinearLayout) findViewById(R.id.ly_white_bg_layout);
		// A white rounded background (-1 is opaque white) with 8dp corners.
		ShapeBuilder.create().setCornerRadius((float) CommonUtils.dip2px(this, 8)).setSolidColor(-1).into(whiteBgLayout);

		courierLayout = (RelativeLayout) findViewById(R.id.rl_courier_content);
		courierHeadImage = (CircleImageView) findViewById(R.id.civ_courier_head_pic);
		courierNameText = (TextView) findViewById(R.id.tv_courier_name);
		courierTelText = (TextView) findViewById(R.id.tv_courier_tel);
		logisticsLayout = (RelativeLayout) findViewById(R.id.rl_logistics_content);
		logisticsText = (TextView) findViewById(R.id.tv_logistics);
		logisticsTimeText = (TextView) findViewById(R.id.tv_logistic_time);
		logisticsLayout.setOnClickListener(this);

		pickUpCodeText = (TextView) findViewById(R.id.tv_get_code);
		pickUpCodeText.setOnClickListener(this);
		pickUpAddressContainer = (LinearLayout) findViewById(R.id.ly_pick_up_address);
		pickUpAddressText = (TextView) findViewById(R.id.tv_pick_up_address);
		addressBottomLine = findViewById(R.id.view_address_bottom_line);

		//悬浮框顶部位置适配
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5609, new Class[0], void.class).isSupported) {
			// measure(0, 0) passes UNSPECIFIED specs, giving the title's natural height before any
			// layout, and the title background is sized to it. The runnable posted to the title
			// runs after the title's first layout.
			titleLayout.measure(0, 0);
			titleBgImage.getLayoutParams().height = titleLayout.getMeasuredHeight();
			titleLayout.post(new MeasureHeightRunnable(this));
		}

		contentScroll.setOnScrollChangeListener(new OrderDetailNewlyActivity$11(this));
	}

	private void addExpandButton(boolean collapsed, String text) {
		if (PatchProxy.proxy(new Object[]{collapsed ? (byte) 1 : (byte) 0, text}, this, patchRedirect, false, 5593,
				new Class[]{boolean.class, String.class}, void.class).isSupported) {
			return;
		}
		// Collapsed adds a down-arrow button with the given text. Expanded first adds a 1dp grey
		// line with 8dp side margins, then an up-arrow button. The button is 40dp high and
		// centred.
		if (!collapsed) {
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 1.0F));
			View line = new View(mContext);
			lineParams.setMargins(DensityUtils.dip2px(mContext, 8.0F), 0, DensityUtils.dip2px(mContext, 8.0F), 0);
			line.setBackgroundResource(R.color.grey_line);
			productListContainer.addView(line, lineParams);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 40.0F));
		params.gravity = Gravity.CENTER;
		TextView view = new TextView(mContext);
		Drawable drawable = getResources()
				.getDrawable(collapsed ? R.mipmap.ic_order_detail_down : R.mipmap.ic_order_detail_up);
		// setCompoundDrawables needs bounds on the drawable, so they are set to its minimum size
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(null, null, drawable, null);
		view.setText(text);
		view.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 4.0F));
		view.setLayoutParams(params);
		view.setGravity(Gravity.CENTER);
		productListContainer.addView(view);
		// The listener receives the collapsed flag together with the activity.
		view.setOnClickListener(new ScrollToSectionClickListener(this, collapsed));
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5596, new Class[0], void.class).isSupported) {
			return;
		}
		// Retrying from the error layout repeats the full load for the current order ID.
		loadOrderDetail(orderId);
	}

	private void loadOrderDetail(final String orderId) {
		if (PatchProxy.proxy(new Object[]{orderId}, this, patchRedirect, false, 5597, new Class[]{String.class},
				void.class).isSupported) {
			return;
		}
		// Each call replaces orderDetailRequest and starts four requests, with
		// setFinishEnable(true) on the main one. Only the main request and loadOrderTips use the
		// parameter; loadOrderExtras and loadRedOrderStatus read the orderId field, so after a 102
		// result with a different ID those two still use the field's value.
		orderDetailRequest = new OrderDetailRequest(this, orderId);
		orderDetailRequest.setFinishEnable(true);
		orderDetailRequest.asyncJsonRequest(new OrderDetailHandlerCallback(this));
		loadOrderTips(orderId);
		loadOrderExtras();
		loadRedOrderStatus();
	}

	/**
	 * 加载红单有礼的状态
	 */
	private void loadRedOrderStatus() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5598, new Class[0], void.class).isSupported) {
			return;
		}
		// Unlike the other side requests, this one shows a loading indicator; toasts are off.
		FreeOrderActivityRequest request = new FreeOrderActivityRequest(mContext, orderId, "orderDetailPage");
		request.setShowToast(false);
		request.setShowLoading(true);
		request.asyncRequest(new RedOrderStatusCallback(this, request));
	}

	private void loadOrderExtras() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5602, new Class[0], void.class).isSupported) {
			return;
		}
		// A request without toast or loading for the free-pay activity data of the detail page.
		FreePayActivityRequest request = new FreePayActivityRequest(mContext, orderId, "orderDetailPage");
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncRequest(new ProductImageLoadCallback(this, request));
	}

	private void loadOrderTips(String orderId) {
		if (PatchProxy.proxy(new Object[]{orderId}, this, patchRedirect, false, 5604, new Class[]{String.class},
				void.class).isSupported) {
			return;
		}
		// A request without toast or loading for book image data, keyed by the parameter rather
		// than the field.
		BookImageRequest request = new BookImageRequest(mContext, orderId);
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncRequest(new NewlyResponseCallback(this, request));
	}

	private void showAmountInfo(List<OrderAmountInfoModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 5611, new Class[]{List.class},
				void.class).isSupported) {
			return;
		}
		// Replaces all amount rows; a null list throws, since it is iterated directly.
		amountInfoList.removeAllViews();
		for (OrderAmountInfoModel model : list) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_price_newly_layout, null);
			TextView content = (TextView) view.findViewById(R.id.content);
			TextView amount = (TextView) view.findViewById(R.id.amount);
			TextView action = (TextView) view.findViewById(R.id.action);
			ViewGroup detailGroup = (LinearLayout) view.findViewById(R.id.price_item_detail);
			content.setText(model.payableDesc);
			// Signs get a following space: "+" becomes "+ " and "-" becomes "- ". The action
			// column is made invisible, so it keeps its space.
			amount.setText(model.payableAmount.replace("", moneySymbol).replace("+", "+ ").replace("-", "- "));
			action.setVisibility(View.INVISIBLE);
			// Payable type 1001 with merchant presale items expands into sub-rows, one for each
			// presale item.
			if (1001 == model.payableType && orderDetail != null && orderDetail.merchantPreSaleModel != null
					&& orderDetail.merchantPreSaleModel.list != null) {
				List<OrderMerchantPreSaleModel.MerchantPreSaleItemModel> preSaleItems = orderDetail.merchantPreSaleModel.list;
				if (!PatchProxy.proxy(new Object[]{detailGroup, preSaleItems}, this, patchRedirect, false, 5612,
						new Class[]{ViewGroup.class, List.class}, void.class).isSupported) {
					detailGroup.setVisibility(View.VISIBLE);
					for (int i = 0; i < preSaleItems.size(); i++) {
						OrderMerchantPreSaleModel.MerchantPreSaleItemModel itemModel = preSaleItems.get(i);
						View itemView = LayoutInflater.from(mContext)
								.inflate(R.layout.order_detail_item_price_secondary_newly_layout, null);
						ImageView statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
						TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
						TextView statusView = (TextView) itemView.findViewById(R.id.tv_status);
						TextView amountView = (TextView) itemView.findViewById(R.id.tv_amount);
						View lineTop = itemView.findViewById(R.id.view_dotted_line_top);
						View lineBottom = itemView.findViewById(R.id.view_dotted_line_bottom);
						nameView.setText(itemModel.nameStr + "");
						statusView.setText(itemModel.payStatusStr);
						if (!StringUtils.isEmpty(itemModel.Amount)) {
							amountView.setText(itemModel.Amount.replace("", moneySymbol));
						}
						lineTop.setVisibility(View.VISIBLE);
						lineBottom.setVisibility(View.VISIBLE);
						// Dotted lines link neighbouring sub-rows: the first row hides its top
						// line and the last row its bottom line. With three items the middle row
						// keeps both lines, and a single item hides both.
						if (i == 0) {
							lineTop.setVisibility(View.INVISIBLE);
						}
						if (i == preSaleItems.size() - 1) {
							lineBottom.setVisibility(View.INVISIBLE);
						}
						// Status 0 and 1 use color_545454 with their own icons, 2 uses
						// color_828282 and a 2dp-padded icon, and any other status shows no icon.
						if (itemModel.payStatus == 0) {
							statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.pay_status_to_pay));
							statusView.setTextColor(getResources().getColor(R.color.color_545454));
							nameView.setTextColor(getResources().getColor(R.color.color_545454));
						} else if (itemModel.payStatus == 1) {
							statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.pay_status_paid));
							statusView.setTextColor(getResources().getColor(R.color.color_545454));
							nameView.setTextColor(getResources().getColor(R.color.color_545454));
						} else if (itemModel.payStatus == 2) {
							statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.pay_status_not_start));
							statusIcon.setPadding(StringUtils.dip2px(this, 2), StringUtils.dip2px(this, 2),
									StringUtils.dip2px(this, 2), StringUtils.dip2px(this, 2));
							statusView.setTextColor(getResources().getColor(R.color.color_828282));
							nameView.setTextColor(getResources().getColor(R.color.color_828282));
						} else {
							statusIcon.setImageDrawable(null);
						}
						detailGroup.addView(itemView);
					}
					// A preferPrice adds one last sub-row with its label.
					if (!StringUtils.isEmpty(orderDetail.merchantPreSaleModel.preferPrice)) {
						View preferView = LayoutInflater.from(mContext)
								.inflate(R.layout.order_detail_item_price_secondary_newly_layout, null);
						TextView preferName = (TextView) preferView.findViewById(R.id.tv_name);
						TextView preferAmount = (TextView) preferView.findViewById(R.id.tv_amount);
						preferName.setText(orderDetail.merchantPreSaleModel.preferPriceStr);
						preferAmount.setText(orderDetail.merchantPreSaleModel.preferPrice.replace("", moneySymbol));
						detailGroup.addView(preferView);
					}
				}
			}
			amountInfoList.addView(view);
		}
	}

	private void addInvoiceItem(String title, String value) {
		if (PatchProxy.proxy(new Object[]{title, value}, this, patchRedirect, false, 5613,
				new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// A row is added only when both title and value are non-empty; invoiceMode chooses the top
		// or bottom container.
		if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(value)) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_invoice_layout_new, null);
			TextView content = (TextView) view.findViewById(R.id.content);
			TextView amount = (TextView) view.findViewById(R.id.amount);
			content.setText(title);
			amount.setText(value);
			amount.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
			if (invoiceMode == 0) {
				invoiceDetailTopContainer.addView(view);
				return;
			}
			invoiceDetailBottomContainer.addView(view);
			return;
		}
	}

	final void addInvoiceActionItem(String title, String value, String link, String actionText) {
		if (PatchProxy.proxy(new Object[]{title, value, link, actionText}, this, patchRedirect, false, 5614,
				new Class[]{String.class, String.class, String.class, String.class}, void.class).isSupported) {
			return;
		}
		// Same rule as addInvoiceItem. With a link, the action button is 65 by 22dp, shows
		// actionText and opens the link, and the value gains 10dp right padding; without a link
		// the action stays invisible but keeps its space.
		if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(value)) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_item_invoice_layout, null);
			TextView content = (TextView) view.findViewById(R.id.content);
			TextView amount = (TextView) view.findViewById(R.id.amount);
			TextView action = (TextView) view.findViewById(R.id.action);
			content.setText(title);
			amount.setText(value);
			amount.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
			if (!StringUtils.isEmpty(link)) {
				action.setVisibility(View.VISIBLE);
				action.setGravity(Gravity.CENTER);
				action.setWidth(StringUtils.dip2px(mContext, 65));
				action.setHeight(StringUtils.dip2px(mContext, 22));
				amount.setPadding(0, 0, StringUtils.dip2px(mContext, 10), 0);
				action.setText(actionText);
				action.setOnClickListener(new InvoiceClickListener(this, link));
			} else {
				action.setVisibility(View.INVISIBLE);
			}
			if (invoiceMode == 0) {
				invoiceDetailTopContainer.addView(view);
				return;
			}
			invoiceDetailBottomContainer.addView(view);
			return;
		}
	}

	private void refreshActionButton(List<OrderDetailButtonModel> orderDetailButtonModelList) {
		if (PatchProxy.proxy(new Object[]{orderDetailButtonModelList}, this, patchRedirect, false, 5616,
				new Class[]{List.class}, void.class).isSupported) {
			return;
		}
		// Removes the first type-8 button when the install-link check passes, directly from the
		// list passed in, and stops after that one.
		if (orderDetailButtonModelList != null && orderDetailButtonModelList.size() > 0) {
			for (int i = 0; i < orderDetailButtonModelList.size(); i++) {
				if (orderDetailButtonModelList.get(i).type == 8
						&& HomePopManager.getInstance().isInstallLink(mContext, "install://=e")) {
					orderDetailButtonModelList.remove(i);
					break;
				}
			}
		}
		buttonAdapter = new OrderDetailButtonAdapter(mContext, new OrderDetailButtonAdapter2(this));
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		// Horizontal with stackFromEnd, so a short row of buttons is laid out from the end side.
		layoutManager.setStackFromEnd(true);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		buttonRecycler.setLayoutManager(layoutManager);
		buttonAdapter.clear();
		buttonAdapter.addAll(orderDetailButtonModelList);
		for (int i = 0; i < orderDetailButtonModelList.size(); i++) {
			OrderDetailButtonModel item = orderDetailButtonModelList.get(i);
			// A type-32 button shrinks the countdown text to 11dp. Types 41 and 42 are tracked as
			// event 6403 with the name and type, plus the status for 42.
			if (item != null && item.type == 32) {
				countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
			}
			if (item.type == 41) {
				String param = "" + item.name + "#type=" + item.type;
				AppLogger.track(this, getPageID(), 6403, param);
			} else if (item.type == 42) {
				String param = "" + item.name + "#type=" + item.type + "#status=" + item.status;
				AppLogger.track(this, getPageID(), 6403, param);
			}
		}
		buttonAdapter.setOnItemClickListener(new OrderDetailButtonClickListener(this));
		buttonRecycler.setAdapter(buttonAdapter);
	}

	final void jumpToPayCenter(String link1) {
		if (PatchProxy.proxy(new Object[]{link1}, this, patchRedirect, false, 5619, new Class[]{String.class},
				void.class).isSupported) {
			return;
		}
		if (PayCenterUrlRewriter.isNewPayCenter(this)) {
			String content = URLDecoder.decode(link1);
			PayCenterLauncher.startPayCenter(this, new PayCenterUrl(content));
		} else {
			String[] strs = URLDecoder.decode(link1).split(";&");
			String addedParams = "";
			if (strs.length > 1) {
				addedParams = "&" + strs[1];
			}
			link1 = strs[0].split("paycenter://order_info=")[1];
			jumpToPayCenterNew(link1, addedParams);
		}
	}

	private void jumpToPayCenterNew(String paycenterNew, String addedParams) {
		if (PatchProxy.proxy(new Object[]{paycenterNew, addedParams}, this, patchRedirect, false, 5622,
				new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// Starts the pay center with the order info and extra params, marks it as coming neither
		// from the detail page nor from settlement, then finishes this activity.
		Intent temp = new Intent(OrderDetailNewlyActivity.this, DDPayCenterActivity.class);
		temp.putExtra("pay_center_flag", paycenterNew);
		temp.putExtra("PAY_CENTER_OTHER", addedParams);
		temp.putExtra("pay_center_finish_flag", SettleH5Activity.class.getName());
		temp.putExtra("isFromDetailForPayCenter", false);
		temp.putExtra("isFromSettle", false);
		PayUrlBuilder.startPayCenter(OrderDetailNewlyActivity.this, temp);
		finish();
	}

	private void foldOrderInfo(boolean fold) {
		if (PatchProxy.proxy(new Object[]{fold ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 5640,
				new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Folding hides both the folded content and the creation-time row; unfolding shows both.
		foldContent.setVisibility(fold ? View.GONE : View.VISIBLE);
		createTimeContainer.setVisibility(!fold ? View.VISIBLE : View.GONE);
	}

	private void updateExpandText(boolean expanded) {
		if (PatchProxy.proxy(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 5643,
				new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Sets the toggle's text and picks one of two icon-font glyphs by state.
		if (expanded) {
			expandText.setText("");
			expandIcon.setText(getResources().getString(R.string.icon_font_665));
			return;
		}
		expandText.setText("");
		expandIcon.setText(getResources().getString(R.string.icon_font_666));
	}

	private void bindPhoneClick(TextView view, String phone) {
		if (PatchProxy.proxy(new Object[]{view, phone}, this, patchRedirect, false, 5661,
				new Class[]{TextView.class, String.class}, void.class).isSupported) {
			return;
		}
		// A null view is ignored; otherwise a tap is handled by a listener that holds the given
		// number.
		if (view == null) {
			return;
		}
		view.setOnClickListener(new CallPhoneClickListener(this, phone));
	}

	final void refreshTeamView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5666, new Class[0], void.class).isSupported) {
			return;
		}
		// Recycles the current holder but keeps the reference, so a second call recycles the same
		// holder again.
		if (teamViewHolder != null) {
			teamViewHolder.recycle();
		}
	}

	final String buildProductInfo() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5672, new Class[0],
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Joins items as "name:image:price:quantity:id" separated by ";". Name and image URL are
		// URL-encoded, which turns ":" and ";" into %3A and %3B so they cannot break the format.
		// One item "N", "U", "9.90", 1, "P1" gives "N:U:9.90:1:P1" once the trailing ";" is cut;
		// with no order it returns "".
		StringBuilder builder = new StringBuilder("");
		if (orderDetail != null) {
			for (int i = 0; i < orderDetail.mMainItemsList.size(); i++) {
				OrderItem item = orderDetail.mMainItemsList.get(i);
				builder.append(URLEncoder.encode(item.ProductName));
				builder.append(":");
				builder.append(URLEncoder.encode(item.img_url));
				builder.append(":");
				builder.append(item.bargin_price);
				builder.append(":");
				builder.append(item.Quantity);
				builder.append(":");
				builder.append(item.product_id);
				builder.append(";");
			}
		}
		if (builder.length() <= 1) {
			return builder.toString();
		}
		return builder.substring(0, builder.length() - 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 5673,
				new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// fromCustomService is reset for every result. OK results reload for the refresh and
		// custom-service codes, reload with the returned ORDER_ID for 102, and reload for
		// REQUEST_WARN_GOODS_CODE only when warn_goods_success is true. Other codes and non-OK
		// results change nothing.
		fromCustomService = false;
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_ORDER_REFRESH_CODE) {
				loadOrderDetail(orderId);
				return;
			}
			if (requestCode == REQUEST_CUSTOM_SERVICE_CODE) {
				fromCustomService = true;
				loadOrderDetail(orderId);
				return;
			}
			if (requestCode != 102) {
				if (requestCode == REQUEST_WARN_GOODS_CODE && data != null
						&& data.getBooleanExtra("warn_goods_success", false)) {
					loadOrderDetail(orderId);
				}
			} else if (data != null) {
				loadOrderDetail(data.getStringExtra("ORDER_ID"));
				return;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 5674,
				new Class[]{int.class, KeyEvent.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Runs for every key, not only back: it sets isAllRXSuccess to true and an OK result with
		// rxPosition and the status map, then lets the default key handling run.
		Intent intent = new Intent();
		isAllRXSuccess = true;
		intent.putExtra("rxPosition", rxPosition);
		intent.putExtra("isAllRXSuccess", isAllRXSuccess);
		intent.putExtra("rxProductStatusMap", rxProductStatusMap);
		setResult(RESULT_OK, intent);
		return super.onKeyDown(keyCode, event);
	}

	private void startCountDown(int seconds, TextView view, boolean isPresale) {
		if (PatchProxy.proxy(new Object[]{seconds, view, isPresale ? (byte) 1 : (byte) 0}, this, patchRedirect, false,
				5675, new Class[]{int.class, TextView.class, boolean.class}, void.class).isSupported) {
			return;
		}
		// Any running timer is cancelled first, so only one countdown is live. Seconds become
		// milliseconds, so 90 gives 90000. The listener gets the target view and whether it drives
		// the presale tip.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownTimer = new DayHourCountDownTimer(seconds * 1000L);
		countDownTimer.setListener(new CountdownTickCallback(this, isPresale, view));
		countDownTimer.start();
	}

	public final void openRedOrderPage() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5680, new Class[0], void.class).isSupported) {
			return;
		}
		// Needs a target. Status "-1" or "-2", "0", and "1" or "2" each set a source, while any
		// other status leaves it null.
		if (!StringUtils.isEmpty(redOrderTarget)) {
			String source = null;
			if (!"-1".equals(redOrderStatus) && !"-2".equals(redOrderStatus)) {
				if ("0".equals(redOrderStatus)) {
					source = "";
				} else if ("1".equals(redOrderStatus) || "2".equals(redOrderStatus)) {
					source = "";
				}
			} else {
				source = "";
			}
			UrlDispatcher.getInstance().resolveAction(mContext, redOrderTarget).setSource(source).start();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5681, new Class[]{View.class},
				void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		switch (v.getId()) {
			case R.id.etv_back:
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5682, new Class[0], void.class).isSupported) {
					// The back button opens the my-order list when returnToMyOrder is set or the
					// flag equals "CancelOrderActivity". It then reports the same result fields as
					// onKeyDown, but with isAllRXSuccess as it currently stands.
					if (returnToMyOrder || "CancelOrderActivity".equals(fromFlag)) {
						UrlDispatcher.getInstance().resolveAction(mContext, "myorder://").start();
					}
					Intent intent = new Intent();
					intent.putExtra("isAllRXSuccess", isAllRXSuccess);
					intent.putExtra("rxPosition", rxPosition);
					intent.putExtra("rxProductStatusMap", rxProductStatusMap);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			case R.id.etv_money_back_jump:
				if (orderDetail != null && !StringUtils.isEmpty(orderDetail.moneyBackJumpUrl)) {
					UrlDispatcher.getInstance().resolveAction(mContext, orderDetail.moneyBackJumpUrl).start();
				}
				break;
			case R.id.etv_order_cancel_close:
				cancelLayout.setVisibility(View.GONE);
				break;
			case R.id.etv_share_book_image:
				Intent shareIntent = new Intent(OrderDetailNewlyActivity.this, ShareBookImageActivity.class);
				// bookImageModel must already be loaded; its letter list goes to the share page as
				// a Serializable extra.
				shareIntent.putExtra("objectList", (Serializable) bookImageModel.bookLetterList);
				startActivity(shareIntent);
				break;
			case R.id.fraud_tips_close:
				// Closing the fraud tip records the closing time through CartHelper: the server
				// time in seconds times 1000, or the device clock when the server time is 0.
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5629, new Class[0], void.class).isSupported
						&& orderDetailRequest != null && fraudTipLayout.getVisibility() == View.VISIBLE) {
					fraudTipLayout.setVisibility(View.GONE);
					long myDate = orderDetailRequest.serverTimestamp != 0
							? orderDetailRequest.serverTimestamp * 1000 : System.currentTimeMillis();
					CartHelper.setFraudTipTime(mContext, myDate);
				}
				break;
			case R.id.iv_free_order:
				// An empty or "0" status applies for a free order; any other status opens the
				// red-order page.
				if (!TextUtils.isEmpty(redOrderStatus) && !"0".equals(redOrderStatus)) {
					openRedOrderPage();
				} else {
					requestFreeOrder();
				}
				break;
			case R.id.iv_get_sliver_bell_tag:
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5631, new Class[0], void.class).isSupported) {
					UrlDispatcher.getInstance().resolveAction(this, orderDetail.sliverBellBannerJumpUrl).start();
				}
				break;
			case R.id.iv_pro_delete:
				promotionLayout.setVisibility(View.GONE);
				presaleTriangle.setVisibility(View.GONE);
				break;
			case R.id.iv_red_order:
				if (redOrderModel != null) {
					AppLogger.track(mContext, getPageID(), 4251, "type=" + trackType);
					// A share jump URL takes precedence over the dialog. That early return repeats
					// the two instrumentation exit calls, because it skips the ones at the end of
					// onClick.
					if (!StringUtils.isEmpty(redOrderModel.btnShareJumpUrl)) {
						UrlDispatcher.getInstance().resolveAction(mContext, redOrderModel.btnShareJumpUrl).start();
						NBSActionInstrumentation.onClickEventExit();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						return;
					}
					redOrderDialog = RedOrderDialogFragment.createDialog(redOrderModel);
					redOrderDialog.setListener(this);
					getSupportFragmentManager().beginTransaction().add(redOrderDialog, "RedOrder")
							.commitAllowingStateLoss();
				}
				break;
			case R.id.iv_reminder_delete:
				reminderLayout.setVisibility(View.GONE);
				reminderTriangle.setVisibility(View.GONE);
				break;
			case R.id.rl_connect_seller:    //联系卖家
				// This layout gets its listener only in bindOrderDetail, after orderDetail is
				// loaded.
				PageNavigator.openPage(this, "" + orderDetail.ShopLink);
				break;
			case R.id.rl_custom_service:
				String shopId = orderDetail.shop_id;
				String shopType = orderDetail.ShopType;
				jumpToCustomService(shopId, shopType);
				break;
			case R.id.rl_fraud_tip_layout:
				if (!TextUtils.isEmpty(orderDetailRequest.fraudTipsUrl)) {
					UrlDispatcher.getInstance().resolveAction(this, orderDetailRequest.fraudTipsUrl).start();
				}
				break;
			case R.id.rl_logistics_content:
				Intent logisticsIntent = new Intent(this, LogisticsQueryActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("", orderId);
				logisticsIntent.putExtras(bundle);
				startActivity(logisticsIntent);
				break;
			case R.id.store_rl:
				// Same shop rule as the store arrow in bindOrderDetail.
				if (!TextUtils.isEmpty(orderDetail.shop_id) && !orderDetail.shop_id.equals("0")) {
					if (!orderDetail.order_type.equals("161")) {
						UrlDispatcher.getInstance().resolveAction(mContext, "shop://id=" + orderDetail.shop_id)
								.startWithPage("0", getPageID());
					}
				}
				break;
			case R.id.tv_get_code:
				// Sends the pick-up code request keyed by pickUpId with a loading indicator and no
				// toast; its outcome goes to the callback.
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5628, new Class[0], void.class).isSupported
						&& orderDetail != null && !TextUtils.isEmpty(orderDetail.pickUpId)) {
					Map<String, String> params = new HashMap<>();
					params.put("orderId", orderDetail.pickUpId);
					ExpressRequest expressRequest = new ExpressRequest(this, params);
					expressRequest.setShowLoading(true);
					expressRequest.setShowToast(false);
					expressRequest.asyncJsonRequest(new ErrorToastCallback(this, expressRequest));
				}
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void jumpToCustomService(String shopId, String shopType) {
		if (PatchProxy.proxy(new Object[]{shopId, shopType}, this, patchRedirect, false, 5656,
				new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// Tracks event 6741 on page 1030 and builds an IM card from the first entry of all items
		// with the formatted payable. The card is encoded as UTF-8 JSON into the data parameter
		// and the URL is routed. Any exception, including from encoding, ends the jump with
		// nothing shown.
		AppLogger.track(mContext, 1030, 6741, "", "", 0, "");
		try {
			if (orderDetail != null) {
				IMCardModel cardModel = new IMCardModel();

				cardModel.id = orderDetail.OrderId;
				double prePrice = NumberParser.parseDouble(orderDetail.payable);
				if (orderDetail.getmAllItemsList() != null && !orderDetail.getmAllItemsList().isEmpty()
						&& orderDetail.getmAllItemsList().get(0) != null) {
					OrderItem item = orderDetail.getmAllItemsList().get(0);
					cardModel.name = item.ProductName;
					cardModel.picurl = item.img_url;
					cardModel.price = priceFormatter.formatAmount(prePrice);
					cardModel.status = orderDetail.OrderStatus;
					cardModel.date = orderDetail.OrderCreationDate;
				}

				String url = "" + orderDetail.OrderId + "&shop_id=" + shopId + "&shop_type=" +
						shopType + "&dd_shop_id=0&entrancetype=order";
				url += "&data=" + URLEncoder.encode(NBSGsonInstrumentation.toJson(new Gson(), cardModel), "UTF-8");

				UrlDispatcher.getInstance().resolveAction(this, url).start();
			}
		} catch (Exception e) {
		}
	}

	private void requestFreeOrder() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5679, new Class[0], void.class).isSupported) {
			return;
		}
		// execute free order request
		final FreePayApplyRequest request = new FreePayApplyRequest(mContext, orderId);
		// Shows the request's toast but no loading indicator.
		request.setShowLoading(false);
		request.setShowToast(true);
		request.asyncRequest(new ShareAssistCallback(this, request));
	}

	private void alignPriceLayout(final TextView title, final TextView price, LinearLayout priceLayout) {
		if (PatchProxy.proxy(new Object[]{title, price, priceLayout}, this, patchRedirect, false, 5683,
				new Class[]{TextView.class, TextView.class, LinearLayout.class}, void.class).isSupported) {
			return;
		}
		final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();

		// Defers the work to a runnable posted on the title, which runs after the title has been
		// laid out and its size is known.
		title.post(new LayoutMarginRunnable(this, title, price, layoutParams, priceLayout));
	}

	@Override
	public final void onCashRecordLoaded(final RedOrderData data) {
		if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 5685, new Class[]{RedOrderData.class},
				void.class).isSupported) {
			return;
		}
		// When finished shares are below the total, for example 1 of 3, this marks a refresh for
		// the next resume and sends a DoShareRequest with no callback, so its result is not read.
		if (data.finishShareNum < data.activityTotalShareNum) {
			redOrderRefreshPending = true;
			DoShareRequest shareRequest = new DoShareRequest(mContext, data.activity.applyId);
			shareRequest.setShowLoading(false);
			shareRequest.setShowToast(false);
			shareRequest.asyncRequest(null);
		}
	}

	@Override
	public final void showTime(String dayAndHour) {
		if (PatchProxy.proxy(new Object[]{dayAndHour}, this, patchRedirect, false, 5686, new Class[]{String.class},
				void.class).isSupported) {
			return;
		}
		// Skipped when the counter view was not found.
		if (counterText != null) {
			counterText.setText(dayAndHour);
		}
	}

	@Override
	public final void onCountDownFinished() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5687, new Class[0], void.class).isSupported) {
			return;
		}
		// Hides the counter and drops the helper, then reloads the red-order status even when
		// there was no counter.
		if (redOrderCounter != null) {
			ViewUtils.hide(counterText);
			redOrderCounter.stop();
			redOrderCounter = null;
		}
		loadRedOrderStatus();
	}

	@Override
	protected void onRestart() {
		// onRestart, onStart and onStop only wrap the default lifecycle handling with monitoring
		// calls.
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
