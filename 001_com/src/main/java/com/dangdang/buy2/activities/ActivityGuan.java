/*
 * Shows a paged storefront screen built from server layout data: onCreate checks the "PID" extra
 * and requests CMS data for page 1, and renderLayout then sorts each layout component by its
 * component id into the list header's banner pager, two category strips, a category radio or grid
 * section, search setup, or product and topic floors held by ProductAdapter. The activity starts
 * in CMS mode, where loadNextPage requests the next CMS page. Once component "216" is rendered,
 * categoryMode is set and paging goes through requestGuan for currentCid instead, with the list
 * switched to GuanProductAdapter in the flat-category case. The fields pageNumber, loadFlag,
 * listSize and currentCid are state shared between these methods and the listener and callback
 * objects built with this activity, and the static helpers below mutate that state for them.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.adapter.CategoryAdapter2;
import com.dangdang.adapter.GuanProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.GuanSearchFragment;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.search.voice.SearchVoiceWindow;
import com.dangdang.buy2.widget.DDChildViewPager;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.GuanSearchWindow;
import com.dangdang.buy2.widget.SmartHorizontalScrollView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.AdVGuanCategoryList;
import com.dangdang.model.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ActivityGuan extends NormalActivity {
    /**
     * Sizes the ProductViewHolder arrays, but bindProducts and the product branch of getView loop
     * to a literal 6, so changing this value needs those loops changed too.
     */
    private static final int PROD_ITEM_MAXCOUNT = 6;
    int tabIndex;
    int categoryScrollTop;
    int categoryZoneTop;
    private View topArrow;
    /** 分类滚动布局 */
    SmartHorizontalScrollView categoryScroll;
    /** 分类layout */	private LinearLayout categoryLayout;
    /** 顶部分类layout */ private LinearLayout categoryLayoutTop;
    /** 顶部分类滚动布局 */ SmartHorizontalScrollView topCategoryScroll;
    /** 顶部分类滚动布局阴影 */ View topCategoryShadow;
    /** 一级分类类目 */ RadioGroup levelTwoGroup;
    /** 顶部一级分类类目 */ RadioGroup levelTwoTopGroup;
    /** 二级分类类目 */ private DDGridView levelThreeGrid;
    /**
     * The handler is built with this activity so it can reach the activity's state.
     */
    Handler handler = new GuanHandler(this);
    /** 分类的数据 */ ModelIndexDesktop categoryDesktop;
    /** 列表 */ ListView listView;

    View galleryHeader;
	private View loadingLayout;

    /**
     * Read from the "PID" intent extra; onCreate parses it only to check that it is an integer,
     * and it is kept as a String for requests, setSubjectId and logging.
     */
    String pid;

    EntryView.GuanProduct lastProduct;
    /**
     * Default list adapter, set in onCreate; renderCategoryList may replace it on the list with
     * guanProductAdapter.
     */
    ProductAdapter productAdapter;
    GuanProductAdapter	guanProductAdapter;
    /**
     * Set to true only when renderLayout meets component "216", and never reset here; loadNextPage
     * uses it to choose between requestCmsInfo and requestGuan.
     */
    boolean categoryMode = false;
    CategoryAdapter2	categoryAdapter;
    Context context;
    private GuanSearchWindow searchWindow;
    private GuanSearchFragment searchFragment;
    /** 记录产品的属性 */ EntryView.GuanProduct currentProduct;
    /** 底部的view */ View footerView;
    /** 加载标识 判断是否正在异步加载 */ boolean loadFlag = false;
    private boolean firstLoad = true;
    /** 请求商品信息 */ com.dangdang.request.AdGuanRequest guanRequest = null;
    /**
     * Category id for category-mode requests; it stays empty until loadGuan stores one, and
     * loadNextPage sends it in category mode.
     */
    String currentCid = "";

	/**
	 * One listener instance serves both levelTwoGroup and levelTwoTopGroup, so a check in either
	 * group reaches the same handler.
	 */
	RadioGroup.OnCheckedChangeListener checkedListener = new GuanRadioCheckListener(this);

    /** 焦点图当前页 */ int currentPage = 0;
    /** 默认请求为1，即第一页 */ int pageNumber = 1;
    /**
     * Number of sorted floors from the first page; getView uses listSize - 1 to pick the one
     * product row that keeps its floor title once pageNumber is above 1.
     */
    private int listSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_layout);
        this.context = this;
        loadingLayout = findViewById(R.id.normal_loading_layout);
        listView = (ListView)findViewById(R.id.list_layout);

        // The banner header must be added before setAdapter at 126, because older Android versions
        // reject addHeaderView after an adapter is set.
        galleryHeader = LayoutInflater.from(context).inflate(R.layout.guan_gallery_layout, null);
        listView.addHeaderView(galleryHeader);  // 广告页

        footerView = LayoutInflater.from(context).inflate(R.layout.more, null);
        Button loadMore = (Button)footerView.findViewById(R.id.list_btn_more);
        // The footer only shows a loading label and starts hidden; renderLayout removes it when a
        // later page brings no product floor.
        loadMore.setText(R.string.str_loading);

        topArrow = findViewById(R.id.icon_top_arrow);
        topArrow.setOnClickListener(new GuanScrollTopClickListener(this));
        productAdapter = new ProductAdapter(this);
        guanProductAdapter = new GuanProductAdapter(this);
        listView.setAdapter(productAdapter);

        listView.addFooterView(footerView);

        footerView.setVisibility(View.GONE);
        findViewById(R.id.guan_index_).setOnClickListener(new GuanCloseClickListener(this));
        findViewById(R.id.guan_more_).setOnClickListener(new GuanBackClickListener(this));
        // 一级目录
        categoryLayout = (LinearLayout) findViewById(R.id.guan_category_layout);
        categoryLayoutTop = (LinearLayout) findViewById(R.id.guan_category_layout_top);
        // 顶部一级目录
        topCategoryScroll = (SmartHorizontalScrollView) findViewById(R.id.guan_category_hscroll_top);
        topCategoryShadow = findViewById(R.id.guan_category_hscroll_top_shadow);
        // 二级目录
        levelTwoGroup = (RadioGroup)galleryHeader.findViewById(R.id.category_level2);
        levelTwoTopGroup = (RadioGroup)findViewById(R.id.category_level2_top);

        searchWindow = new GuanSearchWindow(context);
        categoryScroll = (SmartHorizontalScrollView) findViewById(R.id.guan_category_hscroll);
        // Both horizontal category strips get scroll listeners, since renderCategory fills them
        // with the same buttons.
        categoryScroll.setScrollListener(new GuanHorizontalScrollListener(this));
        topCategoryScroll.setScrollListener(new GuanScrollPositionListener(this));
        // 一级目录位置
        categoryScroll.getViewTreeObserver().addOnGlobalLayoutListener(new GuanTopLayoutListener(this));
        // 二级目录位置
        findViewById(R.id.category_level_zone).getViewTreeObserver().addOnGlobalLayoutListener(new GuanCategoryLayoutListener(this));
        listView.setOnScrollListener(new GuanScrollListener(this));

        Intent intent = getIntent();
        pid = intent.getStringExtra("PID");
        // finish() does not return from onCreate, so the catch returns after it to stop an invalid
        // pid from being requested.
        try {
            // Only the parse result's exceptions matter: " 12 " passes because it is trimmed
            // first, while a missing extra (null) or "abc" reaches the catch.
            Integer.parseInt(pid.trim());
        } catch (NumberFormatException | NullPointerException e) {
            ToastManager.makeText(context, "馆Id参数异常").show();
            finish();
            return;
        }
        // The same 1201 value is passed to AppLogger.logEventFull in onPause, onResume,
        // setTitleBack and renderLayout.
        setPageId(1201);
        setSubjectId(pid);	// 馆ID
        // A pid that got this far parsed as an integer, so it is not empty and the first CMS
        // request goes out with pageNumber 1.
        if (!TextUtils.isEmpty(pid)) {
            requestCmsInfo(pid);
            // The refresh button repeats the load through its listener, and it is wired only after
            // a request has been issued.
            loadingLayout.findViewById(R.id.index_refresh_btn).setOnClickListener(new GuanRefreshClickListener(this));
        }
    }

    /**
     * Holds the list's floors in adapter order; it is built with resource 0 because getView
     * inflates its own rows. getView handles ElementNineImage items and casts every other item to
     * GuanProduct, so only those two kinds may be added.
     */
    public final class ProductAdapter extends	ArrayAdapter<EntryView> {

        public ProductAdapter(Context context) {
            super(context, 0);
        }

        /**
         * Holds the six product slots of a guanproduct_item row, which getView looks up by name
         * through getIdentifier.
         */
        final class ProductViewHolder {
            int count = PROD_ITEM_MAXCOUNT;
            LinearLayout[] items = new LinearLayout[count];
            ImageView[] images = new ImageView[count];
            TextView[] titles = new TextView[count];
            TextView[] prices = new TextView[count];
        }

        /**
         * Eight image slots for a topic floor; a layout from the factory may lack some of the img
         * ids, so entries can be null and getView checks each one.
         */
        final class TopicViewHolder {
            View titleLayout;
            ImageView[] images = new ImageView[8];
            TextView title;
        }

        /**
         * Shared factory that getView uses to map a floor's model_name to a view-type index, a
         * maximum image count and an inflated layout.
         */
        private com.dangdang.util.IndexTopicViewFactory viewFactory = com.dangdang.util.IndexTopicViewFactory.getInstance(context);

        /**
         * Resolves a view id by resource name in the fixed app package; Resources.getIdentifier
         * returns 0 when no such resource exists, and any exception is printed and also gives 0.
         */
        private int getIdentifier(String name, String defType) {
            int i = 0;
            try {
                i = getResources().getIdentifier(name, defType, "com.dangdang.buy2");
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            return i;
        }

        /**
         * Binds up to six items and hides the slots after the last one. With 4 items, slots 0 to 3
         * are bound, then at i = 4 slots 4 and 5 are set GONE and the loop stops; items past the
         * sixth are ignored. A null item leaves its slot as the recycled row had it.
         */
        private void bindProducts(ProductViewHolder holder, EntryView.GuanProduct product) {
            for (int i = 0; i < 6; i++)
                if (i < product.elementList.size()) {
                    final EntryView.GuanProduct.GuanProductItem item = product.elementList.get(i);

                    if (item != null) {
                        // A recycled row may have this slot hidden from a shorter list, so
                        // visibility is restored before binding.
                        holder.items[i].setVisibility(View.VISIBLE);
                        Context context2 = context;
                        ImageLoader.getInstance();
                        ImageLoader.display(context, item.image_url,
                                holder.images[i]);
                        holder.items[i].setOnClickListener(new GuanProductClickListener(this, item));
                        holder.titles[i].setText(item.product_name);
                        // For the mobile-exclusive price, the first four characters of the
                        // formatted string get an orange background and white text (-1 is
                        // 0xFFFFFFFF); setSpan needs the string to be at least four characters
                        // long.
                        if ("item_mobile_exclusive_price".equals(item.show_price_name)) {
                            SpannableString text = new SpannableString(getString(R.string.guan_tuijian_item_price, item.price));
                            text.setSpan(new BackgroundColorSpan(
                                    Color.parseColor("#ff9600")), 0, 4,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.setSpan(new ForegroundColorSpan(-1), 0, 4,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.prices[i].setText(text);
                        } else {
                            holder.prices[i].setText(getString(
                                    R.string.limit_market_price, item.price));
                        }
                    }
                } else {
                    for (int j = i; j < 6; j++)
                        holder.items[j].setVisibility(View.GONE);
                    break;
                }
        }

        /**
         * Synchronizes on the given list while walking it and adds each element in order;
         * ArrayAdapter.add notifies observers after each add by default.
         */
        public final void addItems(List<? extends EntryView> list) {
            synchronized (list) {
                Iterator<? extends EntryView> iterator = list.iterator();
                do {
                    if (!iterator.hasNext())
                        return;
                    EntryView m = iterator.next();
                    add(m);
                } while (true);
            }
        }

        /**
         * Topic floors take the factory's style index, product floors take 10 and anything else
         * takes 0; because getViewTypeCount returns 11, every style index must fall within 0 to 9
         * for ListView recycling to work.
         */
        @Override
        public final int getItemViewType(int position) {
            int result;
            Object obj = getItem(position);
            if (obj instanceof EntryView.ElementNineImage)
                result = viewFactory
                        .getStyleIndex(((EntryView.ElementNineImage) obj).model_name);
            else if (obj instanceof EntryView.GuanProduct) {
                result = 10;
            } else {
                result = 0;
            }
            return result;
        }

        @Override
        public final int getViewTypeCount() {
            return 11;
        }

        @Override
        public final View getView(int position, View view, ViewGroup group) {
            Object obj = getItem(position);
            if (obj instanceof EntryView.ElementNineImage) {
                EntryView.ElementNineImage img = (EntryView.ElementNineImage) obj;
                if (view == null) {
                    view = viewFactory.inflateView(img.model_name, true);
                    TopicViewHolder holder = new TopicViewHolder();
                    holder.titleLayout = view.findViewById(R.id.index_topic_title_layout);
                    holder.title = ((TextView) view
                            .findViewById(R.id.index_topic_title));
                    holder.images[0] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_0));
                    holder.images[1] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_1));
                    holder.images[2] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_2));
                    holder.images[3] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_3));
                    holder.images[4] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_4));
                    holder.images[5] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_5));
                    holder.images[6] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_6));
                    holder.images[7] = ((ImageView) view
                            .findViewById(R.id.index_topic_img_7));
                    view.setTag(holder);
                }
                TopicViewHolder holder0 = (TopicViewHolder) view
                        .getTag();
                // A recycled topic row still shows the previous floor's images and click targets,
                // so every slot is reset to the placeholder and has its listener cleared before
                // the new floor is bound.
                int imageListSize = 0;
                for (int i = 0; i < holder0.images.length; i++)
                    if (holder0.images[i] != null) {
                        holder0.images[i].setImageResource(R.drawable.jiazai);
                        holder0.images[i].setOnClickListener(null);
                    }
                holder0.title.setText(null);
                holder0.titleLayout.setOnClickListener(null);
                holder0.title.setText(img.floor_title);
                imageListSize = img.elementList.size();

                // The factory's per-style image count caps binding: with 9 elements and a style
                // that allows 4, only slots 0 to 3 are filled.
                int viewType = viewFactory
                        .getViewType(img.model_name);
                if (imageListSize >= viewType)
                    imageListSize = viewType;
                for (int i = 0; i < imageListSize; i++)
                    if (holder0.images[i] != null) {
                        ImageView imageView = holder0.images[i];
                        EntryView.ElementNineImage.NineImageItem nineImageItem = img.elementList
                                .get(i);

                        Context context2 = context;
                        ImageLoader.getInstance();
                        ImageLoader.display(context, nineImageItem.imgUrl,
                                imageView);
                        imageView.setOnClickListener(new NineImageClickListener(this, nineImageItem));

                    }
            } else {
                final EntryView.GuanProduct product = (EntryView.GuanProduct) obj;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.guanproduct_item, null);
                    ProductViewHolder holder = new ProductViewHolder();
                    // Slot views are found by the names datu_item1 to datu_item6 (and the matching
                    // img, title and price names), resolved through getIdentifier.
                    for (int i = 0; i < 6; i++) {
                        holder.items[i] = ((LinearLayout) view
                                .findViewById(getIdentifier((new StringBuilder(
                                        "datu_item")).append(i + 1).toString(),
                                        "id")));
                        holder.images[i] = ((ImageView) view
                                .findViewById(getIdentifier(
                                        (new StringBuilder("datu_img"))
                                                .append(i + 1).toString(), "id")));
                        holder.titles[i] = ((TextView) view
                                .findViewById(getIdentifier(
                                        (new StringBuilder("datu_title"))
                                                .append(i + 1).toString(), "id")));
                        holder.prices[i] = ((TextView) view
                                .findViewById(getIdentifier(
                                        (new StringBuilder("datu_price"))
                                                .append(i + 1).toString(), "id")));
                    }

                    view.setTag(holder);
                }
                ProductViewHolder holder1 = (ProductViewHolder) view
                        .getTag();
                // The title is shown for every row first, so a recycled row that had it hidden
                // gets it back before the check below.
                view.findViewById(R.id.product_item_title).setVisibility(
                        View.VISIBLE);
                ((TextView) view.findViewById(R.id.product_item_title))
                        .setText(product.floor_title);
                if (product != null)
                    bindProducts(holder1, product);
                // After the first page, only the row at listSize - 1 keeps its title: with
                // listSize 3 and pageNumber 2, rows 0, 1, 3 and later hide it and row 2 shows it.
                if (position != listSize - 1 && pageNumber > 1)
                    view.findViewById(R.id.product_item_title).setVisibility(
                            View.GONE);
            }
            return view;
        }
    }

	/** 焦点图适配器 */
    final class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<EntryView.EntryViewImage> images;

        public ImagePagerAdapter(ArrayList<EntryView.EntryViewImage> list) {
            this.images = list;
        }

        /**
         * Removes the page view from the container.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position,
                                      Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return images.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ImageView imageview = new ImageView(ActivityGuan.this.context);
            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            imageview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            EntryView.EntryViewImage status = images.get(position);

            Context context2 = context;
            ImageLoader.getInstance();
            ImageLoader.display(context, status.getImageUrl(),
                    imageview);
            imageview.setOnClickListener(new ImageEntryClickListener(this, status));

            container.addView(imageview);

            return imageview;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** 供外部回调请求cms数据 */
    static void loadCmsInfo(ActivityGuan guan, String screenId) {
        guan.requestCmsInfo(screenId);
    }

    /** 请求下一页，分类模式下请求当前分类 */
    static void loadNextPage(ActivityGuan guan) {
        guan.pageNumber++;
        if (!guan.categoryMode) {
            guan.requestCmsInfo(guan.pid);
        } else {
            guan.requestGuan(guan.currentCid, false);
        }
    }

    /**
     * Marks a load as in progress, and always returns true so the call can sit inside a condition.
     */
    static boolean markLoading(ActivityGuan guan) {
        guan.loadFlag = true;
        return true;
    }

    /**
     * Puts paging back on page 1 and returns the new value; loadGuan does not reset the page
     * itself, so callers that switch category call this first.
     */
    static int resetPageNumber(ActivityGuan guan) {
        guan.pageNumber = 1;
        return 1;
    }

    /**
     * Acts only on a ModelIndexDesktop whose model_name is "guan_category", and keeps it in
     * categoryDesktop. Each desk entry becomes two identical buttons, one in the scrolling strip
     * and one in the top strip, each with its own listener type. Both layouts are cleared first,
     * so rendering again replaces the buttons rather than adding to them; an empty deskList leaves
     * the strips as they were.
     */
    private void renderCategory(EntryView model) {
        // 分类目录
        if (model instanceof ModelIndexDesktop
                && "guan_category".equals(((ModelIndexDesktop) model).model_name)) {
            categoryDesktop = (ModelIndexDesktop) model;
            if (categoryDesktop.deskList.size() > 0) {
                categoryScroll.setVisibility(View.VISIBLE);
                topCategoryScroll.setVisibility(View.VISIBLE);
                categoryLayout.removeAllViews();
                categoryLayoutTop.removeAllViews();
                for (int i = 0; i < categoryDesktop.deskList.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.guan_category_item, null);
                    Button category = (Button) view.findViewById(R.id.guan_category);
                    category.setText(categoryDesktop.deskList.get(i).show_word);
                    String link_url = categoryDesktop.deskList.get(i).link_url;
                    category.setOnClickListener(new GuanLinkClickListener(this, link_url));
                    // 添加数据
                    categoryLayout.addView(view);

                    View view2 = LayoutInflater.from(context).inflate(R.layout.guan_category_item, null);
                    Button category2 = (Button) view2.findViewById(R.id.guan_category);
                    category2.setText(categoryDesktop.deskList.get(i).show_word);
                    category2.setOnClickListener(new GuanUrlClickListener(this, link_url));
                    categoryLayoutTop.addView(view2);
                }
            }

        }
    }

    /**
     * Shows the page title, keeping only the text before the first "|": "Books|x" becomes "Books".
     * split takes a regex, so the bar is written as the class [|]. Both branches set the same
     * colors and icons, and guanName must not be null.
     */
    private void renderTitle(String guanName) {
        TextView trueName = (TextView) findViewById(R.id.guan_title_name);
        View v = findViewById(R.id.normal_content_layout_);
        if (guanName.contains("|")) {
            String title[] = guanName.split("[|]");
            v.setBackgroundColor(getResources().getColor(
                    R.color.fuxk_base_color_white));
            trueName.setTextColor(getResources().getColor(
                    R.color.fuxk_base_color_black));

            ((ImageView)findViewById(R.id.guan_more_)).setImageResource(R.drawable.dd_search_btn);

            ((ImageView)findViewById(R.id.guan_index_)).setImageResource(R.drawable.fuxk_back);
            guanName = title[0];
        } else {
            v.setBackgroundColor(getResources().getColor(
                    R.color.fuxk_base_color_white));
            trueName.setTextColor(getResources().getColor(
                    R.color.fuxk_base_color_black));

            ((ImageView)findViewById(R.id.guan_more_)).setImageResource(R.drawable.dd_search_btn);

            ((ImageView)findViewById(R.id.guan_index_)).setImageResource(R.drawable.fuxk_back);
        }
        trueName.setText(guanName);
    }

    /**
     * Clears loadFlag, stores the category and requests it with the current pageNumber, which is
     * not reset here.
     */
    final void loadGuan(String cid, boolean changeTab) {
        loadFlag = false; // 重置load flag标识
        currentCid = cid;
        requestGuan(currentCid, changeTab);
    }

    // 分类列表
    private void renderCategoryList(EntryView entry) {
        if (!(entry instanceof AdVGuanCategoryList)) return;
        LinearLayout categoryZone;
        AdVGuanCategoryList model = (AdVGuanCategoryList) entry;
        categoryZone = ((LinearLayout) galleryHeader
                .findViewById(R.id.category_level_zone));
        if (model.categoryList.size() == 0)
            return;
        String categoryTitle;
        categoryZone.setVisibility(View.VISIBLE);
        categoryAdapter = new CategoryAdapter2(context);
        levelThreeGrid = (DDGridView) galleryHeader
                .findViewById(R.id.category_level3);
        levelThreeGrid.setAdapter(categoryAdapter);
        int width = ((DDApplication) getApplication()).screenWidth;

        int size = model.categoryList.size();
        RadioGroup.LayoutParams params;
        int itemWidth = 0;
        if (size != 0) {
            // Splits the screen width evenly across the radio buttons: with a width of 1080 and 4
            // categories, each button is 270 px wide and MATCH_PARENT (-1) tall.
            itemWidth = width / size;
        }
        params = new RadioGroup.LayoutParams(itemWidth, -1);
        levelTwoGroup.setOnCheckedChangeListener(checkedListener);
        levelTwoTopGroup.setOnCheckedChangeListener(checkedListener);

        for (int index = 0; index < model.categoryList.size(); index++) {
            AdVGuanCategoryList.AdVGuanCategoryEntry entry2 = model.categoryList
                    .get(index);
            // Flat mode hides the radio row, fills the grid with every top category with only the
            // first marked checked, moves the list to guanProductAdapter and loads that first
            // category. The break means no radio buttons are built in this mode.
            if (index == 0 && entry2.subList.size() == 0) { // 一级分类
                levelTwoGroup.setVisibility(View.GONE);
                categoryAdapter.clear();
                ArrayList<AdVGuanCategoryList.AdVGuanCategoryItem> list = new ArrayList<AdVGuanCategoryList.AdVGuanCategoryItem>();
                for (int i = 0; i < model.categoryList.size(); i++) {
                    AdVGuanCategoryList.AdVGuanCategoryEntry entry3 = model.categoryList
                            .get(i);
                    AdVGuanCategoryList.AdVGuanCategoryItem item = new AdVGuanCategoryList.AdVGuanCategoryItem();
                    item.category_id = entry3.category.category_id;
                    item.category_name = entry3.category.category_name;
                    item.isChecked = (i == 0);
                    list.add(item);
                }
                categoryAdapter.addItems(list);
                if (listView.getAdapter() != guanProductAdapter) {
                    listView.setAdapter(guanProductAdapter);
                }
                if (list.get(0) != null) {
                    loadGuan(list.get(0).category_id, false);
                }
                break;
            }

            RadioButton radio = new RadioButton(context);
            // 17 is Gravity.CENTER, the horizontal and vertical center flags combined.
            radio.setGravity(17);
            radio.setPadding(0, 0, 0, 0);
            radio.setSingleLine(true);
            radio.setEllipsize(TextUtils.TruncateAt.END);
            radio.setBackgroundResource(R.drawable.adv_guan_category2_bg);
            ColorStateList colors = getResources()
                    .getColorStateList(
                            R.drawable.dd_first_concise_category_text_selector);
            radio.setTextColor(colors);
            if (index == model.categoryList.size() - 1) {
                radio.setBackgroundResource(R.drawable.adv_guan_category2_bg);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension already resolved to pixels is
            // applied without being scaled again.
            radio.setTextSize(0,
                    context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
            categoryTitle = entry2.category.category_name;
            radio.setText(categoryTitle);
            radio.setTag(entry2.subList);
            // A transparent button drawable hides the radio circle, so only the background
            // selector and the text color show the checked state.
            radio.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            levelTwoGroup.addView(radio, params);

            RadioButton radio2 = new RadioButton(context);
            radio2.setGravity(17);
            radio2.setPadding(0, 0, 0, 0);
            radio2.setSingleLine(true);
            radio2.setEllipsize(TextUtils.TruncateAt.END);
            radio2.setBackgroundResource(R.drawable.adv_guan_category2_bg);
            radio2.setTextColor(colors);
            if (index == model.categoryList.size() - 1)
                radio2.setBackgroundResource(R.drawable.adv_guan_category2_bg);
            radio2.setTextSize(0,
                    context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
            categoryTitle = entry2.category.category_name;
            radio2.setText(categoryTitle);
            radio2.setTag(entry2.subList);
            radio2.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            levelTwoTopGroup.addView(radio2, params);
        }
        // The listener was attached above, so checking the first button here calls checkedListener
        // to load that category; only levelTwoGroup gets an initial check.
        RadioButton button = (RadioButton) levelTwoGroup.getChildAt(0);
        if (button != null) {
            button.setChecked(true);
        }
        levelThreeGrid.setOnItemClickListener(new GuanCategoryItemClickListener(this));
    }

    /** 请求cms数据 */
    private void requestCmsInfo(String screenId) {
        // Each CMS request carries pageNumber as a string, and the callback is given the request
        // object along with this activity.
        com.dangdang.request.CmsInfoRequest request = new com.dangdang.request.CmsInfoRequest(context, screenId, "l");
        request.setPage(Integer.toString(pageNumber));
        request.execute(new GuanDataCallback(this, request), false);
    }

    /** 请求观数据 */
    final void requestGuan(String screenId, boolean changeTab) {
        // Keeps the request in guanRequest and sends pid, the category id and the current
        // pageNumber.
        guanRequest = new com.dangdang.request.AdGuanRequest(context, pid, screenId, pageNumber);
        guanRequest.execute(new GuanLoadCallback(this, changeTab), false);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the time that Countly measured since the last reset in onResume.
        AppLogger.logEventFull(this, 1201, 6002, "", "", Countly.getElapsedMillis(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logEventFull(this, 1201, 6000, "", "", 0, "");
        // The reset comes after the resume event is logged, so the next onPause reports only the
        // time since this resume.
        Countly.resetSessionTime();
    }

    @Override
    public void setTitleBack(View iv) {
        super.setTitleBack(iv);
        AppLogger.logEventFull(this, 1201, 6250, "", "", 0, "");
    }

    /** 显示语音搜索 */
    public final void showVoiceSearch() {
        // The soft keyboard is hidden only when the activity is not finishing and a focused view
        // with a window token exists; the voice window is shown at the bottom of the decor view
        // either way.
        if (!isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null
                    && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        new SearchVoiceWindow(ActivityGuan.this).showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置layout布局数据，判断广告展位数据类型，分别显示焦点图、产品列表、最新分类
     */
    public final void renderLayout(Entry guan) {
        if (guan == null || !(guan instanceof LayoutInfo))
            return;
        LayoutInfo info = (LayoutInfo) guan;
        HashMap<String, EntryView> map = info.getLayoutMap();
        Set<String> keySet;
        keySet = map.keySet();
        String productKey = "";
        ArrayList<Integer> keys = new ArrayList<Integer>();
        ArrayList<EntryView> layoutList = new ArrayList<EntryView>();
        for (String key : keySet) { // 此次for循环拿组件id 判断首发哪种事件
            String componentId = map.get(key).getComponentId();
            // Components "111" and "129" fill the banner pager; an empty image list hides the
            // whole header view, including the category zone inside it.
            if (componentId.equals("111") || componentId.equals("129")) {
                EntryView model = map.get(key);
                if (model instanceof EntryView.EntryViewImageScroll) {
                    EntryView.EntryViewImageScroll scroll = ((EntryView.EntryViewImageScroll) model);
                    DDChildViewPager viewPager = (DDChildViewPager) galleryHeader.findViewById(R.id.poster_viewpager);
                    WidgetPilotLamp pilotLamp = (WidgetPilotLamp) galleryHeader.findViewById(R.id.poster_viewpager_);
                    pilotLamp.setBackgrounds(R.drawable.index_gallery_select,
                            R.drawable.index_gallery_unselect);
                    ArrayList<EntryView.EntryViewImage> imageList = scroll.getImageList();
                    if (imageList.isEmpty()) {
                        galleryHeader.setVisibility(View.GONE);

                    } else {
                        pilotLamp.setPageCount(imageList.size());
                        pilotLamp.setCurrentPage(currentPage);
                        viewPager.setAdapter(new ImagePagerAdapter(
                                imageList));
                        viewPager.setOnPageChangeListener(new GuanPageChangeListener(this, pilotLamp));
                        viewPager.setOnPageClickListener(new GuanImageClickListener(this, imageList));
                    }
                }
              // 馆分类
            } else if (componentId.equals("62")) {
                renderCategory(map.get(key));
                // 最新分类
            } else if (componentId.equals("216")) {
                categoryMode = true;
                topArrow.setVisibility(View.VISIBLE);
                renderTitle(map.get(key).getPageName());	// 修改title
                renderCategoryList(map.get(key));
               // 搜索
            } else if (componentId.equals("195")) { // guan_search
                EntryView searchModel = (EntryView) map.get(key);
                if (searchModel instanceof ModelIndexDesktop
                        && "guan_search".equals(((ModelIndexDesktop) searchModel).model_name)) {
                    ModelIndexDesktop searchMdl = (ModelIndexDesktop) searchModel;
                    if (searchWindow != null) {
                        searchWindow.renderCategories(searchMdl);
                    }
                    searchFragment = new GuanSearchFragment(context, searchMdl, pid);
                }
            } else if (componentId.equals("167")) {
                // Floor keys must be decimal strings, since Integer.valueOf throws
                // NumberFormatException otherwise.
                keys.add(Integer.valueOf(key));
            } else if (componentId.equals("178")) {
                keys.add(Integer.valueOf(key));
                // Only the last "178" key seen is kept, and it is the floor appended on later
                // pages.
                productKey = key;
                if (pageNumber == 1) {
                    // The event is logged only on the first page, and any exception from trimming
                    // or logging is ignored.
                    try {
                        AppLogger.logEventFull(context, 1201, 4812, "", pid.trim(), 0,
                                "");
                    } catch (Exception localException) {
                    }
                }
            }
        }
        Collections.sort(keys, new IntegerComparator(this));
        for (Integer index : keys) {
            layoutList.add(map.get(String.valueOf(index)));
        }
        // When no "178" component came back, map.get("") normally yields null, which sends later
        // pages to the footer-removal branch; a "178" value that is not a GuanProduct throws
        // ClassCastException here.
        currentProduct = (EntryView.GuanProduct) map.get(productKey);
        if (pageNumber == 1) { // 第一次请求 专题
            if (!layoutList.isEmpty()) {
                listSize = layoutList.size();
                if (!layoutList.isEmpty()) {
                    renderTitle(layoutList.get(0).getPageName());
                    productAdapter.addItems(layoutList);
                }
            }
        } else if (!TextUtils.isEmpty(productKey) && currentProduct != null) { // 第二次请求 馆
            productAdapter.add(map.get(productKey));
            productAdapter.notifyDataSetChanged();
        } else {
            // Removing the footer means later scrolls no longer show the loading row; it is not
            // added back anywhere here.
            listView.removeFooterView(footerView);
        }

    }

    /** 搜索界面 */
    public final void showSearchFragment() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction(); // 显示

        ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        Fragment prev = getSupportFragmentManager().findFragmentById(
                R.id.normal_extra_content_layout);
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);

        if (searchFragment == null) {
            searchFragment = new GuanSearchFragment(context, null, pid);
        }
        ft.add(R.id.normal_extra_content_layout, searchFragment)
                .commitAllowingStateLoss();
    }

    /** 隐藏加载布局 */
    public final void hideLoading() {
        // Hides the loading overlay, changing its visibility only if it is not already GONE.
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /** 显示加载中 */
    public final void showLoading() {
        // Shows the overlay in its loading state: gray background with the progress content, and
        // the white background and failure content hidden.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        loadingLayout.findViewById(R.id.loading_gray).setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.loading_white).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.loading_content).setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.loading_failed_content).setVisibility(View.GONE);
    }

    /** 显示加载失败 */
    public final void showLoadFailed() {
        // The failure state is the mirror of showLoading: white background and failure content on,
        // gray background and progress content off; refresh is the button wired in onCreate.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        loadingLayout.findViewById(R.id.loading_white).setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.loading_gray).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.loading_content).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.loading_failed_content).setVisibility(View.VISIBLE);
    }
}
