/*
 * Builds a filter screen as a pinned-section list in which each section is a header row (type 1)
 * followed by a content row (type 0). The content row's view is built ahead of time and kept in
 * viewCache under the section key. onCreate reads the launch extras into the category id, keyword,
 * sort type and a SelectFilter, attaches a footer holding the price fields and condition
 * checkboxes, and starts a province request. buildSections turns filterGroups, the category lists
 * and the provinces into sections. The apply methods later read checked state back into the
 * filter's two maps: getFilter holds request values, and getFilter_text holds the values the build
 * methods use to restore checked chips.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ClickableCheckedTextView;
import com.dangdang.buy2.widget.WrapViewGroup;
import com.dangdang.buy2.widget.pinnedHeaderListView.PinnedSectionListView;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.ProvinceRequest;
import com.dangdang.request.SearchFilterRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TMDSelectorActivity extends NormalActivity {

    /**
     * Set to the activity itself in onCreate; used to inflate category rows, create dividers and
     * create the progress dialog.
     */
    Context context;

    /**
     * True only when the action extra equals "all_search". It switches the request action to
     * list_search_filter, and only in this mode is the keyword extra read.
     */
    boolean searchMode = false;

    /**
     * When non-empty, buildCategoryBlock drops every leading main category whose id does not
     * contain this value.
     */
    String categoryId;

    String categorySubId;

    String keyword;

    /**
     * Replaced by the FILTER extra when present. Both of its maps are keyed by names such as
     * brandid, city, lowp, highp, att[]_<attribute id> and the condition flags.
     */
    public SelectFilter filter = new SelectFilter();

    int pageId;

    /**
     * A new layout is inflated on every buildCategoryBlock call, and addDivider appends to
     * whichever one is current.
     */
    LinearLayout categoryLayout;

    LinearLayout bottomOperationLayout;

    LinearLayout priceLayout;

    LinearLayout promotionsLayout;

    /**
     * The footer holding the price and condition controls is added to this list in onCreate.
     */
    PinnedSectionListView listView;

    /**
     * Created in onCreate but set on the list only in buildSections.
     */
    SectionAdapter adapter;

    LayoutInflater inflater;

    /**
     * 底部搜索布局上的按钮
     */
    private TextView clearButton;
    private TextView sureButton;

    /**
     * "更多"操作的标记
     */
    boolean collapsed = false;

    /**
     * Created lazily by loadFilter or reloadFilter and then reused, so both methods clear its
     * previous filters and categories before each request.
     */
    SearchFilterRequest filterLoader;

    /**
     * 品牌和分类数据
     */
    Map<String, List<NewFilterInfo>> filterGroups;
    /**
     * buildSections passes mainCategories and subCategories to buildCategoryBlock and reads
     * filterGroups under the keys brands, priceint, att and checkbox; all three must be set before
     * buildSections runs.
     */
    List<NewFilterInfo> subCategories;
    List<NewFilterInfo> mainCategories;

    /**
     * Taken from the sort_type extra; when that is empty it becomes "defalut_0" for the all_search
     * action and otherwise stays null.
     */
    String sortType;

    /**
     * 选择框各个段落数据
     */
    List<SectionItem> sectionItems = new ArrayList<>();
    /**
     * 保存段落下的view
     */
    HashMap<String, View> viewCache = new HashMap<>();
    /**
     * 自定义筛选底部脚布局
     */
    private LinearLayout footerView;

    /**
     * loadFilter sends message 104 to this handler before it starts its request.
     */
    Handler handler = new TMDSelectorHandler(this);

    /**
     * Built and started in onCreate; buildSections adds the address section only when its
     * provinces list is non-empty.
     */
    ProvinceRequest addressLoader;
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    Dialog progressDialog;
    // 筛选——搜索动作
    String action;

    /**
     * Each listener is created once and shared by every view of its kind. Attribute chips carry
     * String tags, brand and category rows carry NewFilterInfo tags, address chips carry Province
     * tags, and headers carry their SectionItem.
     */
    private View.OnClickListener attrClickListener = new TMDSelectorTagClickListener(this);

    private View.OnClickListener addressClickListener = new TMDSelectorCityClickListener(this);

    private View.OnClickListener brandClickListener = new TMDSelectorBrandClickListener(this);

    private View.OnClickListener categoryClickListener = new TMDSelectorCategoryClickListener(this);

    private View.OnClickListener headerClickListener = new SelectorItemClickListener(this);

    View.OnClickListener conditionClickListener = new TMDSelectorFilterCheckListener(this);

    /**
     * Shared by the clear and confirm buttons of the bottom bar.
     */
    private View.OnClickListener bottomClickListener = new TMDSelectorClickListener(
            this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting collapsed makes the first category block show at most four rows and gives the
        // category headers state 0.
        collapsed = true;
        viewCache.clear();
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = this;
        setContentView(R.layout.dd_activity_product_tmd_selector);
        setTitleInfo(getString(R.string.choose));
        // Every extra is optional; a missing int reads as 0 and a missing string reads as null.
        Bundle bun = this.getIntent().getExtras();
        if (bun != null) {
            // An exception here, such as FILTER not being a SelectFilter, is only printed. Fields
            // read before it keep their values and the rest keep their defaults.
            try {
                pageId = ((Bundle) bun).getInt("page_id");
                action = ((Bundle) bun).getString("action");
                categoryId = ((Bundle) bun).getString("cid");
                categorySubId = ((Bundle) bun).getString("cid_sub");
                searchMode = "all_search".equals(action);
                // For example, an empty sort_type with action "all_search" gives "defalut_0",
                // while an empty sort_type with any other action leaves sortType null.
                if (!TextUtils.isEmpty(((Bundle) bun).getString("sort_type"))) {
                    sortType = ((Bundle) bun).getString("sort_type");
                } else if ("all_search".equals(action)) {
                    sortType = "defalut_0";
                }
                if (((Bundle) bun).getSerializable("FILTER") != null)
                    filter = (SelectFilter) ((Bundle) bun).getSerializable("FILTER");
                // Outside search mode keyword stays null and is passed as null to setKeyword.
                if (searchMode)
                    keyword = ((Bundle) bun).getString("keyword");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bottomOperationLayout = (LinearLayout) this.findViewById(R.id.main_bottom_operation);
        listView = (PinnedSectionListView) this.findViewById(R.id.main_list_view);
        clearButton = (TextView) findViewById(R.id.select_clear);
        sureButton = (TextView) findViewById(R.id.select_sure);
        clearButton.setOnClickListener(bottomClickListener);
        sureButton.setOnClickListener(bottomClickListener);
        // Inflated against listView without attaching it, so it gets list layout params. It is
        // added as a footer here, before setAdapter is first called in buildSections, which
        // ListView on older platform versions requires.
        footerView = (LinearLayout) inflater.inflate(R.layout.dd_product_tmd_selector_footer, listView, false);
        priceLayout = (LinearLayout) footerView.findViewById(R.id.price_layout);
        promotionsLayout = (LinearLayout) footerView.findViewById(R.id.select_promotions_layout);
        // These two fields are declared near the end of the class; applyPrice and buildSections
        // depend on them being bound here.
        lowPriceEdit = (EditText) footerView.findViewById(R.id.select_price_front);
        highPriceEdit = (EditText) footerView.findViewById(R.id.select_price_back);
        listView.addFooterView(footerView);

        // ListView组装
        adapter = new SectionAdapter();
        addressLoader = new ProvinceRequest(this);
        // The province list may come from cache, and request failures show no toast.
        addressLoader.setCacheable(true);
        addressLoader.setShowToast(false);
        addressLoader.asyncRequest(new TMDSelectorFilterCallback(this), true);
    }

    /**
     * 生成分类段落的view并放入缓存
     */
    void buildCategoryBlock(List<NewFilterInfo> allCategories,
                            List<NewFilterInfo> categories) {
        // A fresh layout each call; the previous one is replaced in viewCache at the end of this
        // method.
        categoryLayout = (LinearLayout) inflater.inflate(R.layout.dd_product_tmd_category_layout, listView, false);
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.dd_dimen_68px);
        int padding = getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px);
        int paddingIncreased = getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // all counts the rows added from both lists, so the four-row collapsed limit covers main
        // and sub categories together.
        int all = 0;
        int lastPadding;

        if (allCategories != null && !allCategories.isEmpty()) {
            int count = allCategories.size();
            // The scan stops at the first category whose id contains categoryId, and every item
            // before it is removed. With ids [1, 1.2, 1.2.5] and categoryId "1.2.5", the first two
            // are removed. If no id matches, the list becomes empty. removeAll changes the
            // caller's list, so later rebuilds start from the trimmed list.
            if (!TextUtils.isEmpty(categoryId)) {
                // 去掉当前分类之前的上级分类
                List<NewFilterInfo> parents = new ArrayList<>();
                synchronized (allCategories) {
                    for (int i = 0; i < count && !allCategories.get(i).getId().contains(categoryId); i++) {
                        parents.add(allCategories.get(i));
                    }
                }
                allCategories.removeAll(parents);
            }
            // Counted again because the removal above may have shortened the list.
            count = allCategories.size();
            lastPadding = padding;
            all = 0;
            // When collapsed, ++all runs before each comparison, so rows stop after four. When not
            // collapsed, the || short-circuits and all stays 0. For example, with three main rows
            // while collapsed, all is 3 after this loop, so the sub loop adds just one row.
            for (int i = 0; i < count && (!collapsed || ++all <= 4); i++) {
                NewFilterInfo item = allCategories.get(i);
                CheckedTextView textview = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.dd_product_select_pop_checkbox, null);
                textview.setTag(item);
                textview.setText(item.getName() + " (" + item.getCount() + ")");
                textview.setTextColor(getResources().getColorStateList(R.drawable.proudct_pop_select_category_selector));
                // The last main category is the deepest one, so it is the one shown checked and
                // its name becomes the summary of the categorys header.
                if (i == count - 1) {
                    textview.setChecked(true);
                    setSectionSummary("categorys", item.getName());
                }
                // Each level indents one more step, so row i gets padding plus i steps.
                // lastPadding keeps the indent of the last row added.
                lastPadding = padding + paddingIncreased * i;
                textview.setPadding(lastPadding, 0, 0, 0);
                textview.setLayoutParams(params);
                categoryLayout.addView(textview);
                addDivider();
                textview.setOnClickListener(categoryClickListener);
            }
        } else {
            // lastPadding stays 0 only when there are no main categories. If the ancestor removal
            // empties the list, lastPadding is still set at 198, so the sub rows indent one step
            // past the base padding.
            lastPadding = 0;
        }

        // Sub categories sit one step deeper than the last main row, or at the base padding when
        // there is no main row. They are never pre-checked.
        if (categories != null) {
            int count = categories.size();
            for (int i = 0; i < count && (!collapsed || ++all <= 4); i++) {
                NewFilterInfo childrenItem = categories.get(i);
                CheckedTextView childrenTextView = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.dd_product_select_pop_checkbox, null);
                childrenTextView.setOnClickListener(categoryClickListener);
                childrenTextView.setTag(childrenItem);
                childrenTextView.setText(childrenItem.getName() + " (" + childrenItem.getCount() + ")");
                if (lastPadding == 0) {
                    childrenTextView.setPadding(padding, 0, 0, 0);
                } else {
                    childrenTextView.setPadding(lastPadding + paddingIncreased,
                            0, 0, 0);
                }
                categoryLayout.addView(childrenTextView, params);
                childrenTextView.setTextColor(getResources().getColorStateList(R.drawable.proudct_pop_select_category_selector));
                addDivider();
            }
        }
        // The flag is cleared after every build, so the next build shows all rows unless
        // markCollapsed runs first.
        collapsed = false;
        viewCache.put("categorys", categoryLayout);
    }

    /**
     * 根据勾选的条件更新筛选值
     */
    void applyConditions() {
        // All seven flag keys are removed from both maps first, so a box that is no longer checked
        // leaves no key behind.
        filter.getFilter().remove("is_promo");
        filter.getFilter_text().remove("is_promo");
        filter.getFilter().remove("is_bestsell");
        filter.getFilter_text().remove("is_bestsell");
        filter.getFilter().remove("is_new");
        filter.getFilter_text().remove("is_new");
        filter.getFilter().remove("is_stock");
        filter.getFilter_text().remove("is_stock");
        filter.getFilter().remove("is_outlets");
        filter.getFilter_text().remove("is_outlets");
        filter.getFilter().remove("is_presale");
        filter.getFilter_text().remove("is_presale");
        filter.getFilter().remove("is_dangdangsale");
        filter.getFilter_text().remove("is_dangdangsale");
        // promotionsLayout holds horizontal rows built in buildSections, each with up to two
        // ClickableCheckedTextView items tagged with NewFilterInfo.
        if (promotionsLayout.getChildCount() > 0) {
            for (int i = 0; i < promotionsLayout.getChildCount(); i++) {
                LinearLayout row = (LinearLayout) promotionsLayout.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    ClickableCheckedTextView itemView = (ClickableCheckedTextView) row.getChildAt(j);
                    NewFilterInfo info = (NewFilterInfo) itemView.getTag();
                    String value;
                    if (itemView.isChecked()) {
                        value = "1";
                    } else {
                        value = "0";
                    }
                    // Only checked boxes reach the writes below, so the stored value is always
                    // "1". An id outside the seven known flags is ignored.
                    if (itemView.isChecked()) {
                        if (info.getId().equals("is_promo")) {
                            setFilterValue("is_promo", value);
                            setFilterText("is_promo", value);
                        } else if (info.getId().equals("is_bestsell")) {
                            setFilterValue("is_bestsell", value);
                            setFilterText("is_bestsell", value);
                        } else if (info.getId().equals("is_new")) {
                            setFilterValue("is_new", value);
                            setFilterText("is_new", value);
                        } else if (info.getId().equals("is_stock")) {
                            setFilterValue("is_stock", value);
                            setFilterText("is_stock", value);
                        } else if (info.getId().equals("is_outlets")) {
                            setFilterValue("is_outlets", value);
                            setFilterText("is_outlets", value);
                        } else if (info.getId().equals("is_presale")) {
                            setFilterValue("is_presale", value);
                            setFilterText("is_presale", value);
                        } else if (info.getId().equals("is_dangdangsale")) {
                            setFilterValue("is_dangdangsale", value);
                            setFilterText("is_dangdangsale", value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the next buildCategoryBlock limit itself to four rows and the next buildSections give
     * the category headers state 0. It always returns true.
     */
    boolean markCollapsed() {
        collapsed = true;
        return true;
    }

    /**
     * 显示加载框并请求筛选数据
     */
    void loadFilter(String cid) {
        // The loader is reused, so results from the previous request are cleared before the new
        // category, action and keyword are set.
        if (filterLoader == null) {
            filterLoader = new SearchFilterRequest(this);
        }
        filterLoader.getFilters().clear();
        filterLoader.categories.clear();
        // Cache is disabled so the request always reaches the network. refreshAll is set here
        // only; reloadFilter does not set it.
        filterLoader.setCacheEnable(false);
        filterLoader.setCategoryId(cid);
        filterLoader.setAction(searchMode ? "list_search_filter" : "list_filter");
        filterLoader.setKeyword(keyword);
        filterLoader.setRefreshAll(true);
        // The handler is messaged before the asynchronous request starts, and
        // TMDSelectorLoadCallback receives the result.
        handler.sendEmptyMessage(104);
        filterLoader.asyncRequest(new TMDSelectorLoadCallback(this), false);
    }

    /**
     * Same setup as loadFilter, but without setRefreshAll and without the handler message. The
     * result goes to TMDSelectorReloadCallback.
     */
    void reloadFilter(String cid) {
        if (filterLoader == null) {
            filterLoader = new SearchFilterRequest(this);
        }
        filterLoader.getFilters().clear();
        filterLoader.categories.clear();
        filterLoader.setCategoryId(cid);
        filterLoader.setAction(searchMode ? "list_search_filter" : "list_filter");
        filterLoader.setKeyword(keyword);
        filterLoader.setCacheEnable(false);
        filterLoader.asyncRequest(new TMDSelectorReloadCallback(this), false);
    }

    /**
     * 展开某个属性的全部选项
     */
    void expandAttrGroup(String attrId) {
        // filterGroups must already be set. Only the first attribute group whose id equals attrId
        // is rebuilt, with attrType 1 so it is not capped at eight values. The adapter picks up
        // the new view the next time it asks for that content row.
        if (filterGroups.get("att") != null && filterGroups.get("att").size() > 0) {
            for (int i = 0; i < filterGroups.get("att").size(); i++) {
                if (attrId.equals(filterGroups.get("att").get(i).getId())) {
                    viewCache.remove(filterGroups.get("att").get(i).getId());
                    viewCache.put(filterGroups.get("att").get(i).getId(),
                            buildAttrGroup(filterGroups.get("att").get(i).getNameList(),
                                    filterGroups.get("att").get(i).getIdList(), 1, filterGroups.get("att").get(i).getId(),
                                    filterGroups.get("att").get(i).getName()));
                    return;
                }
            }
        }
    }

    /**
     * 重新生成全部段落
     */
    void buildSections() {
        // Everything is rebuilt from scratch, so every section view and the section list reflect
        // the current filter maps and data.
        sectionItems.clear();
        viewCache.clear();
        viewCache.clear();
        // Both price fields are cleared and refilled from getFilter_text only when a priceint
        // group exists, so text not saved through applyPrice is lost.
        lowPriceEdit.setText("");
        highPriceEdit.setText("");
        // Header items must be added before their views are built, because the build methods call
        // setSectionSummary, which searches sectionItems for the header. A collapsed block gets
        // state 0 and an expanded one gets state 1.
        if (collapsed) {
            sectionItems.add(new SectionItem(1, getString(R.string.str_categ), "categorys", 0));
            sectionItems.add(new SectionItem(0, getString(R.string.str_categ), "categorys", 0));
        } else {
            sectionItems.add(new SectionItem(1, getString(R.string.str_categ), "categorys", 1));
            sectionItems.add(new SectionItem(0, getString(R.string.str_categ), "categorys", 1));
        }
        // This call reads collapsed and then clears it.
        buildCategoryBlock(mainCategories, subCategories);
        viewCache.put("categorys", categoryLayout);
        // Brands show at most eight chips here (showAll 0).
        if (filterGroups.get("brands") != null && filterGroups.get("brands").size() > 0) {
            sectionItems.add(new SectionItem(1, getString(R.string.str_kinds), "brands", 0));
            sectionItems.add(new SectionItem(0, getString(R.string.str_kinds), "brands", 1));
            viewCache.put("brands", buildBrandGroup(filterGroups.get("brands"), 0));
        }
        // When there is no priceint group, priceLayout keeps whatever visibility it already had.
        if (filterGroups.get("priceint") != null && filterGroups.get("priceint").size() > 0) {
            priceLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(highPriceEdit.getText())
                    && !TextUtils.isEmpty((CharSequence) filter.getFilter_text().get("highp"))) {
                highPriceEdit.setText((CharSequence) filter.getFilter_text().get("highp"));
            }
            if (TextUtils.isEmpty(lowPriceEdit.getText())
                    && !TextUtils.isEmpty((CharSequence) filter.getFilter_text().get("lowp"))) {
                lowPriceEdit.setText((CharSequence) filter.getFilter_text().get("lowp"));
            }
        }
        // Each attribute group gets its own header and content pair keyed by the group id, with at
        // most eight values shown.
        if (filterGroups.get("att") != null && filterGroups.get("att").size() > 0) {
            for (int i = 0; i < filterGroups.get("att").size(); i++) {
                sectionItems.add(new SectionItem(1, filterGroups.get("att").get(i).getName(),
                        filterGroups.get("att").get(i).getId(), 0));
                sectionItems.add(new SectionItem(0, filterGroups.get("att").get(i).getName(),
                        filterGroups.get("att").get(i).getId(), 1));
                viewCache.put(filterGroups.get("att").get(i).getId(),
                        buildAttrGroup(filterGroups.get("att").get(i).getNameList(), filterGroups.get("att").get(i).getIdList(),
                                0, filterGroups.get("att").get(i).getId(), filterGroups.get("att").get(i).getName()));
            }
        }
        // Items are placed two per row. A row is created at each even index and added at once, and
        // the following odd item joins it. With three items this gives rows [0,1] and [2]; the
        // lone item takes the full width because each item has weight 1.
        if (filterGroups.get("checkbox") != null && filterGroups.get("checkbox").size() > 0) {
            promotionsLayout.setVisibility(View.VISIBLE);
            promotionsLayout.removeAllViews();
            int count = filterGroups.get("checkbox").size();
            LinearLayout row = null;
            // 每行两个条件
            for (int i = 0; i < count; i++) {
                if (i % 2 == 0) {
                    row = new LinearLayout(this);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                ClickableCheckedTextView itemView = (ClickableCheckedTextView) inflater.inflate(R.layout.dd_product_select_condition_checkbox,
                        row, false);
                NewFilterInfo info = filterGroups.get("checkbox").get(i);
                itemView.setTag(info);
                itemView.setOnClickListener(conditionClickListener);
                if (info.getId().equals("is_promo")) {
                    itemView.setText(getString(R.string.only_promote_goods));
                } else if (info.getId().equals("is_bestsell")) {
                    itemView.setText(getString(R.string.only_hot_goods));
                } else if (info.getId().equals("is_new")) {
                    itemView.setText(getString(R.string.only_latest_goods));
                } else if (info.getId().equals("is_stock")) {
                    itemView.setText(getString(R.string.only_have_goods));
                } else if (info.getId().equals("is_outlets")) {
                    itemView.setText(getString(R.string.only_outlets));
                } else if (info.getId().equals("is_presale")) {
                    itemView.setText(getString(R.string.pre_sell));
                } else if (info.getId().equals("is_dangdangsale")) {
                    itemView.setText(getString(R.string.str_selfsell));
                }
                // A box starts checked only when getFilter_text holds "1" under its id.
                itemView.setChecked("1".equals(filter.getFilter_text().get(info.getId())));
                row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
                if (i % 2 == 0) {
                    promotionsLayout.addView(row);
                }
            }
        } else {
            promotionsLayout.setVisibility(View.GONE);
        }
        // The address section appears only after the province request has filled provinces.
        if (addressLoader != null && !addressLoader.provinces.isEmpty()) {
            sectionItems.add(new SectionItem(1, getString(R.string.str_address), "address", 0));
            sectionItems.add(new SectionItem(0, getString(R.string.str_address), "address", 1));
            viewCache.put("address", buildAddressGroup(addressLoader.provinces, 0));
        }
        // The adapter is set again on every rebuild so the list reads the new sectionItems; the
        // footer is already in place.
        listView.setAdapter(adapter);
    }

    void dismissProgress() {
        // A showing dialog is always dismissed, also while the activity is finishing, so its
        // window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void showProgress() {
        // Built once. It cannot be dismissed by touching outside it.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.prompt_progress_dailog);
            progressDialog.setContentView(R.layout.dd_global_progress_layout);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // It is shown only when not already showing and the activity is not finishing, so no
        // window is added for an activity that is going away.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    void applyBrand() {
        // The first checked chip writes brandid and returns. Each unchecked chip before it removes
        // brandid, so the key ends up removed when nothing is checked. If there is no brand
        // section, brandid is left as it was.
        if (viewCache.get("brands") != null) {
            WrapViewGroup brandWrap = (WrapViewGroup) viewCache.get("brands");
            int count = brandWrap.getChildCount();
            for (int i = 0; i < count; i++) {
                CheckedTextView itemView = (CheckedTextView) brandWrap.getChildAt(i);
                NewFilterInfo info = (NewFilterInfo) itemView.getTag();
                if (itemView.isChecked()) {
                    setFilterValue("brandid", info.getId());
                    setFilterText("brandid", info.getId());
                    return;
                }
                filter.getFilter().remove("brandid");
                filter.getFilter_text().remove("brandid");
            }
        }
    }

    void applyPrice() {
        // The raw text is stored with no numeric check. Whitespace-only text such as "  " is
        // dropped from getFilter by setFilterValue but still stored by setFilterText.
        if (!TextUtils.isEmpty(lowPriceEdit.getText())) {
            setFilterValue("lowp", lowPriceEdit.getText().toString());
            setFilterText("lowp", lowPriceEdit.getText().toString());
        } else {
            filter.getFilter().remove("lowp");
            filter.getFilter_text().remove("lowp");
        }
        if (!TextUtils.isEmpty(highPriceEdit.getText())) {
            setFilterValue("highp", highPriceEdit.getText().toString());
            setFilterText("highp", highPriceEdit.getText().toString());
        } else {
            filter.getFilter().remove("highp");
            filter.getFilter_text().remove("highp");
        }
    }

    void applyAttrs() {
        boolean attrSelected = false;
        // Only groups with a cached view are read. Within each group, the first checked chip wins
        // and sets attrSelected.
        if (filterGroups.get("att") != null && filterGroups.get("att").size() > 0) {
            attrSelected = false;
            for (int i = 0; i < filterGroups.get("att").size(); i++) {
                filterGroups.get("att").get(i).getName();
                String id = filterGroups.get("att").get(i).getId();
                if (viewCache.get(id) != null) {
                    WrapViewGroup wrap = (WrapViewGroup) viewCache.get(id);
                    int count = wrap.getChildCount();
                    for (int j = 0; j < count; j++) {
                        CheckedTextView itemView = (CheckedTextView) wrap.getChildAt(j);
                        // 标签格式: 属性id_值id_属性名_值名
                        String[] parts = ((String) itemView.getTag()).split("_");
                        if (itemView.isChecked()) {
                            setFilterValue("att[]_" + id, id + ":" + parts[1]);
                            setFilterText("att[]_" + id, id + ":" + parts[1]);
                            attrSelected = true;
                            break;
                        }
                        filter.getFilter().remove("att[]_" + id);
                        filter.getFilter_text().remove("att[]_" + id);
                    }
                }
            }
        }
        // When no group has a checked chip, each map loses only the first key containing att[]_,
        // because of the break.
        if (!attrSelected) {
            Iterator<Map.Entry<String, String>> iterator = filter.getFilter().entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getKey().contains("att[]_")) {
                    iterator.remove();
                    break;
                }
            }
            Iterator<Map.Entry<String, String>> textIterator = filter.getFilter_text().entrySet().iterator();
            while (textIterator.hasNext()) {
                if (textIterator.next().getKey().contains("att[]_")) {
                    textIterator.remove();
                    break;
                }
            }
        }
    }

    void applyAddress() {
        // Same pattern as applyBrand: the first checked province writes its id under city, and
        // unchecked chips before it remove city.
        if (viewCache.get("address") != null) {
            WrapViewGroup wrap = (WrapViewGroup) viewCache.get("address");
            int count = wrap.getChildCount();
            for (int i = 0; i < count; i++) {
                CheckedTextView itemView = (CheckedTextView) wrap.getChildAt(i);
                if (itemView.isChecked()) {
                    ProvinceRequest.Province province = (ProvinceRequest.Province) itemView.getTag();
                    setFilterValue("city", province.id);
                    setFilterText("city", province.id);
                    return;
                }
                filter.getFilter().remove("city");
                filter.getFilter_text().remove("city");
            }
        }
    }

    /**
     * type 1 is a header and type 0 a content row. state selects the header marker: 0 for all, 1
     * for retract, 2 for the summary. key links the item to its view in viewCache.
     */
    static final class SectionItem {
        public final int type;

        public final String title;

        public int state = 0;

        public String summary;

        public String key;

        public SectionItem(int type, String title, String key, int state) {
            this.type = type;
            this.title = title;
            this.state = state;
            this.key = key;
        }

        @Override
        public final boolean equals(Object o) {
            // key is compared by reference (==), not with equals, while title is compared with
            // equals.
            return o instanceof SectionItem && ((SectionItem) o).title.equals(this.title) && ((SectionItem) o).type == this.type && ((SectionItem) o).key == this.key;
        }

        @Override
        public final String toString() {
            return title;
        }
    }

    final class SectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
        @Override
        public final boolean isItemViewTypePinned(int i) {
            return i == 1;
        }

        @Override
        public final int getCount() {
            return sectionItems.size();
        }

        @Override
        public final Object getItem(int i) {
            return getSectionItem(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final int getItemViewType(int i) {
            // Must be 0 or 1 to stay within the two view types declared below.
            return sectionItems.get(i).type;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (getItemViewType(i) == 1) {
                // Header views are recycled through convertView; only the text, drawable, colour,
                // tag and listener are refreshed.
                if (v == null) {
                    v = inflater.inflate(R.layout.dd_product_tmd_selector_header, listView, false);
                }
                CheckedTextView markerView = (CheckedTextView) v.findViewById(R.id.header_mark);
                ((TextView) v.findViewById(R.id.header_name)).setText(getSectionItem(i).title);
                // A state other than 0, 1 or 2 leaves the marker as the recycled view had it. Text
                // colour is set only in states 0 and 1.
                if (getSectionItem(i).state == 0) {
                    markerView.setText(getString(R.string.selector_mark_all));
                    markerView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.section_checked), null);
                    markerView.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));

                } else if (getSectionItem(i).state == 1) {
                    markerView.setText(getString(R.string.selector_mark_retract));
                    markerView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.section_normal), null);
                    markerView.setTextColor(getResources().getColor(R.color.fuxk_base_color_gray));

                } else if (getSectionItem(i).state == 2) {
                    markerView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.section_checked), null);
                    // A summary is shown only in state 2; without one, the fallback label is used.
                    if (!TextUtils.isEmpty(getSectionItem(i).summary)) {
                        markerView.setText(getSectionItem(i).summary);
                    } else {
                        markerView.setText(getString(R.string.selector_mark_all_up));
                    }
                }

                // The listener reads the SectionItem from this tag.
                v.setTag(sectionItems.get(i));
                v.setOnClickListener(headerClickListener);

            } else {
                // Content rows ignore convertView and return the cached view for the key, or null
                // if no view was cached under it.
                v = (View) viewCache.get(getSectionItem(i).key);
            }
            return v;
        }

        @Override
        public final int getViewTypeCount() {
            return 2;
        }

        /**
         * Private, but still constructible from the enclosing activity, which creates it in
         * onCreate.
         */
        private SectionAdapter() {
        }

        private SectionItem getSectionItem(int i) {
            return sectionItems.get(i);
        }

    }

    /**
     * 增加属性的筛选选项
     */
    final WrapViewGroup buildAttrGroup(List<String> attrValues, List<String> valueNames, int attrType, String attrCode, String attrName) {
        // attrValues holds the display names and valueNames holds the ids; buildSections passes
        // getNameList and getIdList in that order. Only the attrCode:id pair is compared with the
        // stored filter text.
        WrapViewGroup wrap = (WrapViewGroup) inflater.inflate(R.layout.dd_product_select_item_wrap, listView, false);
        // attrType 0 caps the chips at eight (indices 0 to 7); any other value shows all of them.
        int length = attrValues.size();
        for (int i = 0; i < length && (attrType == 0 ? i <= 7 : true); i++) {
            CheckedTextView itemView = (CheckedTextView) inflater.inflate(R.layout.dd_product_select_item_wrap_item, wrap, false);
            itemView.setOnClickListener(attrClickListener);
            // The tag is attribute code, value id, attribute name and value name joined by
            // underscores, which applyAttrs splits again.
            itemView.setTag(attrCode + "_" + valueNames.get(i) + "_" + attrName + "_" + attrValues.get(i));
            itemView.setText(attrValues.get(i));
            // For example, code "12" with value id "34" is checked when getFilter_text holds
            // "12:34" under att[]_12, and its name then becomes the header summary.
            if (!TextUtils.isEmpty(attrCode)) {
                if ((attrCode + ":" + valueNames.get(i)).equals(filter.getFilter_text().get("att[]_" + attrCode))) {
                    itemView.setChecked(true);
                    setSectionSummary(attrCode, attrValues.get(i));
                }
            }
            wrap.addView(itemView);
        }
        return wrap;
    }


    /**
     * 设置在section header段落显示的值
     */
    void setSectionSummary(String selectorKey, String summaryValue) {

        // Only the first header item with a matching key is updated. Nothing happens if there is
        // none, and the summary is displayed only when that header is in state 2.
        for (SectionItem item : sectionItems) {
            if (selectorKey.equals(item.key) && item.type == 1) {
                item.summary = summaryValue;
                break;
            }
        }
    }

    private void addDivider() {
        // Appends a thin full-width line to the current category layout after each category row;
        // it does nothing before the first layout exists.
        if (categoryLayout != null) {
            View divider = new View(context);
            divider.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_1px);
            categoryLayout.addView(divider, params);
        }
    }

    /**
     * Stores the value unchanged, including empty or null values.
     */
    final void setFilterText(String key, String value) {
        filter.getFilter_text().put(key, value);
    }

    void setFilterValue(String key, String value) {
        // A null, empty or whitespace-only value removes the key instead of storing it; for
        // example, " " removes it.
        if (value != null && !"".equals(value.trim())) {
            filter.getFilter().put(key, value);
        } else {
            filter.getFilter().remove(key);
        }
    }

    /**
     * Left empty, so the title bar gets no side operation from this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    /**
     * Bound to the footer fields in onCreate.
     */
    EditText lowPriceEdit;
    EditText highPriceEdit;

    /**
    * 增加品牌筛选选项
    */
   public final WrapViewGroup buildBrandGroup(List<NewFilterInfo> brands,int showAll) {
       // showAll 0 caps the chips at eight; any other value shows all brands.
       WrapViewGroup brandWrap = (WrapViewGroup) inflater.inflate(R.layout.dd_product_select_item_wrap, listView,false);
       int count = brands.size();
       for (int i = 0; i < count && (showAll == 0 ? i <= 7 : true); i++) {
           CheckedTextView itemView = (CheckedTextView) inflater.inflate(
                   R.layout.dd_product_select_item_wrap_item, brandWrap,false);
           itemView.setOnClickListener(brandClickListener);
           itemView.setTag(brands.get(i));
           itemView.setText(brands.get(i).getName());
           // A chip is pre-checked when its id equals the stored brandid, and that brand's name
           // becomes the summary of the brands header.
           String brandId = (String) filter.getFilter_text().get("brandid");
           if (!TextUtils.isEmpty(brandId)) {
               if (brandId.equals(brands.get(i).getId())) {
                   itemView.setChecked(true);
                   setSectionSummary("brands", brands.get(i).getName());
               }
           }
           brandWrap.addView(itemView);
       }
       return brandWrap;
   }

    /**
     * 增加地址筛选选项
     *
     * @param value    地址选项值
     * @param showAll  是否只显示8个标签
     */
    public final WrapViewGroup buildAddressGroup(List<ProvinceRequest.Province> value, int showAll) {
        // Provinces supply a display name and an id; the id is matched against the stored city
        // value.
        WrapViewGroup wrap = (WrapViewGroup) inflater.inflate(R.layout.dd_product_select_item_wrap, listView, false);
        int length = value.size();
        for (int i = 0; i < length && (showAll == 0 ? i <= 7 : true); i++) {
            CheckedTextView itemView = (CheckedTextView) inflater.inflate(R.layout.dd_product_select_item_wrap_item, wrap, false);
            itemView.setOnClickListener(addressClickListener);
            itemView.setTag(value.get(i));
            itemView.setText(value.get(i).name);
            // A matching chip starts checked and puts its name into the address header summary.
            String cityId = (String) filter.getFilter_text().get("city");
            if (!TextUtils.isEmpty(cityId)) {
                if (cityId.equals(value.get(i).id)) {
                    itemView.setChecked(true);
                    setSectionSummary("address", value.get(i).name);
                }
            }
            wrap.addView(itemView);
        }
        return wrap;
    }

}
