/*
 * Runs the checkout screen. It loads the checkout model, turns it into typed list rows for the
 * view, sends each user edit (address, phone, ID number, quantity, balance, points, coupons,
 * delivery) to the server as a request, and submits the order. Every request reuses the shared
 * params map, and its callback object feeds the reply back through showMainModel or
 * applyMainModel, which rebuilds the rows and rebinds the view. The URL returned for a new order
 * goes to handleSubmitResult, which opens a result page or a payment channel (pay SDK, pay center,
 * WeChat, Alipay, CMB). Those channels end in paySuccess or a jump to the order list. setCallback
 * must run before anything that touches the view, and several methods read mainModel without a
 * null check, so a model must already be bound.
 */
package com.dangdang.buy2.checkout.callback2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dangdang.request.PayCenterRequest;
import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.ToggleCallback;
import com.dangdang.buy2.checkout.checkoutdialog.CheckoutBaseDialog;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutBookCodeAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutCouponAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutDeliveryAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutDialogBaseAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftCardAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutInputPasswordAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutInvoiceAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutMoreProductAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutPackageListAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutPaymentAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutPreviewChildProductAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutSkuLimitAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutVCardAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.InsufficientPointsAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.checkout.input.ClickThrottle;
import com.dangdang.buy2.checkout.request.CancelCashRequest;
import com.dangdang.buy2.checkout.request.CancelGoldenBellRequest;
import com.dangdang.buy2.checkout.request.CancelUsedPointRequest;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.FreeCouponRequest;
import com.dangdang.buy2.checkout.request.GiftPackageRequest;
import com.dangdang.buy2.checkout.request.GoldenBellUseRequest;
import com.dangdang.buy2.checkout.request.OpenDialogTagRequest;
import com.dangdang.buy2.checkout.request.PointDeductionRequest;
import com.dangdang.buy2.checkout.request.SaveAddressRequest;
import com.dangdang.buy2.checkout.request.SaveMessageRequest;
import com.dangdang.buy2.checkout.request.ShipmentRequest;
import com.dangdang.buy2.checkout.request.ShipmentSubmitRequest;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.request.UpdateCartItemRequest;
import com.dangdang.buy2.checkout.request.UseCashRequest;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutOutOfStockModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BtnInfoEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ConsigneeEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.LackProductsEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.LimitProductsEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.buy2.checkout.widget.CheckOutFeeView;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.AlipayResult;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.bean.sdk.PaySdkParams;
import com.dangdang.buy2.paycenter.manager.PaySdkManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.dangdang.model.PayCenterData;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimerScheduler;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

/**
 * Presenter for the checkout contract. Most methods open with a PatchProxy guard. When a loaded
 * hot-fix patch reports isSupported for that method, the patch result is returned (or the method
 * simply returns) and the body below is skipped, so all behaviour described here is the unpatched
 * path.
 */
@NBSInstrumented
public final class CheckoutPresenter implements CheckoutContract.Presenter<CheckoutListModel> {
    /**
     * Static hook that every PatchProxy.proxy call in this class consults to decide whether a
     * patch replaces the method.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number typed for password delivery, written by onMobileChanged and setMobile. When
     * passwordType is 1, submitOrder requires it to be non-empty and exactly 11 characters, and it
     * is always sent as the captcha mobile.
     */
    private String mobile;
    private String authCodeMobile;
    long startTime;
    private String extraInfo;
    CheckoutMainModel lastModel;
    /**
     * Lazily created set of dismissed UI parts keyed by row type. Key 10 records that the warning
     * row was closed, so buildListModels stops adding it on later reloads.
     */
    private SparseBooleanArray flags;
    private CheckoutBaseDialog dialog;
    /**
     * Payment channel marker. The value "1" sends the pay SDK path in handleSubmitResult and makes
     * onEventMainThread ignore CMB results.
     */
    String payType;
    String orderInfo;
    String other;
    String merger;
    int orderType;
    /**
     * Last model bound by bindMainModel; null until the first load finishes.
     */
    private CheckoutMainModel mainModel;
    CheckoutContract.ViewCallback view;
    /**
     * Request parameters shared by every request the presenter creates. Only a non-null argument
     * to loadCheckout replaces it, and removeStaleParams strips the address-related one-shot keys
     * from it in place.
     */
    private HashMap<String, String> params;
    /**
     * Set by setCartParam or by a valid 11-digit entry in onPhoneChanged, and sent as the presale
     * mobile on submit.
     */
    private String cartParam;
    /**
     * Identity number attached to address saves. Selecting a new address clears it, and a number
     * that passes the check in onIdCardChanged sets it.
     */
    String idCard;
    private String password;
    /**
     * True while submitOrder waits for the user to pick a payment method. onStepChanged(5)
     * consumes it to resume the submit.
     */
    boolean payPending;
    /**
     * Comma-separated order ids collected by addOrderId and logged with each bindMainModel.
     */
    private String orderIds;
    /**
     * Set when the screen stops; the next onResume reloads once and clears it.
     */
    private boolean pendingRefresh;
    /**
     * Set by a failed ID-number check; while true, submitOrder refuses with a warning.
     */
    boolean idCardInvalid = false;
    /**
     * Password delivery choice sent with the order. Integer.MIN_VALUE means setSelectedId was
     * never called.
     */
    private int selectedId = Integer.MIN_VALUE;
    /**
     * Mirrors the payment line's checked state from the last buildPaymentItem. When false,
     * submitOrder opens the payment layer instead of submitting.
     */
    boolean paymentChecked = true;
    /**
     * Starts at -1. submitOrder sets 0 when it diverts to the payment layer, and resetState also
     * sets 0.
     */
    private int state = -1;
    /**
     * Whether the last rebuilt list contains the oversea identification row.
     */
    private boolean overseaRequired = false;
    /**
     * Result of the last onPhoneChanged check; false blocks submitOrder.
     */
    private boolean phoneValid = true;
    /**
     * Bound to the looper of the thread that constructed the presenter.
     */
    Handler handler = new Handler();
    boolean firstLoad = true;
    long lastLoadTime = 0L;
    boolean autoRefresh = true;
    private boolean phoneRequired = false;
    /**
     * Password delivery mode. When phoneRequired is set, 1 needs a valid mobile, 0 passes, and any
     * other value (including the initial MIN_VALUE) blocks submit.
     */
    private int passwordType = Integer.MIN_VALUE;
    private boolean canRefresh = true;
    private long sessionTime = 0L;
    boolean dialogShown = false;
    private boolean firstCoupon = true;
    /**
     * Set by onGiveCouponClick. The next bindMainModel opens the coupon layer once and clears it.
     */
    boolean giftCouponPending = false;
    private boolean canBack = true;
    /**
     * Countdown for the free-coupon popup, started in handleAction(2) for closeOvertime seconds.
     * It is cancelled before a new one replaces it.
     */
    TimerScheduler countDownTimer = null;
    boolean couponExpired = false;
    /**
     * True from the moment a CMB request is sent until a CMB result arrives. If it is still true
     * when the user returns from the pay app, onReturnFromPay sends the user to the order list.
     */
    boolean waitingPayResult = false;
    Context context;
    private String wxAppId;
    /**
     * Created in the constructor with the pay channel code; startCmbPay does nothing if it is
     * null.
     */
    CMBApi cmbApi;
    /**
     * Flattened list rows shown by the view. buildListModels clears and refills it on every bind,
     * and positions passed in by the view index into it.
     */
    private List<CheckoutListModel> items;
    /**
     * Maps a float-layer type to its dialog adapter class. Types not put in the constructor (for
     * example 10, 12, 13, 17) map to null.
     */
    private SparseArray<Class<? extends CheckoutDialogBaseAdapter>> adapterClasses;

    /**
     * Sends a CMB payment built from the pay center reply. The order matters: waitingPayResult is
     * set before sendReq, so a return to the screen before a result arrives is treated as
     * unfinished. Any exception instead opens the order list and steps the view back.
     */
    static void startCmbPay(CheckoutPresenter presenter, PayCenterRequest request) {
        if (!PatchProxy.proxy(new Object[]{request}, presenter, patchRedirect, false, 8665, new Class[]{PayCenterRequest.class}, void.class).isSupported
                && presenter.cmbApi != null) {
            try {
                presenter.waitingPayResult = true;
                CMBRequest cmbRequest = new CMBRequest();
                cmbRequest.requestData = request.getRequestData();
                cmbRequest.CMBJumpAppUrl = request.getCmbJumpUrl();
                cmbRequest.CMBH5Url = request.getH5Url();
                cmbRequest.method = request.getMethod();
                presenter.cmbApi.sendReq(cmbRequest);
            } catch (Exception e) {
                e.printStackTrace();
                // Payment could not start, so the user is sent to the order list, where the
                // created order can be paid later.
                UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
                presenter.handleAction(1);
            }
        }
    }

    /**
     * Saves the chosen address, with all its region names and ids, to the local province store
     * under the current customer id.
     */
    static void cacheAddress(CheckoutPresenter presenter, Address address) {
        if (!PatchProxy.proxy(new Object[]{address}, presenter, patchRedirect, false, 8610, new Class[]{Address.class}, void.class).isSupported) {
            new ProvinceStore(presenter.context)
                    .saveAddress(address.detailAddress, address.province, address.province_id, address.city, address.city_id,
                    address.town, address.town_id, address.street, address.street_id, address.id,
                    LoginHelper.getCustId(presenter.context));
        }
    }

    /**
     * Starts a WeChat payment from the prepay fields returned by the pay center; a null data
     * argument is ignored. If WeChat is not installed, a toast asks the user to install it and the
     * order list opens.
     */
    static void startWxPay(CheckoutPresenter presenter, PayCenterData.WXData data, String orderInfo) {
        if (!PatchProxy.proxy(new Object[]{data, orderInfo}, presenter, patchRedirect, false, 8671,
                new Class[]{PayCenterData.WXData.class, String.class}, void.class).isSupported && data != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(presenter.context.getApplicationContext(), data.appId);
            if (!api.isWXAppInstalled()) {
                ToastManager.with(presenter.context).show("请安装微信");
                UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
            } else {
                api.registerApp(data.appId);
                PayReq req = new PayReq();
                req.appId = data.appId;
                req.partnerId = data.partnerId;
                req.prepayId = data.prepayId;
                req.nonceStr = data.nonceStr;
                req.timeStamp = data.timeStamp;
                req.packageValue = data.packageValue;
                req.sign = data.sign;
                // Order context rides along in extData as JSON, with settle set to true. This is
                // the same data paySuccess posts for the other channels.
                PayExtData extData = new PayExtData();
                extData.setOrderInfo(orderInfo);
                extData.setOrderType(String.valueOf(presenter.orderType));
                extData.setKmerger(presenter.merger);
                extData.setOther(presenter.other);
                extData.setSettle(true);
                req.extData = NBSGsonInstrumentation.toJson(new Gson(), extData);
                // sendReq returning false means the request never reached WeChat, so the failure
                // is logged and the order list opens.
                if (!api.sendReq(req)) {
                    UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
                    presenter.handleAction(1);
                    DebugLog.reportError(presenter.context, "PayFailed", String.format("结算支付失败"));
                }
            }
            // Runs on every path that passes the guard, so the checkout view always steps back
            // once the WeChat hand-off is attempted.
            presenter.handleAction(1);
        }
    }

    /**
     * Starts an Alipay payment. The PayHandler is created on the calling thread, and the blocking
     * pay call runs in AlipayPayRunnable on the background executor with that handler, so the
     * result comes back on the handler's thread.
     */
    static void startAlipay(CheckoutPresenter presenter, PayCenterData data) {
        if (!PatchProxy.proxy(new Object[]{data}, presenter, patchRedirect, false, 8672, new Class[]{PayCenterData.class}, void.class).isSupported
                && data != null) {
            PayHandler payHandler = presenter.new PayHandler();
            if (!PatchProxy.proxy(new Object[]{data, payHandler}, presenter, patchRedirect, false, 8678,
                    new Class[]{PayCenterData.class, PayHandler.class}, void.class).isSupported) {
                AlipayPayRunnable task = new AlipayPayRunnable(presenter, data, payHandler);
                BackgroundExecutor.getInstance().execute(task);
            }
        }
    }

    // 根据提交订单返回的链接分发到对应的支付方式或结果页
    static void handleSubmitResult(CheckoutPresenter presenter, String url, String payType) {
        if (PatchProxy.proxy(new Object[]{url, payType}, presenter, patchRedirect, false, 8660, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        if (presenter.view != null) {
            presenter.view.showWarning("订单创建成功");
        }
        // The replacement pay page receives only the order ids from order_info, e.g.
        // "orderid=111,222" (see buildOrderIdParam).
        if (!CommonUtils.isEmptyString(url) && url.contains("pay_id=101")) {
            UrlDispatcher.getInstance().route(presenter.context, "replacepay://" + presenter.buildOrderIdParam(url)).open();
            presenter.view.showStep(1);
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains("paycenter://sdk?")) {
            presenter.payType = payType;
            // With payType "1", the JSON after the marker goes to the pay SDK. With any other
            // type, the whole URL is posted to the pay center, whose reply is handled by
            // PayCenterTimeoutCallback.
            if (StringUtils.nullToEmpty(payType).equals("1")) {
                String[] parts = StringUtils.nullToEmpty(url).split("paycenter://sdk\\?");
                if (parts.length > 1) {
                    String json = parts[1];
                    if (!PatchProxy.proxy(new Object[]{json}, presenter, patchRedirect, false, 8659, new Class[]{String.class},
                            void.class).isSupported) {
                        // Empty JSON, or JSON that does not parse, sends the user to the order
                        // list instead of paying.
                        if (StringUtils.isNullOrEmpty(json)) {
                            UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
                            presenter.handleAction(1);
                            return;
                        }
                        new PaySdkParams().setPermanentId(CommonUtils.getUid(presenter.context));
                        JSONObject object;
                        try {
                            object = NBSJSONObjectInstrumentation.init(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
                            presenter.handleAction(1);
                            object = null;
                        }
                        if (object == null) {
                            return;
                        }
                        // Only the sign, data and partner keys are read; a missing key becomes an
                        // empty string through optString.
                        PaySdkParams sdkParams = new PaySdkParams();
                        sdkParams.sign = object.optString("sign");
                        sdkParams.data = object.optString("data");
                        sdkParams.partner = object.optString("partner");
                        PaySdkManager.getInstance().pay(presenter.context, sdkParams, new PayResultCallback(presenter));
                    }
                    return;
                }
                // The URL had nothing after the SDK marker.
                UrlDispatcher.getInstance().route(presenter.context, "payorder://").open();
                presenter.handleAction(1);
                return;
            }
            // The send time goes into the callback with the request.
            if (!PatchProxy.proxy(new Object[]{url}, presenter, patchRedirect, false, 8664, new Class[]{String.class}, void.class).isSupported) {
                long currentTimeMillis = System.currentTimeMillis();
                PayCenterRequest request = new PayCenterRequest(presenter.context);
                request.setPayUrl(url);
                request.asyncRequest(new PayCenterTimeoutCallback(presenter, currentTimeMillis, request));
            }
            return;
        }
        // These two pay ids open the H5 settle activity with the "yiwangtong" flag set, and that
        // page handles the payment.
        if (url.contains("pay_id=197") || url.contains("pay_id=152")) {
            if (presenter.view != null) {
                presenter.view.setLoading(false);
            }
            Intent intent = new Intent();
            intent.setClass(presenter.context, SettleH5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("yiwangtong", true);
            presenter.context.startActivity(intent);
            presenter.view.showStep(1);
            return;
        }
        if (url.startsWith("back://")) {
            if (presenter.view != null) {
                presenter.view.setLoading(false);
            }
            presenter.view.showStep(1);
            return;
        } else if (url.contains("http://payok/?")) {
            if (presenter.view != null) {
                presenter.view.setLoading(false);
            }
            presenter.paySuccess();
            return;
        } else {
            if (url.startsWith("paycenter://")) {
                if (presenter.view != null) {
                    presenter.view.setLoading(false);
                }
                String[] parts = url.split(";&");
                presenter.other = "";
                if (parts.length > 1) {
                    presenter.other = "&" + parts[1];
                }
                String payCenterFlag = parts[0].split("paycenter://")[1];
                String payCenterOther = presenter.other;
                if (!PatchProxy.proxy(new Object[]{payCenterFlag, payCenterOther}, presenter, patchRedirect, false, 8662,
                        new Class[]{String.class, String.class}, void.class).isSupported) {
                    Intent intent = new Intent(presenter.context, DDPayCenterActivity.class);
                    intent.putExtra("pay_center_flag", payCenterFlag);
                    intent.putExtra("PAY_CENTER_OTHER", payCenterOther);
                    intent.putExtra("isFromDetailForPayCenter", false);
                    intent.putExtra("isFromSettle", true);
                    PayUrlBuilder.startPayCenter(presenter.context, intent);
                    presenter.view.showStep(1);
                }
                return;
            }
            // An error URL shows the decoded errorMsg query value as a toast, e.g.
            // "...?errorCode=1&errorMsg=%E5%A4%B1" shows the decoded text. Other query pairs are
            // ignored.
            if (url.startsWith("dangdang://htmlCheckout?errorCode=")) {
                if (presenter.view != null) {
                    presenter.view.setLoading(false);
                }
                String[] parts = url.split("\\?");
                if (!TextUtils.isEmpty(parts[1])) {
                    String[] queries = parts[1].split("&");
                    if (queries != null) {
                        for (int index = 0; index < queries.length; index++) {
                            if (queries[index].contains("errorMsg")) {
                                String[] pair = queries[index].split("\\=");
                                if (pair.length > 1) {
                                    ToastManager.with(presenter.context).show(Uri.decode(pair[1]));
                                }
                            }
                        }
                    }
                }
                presenter.view.showStep(1);
                return;
            } else if (url.startsWith("login://")) {
                if (presenter.view != null) {
                    presenter.view.setLoading(false);
                }
                UrlDispatcher.getInstance().route(presenter.context, "login://").open();
                presenter.view.showStep(1);
                return;
            }
        }
        if (url.contains("http://payok/?")) {
            if (presenter.view != null) {
                presenter.view.setLoading(false);
            }
            presenter.paySuccess();
            return;
        }
        if (presenter.view != null) {
            presenter.view.setLoading(false);
        }
        String succeedUrl = "checkoutsucceed://".concat(String.valueOf(url));
        UrlDispatcher.getInstance().route(presenter.context, succeedUrl).open();
        presenter.view.showStep(1);
    }

    /**
     * Entry for callback classes; unlike showMainModel it skips the null check on the model.
     */
    static void applyMainModel(CheckoutPresenter presenter, CheckoutMainModel model) {
        presenter.bindMainModel(model);
    }

    /**
     * Each of these helpers writes one flag for the callback classes and returns the value it
     * wrote: false for the clear helpers, true for the mark helpers.
     */
    static boolean clearFirstLoad(CheckoutPresenter presenter) {
        presenter.firstLoad = false;
        return false;
    }

    static boolean clearPayPending(CheckoutPresenter presenter) {
        presenter.payPending = false;
        return false;
    }

    static boolean clearGiftCouponPending(CheckoutPresenter presenter) {
        presenter.giftCouponPending = false;
        return false;
    }

    static boolean markDialogShown(CheckoutPresenter presenter) {
        presenter.dialogShown = true;
        return true;
    }

    static boolean clearIdCardInvalid(CheckoutPresenter presenter) {
        presenter.idCardInvalid = false;
        return false;
    }

    static boolean markCouponExpired(CheckoutPresenter presenter) {
        presenter.couponExpired = true;
        return true;
    }

    static boolean markWaitingPayResult(CheckoutPresenter presenter) {
        presenter.waitingPayResult = true;
        return true;
    }

    /**
     * The context must be a NormalActivity, because it is cast for the CMB API here and for
     * finish() after payment.
     */
    public CheckoutPresenter(Context context) {
        this.context = context;
        wxAppId = PayUrlBuilder.getPayChannelCode(this.context);
        // The pay channel code read into wxAppId is also the id handed to the CMB API factory.
        cmbApi = CMBApiFactory.createCMBAPI((NormalActivity) this.context, wxAppId);
        this.items = new ArrayList<>();
        // Float-layer type to adapter table, looked up by getAdapterClass. The same type numbers
        // drive the tracking labels in showFloatLayer.
        adapterClasses = new SparseArray<>();
        adapterClasses.put(1, CheckoutMoreProductAdapter.class);
        adapterClasses.put(3, CheckoutDeliveryAdapter.class);
        adapterClasses.put(2, CheckoutBookCodeAdapter.class);
        adapterClasses.put(4, CheckoutGiftPackAdapter.class);
        adapterClasses.put(5, CheckoutPaymentAdapter.class);
        adapterClasses.put(6, CheckoutPackageListAdapter.class);
        adapterClasses.put(7, CheckoutCouponAdapter.class);
        adapterClasses.put(8, CheckoutInvoiceAdapter.class);
        adapterClasses.put(9, CheckoutGiftCardAdapter.class);
        adapterClasses.put(11, CheckoutSkuLimitAdapter.class);
        adapterClasses.put(14, InsufficientPointsAdapter.class);
        adapterClasses.put(15, CheckoutInputPasswordAdapter.class);
        adapterClasses.put(16, CheckoutPreviewChildProductAdapter.class);
        adapterClasses.put(18, CheckoutVCardAdapter.class);
    }

    @Override
    public final void setCartParam(String cartParam) {
        this.cartParam = cartParam;
    }

    @Override
    public final void markPayPending() {
        payPending = true;
    }

    @Override
    public final void showPopup(CheckoutBaseModel.PopupEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 8600, new Class[]{CheckoutBaseModel.PopupEntity.class}, void.class).isSupported) {
            return;
        }
        if (view != null && entity != null) {
            view.showPopup(entity);
        }
    }

    @Override
    public final void loadCheckout(HashMap<String, String> params, boolean showLoading) {
        // Loads the checkout model asynchronously. CheckoutLoadCallback receives the loader and
        // the start time, and the stored params survive when the argument is null.
        if (PatchProxy.proxy(new Object[]{params, showLoading ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 8601, new Class[]{HashMap.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // A null argument keeps the previous params, so a reload can pass null or the same map.
        if (params != null) {
            this.params = params;
        }
        lastLoadTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        CheckoutMainLoader loader = new CheckoutMainLoader(context, this.params);
        // The raw argument is passed as extra params, so a null argument means no extras even
        // though the stored params are used.
        loader.setExtraParams(params);
        loader.setShowLoading(showLoading);
        loader.setShowToast(false);
        loader.asyncJsonRequest(new CheckoutLoadCallback(this, loader, currentTimeMillis));
    }

    @Override
    public final void reloadCheckout(HashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 8602, new Class[]{HashMap.class}, void.class).isSupported) {
            return;
        }
        loadCheckout(params, true);
    }

    final int getCouponAbTest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8603, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 1 when the coupon A/B flag is stored as true in the key-value store, otherwise 0. It
        // gates the free-coupon popup and is appended to the submit tracking label.
        boolean enabled = KvStore.getInstance().getBoolean("FLAG_IS_CHECKOUT_COUPON_");
        return enabled ? 1 : 0;
    }

    @Override
    public final void showMainModel(CheckoutMainModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8604, new Class[]{CheckoutMainModel.class}, void.class).isSupported) {
            return;
        }
        // A null model leaves the current screen untouched.
        if (model == null) {
            return;
        }
        bindMainModel(model);
    }

    /**
     * Binds a freshly loaded model. The rows must be rebuilt before the view is handed the list,
     * because showList, bindMainModel, refreshListView and showMainModel all read the new state.
     * The view must already be set.
     */
    private void bindMainModel(CheckoutMainModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8605, new Class[]{CheckoutMainModel.class}, void.class).isSupported) {
            return;
        }
        mainModel = model;

        // 1. 将主模型转换为列表数据
        buildListModels(model);

        // 2. 依次绑定数据到视图
        view.showList(items);
        view.bindMainModel(model);
        view.refreshListView();
        view.showMainModel(model);

        // 3. 数据收集
        DebugLog.logEventDetailed(context, 1937, 6403, "", "", 0, orderIds);
        // Tells cache listeners that user data changed after each bind.
        CheckoutModelProvider.getBooleanCache().notifyUserInfoChanged(Boolean.TRUE);

        // 4. 处理优惠券
        if (giftCouponPending) {
            // A gift coupon was just claimed by onGiveCouponClick, so the coupon layer (type 7)
            // opens once on the reloaded model and the flag is cleared.
            view.trackEvent(2205, 6403, "floor=优惠券#type=个性礼券");
            showFloatLayer(null, 7, 0, true);
            giftCouponPending = false;
        }
    }

    @Override
    public final void setCallback(CheckoutContract.ViewCallback view) {
        this.view = view;
    }

    @Override
    public final void submitOrder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8606, new Class[0], void.class).isSupported) {
            return;
        }
        // Drops rapid repeat taps before any check runs.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        // Phone checks apply only after requirePhone. With passwordType 1 the mobile must be 11
        // characters, e.g. "1380000000" (10 characters) is refused. Type 0 needs no mobile.
        if (phoneRequired) {
            if (passwordType == 1) {
                if (TextUtils.isEmpty(mobile)) {
                    view.showWarning("请填写手机号");
                    return;
                }
                if (mobile.length() != 11) {
                    view.showWarning("手机号不正确");
                    return;
                }
            } else if (passwordType != 0) {
                view.showWarning("请选择密码获取方式");
                return;
            }
        }
        // 如果没有进行支付体系的选择，将会弹出支付体系
        if (!paymentChecked) {
            // Opens the payment layer instead of submitting. payPending makes onStepChanged(5)
            // call submitOrder again once the user has chosen a payment method.
            payPending = true;
            state = 0;
            view.trackEvent(2200, 7508, "支付方式-提交订单入口#type=进支付浮层");
            showFloatLayer(null, 5, 0, true);
            return;
        }
        // 具备七天无理由订单功能
        if (mainModel != null && mainModel.getNoSevenDaysSupportProducts() != null && mainModel.getNoSevenDaysSupportProducts().size() > 0) {
            // When seven-day-return-exempt products exist, the last row is the exempt notice added
            // by buildListModels. Its affirm toggle (toggleAffirm) must be on before the order can
            // be submitted.
            if (items.size() > 0 && !items.get(items.size() - 1).isAffirm()) {
                view.showWarning(mainModel.getUnsupportSevenday());
                return;
            }
        }

        // 手机号不正确
        if (!phoneValid) {
            // Set false by onPhoneChanged when the entered number fails its check.
            showWarning("手机号不正确，请核对");
            return;
        }

        // 身份证不合法
        if (idCardInvalid) {
            view.showWarning("身份证号不正确，请核对");
            return;
        }

        // 优惠券礼品领取上报
        if (mainModel != null) {
            // The tracking label includes the coupon A/B value only when a free coupon can be
            // claimed.
            if (mainModel.isCanGetFreeCoupon()) {
                view.trackEvent(2200, 7508, "floor=底部按钮#giveCouponABTest=" + getCouponAbTest() + "#type=提交订单");
            } else {
                view.trackEvent(2200, 7508, "floor=底部按钮#type=提交订单");
            }
        }

        // From here on mainModel is read directly, so a model must have been bound.
        SubmitCheckoutRequest request = new SubmitCheckoutRequest(context, params);
        request.setShowLoading(true);
        request.setExtraParams(params);
        request.setShowToast(false);
        // Lack-of-gift product ids are sent so the order can proceed without those gifts; an empty
        // string is sent when there is no lack data.
        if (mainModel.getLackProducts() != null) {
            request.setLackProductIds(StringUtils.nullToEmpty(mainModel.getLackProducts().getLackGiftProductIds()));
        } else {
            request.setLackProductIds(StringUtils.nullToEmpty(""));
        }

        // Sent even when unset, in which case it is Integer.MIN_VALUE.
        request.setGetPasswordWay(selectedId);
        request.setMobileCaptcha(StringUtils.nullToEmpty(""));
        request.setPresaleMobile(StringUtils.nullToEmpty(StringUtils.nullToEmpty(cartParam)));
        request.setPayPassword(StringUtils.nullToEmpty(password));
        request.setCaptchaMobile(mobile);
        request.setBootLink(StringUtils.nullToEmpty(mainModel.getPayment().getLine().getBootLink()));
        // The loading indicator is shown only when the payment type is not "0"; a null payment
        // type counts as not "0".
        if (mainModel != null && !StringUtils.nullToEmpty(mainModel.getPayType()).equals("0") && view != null) {
            view.setLoading(true);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // CreateOrderCallback receives the start time and the request, and continues the flow with
        // the returned URL.
        request.asyncRequest(new CreateOrderCallback(this, currentTimeMillis, request));
    }

    @Override
    public final void onAddressSelected(Address address) {
        if (PatchProxy.proxy(new Object[]{address}, this, patchRedirect, false, 8607, new Class[]{Address.class}, void.class).isSupported) {
            return;
        }
        // A new address drops any previously entered ID number, so the save carries an empty
        // identity number until the user re-enters one.
        idCard = "";
        saveAddress(address);
    }

    @Override
    public final void bindOrderToggle(OrdersEntity entity, String pickUpInfo, ToggleCallback callback) {
        if (PatchProxy.proxy(new Object[]{entity, pickUpInfo, callback}, this, patchRedirect, false, 8608, new Class[]{OrdersEntity.class, String.class, ToggleCallback.class}, void.class).isSupported) {
            return;
        }
        if (entity == null) {
            return;
        }
        // Without shipment data there is nothing to submit, so the toggle is ignored.
        OrdersEntity.ShipmentEntity shipment = entity.getShipment();
        if (shipment == null) {
            return;
        }
        String orderSequenceId = entity.getOrderSequenceId();
        // Packing type 1 is sent as "1"; every other value is sent as "2".
        String packingType = shipment.getPackingType() == 1 ? "1" : "2";
        String shipDateType = String.valueOf(shipment.getShipDateType());
        String pickUpId = String.valueOf(shipment.getPickUpId());
        String townId = String.valueOf(shipment.getPickUpTownId());
        // Sends the order's current shipment choice with the fixed "11" argument and the pick-up
        // info. SubmitCallback reports back through the toggle callback.
        ShipmentSubmitRequest request = new ShipmentSubmitRequest(context, params, orderSequenceId, "11", shipDateType, packingType, pickUpId, townId, "", "", pickUpInfo);
        request.setShowLoading(true);
        request.asyncRequest(new SubmitCallback(this, request, callback));
    }

    private void saveAddress(Address address) {
        if (PatchProxy.proxy(new Object[]{address}, this, patchRedirect, false, 8609, new Class[]{Address.class}, void.class).isSupported) {
            return;
        }
        // With no context no request can be built.
        if (context == null) {
            return;
        }
        SaveAddressRequest request = new SaveAddressRequest(context, params);
        request.setAddress(address);
        request.setShowLoading(true);
        request.setIdentityNum(StringUtils.nullToEmpty(idCard));
        // For oversea orders the affected order sequence ids travel with the address, so the
        // identity number applies to them.
        if (mainModel != null && mainModel.getOverseaIdentification() != null) {
            request.setOrderSequenceIds(StringUtils.nullToEmpty(mainModel.getOverseaIdentification().getOrderSequenceIds()));
        }
        // AddressSelectCallback receives the address as well as the request.
        request.asyncJsonRequest(new AddressSelectCallback(this, request, address));
    }

    @Override
    public final void onDialogResult(@Nullable Bundle bundle, int type, int position, boolean refresh, int resultCode) {
        if (PatchProxy.proxy(new Object[]{bundle, type, position, refresh ? (byte) 1 : (byte) 0, resultCode}, this, patchRedirect, false, 8611, new Class[]{Bundle.class, int.class, int.class, boolean.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only result code 0 is handled; any other code leaves state and params untouched.
        if (resultCode != 0) {
            return;
        }
        // The password layer (type 15) returns the entered pay password in the bundle under
        // "password", and submitOrder sends it later.
        if (type == 15 && bundle != null) {
            password = bundle.getString("password");
        }

        if (PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 8612, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Stale address keys are removed before any reload, so the reload does not reuse a
        // previous region selection.
        removeStaleParams();
        if (refresh) {
            reloadCheckout(params);
        }
    }

    @Override
    public final Class<? extends CheckoutDialogBaseAdapter> getAdapterClass(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 8613, new Class[]{int.class}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        // Returns null for a type with no registered adapter.
        return adapterClasses.get(type);
    }

    @Override
    public final void showError(String message) {
        if (PatchProxy.proxy(new Object[]{null, message}, this, patchRedirect, false, 8614, new Class[]{Bundle.class, String.class}, void.class).isSupported) {
            return;
        }
        if (view != null) {
            view.showError(message);
        }
    }

    @Override
    public final void showFloatLayer(@Nullable Bundle bundle, int type, int position, boolean track) {
        if (PatchProxy.proxy(new Object[]{bundle, type, position, track ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 8615, new Class[]{Bundle.class, int.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        String layerType;
        String floor;
        int eventId;
        // Picks the tracking floor and label per layer type; unlisted types get eventId -1 and are
        // not tracked. Type 5 also starts loadPayment before the layer opens.
        if (type == 5) {
            loadPayment();
            layerType = "进支付浮层";
            floor = "支付方式-结算页入口";
            eventId = 7508;
        } else {
            layerType = "";
            floor = "";
            eventId = -1;
        }

        if (type == 6) {
            floor = "包裹";
            layerType = "进支包裹浮层";
            eventId = 7508;
        }

        if (type == 3) {
            floor = "配送";
            layerType = "进送货方式浮层";
            eventId = 7508;
        }

        if (type == 4) {
            floor = "送礼";
            layerType = "进选择礼品包装浮层";
            eventId = 7508;
        }

        if (type == 1) {
            floor = "多商品列表";
            layerType = "进商品清单浮层";
            eventId = 7508;
        }

        if (type == 8) {
            floor = "发票";
            layerType = "进发票浮层";
            eventId = 7508;
        }

        if (type == 7) {
            floor = "优惠券";
            layerType = "进选择优惠券浮层";
            eventId = 7508;
        }

        if (type == 2) {
            floor = "图书提货码";
            layerType = "进图书提货码浮层";
            eventId = 7508;
        }

        if (type == 9) {
            floor = "礼品卡";
            layerType = "进选择礼品卡浮层";
            eventId = 7508;
        }

        if (type == 18) {
            floor = "当当V卡";
            layerType = "进选择当当V卡浮层";
            eventId = 7508;
        }

        // Tracking happens only for known types and when the caller asks for it;
        // showFloatLayer(null, 7, 0, true) from bindMainModel is tracked as the coupon layer.
        if (eventId != -1 && track) {
            view.trackEvent(2200, eventId, "floor=" + floor + "#type=" + layerType);
        }

        // Delivery (type 3) does not open the layer here. loadProductOrder fetches the delivery
        // options first, and DeliveryInfoCallback takes over from there.
        if (type == 3) {
            loadProductOrder(position);
            return;
        }

        if (view != null) {
            view.showLayer(bundle, type, position);
        }
    }

    @Override
    public final void showWarning(@Nullable String message) {
        if (PatchProxy.proxy(new Object[]{message, null}, this, patchRedirect, false, 8616, new Class[]{String.class, ToggleCallback.class}, void.class).isSupported) {
            return;
        }
        // Null or empty messages are dropped.
        if (view != null && !StringUtils.isNullOrEmpty(message)) {
            view.showWarning(message);
        }
    }

    @Override
    public final void showStyledDialog(@Nullable String message, String leftText, String rightText, @Nullable CheckoutDialogs.ButtonStyle style) {
        if (PatchProxy.proxy(new Object[]{message, leftText, rightText, style}, this, patchRedirect, false, 8617, new Class[]{String.class, String.class, String.class, CheckoutDialogs.ButtonStyle.class}, void.class).isSupported) {
            return;
        }
        // Null or empty messages are dropped; null button texts become empty strings.
        if (StringUtils.isNullOrEmpty(message)) {
            return;
        }
        view.showStyledDialog(StringUtils.nullToEmpty(message), StringUtils.nullToEmpty(leftText), StringUtils.nullToEmpty(rightText), style);
    }

    @Override
    public final void saveCustomerMessage(EditText text, int position) {
        if (PatchProxy.proxy(new Object[]{text, position}, this, patchRedirect, false, 8618, new Class[]{EditText.class, int.class}, void.class).isSupported) {
            return;
        }
        // The position indexes items; a missing row (only possible when items is null) skips the
        // save.
        CheckoutListModel model = getListModel(position);
        if (model == null) {
            return;
        }
        SaveMessageRequest request = new SaveMessageRequest(context, params);
        DebugLog.log("键盘的收起");
        // The row keeps the text before the request is sent, so the list shows the typed message
        // even while the request is in flight.
        model.setCustomerMessage(StringUtils.nullToEmpty(text.getText().toString()));
        request.setOrderSequenceId(model.getProductOrder().getOrderSequenceId());
        request.setCustomerMessage(model.getCustomerMessage());
        request.asyncJsonRequest(new CustomerMessageCallback(this, request, model, text));
    }

    @Override
    public final void onPhoneChanged(EditText text, int position) {
        if (PatchProxy.proxy(new Object[]{text, position}, this, patchRedirect, false, 8619, new Class[]{EditText.class, int.class}, void.class).isSupported) {
            return;
        }
        // The number check below runs through its own PatchProxy guard so a patch can replace just
        // the check.
        String phone = StringUtils.nullToEmpty(text.getText().toString());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, patchRedirect, false, 8620, new Class[]{String.class}, boolean.class);

        boolean isNumber;
        if (result.isSupported) {
            isNumber = (Boolean) result.result;
        } else if (phone == null) {
            isNumber = false;
        } else {
            // Accepts an optional sign, digits not starting with 0, and an optional decimal part.
            // Combined with the length test below, "13800000000" passes and "0380000000" does not.
            isNumber = phone.matches("[+-]?[1-9]+[0-9]*(\\.[0-9]+)?");
        }
        // On success the number also becomes cartParam, which submitOrder sends as the presale
        // mobile.
        if (isNumber && StringUtils.nullToEmpty(text.getText().toString()).length() == 11) {
            cartParam = text.getText().toString();
            phoneValid = true;
            return;
        }
        // Any failure warns and sets phoneValid false, which blocks submitOrder until a valid
        // number is entered.
        showWarning("手机号不正确，请核对");
        phoneValid = false;
    }

    @Override
    public final void onQuantityChanged(EditText text, int position) {
        if (PatchProxy.proxy(new Object[]{text, position}, this, patchRedirect, false, 8621, new Class[]{EditText.class, int.class}, void.class).isSupported) {
            return;
        }
        int count;
        try {
            // Non-numeric input warns and refreshes the list so the field shows the stored
            // quantity again.
            count = Integer.parseInt(text.getText().toString());
        } catch (Exception e) {
            view.showWarning("修改不成功");
            view.refreshListView();
            return;
        }

        // Quantities 0 through 10000 inclusive are sent; for example 10001 is rejected with a
        // warning and a refresh.
        if (count >= 0 && count <= 10000) {
            DebugLog.log("键盘的收起");
            // Only the first product of the order's product list is updated, and rows without
            // products are ignored.
            CheckoutListModel model = getListModel(position);
            if (model != null && model.getProductOrder() != null && model.getProductOrder().getProductList() != null && model.getProductOrder().getProductList().getProducts() != null && model.getProductOrder().getProductList().getProducts().size() != 0) {
                ProductsEntity products = model.getProductOrder().getProductList().getProducts().get(0);
                UpdateCartItemRequest request = new UpdateCartItemRequest(context, params);
                request.setShowLoading(true);
                request.setCartItemId(products.getCartItemId());
                request.setProductId(products.getProductId());

                try {
                    // Sent with ProductListQuantityCallback; a failure while building or sending
                    // only refreshes the list.
                    request.setProductCount(count);
                    request.asyncJsonRequest(new ProductListQuantityCallback(this, request));
                } catch (Exception e) {
                    view.refreshListView();
                }
            }
            return;
        }
        view.showWarning("修改不成功");
        view.refreshListView();
    }

    @Override
    public final void onIdCardChanged(EditText text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 8622, new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        DebugLog.log("键盘的收起");
        String idNumber = text.getText().toString();
        boolean valid = false;
        // The ID check runs through a static PatchProxy guard (null target, static flag set)
        // before the built-in pattern is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idNumber}, null, patchRedirect, true, 8658, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            valid = (Boolean) result.result;
        } else if (idNumber != null) {
            // Accepts 15 digits, 18 digits, or 17 digits followed by a digit, X, x, Y or y.
            valid = idNumber.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)");
        }

        // 确保ID是合法的
        if (!valid) {
            // A bad number marks the order unsubmittable; nothing in this method clears the flag,
            // which is done through clearIdCardInvalid.
            idCardInvalid = true;
            view.showWarning("身份证号不正确，请核对");
            return;
        }

        // A valid number is stored and immediately saved with the current consignee address.
        idCard = StringUtils.nullToEmpty(text.getText().toString());
        if (getAddress() != null) {
            saveAddress(getAddress());
        }
    }

    @Override
    public final Address getAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8623, new Class[0], Address.class);
        if (result.isSupported) {
            return (Address) result.result;
        }
        Address address = new Address();
        // mainModel must be bound. A missing consignee yields null rather than an empty address.
        ConsigneeEntity consignee = mainModel.getConsignee();

        if (consignee == null) {
            return null;
        }
        address.name = consignee.getShipName();
        address.country_id = consignee.getCountryId();
        address.province = consignee.getProvinceName();
        address.city = StringUtils.nullToEmpty(consignee.getCityName());
        address.town = consignee.getTownName();
        address.province_id = consignee.getProvinceId();
        address.city_id = consignee.getCityId();
        address.town_id = consignee.getTownId();
        // The consignee's quarter id is stored as the street id, and action is left empty.
        address.street_id = consignee.getQuarterId();
        address.zip = consignee.getShipZip();
        address.detail_address = consignee.getShipAddress();
        address.id = consignee.getAddrId();
        address.telephone = consignee.getShipMb();
        address.telephonex = consignee.getShipContact();
        address.action = "";
        address.isDefault = consignee.isDefaultAddress();
        address.tag = consignee.getTag();
        return address;
    }

    @Override
    public final void focusInput(EditText text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 8624, new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 8629, new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }

        // Focus first, then the keyboard is shown from a posted runnable, which runs after the
        // focus change has been processed.
        text.requestFocus();
        text.post(new ShowKeyboardRunnable(this, text));
        // Puts the caret at the end of the existing text.
        text.setSelection(text.getText().length());
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void resetState() {
        state = 0;
    }

    @Override
    public final void checkConsignee() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8625, new Class[0], void.class).isSupported) {
            return;
        }
        // With a bound model but no consignee, the view steps back.
        if (mainModel != null && mainModel.getConsignee() == null) {
            view.showStep(1);
        }
    }

    @Override
    public final int findOrderIndex(String orderSequenceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderSequenceId}, this, patchRedirect, false, 8626, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only order rows (types 3 and 4) are compared by sequence id; returns the first match, or
        // -1 when none matches or the list is empty.
        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); ++index) {
                CheckoutListModel model = getListModel(index);
                if ((model.getDataType() == 4 || model.getDataType() == 3) && model.getProductOrder().getOrderSequenceId().equals(orderSequenceId)) {
                    return index;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public final void addOrderId(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, patchRedirect, false, 8627, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The first id is stored as is; later ids are appended with a comma, e.g. "A" then "B"
        // gives "A,B".
        if (StringUtils.isNullOrEmpty(orderIds)) {
            orderIds = orderId;
            return;
        }
        // Skipped when the current string already contains the id; this is a substring test, not a
        // per-id comparison.
        if (!orderIds.contains(orderId)) {
            orderIds = orderIds + "," + orderId;
        }
    }

    @Override
    public final void showResult(int pageId, int eventId, String info) {
        if (PatchProxy.proxy(new Object[]{pageId, eventId, info}, this, patchRedirect, false, 8628, new Class[]{int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Tracking errors are swallowed so they never interrupt the caller.
        try {
            if (view != null) {
                view.trackEvent(pageId, eventId, info);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void showFeedback(String first, String second) {
        if (PatchProxy.proxy(new Object[]{first, second}, this, patchRedirect, false, 8630, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (view != null) {
            view.showFeedback(first, second);
        }
    }

    @Override
    public final void loadCashBalance() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8631, new Class[0], void.class).isSupported) {
            return;
        }
        // Toggles account balance use: if it is in use a cancel request is sent, otherwise the
        // offered amount is applied. mainModel must be bound, and a model without cash balance
        // data is ignored.
        if (mainModel.getCashBalance() == null) {
            return;
        }
        if (mainModel.getCashBalance().getMainPage().isUsed()) {
            CancelCashRequest request = new CancelCashRequest(context, params);
            request.asyncJsonRequest(new BalanceCancelCallback(this, request));
            return;
        }
        UseCashRequest request = new UseCashRequest(context, params);
        request.setCash(mainModel.getCashBalance().getMainPage().getAmt());
        request.asyncJsonRequest(new BalanceSelectCallback(this, request));
    }

    @Override
    public final void loadPoints() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8632, new Class[0], void.class).isSupported) {
            return;
        }
        if (mainModel.getPoint() == null) {
            return;
        }
        // Points work the same way: when the switch is on the deduction is cancelled, otherwise
        // the offered point amount is requested.
        if (mainModel.getPoint().getMainPage().isSwitchStatus()) {
            CancelUsedPointRequest request = new CancelUsedPointRequest(context, params);
            request.asyncJsonRequest(new CancelSelectCallback(this, request));
            return;
        }
        PointDeductionRequest request = new PointDeductionRequest(context, params);
        request.setPointAmount(mainModel.getPoint().getMainPage().getAmt());
        request.asyncJsonRequest(new SelectCallback(this, request));
    }

    @Override
    public final void loadGoldenBell() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8633, new Class[0], void.class).isSupported) {
            return;
        }
        if (mainModel.getGoldenBell() == null) {
            return;
        }
        // Golden bell works the same way: a cancel request when it is used, otherwise a use
        // request with the offered amount.
        if (mainModel.getGoldenBell().getMainPage().isUsed()) {
            CancelGoldenBellRequest request = new CancelGoldenBellRequest(context, params);
            request.asyncJsonRequest(new GoldCoinCallback(this, request));
            return;
        }
        GoldenBellUseRequest request = new GoldenBellUseRequest(context, params, mainModel.getGoldenBell().getMainPage().getAmt());
        request.asyncJsonRequest(new ProductSelectCallback(this, request));
    }

    @Override
    public final void changeProductCount(int position, boolean increase) {
        if (PatchProxy.proxy(new Object[]{position, increase ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 8634, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Reads the first product of the row's order. The row must hold a product order with at
        // least one product.
        ProductsEntity products = getListModel(position).getProductOrder().getProductList().getProducts().get(0);

        // Decreasing at a count of 1 or less only refreshes, so the count never drops below 1
        // through this path. For example count 3 decreased sends 2, and count 3 increased sends 4.
        if (!increase && products.getProductCount() <= 1) {
            view.refreshListView();
            return;
        }
        UpdateCartItemRequest request = new UpdateCartItemRequest(context, params);
        request.setShowLoading(true);
        request.setCartItemId(products.getCartItemId());
        request.setProductId(products.getProductId());
        if (increase) {
            request.setProductCount(products.getProductCount() + 1);
        } else {
            request.setProductCount(products.getProductCount() - 1);
        }

        request.asyncJsonRequest(new ProductQuantityCallback(this, request));
    }

    @Override
    public final void showModel(CheckoutBaseModel<CheckoutMainModel> model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8636, new Class[]{CheckoutBaseModel.class}, void.class).isSupported) {
            return;
        }
        view.showModel(model);
    }

    @Override
    public final void toggleAffirm(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8637, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Flips the row's affirm flag; submitOrder reads this on the last row for the seven-day
        // notice.
        items.get(position).setAffirm(!items.get(position).isAffirm());
    }

    @Override
    public final void handleAction(int action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 8638, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Action 1 steps the view back.
        if (action == 1) {
            view.showStep(1);
            return;
        }

        // 如果操作类型的值为2，将会领取优惠券
        if (action == 2) {
            // Action 2 tries the free-coupon popup only on its first call. Later calls, and a call
            // without a model, step back (showStep(1)), while a first call without coupon
            // eligibility or with A/B value 0 takes step 2.
            if (mainModel == null) {
                view.showStep(1);
                return;
            }

            if (firstCoupon) {
                firstCoupon = false;

                // Any earlier timer is cancelled and the expiry flag reset before a fresh
                // countdown starts.
                if (mainModel.isCanGetFreeCoupon() && getCouponAbTest() == 1) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    couponExpired = false;

                    // closeOvertime is in seconds and is used for both timer arguments, e.g. 5
                    // becomes 5000 ms. When it fires, TimeoutTask runs; the timer is skipped when
                    // the value is 0 or negative.
                    if (mainModel.getCloseOvertime() > 0) {
                        countDownTimer = new TimerScheduler(mainModel.getCloseOvertime() * 1000, mainModel.getCloseOvertime() * 1000);
                        countDownTimer.schedule(new TimeoutTask(this));
                    }

                    // The popup request runs only while a view is attached; its loading indicator
                    // is delayed and errors are not toasted.
                    if (view != null) {
                        FreeCouponRequest request = new FreeCouponRequest(context, params);
                        request.setShowToast(false);
                        request.setDelayShowLoading(true);
                        request.asyncJsonRequest(new CouponPopupCallback(this, request));
                        return;
                    }
                } else if (view != null) {
                    view.showStep(2);
                    return;
                }
            } else if (view != null) {
                view.showStep(1);
            }
        }
    }

    @Override
    public final CheckoutMainModel getMainModel() {
        return mainModel;
    }

    @Override
    @Nullable
    public final CheckoutListModel getListModel(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8639, new Class[]{int.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        // Returns null only when items is null; an out-of-range position still throws from the
        // list.
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Nullable
    private void showLimitDialog(FragmentActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 8641, new Class[]{FragmentActivity.class}, void.class).isSupported) {
            return;
        }
        // Builds the purchase-limit dialog from the model's limit products. mainModel must be
        // bound, and without limit data nothing shows.
        LimitProductsEntity limit = mainModel.getLimitProducts();

        if (limit == null) {
            return;
        }

        // Each limited product becomes one row with image, name, stock state, quantity and
        // messages. isLimitDialog marks these rows as belonging to the limit dialog.
        CheckoutOutOfStockModel model = new CheckoutOutOfStockModel();
        model.tips = limit.getLackMsg();
        model.productInfo = new ArrayList<>();
        List<LimitProductsEntity.LimitBuyProductsEntity> entities = limit.getLimitBuyProducts();
        if (entities != null && entities.size() > 0) {
            int count = entities.size();

            for (int index = 0; index < count; ++index) {
                CheckoutOutOfStockModel.ProductInfo productInfo = new CheckoutOutOfStockModel.ProductInfo();
                productInfo.imgUrl = entities.get(index).getImgUrl();
                productInfo.name = entities.get(index).getProductName();
                productInfo.isOutOfStock = entities.get(index).isOutStock();
                productInfo.count = entities.get(index).getProductQuantity();
                productInfo.errorMsg = entities.get(index).getMsg();
                productInfo.imgTips = entities.get(index).getDetailMsg();
                productInfo.isLimitDialog = true;
                model.productInfo.add(productInfo);
            }
        }

        // Only the first button from the server is used.
        if (limit.getBtnInfo() != null && limit.getBtnInfo().size() > 0) {
            model.singleBtn = new CheckoutOutOfStockModel.BtnInfo();
            model.singleBtn.btnStr = limit.getBtnInfo().get(0).getBtnStr();
            model.singleBtn.actionType = limit.getBtnInfo().get(0).getActionType();
        }

        CheckoutLimitDialog dialog = CheckoutLimitDialog.newInstance(model);
        dialog.setListLoader(this);
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            return;
        }

        // The dialog is not shown on a destroyed or finishing activity; isDestroyed exists only
        // from API 17, so the check is skipped below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Exceptions from show are swallowed, so the dialog may simply not appear.
        if (!dialog.isVisible()) {
            try {
                dialog.show(manager, "Limit");
            } catch (Exception e) {
            }
        }
    }

    @Override
    @Nullable
    public final void showOutOfStockDialog(FragmentActivity activity, int position) {
        if (PatchProxy.proxy(new Object[]{activity, position}, this, patchRedirect, false, 8642, new Class[]{FragmentActivity.class, int.class}, void.class).isSupported) {
            return;
        }
        // Out-of-stock products take priority; the limit dialog is shown only when there are none.
        if (mainModel.getLackProducts() != null) {

            // Second guard for the dialog builder, so a patch can replace just the building part.
            if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 8640, new Class[]{FragmentActivity.class}, void.class).isSupported) {
                return;
            }
            LackProductsEntity lack = mainModel.getLackProducts();
            if (lack == null) {
                return;
            }
            CheckoutOutOfStockModel model = new CheckoutOutOfStockModel();
            model.tips = lack.getLackMsg();
            model.lackItemIds = lack.getLackItemIds();
            model.productInfo = new ArrayList<>();

            List<LackProductsEntity.LackStockProductsEntity> products = lack.getLackStockProducts();
            if (products != null && products.size() > 0) {
                int length = products.size();

                for (int index = 0; index < length; ++index) {
                    CheckoutOutOfStockModel.ProductInfo info = new CheckoutOutOfStockModel.ProductInfo();
                    info.isOutOfStock = products.get(index).isOutStock();
                    info.imgUrl = products.get(index).getImgUrl();
                    info.name = products.get(index).getProductName();
                    info.isLimitDialog = false;
                    info.errorMsg = products.get(index).getMsg();
                    info.count = products.get(index).getProductQuantity();
                    model.productInfo.add(info);
                }
            }

            // The first server button becomes the left button and the second the right; extra
            // buttons are ignored.
            if (lack.getBtnInfo() != null) {
                if (lack.getBtnInfo().size() > 0) {
                    model.btnLeft = new CheckoutOutOfStockModel.BtnInfo();
                    model.btnLeft.btnStr = lack.getBtnInfo().get(0).getBtnStr();
                    model.btnLeft.actionType = lack.getBtnInfo().get(0).getActionType();
                }

                if (lack.getBtnInfo().size() > 1) {
                    model.btnRight = new CheckoutOutOfStockModel.BtnInfo();
                    model.btnRight.btnStr = lack.getBtnInfo().get(1).getBtnStr();
                    model.btnRight.actionType = lack.getBtnInfo().get(1).getActionType();
                }
            }

            // The dialog gets the shared params, so it can issue its own requests, and this
            // presenter as its list callback.
            CheckoutOutOfStockDialog dialog = CheckoutOutOfStockDialog.newInstance(model, params);
            dialog.setListCallback(this);
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null && !dialog.isVisible()) {
                dialog.show(manager, "StockOut");
            }
            return;
        }
        if (mainModel.getLimitProducts() != null) {
            showLimitDialog(activity);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void requestCoupon(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8643, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Fetches the gift package options; GiftPackCallback2 receives the row position so it can
        // open the layer for that row.
        GiftPackageRequest giftRequest = new GiftPackageRequest(context, params);
        giftRequest.setShowLoading(true);
        giftRequest.asyncRequest(new GiftPackCallback2(this, giftRequest, position));
    }

    private void loadProductOrder(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8644, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty("")) {
            CheckoutListModel model = getListModel(position);
            // Fetches delivery options for the order in the row at the given position; the row
            // must hold a product order.
            ShipmentRequest request = new ShipmentRequest(context, params, model.getProductOrder().getOrderSequenceId());
            request.setShowLoading(true);
            request.asyncRequest(new DeliveryInfoCallback(this, request, position));
        }
    }

    @Override
    public final void loadPayment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8645, new Class[0], void.class).isSupported) {
            return;
        }

        // Fetches the payment layer data; NoOpCallback receives the response.
        OpenDialogTagRequest request = new OpenDialogTagRequest(context, params);
        request.setShowLoading(true);
        request.asyncJsonRequest(new NoOpCallback(this));
    }

    @Override
    public final void showTip(String tip, int code) {
        if (PatchProxy.proxy(new Object[]{tip, code}, this, patchRedirect, false, 8646, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        if (view != null) {
            view.showTipWithCode(tip, code);
        }
    }

    private void buildListModels(CheckoutMainModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8647, new Class[]{CheckoutMainModel.class}, void.class).isSupported) {
            return;
        }

        // Rows are rebuilt from scratch on every bind. Their order is fixed: warning, consignee,
        // oversea ID, payment, one row per order, balance, e-gift card, cash and deductions,
        // amount, seven-day notice.
        if (items.size() != 0) {
            items.clear();
        }

        // 提示信息未被关闭时才展示
        if (!StringUtils.isNullOrEmpty(model.getWarningMsg()) && !isFlag(10)) {
            // The warning row is always first when present, which dismissWarning relies on.
            items.add(buildWarningItem(model));
        }

        if (model.isShowConsignee()) {
            items.add(buildConsigneeItem(model));
        }

        // 如果境外购物车的结算界面
        if (model.getOverseaIdentification() != null && model.getOverseaIdentification().getReason() > 0) {
            // Added only when the server gives a positive reason for oversea identification.
            items.add(buildOverseaItem(model));
            overseaRequired = true;
        } else {
            overseaRequired = false;
        }

        // 添加支付项的信息
        items.add(buildPaymentItem(model));

        // 添加订单内容信息
        int size = model.getOrders().size();
        // Orders whose product list show type is 2 become type 4 rows; all others become type 3.
        // Both types count as order rows in findOrderIndex.
        for (int index = 0; index < size; ++index) {
            CheckoutListModel listModel = new CheckoutListModel();
            if (model.getOrders().get(index).getProductList().getShowType() == 2) {
                listModel.setDataType(4);
            } else {
                listModel.setDataType(3);
            }
            listModel.setProductOrder(model.getOrders().get(index));
            listModel.setPickUpCabinet(model.getOrders().get(index).getPickUpCabinet());
            items.add(listModel);
        }

        // 是否展示余额支付选项
        if (model.getBalancePayment() != null && model.getBalancePayment().isIsDisplay()) {
            // Balance and e-gift card rows appear only when the server flags them for display.
            items.add(buildBalanceItem(model));
        }

        // 是否展示电子礼品卡项
        if (model.getElectronicGiftCard() != null && model.getElectronicGiftCard().isShow()) {
            items.add(buildGiftCardItem(model));
        }

        // 添加现金的信息
        items.add(buildCashItem(model));
        // Amount row always follows the cash and deduction row.
        items.add(buildAmountItem(model));
        // 七天支持无理由退货的信息
        if (model.getNoSevenDaysSupportProducts() != null && model.getNoSevenDaysSupportProducts().size() > 0) {
            // The seven-day notice goes last so submitOrder can find its affirm flag on the final
            // row.
            items.add(buildUnsupportItem(model));
        }
    }

    private CheckoutListModel buildWarningItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8648, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        // Type 10 is the key dismissWarning stores in flags to suppress this row later.
        listModel.setDataType(10);
        listModel.setWarnMessage(model.getWarningMsg());
        listModel.setWarningMsgCanClose(true);
        return listModel;
    }

    private CheckoutListModel buildConsigneeItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8649, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(1);
        listModel.setConsignee(model.getConsignee());
        return listModel;
    }

    private CheckoutListModel buildPaymentItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8650, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }

        // Refreshes paymentChecked as a side effect; submitOrder and onStepChanged read it.
        paymentChecked = model.getPayment().getLine().isChecked();
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(2);
        listModel.setPayment(model.getPayment());
        return listModel;
    }

    private CheckoutListModel buildCashItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8651, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(5);
        listModel.setCashBalance(model.getCashBalance());
        listModel.setInvoice(model.getInvoice());
        listModel.setBookExtractionCode(model.getBookExtractionCode());
        listModel.setCoupon(model.getCoupon());
        listModel.setGoldenBellEntity(model.getGoldenBell());
        listModel.setPoint(model.getPoint());
        listModel.setGiftCard(model.getGiftCard());
        listModel.setVCard(model.getVCard());
        listModel.setBookExtractionCode(model.getBookExtractionCode());
        return listModel;
    }

    private CheckoutListModel buildAmountItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8652, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(6);
        listModel.setAmount(model.getAmount());
        return listModel;
    }

    private CheckoutListModel buildUnsupportItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8653, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(7);
        listModel.setUnsupportSevenday(model.getUnsupportSevenday());
        return listModel;
    }

    private CheckoutListModel buildBalanceItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8654, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setDataType(8);
        listModel.setBalancePayment(model.getBalancePayment());
        return listModel;
    }

    private CheckoutListModel buildOverseaItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8655, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setOverseaIdentification(model.getOverseaIdentification());
        listModel.setDataType(9);
        return listModel;
    }

    private CheckoutListModel buildGiftCardItem(CheckoutMainModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 8656, new Class[]{CheckoutMainModel.class}, CheckoutListModel.class);
        if (result.isSupported) {
            return (CheckoutListModel) result.result;
        }
        CheckoutListModel listModel = new CheckoutListModel();
        listModel.setCheckoutElectronicGiftCardModel(model.getElectronicGiftCard());
        listModel.setDataType(11);
        return listModel;
    }

    @Override
    public final CheckoutBaseDialog getDialog() {
        return dialog;
    }

    @Override
    public final void setDialog(CheckoutBaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStepChanged(int step) {
        if (PatchProxy.proxy(new Object[]{step}, this, patchRedirect, false, 8657, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Step 5 resubmits only when a submit was deferred for payment selection and a payment is
        // now checked. Every other step calls submitOrder directly.
        if (step == 5) {
            if (!payPending) {
                return;
            }

            payPending = false;
            if (!paymentChecked) {
                return;
            }
        }

        submitOrder();
    }

    // 从 order_info 参数中取出各订单号，拼成 orderid=... 形式
    private String buildOrderIdParam(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 8661, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pulls the first comma field of each ";"-separated entry in the order_info value. For
        // "a=1&order_info=111,x;222,y" the queries give "111,x;222,y", ids "111,222," and the
        // result "orderid=111,222".
        String ids = "";
        if (!CommonUtils.isEmptyString(url) && url.contains("&")) {
            String[] queries = url.split("&");

            for (int index = 0; index < queries.length; ++index) {
                // Only the first order_info query is examined; the loop breaks after it even when
                // its value has no ";".
                if (queries[index].contains("order_info") && queries[index].contains("=")) {
                    String[] pair = queries[index].split("=");
                    if (pair.length > 1 && pair[1].contains(";")) {
                        String[] orders = pair[1].split(";");
                        ids = "";

                        for (int orderIndex = 0; orderIndex < orders.length; ++orderIndex) {
                            String order = orders[orderIndex];
                            // Entries without a comma are skipped.
                            if (!CommonUtils.isEmptyString(order) && order.contains(",")) {
                                ids = ids + order.split(",")[0] + ",";
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Removes the trailing comma; with no ids the result is just "orderid=".
        return "orderid=".concat(String.valueOf(ids.length() > 1 ? ids.substring(0, ids.length() - 1) : ids));
    }

    final void paySuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8663, new Class[0], void.class).isSupported) {
            return;
        }
        // Posts a successful PayExtData with the stored order context to the pay center, then
        // steps the view back.
        PayExtData data = new PayExtData();
        data.setOrderInfo(orderInfo);
        data.setOrderType(String.valueOf(orderType));
        data.setKmerger(merger);
        data.setOther(other);
        data.setSuccess(true);
        PayUrlBuilder.postPayCenterStart(context, data);
        view.showStep(1);
    }

    @Override
    public final void onEventMainThread(YwtPayResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 8666, new Class[]{YwtPayResult.class}, void.class).isSupported) {
            return;
        }
        // Under the pay SDK path (payType "1") CMB events are not handled here.
        if (StringUtils.nullToEmpty(payType).equals("1")) {
            return;
        }
        DebugLog.debug("CheckOutImp", "request:一网通回调");
        waitingPayResult = false;
        // Receiving any event ends the wait, so onReturnFromPay will not redirect. A null result
        // sends the user to the order list.
        if (result == null) {
            UrlDispatcher.getInstance().route(context, "payorder://").open();
            handleAction(1);
            return;
        }
        if (!CommonUtils.isEmptyString(result.message) && result.message.contains("CMBSDKRespCode")) {
            // A response code of 0 means success. Any other CMBSDKRespCode is reported as a
            // failure and opens the order list, while a message without that key is ignored.
            if (result.message.contains("CMBSDKRespCode=0")) {
                paySuccess();
                return;
            }
            DebugLog.reportError(context, "PayFailed", String.format("支付失败payType:%s,errorCode:%s", "一网通", "" + StringUtils.nullToEmpty(result.message)));
            UrlDispatcher.getInstance().route(context, "payorder://").open();
            handleAction(1);
        }
    }

    @Override
    public final void onStop() {
        // Any stop marks the model stale; onResume reloads it.
        pendingRefresh = true;
    }

    @Override
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8667, new Class[0], void.class).isSupported) {
            return;
        }
        // One-shot address keys are always stripped on resume, even when no reload follows.
        removeStaleParams();
        if (pendingRefresh) {
            pendingRefresh = false;
            reloadCheckout(params);
        }
    }

    @Override
    public final void onMobileChanged(EditText text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 8668, new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        mobile = text.getText().toString();
    }

    @Override
    public final void dismissWarning() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8669, new Class[0], void.class).isSupported) {
            return;
        }
        // Only a warning row at index 0 can be dismissed. Setting flag 10 keeps it hidden across
        // reloads, and listeners are notified as after a bind.
        if (items != null && items.size() > 0 && items.get(0).getDataType() == 10) {
            collapseWarning(0);
            view.refreshListView();
            setFlag(10);
            CheckoutModelProvider.getBooleanCache().notifyUserInfoChanged(Boolean.TRUE);
        }
    }

    private void collapseWarning(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8675, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Removes the row at the given position when the list is large enough.
        if (items != null && items.size() >= position) {
            items.remove(position);
        }
    }

    @Override
    public final HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public final void showFeeDetail(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 8670, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (mainModel == null) {
            return;
        }
        CheckOutFeeView feeView = null;
        // Type 1 shows freight details and type 2 tax details; other types, or missing detail
        // data, show nothing.
        if (type == 1) {
            if (mainModel.getFreightDetail() != null) {
                feeView = new CheckOutFeeView(context, mainModel.getFreightDetail());
            }
        } else if (type == 2 && mainModel.getTaxDetail() != null) {
            feeView = new CheckOutFeeView(context, mainModel.getTaxDetail());
        }

        if (feeView != null) {
            feeView.show();
        }
    }

    @Override
    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public final void requirePhone() {
        phoneRequired = true;
    }

    @Override
    public final void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    @Override
    public final String getMobile() {
        return mobile;
    }

    @Override
    public final long getSessionTime() {
        return sessionTime;
    }

    public final void markPendingRefresh() {
        pendingRefresh = true;
    }

    @Override
    public final void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    @Override
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void resetDialogShown() {
        dialogShown = false;
    }

    @Override
    public final boolean isDialogShown() {
        return dialogShown;
    }

    @Override
    public final String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public final void setFlag(int key) {
        if (PatchProxy.proxy(new Object[]{key, (byte) 1}, this, patchRedirect, false, 8673, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // The array is created on first use, so isFlag treats a missing array as all flags unset.
        if (flags == null) {
            flags = new SparseBooleanArray();
        }
        flags.put(key, true);
    }

    @Override
    public final boolean isFlag(int key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 8674, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Keys never set return false.
        return flags == null ? false : flags.get(key);
    }

    @Override
    public final void onGiveCouponClick(String info) {
        if (PatchProxy.proxy(new Object[]{null, info, null}, this, patchRedirect, false, 8676, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        // The flag makes the next bind open the coupon layer. The delay tip comes from the model
        // currently bound, because the reload has only been started.
        giftCouponPending = true;
        view.trackEvent(2220, 7527, "floor=个性礼券#type=立即使用");
        reloadCheckout(params);
        if (mainModel != null && view != null) {
            view.showWarning(StringUtils.nullToEmpty(mainModel.getWarnGetFreeCouponDelayTips()));
        }
    }

    @Override
    public final void onReturnFromPay() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8677, new Class[0], void.class).isSupported) {
            return;
        }

        // Still waiting means no CMB result arrived while the user was away, so the order list
        // opens and the checkout activity closes.
        if (waitingPayResult) {
            waitingPayResult = false;
            UrlDispatcher.getInstance().route(context, "payorder://").open();
            ((NormalActivity) this.context).finish();
        }
    }

    @Override
    public final void selectAddress(String action) {
        if (view != null) {
            view.openAddressPage(action);
        }
    }

    @Override
    public final void trackItem(String module) {
        if (view != null) {
            view.trackEvent(2200, 6403, "floor=" + StringUtils.nullToEmpty(module));
        }
    }

    @Override
    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public final String getAuthCodeMobile() {
        return StringUtils.nullToEmpty(authCodeMobile);
    }

    @Override
    public final void setAuthCodeMobile(String mobile) {
        this.authCodeMobile = mobile;
    }

    @Override
    public final void submitByAutoPayGift() {
        // The gift notice was confirmed: the order goes through with the missing gifts left out.
        submitOrder();
    }

    @Override
    public final boolean canBack() {
        return canBack;
    }

    @Override
    public final void disableBack() {
        canBack = false;
    }

    private void removeStaleParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8679, new Class[0], void.class).isSupported) {
            return;
        }
        // Removes one-shot keys that only the request right after an address change should carry,
        // so later requests do not resend them.
        if (params == null) {
            return;
        }
        if (params.containsKey("isClientRefresh")) {
            params.remove("isClientRefresh");
        }

        if (params.containsKey("appAddressId")) {
            params.remove("appAddressId");
        }

        if (params.containsKey("provinceId")) {
            params.remove("provinceId");
        }

        if (params.containsKey("cityId")) {
            params.remove("cityId");
        }

        if (params.containsKey("townId")) {
            params.remove("townId");
        }

        if (params.containsKey("quarterId")) {
            params.remove("quarterId");
        }
    }

    /**
     * Inner handler that receives the Alipay result posted by AlipayPayRunnable. It reads the
     * enclosing presenter's order context and context, and acts only on message code 1000.
     */
    class PayHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 8703, new Class[]{Message.class}, void.class).isSupported) {
                return;
            }

            // Loading is cleared for every message, whatever its code.
            if (view != null) {
                view.setLoading(false);
            }

            // The message object is the raw result map from the pay call, wrapped to read its
            // resultStatus.
            AlipayResult alipayResult = new AlipayResult((Map) message.obj);
            if (message.what == 1000) {
                String resultStatus = alipayResult.getResultStatus();
                PayExtData data = new PayExtData();
                data.setOrderInfo(orderInfo);
                data.setOrderType(String.valueOf(orderType));
                data.setKmerger(merger);
                data.setAlipayCode(resultStatus);
                data.setOther(other);
                data.setSuccess(false);

                try {
                    // Status "9000" is the only success case: a successful PayExtData is posted
                    // and the checkout activity closes.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.length() > 3 && resultStatus.equals("9000")) {
                        data.setSuccess(true);
                        PayUrlBuilder.postPayCenterStart(context, data);
                        ((NormalActivity) context).finish();
                        return;
                    }
                    // Status "6001" is not reported as an error; every other non-success status is
                    // logged before leaving for the order list.
                    if (!"6001".equals(resultStatus)) {
                        DebugLog.reportError(context, "PayFailed", String.format("支付失败payType:%s,errorCode:%s", "支付宝", "" + StringUtils.nullToEmpty(resultStatus)));
                    }

                    // Failures and exceptions both send the user to the order list and close the
                    // checkout activity.
                    UrlDispatcher.getInstance().route(context, "payorder://").open();
                    ((NormalActivity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.reportError(context, "PayFailed", String.format("支付失败payType:%s,errorMsg:%s", "支付宝", e.toString()));
                    UrlDispatcher.getInstance().route(context, "payorder://").open();
                    ((NormalActivity) context).finish();
                }
            }
        }
    }
}
