/*
 * Base activity for the product Q&A pages. It sets the shared layout, reads the product id from
 * the launching intent, and wires the title bar, error, product header, pull-refresh and empty
 * views that subclasses use after calling super.onCreate. Subclasses override loadData, which the
 * error layout's retry button calls. They use loadProductInfo, bindProductInfo and
 * setTitleWithCount to fill the header and title. Clicks on the shared views are routed in
 * onClick, and isActivityAlive uses a weak self-reference to report whether the page is still
 * usable.
 */
package com.dangdang.buy2.productqa;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.model.QaSummary;
import com.dangdang.buy2.productqa.question.ProductInfoRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.image.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.ref.WeakReference;

/**
 * 商品问答系列页面基类
 */
@NBSInstrumented
public class ProductQABaseActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Product id from the pid intent extra; if the extra is missing it is null and is passed on as
     * is to requests and routes.
     */
    protected String pid;
    /**
     * Weak reference to this activity, read by isActivityAlive and by subclasses as a context.
     */
    protected WeakReference<ProductQABaseActivity> activityRef;
    protected View backButton;
    protected TextView titleView;
    protected ImageView productImageView;
    protected TextView productNameView;
    protected ViewGroup productInfoLayout;
    protected View errorLayout;
    protected Button errorButton;
    protected View emptyLayout;
    protected TextView emptyText;
    protected AppBarLayout appBarLayout;
    protected PtrClassicFrameLayout refreshFrame;

    /**
     * Robust redirect used by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18188, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and subclasses rely on these
        // fields once super.onCreate returns.
        setContentView(R.layout.activity_product_qa_layout);
        pid = getIntent().getStringExtra("pid");
        activityRef = new WeakReference<>(this);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18189, new Class[0], Void.TYPE).isSupported) {
            //标题栏
            titleView = (TextView) findViewById(R.id.tv_title);
            backButton = findViewById(R.id.etv_back);
            backButton.setOnClickListener(this);
            findViewById(R.id.title_right).setOnClickListener(this);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18190, new Class[0], Void.TYPE).isSupported) {
            //有错误时展示的layout
            errorLayout = findViewById(R.id.loading_error_layout);
            errorButton = (Button) errorLayout.findViewById(R.id.loading_error_btn);
            errorButton.setOnClickListener(this);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18192, new Class[0], Void.TYPE).isSupported) {
            //商品图片、名称栏
            productInfoLayout = (ViewGroup) findViewById(R.id.product_info_layout);
            productImageView = (ImageView) findViewById(R.id.product_info_image);
            productNameView = (TextView) findViewById(R.id.product_info_name);
            productInfoLayout.setOnClickListener(this);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18193, new Class[0], Void.TYPE).isSupported) {
            refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.refresh_frame);
            // Pull-to-refresh is disabled both before and after the handler is attached, so the
            // frame stays inactive until something else enables it.
            refreshFrame.setEnabled(false);
            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            //下拉刷新
            refreshFrame.setPtrHandler(new PullRefreshHandler(this));
            refreshFrame.setEnabled(false);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18191, new Class[0], Void.TYPE).isSupported) {
            //空页面
            emptyLayout = findViewById(R.id.empty_layout);
            emptyText = (TextView) findViewById(R.id.empty_txt);
        }
    }

   
    
    /**
     * Empty hook for subclasses; the retry button reaches it through onClick.
     */
    public void loadData() {

    }

    public final void loadProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toasts are turned off for this request, and QADetailCallback receives the request so it
        // can read its result.
        ProductInfoRequest productInfoRequest = new ProductInfoRequest(this, pid);
        productInfoRequest.setShowToast(false);
        productInfoRequest.asyncJsonRequest(new QADetailCallback(this, productInfoRequest));
    }

    
    public final void bindProductInfo(QaSummary qaSummary) {
        if (PatchProxy.proxy(new Object[]{qaSummary}, this, changeQuickRedirect, false, 18195, new Class[]{QaSummary.class}, Void.TYPE).isSupported) {
            return;
        }
      
        productNameView.setText(qaSummary.url);
        ImageLoader.getInstance().load(this, qaSummary.title, productImageView);
    }

    public final void setTitleWithCount(String title, int count) {
        if (PatchProxy.proxy(new Object[]{title, Integer.valueOf(count)}, this, changeQuickRedirect, false, 18196, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
     
        // A title of Q&A with a count of 12 shows Q&A(12).
        titleView.setText(title + "(" + count + ")");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18198, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each id below is registered in onCreate. Other ids fall through with no action, so
        // subclasses can handle their own after calling super.
        switch (v.getId()) {
            case R.id.etv_back:
                onBackPressed();
                break;
            case R.id.title_right:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18199, new Class[0], Void.TYPE).isSupported) {
                    // Routes to the user's own Q&A page through the URL dispatcher.
                    UrlDispatcher.getInstance().route(this, "myqa://").setSource("").navigate();
                }
                break;
            case R.id.loading_error_btn:
                loadData();
                break;
            case R.id.product_info_layout:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18200, new Class[0], Void.TYPE).isSupported) {
                    // Opens the product page for this pid through the URL dispatcher.
                    UrlDispatcher.getInstance().route(ProductQABaseActivity.this, "product://pid=" + pid).setSource("").navigate();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final boolean isActivityAlive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18201, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A cleared reference and a finishing activity both count as not alive.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return false;
        }
        return true;
    }

}
