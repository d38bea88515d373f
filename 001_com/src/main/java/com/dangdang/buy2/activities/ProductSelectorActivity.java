/*
 * Lets the user narrow a product list by category, shop type, brand, price, attributes and on/off
 * flags, then returns the choices to the screen that launched it. On creation it reads the
 * category id, sort order, keyword and any earlier SelectFilter from the launching intent, then
 * starts a SearchFilterRequest and shows a loading dialog. renderFilters turns filterMap and the
 * loaded category path into tappable rows and flag checkboxes. Tapping a row opens a bottom popup
 * (a list, a price range bar or a category tree) seeded from that row's current tip text, and
 * choices collect in selectFilter's filter and filter_text maps. The confirm button or the
 * background writes the flags and returns CID, SORT_TYPE and FILTER as RESULT_OK, while a
 * rightward fling returns RESULT_CANCELED.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.range.RangeBar;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.SearchFilterRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分类筛选 筛选
 */
public class ProductSelectorActivity extends NormalActivity implements GestureDetector.OnGestureListener, View.OnClickListener {

    /**
     * Holds filter rows, each followed by a divider view, built by addFilterItem; renderFilters
     * empties it on every render and drops the trailing divider.
     */
    LinearLayout itemContainer; //筛选条件Layout
    LinearLayout promoOnlyLayout; //促销商品
    LinearLayout hotOnlyLayout; //热销商品
    LinearLayout newOnlyLayout; //新品上市
    LinearLayout hasStoreLayout; //仅看有货
    LinearLayout outletsLayout; //仅看奥莱
    
    /**
     * Wrapper for the five flag rows; visible only when filterMap has a non-empty "checkbox" list.
     */
    LinearLayout checkboxGroupLayout;

    /**
     * renderFilters sets each flag box from selectFilter's "1" values, and the confirm click
     * writes them back as "1" or "0".
     */
    CheckBox promoOnlyCheckBox;
    CheckBox hotOnlyCheckBox;
    CheckBox newOnlyCheckBox;
    CheckBox hasStoreCheckBox;
    CheckBox outletsCheckBox;

    /**
     * Each of these dividers is tied to the row after it and is shown by renderFilters only when
     * that next row is visible; the outlets row has no divider of its own.
     */
    View promoOnlyDivider;
    View hotOnlyDivider;
    View newOnlyDivider;
    View hasStoreDivider;
    View listBottomDivider;
    View categoryTipsDivider;
    View layoutTopDivider;
    View layoutBottomDivider;

    private LayoutInflater inflater;
    /**
     * Tip view of the row last tapped; the popup preselects the entry matching its text, and for
     * price its tag holds the raw "low-high" range.
     */
    TextView selectedTipView;
    TextView sureButton;
    private TextView clearButton;
    TextView categoryTips;
    RelativeLayout categoryRow;
    /**
     * Kind of popup last opened: 1 brands, 2 price, 3 shop type, 4 attribute, 5 category.
     */
    int selectedMode = 0;
    /**
     * Position in filterMap's "att" list of the attribute row last tapped.
     */
    int selectedIndex = 0;
    /**
     * Lists keyed by "shop_type", "brands", "priceint", "att" and "checkbox"; it must be set
     * before renderFilters or showSelectorPopup runs, because both call get on it directly.
     */
    Map<String, List<NewFilterInfo>> filterMap; //服务器返回的筛选条件
    /**
     * Replaced by the intent's FILTER extra when present; its filter map carries request values
     * and filter_text carries display text.
     */
    public SelectFilter selectFilter; //筛选条件
    Context context; //上下文
    private LinearLayout categoryContainer;
    ImageView arrowRight;
    /**
     * Created once by showLoading and reused afterwards.
     */
    Dialog progressDialog; //进度框
    private GestureDetector gestureDetector;
    boolean searchMode; //关键词搜索
    /**
     * Taken from the intent only in search mode and passed to the loader as its keyword.
     */
    String keyword = ""; //关键词
    PopupWindow popupWindow;
    /*排序方式*/
    private String sortType;
    Handler handler;
    private View.OnClickListener categoryClickListener;
    TextView categoryName;
    private String action;
    /**
     * Passed to renderCategoryChecks when the category popup opens; when cid is set, the first
     * list is trimmed in place there, so later openings see the shortened list.
     */
    List<NewFilterInfo> categoryFilters;
	List<NewFilterInfo> extraFilters;
    /*品类 id*/
    private String cid;
    /**
     * Reassigned each time a popup opens, so checkCategory, getCheckedCategory and addDivider act
     * on the latest popup's category column; null until the first popup.
     */
    LinearLayout categoryCheckContainer;
    /**
     * Bounds read by applyPriceRange; "0" as low means no lower bound and "~" as high means no
     * upper bound.
     */
    String lowPrice;
    String highPrice;
    /*子品类*/
    private String cidSub;
    /*获取品类属性等逻辑*/
    SearchFilterRequest filterLoader;
    
    public ProductSelectorActivity() {
        // These defaults hold when the intent has no extras: sort "sales_1", empty ids and
        // keyword, and a fresh SelectFilter. The handler and the category listener are built here
        // with this activity, before any view exists.
        super();
        selectedMode = 0;
        selectedIndex = 0;
        action = "";
        cid = "";
        cidSub = "";
        sortType = "sales_1";
        selectFilter = new SelectFilter();
        searchMode = false;
        keyword = "";
        handler = new ProductSelectorHandler(this);
        categoryClickListener = new ProductSelectorFilterClickListener(this);
    }

    /**
     * 查找字符串在数组中的位置，未找到返回 -1
     */
    private static int indexOfString(String str, String[] strs) {
        // Linear scan that returns the first equal entry; for example, "100" in {"0","50","100"}
        // gives 2, and a miss gives -1.
        for (int i = 0; i < strs.length; i++) {
            if (str.equals(strs[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 添加分割
     */
    private void addDivider() {
        // Does nothing before a popup has created the container; each divider is a full-width line
        // dd_dimen_2px high.
        if (categoryCheckContainer != null) {
            View contentView = new View(context);
            contentView.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_2px);
            categoryCheckContainer.addView(contentView, contentLayoutParams);
        }
    }

    /**
     * 弹出筛选项选择框
     */
    private void showSelectorPopup(int type, String title) {

        // Builds a fresh popup on every call. type picks the data key: 1 brands, 2 priceint with
        // the range bar, 3 shop_type, 4 att limited to the entry named title, and 5 the category
        // tree with no list data.
        View contentView = this.getLayoutInflater().inflate(R.layout.dd_product_selector_popup_layout, null);
        TextView selectorTitle = (TextView) contentView.findViewById(R.id.product_selector_pop_title_cancel);
        TextView selectorTips = (TextView) contentView.findViewById(R.id.product_selector_pop_price_tips);
        TextView selectorSure = (TextView) contentView.findViewById(R.id.product_selector_pop_title_sure);
        TextView popupTitle = (TextView) contentView.findViewById(R.id.product_selector_pop_title);
        popupTitle.setText(title);
        RangeBar selectorPrice = (RangeBar) contentView.findViewById(R.id.product_selector_pop_price);
        // Kept in a field so category clicks handled later can find the new popup's checkboxes.
        categoryCheckContainer = (LinearLayout) contentView.findViewById(R.id.product_selector_pop_category_content);
        ListView popItemList = (ListView) contentView.findViewById(R.id.product_selector_pop_selectors);
        popItemList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // -1, -1 are MATCH_PARENT for width and height, and the window is focusable. A background
        // drawable is set so that touches outside can dismiss it.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.selector_popwin);
        List<String> popItems = new ArrayList<String>();
        // The cancel title and the confirm text share one listener instance built with this
        // activity.
        ProductSelectorSureClickListener selectorSureClickListener = new ProductSelectorSureClickListener(this);
        selectorTitle.setOnClickListener(selectorSureClickListener);
            selectorSure.setOnClickListener(selectorSureClickListener);

        String selectKey = "";
        switch(type) {
            case 1:
                // List modes keep the confirm text INVISIBLE rather than GONE, so the title bar
                // keeps its layout space.
                selectorSure.setVisibility(View.INVISIBLE);
                selectorPrice.setVisibility(View.GONE);
                selectorTips.setVisibility(View.GONE);
                selectKey = "brands";
                break;
            case 2:
                selectorSure.setVisibility(View.VISIBLE);
                selectorPrice.setVisibility(View.VISIBLE);
                selectorTips.setVisibility(View.VISIBLE);
                selectorPrice.setOnRangeChangeListener(new ProductSelectorPriceChangeListener(this, selectorTips));
                selectKey = "priceint";
                break;
            case 3:
                selectorSure.setVisibility(View.INVISIBLE);
                selectorPrice.setVisibility(View.GONE);
                selectorTips.setVisibility(View.GONE);
                selectKey = "shop_type";
                break;
            case 4:
                selectorSure.setVisibility(View.INVISIBLE);
                selectorPrice.setVisibility(View.GONE);
                selectorTips.setVisibility(View.GONE);
                selectKey = "att";
                break;
            case 5: //显示分类选择
            	selectorSure.setVisibility(View.VISIBLE);
                selectorPrice.setVisibility(View.GONE);
                selectorTips.setVisibility(View.GONE);
                // renderCategoryChecks needs popupWindow, assigned above, for its background
                // colour; selectKey stays empty here, so the list setup below is skipped.
                renderCategoryChecks(categoryFilters, extraFilters);
                break;
        }

        PopupItemAdapter itemAdapter = new PopupItemAdapter(this);
        ProductSelectorItemClickListener popItemClickListener = new ProductSelectorItemClickListener(this, itemAdapter);

        if (!TextUtils.isEmpty(selectKey)) {
            // Relies on the key being present; renderFilters adds a row for a key only when its
            // list is non-empty.
            List<NewFilterInfo> filters = filterMap.get(selectKey);
            for (NewFilterInfo filter : filters) {
                // For attributes, each entry is one attribute, and only the entry whose name
                // equals the row title contributes its value names; for other keys, each entry
                // gives one name.
                if ("att".equals(selectKey)) {
                    if (filter.getName().equals(title) && filter.getNameList() != null && !filter.getNameList().isEmpty()) {
                        for (int i = 0; i < filter.getNameList().size(); i++) {
                            popItems.add(filter.getNameList().get(i));
                        }
                    }
                } else {
                    popItems.add(filter.getName());
                }
            }

            // Preselects the entry equal to the row's tip text and falls back to the first; a tip
            // not in the list, such as the default str_all text, gives 0.
            int index = 0;
            if (popItems.indexOf(selectedTipView.getText().toString()) == -1) {
                index = 0;
            } else {
                index = popItems.indexOf(selectedTipView.getText().toString());
            }
            popItemList.setOnItemClickListener(popItemClickListener);
            // Price mode gives the names to the range bar as tick labels instead of to the list,
            // so the adapter stays empty.
            if (type == 2) {
                String[] priceItems = new String[popItems.size()];
                popItems.toArray(priceItems);
                // The tag is the raw "low-high" value set by addFilterItem; for example, "50-100"
                // with labels {"0","50","100","~"} puts the thumbs at 1 and 2.
                String rangeTag = (String)selectedTipView.getTag();
                selectorPrice.setTickLabels(priceItems);
                selectorPrice.setTickCount(priceItems.length);
                if (rangeTag != null) {
                    String[] ranges = rangeTag.split("-");
                    selectorPrice.setThumbIndices(indexOfString(ranges[0], priceItems), indexOfString(ranges[1], priceItems));
                }
            } else {
                // setItems sends no change notification, so it has to run before setAdapter below.
                itemAdapter.setItems(popItems);

            }
            popItemList.setAdapter(itemAdapter);
            if (index != -1) {
                popItemList.setItemChecked(index, true);
                popItemList.setSelection(index);
            }
        }
        // Gravity 80 is Gravity.BOTTOM, anchored to the decor view.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), 80, 0, 0);
    }

    /**
     * 勾选与给定分类 id 相同的分类项
     */
    void checkCategory(NewFilterInfo category) {
        // Makes the category column act as a single choice: each checkbox is checked only when its
        // tagged node's id equals the given id, and all others are cleared. Dividers are plain
        // Views and fail the instanceof test.
        if (categoryCheckContainer != null && category != null) {
            int childCount = categoryCheckContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = categoryCheckContainer.getChildAt(i);
                if (child instanceof CheckBox) {
                    NewFilterInfo childCategory = (NewFilterInfo) child.getTag();
                    if (childCategory != null) {
                        ((CheckBox) child).setChecked(childCategory.getId().equals(category.getId()));
                    }
                }
            }
        }
    }

    /**
     * 按分类重新加载筛选
     * @param categoryId 品类id
     */
    void loadCategoryFilters(String categoryId) {
    	// Sends the same request as loadFilters, but ProductSelectorCategoryCallback receives the
    	// answer. The loader's lists are cleared first so an earlier result doesn't mix in, and
    	// the action string follows searchMode.
    	if (filterLoader == null) {
    		filterLoader = new SearchFilterRequest(this);
    	}
    	filterLoader.getFilters().clear();
    	filterLoader.getCategoryPathFilters().clear();
    	filterLoader.setCategoryId(categoryId);
    	filterLoader.setAction(searchMode ? "list_search_filter" : "list_filter");
    	filterLoader.setKeyword(keyword);
    	filterLoader.setShowAll(true);
    	showLoading();
    	filterLoader.asyncRequest(new ProductSelectorCategoryCallback(this), false);
    }

    /**
     * 记录筛选项的显示文字
     */
    void putFilterText(String key, String text) {
        // Display text goes into filter_text, kept apart from the request values in the filter
        // map.
        selectFilter.getFilter_text().put(key, text);
    }

    /**
     * 显示分类列表
     */
    void showCategoryChecks(List<NewFilterInfo> pathFilters, List<NewFilterInfo> filters) {
        // Package-visible entry to renderCategoryChecks; it does nothing until a popup has built
        // the category column.
        renderCategoryChecks(pathFilters, filters);
    }

    /**
     * 加载筛选
     * @param categoryId 品类id
     */
    final void loadFilters(String categoryId) {
    	// Shows the loading dialog before the async request, whose result goes to
    	// ProductSelectorCallback. Runs for the first load with cidSub or cid, and again with cid
    	// after a clear.
    	if (filterLoader == null) {
    		filterLoader = new SearchFilterRequest(this);
    	}
    	filterLoader.getFilters().clear();
    	filterLoader.getCategoryPathFilters().clear();
    	filterLoader.setCategoryId(categoryId);
    	filterLoader.setAction(searchMode ? "list_search_filter" : "list_filter");
    	filterLoader.setKeyword(keyword);
    	filterLoader.setShowAll(true);
    	showLoading();
    	filterLoader.asyncRequest(new ProductSelectorCallback(this), false);
    }

    /**
     * 添加筛选项
     * @param item 筛选条件项
     * @param value 筛选内容
     */
    final void addFilterItem(String item, int index, Map<String, String> value) {
        // Each call appends two children, the row and then a divider, which is why renderFilters
        // removes the last child. The holder's type later picks the popup in onClick, and the tip
        // starts as str_all.
        SelectItemHolder holder = new SelectItemHolder();
        View contentView = inflater.inflate(R.layout.dd_product_selector_item, null);
        View divideView = inflater.inflate(R.layout.dd_product_selector_divider, null);
        holder.titleView = (TextView)contentView.findViewById(R.id.select_item_title);
        holder.tipView = (TextView)contentView.findViewById(R.id.select_item_tip);
        contentView.setTag(holder);
        holder.tipView.setText(getString(R.string.str_all));
            
        // For "categories" with a value, type stays empty, so a tap on that row falls to the
        // attribute branch of onClick.
        if (item.equals("categories")) {
    	    if (value.containsKey("categories")) {
                holder.titleView.setText((String)value.get("categories") + getString(R.string.str_sort));
            } else {
                holder.titleView.setText(getString(R.string.str_categ));
                holder.type = "categories";
            }
                
        } else if (item.equals("shop_type")) {
    	    holder.titleView.setText(getString(R.string.str_dangdang_seller));
    	    holder.type = "shop_type"; 
            if (value.containsKey("shop_type")) {
                holder.tipView.setText(value.get("shop_type"));
            }
        } else if (item.equals("brands")) {
            holder.titleView.setText(getString(R.string.str_kinds));
            holder.type = "brands"; 
            // The brand text is read from the "brandid" key, not from "brands".
            if (value.containsKey("brandid")) {
                holder.tipView.setText(value.get("brandid"));
            }
        } else if (item.equals("priceint")) {
            holder.titleView.setText(getString(R.string.str_price));             
            holder.type = "priceint";
            // The raw range is kept as the tip's tag for the price popup, while the text shows the
            // formatted form, which is str_all when no range is given.
            if (value.containsKey("price")) {
                holder.tipView.setTag(value.get("price"));
            }
            holder.tipView.setText(formatPriceRange(value.get("price"))); 
        } else {
            // Any other item is an attribute named by item; index is its position in filterMap's
            // "att" list, and its value is keyed by that name.
            holder.titleView.setText(item);
            holder.type = "att";
            holder.index = index;
            if (value.containsKey(item)) {
                holder.tipView.setText(value.get(item));
            }
        }
        contentView.setOnClickListener(this);
            
        this.itemContainer.addView(contentView);
        this.itemContainer.addView(divideView);  
    }

    /**
     * 更新筛选value
     */
    private void updateFilterValue(String key, String value) {
        // Null, empty or blank values remove the key; for example, "  " deletes it, so the map
        // holds only non-blank values.
        if (value != null && !"".equals(value.trim())) {
            selectFilter.getFilter().put(key, value);
        } else {
            selectFilter.getFilter().remove(key);
        }
    }

    /**
     * 初始化分类列表
     */
    private void renderCategoryChecks(List<NewFilterInfo> extraFilters, List<NewFilterInfo> filters) {
        if (categoryCheckContainer != null) {
            // The first list is the category path and the second holds the nodes under it. Path
            // item i is indented checkPadding + i*checkIncrement, and second-list items sit one
            // increment past the last path item, or at checkPadding when the first list is null or
            // empty on entry. For example, a three-item path gives its last item checkPadding +
            // 2*increment and the children checkPadding + 3*increment.
            int checkHeight = getResources().getDimensionPixelSize(R.dimen.dd_dimen_90px);
            int checkPadding = getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px);
            int checkIncrement = getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px);
            LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, checkHeight);
            // Old checkboxes are dropped so that each render starts from an empty column.
            categoryCheckContainer.removeAllViews();
            categoryCheckContainer.setBackgroundColor(getResources().getColor(R.color.dd_selector_bg_90));
            popupWindow.getContentView().setBackgroundColor(getResources().getColor(R.color.dd_selector_bg_90));
            int padding = 0;

            if (extraFilters != null && !extraFilters.isEmpty()) {
                int len = extraFilters.size();
                // 移除 id 包含 cid 的节点之前的所有节点
                if (!TextUtils.isEmpty(cid)) {
                    List<NewFilterInfo> removeList = new ArrayList<NewFilterInfo>();
                    synchronized (extraFilters) {
                        for(int i = 0; i < len; i++){
                            NewFilterInfo filter = extraFilters.get(i);
                            if(filter.getId().contains(cid)){
                                break;
                            }
                            removeList.add(filter);
                        }
                    }
                    extraFilters.removeAll(removeList);
                }

                len = extraFilters.size();
                // Set before the loop so that a path trimmed to nothing still gives the second
                // list a base of checkPadding + increment.
                padding = checkPadding;
                for (int i = 0; i < len; i++) {
                    NewFilterInfo filterNode = extraFilters.get(i);
                    CheckBox branchCheck = (CheckBox) LayoutInflater.from(this.context).inflate(R.layout.dd_product_select_pop_checkbox, null);
                    branchCheck.setOnClickListener(this.categoryClickListener);
                    branchCheck.setTag(filterNode);
                    branchCheck.setText(filterNode.getName() + " (" + filterNode.getCount() + ")");
                    branchCheck.setTextColor(getResources().getColorStateList(R.drawable.proudct_pop_select_category_selector));

                    // 最后一项默认选中
                    if(i == len-1) {
                        // The last path node is the current category, so it starts checked.
                        branchCheck.setChecked(true);
                    }

                    padding = checkPadding + checkIncrement * i;
                    branchCheck.setPadding(padding, 0, 0, 0);
                    branchCheck.setLayoutParams(checkLayoutParams);
                    categoryCheckContainer.addView(branchCheck);
                    addDivider();
                }
            }

            if (filters != null) {
                int len = filters.size();
                for (int i = 0; i <  len; i++) {
                    NewFilterInfo currentNode = filters.get(i);
                    CheckBox currentBox = (CheckBox) LayoutInflater.from(this.context).inflate(R.layout.dd_product_select_pop_checkbox, null);
                    currentBox.setOnClickListener(this.categoryClickListener);
                    currentBox.setTag(currentNode);
                    currentBox.setText(currentNode.getName() + " (" + currentNode.getCount() + ")");
                    if (padding == 0) {
                        currentBox.setPadding(checkPadding, 0, 0, 0);
                    } else {
                        currentBox.setPadding(padding + checkIncrement, 0, 0, 0);
                    }
                    categoryCheckContainer.addView(currentBox, checkLayoutParams);
                    currentBox.setTextColor(getResources().getColorStateList(R.drawable.proudct_pop_select_category_selector));
                    // No divider is added after the final child.
                    if (i != len - 1) {
                        addDivider();
                    }
                }
            }
        }
    }

    /**
     * 格式化价格区间
     */
    final String formatPriceRange(String priceRange) {
        // Expects "low-high", where a low of "0" means no lower bound and a high of "~" means no
        // upper bound. "0-~" or "0-0" gives str_all, "0-200" gives "200"+str_down, "50-200" stays
        // "50-200", and "50-~" gives "50"+str_up. Null or empty input gives str_all.
        String displayText = "";
        if (!TextUtils.isEmpty(priceRange)) {
            String[] prices = priceRange.split("-");
            String min = prices[0];
            String max = prices[1];
            if ("0".equals(min) && max.equals("~")) {
                displayText = getString(R.string.str_all);
            } else if ("0".equals(min) && !max.equals("~") && !max.equals("0")) {
                displayText = max + getString(R.string.str_down);
            } else if (!"0".equals(min) && !max.equals("~") && !max.equals("0")) {
                displayText = min + "-" + max;
            } else if (!"0".equals(min) && max.equals("~")) {
                displayText = min + getString(R.string.str_up);
            } else {
                displayText = getString(R.string.str_all);
            }
        } else {
            displayText = getString(R.string.str_all);
        }
        return displayText;
    }

    /**
     * 显示加载框
     */
    final void showLoading() {
    	// The dialog is created once and reused; the isShowing check stops repeated calls from
    	// showing it twice, and outside taps don't close it.
    	if (progressDialog == null) {
    		progressDialog = new Dialog(context, R.style.prompt_progress_dailog);
    		progressDialog.setContentView(R.layout.dd_global_progress_layout);
    		progressDialog.setCanceledOnTouchOutside(false);
    	}
    	if (!progressDialog.isShowing()) {
    		progressDialog.show();
    	}
    }

    /**
     * 更新筛选value
     */
    void setFilterValue(String key, String value) {
        // Package-visible wrapper with the same rule that a blank value removes the key.
        updateFilterValue(key, value);
    }

    /**
     * 根据加载结果显示分类和筛选项
     */
    void renderFilters(Map<String, String> value) {
        // Rebuilds the whole form from filterLoader's category path, filterMap and selectFilter,
        // so it needs a finished load; value supplies the texts for each row's tip.
        List<NewFilterInfo> categoryPath = filterLoader.getCategoryPathFilters();
        if (categoryPath != null && !categoryPath.isEmpty()) {
            categoryName.setVisibility(View.VISIBLE);
            // The last path entry is the current category; its node is kept as categoryName's tag,
            // and the confirm click reads it for CID.
            NewFilterInfo current = categoryPath.get(categoryPath.size() - 1);
            categoryName.setText(current.getName());
            categoryName.setTag(current);
            categoryTips.setVisibility(View.GONE);
            categoryTipsDivider.setVisibility(View.GONE);
            listBottomDivider.setVisibility(View.VISIBLE);
        } else {
            categoryName.setTag(null);
            categoryName.setText(R.string.str_all);
            categoryTips.setVisibility(View.VISIBLE);
            categoryTipsDivider.setVisibility(View.VISIBLE);
            listBottomDivider.setVisibility(View.GONE);
        }
        categoryRow.setOnClickListener(this);
        // The arrow and the confirm button appear only after data has been rendered.
        arrowRight.setVisibility(View.VISIBLE);
        sureButton.setVisibility(View.VISIBLE);
        itemContainer.removeAllViews();
        // Rows are added in a fixed order: shop type, brands, price, then one row per attribute.
        if (filterMap.get("shop_type") != null && filterMap.get("shop_type").size() > 0) {
            addFilterItem("shop_type", 0, value);
        }
        if (filterMap.get("brands") != null && filterMap.get("brands").size() > 0) {
            addFilterItem("brands", 0, value);
        }
        if (filterMap.get("priceint") != null && filterMap.get("priceint").size() > 0) {
            addFilterItem("priceint", 0, value);
        }
        if (filterMap.get("att") != null && filterMap.get("att").size() > 0) {
            for (int i = 0; i < filterMap.get("att").size(); i++) {
                addFilterItem(filterMap.get("att").get(i).getName(), i, value);
            }
        }
        // 去掉最后一个分割线
        if (itemContainer.getChildCount() > 0) {
            itemContainer.removeViewAt(itemContainer.getChildCount() - 1);
            listBottomDivider.setVisibility(View.VISIBLE);
        } else {
            listBottomDivider.setVisibility(View.GONE);
        }
        // All flag rows and dividers are hidden first, and then only those whose id appears in the
        // "checkbox" list are shown; unknown ids are ignored.
        promoOnlyLayout.setVisibility(View.GONE);
        hotOnlyLayout.setVisibility(View.GONE);
        newOnlyLayout.setVisibility(View.GONE);
        hasStoreLayout.setVisibility(View.GONE);
        outletsLayout.setVisibility(View.GONE);
        checkboxGroupLayout.setVisibility(View.GONE);
        hasStoreDivider.setVisibility(View.GONE);
        newOnlyDivider.setVisibility(View.GONE);
        hotOnlyDivider.setVisibility(View.GONE);
        promoOnlyDivider.setVisibility(View.GONE);
        checkboxGroupLayout.setVisibility(View.GONE);
        if (filterMap.get("checkbox") != null && filterMap.get("checkbox").size() > 0) {
            checkboxGroupLayout.setVisibility(View.VISIBLE);
            for (NewFilterInfo filter : filterMap.get("checkbox")) {
                if (filter.getId().equals("is_promo")) {
                    promoOnlyLayout.setVisibility(View.VISIBLE);
                } else if (filter.getId().equals("is_bestsell")) {
                    hotOnlyLayout.setVisibility(View.VISIBLE);
                } else if (filter.getId().equals("is_new")) {
                    newOnlyLayout.setVisibility(View.VISIBLE);
                } else if (filter.getId().equals("is_stock")) {
                    hasStoreLayout.setVisibility(View.VISIBLE);
                } else if (filter.getId().equals("is_outlets")) {
                    outletsLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            checkboxGroupLayout.setVisibility(View.GONE);
        }
        // Checks are restored from selectFilter, and only the exact value "1" checks a box.
        promoOnlyCheckBox.setChecked(false);
        hotOnlyCheckBox.setChecked(false);
        newOnlyCheckBox.setChecked(false);
        hasStoreCheckBox.setChecked(false);
        outletsCheckBox.setChecked(false);
        Map<String, String> filter = selectFilter.getFilter();
        if (filter.containsKey("is_promo") && filter.get("is_promo").equals("1")) {
            promoOnlyCheckBox.setChecked(true);
        }
        if (filter.containsKey("is_bestsell") && filter.get("is_bestsell").equals("1")) {
            hotOnlyCheckBox.setChecked(true);
        }
        if (filter.containsKey("is_new") && filter.get("is_new").equals("1")) {
            newOnlyCheckBox.setChecked(true);
        }
        if (filter.containsKey("is_stock") && filter.get("is_stock").equals("1")) {
            hasStoreCheckBox.setChecked(true);
        }
        if (filter.containsKey("is_outlets") && filter.get("is_outlets").equals("1")) {
            outletsCheckBox.setChecked(true);
        }
        // Each divider turns on when the row after it is visible, and hasCheckItem records whether
        // any flag row shows, which controls the outer dividers. For example, if only is_stock is
        // visible, newOnlyDivider and both outer dividers show.
        boolean hasCheckItem = promoOnlyLayout.getVisibility() == View.VISIBLE;
        if (hotOnlyLayout.getVisibility() == View.VISIBLE) {
            promoOnlyDivider.setVisibility(View.VISIBLE);
            hasCheckItem = true;
        }
        if (newOnlyLayout.getVisibility() == View.VISIBLE) {
            hotOnlyDivider.setVisibility(View.VISIBLE);
            hasCheckItem = true;
        }
        if (hasStoreLayout.getVisibility() == View.VISIBLE) {
            newOnlyDivider.setVisibility(View.VISIBLE);
            hasCheckItem = true;
        }
        if (outletsLayout.getVisibility() == View.VISIBLE) {
            hasStoreDivider.setVisibility(View.VISIBLE);
            hasCheckItem = true;
        }
        layoutTopDivider.setVisibility(hasCheckItem ? View.VISIBLE : View.GONE);
        layoutBottomDivider.setVisibility(hasCheckItem ? View.VISIBLE : View.GONE);
    }

    /**
     * 关闭加载框
     */
    void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 根据选择的价格区间更新显示和筛选条件
     */
    void applyPriceRange() {
        // Maps lowPrice and highPrice to tip text and to the filter keys lowp and highp. For
        // example, "0" and "200" show "200"+str_down and set highp=200, while "50" and "~" show
        // "50"+str_up and set lowp=50. A pair that matches no branch, such as "50" and "0",
        // changes nothing.
        if ("0".equals(lowPrice) && highPrice.equals("~")) {
            selectedTipView.setText(R.string.str_all);
        } else if ("0".equals(lowPrice) && !highPrice.equals("~") && !highPrice.equals("0")) {
            selectedTipView.setText(highPrice + getString(R.string.str_down));
            updateFilterValue("highp", highPrice);
        } else if (!"0".equals(lowPrice) && !highPrice.equals("~") && !highPrice.equals("0")) {
            selectedTipView.setText(lowPrice + "-" + highPrice);
            updateFilterValue("lowp", lowPrice);
            updateFilterValue("highp", highPrice);
        } else if (!"0".equals(lowPrice) && highPrice.equals("~")) {
            selectedTipView.setText(lowPrice + getString(R.string.str_up));
            updateFilterValue("lowp", lowPrice);
        }
    }

    /**
     * 返回当前勾选的分类
     */
    NewFilterInfo getCheckedCategory() {
        // Returns the node of the first checked box in column order, or null when none is checked
        // or no popup has built the column.
        if (categoryCheckContainer != null) {
            int childCount = categoryCheckContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = categoryCheckContainer.getChildAt(i);
                if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                    return (NewFilterInfo) child.getTag();
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent mv) {
        // Every touch reaches the gesture detector first; a fling it consumes is not passed on to
        // the views.
        if (gestureDetector.onTouchEvent(mv)) {
            return true;
        }
        return super.dispatchTouchEvent(mv);
    }

    @Override
    public void onClick(View v) {
        // Views registered in onCreate, addFilterItem and renderFilters all share this handler,
        // which dispatches by view id.
        switch (v.getId()) {
            // Tapping the transparent background confirms in the same way as the button.
            case R.id.transparent_background:
            case R.id.select_sure:
                if ("list_category".equals(action)) {
                    AppLogger.logEvent(context, 1006, 4015, "", 0, 0);
                } else {
                    AppLogger.logEvent(context, 1008, 4019, "", 0, 0);
                }
                //几个选择框的赋值
                if (this.promoOnlyCheckBox.isChecked()) {
                    updateFilterValue("is_promo", "1");
                } else {
                    updateFilterValue("is_promo", "0");
                }
                if (this.hotOnlyCheckBox.isChecked()) {
                    updateFilterValue("is_bestsell", "1");
                } else {
                    updateFilterValue("is_bestsell", "0");
                }
                if (this.newOnlyCheckBox.isChecked()) {
                    updateFilterValue("is_new", "1");
                } else {
                    updateFilterValue("is_new", "0");
                }
                if (this.hasStoreCheckBox.isChecked()) {
                    updateFilterValue("is_stock", "1");
                } else {
                    updateFilterValue("is_stock", "0");
                }
                if (this.outletsCheckBox.isChecked()) {
                    updateFilterValue("is_outlets", "1");
                } else {
                    updateFilterValue("is_outlets", "0");
                }

                Intent intent = new Intent();
                // The tag is the current category node set by renderFilters, or null when no path
                // was loaded.
                NewFilterInfo category = (NewFilterInfo)categoryName.getTag();
                /*未选择分类时使用传入的 cid*/
                if(category != null){
                    intent.putExtra("CID", category.getId());
                }else{
                    intent.putExtra("CID", cid);
                }
                intent.putExtra("SORT_TYPE", sortType);
                intent.putExtra("FILTER", selectFilter);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.select_list_selector_category_category:
                selectedMode = 5;
                showSelectorPopup(5, getString(R.string.product_chose_category));
                break;
            case R.id.select_clear:
                // Empties both maps and reloads with cid rather than cidSub, so the form redraws
                // without any selections.
                selectFilter.getFilter().clear();
                selectFilter.getFilter_text().clear();
                loadFilters(cid);
                break;
            case R.id.select_item:
                // Rows carry a SelectItemHolder tag; selectedTipView is set before the popup opens
                // because the popup reads it.
                if ((v.getTag() != null) && (v.getTag() instanceof SelectItemHolder)) {
                    SelectItemHolder holder = (SelectItemHolder)v.getTag();
                    String selectType = holder.type;
                    selectedTipView = holder.tipView;
                    if (selectType.equals("shop_type")) {
                        selectedMode = 3;
                        showSelectorPopup(3, getString(R.string.str_shop_choice));
                    } else if (selectType.equals("brands")) {
                        selectedMode = 1;
                        showSelectorPopup(1, getString(R.string.str_kinds));
                    } else if (selectType.equals("priceint")) {
                        selectedMode = 2;
                        showSelectorPopup(2, getString(R.string.str_price));
                    } else {
                        selectedMode = 4;
                        selectedIndex = holder.index;
                        // Attribute popups use the row title to find their values in filterMap.
                        showSelectorPopup(4, holder.titleView.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The format and no-title feature are set before setContentView, which
        // requestWindowFeature requires.
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dd_activity_product_selector);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Any exception while reading the extras is printed, and fields keep the values
            // assigned before it was thrown.
            try {
                action = bundle.getString("action");
                cid = bundle.getString("cid");
                cidSub = bundle.getString("cid_sub");
                // Only action "all_search" turns on keyword search; when there is no sort_type it
                // also switches the default sort to "defalut_0", otherwise "sales_1" from the
                // constructor stays.
                searchMode = "all_search".equals(action);
                if (!TextUtils.isEmpty(bundle.getString("sort_type"))) {
                    sortType = bundle.getString("sort_type");
                } else {
                    if ("all_search".equals(action)) {
                        sortType = "defalut_0";
                    }
                }
                if (bundle.getSerializable("FILTER") != null) {
                    selectFilter = (SelectFilter)bundle.getSerializable("FILTER");
                }
                if (searchMode) {
                    keyword = bundle.getString("keyword");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } 
        }
        gestureDetector = new GestureDetector(this);
        // context is assigned here, so showLoading and renderCategoryChecks depend on onCreate
        // having run.
        context = this;
        categoryRow = ((RelativeLayout)findViewById(R.id.select_list_selector_category_category));
        categoryContainer = ((LinearLayout)findViewById(R.id.select_list_selector_category));
        categoryTips = ((TextView)findViewById(R.id.select_list_selector_category_tips));
        categoryName = ((TextView)findViewById(R.id.select_list_selector_category_category_name));
        arrowRight = ((ImageView)findViewById(R.id.arrow_right));

        this.inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

        itemContainer = ((LinearLayout)findViewById(R.id.select_list_selector));
        promoOnlyLayout = ((LinearLayout)findViewById(R.id.select_layout_promoonly));
        hotOnlyLayout = ((LinearLayout)findViewById(R.id.select_layout_hotonly));
        newOnlyLayout = ((LinearLayout)findViewById(R.id.select_layout_newonly));
        hasStoreLayout = ((LinearLayout)findViewById(R.id.select_layout_hasstore));
        outletsLayout = ((LinearLayout)findViewById(R.id.select_layout_outlets));
        checkboxGroupLayout = ((LinearLayout)findViewById(R.id.select_layout));


        promoOnlyCheckBox = ((CheckBox)findViewById(R.id.select_ckb_promoonly));
        hotOnlyCheckBox = ((CheckBox)findViewById(R.id.select_ckb_hotonly));
        newOnlyCheckBox = ((CheckBox)findViewById(R.id.select_ckb_newonly));
        hasStoreCheckBox = ((CheckBox)findViewById(R.id.select_ckb_hasstore));
        outletsCheckBox = ((CheckBox)findViewById(R.id.select_ckb_outlets));

        promoOnlyDivider = findViewById(R.id.select_ckb_promoonly_divider);
        hotOnlyDivider = findViewById(R.id.select_ckb_hotonly_divider);
        newOnlyDivider = findViewById(R.id.select_ckb_newonly_divider);
        hasStoreDivider = findViewById(R.id.select_ckb_hasstore_divider);
        categoryTipsDivider = findViewById(R.id.select_list_selector_category_tips_divider);
        listBottomDivider = findViewById(R.id.select_list_selector_bottom_divider);
        layoutTopDivider = findViewById(R.id.select_layout_top_divider);
        layoutBottomDivider = findViewById(R.id.select_layout_bottom_divider);

        sureButton = ((TextView)findViewById(R.id.select_sure));
        clearButton = ((TextView)findViewById(R.id.select_clear));

        sureButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        categoryRow.setOnClickListener(this);
        findViewById(R.id.transparent_background).setOnClickListener(this);

        // The first load uses cidSub when it is non-empty.
        if(TextUtils.isEmpty(cidSub)){
            loadFilters(cid);
        }else{
            loadFilters(cidSub);
        }
    }

    @Override
    public boolean onDown(MotionEvent motion) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motion1, MotionEvent motion2, float velocityX, float velocityY) {
        boolean handled = false;
        // A fling whose end lies more than 100 px right of its start cancels the screen; for
        // example, going from x=40 to x=160 covers 120 px, so the screen closes.
        if (motion2.getX() - motion1.getX() > 100.0F) {
            setResult(RESULT_CANCELED);
            finish();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent motion) {

    }



    @Override
    public boolean onScroll(MotionEvent motion1, MotionEvent motion2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motion) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motion) {
        return false;
    }

    @Override
    public void setTitleOperate(TitleOperateSide title) {
        
    }


    //筛选item
    final class PopupItemAdapter extends BaseAdapter { 
        /**
         * Holds the popup's string list; each row's checkbox mirrors the ListView's single-choice
         * state.
         */
        private Context context;
        private List<String> items;

        public PopupItemAdapter(Context context) {
            this.items = new ArrayList<String>();
            this.context = context;
        }

        public final void setItems(List<String> items) {
            // Copies into its own list without a change notification, so items must be set before
            // the adapter is attached.
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public final int getCount() {
            return items.size();
        }
        
        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row's holder, and the checked state comes from the parent ListView, so
            // this adapter works only inside a ListView.
            if (convertView == null) {
                PopupItemHolder holder = new PopupItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.dd_product_selector_popup_item, null);
                holder.checkBox = (CheckBox)convertView.findViewById(R.id.product_selector_popup_item_ckb);
                convertView.setTag(holder);
            }
            PopupItemHolder holder = (PopupItemHolder)convertView.getTag();
            holder.checkBox.setChecked(((ListView) parent).isItemChecked(position)); 
            holder.checkBox.setText(items.get(position));
            return convertView;
        }

    }
    
    final class PopupItemHolder {
        public CheckBox checkBox;
    }

    private final class SelectItemHolder {
        /**
         * Tag on each filter row: type picks the popup kind in onClick, and index is the
         * attribute's position.
         */
        public TextView titleView;
        public TextView tipView;
        public String type;
        public int index;

        private SelectItemHolder() {
            this.type = "";
            this.index = 0;
        }
    }
}
