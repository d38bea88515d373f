/*
 * Shows one mall's product list, with search, sorting, category, brand and filter controls.
 * onCreate reads "id" and "cid" from the intent, binds views and listeners, shows the cart count
 * and starts loadMallInfo, whose result goes to InfoLoadCallback. loadProducts builds its request
 * from shared fields (mallId, classLevel, sortKey, pageNum, categoryId, keyword, filterParams).
 * Each control changes those fields and then calls loadProducts(false), either at once or when a
 * child screen returns in onActivityResult, so the list reloads from page 1. The package-private
 * fields are also read and written by the listener classes in this package, such as
 * GiantMallScrollListener.
 */
package com.dangdang.buy2.giantmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GiantMallAdapter;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CategoryFloatActivity;
import com.dangdang.buy2.activities.FilterActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.constants.Constants;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.GiantMallInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.GiantMallProductsRequest;
import com.dangdang.request.GiantMallRuleRequest;
import com.dangdang.request.SearchFilterRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * Each guarded body runs only when PatchProxy.proxy returns a result that is not supported. The
 * networkbench tracing calls in onCreate, onClick and the lifecycle methods sit outside those
 * guards, so they run either way.
 */
@NBSInstrumented
public class GiantMallActivity extends NormalActivity implements View.OnClickListener {
    private static final String TAG = "GiantMallActivity";
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; each call also
     * passes its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 数据ID
     */
    private String dataId;

    /**
     * Trimmed search text set by search() and cleared by the delete button. It goes to the product
     * request and to the category and filter screens.
     */
    private String keyword;
    /**
     * Label for the category tab. It is set from the category or filter screen results or by
     * updateCategoryName, and cleared by search().
     */
    String categoryName;
    /**
     * Starts as the intent's "cid" extra and is sent with the mall-info, product and brand
     * requests. It is replaced by category screen results and set to empty by search().
     */
    private String categoryId;
    /**
     * No code in this class assigns this or classLevel, but both are package-private so other
     * classes in this package can. They are sent as "mall_id" and "class_level" to the product
     * request and the child screens.
     */
    String mallId;
    String classLevel;
    /**
     * Extra product-query parameters. Keys handled here are "brandid", "is_dangdangsale" and
     * "is_stock", where only the exact value "1" counts as on. The map is created once and never
     * reassigned, and search() and the filter-screen result clear it.
     */
    private Map<String, String> filterParams = new HashMap<>();
    /**
     * Matches the key of sort option 0, so the sort view and this value agree at start and after
     * search().
     */
    String sortKey = "default_0";
    /**
     * loadProducts(false) resets this to 1; loadProducts(true) sends the current value unchanged.
     */
    int pageNum = 1;
    /**
     * Total count used by the scroll listener for the "position/total" label. The label is only
     * updated while this is above zero.
     */
    int totalItems;
    /**
     * Passed to both filter-screen launches as the "totalNumber" extra.
     */
    int totalNumber;
    /**
     * Scroll-listener guards: load-more is only triggered while both loadingMore and noMoreData
     * are false.
     */
    boolean loadingMore = false;
    boolean noMoreData = false;
    /**
     * Inflated with no parent; noMoreView and loadingView are looked up inside it.
     */
    View footerView;
    View noMoreView;
    View loadingView;
    View searchLayerView;
    View headerLayout;
    View emptyView;
    View titleLayout;
    View shadeView;
    /**
     * The scroll listener asks this for the last visible position to drive the top button, page
     * label and load-more.
     */
    LinearLayoutManager layoutManager;
    GiantMallAdapter adapter;
    /**
     * The share button does nothing while this is null.
     */
    EntryView.ShareEntryView shareEntry;

    private EditText searchEditText;
    ImageButton delInputButton;
    ImageButton topButton;
    TextView searchTextView;
    TextView categoryTextView;
    private TextView brandTextView;
    private TextView ddSelfTextView;
    private TextView stockTextView;
    TextView pageTextView;
    private TextView cartCountView;
    /**
     * Built on the first share click and reused afterwards.
     */
    private PopupWindow shareDialog;
    ImageView bannerImageView;
    ImageView shareImageView;
    RecyclerView recyclerView;
    private SortGroup sortGroup;
    private AppBarLayout appBarLayout;

    /**
     * The work happens in two nested guards, each with its own PatchProxy number. Views and
     * listeners are bound in the inner block, and no product request starts here directly; only
     * loadMallInfo is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11385, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_giant_mall);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11386, new Class[0], Void.TYPE).isSupported) {
                Intent intent = getIntent();
                // With no intent, dataId and categoryId stay null and are sent to the mall-info
                // request as null.
                if (intent != null) {
                    dataId = intent.getStringExtra("id");
                    categoryId = intent.getStringExtra("cid");
                }
                footerView = LayoutInflater.from(this).inflate(R.layout.view_coupon_product_footer, null);
                noMoreView = footerView.findViewById(R.id.no_more_tv);
                loadingView = footerView.findViewById(R.id.loading_layout);
                shadeView = findViewById(R.id.shade_view);
                emptyView = findViewById(R.id.empty_tv);
                searchLayerView = findViewById(R.id.search_layer_view);
                headerLayout = findViewById(R.id.header_content);
                titleLayout = findViewById(R.id.title_layout);

                searchEditText = (EditText) findViewById(R.id.search_et);
                delInputButton = (ImageButton) findViewById(R.id.del_input_btn);
                searchTextView = (TextView) findViewById(R.id.search_tv);
                appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
                categoryTextView = (TextView) findViewById(R.id.category_tv);
                brandTextView = (TextView) findViewById(R.id.brand_tv);
                ddSelfTextView = (TextView) findViewById(R.id.dd_self_tv);
                stockTextView = (TextView) findViewById(R.id.stock_tv);
                bannerImageView = (ImageView) findViewById(R.id.banner_iv);
                sortGroup = (SortGroup) findViewById(R.id.sort_view);
                recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                topButton = (ImageButton) findViewById(R.id.top_btn);
                pageTextView = (TextView) findViewById(R.id.page_tv);
                cartCountView = (TextView) findViewById(R.id.cart_count_tv);
                shareImageView = (ImageView) findViewById(R.id.share_iv);
                layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                // The listener fields are declared below this method, but field initializers run
                // when the object is constructed, before onCreate, so they are non-null here.
                recyclerView.addOnScrollListener(scrollListener);
                searchEditText.addTextChangedListener(searchTextWatcher);
                searchEditText.setOnFocusChangeListener(searchFocusListener);
                searchEditText.setOnKeyListener(searchKeyListener);

                topButton.setOnClickListener(this);
                categoryTextView.setOnClickListener(this);
                brandTextView.setOnClickListener(this);
                ddSelfTextView.setOnClickListener(this);
                stockTextView.setOnClickListener(this);
                searchTextView.setOnClickListener(this);
                shareImageView.setOnClickListener(this);
                delInputButton.setOnClickListener(this);
                searchLayerView.setOnClickListener(this);
                findViewById(R.id.back_iv).setOnClickListener(this);
                findViewById(R.id.filter_tv).setOnClickListener(this);
                findViewById(R.id.cart_img_btn).setOnClickListener(this);

                // The adapter gets two listeners: an add-to-cart listener through setListener, and
                // an item-click listener through its RecyclerSupportAdapter base type.
                adapter = new GiantMallAdapter(this);
                adapter.setListener(adapterItemListener);
                recyclerView.setAdapter(adapter);
                ((RecyclerSupportAdapter) adapter).setOnItemClickListener(superAdapterListener);

                // Set up the sort options.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11387, new Class[0], Void.TYPE).isSupported) {
                    // Each option pairs a label with the sort key it selects. The price option
                    // also has a second key set through withLabel, and option 0's "default_0"
                    // matches sortKey's initial value.
                    List<SortGroup.SortOption> tags = new ArrayList<>();
                    tags.add(new SortGroup.SortOption("综合").withKey("default_0").init());
                    tags.add(new SortGroup.SortOption("销量").withKey("sales_1").init());
                    tags.add(new SortGroup.SortOption("价格").withKey("price_1").withLabel("price_0").init());
                    tags.add(new SortGroup.SortOption("好评").withKey("score_1").init());
                    tags.add(new SortGroup.SortOption("最新").withKey("time_1").init());
                    sortGroup.setItems(tags);
                    // The sort view only reports choices through SortSelectListener, which is
                    // created with this activity.
                    sortGroup.setSortListener(sortListener);
                }
                // Cart count is read from preferences before the network call, so the badge is
                // correct even if the mall request fails.
                refreshCartCount();
                loadMallInfo();
            }
        }
        // Runs whether or not the guarded body ran, so tracing started above is always closed.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each listener holds this activity and works on its package-private fields; they are created
     * once per instance at construction.
     */
    private SortGroup.SortListener sortListener = new SortSelectListener(this);
    private RecyclerView.OnScrollListener scrollListener = new GiantMallScrollListener(this);
    private TextWatcher searchTextWatcher = new SearchTextWatcher(this);
    private View.OnFocusChangeListener searchFocusListener = new SearchFocusListener(this);

    private View.OnKeyListener searchKeyListener = new SearchKeyListener(this);

    private org.byteam.superadapter.OnItemClickListener superAdapterListener = new ProductItemClickListener(this);
    private GiantMallAdapter.OnAddCartListener adapterItemListener = new AddCartListener(this);

    /**
     * Mall-info request for dataId and categoryId, with a loading indicator and no toast.
     * InfoLoadCallback receives the result, and errorLayoutOnClick calls this again as the retry
     * path.
     */
    private void loadMallInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11388, new Class[0], Void.TYPE).isSupported) {
            GiantMallRuleRequest request = new GiantMallRuleRequest(this, dataId, categoryId);
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncJsonRequest(new InfoLoadCallback(this, request));
        }
    }

    /**
     * A fresh load (loadMore false) resets pageNum to 1 and shows the loading indicator. A
     * load-more sends the current pageNum with no indicator. For example, after search() the
     * request asks for page 1 with the new keyword, an empty category and sort "default_0".
     */
    final void loadProducts(boolean loadMore) {
        if (!PatchProxy.proxy(new Object[]{Boolean.valueOf(loadMore)}, this, changeQuickRedirect, false, 11389, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!loadMore) {
                pageNum = 1;
            }
            GiantMallProductsRequest request = new GiantMallProductsRequest(this, mallId, classLevel, sortKey, pageNum);
            request.setShowToast(false);
            request.setShowLoading(!loadMore);
            request.setCategoryId(categoryId);
            request.setKeyword(keyword);
            request.setExtraParams(filterParams);
            // The callback gets the same loadMore flag along with the request.
            request.asyncJsonRequest(new ProductsRequestCallback(this, request, loadMore));
        }
    }

    /**
     * Builds the same FilterActivity launch as the filter tab, but adds "need_field" set to
     * "brands" and uses request code 103. Its result therefore goes through the brand-only branch
     * of onActivityResult. The brand tab calls it when a brand is already selected.
     */
    final void openFilter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11391, new Class[0], Void.TYPE).isSupported) {
            CategoryFloatInfoList infoList = new CategoryFloatInfoList();
            infoList.cid = categoryId;
            infoList.mKeyWord = keyword;
            CategoryFloatItem cfi = new CategoryFloatItem();
            cfi.catname = categoryName;
            cfi.ci.key = categoryId;
            cfi.ci.name = categoryName;
            SelectFilter filter = new SelectFilter();
            // Copies the current filters into the SelectFilter so the filter screen opens with the
            // current choices.
            filter.getFilter().putAll(filterParams);
            HashMap<String, String> params = new HashMap<>();
            params.put("mall_id", mallId);
            params.put("class_level", classLevel);
            Intent intent = new Intent(GiantMallActivity.this, FilterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_info_list", infoList);
            bundle.putSerializable("CFI", cfi);
            intent.putExtra("apply_id", mallId);
            intent.putExtra("info_bundle", bundle);
            intent.putExtra("FILTER", filter);
            intent.putExtra("is_giant_mall", true);
            intent.putExtra("params", params);
            intent.putExtra("totalNumber", totalNumber);
            intent.putExtra("need_field", "brands");
            startActivityForResult(intent, 103);
        }
    }

    /**
     * Syncs the category, self-operated and in-stock tabs from categoryId, categoryName and
     * filterParams. The brand tab is not touched here, so each caller sets it directly.
     */
    private void refreshFilterState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11394, new Class[0], Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(categoryId)) {
                categoryTextView.setSelected(true);
                if (!TextUtils.isEmpty(categoryName)) {
                    // With a category id but an empty name, the tab is selected but keeps its
                    // previous text.
                    categoryTextView.setText(categoryName.trim());
                }
            } else {
                categoryTextView.setSelected(false);
                categoryTextView.setText("分类");
            }
            // Only the exact value "1" selects the tab; "0", any other value or a missing key
            // deselects it.
            if ("1".equals(filterParams.get("is_dangdangsale"))) {
                ddSelfTextView.setSelected(true);
            } else {
                ddSelfTextView.setSelected(false);
            }
            if ("1".equals(filterParams.get("is_stock"))) {
                stockTextView.setSelected(true);
            } else {
                stockTextView.setSelected(false);
            }
        }
    }

    /**
     * Null or empty names are ignored. This changes only the label and selection, not categoryId.
     */
    final void updateCategoryName(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 11395, new Class[]{String.class}, Void.TYPE).isSupported
                && !TextUtils.isEmpty(name)) {
            categoryName = name;
            categoryTextView.setSelected(true);
            categoryTextView.setText(categoryName);
        }
    }

    /**
     * 刷新重读购物车数量
     */
    private void refreshCartCount() {
        // Empty count hides the badge. "0" clears and hides it. Any value longer than two
        // characters shows "99+". For example, "7" shows "7" and "120" shows "99+".
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11396, new Class[0], Void.TYPE).isSupported) {
            String cartCount = AppPreferences.getCartCount(this);
            if (TextUtils.isEmpty(cartCount)) {
                cartCountView.setVisibility(View.INVISIBLE);
            } else if ("0".equals(cartCount)) {
                cartCountView.setText("");
                cartCountView.setVisibility(View.INVISIBLE);
            } else {
                if (cartCount.length() > 2) {
                    cartCountView.setText("99+");
                } else {
                    cartCountView.setText(cartCount);
                }
                cartCountView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null info or an empty banner URL leaves the banner unchanged rather than hiding it.
     * Otherwise it loads the image and attaches a BannerClickListener for that info.
     */
    final void showBanner(GiantMallInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 11397, new Class[]{GiantMallInfo.class}, Void.TYPE).isSupported
                && info != null && !TextUtils.isEmpty(info.bannerImgUrl)) {
            ImageLoader.getInstance().displayImage(this, info.bannerImgUrl, bannerImageView);
            bannerImageView.setOnClickListener(new BannerClickListener(this, info));
            bannerImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a new keyword search from a clean state. Category, brand tab, filters and sort are
     * reset before refreshFilterState, so the tabs show the cleared state. The keyboard is then
     * hidden and page 1 is loaded. For example, input "  shoes " becomes keyword "shoes".
     */
    final void search() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11399, new Class[0], Void.TYPE).isSupported) {
            keyword = searchEditText.getText().toString().trim();
            categoryId = "";
            categoryName = "";
            brandTextView.setText("品牌");
            brandTextView.setSelected(false);
            filterParams.clear();
            searchEditText.clearFocus();
            sortGroup.select(0);
            sortKey = "default_0";
            refreshFilterState();
            KeyboardUtils.hideKeyboardForActivity(this);
            loadProducts(false);
        }
    }

    /**
     * Logs an event detail with a fixed event id, the caller's type code and content string.
     */
    final void trackEvent(int type, String content) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(type), content}, this, changeQuickRedirect, false, 11400, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this, 1855, type, "", "", 0, content);
        }
    }

    /**
     * The retry restarts from the mall-info request, not from the product list.
     */
    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11401, new Class[0], Void.TYPE).isSupported) {
            loadMallInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 11402, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            if (requestCode == 101) {
                CategoryFloatItem cfi = (CategoryFloatItem) data.getSerializableExtra("CFI");
                if (cfi != null && cfi.ci != null) {
                    String cateId = cfi.ci.key;
                    // A different category clears the brand filter and resets the brand tab.
                    // Picking the same category keeps the brand.
                    if (!TextUtils.equals(cateId, categoryId)) {
                        filterParams.remove("brandid");
                        brandTextView.setText("品牌");
                        brandTextView.setSelected(false);
                    }
                    // If the result has no category item, categoryId is unchanged but the list
                    // still reloads.
                    categoryId = cateId;
                    categoryName = cfi.ci.name;
                }
                refreshFilterState();
            } else if (requestCode == 102) {
                // Category id and name come straight from the extras and may become null.
                // filterParams is then cleared and replaced by the returned filter as a whole.
                categoryId = data.getStringExtra("CID");
                categoryName = data.getStringExtra("CIDNAME");
                filterParams.clear();
                SelectFilter filter = (SelectFilter) data.getSerializableExtra("FILTER");
                if (filter != null && filter.getFilter() != null) {
                    filterParams.putAll(filter.getFilter());
                    Map<String, String> qf = filter.getFilter();
                    if (qf != null) {
                        if (TextUtils.isEmpty(qf.get("brandid"))) {
                            brandTextView.setText("品牌");
                            brandTextView.setSelected(false);
                        } else {
                            // The tab label comes from the filter's text map for "brandid". If
                            // that text is missing, the tab keeps its previous label even though a
                            // brand id is set.
                            Map<String, String> qft = filter.getFilter_text();
                            if (qft != null && !TextUtils.isEmpty(qft.get("brandid"))) {
                                brandTextView.setText(qft.get("brandid"));
                                brandTextView.setSelected(true);
                            }
                        }
                    }
                }
                refreshFilterState();
            } else if (requestCode == 100) {
                // Defaults to -1 when the extra is absent; only 0 refreshes the badge.
                int error = data.getIntExtra("error_code", -1);
                if (error == 0) {
                    // 更新购物车数量
                    refreshCartCount();
                }
                return;
            } else if (requestCode == 103) {
                // No returned filter means no reload.
                SelectFilter filter = (SelectFilter) data.getSerializableExtra("FILTER");
                if (filter == null) {
                    return;
                }
                Map<String, String> qf = filter.getFilter();
                // Only the "brandid" entry is merged into filterParams. Other keys from this
                // screen are ignored, unlike the filter-tab result, which replaces the whole map.
                if (qf != null) {
                    String brand = qf.get("brandid");
                    if (TextUtils.isEmpty(brand)) {
                        brandTextView.setText("品牌");
                        brandTextView.setSelected(false);
                        if (filterParams != null) {
                            filterParams.remove("brandid");
                        }
                    } else {
                        Map<String, String> qft = filter.getFilter_text();
                        if (qft != null && !TextUtils.isEmpty(qft.get("brandid"))) {
                            brandTextView.setText(qft.get("brandid"));
                            brandTextView.setSelected(true);
                        }
                        if (filterParams != null) {
                            filterParams.put("brandid", brand);
                        }
                    }
                }
            } else {
                return;
            }
            loadProducts(false);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11403, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Hides the keyboard whenever the screen leaves the foreground.
            KeyboardUtils.hideKeyboardForActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11404, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11405, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch(view.getId()) {
                case R.id.share_iv:
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11398, new Class[0], Void.TYPE).isSupported) {
                        // Without shareEntry nothing happens. When the new-share switch is on, a
                        // fresh helper is built with "data_id" and "cid" on each click. Otherwise
                        // the popup from shareEntry is reused and shown at the bottom only if it
                        // is not already showing.
                        if (shareEntry != null) {
                            trackEvent(6304, ShareRequest.getSharePageParam(mContext));
                            if (AppSwitches.isNewShare()) {
                                HashMap<String, String> pMap = new HashMap<>();
                                pMap.put("data_id", dataId);
                                pMap.put("cid", categoryId);
                                ShareDialogHelper2 shareDialogHelper2 = ShareDialogHelper2.create(this, Constants.TypeCodes.CODE_13);
                                shareDialogHelper2.extras = pMap;
                                shareDialogHelper2.show();
                            } else {
                                // Built once, so later changes to shareEntry do not reach an
                                // existing popup.
                                if (shareDialog == null) {
                                    String title = shareEntry.share_title;
                                    String content = shareEntry.share_desciption;
                                    String url = shareEntry.share_url;
                                    ShareContent shareContent = ShareContent.fromFieldsWithoutImages(title, shareEntry.share_icon, content, url, getPageID());
                                    shareContent.wxMiniPath = shareEntry.wxMiniPath;
                                    shareContent.wxMiniUserName = shareEntry.wxMiniUserName;
                                    shareContent.loadImage(this, shareEntry.wxMiniBitmapUrl);
                                    shareDialog = new SharePopupWindow(this, shareContent);
                                }

                                if (!shareDialog.isShowing()) {
                                    shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                }
                            }
                        }
                    }
                    break;
                case R.id.back_iv:
                    finish();
                    break;
                case R.id.del_input_btn:
                    // Clears the text and keyword but does not reload; the old results stay until
                    // the next search.
                    searchEditText.setText("");
                    searchEditText.requestFocus();
                    keyword = "";
                    break;
                case R.id.top_btn:
                    // The title is shown explicitly because a downward scroll hid it, and
                    // scrolling to the top may not fire a negative dy.
                    titleLayout.setVisibility(View.VISIBLE);
                    recyclerView.scrollToPosition(0);
                    appBarLayout.setExpanded(true);
                    break;
                // The search layer covers the screen while editing; tapping it hides the keyboard
                // and layer, and drops focus.
                case R.id.search_layer_view:
                    KeyboardUtils.hideKeyboardForActivity(this);
                    searchLayerView.setVisibility(View.GONE);
                    searchEditText.clearFocus();
                    break;
                case R.id.search_tv:
                    search();
                    break;
                case R.id.category_tv:
                    trackEvent(6742, "tab=分类");
                    // Opens the category picker with request code 101, passing the current
                    // category, keyword, mall id and class level.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11390, new Class[0], Void.TYPE).isSupported) {
                        CategoryFloatInfoList floatInfoList = new CategoryFloatInfoList();
                        floatInfoList.cid = categoryId;
                        floatInfoList.mKeyWord = keyword;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mall_id", mallId);
                        params.put("class_level", classLevel);
                        Intent intent = new Intent(GiantMallActivity.this, CategoryFloatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_giant_mall", true);
                        bundle.putSerializable("category_info_list", floatInfoList);
                        bundle.putSerializable("params", params);
                        intent.putExtra("info_bundle", bundle);
                        startActivityForResult(intent, 101);
                    }
                    break;
                case R.id.brand_tv:
                    trackEvent(5101, "tab=品牌");
                    // With a brand already chosen, it goes straight to the filter screen.
                    // Otherwise it first fetches brand filter data with a SearchFilterRequest, and
                    // BrandFilterCallback handles the result.
                    if (filterParams != null && !TextUtils.isEmpty(filterParams.get("brandid"))) {
                        openFilter();
                    } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11393, new Class[0], Void.TYPE).isSupported) {
                        HashMap<String, String> extraParams = new HashMap<>();
                        extraParams.put("mall_id", mallId);
                        extraParams.put("class_level", classLevel);
                        SearchFilterRequest fr = new SearchFilterRequest(this);
                        fr.setShowToast(false);
                        fr.setShowLoading(true);
                        fr.setGiantMall(true);
                        fr.setCategoryId(categoryId);
                        fr.setExtraParams(extraParams);
                        fr.asyncJsonRequest(new BrandFilterCallback(this, fr));
                    }
                    break;
                case R.id.filter_tv:
                    trackEvent(5101, "tab=筛选");
                    // Same launch as openFilter but without "need_field", using request code 102,
                    // so the whole returned filter replaces filterParams.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11392, new Class[0], Void.TYPE).isSupported) {
                        CategoryFloatInfoList floatInfoList = new CategoryFloatInfoList();
                        floatInfoList.cid = categoryId;
                        floatInfoList.mKeyWord = keyword;
                        CategoryFloatItem cfi = new CategoryFloatItem();
                        cfi.catname = categoryName;
                        cfi.ci.key = categoryId;
                        cfi.ci.name = categoryName;
                        SelectFilter filter = new SelectFilter();
                        filter.getFilter().putAll(filterParams);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mall_id", mallId);
                        params.put("class_level", classLevel);
                        Intent intent = new Intent(GiantMallActivity.this, FilterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category_info_list", floatInfoList);
                        bundle.putSerializable("CFI", cfi);
                        intent.putExtra("apply_id", mallId);
                        intent.putExtra("info_bundle", bundle);
                        intent.putExtra("FILTER", filter);
                        intent.putExtra("is_giant_mall", true);
                        intent.putExtra("params", params);
                        intent.putExtra("totalNumber", totalNumber);
                        startActivityForResult(intent, 102);
                    }
                    break;
                case R.id.dd_self_tv:
                    trackEvent(6886, "tab=当当自营");
                    // Toggles between "1" and "0". Turning it off writes "0" rather than removing
                    // the key, so after the first toggle the key is always sent. For example, a
                    // missing key becomes "1", then "0".
                    if ("1".equals(filterParams.get("is_dangdangsale"))) {
                        ddSelfTextView.setSelected(false);
                        filterParams.put("is_dangdangsale", "0");
                    } else {
                        ddSelfTextView.setSelected(true);
                        filterParams.put("is_dangdangsale", "1");
                    }
                    loadProducts(false);
                    break;
                case R.id.stock_tv:
                    trackEvent(6886, "tab=仅看有货");
                    // Same toggle as the self-operated tab, using the "is_stock" key.
                    if ("1".equals(filterParams.get("is_stock"))) {
                        stockTextView.setSelected(false);
                        filterParams.put("is_stock", "0");
                    } else {
                        stockTextView.setSelected(true);
                        filterParams.put("is_stock", "1");
                    }
                    loadProducts(false);
                    break;
                case R.id.cart_img_btn:
                    trackEvent(5129, "");
                    UrlDispatcher.getInstance().route(this, "cart://").start();
                    break;
                default:
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The key and lifecycle overrides below only add networkbench tracing around the default
     * behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}
