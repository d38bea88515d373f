/*
 * Shows a paged list of collected book lists for a customer, either the signed-in user's own or
 * someone else's, chosen in onCreate by comparing the custId argument with the stored customer id.
 * onCreateView inflates the layout, finds the views and installs the layout manager, adapter and
 * scroll listener, then requests the first page through a reused WishListRequest. Collect and
 * comment changes arrive as EventBus events on the main thread and are written into the adapter's
 * models; on the user's own list an entry whose collect state changes is removed. On someone
 * else's list, collect buttons route through onClick to add or cancel a wish request. Most methods
 * first ask PatchProxy whether the call is redirected and run their own body only when it is not.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.adapter.BookListSquareAdapter;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.discovery.biz.booklist.request.WishListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public class MyCollectedBookListFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;
    private RecyclerView bookListView;
    BookListSquareAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1 for the first page.
     */
    int pageIndex = 1;
    /**
     * The scroll listener compares loadedCount with the literal 15, so changing this size does not
     * change that threshold.
     */
    private int pageSize = 15;
    /**
     * Set by the scroll listener when it starts a next-page load; package-private so that listener
     * class can write it.
     */
    boolean isLoadingMore = false;
    /**
     * Read by the scroll listener: a next page is requested only when this is at least 15.
     */
    int loadedCount;
    boolean isLoading;
    /**
     * Decides the request parameters, the adapter mode and what the collect event does to the
     * list.
     */
    boolean isSelfList = false;
    View errorLayout;
    View loadMoreView;
    String custId;
    WishListRequest bookListRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // When the call is redirected, the tracing session is still closed, so its begin and end
        // calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration enables the two onEventMainThread handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        custId = bundle.getString("custId");
        // A missing custId compares unequal, so the fragment then treats the list as another
        // user's.
        isSelfList = DataHelper.getCostomId(mContext).equals(custId);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30627, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
            return view;
        } else {
            rootView = inflater.inflate(R.layout.fragment_my_collect_book_list, null);
            // initView must run first, because initData uses bookListView and loadBookList is
            // started from initData.
            initView();
            initData();
            View root = rootView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
            return root;
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30628, new Class[0], Void.TYPE).isSupported) {
            errorLayout = rootView.findViewById(R.id.layout_load_error);
            bookListView = rootView.findViewById(R.id.rv_my_book_list);
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30629, new Class[0], Void.TYPE).isSupported) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            bookListView.setLayoutManager(layoutManager);
            // scrollListener is a field initializer, so it already exists when this runs during
            // onCreateView.
            bookListView.addOnScrollListener(this.scrollListener);
            bookListView.setItemAnimator(null);
            // The user's own list uses adapter mode 2 with no collect listener; another user's
            // list makes this fragment the collect click listener, which leads to onClick.
            if (isSelfList) {
                adapter = new BookListSquareAdapter(mContext, null, 2);
            } else {
                adapter = new BookListSquareAdapter(mContext, null);
                adapter.setCollectClickListener(this);
            }
            bookListView.setAdapter(adapter);
            loadBookList();
        }
    }

    final void loadBookList() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30630, new Class[0], Void.TYPE).isSupported) {
            // A single request object is created on first use and reused for every page, with its
            // page parameters reset on each call.
            if (bookListRequest == null) {
                bookListRequest = new WishListRequest(mContext);
            }
            bookListRequest.setShowToast(false);
            if (isSelfList) {
                bookListRequest.setPageParams(String.valueOf(pageIndex), String.valueOf(pageSize));
            } else {
                // Another user's list also sends custId, so the server returns that customer's
                // collection.
                bookListRequest.setPageParamsWithUid(String.valueOf(pageIndex), String.valueOf(pageSize), custId);
            }
            // The response is handled by BookListLoadCallback, which is given this fragment.
            bookListRequest.asyncRequest(new BookListLoadCallback(this));
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new MyCollectedBookListFragment$2(this);

    /**
     * Updates only the first model whose theme book_id matches the event, copying is_wish and
     * collectCount into it. Models without a theme are skipped.
     */
    public void onEventMainThread(CollectBookList collectBookList) {
        if (!PatchProxy.proxy(new Object[]{collectBookList}, this, patchRedirect, false, 30631, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            List<SquareModel> datas = adapter.getData();
            int size = datas.size();
            int position = -1;

            for (int i = 0; i < size; ++i) {
                SquareModel model = datas.get(i);
                if (model != null) {
                    BookListTheme bookListTheme = model.theme;
                    if (bookListTheme != null && collectBookList.bookId.equals(bookListTheme.book_id)) {
                        bookListTheme.is_wish = collectBookList.is_wish;
                        bookListTheme.wish_num = String.valueOf(collectBookList.collectCount);
                        position = i;
                        break;
                    }
                }
            }

            // On the user's own list the matched entry is removed whatever the new is_wish value
            // is. For example, with 3 entries and a match at index 1, 2 entries remain; if a
            // removal leaves 0, the empty view appears, while another user's list that is empty
            // shows the error layout.
            if (position >= 0) {
                if (isSelfList) {
                    adapter.remove(position);
                }
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    if (isSelfList) {
                        showEmptyView();
                    } else {
                        showLoadError(errorLayout);
                    }
                }
            }
        }
    }

    /**
     * Unlike the collect handler, this does not stop at the first match: it sets comment_num on
     * every theme, or on every bookList entry of a theme-less model, whose book_id matches.
     */
    public void onEventMainThread(CommentBookList commentBookList) {
        if (!PatchProxy.proxy(new Object[]{commentBookList}, this, patchRedirect, false, 30632, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            List<SquareModel> datas = adapter.getData();
            int size = datas.size();

            for (int i = 0; i < size; ++i) {
                SquareModel model = datas.get(i);
                if (model != null) {
                    BookListTheme bookListTheme = model.theme;
                    BookListTheme[] bookListThemes = model.bookList;
                    if (bookListTheme != null) {
                        if (commentBookList.bookId.equals(bookListTheme.book_id)) {
                            bookListTheme.comment_num = String.valueOf(commentBookList.commentCount);
                        }
                    } else if (bookListThemes != null) {
                        for (int j = 0; j < bookListThemes.length; ++j) {
                            BookListTheme bookListTheme1 = bookListThemes[j];
                            if (bookListTheme1 != null && commentBookList.bookId.equals(bookListTheme1.book_id)) {
                                bookListTheme1.comment_num = String.valueOf(commentBookList.commentCount);
                            }
                        }
                    }
                }
            }

            // The whole list is redrawn even when no model matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30633, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reuses the error layout as an empty state, with its own image, message and a button whose
     * click is handled by GoToSquareClickListener.
     */
    public final void showEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30634, new Class[0], Void.TYPE).isSupported) {
            errorLayout.setVisibility(View.VISIBLE);
            ((ImageView) errorLayout.findViewById(R.id.iv_error)).setImageResource(R.drawable.empty_book_list);
            ((TextView) errorLayout.findViewById(R.id.tv_error)).setText("目前还没有收藏哟，前往书单广场逛逛～");
            Button button = errorLayout.findViewById(R.id.btn_error);
            button.setText("去书单广场");
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new GoToSquareClickListener(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click-tracing enter/exit and the Sensors click tracking run on both branches, so
        // each click is recorded once.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30635, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            if (v.getId() == R.id.tv_collect) {
                // Collect views carry their BookListTheme as the view tag; a view without a tag is
                // ignored.
                BookListTheme bookListTheme = (BookListTheme) v.getTag();
                if (bookListTheme != null) {
                    // A current_user value of 1 opens the detail screen with the book_id; any
                    // other value goes to the collect toggle.
                    if (bookListTheme.current_user == 1) {
                        Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                        intent.putExtra("book_id", bookListTheme.book_id);
                        mContext.startActivity(intent);
                    } else {
                        onCollectClick(v);
                    }
                }
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    void onCollectClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30636, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).showToast("暂无网络");
            } else if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").launch(1);
            } else if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).showToast("无可用网络");
            } else {
                BookListTheme bookListTheme = (BookListTheme) v.getTag();
                // is_wish of 0 adds a wish; any other value cancels it.
                if (bookListTheme != null && bookListTheme.is_wish == 0) {
                    addWish(bookListTheme.book_id);
                } else {
                    cancelWish(bookListTheme.book_id);
                }
            }
        }
    }

    void addWish(String bookId) {
        if (!PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30637, new Class[]{String.class}, Void.TYPE).isSupported) {
            AddWishRequest addWishRequest = new AddWishRequest(mContext, bookId);
            // The callback gets the request and the bookId so it can process the result for that
            // book.
            addWishRequest.asyncRequest(new WishRequestCallback(this, addWishRequest, bookId));
        }
    }

    void cancelWish(String bookId) {
        if (!PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30638, new Class[]{String.class}, Void.TYPE).isSupported) {
            CancelWishRequest cancelWishRequest = new CancelWishRequest(mContext);
            cancelWishRequest.setBookId(bookId);
            // Unlike AddWishRequest, the cancel request takes the book id through a setter before
            // it is sent.
            cancelWishRequest.asyncRequest(new CancelWishCallback2(this, cancelWishRequest, bookId));
        }
    }

    @Override
    public void onPause() {
        // The pause, resume and start overrides only report the session around the superclass
        // call, with no PatchProxy check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCollectedBookListFragment");
    }


}
