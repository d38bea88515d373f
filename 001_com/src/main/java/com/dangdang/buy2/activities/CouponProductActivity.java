/*
 * Lists the products that can be used with a coupon, named by the APPLY_ID extra, in a two-column
 * grid that loads one page at a time. onCreate reads the extras, wires the views and sends two
 * requests at once: the first product page and the filter buttons. The fields page, isLoading,
 * isAllLoaded, sortKey, keywords, categoryId, brandId and filterParams make up every product
 * request. Request callbacks bring the answers back through the static helpers handleProductResult
 * and applyCategoryInfos. The filter page's result replaces the filter state and reloads both
 * requests from page 1.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CouponProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.CouponProductInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.CouponProductFilterRequest;
import com.dangdang.request.CouponProductsRequest;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券可用商品列表：按券的 APPLY_ID 分页加载商品，可搜索、排序、筛选，并可直接加入购物车。
 */
public class CouponProductActivity extends NormalActivity implements View.OnClickListener {

    /** 热修复入口，由 CouponProductColorSizeCallback 使用 */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code that links the startActivityForResult call in handleSortClick to the check in
     * onActivityResult.
     */
    private static final int REQUEST_FILTER = 102;

    /**
     * Both ids come from the intent and stay null if it lacks them; keywords and sortKey start
     * empty and are sent as they are.
     */
    String applyId;
    String activityId;
    String keywords = "";
    String sortKey = "";
    /**
     * Null until the filter page returns; onActivityResult sets categoryId from "CID" and brandId
     * from the "brandid" filter key.
     */
    String categoryId;
    String brandId;
    /** 筛选页返回的条件，随商品请求一起发送 */
    final Map<String, String> filterParams = new HashMap<String, String>();

    /**
     * One-based page number: loadProducts sets it to 1 for a fresh load and adds one for the next
     * page, and handleProductResult takes the step back when that page fails.
     */
    int page = 1;
    /**
     * The last answer's productTotal; it is passed to the filter page as "totalNumber".
     */
    int totalCount;
    /**
     * isLoading is set whenever a product request goes out; isAllLoaded becomes true once page
     * reaches the answer's pageTotal.
     */
    boolean isLoading;
    boolean isLoadingMore;
    boolean isAllLoaded;

    /** 本页加购的商品金额合计与次数 */
    double totalPrice;
    int addedCount;

    EditText searchInput;
    View clearSearchButton;
    View searchHintView;
    ImageView bannerView;
    LinearLayout filterLayout;
    TextView emptyHintView;
    RecyclerView productList;
    View emptyView;
    View progressView;
    TextView positionView;
    View backTopView;
    View cartBar;
    TextView cartCountView;
    TextView totalView;
    CouponProductAdapter productAdapter;

    /**
     * The product and filter requests run independently, so either answer may arrive first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_product);
        setTitleInfo("");
        Intent intent = getIntent();
        if (intent != null) {
            applyId = intent.getStringExtra("APPLY_ID");
            activityId = intent.getStringExtra("activity_id");
        }
        initViews();
        // A fresh load (more false), so page is 1 and the loading dialog shows.
        loadProducts(false);
        loadFilters();
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.search_et);
        clearSearchButton = findViewById(R.id.iv_clear);
        searchHintView = findViewById(R.id.new_search_hint_tv);
        bannerView = (ImageView) findViewById(R.id.banner_iv);
        filterLayout = (LinearLayout) findViewById(R.id.filter);
        emptyHintView = (TextView) findViewById(R.id.count_tv);
        productList = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.loading_view);
        positionView = (TextView) findViewById(R.id.tv_position);
        backTopView = findViewById(R.id.back_to_top);
        cartBar = findViewById(R.id.bottom_layout);
        cartCountView = (TextView) findViewById(R.id.cart_count_tv);
        totalView = (TextView) findViewById(R.id.total_price_tv);

        // The search box gets three listeners: key, focus and text change.
        searchInput.setOnKeyListener(new CouponSearchKeyListener(this));
        searchInput.setOnFocusChangeListener(new CouponSearchFocusListener(this));
        searchInput.addTextChangedListener(new CouponSearchTextWatcher(this));
        clearSearchButton.setOnClickListener(this);
        backTopView.setOnClickListener(this);
        cartBar.setOnClickListener(this);

        // The price tab is the only one given a second value through withLabel; each option's key
        // is the value later used as sortKey.
        List<SortGroup.SortOption> sortOptions = new ArrayList<SortGroup.SortOption>();
        sortOptions.add(new SortGroup.SortOption("默认").withKey("default_0").init());
        sortOptions.add(new SortGroup.SortOption("销量").withKey("sales_1").init());
        sortOptions.add(new SortGroup.SortOption("价格").withKey("price_1").withLabel("price_0").init());
        sortOptions.add(new SortGroup.SortOption("好评").withKey("score_1").init());
        sortOptions.add(new SortGroup.SortOption("时间").withKey("time_1").init());
        SortGroup sortGroup = (SortGroup) findViewById(R.id.sort_view);
        sortGroup.setItems(sortOptions);
        sortGroup.setKeyListener(new SortTabSelectListener(this));

        productAdapter = new CouponProductAdapter(this);
        CouponProductItemClickListener itemListener = new CouponProductItemClickListener(this);
        productAdapter.setOnItemClickListener(itemListener);
        productAdapter.setClickListener(itemListener);
        // Two columns. The scroll listener is added before the adapter is set.
        productList.setLayoutManager(new GridLayoutManager(this, 2));
        productList.addOnScrollListener(new CouponProductActivity$9(this));
        productList.setAdapter(productAdapter);
    }

    /** 加载商品，more 为 true 时加载下一页并追加 */
    final void loadProducts(boolean more) {
        // A next-page call is dropped while a load is running and only isLoadingMore is cleared; a
        // fresh load (more false) always goes ahead.
        if (more && isLoading) {
            isLoadingMore = false;
            return;
        }
        // For example, with page 3 a next-page call asks for page 4 and shows the bottom progress
        // view, while a fresh load goes back to page 1 and clears isAllLoaded.
        if (more) {
            page++;
            progressView.setVisibility(View.VISIBLE);
        } else {
            page = 1;
            isAllLoaded = false;
        }
        isLoading = true;
        CouponProductsRequest request = new CouponProductsRequest(this);
        // The full-screen loading dialog is for fresh loads only; next pages use progressView
        // instead.
        request.setShowLoading(!more);
        request.setShowToast(false);
        // Every request carries the whole current state, and the filter page's conditions are
        // added as extra parameters.
        request.setFilter(applyId, activityId, sortKey, keywords, categoryId, page);
        request.addExtraParams(filterParams);
        // The callback gets `more` so the answer is appended for a next page and replaces the list
        // otherwise.
        request.asyncJsonRequest(new CouponProductLoadCallback(this, request, more));
    }

    /** 加载筛选按钮，按钮标题随已选的分类和品牌变化 */
    private void loadFilters() {
        // categoryId and brandId are sent with the request, so the answer reflects the current
        // choice.
        CouponProductFilterRequest request = new CouponProductFilterRequest(this, applyId, categoryId);
        request.setBrandId(brandId);
        request.setShowToast(false);
        request.asyncJsonRequest(new CouponProductUpdateCallback(this, request));
    }

    static void resetListState(CouponProductActivity activity) {
        activity.isLoadingMore = false;
    }

    /**
     * A null answer on a next page undoes the page step: if page 4 fails, page goes back to 3 and
     * the next call asks for 4 again. A failed fresh load empties the grid and shows the error
     * layout.
     */
    static void handleProductResult(CouponProductActivity activity, CouponProductInfo info, boolean more) {
        if (info == null) {
            if (more) {
                activity.page--;
            } else {
                activity.productAdapter.clear();
                activity.visibleErrorLayout();
            }
            return;
        }
        activity.totalCount = info.productTotal;
        // For example, page 5 with pageTotal 5 marks the list as fully loaded.
        activity.isAllLoaded = activity.page >= info.pageTotal;
        // A missing product list counts as empty, so a fresh load still clears old rows.
        List<BaseProductInfo> products = info.productList == null ? new ArrayList<BaseProductInfo>() : info.productList;
        if (more) {
            activity.productAdapter.addAll(products);
        } else {
            // Only a fresh load scrolls to the top and refreshes the banner and the cart bar.
            activity.productAdapter.replaceAll(products);
            activity.productList.scrollToPosition(0);
            activity.showBanner(info.bannerImgUrl, info.bannerLinkUrl);
            activity.cartBar.setVisibility(info.showCartBar ? View.VISIBLE : View.GONE);
        }
        activity.emptyHintView.setText("共" + info.productTotal + "件商品");
        // The empty view depends on the adapter's total rows, so an empty next page after earlier
        // rows keeps it hidden.
        activity.emptyView.setVisibility(activity.productAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty image URL hides the banner. Otherwise the image loads, and a tap follows linkUrl.
     */
    private void showBanner(String imageUrl, String linkUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, imageUrl, bannerView);
        bannerView.setOnClickListener(new CouponProductLinkClickListener(this, linkUrl));
    }

    /**
     * The buttons are rebuilt from scratch on each answer; a null list leaves the bar empty. Each
     * button takes an equal share of the width (weight 1).
     */
    static void applyCategoryInfos(CouponProductActivity activity, List<CategoryInfo> infos) {
        activity.filterLayout.removeAllViews();
        if (infos == null) {
            return;
        }
        for (CategoryInfo info : infos) {
            TextView button = new TextView(activity);
            button.setText(info.name);
            // The "categories" button is marked when a category is chosen, the "brands" button
            // when a brand is chosen; buttons with any other key are never marked.
            button.setSelected("categories".equals(info.key) ? !TextUtils.isEmpty(activity.categoryId)
                    : "brands".equals(info.key) && !TextUtils.isEmpty(activity.brandId));
            button.setOnClickListener(new CouponSortClickListener(activity, info.key));
            activity.filterLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** 打开筛选页，结果在 onActivityResult 中应用 */
    static void handleSortClick(CouponProductActivity activity, View v, String key) {
        // The current conditions are copied into a new SelectFilter, so the filter page opens with
        // them; the tapped button's key is sent as "need_field".
        SelectFilter filter = new SelectFilter();
        filter.getFilter().putAll(activity.filterParams);
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putExtra("is_coupon_product", true);
        intent.putExtra("apply_id", activity.applyId);
        intent.putExtra("need_field", key);
        intent.putExtra("totalNumber", activity.totalCount);
        intent.putExtra("FILTER", filter);
        activity.startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * Logs the event under this page's id with content as its last field.
     */
    static void trackAction(CouponProductActivity activity, int eventId, String content) {
        AppLogger.logEvent(activity.mContext, activity.getPageID(), eventId, "", "", 0, content);
    }

    /** 回车搜索：收起键盘并记录关键字 */
    final void startSearch() {
        // Focus is cleared before the keyboard is hidden. The event is logged only for a non-empty
        // keyword, and this method does not reload the list itself.
        searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        if (!TextUtils.isEmpty(keywords)) {
            trackAction(this, 4310, "keyword=" + keywords);
        }
    }

    /** 加购：有颜色尺码的商品先选规格 */
    final void onProductItemClick(BaseProductInfo product) {
        // A null product is ignored. A catalog product ("1") first fetches its colour and size
        // data; any other product goes straight into AddCartRequest.
        if (product == null) {
            return;
        }
        if ("1".equals(product.is_catalog_product)) {
            ColorSizeRequest request = new ColorSizeRequest(this, product.id);
            request.setShowToast(false);
            request.asyncJsonRequest(new CouponProductColorSizeCallback(this, request, product));
            return;
        }
        AddCartRequest request = new AddCartRequest(this, product.id);
        request.setShowToast(false);
        request.asyncJsonRequest(new AddToCartCallback(this, request, product));
    }

    /**
     * Shows the add count and the running total, formatted to two decimals inside the price_total
     * string.
     */
    final void updateTotalView() {
        cartCountView.setText(String.valueOf(addedCount));
        totalView.setText(getString(R.string.price_total, PriceFormatter.formatTwoDecimals(totalPrice)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            // Setting empty text goes through the search box's text watcher like any other edit.
            searchInput.setText("");
        } else if (id == R.id.back_to_top) {
            // Jumps to the first row and hides the back-to-top button.
            productList.scrollToPosition(0);
            backTopView.setVisibility(View.GONE);
        } else if (id == R.id.bottom_layout) {
            UrlDispatcher.getInstance().route(this, "cart://").start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter page that has data is applied.
        if (requestCode != REQUEST_FILTER || resultCode != RESULT_OK || data == null) {
            return;
        }
        categoryId = data.getStringExtra("CID");
        // Cleared before copying, so conditions removed on the filter page do not stay behind.
        filterParams.clear();
        SelectFilter filter = (SelectFilter) data.getSerializableExtra("FILTER");
        if (filter != null && filter.getFilter() != null) {
            filterParams.putAll(filter.getFilter());
        }
        brandId = filterParams.get("brandid");
        // The new state reloads page 1 and the filter buttons.
        loadProducts(false);
        loadFilters();
    }

    @Override
    public void errorLayoutOnClick() {
        // Retrying repeats both of onCreate's requests.
        super.errorLayoutOnClick();
        loadProducts(false);
        loadFilters();
    }

    @Override
    public void onDestroy() {
        // The adapter is detached from the list before the activity is torn down.
        productList.setAdapter(null);
        super.onDestroy();
    }
}
