/*
 * Shows an order's products in a header and, when an order id is passed, requests its cancel
 * details asynchronously. Products come from the serialized orderInfo extra, or from parsing the
 * productinfo string extra, which replaces that extra when it is non-empty. onCreate reads the
 * extras, binds views, then picks a layout by product count: one product gets a full row with
 * name, price and quantity, while more get a strip of up to four thumbnails. The thumbnail strip
 * opens OrderDeleteProductClickListener on tap, and the cancel-detail request is answered through
 * OrderDeleteDetailCallback.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.OrderDeleteDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.OrderType;
import com.dangdang.model.OrderType.WaitPay;
import com.dangdang.request.OrderCancelDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.net.URLDecoder;

@NBSInstrumented
public class OrderDeleteDetailActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Overwritten in onCreate by the ORDER_ID extra, which may be null; the cancel-detail request
     * is sent only when the value is non-empty.
     */
    private String orderId = "";
    private LinearLayout moreInfoLayout;
    private TextView productName;
    private TextView productPrice;
    private TextView productQuantity;
    private ImageView productImage;
    private LinearLayout receiveLayout;
    TextView deleteReason;
    private LinearLayout thirdLayout;
    View reasonSpace;
    ListView productList;
    OrderDeleteDetailAdapter adapter;
    private View headerView;
    private View footerView;
    private ImageView moreIcon;
    private Button cancelButton;
    /**
     * Products drawn in the header; set from the orderInfo extra, or rebuilt from productInfoText
     * when that string is non-empty.
     */
    OrderType.OrderInfo orderInfo;
    private View productInfo;
    private View allProductInfo;
    /**
     * The four thumbnail slots of the multi-product strip; at most four products are drawn, so
     * indices 0 to 3 cover every case below.
     */
    private ImageView[] productImages = new ImageView[4];
    private ImageView morePic;
    /**
     * Raw productinfo extra; entries are separated by ';' and the fields of each entry by ':', in
     * the order name, image, price, quantity.
     */
    private String productInfoText;
    /**
     * moneySymbol and amountLabel prefix the price and quantity text; both are loaded from string
     * resources before the header is filled.
     */
    private String moneySymbol = "";
    private String amountLabel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch takes over onCreate, the create-end marker is still recorded so the tracing
        // calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delete_detail);
        setTitleInfo(getString(R.string.order_delete_detail));
        this.orderId = getIntent().getStringExtra("ORDER_ID");
        this.orderInfo = (OrderType.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        this.productInfoText = getIntent().getStringExtra("productinfo");
        // For example "pen:img1:9.90:2;ink:img2:5.00:1" yields two products; each entry needs at
        // least four ':' fields, since indices 0 to 3 are read directly.
        if (!CommonUtils.isEmptyString(this.productInfoText)) {
            this.orderInfo = new OrderType.OrderInfo();
            String[] strings = this.productInfoText.split(";");
            for (String split : strings) {
                String[] info = split.split(":");
                WaitPay wp = new WaitPay();
                // Name and image are URL-decoded, while price and quantity are stored exactly as
                // given.
                wp.product_name = URLDecoder.decode(info[0]);
                wp.product_img = URLDecoder.decode(info[1]);
                wp.bargin_price = info[2];
                wp.order_quantity = info[3];
                this.orderInfo.getWaitPayList().add(wp);
            }
        }
        this.moneySymbol = getString(R.string.money_symbol);
        this.amountLabel = getString(R.string.str_amount);
        // Binds each view used below, including the four thumbnail slots and the morePic
        // indicator.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4325, new Class[0], Void.TYPE).isSupported) {
            this.productList = (ListView) findViewById(R.id.lv_list);
            this.headerView = findViewById(R.id.in_header);
            this.footerView = findViewById(R.id.in_footer);
            this.productName = (TextView) findViewById(R.id.tv_product_name_order_delete_detail);
            this.productPrice = (TextView) findViewById(R.id.tv_product_price_order_delete_detail);
            this.productQuantity = (TextView) findViewById(R.id.product_quantity);
            this.productImage = (ImageView) findViewById(R.id.iv_goods_pic_order_delete_detail);
            this.reasonSpace = findViewById(R.id.ll_delete_reason_space);
            this.deleteReason = (TextView) findViewById(R.id.tv_delete_reason_content);
            this.moreInfoLayout = (LinearLayout) findViewById(R.id.ll_more_info);
            this.receiveLayout = (LinearLayout) findViewById(R.id.receive);
            this.thirdLayout = (LinearLayout) findViewById(R.id.third);
            this.productInfo = findViewById(R.id.ll_product_info_detail);
            this.allProductInfo = findViewById(R.id.ll_product_info_all_detail);
            this.productImages[0] = (ImageView) findViewById(R.id.iv_goods_pic1);
            this.productImages[1] = (ImageView) findViewById(R.id.iv_goods_pic2);
            this.productImages[2] = (ImageView) findViewById(R.id.iv_goods_pic3);
            this.productImages[3] = (ImageView) findViewById(R.id.iv_goods_pic4);
            this.morePic = (ImageView) findViewById(R.id.iv_more_pic);
            this.moreIcon = (ImageView) findViewById(R.id.iv_more);
            this.cancelButton = (Button) findViewById(R.id.btn_cancel_return_apply);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4326, new Class[0], Void.TYPE).isSupported) {
            // The header is made visible only when orderInfo exists; without it, the header keeps
            // the visibility set in the layout.
            if (this.orderInfo != null) {
                int len = this.orderInfo.getWaitPayList().size();
                int i;
                // More than four products: only the first four thumbnails are drawn and morePic
                // keeps its layout visibility; for 6 products, images 0 to 3 are loaded.
                if (len > 4) {
                    this.productInfo.setVisibility(View.GONE);
                    this.allProductInfo.setVisibility(View.VISIBLE);
                    for (i = 0; i < 4; i++) {
                        ImageLoader.getInstance().load(this.mContext, this.orderInfo.getWaitPayList().get(i).product_img, this.productImages[i]);
                    }
                } else if (len <= 1 || len > 4) {
                    this.productInfo.setVisibility(View.VISIBLE);
                    this.allProductInfo.setVisibility(View.GONE);
                    this.productName.setText(this.orderInfo.getWaitPayList().get(0).product_name);
                    this.productPrice.setText(this.moneySymbol + this.orderInfo.getWaitPayList().get(0).bargin_price);
                    this.productQuantity.setText(this.amountLabel + this.orderInfo.getWaitPayList().get(0).order_quantity);
                    ImageLoader.getInstance().load(this.mContext, this.orderInfo.getWaitPayList().get(0).product_img, this.productImage);
                } else {
                    this.productInfo.setVisibility(View.GONE);
                    this.allProductInfo.setVisibility(View.VISIBLE);
                    for (i = 0; i < len; i++) {
                        ImageLoader.getInstance().load(this.mContext, this.orderInfo.getWaitPayList().get(i).product_img, this.productImages[i]);
                    }
                    for (i = 0; i < 4 - len; i++) {
                        // INVISIBLE rather than GONE keeps each hidden slot's space, so the shown
                        // thumbnails stay in place.
                        this.productImages[3 - i].setVisibility(View.INVISIBLE);
                    }
                    this.morePic.setVisibility(View.INVISIBLE);
                }
                this.headerView.setVisibility(View.VISIBLE);
            }
            // The strip's click listener is attached whether or not orderInfo was present.
            this.allProductInfo.setOnClickListener(new OrderDeleteProductClickListener(this));
            if (!TextUtils.isEmpty(this.orderId)) {
                OrderCancelDetailRequest request = new OrderCancelDetailRequest(this.mContext);
                request.orderId = this.orderId;
                // The callback is given this activity and the request carrying orderId.
                request.asyncJsonRequest(new OrderDeleteDetailCallback(this, request));
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key code to the tracing agent, then keeps the default key handling.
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
    public void setTitleOperate(TitleOperateSide operateSide) {
    }

    @Override
    protected void onStart() {
        // Reports the start to the tracing agent around the normal super call, as onStop does for
        // the stop.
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
