/*
 * Hosts a tabbed feed made of a title strip above a ViewPager of fragment pages, with a header
 * that shrinks and grows as nested content scrolls. Construction inflates the layout and wires the
 * navigator adapter and the pager together. It also adds a page listener that writes the selected
 * index back into the bound model, so bindData can restore it later. onNestedPreScroll turns the
 * scroll direction into one of two mirrored animator sets, guarded by the isCollapsed/isExpanded
 * pair, and cancels any set still running. Attach, detach, pause and resume hooks time how long
 * the view stays shown and log that time, resetting showTime to 0 after each log.
 */
package com.dangdang.buy2.home.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeTabNavigatorAdapter;
import com.dangdang.buy2.home.adapter.HomeTabStatePagerAdapter;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.buy2.home.main.HomeListView;
import com.dangdang.buy2.home.pit.PitStatusList;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.ArgbEvaluator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Implements NestedPreScrollListener so a scrolling parent can pass vertical pre-scroll deltas to
 * onNestedPreScroll.
 */
public class HomeTabsView extends FrameLayout implements NestedPreScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Length in milliseconds of both the collapse and the expand animator sets.
     */
    private static final long DURATION = 200;

    private ViewPager mViewPager;
    private HomeTabStatePagerAdapter mPagerAdapter;
    /**
     * The view starts expanded, so only the first upward scroll animates. Each start method
     * sets its own flag and clears the other. Repeated events in the same direction then start
     * nothing new.
     */
    private boolean isCollapsed = false;
    private boolean isExpanded = true;
    /**
     * The most recently started set, kept so the next direction change can cancel it before
     * building a new one.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Start of the current showing in epoch milliseconds; 0 means nothing is being timed, and
     * logDuration then skips logging.
     */
    private long showTime = 0;

    HomeTabNavigatorAdapter mNavigatorAdapter;
    CommonNavigator mCommonNavigator;
    /**
     * Bound model; its pitType field also serves as the selected tab index, written by the page
     * listener and read by bindData.
     */
    PitStatusList mCmptModel;

    public HomeTabsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init inflates children and needs the context, so it runs after super; all three
        // constructors end up here.
        init();
    }

    private void init() {
        // Robust hot-patch hook: when a patch for this method is installed, PatchProxy runs the
        // patched version and the original body is skipped. The same guard opens most methods in
        // these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14471, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.home_tabs_content_view, this);
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.tab_view_pager);
        // The navigator adapter takes the pager, so the pager must be looked up first; bindAdapter
        // also reads mViewPager.
        mNavigatorAdapter = new HomeTabNavigatorAdapter(getContext(), mViewPager);
        bindAdapter();

        mCommonNavigator= new CommonNavigator(getContext());
        // The same dimension pads both ends of the tab strip.
        int padding = getResources().getDimensionPixelOffset(R.dimen.home_navigator_padding);
        mCommonNavigator.setLeftPadding(padding);
        mCommonNavigator.setRightPadding(padding);
        mCommonNavigator.setAdapter(mNavigatorAdapter);

        indicator.setNavigator(mCommonNavigator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 14487, new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 14487, new Class[]{int.class}, Void.TYPE);
                    return;
                }
                super.onPageSelected(position);
                // Stores the selected page in the model, so a later bindData with the same model
                // reopens this tab.
                if (mCmptModel != null) {
                    mCmptModel.pitType = position;
                }
                if (mNavigatorAdapter != null) {
                    mNavigatorAdapter.trackItem(position);
                }
            }
        });
        // Links the indicator to the pager's scroll and selection callbacks so the strip follows
        // swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    private void bindAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14472, new Class[0], Void.TYPE);
            return;
        }
        Context context = getContext();
        // The pager adapter is created only when the context is a HomeLayoutView with a fragment
        // manager; otherwise mPagerAdapter stays null and every fragment loop below does nothing.
        if (context instanceof HomeLayoutView) {
            HomeLayoutView homeLayoutView = (HomeLayoutView) context;
            FragmentManager fragmentManager = homeLayoutView.getHomeFragmentManager();
            if (fragmentManager != null) {
                mPagerAdapter = new HomeTabStatePagerAdapter(fragmentManager);
                mViewPager.setAdapter(mPagerAdapter);
            }
        }
    }

    /**
     * model must not be null, since getItems is called on it without a check.
     */
    public void bindData(PitStatusList model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 14473, new Class[]{PitStatusList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 14473, new Class[]{PitStatusList.class}, Void.TYPE);
            return;
        }

        this.mCmptModel = model;
        List pitList = model.getItems();
        if (mNavigatorAdapter != null) {
            mNavigatorAdapter.updateItems(pitList);
        }
        if (mPagerAdapter != null) {
            // The position goes to the pager adapter before the item list. The pager then jumps to
            // pitType with no smooth scroll, and ViewPager clamps an index past the last page to
            // the last page.
            mPagerAdapter.setItemPosition(model.takePendingIndex());
            mPagerAdapter.setItems(pitList);
        }
        mViewPager.setCurrentItem(model.pitType, false);
    }

    @Override
    public void onNestedPreScroll(int dy) {
        if (PatchProxy.isSupport(new Object[]{dy}, this, changeQuickRedirect, false, 14474, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dy}, this, changeQuickRedirect, false, 14474, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Positive dy collapses the header and clears the current page's loading flag, negative dy
        // expands it, and zero changes nothing.
        if (dy > 0) {
            startCollapseAnim();
            revoke2Top();
        } else if (dy < 0) {
            startExpandAnim();
        }
    }

    private void startCollapseAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14475, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14475, new Class[0], Void.TYPE);
            return;
        }
        // Already collapsed: only keep isExpanded false and start nothing, so a stream of positive
        // deltas builds the set once.
        if (isCollapsed) {
            isExpanded = false;
            return;
        }
        // The flag is set before the null checks below. If the indicator or the current title view
        // is missing, the view counts as collapsed without any animation having run.
        isCollapsed = true;

        if (mAnimatorSet != null) {
            // Cancelling stops the previous set at its current values, while the new set starts
            // from fixed values rather than from those.
            mAnimatorSet.cancel();
        }

        // The casts assume the navigator's indicator and title views are these custom types.
        HomeLinePagerIndicator indicator = (HomeLinePagerIndicator) mCommonNavigator.getPagerIndicator();
        CommonPagerTitleView currentView = (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(mViewPager.getCurrentItem());
        if (indicator == null || currentView == null) {
            return;
        }

        List<Animator> animators = new ArrayList<>();
        int count = mNavigatorAdapter.getCount();

        // Every tab's subtitle fades out, not only the current one.
        for (int i = 0; i < count; i++) {
            CommonPagerTitleView titleView = (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(i);
            View subTitleView = titleView.findViewById(R.id.sub_title_tv);
            animators.add(ObjectAnimator.ofFloat(subTitleView, "alpha", 1, 0));
        }

        View titleLayoutView = currentView.findViewById(R.id.title_layout);
        View subTitleView = currentView.findViewById(R.id.sub_title_tv);
        TextView textView = (TextView) currentView.findViewById(R.id.title_tv);

        // Start shape is a 16dp-high pill with radius 8dp around the subtitle; end shape is a
        // 25dp-high pill with radius 14.5dp around the whole title layout, drawn at a larger y
        // offset.
        HomeLinePagerIndicator.IndicatorAttrs startAttrs = new HomeLinePagerIndicator.IndicatorAttrs();
        startAttrs.roundRadius = UIUtil.dip2px(getContext(), 8);
        startAttrs.yOffset = UIUtil.dip2px(getContext(), 9.5f);
        startAttrs.lineHeight = UIUtil.dip2px(getContext(), 16);
        // Child bounds are shifted by the title view's left edge into strip coordinates. For
        // example, a title view at left 300px whose subtitle spans 20..80px gives a start left of
        // 320 and a right of 380.
        startAttrs.left = currentView.getLeft() + subTitleView.getLeft();
        startAttrs.right = currentView.getLeft() + subTitleView.getRight();

        HomeLinePagerIndicator.IndicatorAttrs endAttrs = new HomeLinePagerIndicator.IndicatorAttrs();
        endAttrs.roundRadius = UIUtil.dip2px(getContext(), 14.5f);
        endAttrs.yOffset = UIUtil.dip2px(getContext(), 25.5f);
        endAttrs.lineHeight = UIUtil.dip2px(getContext(), 25);
        endAttrs.left = currentView.getLeft() + titleLayoutView.getLeft();
        endAttrs.right = currentView.getLeft() + titleLayoutView.getRight();

        // ObjectAnimator drives these properties by reflection, so the targets need
        // setIndicatorAttrs, setTopMargin and setTextColor setters. The wrapper exposes the
        // pager's top margin, animated from 60dp down to 45dp.
        animators.add(ObjectAnimator.ofObject(indicator, "indicatorAttrs", new IndicatorPointEvaluator(), startAttrs, endAttrs));
        animators.add(ObjectAnimator.ofInt(new FrameAnimWrapper(mViewPager), "topMargin", UIUtil.dip2px(getContext(), 60), UIUtil.dip2px(getContext(), 45)));
        // The current title's color goes from #141414 to white over the same 200 ms.
        animators.add(ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), Color.parseColor("#141414"), Color.WHITE));

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.setDuration(DURATION);
        mAnimatorSet.addListener(new TabsShowAnimatorListener(this));
        mAnimatorSet.start();

        // Cleared only after the set starts, so the next expand request will animate.
        isExpanded = false;
    }

    private void startExpandAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14476, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14476, new Class[0], Void.TYPE);
            return;
        }
        // Already expanded: only keep isCollapsed false, so repeated negative deltas start
        // nothing.
        if (isExpanded) {
            isCollapsed = false;
            return;
        }
        // As in the collapse, the flag is set before the null checks, so a missing indicator or
        // title view still marks the view expanded.
        isExpanded = true;

        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }

        HomeLinePagerIndicator indicator = (HomeLinePagerIndicator) mCommonNavigator.getPagerIndicator();
        CommonPagerTitleView currentView = (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(mViewPager.getCurrentItem());
        if (indicator == null || currentView == null) {
            return;
        }

        List<Animator> animators = new ArrayList<>();
        int count = mNavigatorAdapter.getCount();

        for (int i = 0; i < count; i++) {
            CommonPagerTitleView titleView = (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(i);
            View subTitleView = titleView.findViewById(R.id.sub_title_tv);
            animators.add(ObjectAnimator.ofFloat(subTitleView, "alpha", 0, 1));
        }

        View titleLayoutView = currentView.findViewById(R.id.title_layout);
        View subTitleView = currentView.findViewById(R.id.sub_title_tv);
        TextView textView = (TextView) currentView.findViewById(R.id.title_tv);

        HomeLinePagerIndicator.IndicatorAttrs startAttrs = new HomeLinePagerIndicator.IndicatorAttrs();
        startAttrs.roundRadius = UIUtil.dip2px(getContext(), 8);
        startAttrs.yOffset = UIUtil.dip2px(getContext(), 9.5f);
        startAttrs.lineHeight = UIUtil.dip2px(getContext(), 16);
        startAttrs.left = currentView.getLeft() + subTitleView.getLeft();
        startAttrs.right = currentView.getLeft() + subTitleView.getRight();

        HomeLinePagerIndicator.IndicatorAttrs endAttrs = new HomeLinePagerIndicator.IndicatorAttrs();
        endAttrs.roundRadius = UIUtil.dip2px(getContext(), 14.5f);
        endAttrs.yOffset = UIUtil.dip2px(getContext(), 25.5f);
        endAttrs.lineHeight = UIUtil.dip2px(getContext(), 25);
        endAttrs.left = currentView.getLeft() + titleLayoutView.getLeft();
        endAttrs.right = currentView.getLeft() + titleLayoutView.getRight();

        // Same shapes as the collapse with start and end swapped; the top margin runs from 45dp
        // back to 60dp and the title color from white back to #141414.
        animators.add(ObjectAnimator.ofObject(indicator, "indicatorAttrs", new IndicatorPointEvaluator(), endAttrs, startAttrs));
        animators.add(ObjectAnimator.ofInt(new FrameAnimWrapper(mViewPager), "topMargin", UIUtil.dip2px(getContext(), 45), UIUtil.dip2px(getContext(), 60)));
        animators.add(ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), Color.WHITE, Color.parseColor("#141414")));

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.setDuration(DURATION);
        mAnimatorSet.addListener(new TabsHideAnimatorListener(this));
        mAnimatorSet.start();

        // Cleared only after the set starts, so the next collapse request will animate.
        isCollapsed = false;
    }

    /**
     * 释放上拉加载逻辑
     */
    private void revoke2Top() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14477, new Class[0], Void.TYPE);
            return;
        }
        // Only the page at the current index is touched; other pages keep their loading flag.
        if (mViewPager != null && mPagerAdapter != null) {
            Fragment fragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());
            if (fragment instanceof HomeListView) {
                ((HomeListView) fragment).setLoading(false);
            }
        }
    }


    /**
     * Package-private; sets the loading flag to true on every HomeListView page, whereas
     * revoke2Top clears it only on the current page.
     */
    final void scroll2Top() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14478, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14478, new Class[0], Void.TYPE);
            return;
        }

        // getFragment may give null or a page of another type for a position; the instanceof check
        // skips both.
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = mPagerAdapter.getFragment(i);
                if (fragment instanceof HomeListView) {
                    ((HomeListView) fragment).setLoading(true);
                }
            }
        }
    }

    public void hideFeedbackLayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14479, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14479, new Class[0], Void.TYPE);
            return;
        }


        // Calls hideLoading on each HomeListView page, for every position the adapter counts.
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = mPagerAdapter.getFragment(i);
                if (fragment instanceof HomeListView) {
                    ((HomeListView) fragment).hideLoading();
                }
            }
        }
    }

    public void notifyTabPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14480, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14480, new Class[0], Void.TYPE);
            return;
        }

        // Calls showError on each HomeListView page, for every position the adapter counts.
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = mPagerAdapter.getFragment(i);
                if (fragment instanceof HomeListView) {
                    ((HomeListView) fragment).showError();
                }
            }
        }
    }


    public void restoreExpandedState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14481, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14481, new Class[0], Void.TYPE);
            return;
        }
        // If the view is already expanded, this only clears isCollapsed and animates nothing.
        startExpandAnim();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14482, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14482, new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        Context context = getContext();
        if (context instanceof HomeLayoutView) {
            HomeLayoutView homeLayoutView = (HomeLayoutView) context;
            // Hands this view to the host through bindLastItemView; onDetachedFromWindow calls the
            // matching unbindLastItemView.
            homeLayoutView.bindLastItemView(this);
        }

        // Starts timing this showing.
        showTime = System.currentTimeMillis();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14483, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14483, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        Context context = getContext();
        if (context instanceof HomeLayoutView) {
            HomeLayoutView homeLayoutView = (HomeLayoutView) context;
            homeLayoutView.unbindLastItemView(this);
        }

        // logDuration zeroes showTime, so a showing already logged by onTabPause is not logged
        // again here.
        logDuration();
    }

    /**
     * 记录泳道在首页停留时间
     */
    public void onTabPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14484, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14484, new Class[0], Void.TYPE);
            return;
        }
        // Logs and stops timing; onTabResuse restarts the clock.
        logDuration();
    }

    public void onTabResuse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14485, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14485, new Class[0], Void.TYPE);
            return;
        }
        showTime = System.currentTimeMillis();
    }

    private void logDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14486, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14486, new Class[0], Void.TYPE);
            return;
        }
        Context context = getContext();

        // Logs only when the window is open, a model is bound and the context can supply a page id.
        if (showTime > 0 && mCmptModel != null && context instanceof PageIdProvider) {
            // Elapsed milliseconds: shown at 1000 and logged at 4500 gives 3500. The int cast
            // holds values up to about 24.8 days.
            int duration = (int) (System.currentTimeMillis() - showTime);

            String name = mCmptModel.getTitle();
            if (context instanceof HomeLayoutView) {
                HomeLayoutView homeLayoutView = (HomeLayoutView) context;
                // When the context is a HomeLayoutView, the name is prefixed with the source page,
                // so a source page "home" and a title "Books" give "home#Books".
                name = homeLayoutView.getSourcePage() + "#" + name;
            }
            AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6006, "", "", duration, name);
        }
        // Reset even when nothing was logged, so each showing is logged at most once.
        showTime = 0;
    }
}
