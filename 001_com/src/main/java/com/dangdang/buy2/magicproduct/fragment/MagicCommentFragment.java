/*
 * Shows a product's comments in a RecyclerView that is filled by ProductCommentPresenter, which
 * calls back through the ProductCommentView methods. onCreateView sets things up in order: it
 * creates the presenter with the context saved in onAttach, builds the list and an adapter over
 * the shared commentTypes list, then reads the serialized argument and starts the product, summary
 * and comment loads. Presenter results arrive in setCommentItems, which refills commentTypes and
 * flags the end of the list when nothing new came in. setCommentLabel switches the comment filter
 * and reloads from the first page. The scroll listener requests further pages once the list
 * settles on its last row, and onPause logs how far the user scrolled.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.adapter.MagicProductNewCommentAdapter;
import com.dangdang.buy2.magicproduct.button.ProductCommentPresenter;
import com.dangdang.buy2.magicproduct.button.ProductCommentView;
import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MagicCommentFragment extends NormalFragment implements ProductCommentView{
    /**
     * When set, PatchProxy.proxy may take over any method below that checks it, and that method
     * then returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View rootView;
    private RecyclerView commentList;
    MagicProductNewCommentAdapter commentAdapter;
    ProductCommentPresenter presenter;
    private ProductCommentArgument argument;
    /**
     * Single list owned here and passed to the adapter in initView; setCommentItems clears and
     * refills this same instance instead of replacing it.
     */
    private List<ProductCommentTypeModel> commentTypes = new ArrayList<>();
    /**
     * Show flag copied onto every label row (view type 2) in setCommentItems; it comes from the
     * argument's isShow, from setCommentLabel and from setLoading.
     */
    private boolean showComment = false;
    private ProductCommentLabel selectedLabel;
    /**
     * Taken from getParentFragment in initView, so this fragment must be a child of a
     * MagicHomeNewCommentFragment or the cast throws.
     */
    MagicHomeNewCommentFragment parentFragment;


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18419, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The presenter, layout manager, adapter and logging all use this context, so onCreateView
        // relies on onAttach having run first.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 18420, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
            return result;
        }
        rootView = LayoutInflater.from(mContext).inflate(R.layout.product_comment_fragment_view, container, false);
        // Order matters: getArgument hands the argument to the presenter made in initData and
        // starts loads on it, and bindPresenter needs the adapter built in initView.
        initData();
        initView();
        getArgument();
        bindPresenter();
        View localView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
        return localView;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18421, new Class[0], Void.TYPE).isSupported)
            return;
        super.onPause();
        // Logs the adapter's highestPosition together with the main and current product ids as
        // '#'-joined key=value pairs.
        AppLogger.logEvent(context, 1010, 6547, "", "", 0, "model_name=product_comment_list#main_pid=" + argument.mainProductId + "#pid=" + argument.productId + "#position=" + commentAdapter.highestPosition);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18422, new Class[0], Void.TYPE).isSupported)
            return;
        presenter = new ProductCommentPresenter(context);
        presenter.setCallback(this);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18423, new Class[0], Void.TYPE).isSupported)
            return;
        parentFragment = (MagicHomeNewCommentFragment) getParentFragment();
        commentList = rootView.findViewById(R.id.rv_product_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        commentList.setLayoutManager(layoutManager);
        commentAdapter = new MagicProductNewCommentAdapter(context, commentTypes);
        commentList.setAdapter(commentAdapter);
        commentList.addOnScrollListener(scrollListener);
    }

    private void getArgument() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18424, new Class[0], Void.TYPE).isSupported)
            return;
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // With no arguments or no stored argument object, nothing is loaded and argument stays
        // null, which also makes setCommentLabel return early.
        argument = (ProductCommentArgument) bundle.getSerializable("productCommentArgument");
        if (argument != null) {
            showComment = argument.isShow;
            presenter.setArgument(argument);
            // Starts three separate loads; their results come back through the ProductCommentView
            // callbacks such as setCommentItems.
            presenter.loadProduct();
            presenter.loadCommentSummary();
            presenter.loadComments();
        }
    }

    private void bindPresenter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18425, new Class[0], Void.TYPE).isSupported)
            return;
        commentAdapter.setPresenter(presenter);
    }
    /**
     * Size of the list last passed to setCommentItems, used to tell whether a load added rows;
     * starts at 0.
     */
    private int lastListSize = 0;

    @Override
    public final void setCommentItems(List<ProductCommentTypeModel> commentTypeModels) {
        if (PatchProxy.proxy(new Object[]{commentTypeModels}, this, patchRedirect, false, 18426, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // Null or empty results are ignored, leaving the current rows and lastListSize untouched.
        if (commentTypeModels == null || commentTypeModels.size() == 0) return;
        // An unchanged list size means nothing new was loaded, so the last item is flagged as the end
        if (lastListSize == commentTypeModels.size()) {
            // For example, 20 rows after a previous 20 marks row 19 as last, while 20 rows after
            // 10 does not.
            ProductCommentTypeModel tmp = commentTypeModels.get(commentTypeModels.size() - 1);
            tmp.setLast(true);
            // Rows of view type 3 carry their own comment entity, which needs the end flag as
            // well.
            if (tmp.getViewType() == 3) {
                tmp.getProductNormalCommentEntity().setLast(true);
            }

        }
        lastListSize = commentTypeModels.size();
        commentTypes.clear();
        commentTypes.addAll(commentTypeModels);
        for (int i = 0; i < commentTypes.size(); i++) {
            // Label rows get the current show flag and, when a label's name equals the argument's
            // labeName, that label's index as the selected position; if several names match, the
            // last one wins.
            if (commentTypes.get(i).getViewType() == 2) {
                commentTypes.get(i).setShow(showComment);
                List<ProductCommentLabel> labelList = commentTypes.get(i).getmProductCommentLabelList();
                for (int j = 0; j < labelList.size(); j++) {
                    if (!TextUtils.isEmpty(argument.labeName) && labelList.get(j).name.equals(argument.labeName)) {
                        commentTypes.get(i).setSelectPosition(j);
                    }
                }

            }
        }
        if (commentAdapter != null) {
            // The adapter is given commentTypes again, the same instance it was built with, and
            // then redraws every row.
            commentAdapter.setItems(commentTypes);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void addCommentItem(ProductCommentTypeModel commentTypeModel) {
        if (PatchProxy.proxy(new Object[]{commentTypeModel}, this, patchRedirect, false, 18427, new Class[]{ProductCommentTypeModel.class}, Void.TYPE).isSupported)
            return;
        // Nothing is inserted here: the model should already be in commentTypes and only its row
        // is redrawn; a missing model gives indexOf -1.
        int position = commentTypes.indexOf(commentTypeModel);
        if (commentAdapter != null) {
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void setCommentLabel(ProductCommentLabel label, boolean isShow) {
        if (PatchProxy.proxy(new Object[]{label, isShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 18428, new Class[]{ProductCommentLabel.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // Without a presenter or a loaded argument the label change is dropped.
        if (presenter == null || argument == null) return;
        this.showComment = isShow;
        selectedLabel = label;
        // Paging starts over: the page is reset and the end flag is cleared before loadComments,
        // so the new filter loads from its first page, and the list jumps to the top.
        presenter.resetPage();
        scrollToTop();
        // The label's filter type, id, name and sort type are written into the shared argument;
        // the stored name is what setCommentItems later matches to mark the selected label.
        argument.setFilterType(label.filter_type);
        argument.setLabelId(label.label_id);
        argument.setLabeName(label.name);
        argument.setSortType(label.sortType);
        presenter.setArgument(argument);
        presenter.setEndFlag("");
        presenter.loadComments();
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // Only stores the flag; the label rows see it on the next setCommentItems call.
        this.showComment = isLoading;
    }

    /**
     * Pauses image requests while the list moves and resumes them once it is idle, where it may
     * also request the next page.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 18431, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 18430, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                ImageLoader.getInstance().resumeRequests(mContext);
                // Loads more only when the last row is visible, the presenter's end flag is "0"
                // and enabled is false; setting enabled before loadComments stops later idle
                // events from starting another load while it stays true.
                if (lastVisibleItem == commentAdapter.getItemCount() - 1) {
                    if (presenter != null && presenter.getEndFlag().equals("0") && !presenter.enabled) {
                        presenter.enabled = true;
                        presenter.loadComments();
                    }
                }

                // The parent receives the last visible position on every idle state, whether or
                // not a further page was requested.
                parentFragment.setPullEnabled(lastVisibleItem);
            } else {

                ImageLoader.getInstance().pauseRequests(mContext);
            }
        }
    };

    private void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18429, new Class[0], Void.TYPE).isSupported)
            return;
        // Does nothing until initView has set commentList.
        if (commentList != null) {
            commentList.scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicCommentFragment");
    }
}
