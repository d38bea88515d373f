package com.dangdang.buy2.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.productlist.category.ProductListPresenter;
import com.dangdang.buy2.productlist.model.ListHeadData;
import com.dangdang.buy2.productlist.model.SearchLessTip;
import com.dangdang.buy2.productlist.widget.SearchLessTipWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.BreadFlowLayoutNew;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.ProductListRequest2;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 类目页面，兼容分类/搜索的加载和操作
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, ColorSizeCallback, RefreshCallback {
    /**
     * Every PatchProxy call below checks this field. When the call reports isSupported, the
     * patched code has handled the call and the method body here is skipped. Each method passes
     * its own numeric id and its argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    LinearLayout contentLayout;
    ProductListRequest2 categoryDataSource;
    public boolean changed;
    boolean isHeadFolded;
    LayoutInflater inflater;
    RadioButton categorySortButtonThree;
    TextView rootCategoryTextTwo;
    LinearLayout rootCategoryLayoutOne;
    LinearLayout rootCategoryLayoutTwo;
    ImageView rootCategoryArrowOne;
    ImageView rootCategoryArrowTwo;
    BreadFlowLayoutNew breadFlowOne;
    BreadFlowLayoutNew breadFlowTwo;
    CategoryInfo parentCategory;
    CategoryInfo rootCategory;
    CategoryInfo selectedCategory;
    RelativeLayout promoLayoutOne;
    LinearLayout breadContainerOne;
    LinearLayout breadContainerTwo;
    RelativeLayout breadTopLayoutOne;
    RelativeLayout breadTopLayoutTwo;
    RelativeLayout breadBottomLayoutOne;
    RelativeLayout breadBottomLayoutTwo;
    TextView parentCategoryTextOne;
    TextView parentCategoryTextTwo;
    TextView rootCategoryTextOne;
    String recommendKeyword;
    FrameLayout searchLessTipContainer;
    ProductListPresenter categoryProvider; // 分类管理
    RelativeLayout promoLayoutTwo;
    LinearLayout promoWordLayoutOne;
    LinearLayout promoWordLayoutTwo;
    LinearLayout promoFoldedLayoutOne;
    LinearLayout promoFoldedLayoutTwo;
    LinearLayout promoUnfoldedLayoutOne;
    LinearLayout promoUnfoldedLayoutTwo;
    TextView promoWordTextOne;
    TextView promoWordTextTwo;
    /**
     * 推荐热词
     */
    BaseProductInfo.RecommendWord recommendWord;
    Context context;
    QuickSortPopupWindow quickSortPopupWindow;
    LinearLayout rankLayout;
    RadioGroup sortGroupOne;
    RadioGroup sortGroupTwo;
    RadioGroup sortGroupThree;
    CenterDrawableRadioButton searchSortButtonOne;
    CenterDrawableRadioButton searchSortButtonTwo;
    CenterDrawableRadioButton searchSortButtonThree;
    RadioButton categorySortButtonOne;
    RadioButton categorySortButtonTwo;
    private final int mBaseValue;
    String pageType;
    String sortType; // 排序方式
    SelectFilter selectFilter;
    String categoryId;
    boolean promoSelected;
    boolean showPromo;
    String promoWord; // 优惠
    SmallCartView.CartListener cartListener;
    RadioGroup.OnCheckedChangeListener checkedChangeListener;
    /** 对商品操作的监听器 */
    ProductActionHelper.InnovationCallback dataCallback;
    View.OnClickListener breadItemClickListener;

    final class ItemHolder {
        ImageView filterBg;
        TextView label;
        ScreenObject screenObject;

        private ItemHolder() {}
    }

    /**
     * Display modes are plain int constants: LIST_MODE is 1 and WATERFALL_MODE is 2.
     */
    static final class DisplayMode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int LIST_MODE;
        public static final int WATERFALL_MODE;
        private static final int[] VALUES;

        static {
            LIST_MODE = 1;
            WATERFALL_MODE = 2;
            VALUES = new int[]{LIST_MODE, WATERFALL_MODE};
        }

        public static int[] values() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
            if (result.isSupported) {
                return (int[]) result.result;
            }
            // A copy is returned so callers cannot change the shared VALUES array.
            return (int[]) VALUES.clone();
        }

        protected DisplayMode() {}
    }

    /**
     * 搜索结果较少时显示提示
     */
    private void showSearchLessTip(SearchLessTip tip) {
        // Nothing happens for a null tip or while the container is not GONE (8). A tip already on
        // screen is therefore not replaced until the container is hidden again.
        if (!PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 4094,
                new Class[]{SearchLessTip.class}, void.class).isSupported && tip != null
                && searchLessTipContainer.getVisibility() == 8) {
            // The container is cleared first so it holds at most one SearchLessTipWidget.
            searchLessTipContainer.removeAllViews();
            searchLessTipContainer.setVisibility(0);
            SearchLessTipWidget widget = new SearchLessTipWidget(mContext);
            widget.setData(tip);
            searchLessTipContainer.addView(widget);
        }
    }

    private void bindListHead(ListHeadData headData) {
        if (!PatchProxy.proxy(new Object[]{headData}, this, changeQuickRedirect, false, 4091,
                new Class[]{ListHeadData.class}, void.class).isSupported) {
            categoryProvider.bindHeadData(headData, changed);
        }
    }

    /**
     * 切换分类并重新加载
     */
    private void switchCategory(String categoryId, String source, String trackInfo) {
        if (!PatchProxy.proxy(new Object[]{categoryId, source, trackInfo}, this, changeQuickRedirect, false, 4192,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            // Filter state is reset before the new category id is stored and before the reload
            // below.
            resetFilterState();
            AppLogger.onEvent(context, getPageID(), 7601, "", "", 0, trackInfo);
            this.categoryId = categoryId;
            // The recommended word and keyword are cleared before the reload, so neither still
            // holds a value when it starts.
            recommendWord = null;
            recommendKeyword = null;
            resetPageState();
            reloadProducts(source);
        }
    }

    /**
     * 更新面包屑（两套头部同步）
     */
    private void updateBreadCategories(ArrayList<CategoryInfo> list, int maxLines) {
        // Every view exists twice (One and Two), and each change below is applied to both so the
        // two heads stay alike. rootCategory, parentCategory and selectedCategory must be non-null
        // here.
        if (!PatchProxy.proxy(new Object[]{list, maxLines}, this, changeQuickRedirect, false, 4191, new Class[]{ArrayList.class, int.class},
                void.class).isSupported) {
            // An empty or null root name hides the root text, arrow and layout in both heads (0 is
            // VISIBLE, 8 is GONE).
            if (!TextUtils.isEmpty(rootCategory.name)) {
                rootCategoryTextOne.setTag(rootCategory);
                rootCategoryTextOne.setText(rootCategory.name);
                rootCategoryTextTwo.setTag(rootCategory);
                rootCategoryTextTwo.setText(rootCategory.name);
                rootCategoryTextOne.setVisibility(0);
                rootCategoryTextTwo.setVisibility(0);
                rootCategoryLayoutOne.setVisibility(0);
                rootCategoryLayoutTwo.setVisibility(0);
                rootCategoryArrowOne.setVisibility(0);
                rootCategoryArrowTwo.setVisibility(0);
            } else {
                rootCategoryTextOne.setVisibility(8);
                rootCategoryTextTwo.setVisibility(8);
                rootCategoryArrowOne.setVisibility(8);
                rootCategoryArrowTwo.setVisibility(8);
                rootCategoryLayoutOne.setVisibility(8);
                rootCategoryLayoutTwo.setVisibility(8);
            }
            if (!TextUtils.isEmpty(parentCategory.name)) {
                parentCategoryTextOne.setVisibility(0);
                parentCategoryTextOne.setTag(parentCategory);
                parentCategoryTextOne.setText(parentCategory.name);
                parentCategoryTextTwo.setVisibility(0);
                parentCategoryTextTwo.setTag(parentCategory);
                parentCategoryTextTwo.setText(parentCategory.name);
                // The parent entry is reset to black text, a transparent background, zero margins
                // and clickable. The cast needs its parent to be a RelativeLayout.
                parentCategoryTextOne.setTextColor(getResources()
                        .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                parentCategoryTextOne.setBackgroundDrawable(getResources()
                        .getDrawable(com.dangdang.buy2.R.drawable.transparent));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentCategoryTextOne.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                parentCategoryTextOne.setLayoutParams(layoutParams);
                parentCategoryTextOne.setClickable(true);
                parentCategoryTextTwo.setTextColor(getResources()
                        .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                parentCategoryTextTwo.setBackgroundDrawable(getResources()
                        .getDrawable(com.dangdang.buy2.R.drawable.transparent));
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) parentCategoryTextTwo.getLayoutParams();
                layoutParams1.setMargins(0, 0, 0, 0);
                parentCategoryTextTwo.setLayoutParams(layoutParams1);
                parentCategoryTextTwo.setClickable(true);
            } else {
                parentCategoryTextOne.setVisibility(8);
                parentCategoryTextTwo.setVisibility(8);
            }
            // Old breadcrumbs are always removed, even when the new list is empty.
            breadContainerOne.removeAllViews();
            breadContainerTwo.removeAllViews();
            if (list != null && list.size() > 0) {
                // New flows are built on each call. A View can have only one parent, so every item
                // is inflated twice, once per head.
                breadFlowOne = new BreadFlowLayoutNew(this);
                breadFlowTwo = new BreadFlowLayoutNew(this);
                breadFlowOne.setMaxLines(maxLines);
                breadFlowTwo.setMaxLines(maxLines);
                View view = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                View view1 = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                TextView allText = (TextView) view.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                TextView allText1 = (TextView) view1.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                // “全部”项
                allText.setVisibility(0);
                // The "all" item carries parentCategory as its tag, so the click listener can read
                // it from the view.
                allText.setTag(parentCategory);
                allText.setText("\u5168\u90e8");
                allText1.setVisibility(0);
                allText1.setTag(parentCategory);
                allText1.setText("\u5168\u90e8");
                // With a non-empty list, parentCategory.name must be non-null, because equals is
                // called on it. A match draws the "all" item white on red and sets
                // parentCategory.isEnd to true; otherwise isEnd is false. isEnd is written on the
                // tagged CategoryInfo objects themselves.
                if (parentCategory.name.equals(selectedCategory.name)) {
                    allText.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                    allText1.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                    allText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                    allText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                    parentCategory.isEnd = true;
                } else {
                    allText.setTextColor(getResources()
                            .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                    allText1.setTextColor(getResources()
                            .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                    allText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_white);
                    allText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_white);
                    parentCategory.isEnd = false;
                }
                allText.setOnClickListener(breadItemClickListener);
                allText1.setOnClickListener(breadItemClickListener);
                // -2 is WRAP_CONTENT for both width and height.
                breadFlowOne.addView(view, new LinearLayout.LayoutParams(-2, -2));
                breadFlowTwo.addView(view1, new LinearLayout.LayoutParams(-2, -2));
                for (CategoryInfo info : list) {
                    View itemView = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                    View itemView1 = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                    TextView itemText = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                    TextView itemText1 = (TextView) itemView1.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                    // An unnamed entry stays INVISIBLE (4). It still takes its place in the flow
                    // but gets no text, tag or click listener.
                    if (TextUtils.isEmpty(info.name)) {
                        itemText.setVisibility(4);
                        itemText1.setVisibility(4);
                    } else {
                        itemText.setVisibility(0);
                        itemText.setText(info.name);
                        itemText1.setVisibility(0);
                        itemText1.setText(info.name);
                        // An entry is drawn white on red only when its name equals the selected
                        // name. Other entries keep the colors of the freshly inflated layout, and
                        // an empty selected name highlights nothing.
                        if (!TextUtils.isEmpty(selectedCategory.name) && info.name.equals(selectedCategory.name)) {
                            itemText.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                            itemText1.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                            itemText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                            itemText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                            info.isEnd = true;
                        } else {
                            info.isEnd = false;
                        }
                        itemText.setTag(info);
                        itemText1.setTag(info);
                        itemText.setOnClickListener(breadItemClickListener);
                        itemText1.setOnClickListener(breadItemClickListener);
                    }
                    breadFlowOne.addView(itemView, new LinearLayout.LayoutParams(-2, -2));
                    breadFlowTwo.addView(itemView1, new LinearLayout.LayoutParams(-2, -2));
                }
                // -1 is MATCH_PARENT, so the flow spans the full container width.
                breadContainerOne.addView(breadFlowOne, new LinearLayout.LayoutParams(-1, -2));
                breadContainerTwo.addView(breadFlowTwo, new LinearLayout.LayoutParams(-1, -2));
                // A folded head still receives the new breadcrumbs but hides them along with their
                // top and bottom bars.
                if (!isHeadFolded) {
                    breadContainerOne.setVisibility(0);
                    breadContainerTwo.setVisibility(0);
                    breadBottomLayoutOne.setVisibility(0);
                    breadBottomLayoutTwo.setVisibility(0);
                    breadTopLayoutOne.setVisibility(0);
                    breadTopLayoutTwo.setVisibility(0);
                } else {
                    breadContainerOne.setVisibility(8);
                    breadContainerTwo.setVisibility(8);
                    breadBottomLayoutOne.setVisibility(8);
                    breadBottomLayoutTwo.setVisibility(8);
                    breadTopLayoutOne.setVisibility(8);
                    breadTopLayoutTwo.setVisibility(8);
                }
            } else {
                breadContainerOne.setVisibility(8);
                breadContainerTwo.setVisibility(8);
                breadBottomLayoutOne.setVisibility(8);
                breadBottomLayoutTwo.setVisibility(8);
                breadTopLayoutOne.setVisibility(8);
                breadTopLayoutTwo.setVisibility(8);
            }
            // Posted rather than run at once, so the runnables execute on the UI thread after this
            // method has returned. Only a visible flow gets one. When the list was empty, the
            // fields still hold the flows from an earlier call.
            if (breadFlowOne != null && breadFlowOne.getVisibility() == 0) {
                breadFlowOne.post(new BreadFlowOneRunnable(this));
            }
            if (breadFlowTwo != null && breadFlowTwo.getVisibility() == 0) {
                breadFlowTwo.post(new BreadFlowTwoRunnable(this));
            }
        }
    }

    /**
     * 显示或关闭快速排序弹窗
     */
    private void toggleQuickSortPopup(boolean show, ScreenObject object, View anchor) {
        // The boolean goes into the argument array as the byte 1 or 0. A null object makes the
        // call do nothing, and that includes dismissing an open popup.
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0, object, anchor}, this, changeQuickRedirect, false, 4111,
                new Class[]{boolean.class, ScreenObject.class, View.class}, void.class).isSupported && object != null) {
            if (show) {
                AppLogger.onEvent(context, getPageID(), 6426, "", "", 0, "tab=" + object.name);
                // A new popup is built on every show, using the current selectFilter.
                quickSortPopupWindow = new QuickSortPopupWindow(mContext, object, selectFilter);
                // Listener wiring has its own PatchProxy check, so a patch can replace just this
                // part while the popup is still shown below.
                if (!PatchProxy.proxy(new Object[]{anchor, object}, this, changeQuickRedirect, false, 4112,
                        new Class[]{View.class, ScreenObject.class}, void.class).isSupported) {
                    quickSortPopupWindow.setOnDismissListener(new QuickSortDismissListener(this, anchor, object));
                    quickSortPopupWindow.setPopClickListener(new QuickSortSelectListener(this));
                }
                quickSortPopupWindow.showAsDropDown(anchor, 0, 0);
                return;
            }
            // Hiding only dismisses a popup that has already been created.
            if (quickSortPopupWindow != null) {
                quickSortPopupWindow.dismiss();
            }
        }
    }

    /**
     * 恢复排序按钮的选中状态，期间不触发选中监听
     */
    private void resetSortButtons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4142, new Class[0], void.class).isSupported) {
            // Listeners are detached so the setChecked calls below do not reach
            // checkedChangeListener. They are reattached at the end on every path, so no early
            // return may go between.
            sortGroupOne.setOnCheckedChangeListener(null);
            sortGroupTwo.setOnCheckedChangeListener(null);
            sortGroupThree.setOnCheckedChangeListener(null);
            // Only the "list_category" and "all_search" page types restore a button. Any other
            // type just detaches and reattaches the listeners.
            if ("list_category".equals(pageType)) {
                if (!TextUtils.isEmpty(sortType)) {
                    checkSortButton(sortType);
                } else {
                    // With an empty sortType, the three category buttons are checked as the
                    // default.
                    categorySortButtonOne.setChecked(true);
                    categorySortButtonTwo.setChecked(true);
                    categorySortButtonThree.setChecked(true);
                }
            } else if ("all_search".equals(pageType)) {
                if (!TextUtils.isEmpty(sortType)) {
                    checkSortButton(sortType);
                } else {
                    searchSortButtonOne.setChecked(true);
                    searchSortButtonTwo.setChecked(true);
                    searchSortButtonThree.setChecked(true);
                }
            }
            sortGroupOne.setOnCheckedChangeListener(checkedChangeListener);
            sortGroupTwo.setOnCheckedChangeListener(checkedChangeListener);
            sortGroupThree.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * 更新优惠区域的显示
     */
    private void updatePromoViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4190, new Class[0], void.class).isSupported) {
            // There are three outcomes. If showPromo is false, both promo areas are hidden. If
            // promoSelected is true, the folded or unfolded layout is shown according to
            // isHeadFolded. Otherwise the promo word row is shown.
            if (showPromo) {
                promoLayoutTwo.setVisibility(0);
                promoLayoutOne.setVisibility(0);
                if (promoSelected) {
                    if (isHeadFolded) {
                        promoFoldedLayoutTwo.setVisibility(0);
                        promoFoldedLayoutOne.setVisibility(0);
                        promoUnfoldedLayoutOne.setVisibility(8);
                        promoUnfoldedLayoutTwo.setVisibility(8);
                        promoWordLayoutOne.setVisibility(8);
                        promoWordLayoutTwo.setVisibility(8);
                        return;
                    }
                    promoFoldedLayoutOne.setVisibility(8);
                    promoFoldedLayoutTwo.setVisibility(8);
                    promoUnfoldedLayoutTwo.setVisibility(0);
                    promoUnfoldedLayoutOne.setVisibility(0);
                    promoWordLayoutOne.setVisibility(8);
                    promoWordLayoutTwo.setVisibility(8);
                    return;
                }
                promoFoldedLayoutOne.setVisibility(8);
                promoFoldedLayoutTwo.setVisibility(8);
                promoUnfoldedLayoutOne.setVisibility(8);
                promoUnfoldedLayoutTwo.setVisibility(8);
                promoWordLayoutTwo.setVisibility(0);
                promoWordLayoutOne.setVisibility(0);
                // categoryDataSource.result must be non-null on this path. promoWord changes only
                // when the highlight is non-empty; otherwise the whole promo area is hidden and
                // the old promoWord is kept.
                if (!TextUtils.isEmpty(categoryDataSource.result.promo_word_highlight)) {
                    promoWordTextOne.setText(categoryDataSource.result.promo_word_highlight);
                    promoWordTextTwo.setText(categoryDataSource.result.promo_word_highlight);
                    promoWord = categoryDataSource.result.promo_word_highlight;
                    return;
                }
                promoLayoutOne.setVisibility(8);
                promoLayoutTwo.setVisibility(8);
                return;
            }
            promoLayoutOne.setVisibility(8);
            promoLayoutTwo.setVisibility(8);
        }
    }
}
