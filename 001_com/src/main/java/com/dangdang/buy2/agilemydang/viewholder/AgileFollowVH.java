/*
 * Renders a three-tab floor (collect, shop and history) that shares one horizontal RecyclerView,
 * one empty view and one tab indicator. bind() stores the floor item and either asks the AgileHost
 * to load the component when item.data is missing, or calls handle(), which rebuilds the indicator
 * and dispatches on the remembered tab index to renderCollectTab, renderShopTab or
 * renderHistoryTab. Each render method sets the list's top padding, swaps in its adapter, toggles
 * the empty view, binds title, background and footer from its own model, and hides the title again
 * at the end. The static currentTab is shared by every instance, is reset to 0 by each constructor
 * and is written back through updateFloorTab and switchTab. switchTab animates the indicator
 * between tabs with a ValueAnimator that starts from any value still running.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileCollectAdapter;
import com.dangdang.buy2.agilemydang.adapter.AgileHistoryAdapter;
import com.dangdang.buy2.agilemydang.adapter.AgileShopAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ComponentInfo;
import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 敏捷版我的当当 关注楼层（收藏、店铺、历史三个页签）
 */
@NBSInstrumented
public class AgileFollowVH extends AgileComponentVH<Object> implements View.OnClickListener, ClickListenerSetter, com.dangdang.buy2.agilemydang.viewholder.AgileCallback, ItemBinder {

    /**
     * Static, so one selected tab is shared by all instances of this holder; handle() copies it
     * into the item's tabIndex, and switchTab() uses it as the animation start, e.g. a switch from
     * 0 to 2 animates 0f to 2f.
     */
    private static int currentTab = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView indexTextView;
    private View titleView;
    /**
     * Set by bindItem(); bind() uses it to request component data and the render methods use it to
     * report tracking, so bindItem must run before either needs it.
     */
    private AgileHost floorHelper;

    private List<CollectRequest.CollectItem> collectItems;
    private RecyclerView recyclerView;
    private View emptyView; // 无关注时显示

    private View loadingView;

    /**
     * The floor being bound; render methods read floorInfo from it and write data back into it, so
     * bind() must set it before any render runs.
     */
    AgileFloorItem floorData;

    // for collect
    private String collectSource;
    private AgileCollectAdapter collectAdapter;
    private ViewStub noneStub;
    private AgileShopAdapter shopAdapter;
    private AgileHistoryAdapter historyAdapter;
    private EasyTextView moreView;
    private View backgroundView;
    View.OnClickListener clickListener;
    MagicIndicator magicIndicator;


    /**
     * Duration in milliseconds of the indicator switch animation.
     */
    private int animDuration = 150;
    ValueAnimator animator;
    private AgileFloorItem pendingFloor = null;  // 待处理的楼层item

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * The interpolator and both listeners are created once and attached to every animator that
     * switchTab() builds.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorEndListener(this);
    private ValueAnimator.AnimatorUpdateListener updateListener = new AnimatorUpdateListener(this);

    /**
     * Set by handle() from item.data; tab 0 renders getPrimary(), tab 1 getSecondary(), and the
     * history tab falls back to getExtra() when there is no local history.
     */
    ComponentInfo tabData;
    /**
     * get() returns null once the Context is collected, and the navigator, adapters and padding
     * calls then receive that null.
     */
    public WeakReference<Context> contextRef;

    @Override
    public final void handle(AgileFloorItem item) {
        // Both the shown flow and bind() call this only when item.floorInfo is non-null. floorData
        // must already hold this item, as bind() arranges, because the next lines write into it.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7742, new Class[]{AgileFloorItem.class}, Void.TYPE).isSupported || item == null)
            return;

        // 记录tab切换
        item.tabIndex = currentTab;

        // 记录待发请求楼层item
        pendingFloor = item;
        floorData.data = item.data;
        // item.data must be a ComponentInfo (or null), or this cast throws.
        tabData = (ComponentInfo) item.data;
        // 初始化页签指示器
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7745, new Class[0], Void.TYPE).isSupported) {
            // A new navigator is built on every handle() call and replaces the one already set on
            // the indicator; adjust mode spreads the tabs across the indicator width.
            CommonNavigator commonNavigator = new CommonNavigator(contextRef.get());
            commonNavigator.notifyDataSetChanged();
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new TabNavigatorAdapter(this));
            magicIndicator.setNavigator(commonNavigator);
        }
        // Any index other than 0, 1 or 2 renders nothing and leaves the indicator and currentTab
        // unchanged.
        switch (item.tabIndex) {
            case 0:

                // 处理点击事件
                indexTextView.setTag(37);
                // The Integer.MAX_VALUE tag carries a tracking string, e.g. floorId 12 and title
                // "Fav" give "floor=12#title=Fav#position=content".
                if (item.floorInfo != null) {
                    indexTextView.setTag(Integer.MAX_VALUE, "floor=" + item.floorInfo.floorId +
                            "#title=" + item.floorInfo.title + "#position=content");
                }
                indexTextView.setOnClickListener(new AgileFollowDelegateClickListener(this));
                if (tabData != null)
                    renderCollectTab(tabData.getPrimary());
                // The indicator is moved first, then updateFloorTab records index 0 on the pending
                // floor and in currentTab.
                magicIndicator.onPageSelected(0);
                updateFloorTab(0);
                break;
            case 1:
                indexTextView.setTag(37);
                // Every link of the getter chain is null-checked, and any exception while building
                // the tag is swallowed so the shop tab still renders.
                try {
                    if (tabData != null && tabData.getSecondary() != null && tabData.getSecondary().getInfo() != null) {
                        indexTextView.setTag(Integer.MAX_VALUE, "floor=" + tabData.getSecondary().getInfo().pageId +
                                "#title=" + tabData.getSecondary().getInfo().title + "#position=content");
                    }
                } catch (Exception ignored) {

                }
                indexTextView.setOnClickListener(new FollowClickListener(this));
                if (tabData != null)
                    renderShopTab(tabData.getSecondary());
                magicIndicator.onPageSelected(1);
                updateFloorTab(1);
                break;
            // The history tab sets no tag or click listener on indexTextView, so it keeps whatever
            // the previous tab assigned.
            case 2:
                if (tabData != null)
                    renderHistoryTab(tabData);
                magicIndicator.onPageSelected(2);
                updateFloorTab(2);
                break;
        }
    }

    /**
     * Records the chosen tab both on the pending floor item and in the static currentTab; before
     * the first handle() there is no pending floor and nothing is recorded.
     */
    final void updateFloorTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 7743, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 当前发请求楼层tag记录
        if (pendingFloor != null) {
            pendingFloor.tabIndex = index;
            currentTab = index;
        }
    }

    /**
     * @param padding tab选中时列表的顶部边距
     */
    private void applyTopPadding(int padding) {
        if (PatchProxy.proxy(new Object[]{new Integer(padding)}, this, changeQuickRedirect, false, 7744, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null || contextRef.get() != null) {
            // Left and right padding stay fixed at 8 while only the top varies per tab (10
            // collect, 6 shop, 9 history); each value goes through StringUtils.dp with the
            // context.
            recyclerView.setPadding(StringUtils.dp(contextRef.get(), 8), StringUtils.dp(contextRef.get(), padding),
                    StringUtils.dp(contextRef.get(), 8), 0);
        }
    }

    @Override
    public final void bind(int pos, Object floor) {
        // The cast requires the adapter to pass an AgileFloorItem; anything else throws here.
        AgileFloorItem item = (AgileFloorItem) floor;
        if (!PatchProxy.proxy(new Object[]{new Integer(pos), item}, this, changeQuickRedirect, false, 7737, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            // floorData is set before either path so handle() and the render methods write into
            // this item.
            floorData = item;

            // A floor without floorInfo is left untouched and the holder keeps what it showed
            // before.
            if (item.floorInfo != null) {
                // bindComponent receives pos - 1, so adapter position 3 requests component 2.
                if (item.data == null) // 如果楼层数据没有那么重新请求
                    floorHelper.bindComponent(pos - 1, this);
                else // 否则用已有的楼层数据切换页签
                    handle(item);

                // Status, title visibility and the more link are applied on both paths, after the
                // load request or the render.
                applyFloorStatus(item.floorInfo);
                hideTitle();
                setViewVisibilityByFlag(moreView, item.floorInfo.moreFlag);
            }
        }
    }

    @Override
    public final void bindItem(Object holder, Object helper, int viewType) {
        this.floorHelper = (AgileHost) helper;
    }

    public AgileFollowVH(WeakReference<Context> contextRef, View itemView) {
        super(contextRef, itemView);
        // Resets the shared static tab to the first tab whenever a holder is created, which also
        // affects any other live instance.
        currentTab = 0;

        backgroundView = itemView;
        this.contextRef = contextRef;
        titleView = itemView.findViewById(R.id.il_agile_floor_title);
        // The Integer.MIN_VALUE tag marks this view as the header before bindHeaderView receives
        // it.
        titleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(titleView);

        recyclerView = itemView.findViewById(R.id.rv_agile_mydd_collect);
        emptyView = itemView.findViewById(R.id.ll_agile_collect_none);
        indexTextView = itemView.findViewById(R.id.tv_to_index);
        moreView = itemView.findViewById(R.id.tv_agile_collect_more);

        // One horizontal list serves all three tabs; only its adapter and top padding change per
        // tab.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.contextRef.get());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        noneStub = itemView.findViewById(R.id.vb_none_rec);
        magicIndicator = itemView.findViewById(R.id.magic_indicator);
        hideTitle();
        moreView.setVisibility(View.GONE);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void renderCollectTab(CollectRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7739, new Class[]{CollectRequest.class}, Void.TYPE).isSupported)
            return;
        // Tracking for tab1 is reported only when the request is visible, its items are null and
        // its extra header exists.
        if (data != null && data.items == null && data.visible && data.extra != null) {
            floorHelper.trackComponent(floorData, this, data.extra.pageId, "tab1");
        }

        applyTopPadding(10);
        hideTitle();
        showSubtitle();
        // A null request detaches the adapter and returns before visibility, title, footer or the
        // loaded flag are touched.
        if (data == null) {
            recyclerView.setAdapter(null);
            return;
        }

        // The collect adapter is created once and reused; later renders only push new data into
        // it.
        if (collectAdapter == null) {
            collectAdapter = new AgileCollectAdapter(contextRef.get(), collectItems, collectSource);
        }
        recyclerView.setAdapter(collectAdapter);

        // With items, the list shows and the empty view hides; without items, the empty view
        // appears only when the adapter just attached holds zero items, so rows kept in
        // collectAdapter from an earlier render stay on screen.
        if (!ListUtils.isEmpty(data.items)) {
            if (loadingView != null)
                ViewUtils.hide(loadingView);
            ViewUtils.show(recyclerView);
            List<CollectRequest.CollectItem> collects = data.items;

            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            collectAdapter.updateData(collects, data.subtitle);
            collectAdapter.showYenSign = data.showYenSign;
            // Item clicks go through onTrackedClick, which adds a tracking tag before forwarding
            // to clickListener.
            collectAdapter.setOnItemClickListener(this::onTrackedClick);
        } else if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (loadingView != null)
                ViewUtils.hide(loadingView);
        }

        if (data.extra != null) {
            bindTitle(floorData, data.extra, clickListener);
            backgroundView.setBackgroundDrawable(buildBackgroundDrawable(data.extra.backgroundColor));
        }

        if (data.info != null) {
            AgileFooterData footer = data.info;
            bindFooter(floorData, moreView, footer, clickListener);
            moreView.setVisibility(View.VISIBLE);
        } else
            moreView.setVisibility(View.GONE);

        // Requires floorData.floorInfo to be non-null, which bind() guarantees before handle() runs.
        if (data != null)
            floorData.floorInfo.loaded = true;

        // Runs again after bindTitle so the floor title stays hidden on this tab whatever the
        // binding did.
        hideTitle();
    }

    @SensorsDataInstrumented
    private void onTrackedClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7748, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The view's plain tag must be an Integer or the cast throws; tag 18 gets position
            // "content", tag 27 gets "content-0", and any other tag is forwarded unchanged.
            int id = (int) v.getTag();
            // 按点击项类型补充埋点数据
            switch (id) {
                case 18:
                    v.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content");
                    break;
                case 27:
                    v.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content-0");
                    break;
            }
            // clickListener must have been set through setClickListener; the tracking call below
            // runs on both paths, including when the guard skips this block.
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void renderShopTab(AgileShopModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7740, new Class[]{AgileShopModel.class}, Void.TYPE).isSupported)
            return;
        // Tab2 tracking follows the same rule as the collect tab: enabled, items null and header
        // info present.
        if (data != null && data.getItems() == null && data.enabled && data.getInfo() != null) {
            floorHelper.trackComponent(floorData, this, data.getInfo().pageId, "tab2");
        }

        applyTopPadding(6);
        hideTitle();
        showSubtitle();
        // Unlike the collect tab, a null model returns without detaching the adapter, so the
        // previous tab's list stays attached.
        if (data == null)
            return;

        if (loadingView != null)
            ViewUtils.hide(loadingView);
        FloorHeader title = data.getInfo();
        AgileFooterData footer = data.getExtra();
        List<AgileShopModel.ShopGoods> listNewShop = data.getItems();
        String source = data.getLabel();
        if (listNewShop != null && listNewShop.size() > 0) {
            emptyView.setVisibility(View.GONE);
            ViewUtils.setVisibility(recyclerView, View.VISIBLE);
            // The shop adapter is created on first use and updated afterwards, while a new click
            // listener is attached on every render.
            if (shopAdapter == null) {
                shopAdapter = new AgileShopAdapter(contextRef.get(), listNewShop, source);
            } else {
                shopAdapter.updateData(listNewShop, source);
            }

            shopAdapter.setItemClickListener(new AgileFollowClickListener(this));
            recyclerView.setAdapter(shopAdapter);
        } else if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            ViewUtils.setVisibility(recyclerView, View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        if (title != null) {
            bindTitle(floorData, title, clickListener);
            backgroundView.setBackgroundDrawable(buildBackgroundDrawable(title.backgroundColor));
        }

        if (footer != null) {
            bindFooter(floorData, moreView, footer, clickListener);
            moreView.setVisibility(View.VISIBLE);
        } else
            moreView.setVisibility(View.GONE);

        if (data != null)
            floorData.floorInfo.loaded = true;

        hideTitle();
    }

    /**
     * data is non-null when reached from handle(), which calls this only when tabData is non-null.
     */
    final void renderHistoryTab(ComponentInfo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7741, new Class[]{ComponentInfo.class}, Void.TYPE).isSupported)
            return;

        applyTopPadding(9);
        hideTitle();
        showSubtitle();
        if (loadingView != null)
            ViewUtils.hide(loadingView);
        ViewUtils.setVisibility(recyclerView, View.VISIBLE);
        // Local browsing history takes priority over the floor's own data.
        List<BaseProductInfo> souceProductInfos = BrowseHistoryManager.getHistory(contextRef.get());
        List<AgileMamBabyDataLoader.MamBabyInfo> productInfos = new ArrayList<>();
        for (BaseProductInfo baseProductInfo : souceProductInfos) {
            // At most 15 history entries are converted, e.g. 20 stored products yield 15 list
            // items.
            if (productInfos.size() >= 15) {
                break;
            }
            AgileMamBabyDataLoader.MamBabyInfo info = new AgileMamBabyDataLoader.MamBabyInfo();
            info.footer = baseProductInfo.image_url;
            info.subTitle = baseProductInfo.id;
            info.id = baseProductInfo.name;
            info.linkUrl = baseProductInfo.linkUrl;
            productInfos.add(info);
        }
        // A new history adapter is built on every render rather than reused.
        if (!ListUtils.isEmpty(productInfos)) {
            emptyView.setVisibility(View.GONE);
            ViewUtils.setVisibility(recyclerView, View.VISIBLE);
            // 历史记录
            historyAdapter = new AgileHistoryAdapter(contextRef.get(), productInfos);
            historyAdapter.setClickListener(new AgileFollowForwardClickListener(this));
            recyclerView.setAdapter(historyAdapter);
        } else { // 没有浏览历史时使用楼层自带的数据
            if (data.getExtra() != null && data.getExtra().items == null && data.getExtra().visible && data.getExtra().extra != null) {
                floorHelper.trackComponent(floorData, this, data.getExtra().extra.pageId, "tab3");
            }

            // When the floor's extra request has items, the tab delegates entirely to
            // renderCollectTab and returns, so that method's padding, title, footer and loaded
            // flag apply.
            if (data.getExtra() != null && !ListUtils.isEmpty(data.getExtra().items)) {
                renderCollectTab(data.getExtra());
                return;
            }
            ViewUtils.setVisibility(recyclerView, View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // Title, background and footer come from the floor's extra request even when local history
        // is shown.
        if (data.getExtra() != null && data.getExtra().extra != null) {
            bindTitle(floorData, data.getExtra().extra, clickListener);
            backgroundView.setBackgroundDrawable(buildBackgroundDrawable(data.getExtra().extra.backgroundColor));
        }

        if (data.getExtra() != null && data.getExtra().info != null) {
            AgileFooterData footer = data.getExtra().info;
            bindFooter(floorData, moreView, footer, clickListener);
            moreView.setVisibility(View.VISIBLE);
        } else
            moreView.setVisibility(View.GONE);

        hideTitle();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the instrumentation hooks; nothing is forwarded to
        // clickListener.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called when the indicator's switch animation has ended: the finished animator is dropped,
     * so the next switch starts from the tab now shown.
     */
    final void onIndicatorAnimationEnd() {
        animator = null;
    }

    /**
     * 做tab之间的平行切换
     */
    public final void switchTab(int to) {
        if (PatchProxy.proxy(new Object[]{to}, this, changeQuickRedirect, false, 7746, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{new Integer(to), new Byte((byte) 1)}, this, changeQuickRedirect, false, 7747, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Selecting the current tab does nothing, so repeated taps do not restart the animation.
        if (currentTab == to)
            return;

        // Scroll state 2 is sent only when no animation is running, so a switch during an
        // animation does not send it twice.
        if (animator == null || !animator.isRunning()) {
            magicIndicator.onPageScrollStateChanged(2);
        }

        magicIndicator.onPageSelected(to);
        // The animation starts from the old index, or from the running animator's current value,
        // e.g. switching to 2 while a 0-to-1 animation sits at 0.4 animates 0.4 to 2.
        float begin = currentTab;
        if (animator != null) {
            begin = (Float) animator.getAnimatedValue();
            // The old animator is cancelled and dropped before a new one is built, so only one
            // animator drives the indicator at a time.
            animator.cancel();
            animator = null;
        }

        // Each frame's float position reaches the indicator through updateListener, and
        // animatorListener handles the end.
        animator = new ValueAnimator();
        animator.setFloatValues(begin, to);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.setInterpolator(interpolator);
        animator.setDuration(animDuration);
        animator.start();

        // currentTab changes at once rather than at the end of the animation, so the next switch
        // compares against the target, not the drawn position.
        currentTab = to;
    }

}
