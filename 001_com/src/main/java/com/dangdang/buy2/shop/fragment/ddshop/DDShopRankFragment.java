/*
 * Hosts a shop's ranking tabs as a pager of DDShopRankMemberFragment children, fed by a map of
 * rank models from an activity-scoped RankShareDataViewModel. onCreate fetches the view model,
 * initData looks up the indicator, pager and title views, and initViews attaches the page
 * listener. loadData turns the map into tab names and children, then builds either the indicator
 * or a single title, plus the pager adapter. The page and tab listeners work on this instance
 * through its package-private fields. Unlike the activities fragment, there is no banner, the
 * indicator always splits its width evenly, and the current child is synced through
 * syncActivityScrollState.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.adapter.DDShopRankAdapter;
import com.dangdang.buy2.shop.adapter.HighlightTitleAdapter;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment;
import com.dangdang.buy2.shop.model.DDShopRankModel;
import com.dangdang.buy2.shop.viewmodel.RankShareDataViewModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 店铺排行 fragment
 */

public class DDShopRankFragment extends BaseShopFragment {

    public static ChangeQuickRedirect changeRedirect;

    private RankShareDataViewModel             viewModel;
    private MagicIndicator                     magicIndicator;
    /**
     * A plain ViewPager; nothing here disables swiping between pages.
     */
    ViewPager viewPager;
    private TextView                           tabTitle;
    /**
     * Children in tab order, index-aligned with tabNames; the pager adapter is built from this
     * same list.
     */
    List<DDShopRankMemberFragment> memberFragments;
    DDShopRankMemberFragment       currentFragment;
    List<String>               tabNames;

    /**
     * Starts false; while true, the page listener logs the next selection under its first event id
     * and clears the flag.
     */
    AtomicBoolean shouldTrack = new AtomicBoolean(false);

    public static DDShopRankFragment newInstance(String shopId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, changeRedirect, true, 23335, new Class[]{String.class}, DDShopRankFragment.class);
        if (result.isSupported) {
            return (DDShopRankFragment) result.result;
        }
        DDShopRankFragment fragment = new DDShopRankFragment();
        Bundle             args     = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 23336, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Activity scope means the rank map is whatever the hosting activity or its other
        // fragments stored in this shared instance.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(RankShareDataViewModel.class);
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        tabTitle = (TextView) rootView.findViewById(R.id.tv_tab_title);
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initViews uses viewPager, so initData must have run before it.
        viewPager.addOnPageChangeListener(new DDShopRankFragment$1(this));
    }

    @Override
    public final void onBindHook() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentFragment != null) {
            // The page listener calls this after each switch, so the newly shown child runs
            // syncActivityScrollState.
            currentFragment.syncActivityScrollState();
        }
    }

    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentFragment != null) {
            currentFragment.scrollToTop();
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, DDShopRankModel> map = viewModel.getRankModels();
        // A null or empty map leaves the pager without an adapter.
        if (map != null && !map.isEmpty()) {
            List[] result = rankDealInBackground(map);
            tabNames = result[0];
            // Two or more tabs use the indicator, and exactly one shows as title text. Zero tabs,
            // when every map value is null, changes neither view.
            if (tabNames.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                tabTitle.setVisibility(View.GONE);
                initIndicator(tabNames);
            } else if (tabNames.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
                tabTitle.setVisibility(View.VISIBLE);
                tabTitle.setText(tabNames.get(0));
            }

            memberFragments = result[1];
            if (!ListUtils.isEmpty(memberFragments)) {
                // The pager starts on page 0, so the first child is current until a selection
                // arrives.
                currentFragment = memberFragments.get(0);
            }
            initAdapter(memberFragments);
        }
    }


    /**
     * 整理出标签名列表和子 fragment 列表
     *
     * @param rankmap 整理的数据
     */
    private List[] rankDealInBackground(Map<String, DDShopRankModel> rankmap) {
        // Runs synchronously on the caller's thread.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rankmap}, this, changeRedirect, false, 23343, new Class[]{Map.class}, List[].class);
        if (result.isSupported) {
            return (List[]) result.result;
        }
        List<String>                   tabNames = new ArrayList<>();
        List<DDShopRankMemberFragment> rankfragmentList = new ArrayList<>();
        // Tab order is the map's iteration order, so it depends on the Map implementation the view
        // model returns.
        for (Map.Entry<String, DDShopRankModel> entry : rankmap.entrySet()) {
            DDShopRankModel node        = entry.getValue();
            // Each child receives the map key together with the rank name. Null values are skipped
            // in both lists, so names and children stay index-aligned.
            String          dictionary = entry.getKey();
            if (node != null) {
                tabNames.add(node.rankName);
                rankfragmentList.add(DDShopRankMemberFragment.newInstance(shopId, dictionary, node.rankName));
            }
        }

        return new List[]{tabNames, rankfragmentList};
    }

    /**
     * 初始化indicator
     *
     * @param indicators indicator区域内容
     */
    private void initIndicator(List<String> indicators) {
        if (PatchProxy.proxy(new Object[]{indicators}, this, changeRedirect, false, 23342, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode is used regardless of tab count, so all tabs share the indicator width
        // instead of scrolling.
        navigator.setAdjustMode(true);

        navigator.setScrollPivotX(0.5F);
        navigator.setLeftPadding(UIUtil.dip2px(getContext(), 7.0));
        navigator.notifyDataSetChanged();

        HighlightTitleAdapter contentListAdapter = new HighlightTitleAdapter(indicators);
        navigator.setAdapter(contentListAdapter);

        // Tab taps go to DDShopRankTabListener, which is constructed with this fragment.
        contentListAdapter.setListener(new DDShopRankTabListener(this));

        magicIndicator.setNavigator(navigator);
        // Links pager swipes and selections to the indicator highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initAdapter(List<DDShopRankMemberFragment> rankfragmentList) {
        if (PatchProxy.proxy(new Object[]{rankfragmentList}, this, changeRedirect, false, 23344, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The child fragment manager keeps the rank children's lifecycle under this fragment.
        DDShopRankAdapter adapter = new DDShopRankAdapter(getChildFragmentManager());
        adapter.setFragments(rankfragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.shop_rank_fragment;
    }
}
