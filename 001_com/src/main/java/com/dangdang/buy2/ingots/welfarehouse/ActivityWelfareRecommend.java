/*
 * Shows a paged list of coupons for a chosen category, with a header that holds a category image
 * and a summary, a footer that signals paging, and a popup grid for picking the category. onCreate
 * wires the views, starts the header-image request and loads page 1 of category 0. loadCoupons
 * builds a fresh YbCouponRequest on each call, and its callback receives the activity. Scrolling
 * to the end loads currentPage of categoryId while currentPage does not pass totalPages, and
 * picking a category resets currentPage to 1 before it loads. The static helpers let the separate
 * listener and callback classes reach activity state.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.LiQuanAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.model.RecommendLiquanParentInfo;
import com.dangdang.request.EntryViewRequest;
import com.dangdang.request.YbCouponRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class ActivityWelfareRecommend extends NormalActivity implements View.OnClickListener {
    LiQuanAdapter adapter;
    YbCouponRequest couponLoader;
    ListView categoryList;
    PopupWindow categoryPopup;
    EntryViewRequest ingotLoader;
    private final int requestCodeCategory = 10001;
    private final int requestCodeDetail = 10002;
    /**
     * Page number the next load requests; it starts at 1 and resetPage puts it back to 1 on a
     * category change.
     */
    int currentPage = 1;
    /**
     * Number of pages known for the current category; while it is 0, as at start, the scroll check
     * finds currentPage 1 past it and hides the footer instead of loading.
     */
    int totalPages = 0;
    /**
     * Category id used by scroll loads; 0 is the id of the first load in onCreate, and a category
     * pick replaces it.
     */
    int categoryId = 0;
    /**
     * Name that showCategoryAmount formats into the summary; onCreate sets it before the first
     * load, and a category pick replaces it.
     */
    String categoryName = "";
    Handler handler = new WelfareRecommendHandler(this);
    View headerView = null;
    View footerView = null;
    View categoryView = null;

    /**
     * Each call replaces couponLoader with a new request, so only the latest one is referenced.
     * firstLoad turns on both the loading indicator and the cache. Category and page go to the
     * request as decimal strings, so category 0, page 1 becomes "0" and "1".
     */
    final void loadCoupons(int categoryId, int page, boolean firstLoad) {
        this.couponLoader = new YbCouponRequest(this);
        this.couponLoader.setShowLoading(firstLoad);
        this.couponLoader.setCacheEnable(firstLoad);
        this.couponLoader.setParams(String.valueOf(categoryId), String.valueOf(page));
        this.couponLoader.execute(new WelfareRecommendLoadCallback(this), false);
    }

    /**
     * Static entry point for paging and category clicks; it always makes a follow-up load, so
     * there is no loading indicator and no cache.
     */
    static void loadPage(ActivityWelfareRecommend recommend, int categoryId, int page) {
        recommend.loadCoupons(categoryId, page, false);
    }

    /**
     * An empty image URL hides the header image. Otherwise the image is loaded,
     * and tapping it opens the CMS topic for this skip's page id.
     */
    static void bindCategoryImage(ActivityWelfareRecommend recommend, EntryView.EntryViewImageSkip skip) {
        // headerView is read here, so this only works after onCreate has inflated it.
        if (TextUtils.isEmpty(skip.imageUrl)) {
            ((ImageView) recommend.headerView.findViewById(R.id.iv_category)).setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance();
            ImageLoader.loadImage(recommend, skip.imageUrl, (ImageView) recommend.headerView.findViewById(R.id.iv_category));
            ((ImageView) recommend.headerView.findViewById(R.id.iv_category)).setOnClickListener(new ImageSkipClickListener(recommend, skip));
        }
    }

    /**
     * Builds a new CategoryAdapter on every call and installs it on the popup grid, so a second
     * call replaces the old entries rather than adding to them. The category list must not be
     * null, because isEmpty is called on it.
     */
    static void bindCategories(ActivityWelfareRecommend recommend, RecommendLiquanParentInfo info) {
        GridView categoryGrid = (GridView) recommend.categoryView.findViewById(R.id.gallery_category);
        CategoryAdapter categoryAdapter = recommend.new CategoryAdapter(recommend);
        categoryGrid.setAdapter(categoryAdapter);
        List<RecommendLiquanParentInfo.LiQuanCategoryInfo> categories = info.listOfLiQuanCategoryInfo;
        if (!categories.isEmpty()) {
            categoryAdapter.addCategories(categories);
        }
    }

    /**
     * The page id travels under the extra key "PID" and the target class name under "activity_id";
     * the launch goes through UrlRouter.startIntentSafely instead of startActivity.
     */
    static void openCmsTopic(ActivityWelfareRecommend recommend, String pageId) {
        Intent intent = new Intent(recommend, ActivityCMSTopic.class);
        intent.putExtra("PID", pageId);
        intent.putExtra("activity_id", ActivityCMSTopic.class.getName());
        UrlRouter.startIntentSafely(recommend, intent);
    }

    // Highlights the trailing amount of the category summary text.
    static void showCategoryAmount(ActivityWelfareRecommend recommend, int amount) {
        String amountText = "" + amount;
        TextView infoView = (TextView) recommend.headerView.findViewById(R.id.tv_category_info);
        String text = recommend.getResources().getString(R.string.all_liquan_amount, recommend.categoryName, Integer.valueOf(amount));
        // The span covers as many trailing characters as the amount has digits, so the string
        // resource must end with the amount. For example, amount 25 gives a length of 2, and a
        // 12-character text is colored on characters 10 to 12. EXCLUSIVE_INCLUSIVE lets text
        // appended at the end take the color too.
        int length = amountText.length();
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(recommend.getResources().getColor(R.color.dark_yellow)),
                text.length() - length, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        infoView.setText(spannable);
    }

    /**
     * Makes the footer INVISIBLE, which keeps its space, and only when the list still has a footer
     * attached; this runs when scrolling reaches the end with no page left.
     */
    static void hideFooter(ActivityWelfareRecommend recommend) {
        if (recommend.categoryList != null && recommend.categoryList.getFooterViewsCount() > 0) {
            recommend.footerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns the footer into a loading row with text and a spinner; visibility is changed only from
     * GONE, the state that onCreate and a category pick leave it in.
     */
    static void showLoadingFooter(ActivityWelfareRecommend recommend) {
        ((TextView) recommend.footerView.findViewById(R.id.productlist2_btn)).setText(R.string.str_loading);
        ((ProgressBar) recommend.footerView.findViewById(R.id.productlist2_progress)).setVisibility(View.VISIBLE);
        if (recommend.footerView.getVisibility() == View.GONE) {
            recommend.footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets currentPage to 1 and returns that value, for callers outside the instance.
     */
    static int resetPage(ActivityWelfareRecommend recommend) {
        recommend.currentPage = 1;
        return 1;
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleSide) {
    }

    @Override
    public void onClick(View view) {
        // The header row and the title bar both open the category popup; any other view id is
        // ignored.
        if (view == this.headerView) {
            showCategoryPopup();
            return;
        }
        switch (view.getId()) {
            case R.id.welfare_recommend_title:
                showCategoryPopup();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.welfare_recommend);
        setTitleInfo(getString(R.string.str_welfarerecommend));
        this.categoryList = (ListView) findViewById(R.id.category_list);
        this.headerView = LayoutInflater.from(this).inflate(R.layout.welfare_recommend_header, null);
        this.headerView.setOnClickListener(this);
        // Header and footer are added before setAdapter, which ListView required on older platform
        // versions. The header takes list position 0 and shifts each adapter item down by one.
        this.categoryList.addHeaderView(this.headerView);
        this.footerView = LayoutInflater.from(this).inflate(R.layout.productlist2_more, null);
        // The footer starts GONE and only shows once paging begins.
        this.footerView.setVisibility(View.GONE);
        this.categoryList.addFooterView(this.footerView);
        this.adapter = new LiQuanAdapter(this);
        this.categoryList.setAdapter(this.adapter);
        ((RelativeLayout) findViewById(R.id.welfare_recommend_title)).setOnClickListener(this);
        // The category view is inflated once and reused by every showing of the popup; its cancel
        // button dismisses the popup only when the popup exists and is showing.
        this.categoryView = LayoutInflater.from(this).inflate(R.layout.welfare_recommend_category, null);
        this.categoryView.findViewById(R.id.cancel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ActivityWelfareRecommend.this.categoryPopup != null && ActivityWelfareRecommend.this.categoryPopup.isShowing()) {
                    ActivityWelfareRecommend.this.categoryPopup.dismiss();
                }
            }
        });
        this.categoryList.setOnScrollListener(new ScrollLoadListener());
        // The entry-view request for the header image runs without an indicator or cache, and its
        // callback receives this activity.
        this.ingotLoader = new EntryViewRequest(this);
        this.ingotLoader.setShowLoading(false);
        this.ingotLoader.setCacheEnable(false);
        this.ingotLoader.setEnabled(false);
        this.ingotLoader.execute(new WelfareCategoryImageCallback(this), false);
        // categoryName is set before the first load so that showCategoryAmount has a name for the
        // initial category.
        this.categoryName = getString(R.string.all_txt);
        // First load: category 0, page 1, with the loading indicator and the cache.
        loadCoupons(0, this.currentPage, true);
    }

    private void showCategoryPopup() {
        // The popup is built lazily on first use and then kept. It is full-screen, focusable and
        // outside-touchable, with a background drawable set so that outside touches and the back
        // key can dismiss it.
        if (this.categoryPopup == null) {
            this.categoryPopup = new PopupWindow(this.categoryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.categoryPopup.setOutsideTouchable(true);
            this.categoryPopup.setFocusable(true);
            this.categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Each showing anchors the popup below the title bar with no offset.
        this.categoryPopup.showAsDropDown((RelativeLayout) findViewById(R.id.welfare_recommend_title), 0, 0);
    }

    /**
     * Grid adapter for the category popup; its items are LiQuanCategoryInfo objects stored through
     * the Entry type parameter and cast back in getView.
     */
    final class CategoryAdapter extends ArrayAdapter<Entry> {
        private Context context;
        private List<Integer> colors = new ArrayList<>();

        public CategoryAdapter(Context context) {
            this(context, (byte) 0);
        }

        private CategoryAdapter(Context context, byte ignored) {
            // Resource id 0 is passed because getView inflates its own item layout.
            super(context, 0);
            this.colors.add(Integer.valueOf(ActivityWelfareRecommend.this.getResources().getColor(R.color.welfare_recommend_pop_yellow)));
            this.colors.add(Integer.valueOf(ActivityWelfareRecommend.this.getResources().getColor(R.color.welfare_recommend_pop_blue)));
            this.colors.add(Integer.valueOf(ActivityWelfareRecommend.this.getResources().getColor(R.color.welfare_recommend_pop_green)));
            this.colors.add(Integer.valueOf(ActivityWelfareRecommend.this.getResources().getColor(R.color.welfare_recommend_pop_red)));
            this.context = context;
        }

        /**
         * An empty list returns early. Otherwise each category is added while holding the list's
         * monitor, and ArrayAdapter.add notifies the grid by default.
         */
        public final void addCategories(List<RecommendLiquanParentInfo.LiQuanCategoryInfo> list) {
            if (list.isEmpty()) {
                return;
            }
            synchronized (list) {
                for (RecommendLiquanParentInfo.LiQuanCategoryInfo info : list) {
                    add(info);
                }
            }
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled view is reused; the click listener is set again on every bind, so it
            // always captures the item now at this position.
            View inflate = view == null ? LayoutInflater.from(this.context).inflate(R.layout.welfare_recommend_category_item, null) : view;
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            final RecommendLiquanParentInfo.LiQuanCategoryInfo item = (RecommendLiquanParentInfo.LiQuanCategoryInfo) getItem(position);
            textView.setText(item.cate_name);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // Switching category closes the popup and restarts from page 1. It puts the
                    // footer back if the list had dropped it and hides it, then records the new
                    // name and id before loading page 1 of that category.
                    ActivityWelfareRecommend.this.categoryPopup.dismiss();
                    resetPage(ActivityWelfareRecommend.this);
                    if (ActivityWelfareRecommend.this.categoryList.getFooterViewsCount() <= 0) {
                        ActivityWelfareRecommend.this.categoryList.addFooterView(ActivityWelfareRecommend.this.footerView);
                    }
                    ActivityWelfareRecommend.this.footerView.setVisibility(View.GONE);
                    ActivityWelfareRecommend.this.categoryName = item.cate_name;
                    ActivityWelfareRecommend.this.categoryId = item.coupon_cate_dict_id;
                    loadPage(ActivityWelfareRecommend.this, item.coupon_cate_dict_id, ActivityWelfareRecommend.this.currentPage);
                }
            });
            return inflate;
        }
    }

    /**
     * Loads the next page when scrolling stops at the end of the list.
     */
    final class ScrollLoadListener implements AbsListView.OnScrollListener {
        ScrollLoadListener() {
        }

        @Override
        public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                int lastVisiblePosition = ActivityWelfareRecommend.this.categoryList.getLastVisiblePosition();
                ActivityWelfareRecommend.this.categoryList.getFooterViewsCount();
                // The header takes position 0, so the last adapter item sits at position
                // getCount(). For example, with 10 coupons the items occupy positions 1 to 10 and
                // the footer 11, so stopping with position 10 or 11 visible counts as reaching the
                // end.
                if (lastVisiblePosition >= ActivityWelfareRecommend.this.adapter.getCount()) {
                    // If currentPage is still within totalPages, the loading footer shows and that
                    // page is requested; past it, the footer is hidden. For example, totalPages 3
                    // with currentPage 4 hides the footer.
                    if (ActivityWelfareRecommend.this.currentPage <= ActivityWelfareRecommend.this.totalPages) {
                        showLoadingFooter(ActivityWelfareRecommend.this);
                        loadPage(ActivityWelfareRecommend.this, ActivityWelfareRecommend.this.categoryId, ActivityWelfareRecommend.this.currentPage);
                    } else {
                        hideFooter(ActivityWelfareRecommend.this);
                    }
                }
            }
        }

        @Override
        public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }
}
