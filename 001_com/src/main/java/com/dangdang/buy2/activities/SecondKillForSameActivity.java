/*
 * Shows a product's details in a list header and loads a related product list for it. onCreate
 * trims the page id, copies intent extras into fields, finds the header views and starts an async
 * detail request whose result goes to SecondKillInitCallback. loadShopInfo picks one of two list
 * loaders by type, and showProductInfo fills the header with name, prices and image. getIntentData
 * must run before any request, because productId comes from it, and initUIComponent must run
 * before showProductInfo, because the views are null until then. Each lifecycle override wraps its
 * super call in NBS instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.SecondKillSameAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.request.ProductDetailRequest2;
import com.dangdang.request.GuessLikeLoader;
import com.dangdang.request.ProductListLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SecondKillForSameActivity extends NormalActivity {

    /**
     * Passed into each PatchProxy.proxy call in this class. When a call reports isSupported, that
     * method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    SecondKillSameAdapter adapter = null;
    ListView listView = null;
    View headerView = null;
    TextView productNameView;
    TextView salePriceView;
    TextView originalPriceView;
    ImageView productImage;
    TextView progressText;
    TextView enterShopInfoView;
    TextView enterShopView;
    TextView guestText;
    RelativeLayout enterShopLayout;
    LinearLayout guestNameLayout;
    Product product;
    /**
     * Built when the field is set up, with this activity, and attached to enterShopView in
     * initUIComponent.
     */
    private View.OnClickListener enterShopClickListener = new ShopOpenClickListener(this);
    /**
     * These strings are filled by getIntentData from the intent extras. Each is null when its
     * extra is absent.
     */
    String salePrice;
    String originalPrice;
    String discount;
    String productId;
    String productName;
    ProductDetailRequest2 secondKillRequest;
    String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both the early-return path and the normal path
        // end with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());

        // On this path super.onCreate is never called and the rest of the setup does not run.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5232, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);

        // 去掉页面ID中"#"及其后的部分
        String orignialPageId = getCurrentId();
        // For example, "p1#abc" becomes "p1". An id without "#" is left as it is, and setCurrentId
        // is not called.
        if (!TextUtils.isEmpty(orignialPageId)) {
            int idx = orignialPageId.indexOf("#");
            if (idx != -1) {
                orignialPageId = orignialPageId.substring(0, idx);
                setCurrentId(orignialPageId);
            }

        }
        setPageId(1405);
        setContentView(R.layout.dd_second_kill_forsame_layout);

        // With the window's background drawable removed, only the content layout draws the page
        // background.
        getWindow().getDecorView().setBackgroundDrawable(null);

        // Runs before the request below, which needs productId from the extras.
        getIntentData();

        initUIComponent();

        // A missing title extra becomes "" so setTitleInfo is never given null.
        if (title == null) {
            title = "";
        }
        setTitleInfo(title);
        // A new detail request is made each time onCreate runs. It shows a loading indicator and
        // passes its result to a callback that holds this activity.
        secondKillRequest = new ProductDetailRequest2(mContext, productId);
        secondKillRequest.setShowLoading(true);
        secondKillRequest.asyncRequest(new SecondKillInitCallback(this), false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 根据类型请求店铺商品或导购商品数据
     */
    void loadShopInfo(String type, String guideId) {
        if (PatchProxy.proxy(new Object[]{type, guideId}, this, changeQuickRedirect, false, 5236,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calling equals on the literal means a null type does not throw. Types "1" and "4" load
        // shop products, and any other value, null included, loads guess-like products.
        if ("1".equals(type) || "4".equals(type)) {
            requestShopProduct(guideId);
            return;
        }
        requestGuideProduct();
    }

    private void requestShopProduct(String guideId) {
        if (PatchProxy.proxy(new Object[]{guideId}, this, changeQuickRedirect, false, 5237, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A null guideId stops loading entirely. Otherwise guideId is not used further, because
        // the loader is built from productId and an empty string.
        if (guideId == null) {
            return;
        }
        ProductListLoader request = new ProductListLoader(mContext, productId, "");
        request.setShowToast(false);
        // Toasts are turned off for this background list. The callback receives both the activity
        // and the request object.
        request.asyncRequest(new RecommendListCallback(this, request), false);
    }

    private void requestGuideProduct() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GuessLikeLoader request = new GuessLikeLoader(mContext, productId);
        request.setShowToast(false);
        request.asyncRequest(new GuessLikeListCallback(this, request), false);
    }

    /**
     * 显示头部的商品名称、价格和图片
     */
    void showProductInfo(String name, String sale, String original, String discountText, String imgUrl) {
        if (PatchProxy.proxy(new Object[]{name, sale, original, discountText, imgUrl}, this, changeQuickRedirect, false, 5235,
                new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress text is set to gray each time the header is filled.
        progressText.setTextColor(getResources().getColor(R.color.gray));
        productNameView.setText(StringUtils.isEmpty(name) ? "" : name);
        // If sale is null or not numeric, for example "abc", the price stays 0 and shows as
        // "0.00". A sale of "12.5" shows as "12.50".
        double price = 0.0;
        try {
            price = Double.valueOf(sale);
        } catch (Exception e) {
            // 无法解析时按0显示
        }
        String priceText = String.format("%.2f", Double.valueOf(price));
        SpannableString priceSpan = new SpannableString(String.format(getString(R.string.limit_market_price), priceText));
        // Start 1 and end priceText.length() - 2 are taken from priceText but applied to the
        // formatted template. With exactly one character before the number, "12.50" (length 5)
        // enlarges indexes 1..3 of "X12.50", the integer digits "12". "%.2f" gives at least 4
        // characters, so end is never before start.
        priceSpan.setSpan(new RelativeSizeSpan(1.2F), 1, priceText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        salePriceView.setText(priceSpan);
        try {
            // The original price uses the same template as the sale price, but struck through over
            // its whole length.
            String originalText = String.format("%.2f", Double.valueOf(Double.valueOf(original).doubleValue()));
            SpannableString originalSpan = new SpannableString(getString(R.string.limit_market_price, originalText));
            originalSpan.setSpan(new StrikethroughSpan(), 0, originalSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceView.setText(originalSpan);
        } catch (Exception e) {
            originalPriceView.setText("");
        }
        // The image loads into the header's productImage from the URL passed in, not from the
        // imageUrl field.
        ImageLoader.getInstance().loadImage(mContext, imgUrl, productImage);
    }

    /**
     * 初始化UI界面元素
     */
    private void initUIComponent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5234, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Inflated with no parent. The fields below are looked up inside this header, except
        // listView.
        headerView = this.getLayoutInflater().inflate(R.layout.item_secondkill_forsame_listview_header, null);
        productNameView = (TextView) headerView.findViewById(R.id.product_name);
        salePriceView = (TextView) headerView.findViewById(R.id.sale_price);
        originalPriceView = (TextView) headerView.findViewById(R.id.text_price);
        productImage = (ImageView) headerView.findViewById(R.id.danping_back);
        progressText = (TextView) headerView.findViewById(R.id.item_secondkill_progresstext);
        enterShopLayout = (RelativeLayout) headerView.findViewById(R.id.rl_enter_shop);
        enterShopInfoView = (TextView) headerView.findViewById(R.id.tv_enter_shop_info);
        enterShopView = (TextView) headerView.findViewById(R.id.tv_enter_shop);
        enterShopView.setOnClickListener(enterShopClickListener);
        guestText = (TextView) headerView.findViewById(R.id.text_guest);
        guestNameLayout = (LinearLayout) headerView.findViewById(R.id.ll_guest_name);
        // listView comes from the activity layout, not from the header.
        listView = (ListView) findViewById(R.id.secondkill_forsame_listview);
        // The adapter is created with the activity context.
        adapter = new SecondKillSameAdapter(mContext);
    }

    /**
     * 获取页面跳转传递数据
     */
    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5233, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Assumes the intent carries extras. Every key read here is a string.
        Bundle bundle = getIntent().getExtras();
        imageUrl = bundle.getString("img_url");
        productId = bundle.getString("product_id");
        productName = bundle.getString("product_name");
        salePrice = bundle.getString("sale_price");
        originalPrice = bundle.getString("original_price");
        discount = bundle.getString("discount");
        title = bundle.getString("title");
    }

    /**
     * Left empty, so no title-side action is handled.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    @Override
    public void onResume() {
        // The begin call comes before the patch check, so both return paths reach
        // activityResumeEndIns.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5239, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, then the default handling decides the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported to the state monitor before super.onStart, and the end mark comes
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, matching the order used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
