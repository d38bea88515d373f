/*
 * Shows a product's detail page in a web view that is kept in ViewCache per host context, bridges
 * it to the host activity's JavaScript callbacks, and surrounds it with a customer-service entry,
 * a back-to-top control and a menu dialog. onCreateContent reads the product and its magic-product
 * data from productData, reuses the cached web view or builds and configures a new one (only a new
 * one triggers the detail HTML request), then mounts it into the wv_product_stub container.
 * setUserVisibleHint remounts the web view when the page returns to view, and uses callJs to send
 * bottom-bar state or to ask the page to close its video. MagicWebViewClient routes special link
 * schemes to native screens and sends resource requests through WebResourceLoader with the shared
 * OkHttpClient, after ImageLoader rewrites .jpg and .png URLs. The web view is detached in
 * onDestroyView and destroyed, along with its cache entry, in onDestroy.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.request.ProductDetailHtmlRequest;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.dangdang.buy2.widget.webresource.WebResourceLoader;
import com.dangdang.buy2.widget.webresource.WebResourceResponseWrapper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.utils.JsWithAndroid;
import com.dangdang.utils.WebCacheClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class MagicProductDetailFragment extends ProductBaseFragment {
    /**
     * Passed to each PatchProxy.proxy call in the outer class; when the proxy reports the call as
     * supported, the method skips its own body and returns proxy.result instead, or nothing for
     * void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicProductDetailFragment newInstance() {
        return new MagicProductDetailFragment();
    }

    /**
     * Filled lazily from productInfo.detailMenu in showMenuDialog; resetMenuUnreadCount sets its
     * curSelect to 0.
     */
    DetailMenu detailMenu;
    MagicTencentX5WebView webView;
    LinearLayout talkLayout;
    TextView talkTagView;
    MagicProduct productInfo;
    View loadingView;
    ProgressBar progressBar;
    /**
     * Set to true by requestProductInfo, and loadProductData does nothing while it is true; this
     * class never clears it.
     */
    boolean isRequesting;
    TextView emptyView;
    private View menuView;
    private Product product;
    private ViewGroup webViewContainer;
    private LinearLayout backTopLayout;
    /**
     * "0" hides the talk entry, "1" labels it 智能客服, and any other value labels it 在线客服; the same
     * string also goes with the detail request.
     */
    private String talkStatus = "0";
    private long lastClickTime;
    /**
     * Only markNeedsReload turns this on; it is handed to setBlockTopPull each time the web view
     * is mounted.
     */
    private boolean needsReload;
    /**
     * Comes from WebCacheClient in onCreate, is shared by every WebResourceLoader built below, and
     * has its dispatcher's calls cancelled in onDestroy.
     */
    private OkHttpClient httpClient;
    /**
     * One listener instance, attached to the back-to-top, talk and menu views.
     */
    private View.OnClickListener clickListener = new DetailClickListener(this);

    /**
     * Copies the talk entry's current visibility and label into detailMenu so the dialog matches
     * the page, then swaps in a fresh MENU fragment; it does nothing when there is no
     * FragmentManager or no menu data. It reads talkLayout and talkTagView, so it needs
     * onCreateContent to have run first.
     */
    void showMenuDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        // A cached detailMenu wins; productInfo's menu is used only the first time.
        if (this.detailMenu == null && this.productInfo != null) {
            this.detailMenu = this.productInfo.detailMenu;
        }
        if (fragmentManager == null || this.detailMenu == null) {
            return;
        }
        this.detailMenu.isShowTalk = this.talkLayout.getVisibility() == View.VISIBLE;
        this.detailMenu.talkStr = this.talkTagView.getText().toString();
        MagicMenuDialogFragment menuFragment = MagicMenuDialogFragment.newInstance(this.detailMenu);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any earlier MENU fragment is removed in the same transaction, so at most one MENU
        // fragment is added by this method.
        Fragment previousMenu = fragmentManager.findFragmentByTag("MENU");
        if (previousMenu != null) {
            transaction.remove(previousMenu);
        }
        // With the back stack entry, Back pops the menu instead of leaving the page.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the dialog open even after the fragment's state has been
        // saved, at the cost of the transaction not being restored.
        transaction.add(R.id.rl_detail_root, menuFragment, "MENU").commitAllowingStateLoss();
    }

    /** The detail request answered but the page's views are gone: shows the empty text where it still can. */
    static void showLoadError(MagicProductDetailFragment fragment) {
        // Each view is checked separately because either may be unset when the request answers.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyView.setText("暂无详情");
        }
    }

    void openTalk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.productData.getMagicProduct().setPendEvent(43);
        this.productData.getAdapterHelper().contactCustomerService();
    }

    /**
     * A null detailMenu only skips the curSelect reset; BannerEvent 19 is still posted to EventBus
     * with this fragment's context.
     */
    void resetMenuUnreadCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.detailMenu != null) {
            this.detailMenu.curSelect = 0;
        }
        EventBus.getDefault().post(new BannerEvent(19, this.context));
    }

    /**
     * Same as newInstance unless PatchProxy supplies the instance.
     */
    public static MagicProductDetailFragment loadContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15520, new Class[0], MagicProductDetailFragment.class);
        return proxy.isSupported ? (MagicProductDetailFragment) proxy.result : new MagicProductDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15521, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Taken in onCreate so the client exists before onCreateContent creates the web view whose
        // requests use it.
        this.httpClient = WebCacheClient.getInstance().getHttpClient(this.context);
    }

    @Override
    public final void onCreateContent(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 15522, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // productData must already be set, because all three lines read from it; talkStatus is the
        // service type as text, so type 1 becomes "1".
        this.product = this.productData.getProduct();
        this.productInfo = this.productData.getMagicProduct();
        this.talkStatus = this.productData.getMagicProduct().costomerServiceType + "";
        // This check guards all the view binding below; the inner checks guard the talk entry, the
        // web view, its settings and the menu listener separately, and a skipped inner step does
        // not stop the steps after it.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15527, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.talkLayout = (LinearLayout) view.findViewById(R.id.ll_talk);
            this.talkTagView = (TextView) view.findViewById(R.id.tv_talk_tag);
            this.backTopLayout = (LinearLayout) view.findViewById(R.id.ll_back_top);
            this.backTopLayout.setOnClickListener(this.clickListener);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15529, new Class[0], Void.TYPE).isSupported) {
                // Example: status "1" shows 智能客服, "2" shows 在线客服, and "0" hides the entry without
                // attaching the listener.
                if (!TextUtils.equals(this.talkStatus, "0")) {
                    ViewUtils.setVisibility(this.talkLayout, View.VISIBLE);
                    this.talkTagView.setText(TextUtils.equals(this.talkStatus, "1") ? "智能客服" : "在线客服");
                    this.talkLayout.setOnClickListener(this.clickListener);
                } else {
                    ViewUtils.setVisibility(this.talkLayout, View.GONE);
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15533, new Class[0], Void.TYPE).isSupported) {
                // The web view is cached per context so it survives view recreation
                this.webView = (MagicTencentX5WebView) ViewCache.getInstance().get("product-webview" + this.context);
                // Only a web view that is not yet cached is configured, cached and sent to load
                // data; a reused one keeps its loaded page and issues no new request.
                if (this.webView == null) {
                    this.webView = new MagicTencentX5WebView(getContext());
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15534, new Class[0], Void.TYPE).isSupported) {
                        // Lets the page load http resources from an https page in compatibility
                        // mode on API 21 and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        this.webView.getSettings().setJavaScriptEnabled(true);
                        // Below KitKat the web view draws in software.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }
                        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        this.webView.getSettings().setSupportZoom(true);
                        this.webView.getSettings().setBuiltInZoomControls(true);
                        // Pinch zoom stays on while the on-screen zoom buttons are hidden, on API
                        // levels that support hiding them.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            this.webView.getSettings().setDisplayZoomControls(false);
                        }
                        // The two bridges are exposed to page script as WebViewJavascriptBridge
                        // and androidObject, only above API 16; the cast needs the host activity
                        // to be a MagicProductActivity.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            this.webView.addJavascriptInterface(((MagicProductActivity) getActivity()).jsLocalObj, "WebViewJavascriptBridge");
                            this.webView.addJavascriptInterface(new JsWithAndroid(this.context), "androidObject");
                        }
                        this.webView.getSettings().setDomStorageEnabled(true);
                        this.webView.getSettings().setDatabaseEnabled(true);
                        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        this.webView.getSettings().setAppCacheEnabled(true);
                        // Saved passwords are off, and pages loaded from file URLs may not reach
                        // other files or other origins.
                        this.webView.getSettings().setSavePassword(false);
                        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
                        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        this.webView.getSettings().setGeolocationEnabled(true);
                        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                        CommonUtils.removeJsInterfaces(this.webView);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        // Overview mode, a wide viewport and an initial scale of 100 percent make
                        // the page lay out at its own width and fit the screen.
                        this.webView.getSettings().setLoadWithOverviewMode(true);
                        this.webView.getSettings().setUseWideViewPort(true);
                        this.webView.getSettings().setAllowFileAccess(true);
                        this.webView.setInitialScale(100);
                        // The web client handles navigation, errors and resource interception; the
                        // chrome client, which gets this fragment, reports loading progress.
                        this.webView.setWebViewClient(new MagicWebViewClient());
                        this.webView.setWebChromeClient(new ProgressWebChromeClient(this));
                    }
                    // The key joins "product-webview" with the context's string form, so each host
                    // context has its own entry; onDestroy removes it with the same key.
                    ViewCache.getInstance().put("product-webview" + this.context, this.webView);
                    // The request starts only after the product was read above, since
                    // loadProductData returns early without one.
                    loadProductData();
                }
                // A reused web view may still sit in an earlier container, and a view can have
                // only one parent, so it is detached before addView below.
                ViewUtils.removeFromParent(this.webView);
            }
            this.webViewContainer = (ViewGroup) view.findViewById(R.id.wv_product_stub);
            this.webViewContainer.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.webView.limitScroll();
            // needsReload is applied on every mount, here and in setUserVisibleHint.
            this.webView.setBlockTopPull(this.needsReload);
            this.loadingView = view.findViewById(R.id.tv_loading);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pro_product);
            this.emptyView = (TextView) view.findViewById(R.id.empty_view);
            // Marks the content as built, which steers setUserVisibleHint into its remount and
            // notify branches.
            this.contentLoaded = true;
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15528, new Class[0], Void.TYPE).isSupported) {
                // contentView is an inherited field; the menu listener shares clickListener with
                // the other two controls.
                this.menuView = this.contentView.findViewById(R.id.ll_menu);
                this.menuView.setOnClickListener(this.clickListener);
            }
        }
    }

    /**
     * Only sets the flag; it takes effect the next time the web view is mounted.
     */
    public final void markNeedsReload() {
        this.needsReload = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15523, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visible, built and with an empty container: the web view is mounted again and the bottom
        // bar refreshed. Visible but not built: the base class handles it. Hidden and built: the
        // page is told to close its video. Visible, built and already mounted: only the bottom bar
        // is refreshed. Hidden and not built does nothing, and only the second case calls super.
        if (isVisibleToUser && this.contentLoaded && this.webViewContainer != null && this.webViewContainer.getChildCount() == 0) {
            ViewUtils.removeFromParent(this.webView);
            this.webViewContainer.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.webView.setBlockTopPull(this.needsReload);
            notifyBottomBarState();
        } else if (isVisibleToUser && !this.contentLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
        } else if (!isVisibleToUser && this.contentLoaded) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15526, new Class[0], Void.TYPE).isSupported) {
                MagicProductActivity magicProductActivity = (MagicProductActivity) getActivity();
                // The call answers the page's CLOSE_H5_VIDEO_FUN callback with code 1, "success"
                // and no data.
                magicProductActivity.callJs(magicProductActivity.buildJsResult(1, "success", null, magicProductActivity.callbackFunctions.get("CLOSE_H5_VIDEO_FUN")));
            }
        } else if (isVisibleToUser && this.contentLoaded) {
            notifyBottomBarState();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15524, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15525, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
        }
    }

    // Clicks less than 500 ms apart count as a repeated click
    public final boolean isDoubleClick() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15530, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Example: with lastClickTime 1000, a click at 1300 gives 300 and returns true without
        // moving lastClickTime, so a burst of clicks is measured from the last accepted one; a
        // click at 1600 gives 600, returns false and stores 1600.
        long currentTimeMillis = System.currentTimeMillis();
        long abs = Math.abs(currentTimeMillis - this.lastClickTime);
        // A gap of exactly 0 ms counts as a new click, and Math.abs keeps a clock that moved
        // backwards within 500 ms counted as a repeat.
        if (0 < abs && abs < 500) {
            return true;
        }
        this.lastClickTime = currentTimeMillis;
        return false;
    }

    public final void loadProductData() {
        // Skips while a request is in flight or before onCreateContent has set product.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15535, new Class[0], Void.TYPE).isSupported || this.isRequesting || this.product == null) {
            return;
        }
        requestProductInfo(this.context, this.product);
    }

    private void requestProductInfo(Context context, Product product) {
        String str;
        if (PatchProxy.proxy(new Object[]{context, product}, this, changeQuickRedirect, false, 15536, new Class[]{Context.class, Product.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the request is built so a second loadProductData call made meanwhile is
        // refused.
        this.isRequesting = true;
        if (product != null) {
            // The main product id is used when it is non-empty and parses to a positive number;
            // for example "123" is sent, while "" or "0" falls back to product.id. The fields come
            // from this.product, which loadProductData also passes in as product.
            if (CommonUtils.isEmptyString(this.product.main_product_id) || NumberParser.toInt(this.product.main_product_id) <= 0) {
                str = this.product.id;
            } else {
                str = this.product.main_product_id;
            }
            // The pod product id is sent only for pod products; otherwise an empty string goes in
            // its place.
            ProductDetailHtmlRequest productDetailHtmlRequest = new ProductDetailHtmlRequest(context, str, this.talkStatus, this.product.pod_type ? this.product.pod_product_id : "");
            // No toast or loading dialog, because the page shows its own progress bar and empty
            // text.
            productDetailHtmlRequest.setShowToast(false);
            productDetailHtmlRequest.setShowLoading(false);
            // The response is handled by DetailDataCallback, which gets both this fragment and the
            // request.
            productDetailHtmlRequest.asyncRequest(new DetailDataCallback(this, productDetailHtmlRequest));
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The web view is removed from the root view in case it is a direct child, then detached
        // from whatever parent it has.
        View view = getView();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (this.webView != null) {
                group.removeView(this.webView);
                // The cached web view is only detached here so it can be reused when the view is recreated
                ViewUtils.removeFromParent(this.webView);
            }
        }
        super.onDestroyView();
    }

    @NBSInstrumented
    public final class MagicWebViewClient extends NBSWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 15547, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // While the fragment's data is missing, each navigation is swallowed and the web view
            // stays where it is.
            if (MagicProductDetailFragment.this.isDataMissing()) {
                return true;
            }
            if (str.startsWith("product://pid=")) {
                UrlDispatcher.getInstance().route(MagicProductDetailFragment.this.context, str).withModel("model=单品详情跳转原生").openProduct("floor=猜你喜欢", str.substring("product://pid=".length()), 1010);
            } else if (str.startsWith("cms://")) {
                UrlDispatcher.getInstance().route(MagicProductDetailFragment.this.context, str).withModel("model=单品详情跳转原生").open();
            } else if (str.startsWith("ntalker://")) {
                MagicProductDetailFragment.this.openTalk();
            } else if (str.startsWith("xiaodangjia://")) {
                // The video URL is appended straight after "url=" to the link, which needs
                // mProduct.detailVideo to be set.
                UrlDispatcher.getInstance().route(MagicProductDetailFragment.this.context, str + "url=" + MagicProductDetailFragment.this.productData.getMagicProduct().mProduct.detailVideo.videoUrl).withModel("model=单品详情跳转原生").open();
            } else if (!CommonUtils.isEmptyString(str)) {
                UrlDispatcher.getInstance().route(MagicProductDetailFragment.this.context, str).withModel("model=单品详情跳转原生").open();
            }
            return true;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 15548, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageFinished(webView, str);
                return;
            }
            super.onPageFinished(webView, str);
            // Lets network images load once the page has finished, in case they were blocked while
            // it loaded.
            MagicProductDetailFragment.this.webView.getSettings().setBlockNetworkImage(false);
            MagicProductDetailFragment.this.notifyBottomBarState();
        }

        @Override
        public final void onReceivedError(WebView webView, int i, String str, String str2) {
            if (!PatchProxy.proxy(new Object[]{webView, Integer.valueOf(i), str, str2}, this, changeQuickRedirect, false, 15549, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                super.onReceivedError(webView, i, str, str2);
                // Reported only below API 23, because from API 23 the request-based overload below
                // reports errors, and this keeps one failure from being reported twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DebugLog.reportError(webView.getContext(), "H5LoadResourceError", "description=" + str + ",url=" + webView.getUrl());
                }
            }
        }

        @Override
        @TargetApi(23)
        public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            if (!PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceError}, this, changeQuickRedirect, false, 15550, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
                // Only failures of the page itself are reported; failed images and scripts are
                // not. Without a description the report starts with the text "error=".
                if (webResourceRequest.isForMainFrame()) {
                    String str = "error=";
                    if (webResourceError != null && webResourceError.getDescription() != null) {
                        str = webResourceError.getDescription().toString();
                    }
                    DebugLog.reportError(webView.getContext(), "H5LoadResourceError", str + ",url=" + webView.getUrl());
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        }

        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (!PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 15551, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                String str = "error=";
                if (sslError != null) {
                    // The report carries the error's text form and its primary error code; super
                    // then decides what happens to the load.
                    str = sslError.toString() + "_PrimaryError=" + sslError.getPrimaryError();
                }
                DebugLog.reportError(webView.getContext(), "H5SSLError", str + ",url=" + webView.getUrl());
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 15552, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
            if (proxy.isSupported) {
                return (WebResourceResponse) proxy.result;
            }
            // Empty or non-image URLs pass through unchanged, while URLs ending in .jpg or .png
            // are rewritten by ImageLoader first. The test is on the suffix only, so "a.jpg?w=100"
            // is not rewritten.
            if (TextUtils.isEmpty(str) || (!str.endsWith(".jpg") && !str.endsWith(".png"))) {
                return MagicProductDetailFragment.this.fetchWebResource(webView, str);
            }
            return MagicProductDetailFragment.this.fetchWebResource(webView, ImageLoader.getInstance().rewriteUrl(str));
        }

        @Override
        @TargetApi(21)
        public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, webResourceRequest}, this, changeQuickRedirect, false, 15553, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
            if (proxy.isSupported) {
                return (WebResourceResponse) proxy.result;
            }
            // Only GET requests with a URL can have their image URL rewritten; any other request
            // goes to fetchWebResource as it is.
            if (webResourceRequest != null && webResourceRequest.getUrl() != null && webResourceRequest.getMethod().equalsIgnoreCase("get")) {
                String uri = webResourceRequest.getUrl().toString();
                if (!TextUtils.isEmpty(uri) && (uri.endsWith(".jpg") || uri.endsWith(".png"))) {
                    // The wrapped request carries the rewritten URL together with the original
                    // request.
                    return MagicProductDetailFragment.this.fetchWebResource(webView, new WrappedWebResourceRequest(this, ImageLoader.getInstance().rewriteUrl(uri), webResourceRequest));
                }
            }
            return MagicProductDetailFragment.this.fetchWebResource(webView, webResourceRequest);
        }
    }

    /**
     * Tells the page, through its BOTTOM_HAVE_PRODUCT_FUN callback, whether the product is
     * unavailable: isNone sends {"height":"1"} and otherwise {"height":"0"}. Nothing is sent when
     * data is missing or the activity is gone.
     */
    private void notifyBottomBarState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15540, new Class[0], Void.TYPE).isSupported && !isDataMissing()) {
            Map hashMap = new HashMap();
            JSONObject jSONObject;
            MagicProductActivity magicProductActivity = (MagicProductActivity) getActivity();
            if (this.productData.getMagicProduct().isNone) {
                hashMap.put("height", "1");
                jSONObject = new JSONObject(hashMap);
            } else {
                hashMap.put("height", "0");
                jSONObject = new JSONObject(hashMap);
            }
            if (magicProductActivity != null) {
                magicProductActivity.callJs(magicProductActivity.buildJsResult(1, "success", jSONObject, magicProductActivity.callbackFunctions.get("BOTTOM_HAVE_PRODUCT_FUN")));
            }
        }
    }

    /**
     * Loads the URL through WebResourceLoader with no request headers; any Throwable gives null,
     * and WebView then loads the resource itself.
     */
    private WebResourceResponse fetchWebResource(WebView webView, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 15541, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (proxy.isSupported) {
            return (WebResourceResponse) proxy.result;
        }
        try {
            return WebResourceResponseWrapper.wrap(new WebResourceLoader(getContext(), this.httpClient, url).interceptRequest(url, null));
        } catch (Throwable th) {
            return null;
        }
    }

    @RequiresApi(api = 21)
    private WebResourceResponse fetchWebResource(WebView webView, WebResourceRequest webResourceRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, webResourceRequest}, this, changeQuickRedirect, false, 15542, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (proxy.isSupported) {
            return (WebResourceResponse) proxy.result;
        }
        // A null request also gives null, leaving the load to the web view.
        if (webResourceRequest == null) {
            return null;
        }
        try {
            String uri = webResourceRequest.getUrl().toString();
            // The original request headers are forwarded with the URL, and any Throwable again
            // yields null.
            return WebResourceResponseWrapper.wrap(new WebResourceLoader(getContext(), this.httpClient, uri).interceptRequest(uri, webResourceRequest.getRequestHeaders()));
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15543, new Class[0], Void.TYPE).isSupported) {
            // Cancels the client's queued and running calls, so resource loads still in flight
            // stop with the fragment.
            if (!(this.httpClient == null || this.httpClient.dispatcher() == null)) {
                this.httpClient.dispatcher().cancelAll();
            }
            // The cached web view is released with this fragment, so a new one never takes it up.
            if (this.webView != null) {
                // The cache entry is removed first so the key no longer maps to a destroyed view;
                // then child views are removed and the web view is destroyed.
                ViewCache.getInstance().remove("product-webview" + this.context);
                this.webView.removeAllViews();
                this.webView.destroy();
            }
            super.onDestroy();
        }
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain each id looked up in onCreateContent.
        return R.layout.magic_fragment_product_detail;
    }
}
