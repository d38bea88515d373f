/*
 * Shows a game screen made of a banner, a row of primary tabs (headRecycler1), a row of secondary
 * labels (headRecycler2) and a six-span product grid, all fed by GameViewModel. onCreate sets up
 * the views, asks the view model for the banner, registers observers, and then attaches click and
 * offset callbacks, in that order. Taps on either tab row arrive in onClick, which uses the view's
 * Integer tag to ask the view model to select a tab or load items; the observers then push the new
 * lists into the adapters. Scrolling the grid to its end requests more items, and loadingMore,
 * currentPosition and selectedTab are shared by the scroll listener, onClick and the observers.
 * Most methods first offer the call to PatchProxy.proxy and skip their own body when it reports
 * isSupported.
 */
package com.dangdang.buy2.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class GameActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    GameViewModel viewModel;

    LinearLayout tabLayout;
    Banner banner;
    private AppBarLayout appBarLayout;

    RecyclerView headRecycler1;
    RecyclerView headRecycler2;
    private RecyclerView recyclerView;

    private LinearLayoutManager centerLayoutManager;
    private LinearLayoutManager headLayoutManager2;
    private GridLayoutManager gridLayoutManager;

    DDCommonAdapter<GameItem> headAdapter1;
    DDCommonAdapter<GameItem> headAdapter2;
    DDCommonAdapter<GameItem> gridAdapter;

    BannerPagerAdapter bannerAdapter;

    /**
     * Holds the last secondary label, set both by the getActionItems observer and by onClick case
     * 0. The scroll listener passes it to loadDraw when paging.
     */
    TabLabel selectedTab;
    /**
     * Index into headAdapter1's data of the selected primary tab. It starts at 0 and changes only
     * in the getSelectedType observer.
     */
    int currentPosition = 0;
    View bannerBackground;
    /**
     * True from the moment a page is requested at the grid's end until getDrawItems delivers or
     * the tab changes. It stops repeated scroll callbacks from sending duplicate requests.
     */
    boolean loadingMore = false;
    boolean listEmpty = false;

    // Loads the next page when the grid is scrolled to its last item
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newState)}, this, changeRedirect, false, 11338, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(view, newState);
            // The cast holds because initView sets a GridLayoutManager on the grid, and
            // GridLayoutManager extends LinearLayoutManager.
            int lastVisiblePosition = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
            // Image requests are paused while the grid is moving and resumed once it settles, so
            // rows that only fly past during a fling start no loads.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(mContext);
            } else {
                ImageLoader.getInstance().pauseRequests(mContext);
            }
            // Fires only when the very last adapter position is visible and no page is in flight.
            // For example, with 20 items, lastVisiblePosition must be 19.
            if (lastVisiblePosition == gridAdapter.getItemCount() - 1 && !loadingMore) {
                // The current primary tab's key picks the paging call: "4" goes through loadDraw
                // with selectedTab, "1" through refreshTab, and any other key loads nothing. Here
                // the tab is read from the view model's list, but loadDraw gets it from
                // headAdapter1, which receives that same list in the tab observer.
                if (((GameTab) ((List) viewModel.getTab1Items().getValue()).get(currentPosition)).key.equals("4")) {
                    loadingMore = true;
                    // A hidden GameItem is added as a load-more footer, and the getDrawItems
                    // observer removes it before appending results.
                    gridAdapter.showLoadMore(new GameItem().hide());
                    viewModel.loadDraw(selectedTab, (GameTab) headAdapter1.getData().get(currentPosition));
                    return;
                }
                if (((GameTab) ((List) viewModel.getTab1Items().getValue()).get(currentPosition)).key.equals("1")) {
                    loadingMore = true;
                    gridAdapter.showLoadMore(new GameItem().hide());
                    viewModel.refreshTab((GameTab) ((List) viewModel.getTab1Items().getValue()).get(currentPosition));
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeRedirect, false, 11339, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(view, dx, dy);
        }
    };

    /**
     * Marks only the tab at position as selected and clears all others, then redraws the row and
     * scrolls to that tab. For example, position 2 of 5 tabs gives flags false, false, true,
     * false, false. A null list or an out-of-range position changes nothing.
     */
    private void updateTabSelection(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeRedirect, false, 11329, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && headAdapter1.getData() != null && position >= 0 && position < headAdapter1.getData().size()) {
            for (int i = 0; i < headAdapter1.getData().size(); i++) {
                if (i == position) {
                    ((GameTab) headAdapter1.getData().get(i)).selected = true;
                } else {
                    ((GameTab) headAdapter1.getData().get(i)).selected = false;
                }
            }
            headAdapter1.notifyDataSetChanged();
            headRecycler1.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so activityCreateEndIns closes it on both
        // branches.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 11326, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set before initView looks up views, and the view model must exist
            // before setListener observes it.
            setContentView(R.layout.game_activity_layout);
            StatusBarUtil.setStatusBarTransparent(this);
            viewModel = ViewModelProviders.of(this).get(GameViewModel.class);
            initView();
            // The banner is requested before any observer exists. LiveData hands its latest value
            // to an observer once that observer becomes active, so an early result still reaches
            // the banner observer.
            initData();
            setListener();
            // Runs last because it attaches callbacks to adapters that initView creates.
            setAppBarBG();
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11331, new Class[0], Void.TYPE).isSupported) {
            bannerBackground = findViewById(R.id.fl_banner_bg);
            findViewById(R.id.etv_back).setOnClickListener(new CloseClickListener(this));
            appBarLayout = (AppBarLayout) findViewById(R.id.legend_app_bar);
            tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
            banner = (Banner) findViewById(R.id.banner);
            // The listener handed to loadImage is dropped and replaced by a
            // BannerImageLoadListener bound to this activity.
            bannerAdapter = new BannerPagerAdapter(mContext) {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void loadImage(String url, ImageView view, ImageLoadListener listener) {
                    if (!PatchProxy.proxy(new Object[]{url, view, listener}, this, changeRedirect, false, 11334, new Class[]{String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
                        super.loadImage(url, view, new BannerImageLoadListener(GameActivity.this));
                    }
                }
            };
            banner.setAdapter(bannerAdapter);
            headRecycler1 = (RecyclerView) findViewById(R.id.rcy_head_1);
            headRecycler2 = (RecyclerView) findViewById(R.id.rcy_head_2);
            recyclerView = (RecyclerView) findViewById(R.id.rcy);
            centerLayoutManager = new CenterLayoutManager(this);
            headLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            headRecycler1.setLayoutManager(centerLayoutManager);
            headRecycler2.setLayoutManager(headLayoutManager2);
            headAdapter1 = new DDCommonAdapter<>(this);
            headAdapter2 = new DDCommonAdapter<>(this);
            gridAdapter = new DDCommonAdapter<>(this);
            headRecycler1.setAdapter(headAdapter1);
            headRecycler2.setAdapter(headAdapter2);
            // All three adapters share this single binder and this single view-holder factory
            // instance.
            GameTabAdapter tabAdapter = new GameTabAdapter(this);
            GameViewHolderFactory viewHolderFactory = new GameViewHolderFactory(this);
            headAdapter1.setModelBinder(tabAdapter);
            headAdapter1.addFactory(viewHolderFactory);
            headAdapter2.setModelBinder(tabAdapter);
            headAdapter2.addFactory(viewHolderFactory);
            gridAdapter.setModelBinder(tabAdapter);
            gridAdapter.addFactory(viewHolderFactory);
            gridLayoutManager = new GridLayoutManager(this, 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeRedirect, false, 11337, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Integer) proxyResult.result).intValue();
                    }
                    // The grid has six spans. Types 2 and 5 take 3 spans (two per row), type 3
                    // takes all 6 (a full row), and type 4 takes 2 (three per row). GameDecoration
                    // uses the same per-row counts for its column gaps.
                    switch (gridAdapter.getItemViewType(position)) {
                        case 2:
                        case 5:
                            return 3;
                        case 3:
                            return 6;
                        case 4:
                            return 2;
                        default:
                            return 0;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.addItemDecoration(new GameDecoration(this));
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11330, new Class[0], Void.TYPE).isSupported) {
            viewModel.loadBanner();
        }
    }

    private void setListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11328, new Class[0], Void.TYPE).isSupported) {
            viewModel.getTab1Items().observe(this, new Observer<List<GameItem>>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(List<GameItem> gameTabs) {
                    if (!PatchProxy.proxy(new Object[]{gameTabs}, this, changeRedirect, false, 11341, new Class[]{List.class}, Void.TYPE).isSupported) {
                        // An empty or missing tab list hides the primary row and drops the tab
                        // area's minimum height to 0.
                        if (ListUtils.isEmpty(gameTabs)) {
                            ViewUtils.hide(headRecycler1);
                            tabLayout.setMinimumHeight(0);
                            return;
                        }
                        ViewUtils.show(headRecycler1);
                        tabLayout.setMinimumHeight(headRecycler1.getHeight());
                        headAdapter1.setData(gameTabs);
                        // Applies the remembered index to the new list and asks the view model to
                        // select that tab. While currentPosition is still 0, the first tab is
                        // chosen.
                        updateTabSelection(currentPosition);
                        viewModel.selectTab((GameTab) gameTabs.get(currentPosition));
                    }
                }
            });
            viewModel.getProductItems().observe(this, new Observer<List<GameItem>>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(List<GameItem> tabLabels) {
                    if (!PatchProxy.proxy(new Object[]{tabLabels}, this, changeRedirect, false, 11342, new Class[]{List.class}, Void.TYPE).isSupported) {
                        if (ListUtils.isEmpty(tabLabels)) {
                            ViewUtils.hide(headRecycler2);
                            // With no secondary labels, the tab area only needs to be as tall as
                            // the primary row.
                            tabLayout.setMinimumHeight(headRecycler1.getHeight());
                            return;
                        }
                        ViewUtils.show(headRecycler2);
                        headAdapter2.setData(tabLabels);
                        // MinHeightRunnable is posted to tabLayout's queue rather than run now, so
                        // it runs after the new labels reach the adapter and layout has had a
                        // chance to pass.
                        tabLayout.post(new MinHeightRunnable(GameActivity.this));
                    }
                }
            });
            viewModel.getActionItems().observe(this, new Observer<TabLabel>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(TabLabel tabLabel) {
                    if (!PatchProxy.proxy(new Object[]{tabLabel}, this, changeRedirect, false, 11344, new Class[]{TabLabel.class}, Void.TYPE).isSupported) {
                        // The view model's latest label overwrites whatever onClick stored, and
                        // the scroll listener's paging call uses it.
                        selectedTab = tabLabel;
                    }
                }
            });
            viewModel.getDrawItems().observe(this, new Observer<List<GameItem>>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(List<GameItem> gameItems) {
                    if (!PatchProxy.proxy(new Object[]{gameItems}, this, changeRedirect, false, 11345, new Class[]{List.class}, Void.TYPE).isSupported) {
                        // The footer is removed before appending, so new items follow the existing
                        // ones directly. loadingMore is cleared on both branches, so the next
                        // scroll to the end can ask again.
                        gridAdapter.removeLoadMore();
                        if (gameItems == null) {
                            listEmpty = true;
                        } else {
                            listEmpty = false;
                            gridAdapter.addAll(gameItems);
                        }
                        loadingMore = false;
                    }
                }
            });
            viewModel.getBannerItems().observe(this, new Observer<List<BannerPagerAdapter.BannerItem>>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(List<BannerPagerAdapter.BannerItem> ddBanners) {
                    if (!PatchProxy.proxy(new Object[]{ddBanners}, this, changeRedirect, false, 11346, new Class[]{List.class}, Void.TYPE).isSupported) {
                        if (ListUtils.isEmpty(ddBanners)) {
                            ViewUtils.hide(banner);
                            return;
                        }
                        ViewUtils.show(banner);
                        bannerAdapter.setData(ddBanners);
                        // A single banner does not loop, while two or more loop endlessly. refresh
                        // is called after both the data and the loop mode are set.
                        if (ddBanners.size() == 1) {
                            banner.setInfiniteLoop(false);
                        } else {
                            banner.setInfiniteLoop(true);
                        }
                        banner.refresh();
                    }
                }
            });
            viewModel.getSelectedType().observe(this, new Observer<Integer>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onChanged(Integer type) {
                    if (!PatchProxy.proxy(new Object[]{type}, this, changeRedirect, false, 11347, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                        // A tab change resets the paging flags, so a request still in flight for
                        // the old tab does not block paging on the new one. It then marks the tab
                        // at that index.
                        currentPosition = type;
                        listEmpty = false;
                        loadingMore = false;
                        updateTabSelection(type);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    private void setAppBarBG() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11327, new Class[0], Void.TYPE).isSupported) {
            // This activity is passed to all three adapters through injectCallback. Each adapter
            // exists by now because initView ran first.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
            gridAdapter.injectCallback(this);
            headAdapter1.injectCallback(this);
            headAdapter2.injectCallback(this);
            bannerAdapter.setOnBannerClickListener(new BannerClickListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 11332, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tag 0 is set by GameTab2VH on a secondary label, and tag 1 by GameTab1VH on a primary
        // tab; both store the item under key Integer.MAX_VALUE. Any other tag value does nothing.
        switch ((Integer) view.getTag()) {
            case 0:
                selectedTab = (TabLabel) view.getTag(Integer.MAX_VALUE);
                // Loads items for the tapped label under the current primary tab, then clears the
                // grid. The call is skipped when currentPosition falls outside headAdapter1's
                // list.
                if (selectedTab != null && currentPosition >= 0 && currentPosition < headAdapter1.getData().size()) {
                    viewModel.loadDraw(selectedTab, (GameTab) headAdapter1.getData().get(currentPosition));
                    gridAdapter.clear();
                    break;
                }
                break;
            case 1:
                GameTab tab = (GameTab) view.getTag(Integer.MAX_VALUE);
                // currentPosition is not changed here; it changes only in the getSelectedType
                // observer. The grid is cleared right after the request.
                if (tab != null) {
                    viewModel.selectTab(tab);
                    gridAdapter.clear();
                    break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * These lifecycle overrides only wrap the super calls in tracing hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
