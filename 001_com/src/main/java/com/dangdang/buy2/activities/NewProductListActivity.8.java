package com.dangdang.buy2.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.productlist.category.ProductListPresenter;
import com.dangdang.buy2.productlist.category.ProductListPresenterImpl;
import com.dangdang.buy2.productlist.widget.CouponWidget;
import com.dangdang.buy2.productlist.widget.SearchKeyWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Product result screen for both search and category browsing. The results can show as a list, a
 * waterfall grid or a shop list, and each of these has its own header view. The float bar repeats
 * the tab, sort and filter controls of the headers.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector
        .OnGestureListener, View.OnClickListener, ColorSizeCallback, RefreshCallback {

    /**
     * Null unless a redirect is installed. Each guarded method passes it to PatchProxy before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RadioButton head1RankScore;
    RadioButton head2RankScore;
    RadioButton head1RankPriceUp;
    RadioButton head2RankPriceUp;
    RadioButton head1RankPriceDown;
    RadioButton head2RankPriceDown;
    RadioButton head1RankTime;
    RadioButton head2RankTime;
    RadioButton dateRadioOne;
    RadioButton dateRadioTwo;
    RadioButton head1RankReview;
    RadioButton head2RankReview;
    LinearLayout emptyLayout;
    LinearLayout errorLayout;
    // 线性和田字切换布局
    LinearLayout headView1;
    LinearLayout bottomSuggestPanel;
    LinearLayout headView3;
    LinearLayout productListLayout1;
    LinearLayout productListLayout2;
    LinearLayout bottomHeaderPanel;
    ListView productListView;
    ListView shopListView;
    StaggeredGridView staggeredGridView;
    View footerView;
    Button loadMoreButton;
    private RelativeLayout footerLayoutFirst;
    private RelativeLayout footerLayoutSecond;
    private RelativeLayout footerLayoutThird;
    RelativeLayout floatShopChangeLayout;
    // 搜索列表中的“结果”、“店铺”文字，依次为列表、瀑布流、店铺列表的header
    private TextView head1ResultTab;
    private TextView head1ShopTab;
    private TextView head2ResultTab;
    private TextView head2ShopTab;
    private TextView head3ResultTab;
    private TextView head3ShopTab;
    private TextView floatResultTab;
    private TextView floatShopTab;
    private RelativeLayout head1ResultTabLayout;
    private EntryView.IndexSearchView searchData;
    LinearLayout filterLayout;
    LinearLayout filterSecondLayout;
    View bottomBarFirst;
    View bottomBarSecond;
    GridView head1ZhaoGrid;
    GridView head2ZhaoGrid;
    GridView categoryGrid1;
    GridView categoryGrid2;
    /**
     * 品牌popup的品牌列表grid
     */
    GridView brandsPopupGrid;
    public boolean changed;
    private CouponWidget couponWidget;
    SearchKeyWidget searchKeyWidget;
    boolean isSearchMode;
    private RelativeLayout head1ShopTabLayout;
    private RelativeLayout head2ResultTabLayout;
    private RelativeLayout head2ShopTabLayout;
    private RelativeLayout head3ResultTabLayout;
    private RelativeLayout head3ShopTabLayout;
    private RelativeLayout floatResultTabLayout;
    private RelativeLayout floatShopTabLayout;
    View noMoreDataView;
    TextView head2ShopDes;
    TextView ddShopNameTwo;
    TextView ddShopPromotionTwo;
    ImageView head1ShopLogo;
    ImageView ddShopLogoOne;
    ImageView head2ShopLogo;
    ImageView ddShopLogoTwo;
    View searchContainer;
    ImageView head1RankSpaceIndicator;
    ImageView head2RankSpaceIndicator;
    ImageView floatRankSpaceIndicator;
    Banner head1Banner;
    Banner bottomBanner;
    LayoutInflater layoutInflater;
    RadioButton floatRankSales;
    RadioButton floatRankScore;
    RadioButton floatRankPriceUp;
    RadioButton floatRankPriceDown;
    RadioButton floatRankTime;
    RadioButton sortRadioEight;
    RadioButton floatRankReview;
    private RadioButton sortRadioEight2;
    // 一级店铺信息
    RelativeLayout head1ShopContainer;
    RelativeLayout ddShopInfoPanelOne;
    // 二级店铺信息
    RelativeLayout head2ShopContainer;
    RelativeLayout ddShopInfoPanelTwo;
    TextView head1ShopStatus;
    TextView head1ShopDes;
    TextView ddShopNameOne;
    TextView ddShopPromotionOne;
    TextView head2ShopStatus;
    TextView categoryNameBottom;
    // 线性的展开
    TextView breadExpandTop;
    // 田字展开
    TextView breadExpandBottom;
    LinearLayout leftImageLayout;
    LinearLayout rightImageView;
    ImageView categoryImageArrow;
    ImageView iconRightIcon;
    private View placeholderView1;
    private View placeholderView2;
    private View categoryNewContainer;
    private View placeholderView4;
    RelativeLayout head1FestivalLayout;
    // 筛选标题
    private TextView titleFilterText;
    // 品类标题
    private TextView titleCategoryText;
    private ImageView backSearchButton;
    private ImageView backCategoryButton;
    LinearLayout breadContainerTop;
    LinearLayout breadContainerBottom;
    // 线性bar
    RelativeLayout filterBarOne;
    // 田字bar
    RelativeLayout filterBarTwo;
    RelativeLayout filterBarThree;
    RelativeLayout filterBarFour;
    TextView tvCbCurrent;
    TextView tvCbCurrent2;
    TextView tvCbParent;
    FrameLayout categoryFrame;
    FrameLayout lessTipFrame;
    ProductListPresenter categoryProvider;
    RelativeLayout head2FestivalLayout;
    RelativeLayout nullFestivalLayout;
    RelativeLayout festivalTextLayout;
    LinearLayout head1FestivalList;
    LinearLayout head2FestivalList;
    LinearLayout head1FestivalSearch;
    LinearLayout head2FestivalSearch;
    LinearLayout head1FestivalCategory;
    LinearLayout head2FestivalCategory;
    TextView goToFestivalText;
    // 专题模块文字
    TextView head1FestivalText;
    TextView head2FestivalText;
    Context context;
    FlowLayout flowLayout;
    FlowLayout flowLayout2;
    FlowLayout colorFlow;
    FrameLayout contentFrame;
    private FrameLayout errorFrame;
    private FrameLayout emptyContainer;
    private FrameLayout filterContainer;
    LinearLayout floatRankLayout;
    RadioGroup sortGroup;
    RadioGroup sortGroup2;
    RadioGroup floatRankGroup;
    private RadioGroup sortGroup3;
    CenterDrawableRadioButton sortRadioOne;
    CenterDrawableRadioButton sortRadioTwo;
    CenterDrawableRadioButton sortRadioThree;
    CenterDrawableRadioButton floatCategoryButton;
    RadioButton head1RankSales;
    RadioButton head2RankSales;
    private final int VIEW_HOLDER;
    String searchType;
    String actionText;
    String loadMoreText;
    private View.OnClickListener tabClickListener;
    private View.OnTouchListener listTouchListener;
    private View.OnClickListener categoryClickListener;
    private View.OnClickListener filterClickListener2;
    private View.OnClickListener rankClickListener;
    private View.OnClickListener shopClickListener;
    private View.OnClickListener ddShopClickListener;
    ProductActionHelper.Callback actionCallback;
    private View.OnClickListener festivalClickListener;
    View.OnClickListener breadClickListener;
    private View.OnClickListener breadExpandClickListener;
    private View.OnClickListener backClickListener;


    /**
     * Chooses search or category mode from searchType, then finds and wires every header, float
     * and footer view. It must run after searchType and the listener fields are set, and before
     * any code reads the view fields it assigns.
     */
    private void initViews() {
        // When a redirect is installed in changeQuickRedirect and reports this call as supported,
        // the whole body is skipped, so none of the fields below are set. The number 4129 is the
        // key this method is looked up by and must stay unique to it.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4129, new Class[0], Void.TYPE).isSupported) return;
        // Only the exact string "list_category" selects category mode. Null, empty or any other
        // value means search mode.
        if ("list_category".equals(searchType)) {
            isSearchMode = false;
        } else {
            isSearchMode = true;
        }
        context = this;
        // The presenter is given mContext from the base class, while context is set to this
        // activity. Both must be ready before any later step uses the presenter.
        categoryProvider = new ProductListPresenterImpl(mContext);
        actionText = getString(R.string.str_see_more);
        loadMoreText = getString(R.string.str_loading);
        layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // These placeholder fields are not assigned in this method, hence the null checks. Any
        // failure is only printed, and setup continues with the rest of the views.
        try{
            if (placeholderView1 != null) {
                placeholderView1.setVisibility(View.GONE);
            }

            if (placeholderView2 != null) {
                placeholderView2.setVisibility(View.GONE);
            }

            if (categoryNewContainer != null) {
                categoryNewContainer.setVisibility(View.GONE);
            }

            if (placeholderView4 != null) {
                placeholderView4.setVisibility(View.GONE);
            }

        }catch (Throwable t){
            t.printStackTrace();
        }


        // 搜索列表
        if(isSearchMode) {
            searchContainer = findViewById(R.id.search_container_new_search);
            titleFilterText = (TextView)findViewById(R.id.tv_title_filter_search);
            titleCategoryText = (TextView)findViewById(R.id.tv_title_category);
            titleCategoryText.setOnClickListener(categoryClickListener);
            backSearchButton = (ImageView) findViewById(R.id.normal_title_back_search);
            backSearchButton.setOnClickListener(backClickListener);
            searchKeyWidget = (SearchKeyWidget)findViewById(R.id.search_key_layout);
        } else {
            searchContainer = findViewById(R.id.search_container_new_category);
            titleFilterText = (TextView)findViewById(R.id.tv_title_filter_category);
            backCategoryButton = (ImageView) findViewById(R.id.normal_title_back_category);
            backCategoryButton.setOnClickListener(backClickListener);
            searchKeyWidget = (SearchKeyWidget)findViewById(R.id.category_key_layout);
        }
        searchKeyWidget.setKeyChangeListener(new SearchKeyListener(this));
        couponWidget = (CouponWidget)findViewById(R.id.cw_product_list_coupon);

        // Only the container for the current mode is made visible. The other mode's container is
        // left in whatever state the layout gives it.
        searchContainer.setVisibility(View.VISIBLE);

        // Two headers are inflated from the same layout, so every id below exists once in each of
        // them. Always look ids up through the intended parent: the first header belongs to the
        // product list and the second to the waterfall grid. A null root is passed because each
        // header gets its layout params from the list it is added to.
        headView1 = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_fragment, null);
        bottomSuggestPanel = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_fragment, null);
        headView3 = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_shoplist, null);

        head1ResultTab = (TextView) headView1.findViewById(R.id.tv_result_tab);
        head1ShopTab = (TextView) headView1.findViewById(R.id.tv_shop_tab);
        head2ResultTab = (TextView) bottomSuggestPanel.findViewById(R.id.tv_result_tab);
        head2ShopTab = (TextView) bottomSuggestPanel.findViewById(R.id.tv_shop_tab);
        head3ResultTab = (TextView) headView3.findViewById(R.id.tv_result_tab);
        head3ShopTab = (TextView) headView3.findViewById(R.id.tv_shop_tab);

        footerLayoutFirst = (RelativeLayout) headView1.findViewById(R.id.rl_result_shop_change);
        footerLayoutSecond = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_result_shop_change);
        footerLayoutThird = (RelativeLayout) headView3.findViewById(R.id.rl_result_shop_change);



        head1ResultTabLayout = (RelativeLayout) headView1.findViewById(R.id.rl_result_tab);
        head1ShopTabLayout = (RelativeLayout) headView1.findViewById(R.id.rl_shop_tab);

        head2ResultTabLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_result_tab);
        head2ShopTabLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_shop_tab);

        head3ResultTabLayout = (RelativeLayout) headView3.findViewById(R.id.rl_result_tab);
        head3ShopTabLayout = (RelativeLayout) headView3.findViewById(R.id.rl_shop_tab);

        // The click listener fields are read here, at call time. They must hold their final
        // objects before initViews runs, because assigning a field later does not reach views that
        // were already wired. All eight tab layouts, six in the headers and two floating, share
        // one listener, which tells them apart only by the View it receives.
        head1ResultTabLayout.setOnClickListener(tabClickListener);
        head1ShopTabLayout.setOnClickListener(tabClickListener);
        head2ResultTabLayout.setOnClickListener(tabClickListener);
        head2ShopTabLayout.setOnClickListener(tabClickListener);
        head3ResultTabLayout.setOnClickListener(tabClickListener);
        head3ShopTabLayout.setOnClickListener(tabClickListener);


        productListLayout1 = (LinearLayout) headView1.findViewById(R.id.productlist_layout);
        productListLayout2 = (LinearLayout) bottomSuggestPanel.findViewById(R.id.productlist_layout);
        bottomHeaderPanel = (LinearLayout) headView3.findViewById(R.id.productlist_layout);



        head1Banner = (Banner) headView1.findViewById(R.id.banner_head);
        bottomBanner = (Banner) bottomSuggestPanel.findViewById(R.id.banner_head);


        emptyLayout = (LinearLayout)findViewById(R.id.productlist_tip_new_pro);
        errorLayout = (LinearLayout)findViewById(R.id.ll_null_result);
        goToFestivalText = (TextView)findViewById(R.id.tv_go_to_child_festival);
        festivalTextLayout = (RelativeLayout)findViewById(R.id.rl_child_festival_text);
        nullFestivalLayout = (RelativeLayout)findViewById(R.id.rl_null_to_festival);

        sortGroup = (RadioGroup) headView1.findViewById(R.id.productlist_rank);

        flowLayout = (FlowLayout) headView1.findViewById(R.id.screenlist_rank);

        // Both frames are the ll_screenlist_rank view of the first and second header respectively.
        // Neither is looked up through the activity.
        errorFrame = (FrameLayout) headView1.findViewById(R.id.ll_screenlist_rank);
        emptyContainer = (FrameLayout) bottomSuggestPanel.findViewById(R.id.ll_screenlist_rank);

        flowLayout2 = (FlowLayout) bottomSuggestPanel.findViewById(R.id.screenlist_rank);

        sortGroup2 = (RadioGroup) bottomSuggestPanel.findViewById(R.id.productlist_rank);

        sortGroup3 = (RadioGroup) headView3.findViewById(R.id.productlist_rank);



        head1FestivalLayout = (RelativeLayout) headView1.findViewById(R.id.rl_child_festival);
        head1FestivalText = (TextView) headView1.findViewById(R.id.tv_child_festival);
        head1FestivalList = (LinearLayout) headView1.findViewById(R.id.ll_child_festival);
        head1FestivalSearch = (LinearLayout) headView1.findViewById(R.id.ll_child_festival_search);
        head1FestivalCategory = (LinearLayout) headView1.findViewById(R.id.ll_child_festival_category);

        head2FestivalLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_child_festival);
        head2FestivalText = (TextView) bottomSuggestPanel.findViewById(R.id.tv_child_festival);
        head2FestivalList = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival);
        head2FestivalSearch = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival_search);
        head2FestivalCategory = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival_category);

        contentFrame = (FrameLayout) headView1.findViewById(R.id.fl_filter_category_img);

        filterBarThree = (RelativeLayout) headView1.findViewById(R.id.rl_category_bread_container);
        breadContainerTop = (LinearLayout) headView1.findViewById(R.id.category_bread_container);
        filterBarOne = (RelativeLayout) headView1.findViewById(R.id.rl_category_bread_parent_container);
        breadExpandTop = (TextView) headView1.findViewById(R.id.tv_bread_expand_new);
        leftImageLayout = (LinearLayout) headView1.findViewById(R.id.ll_bread_parent);
        tvCbParent = (TextView) headView1.findViewById(R.id.tv_cb_parent);
        tvCbCurrent = (TextView) headView1.findViewById(R.id.tv_cb_current);
        categoryImageArrow = (ImageView) headView1.findViewById(R.id.iv_bread_parent_arrow);

        // Parent and current breadcrumb entries in both headers share breadClickListener, so the
        // listener must work out which entry was tapped from the view passed to it.
        tvCbParent.setOnClickListener(breadClickListener);
        tvCbCurrent.setOnClickListener(breadClickListener);

        filterBarFour = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_category_bread_container);
        breadContainerBottom = (LinearLayout) bottomSuggestPanel.findViewById(R.id.category_bread_container);
        filterBarTwo = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_category_bread_parent_container);
        breadExpandBottom = (TextView) bottomSuggestPanel.findViewById(R.id.tv_bread_expand_new);
        rightImageView = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_bread_parent);
        categoryNameBottom = (TextView) bottomSuggestPanel.findViewById(R.id.tv_cb_parent);
        tvCbCurrent2 = (TextView) bottomSuggestPanel.findViewById(R.id.tv_cb_current);
        iconRightIcon = (ImageView) bottomSuggestPanel.findViewById(R.id.iv_bread_parent_arrow);

        categoryNameBottom.setOnClickListener(breadClickListener);
        tvCbCurrent2.setOnClickListener(breadClickListener);

        breadExpandTop.setOnClickListener(breadExpandClickListener);
        breadExpandBottom.setOnClickListener(breadExpandClickListener);

        // rl_category_bread_container is hidden in both modes. In category mode only the
        // breadcrumb containers and the parent containers are shown, and in search mode every
        // breadcrumb bar is hidden.
        if (!isSearchMode) {
            breadContainerTop.setVisibility(View.VISIBLE);
            breadContainerBottom.setVisibility(View.VISIBLE);
            filterBarOne.setVisibility(View.VISIBLE);
            filterBarTwo.setVisibility(View.VISIBLE);
            filterBarThree.setVisibility(View.GONE);
            filterBarFour.setVisibility(View.GONE);
        } else {
            breadContainerTop.setVisibility(View.GONE);
            breadContainerBottom.setVisibility(View.GONE);
            filterBarOne.setVisibility(View.GONE);
            filterBarTwo.setVisibility(View.GONE);
            filterBarThree.setVisibility(View.GONE);
            filterBarFour.setVisibility(View.GONE);
        }

        categoryFrame = (FrameLayout) headView1.findViewById(R.id.product_header_frame);
        lessTipFrame = (FrameLayout) headView1.findViewById(R.id.fl_less_tip);

        sortRadioOne = (CenterDrawableRadioButton) headView1.findViewById(R.id.productlist_rank_default);
        head1RankSales = (RadioButton) headView1.findViewById(R.id.productlist_rank_sales);
        head1RankScore = (RadioButton) headView1.findViewById(R.id.productlist_rank_score);
        head1RankPriceUp = (RadioButton) headView1.findViewById(R.id.productlist_rank_price_up);
        head1RankPriceDown = (RadioButton) headView1.findViewById(R.id.productlist_rank_price_down);
        head1RankTime = (RadioButton) headView1.findViewById(R.id.productlist_rank_time);
        dateRadioOne = (RadioButton) headView1.findViewById(R.id.productlist_rank_publish_time);
        head1RankReview = (RadioButton) headView1.findViewById(R.id.productlist_rank_review);
        head1RankSpaceIndicator = (ImageView) headView1.findViewById(R.id.type_indicator_rank_space);

        sortRadioTwo = (CenterDrawableRadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_default);
        head2RankSales = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_sales);
        head2RankScore = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_score);
        head2RankPriceUp = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_price_up);
        head2RankPriceDown = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_price_down);
        head2RankTime = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_time);
        dateRadioTwo = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_publish_time);
        head2RankReview = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_review);
        head2RankSpaceIndicator = (ImageView) bottomSuggestPanel.findViewById(R.id.type_indicator_rank_space);



        titleFilterText.setOnClickListener(filterClickListener2);

        filterLayout = (LinearLayout) headView1.findViewById(R.id.search_category_zhao_zone);
        filterSecondLayout = (LinearLayout) bottomSuggestPanel.findViewById(R.id.search_category_zhao_zone);

        bottomBarFirst = (View) headView1.findViewById(R.id.line_zhao);
        bottomBarSecond = (View) bottomSuggestPanel.findViewById(R.id.line_zhao);


        floatShopChangeLayout = (RelativeLayout) findViewById(R.id.rl_result_shop_change_float);

        floatResultTabLayout = (RelativeLayout) findViewById(R.id.rl_result_tab_float);
        floatShopTabLayout = (RelativeLayout) findViewById(R.id.rl_shop_tab_float);

        floatResultTabLayout.setOnClickListener(tabClickListener);
        floatShopTabLayout.setOnClickListener(tabClickListener);

        floatResultTab = (TextView) findViewById(R.id.tv_result_tab_float);
        floatShopTab = (TextView)findViewById(R.id.tv_shop_tab_float);
        // 筛选和排序的float区域
        floatRankLayout = (LinearLayout) findViewById(R.id.ll_productlist_rank_float);
        // These lookups go through the activity, and they reuse ids that also exist inside the
        // headers. They run before any header is added to a list at 469, so they can only match
        // the activity's own float copy and never the header copies. Moving them below the
        // addHeaderView calls could change which view they return.
        filterContainer = (FrameLayout)findViewById(R.id.ll_screenlist_rank);
        colorFlow = (FlowLayout) findViewById(R.id.screenlist_rank);
        floatRankGroup = (RadioGroup) findViewById(R.id.productlist_rank_float);
        sortRadioThree = (CenterDrawableRadioButton)findViewById(R.id.productlist_rank_new_default_float);
        floatRankSales = (RadioButton)findViewById(R.id.productlist_rank_sales_float);
        floatRankScore = (RadioButton)findViewById(R.id.productlist_rank_score_float);
        floatRankPriceUp = (RadioButton)findViewById(R.id.productlist_rank_price_up_float);
        floatRankPriceDown = (RadioButton)findViewById(R.id.productlist_rank_price_down_float);
        floatRankTime = (RadioButton)findViewById(R.id.productlist_rank_time_float);
        sortRadioEight = (RadioButton)findViewById(R.id.productlist_rank_publish_time_float);
        floatRankReview = (RadioButton)findViewById(R.id.productlist_rank_review_float);
        floatRankSpaceIndicator = (ImageView)findViewById(R.id.type_indicator_rank_space_float);

        floatCategoryButton = (CenterDrawableRadioButton)findViewById(R.id.productlist_category_float);
        sortRadioEight2 = (RadioButton)findViewById(R.id.productlist_filter_float);
        // The float category button reuses the title category listener, and the float filter
        // button reuses the title filter listener. A change to either listener affects both the
        // title bar and the float bar.
        floatCategoryButton.setOnClickListener(categoryClickListener);
        sortRadioEight2.setOnClickListener(filterClickListener2);
        /**
         * 添加headview
         */
        productListView = (ListView)findViewById(R.id.list_product);
        // Each header must be added before that list gets its adapter. Before API 19,
        // ListView.addHeaderView throws once an adapter is set, so initShopAdapter has to stay
        // after 475.
        productListView.addHeaderView(headView1);

        staggeredGridView = (StaggeredGridView)findViewById(R.id.waterfall_product);
        staggeredGridView.addHeaderView(bottomSuggestPanel);

        shopListView = (ListView) findViewById(R.id.list_product_shop);
        shopListView.addHeaderView(headView3);
        initShopAdapter();

        // Both footer views are only inflated here. Neither is added to a list in this method.
        footerView = layoutInflater.inflate(R.layout.more, null);
        noMoreDataView = layoutInflater.inflate(R.layout.category_search_result_no_more_data, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.list_btn_more);

        head1ZhaoGrid = (GridView) headView1.findViewById(R.id.search_category_zhao);
        head2ZhaoGrid = (GridView) bottomSuggestPanel.findViewById(R.id.search_category_zhao);

        categoryGrid1 = (GridView) headView1.findViewById(R.id.search_category_suggest);
        categoryGrid2 = (GridView) bottomSuggestPanel.findViewById(R.id.search_category_suggest);
        /**
         * 搜索品牌
         */
        brandsPopupGrid = (GridView) LayoutInflater.from(this).inflate(R.layout.popup_brands,null);

        // 店铺信息

        head1ShopContainer = (RelativeLayout) headView1.findViewById(R.id.shop_container);
        head1ShopStatus = (TextView)head1ShopContainer.findViewById(R.id.tv_shop_status);
        head1ShopDes = (TextView)head1ShopContainer.findViewById(R.id.shop_des);
        head1ShopLogo = (ImageView)head1ShopContainer.findViewById(R.id.shop_logo);
        // Both headers' shop and shop-info containers share one listener per kind. The listener
        // cannot tell which header was tapped except from the view it receives.
        head1ShopContainer.setOnClickListener(shopClickListener);

        head2ShopContainer = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.shop_container);
        head2ShopStatus = (TextView)head2ShopContainer.findViewById(R.id.tv_shop_status);
        head2ShopDes = (TextView)head2ShopContainer.findViewById(R.id.shop_des);
        head2ShopLogo = (ImageView)head2ShopContainer.findViewById(R.id.shop_logo);
        head2ShopContainer.setOnClickListener(shopClickListener);

        ddShopInfoPanelOne = (RelativeLayout)headView1.findViewById(R.id.ddshop_container);
        ddShopNameOne = (TextView)ddShopInfoPanelOne.findViewById(R.id.ddshop_name);
        ddShopPromotionOne = (TextView)ddShopInfoPanelOne.findViewById(R.id.ddshop_des);
        ddShopLogoOne = (ImageView)ddShopInfoPanelOne.findViewById(R.id.ddshop_logo);
        ddShopInfoPanelOne.setOnClickListener(ddShopClickListener);

        ddShopInfoPanelTwo = (RelativeLayout)bottomSuggestPanel.findViewById(R.id.ddshop_container);
        ddShopNameTwo = (TextView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_name);
        ddShopPromotionTwo = (TextView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_des);
        ddShopLogoTwo = (ImageView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_logo);
        ddShopInfoPanelTwo.setOnClickListener(ddShopClickListener);


        if(getIntent() != null) {
            searchData = (EntryView.IndexSearchView) getIntent().getSerializableExtra("searchData");
        }

        // A missing intent extra, an empty keyword or the keyword "-1" all fall back to the
        // default hint text. Only any other keyword is shown as the hint.
        if(searchData != null) {
            if(TextUtils.isEmpty(searchData.key_word) || "-1".equals(searchData.key_word)) {
                searchKeyWidget.setSearchHint(mContext.getString(R.string.index_search_tip_hint));
            } else {
                searchKeyWidget.setSearchHint(searchData.key_word);
            }
        } else {
            searchKeyWidget.setSearchHint(mContext.getString(R.string.index_search_tip_hint));
        }

        head1FestivalLayout.setOnClickListener(festivalClickListener);
        head2FestivalLayout.setOnClickListener(festivalClickListener);
        // Only the rank indicators are checked for null, and a missing one simply gets no
        // listener. Every other lookup here is dereferenced directly and throws if its id is
        // absent from the layout.
        if(head1RankSpaceIndicator != null) {
            head1RankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        if(head2RankSpaceIndicator != null) {
            head2RankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        if(floatRankSpaceIndicator != null) {
            floatRankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        // All three lists share one touch listener, so it sees touches from whichever list is
        // currently showing.
        productListView.setOnTouchListener(listTouchListener);
        staggeredGridView.setOnTouchListener(listTouchListener);
        shopListView.setOnTouchListener(listTouchListener);

    }
}
