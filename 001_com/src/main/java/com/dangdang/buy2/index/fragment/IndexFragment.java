/*
 * Hosts one tab of the home feed. It reads page settings from its arguments, fetches floors
 * through a request tied to a FloorCache, and shows them in a two-column RecyclerView grid with a
 * load-more footer. Scroll callbacks drive a sticky background banner, a back-to-top button and a
 * recommendation popup. EventBus events update the footer, show a community-message float and load
 * the banner image. The FloorCache is shared by the adapter, the data requests and the recycler
 * listener, and tracking on it is toggled only after the list has been rendered. Nearly every
 * method first asks PatchProxy whether a patch handles the call, and if so returns at once without
 * running its own body.
 */
package com.dangdang.buy2.index.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.index.IndexDataRequest;
import com.dangdang.buy2.index.IndexEvent;
import com.dangdang.buy2.index.event.CountHolder;
import com.dangdang.buy2.index.event.NamedCount;
import com.dangdang.buy2.index.adapter.IndexViewTypeResolver;
import com.dangdang.buy2.index.adapter.IndexListAdapter;
import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.index.modules.HomePopRequest;
import com.dangdang.buy2.index.modules.SocialMessageRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.ui.pulltorefresh.MPtrClassicFrameLayout;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * The base fragment is typed on a raw List, so renderList and the cached item copy work with
 * unchecked raw lists.
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class IndexFragment extends IndexBaseFragment<List> {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class, so a patch can take over a
     * method by its index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels the background banner is pushed up, set in onScrolled; it is 0 while the target item
     * sits below stickyTopThreshold.
     */
    public int stickyOffset;
    public ImageView backgroundImage;
    public GridLayoutManager gridLayoutManager;
    /**
     * Top edge in pixels past which the target item starts dragging the background image up with
     * it.
     */
    public int stickyTopThreshold;
    /**
     * Arguments must not be null, because onCreate reads pageId, pageIndex, tabName, abVersion and
     * the keys/values arrays from them without a check.
     */
    public static IndexFragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 16391, new Class[]{Bundle.class}, IndexFragment.class);
        if (result.isSupported) {
            return (IndexFragment) result.result;
        }
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Adapter position of the item that drives the sticky banner, taken from a NamedCount event;
     * -1 turns the banner logic in onScrolled off.
     */
    public int targetPosition = -1;
    /**
     * Running sum of every dy seen by the scroll listener, so scrolling back up lowers it;
     * compared with multiples of the visible height.
     */
    int scrolledDistance;
    int itemCount;
    /**
     * Built once in onCreate and kept across view recreation; adapter, recycler listener and each
     * IndexDataRequest share this same instance.
     */
    FloorCache indexDataManager = null;
    RecyclerView recyclerView;
    IndexListAdapter listAdapter;
    MPtrClassicFrameLayout refreshLayout;
    ImageView toTopImage;
    View floatView;
    TextView floatContent;
    ImageView floatImageCircle;
    ImageView floatImageRect;
    Handler handler = new Handler();
    /**
     * When non-null, gets a copy of the adapter data in onDestroyView so a later visibility change
     * can re-render it without a request.
     */
    List<FloorNode> cachedItems = null;
    /**
     * One of the gates that must all be true before scrolling fetches the recommendation popup.
     */
    boolean recommendPopAllowed = false;
    /**
     * One-shot flag read when the footer switches to its no-more state, then cleared after a
     * single scroll.
     */
    boolean scrollToFooterPending = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace begun here is closed on both exit paths, the patched one and the normal one,
        // so begin and end calls stay paired.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16392, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life and unregistered only in onDestroy, so events can
        // arrive while the view is gone; the CountHolder handler checks footerView for that
        // reason.
        EventBus.getDefault().register(this);
        initLoader();
        Bundle args = getArguments();
        pageId = args.getString("pageId");
        pageIndex = args.getInt("pageIndex");
        tabName = args.getString("tabName");
        abVersion = args.getString("abVersion");
        String[] keys = args.getStringArray("keys");
        String[] values = args.getStringArray("values");
        // The null check keeps any cache already present, so the arguments are copied into it only
        // once.
        if (indexDataManager == null) {
            indexDataManager = new FloorCache(pageIndex, tabName, abVersion);
            FloorCache manager = indexDataManager;
            // 把请求参数逐个放入数据管理器
            if (!PatchProxy.proxy(new Object[]{keys, values}, manager, FloorCache.changeQuickRedirect, false, 16497, new Class[]{String[].class, String[].class}, Void.TYPE).isSupported
                    && keys != null && values != null) {
                // Keys and values pair by index, so values must be at least as long as keys; a
                // repeated key keeps the last value written.
                for (int i = 0; i < keys.length; i++) {
                    manager.labelMap.put(keys[i], values[i]);
                }
            }
        }
        // The social-message request is sent only for page index 1, when the stored switch is on
        // and the user is logged in.
        if (pageIndex == 1 && KvStore.getInstance().getBoolean("home_social_message_pop") && DataHelper.isUserLoggedIn(getContext())) {
            eventPost(getContext());
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16393, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
            return;
        }
        super.onResume();
        // Tracking resumes only after the list has been rendered and this tab is the visible one,
        // so hidden tabs in a pager stay silent.
        if (started && indexDataManager != null && getUserVisibleHint()) {
            indexDataManager.setTrackEnabled(true);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // On pause, tracking is turned off whether or not the tab is visible, as long as the list
        // has been rendered.
        if (started && indexDataManager != null) {
            indexDataManager.setTrackEnabled(false);
        }
    }
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes every pending callback, including the delayed refresh and the popup hide
        // runnable, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16396, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
            return patched;
        }
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // against the container.
        View root = inflater.inflate(R.layout.fragment_index_list, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
        return root;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16397, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        backgroundImage = (ImageView) view.findViewById(R.id.background);
        floatView = view.findViewById(R.id.fragment_index_list_float);
        floatImageCircle = (ImageView) view.findViewById(R.id.float_image_circle);
        floatImageRect = (ImageView) view.findViewById(R.id.float_image_rect);
        floatContent = (TextView) view.findViewById(R.id.float_content);
        refreshLayout = view.findViewById(R.id.index_refresh);
        DDDefaultPtrHeader ptrHeader = new DDDefaultPtrHeader(getActivity().getApplicationContext());
        refreshLayout.setHeaderView(ptrHeader);
        refreshLayout.addPtrUIHandler(ptrHeader);
        refreshLayout.disableWhenHorizontalMove(true);
        // Pull-to-refresh is delegated to a handler holding this fragment.
        refreshLayout.setPtrHandler(new IndexRefreshHandler(this));
        // Adapter, layout manager and RecyclerView are built only when null; onDestroyView nulls
        // all three, so each new view gets fresh ones bound to the same FloorCache.
        if (listAdapter == null) {
            listAdapter = new IndexListAdapter(getActivity(), indexDataManager, new IndexViewTypeResolver());
        }
        if (gridLayoutManager == null) {
            // Two spans per row, and the lookup decides per item whether it takes one span or
            // both.
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new IndexSizeLookup(listAdapter));
        }
        if (recyclerView == null) {
            recyclerView = (RecyclerView) view.findViewById(R.id.index_list);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The same listener objects are reused across view recreations and are attached only
            // to a newly found RecyclerView.
            recyclerView.setRecyclerListener(recyclerListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
        toTopImage = (ImageView) view.findViewById(R.id.to_top_image);
        // Starts hidden; onScrolled shows it once the list has scrolled three visible heights.
        toTopImage.setVisibility(View.GONE);
        toTopImage.setOnClickListener(new IndexClickListener(this));
        // The footer is inflated with each new view and attached to the adapter in renderList.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        footerView.setBackgroundColor(getResources().getColor(R.color.index_list_bg));
        tvMore = footerView.findViewById(R.id.tv_more);
        tvNoMore = footerView.findViewById(R.id.tv_no_more);
        pbIndicator = footerView.findViewById(R.id.pb_indicator);
        layoutNoMore = footerView.findViewById(R.id.layout_no_more);
        //默认隐藏加载更多
        tvMore.setVisibility(View.GONE);
        //默认显示无更多
        tvNoMore.setVisibility(View.VISIBLE);
        //默认隐藏pb_indicator
        pbIndicator.setVisibility(View.GONE);
        // The footer starts in the no-more state until a CountHolder event with count 0 switches
        // it to loading.
        layoutNoMore.setVisibility(View.VISIBLE);
        // Replays the stored visibility now that the views exist, so a tab made visible before its
        // view was created renders or loads at this point.
        setUserVisibleHint(visible);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16398, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to render; onViewCreated calls this again.
        if (!viewCreated) {
            return;
        }
        // When shown: an already rendered list only resumes tracking; otherwise saved items are
        // re-rendered without a request; otherwise data loads if shouldLoad is set.
        if (isVisibleToUser) {
            if (started) {
                if (indexDataManager != null) {
                    indexDataManager.setTrackEnabled(true);
                }
            } else if (cachedItems != null && !cachedItems.isEmpty()) {
                if (indexDataManager != null) {
                    // Passes false to setAdaptersLoading before the saved floors are rendered
                    // again.
                    indexDataManager.setAdaptersLoading(false);
                }
                renderList(cachedItems);
            } else if (shouldLoad) {
                // loadFailed is passed as showError, so after a failed load the error layout is
                // shown instead of a new request.
                loadData(loadFailed);
            }
        } else {
            if (started) {
                if (indexDataManager != null) {
                    indexDataManager.setTrackEnabled(false);
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Snapshots the adapter data only when a cached list exists and the adapter holds items,
        // so an empty adapter never wipes an earlier copy.
        if (listAdapter != null && cachedItems != null) {
            if (listAdapter.getData() != null && !listAdapter.getData().isEmpty()) {
                cachedItems.clear();
                cachedItems.addAll(listAdapter.getData());
            }
        }
        // Detaches the listeners, layout manager and adapter so the old RecyclerView holds no
        // reference to them, then drops every view field; onViewCreated rebuilds them.
        recyclerView.clearOnScrollListeners();
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        listAdapter = null;
        refreshLayout = null;
        gridLayoutManager = null;
        recyclerView = null;
        toTopImage = null;
        footerView = null;
        tvMore = null;
        tvNoMore = null;
        pbIndicator = null;
        layoutNoMore = null;
        // Cancels a pending float hide, since floatView is nulled just below.
        handler.removeCallbacks(hidePopRunnable);
        floatView = null;
        floatImageCircle = null;
        floatImageRect = null;
        floatContent = null;
        if (indexDataManager != null) {
            FloorCache manager = indexDataManager;
            // 清空数据管理器中的缓存
            if (!PatchProxy.proxy(new Object[0], manager, FloorCache.changeQuickRedirect, false, 16501, new Class[0], Void.TYPE).isSupported) {
                // With adapterMap empty, holders recycled from the old view find no binder and
                // skip resetViews.
                manager.floorMap.clear();
                manager.adapterMap.clear();
            }
        }
    }
    /**
     * Created once per fragment, so both listeners outlive any single view.
     */
    private RecyclerView.RecyclerListener recyclerListener = new IndexRecyclerListener(this);
    private RecyclerView.OnScrollListener scrollListener = new IndexScrollListener(this);
    /**
     * When a holder is recycled, the binder stored under the key built from three view tags
     * restores its views.
     */
    static class IndexRecyclerListener implements RecyclerView.RecyclerListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used to reach the shared FloorCache, which must already exist; it is created in
         * onCreate.
         */
        final IndexFragment fragment;
        IndexRecyclerListener(IndexFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 16415, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
                return;
            }
            if (holder == null) {
                return;
            }
            SuperViewHolder superViewHolder = (SuperViewHolder) holder;
            if (superViewHolder.itemView == null) {
                return;
            }
            // Three tags form the lookup key by string concatenation: two strings and an int that
            // defaults to -1, so tags "A", "B", 3 give "AB3" and a missing second tag gives
            // "Anull3".
            String data = (String) superViewHolder.itemView.getTag(1073741824);
            String pktt = (String) superViewHolder.itemView.getTag(Integer.MIN_VALUE);
            Object pktv = superViewHolder.itemView.getTag(536870912);
            int index = -1;
            if (pktv != null) {
                index = (int) pktv;
            }
            // Holders with no first tag are skipped and keep their views as they are.
            if (data != null) {
                ItemBinder binder = fragment.indexDataManager.adapterMap.get(data + pktt + index);
                if (binder != null) {
                    binder.resetViews(superViewHolder);
                }
            }
        }
    }
    static class IndexScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final IndexFragment fragment;
        IndexScrollListener(IndexFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 16416, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Image requests pause only while a fling settles and resume when the list is idle or
            // dragged, so a fling does not start loads for rows that fly past.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    ImageLoader.getInstance().resumeRequests(fragment.getContext());
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    ImageLoader.getInstance().resumeRequests(fragment.getContext());
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    ImageLoader.getInstance().pauseRequests(fragment.getContext());
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 16417, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // The banner logic runs only after a NamedCount event has set a target position.
            if (fragment.targetPosition != -1) {
                fragment.itemCount = fragment.gridLayoutManager.getItemCount();
                // findViewByPosition returns null when the target is off screen, and then the
                // banner keeps its last offset.
                View targetView = fragment.gridLayoutManager.findViewByPosition(fragment.targetPosition);
                if (targetView != null) {
                    if (targetView.getTop() <= fragment.stickyTopThreshold) {
                        // Example: threshold 100 and target top 60 give stickyOffset 40, so the
                        // background moves up 40 px; a top of 150 resets both to 0.
                        fragment.stickyOffset = -(targetView.getTop() - fragment.stickyTopThreshold);
                        fragment.backgroundImage.setTranslationY(-fragment.stickyOffset);
                    } else {
                        fragment.backgroundImage.setTranslationY(0);
                        fragment.stickyOffset = 0;
                    }
                }
                // The banner is hidden when the first item or the last item is fully visible, and
                // shown anywhere in between.
                if (fragment.gridLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.itemCount - 1 || fragment.gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    fragment.backgroundImage.setVisibility(View.GONE);
                } else {
                    fragment.backgroundImage.setVisibility(View.VISIBLE);
                }
            }
            fragment.scrolledDistance += dy;
            // Example: pop position 2 and a visible height of 1000 px make the popup fire once
            // scrolledDistance reaches 2000, if every other gate holds.
            int popPosition = KvStore.getInstance().getInt("home_recommend_pop_position");
            if (fragment.scrolledDistance >= popPosition * fragment.recyclerView.computeVerticalScrollExtent() && fragment.recommendPopAllowed
                    && fragment.pageIndex == 1 && !fragment.popShown && KvStore.getInstance().getBoolean("home_recommend_pop")) {
                // Set before the request so that later scroll events do not ask again.
                fragment.popShown = true;
                // A community float already on screen is hidden first, which also moves the
                // shifted views back down.
                if (fragment.floatView.getVisibility() == View.VISIBLE) {
                    fragment.hidePop();
                }
                fragment.getFloatRecommend();
            }
            // Example: with a visible height of 1000 px the to-top button shows from 3000 px of
            // scrolling and hides again below it.
            if (fragment.scrolledDistance >= fragment.recyclerView.computeVerticalScrollExtent() * 3) {
                    fragment.toTopImage.setVisibility(View.VISIBLE);
                } else {
                    fragment.toTopImage.setVisibility(View.GONE);
                }
        }
    }
    // 收起浮层并把相关视图移回原位
    void hidePop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floatView.setVisibility(View.GONE);
        if (getActivity() != null) {
            // The cast requires the host activity to be a NormalActivity.
            View daCuView = ((NormalActivity) getActivity()).getDaCuView();
            if (daCuView != null) {
                // Animates from -popOffset back to 0, reversing showFloatView; popOffset is zeroed
                // after that, so a second hidePop animates from 0 to 0.
                ObjectAnimator.ofFloat(daCuView, "translationY", -popOffset, 0).setDuration(100).start();
            }
        }
        ObjectAnimator.ofFloat(toTopImage, "translationY", -popOffset, 0).setDuration(100).start();
        popOffset = 0;
    }
    // 每天只请求一次推荐浮层
    void getFloatRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Truncates now to local midnight; the request runs only when the stored
        // float_index_recommend value differs from that midnight in milliseconds, and the callback
        // gets the same Calendar.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long lastShown = KvStore.readLong("float_index_recommend");
        if (today.getTimeInMillis() != lastShown) {
            HomePopRequest request = new HomePopRequest(getContext());
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncJsonRequest(new FloatRecommendCallback(this, request, today));
        }
    }
    /**
     * Replaces the whole list: the old footer is removed first, then the data is swapped while the
     * adapter is detached, then the footer is re-added so it stays last.
     */
    public final void renderList(List t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 16400, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter.hasFooterView()) {
            listAdapter.removeFooterView();
        }
        recyclerView.setAdapter(null);
        listAdapter.clear();
        listAdapter.addAll(t);
        listAdapter.addFooterView(footerView);
        recyclerView.setAdapter(listAdapter);
        // Marks the list as rendered, which the lifecycle and visibility methods check before
        // toggling tracking.
        started = true;
        // The refresh runnable is posted 5 ms later, so it runs after the adapter has been set.
        handler.postDelayed(new IndexRefreshRunnable(this), 5);
    }
    @Override
    public final void loadData(boolean showError) {
        if (PatchProxy.proxy(new Object[]{showError ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16401, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With showError true nothing is requested: the error layout shows, with retry buttons
        // only when the loader exists and is ready.
        if (showError) {
            showErrorLayout();
            if (loader != null && loader.isReady()) {
                setErrorButtonsVisible(true);
            } else {
                setErrorButtonsVisible(false);
            }
        } else {
            // The cache is emptied before the request so the new floors fill an empty cache;
            // ActivityIndex hosts are told of the reload.
            indexDataManager.clear();
            if (getActivity() instanceof ActivityIndex) {
                ((ActivityIndex) getActivity()).onIndexReload();
            }
            // Only this tab's pageId is requested, and the callback gets both the fragment and the
            // request.
            IndexDataRequest request = new IndexDataRequest(getActivity(), indexDataManager, new String[]{pageId});
            request.setShowLoading(false);
            request.asyncRequest(new IndexDataCallback(this, request));
        }
    }
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view may already be destroyed, which leaves recyclerView null.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
    /**
     * Posted 5000 ms after each community float is shown and cancelled when a newer one arrives or
     * the view is destroyed.
     */
    Runnable hidePopRunnable = new IndexHideRunnable(this);
    /**
     * Gates the recommendation popup in onScrolled; it is set to true there just before the
     * request.
     */
    boolean popShown = false;
    /**
     * Last community message shown, reused when a newer one arrives without an image.
     */
    ProductGroup currentPop = null;
    /**
     * Pixels the host activity's view and the to-top button are raised while the float is shown; 0
     * when it is hidden.
     */
    volatile int popOffset = 0;
    /**
     * Decides how many of the two grid spans each position takes, based on its view type from the
     * adapter.
     */
    static class IndexSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public static ChangeQuickRedirect changeQuickRedirect;
        IndexListAdapter adapter;
        public IndexSizeLookup(IndexListAdapter _adapter) {
            adapter = _adapter;
        }
        @Override
        public int getSpanSize(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16424, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // View type 18 takes one of the two columns, so two such items share a row; every
            // other type fills the row.
            if (adapter.getItemViewType(position) == 18) {
                return 1;
            }
            return 2;
        }
    }
    private View footerView;
    private View tvMore;
    private View tvNoMore;
    private View pbIndicator;
    private View layoutNoMore;
    /**
     * Footer state switch: count 1 shows no more, count 0 shows loading, and any other count is
     * ignored.
     */
    public void onEventMainThread(CountHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 16404, new Class[]{CountHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (footerView == null) {
            return;
        }
        if (holder.count == 1) {
            //无更多按钮
            tvMore.setVisibility(View.GONE);
            tvNoMore.setVisibility(View.VISIBLE);
            pbIndicator.setVisibility(View.GONE);
            layoutNoMore.setVisibility(View.VISIBLE);
            if (scrollToFooterPending) {
                scrollToFooterPending = false;
                // Example: a visible height of 1800 px and a dimension that resolves to 78 px give
                // a 1722 px smooth scroll.
                int distance = recyclerView.computeVerticalScrollExtent() - getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_78px);
                recyclerView.smoothScrollBy(0, distance);
            }
        } else if (holder.count == 0) {
            //加载更多按钮
            tvMore.setVisibility(View.VISIBLE);
            tvNoMore.setVisibility(View.GONE);
            pbIndicator.setVisibility(View.VISIBLE);
            layoutNoMore.setVisibility(View.GONE);
        }
    }
    public void onEventMainThread(IndexEvent event) {
    }
    /**
     * Community-message float: only page index 1 reacts, and only to events with status 0.
     */
    public void onEventMainThread(ProductGroup event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16405, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageIndex != 1) {
            return;
        }
        if (event.status == 0) {
            // Example for the following check: screen width 1080, pop position 2 and a visible
            // height of 1600 skip the float once scrolledDistance is above both 540 and 3200.
            int popPosition = KvStore.getInstance().getInt("home_recommend_pop_position");
            // 如果滚动到一半以下并且大于推荐位置，不显示弹框
            if (scrolledDistance > StringUtils.getScreenWidth(getContext()) / 2
                    && scrolledDistance >= popPosition * recyclerView.computeVerticalScrollExtent()) {
                return;
            }
            // 如果没消息，也没有图片，就不showFloatView
            if (currentPop == null && TextUtils.isEmpty(event.imageUrl)) {
                return;
            }
            // 新消息没图片，把老的消息替换进去
            if (currentPop != null && !TextUtils.isEmpty(currentPop.imageUrl) && TextUtils.isEmpty(event.imageUrl)) {
                event = currentPop;
            }
            //第一次出来弹框上报
            if (currentPop == null) {
                // The report is sent only for the first float, since currentPop is set just below.
                AppLogger.logEvent(getActivity(), 2002, 6403, "", "", 0, "floor=社区消息提示窗");
            }
            showFloatView();
            floatContent.setText(event.linkUrl);
            floatImageCircle.setVisibility(View.VISIBLE);
            floatImageRect.setVisibility(View.GONE);
            ImageLoader.getInstance().load(getContext(), event.title, floatImageCircle);
            final String linkUrl = event.imageUrl;
            // Without a link value the float keeps whatever click listener it had before.
            if (!TextUtils.isEmpty(linkUrl)) {
                floatView.setOnClickListener(new CommunityMessageClickListener(this, linkUrl));
            }
            // Keeps the message and restarts the hide timer, so the float stays up 5 s after each
            // newest message.
            currentPop = event;
            handler.removeCallbacks(hidePopRunnable);
            handler.postDelayed(hidePopRunnable, 5000);
        }
    }
    final void showFloatView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floatView.setVisibility(View.VISIBLE);
        // Stored before the animation so hidePop can reverse it by the same distance.
        popOffset = getResources().getDimensionPixelSize(R.dimen.dd_dimen_128px);
        if (getActivity() != null) {
            View daCuView = ((NormalActivity) getActivity()).getDaCuView();
            if (daCuView != null) {
                // The activity's view and the to-top button both move up by popOffset over 100 ms
                // to make room for the float.
                ObjectAnimator.ofFloat(daCuView, "translationY", 0, -popOffset).setDuration(100).start();
            }
        }
        ObjectAnimator.ofFloat(toTopImage, "translationY", 0, -popOffset).setDuration(100).start();
    }
    // 社区消息
    void eventPost(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16406, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request runs without a toast or loading view; the callback gets the fragment and the
        // request.
        SocialMessageRequest request = new SocialMessageRequest(context);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new EventPostCallback(this, request));
    }
    /**
     * Unlike the onEventMainThread handlers, this one runs on the thread that posts the event.
     */
    public void onEvent(final NamedCount event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16409, new Class[]{NamedCount.class}, Void.TYPE).isSupported) {
            return;
        }
        // 滚动粘性处理
        if (!StringUtils.isEmpty(event.name)) {
            // The event's count becomes the target position for the sticky banner, and its name is
            // the image loaded into the background.
            targetPosition = event.count;
            ImageLoader.getInstance().loadWithListener(getContext(), event.name, backgroundImage, new IndexBannerImageListener(this));
        }
    }
    @Override
    public void onStart() {
        // Only tracing is added around the base onStart; this method has no patch check.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.IndexFragment");
    }
}
