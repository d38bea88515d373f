/*
 * Hosts a CMS topic page inside a RelativeLayout subclass whose visible content is a separately
 * inflated rootView, which callers take through getContentView. Layout data arrives through
 * loadLayout or applyThemeInfo. applyLayout walks every entry of the layout map and, by entry type
 * and component ID, loads HTML or a URL into the X5 WebView, fills the product ListView with a
 * grid or list adapter, or builds a gallery, marquee, nine-image grid, gift list, tab strip or
 * bottom menu. Paging state (currentPage, totalPages, noMorePages) is shared by these paths and
 * decides whether the footer view is attached. interceptUrlRequest and interceptWebRequest fetch
 * web resources through one shared OkHttpClient with a disk cache, and destroy releases the views,
 * the web view and pending calls. Nearly every method first offers its call to PatchProxy and
 * returns early when a patch reports that it handled the call.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CmsAdapter;
import com.dangdang.adapter.CmsMenuAdapter;
import com.dangdang.adapter.ProductListAdapter2;
import com.dangdang.adapter.SaleGoodsAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.activities.CMSWebActivity;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.WebCacheInterceptor;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.model.CmsInfo;
import com.dangdang.model.Entry;
import com.dangdang.model.ProductSimpleInfo;
import com.dangdang.model.ThemeInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsTabPageRequest;
import com.dangdang.request.TopicH5Route;
import com.dangdang.utils.JsWithAndroid;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.byteam.superadapter.RecyclerSupportAdapter;

@NBSInstrumented
public class CmsWebView extends RelativeLayout {
    /**
     * Static redirect slot passed to each PatchProxy.proxy call in this class; when a patch makes
     * a call report isSupported, the method returns the patch's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registered with the web view as WebViewJavascriptBridge in bindViews; only the two-argument
     * constructor assigns it, so the other constructors leave it null.
     */
    private BaseWebActivity.InJavaScriptLocalObj jsBridge;



    /**
     * Adapters swapped onto listView: listAdapter in list mode and gridAdapter in grid mode
     * (chosen by useGridAdapter), giftAdapter for gift-list entries, and tabAdapter, created only
     * when a "443" tab component arrives.
     */
    ProductListAdapter2 listAdapter;
    GiftListAdapter giftAdapter;
    SaleGoodsAdapter gridAdapter;
    CmsAdapter tabAdapter;
    /**
     * One request object reused for every gift-list page; requestGiftList resets its parameters on
     * each call.
     */
    TopicH5Route listRequest;
    /**
     * 商品列表底部的加载更多视图
     */
    View footerView;
    Context context;
    DDGridView gridView;
    ListView listView;
    Button listToggleButton, menuButton;
    ProgressBar loadingProgress;
    ImageView toTopImage;
    View bottomMenuView;
    View webViewLayout;
    TextView tipText;
    TextView footerHintText;
    SlowSpeedGallery galleryView;
    WidgetPilotLamp pilotLamp;
    View galleryLayout;
    ItemViewUpScrollColumn marqueeView;
    /**
     * Read from resources in initAdapters before bindViews writes loadingText into the footer.
     */
    String loadingText = "", netErrorText = "";
    /**
     * The HTML and base URL most recently loaded into the web view; handleBackPressed reloads them
     * when history is only one step deep.
     */
    String htmlData = "";
    String baseUrl = "";
    /**
     * 活动页ID
     */
    String pageId = "";
    /**
     * 跳转URL
     */
    private String jumpUrl = "";
    /**
     * 页面标识，请求数据时使用
     */
    String pageKey = "";
    /**
     * Set from the layout's id in applyLayout and handed to both product adapters as their page
     * name or tag.
     */
    String layoutId = "";
    String searchKeyword = "";
    /**
     * Paging state shared by the goods, gift and tab paths: currentPage starts at 1, totalPages 0
     * means no page count was given and leads to the footer being removed, and selectedIndex is
     * the tab last picked in loadTabPage.
     */
    int currentPage = 1, totalPages = 0, goodsCount = 0, selectedIndex = 0;
    /**
     * 列表切换按钮的当前状态
     */
    private boolean gridModeToggled = false;
    /**
     * True while gridAdapter drives listView; ViewClickListener flips it together with the adapter
     * it installs.
     */
    boolean useGridAdapter = true;
    /**
     * Set when requestGiftList starts a page request.
     */
    boolean loadingMore = false;
    /**
     * Set once a gift-list entry has been applied; requestGiftList passes it to listRequest to
     * choose the layout parser.
     */
    boolean giftListMode = false;
    /**
     * Set when a "443" tab component with at least one tab arrives.
     */
    boolean hasTabs = false;
    /**
     * When true, a load-more call to loadTabPage returns without a request; a first-page load that
     * finds more pages clears it.
     */
    boolean noMorePages = false;
    long lastUpdateTime;
    long lastClickTime;
    /**
     * 切换按钮点击时用goodsListCopy重新填充适配器
     */
    List<EntryView.EntryViewSaleGoods> goodsList = new ArrayList<>(), goodsListCopy = new ArrayList<>();
    List<CmsInfo> tabItems = new ArrayList<>();
    ArrayList<EntryView.ElementNineImage.NineImageItem> nineImages;
    Handler handler = new CmsMessageHandler(this);
    /**
     * Set when a component "135" page is loaded by URL; handleBackPressed then uses plain web
     * history or a JavaScript callback instead of reloading htmlData.
     */
    boolean isCustomHtml = false;
    /**
     * Set after a goods entry has filled listView in applyLayout.
     */
    boolean goodsLoaded = false;
    /**
     * Read and cleared by resumeWebView.
     */
    boolean needRefresh = false;
    TextView titleText;
    WebView webView;
    View guanHeaderView;
    View searchHeaderView;
    View galleryHeaderView;
    ThemeInfo themeInfo;

    private LayoutInflater inflater;
    /**
     * One listener shared by both images of every nine-image row; NineImageGridAdapter tags each
     * image with its NineImageItem.
     */
    private View.OnClickListener itemClickListener = new NineImageLinkClickListener2(this);
    private MainPtrFrameLayout refreshLayout;
    /**
     * Built in init with a disk cache and used by both request interceptors; destroy cancels its
     * queued and running calls.
     */
    private OkHttpClient okHttpClient;


    public CmsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The bridge is stored before init because bindViews, reached from init, registers it with the
     * web view.
     */
    public CmsWebView(Context context, BaseWebActivity.InJavaScriptLocalObj inJavaScriptLocalObj) {
        super(context, null, 0);
        jsBridge = inJavaScriptLocalObj;
        init(context);
    }

    public CmsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Order matters: the client is built first, initRootViews then inflates rootView and
        // footerView, and only after that initAdapters runs bindViews, which looks up views inside
        // both.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20703, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);

        String okHttpCache = "dd_web_cache";
        File httpCacheDir = new File(context.getCacheDir().toString(), okHttpCache);
        // The disk cache lives in a subfolder of the app cache directory and is capped at 100 *
        // 1024 * 1024 = 104,857,600 bytes.
        Cache cache = new Cache(httpCacheDir, 100 * 1024 * 1024);
        // Connect and read timeouts are 10 s each; the pool keeps up to 5 idle connections alive
        // for 5 s; WebCacheInterceptor is a network interceptor, so it sees responses as they come
        // off the network.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder().cache(cache).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS)).addNetworkInterceptor(new WebCacheInterceptor());
        // The builder is always an OkHttpClient.Builder here, so the client comes from
        // NBSOkHttp3Instrumentation.builderInit.
        okHttpClient = !(okHttpBuilder instanceof OkHttpClient.Builder) ? okHttpBuilder.build()
                : NBSOkHttp3Instrumentation.builderInit(okHttpBuilder);
        initRootViews();
        initAdapters(context);
    }

    private void initRootViews() {
        // Both views are inflated without a parent; rootView is never added to this layout and is
        // reached only through getContentView.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20704, new Class[0], Void.TYPE).isSupported) return;
        rootView = (ViewGroup) inflater.inflate(R.layout.productlist2, null);
        footerView = inflater.inflate(R.layout.productlist2_more, null);
        footerView.setOnClickListener(new ViewClickListener());
    }

    private void initAdapters(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20705, new Class[]{Context.class}, Void.TYPE).isSupported) return;
        // The strings must exist before bindViews, which sets loadingText on the footer hint.
        loadingText = context.getString(R.string.str_loading);
        netErrorText = context.getString(R.string.net_error);
        // All three product adapters exist from construction on, but listView starts with a null
        // adapter and gets one only when content arrives.
        listRequest = new TopicH5Route(context);
        listAdapter = new ProductListAdapter2(this.context);
        gridAdapter = new SaleGoodsAdapter(this.context);
        giftAdapter = new GiftListAdapter(this.context);
        bindViews();
    }

    public final void setPageId(String pId){
        // Writes pageKey, the key sent with tab page requests, not pageId; loadLayout later
        // overwrites it with the layout's id.
        pageKey = pId;
    }

    /**
     * Root of the productlist2 layout; every view bindViews looks up, except the footer's
     * children, lives inside it.
     */
    ViewGroup rootView;

    /**
     * 获取 xml 布局文件中的控件
     */
    private void bindViews() {
        // footerView and rootView must already be inflated; this wires clicks, headers, the
        // pull-to-refresh handler and the web view settings and bridges.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingProgress = ((ProgressBar) footerView.findViewById(R.id.productlist2_progress));
        galleryView = ((SlowSpeedGallery) rootView.findViewById(R.id.poster_image));
        pilotLamp = ((WidgetPilotLamp) rootView.findViewById(R.id.pilotLamp));
        galleryLayout = rootView.findViewById(R.id.gallery_layout);
        footerHintText = (TextView) footerView.findViewById(R.id.productlist2_btn);
        listToggleButton = (Button) rootView.findViewById(R.id.productlist2_btn_liebiao);
        listToggleButton.setOnClickListener(new ViewClickListener());
        menuButton = (Button) rootView.findViewById(R.id.prolist_btn_menu);
        bottomMenuView = rootView.findViewById(R.id.bottom_menu_layout);
        webViewLayout = rootView.findViewById(R.id.webViewLayout);
        searchHeaderView = rootView.findViewById(R.id.cms_search_view);
        listView = (ListView) rootView.findViewById(R.id.list_pro);
        guanHeaderView = LayoutInflater.from(context).inflate(R.layout.item_guan_search, null);
        galleryHeaderView = LayoutInflater.from(context).inflate(R.layout.index_topic_gallery, null);
        footerHintText.setText(loadingText);
        // Both headers are added before any adapter is set, since older ListView versions accept
        // header views only before setAdapter.
        listView.addHeaderView(guanHeaderView);
        listView.addHeaderView(galleryHeaderView);
        listView.setAdapter(null);
        // The guan header starts hidden; applyLayout shows it for components "374" and "448" and
        // removes it from the list otherwise.
        guanHeaderView.setVisibility(View.GONE);
        toTopImage = (ImageView) rootView.findViewById(R.id.to_top_image);
        toTopImage.setOnClickListener(new ScrollToTopClickListener(this));
        gridView = (DDGridView) rootView.findViewById(R.id.list_layout);

        listView.setOnScrollListener(new CmsScrollListener(this));
        titleText = (TextView) rootView.findViewById(R.id.prolist_txt_title);
        tipText = (TextView) rootView.findViewById(R.id.listpro_tip);

        webView = (WebView) rootView.findViewById(R.id.cms_web2);
        refreshLayout = (MainPtrFrameLayout) rootView.findViewById(R.id.refresh_weblayout);
        // Horizontal drags don't start a pull, so the gallery and horizontal strips inside the
        // page can scroll sideways.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginsEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // File access is allowed for the web view itself, while pages loaded from file URLs may
        // read neither other files nor other origins.
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the web view skip its own cache on every load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends an app marker and the app's version name to the default user agent string.
        String userAgent = webSettings.getUserAgentString()
                + ";shopapp-android/"
                + CommonUtils
                .getVersionName(context);
        webSettings.setUserAgentString(userAgent);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP content.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

       NBSWebChromeX5Client.addWebViewBridge(webView);

        /* 防止Webview有严重漏洞校验 */
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // The three bridges are added only above Jelly Bean (API 17 and later), where scripts can
        // call only methods marked @JavascriptInterface.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webView.addJavascriptInterface(new JsWithAndroid(context), "androidObject");
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            webView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        }

        // Both clients receive this view so progress and page-loading callbacks can act on it.
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new CmsWebViewClient(this));

    }


    /**
     * True only when the URL contains one of the two product host prefixes and also contains
     * ".html".
     */
    public static boolean isProductUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 20709, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ((url.contains("http://product.m.shop.example/")) || (url.contains("http://product.shop.example/"))) && (url.contains(".html"));
    }

    public static String extractProductId(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 20710, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When both prefixes occur, the second check wins. The id is the text between the prefix
        // and ".html": a prefix followed by "12345.html" yields "12345". Any Throwable while
        // splitting leaves the result "".
        String prefix = "";
        if (url.contains("http://product.m.shop.example/")) {
            prefix = "http://product.m.shop.example/";
        }
        if (url.contains("http://product.shop.example/")) {
            prefix = "http://product.shop.example/";
        }
        String productId = "";
        try {
            productId = url.split(prefix)[1].split(".html")[0];
            return productId;
        } catch (Throwable localThrowable) {
        }
        return productId;
    }

    /**
     * 取出嵌套在外层地址中的最后一段url
     */
    static String extractInnerUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 20708, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int lastIndexOf = url.lastIndexOf("://");
        if (lastIndexOf == url.indexOf("://")) {
            return url;
        }
        return url.substring(url.substring(0, lastIndexOf).lastIndexOf("/") + 1, url.length());
    }

    public final void runJavascript(String js) {
        // Runs the script by loading it as a javascript: URL; any Throwable from the web view is
        // printed and swallowed.
        if (PatchProxy.proxy(new Object[]{js}, this, changeQuickRedirect, false, 20711, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String jsC = "javascript:" + js;
        try {
            webView.loadUrl(jsC);
            return;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void requestGiftList(String id, String page) {
        // Marks a page load as running and sends an asynchronous "list_cms_info" request for the
        // given id and page without a loading dialog; CheckResponseCallback receives the result.
        if (PatchProxy.proxy(new Object[]{id, page}, this, changeQuickRedirect, false, 20712, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingMore = true;
        listRequest.setRequestParams("list_cms_info", id, page);
        listRequest.setUseLayoutParser(giftListMode);
        listRequest.setShowLoading(false);
        listRequest.asyncRequest(new CheckResponseCallback(this), false);
    }

    void applyThemeInfo(ThemeInfo info) {
        // A null theme returns at once. Components "3" and "64" show webInfo's HTML in the web
        // view; "11", "12" and "22" show a product list; any other ID changes nothing.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 20713, new Class[]{ThemeInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        String componentId = info.component_id;
        if (!TextUtils.isEmpty(componentId) && (componentId.equals("3") || componentId.equals("64"))) {
            listView.setVisibility(View.GONE);
            toTopImage.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getView().setVisibility(View.VISIBLE);
            titleText.setText(info.webInfo.page_name);
            if (context instanceof NormalActivity) {
                ((NormalActivity) context).setTitleInfo(info.webInfo.page_name);
            }
            htmlData = info.webInfo.html;
            baseUrl = info.webInfo.baseUrl;
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "androidwebdata://shop.example/?PermanentID=" + DataHelper.getPermanentId(context) + "&UDID="
                        + CommonUtils.getUdid(context);
            }
            webView.loadDataWithBaseURL(baseUrl, htmlData, "text/html", "utf-8", null);
            IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
            new StringBuilder("floor = ").append(x5WebViewExtension != null ? "x5" : "sysWeb");
            return;
        }
        if (!TextUtils.isEmpty(componentId)
                && (componentId.equals("11") || componentId.equals("12") || componentId.equals("22"))) {
            if (TextUtils.isEmpty(info.page_count)) {
                totalPages = 0;
            } else {
                // page_count must parse as an integer; "3" gives totalPages 3.
                totalPages = Integer.valueOf(info.page_count);
            }
            listToggleButton.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            toTopImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            webView.getView().setVisibility(View.GONE);
            // The footer is added only when none is attached, so repeated calls don't stack
            // footers.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            // goodsCount counts every product in the list, including null entries that the loop
            // below skips.
            goodsCount = 0;
            List<ProductSimpleInfo> productList = info.product_list;
            goodsCount += productList.size();
            if (goodsList.size() > 0) {
                goodsList.clear();
            }
            int size = productList.size();
            for (int i = 0; i < size; i++) {
                ProductSimpleInfo product = productList.get(i);
                if (product != null) {
                    EntryView.EntryViewSaleGoods goods = new EntryView.EntryViewSaleGoods();
                    goods.pid = product.id;
                    goods.pName = product.name;
                    goods.pPrices = product.price;
                    goods.show_price_name = product.show_price_name;
                    goods.pReviewCount = product.review_count;
                    goods.discount = product.discont;
                    goods.pImgUrl = product.image_url;
                    goods.shop_id = product.shop_id;
                    goods.isEbook = product.is_ebook;
                    goods.is_overseas = product.is_overseas;
                    // stars must parse as a number; a half star adds 0.5, so "4" with halfStar
                    // becomes "4.5".
                    Double stars = 0.0;
                    stars = Double.valueOf(product.stars);
                    if (productList != null && product.halfStar) {
                        stars = stars + 0.5;
                    }
                    goods.pStar = String.valueOf(stars);
                    goodsList.add(goods);
                }
            }
            // goodsListCopy is what ViewClickListener reloads when the user switches between grid
            // and list mode.
            goodsListCopy.addAll(goodsList);
            titleText.setText(info.page_name);
            if (context instanceof NormalActivity) {
                ((NormalActivity) context).setTitleInfo(info.page_name);
            }
            // info.btn and its status must be non-null; status "1" shows the menu button, whose
            // click opens pageId through ViewClickListener.
            if (info.btn.status.equals("1")) {
                menuButton.setVisibility(View.VISIBLE);
                menuButton.setText(info.btn.btn_word);
                pageId = info.btn.page_id;
                menuButton.setOnClickListener(new ViewClickListener());
            }
            // Only the adapter of the current mode receives the page.
            if (useGridAdapter) {
                gridAdapter.appendGoods(goodsList);
                gridAdapter.notifyDataSetChanged();
            } else {
                listAdapter.appendProducts(goodsList);
            }
            loadingProgress.setVisibility(View.GONE);
            // On the last page of a known count, e.g. currentPage 3 of totalPages 3, the footer is
            // removed; with totalPages 0 it is removed as well; otherwise it stays for loading
            // more.
            if (currentPage == totalPages && totalPages > 0) {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                    return;
                }
            } else if (totalPages == 0) {
                listView.removeFooterView(footerView);
            }
        }
    }

    void applyLayout(LayoutInfo info) {
        // Handles each entry of layoutMap in the map's iteration order, branching on the entry's
        // type; every branch ends the iteration, so a later entry can override visibility set by
        // an earlier one. guanHeaderShown records whether a CmsInfo with component "374" or "448"
        // appeared, and after the loop the guan header is shown for it or removed from listView.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 20714, new Class[]{LayoutInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int guanHeaderShown = 0;
        for (String key : info.layoutMap.keySet()) {
            EntryView entryView = info.layoutMap.get(key);
            // The layout id is the same for every entry; when present it becomes layoutId and tags
            // both product adapters.
            String id = info.id;
            if (!TextUtils.isEmpty(id)) {
                layoutId = id;
                gridAdapter.setPageName(id);
                listAdapter.setPageTag(id);
            }
            if (entryView instanceof EntryView.EntryViewHtml) {
                EntryView.EntryViewHtml html = (EntryView.EntryViewHtml) entryView;
                listView.setVisibility(View.GONE);
                toTopImage.setVisibility(View.GONE);
                webViewLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                webView.getView().setVisibility(View.VISIBLE);
                titleText.setText(html.pageName);
                if (context instanceof NormalActivity) {
                    // A non-empty pageUrl puts an image in the host's title bar instead of the
                    // page name.
                    if (CommonUtils.isEmpty(html.pageUrl)) {
                        ((NormalActivity) context).setTitleInfo(html.pageName);
                    } else {
                        ((NormalActivity) context).setTitleImage(html.pageUrl);
                    }
                }
                baseUrl = html.baseUrl;
                htmlData = html.getHtmlString();
                // Component "135" loads baseUrl as a live page, appending the request base
                // parameters and info.params with "&" when baseUrl already has a "?" and with "?"
                // otherwise, so "p?a=1" becomes "p?a=1&" followed by the parameters. Other HTML
                // entries load htmlData inline, and only when it is non-empty.
                if ("135".equals(html.componentId)) {
                    isCustomHtml = true;
                    ApiRequest baseUrlRequest = new ApiRequest(context);
                    String url = !TextUtils.isEmpty(baseUrl) && baseUrl.contains("?")
                            ? baseUrl + "&" + baseUrlRequest.fetchBaseUrl() + info.params
                            : baseUrl + "?" + baseUrlRequest.fetchBaseUrl() + info.params;
                    try {
                        webView.loadUrl(url);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(htmlData)) {
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = "androidwebdata://shop.example/?PermanentID=" + DataHelper.getPermanentId(context)
                                + "&UDID=" + CommonUtils.getUdid(context);
                    }
                    webView.loadDataWithBaseURL(baseUrl, htmlData, "text/html", "utf-8", null);
                }
                IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
                new StringBuilder("floor = ").append(x5WebViewExtension != null ? "x5" : "sysWeb");
                continue;
            }
            if (entryView instanceof EntryView.EntryViewGoods) {
                EntryView.EntryViewGoods goods = (EntryView.EntryViewGoods) entryView;
                // pageCount must parse as an integer when present; an empty value means totalPages
                // 0.
                if (TextUtils.isEmpty(goods.pageCount)) {
                    totalPages = 0;
                } else {
                    totalPages = Integer.valueOf(goods.pageCount);
                }
                listToggleButton.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                toTopImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                webView.getView().setVisibility(View.GONE);
                // An empty goods list shows tipText and handles nothing more for this entry.
                if (goods.getGoodsList().size() == 0) {
                    tipText.setVisibility(View.VISIBLE);
                    continue;
                }
                tipText.setVisibility(View.GONE);
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                List newGoods = goods.getGoodsList();
                goodsCount = 0;
                // A non-empty page replaces both goodsList and goodsListCopy, so a later mode
                // switch shows the same products.
                if (newGoods != null && newGoods.size() > 0) {
                    goodsList.clear();
                    goodsList.addAll(newGoods);
                    goodsListCopy.clear();
                    goodsListCopy.addAll(newGoods);
                    goodsCount += newGoods.size();
                }
                titleText.setText(goods.pageName);
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(goods.pageName);
                }
                // Unlike applyThemeInfo, this path also installs the chosen adapter on listView.
                if (useGridAdapter) {
                    gridAdapter.appendGoods(goodsList);
                    listView.setAdapter(gridAdapter);
                } else {
                    listAdapter.appendProducts(goodsList);
                    listView.setAdapter(listAdapter);
                }
                loadingProgress.setVisibility(View.GONE);
                // Same last-page rule as in applyThemeInfo: the footer goes away on the last known
                // page or when no page count was given.
                if (currentPage == totalPages && totalPages > 0) {
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                } else if (totalPages == 0 && listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
                // goodsLoaded is set only after the list, footer and title button are in place.
                setupTitleModeButton();
                goodsLoaded = true;
                continue;
            }
            if (entryView instanceof EntryView.EntryViewExtraBtn) {
                EntryView.EntryViewExtraBtn btn = (EntryView.EntryViewExtraBtn) entryView;
                menuButton.setVisibility(View.VISIBLE);
                menuButton.setText(btn.mButtonContent);
                pageId = btn.pageId;
                menuButton.setOnClickListener(new ViewClickListener());
                continue;
            }
            if (entryView instanceof EntryView.EntryViewImageScroll) {
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(entryView.pageName);
                }
                // Component "211" puts the gallery into the list header instead of the standalone
                // galleryLayout, sized to 280/640 of the screen width: 1080 px gives 1080 * 280 /
                // 640 = 472 px after integer division.
                if ("211".equals(entryView.componentId)) {
                    listView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    webView.getView().setVisibility(View.GONE);
                    galleryHeaderView.findViewById(R.id.poster_image).setVisibility(View.VISIBLE);
                    galleryHeaderView.findViewById(R.id.pilotLamp).setVisibility(View.VISIBLE);
                    SlowSpeedGallery gallery = (SlowSpeedGallery) galleryHeaderView.findViewById(R.id.poster_image);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gallery.getLayoutParams();
                    layoutParams.height = CommonUtils.getScreenWidth(getContext()) * 280 / 640;
                    gallery.setLayoutParams(layoutParams);
                    WidgetPilotLamp lamp = (WidgetPilotLamp) galleryHeaderView.findViewById(R.id.pilotLamp);
                    // With one image or none the page indicator is disabled; otherwise the pilot
                    // lamp follows the gallery pages.
                    if (((EntryView.EntryViewImageScroll) entryView).getImageList().size() <= 1) {
                        gallery.disableIndicator();
                    } else {
                        gallery.setPilotLamp(lamp);
                    }
                    gallery.bindEntry(entryView);
                    continue;
                }
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(entryView.pageName);
                }
                galleryLayout.setVisibility(View.VISIBLE);
                if (((EntryView.EntryViewImageScroll) entryView).getImageList().size() <= 1) {
                    galleryView.disableIndicator();
                } else {
                    galleryView.setPilotLamp(pilotLamp);
                }
                galleryView.bindEntry(entryView);
                continue;
            }
            if (entryView instanceof EntryView.EntryViewTextMarquee) {
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(entryView.pageName);
                }
                // marqueeView is looked up here because bindMarquee uses it.
                marqueeView = (ItemViewUpScrollColumn) rootView.findViewById(R.id.index_laba);
                rootView.findViewById(R.id.index_splash_arrow_).setVisibility(View.VISIBLE);
                marqueeView.setVisibility(View.VISIBLE);
                EntryView.EntryViewTextMarquee marquee = (EntryView.EntryViewTextMarquee) entryView;
                bindMarquee(marquee);
                continue;
            }
            if (entryView instanceof EntryView.ElementNineImage) {
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(entryView.pageName);
                }
                // NineImageGridAdapter reads nineImages on every call, so the list must be stored
                // before the adapter is set; gridView then replaces listView.
                nineImages = ((EntryView.ElementNineImage) entryView).elementList;
                gridView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                toTopImage.setVisibility(View.GONE);
                gridView.setAdapter(new NineImageGridAdapter());
                continue;
            }
            if (entryView instanceof EntryView.EntryViewImageQuery) {
                EntryView.EntryViewImageQuery query = (EntryView.EntryViewImageQuery) entryView;
                // Opens queryUrl when present and finishes the hosting activity either way;
                // context must be an Activity or the cast throws.
                if (!TextUtils.isEmpty(query.queryUrl)) {
                    UrlRouter.openUrl(context, query.queryUrl, 1036, pageKey, "");
                }
                ((Activity) context).finish();
                continue;
            }
            if (entryView instanceof EntryView.EntryViewGiftListView) {
                EntryView.EntryViewGiftListView giftList = (EntryView.EntryViewGiftListView) entryView;
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                // The gift adapter, title and hidden buttons are set up only when
                // listView.getAdapter() returns null; later pages only append items.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(giftAdapter);
                    listView.setDivider(new BitmapDrawable());
                    titleText.setText(giftList.pageName);
                    if (context instanceof NormalActivity) {
                        ((NormalActivity) context).setTitleInfo(giftList.pageName);
                    }
                    totalPages = TextUtils.isEmpty(giftList.pageCount) ? 0 : Integer.valueOf(giftList.pageCount);
                    listToggleButton.setVisibility(View.GONE);
                    menuButton.setVisibility(View.GONE);
                }
                // giftListMode makes requestGiftList ask for the layout parser on later pages.
                giftListMode = true;
                giftAdapter.addItems(giftList.getItemList());
                // The same last-page rule as for goods decides whether the footer stays.
                if (currentPage == totalPages && totalPages > 0) {
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                    continue;
                }
                if (totalPages == 0) {
                    listView.removeFooterView(footerView);
                }
                continue;
            }
            if (entryView instanceof ModelIndexDesktop) {
                // Inflates one icon-and-word view per desk item into the horizontal strip; each
                // call adds views to topicLayout.
                HorizontalScrollView topicScroll = (HorizontalScrollView) rootView.findViewById(R.id.topic_hsv);
                LinearLayout topicLayout = (LinearLayout) rootView.findViewById(R.id.topic_hsv_);
                topicLayout.setOrientation(LinearLayout.HORIZONTAL);
                ArrayList<ModelIndexDesktop.DesktopItem> deskList = ((ModelIndexDesktop) entryView).deskList;
                if (!deskList.isEmpty()) {
                    topicScroll.setVisibility(View.VISIBLE);
                    int size = deskList.size();
                    for (int i = 0; i < size; i++) {
                        ModelIndexDesktop.DesktopItem item = deskList.get(i);
                        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_layout, null);
                        ImageView iconView = (ImageView) itemView.findViewById(R.id.fuxk_desktop_i);
                        TextView wordView = (TextView) itemView.findViewById(R.id.fuxk_desktop_t);
                        String img_url = item.img_url;
                        ImageUrlManager.getInstance().displayImage(context, img_url, iconView);
                        wordView.setText(item.show_word);
                        // Each item view gets its own listener that knows its DesktopItem.
                        itemView.setOnClickListener(new DesktopItemClickListener3(this, item));
                        topicLayout.addView(itemView);
                    }
                }
                continue;
            }
            if (entryView instanceof CmsInfo) {
                CmsInfo cmsInfo = (CmsInfo) entryView;
                if (context instanceof NormalActivity) {
                    ((NormalActivity) context).setTitleInfo(cmsInfo.pageName);
                }
                // Components "374" and "448" go on to the guan and search header setup below;
                // "443" builds tabs, "444" builds the bottom menu, and any other CmsInfo is passed
                // over.
                if (!"374".equals(cmsInfo.componentId) && !"448".equals(cmsInfo.componentId)) {
                    if ("443".equals(cmsInfo.componentId)) {
                        List<CmsInfo> items = cmsInfo.items;
                        if (items != null && items.size() > 0) {
                            hasTabs = true;
                            tabItems = items;
                            // A tab strip header is added only for two or more tabs; a single tab
                            // shows its items without a strip. The first tab's items show at once,
                            // with the footer when its pageNo is beyond currentPage.
                            if (items.size() > 1) {
                                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_cms_tab_layout, null);
                                TabLayout tabLayout = (TabLayout) tabView.findViewById(R.id.cms_tab_layout);
                                for (CmsInfo tab : items) {
                                    tabLayout.addTab(tabLayout.newTab().setText(tab.showWord));
                                }
                                listView.addHeaderView(tabView);
                                tabLayout.setOnTabSelectedListener(new CmsTabSelectedListener(this));
                            }
                            tabAdapter = new CmsAdapter(getContext());
                            listView.setAdapter(tabAdapter);
                            List<CmsInfo> firstItems = items.get(0).items;
                            if (firstItems != null && firstItems.size() > 0) {
                                tabAdapter.addItems(firstItems);
                                if (currentPage < cmsInfo.pageNo && listView.getFooterViewsCount() == 0) {
                                    listView.addFooterView(footerView);
                                }
                            }
                        }
                        continue;
                    }
                    if ("444".equals(cmsInfo.componentId)) {
                        List<CmsInfo> items = cmsInfo.items;
                        // The bottom menu needs at least two items; each cell gets an equal
                        // weight-1 share of the row and a listener that knows the item count and
                        // its position, which showMenuPopup uses to place the popup.
                        if (items != null && items.size() > 1) {
                            bottomMenuView.setVisibility(View.VISIBLE);
                            LinearLayout menuContainer = (LinearLayout) bottomMenuView.findViewById(R.id.bottom_menu_container);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            params.weight = 1.0F;
                            int size = items.size();
                            int position = 0;
                            for (CmsInfo menuInfo : items) {
                                View menuItem = createBottomMenuItem(menuInfo);
                                menuContainer.addView(menuItem, params);
                                menuItem.setOnClickListener(new CmsInfoClickListener(this, menuInfo, size, position));
                                position++;
                            }
                        }
                    }
                    continue;
                }
                // Both headers show the first item's word and, on click, pass the whole item list
                // to their listeners.
                TextView guanCategory = (TextView) guanHeaderView.findViewById(R.id.header_all_guan_category);
                TextView searchCategory = (TextView) searchHeaderView.findViewById(R.id.header_all_guan_category);
                List<CmsInfo> items = cmsInfo.items;
                if (items != null && items.size() > 0) {
                    guanCategory.setText(items.get(0).showWord);
                    searchCategory.setText(items.get(0).showWord);
                }
                guanHeaderView.setOnClickListener(new CmsListClickListener(this, items, cmsInfo));
                searchHeaderView.setOnClickListener(new CmsListAltClickListener(this, items, cmsInfo));
                searchHeaderView.setVisibility(View.VISIBLE);
                guanHeaderShown = 1;
                continue;
            }
            // Any other entry whose pageUrl starts with "http" is loaded as a live page in the web
            // view.
            if (!TextUtils.isEmpty(entryView.pageUrl) && entryView.pageUrl.startsWith("http")) {
                listView.setVisibility(View.GONE);
                toTopImage.setVisibility(View.GONE);
                webViewLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                webView.getView().setVisibility(View.VISIBLE);
                try {
                    webView.loadUrl(entryView.pageUrl);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // With no "374"/"448" entry the guan header is removed from the list entirely rather than
        // only hidden.
        if (guanHeaderShown == 0) {
            listView.removeHeaderView(guanHeaderView);
            return;
        }
        guanHeaderView.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏右侧显示列表样式切换按钮
     */
    private void setupTitleModeButton() {
        // Acts only when hosted in a NormalActivity: shows the title bar's right button with the
        // small-picture icon, sizes it to dd_dimen_50px square, tags it "b" and hands it to
        // ViewModeToggleListener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (context instanceof NormalActivity) {
            TextView modeButton = ((NormalActivity) context).setTitleOperateRight(-1, R.drawable.list_smallpic);
            modeButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) modeButton.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dd_dimen_50px);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_50px);
            modeButton.setLayoutParams(layoutParams);
            modeButton.setTag("b");
            modeButton.setOnClickListener(new ViewModeToggleListener(this, modeButton));
        }
    }

    private void bindMarquee(EntryView.EntryViewTextMarquee marquee) {
        // marqueeView must already be found; applyLayout looks it up just before this call.
        if (PatchProxy.proxy(new Object[]{marquee}, this, changeQuickRedirect, false, 20721, new Class[]{EntryView.EntryViewTextMarquee.class}, Void.TYPE).isSupported) {
            return;
        }
        marqueeView.bindEntry(marquee);
        marqueeView.setVisible(true);
        marqueeView.applyTextColor("black");
        if (!TextUtils.isEmpty(marquee.pageName)) {
            marqueeView.setTrackName(marquee.pageName);
        }
    }

    void openGuanSearch(List list, String modelName) {
        if (PatchProxy.proxy(new Object[]{list, modelName}, this, changeQuickRedirect, false, 20715, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ModelIndexDesktop desktop = new ModelIndexDesktop();
        desktop.model_name = modelName;
        if (list != null && list.size() > 0) {
            for (CmsInfo cmsInfo : (List<CmsInfo>) list) {
                ModelIndexDesktop.DesktopItem item = new ModelIndexDesktop.DesktopItem();
                item.img_url = cmsInfo.imgUrl;
                item.link_url = cmsInfo.linkUrl;
                item.show_word = cmsInfo.showWord;
                desktop.deskList.add(item);
            }
        }
        EntryView.IndexSearchView searchView = ActivityMainTab.getIndexSearchView();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGuan", true);
        bundle.putSerializable("deskItem", desktop);
        bundle.putSerializable("searchData", searchView);
        UrlDispatcher.getInstance().build(getContext(), "index_search://").navigate(bundle);
    }

    private View createBottomMenuItem(CmsInfo cmsItem) {
        // Builds one bottom-menu cell. An empty color or "-1" keeps the default; a color that
        // Color.parseColor rejects is printed and skipped. The arrow icon shows only when the item
        // has sub-items.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmsItem}, this, changeQuickRedirect, false, 20716, new Class[]{CmsInfo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cms_bottom_menu, null);
        ImageView menuIv = (ImageView) view.findViewById(R.id.menu_iv);
        TextView nameTv = (TextView) view.findViewById(R.id.menu_title);
        nameTv.setText(cmsItem.showWord);
        /**文字颜色*/
        try {
            if (!TextUtils.isEmpty(cmsItem.textColor) && !"-1".equals(cmsItem.textColor)) {
                nameTv.setTextColor(Color.parseColor(cmsItem.textColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**背景颜色*/
        try {
            if (!TextUtils.isEmpty(cmsItem.bgColor) && !"-1".equals(cmsItem.bgColor)) {
                StateListDrawable backBg = new StateListDrawable();
                ColorDrawable pressedBg = new ColorDrawable(Color.parseColor(cmsItem.bgColor));
                // The pressed state uses the same color at alpha 191 of 255, about 75% opaque.
                pressedBg.setAlpha(191);
                backBg.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
                backBg.addState(new int[]{}, new ColorDrawable(Color.parseColor(cmsItem.bgColor)));
                view.setBackgroundDrawable(backBg);
            } else {
                StateListDrawable backBg = new StateListDrawable();
                // Without a background color the cell is a light gray that darkens slightly while
                // pressed.
                backBg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#0d000000")));
                backBg.addState(new int[]{}, new ColorDrawable(Color.parseColor("#f8f8f8")));
                view.setBackgroundDrawable(backBg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cmsItem.items != null && cmsItem.items.size() > 0) {
            menuIv.setVisibility(View.VISIBLE);
        } else {
            menuIv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 在底部菜单项上方弹出二级菜单
     */
    void showMenuPopup(CmsInfo info, View anchor, int menuCount, int position) {
        // Measures the popup with unspecified specs to learn its width, then centres it over the
        // anchor cell, where each cell is screen width / menuCount wide. On a 1080 px screen with
        // 3 cells a cell is 360 px: a 300 px popup gets x = left + 30 and a 400 px popup x = left
        // - 20. The popup sits 48 dp above the bottom edge.
        if (PatchProxy.proxy(new Object[]{info, anchor, position, menuCount}, this, changeQuickRedirect, false, 20717,
                new Class[]{CmsInfo.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_cms_menu_list, null);
        View arrowView = popupView.findViewById(R.id.cms_menu_arrow_iv);
        RecyclerView menuList = (RecyclerView) popupView.findViewById(R.id.cms_menu_rv);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CmsInfo> items = info.items;
        CmsMenuAdapter adapter = new CmsMenuAdapter(getContext(), items);
        menuList.setAdapter(adapter);
        PopupWindow window = new PopupWindow(popupView);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the focusable popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAnimationStyle(R.style.cms_pop_anim_style);
        window.setTouchable(true);
        window.setFocusable(true);
        window.getContentView().measure(0, 0);
        int measuredWidth = window.getContentView().getMeasuredWidth();
        int itemWidth = CommonUtils.getScreenWidth(getContext()) / menuCount;
        int left = anchor.getLeft();
        int bottomOffset = CommonUtils.dip2px(getContext(), 48);
        int x;
        if (itemWidth >= measuredWidth) {
            x = left + (itemWidth - measuredWidth) / 2;
        } else {
            int offset = (itemWidth - measuredWidth) / 2;
            x = left + offset;
            // For a popup wider than its cell, the arrow is moved only for the first and last
            // cells.
            if (position == 0) {
                arrowView.setX(offset);
            }
            if (position == menuCount - 1) {
                arrowView.setX((measuredWidth - itemWidth) / 2);
            }
        }
        window.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, x, bottomOffset);
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new CmsPopupItemClickListener(this, items, window));
    }

    /**
     * 加载标签页数据，loadMore为true时加载下一页
     */
    void loadTabPage(int index, boolean loadMore) {
        // A first load resets currentPage to 1, records the tab and, when cached items exist for
        // it, shows them with no request. Otherwise the footer is removed and page 1 is requested.
        // A load-more returns once the tab's pageNo is reached or noMorePages is set, else
        // advances currentPage and requests that page. The loading dialog shows only for first
        // loads; toasts are off.
        if (PatchProxy.proxy(new Object[]{index, loadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20718,
                new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!loadMore) {
            currentPage = 1;
            selectedIndex = index;
            if (tabItems != null && tabItems.size() > 0 && index < tabItems.size()) {
                List<CmsInfo> items = tabItems.get(index).items;
                if (items != null && items.size() > 0) {
                    tabAdapter.clearItems();
                    tabAdapter.addItems(items);
                    // The footer is added only while the tab has pages beyond the first.
                    if (listView.getFooterViewsCount() == 0 && currentPage < tabItems.get(index).pageNo) {
                        listView.addFooterView(footerView);
                        noMorePages = false;
                    }
                    return;
                }
            }
            listView.removeFooterView(footerView);
        } else {
            if (tabItems != null && tabItems.size() > 0 && index < tabItems.size()
                    && currentPage >= tabItems.get(index).pageNo || noMorePages) {
                return;
            }
            currentPage++;
        }
        CmsTabPageRequest request = new CmsTabPageRequest(getContext(), pageKey, "h");
        request.setShowLoading(!loadMore);
        request.setShowToast(false);
        request.setPageNo(String.valueOf(currentPage));
        request.setTabIndex(String.valueOf(index));
        request.asyncRequest(new TabPageCallback(this, request, index, loadMore));
    }

    void onTabPageLoaded(LayoutInfo info, int index, boolean loadMore) {
        // A null result or an empty layout map clears the tab. Otherwise the first CmsInfo with
        // component "443" in the map's iteration order is used; without one nothing changes. A
        // first load stores the fetched items and pageNo into the cached tab before refilling the
        // adapter, while a load-more appends. The footer goes away once currentPage reaches pageNo
        // and is attached while pages remain.
        if (PatchProxy.proxy(new Object[]{info, index, loadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20719,
                new Class[]{LayoutInfo.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            tabAdapter.clearItems();
            return;
        }
        HashMap<String, EntryView> layoutMap = info.layoutMap;
        if (layoutMap != null && !layoutMap.isEmpty()) {
            Iterator<String> iterator = layoutMap.keySet().iterator();
            EntryView entryView;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entryView = layoutMap.get(iterator.next());
            } while (!(entryView instanceof CmsInfo) || !"443".equals(entryView.componentId));
            List<CmsInfo> items = ((CmsInfo) entryView).items;
            if (items != null && items.size() > 0 && index < items.size()) {
                int pageNo = items.get(index).pageNo;
                List<CmsInfo> pageItems = items.get(index).items;
                if (pageItems != null && pageItems.size() > 0) {
                    if (!loadMore) {
                        if (tabItems != null && index < tabItems.size()) {
                            tabItems.get(index).pageNo = pageNo;
                            tabItems.get(index).items = pageItems;
                        }
                        tabAdapter.clearItems();
                    }
                    tabAdapter.addItems(pageItems);
                    if (currentPage >= pageNo) {
                        listView.removeFooterView(footerView);
                        return;
                    }
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(footerView);
                        return;
                    }
                } else if (!loadMore) {
                    tabAdapter.clearItems();
                }
            }
            return;
        }
        tabAdapter.clearItems();
    }

    void dispatchLayoutToActivity(LayoutInfo info, boolean loadMore) {
        // Forwards the layout and load-more flag to ActivityCMSTopic.setShareInfo; other hosts, or
        // a patched call, skip it.
        if (!PatchProxy.proxy(new Object[]{info, loadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20720,
                new Class[]{LayoutInfo.class, Boolean.TYPE}, Void.TYPE).isSupported
                && context instanceof ActivityCMSTopic) {
            ((ActivityCMSTopic) context).setShareInfo(info, loadMore);
        }
    }

    public final boolean handleBackPressed(String callback) {
        // Returns true when back was handled inside the visible web view. For inline HTML, a
        // two-step back goes back normally; with one step only, the inline HTML is reloaded and
        // history cleared, so the next back leaves the page. For component-135 pages, a non-empty
        // callback is run as JavaScript instead of navigating, and an empty one falls back to
        // plain history.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 20722, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (webView != null && webView.getVisibility() == VISIBLE && webView.canGoBack()) {
            if (!isCustomHtml) {
                if (webView.canGoBackOrForward(-2)) {
                    webView.goBack();
                } else {

                    webView.loadDataWithBaseURL(baseUrl, htmlData, "text/html", "utf-8", null);
                    webView.clearHistory();
                }
                return true;
            } else {
                if (TextUtils.isEmpty(callback)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    webView.loadUrl("javascript:" + callback);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载布局数据，数据无效时提示网络错误
     */
    public final void loadLayout(Entry data) {
        // Null or non-LayoutInfo data shows the network error toast for 2000 ms only when the
        // network is in error, and hides the footer. Valid data sets pageKey from the layout id
        // and posts an ApplyLayoutRunnable on a Handler for the calling thread's Looper, so its
        // work runs after this call returns.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20723, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null || !(data instanceof LayoutInfo)) {
            if (NetworkUtils.isNetworkError(getContext())) {
                ToastManager.showToast(context, netErrorText, 2000);
            }
            if (listView.getFooterViewsCount() > 0) {
                footerView.setVisibility(GONE);
            }
        } else {
            LayoutInfo layoutInfo = (LayoutInfo) data;
            pageKey = layoutInfo.id;
            Handler h = new Handler();
            h.post(new ApplyLayoutRunnable(this, layoutInfo));
        }

    }

    public final View getContentView() {
        // rootView is never added to this layout, so callers place it in their own hierarchy.
        return rootView;
    }


    public final void setSearchKeyword(String searchKeyword) {
        // Stores the keyword and passes it to both product adapters as their tag.
        if (PatchProxy.proxy(new Object[]{searchKeyword}, this, changeQuickRedirect, false, 20724, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.searchKeyword = searchKeyword;
        if (gridAdapter != null) {
            gridAdapter.setPageTag(searchKeyword);
        }
        if (listAdapter != null) {
            listAdapter.setProductTag(searchKeyword);
        }
    }

    public final void destroy() {
        // Clears rootView's children, destroys the web view and cancels every queued or running
        // call on the shared OkHttp dispatcher; the web view can't be used afterwards.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        if (okHttpClient != null && okHttpClient.dispatcher() != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    @Deprecated
    public final void onLoginResult(boolean loginResult) {
        // Tells the page the login outcome by calling its global LoginSuccess() or LoginFail()
        // function.
        if (webView != null) {
            if (loginResult) {
                String loginSuccessJs = "javascript:LoginSuccess()";
                webView.loadUrl(loginSuccessJs);
            } else {
                String loginFailJs = "javascript:LoginFail()";
                webView.loadUrl(loginFailJs);
            }
        }

    }

    /**
     * 在webview中加载url
     */
    public final void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 20726, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Null or empty URLs are ignored.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 设置下拉刷新的Handler
     */
    public final void setPtrHandler(PtrHandler handler) {
        if (PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 20727, new Class[]{PtrHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the PtrRefreshHandler installed in bindViews.
        if (refreshLayout != null) {
            refreshLayout.setPtrHandler(handler);
        }
    }

    /**
     * 复位下拉刷新的视图
     */
    public final void refreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    public final void setNeedRefresh(boolean needRefresh) {
        // Takes effect at the next resumeWebView.
        this.needRefresh = needRefresh;
    }

    /** Resumes the web view and reloads its page once if a refresh was asked for. */
    public final void resumeWebView() {
        if (webView == null) {
            return;
        }
        webView.onResume();
        if (needRefresh) {
            needRefresh = false;
            webView.reload();
        }
    }

    public final WebView getWebView() {
        if (webView == null) {
            return null;
        }
        return webView;
    }

    WebResourceResponse interceptUrlRequest(WebView view, String url) {
        // Fetches the resource through a WebResourceLoader on the shared OkHttpClient, so its disk
        // cache and WebCacheInterceptor apply, and wraps the result for the X5 web view; any
        // Throwable yields null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20729, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        } else {
            try {
                com.dangdang.buy2.widget.webresource.WebResourceLoader webResourceLoader = new com.dangdang.buy2.widget.webresource.WebResourceLoader(getContext(), okHttpClient, url);
                return com.dangdang.buy2.widget.webresource.TbsResponseWrapper.wrap(webResourceLoader.interceptRequest(url, null));
            } catch (Throwable e) {
                return null;
            }
        }
    }

    WebResourceResponse interceptWebRequest(WebView view, WebResourceRequest request) {
        // Same as interceptUrlRequest but also hands the request's headers to the loader; a null
        // request yields null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 20730, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        } else {
            if (request == null) {
                return null;
            }
            try {
                String requestUrl = request.getUrl().toString();
                com.dangdang.buy2.widget.webresource.WebResourceLoader webResourceLoader = new com.dangdang.buy2.widget.webresource.WebResourceLoader(getContext(), okHttpClient, requestUrl);
                return com.dangdang.buy2.widget.webresource.TbsResponseWrapper.wrap(webResourceLoader.interceptRequest(requestUrl, request.getRequestHeaders()));
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * 供网页读取分享信息的js接口
     */
    @Deprecated
    final class InJavaScriptLocalObj {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CmsWebView cmsWebView = CmsWebView.this;

        /**
         * Callable from page scripts as local_obj.read_ddapp_share_meta; logs the meta string and,
         * only inside ActivityCMSTopic, posts a ShareTopicRunnable with it on a new Handler.
         */
        @JavascriptInterface
        public final void read_ddapp_share_meta(String meta) {
            if (PatchProxy.proxy(new Object[]{meta}, this, changeQuickRedirect, false, 20766, new Class[]{String.class},
                    Void.TYPE).isSupported) {
                return;
            }
            Log.d("info", "meta:--->".concat(String.valueOf(meta)));
            if (context != null && context instanceof ActivityCMSTopic) {
                new Handler().post(new ShareTopicRunnable(this, meta));
            }
        }

        @JavascriptInterface
        public final void read_ddapp_share_link(String link) {}
    }

    /**
     * 列表切换按钮和菜单按钮的点击事件
     */
    @NBSInstrumented
    final class ViewClickListener implements View.OnClickListener {
        /**
         * One listener class serves several views: the menu button opens pageId in CMSWebActivity,
         * or jumpUrl through UrlRouter when jumpUrl is set; the list toggle swaps the button image
         * and rebuilds the other adapter from goodsListCopy; any other id does nothing.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        ViewClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // Each return path calls onClickEventExit to balance this onClickEventEnter.
            NBSActionInstrumentation.onClickEventEnter(v, ViewClickListener.this);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20768, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            int id = v.getId();
            if (id != R.id.prolist_btn_menu) {
                if (id != R.id.productlist2_btn_liebiao) {
                    //其余
                } else {
                    // gridModeToggled only picks the button image; which adapter is installed
                    // follows useGridAdapter.
                    if (gridModeToggled) {
                        //设置按钮背景图片
                        listToggleButton.setBackgroundResource(R.drawable.p_list_d_white);
                        gridModeToggled = false;
                    } else {
                        //设置按钮背景图片
                        listToggleButton.setBackgroundResource(R.drawable.p_list_white);
                        gridModeToggled = true;
                    }
                    if (useGridAdapter) {
                        listAdapter.clear();
                        listAdapter.appendProducts(goodsListCopy);
                        listView.setAdapter(listAdapter);
                        useGridAdapter = false;
                    } else {
                        gridAdapter.clearGoods();
                        gridAdapter.appendGoods(goodsListCopy);
                        listView.setAdapter(gridAdapter);
                        useGridAdapter = true;
                    }
                }
            } else {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(jumpUrl)) {
                    intent.setClass(context, CMSWebActivity.class);
                    intent.putExtra("PID", pageId);
                    context.startActivity(intent);
                } else {
                    UrlRouter.openUrl(context, jumpUrl);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    /**
     * 九宫图适配器，手动计算行数，每行2张图
     */
    public final class NineImageGridAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Rows of two images: 5 images give 5 / 2 + 5 % 2 = 3 rows.
         */
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20769, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return (nineImages.size() / 2) + (nineImages.size() % 2);
        }

        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20770, new Class[]{Integer.TYPE}, EntryView.ElementNineImage.NineImageItem.class);
            if (result.isSupported) {
                return (EntryView.ElementNineImage.NineImageItem) result.result;
            }
            return nineImages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 20771, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // A row view and holder are inflated only for new views; recycled views reuse the
            // holder from their tag. The left image is index position * 2 and the right position *
            // 2 + 1; in row 2 of 5 images the right index 5 is past the last index 4, so the right
            // image becomes INVISIBLE and keeps its space.
            GridItemHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.promotion_item_type_two, parent, false);
                holder = new GridItemHolder();
                holder.leftImage = (ImageView) convertView.findViewById(R.id.promotion_item_left_img);
                holder.rightImage = (ImageView) convertView.findViewById(R.id.promotion_item_right_img);
                // Listeners are set once per new row; which item a click means comes from the
                // image's tag, reset on every bind.
                holder.leftImage.setOnClickListener(itemClickListener);
                holder.rightImage.setOnClickListener(itemClickListener);
                convertView.setTag(holder);
            }
            holder = (GridItemHolder) convertView.getTag();

            int leftIndex = position * 2;
            holder.leftImage.setTag(nineImages.get(leftIndex));
            ImageUrlManager.getInstance().displayImage(context, nineImages.get(leftIndex).imgUrl, holder.leftImage);
            int rightIndex = leftIndex + 1;
            if (rightIndex <= (nineImages.size() - 1)) {
                holder.rightImage.setVisibility(View.VISIBLE);
                holder.rightImage.setTag(nineImages.get(rightIndex));
                ImageUrlManager.getInstance().displayImage(context, nineImages.get(rightIndex).imgUrl, holder.rightImage);
            } else {
                holder.rightImage.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * 每行左右两张图
         */
        private final class GridItemHolder {
            ImageView leftImage;
            ImageView rightImage;

            GridItemHolder() {
            }
        }
    }


    /**
     * 礼品列表适配器
     */
    final class GiftListAdapter extends ArrayAdapter<EntryView.EntryViewImageSkip> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CmsWebView cmsWebView = CmsWebView.this;

        public GiftListAdapter(Context context) {
            // Resource id 0 is never inflated because getView below supplies its own layout.
            super(context, 0);
        }

        public final void addItems(List<EntryView.EntryViewImageSkip> objects) {
            // Adds the items one by one while holding the passed list's lock; ArrayAdapter
            // notifies the list after each add by default.
            if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 20763, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            synchronized (objects) {
                Iterator arg1 = objects.iterator();
                while (arg1.hasNext()) {
                    EntryView.EntryViewImageSkip goods = (EntryView.EntryViewImageSkip) arg1.next();
                    add(goods);
                }
            }
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 20764, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // convertView is reused when given; a fresh click listener for the current item is set
            // on every bind, so a recycled row never keeps an old item.
            EntryView.EntryViewImageSkip textView = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cms_gift_list_item, null);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            img.setOnClickListener(new EntryViewClickListener(this, textView));
            ImageUrlManager.getInstance().displayImage(context, textView.imageUrl, img);
            return convertView;
        }
    }


}
