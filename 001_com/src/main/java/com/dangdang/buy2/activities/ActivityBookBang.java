/*
 * Shows a tabbed ranking screen. onCreate binds the title bar views and asks BangData for the tab
 * list; when the response arrives, handleBangResponse stores the tabs and setupFragments builds
 * one fragment per tab inside a ViewPager with a MagicIndicator tab strip. Intent extras decide
 * the page ID, the time region and which tab opens first, and onNewIntent rebuilds the pager from
 * new extras over the tab list already loaded. The share button checks which fragment type is on
 * screen and opens the matching share flow. Most methods first run a PatchProxy check and return
 * early when it reports isSupported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.constants.Constants;
import com.dangdang.adapter.BookBangFirstPageAdapter;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.fragment.BookBangFragment;
import com.dangdang.buy2.bang.fragment.RecommendBangFragment;
import com.dangdang.buy2.bang.fragment.SceneBangFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.AuthorBangFragment;
import com.dangdang.buy2.fragment.HotSearchBangFragment;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FreeOrderShareFragment;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.request.BangData;
import com.dangdang.utils.LineTriangularPagerIndicator;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * viewPager and bookBangList are shared by the response callback, the page listener and the share
 * handler, and bookBangList stays null until the first successful response.
 */
@NBSInstrumented
public class ActivityBookBang extends NormalActivity {
    public static ChangeQuickRedirect a;
    ViewPager viewPager;
    /**
     * Position i in the ViewPager matches position i in this list, because setupFragments adds
     * exactly one fragment per tab, in list order.
     */
    ArrayList<BangData.BangTabInfo> bookBangList;
    /**
     * Read from the "isChildren" extra with a default of 0; a value of 1 selects page ID 1840, and
     * the value is passed to BangData and to every generic tab fragment.
     */
    private int childrenFlag = 0;
    /**
     * When true, the page ID becomes 1911 no matter what the children flag says.
     */
    private boolean shopFlag = false;
    private EasyTextView backButton;
    private EasyTextView shareButton;
    private EasyTextView searchButton;
    private ImageView titleBgImage;
    private TextView titleText;
    /**
     * Set to "recent7" when the extra is empty, and replaced in setupFragments only by a non-empty
     * extra; the hot search share sends it as "type".
     */
    private String timeRegion;

    private String secCatPath;
    String bangName;
    String oneLevelSingle;
    String twoLevelSingle;
    private String catPath;
    private SharePopupWindow shareHelper;
    String catPathText;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When the patch check takes over, activityCreateEndIns still runs so that the trace
        // started above is closed.
        if (PatchProxy.proxy(new Object[]{bundle}, this, a, false, 3002, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_bookbang);
        // The whole view binding block is skipped when this patch check reports isSupported, and
        // the later steps still run.
        if (!PatchProxy.proxy(new Object[0], this, a, false, 3009, new Class[0], Void.TYPE).isSupported) {
            searchButton = (EasyTextView) findViewById(R.id.etv_search);
            titleBgImage = (ImageView) findViewById(R.id.iv_title_bg);
            backButton = (EasyTextView) findViewById(R.id.etv_bookbang_back);
            titleText = (TextView) findViewById(R.id.tv_normal_title_name);
            shareButton = (EasyTextView) findViewById(R.id.etv_bookbang_share);
            // The search entry is shown only when the "search_enter_bang" flag is true, and it is
            // hidden when the flag is missing.
            ViewUtils.setVisibilityIfChanged(searchButton, KvStore.getInstance().getBoolean("search_enter_bang", false) ?
                    View.VISIBLE : View.GONE);
            searchButton.setOnClickListener(new BookBangSearchClickListener(this));
            viewPager = (ViewPager) findViewById(R.id.vp_top_search);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    NBSActionInstrumentation.onPageSelectedEnter(i, this);
                    if (PatchProxy.proxy(new Object[]{i}, this, a, false, 3023, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onPageSelectedExit();
                        return;
                    }
                    // bookBangList is null until data arrives, and onNewIntent can build an empty
                    // pager before then, so the title and the log need this check.
                    if (!ListUtils.isEmpty(bookBangList)) {
                        showTitle(bookBangList.get(i).name);
                        // Logs event 6521 with the tab name, for example "level=1#tab=" followed
                        // by the name of the selected tab.
                        AppLogger.logEvent(mContext, getPageID(), 6521, "", "", 0, "level=1#tab=" + bookBangList.get(i).name);
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            });
            // The share button is shown and wired only when its view exists in the layout.
            if (!PatchProxy.proxy(new Object[0], this, a, false, 3014, new Class[0], Void.TYPE).isSupported && shareButton != null) {
                shareButton.setVisibility(View.VISIBLE);
                shareButton.setOnClickListener(view -> onShareClick(view));
            }
            if (!PatchProxy.proxy(new Object[0], this, a, false, 3010, new Class[0], Void.TYPE).isSupported) {
                // Extend the title bar under the status bar
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_bookbang_title);
                // The title bar grows by the status bar height and is padded by the same amount,
                // so its background runs under the status bar while its content stays below it;
                // with a 24px status bar, a 300px bar becomes 324px with 24px of top padding.
                int statusBarHeight = StatusBarUtils2.getStatusBarHeight((Context) this);
                relativeLayout.getLayoutParams().height = relativeLayout.getLayoutParams().height + statusBarHeight;
                relativeLayout.setPadding(0, statusBarHeight, 0, 0);
                // The header image is sized to 109dp plus the status bar height, so it also covers
                // the area under the status bar.
                titleBgImage.getLayoutParams().height = DensityUtils.dpToPx(this, 109) + statusBarHeight;
            }
        }
        // The request is asynchronous, so the fragments and the header image are set up later in
        // handleBangResponse, not here.
        requestBangData();
        // Appends the A/B string from getAbTestParams to the current page ID.
        setCurrentId(getCurrentId() + getAbTestParams());
        // Clears the title until a tab is shown.
        showTitle("");
        if (!PatchProxy.proxy(new Object[0], this, a, false, 3003, new Class[0], Void.TYPE).isSupported) {
            backButton.setOnClickListener(new BookBangBackClickListener(this));
        }
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void requestBangData() {
        if (PatchProxy.proxy(new Object[0], this, a, false, 3004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // Page ID is 1840 for the children flag and 1750 otherwise, and the shop flag overrides
        // both with 1911; without an intent no page ID is set here.
        if (intent != null) {
            this.childrenFlag = intent.getIntExtra("isChildren", 0);
            this.shopFlag = intent.getBooleanExtra("isShop", false);
            this.timeRegion = intent.getStringExtra("time_region");
            if (StringUtils.isEmpty(this.timeRegion)) {
                this.timeRegion = "recent7";
            }
            if (this.childrenFlag == 1) {
                setPageId(1840);
            } else
                setPageId(1750);
            if (this.shopFlag) {
                setPageId(1911);
            }
        }
        // The BangData object is captured by the callback, which later reads its tabs and
        // imageUrl.
        final BangData bangData = new BangData(this);
        bangData.setChildrenFlag(this.childrenFlag);
        bangData.setShopFlag(this.shopFlag);
        bangData.setShowLoading(true);
        bangData.setShowToast(true);
        bangData.asyncRequest(() -> handleBangResponse(bangData), false);
    }

    private void handleBangResponse(BangData bangData) {
        if (PatchProxy.proxy(new Object[]{bangData}, this, a, false, 3020, new Class[]{BangData.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success the error layout is hidden, the tabs are stored, the pager is built and the
        // header image is loaded; on failure the error layout is shown, and tapping it calls
        // errorLayoutOnClick, which requests again.
        if (bangData.checkResponse()) {
            dismissErrorLayout();
            this.bookBangList = bangData.tabs;
            setupFragments();
            loadBackgroundImage(bangData.imageUrl);
            return;
        }
        visibleErrorLayout();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, a, false, 3006, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent must come first because setupFragments reads every extra through getIntent();
        // no new request is sent, so the previous tab list is reused.
        setIntent(intent);
        setupFragments();
    }

    /**
     * Rebuilds every fragment from bookBangList and the current extras, picks the opening tab by
     * matching the "bang_name_text" extra against tab names, then installs the adapter, the tab
     * strip and the title.
     */
    private void setupFragments() {
        // i carries the index of the tab to open, and it stays 0 when no tab name matches
        // bangName.
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, a, false, 3007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        oneLevelSingle = getIntent().getStringExtra("onelevelsingle");
        twoLevelSingle = getIntent().getStringExtra("twolevelsingle");
        catPath = getIntent().getStringExtra("cat_path");
        getIntent().getStringExtra("bang_name");
        bangName = getIntent().getStringExtra("bang_name_text");
        catPathText = getIntent().getStringExtra("cat_path_text");
        String stringExtra = getIntent().getStringExtra("time_region");
        // An empty "time_region" extra keeps the value set earlier, which is "recent7" by default.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.timeRegion = stringExtra;
        }
        this.secCatPath = getIntent().getStringExtra("sec_catpath");
        ArrayList<Fragment> arrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(this.bookBangList)) {
            Iterator<BangData.BangTabInfo> it = this.bookBangList.iterator();
            // index copies i at the start of each pass and is changed only on a name match, so i
            // ends at the last matching position; if bangName equals the third tab's name, i
            // becomes 2.
            while (true) {
                int index = i;
                if (!it.hasNext()) {
                    break;
                }
                BangData.BangTabInfo next = it.next();
                // Four fixed tab names get their own fragment types, and every other name falls
                // through to a BookBangFragment.
                if ("热搜榜".equals(next.name)) {
                    arrayList.add(HotSearchBangFragment.newInstance(next, this.catPathText));
                    if (!StringUtils.isEmpty(this.bangName) && this.bangName.equals(next.name)) {
                        index = this.bookBangList.indexOf(next);
                    }
                } else if ("作家人气榜".equals(next.name)) {
                    arrayList.add(AuthorBangFragment.newInstance(next, this.catPathText));
                    if (!StringUtils.isEmpty(this.bangName) && this.bangName.equals(next.name)) {
                        index = this.bookBangList.indexOf(next);
                    }
                } else if ("推荐".equals(next.name)) {
                    arrayList.add(RecommendBangFragment.newInstance());
                    if (!StringUtils.isEmpty(this.bangName) && this.bangName.equals(next.name)) {
                        index = this.bookBangList.indexOf(next);
                    }
                } else if ("精选榜单".equals(next.name)) {
                    arrayList.add(SceneBangFragment.newInstance(next, ""));
                    if (!StringUtils.isEmpty(this.bangName) && this.bangName.equals(next.name)) {
                        index = this.bookBangList.indexOf(next);
                    }
                } else if (!TextUtils.isEmpty(this.bangName)) {
                    if (this.bangName.equals(next.name)) {
                        index = this.bookBangList.indexOf(next);
                        if (!TextUtils.isEmpty(this.catPathText)) {
                            arrayList.add(BookBangFragment.newInstance(next, this.childrenFlag, this.catPathText, this.shopFlag, this.bangName,
                                    this.oneLevelSingle, this.twoLevelSingle, this.secCatPath, this.timeRegion, this.catPath));
                        } else {
                            arrayList.add(BookBangFragment.newInstance(next, this.childrenFlag, "", this.shopFlag, this.bangName,
                                    this.oneLevelSingle, this.twoLevelSingle, "", "", ""));
                        }
                    } else {
                        arrayList.add(BookBangFragment.newInstance(next, this.childrenFlag, "", this.shopFlag, this.bangName, "0",
                                this.twoLevelSingle, "", "", ""));
                    }
                } else {
                    arrayList.add(BookBangFragment.newInstance(next, this.childrenFlag, "", this.shopFlag, this.bangName, "0", this.twoLevelSingle,
                            "", "", ""));
                }
                i = index;
            }
        }
        // The adapter gets both the fragments and the tab list, whose positions line up one to
        // one.
        this.viewPager.setAdapter(new BookBangFirstPageAdapter(getSupportFragmentManager(), arrayList, this.bookBangList));
        // The tab strip is rebuilt on every call so it is bound to the new adapter.
        initIndicator();
        // The title is set here as well as in onPageSelected, so it is right even when the
        // selected page does not change.
        if (!ListUtils.isEmpty(this.bookBangList)) {
            showTitle(this.bookBangList.get(i).name);
        }
        this.viewPager.setCurrentItem(i);
    }

    private void showTitle(String titleName) {
        if (PatchProxy.proxy(new Object[]{titleName}, this, a, false, 3008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(titleName);
    }

    private void initIndicator() {
        if (!PatchProxy.proxy(new Object[0], this, a, false, 3011, new Class[0], Void.TYPE).isSupported) {
            new LineTriangularPagerIndicator(getApplicationContext());
            MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // With adjust mode off, tabs keep their natural width and scroll, and a pivot of 0.5
            // keeps the selected tab centred.
            commonNavigator.setAdjustMode(false);
            commonNavigator.setScrollPivotX(0.5f);
            commonNavigator.setLeftPadding(UIUtil.dip2px(this, 7.0d));
            commonNavigator.notifyDataSetChanged();
            commonNavigator.setAdapter(new BookBangTabNavigatorAdapter(this));
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, this.viewPager);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, a, false, 3012, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void errorLayoutOnClick() {
        // Retries the whole tab request from the error layout.
        if (!PatchProxy.proxy(new Object[0], this, a, false, 3013, new Class[0], Void.TYPE).isSupported) {
            requestBangData();
        }
    }

    /**
     * Left empty, so base title operations do nothing on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
    }

    private void loadBackgroundImage(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, a, false, 3005, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The bundled header background stays as a placeholder until the remote image loads.
            RequestBuilder options = new RequestBuilder().setPlaceholderRes(R.mipmap.book_bang_nav_bg);
            ImageLoader.getInstance().loadWithOptionsAndListener(this, str, this.titleBgImage, options, null);
        }
    }

    /**
     * Shares the tab that is currently shown. Each exit path reports the click to SensorsData, and
     * event 6304 is logged only when one of the fragment branches has been reached.
     */
    @SensorsDataInstrumented
    private void onShareClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, a, false, 3019, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            Fragment item = ((BookBangFirstPageAdapter) this.viewPager.getAdapter()).getItem(this.viewPager.getCurrentItem());
            if (item == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (item instanceof HotSearchBangFragment) {
                HotSearchBangFragment hotSearchBangFragment = (HotSearchBangFragment) item;
                // The config flag chooses between the share dialog, which takes an extras map, and
                // the SharePopupWindow, which takes a ShareInfo.
                if (AppConfig.isNewShare()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("bang_name", hotSearchBangFragment.tabInfo.bangName);
                    hashMap.put("cat_path", hotSearchBangFragment.categoryPath);
                    hashMap.put("title", hotSearchBangFragment.tabInfo.name);
                    hashMap.put("title2", hotSearchBangFragment.categoryName);
                    hashMap.put("type", this.timeRegion);
                    ShareDialogHelper2 create = ShareDialogHelper2.create(this, Constants.TypeCodes.BOOK_BANG);
                    create.extras = hashMap;
                    create.show();
                } else {
                    // The popup title is a fixed prefix followed by the category name in
                    // full-width parentheses.
                    ShareInfo create2 = ShareInfo.create("书香热搜榜（" + hotSearchBangFragment.categoryName + "）", hotSearchBangFragment.bangType,
                            hotSearchBangFragment.bangId, hotSearchBangFragment.bangName, getPageID());
                    create2.extraOne = hotSearchBangFragment.bangCode;
                    create2.extraTwo = hotSearchBangFragment.bangTitle;
                    create2.setImage(this.mContext, hotSearchBangFragment.bangId);
                    this.shareHelper = new SharePopupWindow(this, create2);
                    this.shareHelper.showAtView(((NormalActivity) this.mContext).getWindow().getDecorView());
                }
            } else if (item instanceof AuthorBangFragment) {
                AuthorBangFragment authorBangFragment = (AuthorBangFragment) item;
                if (!PatchProxy.proxy(new Object[]{authorBangFragment}, this, a, false, 3017, new Class[]{AuthorBangFragment.class}, Void.TYPE).isSupported) {
                    AuthorBangFragment.ShareData shareData = authorBangFragment.getShareData();
                    // Nothing is shown while the author tab has no share data yet.
                    if (shareData != null && shareData.info != null) {
                        FreeOrderShareFragment newInstance = FreeOrderShareFragment.newInstance();
                        newInstance.setShareData(shareData.info, shareData.shareDetailImage);
                        newInstance.setFriendBitmap(shareData.shareImage);
                        newInstance.showNow(getSupportFragmentManager(), "");
                    }
                }
            } else if (item instanceof RecommendBangFragment) {
                RecommendBangFragment recommendBangFragment = (RecommendBangFragment) item;
                if (!PatchProxy.proxy(new Object[]{recommendBangFragment}, this, a, false, 3015, new Class[]{RecommendBangFragment.class}, Void.TYPE).isSupported) {
                    RecommendBangFragment.CardImages cardImages = recommendBangFragment.getCardImages();
                    if (cardImages != null) {
                        MobaShareFragment newInstance2 = MobaShareFragment.newInstance(null, false);
                        // The product is marked with share type 200 and given the blurred card
                        // image before it is handed to channel "3".
                        cardImages.product.shareType = 200;
                        cardImages.product.shareBitmap = cardImages.blurredImage;
                        newInstance2.selectChannelByKey("3", cardImages.product, this);
                    }
                }
            } else if (item instanceof SceneBangFragment) {
                SceneBangFragment sceneBangFragment = (SceneBangFragment) item;
                if (!PatchProxy.proxy(new Object[]{sceneBangFragment}, this, a, false, 3016, new Class[]{SceneBangFragment.class}, Void.TYPE).isSupported) {
                    SceneBangFragment.ShareInfoHolder shareInfo = sceneBangFragment.getShareInfo();
                    FreeOrderShareFragment newInstance3 = FreeOrderShareFragment.newInstance();
                    newInstance3.setShareData(shareInfo.shareInfo, shareInfo.topImage);
                    newInstance3.setFriendBitmap(shareInfo.bottomImage);
                    newInstance3.showNow(getSupportFragmentManager(), "");
                }
            } else {
                // Any fragment that is not one of the four special types is treated as a
                // BookBangFragment, the only other type setupFragments creates.
                BookBangFragment bookBangFragment = (BookBangFragment) item;
                // Returns before event 6304 is logged when the fragment has no bang request.
                if (bookBangFragment == null || bookBangFragment.getBangRequest() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (AppConfig.isNewShare()) {
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    hashMap2.put("bang_name", bookBangFragment.getBangName());
                    hashMap2.put("cat_path", bookBangFragment.getTopCategoryPath());
                    hashMap2.put("title", bookBangFragment.getBangTitle());
                    hashMap2.put("title2", bookBangFragment.getTopCategoryName());
                    hashMap2.put("title3", bookBangFragment.getSecondCategoryName());
                    hashMap2.put("type", bookBangFragment.getTimeRegionPath());
                    ShareDialogHelper2 create3 = ShareDialogHelper2.create(this, Constants.TypeCodes.BOOK_BANG);
                    create3.extras = hashMap2;
                    create3.show();
                } else {
                    String bangName2 = bookBangFragment.getBangRequest().getBangName();
                    String catPath2 = bookBangFragment.getBangRequest().getCatPath();
                    // The popup title is a fixed prefix plus the bang name, with the cat path in
                    // full-width parentheses.
                    ShareInfo create4 = ShareInfo.create("书香" + bangName2 + "（" + catPath2 + "）", bookBangFragment.getBangRequest().shareUrl,
                            bookBangFragment.getBangRequest().shareThumbImg, bookBangFragment.getBangRequest().shareDesc, getPageID());
                    create4.extraOne = bookBangFragment.getBangRequest().minaAppId;
                    create4.extraTwo = bookBangFragment.getBangRequest().minaShareUrl;
                    create4.setImage(this.mContext, bookBangFragment.getBangRequest().shareThumbImgAlt);
                    this.shareHelper = new SharePopupWindow(this, create4);
                    this.shareHelper.showAtView(((NormalActivity) this.mContext).getWindow().getDecorView());
                }
            }
            // Logs the share event with the tracking parameters from ShareBuilder.
            AppLogger.logEvent(this.mContext, getPageID(), 6304, "", "", 0, ShareBuilder.getTrackParams(this.mContext));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Builds the A/B suffix for the page ID; a "book_bang_cancel" value of 1 with the low price
     * flag enabled gives "#bangCartAB=1#bookbanglowpriceAB=1", and a disabled flag gives 0 in the
     * last position.
     */
    public final String getAbTestParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, a, false, 3018, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : new StringBuffer().append("#bangCartAB=").append(KvStore.getInstance().getValue("book_bang_cancel")).append("#bookbanglowpriceAB=").append(
                KvStore.getInstance().isEnabled("product_down_bang_price_android") ? "1" : "0").toString();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * These lifecycle methods only report start, stop, restart and key events to the NBS monitor
     * and have no patch check.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
