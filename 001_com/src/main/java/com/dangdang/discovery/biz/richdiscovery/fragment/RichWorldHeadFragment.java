/*
 * Builds and drives the collapsible header of a discovery page: a head image, title and subtitle,
 * an optional search entry, collection and close buttons, and a horizontal navigation strip.
 * onCreateView inflates the layout and initViews wires every view, so setPresenter has to run
 * first, because the navigation adapter takes its item click listener from the presenter. Data
 * then arrives through the RichHeadCallback methods, which refill the strip, fill the texts and
 * image, and collapse or expand the app bar. The head image URL is shared through HeadImageCache
 * under "find_head_image": bindHeadInfo stores it and loadHeadImage reads it back, so a new
 * instance shows the last image before fresh data arrives.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StatusBarHeightView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.storage.HeadImageCache;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.ui.ArcImageView;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryNewNavigationAdpater;
import com.dangdang.discovery.biz.richdiscovery.callback.RichHeadCallback;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryManager;
import com.dangdang.discovery.biz.richdiscovery.model.NavigationItem;
import com.dangdang.discovery.biz.richdiscovery.model.RichExcerptPage;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.core.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RichWorldHeadFragment extends NormalFragment implements View.OnClickListener, RichHeadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView subtitleView;
    private EasyTextView collectionButton;
    private LinearLayout searchEnterLayout;
    private AppBarLayout appBarLayout;
    ArcImageView headImage;
    RelativeLayout.LayoutParams headImageParams;
    int headImageHeight;
    EasyTextView closeButton;
    RichDiscoveryManager presenter;
    private StatusBarHeightView statusBarView;
    private RecyclerView navigationList;
    /**
     * Created once and never replaced, because the adapter below is built around this same list
     * instance and updateNavigation refills it in place.
     */
    private List<NavigationItem> navigationItems = new ArrayList<>();
    private RichDiscoveryNewNavigationAdpater navigationAdapter;
    /**
     * Starts at Integer.MAX_VALUE, a value no real AppBarLayout offset (zero or negative) can
     * take.
     */
    int lastOffset = Integer.MAX_VALUE;

    public static RichWorldHeadFragment newInstance() {
        // Each method first asks PatchProxy; when the result is supported, a loaded patch has
        // handled the call and its result is returned, otherwise the normal body runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23627, new Class[0], RichWorldHeadFragment.class);
        if (result.isSupported) {
            return (RichWorldHeadFragment) result.result;
        }
        return new RichWorldHeadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle getIntent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, getIntent}, this, changeQuickRedirect, false, 23628, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with no parent, so the root layout params are not resolved against the
        // container.
        rootView = inflater.inflate(DiscoveryResource.Layout.fragment_rich_world_head, null, false);
        rootView.setOnTouchListener(new RichWorldHeadTouchListener(this));

        initViews();

        return rootView;
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23629, new Class[0], Void.TYPE).isSupported && rootView != null) {
            // Upper bound for the header height, passed to the offset listener: screen width minus
            // 4dp, e.g. a 1080px screen where 4dp is 12px gives 1068.
            final int headAppBarMaxHeight = CommonUtils.getScreenWidth(context) - RichViewUtils.dipToPx(context, 4.0F);

            titleView = (TextView) rootView.findViewById(DiscoveryResource.DiscoveryIds.tv_title);
            subtitleView = (TextView) rootView.findViewById(DiscoveryResource.DiscoveryIds.tv_subtitle);
            collectionButton = (EasyTextView) rootView.findViewById(DiscoveryResource.DiscoveryIds.btn_collection);
            searchEnterLayout = (LinearLayout) rootView.findViewById(DiscoveryResource.DiscoveryIds.ll_search_enter);
            navigationList = (RecyclerView) rootView.findViewById(DiscoveryResource.DiscoveryIds.rv_navigation);
            statusBarView = (StatusBarHeightView) rootView.findViewById(DiscoveryResource.DiscoveryIds.status_bar_view);
            statusBarView.setOnClickListener(this);
            closeButton = (EasyTextView) rootView.findViewById(DiscoveryResource.DiscoveryIds.btn_close);
            // Activity.getParent is null unless this activity is embedded as a child of another,
            // so the close button only shows when the page stands alone.
            if (getActivity().getParent() == null) {
                RichViewUtils.setVisibility(closeButton, View.VISIBLE);
            } else {
                RichViewUtils.setVisibility(closeButton, View.GONE);
            }
            // A stored boolean flag under "search_enter_find" decides whether the search entry is
            // shown at all.
            if (LoginHelper.getBoolean(context, "search_enter_find")) {
                searchEnterLayout.setVisibility(View.VISIBLE);
            } else {
                searchEnterLayout.setVisibility(View.GONE);
            }
            searchEnterLayout.setOnClickListener(new RichWorldSearchClickListener(this));
            collectionButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            headImage = (ArcImageView) rootView.findViewById(DiscoveryResource.DiscoveryIds.iv_head_image);
            // Shows the cached or default image at once, before bindHeadInfo supplies a fresh URL.
            loadHeadImage();
            headImageParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
            // Records the head image height from the layout at inflation time.
            headImageHeight = headImageParams.height;
            final LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            navigationAdapter = new RichDiscoveryNewNavigationAdpater(getContext(), this.navigationItems, DiscoveryResource.Layout.item_rich_navigation);
            navigationList.setLayoutManager(manager);
            // Reads presenter without a null check, so setPresenter must have been called before
            // the view is created.
            navigationAdapter.setOnItemClickListener(presenter.getNavigationClickListener());//设置RecyclerView点击操作监听器
            navigationList.setAdapter(navigationAdapter);
            appBarLayout = (AppBarLayout) rootView.findViewById(DiscoveryResource.DiscoveryIds.app_bar_layout);
            appBarLayout.addOnOffsetChangedListener(new RichWorldHeadOffsetListener(this, headAppBarMaxHeight));
        }
    }

    /**
     * 更新导航
     */
    @Override
    public final void updateNavigation(List<NavigationItem> navigationItems, int selectIndex) {
        if (PatchProxy.proxy(new Object[]{navigationItems, selectIndex}, this, changeQuickRedirect, false, 23630, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input leaves the current items on screen unchanged.
        if (this.navigationItems == null || navigationItems == null || navigationItems.isEmpty()){
            return;
        }

        // Copies into the existing list instead of swapping it, keeping the list the adapter was
        // built with.
        this.navigationItems.clear();
        int size = navigationItems.size();
        for (int i = 0; i < size; i++) {
            this.navigationItems.add(navigationItems.get(i));
        }

        navigationAdapter.setData(this.navigationItems, selectIndex);
    }

    @Override
    public final void collapseHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        appBarLayout.setExpanded(false);
    }

    @Override
    public final void expandHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null && presenter.getMainView() != null) {
            // Sets a head offset of 90 on the main view before the app bar is asked to expand.
            presenter.getMainView().setHeadOffset(90);
        }
        appBarLayout.setExpanded(true);
    }

    @Override
    public final void bindHeadInfo(RichExcerptPage mIntroPageBean) {
        if (PatchProxy.proxy(new Object[]{mIntroPageBean}, this, changeQuickRedirect, false, 23633, new Class[]{RichExcerptPage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mIntroPageBean == null) {
            return;
        }
        titleView.setText(mIntroPageBean.title);
        // The subtitle is shown after a separator, e.g. "Poems" becomes " · Poems".
        subtitleView.setText(" · " + mIntroPageBean.subtitle);
        // Stores the URL so the next loadHeadImage, for example in a new instance, can show it
        // right away.
        HeadImageCache.getInstance(context).put("find_head_image", mIntroPageBean.headImageUrl);
        ImageLoader.getInstance().load(context,mIntroPageBean.headImageUrl, headImage, new RichWorldHeadImageCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The click tracking enter call here is paired with an exit call on both return paths
        // below.
        com.bytedance.applog.tracker.Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23634, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id == DiscoveryResource.DiscoveryIds.btn_collection) {
            //点击我的收藏
            int timeInterval = (int) ((System.currentTimeMillis() - presenter.getStartTime()) / 1000);
            UrlDispatcher.getInstance().open(context, "findcollection://")
                    .addParam("timeInterval=" + timeInterval)
                    .setPageId(2106).start();
        } else if (id == DiscoveryResource.DiscoveryIds.btn_close) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == DiscoveryResource.DiscoveryIds.status_bar_view) {
            if (presenter != null && presenter.getMainView() != null) {
                presenter.getMainView().scrollToTop();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置presenter
     */
    public final void setPresenter(RichDiscoveryManager presenter) {
        // Must be called before onCreateView, since initViews reads the navigation click listener
        // from it.
        this.presenter = presenter;
    }

    final void loadHeadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty or missing cached URL falls back to the bundled default drawable.
        if (TextUtils.isEmpty(HeadImageCache.getInstance(context).get("find_head_image"))) {
            ImageLoader.getInstance().load(context,DiscoveryResource.Drawable2.default_head_image, headImage);
        } else {
            ImageLoader.getInstance().load(context, HeadImageCache.getInstance(context).get("find_head_image"), headImage);
        }

    }
}
