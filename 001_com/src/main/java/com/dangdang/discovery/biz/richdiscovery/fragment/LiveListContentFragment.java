/*
 * Lists live-stream entries for one label in a paged RecyclerView shown as a ViewPager tab.
 * onCreateView inflates the layout once, then initView builds the adapter and scroll listener, and
 * initData reads the label model and requests page "1". Each response goes through
 * handleLiveContent, which replaces or appends items and advances page and hsMore; scrolling to
 * the last item calls loadMore, which uses isGet so it does not start a second page fetch while
 * its own is pending. When this tab is the ViewPager's current page, its RecyclerView is handed to
 * the nested scrolling parent on resume and on becoming visible.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.vh.LiveVH;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.LiveLableModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetLiveContentOperate;
import com.dangdang.discovery.biz.richdiscovery.view.RichNestedParentLayout;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class LiveListContentFragment extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = getClass().getSimpleName();

    public static LiveListContentFragment newInstance(LiveLableModel lableModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lableModel}, null, changeQuickRedirect, true, 31977, new Class[]{LiveLableModel.class}, LiveListContentFragment.class);
        if (result.isSupported) {
            return (LiveListContentFragment) result.result;
        }
        LiveListContentFragment fragment = new LiveListContentFragment();
        Bundle args = new Bundle();
        // Stored under "data", the key initData reads back.
        args.putSerializable("data", lableModel);
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView rvLive;
    private DDCommonAdapter adapter;
    private LiveLableModel mLiveLableModel;
    /**
     * Set through setNestedParentLayout; it may stay null, and both hand-off sites check for that.
     */
    private RichNestedParentLayout nested_scrolling_layout;
    LottieErrorView errorView;
    LottieEmptyView emptyView;

    /**
     * Next page to request, kept as a string because it goes straight into the request map; the
     * value "1" also selects first-page behaviour in the error and empty views.
     */
    String page = "1";
    private String pageSize = "15";
    /**
     * Cleared when a later page comes back empty or the response marks the last page; once false,
     * loadMore stops fetching.
     */
    private boolean hsMore = true;
    /**
     * True while a request started by loadMore is pending; reset in the response callback and in
     * showErrorView and showEmptyView.
     */
    boolean isGet = false;
    /**
     * This fragment's page position in the ViewPager, set by setIndex and compared with
     * getCurrentItem in isCurrentDisplayedFragment.
     */
    private int mFragmentIndex;
    /**
     * Kept so initView can detach the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each performance-session begin call is matched by an end call on both return paths.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31978, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
            return view;
        }
        // The view is inflated only once and reused if onCreateView runs again, but initView and
        // initData still rerun each time, rebuilding the adapter and reloading page "1".
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_live_content, null, false);
        }
        initView();
        initData();
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
        return view;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Re-reads the label model and resets to page "1", so every call restarts the list from
        // the top.
        if (getArguments() != null) {
            mLiveLableModel = (LiveLableModel) getArguments().getSerializable("data");
        }
        page = "1";
        getData();
    }

    void getData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built from the current page, so callers set page before calling; the
        // loading indicator and toast are turned off because this fragment shows its own error and
        // empty views.
        RichGetLiveContentOperate operate = new RichGetLiveContentOperate(mContext, getParamMap());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31991, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // isGet is cleared and both overlay views are hidden before the activity check, so
                // a late response after the activity finishes still releases the load guard.
                isGet = false;
                ViewUtils.hide(errorView);
                ViewUtils.hide(emptyView);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // When checkoutResponseNoNull fails, the error view is shown; otherwise
                // handleLiveContent still checks the error code.
                if (operate.checkoutResponseNoNull()) {
                    handleLiveContent(operate);
                } else {
                    showErrorView();
                }
            }
        });
    }

    void handleLiveContent(RichGetLiveContentOperate operate) {
        if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 31981, new Class[]{RichGetLiveContentOperate.class}, Void.TYPE).isSupported) {
            return;
        }
        // Error code 0 counts as success; any other code goes to showErrorView.
        if (operate.getErrorCode() == 0) {
            if (operate.getLiveModels() == null || operate.getLiveModels().isEmpty()) {
                // An empty later page means the end was reached, so hsMore is cleared; an empty
                // first page leaves hsMore alone, and showEmptyView shows the empty layout.
                if (!"1".equals(page)) {
                    hsMore = false;
                }
                showEmptyView();
                return;
            }
            // The server's pageIndex decides between replacing and appending: "1" replaces the
            // adapter data, while any other value or a missing page model appends.
            if (operate.getmRichDiscoveryPageModel() != null && operate.getmRichDiscoveryPageModel().pageIndex.equals("1")) {
                adapter.setData(operate.getLiveModels());
            } else {
                adapter.addAll(operate.getLiveModels());
            }
            if (operate.getmRichDiscoveryPageModel() != null) {
                RichDiscoveryPageModel model = operate.getmRichDiscoveryPageModel();
                // Example: pageIndex "2" with isLastPage "0" sets page to "3" and hsMore to true.
                // With isLastPage "1", page stays as it was and hsMore becomes false, and a
                // non-numeric pageIndex also leaves page unchanged.
                if (!model.isLastPage.equals("1") && StringUtils.isNumeric(model.pageIndex)) {
                    page = Integer.parseInt(model.pageIndex) + 1 + "";
                }
                hsMore = !(model.isLastPage.equals("1"));
            }

        } else {
            showErrorView();
        }
    }

    private Map<String, String> getParamMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31982, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The three query parameters are the current page, a fixed page size of 15, and the label
        // from the model read in initData.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("liveLable", mLiveLableModel.getLable());
        return paramMap;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rvLive = mView.findViewById(R.id.rv_live);
        errorView = mView.findViewById(R.id.loading_error_layout);
        emptyView = mView.findViewById(R.id.loading_empty_layout);
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DDCommonAdapter(mContext);
        // Every view type is built as a LiveVH on live_item_view, so the adapter holds a single
        // kind of row.
        adapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 31992, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
                if (result.isSupported) {
                    return (DDCommonVH) result.result;
                }
                return new LiveVH(context, LayoutInflater.from(context).inflate(R.layout.live_item_view, parent, false));
            }
        });
        rvLive.setAdapter(adapter);
        // Drops the old listener first so a rerun of initView does not leave two listeners that
        // both call loadMore.
        if (mScrollListener != null) {
            rvLive.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31993, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31994, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback; loadMore does the end-of-list test.
                loadMore(recyclerView);
            }
        };
        rvLive.addOnScrollListener(mScrollListener);
    }

    void loadMore(@NonNull RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 31984, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 15 items, max is 14, and a fetch starts when item 14 is the last visible
        // one. With no items, max is -1, which equals the value findLastVisibleItemPosition
        // returns when nothing is visible.
        int max = layoutManager.getItemCount() - 1;
        int viewPos = layoutManager.findLastVisibleItemPosition();
        // isGet is set before getData so further scroll events ignore the end until the callback
        // clears it; the cast above relies on the LinearLayoutManager set in initView.
        if (viewPos == max && hsMore && !isGet) {
            isGet = true;
            getData();
        }
    }

    public void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the load guard so scrolling can try a later page again after a failure.
        isGet = false;
        // On the first page, the full error layout is shown with a retry that reloads page "1"; on
        // later pages only a toast appears and the loaded items stay.
        if ("1".equals(page)) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
                errorView.setOnRefreshListener(new LottieRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31995, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onRefresh();
                        page = "1";
                        getData();
                    }
                });
            }
        } else {
            ToastManager.getInstance(mContext).show("网络异常请稍后再试");
        }


    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isGet = false;
        // Only the first page gets the empty layout and its refresh button, and for later pages
        // this method only clears isGet; the instanceof test is also false when emptyView is null.
        if ("1".equals(page)) {
            if (emptyView instanceof LottieEmptyView) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setButtonText("刷新");
                emptyView.setButtonVisibility(View.VISIBLE);
                emptyView.setActionListener(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31990, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    page = "1";
                    getData();
                });
            }

        }
    }

    public void setNestedParentLayout(RichNestedParentLayout nestedScrollingParent2Layout) {
        nested_scrolling_layout = nestedScrollingParent2Layout;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31987, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Hands rvLive to the nested scrolling parent only when this tab is both visible and the
        // ViewPager's current page, so the parent drives the list the user sees.
        if (isVisibleToUser && isCurrentDisplayedFragment()) {
            if (nested_scrolling_layout != null) {
                nested_scrolling_layout.setChildRecyclerView(rvLive);
            }
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31988, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
            return;
        }
        super.onResume();
        // The same hand-off on resume covers a tab that is already the current page when the
        // fragment resumes.
        if (isCurrentDisplayedFragment()) {
            if (nested_scrolling_layout != null) {
                nested_scrolling_layout.setChildRecyclerView(rvLive);
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
    }

    private boolean isCurrentDisplayedFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31989, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when the view is not created or has no View parent, and below also when
        // that parent is not a ViewPager.
        if (getView() == null || !(getView().getParent() instanceof View)) {
            return false;
        }
        View parent = (View) getView().getParent();
        if (parent instanceof ViewPager) {
            // Relies on setIndex having been given this page's position; the default of 0 matches
            // only the first page.
            return ((ViewPager) parent).getCurrentItem() == this.mFragmentIndex;
        } else {
            return false;
        }
    }

    public void setIndex(int index) {
        this.mFragmentIndex = index;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create session ends after it, so both
        // bracket the lifecycle step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment");
    }
}
