/*
 * Builds the top header of the discovery page: avatar, login link, title, background, a search
 * entry and a horizontal row of navigation items. onCreateView inflates into the inherited
 * rootView and calls assignViews, which finds every view before calling initViews and then
 * assignEvents. A parent check on the hosting activity decides whether the status strip and avatar
 * are shown or the login link is. Navigation data arrives through onItemsLoaded and is appended to
 * a list the adapter shares. onStart refreshes the avatar from the login state on each start.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryNavigationAdpater;
import com.dangdang.discovery.biz.richdiscovery.callback.RichHeadCallback;
import com.dangdang.discovery.biz.richdiscovery.model.NavigationItem;
import com.dangdang.discovery.biz.richdiscovery.model.RichExcerptPage;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部区域列表
 */
public class RichClassicalHeadFragment extends NormalFragment implements RichHeadCallback {

    public static ChangeQuickRedirect patchRedirect;

    private CircleImageView avatarView;

    private EasyTextView searchText;

    private RecyclerView navigationList;

    private EasyTextView loginText;

    private TextView titleText;

    public ImageView headerBackground;

    /**
     * The adapter is built on this same list, and onItemsLoaded appends to it.
     */
    private List<NavigationItem> items = new ArrayList<>();

    private RichDiscoveryNavigationAdpater navigationAdapter;

    private LinearLayout searchBar;
    private ImageView searchIcon;
    private View statusView;


    public static RichClassicalHeadFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23530, new Class[0], RichClassicalHeadFragment.class);
        if (proxy.isSupported) {
            return (RichClassicalHeadFragment) proxy.result;
        }

        return new RichClassicalHeadFragment();
    }

    /**
     * 已登录时打开自己的社区页，否则打开登录页
     */
    void openMyCommunity() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23534, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (LoginHelper.isLogin(getContext())) {
            String url = "mycommunity://cust_id=" + LoginHelper.getCustId(getContext());
            UrlDispatcher.getInstance().build(getContext(), url).navigate();
            return;
        }
        UrlDispatcher.getInstance().build(getContext(), "login://").navigate();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 23531, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Inflated with no parent, so the layout is not attached here; the caller attaches the
        // returned view.
        rootView = inflater.inflate(DiscoveryResource.Layout.richClassicalHead, null);
        rootView.setOnTouchListener(new HeadTouchListener(this));

        // Must run before any callback that uses the views or navigationAdapter, since they are
        // first assigned there.
        assignViews();

        return rootView;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onItemsLoaded(List<NavigationItem> data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, patchRedirect, false, 23535, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Null or empty data changes nothing. Items are appended and never cleared, so two loads
        // of three items leave six, including any duplicates. navigationAdapter is only set after
        // onCreateView has run.
        if (data != null && !data.isEmpty()) {
            for (int i = 0, size = data.size(); i < size; i++) {
                items.add(data.get(i));
            }
            navigationAdapter.setItems(items);
        }
    }

    @Override
    public final void onFollowChanged() {
    }

    @Override
    public final void onHeaderEvent(RichExcerptPage richExcerptPage) {
    }

    protected void assignViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23533, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        this.avatarView = rootView.findViewById(DiscoveryResource.DiscoveryIds.avatarImage);
        this.searchText = rootView.findViewById(DiscoveryResource.DiscoveryIds.searchText);
        this.navigationList = rootView.findViewById(DiscoveryResource.DiscoveryIds.navigationList);
        this.loginText = rootView.findViewById(DiscoveryResource.DiscoveryIds.loginText);
        this.titleText = rootView.findViewById(DiscoveryResource.DiscoveryIds.titleText);
        this.headerBackground = rootView.findViewById(DiscoveryResource.DiscoveryIds.headerBackground);
        this.searchBar = rootView.findViewById(DiscoveryResource.DiscoveryIds.searchBar);
        this.searchIcon = rootView.findViewById(DiscoveryResource.DiscoveryIds.searchIcon);
        this.statusView = rootView.findViewById(DiscoveryResource.DiscoveryIds.statusView);

        // Activity.getParent() is non-null only for an activity embedded as a child of another;
        // the status strip is shown just in that case.
        if (getActivity().getParent() == null) {
            RichViewUtils.setVisibility(statusView, View.GONE);
        } else {
            RichViewUtils.setVisibility(statusView, View.VISIBLE);
        }

        // The navigation list sits in a RelativeLayout; its right edge is anchored to whichever
        // search widget stays visible.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationList.getLayoutParams();

        // With the "search_enter_find" switch off, only the plain search text shows; with it on,
        // the search bar and icon replace it.
        if (!LoginHelper.isConfigEnabled(context, "search_enter_find")) {
            searchBar.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.LEFT_OF, DiscoveryResource.DiscoveryIds.searchText);
        } else {

            searchText.setVisibility(View.GONE);
            searchBar.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.LEFT_OF, DiscoveryResource.DiscoveryIds.searchBar);
        }
        // Setting the params back makes the view lay out again with the new LEFT_OF rule.
        navigationList.setLayoutParams(params);

        initViews();
        assignEvents();
    }

    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter gets the items list itself and the item layout for each row.
        navigationAdapter = new RichDiscoveryNavigationAdpater(getContext(), items,
                DiscoveryResource.Layout.richNavigationItem);
        navigationList.setLayoutManager(layoutManager);
        navigationList.setAdapter(navigationAdapter);
        // The same parent check as assignViews: a standalone activity shows the login link and
        // keeps the avatar's space blank, while an embedded one shows the avatar.
        if (getActivity().getParent() == null) {
            loginText.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.INVISIBLE);
        } else {
            loginText.setVisibility(View.INVISIBLE);
            avatarView.setVisibility(View.VISIBLE);
        }
    }

    protected void assignEvents() {
        this.loginText.setOnClickListener(new LoginClickListener(this));
        this.searchText.setOnClickListener(new SearchClickListener(this));
        this.avatarView.setOnClickListener(new AvatarClickListener(this));
        // The search bar and the plain search text each get their own SearchClickListener.
        searchBar.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23532, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStart();
        // This runs on each start, so returning from the login page swaps the default avatar for
        // the user's image.
        if (!LoginHelper.isLogin(getContext())) {
            avatarView.setImageResource(DiscoveryResource.Drawable2.defaultAvatar);
        } else {
            final String headUrl = LoginHelper.getAvatarUrl(getContext());
            ImageLoader.getInstance().loadImage(getContext(), headUrl, avatarView);
        }
    }

}
