/*
 * Runs the mum-baby club screen. onCreate measures pixel sizes, then finds views, then wires
 * listeners, then starts data loads, and that order matters because each step uses what the one
 * before set up. The login state read from preferences picks between the login prompt and the
 * content; when logged in, the baby info request starts, and the category tab request is always
 * sent. Category products are laid out two per row into the adapter at currentTabPosition.
 * Scrolling tracks the deepest row reached so one product from it can be logged as an exposure.
 * Login and child-editor results come back through onActivityResult and re-run the visibility and
 * loading path.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.adapter.MumBabyClubAdapter;
import com.dangdang.discovery.adapter.MumBabyClubCategoryItemAdapter;
import com.dangdang.discovery.adapter.MumBabyInfoAdapter;
import com.dangdang.discovery.model.FirstCategoryTabName;
import com.dangdang.discovery.model.MumBabyClubModel;
import com.dangdang.discovery.model.ProductInfoOfBabyModel;
import com.dangdang.discovery.model.SecondCategoryTabModel;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.discovery.request.FirstCategoryTabRequest;
import com.dangdang.discovery.request.CategoryRecommendRequest;
import com.dangdang.discovery.request.XinPinBabyRequest;
import com.dangdang.discovery.widget.ShiftTabView;
import com.dangdang.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class MumBabyClubActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
    * method body is skipped.
    */
   public static ChangeQuickRedirect patchRedirect;
    TabSelectListener tabSelectListener;
    MumBabyClubCategoryItemAdapter categoryItemAdapter;
    ItemChangeListener itemChangeListener;
    ProductClickListener productClickListener;
    RefreshListener refreshListener;
    int pendingTabIndex = -1;
    String categoryKey = "";
    float touchStartX = 0.0F;
    float touchStartY = 0.0F;
    /**
     * Index into pageAdapters for the scroll listener, showCategoryProducts and
     * showProductLoadError. It starts at -1, so it must hold a valid index before any of those
     * run, or ArrayList.get throws.
     */
    int currentTabPosition = -1;
    int currentPagePosition = -1;
    FirstCategoryTabRequest babyListRequest;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    RecyclerView.OnScrollListener scrollListener;
    ViewPager babyPager;
    ViewPager secondaryPager;
    AppBarLayout appBarLayout;
    RelativeLayout contentLayout;
    RelativeLayout loginPromptLayout;
    TextView loginButton;
    RecyclerView categoryRecyclerView;
    private ImageView addBabyButton;
    private ImageView closePopupButton;
    private ImageView closePopupButtonAlt;
    TextView titleText3;
    TextView subtitleText;
    ImageView overlayCloseButton;
    RelativeLayout popupPanel;
    public ShiftTabView shiftTabView;
    /**
     * Read from preferences in onCreate and set true after a successful login;
     * refreshContentVisibility branches on it.
     */
    private boolean loggedIn = false;
    boolean babyInfoLoaded = false;
    /**
     * Set true after a login result and false after an editor result.
     */
    boolean needsRefresh = false;
    MumBabyInfoAdapter babyInfoAdapter;
    XinPinBabyRequest babyClubRequest;
    /**
     * onPageSelected indexes this by babyPager position, so its order has to line up with the baby
     * pages.
     */
    List<XinPinBaby> babyList = new ArrayList();
    /**
     * The row last reached by scrolling; reportProductExposure reads it and resetScrollState
     * clears it.
     */
    MumBabyClubModel currentModel;
    ProductInfoOfBabyModel exposedProduct;
    ImageView backButton3;
    /**
     * cardWidth, cardHeight and toolbarHeight are pixel values computed once in onCreate.
     */
    int cardWidth;
    int cardHeight;
    int toolbarHeight;
    boolean isLoading = false;
    /**
     * Starts true and is cleared when a login result arrives.
     */
    boolean firstLaunch = true;
    /**
     * Page views served to babyPager-style adapters through uiHandler's activity field.
     */
    ArrayList<View> pageViews = new ArrayList();
    Context context;
    RelativeLayout toolbarLayout;
    View shadowView;
    /**
     * Used as request codes for the login route and the child editor, and matched again in
     * onActivityResult.
     */
    private static final int RESULT_CODE_LOGIN_BACK = 10;
    private static final int RESULT_CODE_CHANGE = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
      // Every exit from onCreate calls activityCreateEndIns, so the trace started here is always
      // ended, including on the patched path.
      NBSTraceEngine.startTracing(this.getClass().getName());
        // A supported redirect skips the whole body, super.onCreate included.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 25889, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(DiscoveryResources.LayoutRes2.activity_mum_baby_club);
        StatusBarUtil.setStatusBarLightMode(this, true);
        this.setPageId(1890);
        this.context = this;
        this.loggedIn = AppPreferences.isUserLoggedIn(this.context);
        this.toolbarHeight = CommonUtils.dpToPx(this.context, 48) + StatusBarUtil.getStatusBarHeight(this.context);
        this.cardWidth = CommonUtils.dpToPx(this.context, 210);
        this.cardHeight = CommonUtils.dpToPx(this.context, 130);
        // Views first, because initListeners attaches to them; listeners second, because
        // clearState and the data callbacks use the listener fields.
        this.initViews();
        this.initListeners();
        this.initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void clearState() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25890, new Class[0], Void.TYPE).isSupported) {
            this.refreshListener.onRefresh(0);
            this.hideStateView();
        }
    }

    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25891, new Class[0], Void.TYPE).isSupported) {
            this.babyPager = (ViewPager)this.findViewById(DiscoveryResources.IdRes2.baby_pager);
            this.secondaryPager = (ViewPager)this.findViewById(DiscoveryResources.IdRes2.secondary_pager);
            this.contentLayout = (RelativeLayout)this.findViewById(DiscoveryResources.IdRes2.content_layout);
            this.loginPromptLayout = (RelativeLayout)this.findViewById(DiscoveryResources.IdRes2.login_prompt_layout);
            this.loginButton = (TextView)this.findViewById(DiscoveryResources.IdRes2.login_button);
            this.categoryRecyclerView = (RecyclerView)this.findViewById(DiscoveryResources.IdRes2.category_recycler_view);
            this.shiftTabView = (ShiftTabView)this.findViewById(DiscoveryResources.IdRes2.shift_tab_view);
            this.toolbarLayout = (RelativeLayout)this.findViewById(DiscoveryResources.IdRes2.toolbar_layout);
            // The colour set here is made fully transparent in initListeners, together with the
            // shadow, so the toolbar starts invisible.
            this.toolbarLayout.setBackgroundColor(this.getResources().getColor(DiscoveryResources.ColorRes2.toolbar_background));
            this.backButton3 = (ImageView)this.findViewById(DiscoveryResources.IdRes2.back_button);
            this.overlayCloseButton = (ImageView)this.findViewById(DiscoveryResources.IdRes2.overlay_close_button);
            this.titleText3 = (TextView)this.findViewById(DiscoveryResources.IdRes2.title_text);
            this.titleText3.setText("妈宝俱乐部");
            this.popupPanel = (RelativeLayout)this.findViewById(DiscoveryResources.IdRes2.popup_panel);
            this.addBabyButton = (ImageView)this.findViewById(DiscoveryResources.IdRes2.add_baby_button);
            this.closePopupButton = (ImageView)this.findViewById(DiscoveryResources.IdRes2.close_popup_button);
            this.closePopupButtonAlt = (ImageView)this.findViewById(DiscoveryResources.IdRes2.close_popup_button_alt);
            this.appBarLayout = (AppBarLayout)this.findViewById(DiscoveryResources.IdRes2.app_bar_layout);
            this.subtitleText = (TextView)this.findViewById(DiscoveryResources.IdRes2.subtitle_text);
            this.shadowView = this.findViewById(DiscoveryResources.IdRes2.shadow_view);
            this.contentLayout.setMinimumHeight(this.toolbarHeight);
        }

    }

    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25894, new Class[0], Void.TYPE).isSupported) {
            // The toolbar and shadow start hidden; the app bar's offset listener below is the only
            // shown hook that receives collapse offsets.
            this.toolbarLayout.getBackground().setAlpha(0);
            this.shadowView.setAlpha(0.0F);
            this.addBabyButton.setOnClickListener(this);
            this.closePopupButton.setOnClickListener(this);
            this.closePopupButtonAlt.setOnClickListener(this);
            this.loginButton.setOnClickListener(this);
            this.popupPanel.setOnClickListener(this);
            this.overlayCloseButton.setOnClickListener(this);
            // Each listener object receives this activity so it can reach the fields and methods
            // declared here.
            this.backButton3.setOnClickListener(new BackClickListener(this));
            this.productClickListener = new ClubPageListener(this);
            this.itemChangeListener = new ClubTabListener(this);
            this.refreshListener = new ClubChoiceListener(this);
            this.tabSelectListener = new ClubPageChangeListener(this);
            // On each baby page selection, swaps the pager background by baby type and moves the
            // tab strip to the baby's category.
            this.pageChangeListener = new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPageSelected(int position) {
                  NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25920, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onPageSelectedExit();
                        return;
                    }

                    XinPinBaby baby = MumBabyClubActivity.this.babyList.get(position);
                    // baby_type 1 picks its own background; any other value gets the default one.
                    MumBabyClubActivity.this.babyPager.setBackgroundDrawable(MumBabyClubActivity.this.context.getResources().getDrawable(baby.baby_type == 1 ? DiscoveryResources.Drawable2.baby_pager_bg_type_one : DiscoveryResources.Drawable2.baby_pager_bg_default));
                    // The baby's category tag is 1-based; map it to a tab index
                    int tagIndex = baby.category_tag - 1;
                    // Clamps the index into the tab range. With 3 tabs, a tag of 2 selects tab 1,
                    // a tag of 5 selects tab 2 (the last), and a tag of 0 or less selects tab 0.
                    // firstCategoryTabs must be loaded before a page is selected, because its size
                    // is read here.
                    int tabIndex = 0;
                    if (tagIndex >= 0) {
                        if (tagIndex >= MumBabyClubActivity.this.firstCategoryTabs.size()) {
                            tabIndex = MumBabyClubActivity.this.firstCategoryTabs.size() - 1;
                        } else {
                            tabIndex = tagIndex;
                        }
                    }

                    MumBabyClubActivity.this.shiftTabView.selectTab(tabIndex);
                  NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            this.babyPager.addOnPageChangeListener(this.pageChangeListener);
            this.offsetChangedListener = new ToolbarOffsetListener(this);
            this.appBarLayout.addOnOffsetChangedListener(this.offsetChangedListener);
            // Pauses the shared image loader while a list moves and records the deepest visible
            // row for exposure logging.
            this.scrollListener = new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 25922, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onScrollStateChanged(recyclerView, newState);
                    // Pauses image loading while dragging or settling and resumes once the list is
                    // idle, so images don't decode mid-scroll.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        ImageLoader.getInstance().pause();
                    } else {
                        ImageLoader.getInstance().resume();
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 25923, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onScrolled(recyclerView, dx, dy);
                    // The cast requires the list to use a LinearLayoutManager.
                    int lastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // lastVisiblePosition only grows until resetScrollState sets it back to -1, so
                    // currentModel ends up being the deepest row reached, not the current one.
                    if (lastVisible > MumBabyClubActivity.this.lastVisiblePosition) {
                        MumBabyClubActivity.this.lastVisiblePosition = lastVisible;
                        // get throws if currentTabPosition is out of range; the null check covers
                        // only a null entry in the list.
                        MumBabyClubAdapter adapter = MumBabyClubActivity.this.pageAdapters.get(MumBabyClubActivity.this.currentTabPosition);
                        if (adapter != null) {
                            MumBabyClubActivity.this.currentModel = (MumBabyClubModel)adapter.getItem(lastVisible);
                        }
                    }

                }
            };
        }

    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25898, new Class[0], Void.TYPE).isSupported) {
            // Visibility first, which may start the baby info request, then the category request;
            // both run asynchronously and their results arrive through callbacks.
            this.refreshContentVisibility();
            this.loadCategoryData();
        }
    }

    @Override
    public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25892, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = view.getId();
        if (id == DiscoveryResources.IdRes2.add_baby_button) {
            // Opens the editor with edit extras for index 0 and hides the popup.
            this.openChildInfoEditor(0, true);
            this.popupPanel.setVisibility(View.GONE);
        } else if (id == DiscoveryResources.IdRes2.login_button) {
            // A logged-in user goes straight to the editor without extras; otherwise login opens
            // with request code 10 so its result comes back here.
            if (this.loggedIn) {
                this.openChildInfoEditor(0, false);
            } else {
                this.toLogin(RESULT_CODE_LOGIN_BACK);
            }
        } else if (id == DiscoveryResources.IdRes2.overlay_close_button) {
            this.openChildInfoEditor(0, false);
        } else if (id == DiscoveryResources.IdRes2.close_popup_button || id == DiscoveryResources.IdRes2.close_popup_button_alt || id == DiscoveryResources.IdRes2.popup_panel) {
            this.popupPanel.setVisibility(View.GONE);
        }

       NBSActionInstrumentation.onClickEventExit();
    }

    private void toLogin(int requestCode) {
        if (!PatchProxy.proxy(new Object[]{requestCode}, this, patchRedirect, false, 25901, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The request code makes the login result come back through onActivityResult.
            UrlDispatcher.getInstance().build(this.context, "login://").setRequestCode(requestCode).navigate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 25893, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            // A cancelled login or edit changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                // After login, the user is marked logged in and firstLaunch is cleared. Re-running
                // visibility then shows the content and loads baby info.
                if (requestCode == RESULT_CODE_LOGIN_BACK) {
                    this.loggedIn = true;
                    this.needsRefresh = true;
                    this.firstLaunch = false;
                    this.refreshContentVisibility();
                } else if (requestCode == RESULT_CODE_CHANGE) {
                    this.needsRefresh = false;
                    this.refreshContentVisibility();
                }
            }

        }
    }

    private void loadBabyInfo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25896, new Class[0], Void.TYPE).isSupported) {
            // Created once and reused for each reload, unlike the category request, which is new
            // on every call.
            if (this.babyClubRequest == null) {
                this.babyClubRequest = new XinPinBabyRequest(this);
            }

            // The same fixed parameters are sent every time.
            this.babyClubRequest.setBabyParams(1, "", "", "", "get");
            // Toasts and the loading indicator are off for this background request; results go to
            // a callback holding this activity.
            this.babyClubRequest.setShowToast(false);
            this.babyClubRequest.setShowLoading(false);
            this.babyClubRequest.asyncRequest(new ClubInfoCallback(this));
        }

    }

    private void refreshContentVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25897, new Class[0], Void.TYPE).isSupported) {
            // When logged out, only the prompt is shown and the baby pager is hidden;
            // contentLayout's visibility is left as it was.
            if (this.loggedIn) {
                this.contentLayout.setVisibility(View.VISIBLE);
                this.loginPromptLayout.setVisibility(View.GONE);
                this.loadBabyInfo();
            } else {
                this.loginPromptLayout.setVisibility(View.VISIBLE);
                this.babyPager.setVisibility(View.GONE);
            }

        }
    }

    final void loadCategoryData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25899, new Class[0], Void.TYPE).isSupported) {
            // A fresh request each time; refreshPage calls this again as the retry.
            this.babyListRequest = new FirstCategoryTabRequest(this);
            this.babyListRequest.setShowToast(false);
            this.babyListRequest.setShowLoading(false);
            this.babyListRequest.asyncRequest(new ClubCategoryCallback(this));
        }
    }

    /**
     * position is sent as "index" only when goToEdit is true; otherwise the editor opens with no
     * extras.
     */
    void openChildInfoEditor(int position, boolean goToEdit) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), goToEdit ? (byte)1 : 0}, this, patchRedirect, false, 25900, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.context, EditChildInfoActivity.class);
            if (goToEdit) {
                Bundle bundle = new Bundle();
                // The baby list is sent only when its first entry has a non-empty age. The
                // Serializable cast holds while babyList is the ArrayList it was created as.
                if (this.babyList != null && this.babyList.size() > 0 && !TextUtils.isEmpty((this.babyList.get(0)).baby_age)) {
                    bundle.putSerializable("babyinfos", (Serializable)this.babyList);
                }

                bundle.putInt("index", position);
                intent.putExtras(bundle);
            }

            // Both modes use request code 11, so every OK return reloads baby info.
            this.startActivityForResult(intent, RESULT_CODE_CHANGE);
        }
    }

    /**
     * Copies the listed fields field by field, so the display rows hold their own objects instead
     * of the response's.
     */
    private static void copyProductInfo(ProductInfoOfBabyModel target, ProductInfoOfBabyModel source) {
        target.name = source.name;
        target.category_id = source.category_id;
        target.is_mb_exclusive = source.is_mb_exclusive;
        target.category_flag = source.category_flag;
        target.author_name = source.author_name;
        target.category_path = source.category_path;
        target.ebook_price = source.ebook_price;
        target.image_url = source.image_url;
        target.image_version = source.image_version;
        target.isDatuBalanceItem = source.isDatuBalanceItem;
        target.price = source.price;
        target.product_id = source.product_id;
        target.promo_flag = source.promo_flag;
        target.review_count = source.review_count;
        target.shop_id = source.shop_id;
        target.subtitle = source.subtitle;
        target.product_position = source.product_position;
        target.isDatuBalanceItem = source.isDatuBalanceItem;
    }

    /**
     * Logs one product from the deepest row reached, and only for product rows (type 0). The right
     * product is used unless it is missing or a balance placeholder; then the left is used. For
     * example, a last row from an odd-length list has a placeholder on the right, so its left
     * product is logged.
     */
    void reportProductExposure() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25895, new Class[0], Void.TYPE).isSupported
                && this.currentModel != null && this.currentModel.type == 0) {
            if (this.currentModel.productInfoRight != null && !this.currentModel.productInfoRight.isDatuBalanceItem) {
                this.exposedProduct = this.currentModel.productInfoRight;
            } else {
                this.exposedProduct = this.currentModel.productInfoLeft;
            }
            String productId = String.valueOf(this.exposedProduct.product_id);
            String productPosition = String.valueOf(this.exposedProduct.product_position);
            // The log string is built from "#"-separated key=value pairs that carry the request
            // id, the pid and the position.
            String info = "requestid=" + this.requestId + "#model_name=mb_babyclub_reco#pid=" + productId + "#position=" + productPosition;
            AppLogger.onEvent(this.context, 1890, 6547, "", "", 0, info);
        }
    }

    void loadSecondCategory(String categoryId) {
        if (!PatchProxy.proxy(new Object[]{categoryId}, this, patchRedirect, false, 25902, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The callback gets both the request and the categoryId, so the response can be tied
            // to the category that asked for it.
            CategoryRecommendRequest request = new CategoryRecommendRequest(this, categoryId, "", "found_baby", "", "h");
            request.asyncRequest(new ClubRequestCallback(this, request, categoryId));
        }
    }

    void showCategoryProducts(String tabKey, int position) {
        if (!PatchProxy.proxy(new Object[]{tabKey, position}, this, patchRedirect, false, 25903, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The tab's list is looked up by key and then indexed by position; a position past the
            // list's end throws rather than falling to the empty case.
            if (this.secondCategoryTabs.get(tabKey) != null && this.secondCategoryTabs.get(tabKey).get(position) != null) {
                List<ProductInfoOfBabyModel> productInfoList = this.secondCategoryTabs.get(tabKey).get(position).productInfoList;
                List<MumBabyClubModel> list = new ArrayList<>();
                int size = productInfoList.size();
                // Two products per row; an odd last product gets a balancing empty right slot
                int rowCount = size / 2;
                int remainder = size % 2;
                if (remainder == 1) {
                    rowCount++;
                }
                // An empty product list shows a single type-1 row rather than an empty list.
                if (size == 0) {
                    MumBabyClubModel model = new MumBabyClubModel();
                    model.type = 1;
                    list.add(model);
                } else {
                    for (int row = 0; row < rowCount; row++) {
                        MumBabyClubModel model = new MumBabyClubModel();
                        model.productInfoLeft = new ProductInfoOfBabyModel();
                        model.productInfoRight = new ProductInfoOfBabyModel();
                        // row << 1 is row * 2, the index of the row's left product.
                        int index = row << 1;
                        copyProductInfo(model.productInfoLeft, productInfoList.get(index));
                        // Only the last row of an odd-length list gets a placeholder on the right,
                        // so productInfoList.get(index + 1) never runs past the end.
                        if (row == rowCount - 1 && remainder == 1) {
                            model.productInfoRight.isDatuBalanceItem = true;
                        } else {
                            copyProductInfo(model.productInfoRight, productInfoList.get(index + 1));
                        }
                        list.add(model);
                    }
                }
                // Replaces everything in the current tab's adapter and tags it with the latest
                // requestId.
                MumBabyClubAdapter adapter = this.pageAdapters.get(this.currentTabPosition);
                adapter.setRequestId(this.requestId);
                adapter.replaceAll(list);
                return;
            }
            // A missing tab key or entry falls back to the same single type-1 row used for an
            // empty list.
            List<MumBabyClubModel> list = new ArrayList<>();
            MumBabyClubModel model = new MumBabyClubModel();
            model.type = 1;
            list.add(model);
            MumBabyClubAdapter adapter = this.pageAdapters.get(this.currentTabPosition);
            adapter.setRequestId(this.requestId);
            adapter.replaceAll(list);
        }
    }

    void showProductLoadError() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25904, new Class[0], Void.TYPE).isSupported) {
            List<MumBabyClubModel> list = new ArrayList<>();
            MumBabyClubModel model = new MumBabyClubModel();
            // A single type-2 row stands for the failed load, replacing whatever the current tab
            // showed.
            model.type = 2;
            list.add(model);
            MumBabyClubAdapter adapter = this.pageAdapters.get(this.currentTabPosition);
            adapter.setRequestId(this.requestId);
            adapter.replaceAll(list);
        }
    }

    /**
     * Before the list changes tab or page, the deepest product row reached is reported and the
     * scroll tracking starts over.
     */
    void resetScrollState() {
        // Reporting has to come before the reset, because it reads currentModel.
        this.reportProductExposure();
        this.currentModel = null;
        this.lastVisiblePosition = -1;
    }

    /**
     * The state view's retry after a failed category load: the categories are requested again.
     */
    void refreshPage() {
        this.loadCategoryData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The lifecycle and key overrides below only wrap the superclass calls with NBS
      // instrumentation begin and end hooks.
      NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
      NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
      NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
      NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
      NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
      NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
      NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
      NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Its size bounds the tab index chosen in onPageSelected.
     */
    List<FirstCategoryTabName> firstCategoryTabs;
    List<String> categoryNames = new ArrayList();
    PagerAdapter pagerAdapter;
    ArrayList<MumBabyClubAdapter> pageAdapters = new ArrayList();
    /**
     * Maps a tab key to its second-level entries; showCategoryProducts indexes the list by
     * position.
     */
    HashMap<String, List<SecondCategoryTabModel>> secondCategoryTabs = new HashMap();
    HashMap<String, List<String>> secondCategoryNames = new HashMap();
    boolean isAppBarExpanded = false;
    /**
     * Passed to each product adapter and written into every exposure log line.
     */
    String requestId = "";
    int paddingPx;
    int scrollOffset;
    int lastScrollY;
    /**
     * The deepest visible row reached; -1 means no scroll has been recorded since the last reset.
     */
    int lastVisiblePosition = -1;
    boolean isDataReady = false;

    /**
     * refreshListener holds an implementation of this interface; clearState calls it with position
     * 0.
     */
    public interface RefreshListener {
        void onRefresh(int position);
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    public interface ItemChangeListener {
        void onItemChanged(int position);
    }

    public interface ProductClickListener {
        void onProductSelected(int position);

        void onProductPositionSelected(int position, int index);
    }

    /**
     * Built when the activity is constructed, before onCreate; the pager adapter reaches pageViews
     * through this handler's activity field.
     */
    Handler uiHandler = new MumBabyClubHandler(this);
}
