/*
 * Three flags ensure the pager pages are built exactly once, by whichever of onViewCreated and
 * setUserVisibleHint arrives last. The host activity is held weakly from onAttach and shared with
 * CommentedFragment$1. That listener, like the adapter's setPrimaryItem, writes currentPage, and
 * until either runs every relayed call does nothing. Most methods first offer the call to the
 * Robust patch proxy and skip their own body when it reports isSupported.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.activity.CommentCenterActivity;
import com.dangdang.buy2.commentcentre.fragment.base.CommentListView;
import com.dangdang.buy2.commentcentre.fragment.base.PagedCommentListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Tab host for already-commented items: a ViewPager with two CommentedListFragment pages, built
 * lazily once the view exists and the user can see it. The PagedCommentListView calls are
 * forwarded to whichever page is current.
 */
@NBSInstrumented
public class CommentedFragment extends Fragment implements PagedCommentListView {
    public static ChangeQuickRedirect patchRedirect;


    /**
     * Held weakly so this fragment does not keep the activity alive. get() can return null once
     * the activity is collected, which isActivityAlive checks.
     */
    protected WeakReference<CommentCenterActivity> activityRef;
    /**
     * Target of every relayed PagedCommentListView call. It stays null until setPrimaryItem or the
     * page-change listener assigns it.
     */
    CommentListView currentPage;
    /**
     * Pages in pager order. The adapter answers getItem and getCount straight from this list, so
     * the list is filled before the adapter is set.
     */
    ArrayList<CommentedListFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    // lazy init
    private CommentedAdapter pagerAdapter;
    /**
     * Set when the pages are built, so later visibility hints do not add a second pair.
     */
    private boolean tabsReady;
    /**
     * Set in onViewCreated in the same call that binds viewPager, so setupTabs can use the pager
     * once this is true.
     */
    private boolean viewReady;
    /**
     * Latest value from setUserVisibleHint. It can turn false again, but pages already built stay.
     */
    private boolean userVisible;

    public CommentedFragment() {
    }

    /**
     * Static factory, so the proxy gets null as its target and true for the static flag.
     */
    public static CommentedFragment newInstance() {

        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 11564, new Class[0], CommentedFragment.class);
        if (patchResult.isSupported) {
            return (CommentedFragment) patchResult.result;
        }
        return new CommentedFragment();
    }

    @Override
    public void onAttach(Activity activity) {

        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 11565, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The cast requires the host to be a CommentCenterActivity and throws ClassCastException
        // otherwise.
        activityRef = new WeakReference<CommentCenterActivity>((CommentCenterActivity) activity);
    }

    @Override
    public void onAttach(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11566, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // super.onAttach(context) also calls onAttach(Activity) when a host activity exists, so
        // activityRef may be assigned twice with the same activity.
        activityRef = new WeakReference<CommentCenterActivity>((CommentCenterActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment", container);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 11567, new Class[]{LayoutInflater.class, ViewGroup.class
                , Bundle.class}, View.class);
        if (patchResult.isSupported) {
            View patchedView = (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
            return patchedView;
        } else {
            View view = inflater.inflate(R.layout.fragment_commented, container, false);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
            return view;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 11568, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            // Sensors tracking runs on both paths, so the view-created event is recorded even when
            // the patch handles the call.
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);

            // Set before setupTabs so its readiness check passes within this same call.
            viewReady = true;
            // view binding, replaceable by a hot patch
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11569, new Class[]{View.class}, Void.TYPE).isSupported) {
                viewPager = (ViewPager) view.findViewById(R.id.comment_view_pager_id);
            }
            // Builds the pages now if a true visibility hint already arrived. Example: the hint
            // true comes first and builds nothing because viewReady is false; this call then finds
            // both flags true and builds.
            setupTabs();

            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11570, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        } else {

            super.setUserVisibleHint(isVisibleToUser);
            // Stored before setupTabs so the check sees the new value.
            userVisible = isVisibleToUser;

            setupTabs();

            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
    }

    private void setupTabs() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11571, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Example order onViewCreated, hint(false), hint(true): the first two calls leave
        // userVisible false and do nothing, and the third builds the pages and sets tabsReady.
        if (userVisible && viewReady && !tabsReady) {
            tabsReady = true;
            fragments.add(CommentedListFragment.newInstance(0));
            fragments.add(CommentedListFragment.newInstance(1));
            // The child fragment manager scopes the pages to this fragment rather than the
            // activity.
            pagerAdapter = new CommentedAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Added only after the adapter is set, so selections are reported only once pages
            // exist.
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * One instance for the fragment's life, so onDestroyView can remove the same object that
     * setupTabs added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new CommentedFragment$1(this);

    @Override
    public final void setRefreshEnabled(boolean visible) {

        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11572, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Like the other relayed calls below, this does nothing while currentPage is still null.
        if (currentPage != null) {
            currentPage.setRefreshEnabled(visible);
        }
    }

    @Override
    public final void reloadData() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.reloadData();
        }
    }

    @Override
    public final void reloadIfPending() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.reloadIfPending();
        }
    }

    @Override
    public final void onCommentDeleted(String kerWord) {

        if (PatchProxy.proxy(new Object[]{kerWord}, this, patchRedirect, false, 11575, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.onCommentDeleted(kerWord);
        }
    }


    /**
     * Title切换
     */
    @Override
    public final void onPageSelected(int position) {

        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11576, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Needs the view created, since viewPager is bound only in onViewCreated. When the item
        // changes, ViewPager reports it to pageChangeListener, which updates currentPage and the
        // activity.
        viewPager.setCurrentItem(position);
    }

    @Override
    public final void scrollToTop() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.scrollToTop();
        }
    }

    @Override
    public final void onCommentUpdated(String first, String last, String status) {

        if (PatchProxy.proxy(new Object[]{first, last, status}, this, patchRedirect, false, 11578, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.onCommentUpdated(first, last, status);
        }
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Detaches the listener so the pager stops calling back into this fragment once its view
        // is gone.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    public final boolean isActivityAlive() {

        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11580, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // True only while the weak reference still holds the activity and that activity is not
        // finishing.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.CommentedFragment");
    }

    /**
     * Serves pages from the outer fragments list, so getCount returns 0 before setupTabs and 2
     * after.
     */
    private class CommentedAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public CommentedAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11582, new Class[]{Integer.TYPE}, Fragment.class);
            if (patchResult.isSupported) {
                return (Fragment) patchResult.result;
            }
            return fragments.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            if (PatchProxy.proxy(new Object[]{container, position, object}, this, patchRedirect, false, 11583, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this after populating, including for the first page shown, so
            // currentPage is set even before any onPageSelected event.
            currentPage = (CommentedListFragment) object;
        }

        @Override
        public int getCount() {

            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11584, new Class[0], Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return fragments.size();
        }
    }
}
