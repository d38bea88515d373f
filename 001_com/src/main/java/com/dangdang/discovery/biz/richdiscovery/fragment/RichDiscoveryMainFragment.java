/*
 * Shows a pull-to-refresh feed list whose data comes from a RichDiscoveryManager. The manager is
 * handed in through setManager, and the adapter and tracker exist only if it is set before
 * onCreateView. loadData asks the manager's requester for a page chosen by type. When onDataLoaded
 * runs, it copies the manager's items into the shared items list, moves page forward and attaches
 * the footer. ScrollListener reads and writes this fragment's package-private fields to drive
 * exposure tracking, video playback, the bar, and paging. EventBus events refresh the list or
 * toggle follow or like state, and onStop and onResume save and replay the playing video.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryAdapter;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichEmptyDiscoveryAdapter;
import com.dangdang.discovery.biz.richdiscovery.common.RichDiscoveryConfig;
import com.dangdang.discovery.biz.richdiscovery.event.RichDiscoveryEvent;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryManager;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.biz.richdiscovery.tracker.RichDiscoveryTracker;
import com.dangdang.discovery.biz.richdiscovery.utils.RichViewUtils;
import com.dangdang.discovery.biz.richdiscovery.widget.RichDiscoveryNewVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class RichDiscoveryMainFragment extends RichBaseFragment {
    /**
     * Every method first passes this to PatchProxy.proxy. When the result reports isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RichDiscoveryAdapter adapter;
    private View emptyView;
    private View errorView;
    private View footerView;
    /**
     * Set by ScrollListener on each scroll state change, together with lastVisiblePosition, and
     * read by reportExposure.
     */
    int firstVisiblePosition;
    LinearLayoutManager layoutManager;
    /**
     * Set to true by ScrollListener just before it requests the next page, and cleared in
     * onDataLoaded once page info arrives, so only one page request runs at a time.
     */
    boolean isLoadingMore = false;
    /**
     * Stays null until setManager runs.
     */
    RichDiscoveryManager manager = null;
    RichDiscoveryTracker tracker = null;
    private String type;
    /**
     * Kept as a string. "1" means the next request is for the first page; onDataLoaded sets it to
     * pageIndex plus one, so pageIndex "2" gives "3", and refresh resets it to "1".
     */
    String page = "1";
    private String pageSize = "15";
    /**
     * This same list is handed to the adapter's constructor and to the tracker. It is appended to
     * by onDataLoaded and cleared only after a refresh.
     */
    List<RichDiscoveryItem> items = new ArrayList<>();
    /**
     * Set by refresh so that the next onDataLoaded replaces the list instead of appending to it.
     */
    boolean isRefreshing = false;
    /**
     * The item whose video was playing when onStop ran; onResume uses it to restart that video.
     */
    private RichDiscoveryItem currentItem = null;
    /**
     * The last vertical delta reported by onScrolled: positive while moving down the list,
     * negative while moving up.
     */
    int scrollDy = 0;
    /**
     * Ensures the bar is hidden only once per downward scroll; it is reset when the list returns
     * to the top.
     */
    boolean hasScrolledDown = false;
    /**
     * The deepest last-visible index reached so far, logged in onPause.
     */
    int maxVisiblePosition = 0;
    private PtrClassicFrameLayout ptrFrame = null;
    RecyclerView recyclerView = null;
    private Button retryButton = null;
    int lastVisiblePosition = 0;

    /**
     * Stores the type under the "type" argument, which onCreateView reads back; loadData only
     * sends a request for "160" or "100".
     */
    public static RichDiscoveryMainFragment newInstance(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23556, new Class[]{String.class}, RichDiscoveryMainFragment.class);
        if (proxy.isSupported) {
            return (RichDiscoveryMainFragment) proxy.result;
        }
        RichDiscoveryMainFragment richDiscoveryMainFragment = new RichDiscoveryMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        richDiscoveryMainFragment.setArguments(bundle);
        return richDiscoveryMainFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 23557, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        RichDiscoveryManager richDiscoveryManager = this.manager;
        if (richDiscoveryManager != null) {
            richDiscoveryManager.setResumeTime(System.currentTimeMillis());
        }
        RichDiscoveryItem richDiscoveryItem = this.currentItem;
        // Replays only if the saved item is still in the list and currently on screen. Clearing
        // isPlaying and playPosition makes playVideo start it again from the beginning, not from
        // the position saved in onStop.
        if (richDiscoveryItem != null && this.items.contains(richDiscoveryItem) && this.layoutManager != null && this.items.contains(this.currentItem)) {
            int indexOf = this.items.indexOf(this.currentItem);
            int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            if (indexOf >= this.layoutManager.findFirstVisibleItemPosition() && indexOf <= findLastVisibleItemPosition) {
                this.currentItem.isPlaying = false;
                RichDiscoveryItem richDiscoveryItem2 = this.currentItem;
                richDiscoveryItem2.detail.playPosition = 0;
                this.adapter.playVideo(indexOf);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 23559, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated without a parent; the fragment returns it as its root view.
        this.rootView = layoutInflater.inflate(DiscoveryResource.Layout.fragment_rich_discovery_main, (ViewGroup) null, false);
        this.rootView.setOnTouchListener(new RootTouchListener(this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("type");
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23564, new Class[0], Void.TYPE).isSupported) {
            this.errorView = this.rootView.findViewById(DiscoveryResource.DiscoveryIds.error_layout);
            this.retryButton = (Button) this.errorView.findViewById(DiscoveryResource.DiscoveryIds.retry_button);
            this.retryButton.setOnClickListener(new RetryClickListener(this));
            this.emptyView = this.rootView.findViewById(DiscoveryResource.DiscoveryIds.empty_layout);
            // The empty view starts visible with a placeholder list that cannot scroll, and
            // onDataLoaded hides it when data arrives.
            this.emptyView.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView) this.emptyView.findViewById(DiscoveryResource.DiscoveryIds.empty_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(new RichEmptyDiscoveryAdapter(getContext()));
            this.recyclerView = (RecyclerView) this.rootView.findViewById(DiscoveryResource.DiscoveryIds.recycler_view);
            this.layoutManager = new LinearLayoutManager(this.context);
            this.recyclerView.setLayoutManager(this.layoutManager);
            // Without a manager at this point, the list gets no adapter and tracker stays null.
            RichDiscoveryManager richDiscoveryManager = this.manager;
            if (richDiscoveryManager != null) {
                this.tracker = (RichDiscoveryTracker) richDiscoveryManager.getTracker();
                this.adapter = new RichDiscoveryAdapter(this.manager, this.items);
                this.recyclerView.setAdapter(this.adapter);
            }
            this.recyclerView.addOnScrollListener(this.scrollListener);
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The header is registered both as the header view and as a UI handler, so it receives
            // the pull-progress callbacks.
            RefreshHeaderView headerView = new RefreshHeaderView(this, this.context);
            this.ptrFrame = (PtrClassicFrameLayout) this.rootView.findViewById(DiscoveryResource.DiscoveryIds.ptr_frame);
            this.ptrFrame.setHeaderView(headerView);
            this.ptrFrame.addPtrUIHandler(headerView);
            this.ptrFrame.setPtrHandler(this.ptrHandler);
            // Inflated once here and attached to the adapter in each onDataLoaded.
            if (this.footerView == null) {
                this.footerView = LayoutInflater.from(this.context).inflate(DiscoveryResource.Layout.rich_discovery_footer, (ViewGroup) null);
            }
        }
        return this.rootView;
    }

    /**
     * The flag is forwarded to the requester; refresh and loadMore pass true, and ScrollListener
     * passes false when paging. Without a network it only shows the error view. A missing manager,
     * an empty type or an unknown type sends no request.
     */
    void loadData(Boolean bool) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 23560, new Class[]{Boolean.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            if (this.errorView != null) {
                this.errorView.setVisibility(0);
            }
        } else if (this.manager != null && !CommonUtils.isEmpty(this.type)) {
            if (this.type.equals("160")) {
                this.manager.getRequester().requestFeed160(bool.booleanValue(), this.page, this.pageSize);
            } else if (this.type.equals("100")) {
                this.manager.getRequester().requestFeed100(bool.booleanValue(), this.page, this.pageSize);
            }
        }
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests only while page is still "1", meaning before the first load or right after a
        // refresh. Without a manager it shows the error view instead.
        if (this.page.equals("1")) {
            if (this.manager != null) {
                loadData(true);
            } else {
                this.errorView.setVisibility(0);
            }
        }
    }

    public final void onDataLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RichDiscoveryManager richDiscoveryManager = this.manager;
        if (richDiscoveryManager == null) {
            return;
        }
        this.emptyView.setVisibility(8);
        this.errorView.setVisibility(8);
        PtrClassicFrameLayout ptrClassicFrameLayout = this.ptrFrame;
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // The old rows are cleared only when the new response arrives, so they stay visible while
        // the refresh request is in flight.
        if (this.isRefreshing) {
            this.isRefreshing = false;
            this.items.clear();
        }
        if (this.manager.getItems() != null) {
            int size = this.manager.getItems().size();
            if (size > 0) {
                PtrClassicFrameLayout ptrClassicFrameLayout2 = this.ptrFrame;
                String str = "";
                if (this.manager.getItems().get(0).type == 1) {
                    str = "";
                }
                ptrClassicFrameLayout2.setBackgroundColor(Color.parseColor(str));
            }
            // Appends each entry of the manager's list to the end of items.
            for (int i = 0; i < size; i++) {
                this.items.add(this.manager.getItems().get(i));
            }
            if (this.adapter != null) {
                this.adapter.setItems(this.items);
                // on the first page, auto-play a video among the first two items
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23563, new Class[0], Void.TYPE).isSupported && this.manager != null && this.items != null && this.items.size() != 0 && Integer.parseInt(this.manager.getPageInfo().pageIndex) <= 1) {
                    // Checks index 0, then index 1, and plays the first video item (type 6) it
                    // finds. For example, types [3, 6, 6] start index 1 only.
                    for (int i2 = 0; i2 < 2; i2++) {
                        if (this.items.size() > i2 && this.items.get(i2).type == 6) {
                            this.adapter.playVideo(i2);
                            break;
                        }
                    }
                }
            }
        }
        if (this.manager.getPageInfo() != null) {
            // Parses pageIndex as an integer to compute the next page; a non-numeric value would
            // throw NumberFormatException.
            this.page = (Integer.parseInt(this.manager.getPageInfo().pageIndex) + 1) + "";
            this.pageSize = this.manager.getPageInfo().pageSize;
            this.isLoadingMore = false;
            // hasMore is a static flag shared through RichDiscoveryConfig, and it turns false when
            // isEnd is "1".
            RichDiscoveryConfig.hasMore = !this.manager.getPageInfo().isEnd.equals("1");
        }
        this.adapter.setFooterView(this.footerView);
    }

    public final void reportExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports using the positions last stored by ScrollListener, not freshly measured ones.
        if (this.tracker != null) {
            this.tracker.updateExposure(this.items, this.layoutManager, this.firstVisiblePosition, this.lastVisiblePosition);
        }
        if (this.tracker != null) {
            this.tracker.updateVideoPlayback(this.scrollDy, this.items, this.layoutManager, this.firstVisiblePosition, this.lastVisiblePosition);
        }
    }

    @Override
    public final boolean isVideoAt(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23566, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Type 6 marks a video item, as in the autoplay check. An index past the end returns false
        // instead of throwing.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.items.size() > i && this.items.get(i).type == 6;
    }

    @Override
    public final void setItemSelected(int i, boolean z) {
        // Ignores the call when there is no adapter or the index is past the list. Playing only
        // when not already playing, and stopping only when playing, makes repeated calls harmless.
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23567, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || this.adapter == null || this.items.size() <= i) {
            return;
        }
        if (z && !this.items.get(i).isPlaying) {
            this.adapter.playVideo(i);
        }
        if (!z && this.items.get(i).isPlaying) {
            this.adapter.stopVideo(i);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 23568, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        if (this.manager == null || this.manager.getTracker() == null || this.manager.getTracker().getPlayingVideoView() == null) {
            return;
        }
        RichDiscoveryNewVideoView videoView = this.manager.getTracker().getPlayingVideoView();
        if (videoView != null && videoView.getTag() != null) {
            // Saves the item and its current playback position, then pauses the view, detaches it
            // from its parent and stops it.
            this.currentItem = (RichDiscoveryItem) videoView.getTag();
            ((RichDiscoveryItem) videoView.getTag()).detail.playPosition = videoView.getPosition();
            videoView.onPause();
            RichDiscoveryNewVideoView.removeFromParent(videoView);
            videoView.stop();
        }
    }

    /**
     * The EventBus naming convention delivers this on the main thread while the fragment is
     * registered, which is from onStart until onDestroy. Type 0 refreshes, 1 toggles follow, 2
     * toggles like, and 3 scrolls to the top and refreshes.
     */
    public void onEventMainThread(RichDiscoveryEvent richDiscoveryEvent) {
        if (PatchProxy.proxy(new Object[]{richDiscoveryEvent}, this, changeQuickRedirect, false, 23570, new Class[]{RichDiscoveryEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // patchable check whether the host activity is still usable
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23571, new Class[0], Boolean.TYPE);
        boolean isActive = proxy.isSupported ? !((Boolean) proxy.result).booleanValue() : this.context != null && getActivity() != null && !getActivity().isFinishing();
        // Events are dropped once the host activity is gone or finishing, or the context is no
        // longer valid.
        if (!isActive || !RichViewUtils.isValidContext(this.context)) {
            return;
        }
        if (richDiscoveryEvent.type == 0) {
            refresh();
        } else if (richDiscoveryEvent.type == 1) {
            if (this.items != null) {
                for (int i = 0; i < this.items.size(); i++) {
                    FloorDetail floorDetail = this.items.get(i).detail;
                    // Only the first item whose detail id matches is toggled and redrawn; the loop
                    // then returns.
                    if (floorDetail != null && floorDetail.id.equals(richDiscoveryEvent.id)) {
                        floorDetail.isFollowed = !floorDetail.isFollowed;
                        floorDetail.syncFollowState(this.context);
                        refreshItem(i);
                        return;
                    }
                }
            }
        } else if (richDiscoveryEvent.type == 2) {
            if (this.items != null) {
                for (int i2 = 0; i2 < this.items.size(); i2++) {
                    FloorDetail floorDetail2 = this.items.get(i2).detail;
                    if (floorDetail2 != null && floorDetail2.id.equals(richDiscoveryEvent.id)) {
                        floorDetail2.isLiked = !floorDetail2.isLiked;
                        // A numeric count such as "12" becomes "13", an empty or "0" count becomes
                        // empty, and a non-numeric count is left as it is.
                        if (!TextUtils.isEmpty(floorDetail2.likeCount) && !floorDetail2.likeCount.equals("0")) {
                            if (CommonUtils.isNumeric(floorDetail2.likeCount)) {
                                floorDetail2.likeCount = (Integer.parseInt(floorDetail2.likeCount) + 1) + "";
                            }
                        } else {
                            floorDetail2.likeCount = "";
                        }
                        floorDetail2.syncLikeState(this.context);
                        refreshItem(i2);
                        return;
                    }
                }
            }
        } else if (richDiscoveryEvent.type == 3) {
            scrollToTop();
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Paired with registerSticky in onStart; the isRegistered check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void removeItem(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23573, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An out-of-range index is ignored. After removal the whole list is redrawn, because later
        // positions shift.
        if (this.items == null || this.items.size() <= i) {
            return;
        }
        this.items.remove(i);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refreshItem(int i) {
        // The bound is the adapter's item count rather than the size of items.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.adapter == null || this.adapter.getItemCount() <= i) {
            return;
        }
        this.adapter.notifyItemChanged(i);
    }

    /**
     * Field initializers run before any lifecycle callback, so this handler already exists when
     * onCreateView installs it.
     */
    private PtrHandler ptrHandler = new RefreshPtrHandler(this);

    /**
     * Must be called before onCreateView, or the adapter and tracker are never created.
     */
    public final void setManager(RichDiscoveryManager richDiscoveryManager) {
        this.manager = richDiscoveryManager;
    }

    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exposure and video playback are reported for positions 0 to 1 directly, since the scroll
        // listener's stored positions are not updated by this call. Resetting hasScrolledDown lets
        // the next downward scroll hide the bar again.
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
            this.hasScrolledDown = false;
            if (this.tracker != null) {
                this.tracker.updateExposure(this.items, this.layoutManager, 0, 1);
            }
            if (this.tracker != null) {
                this.tracker.updateVideoPlayback(this.scrollDy, this.items, this.layoutManager, 0, 1);
            }
        }
        if (this.manager != null && this.manager.getBarController() != null) {
            this.manager.getBarController().show();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // registerSticky also delivers the most recent sticky event right away. The check prevents
        // registering twice across repeated onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Logs the deepest position reached. If scrolling never recorded one, it falls back to the
        // current last visible index and logs only when that is above 0.
        if (this.maxVisiblePosition > 0) {
            AppLogger.track(getContext(), 2106, 6547, "", "", 0, "position=" + this.maxVisiblePosition);
        } else if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            int findLastVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (findLastVisibleItemPosition > 0 && this.maxVisiblePosition < findLastVisibleItemPosition) {
                this.maxVisiblePosition = findLastVisibleItemPosition;
                AppLogger.track(getContext(), 2106, 6547, "", "", 0, "position=" + this.maxVisiblePosition);
            }
        }
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting page and marking the refresh makes onDataLoaded replace the list with the
        // first page.
        this.page = "1";
        this.isRefreshing = true;
        loadData(true);
    }

    /**
     * Created at construction and attached to the list in onCreateView.
     */
    private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);
}
