/*
 * Builds a paged home-page list screen: a vertically laid-out RecyclerView plus a TextView for the
 * empty state. Subclasses fill it in through setupAdapter, loadData and onLastVisibleItemChanged,
 * which are empty here. onCreateView inflates the layout, runs initView, which calls setupAdapter
 * last, and then calls loadData, so a subclass's adapter exists before its first request. The
 * nested ScrollListener pauses or resumes image loading as scrolling starts and stops, and reports
 * the last visible position on every scroll-state change. Clicks are forwarded to presenter, which
 * this class never assigns and which silently drops clicks while null.
 */
package com.dangdang.buy2.homepage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.homepage.presenter.HomePagePresenter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HomePageBaseFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * subclasses also pass this to their adapters as the row click listener and use it to request
     * pages, checking it for null first
     */
    public HomePagePresenter presenter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    /**
     * built when the fragment is constructed and registered on the list in initView
     */
    private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);

    /**
     * a static nested class, so it reaches the fragment only through the explicit reference it is
     * given
     */
    public static class ScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect redirectTarget;
        /**
         * used to read the fragment's context for the image loader and to report the last visible
         * position
         */
        final HomePageBaseFragment fragment;

        ScrollListener(HomePageBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, redirectTarget, false, 10538, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // the cast relies on initView installing a LinearLayoutManager; the position is read
            // before the branch so it is reported for every state
            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // image loading resumes when scrolling stops and pauses while scrolling
            if (newState == 0) {
                ImageLoader.getInstance().resume(fragment.context);
            } else {
                ImageLoader.getInstance().pause(fragment.context);
            }
            // called on each state change rather than on each onScrolled, so the position is
            // checked when a drag starts, settles and stops; it is -1 when no row is visible
            fragment.onLastVisibleItemChanged(lastPosition);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, redirectTarget, false, 10539, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // adds nothing beyond the proxy check and the super call
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectTarget, false, 10533, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, redirectTarget, false, 10534, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // rootView has to be set here, before initView looks up child views in it
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        initView();
        // runs after initView so the subclass adapter is ready to take the data
        loadData();
        return rootView;
    }

    protected void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.rv_home_page);
        recyclerView.setBackgroundColor(Color.parseColor("#F3F3F3"));
        recyclerView.addOnScrollListener(scrollListener);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        emptyView = rootView.findViewById(R.id.tv_null);
        // called last because subclasses use both recyclerView and emptyView in it
        setupAdapter();
    }

    /**
     * hook for subclasses to create their adapter and attach it to recyclerView
     */
    public void setupAdapter() {

    }

    /**
     * hook for subclasses to request their first page
     */
    public void loadData() {

    }

    /**
     * hook that receives the last visible adapter position after each scroll-state change
     */
    public void onLastVisibleItemChanged(int lastPosition) {

    }

    @Override
    public void onClick(View view) {
        // the tracker calls run before the proxy check, and every return path calls
        // onClickEventExit so each enter is paired with an exit
        com.bytedance.applog.tracker.Tracker.onClick(view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 10537, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (presenter == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        presenter.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
