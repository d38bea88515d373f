package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dangdang.adapter.FootPrintAdapter;
import com.dangdang.adapter.ShopListAdapter;
import com.dangdang.business.share.ShareIconView;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.buy2.productlist.filter.FilterItemStyler;
import com.dangdang.buy2.productlist.filter.FilterUtils;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.ScreenItemObject;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.dangdang.utils.BrowseHistoryStore;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Product list screen with result and shop tabs, filter items, a footprint popup and header and
 * bottom-bar animations. Most methods first offer the call to PatchProxy and skip their own body
 * when it reports the call as supported.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener, View.OnClickListener, ColorSizeCallback, RefreshCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    ListView shopListView;
    private RelativeLayout popupContainer;
    private RelativeLayout footerLayoutFirst;
    private RelativeLayout footerLayoutSecond;
    private RelativeLayout footerLayoutThird;
    RelativeLayout floatShopChangeLayout;
    private TextView head1ResultTab;
    private TextView head1ShopTab;
    private TextView head2ResultTab;
    private TextView head2ShopTab;
    private TextView head3ResultTab;
    private TextView head3ShopTab;
    private TextView floatResultTab;
    private TextView floatShopTab;
    private RelativeLayout head1ResultTabLayout;
    ShopListAdapter searchRequestAdapter;
    public boolean changed;
    private ShareIconView titleShareButton;
    private ShareIconView categoryShareButton;
    TextView showPageText;
    private RelativeLayout head1ShopTabLayout;
    private RelativeLayout head2ResultTabLayout;
    private RelativeLayout head2ShopTabLayout;
    private RelativeLayout head3ResultTabLayout;
    private RelativeLayout head3ShopTabLayout;
    private RelativeLayout floatResultTabLayout;
    private RelativeLayout floatShopTabLayout;
    View popupBackground;
    PopupWindow footPrintPopupWindow;
    List<BaseProductInfo> footPrintList;
    FootPrintAdapter footPrintAdapter;
    private AlphaAnimation fadeInAnimation;
    TranslateAnimation slideInAnimation;
    TranslateAnimation slideOutAnimation;
    private GridView footPrintGridView;
    RelativeLayout noDataLayout;
    private View footPrintPopupView;
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;
    TextView goTopText;
    TextView goFootprintText;
    SmallCartView smallCartView;
    LinearLayout bottomLayoutTop;
    LinearLayout backToTopLayout;
    String searchQuery;
    View goTopView;
    LayoutInflater layoutInflater;
    private View searchContainer;
    private View newSearchContainer;
    private View categoryNewContainer;
    private View shopTitleLayout;
    Animation headerOutAnimation;
    Animation headerInAnimation;
    private int paddingSmall;
    private int paddingLarge;
    RecyclerView productRecycler;
    ProductActionHelper productActions;
    FlowLayout filterFlowLayout;
    private FrameLayout filterLayout;
    private final int fixedCount;
    ArrayList<SearchResultShopInfo> shopInfoList;
    String searchType;
    String categoryId;
    String sortType;
    private boolean abVersionA;
    boolean hasFilterState;
    private String referPage;
    SelectFilter selectFilter;
    String keyword;
    String publisher;
    private String promotionId;
    String categoryName;
    boolean isProductAuthorMore;
    String abTestFlag;
    String abVersionFull;
    private boolean needAdv;
    boolean hasPromotion;
    CategoryFloatItem categoryFloatItem;
    private String filterConditions;
    private View.OnClickListener popupClickListener;
    private View.OnClickListener filterClickListener;
    private View.OnClickListener tagClickListener;
    private Animation.AnimationListener headerInListener;
    private Animation.AnimationListener headerOutListener;
    SmallCartView.CartListener cartListener;
    private ProductActionHelper.ProductCallback productListListener;
    ProductActionHelper.InnovationCallback dataCallback;

    /**
     * Tag object for one filter item view, holding its background, label and ScreenObject.
     */
    final class ItemHolder {
        ImageView filterBg;
        TextView label;
        ScreenObject screenObject;

        private ItemHolder() {
        }
    }

    /**
     * Adds one tag for a type "2" ScreenObject to the flow layout, sized for four per row. The tag
     * is marked selected when selectFilter already holds its id.
     */
    private void addTagView(FlowLayout flowLayout2, ScreenObject screenObject, FrameLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{flowLayout2, screenObject, layoutParams}, this, changeQuickRedirect, false, 4109,
                new Class[]{FlowLayout.class, ScreenObject.class, FrameLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        if (screenObject == null) {
            return;
        }
        int dipToPx = DimensionUtil.dipToPx(mContext, 5f);
        // Four tags per row. The screen width, less 5dp padding on each side, is split into four,
        // and each cell then loses its own 5dp left and right margins. Example at 3x density on a
        // 1080px screen: dipToPx is 15, (1080 - 30) / 4 = 262 by integer division, and minus 30
        // gives 232px wide. The height is 30dp, which is 90px.
        int width = (CommonUtils.getScreenWidth(mContext) - (dipToPx * 2)) / 4 - (dipToPx * 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, DimensionUtil.dipToPx(mContext, 30f));
        params.setMargins(dipToPx, dipToPx, dipToPx, dipToPx);

        // Only type "2" objects become tags; any other type adds nothing.
        if (TextUtils.equals(screenObject.type, "2")) {
            TextView valueView = FilterItemStyler.buildValueView(mContext, screenObject.name, FilterUtils.isFilterSelected(selectFilter, screenObject.id));
            valueView.setTag(screenObject);
            valueView.setOnClickListener(tagClickListener);
            flowLayout2.addView(valueView, params);
        }
    }

    /**
     * Inflates one filter item and adds it to root. When values are chosen for this facet, they
     * replace the name as the label and the item takes the selected style.
     */
    final void addScreenItem(FlowLayout root, ScreenObject screenObject, FrameLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{root, screenObject, layoutParams}, this, changeQuickRedirect, false, 4110,
                new Class[]{FlowLayout.class, ScreenObject.class, FrameLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null layoutParams returns early because the item is added with them at the end.
        if (screenObject == null || layoutParams == null) {
            return;
        }
        final View view = layoutInflater.inflate(R.layout.product_screen_item, null);
        TextView textView = (TextView) view.findViewById(R.id.cdcb_filter);
        ImageView iv_filter_bg = (ImageView) view.findViewById(R.id.iv_filter_bg);
        boolean isSelect = false;
        if (screenObject.name.equals("品牌")) {
            // selected brand names, joined with "/"
            PatchProxyResult brandResult = PatchProxy.proxy(new Object[]{screenObject}, this, changeQuickRedirect, false, 4180,
                    new Class[]{ScreenObject.class}, String.class);
            String brandStr;
            // A patch may supply the brand label outright, so the lookup below is skipped.
            if (brandResult.isSupported) {
                brandStr = (String) brandResult.result;
            } else if (!hasBrandFilter()) {
                brandStr = null;
            } else if (!TextUtils.isEmpty((CharSequence) selectFilter.getFilter_text().get("brandid"))) {
                brandStr = (String) selectFilter.getFilter_text().get("brandid");
            } else {
                StringBuilder brandName = new StringBuilder();
                if (hasBrandFilter()) {
                    // Ids are comma separated. Names come out in the order of screenObject.value,
                    // not of the id list, and ids absent from value are dropped. Example: "12,34"
                    // with values ordered 34 -> "B", 12 -> "A" builds "B/A/", which is trimmed to
                    // "B/A".
                    List<String> brandIds = Arrays.asList(((String) selectFilter.getFilter().get("brandid")).split(","));
                    if (brandIds.size() > 0) {
                        for (ScreenItemObject screenItemObject : screenObject.value) {
                            if (brandIds.contains(screenItemObject.id)) {
                                brandName.append(screenItemObject.name).append("/");
                            }
                        }
                    }
                }
                // This trims the trailing "/" left by the loop. An empty builder yields "", which
                // leaves the item unselected.
                if (!TextUtils.isEmpty(brandName)) {
                    brandStr = brandName.substring(0, brandName.length() - 1);
                } else {
                    brandStr = brandName.toString();
                }
            }
            // A non-empty label marks the item selected: red text, the selected background, and
            // the compound drawables removed.
            if (!TextUtils.isEmpty(brandStr)) {
                isSelect = true;
                textView.setText(brandStr);
                textView.setTextColor(Color.parseColor("#e53e30"));
                iv_filter_bg.setBackgroundResource(R.drawable.shape_quick_item_selected);
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (!TextUtils.isEmpty(screenObject.id)) {
                String attrStr = buildAttrLabel(screenObject);
                if (!TextUtils.isEmpty(attrStr)) {
                    isSelect = true;
                    textView.setText(attrStr);
                    textView.setTextColor(Color.parseColor("#e53e30"));
                    iv_filter_bg.setBackgroundResource(R.drawable.shape_quick_item_selected);
                    textView.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        // An unselected item shows the plain facet name on the normal background, with its
        // drawable set by setArrowDrawable.
        if (!isSelect) {
            textView.setText(screenObject.name);
            iv_filter_bg.setBackgroundResource(R.drawable.shape_filter_item_normal);
            setArrowDrawable(textView, true);
        }

        // When the proxy handles this step, no ItemHolder tag is set here. Otherwise the tag links
        // this item's background, label and ScreenObject.
        if (!PatchProxy.proxy(new Object[]{view, iv_filter_bg, screenObject, textView}, this, changeQuickRedirect, false, 4108,
                new Class[]{View.class, ImageView.class, ScreenObject.class, TextView.class}, Void.TYPE).isSupported) {
            ItemHolder holder = new ItemHolder();
            holder.filterBg = iv_filter_bg;
            holder.screenObject = screenObject;
            holder.label = textView;
            view.setTag(holder);
        }
        view.setOnClickListener(filterClickListener);

        root.addView(view, layoutParams);
    }

    /**
     * Appends originList to the end of newList. A null or empty originList leaves newList
     * untouched; otherwise newList must be non-null. The method is synchronized on the activity.
     */
    private synchronized void appendProducts(List<BaseProductInfo> originList, List<BaseProductInfo> newList) {
        if (PatchProxy.proxy(new Object[]{originList, newList}, this, changeQuickRedirect, false, 4113,
                new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (originList != null && originList.size() > 0) {
            newList.addAll(originList);
        }
    }

    private void setFooterVisible(boolean isshowShop) {
        if (PatchProxy.proxy(new Object[]{new Byte(isshowShop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4115, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The three footers and the float switch layout are always shown or hidden together.
        footerLayoutFirst.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        footerLayoutSecond.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        footerLayoutThird.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        floatShopChangeLayout.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
    }

    private void initShopAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is rebuilt around whatever shopInfoList holds at this moment.
        searchRequestAdapter = new ShopListAdapter(this);
        searchRequestAdapter.setShops(shopInfoList);
        shopListView.setAdapter(searchRequestAdapter);
    }

    private void setTabBackground(RelativeLayout view, boolean onlySelect, boolean left) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(onlySelect ? (byte) 1 : (byte) 0), new Byte(left ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4118,
                new Class[]{RelativeLayout.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true gives the red shape and false the white one, for either side.
        if (left) {
            view.setBackgroundResource(onlySelect ? R.drawable.shape_result_shop_left_red : R.drawable.shape_result_shop_left_white);
        } else {
            view.setBackgroundResource(onlySelect ? R.drawable.shape_result_shop_right_red : R.drawable.shape_result_shop_right_white);
        }
    }

    private void setTabTextColor(TextView view, boolean onlySelect) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(onlySelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4119,
                new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true gives new_gray text and false gives new_base_red. So in switchTabState, a tab that
        // gets the red background also gets new_gray text.
        view.setTextColor(getResources().getColor(onlySelect ? R.color.new_gray : R.color.new_base_red));
    }

    private void switchTabState(boolean onlySelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(onlySelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4120,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Result tabs take the left shapes and shop tabs the right ones. The three headers and the
        // float bar all receive the same state, so they always agree.
        setTabBackground(head1ResultTabLayout, !onlySelect, true);
        setTabBackground(head1ShopTabLayout, onlySelect, false);
        setTabBackground(head2ResultTabLayout, !onlySelect, true);
        setTabBackground(head2ShopTabLayout, onlySelect, false);
        setTabBackground(head3ResultTabLayout, !onlySelect, true);
        setTabBackground(head3ShopTabLayout, onlySelect, false);
        setTabBackground(floatResultTabLayout, !onlySelect, true);
        setTabBackground(floatShopTabLayout, onlySelect, false);

        setTabTextColor(head1ResultTab, !onlySelect);
        setTabTextColor(head1ShopTab, onlySelect);
        setTabTextColor(head2ResultTab, !onlySelect);
        setTabTextColor(head2ShopTab, onlySelect);
        setTabTextColor(head3ResultTab, !onlySelect);
        setTabTextColor(head3ShopTab, onlySelect);
        setTabTextColor(floatResultTab, !onlySelect);
        setTabTextColor(floatShopTab, onlySelect);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check. Both the early-return path and the end of this
        // method must therefore close it with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4123, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dd_productlist);
        setGetDuration(false);
        setAutoIndexShow(false);

        // Padding sizes are read once here from resources.
        paddingSmall = getResources().getDimensionPixelSize(R.dimen.dd_dimen_10px);
        paddingLarge = getResources().getDimensionPixelSize(R.dimen.dd_dimen_15px);
        // The decor background is made transparent right after the content view is set.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        goTopView = findViewById(R.id.normal_title_layout);

        // The browse history is loaded once and shared with the footprint adapter below.
        footPrintList = BrowseHistoryStore.loadBrowseHistory(this);
        abVersionA = false;
        hasFilterState = false;
        arrowUpDrawable = getResources().getDrawable(R.drawable.bread_arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.bread_arrow_down);
        // setCompoundDrawables draws with the drawable's current bounds, so bounds must be set
        // before the arrows are given to a TextView.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        // abVersionA and hasFilterState were both set false just above. So in this method
        // abTestFlag and abVersionFull both become "#ab_version=B", and the is_stock entries
        // further down are not added.
        abTestFlag = abVersionA ? "#ab_version=A" : "#ab_version=B";
        if (hasFilterState) {
            abVersionFull = abVersionA ? "#ab_version=A-C" : "#ab_version=B-C";
        } else {
            abVersionFull = abVersionA ? "#ab_version=A" : "#ab_version=B";
        }

        goTopText = (TextView) findViewById(R.id.go_top);
        goFootprintText = (TextView) findViewById(R.id.go_footprint);

        smallCartView = (SmallCartView) findViewById(R.id.small_cart);
        smallCartView.setListener(cartListener);
        popupContainer = (RelativeLayout) findViewById(R.id.rl_foot_print_bg);
        popupBackground = findViewById(R.id.v_popupwindow);
        popupBackground.setOnClickListener(popupClickListener);

        bottomLayoutTop = (LinearLayout) findViewById(R.id.short_cut_container);
        backToTopLayout = (LinearLayout) findViewById(R.id.show_page_container);
        showPageText = (TextView) findViewById(R.id.tv_show_page);

        goTopText.setOnClickListener(this);
        goFootprintText.setOnClickListener(this);
        popupContainer.setOnClickListener(this);
        headerOutAnimation = AnimationUtils.loadAnimation(this, R.anim.search_header_top_out);
        headerInAnimation = AnimationUtils.loadAnimation(this, R.anim.search_header_top_in);
        headerOutAnimation.setAnimationListener(headerOutListener);
        headerInAnimation.setAnimationListener(headerInListener);

        searchContainer = findViewById(R.id.search_container);
        newSearchContainer = findViewById(R.id.search_container_new_search);
        categoryNewContainer = findViewById(R.id.search_container_new_category);
        shopTitleLayout = findViewById(R.id.shop_title_layout);

        productRecycler = (RecyclerView) findViewById(R.id.recyclerview_you_like);

        titleShareButton = (ShareIconView) findViewById(R.id.title_share_btn);
        titleShareButton.setOnClickListener(this);

        categoryShareButton = (ShareIconView) findViewById(R.id.title_share_btn_category);
        categoryShareButton.setOnClickListener(this);

        // foot print popup window
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0], Void.TYPE).isSupported) {
            footPrintPopupView = LayoutInflater.from(this).inflate(R.layout.foot_print_popup_window_layout, null);
            ((TextView) footPrintPopupView.findViewById(R.id.tv_close)).setOnClickListener(popupClickListener);
            noDataLayout = (RelativeLayout) footPrintPopupView.findViewById(R.id.rl_no_data);
            footPrintGridView = (GridView) footPrintPopupView.findViewById(R.id.gv_foot_print);
            footPrintAdapter = new FootPrintAdapter(this);
            // The activity itself is the adapter's callback.
            footPrintAdapter.setCallback(this);
            footPrintAdapter.setData(footPrintList);
            footPrintGridView.setAdapter(footPrintAdapter);
            // The empty-state layout shows when the history is null or empty.
            if (footPrintList != null && footPrintList.size() != 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
            footPrintPopupWindow = new PopupWindow(footPrintPopupView, -1, -1, true);
            footPrintPopupWindow.setAnimationStyle(R.style.foot_print_pop_anim);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4102, new Class[0], Void.TYPE).isSupported) {
            // Fades from 0.01 to full alpha over 200ms.
            fadeInAnimation = new AlphaAnimation(0.01F, 1.0F);
            fadeInAnimation.setDuration(200L);
            fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        }
        // vertical slide by 48 between hidden and shown position
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4103, new Class[0], Void.TYPE).isSupported) {
            int slideDistance = CommonUtils.dpToPx(this, 48);
            float distance;
            // Slide-in moves from 48dp below the resting place up to it, and slide-out moves back
            // down, 200ms each. At 3x density the distance is 144px.
            slideInAnimation = new TranslateAnimation(0.0F, 0.0F, distance = slideDistance, 0.0F);
            slideInAnimation.setDuration(200L);
            slideInAnimation.setAnimationListener(new SlideInAnimationListener(this));
            slideOutAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
            slideOutAnimation.setDuration(200L);
            slideOutAnimation.setAnimationListener(new SlideOutAnimationListener(this));
        }

        Bundle res = getIntent().getExtras();
        if (res != null) {
            // An exception while reading extras abandons the rest of them and is only printed.
            // Creation then continues into initViews with whatever fields were set so far.
            try {
                isProductAuthorMore = res.getBoolean("is_prouduct_author_more", false);
                searchType = res.getString("action");
                referPage = res.getString("refer_page");
                // Only "all_search" reads the query; every other action reads category_name
                // instead. Each branch sets its own page id. A missing or empty cid becomes "" in
                // both branches.
                if ("all_search".equals(searchType)) {
                    searchQuery = res.getString("query");

                    setPageId(1038);

                    categoryId = res.getString("cid");
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = "";
                    }
                } else {
                    categoryName = res.getString("category_name");
                    setPageId(1083);

                    categoryId = res.getString("cid");
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = "";
                    }
                }
                // cid and cid_name are copied into categoryFloatItem, which must already exist, or
                // the rest of the extras are skipped via the catch.
                categoryFloatItem.catname = res.getString("cid_name");
                categoryFloatItem.ci.key = res.getString("cid");
                categoryFloatItem.ci.name = res.getString("cid_name");
                keyword = res.getString("keyword");
                promotionId = res.getString("promotion_id");
                // A non-empty promotion_id is put into both filter maps and sets hasPromotion.
                if (!TextUtils.isEmpty(promotionId)) {
                    selectFilter.getFilter().put("promotion_id", promotionId);
                    selectFilter.getFilter_text().put("promotion_id", promotionId);
                    hasPromotion = true;
                } else {
                    hasPromotion = false;
                }
                // needAdv defaults to true when isNeedADV is absent.
                needAdv = res.getBoolean("isNeedADV", true);
                publisher = res.getString("publisher");
                sortType = res.getString("sort_type");
                // A missing or empty sort_type falls back to "default_0".
                if (TextUtils.isEmpty(sortType)) {
                    sortType = "default_0";
                }
                // This runs after promotion_id was written. A FILTER extra replaces selectFilter,
                // and without one both maps are cleared. From here the maps hold promotion_id only
                // if the FILTER extra carried it, while hasPromotion keeps the value set above.
                if (res.getSerializable("FILTER") != null) {
                    selectFilter = (SelectFilter) res.getSerializable("FILTER");
                } else {
                    selectFilter.getFilter().clear();
                    selectFilter.getFilter_text().clear();
                }
                if (hasFilterState) {
                    selectFilter.getFilter().put("is_stock", "1");
                    selectFilter.getFilter_text().put("is_stock", "1");
                }
                filterConditions = res.getString("filter_conditions");
                // filterConditions may be null here when the extra is absent.
                parseFilterConditions(filterConditions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Views are built only after the extras are read. productActions is created after
        // initViews and initContentViews.
        initViews();

        initContentViews();

        productActions = new ProductActionHelper();
        productActions.setProductCallback(productListListener);
        productActions.setInnovationCallback(this.dataCallback);

        NBSAppInstrumentation.activityCreateEndIns();
    }
}
