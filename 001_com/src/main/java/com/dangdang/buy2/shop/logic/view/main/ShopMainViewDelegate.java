/*
 * Drives a shop's main screen: it finds the header, search box, category drawer, error layout and
 * go-top button under a root view, then fills them from shop data and tab lists passed in by
 * callers. initViews must run before the setters, which use the views it finds; the ViewPager and
 * tab indicator are found only when the tab list arrives. The tab list is read by the inner pager
 * adapter and the page listener, and currentPosition and currentFragment follow page selection and
 * setPrimaryItem. Most methods first offer the call to PatchProxy and skip their body when it
 * reports the call as supported.
 */
package com.dangdang.buy2.shop.logic.view.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.adapter.ShopTabAdapter;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.fragment.base.ShopTabItem;
import com.dangdang.buy2.shop.logic.base.ShopBasePresenter;
import com.dangdang.buy2.shop.logic.base.ShopBaseViewDelegate;
import com.dangdang.buy2.shop.model.ddshop.category.CategoryTreeNode;
import com.dangdang.buy2.shop.model.ddshop.info.ShopInfo;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.dangdang.image.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class ShopMainViewDelegate extends ShopBaseViewDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    AppBarLayout appBarLayout;
    /**
     * Written by the page listener on each page selection.
     */
    int currentPosition;
    /**
     * Set both by the page listener and by the pager adapter's setPrimaryItem, so it follows the
     * page the pager shows.
     */
    BaseShopFragment currentFragment;
    private ViewPager viewPager;
    /**
     * The same list object is handed to the tab indicator adapter and read by the pager adapter
     * and page listener; a(ArrayList) clears and refills it instead of replacing it, so that
     * reference stays shared.
     */
    ArrayList<ShopTabItem> fragments = new ArrayList<>();
    DrawerLayout drawerLayout;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView collectionView;
    private TextView shareView;
    View goTopView;
    private LinearLayout bottomLayout;
    View errorLayout;
    private DDCategoryTreeView categoryTreeView;
    TextView searchCancelView;
    protected View rootView;
    private View categoryView;
    EditText searchEditText;
    /**
     * Shared with ShopTabAdapter through bindViewPager, and read and cleared by the page listener
     * to choose which event to log.
     */
    AtomicBoolean tabReportPending = new AtomicBoolean(false);
    private Button retryButton;
    private TextWatcher searchTextWatcher = new SearchTextWatcher(this);

    /**
     * Copies the given tabs into fragments, then finds the ViewPager and tab indicator under
     * rootView and wires the pager adapter, navigator, page listener and indicator to one another.
     */
    public final void a(ArrayList<ShopTabItem> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 16871, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragments.clear();
        this.fragments.addAll(arrayList);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16869, new Class[0], Void.TYPE).isSupported) {
            this.viewPager = (ViewPager) this.rootView.findViewById(R.id.view_pager);
            // Up to three pages on each side of the current one stay attached, so switching among
            // nearby tabs does not rebuild their views.
            this.viewPager.setOffscreenPageLimit(3);
            MagicIndicator magicIndicator = (MagicIndicator) this.rootView.findViewById(R.id.shop_tabs);
            ShopTabAdapter shopTabAdapter = new ShopTabAdapter(this.context);
            // The indicator adapter gets the same list and flag the page listener reads, so both
            // sides see one tabReportPending value.
            shopTabAdapter.bindViewPager(this.viewPager, this.fragments, this.tabReportPending);
            CommonNavigator commonNavigator = new CommonNavigator(this.context);
            commonNavigator.setAdapter(shopTabAdapter);
            magicIndicator.setNavigator(commonNavigator);
            // Casting context requires the delegate to be built with a NormalActivity; any other
            // Context throws ClassCastException here.
            this.viewPager.setAdapter(new DDShopPagerAdapter(((NormalActivity) this.context).getSupportFragmentManager()));
            this.viewPager.addOnPageChangeListener(new ShopMainViewDelegate$9(this));
            ViewPagerHelper.bind(magicIndicator, this.viewPager);
        }
    }

    /**
     * Shows the shop name, follower count, logo and follow state, and attaches click listeners
     * that hold this shopInfo.
     */
    public final void a(ShopInfo shopInfo) {
        if (PatchProxy.proxy(new Object[]{shopInfo}, this, changeQuickRedirect, false, 16872, new Class[]{ShopInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(shopInfo.getShopName());
        // A negative count hides the subtitle with INVISIBLE, which keeps its layout space, while
        // zero still shows "0人关注".
        boolean z = shopInfo.followerCount >= 0;
        if (z) {
            this.subtitleView.setVisibility(0);
            // Follower count, shown in units of ten thousand above 9999
            PatchProxyResult result = PatchProxy.proxy(new Object[0], shopInfo, ShopInfo.changeQuickRedirect, false, 16932, new Class[0], String.class);
            // Unless a patch supplies the text, counts above 9999 are divided by 10000 and shown
            // with one decimal plus 万: 12345 gives 1.2345, formatted as "1.2万", while 9999 stays
            // "9999". String.format uses the default locale, so the decimal separator can differ.
            String followerText = result.isSupported ? (String) result.result
                    : shopInfo.followerCount > 9999L ? String.format("%.1f", Float.valueOf(shopInfo.followerCount / 10000.0F)) + "万"
                    : String.valueOf(shopInfo.followerCount);
            this.subtitleView.setText(followerText + "人关注");
        } else {
            this.subtitleView.setVisibility(4);
        }
        // With no detail an empty URL is passed to the image loader.
        ImageLoader.getInstance().loadImage(this.context, shopInfo.detail != null ? shopInfo.detail.logoUrl : "", this.logoView);
        if (shopInfo.collected) {
            this.collectionView.setText("已关注");
            this.collectionView.setBackgroundResource(R.drawable.shape_ddshop_has_collect_bg);
        } else {
            // A shop not yet followed shows a gift label when hasCollectGift is true, otherwise a
            // plain follow label.
            this.collectionView.setText(shopInfo.hasCollectGift() ? "关注有礼" : "+关注");
            this.collectionView.setBackgroundResource(R.drawable.shape_ddshop_collect_bg);
        }
        this.collectionView.setVisibility(0);
        // New listeners are built on every call, so clicks act on the shopInfo passed most
        // recently.
        this.collectionView.setOnClickListener(new CollectionClickListener(this, shopInfo));
        this.shareView.setOnClickListener(new ShareClickListener(this, shopInfo));
    }

    public final void b(ArrayList<CategoryTreeNode> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 16873, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the category nodes straight to the drawer's tree view, which initViews must have
        // found first.
        this.categoryTreeView.setData(arrayList);
    }

    /**
     * true shows the error layout (VISIBLE, 0) and false removes it from layout (GONE, 8).
     */
    public final void a(boolean z) {
        int i2 = 0;
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 16874, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!z) {
            i2 = 8;
        }
        this.errorLayout.setVisibility(i2);
    }

    public final void b(boolean z) {
        int i2 = 0;
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 16875, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!z) {
            i2 = 8;
        }
        // Same mapping as the error layout: true gives VISIBLE, false GONE.
        this.goTopView.setVisibility(i2);
    }

    /**
     * Finds and wires every view except the ViewPager and tab indicator; each of the three inner
     * groups is skipped on its own when PatchProxy handles it, while the app bar, go-top and
     * bottom layout lookups run unless the whole method returned early.
     */
    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16867, new Class[0], Void.TYPE).isSupported) {
            this.drawerLayout = (DrawerLayout) this.rootView.findViewById(R.id.shop_drawer_layout);
            this.drawerLayout.setScrimColor(Color.parseColor("#4D000000"));
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) this.rootView.findViewById(R.id.rl_right).getLayoutParams();
            // The right drawer panel takes a fixed fraction of the screen width: on a 1080-pixel
            // screen, 1080 × 0.8666667 truncates to 936 pixels.
            layoutParams.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.8666667F);
            this.categoryView = this.rootView.findViewById(R.id.shop_category);
            this.categoryView.setOnClickListener(new CategoryClickListener(this));
            this.categoryTreeView = (DDCategoryTreeView) this.rootView.findViewById(R.id.shop_category_tree_view);
            this.categoryTreeView.setOnItemClickListener(new TreeItemListener(this));
            this.categoryTreeView.setOnExpandListener(new TreeExpandListener(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16868, new Class[0], Void.TYPE).isSupported) {
            this.logoView = (ImageView) this.rootView.findViewById(R.id.shop_logo);
            this.shareView = (TextView) this.rootView.findViewById(R.id.shop_share);
            this.titleView = (TextView) this.rootView.findViewById(R.id.shop_title);
            this.subtitleView = (TextView) this.rootView.findViewById(R.id.shop_subtitle);
            this.collectionView = (TextView) this.rootView.findViewById(R.id.shop_collection);
            this.searchEditText = (EditText) this.rootView.findViewById(R.id.shop_search_key);
            this.searchCancelView = (TextView) this.rootView.findViewById(R.id.shop_search_cancel);
            this.searchEditText.addTextChangedListener(this.searchTextWatcher);
            this.searchEditText.setOnEditorActionListener(new SearchActionListener(this));
            this.searchEditText.setOnTouchListener(new SearchTouchListener(this));
            this.searchCancelView.setOnClickListener(new SearchCancelListener(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16870, new Class[0], Void.TYPE).isSupported) {
            this.errorLayout = this.rootView.findViewById(R.id.loading_error_layout);
            // The retry button is looked up inside errorLayout, not rootView, so it must be a
            // child of that layout.
            this.retryButton = (Button) this.errorLayout.findViewById(R.id.loading_error_btn);
            this.retryButton.setOnClickListener(new ErrorRetryListener(this));
        }
        this.appBarLayout = (AppBarLayout) this.rootView.findViewById(R.id.app_bar_layout);
        this.goTopView = this.rootView.findViewById(R.id.shop_go_top);
        this.bottomLayout = (LinearLayout) this.rootView.findViewById(R.id.shop_bottom_layout);
        this.goTopView.setOnClickListener(new GoTopListener(this));
    }

    /**
     * The view must already hold every id that initViews and a(ArrayList) look up; no views are
     * found here.
     */
    public ShopMainViewDelegate(Context context, View view, ShopBasePresenter shopBasePresenter) {
        super(context, shopBasePresenter);
        this.rootView = view;
    }

    /**
     * Serves pages from the outer fragments list by position, so its count and items follow that
     * list's current contents.
     */
    private class DDShopPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DDShopPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16892, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return ShopMainViewDelegate.this.fragments.get(i).getFragment();
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16894, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return ShopMainViewDelegate.this.fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 16893, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            super.setPrimaryItem(viewGroup, i, obj);
            // Keeps currentFragment on the page the pager treats as primary; the cast requires
            // every tab fragment to be a BaseShopFragment.
            ShopMainViewDelegate.this.currentFragment = (BaseShopFragment) obj;
        }
    }
}
