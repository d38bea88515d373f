/*
 * A floating category picker for search results. It lists categories taken from the caller's
 * CategoryFloatInfoList, lets the user choose one, and returns the choice to the caller. onCreate
 * reads the "info_bundle" extras, builds the header row and calls loadCategories. loadCategories
 * either shows the passed categories through CategoryFloatAdapter or asks the server through
 * requestCategoryList, whose data arrives in CategoryFloatDataCallback. The adapter reports taps
 * through selectListener, and the right-hand OK title button (setTitleOperate) puts the deepest
 * selected item in the result Intent and finishes. A dimmed background fades in once the enter
 * animation ends and is hidden on finish.
 */
package com.dangdang.buy2.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.CategoryFloatAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.request.SearchFilterRequest;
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

@NBSInstrumented
public class CategoryFloatActivity extends NormalActivity {
    /**
     * Hot-patch hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View transparentBackground;
    ListView categoryListView;
    CategoryFloatAdapter categoryAdapter;

    TextView categoryName;
    ImageView checkedIcon;

    /**
     * Categories shown when the caller supplied children; loadCategories creates this list lazily
     * and appends to it.
     */
    ArrayList<CategoryInfo> categoryList;
    ArrayList<CategoryInfo> categoryCache;

    int position = 0;
    private boolean hasChild = false;
    private boolean loaded = false;
    private boolean needRefresh = false;

    private boolean isFirstSearch = true;
    /**
     * Set to the category id passed to the first requestCategoryList call.
     */
    private String firstSearchKeyword = "";

    private CategoryFloatInfoList infoList;
    String categoryId = "";
    String keyword = "";
    /**
     * Never reassigned in this class, so the first-search check depends only on isFirstSearch.
     */
    private String defaultSearchType = "all_search";

    ArrayList<CategoryInfo> childCategories = new ArrayList<CategoryInfo>();

    private RelativeLayout headerView;
    private LayoutInflater inflater;
    private RelativeLayout itemLayout;
    private CategoryFloatItem selectedItem = new CategoryFloatItem();

    SearchFilterRequest filterRequest;
    SearchFilterRequest searchRequest;
    boolean fromPromotion = false;
    boolean timeSale = false;
    String promoId = "";

    private String originalCategoryId = "";
    /**
     * True when the opening category id is empty or "00"; in that case no top-level root row is
     * shown.
     */
    boolean rootCategory = false;
    /**
     * Category id the picker opened with. The OK handler compares the chosen key with it to set
     * isNeedADV.
     */
    private String initialCategoryKey = "";
    private boolean needAdv = true;
    boolean couponProduct = false;
    String applyId = "";
    boolean giantMall = false;
    /**
     * Extra request parameters. This default is replaced by the bundle's "params", which is null
     * when that key is missing.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    String template;
    /**
     * Page code for event logging; 0, the default, turns logging off.
     */
    private int sourcePage;
    private String logger;
    /**
     * Passed to the adapter as its callback, so item taps reach CategoryFloatSelectListener.
     */
    CategoryFloatActivity.SelectListener selectListener = new CategoryFloatSelectListener(
            CategoryFloatActivity.this);
    private ObjectAnimator alphaAnimator;
    Handler handler = new CategoryFloatHandler(CategoryFloatActivity.this);
    String passBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2568, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_float_layout);
        setTitleInfo(getString(R.string.str_sort));
        setTitleOperateRight(R.string.ok, -1);
        // All extras come from this one Bundle. Without it, infoList stays null and loadCategories
        // shows nothing beyond the header row.
        Bundle bundle = getIntent().getBundleExtra("info_bundle");
        if (bundle != null) {
            infoList = (CategoryFloatInfoList) bundle.getSerializable("category_info_list");
            fromPromotion = bundle.getBoolean("isFromPromotion", false);
            timeSale = bundle.getBoolean("isTimeSale", false);
            promoId = bundle.getString("promo_id");
            couponProduct = bundle.getBoolean("is_coupon_product", false);
            applyId = bundle.getString("apply_id", "");
            giantMall = bundle.getBoolean("is_giant_mall");
            params = (HashMap<String, String>) bundle.getSerializable("params");
            sourcePage = bundle.getInt("source_page", 0);
            logger = bundle.getString("logger", "");
            passBack = bundle.getString("passBack");
        }
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
        loadCategories(true);

        if (sourcePage != 0) {
            DebugLog.logEventDetailed(mContext, sourcePage, 6742, "", "", 0, logger);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setTitleOperate(TitleOperateSide position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2569, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the right button acts, and only once an adapter exists; until then its taps are
        // ignored.
        switch (position) {
            case RIGHT:
                if (categoryAdapter != null) {
                    StringBuilder builder = new StringBuilder();
                    // Without a selection, the result is a new item named "全部", and the log text
                    // is "cname=全部".
                    if (categoryAdapter.getDeepestSelected() != null) {
                        selectedItem = categoryAdapter.getDeepestSelected();
                        if (selectedItem.ci != null
                                && !CommonUtils
                                .isEmptyString(selectedItem.ci.name)) {
                            builder.append("cname=");
                            builder.append(selectedItem.ci.name);
                        }
                    } else {
                        selectedItem = new CategoryFloatItem();
                        selectedItem.catname = "全部";
                        selectedItem.ci.name = "全部";
                        builder.append("cname=全部");
                    }
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CFI", selectedItem);
                    // When both keys are set, isNeedADV is true only if the choice equals the
                    // opening category. For example, after opening "01.41", choosing "01.41" gives
                    // true and choosing "01.41.26" gives false. Otherwise isNeedADV is true only
                    // when the chosen key is empty.
                    if (!TextUtils.isEmpty(initialCategoryKey)
                            && !TextUtils.isEmpty(selectedItem.ci.key)) {
                        if (initialCategoryKey.equals(selectedItem.ci.key)) {
                            needAdv = true;
                        } else
                            needAdv = false;

                    } else {

                        if (TextUtils.isEmpty(selectedItem.ci.key)) {
                            needAdv = true;
                        } else
                            needAdv = false;

                    }

                    bundle.putBoolean("isNeedADV", needAdv);
                    if (!TextUtils.isEmpty(template))
                        bundle.putString("template", template);

                    data.putExtras(bundle);
                    setResult(RESULT_OK, data);
                    // The event is logged only with a source page and a non-empty "cname=" text,
                    // so a selected item without a name logs nothing.
                    if (sourcePage != 0 && !CommonUtils.isEmptyString(builder.toString())) {
                        DebugLog.logEventDetailed(mContext, sourcePage, 7600, "", "", 0, builder.toString());
                    }
                    ViewUtils.setVisibility(transparentBackground, View.INVISIBLE);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the fixed "全部分类" header row with its toggle listener, and hands taps on the dimmed
     * background to CategoryFloatCloseListener.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        categoryListView = (ListView) findViewById(R.id.lv_category_float);
        categoryListView.setDivider(null);
        transparentBackground = findViewById(R.id.transparent_background);
        headerView = (RelativeLayout) inflater.inflate(
                R.layout.category_float_item, null);
        itemLayout = (RelativeLayout) headerView
                .findViewById(R.id.rl_category_float_item);
        checkedIcon = (ImageView) headerView
                .findViewById(R.id.iv_category_float_checked_icon);
        categoryName = (TextView) headerView.findViewById(R.id.tv_category_name);
        categoryName.setText("全部分类");

        itemLayout.setOnClickListener(new CategoryFloatToggleListener(this));
        transparentBackground.setOnClickListener(new CategoryFloatCloseListener(this));
        // The header is added here, before loadCategories calls setAdapter; older ListView
        // versions accept headers only in that order.
        categoryListView.addHeaderView(headerView);
    }

    /**
     * Does nothing without infoList. On init with children, it shows them locally. On init without
     * children it asks the server for the current category; when init is false it asks with an
     * empty id, so the search starts from no category.
     */
    final void loadCategories(boolean init) {
        if (PatchProxy.proxy(new Object[]{init ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2571, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (infoList != null) {
            hasChild = infoList.isHasChild;
            categoryId = infoList.cid;
            initialCategoryKey = categoryId;
            originalCategoryId = infoList.cid;
            keyword = infoList.mKeyWord;
            // For example, cid "" or "00" marks the root, while any other id, such as "01", does
            // not.
            if (TextUtils.isEmpty(categoryId) || categoryId.equals("00")) {
                rootCategory = true;
            }
            if (init) {
                if (hasChild) {
                    List<CategoryInfo> infolist = infoList.categoryInfoList;
                    // Appends rather than replaces, so a second init call would list the same
                    // categories twice.
                    if (categoryList == null) {
                        categoryList = new ArrayList<CategoryInfo>();
                    }
                    if (infolist != null && infolist.size() > 0) {
                        for (int i = 0; i < infolist.size(); i++) {
                            CategoryInfo info = infolist.get(i);
                            categoryList.add(info);
                        }
                    }
                    if (categoryList != null && categoryList.size() > 0) {
                        // With a named current category, the adapter starts from that single
                        // category. Unless this is the root, it becomes a level-0 root row, and
                        // the children are populated as level 1, expanded. The early return skips
                        // the generic branch below.
                        if (infoList.currentCategory != null && !CommonUtils.isEmptyString(infoList.currentCategory.name)) {
                            ArrayList<CategoryInfo> list = new ArrayList<CategoryInfo>();
                            list.add(infoList.currentCategory);
                            categoryAdapter = new CategoryFloatAdapter(CategoryFloatActivity.this, list);
                            if (!rootCategory) { // 根目录时 不出现顶级菜单
                                CategoryFloatItem cfi = new CategoryFloatItem();
                                cfi.ci = list.get(0);
                                cfi.catname = list.get(0).name;
                                cfi.level = 0;
                                categoryAdapter.setRootItem(cfi);
                            }
                            categoryAdapter.callback = selectListener;
                            categoryAdapter.currentLevel = 1;
                            categoryAdapter.expanded = true;
                            categoryAdapter.populateLevel(categoryList, 1, true,
                                    false);
                            categoryListView.setAdapter(categoryAdapter);
                            return;
                        } else {
                            // Without a current category, the children form the top level, and the
                            // root item only carries categoryId as its key.
                            categoryAdapter = new CategoryFloatAdapter(CategoryFloatActivity.this, categoryList);
                            CategoryFloatItem current_ci = new CategoryFloatItem();
                            current_ci.ci.key = categoryId;
                            categoryAdapter.setRootItem(current_ci);
                        }
                        categoryAdapter.callback = selectListener;
                        categoryListView.setAdapter(categoryAdapter);
                    }

                } else {
                    @SuppressWarnings("unused")
                    CategoryInfo ci = new CategoryInfo();
                    ci.key = categoryId;
                    // Children were not supplied, so they are fetched for the current category.
                    requestCategoryList(categoryId, keyword);
                }
            } else {
                requestCategoryList("", keyword);
            }
        }
    }

    /**
     * Builds a fresh SearchFilterRequest on each call and clears its filters, so no filter from an
     * earlier request carries over. The keyword parameter shadows the field: the field's value is
     * set first and then replaced by the parameter.
     */
    void requestCategoryList(String id, String keyword) {
        if (PatchProxy.proxy(new Object[]{id, keyword}, this, changeQuickRedirect, false, 2572, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        filterRequest = new SearchFilterRequest(CategoryFloatActivity.this);
        filterRequest.setPassback(passBack);

        filterRequest.getFilters().clear();
        filterRequest.getCategoryPathFilters().clear();
        filterRequest.setShowLoading(true);
        filterRequest.setKeyword(this.keyword);
        filterRequest.setSinglePromo(timeSale);
        filterRequest.enableCustomAction();
        filterRequest.setCoupon(couponProduct);
        filterRequest.setApplyId(applyId);
        filterRequest.setGiantMall(giantMall);
        filterRequest.setExtraParams(params);
        filterRequest.setCategoryId(id);
        // 是否第一次搜索
        if (isFirstSearch && defaultSearchType.equals("all_search")) {
            firstSearchKeyword = id;
            isFirstSearch = false;
        }

        filterRequest.setKeyword(keyword);// 加上搜索词

        filterRequest.setAction(TextUtils.isEmpty(keyword) ? "list_filter" : "list_search_filter");// 加上搜索或者普通action

        filterRequest.setFinishEnable(true);
        // The promotion id is sent only for promotion searches; otherwise it is set to "".
        if (fromPromotion) {
            filterRequest.setPromotion(true, promoId);
        } else {
            filterRequest.setPromotion(false, "");
        }
        filterRequest.asyncRequest(new CategoryFloatDataCallback(
                CategoryFloatActivity.this), false);
    }

    @Override
    public void onEnterAnimationComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (transparentBackground != null && alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(transparentBackground, "alpha",
                    new float[]{0f, 0.5f});
            alphaAnimator.setDuration(200);
            AccelerateInterpolator interpolator = new AccelerateInterpolator();
            alphaAnimator.setInterpolator(interpolator);
            alphaAnimator.addListener(new CategoryFloatAnimatorListener(this));
            alphaAnimator.start();
        }
        super.onEnterAnimationComplete();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(transparentBackground, View.INVISIBLE);
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the animator reference once the activity is destroyed.
        super.onDestroy();
        alphaAnimator = null;
    }

    /**
     * Interface of selectListener, which loadCategories assigns as the adapter's callback. It
     * receives the tapped item and its position.
     */
    public interface SelectListener {
        public void onItemSelected(CategoryFloatItem ci, int position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only add NBS timing calls around the framework methods.
     */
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

}
