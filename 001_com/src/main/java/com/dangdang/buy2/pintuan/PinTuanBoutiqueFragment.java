/*
 * Fragment that shows a two-column grid of floors built from a FloorListResponse supplied by a
 * GroupBuyPresenter. newInstance stores the pids string in the arguments. onViewCreated reads it
 * back, sets up the status holder, the presenter and the RecyclerView in that order, then passes
 * pids to the presenter's showText. The fragment is the presenter's callback target: setView and
 * onInput switch between the content and the error view, loadData, setLoading and selectItem drive
 * the adapter and the list, and onInputPair routes a link. Package-private fields such as
 * bannerBack, bannerHeight, adapter, presenter and lastVisiblePosition are shared with the
 * listeners, decorations and span lookup in this package.
 */
package com.dangdang.buy2.pintuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.adapter.PinTuanBoutiqueAdapter;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.dangdang.buy2.pintuan.presenter.GroupBuyPresenter;
import com.dangdang.buy2.pintuan.utils.GoBackTopList;
import com.dangdang.buy2.pintuan.viewholder.section.SortHeaderVH;
import com.dangdang.buy2.pintuan.viewholder.section.StatusLayoutHolder;
import com.dangdang.buy2.pintuan.widget.StickyHeadContainer;
import com.dangdang.buy2.pintuan.widget.StickyItemDecoration;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PinTuanBoutiqueFragment extends PinTuanBaseFragment implements GroupDetailContract.GroupDetailPresenter<FloorListResponse> {
    private RecyclerView recyclerView;
    PinTuanBoutiqueAdapter adapter;
    private View rootView;
    /**
     * Switches between the list content and an error view that has a retry action; it must exist
     * before the presenter reports data or an error.
     */
    StatusLayoutHolder headerHolder;
    /**
     * Read from the arguments in onViewCreated and handed to the presenter's showText.
     */
    String pids;
    /**
     * Moved up by BannerScrollListener as the list scrolls.
     */
    ImageView bannerBack;
    StickyHeadContainer stickyHeader;
    SortHeaderVH stickyHolder;
    View sortRootView;
    private GoBackTopList headerHelper;
    /**
     * Written by LoadMoreScrollListener on each scroll state change.
     */
    int lastVisiblePosition;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to PatchProxy as a byte, 1 for true. When the patch redirect
        // reports the call as supported, the method returns without running its own body; the
        // other patched methods here open with the same check.
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect194, false, 17474, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    public static PinTuanBoutiqueFragment newInstance(GenericHolder<String> pids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pids}, null, patchRedirect194, true, 17475, new Class[]{GenericHolder.class}, PinTuanBoutiqueFragment.class);
        if (result.isSupported) {
            return (PinTuanBoutiqueFragment) result.result;
        }
        PinTuanBoutiqueFragment mFragment = new PinTuanBoutiqueFragment();
        Bundle mbundle = new Bundle();
        // Stores the holder's value under the key that onViewCreated reads; a null holder throws
        // here.
        mbundle.putString("pids", pids.value);
        mFragment.setArguments(mbundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The begin and end markers are paired on both the patched and the normal return path, so
        // every session is closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect194, false, 17476, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
            return view;
        }
        headerHelper = new GoBackTopList(getContext(), container);
        rootView = inflater.inflate(R.layout.pintuan_boutique_fragment_layout, container, false);
        // The helper wraps the inflated layout around its RecyclerView, and the returned view
        // becomes the fragment root, so onViewCreated receives this wrapper. The layout must
        // contain recycler_view.
        rootView = headerHelper.attach(rootView, (RecyclerView) rootView.findViewById(R.id.recycler_view));
        View inflate = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
        return inflate;
    }

    /**
     * Assigned in initPresenter; it stays null until onViewCreated runs, which is what onDestroy
     * checks for.
     */
    GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> presenter = null;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect194, false, 17477, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by newInstance; without them, getArguments returns null and
        // this line throws.
        pids = getArguments().getString("pids");

        headerHolder = new StatusLayoutHolder();
        headerHolder.bindViews((ViewGroup) view);
        // Registering the list as content lets setContentVisible hide it while the error view
        // shows.
        headerHolder.contentViews.add(view.findViewById(R.id.recycler_view));
        headerHolder.setRetryListener(new BoutiqueNetworkClickListener(this));
        // Order matters: the adapter built in initRecyclerView takes the presenter, and showText
        // runs last so that any callback finds the holder, adapter and list ready.
        initPresenter();
        initRecyclerView(view);
        presenter.showText(pids);
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect194, false, 17478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect194, false, 17479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            // Calls showEmpty on the presenter once the fragment is destroyed; this is skipped if
            // initPresenter never ran.
            presenter.showEmpty();
        }
    }

    private void initRecyclerView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect194, false, 17480, new Class[]{View.class}, Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // The adapter shares the presenter, which is why initPresenter must run first.
            adapter = new PinTuanBoutiqueAdapter(presenter);
            adapter.attachRecycleListener(recyclerView);
            bannerBack = (ImageView) view.findViewById(R.id.banner_back);
            stickyHeader = (StickyHeadContainer) view.findViewById(R.id.sort_control);
            sortRootView = view.findViewById(R.id.sortRootView);
            // Read before the first layout pass; BannerScrollListener reads the height again on
            // each scroll.
            bannerHeight = bannerBack.getHeight();
            // Two spans, with BoutiqueSpanSizeLookup choosing 1 or 2 per position; both are set
            // before the adapter, so the first layout uses them.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new BoutiqueSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);

            // The sticky header decoration is added before the spacing decoration, so RecyclerView
            // applies and draws it first.
            StickyItemDecoration decoration = new StickyItemDecoration(stickyHeader);
            decoration.setStickyListener(new BoutiqueOffsetListener(this));
            recyclerView.addItemDecoration(decoration);

            recyclerView.addOnScrollListener(new BannerScrollListener(this));

            recyclerView.addItemDecoration(new BoutiqueItemDecoration(this));

            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        }

    }

    /**
     * Pixel height of bannerBack, shared with BannerScrollListener as the limit for how far the
     * banner moves up.
     */
    int bannerHeight;

    private void initPresenter() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect194, false, 17481, new Class[0], Void.TYPE).isSupported) {
            presenter = new GroupBuyPresenter(getContext());
            // Binds the fragment as the presenter's callback target, so results come back through
            // setView, onInput and the other overrides below.
            presenter.bindModel(this);
        }
    }

    @Override
    public final void setView(@NonNull FloorListResponse floorListResponse) {

        if (PatchProxy.proxy(new Object[]{floorListResponse}, this, patchRedirect194, false, 17482, new Class[]{FloorListResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success path: show the list, hide the error view, then hand the whole response to the
        // adapter.
        headerHolder.setContentVisible(true);
        headerHolder.setErrorVisible(false);
        adapter.setBoutiqueData(floorListResponse);

    }

    @Override
    public final void onInput(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect194, false, 17483, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure path: hide the list and show the error view with its retry action.
        headerHolder.setContentVisible(false);
        headerHolder.setErrorVisible(true);
    }


    @Override
    public final void loadData() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect194, false, 17485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public final void selectItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect194, false, 17486, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // -1 means there is no target, so nothing scrolls.
        if (recyclerView != null && position != -1) {
            recyclerView.scrollToPosition(position);
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // An offset of 0 puts the target item at the top edge. The cast holds because
            // initRecyclerView installs a GridLayoutManager.
            layoutManager.scrollToPositionWithOffset(position, 0);
            if (stickyHolder != null) {
                stickyHolder.bindItem(presenter.getItems(), presenter, 0);
            }
        }

    }

    @Override
    public final void onInputPair(String scheme, String url) {

        if (PatchProxy.proxy(new Object[]{scheme, url}, this, patchRedirect194, false, 17489, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null scheme means there is no route; a null url is passed on as an empty parameter.
        if (scheme == null) {
            return;
        }
        UrlDispatcher.getInstance().route(getActivity(), StringUtils.nullToEmpty(scheme)).withParam(StringUtils.nullToEmpty(url)).start();
    }

    @Override
    public final void setLoading(boolean state) {

        if (!PatchProxy.proxy(new Object[]{state ? (byte) 1 : (byte) 0}, this, patchRedirect194, false, 17490, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Shows or hides the adapter's footer row according to state.
            adapter.setFooterVisible(state);
        }

    }

    /**
     * Static patch redirect used by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect194;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measurement
        // covers the superclass work. The lifecycle overrides below report to NBSFragmentSession
        // around their super calls in the same way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment");
    }
}
