/*
 * Lists a product's long comments in a vertical RecyclerView whose adapter has a "more" footer,
 * hidden at first. The first page is requested the first time setUserVisibleHint is called after
 * the view exists. loadComments sends the current page number through LongCommentRequest with a
 * CommentCallback. Paging state lives in package-private fields on this fragment, which the
 * callback and the scroll listener both receive. After an activity result, the adapter retries its
 * pending action when LoginHelper reports enabled.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.product.adapter.ProductLongCommentAdapter;
import com.dangdang.buy2.product.request.LongCommentRequest;
import com.dangdang.helper.LoginHelper;
import com.dangdang.model.Product;

public class ProductLongCommentFragment extends NormalFragment {
    private Product product;
    View rootView;
    LinearLayout emptyLayout;
    ProductLongCommentAdapter adapter;
    RecyclerView recyclerView;
    boolean loaded;

    public static ProductLongCommentFragment newInstance(Product product) {
        ProductLongCommentFragment longCommentFragment = new ProductLongCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        longCommentFragment.setArguments(bundle);
        return longCommentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (Product) getArguments().getSerializable("product");
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_long_comment, null);
        rootView.setOnTouchListener(new CommentTouchListener(this));
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.danping_review_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductLongCommentAdapter(context);
        // The footer holds a progress view and a more button; it is added to the adapter before
        // the adapter is set on the list, and it starts as GONE.
        moreView = View.inflate(context, R.layout.more, null);
        moreProgress = moreView.findViewById(R.id.list_progress_more);
        moreButton = (TextView) moreView.findViewById(R.id.list_btn_more);
        ((org.byteam.superadapter.ListSupportAdapter) adapter).addFooterView(moreView);
        moreView.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CommentScrollListener(this));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on any hint change, visible or not, but loads only once. A call before
        // onCreateView finds recyclerView null and leaves loaded false, so a later call still
        // loads.
        if (!loaded && recyclerView != null) {
            loaded = true;
            loadComments();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pending adapter action is retried only when LoginHelper.isEnabled(context) returns
        // true.
        if (LoginHelper.isEnabled(context)) {
            if (adapter != null) {
                adapter.retryPendingAction();
            }
        }
    }

    //评论加载
    final void loadComments() {
        // Needs the product from onCreate; page is sent as a string, so page 1 goes out as "1".
        LongCommentRequest request = new LongCommentRequest(context, product.id, product.main_product_id, product.product_medium, String.valueOf(page));
        request.setShowLoading(false);
        // loading is raised before the request starts.
        loading = true;
        request.startRequest(new CommentCallback(this, request));
    }

    /**
     * Paging state: page starts at 1, hasMore starts true, totalPages starts at 9999, and loading
     * and ended start false.
     */
    int page = 1;
    boolean hasMore = true;
    int totalPages = 9999;
    boolean loading;
    boolean ended;
    View moreView;
    View moreProgress;
    TextView moreButton;
}
