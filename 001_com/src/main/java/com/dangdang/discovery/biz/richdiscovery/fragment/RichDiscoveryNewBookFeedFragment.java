/*
 * Shows one tab of a new-book feed as a two-column staggered list, fed by a presenter that
 * onCreate builds from the tab id that newInstance stored in the arguments. onViewCreated sets up
 * the layout manager, decoration, adapter and scroll listener, then asks the presenter for page 1.
 * The presenter answers through buildFeed or buildErrorView. Scrolling to the last item asks the
 * presenter to check for more, and a RichNewBookEvent of type 1 clears the list and reloads it.
 * While the fragment is visible it hands its RecyclerView to an IRichAct host, and it listens on
 * the default EventBus between onStart and onStop.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.HomeTabSGLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichNewBookEvent;
import com.dangdang.discovery.biz.richdiscovery.factory.RichNewBookFeedFloorFactory;
import com.dangdang.discovery.biz.richdiscovery.helper.RichNewBookFeedsItemDecoration;
import com.dangdang.discovery.biz.richdiscovery.impl.NewBookFeedImpl;
import com.dangdang.discovery.biz.richdiscovery.main.IRichAct;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookErrorModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookMoreModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.dangdang.discovery.biz.richdiscovery.notify.INewBookFeedNotify;
import com.dangdang.discovery.biz.richdiscovery.presenter.INewBookFeedPresenter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 新书 feed 流 Fragment
 */
@NBSInstrumented
public class RichDiscoveryNewBookFeedFragment extends RichBaseFragment implements View.OnClickListener, INewBookFeedNotify {
    /**
     * Redirect hook read by the PatchProxy.proxy calls in this class; when a call reports
     * isSupported, the method returns the hook's result, or just returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Null until onViewCreated and again after onDestroy, so bindChildRecyclerView may hand the
     * host a null list outside that window.
     */
    private RecyclerView mRecyclerView;
    // 数据处理类
    INewBookFeedPresenter feedImpl;
    // 楼层适配器
    DDCommonAdapter adapter;
    // 传递过来的分类，即 tab 的 id
    private String mCategory;
    // 是否对用户可见
    private boolean isVisibleToUser = false;
    // 瀑布流布局
    HomeTabSGLayoutManager mLayoutManager;
    /**
     * Set in onAttach, so it is available when onViewCreated builds the adapter and when the
     * scroll listener pauses or resumes ImageLoader.
     */
    Context mContext;
    // 最后可见的位置
    int[] mLastPosition;
    // 加载更多
    private NewBookMoreModel moreModel;
    // 错误展示
    private NewBookErrorModel errorModel;

    /**
     * @param model tab 数据
     * @return 返回新的 fragment
     */
    public static RichDiscoveryNewBookFeedFragment newInstance(BaseNewBookModel model) {
        // A redirected call returns the hook's fragment. Otherwise the tab id is stored as
        // "category" only for a NewBookTabModel with a non-empty id; any other model, null or an
        // empty id gives an empty bundle and later a null mCategory.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 32036, new Class[]{BaseNewBookModel.class}, RichDiscoveryNewBookFeedFragment.class);
        if (result.isSupported) {
            return (RichDiscoveryNewBookFeedFragment) result.result;
        }
        // 使用 bundle 存储参数
        RichDiscoveryNewBookFeedFragment fragment = new RichDiscoveryNewBookFeedFragment();
        Bundle bundle = new Bundle();
        if (model != null && model instanceof NewBookTabModel) {
            NewBookTabModel model1 = (NewBookTabModel) model;
            if (model1 != null) {
                String resId = model1.getTabId();
                if (!StringUtils.isEmpty(resId)) {
                    bundle.putString("category", resId);
                }
            }
        }
        // The bundle is set even when empty, so onCreate always finds non-null arguments on
        // fragments made here.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
        // The session-start call above is closed by fragmentStartEnd on both the redirected path
        // and the normal path.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32037, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
            return;
        }
        super.onStart();
        // The isRegistered check stops a repeated onStart from registering twice; onStop
        // unregisters, so events arrive only between start and stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32038, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so onResume can bind again later; binding here covers a tab that becomes visible
        // while already resumed.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            bindChildRecyclerView();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32039, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32040, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // 读取分类参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When the key is absent, mCategory stays null and that null is passed to the
            // presenter.
            mCategory = arguments.getString("category");
        }
        // The presenter gets this fragment as its INewBookFeedNotify, so its results come back
        // through buildFeed and buildErrorView.
        feedImpl = new NewBookFeedImpl(getContext(), this, mCategory);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32041, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
            return patchedView;
        }
        View view = inflater.inflate(R.layout.fragment_rich_new_book_feed, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 32042, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.tab_rv);
        // 使用瀑布流布局
        mLayoutManager = new HomeTabSGLayoutManager(2, LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 设置楼层间分割线
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new RichNewBookFeedsItemDecoration(getContext()));
        }
        // 实例化适配器
        adapter = new DDCommonAdapter<NewBookFeedItemModel>(mContext) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Span is set each time a holder attaches. A FullSpanProvider holder decides through
            // isFullSpan, and any other holder is forced to one column, which also resets a
            // recycled view that was full span before. Layout params of other types are left as
            // they are.
            @Override
            public void onViewAttachedToWindow(@NonNull DDCommonVH holder) {
                if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 32054, new Class[]{DDCommonVH.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onViewAttachedToWindow(holder);
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof HomeTabSGLayoutManager.LayoutParams) {
                    if (holder instanceof FullSpanProvider) {
                        ((HomeTabSGLayoutManager.LayoutParams) lp).setFullSpan(((FullSpanProvider) holder).isFullSpan());
                    } else {
                        ((HomeTabSGLayoutManager.LayoutParams) lp).setFullSpan(false);
                    }
                }
            }
        };
        // The same factory both creates the floor holders and binds models to them.
        RichNewBookFeedFloorFactory factory = new RichNewBookFeedFloorFactory();
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        // 注入回调
        adapter.injectCallback(this);
        mRecyclerView.setAdapter(adapter);
        // Each call adds one more listener, so it runs once per onViewCreated, before the first
        // page is requested.
        addScrollListener();
        // 加载数据
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // feedImpl is null after onDestroy, so a late call, such as one from the event handler,
        // does nothing.
        if (feedImpl != null) {
            feedImpl.loadFeedContentList(1);
        }
    }

    /**
     * RecyclerView 添加滚动监听
     */
    private void addScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 32055, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                    // 获取显示区域最后的一个 position
                    if (mLayoutManager != null) {
                        // mLastPosition starts null and keeps the returned array between scrolls,
                        // and the larger of its two entries is the last visible item. Example:
                        // with 20 items and last positions {18, 19}, lastPosition is 19 = 20 - 1,
                        // so checkAndLoadMore runs. A lastPosition of 0 never triggers it.
                        mLastPosition = mLayoutManager.findLastVisibleItemPositions(mLastPosition);
                        // 可见最后一个
                        int lastPosition = Math.max(mLastPosition[0], mLastPosition[1]);
                        // 是否需要加载更多
                        if (lastPosition > 0 && lastPosition >= adapter.getItemCount() - 1) {
                            // 可能需要加载更多
                            if (feedImpl != null) {
                                // This can run on many scroll callbacks in a row while the last
                                // item stays visible; the presenter decides whether another page
                                // is really due.
                                feedImpl.checkAndLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 32056, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                    // Images load only while the list is idle; dragging and settling pause
                    // requests for this context.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ImageLoader.getInstance().resumeRequests(mContext);
                    } else {
                        ImageLoader.getInstance().pauseRequests(mContext);
                    }
                }
            });
        }
    }

    @Override
    public void buildFeed(List<NewBookFeedItemModel> list, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32045, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no adapter, before onViewCreated or after onDestroy, results are dropped.
        if (adapter == null) {
            return;
        }
        // The footer is one shared instance, so this removes exactly the one shown earlier, and it
        // is removed before the empty check so an empty page still clears it. Example: a page of
        // 10 with isLoadMore true ends as the old items, the 10 new ones, then the footer.
        adapter.remove(obtainMoreModel());
        if (StringUtils.isEmptyList(list)) {
            return;
        }
        // 添加所有数据
        adapter.addAll(list);
        // 是否需要加载更多
        if (isLoadMore) {
            adapter.showLoadMore(obtainMoreModel());
        }
    }

    @Override
    public void buildErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // The error view replaces everything, including earlier items and any footer.
        adapter.clear();
        adapter.add(obtainErrorModel());
    }

    private NewBookMoreModel obtainMoreModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32047, new Class[0], NewBookMoreModel.class);
        if (result.isSupported) {
            return (NewBookMoreModel) result.result;
        }
        // Created lazily and then kept, so the instance buildFeed removes is the same one it
        // added.
        if (moreModel == null) {
            moreModel = new NewBookMoreModel("加载中...");
        }
        return moreModel;
    }

    private NewBookErrorModel obtainErrorModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32048, new Class[0], NewBookErrorModel.class);
        if (result.isSupported) {
            return (NewBookErrorModel) result.result;
        }
        // One error model is reused for every error.
        if (errorModel == null) {
            errorModel = new NewBookErrorModel();
        }
        return errorModel;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32049, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
            return;
        }
        super.onResume();
        // A visible tab hands its list to the host again on every resume, not only when visibility
        // changes.
        if (isVisibleToUser) {
            bindChildRecyclerView();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment");
    }

    @Override
    public void onPause() {
        // Unlike most lifecycle methods here, there is no redirect check, so the pause call and
        // super.onPause always run.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // release
        if (feedImpl != null) {
            // The presenter is released and nulled first, so later loadData calls and scroll
            // checks do nothing.
            feedImpl.release();
            feedImpl = null;
        }
        if (adapter != null) {
            adapter.clear();
        }
        if (mRecyclerView != null) {
            // Detaching the adapter before nulling the field lets the RecyclerView drop its
            // holders.
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        adapter = null;
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the tracking calls run; the click has no other effect here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * EventBus calls this on the main thread while the fragment is registered. Type 1 empties the
     * list and requests page 1 again; other types and a null event are ignored.
     */
    public void onEventMainThread(RichNewBookEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 32052, new Class[]{RichNewBookEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null) {
            // 类型 1：刷新 feed
            if (event.getType() == 1) {
                // Clearing first keeps the new first page from being appended after the old items.
                if (adapter != null) {
                    adapter.clear();
                }
                loadData();
            }
        }
    }

    /**
     * 绑定嵌套滚动的 RecyclerView
     */
    private void bindChildRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 向宿主 activity 传递子 RecyclerView
        Context context = getContext();
        // Only IRichAct hosts receive the list; any other context is skipped.
        if (context instanceof IRichAct) {
            ((IRichAct) context).setNestedChildRecyclerView(mRecyclerView);
        }
    }

}
