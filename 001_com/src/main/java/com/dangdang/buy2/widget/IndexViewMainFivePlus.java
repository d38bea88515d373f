package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.buy2.listener.ItemChangeListener;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.search.voice.SearchVoiceActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Entry;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ServerTimeRequest;
import com.dangdang.request.HomeRecommendRequest;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.CountdownTimer;
import com.dangdang.buy2.index.main.IndexHelper;
import com.dangdang.utils.TopicItemViewFactory;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IndexViewMainFivePlus extends RelativeLayout {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call on this class; nested
     * classes keep their own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    SuggestProductAdapter suggestAdapter;
    int scrollStart;
    int scrollOffset;
    int scrollEnd;
    boolean flinging;
    boolean autoScroll = true;
    IndexHelper indexHelper;
    private View rootView;
    private View headerView;
    DDIndexListView listView;
    Context context;
    FloorAdapter adapter;
    ImageView rotateArrow;
    RotateAnimation rotateUp;
    RotateAnimation rotateDown;
    View moreView;
    ImageView toTopImage;
    /**
     * A single instance serves all five bar buttons; onClick picks the action from the clicked
     * view's id.
     */
    private TopBarClickListener clickListener = new TopBarClickListener();
    /**
     * Loaded at the end of the constructor. bindTextMarquee picks flag colors from it by index
     * modulo its length, so it must hold at least one entry before a marquee is bound.
     */
    private String[] colorSet = null;
    /**
     * Set through setKeyword. When it is non-empty at bind time, bindLayoutInfo passes it to the
     * scrolling column's setTrackName.
     */
    private String searchKeyword = "";
    /**
     * Maps a desktop item's link_url to its count badge TextView, filled by bindDesktopItem. A
     * later item with the same link_url replaces the earlier view.
     */
    private HashMap<String, TextView> priceViews = new HashMap<String, TextView>();
    /**
     * Counts keyed by link_url that bindDesktopItem reads to decide whether a badge shows. Both
     * maps are cleared each time a LayoutInfo is bound.
     */
    private HashMap<String, Integer> priceCounts = new HashMap<String, Integer>();
    /**
     * cancelPendingTask cancels this and sets it to null, so a second call does nothing.
     */
    DayHourCountDownTimer pendingTask;
    CountdownTimer scroller;
    /**
     * Written by the page listener IndexViewMainFivePlus$12 on every page selection.
     */
    int currentPage = 0;
    WidgetPilotLamp pilotLamp = null;
    private DDChildViewPager posterPager = null;
    Handler handler = new Handler();
    ItemChangeListener itemChangeListener = null;
    boolean firstLoad = true;
    /**
     * Obtained on the first addVelocityMovement call; until then getYVelocity returns 0.
     */
    VelocityTracker velocityTracker = null;
    boolean loadMoreEnabled = true;
    int scrollCount = 0;
    /**
     * Pager adapter that shows one full-size image per EntryViewImage and gives each image a click
     * listener. Both getCount and instantiateItem read images, and instantiateItem also reads
     * owner, so both must be assigned before a pager uses this adapter.
     */
    class PosterPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private ArrayList<EntryView.EntryViewImage> images;
        IndexViewMainFivePlus owner;

        PosterPageAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25416, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match rule.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, patchRedirect, false, 25417, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // Each page gets a new ImageView that fills the container and stretches the image with
            // FIT_XY; destroyItem removes it when the pager discards the page.
            ImageView poster = new ImageView(this.owner.context);
            poster.setScaleType(ImageView.ScaleType.FIT_XY);
            poster.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            EntryView.EntryViewImage image = this.images.get(position);
            ImageLoader.getInstance().load(this.owner.context, image.imageUrl, poster);
            poster.setOnClickListener(new PosterImageClickListener2(this, image));
            container.addView(poster);
            return poster;
        }
    }
    /**
     * Adds a touch event to the shared tracker, creating the tracker on first use. getYVelocity
     * later computes speed from the events added so far.
     */
    static void addVelocityMovement(IndexViewMainFivePlus plus, MotionEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, plus, patchRedirect, false, 25296, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            if (plus.velocityTracker == null) {
                plus.velocityTracker = VelocityTracker.obtain();
            }
            plus.velocityTracker.addMovement(event);
        }
    }
    /**
     * Static route into the private bindDesktopItem, used by the desktop pager adapter
     * IndexViewMainFivePlus$9, which holds this view only as its owner.
     */
    static void bindDesktopItemFor(IndexViewMainFivePlus plus, View view, ModelIndexDesktop.DesktopItem item) {
        plus.bindDesktopItem(view, item);
    }
    // Shows a number as two digits spread over two text views.
    static void setTwoDigitText(IndexViewMainFivePlus plus, TextView tensView, TextView unitsView, long value) {
        if (!PatchProxy.proxy(new Object[]{tensView, unitsView, Long.valueOf(value)}, plus, patchRedirect, false, 25323, new Class[]{TextView.class, TextView.class, Long.TYPE}, Void.TYPE).isSupported) {
            String digits = String.valueOf(value);
            // Value 7 shows "0" and "7", and 45 shows "4" and "5". A three-digit value such as 120
            // falls through to the one-digit path and shows "0" and "1".
            if (digits.length() == 2) {
                tensView.setText("" + digits.charAt(0));
                unitsView.setText("" + digits.charAt(1));
                return;
            }
            tensView.setText("0");
            unitsView.setText("" + digits.charAt(0));
        }
    }
    /**
     * Sends a DeleteWishlistRequest for param on the view's context. UnfavoriteCallback handles
     * the result and is given this view, the same param and the request.
     */
    static void requestWithParam(IndexViewMainFivePlus plus, String param) {
        if (!PatchProxy.proxy(new Object[]{param}, plus, patchRedirect, false, 25339, new Class[]{String.class}, Void.TYPE).isSupported) {
            DeleteWishlistRequest request = new DeleteWishlistRequest(plus.context, param);
            request.asyncRequest(new UnfavoriteCallback(plus, param, request), false);
        }
    }
    /**
     * Logs an event, switches the footer from its loading view to the suggestion grid, and gives
     * the grid a new SuggestProductAdapter filled with products. A repeated call replaces the
     * earlier adapter rather than adding to it.
     */
    static void showSuggestProducts(IndexViewMainFivePlus plus, ArrayList products) {
        if (!PatchProxy.proxy(new Object[]{products}, plus, patchRedirect, false, 25299, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(plus.context, 1502, 5104, null, "1002", 0, null);
            plus.moreView.findViewById(com.dangdang.buy2.R.id.suggest_products).setVisibility(View.VISIBLE);
            plus.moreView.findViewById(com.dangdang.buy2.R.id.loading_suggest_products).setVisibility(View.GONE);
            DDGridView gridView = (DDGridView) plus.moreView.findViewById(com.dangdang.buy2.R.id.index_products_grid_view);
            // The plus.new form creates the inner adapter with plus as its enclosing instance, so
            // its owner field refers to plus.
            plus.suggestAdapter = plus.new SuggestProductAdapter(plus.context);
            plus.suggestAdapter.addProducts(products);
            gridView.setAdapter(plus.suggestAdapter);
            // Runs TopicScrollRunnable 500 ms later. The new Handler binds to the calling
            // thread's looper, so this method must run on a thread that has one, such as the main
            // thread.
            new Handler().postDelayed(new TopicScrollRunnable(plus), 500L);
        }
    }
    // Hides the footer's progress row once the suggested products have arrived.
    static void hideLoadingMore(IndexViewMainFivePlus plus) {
        plus.moreView.findViewById(com.dangdang.buy2.R.id.list_progress_more).setVisibility(View.GONE);
    }
    /**
     * Starts the recommendation request; DataLoadedCallback receives the response together with
     * this view and the request.
     */
    static void requestSuggestProducts(IndexViewMainFivePlus plus) {
        if (!PatchProxy.proxy(new Object[0], plus, patchRedirect, false, 25298, new Class[0], Void.TYPE).isSupported) {
            HomeRecommendRequest request = new HomeRecommendRequest(plus.context);
            request.asyncRequest(new DataLoadedCallback(plus, request));
        }
    }
    static int getYVelocity(IndexViewMainFivePlus plus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], plus, patchRedirect, false, 25297, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (plus.velocityTracker == null) {
            return 0;
        }
        // computeCurrentVelocity(1000) gives the velocity in pixels per second. The int cast
        // truncates toward zero, so -850.7 becomes -850.
        plus.velocityTracker.computeCurrentVelocity(1000);
        return (int) plus.velocityTracker.getYVelocity();
    }
    /**
     * Appends entries to FloorAdapter in list order while holding the list's monitor, so other
     * code that also synchronizes on the list cannot change it during the loop. The inner check
     * uses FloorAdapter's own redirect field.
     */
    private void addToAdapter(ArrayList<EntryView> entries) {
        if (PatchProxy.proxy(new Object[]{entries}, this, patchRedirect, false, 25309, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorAdapter floorAdapter = this.adapter;
        if (!PatchProxy.proxy(new Object[]{entries}, floorAdapter, FloorAdapter.patchRedirect, false, 25419, new Class[]{List.class}, Void.TYPE).isSupported) {
            synchronized (entries) {
                Iterator<EntryView> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    floorAdapter.add(iterator.next());
                }
            }
        }
    }
    public IndexViewMainFivePlus(Context context) {
        this(context, null);
    }
    /**
     * Builds the view tree in a fixed order: it inflates the root and footer, wires the to-top
     * image, prepares the arrow rotations, adds the header, binds FloorAdapter, adds the footer
     * and attaches the refresh, scroll and touch listeners. The root is not added to this
     * RelativeLayout here; getContentView returns it.
     */
    public IndexViewMainFivePlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before the PatchProxy check because the setup block, the event logging and the
        // colorSet load after it all read this.context.
        this.context = context;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25295, new Class[0], Void.TYPE).isSupported) {
            // Inflated with a null parent, so the root stays detached until getContentView's
            // caller attaches it.
            this.rootView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_main_5_1, (ViewGroup) null);
            this.listView = (DDIndexListView) this.rootView.findViewById(com.dangdang.buy2.R.id.list_layout);
            this.moreView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_more, (ViewGroup) null);
            this.toTopImage = (ImageView) this.rootView.findViewById(com.dangdang.buy2.R.id.to_top_image);
            this.toTopImage.setOnClickListener(new TabResetClickListener(this));
            this.rotateArrow = (ImageView) this.moreView.findViewById(com.dangdang.buy2.R.id.rotate_arrow);
            // Type 1 is Animation.RELATIVE_TO_SELF, so the arrow turns about its own center from 0
            // to -180 degrees over 300 ms. fillAfter keeps the end angle, and rotateDown turns it
            // back from -180 to 0.
            this.rotateUp = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
            this.rotateUp.setInterpolator(new LinearInterpolator());
            this.rotateUp.setDuration(300L);
            this.rotateUp.setFillAfter(true);
            this.rotateDown = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
            this.rotateDown.setInterpolator(new LinearInterpolator());
            this.rotateDown.setDuration(300L);
            this.rotateDown.setFillAfter(true);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25300, new Class[0], Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25301, new Class[0], Void.TYPE).isSupported) {
                    // The header must exist before bindLayoutInfo runs, because every section
                    // binder looks up its views inside headerView.
                    this.headerView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_new_5_1, (ViewGroup) null);
                    this.listView.addHeaderView(this.headerView);
                }
                this.rootView.findViewById(com.dangdang.buy2.R.id.index_search).setOnClickListener(this.clickListener);
                this.rootView.findViewById(com.dangdang.buy2.R.id.index_yuyin).setOnClickListener(this.clickListener);
                this.rootView.findViewById(com.dangdang.buy2.R.id.index_saomiao).setOnClickListener(this.clickListener);
                this.rootView.findViewById(com.dangdang.buy2.R.id.index_find).setOnClickListener(this.clickListener);
                this.rootView.findViewById(com.dangdang.buy2.R.id.index_topic).setOnClickListener(this.clickListener);
            }
            // The adapter is bound before the footer is added, and later floors reach it through
            // addToAdapter.
            this.adapter = new FloorAdapter(this.context);
            this.listView.setFooterDividersEnabled(false);
            this.listView.setHapticFeedbackEnabled(false);
            this.listView.bindAdapter(this.adapter);
            this.listView.addFooterView(this.moreView);
            this.listView.setRefreshListener(new RefreshListener(this));
            this.listView.setOnScrollListener(new ListScrollListener(this));
            this.listView.setOnTouchListener(new ListScrollTouchListener(this));
        }
        AppLogger.logEvent(this.context, 1002, 0, "", 0);
        // This runs outside the PatchProxy block, so colorSet is loaded even when the setup above
        // is skipped.
        this.colorSet = this.context.getResources().getStringArray(com.dangdang.buy2.R.array.index_11_color_set);
    }
    public final void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }
    /**
     * Handles component id 150 entries whose model name is not xiaolaba. For an
     * EntryViewTextMarquee it shows the text topic layout and appends one row per link, each with
     * a colored flag, the link word and its own click listener. Other entry types are ignored.
     */
    private void bindTextMarquee(EntryView entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25302, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entry instanceof EntryView.EntryViewTextMarquee) {
            LinearLayout topicLayout = (LinearLayout) this.headerView.findViewById(com.dangdang.buy2.R.id.index_text_topic_layout);
            topicLayout.setVisibility(View.VISIBLE);
            EntryView.EntryViewTextMarquee entryTextMarquee = (EntryView.EntryViewTextMarquee) entry;
            int count = entryTextMarquee.getLinkList().size();
            for (int index = 0; index < count; index++) {
                View item = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_5_0_text_topic_item, (ViewGroup) null);
                // Each row is given the full width and a fixed height of 100 pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                TextView text = (TextView) item.findViewById(com.dangdang.buy2.R.id.item_msg);
                ImageView flag = (ImageView) item.findViewById(com.dangdang.buy2.R.id.color_flag);
                // Flag colors cycle through colorSet: with 3 colors, link index 4 uses
                // colorSet[1]. Color.parseColor throws IllegalArgumentException for a malformed
                // entry.
                flag.setBackgroundColor(Color.parseColor(this.colorSet[index % this.colorSet.length]));
                EntryView.EntryViewTextLink link = entryTextMarquee.getLinkList().get(index);
                text.setText(link.linkWord);
                item.setOnClickListener(new EntryTextLinkClickListener(this, link));
                topicLayout.addView(item, params);
            }
        }
    }
    /**
     * For a ModelIndexDesktop it makes the desktop bar visible, binds up to the first four items
     * into the cells of one inflated simple row, and adds that row at the dd_dimen_100px height.
     * An empty list leaves the bar visible with no row added.
     */
    private void bindFunctionButtons(EntryView entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25305, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entry instanceof ModelIndexDesktop) {
            LinearLayout deskBar = (LinearLayout) this.headerView.findViewById(com.dangdang.buy2.R.id.desktop);
            deskBar.setVisibility(View.VISIBLE);
            ArrayList<ModelIndexDesktop.DesktopItem> desktops = ((ModelIndexDesktop) entry).deskList;
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.content_desktop_item_simple_layout, (ViewGroup) null);
            int fuxkSize = desktops.size();
            if (fuxkSize > 0) {
                List<ModelIndexDesktop.DesktopItem> dlist = new ArrayList<>();
                // With 6 items, subList(0, 4) stops the loop at index 3. With 3 items all three
                // are bound, and the row's fourth cell keeps its inflated state.
                if (fuxkSize > 4) {
                    dlist = desktops.subList(0, 4);
                } else {
                    dlist = desktops;
                }
                for (int i = 0; i < dlist.size(); i++) {
                    ModelIndexDesktop.DesktopItem item = desktops.get(i);
                    View itemView = layout.getChildAt(i);
                    bindDesktopItem(itemView, item);
                }
                deskBar.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_100px)));
            }
        }
    }
    /**
     * Loads an item's icon and title, decides its count badge from priceCounts, and records the
     * badge view in priceViews. An item whose mFlag is "default" becomes INVISIBLE, so it keeps
     * its space, is not clickable and is not recorded.
     */
    private void bindDesktopItem(View view, ModelIndexDesktop.DesktopItem item) {
        if (PatchProxy.proxy(new Object[]{view, item}, this, patchRedirect, false, 25308, new Class[]{View.class, ModelIndexDesktop.DesktopItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("default".equals(item.mFlag)) {
            view.setVisibility(View.INVISIBLE);
            view.setClickable(false);
            return;
        }
        TextView title = (TextView) view.findViewById(com.dangdang.buy2.R.id.fuxk_desktop_t);
        TextView count = (TextView) view.findViewById(com.dangdang.buy2.R.id.fuxk_desktop_c);
        ImageView icon = (ImageView) view.findViewById(com.dangdang.buy2.R.id.fuxk_desktop_i);
        String urlIcon = item.img_url;
        ImageLoader.getInstance().load(this.context, urlIcon, icon);
        String titstr = item.show_word;
        title.setText(titstr);
        // If link_url has count 3, the badge shows "3". A count of 0 or less, or a link_url
        // missing from priceCounts, hides the badge with GONE.
        if (this.priceCounts.containsKey(item.link_url)) {
            int countNum = this.priceCounts.get(item.link_url).intValue();
            if (countNum > 0) {
                count.setVisibility(View.VISIBLE);
                count.setText(String.valueOf(countNum));
            } else {
                count.setVisibility(View.GONE);
            }
        } else {
            count.setVisibility(View.GONE);
        }
        // The badge view is recorded even when hidden, so priceViews holds an entry for every
        // non-default item bound since the last clear.
        this.priceViews.put(item.link_url, count);
        view.setOnClickListener(new DesktopItemClickListener(this, item));
    }
    /**
     * Bound for both component ids 201 and 209. The cast throws ClassCastException for any other
     * entry type, while a null entry passes the cast and returns.
     */
    private void bindShanGou(EntryView entry) {
        EntryView.NewProductShanGou.NewProductShanGouItem item0;
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25324, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            return;
        }
        EntryView.NewProductShanGou shanGou = (EntryView.NewProductShanGou) entry;
        if (shanGou == null) {
            return;
        }
        View shanGouLayout = this.headerView.findViewById(com.dangdang.buy2.R.id.index_shangou_layout);
        shanGouLayout.setVisibility(View.VISIBLE);
        View titleLayout = shanGouLayout.findViewById(com.dangdang.buy2.R.id.index_sahngou_layout_title_id);
        ImageView titlePic = (ImageView) titleLayout.findViewById(com.dangdang.buy2.R.id.index_sahngou_layout_title_iv_id);
        // The title image and its two listeners are set only when title_img_ulr and title_link_url
        // both differ from "". A null value also passes, because "".equals(null) is false.
        if (!"".equals(shanGou.title_img_ulr) && !"".equals(shanGou.title_link_url)) {
            titleLayout.setVisibility(View.VISIBLE);
            titlePic.setOnClickListener(new ShanGouClickListener(this, shanGou));
            titleLayout.setOnClickListener(new ShanGouRightClickListener(this, shanGou));
            ImageLoader.getInstance().load(this.context, shanGou.title_img_ulr, titlePic);
        }
        ImageView goSee = (ImageView) shanGouLayout.findViewById(com.dangdang.buy2.R.id.channel);
        ImageView changeA = (ImageView) shanGouLayout.findViewById(com.dangdang.buy2.R.id.shop0);
        ImageView changeB = (ImageView) shanGouLayout.findViewById(com.dangdang.buy2.R.id.shop1);
        ImageLoader.getInstance().load(this.context, shanGou.channel.image_url, goSee);
        // shops must hold at least two entries and products at least three, because get throws for
        // a missing index; only null entries at those indices are skipped.
        if (shanGou.shops.get(0) != null) {
            ImageLoader.getInstance().load(this.context, shanGou.shops.get(0).image_url, changeA);
            changeA.setOnClickListener(new ShanGouShopAClickListener(this, shanGou));
        }
        if (shanGou.shops.get(1) != null) {
            ImageLoader.getInstance().load(this.context, shanGou.shops.get(1).image_url, changeB);
            changeB.setOnClickListener(new ShanGouShopBClickListener(this, shanGou));
        }
        goSee.setOnClickListener(new ShanGouChannelClickListener(this, shanGou));
        for (int i = 0; i < 3; i++) {
            item0 = shanGou.products.get(i);
            if (item0 != null) {
                // The product cell is found by resource name, so i = 2 looks up the id named
                // product2 through getResourceId.
                RelativeLayout product = (RelativeLayout) shanGouLayout.findViewById(getResourceId("product" + String.valueOf(i), "id"));
                shanGouBind(item0, product);
            }
        }
    }
    /**
     * Looks up a resource id by name and type in the package given as the third argument.
     * getIdentifier returns 0 when no resource matches, and an exception also leaves the result at
     * 0.
     */
    private int getResourceId(String paramString1, String paramString2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramString1, paramString2}, this, patchRedirect, false, 25326, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int i = 0;
        try {
            Resources localResources = getResources();
            i = localResources.getIdentifier(paramString1, paramString2, "com.dangdang.buy2");
            return i;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return i;
    }
    private void shanGouBind(EntryView.NewProductShanGou.NewProductShanGouItem item, RelativeLayout shanGoubody) {
        if (!PatchProxy.proxy(new Object[]{item, shanGoubody}, this, patchRedirect, false, 25325, new Class[]{EntryView.NewProductShanGou.NewProductShanGouItem.class, RelativeLayout.class}, Void.TYPE).isSupported) {
            ImageView img = (ImageView) shanGoubody.findViewById(com.dangdang.buy2.R.id.product_img);
            TextView name = (TextView) shanGoubody.findViewById(com.dangdang.buy2.R.id.product_name);
            TextView dangPrice = (TextView) shanGoubody.findViewById(com.dangdang.buy2.R.id.sale_price);
            TextView markPrice = (TextView) shanGoubody.findViewById(com.dangdang.buy2.R.id.original_price);
            TextView disCount = (TextView) shanGoubody.findViewById(com.dangdang.buy2.R.id.discount);
            shanGoubody.setOnClickListener(new ShanGouItemClickListener(this, item));
            ImageLoader.getInstance().load(this.context, item.image_url, img);
            name.setText(item.product_name);
            // Sale and original prices both pass through formatPrice and the limit_market_price
            // string, so "99" is shown as 99.00 inside that format.
            dangPrice.setText(this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{formatPrice(item.price)}));
            String dangPriceText = this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{formatPrice(item.original_price)});
            SpannableString strikePrice = new SpannableString(dangPriceText);
            // The span starts at index 1, so the first character of the formatted price is not
            // struck through.
            strikePrice.setSpan(new StrikethroughSpan(), 1, strikePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            markPrice.setText(strikePrice);
            // The discount also goes through formatPrice, so it is shown with two decimals inside
            // the discount string.
            disCount.setText(this.context.getResources().getString(com.dangdang.buy2.R.string.discount, new Object[]{formatPrice(item.discount)}));
        }
    }
    /**
     * For an EntryViewSplashView with at least one product, it shows the splash section, appends
     * one inflated row per product to the product layout and wires the title click. An empty list
     * leaves the section hidden.
     */
    private void bindSplash(EntryView entry) {
        View itemView;
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25329, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entry instanceof EntryView.EntryViewSplashView) {
            EntryView.EntryViewSplashView splashView = (EntryView.EntryViewSplashView) entry;
            if (!splashView.getItemList().isEmpty()) {
                View splashLayout = this.headerView.findViewById(com.dangdang.buy2.R.id.index_splash_view_layout);
                splashLayout.setVisibility(View.VISIBLE);
                LinearLayout productLayout = (LinearLayout) splashLayout.findViewById(com.dangdang.buy2.R.id.index_splash_product_layout);
                int splashSize = splashView.getItemList().size();
                for (int i = 0; i < splashSize; i++) {
                    EntryView.EntryViewSplashProduct splashItem = splashView.getItemList().get(i);
                    itemView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_splash_item_layout, (ViewGroup) null);
                    splashItemBind(splashItem, itemView);
                    productLayout.addView(itemView);
                }
                splashLayout.findViewById(com.dangdang.buy2.R.id.splash_title).setOnClickListener(new SplashProductEntryClick(this));
            }
        }
    }
    private void splashItemBind(EntryView.EntryViewSplashProduct item, View itemView) {
        if (!PatchProxy.proxy(new Object[]{item, itemView}, this, patchRedirect, false, 25330, new Class[]{EntryView.EntryViewSplashProduct.class, View.class}, Void.TYPE).isSupported) {
            ImageView imgView = (ImageView) itemView.findViewById(com.dangdang.buy2.R.id.splash_item_img);
            TextView titleView = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.splash_item_name);
            TextView promoPriceView = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.splash_item_promo_price);
            TextView oriPriceView = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.splash_item_original_price);
            ImageLoader.getInstance().load(this.context, item.img_url, imgView);
            titleView.setText(item.product_name);
            // These prices are the money symbol followed by the raw promo_price and original_price
            // strings, without formatPrice.
            promoPriceView.setText(this.context.getString(R.string.money_symbol) + item.promo_price);
            oriPriceView.setText(this.context.getString(R.string.money_symbol) + item.original_price);
            // OR-ing in 16, the value of Paint.STRIKE_THRU_TEXT_FLAG, strikes through the original
            // price and keeps the other paint flags.
            oriPriceView.getPaint().setFlags(oriPriceView.getPaintFlags() | 16);
            itemView.setOnClickListener(new SplashProductClick(this, item));
        }
    }
    /**
     * For a ModelIndexDesktop it shows the outlet section and its companion view, then binds
     * deskList in order into thirteen fixed image slots, each slot loading the item's image and
     * getting its click listener.
     */
    private void bindOutlets(EntryView entry) {
        if (!PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25331, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            if (entry instanceof ModelIndexDesktop) {
                ModelIndexDesktop outletModel = (ModelIndexDesktop) entry;
                View layout = this.headerView.findViewById(com.dangdang.buy2.R.id.index_wp_view_layout);
                layout.setVisibility(View.VISIBLE);
                this.headerView.findViewById(com.dangdang.buy2.R.id.index_wp_view_layout_).setVisibility(View.VISIBLE);
                ArrayList<ImageView> outlets = new ArrayList<>();
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_0));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_1));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_2));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_3));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_4));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_5));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_6));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_7));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_8));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_9));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_10));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_11));
                outlets.add((ImageView) layout.findViewById(com.dangdang.buy2.R.id.index_wp_item_12));
                int dataSize = outletModel.deskList.size();
                int imageSize = outlets.size();
                // The two loops bind the first min(dataSize, 13) items: 20 items fill slots 0..12
                // and drop the rest, while 5 items fill slots 0..4 and leave slots 5..12 as
                // inflated.
                if (dataSize > imageSize) {
                    for (int i = 0; i < imageSize; i++) {
                        ModelIndexDesktop.DesktopItem item = outletModel.deskList.get(i);
                        outletBind(item, outlets.get(i));
                    }
                    return;
                }
                for (int j = 0; j < dataSize; j++) {
                    ModelIndexDesktop.DesktopItem item2 = outletModel.deskList.get(j);
                    outletBind(item2, outlets.get(j));
                }
            }
        }
    }
    private void outletBind(ModelIndexDesktop.DesktopItem item, ImageView view) {
        if (!PatchProxy.proxy(new Object[]{item, view}, this, patchRedirect, false, 25332, new Class[]{ModelIndexDesktop.DesktopItem.class, ImageView.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, item.img_url, view);
            view.setOnClickListener(new DesktopItemClick(this, item));
        }
    }
    /**
     * Binds the header sections and floors from one data snapshot. A null argument, or one that is
     * not a LayoutInfo, does nothing.
     */
    public final void bindLayoutInfo(Entry data2) {
        if (!PatchProxy.proxy(new Object[]{data2}, this, patchRedirect, false, 25333, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            if (data2 == null) {
                return;
            }
            if (data2 instanceof LayoutInfo) {
                // Both maps are cleared first so that counts and badge views from an earlier bind
                // do not carry into this one.
                this.priceCounts.clear();
                this.priceViews.clear();
                HashMap<String, EntryView> layoutMap = ((LayoutInfo) data2).layoutMap;
                ArrayList<Integer> modelSort = new ArrayList<>();
                ArrayList<EntryView> wasteEntries = new ArrayList<>();
                // HashMap iteration order is unspecified, so header sections are bound in no set
                // order. Only floors collected in modelSort are later put in key order.
                Set<String> keys = layoutMap.keySet();
                for (String key : keys) {
                    // Every map value must be non-null and have a non-null componentId, or this
                    // line throws before any dispatch.
                    String componentID = layoutMap.get(key).componentId;
                    // Ids 111 and 129 bind the poster gallery, and only for EntryViewImageScroll
                    // entries.
                    if (componentID.equals("111") || componentID.equals("129")) {
                        EntryView product = layoutMap.get(key);
                        if (!PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 25303, new Class[]{EntryView.class}, Void.TYPE).isSupported && product instanceof EntryView.EntryViewImageScroll) {
                            EntryView.EntryViewImageScroll entry = (EntryView.EntryViewImageScroll) product;
                            if (!PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25304, new Class[]{EntryView.EntryViewImageScroll.class}, Void.TYPE).isSupported) {
                                SlowSpeedGallery gallery = (SlowSpeedGallery) this.headerView.findViewById(com.dangdang.buy2.R.id.poster_image);
                                WidgetPilotLamp pilotLamp = (WidgetPilotLamp) this.headerView.findViewById(com.dangdang.buy2.R.id.pilotLamp);
                                ((RelativeLayout) this.headerView.findViewById(com.dangdang.buy2.R.id.gallery_layout)).setVisibility(View.VISIBLE);
                                int imageSize = entry.getImageList().size();
                                // With one image or none the gallery's indicator is disabled; with
                                // two or more the pilot lamp is attached to it.
                                if (imageSize <= 1) {
                                    gallery.disableIndicator();
                                } else {
                                    gallery.setPilotLamp(pilotLamp);
                                }
                                gallery.bindEntry(entry);
                            }
                        }
                    } else if (componentID.equals("150")) {
                        EntryView w = layoutMap.get(key);
                        // The entry is cast to EntryViewTextMarquee before model_name is compared,
                        // so any other type under id 150 throws ClassCastException.
                        if (((EntryView.EntryViewTextMarquee) layoutMap.get(key)).model_name.equals("xiaolaba")) {
                            if (!PatchProxy.proxy(new Object[]{w}, this, patchRedirect, false, 25315, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
                                ItemViewUpScrollColumn search = (ItemViewUpScrollColumn) this.headerView.findViewById(com.dangdang.buy2.R.id.index_laba);
                                this.rootView.setTag(-301, search);
                                search.setVisibility(View.VISIBLE);
                                search.setVisible(true);
                                search.resetState();
                                search.applyTextColor("#646464");
                                search.bindEntry(w);
                                search.setListener(new TrackingCallback(this));
                                // The track name is set only if setKeyword was given a non-empty
                                // value before this bind.
                                if (!TextUtils.isEmpty(this.searchKeyword)) {
                                    search.setTrackName(this.searchKeyword);
                                }
                            }
                        } else {
                            bindTextMarquee(layoutMap.get(key));
                        }
                    } else if (componentID.equals("165")) {
                        EntryView killEntry = layoutMap.get(key);
                        if (!PatchProxy.proxy(new Object[]{killEntry}, this, patchRedirect, false, 25312, new Class[]{EntryView.class}, Void.TYPE).isSupported && killEntry instanceof EntryView.EntryViewKillView) {
                            ArrayList<EntryView.EntryViewKillView.EntryViewKillViewItem> killItems = (ArrayList) ((EntryView.EntryViewKillView) killEntry).getItemList();
                            // At least two kill items are needed. The first fills the left cell
                            // and the second the right, and any further items are ignored.
                            if (!killItems.isEmpty() && killItems.size() >= 2) {
                                View killLayout = this.headerView.findViewById(com.dangdang.buy2.R.id.index_kill_view_layout);
                                killLayout.setVisibility(View.VISIBLE);
                                this.headerView.findViewById(com.dangdang.buy2.R.id.index_text_topic_layout_).setVisibility(View.VISIBLE);
                                EntryView.EntryViewKillView.EntryViewKillViewItem leftItem = killItems.get(0);
                                EntryView.EntryViewKillView.EntryViewKillViewItem rightItem = killItems.get(1);
                                ImageView leftPic = (ImageView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_l);
                                ImageLoader.getInstance().load(this.context, leftItem.img_url, leftPic);
                                ImageView rightPic = (ImageView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_r);
                                ImageLoader.getInstance().load(this.context, rightItem.img_url, rightPic);
                                ((TextView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_t_l_t)).setText(leftItem.product_name);
                                ((TextView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_t_r_t)).setText(rightItem.product_name);
                                TextView leftPrice = (TextView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_t_l_d);
                                // When apply_id is not "-1" and consume_yb is non-empty, the price
                                // is the money symbol, sale_price, "+" and the formatted
                                // consume_yb text. Otherwise it is the symbol and sale_price. A
                                // null apply_id throws here.
                                if (!leftItem.apply_id.equals("-1") && !TextUtils.isEmpty(leftItem.consume_yb)) {
                                    String ybText = this.context.getString(com.dangdang.buy2.R.string.index_kill_price_yb, leftItem.consume_yb);
                                    leftPrice.setText(this.context.getString(R.string.money_symbol) + leftItem.sale_price + "+" + ybText);
                                } else {
                                    leftPrice.setText(this.context.getResources().getString(R.string.money_symbol) + leftItem.sale_price);
                                }
                                TextView rightPrice = (TextView) this.headerView.findViewById(com.dangdang.buy2.R.id.i_kill_t_r_d);
                                if (!rightItem.apply_id.equals("-1") && !TextUtils.isEmpty(rightItem.consume_yb)) {
                                    String ybText = this.context.getString(com.dangdang.buy2.R.string.index_kill_price_yb, rightItem.consume_yb);
                                    rightPrice.setText(this.context.getString(R.string.money_symbol) + rightItem.sale_price + "+" + ybText);
                                } else {
                                    rightPrice.setText(this.context.getResources().getString(R.string.money_symbol) + rightItem.sale_price);
                                }
                                // The whole layout and the right image get listeners built with
                                // the right item; only the left image's listener gets the left
                                // item.
                                killLayout.setOnClickListener(new KillViewItemAltClickListener(this, rightItem));
                                leftPic.setOnClickListener(new KillViewItemClickListener(this, leftItem));
                                rightPic.setOnClickListener(new KillViewItemSecondClickListener(this, rightItem));
                                TextView shutdownTime = (TextView) killLayout.findViewById(com.dangdang.buy2.R.id.kill_shutdown_time);
                                // The countdown uses the left item's kill_date only.
                                long killDate = leftItem.kill_date;
                                if (!PatchProxy.proxy(new Object[]{shutdownTime, Long.valueOf(killDate)}, this, patchRedirect, false, 25314, new Class[]{TextView.class, Long.TYPE}, Void.TYPE).isSupported) {
                                    ServerTimeRequest timeRequest = new ServerTimeRequest(this.context);
                                    timeRequest.setShowLoading(false);
                                    timeRequest.setShowToast(false);
                                    // Server time is fetched without a loading view or toast.
                                    // CountdownCallback receives the kill date and the text view
                                    // that shows the countdown.
                                    timeRequest.asyncRequest(new CountdownCallback(this, killDate, shutdownTime), false);
                                }
                            }
                        }
                    } else if (componentID.equals("163")) {
                        EntryView data1 = layoutMap.get(key);
                        bindSplash(data1);
                    } else if (componentID.equals("167")) {
                        // Every id 167 entry is cast to ElementNineImage. style25 and style26 fill
                        // header sections, and any other model name becomes a floor.
                        EntryView.ElementNineImage product2 = (EntryView.ElementNineImage) layoutMap.get(key);
                        if ("style25".equals(product2.model_name)) {
                            // style25 needs at least three elements; with fewer the section stays
                            // as it was.
                            if (!PatchProxy.proxy(new Object[]{product2}, this, patchRedirect, false, 25319, new Class[]{EntryView.ElementNineImage.class}, Void.TYPE).isSupported && product2 != null && product2.elementList.size() >= 3) {
                                int vid = com.dangdang.buy2.R.id.index_go_fashion;
                                // style25 uses index_go_fashion unless it is already visible, in
                                // which case it uses index_chick_now, so a second style25 entry
                                // takes the other slot. Which entry lands where depends on map
                                // iteration order.
                                if (this.headerView.findViewById(com.dangdang.buy2.R.id.index_go_fashion).getVisibility() == View.VISIBLE) {
                                    vid = com.dangdang.buy2.R.id.index_chick_now;
                                }
                                View chickNow = this.headerView.findViewById(vid);
                                chickNow.setVisibility(View.VISIBLE);
                                View title = chickNow.findViewById(com.dangdang.buy2.R.id.index_chick_go_layout_title_id);
                                ImageView titleIcon = (ImageView) title.findViewById(com.dangdang.buy2.R.id.index_chick_go_layout_title_iv_id);
                                ImageView pic0 = (ImageView) chickNow.findViewById(com.dangdang.buy2.R.id.index_chick_go_layout_iv0_id);
                                ImageView pic1 = (ImageView) chickNow.findViewById(com.dangdang.buy2.R.id.index_chick_go_layout_iv1_id);
                                ImageView pic2 = (ImageView) chickNow.findViewById(com.dangdang.buy2.R.id.index_chick_go_layout_iv2_id);
                                ImageLoader.getInstance().load(this.context, product2.elementList.get(0).imgUrl, pic0);
                                ImageLoader.getInstance().load(this.context, product2.elementList.get(1).imgUrl, pic1);
                                ImageLoader.getInstance().load(this.context, product2.elementList.get(2).imgUrl, pic2);
                                ImageLoader.getInstance().load(this.context, product2.floor_title, titleIcon);
                                titleIcon.setOnClickListener(new FloorLinkLeftClickListener(this, product2));
                                title.setOnClickListener(new FloorLinkRightClickListener(this, product2));
                                pic0.setOnClickListener(new ElementZeroClickListener(this, product2));
                                pic1.setOnClickListener(new ElementOneClickListener(this, product2));
                                pic2.setOnClickListener(new ElementTwoClickListener(this, product2));
                            }
                        } else if (!"style26".equals(product2.model_name)) {
                            // parseInt throws NumberFormatException for a key that is not a
                            // decimal integer.
                            modelSort.add(Integer.valueOf(Integer.parseInt(key)));
                        } else if (!PatchProxy.proxy(new Object[]{product2}, this, patchRedirect, false, 25318, new Class[]{EntryView.ElementNineImage.class}, Void.TYPE).isSupported && product2 != null && product2.elementList.size() >= 5) {
                            View isomerismTone = this.headerView.findViewById(com.dangdang.buy2.R.id.index_tone);
                            isomerismTone.setVisibility(View.VISIBLE);
                            View title2 = isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_layout_title_id);
                            ImageView titleIcon2 = (ImageView) title2.findViewById(com.dangdang.buy2.R.id.index_tone_layout_title_iv_id);
                            ImageView tonePic0 = (ImageView) isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_iv0);
                            ImageView tonePic1 = (ImageView) isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_iv1);
                            ImageView tonePic2 = (ImageView) isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_iv2);
                            ImageView tonePic3 = (ImageView) isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_iv3);
                            ImageView tonePic4 = (ImageView) isomerismTone.findViewById(com.dangdang.buy2.R.id.index_tone_iv4);
                            ImageLoader.getInstance().load(this.context, product2.elementList.get(0).imgUrl, tonePic0);
                            ImageLoader.getInstance().load(this.context, product2.elementList.get(1).imgUrl, tonePic1);
                            ImageLoader.getInstance().load(this.context, product2.elementList.get(2).imgUrl, tonePic2);
                            ImageLoader.getInstance().load(this.context, product2.elementList.get(3).imgUrl, tonePic3);
                            ImageLoader.getInstance().load(this.context, product2.elementList.get(4).imgUrl, tonePic4);
                            ImageLoader.getInstance().load(this.context, product2.floor_title, titleIcon2);
                            titleIcon2.setOnClickListener(new NineImageClickListener(this, product2));
                            title2.setOnClickListener(new FloorLinkRightCopyClickListener(this, product2));
                            tonePic0.setOnClickListener(new ElementZeroAltClickListener(this, product2));
                            tonePic1.setOnClickListener(new ElementOneAltClickListener(this, product2));
                            tonePic2.setOnClickListener(new ElementTwoAltClickListener(this, product2));
                            tonePic3.setOnClickListener(new ElementThreeClickListener(this, product2));
                            tonePic4.setOnClickListener(new ElementFourClickListener(this, product2));
                        }
                    } else if (componentID.equals("62")) {
                        // Id 62 is dispatched on model_name: function_button, outlets or
                        // guan_entry. Other names are ignored, and any entry that is not a
                        // ModelIndexDesktop throws on the cast.
                        if (((ModelIndexDesktop) layoutMap.get(key)).model_name.equals("function_button")) {
                            EntryView data = layoutMap.get(key);
                            bindFunctionButtons(data);
                        } else if (((ModelIndexDesktop) layoutMap.get(key)).model_name.equals("outlets")) {
                            EntryView data3 = layoutMap.get(key);
                            bindOutlets(data3);
                        } else if (((ModelIndexDesktop) layoutMap.get(key)).model_name.equals("guan_entry")) {
                            EntryView entryView = layoutMap.get(key);
                            if (!PatchProxy.proxy(new Object[]{entryView}, this, patchRedirect, false, 25335, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
                                // guan_entry stores the entry's mFlag through DataHelper.saveGuan
                                // and skips a null or empty flag.
                                String guanName = entryView.mFlag;
                                if (!TextUtils.isEmpty(guanName)) {
                                    DataHelper.saveGuan(this.context, guanName);
                                }
                            }
                        }
                    } else if (componentID.equals("199")) {
                        EntryView data4 = layoutMap.get(key);
                        if (!PatchProxy.proxy(new Object[]{data4}, this, patchRedirect, false, 25322, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
                            EntryView.ElementNineImage list = (EntryView.ElementNineImage) data4;
                            View layout = this.headerView.findViewById(com.dangdang.buy2.R.id.index_column_list_view_timer_layout);
                            ImageView pic3 = (ImageView) layout.findViewById(com.dangdang.buy2.R.id.column_image1);
                            ImageView pic4 = (ImageView) layout.findViewById(com.dangdang.buy2.R.id.column_image2);
                            ImageView pic5 = (ImageView) layout.findViewById(com.dangdang.buy2.R.id.column_image3);
                            LinearLayout timerLayout = (LinearLayout) layout.findViewById(com.dangdang.buy2.R.id.timer_layout);
                            TextView hourIcon = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_hour);
                            TextView minuteIcon = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_minute);
                            TextView secondIcon = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_second);
                            TextView hourNum = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_hour_1);
                            TextView minuteNum = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_minute_1);
                            TextView secondNum = (TextView) layout.findViewById(com.dangdang.buy2.R.id.timer_second_1);
                            // At least three elements are needed; with fewer the layout keeps its
                            // previous visibility.
                            if (!list.elementList.isEmpty() && list.elementList.size() >= 3) {
                                layout.setVisibility(View.VISIBLE);
                                EntryView.ElementNineImage.NineImageItem clustering = list.elementList.get(0);
                                // is_sk "N" hides the timer. is_sk "Y" with is_begin "1" shows it
                                // and requests server time for the countdown. Any other
                                // combination leaves the timer visibility unchanged.
                                if ("N".equals(clustering.is_sk)) {
                                    timerLayout.setVisibility(View.GONE);
                                }
                                if ("Y".equals(clustering.is_sk) && "1".equals(clustering.is_begin)) {
                                    timerLayout.setVisibility(View.VISIBLE);
                                    ServerTimeRequest request = new ServerTimeRequest(this.context);
                                    request.setShowLoading(false);
                                    request.setShowToast(false);
                                    request.asyncRequest(new SecondKillCountdownCallback(this, clustering, hourIcon, hourNum, minuteIcon, minuteNum, secondIcon, secondNum), false);
                                }
                                if (clustering != null) {
                                    ImageLoader.getInstance().load(this.context, clustering.imgUrl, pic3);
                                    pic3.setOnClickListener(new NineImageStatClickListener(this, clustering));
                                }
                                EntryView.ElementNineImage.NineImageItem clustering2 = list.elementList.get(1);
                                if (clustering2 != null) {
                                    ImageLoader.getInstance().load(this.context, clustering2.imgUrl, pic4);
                                    pic4.setOnClickListener(new NineImageClickListener2(this, clustering2));
                                }
                                EntryView.ElementNineImage.NineImageItem clustering3 = list.elementList.get(2);
                                if (clustering3 != null) {
                                    ImageLoader.getInstance().load(this.context, clustering3.imgUrl, pic5);
                                    pic5.setOnClickListener(new NineImageItemClickListener2(this, clustering3));
                                }
                            }
                        }
                    } else if (componentID.equals("207")) {
                        EntryView data5 = layoutMap.get(key);
                        if (!PatchProxy.proxy(new Object[]{data5}, this, patchRedirect, false, 25321, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
                            EntryView.SecondKillEntryView second = (EntryView.SecondKillEntryView) data5;
                            View secondKill = this.headerView.findViewById(com.dangdang.buy2.R.id.index_second_kill);
                            View title3 = this.headerView.findViewById(com.dangdang.buy2.R.id.index_second_kill_5_6_1_ayout_title_id);
                            View timerLayout2 = secondKill.findViewById(com.dangdang.buy2.R.id.timer_layout);
                            TextView hourIcon2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_hour);
                            TextView minuteIcon2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_minute);
                            TextView secondIcon2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_second);
                            TextView hourNum2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_hour_1);
                            TextView minuteNum2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_minute_1);
                            TextView secondNum2 = (TextView) title3.findViewById(com.dangdang.buy2.R.id.timer_second_1);
                            ImageView title4 = (ImageView) title3.findViewById(com.dangdang.buy2.R.id.index_second_kill_5_6_1_ayout_title_img_id);
                            View product1Layout = secondKill.findViewById(com.dangdang.buy2.R.id.index_second_kill_5_6_1_ayout_product0);
                            ImageView product1Logo = (ImageView) product1Layout.findViewById(com.dangdang.buy2.R.id.product_img);
                            TextView product1Price = (TextView) product1Layout.findViewById(com.dangdang.buy2.R.id.sale_price);
                            TextView product1Org = (TextView) product1Layout.findViewById(com.dangdang.buy2.R.id.original_price);
                            View product2Layout = secondKill.findViewById(com.dangdang.buy2.R.id.index_second_kill_5_6_1_ayout_product1);
                            ImageView product2Logo = (ImageView) product2Layout.findViewById(com.dangdang.buy2.R.id.product_img);
                            TextView product2Price = (TextView) product2Layout.findViewById(com.dangdang.buy2.R.id.sale_price);
                            TextView product2Org = (TextView) product2Layout.findViewById(com.dangdang.buy2.R.id.original_price);
                            View product3Layout = secondKill.findViewById(com.dangdang.buy2.R.id.index_second_kill_5_6_1_ayout_product2);
                            ImageView product3Logo = (ImageView) product3Layout.findViewById(com.dangdang.buy2.R.id.product_img);
                            TextView product3Price = (TextView) product3Layout.findViewById(com.dangdang.buy2.R.id.sale_price);
                            TextView product3Org = (TextView) product3Layout.findViewById(com.dangdang.buy2.R.id.original_price);
                            // With fewer than three products, three references to one placeholder
                            // item are appended to the entry's own list. A list of 1 becomes 4, so
                            // indices 0..2 are always valid and index 0 keeps the real product.
                            if (second.products.size() < 3) {
                                EntryView.SecondKillEntryView.SecondKillProductItem defaultItem = new EntryView.SecondKillEntryView.SecondKillProductItem();
                                defaultItem.product_id = "";
                                defaultItem.product_name = "";
                                defaultItem.price = "0.00";
                                defaultItem.original_price = "0.00";
                                defaultItem.show_price_name = "";
                                defaultItem.discount = "";
                                defaultItem.link_url = "seckill://page_id=0";
                                defaultItem.image_url = "assets://second_kill_prd_default.png";
                                second.products.add(defaultItem);
                                second.products.add(defaultItem);
                                second.products.add(defaultItem);
                            }
                            secondKill.setVisibility(View.VISIBLE);
                            AppLogger.debug("url:" + second.products.get(0).image_url);
                            ImageLoader.getInstance().load(this.context, second.products.get(0).image_url, product1Logo);
                            ImageLoader.getInstance().load(this.context, second.products.get(1).image_url, product2Logo);
                            ImageLoader.getInstance().load(this.context, second.products.get(2).image_url, product3Logo);
                            // Prices pass through formatPrice, so "12.5" is shown as 12.50 inside
                            // limit_market_price, and the placeholder's "0.00" stays 0.00.
                            String price1 = formatPrice(second.products.get(0).price);
                            product1Price.setText(this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{price1}));
                            String price2 = formatPrice(second.products.get(1).price);
                            product2Price.setText(this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{price2}));
                            String price3 = formatPrice(second.products.get(2).price);
                            product3Price.setText(this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{price3}));
                            setStrikePrice(product1Org, formatPrice(second.products.get(0).original_price));
                            setStrikePrice(product2Org, formatPrice(second.products.get(1).original_price));
                            setStrikePrice(product3Org, formatPrice(second.products.get(2).original_price));
                            // The timer layout is always shown, but the countdown request starts
                            // only when is_begin is "1".
                            timerLayout2.setVisibility(View.VISIBLE);
                            if ("1".equals(second.is_begin)) {
                                ServerTimeRequest request2 = new ServerTimeRequest(this.context);
                                request2.setShowLoading(false);
                                request2.setShowToast(false);
                                request2.asyncRequest(new CountdownCallback2(this, second, hourIcon2, hourNum2, minuteIcon2, minuteNum2, secondIcon2, secondNum2), false);
                            }
                            title4.setOnClickListener(new SecondKillLeftClickListener(this, second));
                            title3.setOnClickListener(new SecondKillRightClickListener(this, second));
                            product1Layout.setOnClickListener(new ProductFirstClickListener(this, second));
                            product2Layout.setOnClickListener(new ProductSecondClickListener(this, second));
                            product3Layout.setOnClickListener(new ProductThirdClickListener(this, second));
                        }
                    } else if (componentID.equals("187")) {
                        // For id 187, guan_list becomes a floor and column_list binds the
                        // two-image half section. Both checks run, but a model name can match only
                        // one of them.
                        EntryView.ElementNineImage kill_times = (EntryView.ElementNineImage) layoutMap.get(key);
                        String model_name = kill_times.model_name;
                        if ("guan_list".equals(model_name)) {
                            modelSort.add(Integer.valueOf(Integer.parseInt(key)));
                        }
                        if ("column_list".equals(model_name)) {
                            EntryView nine_image = layoutMap.get(key);
                            if (!PatchProxy.proxy(new Object[]{nine_image}, this, patchRedirect, false, 25316, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
                                EntryView.ElementNineImage nineImage = (EntryView.ElementNineImage) nine_image;
                                View half = this.headerView.findViewById(com.dangdang.buy2.R.id.index_column_list_view_layout);
                                ImageView pic02 = (ImageView) half.findViewById(com.dangdang.buy2.R.id.column_image1);
                                ImageView pic12 = (ImageView) half.findViewById(com.dangdang.buy2.R.id.column_image2);
                                // At least two elements are needed; with fewer the half section
                                // keeps its previous visibility.
                                if (!nineImage.elementList.isEmpty() && nineImage.elementList.size() >= 2) {
                                    half.setVisibility(View.VISIBLE);
                                    EntryView.ElementNineImage.NineImageItem item0 = nineImage.elementList.get(0);
                                    if (item0 != null) {
                                        ImageLoader.getInstance().load(this.context, item0.imgUrl, pic02);
                                        pic02.setOnClickListener(new NineImageItemClickListener(this, item0));
                                    }
                                    EntryView.ElementNineImage.NineImageItem clustering4 = nineImage.elementList.get(1);
                                    if (clustering4 != null) {
                                        ImageLoader.getInstance().load(this.context, clustering4.imgUrl, pic12);
                                        pic12.setOnClickListener(new NineImageItemAltClickListener(this, clustering4));
                                    }
                                }
                            }
                        }
                    } else if (componentID.equals("201")) {
                        EntryView shanGouData = layoutMap.get(key);
                        bindShanGou(shanGouData);
                    } else if (componentID.equals("209")) {
                        EntryView shanGouData2 = layoutMap.get(key);
                        bindShanGou(shanGouData2);
                    }
                }
                // The keys go through parseInt and back through String.valueOf, so they must be in
                // plain form ("12", not "012") for get to find the entry again.
                Collections.sort(modelSort, new IntegerComparator2(this));
                for (Integer sort : modelSort) {
                    int entryId = sort.intValue();
                    wasteEntries.add(layoutMap.get(String.valueOf(entryId)));
                }
                // addToAdapter appends only when at least one floor was collected.
                if (!wasteEntries.isEmpty()) {
                    addToAdapter(wasteEntries);
                }
                DataHelper.isUserLoggedIn(this.context);
            }
        }
    }
    /**
     * Returns the inflated root holding the list; the constructor never adds it to this
     * RelativeLayout.
     */
    public final View getContentView() {
        return this.rootView;
    }
    public final void setKeyword(String word) {
        this.searchKeyword = word;
    }
    /**
     * Despite its name, this sends an AddWishlistRequest for the given string with its toast off.
     * FavoriteCallback handles the result together with this view and the request.
     */
    public final void requestSearch(String keyword) {
        if (!PatchProxy.proxy(new Object[]{keyword}, this, patchRedirect, false, 25340, new Class[]{String.class}, Void.TYPE).isSupported) {
            AddWishlistRequest2 request = new AddWishlistRequest2(this.context, keyword);
            request.setShowToast(false);
            request.asyncRequest(new FavoriteCallback(this, request), false);
        }
    }
    public final void stopListScroll() {
        // Guards against a null listView, which stays null only when the constructor's setup was
        // skipped.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25341, new Class[0], Void.TYPE).isSupported && this.listView != null) {
            this.listView.stopScroll();
        }
    }
    public final void cancelPendingTask() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25342, new Class[0], Void.TYPE).isSupported && this.pendingTask != null) {
            this.pendingTask.cancel();
            this.pendingTask = null;
        }
    }
    /**
     * Renders each floor from a template chosen by its model_name. Every item must be an
     * ElementNineImage, because both getItemViewType and getView cast to it.
     */
    public final class FloorAdapter extends ArrayAdapter<EntryView> {
        public static ChangeQuickRedirect patchRedirect;
        final IndexViewMainFivePlus owner = IndexViewMainFivePlus.this;
        private TopicItemViewFactory templateInflater = TopicItemViewFactory.getInstance(IndexViewMainFivePlus.this.context);

        public FloorAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public final int getViewTypeCount() {
            // 13 types, matching the values 0..12 that getItemViewType can return. A new style
            // needs both numbers raised together, or the list recycler rejects the type.
            return 13;
        }

        @Override
        public final int getItemViewType(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 25420, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            TopicItemViewFactory factory = this.templateInflater;
            String modelName = ((EntryView.ElementNineImage) getItem(position)).model_name;
            // This PatchProxy check uses TopicItemViewFactory's redirect; when it is not
            // supported, the style-to-type mapping below decides the type.
            PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{modelName}, factory, TopicItemViewFactory.patchRedirect, false, 38790, new Class[]{String.class}, Integer.TYPE);
            if (typeResult.isSupported) {
                return ((Integer) typeResult.result).intValue();
            }
            // style1 and any unrecognized model name fall through to type 0.
            if (!"style1".equals(modelName)) {
                if ("style12".equals(modelName)) {
                    return 1;
                }
                if ("style14".equals(modelName)) {
                    return 2;
                }
                if ("style15".equals(modelName)) {
                    return 3;
                }
                if ("style16".equals(modelName)) {
                    return 4;
                }
                if ("style17".equals(modelName)) {
                    return 5;
                }
                if ("style18".equals(modelName)) {
                    return 6;
                }
                if ("style19".equals(modelName)) {
                    return 7;
                }
                if ("style20".equals(modelName)) {
                    return 8;
                }
                if ("style21".equals(modelName)) {
                    return 9;
                }
                if ("style22".equals(modelName)) {
                    return 10;
                }
                if ("guan_list".equals(modelName)) {
                    return 11;
                }
                if ("style24".equals(modelName)) {
                    return 12;
                }
            }
            return 0;
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            View topicItemView;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, parent}, this, patchRedirect, false, 25421, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            EntryView.ElementNineImage item = (EntryView.ElementNineImage) getItem(position);
            // guan_list floors ignore the recycled view and inflate a new template each time, then
            // fill a grid through a new GuanItemAdapter.
            if ("guan_list".equals(item.model_name)) {
                View topicItemView2 = this.templateInflater.inflateTopicItem(item.model_name);
                // When this check reports supported, the new template is returned unbound.
                if (PatchProxy.proxy(new Object[]{item, topicItemView2}, IndexViewMainFivePlus.this, IndexViewMainFivePlus.patchRedirect, false, 25328, new Class[]{EntryView.class, View.class}, Void.TYPE).isSupported) {
                    return topicItemView2;
                }
                RelativeLayout nineImageFloorLayout = (RelativeLayout) topicItemView2.findViewById(com.dangdang.buy2.R.id.index_topic_title_layout);
                TextView nineImageFloorTv = (TextView) topicItemView2.findViewById(com.dangdang.buy2.R.id.index_topic_title);
                // A floor_title of "-1" hides the title layout, and any other value is shown as
                // the title text.
                if (!"-1".equals(item.floor_title)) {
                    nineImageFloorTv.setText(item.floor_title);
                } else {
                    nineImageFloorLayout.setVisibility(View.GONE);
                }
                nineImageFloorTv.setOnClickListener(new NineImageClick(IndexViewMainFivePlus.this, item));
                DDGridView gridView = (DDGridView) topicItemView2.findViewById(com.dangdang.buy2.R.id.zhuti_guans);
                GuanItemAdapter adapter = IndexViewMainFivePlus.this.new GuanItemAdapter(IndexViewMainFivePlus.this.context);
                ArrayList<EntryView.ElementNineImage.NineImageItem> basicItem = item.elementList;
                // Elements are added while holding the list's monitor, the same pattern
                // addToAdapter uses.
                if (!PatchProxy.proxy(new Object[]{basicItem}, adapter, GuanItemAdapter.patchRedirect, false, 25427, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                    synchronized (basicItem) {
                        Iterator<EntryView.ElementNineImage.NineImageItem> it = basicItem.iterator();
                        while (it.hasNext()) {
                            adapter.add(it.next());
                        }
                    }
                }
                gridView.setAdapter(adapter);
                return topicItemView2;
            }
            // Default image count, kept for style1, style17, style21 and unknown styles.
            int listSize = 7;
            // The list recycles views only within the same view type, so a recycled view already
            // has the matching template and the holder set when it was inflated.
            if (view == null) {
                topicItemView = this.templateInflater.inflateTopicItem(item.model_name);
                TopicViewHolder holder = new TopicViewHolder();
                holder.titleLayout = topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_title_layout);
                holder.titleView = (TextView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_title);
                holder.imageViews[0] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_0);
                holder.imageViews[1] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_1);
                holder.imageViews[2] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_2);
                holder.imageViews[3] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_3);
                holder.imageViews[4] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_4);
                holder.imageViews[5] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_5);
                holder.imageViews[6] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_6);
                holder.imageViews[7] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_7);
                holder.imageViews[8] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_8);
                holder.imageViews[9] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_9);
                holder.imageViews[10] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_10);
                holder.imageViews[11] = (ImageView) topicItemView.findViewById(com.dangdang.buy2.R.id.index_topic_img_11);
                topicItemView.setTag(holder);
            } else {
                topicItemView = view;
            }
            TopicViewHolder holder2 = (TopicViewHolder) topicItemView.getTag();
            if (holder2 != null) {
                // Every image is reset to the jiazai drawable, the title is emptied and the title
                // layout's listener cleared, so a recycled row shows nothing from its previous
                // floor before binding.
                if (!PatchProxy.proxy(new Object[0], holder2, TopicViewHolder.patchRedirect, false, 25426, new Class[0], Void.TYPE).isSupported) {
                    for (int initPos = 0; initPos < holder2.imageViews.length; initPos++) {
                        if (holder2.imageViews[initPos] != null) {
                            holder2.imageViews[initPos].setImageResource(com.dangdang.buy2.R.drawable.jiazai);
                        }
                    }
                    holder2.titleView.setText("");
                    holder2.titleView.setBackgroundDrawable(null);
                    holder2.titleLayout.setOnClickListener(null);
                }
                // For these floors, floor_title is loaded as an image into the title view rather
                // than set as text.
                ImageLoader.getInstance().loadIntoView(IndexViewMainFivePlus.this.context, item.floor_title, holder2.titleView);
                holder2.titleView.setOnClickListener(new NineImageFloorClickListener(this, item));
                holder2.titleLayout.setOnClickListener(new NineImageFloorRightClickListener(this, item));
                int realSize = item.elementList.size();
                TopicItemViewFactory factory = this.templateInflater;
                String modelName = item.model_name;
                PatchProxyResult sizeResult = PatchProxy.proxy(new Object[]{modelName}, factory, TopicItemViewFactory.patchRedirect, false, 38789, new Class[]{String.class}, Integer.TYPE);
                // style1, style17, style21 and unknown styles keep the default of 7 images
                if (sizeResult.isSupported) {
                    listSize = ((Integer) sizeResult.result).intValue();
                } else if (!"style1".equals(modelName)) {
                    if ("style12".equals(modelName)) {
                        listSize = 1;
                    } else if ("style14".equals(modelName) || "style15".equals(modelName)) {
                        listSize = 6;
                    } else if ("style16".equals(modelName)) {
                        listSize = 8;
                    } else if ("style18".equals(modelName)) {
                        listSize = 4;
                    } else if ("style19".equals(modelName)) {
                        listSize = 8;
                    } else if ("style20".equals(modelName)) {
                        listSize = 5;
                    } else if ("style22".equals(modelName)) {
                        listSize = 11;
                    } else if ("style24".equals(modelName)) {
                        listSize = 12;
                    }
                }
                // Binds min(realSize, listSize) images: style20 with 9 elements binds 5, while
                // style16 with 3 binds 3 and the rest keep the placeholder. listSize must not
                // exceed the 12 holder slots.
                int bindCount = realSize >= listSize ? listSize : realSize;
                for (int index = 0; index < bindCount; index++) {
                    // A slot is null when the template has no view with that image id, and such
                    // slots are skipped.
                    if (holder2.imageViews[index] != null) {
                        ImageView imageView = holder2.imageViews[index];
                        EntryView.ElementNineImage.NineImageItem nineItem = item.elementList.get(index);
                        if (!PatchProxy.proxy(new Object[]{imageView, item, nineItem}, this, patchRedirect, false, 25422, new Class[]{ImageView.class, EntryView.ElementNineImage.class, EntryView.ElementNineImage.NineImageItem.class}, Void.TYPE).isSupported) {
                            ImageLoader.getInstance().load(IndexViewMainFivePlus.this.context, nineItem.imgUrl, imageView);
                            imageView.setOnClickListener(new NineImageItemClickListener3(this, nineItem, item));
                        }
                    }
                }
            }
            return topicItemView;
        }

        final class TopicViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            /**
             * One slot per index_topic_img id, 0 through 11. Templates with fewer images leave the
             * later slots null.
             */
            ImageView[] imageViews = new ImageView[12];
            View titleLayout;
            TextView titleView;
        }
    }
    /**
     * Grid adapter for one guan_list floor: each cell shows one element's image and gets a click
     * listener built from that element.
     */
    public final class GuanItemAdapter extends ArrayAdapter<EntryView.ElementNineImage.NineImageItem> {
        public static ChangeQuickRedirect patchRedirect;
        final IndexViewMainFivePlus owner = IndexViewMainFivePlus.this;
        private Context context;
        private LayoutInflater inflater;

        public GuanItemAdapter(Context context) {
            super(context, 0);
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, parent}, this, patchRedirect, false, 25428, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            if (view == null) {
                // A recycled cell is reused as is; a new one is inflated with a null root.
                view = this.inflater.inflate(com.dangdang.buy2.R.layout.zhu_ti_guan_item, null);
            }
            EntryView.ElementNineImage.NineImageItem item = getItem(position);
            view.setClickable(true);
            view.setOnClickListener(new NineImageItemTrackClickListener(this, item));
            ((ImageView) view.findViewById(com.dangdang.buy2.R.id.guan_item_image)).setImageResource(com.dangdang.buy2.R.drawable.jiazai);
            // The placeholder set just above covers the cell until this load finishes, so a
            // recycled cell does not show its previous image.
            ImageLoader.getInstance().load(IndexViewMainFivePlus.this.context, item.imgUrl, (ImageView) view.findViewById(com.dangdang.buy2.R.id.guan_item_image));
            return view;
        }
    }
    public final class SuggestProductAdapter extends ArrayAdapter<BaseProductInfo.IndexSuggestProduct> {
        public static ChangeQuickRedirect patchRedirect;
        final IndexViewMainFivePlus owner = IndexViewMainFivePlus.this;
        private Context context;
        private LayoutInflater inflater;
        ArrayList<BaseProductInfo.IndexSuggestProduct> products;

        public SuggestProductAdapter(Context context) {
            super(context, 0);
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Keeps a reference to the list and appends each product to the adapter while holding the
         * list's monitor. A second call adds to the items already present.
         */
        public final void addProducts(ArrayList<BaseProductInfo.IndexSuggestProduct> products2) {
            if (!PatchProxy.proxy(new Object[]{products2}, this, patchRedirect, false, 25412, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                this.products = products2;
                synchronized (products2) {
                    Iterator<BaseProductInfo.IndexSuggestProduct> it = products2.iterator();
                    while (it.hasNext()) {
                        add(it.next());
                    }
                }
            }
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            View itemView;
            SuggestViewHolder holder;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, parent}, this, patchRedirect, false, 25413, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            if (view == null) {
                itemView = this.inflater.inflate(com.dangdang.buy2.R.layout.index_suggest_product, null);
                holder = new SuggestViewHolder();
                holder.image = (ImageView) itemView.findViewById(com.dangdang.buy2.R.id.datu_img1);
                holder.title = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.datu_title1);
                holder.price = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.datu_price1);
                holder.exclusiveBadge = itemView.findViewById(com.dangdang.buy2.R.id.is_exclusive_price);
                holder.storeCheck = (CheckBox) itemView.findViewById(com.dangdang.buy2.R.id.product_store);
                itemView.setTag(holder);
            } else {
                itemView = view;
                holder = (SuggestViewHolder) itemView.getTag();
                holder.image.setImageResource(com.dangdang.buy2.R.drawable.jiazai);
            }
            // The badge and check state are reset and then set again below, so a recycled cell
            // carries nothing over from its previous product.
            holder.exclusiveBadge.setVisibility(View.GONE);
            holder.storeCheck.setChecked(false);
            holder.storeCheck.setTag(null);
            BaseProductInfo.IndexSuggestProduct product = getItem(position);
            holder.title.setText(product.name);
            if ("1".equals(product.is_exclusive)) {
                holder.exclusiveBadge.setVisibility(View.VISIBLE);
            } else {
                holder.exclusiveBadge.setVisibility(View.GONE);
            }
            if (product.is_wished) {
                holder.storeCheck.setChecked(true);
            } else {
                holder.storeCheck.setChecked(false);
            }
            // The checkbox's tag holds the product id, and its click listener is given the product
            // itself.
            holder.storeCheck.setTag(product.id);
            holder.storeCheck.setOnClickListener(new FollowCheckClickListener(this, product));
            // The price is shown raw inside limit_market_price, without formatPrice.
            holder.price.setText(IndexViewMainFivePlus.this.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{product.price}));
            ImageLoader.getInstance().load(this.context, product.image_url, holder.image);
            itemView.setOnClickListener(new AdvProductClickListener(this, product));
            return itemView;
        }

        private final class SuggestViewHolder {
            public View exclusiveBadge;
            public ImageView image;
            public TextView price;
            public CheckBox storeCheck;
            public TextView title;

            private SuggestViewHolder() {
            }
        }
    }
    /**
     * Handles clicks from the bar buttons it is set on. Each branch logs its own event, and the
     * instrumentation exit and view tracking run on every path, including the early return.
     */
    @NBSInstrumented
    private final class TopBarClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        private TopBarClickListener() {
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25411, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // index_topic has no case, so its clicks reach only the instrumentation calls.
            switch (v.getId()) {
                case com.dangdang.buy2.R.id.index_find:
                    AppLogger.logEvent(IndexViewMainFivePlus.this.context, 1002, 6001, "", "", 0, "");
                    UrlRouter.openUrl(IndexViewMainFivePlus.this.context, "find_channel://");
                    break;
                case com.dangdang.buy2.R.id.index_search:
                    AppLogger.logEvent(IndexViewMainFivePlus.this.context, 1002, 4606, "", 1002, "");
                    UrlRouter.startSearch(IndexViewMainFivePlus.this.context, 1);
                    break;
                case com.dangdang.buy2.R.id.index_saomiao:
                    AppLogger.logEvent(IndexViewMainFivePlus.this.context, 1002, 4006, "", 0);
                    if (!PatchProxy.proxy(new Object[0], IndexViewMainFivePlus.this, IndexViewMainFivePlus.patchRedirect, false, 25336, new Class[0], Void.TYPE).isSupported) {
                        // The autofocus check is its own PatchProxy call; when that call is
                        // supported, its boolean replaces the PackageManager feature check.
                        PatchProxyResult autoFocusResult = PatchProxy.proxy(new Object[0], IndexViewMainFivePlus.this, IndexViewMainFivePlus.patchRedirect, false, 25337, new Class[0], Boolean.TYPE);
                        // Barcode scanning needs a camera with autofocus
                        if (autoFocusResult.isSupported ? ((Boolean) autoFocusResult.result).booleanValue() : IndexViewMainFivePlus.this.context.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus")) {
                            MobclickAgent.onEvent(IndexViewMainFivePlus.this.context, "Barcodeclick", IndexViewMainFivePlus.this.context.getString(R.string.str_barcode));
                            UrlDispatcher.getInstance().resolveAction(IndexViewMainFivePlus.this.context, "barcodescan://").execute();
                            break;
                        } else {
                            // 1000 is the display duration passed to ToastManager.
                            ToastManager.showToast(IndexViewMainFivePlus.this.context, IndexViewMainFivePlus.this.context.getString(R.string.barcode_notsuppo), 1000);
                            break;
                        }
                    }
                    break;
                case com.dangdang.buy2.R.id.index_yuyin:
                    if (!PatchProxy.proxy(new Object[0], IndexViewMainFivePlus.this, IndexViewMainFivePlus.patchRedirect, false, 25338, new Class[0], Void.TYPE).isSupported) {
                        // The context is cast to Activity, so the view must be built with an
                        // Activity context or this click throws ClassCastException.
                        Intent intent = new Intent((Activity) IndexViewMainFivePlus.this.context, SearchVoiceActivity.class);
                        IndexViewMainFivePlus.this.context.startActivity(intent);
                        AppLogger.logEvent(IndexViewMainFivePlus.this.context, 1002, 4701, "", 1002, "");
                        break;
                    }
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    /**
     * Formats strikePrice with limit_market_price and strikes the text from index 1 to its end, as
     * shanGouBind does for the original price.
     */
    private void setStrikePrice(TextView textView, String strikePrice) {
        if (!PatchProxy.proxy(new Object[]{textView, strikePrice}, this, patchRedirect, false, 25317, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            String marketPriceText = this.context.getResources().getString(com.dangdang.buy2.R.string.limit_market_price, new Object[]{strikePrice});
            SpannableString strikePriceString = new SpannableString(marketPriceText);
            strikePriceString.setSpan(new StrikethroughSpan(), 1, strikePriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(strikePriceString);
        }
    }
    /**
     * Turns a price string into a two-decimal string. "12.5" gives "12.50", null or "" gives
     * "0.00", and an unparsable "abc" is swallowed and also gives "0.00".
     */
    private String formatPrice(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 25320, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        double value = 0.0d;
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            value = Double.valueOf(text).doubleValue();
        } catch (Exception e) {
        }
        // String.format uses the default locale here, so in some locales the decimal separator is
        // a comma, as in "12,50".
        return String.format("%.2f", new Object[]{Double.valueOf(value)});
    }
}
