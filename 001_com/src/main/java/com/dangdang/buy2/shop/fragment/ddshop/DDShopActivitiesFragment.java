/*
 * Hosts a shop's activity tabs as a pager of DDShopActivitiesMemberFragment children, fed by the
 * activities list held in an activity-scoped ActivitiesDataViewModel. onCreate fetches the view
 * model, and initData looks up the views and sizes the top banner. initViews shows or hides that
 * banner and attaches the page listener. loadData turns the activities into tab names and child
 * fragments, then builds either the indicator or a single title, plus the pager adapter. initViews
 * and loadData dereference views that only initData assigns, so initData has to run first. The
 * page and tab listeners receive this instance and work through the package-private fields.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.adapter.DDShopRankAdapter;
import com.dangdang.buy2.shop.adapter.TitleListAdapter;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment;
import com.dangdang.buy2.shop.model.activities.ActivitiesData;
import com.dangdang.buy2.shop.viewmodel.ActivitiesDataViewModel;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 店铺活动 fragment
 */

public class DDShopActivitiesFragment extends BaseShopFragment {

    /**
     * Robust patch hook: each method below first offers its call to PatchProxy under its own id,
     * and returns early when a patch handles it.
     */
    public static ChangeQuickRedirect changeRedirect;


    private ActivitiesDataViewModel            viewModel;
    private MagicIndicator                     magicIndicator;
    NoScrollViewPager                      viewPager;
    private TextView                           tabTitle;
    private ImageView                          topImage;
    /**
     * Children in tab order, index-aligned with tabNames; the page listener picks currentFragment
     * from this list by page position.
     */
    List<DDShopActivitiesMemberFragment> memberFragments;
    /**
     * The child the pager shows. loadData sets it to the first child, and it is replaced on each
     * page selection; onBindHook and scrollToTop forward to it and do nothing while it is null.
     */
    DDShopActivitiesMemberFragment       currentFragment;
    List<String>                               tabNames;
    private FrameLayout                        rootLayout;

    /**
     * Starts false; while true, the page listener logs the next selected tab once and then sets
     * the flag back to false.
     */
    AtomicBoolean shouldTrack = new AtomicBoolean(false);

    public static DDShopActivitiesFragment newInstance(String shopId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, changeRedirect, true, 23310, new Class[]{String.class}, DDShopActivitiesFragment.class);
        if (result.isSupported) {
            return (DDShopActivitiesFragment) result.result;
        }
        DDShopActivitiesFragment fragment = new DDShopActivitiesFragment();
        Bundle                   args     = new Bundle();
        // The shop id travels in the arguments under the key shop_id, so it is kept when the
        // fragment is recreated from its arguments.
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 23311, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Scoped to the hosting activity, so every fragment asking through the same activity gets
        // the same instance and the data stored in it; NewInstanceFactory builds it with its
        // no-argument constructor on the first request.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(ActivitiesDataViewModel.class);
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (viewModel != null) {
            // getPageCursor supplies the banner image URL here.
            String imgUrl = viewModel.getPageCursor();
            if (!StringUtils.isEmpty(imgUrl)) {
                ViewUtils.show(topImage);
                ImageLoader.getInstance().load(getContext(), imgUrl, topImage);
                // With a banner, the root layout is pulled 5dp upward so the content overlaps the
                // image's bottom edge; this cast requires rootLayout's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                layoutParams.topMargin = StringUtils.dp2px(getContext(), -5);
                rootLayout.setLayoutParams(layoutParams);
            } else {
                // Without a URL the banner is hidden, and the root margin is left unchanged.
                ViewUtils.hide(topImage);
            }
        }

        // The listener registered here keeps currentFragment and the tab logging in step with
        // swipes and tab taps.
        viewPager.addOnPageChangeListener(new DDShopActivitiesFragment$1(this));
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All views come from rootView, which must already be inflated when initData runs.
        rootLayout = rootView.findViewById(R.id.fl_ac_root);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = (NoScrollViewPager) rootView.findViewById(R.id.view_pager);
        tabTitle = (TextView) rootView.findViewById(R.id.tv_tab_title);
        topImage = rootView.findViewById(R.id.img_activity_top);

        //设置顶部活动图片比例
        FrameLayout.LayoutParams lp     = (FrameLayout.LayoutParams) topImage.getLayoutParams();
        lp.width = StringUtils.getScreenWidth(getContext());
        // The height is 11% of the screen width, truncated: a 1080 px wide screen gives 1080 *
        // 0.11 = 118.8, so 118 px.
        lp.height = (int) (StringUtils.getScreenWidth(getContext()) * 0.11F);
        topImage.setLayoutParams(lp);

    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the pager without an adapter and the tab views as the layout
        // defines them.
        List<ActivitiesData> list = viewModel.getActivities();
        if (list != null && list.size() > 0) {
            List[] result = activitiesDealInBackground(list);
            tabNames = result[0];
            // Two or more tabs get the indicator, and exactly one shows as plain title text. Zero
            // tabs, which happens when every entry was null, touches neither view.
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
                // The pager opens at page 0, so the first child starts as current without waiting
                // for a selection event.
                currentFragment = memberFragments.get(0);
            }
            initAdapter(memberFragments);
        }
    }

    @Override
    public final void onBindHook() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page listener calls this right after it switches currentFragment, so the newly shown
        // child refreshes its top button.
        if (currentFragment != null) {
            currentFragment.updateTopButton();
        }
    }

    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentFragment != null) {
            currentFragment.scrollToTop();
        }
    }

    /**
     * 整理出标签名列表和子 fragment 列表
     *
     * @param list 整理的数据
     */
    private List[] activitiesDealInBackground(List<ActivitiesData> list) {
        // Runs synchronously on the caller's thread despite its name. Null entries are skipped in
        // both lists at once, so index i of the names and of the fragments refers to the same
        // activity: for [A, null, B] the result is names [A, B] and two children.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 23315, new Class[]{List.class}, List[].class);
        if (result.isSupported) {
            return (List[]) result.result;
        }
        List<String>                               tabNames  = new ArrayList<>();
        List<DDShopActivitiesMemberFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ActivitiesData node = list.get(i);
            if (node != null) {
                tabNames.add(node.activityName);
                fragmentList.add(DDShopActivitiesMemberFragment.newInstance(shopId, node.activityId));
            }
        }

        // Slot 0 holds the tab names and slot 1 the children; loadData reads them back by these
        // positions through unchecked raw-list assignments.
        return new List[]{tabNames, fragmentList};
    }

    /**
     * 初始化indicator
     *
     * @param indicators indicator区域内容
     */
    private void initIndicator(List<String> indicators) {
        if (PatchProxy.proxy(new Object[]{indicators}, this, changeRedirect, false, 23316, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator navigator = new CommonNavigator(getContext());
        // This is only called with two or more tabs. Exactly two tabs share the indicator width
        // evenly in adjust mode, while three or more keep their natural widths and scroll.
        if (indicators.size() > 2) {
            navigator.setAdjustMode(false);
        } else {
            navigator.setAdjustMode(true);
        }

        // A pivot of 0.5 scrolls the indicator so the selected tab sits near its center.
        navigator.setScrollPivotX(0.5F);
        navigator.setLeftPadding(UIUtil.dip2px(getContext(), 7.0));
        navigator.notifyDataSetChanged();
        // Paging is disabled only on this multi-tab path. With a single tab, setScrollDisabled is never
        // called here.
        viewPager.setScrollDisabled(true);

        TitleListAdapter contentListAdapter = new TitleListAdapter(indicators);
        navigator.setAdapter(contentListAdapter);

        // Tab taps go to DDShopActivitiesTabListener, which is constructed with this fragment.
        contentListAdapter.setListener(new DDShopActivitiesTabListener(this));

        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection to the indicator, so its highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initAdapter(List<DDShopActivitiesMemberFragment> rankfragmentList) {
        if (PatchProxy.proxy(new Object[]{rankfragmentList}, this, changeRedirect, false, 23317, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The child fragment manager ties the member fragments' lifecycle to this fragment rather
        // than to the activity.
        DDShopRankAdapter adapter = new DDShopRankAdapter(getChildFragmentManager());
        adapter.setFragments(rankfragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.shop_activities_fragment;
    }
}
