/*
 * Shows a product's comment list in a RecyclerView and drives it through a CommentPresenter, for
 * which this fragment acts as the CommentView. A ProductCommentArgument arrives through the
 * fragment arguments. onCreateView builds the presenter and adapter, then asks for labels and the
 * first comments under the current labelId. The presenter calls back into showFloors,
 * showLabelFloor and clearFloors. A scroll listener requests further pages when the list settles
 * on its last item, and reports the last visible position to a MagicHomeNewCommentFragment parent.
 * The loading flag and labelId are shared between these paths.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.builder.CommentCell;
import com.dangdang.buy2.magicproduct.comment.CommentListPresenter;
import com.dangdang.buy2.magicproduct.comment.CommentPresenter;
import com.dangdang.buy2.magicproduct.comment.CommentView;
import com.dangdang.buy2.magicproduct.model.CommentFloor;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品详情评论列表Fragment.
 */
@NBSInstrumented
public class MagicNewCommentFragment extends NormalFragment implements
        View.OnClickListener, CommentView {
    /**
     * Dispatch target for PatchProxy; when a call through it reports isSupported, the method
     * returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;
    private RecyclerView recyclerView;
    DDCommonAdapter adapter;
    CommentPresenter presenter;
    /**
     * 加载状态标志.
     */
    boolean loading = false;
    /**
     * Captured in onAttach and used only for the layout manager; the adapter, image loader and
     * inflater use mContext instead.
     */
    private Context context;
    /**
     * Label key for the current comment filter, starting at "0"; it is passed to the presenter on
     * every load and replaced when showLabelFloor reports a new label.
     */
    String labelId = "0";

    /**
     * RecyclerView滚动监听器.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy},
                    this, patchRedirect, false, 18512, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 18511, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            super.onScrollStateChanged(recyclerView, newState);
            // Image requests are paused while the list moves and resumed once it comes to rest;
            // only at rest is the last visible position checked, so paging is not triggered
            // mid-scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(mContext);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With no layout manager set, neither paging nor the parent is consulted.
                if (lm != null) {
                    int lastPos = lm.findLastVisibleItemPosition();
                    onViewReached(lastPos);
                    ifParentNeedPull(lastPos);
                }
            } else {
                ImageLoader.getInstance().pauseRequests(mContext);
            }
        }
    };

    /**
     * Stores arg under the key "args", which loadData reads back; without it loadData issues no
     * request.
     */
    public static MagicNewCommentFragment newInstance(ProductCommentArgument arg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, null, patchRedirect, true, 18499, new Class[]{ProductCommentArgument.class}, MagicNewCommentFragment.class);
        if (result.isSupported) {
            return (MagicNewCommentFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putSerializable("args", arg);
        MagicNewCommentFragment fragment = new MagicNewCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 18500, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
            return patchedView;
        }
        // The presenter must exist before initView, which injects it into the adapter as its
        // callback. initView must run before loadData so results have an adapter to land in. The
        // comment key is set from labelId before any load.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.product_comment_fragment_view, container, false);
        presenter = CommentListPresenter.newInstance(this);
        ((CommentListPresenter) presenter).setCommentKey(labelId);
        initView();
        loadData();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18501, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.rv_product_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DDCommonAdapter(mContext);
        CommentCell cell = new CommentCell();
        // CommentCell serves as both the view factory and the model binder for the adapter.
        adapter.addFactory(cell).setModelBinder(cell);
        adapter.injectCallback(presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        // Without a serialized argument nothing is requested and the list stays empty; labels and
        // the first comments are requested separately under the same labelId.
        if (bundle != null && bundle.getSerializable("args") != null) {
            presenter.setArgument((ProductCommentArgument) bundle.getSerializable("args"));
            presenter.loadLabels(labelId);
            presenter.loadComments(labelId);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Records the click for the tracking helpers and has no other effect.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final Context getViewContext() {
        return mContext;
    }

    /**
     * 滚动到最后一项时加载下一页.
     */
    private void onViewReached(int lastPos) {
        if (PatchProxy.proxy(new Object[]{lastPos}, this, patchRedirect, false, 18505, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loads the next page only when the last visible item is the adapter's final item, a
        // presenter exists, more pages remain and no load is outstanding. With 20 items, lastPos
        // 19 triggers a load while 18 does not. The flag is set before the request and cleared in
        // showFloors.
        if (lastPos != adapter.getItemCount() - 1 || presenter == null || presenter.isLastPage() || loading) {
            return;
        }
        loading = true;
        presenter.loadComments(labelId);
    }

    private void ifParentNeedPull(int lastPos) {
        if (PatchProxy.proxy(new Object[]{lastPos}, this, patchRedirect, false, 18504, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a MagicHomeNewCommentFragment parent receives the last visible position; under any
        // other parent, or none, this does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof MagicHomeNewCommentFragment) {
            MagicHomeNewCommentFragment parent = (MagicHomeNewCommentFragment) getParentFragment();
            parent.setPullEnabled(lastPos);
        }
    }

    @Override
    public final void showLabelFloor(String labelId, CommentLabelFloorModel model) {
        if (PatchProxy.proxy(new Object[]{labelId, model}, this, patchRedirect, false, 18506, new Class[]{String.class, CommentLabelFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the new label first so later scroll-driven page loads use it. The presenter is
        // then reset, rekeyed, reloads labels and refreshes, in that order.
        this.labelId = labelId;
        presenter.reset();
        ((CommentListPresenter) presenter).setCommentKey(labelId);
        presenter.loadLabels(labelId);
        ((CommentListPresenter) presenter).refresh();
    }

    @Override
    public final void showFloors(List<CommentFloor> floors) {
        if (PatchProxy.proxy(new Object[]{floors}, this, patchRedirect, false, 18507, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the paging guard so the next settle on the last item can request another page.
        // setData receives the whole list handed over by the presenter. The adapter check covers
        // calls that arrive before initView.
        loading = false;
        if (adapter != null) {
            adapter.setData(floors);
        }
    }

    @Override
    public final void clearFloors() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does not touch the adapter data; it only returns the list to position 0, and does
        // nothing before the view is created.
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    public final void selectLabel(ProductCommentLabel label) {
        if (PatchProxy.proxy(new Object[]{label, (byte) 1}, this, patchRedirect, false, 18509, new Class[]{ProductCommentLabel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The current labelId is passed along with the chosen label; before onCreateView the
        // presenter is null and the call is dropped.
        if (presenter != null) {
            presenter.selectLabel(label, labelId);
        }
    }

    public final void reload(ProductCommentArgument args) {
        if (PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 18510, new Class[]{ProductCommentArgument.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only after the presenter has been built in onCreateView. It keeps the current
        // labelId, swaps in the new argument and refreshes from the start.
        if (mContext != null && presenter != null) {
            presenter.reset();
            presenter.setArgument(args);
            ((CommentListPresenter) presenter).setCommentKey(labelId);
            presenter.loadLabels(labelId);
            ((CommentListPresenter) presenter).refresh();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // These lifecycle overrides bracket the super call with the performance agent's session
        // hooks and change nothing else.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicNewCommentFragment");
    }
}
