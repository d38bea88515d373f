/*
 * Shows a product filter panel over a dimmed background, fills it with the choices already made
 * and writes the user's new choices back into a shared SelectFilter. parseIntent reads the intent
 * extras into the selection and page fields and then starts a city list request. requestFilterData
 * fetches the filter options for a category. refreshFilterViews rebuilds the price, service,
 * brand, attribute, city and teaching-area blocks from filterInfoMap and the two requests, and
 * ticks the items already present in selectFilter. The static apply helpers move adapter
 * selections and typed prices into selectFilter's value map and its parallel text map. A category
 * picked in another screen clears the choices that depend on it and starts a new filter request.
 */
package com.dangdang.buy2.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.FilterAdapter;
import com.dangdang.adapter.FilterItemDecoration;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDViewVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.address.callback.AddressMapCallback;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.filter.FilterState;
import com.dangdang.buy2.productlist.filter.FilterUtils;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.PriceInt;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SearchTeachArea;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.CityFilterRequest;
import com.dangdang.request.SearchFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class FilterActivity extends NormalActivity {
    /**
     * Checked at the start of most methods here: when PatchProxy reports a call as handled, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    LinearLayout filterContentLayout;
    private RelativeLayout contentSpace;
    private TextView clearButton;
    private TextView sureButton;
    private RelativeLayout sureLayout;
    private RelativeLayout headerLayout;
    /**
     * 筛选区域容器
     */
    LinearLayout attContainer;
    LinearLayout modelOneContainer;
    LinearLayout modelOneSecondContainer;
    /**
     * 类目容器
     */
    RelativeLayout categoryLayout;
    /**
     * Holds the current selection as two maps under the same keys. getFilter() holds the values
     * used in requests and getFilter_text() holds the text shown for them. parseIntent replaces
     * the whole object when a FILTER extra is present.
     */
    public SelectFilter selectFilter = new SelectFilter();
    /**
     * 价格筛选容器
     */
    LinearLayout priceLayout;
    DDGridView priceGrid;
    /**
     * Created only when the price band is shown (priceList non-empty and totalNumber at least 60),
     * so it can stay null. addInputPrice and refreshFilterViews both check it before use.
     */
    FilterAdapter<PriceInt> priceAdapter;
    EditText priceFrontEdit;
    EditText priceBackEdit;
    private TextView totalNumberView;
    /**
     * Comes from the info_bundle extra (default ""). It is passed on unchanged to the filter
     * request, to buildPageParams and to FilterParams as "passback".
     */
    String passBack;
    private String isPub;
    /**
     * Created lazily by showProgressDialog and then reused. It is dismissed in onDestroy if still
     * showing.
     */
    Dialog progressDialog;
    boolean showLoading = true;
    CategoryFloatInfoList categoryInfoList;
    private String pageFrom;
    boolean isFromPromotion = false;
    boolean isTimeSale = false;
    String promoId = "";
    /**
     * 记录 从 分类切换 筛选 进来 的状态
     */
    boolean isFromCategoryResult = false;
    /**
     * 当前选中的类目
     */
    CategoryFloatItem categoryFloatItem = new CategoryFloatItem();
    int pageId;
    String keyword;
    String action;
    /**
     * 排序类型
     */
    String sortType;
    /**
     * Stays -1 when the totalNumber extra is missing. Negative values leave the count label unset,
     * values below 60 keep the price band hidden, and values of 1000000 or more show a capped
     * label.
     */
    int totalNumber = -1;
    private String productTotalNum;
    /**
     * 是否在全局搜索中使用筛选
     */
    private boolean isAllSearch = false;
    /**
     * 当前模板
     */
    String template;
    /**
     * 用于记录筛选初始的cid
     */
    String initialCategoryKey = "";
    LinearLayout bottomOperationLayout;
    RelativeLayout teachAreaContainer;
    RecyclerView teachAreaRecycler;
    TextView currentTeachAreaView;
    TextView teachTitleView;
    DDCommonAdapter<SearchTeachArea.FilterItem> teachAreaAdapter;//教育类的区域adapter
    /**
     * 筛选数据来源
     */
    private ArrayList<ScreenObject> screenObjects;
    /**
     * Option lists keyed "brandid", "checkboxitem" and "att". refreshFilterViews reads the map
     * without a null check, so it must be assigned before that method runs.
     */
    Map<String, List<NewFilterInfo>> filterInfoMap;
    LayoutInflater inflater;
    Context context;
    boolean finishEnabled = true;
    /**
     * 是否是优惠券限制的商品
     */
    boolean isCouponProduct = false;
    String applyId = "";
    String needField = "";
    /**
     * 是否来源巨人馆
     */
    boolean isGiantMall = false;
    /**
     * Replaced by the "params" extra in parseIntent, which may leave it null. It is then handed to
     * the filter request as extra parameters.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * 类别
     */
    String categoryKey;
    TextView currentCategoryView;
    /**
     * 品牌adapter
     */
    FilterAdapter brandAdapter;
    FilterAdapter addressAdapter;
    FilterAdapter serviceAdapter;
    CityFilterRequest categoryRequest;
    SearchFilterRequest filterDataRequest;
    /**
     * 背景透明view
     */
    View transparentBackground;
    /**
     * 所有筛选控件集合
     */
    HashMap<String, View> filterViewMap = new HashMap<String, View>();

    //品牌已选内容的显示
    TextView selectedBrandView;

    /**
     * Maps each attribute id to a LinkedHashMap from value id to
     * "attId_valueId_attName_valueName". refreshFilterViews rebuilds it from selectFilter and
     * applyAttrFilter reads it. The inner maps must be LinkedHashMap because applyAttrFilter casts
     * them to that type.
     */
    HashMap<String, Map<String, String>> attValueMap = new HashMap<String, Map<String, String>>();

    /**
     * One instance is shared by every FilterAdapter built in refreshFilterViews.
     */
    FilterCallback filterCallback = new FilterResultProvider(this);

    /**
     * Price presets for the price band grid. Empty means the grid stays hidden whatever
     * totalNumber is.
     */
    List<PriceInt> priceList = new ArrayList<>();

    private View.OnFocusChangeListener focusChangeListener = new PriceFocusChangeListener(this);

    /**
     * Gets message 104 just before each filter data request is queued.
     */
    Handler handler = new FilterHandler(this);

    /**
     * Builds a new request object on every call, so cities from an earlier request are dropped
     * each time parseIntent runs. refreshFilterViews later reads categoryRequest.cities to build
     * the delivery-city block. The loading indicator is shown and error toasts are turned off.
     */
    private void requestCityList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.categoryRequest = new CityFilterRequest(this);
        this.categoryRequest.setShowLoading(true);
        this.categoryRequest.setShowToast(false);
        this.categoryRequest.asyncRequest(new FilterRefreshCallback(this), true);
    }


    @Override
    public void onCreate(Bundle bundle) {
        // The tracing calls wrap creation, and the early-return path also ends the trace. The
        // inflater must be set before initView because initHeaderView inflates through it.
        // initView must run before parseIntent because parseIntent writes to totalNumberView and
        // looks up layout_price in the content view.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 3231, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(bundle);
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = this;
        setContentView(R.layout.filter_activity_layout);
        initView();
        parseIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * 初始化UI
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only clearButton and sureLayout get the shared click listener. The confirm tap is taken
        // on the surrounding layout, not on sureButton itself.
        bottomOperationLayout = (LinearLayout) findViewById(R.id.main_bottom_operation);
        filterContentLayout = (LinearLayout) findViewById(R.id.ll_filter_content_space);
        contentSpace = (RelativeLayout) findViewById(R.id.rl_content_space);
        clearButton = (TextView) findViewById(R.id.select_clear);
        sureButton = (TextView) findViewById(R.id.select_sure);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
        totalNumberView = (TextView) findViewById(R.id.tv_total_number);
        clearButton.setOnClickListener(this.clickListener);
        sureLayout.setOnClickListener(this.clickListener);
        transparentBackground = findViewById(R.id.transparent_background);
        this.transparentBackground.setOnClickListener(new FilterCloseClickListener(this));
        // initHeaderView creates headerLayout, so it must run before the header is added to
        // contentSpace.
        initHeaderView();
        contentSpace.addView(headerLayout);
    }

    /**
     * 初始化头部的筛选区域
     */
    private void initHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's XML layout parameters are not applied.
        // contentSpace.addView then gives it default ones.
        headerLayout = (RelativeLayout) inflater.inflate(R.layout.filter_header_layout, null, false);
        //手动动态添加筛选的容器
        modelOneContainer = (LinearLayout) headerLayout.findViewById(R.id.ll_model_one_space);
        modelOneSecondContainer = (LinearLayout) headerLayout.findViewById(R.id.ll_model_one_space_second);
        attContainer = (LinearLayout) headerLayout.findViewById(R.id.ll_model_one_space_att);


        priceLayout = (LinearLayout) headerLayout.findViewById(R.id.price_layout);
        priceGrid = (DDGridView) headerLayout.findViewById(R.id.gv_price_space);
        categoryLayout = (RelativeLayout) headerLayout.findViewById(R.id.rl_category_space);
        currentCategoryView = (TextView) headerLayout.findViewById(R.id.tv_current_category);
        priceFrontEdit = (EditText) headerLayout.findViewById(R.id.select_price_front);
        priceBackEdit = (EditText) headerLayout.findViewById(R.id.select_price_back);
        // Both price fields share one focus listener and one text watcher. Those are field
        // initialisers, so they exist before onCreate runs, even though some are declared further
        // down.
        priceFrontEdit.setOnFocusChangeListener(focusChangeListener);
        priceBackEdit.setOnFocusChangeListener(focusChangeListener);
        priceFrontEdit.addTextChangedListener(priceTextWatcher);
        priceBackEdit.addTextChangedListener(priceTextWatcher);
        // 教育类的区域
        teachAreaRecycler = headerLayout.findViewById(R.id.rcy_teach_area);
        teachAreaContainer = headerLayout.findViewById(R.id.rl_teach_area_space);
        currentTeachAreaView = headerLayout.findViewById(R.id.tv_current_teach_area);
        teachTitleView = headerLayout.findViewById(R.id.tv_teach_title);
    }

    private View.OnClickListener clickListener = new FilterConfirmClickListener(this);

    private TextWatcher priceTextWatcher = new PriceTextWatcher(this);

    AddressMapCallback addressListener = new AddressSelectCallback(this);

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
    }

    private ObjectAnimator alphaAnimator;

    @Override
    public void onEnterAnimationComplete() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check makes the fade run once per instance, even if this callback fires again.
        // The background goes from alpha 0 to 0.5 over 200 ms with an accelerating curve.
        if (this.transparentBackground != null && alphaAnimator == null) {
            this.alphaAnimator = ObjectAnimator.ofFloat(this.transparentBackground, "alpha", new float[]{0.0f, 0.5f});
            this.alphaAnimator.setDuration(200);
            this.alphaAnimator.setInterpolator(new AccelerateInterpolator());
            this.alphaAnimator.addListener(new FilterAnimatorListener(this));
            this.alphaAnimator.start();

        }
        super.onEnterAnimationComplete();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dim layer is made invisible before the activity closes, so it is not drawn while the
        // activity goes away.
        ViewUtils.setVisibility(this.transparentBackground, View.INVISIBLE);
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A dialog still showing is dismissed before the window goes away, which keeps its window
        // from leaking. The animator reference is cleared after the base teardown.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
        this.alphaAnimator = null;
    }


    /**
     * activity 重用
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 3235, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A reused instance parses the new intent. Fields whose extras are missing from it keep
        // their earlier values; for example, keyword is only replaced in all-search mode or when
        // it is empty.
        parseIntent(intent);
    }

    /**
     * 清空筛选控件集合，并解析传入的参数
     * @param intent
     */
    private void parseIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 3236, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared even when the intent is null, so a null intent still drops the recorded filter
        // views.
        this.filterViewMap.clear();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // One try covers every extra in this bundle. A failed cast stops the remaining
            // assignments here, but the info_bundle section below still runs.
            try {
                String from = bundle.getString("from", "");
                this.totalNumber = bundle.getInt("totalNumber", -1);
                this.productTotalNum = bundle.getString("productTotalNum", "");
                this.pageId = bundle.getInt("page_id");
                this.action = bundle.getString("action");
                this.isAllSearch = "all_search".equals(this.action);
                this.isCouponProduct = intent.getBooleanExtra("is_coupon_product", false);
                this.applyId = intent.getStringExtra("apply_id");
                this.needField = intent.getStringExtra("need_field");
                this.isGiantMall = intent.getBooleanExtra("is_giant_mall", false);
                params = (HashMap<String, String>) intent.getSerializableExtra("params");
                // A non-empty sort_type wins. Otherwise all-search mode gets its default, and any
                // other case keeps the previous sortType.
                if (!TextUtils.isEmpty(bundle.getString("sort_type"))) {
                    this.sortType = bundle.getString("sort_type");
                } else if ("all_search".equals(action)) {
                    this.sortType = "defalut_0";
                }
                // Without a FILTER extra the existing selectFilter is kept, including any choices
                // made before a reuse.
                if (bundle.getSerializable("FILTER") != null) {
                    this.selectFilter = (SelectFilter) bundle.getSerializable("FILTER");
                }
                this.screenObjects = (ArrayList) bundle.getSerializable("screen");
                if (this.isAllSearch) {
                    this.keyword = bundle.getString("keyword");
                }
                // Callers marked "CollectionActivity" get their own preformatted text. Everyone
                // else gets a count label when totalNumber is 0 or more: 1234 gives "(1234件商品)",
                // and 1000000 or more gives "(999999+件商品)".
                if (!TextUtils.isEmpty(from) && from.equals("CollectionActivity")) {
                    this.totalNumberView.setText(this.productTotalNum);
                } else if (this.totalNumber >= 0) {
                    String temp;
                    if (this.totalNumber >= 1000000) {
                        temp = "(999999+件商品)";
                    } else {
                        temp = "(" + this.totalNumber + "件商品)";
                    }
                    this.totalNumberView.setText(temp);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        Bundle extraBundle = intent.getBundleExtra("info_bundle");
        if (extraBundle != null) {
            this.categoryInfoList = (CategoryFloatInfoList) extraBundle.getSerializable("category_info_list");
            this.isFromPromotion = extraBundle.getBoolean("isFromPromotion", false);
            this.pageFrom = extraBundle.getString("pageFrom");
            this.isTimeSale = extraBundle.getBoolean("isTimeSale", false);
            this.promoId = extraBundle.getString("promo_id");
            this.isFromCategoryResult = extraBundle.getBoolean("isFromCategoryResult", false);
            this.template = extraBundle.getString("template", "");
            this.passBack = extraBundle.getString("passBack", "");
            this.isPub = extraBundle.getString("is_pub");
            // Set to whatever CFI holds, which is null when the key is missing. In that case
            // categoryKey and initialCategoryKey keep their previous values.
            this.categoryFloatItem = (CategoryFloatItem) extraBundle.getSerializable("CFI");
        }
        // Guarantees a non-null list, so the keyword fallback and onActivityResult's write to cid
        // can use it.
        if (this.categoryInfoList == null) {
            this.categoryInfoList = new CategoryFloatInfoList();
        }
        // Outside all-search mode, an empty keyword falls back to the keyword carried by the
        // category list.
        if (CommonUtils.isEmptyString(this.keyword)) {
            this.keyword = this.categoryInfoList.mKeyWord;
        }
        if (this.categoryFloatItem != null) {
            this.categoryKey = this.categoryFloatItem.ci.key;
            this.initialCategoryKey = this.categoryKey;
        }
        // In brand-only mode the price section is hidden here, and refreshFilterViews never shows
        // it again.
        if ("brands".equals(this.needField)) {
            findViewById(R.id.layout_price).setVisibility(View.GONE);
        }
        // Runs after every parse, whether the intent came from onCreate or onNewIntent.
        requestCityList();
    }

    /**
     * 请求筛选数据
     *
     * @param categoryID 类目ID
     */
    private void requestFilterData(String categoryID) {
        if (PatchProxy.proxy(new Object[]{categoryID}, this, quickRedirect, false, 3238, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // One request object is kept and reused. Its filter and category-path lists are cleared
        // first so entries from the last call are not sent again. The teaching-area id is whatever
        // selectFilter holds at this moment.
        if (this.filterDataRequest == null) {
            this.filterDataRequest = new SearchFilterRequest(this);
        }
        this.filterDataRequest.setPassback(this.passBack);
        this.filterDataRequest.getFilters().clear();
        this.filterDataRequest.getCategoryPathFilters().clear();
        this.filterDataRequest.setShowLoading(false);
        this.filterDataRequest.setIsPub(this.isPub);
        this.filterDataRequest.setCategoryId(categoryID);
        this.filterDataRequest.setElocationId(this.selectFilter.getTeachAreaId());
        this.filterDataRequest.setCoupon(this.isCouponProduct);
        this.filterDataRequest.setApplyId(this.applyId);
        this.filterDataRequest.setNeedField(this.needField);
        this.filterDataRequest.setGiantMall(this.isGiantMall);
        this.filterDataRequest.setExtraParams(this.params);
        this.filterDataRequest.setTemplate(this.template);
        SearchFilterRequest searchfilterrequest = this.filterDataRequest;
        String s;
        // All-search mode sends "list_search_filter" and every other mode sends "list_filter".
        if (this.isAllSearch) {
            s = "list_search_filter";
        } else {
            s = "list_filter";
        }
        searchfilterrequest.setAction(s);
        this.filterDataRequest.setKeyword(this.keyword);
        // Outside promotion mode the promotion flag is turned off with an empty id, so a value
        // from an earlier call cannot remain.
        if (this.isFromPromotion) {
            this.filterDataRequest.setPromotion(true, this.promoId);
        } else {
            this.filterDataRequest.setPromotion(false, "");
        }
        this.filterDataRequest.setSinglePromo(this.isTimeSale);
        this.filterDataRequest.setFinishEnable(true);
        // The handler message is sent before the request is queued.
        this.handler.sendEmptyMessage(104);
        this.filterDataRequest.asyncRequest(new FilterMessageCallback(this), false);
    }


    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(j), intent}, this, quickRedirect, false, 3242, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only reacts to RESULT_OK for request code 108 with extras present. Every other result
        // leaves the state untouched.
        if (j == Activity.RESULT_OK && i == 108 && intent != null && intent.getExtras() != null) {

            Bundle bundle = intent.getExtras();
            // The template is replaced even when the result has none, in which case it becomes "".
            this.template = bundle.getString("template", "");
            this.categoryFloatItem = (CategoryFloatItem) bundle.getSerializable("CFI");
            String s;
            // A picked category with a non-empty catname uses ci.key when ci has a name. For
            // example, ci {name "Pens", key "100"} shows "Pens" and sets categoryKey to "100". If
            // ci has no name, the label is cleared and categoryKey becomes "".
            if (this.categoryFloatItem != null && !TextUtils.isEmpty(this.categoryFloatItem.catname)) {
                CategoryInfo categoryinfo = this.categoryFloatItem.ci;
                if (categoryinfo != null && !TextUtils.isEmpty(categoryinfo.name)) {
                    this.currentCategoryView.setText(categoryinfo.name);
                    CategoryInfo categoryinfo1 = this.categoryFloatItem.ci;
                    if (categoryinfo1 == null) {
                        s = null;
                    } else {
                        s = categoryinfo1.key;
                    }
                } else {
                    this.currentCategoryView.setText("");
                    s = "";
                }
                this.categoryKey = s;
                this.categoryInfoList.cid = this.categoryKey;
                // Brand, price, city, fixed filters, teaching area and attribute choices belong to
                // the previous category, so they are dropped from both maps. The brand adapter's
                // selections are cleared too, so applyBrandFilter cannot write the old brand back.
                this.selectFilter.getFilter().remove("brandid");
                this.selectFilter.getFilter_text().remove("brandid");
                if (this.brandAdapter != null && this.brandAdapter.selectedFilters != null) {
                    this.brandAdapter.selectedFilters.clear();
                    if (this.brandAdapter.selectedCategories != null) {
                        this.brandAdapter.selectedCategories.clear();
                    }
                }
                this.selectFilter.getFilter().remove("highp");
                this.selectFilter.getFilter_text().remove("highp");
                this.selectFilter.getFilter().remove("lowp");
                this.selectFilter.getFilter_text().remove("lowp");

                this.selectFilter.getFilter().remove("city");
                this.selectFilter.getFilter_text().remove("city");
                FilterUtils.removeFixedFilters(this.selectFilter);
                this.selectFilter.clearTeachArea();
                //移除所有属性选中的值
                if (this.selectFilter.getFilter() != null && this.selectFilter.getFilter().size() > 0) {
                    // Keys are collected first and removed afterwards, because removing entries
                    // through the map while looping over its keySet breaks the loop for standard
                    // maps.
                    ArrayList<String> temp = new ArrayList<String>();
                    Set<String> keys = this.selectFilter.getFilter().keySet();
                    for (String key : keys) {
                        if (key.startsWith("att[]_")) {
                            temp.add(key);
                        }
                    }
                    if (temp.size() > 0) {
                        for (int k = 0; k < temp.size(); k++) {
                            this.selectFilter.getFilter().remove(temp.get(k));
                            this.selectFilter.getFilter_text().remove(temp.get(k));
                        }
                    }
                }
                // Requests the option lists for the new category, which rebuilds the panel without
                // the cleared choices.
                requestFilterData(this.categoryKey);
                return;
            } else {
                // No usable category came back, so the category is reset to "" and the same
                // clean-up runs.
                this.currentCategoryView.setText("");
                this.categoryKey = "";
                this.categoryInfoList.cid = this.categoryKey;
                this.selectFilter.getFilter().remove("brandid");
                this.selectFilter.getFilter_text().remove("brandid");
                if (this.brandAdapter != null && this.brandAdapter.selectedFilters != null) {
                    this.brandAdapter.selectedFilters.clear();
                    if (this.brandAdapter.selectedCategories != null) {
                        this.brandAdapter.selectedCategories.clear();
                    }
                }
                this.selectFilter.getFilter().remove("highp");
                this.selectFilter.getFilter_text().remove("highp");
                this.selectFilter.getFilter().remove("lowp");
                this.selectFilter.getFilter_text().remove("lowp");

                this.selectFilter.getFilter().remove("city");
                this.selectFilter.getFilter_text().remove("city");
                FilterUtils.removeFixedFilters(this.selectFilter);
                this.selectFilter.clearTeachArea();
                //移除所有属性选中的值
                if (this.selectFilter.getFilter() != null && this.selectFilter.getFilter().size() > 0) {
                    ArrayList<String> temp = new ArrayList<String>();
                    Set<String> keys = this.selectFilter.getFilter().keySet();
                    for (String key : keys) {
                        if (key.startsWith("att[]_")) {
                            temp.add(key);
                        }
                    }
                    if (temp.size() > 0) {
                        for (int k = 0; k < temp.size(); k++) {
                            this.selectFilter.getFilter().remove(temp.get(k));
                            this.selectFilter.getFilter_text().remove(temp.get(k));
                        }
                    }
                }
                // A second pass over the text map removes att keys that have text but no value.
                // This can happen because putFilterText stores text without checking a value
                // exists.
                if (this.selectFilter.getFilter_text() != null && this.selectFilter.getFilter_text().size() > 0) {
                    ArrayList<String> temp = new ArrayList<String>();
                    Set<String> keys = this.selectFilter.getFilter_text().keySet();
                    for (String key : keys) {
                        if (key.startsWith("att[]_")) {
                            temp.add(key);
                        }
                    }
                    if (temp.size() > 0) {
                        for (int k = 0; k < temp.size(); k++) {
                            this.selectFilter.getFilter_text().remove(temp.get(k));
                        }
                    }
                }
                requestFilterData(this.categoryKey);
                return;
            }
        }
        return;
    }

    /**
     * True only when pageFrom is "NewProductList". It turns on multi-select brands and attributes,
     * and comma-joined brand ids.
     */
    final boolean isFromNewProductList() {
        Object[] parms = new Object[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(parms, this, quickRedirect, false, 3244, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (((Boolean) proxyResult.result)).booleanValue();
        }
        if (TextUtils.equals(this.pageFrom, "NewProductList")) {
            return true;
        }
        return false;
    }

    final class FilterParams extends FilterState {
        public static ChangeQuickRedirect quickRedirect;

        private FilterParams() {
        }

        /**
         * Starts from a copy of the selection values, so the keys added below never end up in
         * selectFilter. For example, filter {brandid 12}, keyword "pen" and categoryKey "100" give
         * {brandid 12, keyword pen, cid 100}. Empty fields are left out rather than sent as "".
         */
        @Override
        public final HashMap<String, String> buildParams(boolean flag) {
            Object aobj[] = {
                    Byte.valueOf(flag ? (byte) 1 : 0)
            };
            PatchProxyResult proxyResult = PatchProxy.proxy(aobj, this, quickRedirect, false, 3279, new Class[]{
                    Boolean.TYPE
            }, HashMap.class);
            if (proxyResult.isSupported) {
                return (HashMap) proxyResult.result;
            }
            HashMap<String, String> filter = new HashMap<>(FilterActivity.this.selectFilter.getFilter());
            if (!CommonUtils.isEmptyString(FilterActivity.this.keyword)) {
                filter.put("keyword", FilterActivity.this.keyword);
            }
            if (!CommonUtils.isEmptyString(FilterActivity.this.categoryKey)) {
                filter.put("cid", FilterActivity.this.categoryKey);
            }
            if (!CommonUtils.isEmptyString(FilterActivity.this.template)) {
                filter.put("template", FilterActivity.this.template);
            }
            if (!CommonUtils.isEmptyString(FilterActivity.this.selectFilter.getFilter().get("promotion_id"))) {
                filter.put("promotion_id", FilterActivity.this.selectFilter.getFilter().get("promotion_id"));
            }
            if (!CommonUtils.isEmptyString(FilterActivity.this.passBack)) {
                filter.put("passback", FilterActivity.this.passBack);
            }
            return filter;
        }

        /**
         * Lets the enclosing class create an instance while the no-argument constructor stays
         * private; the byte is ignored.
         */
        FilterParams(byte byte0) {
            this();
        }
    }

    /**
     * Builds one fixed-height text cell for each teaching-area item in the grid.
     */
    public class TeachAreaVH extends DDViewVH {

        public static ChangeQuickRedirect quickRedirect;
        final FilterActivity activity = FilterActivity.this;
        private TextView textView;

        @Override
        public void onBind(int position, Object data) {
            SearchTeachArea.FilterItem item = (SearchTeachArea.FilterItem) data;
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, quickRedirect, false, 3281, new Class[]{Integer.TYPE, SearchTeachArea.FilterItem.class}, Void.TYPE).isSupported) {
                return;
            }
            textView.setText(item.name);
            // An item with an empty id gets a white fill with 2 dp corners and a 0.5 dp light grey
            // stroke. Every other item gets the unchecked drawable.
            if (CommonUtils.isEmptyString(item.id)) {
                ShapeBuilder.create().setSolidColor(-1).setRadius((float) DimensionUtil.dipToPx(context, 2.0f)).setStroke(DimensionUtil.dipToPx(context, 0.5f), Color.parseColor("#D8D8D8")).into(textView);
            } else {
                ShapeBuilder.setBackground(textView, context.getResources().getDrawable(R.drawable.shape_filter_item_uncheck));
            }
            // The bound item is stored as the view's tag, so it can be read back from the clicked
            // view.
            textView.setTag(item);
        }

        public TeachAreaVH(Context context, View view) {
            super(context, view);
        }

        @Override
        public final View createView(Context context) {
            Object[] arrayOfObject = new Object[]{context};
            PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject, this, quickRedirect, false, 3280, new Class[]{Context.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            // Each cell fills the grid column and is 34 dp tall. The 12 dp text size is turned
            // into pixels and set in pixel units, so the system does not scale it a second time.
            // Long names stay on one line and are cut at the end.
            this.textView = new TextView(context);
            this.textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(context, 34.0f)));
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtil.dipToPx(context, 12.0f));
            this.textView.setTextColor(Color.parseColor("#323232"));
            this.textView.setEllipsize(TextUtils.TruncateAt.END);
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setSingleLine(true);
            this.textView.setOnClickListener(new TeachAreaTagClickListener(this));
            return this.textView;
        }
    }

    /**
     * The contract every FilterAdapter gets in refreshFilterViews. The filter map it exchanges has
     * the same nested shape as attValueMap.
     */
    public interface FilterCallback {
        void onFilterSelected(String currentState);

        HashMap<String, java.util.Map<String, String>> getFilterMap();

        void setFilterMap(HashMap<String, java.util.Map<String, String>> filterMap);

        void onClear();

        void onApply();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The tracing hooks only record the event; handling stays with the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end tracing calls wrap the base call in each lifecycle method below.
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

    /**
     * A null or blank value removes the key instead of storing it, so the value map never holds
     * empty entries. For example, "  " removes "lowp".
     */
    final void putFilterValue(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 3245, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (value != null && !"".equals(value.trim())) {
            this.selectFilter.getFilter().put(key, value);
        } else {
            this.selectFilter.getFilter().remove(key);
        }
    }

    /**
     * Stores whatever it is given, including null or blank text. A text entry can therefore exist
     * with no matching value.
     */
    final void putFilterText(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 3246, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectFilter.getFilter_text().put(key, value);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // On a finger-down, the keyboard is hidden if either price field has focus, and the event
        // then goes through normal dispatch. Other actions go straight to the window and then fall
        // back to onTouchEvent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 3255, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && ((view.getId() == R.id.select_price_front) || (view.getId() == R.id.select_price_back))) {
                // 点击时焦点在价格输入框上，隐藏键盘
                hideKeyboard();
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Asks the input method to hide for each price field's window, whichever field holds
        // focus.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(priceFrontEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(priceBackEdit.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The keyboard is also hidden whenever the activity is paused.
        KeyboardUtils.hideKeyboardFromFocus((Context) this);
    }

    /**
     * Same test as isFromNewProductList. Here it decides whether the city block preselects the
     * device's current city.
     */
    final boolean isNewProductListMode() {
        Object aobj[] = {
                Integer.valueOf(0)
        };
        PatchProxyResult proxyResult = PatchProxy.proxy(aobj, this, quickRedirect, false, 3257, new Class[]{
                Integer.TYPE
        }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (TextUtils.equals(pageFrom, "NewProductList")) {
            return true;
        }
        return false;
    }

    /**
     * 把手输的价格区间记入价格adapter的选中项
     */
    static void addInputPrice(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String low = "";
        String high = "";
        if (!TextUtils.isEmpty(activity.priceBackEdit.getText())) {
            high = activity.priceBackEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(activity.priceFrontEdit.getText())) {
            low = activity.priceFrontEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(low)) {
            String text;
            if (TextUtils.isEmpty(high)) {
                text = low + "以上";
            } else {
                text = low + "-" + high;
            }
            PriceInt priceInt = new PriceInt();
            priceInt.min = low;
            priceInt.max = high;
            priceInt.textSet = text;
            if (activity.priceAdapter != null && activity.priceAdapter.selectedPrices != null) {
                activity.priceAdapter.selectedPrices.put(text, priceInt);
            }
        }
    }

    final SearchParams getSearchParams() {
        return buildPageParams(this);
    }

    /**
     * Copies the current category, keyword, page, passback, promotion id and sort type into a new
     * SearchParams each time it is called.
     */
    static SearchParams buildPageParams(FilterActivity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3258, new Class[0], SearchParams.class);
        if (proxyResult.isSupported) {
            return (SearchParams) proxyResult.result;
        }
        SearchParams pageParams = new SearchParams();
        pageParams.setCategoryId(activity.categoryKey);
        pageParams.setKeyword(activity.keyword);
        pageParams.setPage(activity.pageId);
        pageParams.setPassback(activity.passBack);
        pageParams.setPromotionId(activity.promoId);
        pageParams.setSortType(activity.sortType);
        return pageParams;
    }

    /**
     * 获得焦点时隐藏提示文字，失去焦点时恢复
     */
    static void toggleHint(FilterActivity activity, EditText editText, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{editText, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, activity, quickRedirect, false, 3237, new Class[]{EditText.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
            return;
        }
        editText.setHint(editText.getTag().toString());
    }

    /**
     * Lets code outside this class start a filter request for a category.
     */
    static void startFilterRequest(FilterActivity activity, String categoryID) {
        activity.requestFilterData(categoryID);
    }

    static void putTeachArea(FilterActivity activity, String id, String name) {
        if (PatchProxy.proxy(new Object[]{id, name}, activity, quickRedirect, false, 3254, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.selectFilter.putTeachArea(id, name);
    }

    /**
     * Clears both selection maps and the attribute flag only. Adapter selections, the price fields
     * and attValueMap stay as they are.
     */
    static void clearFilters(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.selectFilter.getFilter().clear();
        activity.selectFilter.getFilter_text().clear();
        activity.selectFilter.setAttrSelected(false);
    }

    /**
     * 服务类筛选写入筛选条件
     */
    static void applyServiceFilter(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.serviceAdapter == null || activity.serviceAdapter.selectedFilters == null || activity.serviceAdapter.selectedFilters.size() <= 0) {
            return;
        }
        LinkedHashMap selected = activity.serviceAdapter.selectedFilters;
        for (String key : (Set<String>) selected.keySet()) {
            if (selected.get(key) != null) {
                activity.putFilterValue(key, "1");
                activity.putFilterText(key, "1");
            }
        }
    }

    /**
     * 品牌筛选写入筛选条件，多选时用逗号拼接
     */
    static void applyBrandFilter(FilterActivity activity) {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.brandAdapter == null || activity.brandAdapter.selectedFilters == null || activity.brandAdapter.selectedFilters.size() <= 0) {
            return;
        }
        LinkedHashMap selected = activity.brandAdapter.selectedFilters;
        if (activity.isFromPromotion || activity.isGiantMall || activity.isFromNewProductList()) {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (NewFilterInfo info : (Collection<NewFilterInfo>) selected.values()) {
                if (i > 0) {
                    ids.append(",");
                    names.append("、");
                }
                ids.append(info.id);
                names.append(info.name);
                i++;
            }
            activity.putFilterValue("brandid", ids.toString());
            activity.putFilterText("brandid", names.toString().replace("、", "/"));
            if (activity.selectedBrandView != null) {
                activity.selectedBrandView.setText(names.toString());
            }
            return;
        }
        for (NewFilterInfo info : (Collection<NewFilterInfo>) selected.values()) {
            activity.putFilterValue("brandid", info.id);
            activity.putFilterText("brandid", info.name.replace("、", "/"));
        }
    }

    /**
     * 手输价格写入筛选条件，低价大于高价时互换
     */
    static void applyPriceFilter(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(activity.priceFrontEdit.getText()) && !TextUtils.isEmpty(activity.priceBackEdit.getText())) {
            String low = activity.priceFrontEdit.getText().toString();
            String high = activity.priceBackEdit.getText().toString();
            if (!PatchProxy.proxy(new Object[]{low, high}, activity, quickRedirect, false, 3251, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                if (NumberParser.parse(low) > NumberParser.parse(high)) {
                    activity.putFilterValue("lowp", high);
                    activity.putFilterText("lowp", high);
                    activity.putFilterValue("highp", low);
                    activity.putFilterText("highp", low);
                    return;
                }
                activity.putFilterValue("lowp", low);
                activity.putFilterText("lowp", low);
                activity.putFilterValue("highp", high);
                activity.putFilterText("highp", high);
            }
            return;
        }
        if (!TextUtils.isEmpty(activity.priceFrontEdit.getText())) {
            activity.putFilterValue("lowp", activity.priceFrontEdit.getText().toString());
            activity.putFilterText("lowp", activity.priceFrontEdit.getText().toString());
        } else {
            activity.selectFilter.getFilter().remove("lowp");
            activity.selectFilter.getFilter_text().remove("lowp");
        }
        if (!TextUtils.isEmpty(activity.priceBackEdit.getText())) {
            activity.putFilterValue("highp", activity.priceBackEdit.getText().toString());
            activity.putFilterText("highp", activity.priceBackEdit.getText().toString());
            return;
        }
        activity.selectFilter.getFilter().remove("highp");
        activity.selectFilter.getFilter_text().remove("highp");
    }

    /**
     * 属性筛选写入筛选条件，值的格式为 属性id_值id_属性名_值名
     */
    static void applyAttrFilter(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (activity.attValueMap != null && activity.attValueMap.size() > 0) {
            HashMap<String, Map<String, String>> attValueMap = activity.attValueMap;
            for (String attId : attValueMap.keySet()) {
                LinkedHashMap<String, String> values = (LinkedHashMap<String, String>) attValueMap.get(attId);
                if (values != null && values.size() != 0) {
                    ids.setLength(0);
                    names.setLength(0);
                    int i = 0;
                    for (String value : values.values()) {
                        String[] parts = value.split("_");
                        if (i > 0) {
                            ids.append(",");
                            names.append("/");
                        }
                        ids.append(attId);
                        ids.append(":");
                        ids.append(parts[1]);
                        names.append(parts[3]);
                        i++;
                    }
                    activity.putFilterValue("att[]_".concat(String.valueOf(attId)), ids.toString());
                    activity.putFilterText("att[]_".concat(String.valueOf(attId)), names.toString());
                    activity.selectFilter.setAttrSelected(true);
                }
            }
        }
    }

    /**
     * 收货地筛选写入筛选条件
     */
    static void applyCityFilter(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.addressAdapter == null || activity.addressAdapter.selectedCategories == null || activity.addressAdapter.selectedCategories.size() <= 0) {
            return;
        }
        for (Iterator iterator = activity.addressAdapter.selectedCategories.values().iterator(); iterator.hasNext();) {
            CityFilterRequest.CityItem city = (CityFilterRequest.CityItem) iterator.next();
            activity.putFilterValue("city", city.id);
            activity.putFilterText("city", city.name);
        }
    }

    /**
     * 根据请求到的筛选数据重建筛选区域
     */
    static void refreshFilterViews(FilterActivity activity) {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.filterViewMap.clear();
        activity.currentCategoryView.setText("");
        activity.attValueMap.clear();
        if (activity.modelOneContainer.getChildCount() > 0) {
            activity.modelOneContainer.removeAllViews();
        }
        if (activity.attContainer.getChildCount() > 0) {
            activity.attContainer.removeAllViews();
        }
        if (activity.modelOneSecondContainer.getChildCount() > 0) {
            activity.modelOneSecondContainer.removeAllViews();
        }
        List<String> brandIds = null;
        // 只显示品牌筛选
        if ((activity.isGiantMall || activity.isFromPromotion) && "brands".equals(activity.needField)) {
            if (activity.filterInfoMap.get("brandid") != null && activity.filterInfoMap.get("brandid").size() > 0) {
                RelativeLayout layout = (RelativeLayout) activity.inflater.inflate(R.layout.filter_head_model_two, null);
                DDGridView gridView = (DDGridView) layout.findViewById(R.id.gv_filter_head_model_two);
                ((TextView) layout.findViewById(R.id.tv_filter_head_model_two)).setText("品牌");
                TextView selectContent = (TextView) layout.findViewById(R.id.tv_select_content);
                layout.findViewById(R.id.brand_bottom_divider).setVisibility(View.INVISIBLE);
                activity.selectedBrandView = selectContent;
                activity.brandAdapter = new FilterAdapter<>(activity, activity.filterInfoMap.get("brandid"), 2, activity.filterCallback, selectContent, "品牌");
                activity.brandAdapter.showLimited();
                activity.brandAdapter.singleChoice = false;
                if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0
                        && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("brandid"))) {
                    List<NewFilterInfo> brandList = activity.filterInfoMap.get("brandid");
                    String brandValue = activity.selectFilter.getFilter().get("brandid");
                    if (!TextUtils.isEmpty(brandValue)) {
                        // A stored value such as "12,34" is split on commas, and each listed brand
                        // whose id appears in the list is preselected.
                        brandIds = Arrays.asList(brandValue.split(","));
                    }
                    if (brandIds != null && brandList != null && brandList.size() > 0) {
                        int size = brandList.size();
                        for (; i < size; i++) {
                            NewFilterInfo info = brandList.get(i);
                            if (info != null && !TextUtils.isEmpty(info.id) && brandIds.contains(info.id)) {
                                activity.brandAdapter.selectedFilters.put(info.id, info);
                            }
                        }
                    }
                }
                activity.brandAdapter.notifyDataSetChanged();
                gridView.setAdapter(activity.brandAdapter);
                activity.modelOneContainer.addView(layout);
            }
            return;
        }
        // 价格带
        if (activity.priceList != null && activity.priceList.size() > 0 && activity.totalNumber >= 60) {
            activity.priceAdapter = new FilterAdapter<>(activity, activity.priceList, 5, activity.filterCallback, null, "价格带");
            activity.priceGrid.setAdapter(activity.priceAdapter);
            activity.priceGrid.setVisibility(View.VISIBLE);
        }
        if (!"brands".equals(activity.needField)) {
            activity.priceLayout.setVisibility(View.VISIBLE);
        }
        // When the current category has a named ci, its name is shown again and its key becomes
        // categoryKey.
        if (activity.categoryFloatItem != null && !TextUtils.isEmpty(activity.categoryFloatItem.catname)) {
            CategoryInfo categoryinfo = activity.categoryFloatItem.ci;
            if (categoryinfo != null && !TextUtils.isEmpty(categoryinfo.name)) {
                activity.currentCategoryView.setText(categoryinfo.name);
                activity.categoryKey = categoryinfo.key;
            }
        }
        // The category row stays hidden for callers coming from a category result and in
        // brand-only mode. Its click listener is attached either way.
        if (!activity.isFromCategoryResult && !"brands".equals(activity.needField)) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
        }
        activity.categoryLayout.setOnClickListener(new CategoryOpenClickListener(activity));
        // 回填已选的价格
        String low = "";
        String high = "";
        // Saved prices are filled in only when a field is empty, so typed text survives a refresh.
        // A stored highp of "0" leaves the upper field blank but is still used as the bound, so
        // lowp 50 gives the label "50-0".
        if (TextUtils.isEmpty(activity.priceBackEdit.getText())
                && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("highp"))) {
            if (activity.selectFilter.getFilter().get("highp").equals("0")) {
                activity.priceBackEdit.setText("");
                high = activity.selectFilter.getFilter().get("highp");
            } else {
                activity.priceBackEdit.setText(activity.selectFilter.getFilter().get("highp"));
                high = activity.selectFilter.getFilter().get("highp");
            }
        }
        if (TextUtils.isEmpty(activity.priceFrontEdit.getText())
                && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("lowp"))) {
            activity.priceFrontEdit.setText(activity.selectFilter.getFilter().get("lowp"));
            low = activity.selectFilter.getFilter().get("lowp");
        }
        // The range restored from the selection becomes the only selected price band entry, using
        // the same label rules as addInputPrice.
        if (!TextUtils.isEmpty(low)) {
            String text;
            if (TextUtils.isEmpty(high)) {
                text = low + "以上";
            } else {
                text = low + "-" + high;
            }
            PriceInt priceInt = new PriceInt();
            priceInt.min = low;
            priceInt.max = high;
            priceInt.textSet = text;
            if (activity.priceAdapter != null && activity.priceAdapter.selectedPrices != null) {
                activity.priceAdapter.selectedPrices.clear();
                activity.priceAdapter.selectedPrices.put(text, priceInt);
                activity.priceAdapter.notifyDataSetChanged();
            }
        }
        // 服务
        if (activity.filterInfoMap.get("checkboxitem") != null && activity.filterInfoMap.get("checkboxitem").size() > 0) {
            RelativeLayout layout = (RelativeLayout) activity.inflater.inflate(R.layout.filter_head_model_two, null);
            DDGridView gridView = (DDGridView) layout.findViewById(R.id.gv_filter_head_model_two);
            ((TextView) layout.findViewById(R.id.tv_filter_head_model_two)).setText("服务");
            TextView selectContent = (TextView) layout.findViewById(R.id.tv_select_content);
            activity.serviceAdapter = new FilterAdapter<>(activity, activity.filterInfoMap.get("checkboxitem"), 1, activity.filterCallback, selectContent, "服务");
            activity.serviceAdapter.singleChoice = false;
            Map<String, String> filter = activity.selectFilter.getFilter();
            if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0) {
                List<NewFilterInfo> serviceList = activity.filterInfoMap.get("checkboxitem");
                if (serviceList != null && serviceList.size() > 0) {
                    int size = serviceList.size();
                    for (int j = 0; j < size; j++) {
                        NewFilterInfo info = serviceList.get(j);
                        if (info != null && !TextUtils.isEmpty(info.id) && !TextUtils.isEmpty(filter.get(info.id))
                                && filter.get(info.id).equals("1")) {
                            activity.serviceAdapter.selectedFilters.put(info.id, info);
                        }
                    }
                }
            }
            gridView.setAdapter(activity.serviceAdapter);
            activity.modelOneContainer.addView(layout);
        }
        // 品牌
        if (activity.filterInfoMap.get("brandid") != null && activity.filterInfoMap.get("brandid").size() > 0) {
            int size = activity.filterInfoMap.get("brandid").size();
            RelativeLayout layout = (RelativeLayout) activity.inflater.inflate(R.layout.filter_head_model_two, null);
            DDGridView gridView = (DDGridView) layout.findViewById(R.id.gv_filter_head_model_two);
            RelativeLayout titleSpace = (RelativeLayout) layout.findViewById(R.id.rl_title_space);
            ImageView expandIcon = (ImageView) layout.findViewById(R.id.iv_expand);
            ((TextView) layout.findViewById(R.id.tv_filter_head_model_two)).setText("品牌");
            TextView selectContent = (TextView) layout.findViewById(R.id.tv_select_content);
            activity.selectedBrandView = selectContent;
            activity.brandAdapter = new FilterAdapter<>(activity, activity.filterInfoMap.get("brandid"), 2, activity.filterCallback, selectContent, "品牌");
            activity.brandAdapter.showLimited();
            if (activity.isFromPromotion || activity.isGiantMall || activity.isFromNewProductList()) {
                activity.brandAdapter.singleChoice = false;
            }
            if (size > 6) {
                expandIcon.setVisibility(View.VISIBLE);
                titleSpace.setOnClickListener(new BrandExpandClickListener(activity));
            }
            StringBuilder selectedNames = new StringBuilder();
            // Single-choice mode ticks the brand whose id equals the whole stored value.
            // Multi-choice mode splits the stored value on commas and ticks each brand in the
            // list.
            if (!activity.isFromPromotion && !activity.isGiantMall && !activity.isFromNewProductList()) {
                if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0
                        && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("brandid"))) {
                    List<NewFilterInfo> brandList = activity.filterInfoMap.get("brandid");
                    if (brandList != null && brandList.size() > 0) {
                        int brandSize = brandList.size();
                        for (int j = 0; j < brandSize; j++) {
                            NewFilterInfo info = brandList.get(j);
                            if (info != null && !TextUtils.isEmpty(info.id)
                                    && info.id.equals(activity.selectFilter.getFilter().get("brandid"))) {
                                activity.brandAdapter.selectedFilters.put(info.id, info);
                                selectedNames.append(info.name);
                                selectedNames.append("、");
                            }
                        }
                    }
                }
            } else if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0
                    && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("brandid"))) {
                List<NewFilterInfo> brandList = activity.filterInfoMap.get("brandid");
                String brandValue = activity.selectFilter.getFilter().get("brandid");
                List<String> selectedIds;
                if (!TextUtils.isEmpty(brandValue)) {
                    selectedIds = Arrays.asList(brandValue.split(","));
                } else {
                    selectedIds = null;
                }
                if (selectedIds != null && brandList != null && brandList.size() > 0) {
                    int brandSize = brandList.size();
                    for (int j = 0; j < brandSize; j++) {
                        NewFilterInfo info = brandList.get(j);
                        if (info != null && !TextUtils.isEmpty(info.id) && selectedIds.contains(info.id)) {
                            activity.brandAdapter.selectedFilters.put(info.id, info);
                            selectedNames.append(info.name);
                            selectedNames.append("、");
                        }
                    }
                }
            }
            // Names are collected with a trailing "、", which is cut off before display: "A、B、"
            // becomes "A、B".
            if (selectedNames.length() > 0) {
                selectContent.setText(selectedNames.substring(0, selectedNames.length() - 1));
            }
            gridView.setAdapter(activity.brandAdapter);
            activity.modelOneContainer.addView(layout);
        }
        // 属性
        if (activity.filterInfoMap.get("att") != null && activity.filterInfoMap.get("att").size() > 0) {
            int size = activity.filterInfoMap.get("att").size();
            for (int j = 0; j < size; j++) {
                NewFilterInfo info = activity.filterInfoMap.get("att").get(j);
                if (info != null && !TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.id)
                        && info.idList != null && info.idList.size() > 0 && info.nameList != null
                        && info.nameList.size() > 0) {
                    int valueCount = info.nameList.size();
                    RelativeLayout layout = (RelativeLayout) activity.inflater.inflate(R.layout.filter_head_model_two, null);
                    DDGridView gridView = (DDGridView) layout.findViewById(R.id.gv_filter_head_model_two);
                    RelativeLayout titleSpace = (RelativeLayout) layout.findViewById(R.id.rl_title_space);
                    ImageView expandIcon = (ImageView) layout.findViewById(R.id.iv_expand);
                    ((TextView) layout.findViewById(R.id.tv_filter_head_model_two)).setText(info.name);
                    TextView selectContent = (TextView) layout.findViewById(R.id.tv_select_content);
                    if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0) {
                        String attKey = "att[]_" + info.id;
                        if (!TextUtils.isEmpty(activity.selectFilter.getFilter().get(attKey))) {
                            String[] pairs = activity.selectFilter.getFilter().get(attKey).split(",");
                            if (pairs.length > 0) {
                                for (String pair : pairs) {
                                    String[] parts = pair.split(":");
                                    if (parts.length > 1) {
                                        String valueId = parts[1];
                                        String valueName = "";
                                        // The value name is found by matching the value id's
                                        // position in idList, within the bounds of nameList; if an
                                        // id repeats, the last match wins. An id that is not found
                                        // gives an empty name and the pair is skipped.
                                        for (int k = 0; k < info.idList.size(); k++) {
                                            if (valueId.equals(info.idList.get(k)) && k < info.nameList.size()) {
                                                valueName = info.nameList.get(k);
                                            }
                                        }
                                        String entry = "";
                                        if (!TextUtils.isEmpty(valueId) && !TextUtils.isEmpty(valueName)) {
                                            entry = info.id + "_" + valueId + "_" + info.name + "_" + valueName;
                                        }
                                        if (!TextUtils.isEmpty(entry)) {
                                            LinkedHashMap<String, String> values;
                                            // Entries are grouped under the attribute id taken
                                            // from the stored pair, and keyed by value id, so a
                                            // repeated value replaces itself.
                                            if (activity.attValueMap.get(parts[0]) != null) {
                                                values = (LinkedHashMap<String, String>) activity.attValueMap.get(parts[0]);
                                            } else {
                                                values = new LinkedHashMap<>();
                                            }
                                            values.put(parts[1], entry);
                                            activity.attValueMap.put(parts[0], values);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Attribute grids allow several choices only in new-product-list mode. More
                    // than 6 values shows the expand icon.
                    FilterAdapter attAdapter = new FilterAdapter<>(activity, info.nameList, info.idList, info.id, info.name, activity.filterCallback, selectContent, info.name);
                    if (activity.isFromNewProductList()) {
                        attAdapter.singleChoice = false;
                    }
                    attAdapter.showLimited();
                    if (valueCount > 6) {
                        expandIcon.setVisibility(View.VISIBLE);
                        titleSpace.setOnClickListener(new AttrExpandClickListener(activity, attAdapter));
                    }
                    gridView.setAdapter(attAdapter);
                    activity.attContainer.addView(layout);
                }
            }
        }
        // 收货地
        if (activity.categoryRequest != null && !activity.categoryRequest.cities.isEmpty()) {
            // Brand-only mode returns here, which skips the city block and the teaching-area step,
            // so the teaching-area container keeps its earlier visibility.
            if ("brands".equals(activity.needField)) {
                return;
            }
            int size = activity.categoryRequest.cities.size();
            RelativeLayout layout = (RelativeLayout) activity.inflater.inflate(R.layout.filter_head_model_two, null);
            DDGridView gridView = (DDGridView) layout.findViewById(R.id.gv_filter_head_model_two);
            RelativeLayout titleSpace = (RelativeLayout) layout.findViewById(R.id.rl_title_space);
            ImageView expandIcon = (ImageView) layout.findViewById(R.id.iv_expand);
            ((TextView) layout.findViewById(R.id.tv_filter_head_model_two)).setText("收货地");
            TextView selectContent = (TextView) layout.findViewById(R.id.tv_select_content);
            activity.addressAdapter = new FilterAdapter<>(activity, activity.categoryRequest.cities, 1, activity.filterCallback, selectContent, "收货地");
            activity.addressAdapter.showLimited();
            if (size > 6) {
                expandIcon.setVisibility(View.VISIBLE);
                titleSpace.setOnClickListener(new FilterClickListener(activity));
            }
            // A stored city is ticked by exact id match. Without one, new-product-list mode
            // preselects the city saved in LocationPrefs.
            if (activity.selectFilter != null && activity.selectFilter.getFilter().size() > 0
                    && !TextUtils.isEmpty(activity.selectFilter.getFilter().get("city"))) {
                ArrayList<CityFilterRequest.CityItem> cities = activity.categoryRequest.cities;
                if (cities != null && cities.size() > 0) {
                    int citySize = cities.size();
                    for (int j = 0; j < citySize; j++) {
                        CityFilterRequest.CityItem city = cities.get(j);
                        if (city != null && !TextUtils.isEmpty(city.id)
                                && city.id.equals(activity.selectFilter.getFilter().get("city"))) {
                            activity.addressAdapter.selectedCategories.put(city.id, city);
                        }
                    }
                }
            } else if (activity.addressAdapter != null && activity.addressAdapter.selectedCategories != null && activity.isNewProductListMode()) {
                // 默认选中当前所在城市
                LocationPrefs locationHelper = new LocationPrefs(activity.context);
                CityFilterRequest.CityItem city = new CityFilterRequest.CityItem();
                city.id = locationHelper.getCityId();
                city.name = locationHelper.getCity();
                activity.addressAdapter.selectedCategories.put(city.id, city);
            }
            gridView.setAdapter(activity.addressAdapter);
            activity.modelOneSecondContainer.addView(layout);
        }
        // 教育类的区域
        if (activity.filterDataRequest.getTeachArea() != null) {
            activity.teachTitleView.setText(activity.filterDataRequest.getTeachArea().title);
            activity.selectFilter.putTeachArea(activity.filterDataRequest.getTeachArea().currentId, activity.filterDataRequest.getTeachArea().currentName);
            if (!CommonUtils.isEmptyString(activity.filterDataRequest.getTeachArea().currentName)) {
                activity.currentTeachAreaView.setText(activity.filterDataRequest.getTeachArea().currentName);
            } else {
                activity.currentTeachAreaView.setText("");
            }
            // The adapter, 3-column layout and item decoration are set up only once. Later
            // refreshes only swap the data, so decorations do not pile up.
            if (activity.teachAreaAdapter == null) {
                activity.teachAreaAdapter = new DDCommonAdapter<>(activity.context, activity.filterDataRequest.getTeachArea().data);
                activity.teachAreaAdapter.addFactory(new TeachAreaViewHolderFactory(activity));
                activity.teachAreaRecycler.setLayoutManager(new GridLayoutManager(activity.context, 3));
                activity.teachAreaRecycler.addItemDecoration(new FilterItemDecoration(activity.context));
                activity.teachAreaRecycler.setAdapter(activity.teachAreaAdapter);
            } else {
                activity.teachAreaAdapter.setData(activity.filterDataRequest.getTeachArea().data);
            }
            ViewUtils.visible(activity.teachAreaContainer);
            return;
        }
        ViewUtils.gone(activity.teachAreaContainer);
    }

    static void dismissProgressDialog(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses the dialog only while it is showing and the activity is not finishing.
        if (activity.progressDialog != null && !activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    static void showProgressDialog(FilterActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 3240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once, and touching outside it does not close it. It is shown only
        // when not already showing and the activity is not finishing.
        if (activity.progressDialog == null) {
            activity.progressDialog = new Dialog(activity.context, R.style.prompt_progress_dailog);
            activity.progressDialog.setContentView(R.layout.dd_global_progress_layout);
            activity.progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.show();
        }
    }

}
