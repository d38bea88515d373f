/*
 * Runs a mixed content page whose body is a HomeFragment that onCreate builds from the launching
 * intent's page_id, recopid, keys and values extras. A VideoAutoPlayScrollListener presenter is
 * created with this activity passed as both arguments, and the HomeCallback and IndexDataView
 * methods receive the page data: bindMixData, addTabEvent and showNewCustCoupon fill the search
 * header, showBottomIcon builds the bottom tab row, and setShareInfo enables sharing. Those
 * callbacks store floorModule, shareInfo, newCustSearchId and searchBarId, which onClick and
 * onScrollChanged read later. Most methods first ask PatchProxy whether it handles the call and
 * return at once when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.VideoAutoPlayScrollListener;
import com.dangdang.buy2.index.OnRangeChangedListener;
import com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment;
import com.dangdang.buy2.index.fragment.HomeFragment;
import com.dangdang.buy2.index.fragment.NewCustRulesFragment;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.main.HomeCallback;
import com.dangdang.buy2.index.model.CouponHelper;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.CouponList;
import com.dangdang.buy2.index.component.SearchItem;
import com.dangdang.buy2.index.component.SortedImage;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.ui.VideoActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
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

import java.util.List;

/**
 * Hosts a HomeFragment under a search header that collapses as the page scrolls, with an optional
 * bottom tab bar and a share button. HomeFragment drive the page through the HomeCallback and
 * IndexDataView callbacks below.
 */
@NBSInstrumented
public class MixPageActivity extends VideoActivity implements View.OnClickListener, HomeCallback, IndexDataView {
    /**
     * Passed to this class's PatchProxy.proxy checks. A supported result makes the calling method
     * skip its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header collapse distance in pixels, read from a dimension resource in onCreate.
     * onScrollChanged uses it as the clamp point and as the divisor of its margin interpolation.
     */
    private int titleViewHeight;
    private View arrowView;
    private View searchLayout;
    private View categoryLayout;
    private View shareButton;
    private View newSearchBarLayout;
    private TextView newCustOrderSearchView;
    private TextView allCategoryText;
    private TextView searchInputText;
    private TextView titleNameText;
    private TextView newSearchHintText;
    private LinearLayout bottomBarContainer;
    private HomeFragment homeFragment;
    MobaShareFragment shareFragment;
    /**
     * Built lazily on the first share click in the old share flow and reused after that.
     */
    SharePopupWindow shareDialog;
    /**
     * Created once on first use and reused. Each new fade cancels the previous run before starting
     * again.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * The module last given to bindMixData, possibly null. onScrollChanged checks it for null, and
     * a category click passes it to openIndexSearch.
     */
    private FloorModule floorModule;
    /**
     * Non-null only after setShareInfo received a non-empty shareUrl. While it is null a share
     * click does nothing.
     */
    private ShareInfo shareInfo;
    /**
     * Side margin the search layout reaches once the header has fully collapsed.
     */
    private int searchMargin;
    /**
     * Passed as both source and tag when the new-customer search view opens the search page. It is
     * also logged with that click.
     */
    private String newCustSearchId = "";
    /**
     * Set by addTabEvent from the sectionTitle of a leading SearchItem. It is used as source, tag
     * and log value for the new search bar.
     */
    private String searchBarId = "";

    @Override
    public void onCreate(Bundle bundle) {
        // Both the early-return path and the normal path end with activityCreateEndIns, which
        // pairs with this start.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4880, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_mix_page);
        // The presenter must exist before setOffsets below. showBottomIcon later checks it for
        // null before changing the offsets.
        this.presenter = createPresenter();
        // The bottom margin starts at 0 because no bottom bar exists yet. showBottomIcon raises
        // it to the bar height.
        this.presenter.setOffsets(DensityUtils.dip2px(this.mContext, 48.0f), 0);
        // A second PatchProxy check guards view binding and fragment setup. initFragmentContainer
        // below runs whichever way this check goes.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4881, new Class[0], Void.TYPE).isSupported) {
            this.searchMargin = getResources().getDimensionPixelOffset(R.dimen.shop_search_view_margin);
            this.titleViewHeight = getResources().getDimensionPixelOffset(R.dimen.shop_title_view_height);
            this.searchLayout = findViewById(R.id.home_search_layout);
            this.categoryLayout = findViewById(R.id.category_layout);
            this.shareButton = findViewById(R.id.mix_share_btn);
            this.bottomBarContainer = (LinearLayout) findViewById(R.id.home_bottom_bar_container);
            this.allCategoryText = (TextView) findViewById(R.id.header_all_guan_category);
            this.arrowView = findViewById(R.id.iv_arrow);
            this.searchInputText = (TextView) findViewById(R.id.header_search_edit_input);
            this.newCustOrderSearchView = (TextView) findViewById(R.id.new_cust_order_search_tv);
            this.titleNameText = (TextView) findViewById(R.id.normal_title_name);
            this.newSearchBarLayout = findViewById(R.id.new_search_bar_layout);
            this.newSearchHintText = (TextView) findViewById(R.id.new_search_hint_tv);
            // All four click targets route to onClick, which tells them apart by reference.
            this.categoryLayout.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
            this.newCustOrderSearchView.setOnClickListener(this);
            this.newSearchBarLayout.setOnClickListener(this);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4882, new Class[0], Void.TYPE).isSupported) {
                // findViewById returns null when the layout has no title_divider, and in that case
                // the recolor is skipped.
                View viewFindViewById = findViewById(R.id.title_divider);
                if (viewFindViewById != null) {
                    viewFindViewById.setBackgroundColor(getResources().getColor(R.color.home_main_bg_color));
                }
            }
            // The extras are copied under the fragment's keys, with page_id stored as pageId. With
            // no intent the fragment gets an empty bundle and setCurrentId is not called. A null
            // page_id still yields "mixid=null" through string concatenation.
            Bundle fragmentArgs = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("page_id");
                String stringExtra2 = intent.getStringExtra("recopid");
                String[] stringArrayExtra = intent.getStringArrayExtra("keys");
                String[] stringArrayExtra2 = intent.getStringArrayExtra("values");
                fragmentArgs.putString("pageId", stringExtra);
                fragmentArgs.putString("recopid", stringExtra2);
                fragmentArgs.putStringArray("keys", stringArrayExtra);
                fragmentArgs.putStringArray("values", stringArrayExtra2);
                setCurrentId("mixid=" + stringExtra);
            }
            // commitAllowingStateLoss lets the transaction run even after the activity's state has
            // been saved. In that case the change can be lost if the activity is later restored
            // from that state.
            FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
            this.homeFragment = HomeFragment.newInstance(fragmentArgs);
            fragmentTransactionBeginTransaction.replace(R.id.normal_fragment_layout, this.homeFragment).commitAllowingStateLoss();
        }
        initFragmentContainer();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /** Hides the category label and arrow and moves the search input to the left edge. */
    private void hideCategoryLabel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(this.allCategoryText, View.GONE);
        ViewUtils.setVisibility(this.arrowView, View.GONE);
        // Only the left margin changes here. bindMixData resets the left margin when the label is
        // shown again.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.searchInputText.getLayoutParams();
        // The value goes through StringUtils.dip2px, so the 16 scales with screen density rather
        // than being raw pixels.
        layoutParams.leftMargin = StringUtils.dip2px(this.mContext, 16);
        this.searchInputText.setLayoutParams(layoutParams);
    }

    @Override
    public final VideoAutoPlayScrollListener createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4885, new Class[0], VideoAutoPlayScrollListener.class);
        if (result.isSupported) {
            return (VideoAutoPlayScrollListener) result.result;
        }
        // The presenter is returned rather than assigned here. onCreate stores the result in
        // presenter.
        return new VideoAutoPlayScrollListener(this, this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // Both branches close the resume trace, and super.onResume runs only when PatchProxy does
        // not handle the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4886, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
        } else {
            super.onResume();
            NBSAppInstrumentation.activityResumeEndIns();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4887, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.categoryLayout) {
            // Opens the index search with the module last bound by bindMixData, which is still
            // null if no module has arrived.
            HomeIndexUtils.openIndexSearch(this.mContext, this.floorModule, ActivityMainTab.getIndexSearchView());
        } else if (view == this.shareButton) {
            // Both the nested 4884 check and a null shareInfo turn a share tap into a no-op.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4884, new Class[0], Void.TYPE).isSupported && this.shareInfo != null) {
                // The new share flow builds a fresh ShareBuilder on every tap. The other flow
                // builds one SharePopupWindow and shows it only when it is not already showing, so
                // repeated taps do not stack popups.
                if (AppConfig.isNewShare()) {
                    new ShareBuilder(ShareInfo.createShareData(this.shareInfo.title, this.shareInfo.imageUrl, this.shareInfo.description, this.shareInfo.shareUrl, 1600), this.mContext, new MixPageShareListener(this)).setEnabled(true).build();
                } else {
                    if (this.shareDialog == null) {
                        this.shareDialog = new SharePopupWindow(this, new ShareBuilder(ShareInfo.createShareData(this.shareInfo.title, this.shareInfo.imageUrl, this.shareInfo.description, this.shareInfo.shareUrl, 1600), this.mContext, new MixPageShareUpdateListener(this)).setEnabled(true).build());
                    }
                    if (!this.shareDialog.isShowing()) {
                        this.shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
                // Logged after either share flow, with the track parameters ShareBuilder reports
                // for this context.
                AppLogger.logEvent(this.mContext, getPageID(), 6304, ShareBuilder.getTrackParams(this.mContext));
            }
        } else if (view == this.newCustOrderSearchView) {
            // newCustSearchId holds its initial value until showNewCustCoupon receives a
            // CouponList item.
            AppLogger.logEvent(this.mContext, getPageID(), 4002, this.newCustSearchId);
            UrlDispatcher.getInstance().resolveAction(view.getContext(), "index_search://").setSource(this.newCustSearchId).setTag(this.newCustSearchId).navigate();
        } else if (view == this.newSearchBarLayout) {
            // searchBarId stays empty until addTabEvent finds a SearchItem.
            AppLogger.logEvent(this.mContext, getPageID(), 4002, this.searchBarId);
            UrlDispatcher.getInstance().resolveAction(view.getContext(), "index_search://").setSource(this.searchBarId).setTag(this.searchBarId).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // The video layer gets the back press first. If canPlay returns true, the
        // activity is not closed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4888, new Class[0], Void.TYPE).isSupported || canPlay()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onVideoPlay(VideoItem videoItem) {
        if (PatchProxy.proxy(new Object[]{videoItem}, this, changeQuickRedirect, false, 4889, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onVideoPlay(videoItem);
        // Logged only after the superclass has handled the play.
        AppLogger.logEvent(this.mContext, getPageID(), 7152);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4890, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to each non-null fragment the manager currently holds. An empty list
        // ends the method after the superclass call.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (ListUtils.isEmpty(fragments)) {
            return;
        }
        int size = fragments.size();
        // The size is read once before the loop, and fragments are visited in the manager's order.
        for (int j = 0; j < size; j++) {
            Fragment fragment = fragments.get(j);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void addSectionData(CouponHelper couponHelper) {
        if (PatchProxy.proxy(new Object[]{couponHelper}, this, changeQuickRedirect, false, 4891, new Class[]{CouponHelper.class}, Void.TYPE).isSupported) {
            return;
        }
        // The isAdded check drops the coupon data while the fragment is not attached, for example
        // before the transaction has run.
        if (this.homeFragment != null && this.homeFragment.isAdded()) {
            this.homeFragment.handleCoupon(couponHelper);
        }
    }

    @Override
    public final void addTabEvent(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 4892, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a leading SearchItem updates the hint and searchBarId. Any other case clears the
        // hint to "" and keeps the earlier searchBarId, but the bar is still shown and the event
        // is still logged.
        String str = "";
        if (floorModule != null && !ListUtils.isEmpty(floorModule.items)) {
            FloorItem floorItem = floorModule.items.get(0);
            if (floorItem instanceof SearchItem) {
                str = ((SearchItem) floorItem).searchKeyword;
                this.searchBarId = floorItem.sectionTitle;
            }
        }
        this.newSearchHintText.setText(str);
        ViewUtils.show(this.newSearchBarLayout);
        AppLogger.logEvent(this.mContext, getPageID(), 6403, this.searchBarId);
    }

    @Override
    public final void addProductData(FloorWrapper floorWrapper) {
        if (PatchProxy.proxy(new Object[]{floorWrapper}, this, changeQuickRedirect, false, 4893, new Class[]{FloorWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded to handleLogin only while the fragment is attached; otherwise the wrapper is
        // dropped.
        if (this.homeFragment != null && this.homeFragment.isAdded()) {
            this.homeFragment.handleLogin(floorWrapper);
        }
    }

    @Override
    public final void removeProductData(FloorWrapper floorWrapper) {
        if (PatchProxy.proxy(new Object[]{floorWrapper}, this, changeQuickRedirect, false, 4894, new Class[]{FloorWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded to dispatchLogin under the same attached-fragment rule as addProductData.
        if (this.homeFragment != null && this.homeFragment.isAdded()) {
            this.homeFragment.dispatchLogin(floorWrapper);
        }
    }

    @Override
    public final String getKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4895, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the fragment's getHeaderColor value, or null before onCreate has created the
        // fragment.
        if (this.homeFragment != null) {
            return this.homeFragment.getHeaderColor();
        }
        return null;
    }

    @Override
    public final void setKeywords(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4896, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call shows a new dialog under the tag guan_new_customer_coupon. No lookup for an
        // existing dialog with that tag happens first.
        GuanNewCustomerCouponFragment.newInstance(list).show(getSupportFragmentManager(), "guan_new_customer_coupon");
    }

    @Override
    public final void setHotWords(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4897, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // As with setKeywords, each call shows a new dialog under its tag, here
        // mix_new_cust_rules.
        NewCustRulesFragment.newInstance(list).show(getSupportFragmentManager(), "mix_new_cust_rules");
    }

    @Override
    public final void addIndexItem(IndexItem indexItem) {
        if (PatchProxy.proxy(new Object[]{indexItem}, this, changeQuickRedirect, false, 4898, new Class[]{IndexItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored while the fragment is not attached.
        if (this.homeFragment != null && this.homeFragment.isAdded()) {
            this.homeFragment.setSelectedItem(indexItem);
        }
    }

    @Override
    public final void setPageTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4899, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty covers null as well, so setTitleInfo never receives null.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        setTitleInfo(str);
    }

    @Override
    public final void setShareInfo(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 4900, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info or an empty shareUrl is ignored, which keeps any earlier shareInfo. The
        // button is only made visible here and is never hidden.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.shareUrl)) {
            this.shareInfo = shareInfo;
            this.shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindMixData(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 4901, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // The module is stored even when it is null. onScrollChanged then ignores scrolling
        // until a non-null module is bound.
        this.floorModule = floorModule;
        if (floorModule == null) {
            return;
        }
        // Shown only once a non-null module arrives.
        this.searchLayout.setVisibility(View.VISIBLE);
        FloorInfo floorInfo = floorModule.section;
        // With an empty keyword the hint keeps its previous value.
        if (floorInfo != null && StringUtils.isNotEmpty(floorInfo.keyword)) {
            this.searchInputText.setHint(floorInfo.keyword);
        }
        List<FloorItem> list = floorModule.items;
        if (!ListUtils.isEmpty(list)) {
            // Only the first item decides the label. A non-empty title shows the label and arrow
            // with left margin 0, while an untitled item or an empty list goes through
            // hideCategoryLabel, which sets the margin to 16dp.
            FloorItem floorItem = list.get(0);
            if (StringUtils.isNotEmpty(floorItem.title)) {
                ViewUtils.setVisibility(this.allCategoryText, View.VISIBLE);
                ViewUtils.setVisibility(this.arrowView, View.VISIBLE);
                this.allCategoryText.setText(floorItem.title);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.searchInputText.getLayoutParams();
                layoutParams.leftMargin = 0;
                this.searchInputText.setLayoutParams(layoutParams);
                return;
            }
            hideCategoryLabel();
            return;
        }
        hideCategoryLabel();
    }

    @Override
    public final void showBottomIcon(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 4902, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null module or empty item list leaves any existing bar and the presenter offsets
        // untouched.
        if (floorModule == null || ListUtils.isEmpty(floorModule.items)) {
            return;
        }
        // The height scales with screen width in integer arithmetic. For example, a 1080 px wide
        // screen gives 1080 * 98 / 720 = 147 px.
        int iL = (StringUtils.getScreenWidth(this.mContext) * 98) / 720;
        ViewGroup.LayoutParams layoutParams = this.bottomBarContainer.getLayoutParams();
        layoutParams.height = iL;
        this.bottomBarContainer.setLayoutParams(layoutParams);
        // Old tabs are removed first, so a repeated call rebuilds the row rather than appending to
        // it.
        this.bottomBarContainer.removeAllViews();
        if (this.presenter != null) {
            // The bottom offset grows from the 0 set in onCreate to the bar height.
            this.presenter.setOffsets(DensityUtils.dip2px(this.mContext, 48.0f), iL);
        }
        // One params object is shared by every tab. Each tab gets weight 1, so the tabs share the
        // row's space equally.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.weight = 1.0f;
        for (FloorItem floorItem : floorModule.items) {
            // Items that are not SortedImage are skipped, and the bar is still made visible even
            // when none match.
            if (floorItem instanceof SortedImage) {
                SortedImage sortedImage = (SortedImage) floorItem;
                // Inflating with a null parent means the shared params set next decide the tab's
                // size.
                View viewInflate = LayoutInflater.from(this).inflate(R.layout.view_guan_bottom_tab, (ViewGroup) null);
                ImageView imageView = (ImageView) viewInflate.findViewById(R.id.guan_bottom_tab_iv);
                ImageLoader.getInstance().load(this.mContext, sortedImage.imgUrl, imageView);
                viewInflate.setLayoutParams(layoutParams2);
                this.bottomBarContainer.addView(viewInflate);
                // Each tab's listener gets its own SortedImage.
                viewInflate.setOnClickListener(new MixPageFloorClickListener(this, sortedImage));
            }
        }
        this.bottomBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showNewCustCoupon(FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 4903, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floorModule == null || ListUtils.isEmpty(floorModule.items)) {
            return;
        }
        // Only the first item is checked. When it is not a CouponList, the id and the text keep
        // their earlier values.
        FloorItem floorItem = floorModule.items.get(0);
        if (floorItem instanceof CouponList) {
            this.newCustSearchId = floorItem.sectionTitle;
            this.newCustOrderSearchView.setText(((CouponList) floorItem).searchPlaceholder);
        }
    }

    @Override
    public final void onScroll(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 4904, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The scroll value is used directly as the translation, without the negation and clamping
        // that onScrollChanged applies.
        this.searchLayout.setTranslationY(i);
    }

    @Override
    public final void onScrollChanged(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 4905, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.floorModule == null) {
            return;
        }
        // Up to titleViewHeight, the layout moves up by the scroll amount and its margins grow in
        // proportion. For example, with a height of 100 and a margin of 20, a scroll of 50 gives a
        // translation of -50 and margins of 20 * 50 / 100 = 10 on each side.
        if (i <= this.titleViewHeight) {
            this.searchLayout.setTranslationY(-i);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.searchLayout.getLayoutParams();
            layoutParams.leftMargin = (this.searchMargin * i) / this.titleViewHeight;
            layoutParams.rightMargin = layoutParams.leftMargin;
            this.searchLayout.setLayoutParams(layoutParams);
            // A scroll of exactly 0 restores the expanded look, with the title, the shade
            // background and the plain category background.
            if (i == 0) {
                ViewUtils.show(this.titleNameText);
                this.searchLayout.setBackgroundResource(R.drawable.ic_guan_search_shade);
                this.categoryLayout.setBackgroundResource(R.drawable.shape_guan_search_bg);
                return;
            }
            // Any scroll above 0 up to the limit hides the title and switches to the transparent
            // collapsed style.
            ViewUtils.hide(this.titleNameText);
            this.searchLayout.setBackgroundColor(0);
            this.categoryLayout.setBackgroundResource(R.drawable.shape_guan_top_search_bg);
            return;
        }
        // Past the limit the header is clamped to fully collapsed, with the full margins and the
        // collapsed backgrounds.
        this.searchLayout.setTranslationY(-this.titleViewHeight);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.searchLayout.getLayoutParams();
        layoutParams2.leftMargin = this.searchMargin;
        layoutParams2.rightMargin = this.searchMargin;
        this.searchLayout.setLayoutParams(layoutParams2);
        this.searchLayout.setBackgroundColor(0);
        this.categoryLayout.setBackgroundResource(R.drawable.shape_guan_top_search_bg);
    }

    @Override
    public final void showBottomBar(boolean z) {
        // Starts as true, and the checks below may only clear it or replace it with the ViewUtils
        // proxy result.
        boolean isGone = true;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4906, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            ViewUtils.hide(this.titleNameText);
            View view = this.newCustOrderSearchView;
            // fade the search view in only when it was gone before
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, ViewUtils.changeQuickRedirect, true, 29961, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                isGone = (Boolean) result.result;
            } else if (view == null || view.getVisibility() != View.GONE) {
                isGone = false;
            }
            if (isGone) {
                // A running fade is cancelled before restarting, so the view always fades from
                // alpha 0 to 1.
                ObjectAnimator objectAnimator = this.alphaAnimator;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                if (this.alphaAnimator == null) {
                    this.alphaAnimator = ObjectAnimator.ofFloat(this.newCustOrderSearchView, "alpha", 0.0f, 1.0f);
                }
                this.alphaAnimator.setDuration(600L);
                this.alphaAnimator.start();
            }
            ViewUtils.show(this.newCustOrderSearchView);
            return;
        }
        // Passing false reverses the swap without any animation. The title comes back and the
        // search view is hidden.
        ViewUtils.show(this.titleNameText);
        ViewUtils.hide(this.newCustOrderSearchView);
    }

    public final void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener) {
        if (PatchProxy.proxy(new Object[]{onRangeChangedListener}, this, changeQuickRedirect, false, 4907, new Class[]{OnRangeChangedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is dropped while the fragment is not attached, so it has to be set again
        // once the fragment is added.
        if (this.homeFragment != null && this.homeFragment.isAdded()) {
            this.homeFragment.setScrollListener(onRangeChangedListener);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The key action is recorded before the default key handling runs, and that handling's
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told the activity started before super.onStart, and the start trace
        // is closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told the activity stopped before the superclass stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
