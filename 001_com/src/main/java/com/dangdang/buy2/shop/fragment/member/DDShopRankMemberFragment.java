/*
 * Shows one member ranking list of a shop in a RecyclerView, filled first from rank data that an
 * activity-scoped shared ViewModel keeps per rank type, then extended with further pages fetched
 * over the network. newInstance packs shop id, rank type and rank name into the arguments, and
 * onCreate reads them back and obtains the shared ViewModel. onViewCreated wires the adapter and a
 * RankListScrollListener, then renders the first page. When the user stops scrolling at the last
 * row, the listener calls loadMoreData. updateProductList replaces or appends rows, then closes
 * the list with a load-more row or a footer row depending on pageModel. The loading flag,
 * pageModel and adapter are package-visible state read by the listener and by the request
 * callback, which both receive this fragment.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.model.DDShopRankModel;
import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.RankProductData;
import com.dangdang.buy2.shop.request.ShopRankRequest;
import com.dangdang.buy2.shop.viewmodel.RankShareDataViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

@NBSInstrumented
/**
 *会员榜单 页面
 */
public class DDShopRankMemberFragment extends Fragment {
    /**
     * Robust hot-patch hook used by every PatchProxy.proxy call below: when PatchProxy reports a
     * call as supported, the method returns the patch's result early and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private RecyclerView recyclerView;
    // 榜单共享数据源 Model
    private RankShareDataViewModel shareViewModel;
    /**
     * Left package-private because RankListScrollListener reads its item count to detect that the
     * last row is visible.
     */
    DDCommonAdapter adapter;
    String shopId;
    // 榜单类型
    String rankType;
    private String rankName;
    // 分页信息
    PageModel pageModel;
    // 翻页数据请求间隔辨别
    boolean loading;
    private String logTag = DDShopRankMemberFragment.class.getSimpleName();

    /**
     * The three values travel in the fragment's arguments, which Android keeps across fragment
     * recreation. The keys must match the ones read in onCreate.
     */
    public static DDShopRankMemberFragment newInstance(String shopId, String rankType, String rankName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shopId, rankType, rankName}, null, quickRedirect, true, 23365, new Class[]{String.class, String.class, String.class}, DDShopRankMemberFragment.class);
        if (proxyResult.isSupported) {
            return (DDShopRankMemberFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("rankType", rankType);
        args.putString("rankName", rankName);
        DDShopRankMemberFragment fragment = new DDShopRankMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 23366, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, shopId, rankType and rankName stay null. The ViewModel obtained next
        // uses the activity as owner, so sibling rank fragments in the same activity share one
        // instance and its per-type map.
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.shopId = bundle.getString("shopId");
            this.rankType = bundle.getString("rankType");
            this.rankName = bundle.getString("rankName");
        }
        // 初始化传递榜单实体
        this.shareViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(RankShareDataViewModel.class);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment", container);
        PatchProxyResult patchProxyResult3 = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 23367, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult3.isSupported) {
            View view = (View) patchProxyResult3.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
            return view;
        }
        // The container supplies layout params only; the view is not attached here because the
        // fragment manager attaches the returned view.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_rank_member, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
        return view2;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 23368, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The cast in getScrollStartPosition relies on the LinearLayoutManager set on the next
        // line.
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 初始化适配器
        adapter = new DDCommonAdapter(getContext());
        // 注册工厂
        adapter.addFactory(new RankViewHolderFactory(this));
        adapter.setModelBinder(new RankItemTypeResolver(this));

        // 滑动停止时翻页并同步滑动状态
        recyclerView.addOnScrollListener(new RankListScrollListener(this));
        // Adapter
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created above, because updateProductList writes into the
        // adapter.
        rendData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Tells a ShopHost activity whether the list is past position 10. For example, a
     * last visible position of 11 gives true and 10 gives false. Activities not implementing the
     * listener are ignored.
     */
    public final void syncActivityScrollState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShopHost) {
            // 同步fragment scrollState to activity
            ((ShopHost) activity).setMainVisible(getScrollStartPosition() > 10);
        }
    }

    /**
     * Returns the last visible item position rather than the first, or 0 before the view exists.
     * With an empty list, LinearLayoutManager reports -1.
     */
    private int getScrollStartPosition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23370, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int startPosition = 0;
        if (recyclerView != null) {
            startPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
        return startPosition;
    }

    /**
     * Jumps straight to row 0 without animation, and does nothing if the view has not been created
     * yet.
     */
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Renders the first page only if the shared map holds an entry for this rank type. Otherwise
     * the list stays empty and pageModel stays null, so hasMorePages is false and the scroll
     * listener never asks for more.
     */
    private void rendData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 各榜单类型对应的数据Map
        Map<String, DDShopRankModel> shopRankModels = this.shareViewModel.getRankModels();
        if (null != shopRankModels) {
            // 初始化榜单数据渲染
            DDShopRankModel rankModel = shopRankModels.get(this.rankType);
            if (null != rankModel) {
                this.pageModel = rankModel.pageModel;
                updateProductList(rankModel.productList, false);
            }
        }
    }

    /**
     * Sets loading before the request starts, so an idle scroll that arrives while the request is
     * in flight does not start a second one. It asks for the page after the current one: with
     * pageIndex 2, page 3 is requested. This is reached through the listener after hasMorePages is
     * true, which guarantees a non-null pageModel.
     */
    final void loadMoreData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loading = true;
        ShopRankRequest request = new ShopRankRequest(getContext());
        // 请求参数
        // shopId
        request.setShopId(this.shopId);
        // 下一页
        request.setPageIndex(this.pageModel.pageIndex + 1);
        // 榜单类型
        request.setRankType(this.rankType);

        // 关闭请求默认Loading条和报错toast
        request.setShowLoading(false);
        // The request runs silently, so a failed page load shows neither a spinner nor an error
        // toast.
        request.setShowToast(false);
        // 数据请求
        request.asyncJsonRequest(new RankDataCallback(DDShopRankMemberFragment.this, request));
    }

    /**
     * Removes the trailing load-more row first, so each call ends with exactly one closing row.
     * With isLoadMore false the rows replace the current data; with true they are appended. After
     * that, a load-more row is added while pages remain; otherwise a RankProductData with type 1
     * is added as the list footer.
     */
    final void updateProductList(List<RankProductData> productData, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{productData, isLoadMore ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 23373, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adapter.removeLoadMore();
        if (!isLoadMore) {
            adapter.setData(productData);
        } else {
            adapter.addAll(productData);
        }
        // 还有下一页时显示加载更多
        if (hasMorePages()) {
            adapter.showLoadMore(new Object());
        } else {
            // 没有更多页时添加尾部信息
            RankProductData rankProductData = new RankProductData();
            rankProductData.type = 1;
            adapter.add(rankProductData);
        }
    }

    /**
     * Has no patch hook. Compares the current page to the total: pageIndex 1 of pageCount 3 gives
     * true, 3 of 3 gives false, and a null pageModel gives false.
     */
    final boolean hasMorePages() {
        if (this.pageModel == null) {
            return false;
        }
        return this.pageModel.pageIndex < this.pageModel.pageCount;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The performance session is paused before super.onPause. In onResume and onStart, begin
        // and end calls bracket the super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.DDShopRankMemberFragment");
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
