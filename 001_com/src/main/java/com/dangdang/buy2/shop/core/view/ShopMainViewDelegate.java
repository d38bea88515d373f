/*
 * Builds and drives the shop main page: a header with name, logo, follow and share controls, and a
 * left drawer with a category tree. It also runs a ViewPager of tab fragments linked to a
 * MagicIndicator strip, a bottom menu bar with popup second-level menus, and an error overlay.
 * onResume must run first, because it looks up the views that bindShopInfo, showCategories,
 * showBottomMenu and the other setters write to; setupTabs then fills tabFragments and wires the
 * pager. The package-visible fields let the listener classes in this package read and update
 * shared state such as currentFragment and pendingTabReport. Most methods first ask PatchProxy and
 * return at once when it reports isSupported.
 */
package com.dangdang.buy2.shop.core.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.adapter.ShopTabAdapter;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.contract.ShopViewContract;
import com.dangdang.buy2.shop.core.logic.ddshop.DDShopMainLogic;
import com.dangdang.buy2.shop.core.logic.presenter.ShopMainPresenter;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.fragment.base.FragmentTab;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopHomeFragment;
import com.dangdang.buy2.shop.model.CateListLiveData;
import com.dangdang.buy2.shop.model.bottom.ShopBottomMenu;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 店铺详情视图
 */
public final class ShopMainViewDelegate extends BaseShopView implements ShopViewContract {

    /**
     * Header entry that toggles the category drawer; it is assigned in initLeftSlideCategoryList.
     */
    private View categoryView;

    /**
     * Pages come straight from tabFragments, so the list must be filled by setupTabs or addTab
     * before the pager asks for items. Because destroyItem never calls super, pages scrolled away
     * keep their fragments attached.
     */
    private class ShopPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ShopPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position,
                                @NonNull final Object object) {
            // 不销毁已创建的页面
        }

        @Override
        public Fragment getItem(final int position) {
            // When the proxy handles the call, its result replaces the lookup in tabFragments.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this,
                    changeQuickRedirect, false, 23194, new Class[]{int.class}, Fragment.class);
            if (proxy.isSupported) {
                return (Fragment) proxy.result;
            }
            return tabFragments.get(position).getFragment();
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position,
                                   final Object object) {
            if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 23195,
                    new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            super.setPrimaryItem(container, position, object);
            // The ViewPager calls setPrimaryItem for the page on screen, so currentFragment
            // follows the visible tab; onActivityResult relies on this.
            currentFragment = (BaseShopFragment) object;
        }

        /**
         * getCount reads tabFragments live, so the notifyDataSetChanged call in addTab picks up
         * the new size.
         */
        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23196,
                    new Class[]{}, Integer.TYPE);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            return tabFragments.size();
        }
    }

    //==============================ui 控件定义================================================
    private TextView titleView, subtitleView, collectionView, shareView, searchView;
    private ImageView bgView, logoView;
    View goTopView;
    private Button errorButton;
    private View submitButton;
    private View customServiceView;
    private LinearLayout bottomLayout;
    //=============================普通字段定义====================================
    private ViewPager viewPager;
    private ShopTabAdapter tabAdapter;
    BaseShopFragment currentFragment; //当前fragment
    ArrayList<FragmentTab> tabFragments = new ArrayList<>(); //所有的fragments
    /**
     * Shared with ShopTabAdapter through bind, and read by the page-change listener to choose
     * which tab event to log.
     */
    AtomicBoolean pendingTabReport = new AtomicBoolean(false); //tab上报标记
    /**
     * Set from ShopInfoGetter.showTips in bindShopInfo, and read by setCollectState to pick the
     * unfollowed label.
     */
    private boolean showTips; //关注是否是有礼

    /**
     * Taken from a ShopMainPresenter in the constructor and null for any other presenter, so each
     * user checks it first.
     */
    VideoController videoPlayer;
    /**
     * When false, initHead puts IntroduceClickListener on the logo and shrinks it to a 30dp
     * square.
     */
    boolean showEditLogo = true;
    String shopId;
    /**
     * popupWindow is created once and reused. popupGroup holds the bottom item it is shown over,
     * and is set back to null when this class dismisses the popup.
     */
    ViewGroup popupGroup;
    PopupWindow popupWindow;
    AppBarLayout appBarLayout;
    int currentPageIndex;
    //===============CategoryList==========
    ArrayList categoryItems;

    DDCategoryTreeView categoryTreeView;
    DrawerLayout drawerLayout;

    /**
     * pageId is passed with every tab event logged on page change.
     */
    final int pageId = 4101;
    final String pageName = "shop";
    public static ChangeQuickRedirect changeQuickRedirect;

//==============================================初始化===========================================

    /**
     * @param context        上下文
     */
    public ShopMainViewDelegate(final Context context, View container, final ShopPresenter shopViewCallback,
                                boolean showEdit) {
        super(context, container, shopViewCallback);
        showEditLogo = showEdit;
        // Only a ShopMainPresenter supplies a video player. The CateListLiveData observer
        // registered below is bound to the activity's lifecycle, so the context must be a
        // NormalActivity or the cast throws.
        if (shopViewCallback instanceof ShopMainPresenter) {
            videoPlayer = ((ShopMainPresenter) shopViewCallback).getVideo();
        }


//        ddshop页面-频道类目数据发生变化时更新
        CateListLiveData.getLiveData().observe((NormalActivity) context, new ShopMainViewDelegate$1(this));


    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                23156, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Views are looked up again on every resume, so each call re-runs the init methods and
        // attaches fresh listeners. bindShopInfo and the other setters depend on these lookups
        // having run.
        super.onResume();
        initLeftSlideCategoryList();
        initHead();
        initError();
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        goTopView = rootView.findViewById(R.id.shop_go_top);
        submitButton = rootView.findViewById(R.id.submit_button);
        customServiceView = rootView.findViewById(R.id.shop_custom_service);
        customServiceView.setOnClickListener(new ShopServiceClickListener(this));
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.shop_bottom_layout);
        goTopView.setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * 初始化加载错误处理的布局
     */
    private void initError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23160,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        overlayView = rootView.findViewById(R.id.loading_error_layout);
        errorButton = (Button) overlayView.findViewById(R.id.loading_error_btn);
        errorButton.setOnClickListener(new ShopMainReloadListener(this));
    }


    /**
     * 初始化左边滑动的菜单
     */
    private void initLeftSlideCategoryList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23157,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.shop_drawer_layout);
        drawerLayout.setScrimColor(Color.parseColor("#4D000000"));
//        设置分类左边的兰带,用以滑动，状态栏可以透底
        View view = rootView.findViewById(R.id.rl_right);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) view.getLayoutParams();
        // The drawer panel takes 13/15 of the screen width, e.g. 936 px on a screen 1080 px wide.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * (13.0f / 15.0f));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the top padding grows by the status bar height, so the panel
            // content starts below a see-through status bar.
            view.setPadding(view.getPaddingLeft(), StatusBarUtils2.getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
        categoryView = rootView.findViewById(R.id.shop_category);
        categoryView.setOnClickListener(new DrawerToggleListener(this));
        categoryTreeView = (DDCategoryTreeView) rootView.findViewById(R.id.shop_category_tree_view);
        categoryTreeView.setCategoryListener(new CategoryItemClickListener(this));
        categoryTreeView.setItemSelectListener(new CategoryItemSelectListener(this));
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23158,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        bgView = (ImageView) rootView.findViewById(R.id.shop_main_bg);
        logoView = (ImageView) rootView.findViewById(R.id.shop_logo);
        shareView = (TextView) rootView.findViewById(R.id.shop_share);
        titleView = (TextView) rootView.findViewById(R.id.shop_title);
        subtitleView = (TextView) rootView.findViewById(R.id.shop_subtitle);
        collectionView = (TextView) rootView.findViewById(R.id.shop_collection);
        //===========================添加搜索
        searchView = (TextView) rootView.findViewById(R.id.tv_shop_search);
        searchView.setOnClickListener(new SearchButtonClickListener(this));
        searchView.setOnTouchListener(new ShopTouchListener(this));
        // With editing off, the logo becomes a clickable 30dp square; with editing on, the
        // layout's own size stays and no click listener is set.
        if (!showEditLogo) {
            logoView.setOnClickListener(new IntroduceClickListener(this));
            ViewGroup.LayoutParams params = logoView.getLayoutParams();
            params.width = DensityUtils.dpToPx(context, 30.0f);
            params.height = DensityUtils.dpToPx(context, 30.0f);
            logoView.setLayoutParams(params);
        }
    }

    /**
     * 设置显示的Tab Fragments
     *
     */
    public void setupTabs(ArrayList<FragmentTab> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 23161,
                new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means repeated calls replace the tabs rather than append to them.
        // initTabsUI then builds new adapters over the list.
        tabFragments.clear();
        tabFragments.addAll(tabs);
        initTabsUI();
    }

    /**
     * 初始化tabs的ui
     */
    private void initTabsUI() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23159,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

        Log.i("ShopTab", "size:" + tabFragments.size());
        // The offscreen limit equals the tab count, so every tab fragment is kept alive once
        // created instead of being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        MagicIndicator indicator = (MagicIndicator) rootView.findViewById(R.id.shop_tabs);
        tabAdapter = new ShopTabAdapter(context);
        // The tab strip adapter gets the same tab list and the pendingTabReport flag, which the
        // page-change listener later reads and clears.
        tabAdapter.bind(viewPager, tabFragments, pendingTabReport);

        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(tabAdapter);
        indicator.setNavigator(navigator);
        viewPager.setAdapter(new ShopPagerAdapter(((NormalActivity) context).getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ShopMainViewDelegate$10(this));
        // ViewPagerHelper.bind relays the pager's scroll and selection to the indicator, so the
        // strip follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }


    /**
     * 绑定店铺基本信息
     */
    public void bindShopInfo(ShopInfoGetter shopInfoGetter) {
        if (PatchProxy.proxy(new Object[]{shopInfoGetter}, this, changeQuickRedirect, false, 23162,
                new Class[]{ShopInfoGetter.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(shopInfoGetter.getShopName());
        // A follower count of 120 shows as "120人关注". INVISIBLE, unlike GONE, keeps the subtitle's
        // space in the layout when the count is hidden.
        if (shopInfoGetter.showCustCount()) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(shopInfoGetter.getCustCount() + "人关注");
        } else {
            subtitleView.setVisibility(View.INVISIBLE);
        }
        ImageLoader.getInstance().load(context, shopInfoGetter.getShopLogo(), logoView);
        // showTips must be set before setCollectState, which reads it to choose the unfollowed
        // label.
        showTips = shopInfoGetter.showTips();
        setCollectState(shopInfoGetter.isCollect());
        collectionView.setVisibility(View.VISIBLE);
        collectionView.setOnClickListener(new CollectClickListener(this, shopInfoGetter));
        shareView.setOnClickListener(new ShareClickListener(this, shopInfoGetter));
    }




    /**
     * 添加Tab
     */
    public void addTab(FragmentTab tab){
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 23163,
                new Class[]{FragmentTab.class}, Void.TYPE).isSupported) {
            return;
        }
        if(tabFragments != null)
            tabFragments.add(tab);
        // viewPager is used without a null check, so setupTabs must have run first. Both adapters
        // are then refreshed so the pager and the tab strip each see the appended tab.
        if(viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        if(tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }



    //======================================业务逻辑处理==================================================

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 23164,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment currently on screen, as tracked by setPrimaryItem and
        // the page-change listener; other tabs never receive them.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 加载背景
     */
    public void loadBackground(String image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 23165,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, image, bgView);
    }

    /**
     * 展示左边菜单分类
     */
    public void showCategories(ArrayList<ShopCategoryItem> categoryItems) {
        if (PatchProxy.proxy(new Object[]{categoryItems}, this, changeQuickRedirect, false, 23166,
                new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is kept and handed to the tree; onResume must already have assigned
        // categoryTreeView.
        this.categoryItems = categoryItems;
        categoryTreeView.setData(categoryItems);
    }
    /**
     * 显示底部的助手菜单
     */
    public void showBottomMenu(ArrayList<ShopBottomMenu> shopBottomMenus) {
        if (PatchProxy.proxy(new Object[]{shopBottomMenus}, this, changeQuickRedirect, false, 23167,
                new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        // Existing items are removed first, so each call rebuilds the bar from the given list. An
        // empty list leaves the bar visible but empty, and the separate service button shown.
        bottomLayout.removeAllViews();
        ViewGroup bottomItemView = null;
        boolean hasServiceMenu = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (ShopBottomMenu bottomMenu : shopBottomMenus) {
            bottomItemView = (ViewGroup) inflater.inflate(R.layout.shop_bottom_item_layout, bottomLayout, false);
            TextView menuNameView = (TextView) bottomItemView.findViewById(R.id.shop_bottom_name);
            ImageView topMenuImageView = (ImageView) bottomItemView.findViewById(R.id.shop_bottom_top_img);
            // The top image appears only for items with a non-empty second-level menu.
            if (bottomMenu.secondLeverMenu == null || bottomMenu.secondLeverMenu.isEmpty()) {
                topMenuImageView.setVisibility(View.GONE);
            } else {
                topMenuImageView.setVisibility(View.VISIBLE);
            }
            if ("link_shop_service".equals(bottomMenu.activityType)) {
                hasServiceMenu = true;
            }
            menuNameView.setText(bottomMenu.menuName);
            // A highlight of "0" gives dark grey text; any other value, including null, gives red.
            menuNameView.setTextColor(Color.parseColor("0".equals(bottomMenu.highlight) ? "#FF333333" : "#FF2832"));
            bottomItemView.setOnClickListener(new BottomMenuClickListener(this, bottomItemView, bottomMenu));
            bottomLayout.addView(bottomItemView);
        }
        // 底部菜单里已有客服入口时隐藏单独的客服按钮
        customServiceView.setVisibility(hasServiceMenu ? View.GONE : View.VISIBLE);
        // bottomItemView still refers to the last item built, so only its split line is hidden,
        // leaving no divider after the final item.
        if (bottomItemView != null) {
            bottomItemView.findViewById(R.id.shop_bottom_split).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示或收起底部菜单的二级菜单
     * @return 是否有二级菜单
     */
    boolean showSecondLevelMenu(ViewGroup anchor, ShopBottomMenu bottomMenu) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{anchor, bottomMenu}, this, changeQuickRedirect, false, 23168,
                new Class[]{ViewGroup.class, ShopBottomMenu.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        ArrayList<ShopBottomMenu> secondMenus = bottomMenu.secondLeverMenu;
        // An item without sub-items closes any open popup and reports false, so the caller knows
        // there is no second-level menu.
        if (secondMenus.isEmpty()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupGroup = null;
            }
            return false;
        }
        // The popup is built once, 100dp wide with wrap-content height. The transparent background
        // together with outside-touchable lets a tap outside close it.
        if (popupWindow == null) {
            LinearLayout popupView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.shop_bottom_popup_layout, anchor, false);
            popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(context, 100.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
            popupWindow.setOutsideTouchable(true);
        }
        LinearLayout menuLayout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.shop_bottom_popup_layout);
        // Rows are rebuilt on every call, because the one popup serves every bottom item.
        menuLayout.removeAllViews();
        int size = secondMenus.size();
        // For 3 sub-items the loop adds text, divider, text, divider, text, so dividers sit only
        // between rows.
        for (int i = 0; i < size; i++) {
            ShopBottomMenu secondMenu = secondMenus.get(i);
            TextView menuNameView = new TextView(context);
            menuNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            menuNameView.setTextColor(Color.parseColor("0".equals(secondMenu.highlight) ? "#FF333333" : "#FF2832"));
            menuNameView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(rootView.getContext(), 48.0f)));
            menuNameView.setGravity(Gravity.CENTER);
            menuNameView.setText(secondMenu.menuName);
            menuLayout.addView(menuNameView);
            // 菜单项之间的分割线
            if (i < size - 1) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(rootView.getContext(), 0.5f));
                params.leftMargin = DensityUtils.dpToPx(context, 17.5f);
                params.rightMargin = DensityUtils.dpToPx(context, 17.5f);
                divider.setLayoutParams(params);
                menuLayout.addView(divider);
            }
            menuNameView.setOnClickListener(new BottomMenuItemClickListener(this, secondMenu, bottomMenu));
        }
        // 再次点击同一个菜单时收起
        if (popupGroup == anchor && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupGroup = null;
        } else {
            popupGroup = anchor;
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Below API 17, a fixed 51dp offset from the screen bottom is used.
            int offsetY = DensityUtils.dpToPx(context, 51.0f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                ((NormalActivity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
                // With Gravity.BOTTOM, y is the distance from the screen bottom, so real height
                // minus the anchor's top plus 7dp puts the popup just above the item. For example,
                // height 2340, anchor top 2200 and 7dp = 21px give 161.
                offsetY = point.y - location[1] + DensityUtils.dpToPx(context, 7.0f);
            }
            // 弹窗水平居中于菜单项上方
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT,
                    location[0] + anchor.getMeasuredWidth() / 2 - DensityUtils.dpToPx(context, 100.0f) / 2, offsetY);
        }
        return true;
    }



    /**
     * 处理返回的事件
     * @return 是否已经处理
     */
    @Override
    public boolean handleBackPressed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23169,
                new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Back first closes an open popup and reports the event handled; otherwise it returns
        // false so the event is left to the caller.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void setGoTopVisible(final boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 23170,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // goTopView is only set in onResume, so calls made before then are ignored.
        if (goTopView != null) {
            goTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateSubmitButton(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 23171,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A non-empty url shows the button and binds a new LinkClickListener for that url; an
        // empty url hides it. Both branches do nothing until onResume has found the button.
        if (!StringUtils.isEmpty(url)) {
            if (submitButton == null) {
                return;
            }
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new LinkClickListener(this, url));
        } else {
            if (submitButton == null) {
                return;
            }
            submitButton.setVisibility(View.GONE);
        }
    }

    public void setCollectState(boolean tag) {
        if (PatchProxy.proxy(new Object[]{tag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 23173,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        
        // Only the followed state is passed to a DDShopMainLogic presenter, so that presenter is
        // told true here but never false.
        if (tag) {
        	collectionView.setText("已关注");
        	collectionView.setBackgroundResource(R.drawable.shape_ddshop_has_collect_bg);
            if (presenter instanceof DDShopMainLogic) {
                ((DDShopMainLogic)presenter).setCollected(tag);
            }
        } else {
        	collectionView.setText(showTips ? "关注有礼" : "+关注");
        	collectionView.setBackgroundResource(R.drawable.shape_ddshop_collect_bg);
        }
    }

    public void refreshHomeFragment(int result, String dip) {
        if (PatchProxy.proxy(new Object[]{result, dip, 1}, this, changeQuickRedirect, false, 23174,
                new Class[]{int.class, String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first tab is checked, and only a DDShopHomeFragment there gets the coupon
        // refresh; tabFragments must be non-empty.
        BaseShopFragment fragment = tabFragments.get(0).getFragment();
        if (fragment instanceof DDShopHomeFragment) {
            DDShopHomeFragment temp = (DDShopHomeFragment) fragment;
            temp.refreshCoupon(result, dip);
        }
    }

    public boolean getShowTips() {
        return showTips;
    }
}
