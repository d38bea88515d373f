/*
 * A full-screen dialog that searches the saved products by keyword and pages through the results.
 * newInstance stores the hint in the arguments and init puts it on the input. init also wires the
 * input, overlay, mask and cancel listeners, and adds a scroll listener that asks for the next
 * page at the list's end. startLoad sends a CollectListRequest whose SearchResultCallback receives
 * this fragment and the request. The package-visible fields loading, hasMore, adapter and hintTag
 * are the state that callback and the listeners share with this class.
 */
package com.dangdang.buy2.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.base.NormalLoadingFragment;

/**
 * 我的收藏：搜索收藏的商品。The keyword typed in keywordInput is searched on the search key; the
 * results list below it, a page at a time.
 */
public class CollectSearchDialogFragment extends BaseFullScreenDialogFragment {
    EditText keywordInput;
    /** Shows the searched keyword; a tap on it brings the input back. */
    TextView keywordOverlay;
    /** The keyword searched. */
    String hintTag;
    View maskView;
    RecyclerView recyclerView;
    DDCommonAdapter<CollectProduct> adapter;
    /**
     * startLoad sets this at the start of every request, and the scroll check will not start a
     * page while it is true.
     */
    boolean loading;
    /**
     * Defaults to false, so scrolling asks for no next page until it is set true.
     */
    boolean hasMore;
    /**
     * The page last requested, which starts at 1.
     */
    private int pageIndex = 1;
    private LinearLayoutManager layoutManager;

    public static CollectSearchDialogFragment newInstance(String hint) {
        Bundle args = new Bundle();
        args.putString("KEY", hint);
        CollectSearchDialogFragment fragment = new CollectSearchDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.collect_search_dialog_layout;
    }

    @Override
    public void init() {
        keywordInput = mView.findViewById(R.id.et_keyword);
        keywordOverlay = mView.findViewById(R.id.tv_keyword);
        maskView = mView.findViewById(R.id.v_mask);
        recyclerView = mView.findViewById(R.id.rcy_search_list);
        // Arguments are null when the fragment was not made through newInstance, and then the
        // input keeps its layout hint.
        if (getArguments() != null) {
            keywordInput.setHint(getArguments().getString("KEY"));
        }
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        keywordInput.setOnClickListener(new SearchShowKeyboardListener(this));
        keywordOverlay.setOnClickListener(new SearchShowInputListener(this));
        maskView.setOnClickListener(new CollectDismissClickListener(this));
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new CollectSearchCancelListener(this));

        adapter = new DDCommonAdapter<>(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // All four must hold. For example, with 20 rows the next page is asked only when
                // the list rests idle with row 19 visible, more pages remain and no load is
                // running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // A placeholder product with id -10000 is added as the load-more row before
                    // the request goes out.
                    adapter.showLoadMore(new CollectProduct(-10000));
                    startLoad(true);
                }
            }
        });
        keywordInput.requestFocus();
        // Posted so that it runs after the view has been laid out, following the focus request
        // above.
        mView.post(new CollectHideKeyboardRunnable(this));
    }

    /**
     * Searches hintTag: its first page, or with append its next page.
     */
    void startLoad(boolean append) {
        loading = true;
        // With pageIndex 3, an append asks for page 4, and a new search always restarts at page 1.
        pageIndex = append ? pageIndex + 1 : 1;
        // The full loading screen covers only a new search, since an append already shows the
        // load-more row.
        if (!append) {
            NormalLoadingFragment.showLoading(this);
        }
        CollectListRequest request = new CollectListRequest(mContext);
        // The request's own loading indicator is turned off, because this fragment shows its own.
        request.setShowLoading(false);
        // The query is item type 2221, the keyword hintTag as product name, and the page number as
        // a string.
        request.setItemType(2221)
                .setProductName(hintTag)
                .setPage(String.valueOf(pageIndex))
                .asyncJsonRequest(new SearchResultCallback(this, request, append));
    }

    boolean isUnavailable() {
        // True when the context or activity is gone, the activity is finishing, or the fragment is
        // not attached.
        return mContext == null || getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
