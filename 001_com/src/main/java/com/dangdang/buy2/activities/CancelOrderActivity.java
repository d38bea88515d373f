/*
 * Lets the user pick or type a reason for cancelling an order, then shows the outcome in a dialog.
 * onCreate reads the order id, flags and product data from the Intent, wires the views, and asks
 * CancelReasonRequest for the shop's reasons. Those reasons go to CancelOrderListCallback, and
 * showCancelReasons turns each one into a tappable chip in the FlowLayout, followed by an "其他"
 * chip. Tapping OK runs submit, which picks the reason and calls submitCancel. submitCancel may
 * put the order's products back in the cart, then opens the result dialog, whose confirm button is
 * handled by CancelOrderConfirmListener. Each method first asks PatchProxy whether a hot patch
 * replaces it and returns early if so.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CancelOrderInfo;
import com.dangdang.model.OrderType;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.CancelReasonRequest;
import com.dangdang.request.OrderCancelRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/***
 * 取消订单时的理由选择
 */
@NBSInstrumented
public class CancelOrderActivity extends NormalActivity {
    /**
     * Hot-patch hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FlowLayout flowLayout;
    String orderId;
    EditText cancelEditText;
    TextView titleView;
    TextView okButton;
    private CommonDialog resultDialog;
    List<CancelOrderInfo> cancelReasons = new ArrayList<>();
    Handler handler = new Handler();
    CancelReasonRequest shopInfoRequest;
    OrderCancelRequest cancelRequest;
    /**
     * Reason used when the text box is empty; submit sends it only when it is non-empty.
     */
    String defaultReason = "";
    /**
     * When true, submit still cancels with an empty reason instead of asking the user for one.
     */
    boolean zhaoShang = false;
    String flag;
    boolean isNeedReason = true;
    /**
     * List position passed in by the caller; -1 when the extra is absent.
     */
    int odPosition = -1;
    LinearLayout warningContent;
    OrderType.OrderInfo orderInfo;
    private boolean isAddCart;
    private String orderStatus;
    private String productInfo;
    /**
     * Shop whose cancel reasons are requested. It starts empty, but onCreate replaces it with the
     * "shopid" extra.
     */
    private String shopId = "";
    /**
     * Message shown in the success dialog; showResultDialog overwrites it with the server's
     * content when that content is non-empty.
     */
    String serverMessage;
    String defaultSuccessMessage = "订单取消成功!";
    private String defaultFailureMessage = "订单取消失败!";
    /**
     * Dialog title used when the cancel response carries no title.
     */
    String defaultTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2543, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_cancel_order_reason);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("ORDER_ID");
        zhaoShang = intent.getBooleanExtra("isZhaoShang", false);
        isNeedReason = intent.getBooleanExtra("isNeedReason", true);
        odPosition = intent.getIntExtra("odPosition", -1);
        isAddCart = intent.getBooleanExtra("isAddCart", false);
        // Serialized order. Its shop id is read here, but the "shopid" extra read next takes that
        // id's place.
        orderInfo = (OrderType.OrderInfo) intent.getSerializableExtra("orderInfo");
        if (orderInfo != null) {
            shopId = orderInfo.getShopId();
        }
        productInfo = getIntent().getStringExtra("productinfo");
        shopId = getIntent().getStringExtra("shopid");
        // productinfo holds ';'-separated products, each with five ':'-separated fields:
        // URL-encoded name, URL-encoded image, price, quantity and product id. For example,
        // "a%20b:img%2F1.jpg:9.90:2:123" gives one WaitPay with name "a b", image "img/1.jpg",
        // price "9.90", quantity "2" and id "123". A product with fewer than five fields throws
        // ArrayIndexOutOfBoundsException. When productinfo is present, this new OrderInfo replaces
        // the one from the Intent.
        if (!CommonUtils.isEmptyString(productInfo)) {
            orderInfo = new OrderType.OrderInfo();
            String[] arr = productInfo.split(";");
            for (String p : arr) {
                OrderType.WaitPay info = new OrderType.WaitPay();
                String[] pinfos = p.split(":");
                info.product_name = URLDecoder.decode(pinfos[0]);
                info.product_img = URLDecoder.decode(pinfos[1]);
                info.bargin_price = pinfos[2];
                info.order_quantity = pinfos[3];
                info.product_id = pinfos[4];
                orderInfo.getWaitPayList().add(info);
            }
        }
        flag = intent.getStringExtra("flag");
        orderStatus = intent.getStringExtra("orderStatus");
        // initView runs first so flowLayout and the buttons exist before any reasons arrive.
        initView();
        requestData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Keeps the list and adds one chip per reason, each with 36 px side margins and 15 px top and
     * bottom margins; reasons must not be null. An empty list still yields the "其他" chip on its
     * own.
     */
    void showCancelReasons(List<CancelOrderInfo> reasons) {
        if (PatchProxy.proxy(new Object[]{reasons}, this, changeQuickRedirect, false, 2544, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cancelReasons = reasons;
        for (CancelOrderInfo reason : reasons) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(36, 15, 36, 15);
            TextView reasonView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_cancel_textview, null);
            reasonView.setText(reason.cancel_reason);
            // Each chip gets its own listener holding the activity and the chip, so a tap knows
            // which reason was chosen.
            reasonView.setOnClickListener(new CancelOrderReasonClickListener(this, reasonView));
            flowLayout.addView(reasonView, params);
        }
        // 最后追加“其他”选项
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(36, 15, 36, 15);
        TextView otherView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_cancel_textview, null);
        otherView.setText("其他");
        otherView.setOnClickListener(new CancelOrderDefaultClickListener(this, otherView));
        flowLayout.addView(otherView, params);
    }

    /**
     * Sets the title and wires the OK button and the text box. It must run after setContentView,
     * or findViewById returns null.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.cancel_title));

        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        cancelEditText = (EditText) findViewById(R.id.cancel_edit_input);
        warningContent = (LinearLayout) findViewById(R.id.warning_content);
        okButton = (TextView) findViewById(R.id.btn_ok);
        titleView = (TextView) findViewById(R.id.title);
        okButton.setOnClickListener(new CancelOrderSubmitClickListener(this));
        cancelEditText.setOnTouchListener(new CancelOrderTouchListener(this));
    }

    private void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Typed text takes precedence. With an empty box, defaultReason is used; it starts as an
        // empty string.
        String reason = cancelEditText.getText().toString();
        if (CommonUtils.isEmptyString(reason)) {
            reason = defaultReason;
        }
        // Any non-empty reason, whether typed or default, goes straight to submitCancel.
        if (reason.length() > 0) {
            submitCancel(orderId, reason, orderInfo);
            return;
        }
        // With no reason, an ordinary order stops here with a toast asking for one, while a
        // zhaoShang order continues with an empty reason.
        if (!zhaoShang) {
            String tip = String.format(getResources().getString(R.string.cancel_reason));
            ToastManager.getInstance(mContext).showToast(tip);
            return;
        }
        submitCancel(orderId, "", orderInfo);
    }

    /**
     * Fetches the cancel reasons for shopId and delivers the response to CancelOrderListCallback.
     */
    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shopInfoRequest = new CancelReasonRequest(this);
        shopInfoRequest.setFinishEnable(true);
        shopInfoRequest.setShopId(shopId);
        shopInfoRequest.asyncRequest(new CancelOrderListCallback(this), false);
    }

    /**
     * Builds the dialog once and caches it. The title, message and button listener from the first
     * call stay in place on later calls, even if success changes. The title falls back to
     * defaultTitle; a failure always shows defaultFailureMessage.
     */
    void showResultDialog(final boolean success, final String orderId, final OrderType.OrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{success ? (byte) 1 : (byte) 0, orderId, orderInfo}, this, changeQuickRedirect, false, 2547, new Class[]{Boolean.TYPE, String.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultDialog == null) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
            builder.setTitle(CommonUtils.isEmptyString(cancelRequest.title) ? defaultTitle : cancelRequest.title);
            if (!CommonUtils.isEmptyString(cancelRequest.content)) {
                serverMessage = cancelRequest.content;
            }
            builder.setMessage(success ? serverMessage : defaultFailureMessage);
            builder.setPositiveButton("确定", new CancelOrderConfirmListener(this, success, orderId, orderInfo));
            // Neither the back key nor an outside tap dismisses the dialog; the user has to press
            // 确定.
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            resultDialog = builder.create();
        }

        // Showing a dialog on a finishing activity would fail, so it is skipped in that case.
        if (null != mContext && !isFinishing()) {
            resultDialog.show();
        }
    }

    /**
     * Puts the products back into the cart when isAddCart is set, then shows the success dialog
     * for the field orderInfo.
     */
    void submitCancel(final String orderId, final String reason, final OrderType.OrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderId, reason, orderInfo}, this, changeQuickRedirect, false, 2548, new Class[]{String.class, String.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        addCart();
        showResultDialog(true, orderId, this.orderInfo);
    }

    /**
     * Sends the cancel request with the request's own toast turned off, and hands the response to
     * CancelOrderCallback together with the order id.
     */
    void requestCancelOrder(String orderId, String reason) {
        if (PatchProxy.proxy(new Object[]{orderId, reason}, this, changeQuickRedirect, false, 2549, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cancelRequest = new OrderCancelRequest(this, orderId, reason);
        cancelRequest.setFinishEnable(true);
        cancelRequest.setShowToast(false);
        cancelRequest.asyncRequest(new CancelOrderCallback(this, orderId), false);
    }

    /**
     * Opens OrderDeleteDetailActivity for the order, passing orderInfo as a Serializable extra the
     * same way onCreate reads it.
     */
    void openOrderDeleteDetail(String orderId, OrderType.OrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderId, orderInfo}, this, changeQuickRedirect, false, 2550, new Class[]{String.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, OrderDeleteDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }

    /**
     * Does nothing unless isAddCart is set. It joins each product as id.quantity separated by
     * commas, then cuts off the last comma. For example, ids 123 and 456 with quantities 2 and 1
     * give "123.2,456.1". A null or empty product list sends nothing, which also keeps substring
     * from running on an empty string.
     */
    private void addCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2555, new Class[0], Void.TYPE).isSupported || !isAddCart) {
            return;
        }
        String proString = "";
        if (orderInfo != null) {
            List<OrderType.WaitPay> nos = orderInfo.getWaitPayList();
            if (nos != null && nos.size() > 0) {
                for (OrderType.WaitPay no : nos) {
                    proString += no.product_id + "." + no.order_quantity + ",";
                }
                proString = proString.substring(0, proString.length() - 1);
                addCart(proString);
            }
        }
    }

    private void addCart(String proString) {
        if (PatchProxy.proxy(new Object[]{proString}, this, changeQuickRedirect, false, 2556, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sent without a callback.
        new AddCartRequest(this, proString).asyncJsonRequest(null);
    }

    final void returnToOrderPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("OID", orderId);
        bundle.putString("orderStatus", "-100");
        bundle.putString("flag", "CancelOrderActivity");
        UrlDispatcher.getInstance().route(mContext, "order://id=" + orderId).open(bundle);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 2553, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Back only routes to the order page when this screen was opened with
        // flag "OrderDetailActivity"; otherwise it is plain back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("OrderDetailActivity".equals(flag)) {
                returnToOrderPage();
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleBack(View title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 2554, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        final View back = title.findViewById(R.id.normal_title_back);
        back.post(new TouchAreaExpander2(this, back));
        back.setOnClickListener(new CancelOrderBackListener(this));
    }

    @Override
    public void setTitleOperate(TitleOperateSide position) {
    }

    /**
     * These lifecycle overrides only add NBS timing calls around the framework methods.
     */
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
