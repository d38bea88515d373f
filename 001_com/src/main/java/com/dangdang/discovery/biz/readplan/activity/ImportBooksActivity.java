/*
 * Shows a three-column grid of books that the user can import into a read plan, fetched page by
 * page through LeadinBookFloorRequest from either the cart or the order list, chosen by the
 * "page_source" extra. Books passed in as "selected_books" are marked selected as each page
 * arrives, using mBookMap keyed by product_id. Paging state (mPageNo, mDate, isLoading, isEnded)
 * is shared between the scroll listener that asks for more and the request callback that appends
 * results. On import, the selection is merged into mBookList and posted as an AddBookEvent on
 * EventBus, and then CreatReadPlanActivity is brought back with CLEAR_TOP.
 */
package com.dangdang.discovery.biz.readplan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources.IdRes2;
import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.biz.readplan.event.AddBookEvent;
import com.dangdang.discovery.biz.readplan.viewholder.BookImportingTitleVH;
import com.dangdang.discovery.biz.readplan.viewholder.BookImportingVH;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导入图书页面
 */
@NBSInstrumented
public class ImportBooksActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Each method first passes its arguments and an index to PatchProxy with this field; when the
     * returned result is supported, that result or an early return is used instead of the body
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    private View mBackBtn;
    private TextView mTitleView;
    private RecyclerView mBookRv;
    private View mImportBtn;

    /**
     * Selection handed over by the previous page; it is null when no list came with the intent,
     * and importBooks then builds a new one.
     */
    private List<ProductBook> mBookList; //选中书籍

    /**
     * Holds every floor loaded so far, with later pages appended, so its data is what importBooks
     * reads back.
     */
    DDCommonAdapter<LeadinBookFloorModel> mBooksAdapter;
    /**
     * lastDate from the latest successful response, sent back with the next request.
     */
    String mDate;
    /**
     * Page numbers start at 1; onScrolled increments this before a load-more and a full reload
     * resets it.
     */
    int mPageNo = 1;
    /**
     * Set to "1" for the cart and "2" for orders in initData; it also chooses the empty-result
     * toast text.
     */
    String mType; //页面来源
    /**
     * Set once a page comes back empty, which stops onScrolled from requesting more.
     */
    boolean isEnded;
    /**
     * Set before a load-more and cleared in the request callback, so that only one page request is
     * in flight at a time.
     */
    boolean isLoading;

    /**
     * product_id to book for the incoming selection, built lazily by handleBookFloors or
     * createProductBookMap.
     */
    private Map<String, ProductBook> mBookMap;
    /**
     * 6dp converted to pixels, used as the top gap above title rows.
     */
    int mTop;
    GridLayoutManager mLayoutManager;

    public static void startImportingBookAct(Context context, boolean isCartPage, List<ProductBook> productId) {
        if (PatchProxy.proxy(new Object[]{context, new Byte((byte) (isCartPage ? 1 : 0)), productId}, null, changeQuickRedirect, true, 27016, new Class[]{Context.class, boolean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ImportBooksActivity.class);
        intent.putExtra("page_source", isCartPage);
        // The cast throws ClassCastException if the list's runtime class is not Serializable.
        intent.putExtra("selected_books", (Serializable) productId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27017, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up its views.
        setContentView(LayoutRes2.activity_import_books);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTop = CommonUtils.dpToPx(mContext, 6);
        mBackBtn = findViewById(IdRes2.btn_back);
        mTitleView = findViewById(IdRes2.tv_title);
        mBookRv = findViewById(IdRes2.rv_books);
        mImportBtn = findViewById(IdRes2.btn_import);

        mBackBtn.setOnClickListener(this);
        mImportBtn.setOnClickListener(this);

        mBooksAdapter = new DDCommonAdapter<>(mContext);
        // Three columns; the span lookup below lets title rows fill a whole row.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 27031, new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Guards against NO_POSITION (-1). For example, a title followed by six books lays
                // out as one full-width title row and then two rows of three.
                if (position >= 0) {
                    int type = mBooksAdapter.getItemViewType(position);
                    // title floors span the whole row
                    if (type == 1) return 3;
                }
                return 1;
            }
        });
        mBookRv.setLayoutManager(mLayoutManager);
        mBooksAdapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 27032, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
                if (result.isSupported) {
                    return (DDCommonVH) result.result;
                }
                // View type 1 is the title floor; every other type gets the book cell.
                if (viewType == 1) {
                    View view = LayoutInflater.from(context).inflate(LayoutRes2.item_book_importing_title, viewGroup, false);
                    return new BookImportingTitleVH(context, view);
                } else {
                    View view = LayoutInflater.from(context).inflate(LayoutRes2.item_book_importing, viewGroup, false);
                    return new BookImportingVH(context, view);
                }
            }
        });
        mBooksAdapter.setModelBinder(new DefaultVHCallback<LeadinBookFloorModel>() {
            @Override
            public int getItemType(int position, LeadinBookFloorModel item) {
                // The floor's own viewType drives both the view-holder factory and the span
                // lookup.
                return item.viewType;
            }
        });
        mBookRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 27033, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // Position 0 gets no top gap; any later title row is pushed down by mTop to
                // separate it from the books above.
                if (position > 0 && position < mBooksAdapter.getItemCount()) {
                    int type = mBooksAdapter.getItemViewType(position);
                    if (type == 1) {
                        outRect.top = mTop;
                    }
                }
            }
        });
        mBookRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 27034, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading runs while the list settles after a fling and once it is idle;
                // dragging pauses it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ImageLoader.getInstance().resumeRequests(mContext);
                } else {
                    ImageLoader.getInstance().pauseRequests(mContext);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 27035, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // No request while one is pending or after the last page, or once onDestroy has
                // cleared the adapter.
                if (isLoading || isEnded || mLayoutManager == null || mBooksAdapter == null) return;
                int position = mLayoutManager.findLastVisibleItemPosition();
                // A load-more starts when the last adapter item becomes visible; position > 0
                // skips empty or single-item lists.
                if (position > 0 && position == mBooksAdapter.getItemCount() - 1) {
                    isLoading = true;
                    ++mPageNo;
                    getBookProductList(true);
                }
            }
        });
        mBookRv.setAdapter(mBooksAdapter);
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the order source.
            boolean isCartPage = intent.getBooleanExtra("page_source", false);
            mBookList = (List<ProductBook>) intent.getSerializableExtra("selected_books");

            String title = "";
            if (isCartPage) {
                title = "从购物车导入";
            } else {
                title = "从我的订单导入";
            }
            mTitleView.setText(title);
            mType = isCartPage ? "1" : "2";
        }
        // Runs even without an intent, in which case mType stays null.
        getBookProductList(false);
    }

    /**
     * isLoadMore false restarts from page 1 with a loading indicator; true fetches mPageNo. The
     * page size is fixed at "10".
     */
    final void getBookProductList(final boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isLoadMore ? 1 : 0))}, this, changeQuickRedirect, false, 27020, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!isLoadMore) {
            mPageNo = 1;
            isEnded = false;
        }
        final LeadinBookFloorRequest request = new LeadinBookFloorRequest(mContext, new ArrayList<>(),
                String.valueOf(mPageNo), "10");
        request.setShowLoading(!isLoadMore);
        request.setShowToast(false);
        request.type = mType;
        request.lastDate = mDate;
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27036, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The callback can arrive after the page has been closed, so it does nothing if
                // the activity is finishing.
                if (ImportBooksActivity.this.isFinishing()) return;
                // Clearing the flag before handling the response lets the next scroll trigger
                // another page.
                isLoading = false;
                dismissErrorLayout();
                if (request.checkResponse()) {
                    mDate = request.lastDate;
                    List<LeadinBookFloorModel> list = request.floorModels;
                    // A non-empty page is marked against the selection and appended; an empty page
                    // ends paging and, only on the first page, shows the empty toast.
                    if (!ListUtils.isEmpty(list)) {
                        list = handleBookFloors(list);
                        mBooksAdapter.addAll(list);
                    } else {
                        if (!isLoadMore) {
                            ToastManager.showQuick("1".equals(mType) ? "购物车为空哦～" : "您暂无订单哦～");
                        }
                        isEnded = true;
                    }
                } else {
                    // A failed first load shows the error layout, whose retry calls
                    // errorLayoutOnClick; a failed load-more only shows a toast.
                    if (!isLoadMore) {
                        visibleErrorLayout();
                    }
                    ToastManager.showQuick(request.getErrorMsg());
                }
            }
        });
    }

    /**
     * 处理书籍楼层， 判断是否选中
     */
    final List<LeadinBookFloorModel> handleBookFloors(List<LeadinBookFloorModel> floors) {
        // Marks floors whose book is in the incoming selection. The first call builds mBookMap
        // while scanning; later pages use map lookups. For example, with incoming books A and B,
        // page 1 holding A marks A, and page 2 holding B marks B through the map.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floors}, this, changeQuickRedirect, false, 27021, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List<LeadinBookFloorModel>) result.result;
        }
        // Without an incoming selection nothing is pre-marked.
        if (floors == null || mBookList == null) return floors;
        if (mBookMap == null) {
            mBookMap = new HashMap<>();
            //上个页面选中的书籍
            for (ProductBook book: mBookList) {
                mBookMap.put(book.product_id, book);
                //遍历，处理选中的书籍
                for (LeadinBookFloorModel floor: floors) {
                    if (floor.productBook != null && floor.productBook.product_id.equals(book.product_id)) {
                        floor.isSelected = true;
                    }
                }
            }
        } else {
            for (LeadinBookFloorModel floor: floors) {
                if (floor.productBook != null && mBookMap.containsKey(floor.productBook.product_id)) {
                    floor.isSelected = true;
                }
            }
        }

        return floors;
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // A retry always reloads from the first page.
        getBookProductList(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops adapter and list references and empties the collections when the page is
        // destroyed.
        if (mBookRv != null) {
            mBookRv.setAdapter(null);
            mBookRv = null;
        }

        if (mBookList != null) {
            mBookList.clear();
            mBookList = null;
        }

        if (mBookMap != null) {
            mBookMap.clear();
            mBookMap = null;
        }

        mBooksAdapter = null;

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27024, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == mBackBtn) {
            finish();
        } else if (v == mImportBtn) {
            importBooks();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 导入书籍
     */
    private void importBooks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is null only after onDestroy.
        if (mBooksAdapter == null) return;
        List<LeadinBookFloorModel> list = mBooksAdapter.getData();
        // With no incoming list, the selection is built from the selected floors. Otherwise the
        // incoming list is updated in place against the user's choices.
        if (mBookList == null) {
            createSelectedBooks(list);
        } else {
            // The map is still null if no page with data ever arrived.
            if (mBookMap == null) createProductBookMap();
            handleSelectedBooks(list);
        }

        // The event is posted before the read-plan page is brought back.
        sendEventBus();
        finishPage();
    }

    private void finishPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, CreatReadPlanActivity.class);
        // If CreatReadPlanActivity is already in the task, the activities above it, including this
        // one, are finished and it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * eventbus 通知选中的书籍
     */
    private void sendEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddBookEvent event = new AddBookEvent();
        // mBookList is non-null here, because importBooks either kept the incoming list or created
        // one.
        event.setProductBooks(mBookList);
        EventBus.getDefault().post(event);
    }

    private void handleSelectedBooks(List<LeadinBookFloorModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27028, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reconciles the shown floors with the incoming selection: a selected book not in the map
        // is appended, and a deselected book that is in the map is removed. For example, with
        // incoming A and B, deselecting B and selecting C leaves A and C.
        if (ListUtils.isEmpty(list) || mBookList == null || mBookMap == null) return;
        for (LeadinBookFloorModel item: list) {
            //选择的书籍不在选中map中
            if (item.isSelected && item.productBook != null
                    && !mBookMap.containsKey(item.productBook.product_id)) {
                mBookList.add(item.productBook);
            }

            //取消选中且选中map中有该书籍
            if (!item.isSelected && item.productBook != null
                    && mBookMap.containsKey(item.productBook.product_id)){
                // Removes the instance stored in the map, which was taken from mBookList itself.
                mBookList.remove(mBookMap.get(item.productBook.product_id));
                mBookMap.remove(item.productBook.product_id);
            }
        }
    }

    private void createSelectedBooks(List<LeadinBookFloorModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27029, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Collects selected books in adapter order; an empty adapter yields an empty list, not
        // null.
        mBookList = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            for (LeadinBookFloorModel floor: list) {
                if (floor.isSelected && floor.productBook != null) {
                    mBookList.add(floor.productBook);
                }
            }
        }
    }

    private void createProductBookMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mBookMap = new HashMap<>();
        if (!ListUtils.isEmpty(mBookList)) {
            for (ProductBook productBook : mBookList) {
                // If two books share a product_id, the later one wins.
                mBookMap.put(productBook.product_id, productBook);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These lifecycle overrides only wrap the super calls with NBS tracing hooks.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
