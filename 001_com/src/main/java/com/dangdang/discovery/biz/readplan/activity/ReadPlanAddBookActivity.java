/*
 * Activity where the user searches for books and picks which ones go into a reading plan, working
 * through a ReadPlanSearchBookPresenter that calls back into it through INoticeSearchBook. Typing
 * in the search box asks the presenter for suggestions, and setBookName shows them in the shared
 * RecyclerView through bookNameAdapter. The keyboard search action or a tap on a suggestion starts
 * a paged search; setBooks fills bookAdapter and noneMatchedBook shows the empty view. Paging
 * shares pageIndex, searchKey, isLast and isGet between the scroll listener and these callbacks.
 * Books already chosen arrive in the intent under "book_list" and are held by the presenter, whose
 * count labels the commit button.
 */
package com.dangdang.discovery.biz.readplan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.manager.INoticeSearchBook;
import com.dangdang.discovery.biz.readplan.model.SearchBookName;
import com.dangdang.discovery.biz.readplan.presenter.ReadPlanSearchBookPresenter;
import com.dangdang.discovery.biz.readplan.presenter.ReadPlanSearchBookPresenterImp;
import com.dangdang.discovery.biz.readplan.viewholder.SearchBookNameVH;
import com.dangdang.discovery.biz.readplan.viewholder.SearchBookVH;
import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 读书计划添加书籍
 * PackageName : com.dangdang.discovery.biz.readplan.activity
 */
@NBSInstrumented
public class ReadPlanAddBookActivity extends NormalActivity implements View.OnClickListener,INoticeSearchBook {
    /**
     * Passed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * the method returns at once (with the proxy's result if it has one) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    private TextView tvBack;
    private TextView tvCancel;
    /**
     * Its text drives both the suggestion requests and the keyword of a keyboard-triggered search.
     */
    EditText etSearch;
    private View llOrder;
    private EasyTextView etvCart;
    private TextView tvCommit;

    /**
     * One list serves both modes: it swaps between bookNameAdapter for suggestions and bookAdapter
     * for search results, and scroll paging only acts while bookAdapter is attached.
     */
    RecyclerView rvBook;
    DDCommonAdapter bookNameAdapter;
    DDCommonAdapter bookAdapter;
    private View flNone;

    ReadPlanSearchBookPresenter mReadPlanSearchBookPresenter;

    /**
     * Next page to request: reset to 1 by each new search and incremented in setBooks after every
     * non-empty page. After a search, page 1 arrives and pageIndex becomes 2, so the next scroll
     * to the bottom asks for page 2.
     */
    int pageIndex = 1;

    /**
     * Keyword of the latest search, reused for paging, so edits made in the box afterwards do not
     * change the query being paged.
     */
    String searchKey = "";

    /**
     * isLast is set when a page comes back empty and blocks further scroll paging until a later
     * non-empty page. isGet is set only by the scroll listener and is cleared by each of the three
     * presenter callbacks, so only one page request is outstanding at a time.
     */
    boolean isLast = false;
    boolean isGet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The instrumentation end call is made on this early return too, so the trace started
        // above is closed on both paths.
        if( PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,31283,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book);
        // The presenter must exist before the extras are read and before initView, because the
        // selected books live in it and setCommitText reads them.
        mReadPlanSearchBookPresenter = new ReadPlanSearchBookPresenterImp(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Unchecked cast of the serializable extra; if the key is absent, getSerializable
            // returns null, that null is handed to the presenter, and the commit label then shows
            // (0).
            List<ProductBook> selectedBooks = (List<ProductBook>) getIntent().getExtras().getSerializable("book_list");
            mReadPlanSearchBookPresenter.setmSelectedBooks(selectedBooks);
        }

        // Views must be looked up before initEvent attaches listeners to them.
        initView();
        initEvent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if ( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31284,new Class[0],Void.TYPE).isSupported ){
            return;
        }
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        etSearch = (EditText) findViewById(R.id.et_search);
        etvCart = (EasyTextView) findViewById(R.id.etv_cart);
        llOrder = findViewById(R.id.ll_order);
        rvBook = (RecyclerView) findViewById(R.id.rv_book);
        // Turning off change animations makes the notifyItemChanged issued when a book is toggled
        // redraw the row without the default cross-fade.
        if(rvBook.getItemAnimator()!=null && rvBook.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)rvBook.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        // Needs both tvCommit, assigned just above, and the presenter created in onCreate.
        setCommitText();
        flNone = findViewById(R.id.fl_none);
        rvBook.setLayoutManager(new LinearLayoutManager(mContext));
        rvBook.addOnScrollListener(onScrollListener);
        // Both adapters are built here, but neither is attached; the first text change or
        // presenter callback sets one on rvBook.
        creatBookNameAdapter();
        creatBookAdapter();
        showSoftInputFromWindow(etSearch);
    }

    public void showSoftInputFromWindow(final EditText text) {
        if( PatchProxy.proxy(new Object[]{text},this,changeQuickRedirect,false,31285,new Class[]{EditText.class},Void.TYPE).isSupported){
            return;
        }
        // Focus and the keyboard are requested 250 ms later through the view's message queue
        // instead of during onCreate.
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31296,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                // The guard tests the etSearch field, not the text parameter passed in.
                if(etSearch == null){
                    return;
                }
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.requestFocus();
                KeyboardUtils.showSoftInput(text, mContext);
            }
        }, 250);
    }

    @Override
    public void onPause() {
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31286,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onPause();
        // The keyboard is hidden whenever the activity pauses.
        KeyboardUtils.hideSoftInput(this);
    }

    private void setCommitText(){
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31287,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Label carries the selected count: three selected books give "返回读书计划(3)", while a null
        // list and an empty list both give (0).
        tvCommit.setText((mReadPlanSearchBookPresenter.getmSelectedBooks()==null || mReadPlanSearchBookPresenter.getmSelectedBooks().size()==0) ? "返回读书计划(0)" : "返回读书计划("+mReadPlanSearchBookPresenter.getmSelectedBooks().size()+")");
    }

    private void creatBookAdapter(){
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31288,new Class[0],Void.TYPE).isSupported){
            return;
        }
        bookAdapter = new DDCommonAdapter(mContext);
        // The activity is the adapter's callback; onClick below handles rows by the view ids
        // ll_root and ll_add_plan, which initEvent does not register.
        bookAdapter.injectCallback(this);
        // The factory ignores viewType, so every result row is a SearchBookVH inflated from
        // item_search_book.
        bookAdapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context,parent,viewType},this,changeQuickRedirect,false,31300,new Class[]{Context.class,ViewGroup.class,Integer.TYPE},DDCommonVH.class);
                if( result.isSupported){
                    return (DDCommonVH) result.result;
                }
                return new SearchBookVH(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_search_book,parent,false));
            }
        });
    }

    private void creatBookNameAdapter(){
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31289,new Class[0],Void.TYPE).isSupported){
            return;
        }
        bookNameAdapter = new DDCommonAdapter(mContext);
        bookNameAdapter.injectCallback(this);
        // Likewise, every suggestion row is a SearchBookNameVH inflated from item_book_name,
        // whatever the viewType.
        bookNameAdapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context,parent,viewType},this,changeQuickRedirect,false,31301,new Class[]{Context.class,ViewGroup.class,Integer.TYPE},DDCommonVH.class);
                if( result.isSupported){
                    return (DDCommonVH) result.result;
                }
                return new SearchBookNameVH(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_book_name,parent,false));
            }
        });
    }

    private void initEvent() {
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31290,new Class[0],Void.TYPE).isSupported){
            return;
        }
        tvBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        etvCart.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The watcher drives suggestions on every edit, while the editor action listener drives
        // the actual search.
        etSearch.addTextChangedListener(titleTextWatcher);
        etSearch.setOnEditorActionListener(mEditorActionListener);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if( PatchProxy.proxy(new Object[]{recyclerView,newState},this,changeQuickRedirect,false,31297,new Class[]{RecyclerView.class,Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager m = recyclerView.getLayoutManager();
            if(m == null){
                return;
            }
            // The cast relies on the LinearLayoutManager that initView installs.
            int lastPosition = ((LinearLayoutManager)m).findLastVisibleItemPosition();

            /* 允许上拉加载 */
            if (rvBook.getAdapter() == bookAdapter) {

                // With 20 loaded results, the last visible index 19 equals 20 - 1 and a load
                // starts; this is checked only when the scroll state changes.
                if(lastPosition == (bookAdapter.getItemCount() - 1)) {

                    // 上拉加载数据
                    if(!isLast && !isGet){
                        // Set before the request so further scroll events cannot fire a duplicate
                        // until a callback clears it.
                        isGet = true;
                        if (mReadPlanSearchBookPresenter != null) {
                            // The next page uses the keyword of the last search together with
                            // the current pageIndex.
                            mReadPlanSearchBookPresenter.searchBook(searchKey,pageIndex);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if( PatchProxy.proxy(new Object[]{recyclerView,dx,dy},this,changeQuickRedirect,false,31298,new Class[]{RecyclerView.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v,actionId,event},this,changeQuickRedirect,false,31299,new Class[]{TextView.class,Integer.TYPE,KeyEvent.class},Boolean.TYPE);
            if( result.isSupported){
                return ((Boolean) result.result).booleanValue();
            }
            // Only the IME search action starts a search; returning false leaves the event
            // unconsumed, so the editor's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                // The trimmed text becomes the paging keyword and page 1 is requested, which makes
                // setBooks replace the old results.
                searchKey = etSearch.getText().toString().trim();
                if (mReadPlanSearchBookPresenter != null) {
                    mReadPlanSearchBookPresenter.searchBook(searchKey,pageIndex);
                }
            }
            return false;
        }
    };

    TextWatcher titleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if( PatchProxy.proxy(new Object[]{s},this,changeQuickRedirect,false,31302,new Class[]{Editable.class},Void.TYPE).isSupported){
                return;
            }
            if (mReadPlanSearchBookPresenter != null) {
                // Every edit, including clearing the box, asks for suggestions with the untrimmed
                // text.
                mReadPlanSearchBookPresenter.suggestTheme(s.toString());
            }
            if(TextUtils.isEmpty(s.toString())){
                bookNameAdapter.clear();
            }
            // Any edit switches the list back to suggestions, hiding earlier search results; empty
            // text also clears the stale suggestions first.
            rvBook.setAdapter(bookNameAdapter);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Lets the presenter obtain a Context through the INoticeSearchBook interface.
     */
    @Override
    public Context getContext() {return mContext;}

    /**
     * 设置推荐的关键字
     * @param names
     */
    @Override
    public void setBookName(List<String> names){
        if( PatchProxy.proxy(new Object[]{names},this,changeQuickRedirect,false,31291,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // isGet is cleared before the null check, so even a null answer unblocks paging.
        isGet = false;
        if(names==null){
            return;
        }
        ViewUtils.setVisibility(flNone, View.GONE);
        List<SearchBookName> searchBookList = new ArrayList<>();
        for(String str : names){
            SearchBookName bookName = new SearchBookName();
            bookName.setBookName(str);
            // Each entry records the box text at the moment the suggestions arrive, which may
            // differ from the text that produced the request.
            bookName.setKey(etSearch.getText().toString());
            searchBookList.add(bookName);
        }
        bookNameAdapter.setData(searchBookList);
        // setAdapter is called only when another adapter is attached, so repeated suggestion
        // updates just replace the data.
        if(rvBook.getAdapter() != bookNameAdapter) {
            rvBook.setAdapter(bookNameAdapter);
        }
    }

    /**
     * 设置搜索结果
     * @param books
     */
    @Override
    public void setBooks(List<ProductBook> books){
        if( PatchProxy.proxy(new Object[]{books},this,changeQuickRedirect,false,31292,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        isGet = false;
        // A null or empty page marks the end of the results; pageIndex and the list are left as
        // they are.
        if(books==null || books.size()==0){
            isLast = true;
            return;
        }
        // Page 1 replaces the previous results and later pages append. A new search clears the
        // list, adds its books and moves pageIndex to 2; the next page is appended and pageIndex
        // becomes 3.
        if(pageIndex == 1){
            bookAdapter.clear();
        }
        pageIndex ++;
        isLast = false;
        ViewUtils.setVisibility(flNone, View.GONE);
        bookAdapter.addAll(books);
        if(rvBook.getAdapter() != bookAdapter) {
            rvBook.setAdapter(bookAdapter);
        }
    }

    /**
     * 查询结果为空
     */
    @Override
    public void noneMatchedBook(){
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31293,new Class[0],Void.TYPE).isSupported){
            return;
        }
        isGet = false;
        // Only the empty-state view is shown; the list keeps whatever adapter and items it already
        // had.
        ViewUtils.setVisibility(flNone, View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if( PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,31294,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == tvBack) {
            finish();
        } else if (v == tvCancel) {
            // Clearing the text goes through titleTextWatcher, which empties the suggestions and
            // shows that list.
            etSearch.setText("");
        } else  if (v == llOrder) {
            if (mReadPlanSearchBookPresenter != null) {
                mReadPlanSearchBookPresenter.importBookOrder();
            }
        } else if (v == etvCart) {
            if (mReadPlanSearchBookPresenter != null) {
                mReadPlanSearchBookPresenter.importBookFormCart();
            }
        } else if (v == tvCommit) {
            finish();
        }

        // This second chain runs independently of the first, so adapter row clicks pass through
        // the chain above without a match.
        if(v.getId() == R.id.ll_root){
            if(v.getTag() != null && v.getTag() instanceof SearchBookName) {
                SearchBookName item = (SearchBookName) v.getTag();
                // Tapping a suggestion searches by its book name from page 1, just as the keyboard
                // action does.
                pageIndex=1;
                searchKey = item.getBookName();
                if (mReadPlanSearchBookPresenter != null) {
                    mReadPlanSearchBookPresenter.searchBook(searchKey,pageIndex);
                }
            }
        }else if(v.getId() == R.id.ll_add_plan){
            // 更新加入读书计划的状态
            if(bookAdapter!=null){
                // The tag stored under the key Integer.MIN_VALUE holds the row position, and the
                // row is redrawn so its add state shows.
                bookAdapter.notifyItemChanged((int)v.getTag(Integer.MIN_VALUE));
            }

            if (mReadPlanSearchBookPresenter != null && v.getTag()!=null && v.getTag() instanceof ProductBook) {
                ProductBook item = (ProductBook) v.getTag();
                // The choice follows the item's isSelected flag at click time: a flag of true adds
                // the book to the presenter's selection and false removes it.
                if(item.isSelected){
                    mReadPlanSearchBookPresenter.addBook(item);
                }else{
                    mReadPlanSearchBookPresenter.removeBook(item);
                }
            }
            // The commit label is recounted after every add or remove.
            setCommitText();
        }
        // Instrumentation exit and click tracking run at the end of every path that reaches the
        // body.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if( PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31295,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onDestroy();
        if (mReadPlanSearchBookPresenter != null) {
            // The presenter is released and the field set to null, so the null checks elsewhere
            // turn any later listener calls into no-ops.
            mReadPlanSearchBookPresenter.onDestroy();
            mReadPlanSearchBookPresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This hook and the lifecycle overrides below only wrap the superclass calls with NBS
        // instrumentation calls for the activity's class name.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
