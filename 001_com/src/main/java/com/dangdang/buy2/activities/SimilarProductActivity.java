package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.SimilarProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.GridItemDecoration;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 相似商品页面
 */
@NBSInstrumented
public class SimilarProductActivity extends NormalActivity {
    /**
     * Read by every PatchProxy.proxy call here; an isSupported result skips the guarded body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate before loadData starts any request.
     */
    SimilarProductActivity.SimilarProductHandler handler;
    private RecyclerView listView;
    SimilarProductAdapter adapter;
    /**
     * Passed to adapter.replaceAll when the handler receives message 0, so it must hold the
     * results before that message is handled.
     */
    List<BaseProductInfo> products;
    private View headerView;

    private ImageView productImage;
    private TextView titleView;
    private TextView priceView;

    /**
     * The "" defaults are overwritten in onCreate by getStringExtra, which returns null for a
     * missing extra; loadData's TextUtils.isEmpty treats null and "" the same.
     */
    String productId = "";
    private String productName = "";
    private String productUrl = "";
    private String productPrice = "";
    private String source = "";

    /**
     * 相似商品列表请求
     */
    ApiRequest dataRequest;
    /**
     * Appended to the handler's exposure log and the onPause event; string concatenation prints
     * "null" if it was never set.
     */
    String requestId;

    /**
     * Used by the handler to put main_pid into its exposure log.
     */
    public final String getProductId() {
        return productId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(
                new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 5492,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_product);
        // Set before any logging, since onPause and the handler pass getPageID() to DebugLog.
        setPageId(1871);

        if (getIntent() != null) {
            productId = getIntent().getStringExtra("productId");
            productName = getIntent().getStringExtra("productName");
            productUrl = getIntent().getStringExtra("productUrl");
            productPrice = getIntent().getStringExtra("productPrice");
            source = getIntent().getStringExtra("source");
        }

        this.handler = new SimilarProductActivity.SimilarProductHandler(this);
        // Must run before loadData, which shows or hides a container inside headerView.
        initViews();

        loadData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5493, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        } else {
            super.onResume();
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        try {
            // Uses the product count as the item position, e.g. a count of 10 asks for item 10 and
            // logs position=11; no event is logged when getItem returns null.
            int max = adapter.getProductCount();
            BaseProductInfo baseProductInfo = adapter.getItem(max);
            if (baseProductInfo != null) {
                int pageId = this.getPageID();
                int eventId = 6547;
                // Example: "model_name=mb_similar_reco#main_pid=P#pid=I#position=11#requesitid=R",
                // with fields joined by '#'.
                String param = "" + "model_name=" + "mb_similar_reco" + "#" + "main_pid="
                        + productId + "#" + "pid=" + adapter.getItem(max).id + "#"
                        + "position=" + (max + 1) + "#" + "requesitid=" + requestId;

                DebugLog.logEventDetailed(this, pageId, eventId, "", "", 0, param);
            }
        } catch (Throwable throwable) {
            // Any Throwable from the lookup or logging is printed and swallowed, so pausing is
            // never interrupted by it.
            throwable.printStackTrace();
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo("相似商品");
        initHeaderView();
        listView = findViewById(R.id.rv_similar_list);
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SimilarProductAdapter(this);
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new SimilarProductItemClickListener(this));
        listView.setAdapter(adapter);
        ((ListSupportAdapter) adapter).addHeaderView(headerView);
        // A decoration with colour #f5f5f5 and a 7dp size; the final byte argument is passed as 0.
        listView.addItemDecoration(new GridItemDecoration(Color.parseColor("#f5f5f5"),
                CommonUtils.dpToPx(mContext, 7), (byte) 0));
    }


    private void initHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent, because the adapter attaches it as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_similar_product, null);
        productImage = headerView.findViewById(R.id.iv_product_pic);
        titleView = headerView.findViewById(R.id.tv_product_title);
        priceView = headerView.findViewById(R.id.tv_product_price);
        // The header is filled from the intent extras right away, independent of the list request.
        ImageLoader.getInstance().load(this, productUrl, productImage);
        titleView.setText(productName);
        // The price is formatted through the money_symbol_s string resource with productPrice as
        // its argument.
        priceView.setText(mContext.getString(R.string.money_symbol_s, productPrice));
    }


    /**
     * 数据请求根据productId是否存在，拉取相似商品列表
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5497, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no productId there is no main product to show, so the request relies on source
        // alone and the header's product block is hidden.
        if (TextUtils.isEmpty(productId)) {
            dataRequest = new PaymentRecommendRequest(this, source);
            headerView.findViewById(R.id.rl_product_container).setVisibility(View.GONE);
        } else {
            dataRequest = new SimilarProductRequest(this, productId, source);
            headerView.findViewById(R.id.rl_product_container).setVisibility(View.VISIBLE);

        }
        // Toasts are off for the request itself; errors are shown instead by the handler's case 1,
        // which reads this request's getErrorMsg.
        dataRequest.setShowToast(false);
        dataRequest.asyncRequest(new SimilarProductLoadCallback(this));

    }

    /**
     * Static entry point: the PatchProxy call gets a null target and true because no instance
     * exists. The bundle keys match the getStringExtra keys read in onCreate, and routeUrl is
     * attached to the route.
     */
    public static void openSimilarProduct(Context context, String productId, String productName,
                                          String productUrl, String productPrice, String source, String routeUrl) {
        Object[] objects = new Object[]{context, productId, productName, productUrl, productPrice, source, routeUrl};
        if (PatchProxy.proxy(objects, null, changeQuickRedirect, true, 5498, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("productName", productName);
        bundle.putString("productUrl", productUrl);
        bundle.putString("productPrice", productPrice);
        bundle.putString("source", source);
        UrlDispatcher.getInstance().route(context, "similarrecommend://").putExtras(bundle).setRouteUrl(routeUrl).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode ,this.getClass().getName());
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

        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {

        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the activity alive;
     * a message that arrives after the activity is collected is dropped.
     */
    static final class SimilarProductHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<SimilarProductActivity> activityRef;

        public SimilarProductHandler(SimilarProductActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5501, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            SimilarProductActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // Case 0: replaces the adapter contents with the loaded products, then
                        // logs exposure event 6403.
                        activity.adapter.replaceAll(activity.products);
                        DebugLog.logEventDetailed(activity, activity.getPageID(), 6403, "", "", 0,
                                "" + "model_name=" + "mb_similar_reco" + "#" + "main_pid=" + activity.getProductId() + "#" +
                                        "requestid=" + activity.requestId);
                        break;
                    case 1:
                        // Case 1: shows the error message of dataRequest, the request loadData
                        // stored.
                        ToastManager.getInstance(activity).showText(activity.dataRequest.getErrorMsg());
                        break;
                    case 2:
                        // Case 2: starts a new PaymentRecommendRequest by source without storing
                        // it in dataRequest, so a later case 1 still reads the original request's
                        // error. Any other msg.what value is ignored.
                        PaymentRecommendRequest firstLoadRequest = new PaymentRecommendRequest(activity, activity.source);
                        firstLoadRequest.setShowToast(false);
                        firstLoadRequest.asyncRequest(new SimilarProductFirstLoadCallback(this, firstLoadRequest, activity));
                        break;
                }
            }
        }
    }

}
