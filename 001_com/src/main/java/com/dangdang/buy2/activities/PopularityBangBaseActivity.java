/*
 * Shows a hot-sale list split into category tabs, with each tab a pager page that the subclass
 * builds. onCreate reads the starting category ids from the intent, binds the views and starts an
 * async tab request whose result goes to PopularityBangDataCallback. initTabs needs mallList
 * filled before it runs, because it builds the fragments, adapter, indicator and category popup
 * from it. The fields firstCid, selectedIndex and tabTitle are shared state: initArgs and initTabs
 * set them, the page listener updates them, and share reads them. The activity also handles
 * product and colour/size callbacks that feed the small cart view and a colour/size picker
 * fragment.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.HorizontalIndicatorView;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.constants.Constants;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.discovery.biz.home.adapter.TopSearchPagerAdapter;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.ui.TopSearchTabPopup;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.MallListData;
import com.dangdang.request.BangCategoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * 热卖榜
 */
public abstract class PopularityBangBaseActivity extends NormalActivity implements ColorSizeCallback, ProductCallback, SmallCartView.CartChangeListener {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the result reports isSupported,
     * the method returns without running its own body; indexOfTab returns result.result instead.
     */
    public static ChangeQuickRedirect changeRedirect;

    protected TopSearchTabPopup categoryPopup;//顶部搜索分类弹窗
    protected ImageView unfoldTabsIcon;

    protected ViewPager viewPager;
    protected HorizontalIndicatorView indicatorView;

    /* 顶部tab数据 */
    protected List<MallListData> mallList;
    /* 分类tab数据,每个分类tab下对应的二级分类info */
    protected ArrayMap<String, List<TopSearchTabInfo>> subTabsMap;

    /* 数据id */
    protected String dataId = "baihuo";
    /* cid */
    protected String firstCid = "";
    /*第二个tab的cid2*/
    protected String secondCid = "";
    /*单个tab的cid1*/
    protected String singleCid;
    /* 分类tab标题 */
    protected String tabTitle = "";
    /**
     * Built by createFragments in initTabs. share indexes it with the pager's current item to read
     * that page's subTabPosition.
     */
    public List<TopSearchBaseFragment> fragments;
    /* 是否是店铺热卖,否则就是全网热卖 */
    protected boolean isShop;
    /**
     * Created in initTabs and null before then, so selectNextPage and the page listener rely on
     * initTabs having run.
     */
    FragmentPagerAdapter pagerAdapter;
    protected SmallCartView smallCartView;
    /**
     * Not assigned in this class; share shows it only when it is non-null and not already showing.
     */
    SharePopupWindow sharePopup;
    /**
     * Used only on the ShopMallBangActivity branch of share, which clears its extraInfo and
     * extraParams, so it must be set before the share button is used.
     */
    ShareInfo shopShareInfo;//店铺分享内容
    MobaShareFragment shareFragment;
    View shadowView;
    /**
     * Starts at -1 until initTabs sets it from indexOfTab. The page listener updates it on each
     * valid selection, and share uses it to index mallList.
     */
    int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 4807, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_top_search);
        setTitleInfo("热卖榜");

        // Order matters: initArgs sets the isShop and dataId values that loadTabData builds its
        // request from, and initUI binds the views that the tab data will later fill.
        initArgs();
        initUI();
        loadTabData();
    }

    private void initArgs() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Missing extras leave these fields null. TextUtils.isEmpty and TextUtils.equals accept
        // null, but setTabInfo concatenates it, giving for example tab=#cid=null.
        firstCid = getIntent().getStringExtra("cid1");
        secondCid = getIntent().getStringExtra("cid2");
        singleCid = getIntent().getStringExtra("Singlecid1");
        isShop = getIntent().getBooleanExtra("isShop", false);
        // The isFZ extra switches the requested data set from the default baihuo to fuzhuang.
        if (getIntent().getBooleanExtra("isFZ", false)) {
            dataId = "fuzhuang";
        }
        // A Singlecid1 extra overrides cid1 and cid2: the statistics id then carries only that cid
        // and no sub-tab part.
        if (TextUtils.isEmpty(singleCid)) {
            setTabInfo("", firstCid, "", secondCid);
        } else {
            setTabInfo("", singleCid, "", "");
        }
    }


    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shadowView = findViewById(R.id.v_unfold_shadow);
        unfoldTabsIcon = (ImageView) findViewById(R.id.iv_unfold_tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_top_search);
        indicatorView = (HorizontalIndicatorView) findViewById(R.id.indicator_top_search_tab);

        smallCartView = (SmallCartView) findViewById(R.id.small_cart);
        // The cart view starts hidden here; this class only registers itself as the cart's change
        // listener.
        smallCartView.setVisibility(View.GONE);
        smallCartView.setCartChangeListener(this);
    }


    /**
     * Builds the statistics id for setCurrentId. For example, tab A, cid 12, subTab B and subCid
     * 34 give tab=A#cid=12#subTab=B#subCid=34. With an empty or null subCid the sub-tab part is
     * dropped, giving tab=A#cid=12.
     */
    final void setTabInfo(String tab, String cid, String subTab, String subCid) {
        if (PatchProxy.proxy(new Object[]{tab, cid, subTab, subCid}, this, changeRedirect, false, 4809, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String currentId = "tab=" + tab + "#cid=" + cid;
        if (!TextUtils.isEmpty(subCid)) {
            currentId += "#subTab=" + subTab + "#subCid=" + subCid;
        }
        setCurrentId(currentId);
    }


    void initShareButton() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check skips the wiring when no title view is returned. Otherwise the button is
        // icon-only, with its text cleared, and clicks go to PopularityBangClickListener.
        TextView shareView = setTitleOperateLeft(-1, R.drawable.dd_danpin_share);
        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
            shareView.setText("");
            shareView.setOnClickListener(new PopularityBangClickListener(this));
        }
    }


    /**
     * Builds the tabs once mallList is filled. indexOfTab falls back to 0 when firstCid matches no
     * tab, so the pager then opens on the first page. The statistics id includes the sub-tab only
     * when secondCid matches one of that tab's sub-categories; if none matches, no id is set here.
     */
    void initTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int index = indexOfTab(firstCid);
        selectedIndex = index;
        try {
            MallListData data = mallList.get(index);
            tabTitle = data.mTabName;
            if (!TextUtils.isEmpty(secondCid)) {
                for (TopSearchTabInfo info : data.mSubCategoryList) {
                    if (TextUtils.equals(secondCid, info.mTabId)) {
                        setTabInfo(data.mTabName, data.mTabId, info.mTabName, info.mTabId);
                        break;
                    }
                }
            } else {
                setCurrentId("tab=" + data.mTabName + "#cid=" + data.mTabId);
            }
        } catch (Throwable e) {
            // incomplete tab data only skips the statistics id
        }
        // fragments must exist before the adapter is built, and share later looks up the current
        // page in this same list.
        fragments = createFragments();
        pagerAdapter = new TopSearchPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        indicatorView.setViewPager(viewPager);
        // Page changes are observed through the indicator, and the listener keeps selectedIndex,
        // firstCid and tabTitle in step with the visible page.
        indicatorView.setOnPageChangeListener(new PopularityBangBaseActivity$1(this));
        categoryPopup = new TopSearchTabPopup(this, mallList, firstCid);
        categoryPopup.setOnTabSelectListener(new PopularityBangTabSelectListener(this));
        // The unfold icon and shadow show only without Singlecid1 and with at least five tabs. For
        // example, four tabs or a single-cid entry hide both.
        if (TextUtils.isEmpty(singleCid) && mallList.size() >= 5) {
            unfoldTabsIcon.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
        } else {
            unfoldTabsIcon.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        }
        View titleLayout = findViewById(R.id.normal_title_layout);
        View decorView = getWindow().getDecorView();
        unfoldTabsIcon.setOnClickListener(new PopularityBangPopupClickListener(this, titleLayout, decorView));
    }


    /**
     * Logs a share event, then picks a path. A ShopMallBangActivity shares shopShareInfo with its
     * extra fields cleared, through MobaShareFragment when the new-share switch is on or through
     * the popup otherwise. Other subclasses, with the switch on, send a POPULARITY_BANG share
     * request whose params describe the current tab and sub-tab; with the switch off they fall
     * back to the popup.
     */
    void share() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(mContext, getPageID(), 6304, null, null, 0, ShareRequest.getSharePageParam(mContext));
        if (this instanceof ShopMallBangActivity) {
            shopShareInfo.extraInfo = "";
            shopShareInfo.extraParams = "";
            if (AppSwitches.isNewShare()) {
                shareFragment = MobaShareFragment.newInstance(shopShareInfo, false);
                shareFragment.show(getSupportFragmentManager(), "");
                return;
            }
            if (sharePopup != null && !sharePopup.isShowing()) {
                View decorView = getWindow().getDecorView();
                sharePopup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            }
            return;
        }
        if (AppSwitches.isNewShare()) {
            HashMap<String, String> params = new HashMap<>();
            // The page comes from the pager's current item, while the tab data comes from
            // selectedIndex; the page listener keeps the two in step.
            int currentItem = viewPager.getCurrentItem();
            TopSearchBaseFragment fragment = fragments.get(currentItem);
            if (fragment != null) {
                int subIndex = fragment.subTabPosition;
                List<TopSearchTabInfo> subCategoryList = mallList.get(selectedIndex).mSubCategoryList;
                String subCid = null;
                String subTabName = null;
                // subCid and subTabName stay null when the tab has no sub-categories or
                // subTabPosition is out of range, for example -1 or 3 for a list of three. The map
                // still receives those nulls.
                if (!ListUtils.isEmpty(subCategoryList) && subIndex >= 0 && subIndex < subCategoryList.size()) {
                    TopSearchTabInfo info = subCategoryList.get(subIndex);
                    subCid = info.mTabId;
                    subTabName = info.mTabName;
                }
                params.put("data_id", dataId);
                params.put("cid1", mallList.get(selectedIndex).mTabId);
                params.put("cid2", subCid);
                params.put("title", tabTitle);
                params.put("title2", subTabName);
                ShareRequest shareRequest = ShareRequest.create(this, Constants.ShareType.POPULARITY_BANG);
                shareRequest.params = params;
                shareRequest.share();
            }
        } else if (sharePopup != null && !sharePopup.isShowing()) {
            View decorView = getWindow().getDecorView();
            sharePopup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Linear search of mallList by tab id that returns the first matching position, or 0 when
     * nothing matches, so an unknown cid selects the first tab. mallList must already be set.
     */
    int indexOfTab(String cid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cid}, this, changeRedirect, false, 4812, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        for (MallListData data : mallList) {
            if (TextUtils.equals(cid, data.mTabId)) {
                return mallList.indexOf(data);
            }
        }
        return 0;
    }

    /**
     * Requests the category tabs asynchronously for the current isShop and dataId, with a loading
     * indicator and no toast. The callback receives both the activity and the request.
     * errorLayoutOnClick runs this again on retry.
     */
    private void loadTabData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BangCategoryRequest bangCategoryRequest = new BangCategoryRequest(this, isShop, dataId);
        bangCategoryRequest.setShowToast(false);
        bangCategoryRequest.setShowLoading(true);
        bangCategoryRequest.asyncRequest(new PopularityBangDataCallback(this, bangCategoryRequest));
    }


    /**
     * Supplies the pager's pages. initTabs calls it after mallList is set, and share reads
     * subTabPosition from the page at the pager's current index.
     */
    public abstract List<TopSearchBaseFragment> createFragments();



    /**
     * Advances one page only when a next page exists; on the last page it does nothing.
     */
    public final void selectNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }


    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry from the error layout: it hides the layout and requests the tabs again.
        super.errorLayoutOnClick();
        dismissErrorLayout();
        loadTabData();
    }

    @Override
    public final void onCartChanged(ColorSizeEntity csEntity, BaseProductInfo mProductInfo) {
        if (PatchProxy.proxy(new Object[]{csEntity, mProductInfo}, this, changeRedirect, false, 4818, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out, R.anim.push_bottom_in, R.anim.push_top_out);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        if (fragment != null)
            ft.remove(fragment);
        ft.addToBackStack(null);
        ColorSizeBuilder builder = ColorSizeBuilder.create(csEntity);
        ColorSizeFragment newFragment = ColorSizeFragment.newInstance(builder.withSerializable(mProductInfo).apply(new BaseProductBinder(mProductInfo)));
        ft.add(R.id.normal_fragment_layout, newFragment, "color_size_fragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
         // Pops the back stack at once, which removes the picker added by onCartChanged when that
         // is the top entry.
         getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object attachData) {
    }

    @Override
    public final void onSelect(ColorSizeEntity.CSProduct product, int selectNum, Object attachData) {
        if (PatchProxy.proxy(new Object[]{product, selectNum, attachData}, this, changeRedirect, false, 4820, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null product or a zero quantity adds nothing. Otherwise the sku and the count as a
        // string, for example 2 becomes "2", go to the small cart.
        if (product == null || selectNum == 0) {
            return;
        }
        smallCartView.addProductWithSku(product.itemid, String.valueOf(selectNum));//加入购物车
    }

    @Override
    public final void onProductClick(BaseProductInfo baseProductInfo) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo}, this, changeRedirect, false, 4821, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // baseProductInfo must be non-null, since its id is read for the itemid log before the
        // product is handed to the small cart.
        DebugLog.logEventDetailed(this, getPageID(), 4031, "", "", 0, "itemid=" + baseProductInfo.id);
        smallCartView.addProduct(baseProductInfo);
    }

    @Override
    public void onResume() {
        // When PatchProxy reports the call handled, super.onResume is skipped as well.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }
}
