/*
 * Shows a product's detail page with two tabs: a JavaScript-enabled web view for the detail
 * content and a second web view for parameters. newInstance stores the product in the arguments
 * and onCreate reads it back. onCreateView runs after onCreate, builds the views and uses the
 * product to relabel the parameter tab. The hosting pager calls loadData through the Refreshable
 * interface, which fetches the detail at most once per instance and picks the request type by the
 * product's category. onClick switches tabIndex between 0 and 1, toggles which web view is visible
 * and recolors the tabs, and onDestroyView destroys both web views.
 */
package com.dangdang.buy2.product.fragment;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.product.request.PodProductRequest;
import com.dangdang.buy2.product.request.ProductDetailRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.tracking.StatisticsTracker;
import com.dangdang.core.ui.verticalviewpager.ExtendedWebView;
import com.dangdang.core.ui.verticalviewpager.VerticalScrollView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ProductDetailFragment extends NormalFragment implements View.OnClickListener, ActivityProduct.Refreshable {
    private TextView detailTab;
    private TextView paramTab;
    private Drawable arrowDownDrawable, arrowUpDrawable;
    ExtendedWebView detailWebView, paramWebView;
    ProgressBar progressBar;
    /**
     * Raised before the first request is sent, so later loadData calls from page changes never
     * fetch again for this instance.
     */
    boolean requested;
    TextView moreRecText, emptyView;
    View loadingView;
    /**
     * Checked for emptiness on each tab switch to decide whether emptyView is shown for that tab.
     */
    String detailText, paramText;
    private Product product;
    /**
     * 0 selects the detail tab and 1 the parameter tab; onClick and updateTabColors both key off
     * this value.
     */
    private int tabIndex = 0;

    private VerticalScrollView scrollView;

    /**
     * Passes the product through the argument bundle so onCreate can read it back, including when
     * the framework recreates the fragment from its arguments.
     */
    public static ProductDetailFragment newInstance(Product product) {
        ProductDetailFragment df = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        df.setArguments(bundle);
        return df;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // On any inflation failure the error message is logged and null is returned, so none of
        // the views below are looked up.
        try {
            rootView = inflater.inflate(R.layout.fragment_product_detail, null);
        } catch (Throwable e) {
            StatisticsTracker.logError("ProductDetailFragment", e.getMessage());
            return null;
        }
        rootView.setOnTouchListener(new FragmentTouchListener2(this));
        scrollView = (VerticalScrollView) rootView.findViewById(R.id.vs_product);
        detailWebView = (ExtendedWebView) rootView.findViewById(R.id.wv_product);
        detailWebView.setInterceptScroll(true);
        loadingView = rootView.findViewById(R.id.tv_loading);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pro_product);
        paramWebView = (ExtendedWebView) rootView.findViewById(R.id.wv_product_param);
        paramWebView.setInterceptScroll(false);
        detailTab = (TextView) rootView.findViewById(R.id.tv_detail);
        paramTab = (TextView) rootView.findViewById(R.id.tv_shop_param);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        moreRecText = (TextView) rootView.findViewById(R.id.etv_more_rec);
        // product was set in onCreate and must be non-null here; categories "1" and "4" relabel
        // the parameter tab, and they are the same two values loadData uses to choose the pod
        // request.
        if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
            paramTab.setText("出版信息");
        }
        rootView.findViewById(R.id.v_detail).setOnClickListener(this);
        rootView.findViewById(R.id.v_shop_param).setOnClickListener(this);
        // Colors the tabs for the starting tabIndex of 0, with the detail tab selected.
        updateTabColors();
        android.webkit.WebSettings webSettings = detailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Below API 19 the detail web view is drawn in a software layer.
        if (Build.VERSION.SDK_INT < 19) {
            detailWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // From API 11 on, pinch zoom stays on through setBuiltInZoomControls while the on-screen
        // zoom buttons are hidden; setDisplayZoomControls does not exist below that level.
        if (Build.VERSION.SDK_INT > 10) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // Overview mode together with a wide viewport lays the page out at its full width and
        // zooms it out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Starts the page at 30 percent scale.
        detailWebView.setInitialScale(30);
        detailWebView.setWebViewClient(new ProductWebViewClient());
        detailWebView.setWebChromeClient(new ChromeClient(this));
        detailWebView.setWebViewClient(new ProductWebClient(this));
        return rootView;
    }

    /**
     * Web client that keeps every link inside the app and passes image URLs through ImageLoader's
     * URL conversion.
     */
    public final class ProductWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("product://pid=")) {
                String pid = url.substring("product://pid=".length());
                UrlDispatcher.getInstance().build(context, url).navigate("floor=猜你喜欢", pid, 1010);
            }
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Allows network images once the page has finished loading.
            detailWebView.getSettings().setBlockNetworkImage(false);
        }

        @Override
        @SuppressWarnings("deprecation")
        public final WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
            // Pre-Lollipop path: URLs ending in .jpg or .png are rewritten by
            // ImageLoader.convertUrl before reaching the base implementation, and all other URLs
            // pass through unchanged.
            if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png")))
                return super.shouldInterceptRequest(view, ImageLoader.getInstance().convertUrl(url));
            else
                return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            // Only GET requests that carry a URL are considered. The null checks come before the
            // method check, so a null request or a null URL goes straight to the base
            // implementation.
            if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
                    // The image request is wrapped in a ProxiedRequest that carries the converted
                    // URL together with the original request.
                    WebResourceRequest proxiedRequest = new ProxiedRequest(this, ImageLoader.getInstance().convertUrl(url), request);
                    return super.shouldInterceptRequest(view, proxiedRequest);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_down);
        // Same key that newInstance wrote; onCreateView and loadData both depend on this product.
        product = (Product) getArguments().getSerializable("product");
    }

    @Override
    public final void loadData() {
        // Does nothing once requested is set or when there is no product. requested is raised
        // before sending, so a second call while the first request is in flight does not send
        // again.
        if (!requested && product != null) {
            if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
                requested = true;
                if (product != null) {
                    // The pod product id is sent only when pod_type is true; otherwise an empty
                    // string is sent.
                    PodProductRequest podRequest = new PodProductRequest(context, product.id, product.pod_type ? product.pod_product_id : "");
                    // This fetch shows no error toast and no loading indicator.
                    podRequest.setShowErrorToast(false);
                    podRequest.setShowLoading(false);
                    podRequest.sendRequest(new PodDetailCallback(this, podRequest));
                }
            } else {
                requested = true;
                if (product != null) {
                    // All other categories fetch by product id and category path.
                    ProductDetailRequest request = new ProductDetailRequest(context, product.id, product.category_path);
                    request.setShowErrorToast(false);
                    request.setShowLoading(false);
                    request.sendRequest(new DetailCallback(this, request));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every exit path, including the early returns for an already selected tab, calls
        // onClickEventExit to pair with this enter call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.v_detail:
                // Tapping the tab that is already selected changes nothing.
                if (tabIndex == 0) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                tabIndex = 0;
                // Records the switch as event 6403, with the product id and the tab label.
                StatisticsTracker.trackEvent(context, 1010, 6403, "", product.id, 0, "tab=" + context.getString(R.string.logistics_detail));
                detailWebView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                paramWebView.setVisibility(View.GONE);
                // With no detail text, emptyView is shown over the tab with a no-detail message.
                if (TextUtils.isEmpty(detailText)) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("暂无详情");
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                updateTabColors();
                break;
            case R.id.v_shop_param:
                if (tabIndex == 1) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                tabIndex = 1;
                StatisticsTracker.trackEvent(context, 1010, 6404, "", product.id, 0, "tab=商品参数");
                // The parameter tab hides the scroll view along with the detail web view before
                // showing the parameter web view, and then applies the same empty-text check to
                // paramText.
                scrollView.setVisibility(View.GONE);
                detailWebView.setVisibility(View.GONE);
                paramWebView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(paramText)) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("暂无商品参数");
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                updateTabColors();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The selected tab gets product_color_red and the other tab gets product_detail_title_color;
     * any tabIndex other than 0 or 1 leaves the colors unchanged.
     */
    private void updateTabColors() {
        switch (tabIndex) {
            case 0:
                detailTab.setTextColor(context.getResources().getColor(R.color.product_color_red));
                paramTab.setTextColor(context.getResources().getColor(R.color.product_detail_title_color));
                break;
            case 1:
                detailTab.setTextColor(context.getResources().getColor(R.color.product_detail_title_color));
                paramTab.setTextColor(context.getResources().getColor(R.color.product_color_red));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Each web view is removed from the root view before it is destroyed, and both steps run
        // before super.onDestroyView.
        View parent = getView();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (detailWebView != null) {
                viewGroup.removeView(detailWebView);
                if (detailWebView != null) {
                    detailWebView.removeAllViews();
                    detailWebView.destroy();
                }
            }
            if (paramWebView != null) {
                viewGroup.removeView(paramWebView);
                if (paramWebView != null) {
                    paramWebView.removeAllViews();
                    paramWebView.destroy();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only switches moreRecText from GONE to VISIBLE; an INVISIBLE view is left as it is.
     */
    void showMoreRecText() {
        if (moreRecText.getVisibility() == View.GONE) {
            moreRecText.setVisibility(View.VISIBLE);
        }
    }
}
