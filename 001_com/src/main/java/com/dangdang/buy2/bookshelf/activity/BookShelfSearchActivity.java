/*
 * Book search screen with a keyword box, a suggestion list and a paged result list. Typing and
 * editor actions go to helper listeners built in the constructor, and requestSuggestions fetches
 * suggestions with a SuggestRequest. The search button and the result list's scroll listener both
 * call doSearch, which hides the suggestions, sets loading and sends a SearchBookRequest for
 * pageIndex. Package-private fields such as pageIndex, totalPages, loading, editing and
 * pendingLoadMore are shared with those helpers, and the static methods showEmptyResult,
 * clearEditing and clearLoading change them. Back and cancel both leave through onBackPressed,
 * which may set RESULT_OK.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.bookshelf.adapter.BookShelfSuggestAdapter;
import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.SearchBookRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.request.SuggestRequest;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BookShelfSearchActivity extends NormalActivity
    implements android.view.View.OnClickListener
{

    /**
     * Static hook read by every PatchProxy.proxy call here. When a call reports isSupported, the
     * method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener bookClickListener;
    DDCommonAdapter<ProductBookModel> bookAdapter;
    LinearLayoutManager bookLayoutManager;
    RecyclerView bookRecyclerView;
    private View backView;
    TextView cancelView;
    EditText searchEditText;
    private View searchButton;
    View emptyView;
    /**
     * Set true by showEmptyResult together with the label change, and reset by clearEditing.
     * onBackPressed reports RESULT_OK only while it is false.
     */
    boolean editing;
    /**
     * True from the moment doSearch sends a request until clearLoading runs. The scroll listener
     * does not load another page while it is set.
     */
    boolean loading;
    private android.widget.TextView.OnEditorActionListener editorActionListener;
    /**
     * When true, doSearch reuses pageIndex instead of restarting at page 1. The scroll listener
     * sets it before a load-more search.
     */
    boolean pendingLoadMore;
    /**
     * Current result page, counted from 1. The constructor and each fresh search set it to 1, and
     * showEmptyResult acts only on page 1.
     */
    int pageIndex;
    private android.text.TextWatcher textWatcher;
    BookShelfSuggestAdapter suggestAdapter;
    private android.view.View.OnClickListener suggestClickListener;
    RecyclerView suggestRecyclerView;
    /**
     * Page count that the scroll listener compares against pageIndex. With the default 0,
     * pageIndex 1 is not less than it, so no further page is requested.
     */
    int totalPages;

    public BookShelfSearchActivity()
    {
        // The listeners are built here, before onCreate, so initViews can attach them right away.
        pageIndex = 1;
        bookClickListener = new SearchDoneButtonListener(this);
        suggestClickListener = new SearchHistoryClickListener(this);
        editorActionListener = new SearchEditorActionListener(this);
        textWatcher = new SearchTextWatcher(this);
    }

    static void requestSuggestions(BookShelfSearchActivity activity, String keyword)
    {
        if (!PatchProxy.proxy(new Object[] {
            keyword
        }, activity, changeQuickRedirect, false, 7054, new Class[] {
            String.class
        }, Void.TYPE).isSupported)
        {
            // The suggestion request runs with a 3000 ms timeout and shows no toast or loading UI.
            // Its callback also receives the keyword the request was made for.
            SuggestRequest request = new SuggestRequest(activity, keyword);
            request.setTimeOut(3000);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncRequest(new SearchKeywordCallback(activity, request, keyword));
        }
    }

    // Only for the first page: hides the book list, shows the empty view and turns cancel into "done"
    static void showEmptyResult(BookShelfSearchActivity activity)
    {
        // Later pages with no results leave the list shown. Only an empty first page swaps in the
        // empty view.
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 7056, new Class[0], Void.TYPE).isSupported
                && activity.pageIndex == 1)
        {
            activity.editing = true;
            ViewUtils.setVisibility(activity.bookRecyclerView, View.GONE);
            ViewUtils.setVisibility(activity.emptyView, View.VISIBLE);
            activity.cancelView.setText("\u5B8C\u6210");
        }
    }

    static boolean clearEditing(BookShelfSearchActivity activity)
    {
        // Resets editing and returns false in every case. clearLoading below does the same for
        // loading.
        activity.editing = false;
        return false;
    }

    static boolean clearLoading(BookShelfSearchActivity activity)
    {
        activity.loading = false;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[] {
    savedInstanceState
}, this, changeQuickRedirect, false, 7050, new Class[] {
    Bundle.class
}, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else
        {
            // The enter animation is set before super.onCreate. initViews must run after
            // setContentView because it looks up views in that layout.
            overridePendingTransition(com.dangdang.buy2.R.anim.book_shelf_sort_in, com.dangdang.buy2.R.anim.book_shelf_sort_alpha);
            super.onCreate(savedInstanceState);
            setContentView(com.dangdang.buy2.R.layout.activity_book_shelf_search);
            StatusBarUtil.setStatusBarLightMode(this, true);
            initViews();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
    }

    private void initViews()
    {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7051, new Class[0], Void.TYPE).isSupported)
        {
            backView = findViewById(com.dangdang.buy2.R.id.etv_back);
            cancelView = (TextView)findViewById(com.dangdang.buy2.R.id.tv_cancel);
            searchEditText = (EditText)findViewById(com.dangdang.buy2.R.id.edit_text);
            searchButton = findViewById(com.dangdang.buy2.R.id.etv_search);
            backView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            searchButton.setOnClickListener(this);
            searchEditText.setOnEditorActionListener(editorActionListener);
            searchEditText.addTextChangedListener(textWatcher);
            emptyView = findViewById(com.dangdang.buy2.R.id.empty_view);
            suggestRecyclerView = (RecyclerView)findViewById(com.dangdang.buy2.R.id.recycler_view_suggest);
            suggestAdapter = new BookShelfSuggestAdapter(mContext, suggestClickListener);
            suggestRecyclerView.setAdapter(suggestAdapter);
            bookRecyclerView = (RecyclerView)findViewById(com.dangdang.buy2.R.id.recycler_view_book);
            bookAdapter = new DDCommonAdapter<>(mContext);
            bookAdapter.injectCallback(bookClickListener);
            // The manager is kept in bookLayoutManager so the scroll listener can ask it for the
            // last visible position.
            bookLayoutManager = new LinearLayoutManager(mContext);
            bookRecyclerView.setLayoutManager(bookLayoutManager);
            bookRecyclerView.setAdapter(bookAdapter);
            bookRecyclerView.addOnScrollListener(new BookShelfSearchActivity$1(this));
        }
    }

    @Override
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
    view
}, this, changeQuickRedirect, false, 7052, new Class[] {
    View.class
}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Back and cancel share onBackPressed, so both hide the keyboard and follow the same
        // result rule. Clicks on any view other than these and the search button do nothing.
        if (view != backView && view != cancelView)
        {
            if (view == searchButton)
            {
                doSearch(true);
            }
        } else
        {
            onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed()
    {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7053, new Class[0], Void.TYPE).isSupported)
        {
            // RESULT_OK needs the cancel label to hold the text that showEmptyResult writes while
            // editing is false. Because showEmptyResult also sets editing to true, this is met
            // only after clearEditing has reset the flag.
            if (!editing && "\u5B8C\u6210".equals(cancelView.getText().toString()))
            {
                setResult(Activity.RESULT_OK);
            }
            KeyboardUtils.hideKeyboardForActivity(this);
            finish();
        }
    }

    final void doSearch(boolean showLoading)
    {
        if (!PatchProxy.proxy(new Object[] {
            Byte.valueOf(((byte)(showLoading ? 1 : 0)))
        }, this, changeQuickRedirect, false, 7055, new Class[] {
            Boolean.TYPE
        }, Void.TYPE).isSupported)
        {
            Editable editable = searchEditText.getText();
            // A null query, or one that is blank after trimming, returns without changing
            // anything, so loading stays as it was and no request is sent.
            if (editable != null)
            {
                String s = editable.toString().trim();
                if (!CommonUtils.isEmptyString(s))
                {
                    // Suggestions are emptied and hidden whenever a real search starts.
                    suggestAdapter.clear();
                    suggestAdapter.notifyDataSetChanged();
                    ViewUtils.setVisibility(suggestRecyclerView, View.GONE);
                    // loading is set before the asynchronous request so the scroll listener cannot
                    // start a second request in the meantime.
                    loading = true;
                    // Example: a button search with pendingLoadMore false restarts at page 1,
                    // while a call with pendingLoadMore true and pageIndex 3 requests page 3 as
                    // stored.
                    if (!pendingLoadMore)
                    {
                        pageIndex = 1;
                    }
                    KeyboardUtils.hideKeyboardForActivity(this);
                    SearchBookRequest searchbookrequest = new SearchBookRequest(mContext, s, pageIndex);
                    searchbookrequest.setShowLoading(showLoading);
                    searchbookrequest.setShowToast(true);
                    // SearchResultCallback receives both this activity and the request, so it can
                    // handle the reply.
                    searchbookrequest.asyncJsonRequest(new SearchResultCallback(this, searchbookrequest));
                    return;
                }
            }
        }
    }

    @Override
    public void finish()
    {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7057, new Class[0], Void.TYPE).isSupported)
        {
            // The exit animation is applied right after super.finish so it replaces the default
            // close transition.
            super.finish();
            overridePendingTransition(com.dangdang.buy2.R.anim.book_shelf_sort_alpha, com.dangdang.buy2.R.anim.book_shelf_sort_out);
        }
    }

    @Override
    public void onPause()
    {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7058, new Class[0], Void.TYPE).isSupported)
        {
            // Hides the keyboard every time the screen pauses, before the superclass runs.
            KeyboardUtils.hideKeyboardForActivity(this);
            super.onPause();
        }
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // A second proxy check covers only the delayed focus step. That step is also skipped while
        // the activity is finishing or before the edit text has been found.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0], Void.TYPE).isSupported
                && !isFinishing() && searchEditText != null)
        {
            // SearchFocusRunnable runs 300 ms later on the edit text's message queue.
            searchEditText.postDelayed(new SearchFocusRunnable(this), 300L);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * These lifecycle and key overrides only wrap the superclass calls with the monitoring agent's
     * begin and end hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
