/*
 * Manages the pinned strip at the top of the home list. It holds a horizontal navigation list,
 * shown once the list scrolls past the navigation floor, and a closable promotional image, shown
 * once it scrolls past a sticky floor. The constructor places the container below the status bar
 * and title bar. bindFloor and bindStickyFloor record each floor with its adapter position, and
 * onScrolled compares the first visible position against them to show or hide both parts. getIndex
 * reports the pixel height the strip covers, which drops by the image height once
 * NavigationCloseListener sets stickyShown.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.adapter.HomeNavigationAdapter;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageLinkItem;
import com.dangdang.buy2.home.view.IndexedItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.OptionRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description: 首页悬停导航模块
 */
public final class HomeNavigationBinder implements IndexedItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout container;
    /**
     * Height of the navigation list row, read from a dimension resource.
     */
    private final int navHeight;
    /**
     * Height of the sticky image row, scaled from the screen width at 40/414; a 1080 px wide
     * screen gives 1080 * 40 / 414 = 104 px. It is package-visible so NavigationCloseListener can
     * report it.
     */
    final int navItemHeight;
    private final RecyclerView navigationList;
    /**
     * Set by NavigationCloseListener; once true, the sticky image stays hidden and getOffset no
     * longer counts it for the life of this binder.
     */
    boolean stickyShown = false;
    final Context context;
    private BaseFloor floorData;
    private BaseFloor stickyData;
    private int floorPosition;
    private int stickyPosition;
    /**
     * Inflated on the first reveal and inserted into the container; package-visible so the close
     * listener can hide it.
     */
    View stickyView;

    /**
     * 客户端顶部位置固定元素构造函数
     *
     * @param context   ctx
     * @param container 顶部位置容器
     */
    public HomeNavigationBinder(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        //获取占用高度
        navHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_top_navigation_height);
        navItemHeight = StringUtils.getScreenWidth(context) * 40 / 414;
        navigationList = (RecyclerView) container.findViewById(R.id.navigation_rv);
        navigationList.setItemAnimator(null);
        navigationList.setNestedScrollingEnabled(false);
        //设置高度
        setTabHeight();
    }

    /**
     * Pushes the container down by the status bar inset plus the title bar height and reserves
     * navHeight + navItemHeight for both rows, even before either is shown. The cast requires the
     * container to sit in a FrameLayout.
     */
    private void setTabHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int topInset = StatusBarHelper.getTopInset(context);
        int titleHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.topMargin = topInset + titleHeight;
        params.height = navHeight + navItemHeight;
        container.setLayoutParams(params);
    }

    /**
     * Stores the floor whose items feed the navigation list, and the adapter position at or past
     * which the list appears.
     */
    public final void bindFloor(BaseFloor floorData, int position) {
        this.floorData = floorData;
        this.floorPosition = position;
    }

    /**
     * Stores the floor whose first item supplies the sticky image, and the adapter position at or
     * past which that image appears.
     */
    public final void bindStickyFloor(BaseFloor stickyData, int position) {
        this.stickyData = stickyData;
        this.stickyPosition = position;
    }

    /**
     * Called with the list's first visible adapter position; both parts are re-evaluated on every
     * call.
     */
    public final void onScrolled(int firstVisibleItemPosition) {
        if (PatchProxy.proxy(new Object[]{firstVisibleItemPosition}, this, changeQuickRedirect, false, 13897, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        //1.处理类似导航的头部元素
        bindHeaderFilterData(firstVisibleItemPosition);
        //2.处理底部悬停tab
        bindBottomFilterData(firstVisibleItemPosition);
    }

    private void bindHeaderFilterData(int firstVisibleItemPosition) {
        if (PatchProxy.proxy(new Object[]{firstVisibleItemPosition}, this, changeQuickRedirect, false, 13898, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        //校验
        if (floorData == null || ListUtils.isEmpty(floorData.getItems())) {
            return;
        }
        // With floorPosition 5, first visible positions 5 and above show the list and 4 and below
        // hide it.
        if (firstVisibleItemPosition >= floorPosition) {
            //创建适配器
            if (navigationList.getAdapter() == null) {
                HomeNavigationAdapter adapter = new HomeNavigationAdapter(context);
                navigationList.setAdapter(adapter);
                adapter.setItems(floorData.getItems());
            }
            //显示标签集合视图
            if (navigationList.getVisibility() != View.VISIBLE) {
                navigationList.setVisibility(View.VISIBLE);
                trackPage(floorData.getFullHeaderText());
            }
        } else {
            ViewUtils.hide(navigationList);
        }
    }

    private void bindBottomFilterData(int firstVisibleItemPosition) {
        if (PatchProxy.proxy(new Object[]{firstVisibleItemPosition}, this, changeQuickRedirect, false, 13899, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        //校验
        if (stickyData == null || ListUtils.isEmpty(stickyData.getItems())) {
            return;
        }
        // The image shows only while not closed and at or past stickyPosition; otherwise any
        // existing view is hidden, including after the close button sets stickyShown.
        if (!stickyShown && firstVisibleItemPosition >= stickyPosition) {
            if (stickyView == null) {
                // Only the first item of the sticky floor is used.
                BaseHomeItem item = stickyData.getItems().get(0);
                stickyView = LayoutInflater.from(context).inflate(R.layout.home_sticky_image_layout, null);
                ImageView imageView = (ImageView) stickyView.findViewById(R.id.image_iv);
                stickyView.findViewById(R.id.close_tv).setOnClickListener(new NavigationCloseListener(this));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navItemHeight);
                //insert into position
                int insertIndex = stickyPosition <= floorPosition ? 0 : 1;
                container.addView(stickyView, insertIndex, params);
                // Only ImageLinkItem entries get an image load and a click listener, which
                // StickyImageClickListener's cast relies on.
                if (item instanceof ImageLinkItem) {
                    OptionRequestBuilder options = new OptionRequestBuilder().setAllResources(R.drawable.white_flat_default_ic);
                    ImageLoader.getInstance().loadWithOptionsAndListener(context, ((ImageLinkItem) item).imgUrl, imageView, options, null);
                    imageView.setOnClickListener(new StickyImageClickListener(this, item));
                }
            }
            // Like the navigation list, the page event fires only when the image turns visible.
            if (stickyView != null && stickyView.getVisibility() != View.VISIBLE) {
                stickyView.setVisibility(View.VISIBLE);
                trackPage(stickyData.getFullHeaderText());
            }
        } else {
            ViewUtils.hide(stickyView);
        }
    }

    /**
     * Logs a fixed event id with the floor header text, and only when the context can supply a
     * page id.
     */
    private void trackPage(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, 13901, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context instanceof PageIdProvider) {
            AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6403, pageName);
        }
    }

    /**
     * Because stickyView is cleared, the next reveal after release inflates and adds a fresh view.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (navigationList != null) {
            navigationList.setAdapter(null);
        }
        stickyView = null;
    }

    @Override
    public final int getIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13903, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getOffset();
    }

    /**
     * 返回附加偏移量
     *
     * @return 偏移量
     */
    private int getOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13900, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Sums the heights of the parts that have data. navHeight counts when the navigation floor
        // has items, and navItemHeight counts while the sticky floor has items and is not closed.
        // Visibility is not checked, so hidden rows still count. With both floors bound the result
        // is navHeight + navItemHeight, and after close it is navHeight.
        int offset = 0;
        if (floorData != null && !ListUtils.isEmpty(floorData.getItems())) {
            //包含顶部切换,有高度
            offset += navHeight;
        }
        if (!stickyShown && stickyData != null && !ListUtils.isEmpty(stickyData.getItems())) {
            //包含底部悬浮运营
            offset += navItemHeight;
        }
        return offset;
    }
}
