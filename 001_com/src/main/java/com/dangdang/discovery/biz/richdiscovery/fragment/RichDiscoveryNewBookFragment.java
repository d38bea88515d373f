/*
 * Shows a scrolling page of "new book" floors and a pop-up grid of filter tabs, and reports
 * exposure, scroll-direction and tab clicks through AppLogger. In onCreate a NewBookImpl presenter
 * and a RichNewBookDataCenter are created and the page frame is requested. The presenter answers
 * through the INewBookNotify callbacks: bindFrame fills the RichNewBookAdapter, buildTabsWindow
 * fills the tab grid, and showEmpty or showError offer a retry that calls loadFrame. A
 * RichNewBookEvent of type 2 scrolls to the last floor and opens the tab grid. Tab selection then
 * runs through checkPosition and changeTabStatus. The idle-scroll listener caches isShowTop, and
 * showTopView and setPagerScrollState pass state up to the base class's mRichDiscoveryDelegate.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.newbook.RichNewBookAdapter;
import com.dangdang.discovery.biz.richdiscovery.event.RichNewBookEvent;
import com.dangdang.discovery.biz.richdiscovery.helper.NewBookMoreTabsItemDecoration;
import com.dangdang.discovery.biz.richdiscovery.impl.NewBookImpl;
import com.dangdang.discovery.biz.richdiscovery.main.RichNewBookDataCenter;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.dangdang.discovery.biz.richdiscovery.notify.INewBookNotify;
import com.dangdang.discovery.biz.richdiscovery.presenter.INewBookPresenter;
import com.dangdang.discovery.biz.richdiscovery.view.RichNestedParentLayout;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookBannerVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookCalendarVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookFeedVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookPlaceVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookMoreTabItemVM;
import com.dangdang.utils.RecyclerViewExposeHelper;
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
 * Every method starts with a PatchProxy.proxy call carrying its own number; when the result
 * reports isSupported, the method returns at once (with result.result where it returns a value)
 * and its own body does not run.
 */
@NBSInstrumented
public class RichDiscoveryNewBookFragment extends RichBaseFragment implements View.OnClickListener, INewBookNotify {
    private static final String TAG = "RichDiscoveryNewBookFragment";
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class and its anonymous
     * classes; its value decides whether those calls report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * view展示的context
     */
    Context mContext;
    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;
    /**
     * view 的adapter
     */
    RichNewBookAdapter adapter;
    /**
     * 顶部触顶数据
     */
    boolean isShowTop = false;
    /**
     * 数据操作presenter
     */
    private INewBookPresenter newBookImpl;
    /**
     * 数据操作的集中处理管理
     */
    private RichNewBookDataCenter dataCenter;
    /**
     * Hidden again by bindFrame; showError makes it visible with a retry listener that calls
     * loadFrame.
     */
    private LottieErrorView errorView;
    /**
     * Hidden again by bindFrame; showEmpty makes it visible with a button whose action calls
     * loadFrame.
     */
    private LottieEmptyView emptyView;
    /**
     * 父容器，处理嵌套滑动
     */
    private RichNestedParentLayout mNestedLayout;
    /**
     * 点击更多筛选弹出的view
     */
    View viewMoreTabs;
    /**
     * 更多tabs列表
     */
    private RecyclerView rvMoreTabs;
    /**
     * 收起更多tabs的view
     */
    private EasyTextView etvHideCategory;
    /**
     * tabs 的adapter
     */
    DDCommonAdapter moreTabsAdapter;
    /**
     * Pixel sizes set in initView from dp values; dp8 rounds the tab panel corners, the others are
     * the floor spacings used by the item decoration, so initView must run before the first
     * layout.
     */
    private int dp8;
    int dp18, dp24, dp28, dp32;

    /**
     * Creates the fragment with no arguments; all setup happens in the lifecycle callbacks.
     */
    public static RichDiscoveryNewBookFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32057, new Class[0], RichDiscoveryNewBookFragment.class);
        if (result.isSupported) {
            return (RichDiscoveryNewBookFragment) result.result;
        }
        return new RichDiscoveryNewBookFragment();
    }

    /**
     * mContext is stored here and used by initView, both adapters, the tab click logging and the
     * exposure logging, so those must not run before attachment.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32058, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Registers for RichNewBookEvent while started; onStop unregisters, so events only reach
     * onEventMainThread between onStart and onStop.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
        // The session-end call is repeated on the early return so every fragmentSessionStarted is
        // closed by a fragmentStartEnd.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32059, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
            return;
        }
        super.onStart();
        // greenrobot EventBus rejects a second registration of the same subscriber, hence the
        // isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
    }

    /**
     * When the page is hidden, the tab panel is closed and the delegate gets the same false scroll
     * state and hidden top view used when the panel is collapsed; when shown again, the top view
     * returns to the state the scroll listener last cached in isShowTop.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32060, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The hint can arrive before onViewCreated has looked up viewMoreTabs, in which case
            // nothing is done.
            if (viewMoreTabs != null) {
                ViewUtils.hide(viewMoreTabs);
                setPagerScrollState(false);
                showTopView(false);
            }
        } else {
            showTopView(isShowTop);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32061, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter and data center are created here, and again in onViewCreated after
        // onDestroyView released them; the first frame request starts before any view exists.
        newBookImpl = new NewBookImpl(getContext(), this);
        dataCenter = new RichNewBookDataCenter(newBookImpl);
        loadFrame();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * 执行加载view的数据源
     */
    final void loadFrame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (newBookImpl != null) {
            newBookImpl.getPageFrame();
        }
    }

    /**
     * Re-applies the cached top-view state when the base class asks for data setup.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showTopView(isShowTop);
    }

    /**
     * The layout is inflated once into the base class's mView and the same view is returned on
     * later calls, so views, decorations and listeners attached to it survive onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32064, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
            return view;
        }
        if (mView == null) {
            // Inflated without a parent; the container only receives it after this method returns
            // it.
            mView = inflater.inflate(R.layout.fragment_rich_discovery_new_book, null, false);
        }
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
        return view;
    }

    /**
     * Order matters: initView first so recyclerView and the dp sizes exist, then the presenter,
     * then an adapter bound to the current dataCenter, then decoration and adapter, and loadFrame
     * last so the answer finds an adapter to fill.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 32065, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initView(mView);
        // After onDestroyView released the presenter, a new one and its data center are created
        // for this view, and the frames are requested again once the adapter is set.
        boolean reloadFrame = newBookImpl == null;
        if (reloadFrame) {
            newBookImpl = new NewBookImpl(getContext(), this);
            dataCenter = new RichNewBookDataCenter(newBookImpl);
        }
        // A new adapter is built on every view creation because onDestroyView cleared and detached
        // the previous one.
        adapter = new RichNewBookAdapter(mContext, dataCenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mView is reused across view recreation, so this RecyclerView may already carry the
        // decoration, scroll listener and exposure helper from an earlier onViewCreated; adding
        // them again would stack the offsets and repeat the events.
        boolean firstSetup = recyclerView.getItemDecorationCount() == 0;
        if (firstSetup) {
            // Spacing example with 5 floors whose last item has viewType 7: positions 0 to 2 get
            // bottom dp28, position 3 gets dp32, position 4 keeps its bottom, and position 0 also
            // gets top dp18 unless it is a banner or feed holder.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 32091, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    int count = 0;
                    //view 个数
                    if (parent.getAdapter() != null) {
                        count = parent.getAdapter().getItemCount();
                    }
                    // The holder is read from the view itself, so it is also available during layout.
                    RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                    //无数据或位置超出时不处理
                    if (count <= 0 || position > count - 1) {
                        return;
                    }
                    //占位view不加间距
                    if (viewHolder != null && viewHolder instanceof RichNewBookPlaceVH) {
                        outRect.bottom = 0;
                        return;
                    }
                    // With a single floor this block is skipped, so that floor gets no bottom
                    // spacing from it.
                    if (count >= 2) {
                        //最后一个模块的viewType
                        int curType = 0;
                        // The spacing under the second-to-last floor depends on the type of the
                        // floor after it, read from the adapter's item list at the last index.
                        if (adapter != null && adapter.getItems() != null && adapter.getItems().get(count - 1) != null) {
                            NewBookFrameModel newBookFrameModel = adapter.getItems().get(count - 1);
                            curType = newBookFrameModel.getViewType();
                        }
                        if (position == count - 2) {
                            //倒数第二个view,当做底部处理
                            if (curType == 7) {
                                outRect.bottom = dp32;
                            } else {
                                outRect.bottom = dp28;
                            }
                        } else if (position != count - 1) {
                            //其余view间距
                            outRect.bottom = dp28;
                        }
                    }
                    // Banner and feed floors sit flush with the top; any other first floor is
                    // pushed down by dp18.
                    if (position == 0 && viewHolder != null) {
                        //第一个view
                        if (viewHolder instanceof RichNewBookBannerVH || viewHolder instanceof RichNewBookFeedVH) {
                            //轮播或者feed
                            outRect.top = 0;
                        } else {
                            outRect.top = dp18;
                        }
                    }
                    // Applied last, so a calendar floor gets dp24 below it whatever the rules
                    // above chose.
                    if (viewHolder instanceof RichNewBookCalendarVH) {
                        outRect.bottom = dp24;
                    }
                }
            });
        }
        recyclerView.setAdapter(adapter);
        // The scroll listener and exposure helper are attached only on the first setup of this
        // RecyclerView; firstSetup was read before the decoration was added.
        if (firstSetup) {
            recyclerView.addOnScrollListener(onScrollListener);
            floorExpose();
        }
        // loadFrame runs here only when the presenter was just recreated; on the first view
        // creation onCreate already requested the frame.
        if (reloadFrame) {
            loadFrame();
        }
    }

    /**
     * 楼层曝光统计
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void floorExpose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            new RecyclerViewExposeHelper(recyclerView).setExposeListener(new RecyclerViewExposeHelper.ExposeListener() {
                @Override
                public void onItemViewVisible(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32092, new Class[]{int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (adapter != null) {
                        List<NewBookFrameModel> items = adapter.getItems();
                        if (!ListUtils.isEmpty(items)) {
                            // The position from the helper indexes straight into the adapter's
                            // list; a null model at that index is skipped.
                            NewBookFrameModel newBookFrameModel = items.get(position);
                            if (newBookFrameModel != null) {
                                // The label has the form page=NewBook#floorType
                                // =<type>#floorName=<name>, keeping the space before the first
                                // equals sign, and is logged with codes 2106 and 6403.
                                StringBuilder builder = new StringBuilder("page=NewBook");
                                builder.append("#")
                                        .append("floorType ="
                                                + newBookFrameModel.floorType);
                                builder.append("#")
                                        .append("floorName="
                                                + newBookFrameModel.floorName);
                                String floorInfo = builder.toString();
                                //楼层曝光
                                AppLogger.logEvent(mContext, 2106, 6403, floorInfo);
                            }
                        }
                    }
                }

                @Override
                public void onItemViewInvisible(int position, long duration) {

                }

                @Override
                public void onViewScrollDirection(String direction) {
                    if (PatchProxy.proxy(new Object[]{direction}, this, changeQuickRedirect, false, 32093, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The label is page=NewBook# followed by the direction string from the helper,
                    // logged with codes 2106 and 7201.
                    StringBuilder builder = new StringBuilder("page=NewBook");
                    builder.append("#")
                            .append(direction);
                    String floorInfo = builder.toString();
                    //楼层停留
                    AppLogger.logEvent(mContext, 2106,
                            7201, floorInfo);
                }
            });
        }
    }

    /**
     * Resolves the dp sizes before initMoreTabs, because the tab panel's corner radius uses dp8,
     * and looks up the views the callbacks use.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32067, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dp8 = StringUtils.dpToPx(mContext, 8);
        dp18 = StringUtils.dpToPx(mContext, 18);
        dp24 = StringUtils.dpToPx(mContext, 24);
        dp28 = StringUtils.dpToPx(mContext, 28);
        dp32 = StringUtils.dpToPx(mContext, 32);
        errorView = view.findViewById(R.id.loading_error_layout);
        emptyView = view.findViewById(R.id.loading_empty_layout);
        mNestedLayout = view.findViewById(R.id.rich_nested_parent_layout);
        recyclerView = view.findViewById(R.id.p_recyclerview);
        initMoreTabs(view);
    }

    /**
     * 初始化更多tabs view的操作
     */
    private void initMoreTabs(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32068, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        viewMoreTabs = view.findViewById(R.id.view_more_tabs);
        rvMoreTabs = view.findViewById(R.id.rv_more_tabs);
        etvHideCategory = view.findViewById(R.id.etv_hide_category);
        ShapeBuilder.create()
                .setCornerRadius(0.0F, 0.0F, dp8, dp8)
                .setSolidColor(Color.parseColor("#ffffff"))
                .into(rvMoreTabs);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvMoreTabs.setLayoutManager(gridLayoutManager);
        rvMoreTabs.setItemAnimator(new DefaultItemAnimator());
        // rvMoreTabs belongs to the reused mView, so the decoration is added only once to avoid
        // doubled spacing.
        if (rvMoreTabs.getItemDecorationCount() == 0) {
            rvMoreTabs.addItemDecoration(new NewBookMoreTabsItemDecoration(mContext));
        }
        moreTabsAdapter = new DDCommonAdapter(mContext) {
            @Override
            public void onBindViewHolder(DDCommonVH holder, final int position) {
                if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 32094, new Class[]{DDCommonVH.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onBindViewHolder(holder, position);
                if (holder != null && holder.itemView != null) {
                    // The listener is set on each bind and captures that bind's position, so the
                    // click handler sees the position of the item as last bound.
                    holder.itemView.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 32095, new Class[]{int.class, View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (moreTabsAdapter != null) {
                            List<BaseNewBookModel> list = moreTabsAdapter.getData();
                            //超过2个时，点击位置2不处理
                            if (list.size() > 2 && position != 2) {
                                checkPosition(list, position, 2);
                            } else if (list.size() < 3) {
                                checkPosition(list, position, 2);
                            }
                            //隐藏更多筛选
                            ViewUtils.hide(viewMoreTabs);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
        };
        rvMoreTabs.setAdapter(moreTabsAdapter);
        // Every view type gets a RichNewBookMoreTabItemVM inflated from the tab item layout.
        moreTabsAdapter.addFactory((parent, viewGroup, viewType) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewGroup, viewType}, this, changeQuickRedirect, false, 32090, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
            if (result.isSupported) {
                return (DDCommonVH) result.result;
            }
            return new RichNewBookMoreTabItemVM(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_rich_new_book_tab_category, viewGroup, false));
        });
        // The collapse button is handled by this fragment's onClick.
        etvHideCategory.setOnClickListener(this);
    }

    /**
     * Presenter callback with the frame's floor list: clears the error and empty states, then
     * replaces every adapter item with the new list.
     */
    @Override
    public void bindFrame(List<NewBookFrameModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 32069, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(errorView);
        errorView.stopAnimation();
        ViewUtils.hide(emptyView);
        emptyView.stop();
        if (adapter != null) {
            adapter.replaceAll(models);
        }
    }

    /**
     * Passes the component model back to itself to rebind; a null model is ignored.
     */
    @Override
    public void bindComponent(NewBookComponentModel componentModels) {
        if (PatchProxy.proxy(new Object[]{componentModels}, this, changeQuickRedirect, false, 32070, new Class[]{NewBookComponentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (componentModels != null) {
            componentModels.notifyDataBinding();
        }
    }

    /**
     * A null or empty tab list leaves the previous tabs in place; otherwise the grid content is
     * replaced. moreTabsAdapter comes from initMoreTabs, so this relies on the view having been
     * created.
     */
    @Override
    public void buildTabsWindow(List<NewBookTabModel> tabModels) {
        if (PatchProxy.proxy(new Object[]{tabModels}, this, changeQuickRedirect, false, 32071, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(tabModels)) {
            moreTabsAdapter.clear();
            moreTabsAdapter.setData(tabModels);
        }
    }

    /**
     * Shows the empty state with a refresh button whose action requests the frame again through
     * loadFrame.
     */
    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null && emptyView instanceof LottieEmptyView) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setButtonText("刷新");
            emptyView.setButtonVisibility(View.VISIBLE);
            emptyView.setActionListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32089, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                loadFrame();
            });
        }
    }

    /**
     * Shows the network-error animation; its retry listener runs the default refresh and then
     * loadFrame.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32073, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
            errorView.setOnRetryListener(new LottieRefreshListener() {
                @Override
                public void onRefresh() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32096, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onRefresh();
                    loadFrame();
                }
            });
        }
    }

    /**
     * Hands a child list to the nested parent layout so nested scrolling can move between the
     * outer floor list and that list; ignored before initView has found the layout.
     */
    @Override
    public void setNestedChildRecyclerView(RecyclerView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32074, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mNestedLayout != null) {
            mNestedLayout.setChildRecyclerView(view);
        }
    }

    /**
     * Gives the nested parent layout the floor view it treats as the last item; ignored if the
     * layout is not set.
     */
    @Override
    public void setLastItemView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 32075, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mNestedLayout != null) {
            mNestedLayout.setLastItemView(itemView);
        }
    }

    /**
     * Only NewBookFrameModel instances are removed from the floor adapter; null or any other model
     * type is ignored.
     */
    @Override
    public void removeComponent(BaseNewBookModel baseNewBookModel) {
        if (PatchProxy.proxy(new Object[]{baseNewBookModel}, this, changeQuickRedirect, false, 32076, new Class[]{BaseNewBookModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseNewBookModel == null || !(baseNewBookModel instanceof NewBookFrameModel)) {
            return;
        }
        adapter.remove((NewBookFrameModel) baseNewBookModel);
    }

    /**
     * Unregisters the subscription made in onStart.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases and drops the presenter, empties and detaches the adapter, and drops the
     * RecyclerView reference; mView itself is kept for reuse by onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is released and nulled here; onViewCreated creates a new one and loads
        // the frames again when the view is recreated.
        if (newBookImpl != null) {
            newBookImpl.release();
            newBookImpl = null;
        }
        if (adapter != null) {
            adapter.clear();
        }
        if (recyclerView != null) {
            // Detaching the adapter lets the reused RecyclerView stop referring to the cleared
            // adapter; initView sets recyclerView again on the next view creation.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        super.onDestroyView();
    }

    /**
     * Called on the main thread by greenrobot EventBus. Only type 2 is handled: with at least one
     * floor it hides the top view, smooth-scrolls to the last floor and opens the tab panel at the
     * event's tab position. Other types are ignored.
     */
    public void onEventMainThread(RichNewBookEvent paramEvent) {
        if (PatchProxy.proxy(new Object[]{paramEvent}, this, changeQuickRedirect, false, 32079, new Class[]{RichNewBookEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (paramEvent == null) {
            return;
        }
        int type = paramEvent.getType();
        if (type == 2) {
            // The event can arrive after onDestroyView has cleared recyclerView, so it is dropped
            // then.
            if (recyclerView == null || adapter == null) {
                return;
            }
            int count = adapter.getItemCount();
            int position = paramEvent.getTabPosition();
            if (count > 0) {
                showTopView(false);
                recyclerView.smoothScrollToPosition(count - 1);
                showMoreTabs(position);
            }
        }
    }

    /**
     * 显示更多tabs
     */
    private void showMoreTabs(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32080, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewMoreTabs != null && moreTabsAdapter != null) {
            List<BaseNewBookModel> list = moreTabsAdapter.getData();
            if (!ListUtils.isEmpty(list)) {
                //有更多筛选，且position大于等于0时
                if (position < 0) {
                    return;
                }
                checkPosition(list, position, 1);
                ViewUtils.show(viewMoreTabs);
                // True is passed to the delegate while the panel is open; the collapse paths pass
                // false.
                setPagerScrollState(true);
            }
        }
    }

    /**
     * 更新tabs选中状态并上报点击
     */
    final void checkPosition(final List<BaseNewBookModel> tabModels, final int position, final int type) {
        if (PatchProxy.proxy(new Object[]{tabModels, position, type}, this, changeQuickRedirect, false, 32081, new Class[]{List.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(tabModels)) {
            //需要交换位置后上报数据
            int index = position;
            String tabName = "";
            String tabId = "";
            // Name and id are read from the tab at the incoming position, before any index shift,
            // and stay empty if that entry is not a NewBookTabModel.
            BaseNewBookModel clickModel = tabModels.get(position);
            if (clickModel != null && clickModel instanceof NewBookTabModel) {
                NewBookTabModel tabModel = (NewBookTabModel) clickModel;
                if (tabModel != null) {
                    tabName = tabModel.getTabName();
                    tabId = tabModel.getTabId();
                }
            }
            if (tabModels.size() < 3) {
                changeTabStatus(index, tabModels);
            } else if (position < 2) {
                changeTabStatus(index, tabModels);
            } else {
                if (type != 2) {
                    index = position + 1;
                }
                changeTabStatus(index, tabModels);
                index = index - 1;
            }
            // Label example: position=3#tabName=<name>#tabId=<id>; empty name or id parts are left
            // out. It is logged with codes 2106 and 7167.
            StringBuilder builder = new StringBuilder("position=" + index);
            if (!StringUtils.isEmpty(tabName)) {
                builder.append("#")
                        .append("tabName="
                                + tabName);
            }
            if (!StringUtils.isEmpty(tabId)) {
                builder.append("#")
                        .append("tabId="
                                + tabId);
            }
            String label = builder.toString();
            //筛选点击
            AppLogger.logEvent(mContext, 2106,
                    7167, label);
            if (moreTabsAdapter != null) {
                // Refreshes the grid so the new selected flags are drawn.
                moreTabsAdapter.notifyDataSetChanged();
            }
            // Only taps inside the panel move the floor adapter to the reported index; for the tap
            // at 4 among 5 tabs, that index is 3.
            if (type == 2) {
                if (adapter != null) {
                    adapter.setTabChangePosition(index);
                }
            }
        }
    }

    /**
     * Sets selected on the entry at index and clears it on all others; an index outside the list
     * leaves every tab unselected. Every entry is cast to NewBookTabModel, so the list must hold
     * only that type.
     */
    private void changeTabStatus(int index, List<BaseNewBookModel> tabModels) {
        if (PatchProxy.proxy(new Object[]{index, tabModels}, this, changeQuickRedirect, false, 32082, new Class[]{int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < tabModels.size(); i++) {
            NewBookTabModel model = (NewBookTabModel) tabModels.get(i);
            if (i == index) {
                model.setSelected(true);
            } else {
                model.setSelected(false);
            }
        }
    }

    /**
     * Only the collapse button is handled: it restores the cached top-view state, logs the
     * collapse action with codes 2106 and 7166, hides the panel and passes false to the delegate.
     * The NBS enter and exit calls wrap every path, including the early return.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32083, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == etvHideCategory) {
            //收起
            showTopView(isShowTop);
            AppLogger.logEvent(mContext, 2106,
                    7166, "action=收起");
            ViewUtils.hide(viewMoreTabs);
            setPagerScrollState(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards the scroll state to the delegate's view notifier; does nothing when the delegate or
     * its notifier is missing.
     */
    private void setPagerScrollState(boolean canScroll) {
        if (PatchProxy.proxy(new Object[]{canScroll ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32084, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mRichDiscoveryDelegate != null && mRichDiscoveryDelegate.getViewNotify() != null) {
            mRichDiscoveryDelegate.getViewNotify().setPageScrollState(canScroll);
        }
    }

    /**
     * 判断是否展示顶部布局
     */
    public void showTopView(boolean xx) {
        if (PatchProxy.proxy(new Object[]{xx ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32085, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mRichDiscoveryDelegate != null && mRichDiscoveryDelegate.getViewNotify() != null) {
            mRichDiscoveryDelegate.getViewNotify().showTopView(xx);
        }
    }

    /**
     * Works for any LinearLayoutManager, GridLayoutManager included, and returns 0 for other
     * managers; an empty list gives NO_POSITION from the manager.
     */
    @Override
    public int getFirstVisibleItem(RecyclerView.LayoutManager lm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lm}, this, changeQuickRedirect, false, 32086, new Class[]{RecyclerView.LayoutManager.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) lm;
            return manager.findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Same as getFirstVisibleItem but for the last visible position; 0 for managers that are not
     * LinearLayoutManager.
     */
    @Override
    public int getLastVisibleItem(RecyclerView.LayoutManager lm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lm}, this, changeQuickRedirect, false, 32087, new Class[]{RecyclerView.LayoutManager.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) lm;
            return manager.findLastVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Smooth-scrolls the floor list back to the first floor; ignored after onDestroyView has
     * cleared recyclerView.
     */
    @Override
    public void goTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * When scrolling stops, the top view should show once the last visible floor is 3 or later and
     * the first is not 0, while the tab panel is closed. Example: first 1, last 4 gives true;
     * first 0, last 5 gives false. The result is cached in isShowTop, and an open panel forces
     * false on screen without changing the cache.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 32097, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int last = getLastVisibleItem(layoutManager);
            int first = getFirstVisibleItem(layoutManager);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isShowTop = last >= 3 && first != 0;
                showTopView(viewMoreTabs != null && viewMoreTabs.getVisibility() == View.VISIBLE ? false : !(last <= 2 || first == 0));
            }
        }

    };

    /**
     * Only reports the pause and visibility to the NBS session; there is no PatchProxy check here.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * The NBS begin and end calls bracket the base onResume.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment");
    }

}
