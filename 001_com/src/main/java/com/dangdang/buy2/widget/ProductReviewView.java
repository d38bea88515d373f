/*
 * Builds a product's review page: the constructor inflates the layout, sets up the two list
 * footers, the filter header and the list listeners, then requests the first page of reviews for
 * the product. Paging and filter state (pageIndex, rankFilter, isFirstPage, isRequesting,
 * totalCount) lives in package fields. The static helpers take the view as an argument and read
 * and write that state. loadMoreReviews only issues a request while isRequesting is false, and
 * sets it first so repeated triggers do not overlap; resetPaging and clearRequesting clear it
 * again. onClick and showAllReviews swap the list between the wonderful-review adapter with its
 * footer and the full-review adapter with the "more" footer.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.ReviewAdapter2;
import com.dangdang.adapter.ReviewListAdapter;
import com.dangdang.adapter.ReviewListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.FragmentProduct;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Product;
import com.dangdang.model.Review;
import com.dangdang.request.ProductReviewsRequest;
import com.dangdang.request.ReviewDetailRequest;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品的商品评价view
 */
public final class ProductReviewView extends RelativeLayout implements View.OnClickListener {

    public static String[] tabLabels;
    Product product;
    Context context;
    private FragmentProduct fragment;
    private LayoutInflater inflater;
    private View contentView;
    private final int pageSize = 10;
    ProductReviewsRequest reviewRequest;//请求商品评价的request
    /**
     * Replaced by a new request on every loadReviewDetail call.
     */
    ReviewDetailRequest moreRequest;
    boolean hasLoaded;
    Handler handler = new Handler();
    /**
     * 查看全部评论的顶部导航
     */
    RelativeLayout headerView;
    List<Review> reviews = new ArrayList<>();
    List<Review.SubReview> subReviews = new ArrayList<>();

    /**
     * 数据内容的类型tab id
     */
    private final int typeLatestId = 1010;
    private final int typeAllId = 4029;
    private final int typeGoodId = 110;
    private final int typeBadId = 1012;
    private final int typeMediumId = 4029;


    /**
     * 当前查看评论传的参数
     * 1：全部  2：推荐  3：一般  4：不推荐
     */
    String rankFilter = "1";
    /**
     * 当前显示tab (1: 精彩点评, 2: 全部评论)
     */
    int currentTab = 1;
    /**
     * 当前查看评论的page索引
     */
    int pageIndex = 1;
    /**
     * Stays true until loadMoreReviews first runs; resetPaging sets it back to true.
     */
    boolean isFirstPage = true;
    /**
     * Filled lazily from the product's wonderful-review list the first time the wonderful tab is
     * chosen while the adapter is empty.
     */
    ReviewAdapter2 wonderfulAdapter;
    ReviewListAdapter reviewAdapter;//商品评价全部的adapter
    ReviewListAdapter2 subReviewAdapter;
    /**
     * 列表总共评论数目
     */
    int totalCount;
    private TextView zeroReviewText;
    /**
     * 整个listview
     */
    ListView reviewListView;
    /**
     * 是否在网络请求中
     */
    boolean isRequesting = false;

    /**
     * Footer shown only on the wonderful tab (currentTab 1); tapping it runs
     * ProductReviewRetryClickListener.
     */
    LinearLayout wonderfulFooter;
    /**
     * 更多部分的
     */
    View moreFooter;
    Button moreButton;
    private View sub_headview;
    private List<Review.WonderfulReview> wonderfulReviews;
    View moreProgress;
    private RadioGroup rankGroup;
    RadioButton allRadio;
    RadioButton suggestRadio;
    RadioButton sosoRadio;
    RadioButton noRadio;

    /**
     * Everything after super() sits in one try block, so any exception is only logged and leaves
     * the view partly built, with later fields possibly still null.
     */
    public ProductReviewView(Context context, Product product, FragmentProduct fragment) {
        super(context);
        this.context = context;
        this.product = product;
        this.fragment = fragment;
        try {
            inflater = LayoutInflater.from(this.context);
            contentView = inflater.inflate(R.layout.danpin_wonderful, null);
            addView(contentView);
            //防止冒泡
            contentView.setOnTouchListener(new ConsumeTouchListener(this));
            // The price text prefers the promotional price and falls back to the sale price when
            // the promo value is null or empty.
            String mprice = this.context.getString(R.string.money_symbol) + " "
                    + this.product.getBd_promo_price();
            if (TextUtils.isEmpty(this.product.getBd_promo_price())) {
                mprice = this.context.getString(R.string.money_symbol) + " "
                        + this.product.getSale_price();
            }

            wonderfulAdapter = new ReviewAdapter2(this.context);
            reviewAdapter = new ReviewListAdapter(this.context);
            subReviewAdapter = new ReviewListAdapter2(this.context);

            zeroReviewText = (TextView) contentView.findViewById(R.id.danping_review_zero);
            reviewListView = (ListView) contentView.findViewById(R.id.danping_review_list);

            // The "more" footer starts with its progress hidden and the see-more label;
            // loadMoreReviews switches it to the loading state.
            moreFooter = inflater.inflate(R.layout.more, null);
            moreButton = (Button) moreFooter.findViewById(R.id.list_btn_more);
            moreProgress = moreFooter.findViewById(R.id.list_progress_more);
            moreProgress.setVisibility(View.GONE);
            moreButton.setText(R.string.str_see_more);
            moreButton.setOnClickListener(new ProductReviewRefreshClickListener(this));

            wonderfulFooter = (LinearLayout) inflater.inflate(R.layout.danping_review_footview, null);
            wonderfulFooter.setOnClickListener(new ProductReviewRetryClickListener(this));

            reviewListView.setOnScrollListener(new ReviewLoadMoreScrollListener(this));
            reviewListView.setOnItemClickListener(new ReviewItemClickListener(this));

            contentView.findViewById(R.id.normal_title_back).setOnClickListener(new PopBackStackClickListener(this));
            ((TextView) contentView.findViewById(R.id.normal_title_name))
                    .setText(this.context.getString(R.string.product_comment));

            //设置查看全部/精彩点评
            reviewListView.setVisibility(View.VISIBLE);
            totalCount = this.product.getTotal_review_count();
            wonderfulReviews = this.product.getWonderList();
            // The page opens on tab 2 (all reviews) at page 1, and the list is left GONE here
            // until other code shows it.
            currentTab = 2;
            pageIndex = 1;
            reviewListView.setVisibility(View.GONE);
            reviewListView.addFooterView(moreFooter);

            //添加顶部分栏
            headerView = (RelativeLayout) inflater.inflate(R.layout.danpin_wonderful_headview, null);
            sub_headview = headerView.findViewById(R.id.sub_headview);
            rankGroup = (RadioGroup) headerView.findViewById(R.id.review_rank);
            allRadio = (RadioButton) headerView.findViewById(R.id.review_all);
            suggestRadio = (RadioButton) headerView.findViewById(R.id.review_suggest);
            sosoRadio = (RadioButton) headerView.findViewById(R.id.review_soso);
            noRadio = (RadioButton) headerView.findViewById(R.id.review_no);
            rankGroup.setOnCheckedChangeListener(new ReviewFilterCheckedListener(this));
            // Header and footer are added before setAdapter, which older ListView versions
            // require.
            reviewListView.addHeaderView(headerView);
            reviewListView.setAdapter(reviewAdapter);

            //请求顶部显示
            loadReviews(this.product.getId(), pageIndex, rankFilter);

        } catch (Exception e) {
            AppLogger.debug("DangDang", "DanpinWonderful init error");
        }
    }

    /**
     * 用给定的id发起ReviewDetailRequest请求
     */
    static void loadReviewDetail(ProductReviewView reviewView, String id) {
        // The result is handed to ReviewDetailCallback, bound to this view.
        reviewView.moreRequest = new ReviewDetailRequest(reviewView.context, id);
        reviewView.moreRequest.execute(new ReviewDetailCallback(reviewView), false);
    }

    /**
     * 加载商品的评价作缓存加载，不显示加载中
     *
     * @param prid
     *            产品id
     * @param page
     *            页码
     * @param rank
     *            评论类型（全部，推荐）的过滤参数(1全部 2推荐 3中评 4差评)
     */
    final void loadReviews(String prid, int page, String rank) {
        boolean force = isFirstPage;
        // A new request is built per call and kept in reviewRequest so showRankPercents can later
        // read its rank counts.
        reviewRequest = new ProductReviewsRequest(context, prid, page, rank);
        //加载数据的时候不显示loading view
        reviewRequest.setShowLoading(false);
        reviewRequest.execute(new ReviewDataCallback(this), false);
    }

    /**
     * 不在请求中时加载下一页评论，并显示加载中状态
     */
    static void loadMoreReviews(ProductReviewView reviewView) {
        // This guard stops a second page request while one is pending. The current pageIndex is
        // used as is; nothing here advances it.
        if (!reviewView.isRequesting) {
            reviewView.isFirstPage = false;
            reviewView.isRequesting = true;
            if (reviewView.moreButton != null) {
                reviewView.moreButton.setText(R.string.str_loading);
            }
            if (reviewView.moreProgress != null) {
                reviewView.moreProgress.setVisibility(View.VISIBLE);
            }
            reviewView.loadReviews(reviewView.product.getId(), reviewView.pageIndex, reviewView.rankFilter);
        }
    }

    /**
     * 显示好评/中评/差评的百分比条和各类评论的数目
     */
    static void showRankPercents(ProductReviewView reviewView, List list) {
        // Runs only with exactly three percent strings, used in order for bars 1, 2 and 3; the
        // first also fills the overall percent text.
        if (list != null && list.size() == 3 && reviewView.headerView != null) {
            TextView percentText = (TextView) reviewView.headerView.findViewById(R.id.review_percent);
            TextView percentText1 = (TextView) reviewView.headerView.findViewById(R.id.percent1);
            TextView percentBar1 = (TextView) reviewView.headerView.findViewById(R.id.percent_image1);
            TextView percentText2 = (TextView) reviewView.headerView.findViewById(R.id.percent2);
            TextView percentBar2 = (TextView) reviewView.headerView.findViewById(R.id.percent_image2);
            TextView percentText3 = (TextView) reviewView.headerView.findViewById(R.id.percent3);
            TextView percentBar3 = (TextView) reviewView.headerView.findViewById(R.id.percent_image3);
            percentText.setText((CharSequence) list.get(0));
            percentText1.setText((CharSequence) list.get(0));
            percentText2.setText((CharSequence) list.get(1));
            percentText3.setText((CharSequence) list.get(2));
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) percentBar1.getLayoutParams();
                // The default-locale percent format turns text such as "85%" into 0.85. If the
                // dimension resolves to 250 pixels, that gives a 212-pixel bar. A ParseException
                // leaves the bar at its layout width.
                layoutParams.width = (int) (NumberFormat.getPercentInstance().parse((String) list.get(0)).floatValue()
                        * reviewView.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_250px));
                percentBar1.setLayoutParams(layoutParams);
            } catch (ParseException e) {}
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) percentBar2.getLayoutParams();
                int barWidth = (int) (NumberFormat.getPercentInstance().parse((String) list.get(1)).floatValue()
                        * reviewView.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_250px));
                // A small non-zero share still shows a 1-pixel bar. For example, "0.3%" gives
                // 0.75, truncated to 0, then raised to 1. An exact 0% drops both width and left
                // margin to 0.
                if (barWidth <= 1) {
                    barWidth = 1;
                }
                if (NumberFormat.getPercentInstance().parse((String) list.get(1)).floatValue() == 0) {
                    layoutParams.leftMargin = 0;
                    barWidth = 0;
                }
                layoutParams.width = barWidth;
                percentBar2.setLayoutParams(layoutParams);
            } catch (ParseException e) {}
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) percentBar3.getLayoutParams();
                int barWidth = (int) (NumberFormat.getPercentInstance().parse((String) list.get(2)).floatValue()
                        * reviewView.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_250px));
                // Unlike bar 2, this bar is raised to 1 pixel even for 0%.
                layoutParams.width = barWidth <= 1 ? 1 : barWidth;
                percentBar3.setLayoutParams(layoutParams);
            } catch (ParseException e) {}
            // Counts come from the most recent reviewRequest and are read at indexes 0 to 3, one
            // per radio in the order all, suggest, soso, no, each shown as its label followed by
            // the count in parentheses.
            List rankCounts = reviewView.reviewRequest.getRankCounts();
            reviewView.allRadio.setText("\u5168\u90e8(" + rankCounts.get(0) + ")");
            reviewView.suggestRadio.setText("\u597d\u8bc4(" + rankCounts.get(1) + ")");
            reviewView.sosoRadio.setText("\u4e2d\u8bc4(" + rankCounts.get(2) + ")");
            reviewView.noRadio.setText("\u5dee\u8bc4(" + rankCounts.get(3) + ")");
        }
    }

    /**
     * 切换到全部评论列表，列表为空时重新请求第一页
     */
    static void showAllReviews(ProductReviewView reviewView) {
        reviewView.currentTab = 2;
        // The wonderful footer is removed whenever any footer exists.
        if (reviewView.reviewListView.getFooterViewsCount() > 0) {
            reviewView.reviewListView.removeFooterView(reviewView.wonderfulFooter);
        }
        // An empty adapter hides the list and restarts from page 1 with the current filter.
        if (reviewView.reviewAdapter.getCount() == 0) {
            reviewView.reviewListView.setVisibility(View.GONE);
            reviewView.pageIndex = 1;
            reviewView.loadReviews(reviewView.product.getId(), reviewView.pageIndex, reviewView.rankFilter);
        }
        // Removing before adding keeps a single copy of the more footer, whichever tab was
        // showing.
        reviewView.reviewListView.removeFooterView(reviewView.moreFooter);
        reviewView.reviewListView.addFooterView(reviewView.moreFooter);
        // Setting the adapter again rebinds the list after the footer changes.
        reviewView.reviewListView.setAdapter(reviewView.reviewAdapter);
    }

    /**
     * 重置分页和请求状态
     */
    static void resetPaging(ProductReviewView reviewView) {
        // The filter value and adapter contents are left as they are.
        reviewView.isFirstPage = true;
        reviewView.currentTab = 2;
        reviewView.pageIndex = 1;
        reviewView.totalCount = 0;
        reviewView.isRequesting = false;
    }

    /**
     * Releases the request guard and always returns false.
     */
    static boolean clearRequesting(ProductReviewView reviewView) {
        reviewView.isRequesting = false;
        return false;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.danping_wonderful_ll:
                // Acts only when leaving tab 2; tapping while already on tab 1 changes nothing.
                if (currentTab == 2) {
                    currentTab = 1;
                    // The more footer is removed whenever any footer exists, before the wonderful
                    // footer and adapter take its place.
                    if (reviewListView.getFooterViewsCount() > 0) {
                        reviewListView.removeFooterView(moreFooter);
                    }
                    reviewListView.addFooterView(wonderfulFooter);
                    reviewListView.setAdapter(wonderfulAdapter);
                    if (wonderfulAdapter.getCount() == 0) {
                        wonderfulAdapter.addReviews(wonderfulReviews);
                    }
                }
                break;
        }
    }

}
