/*
 * Book-picker screen: the user searches for books, ticks them in a checkable list and hands the
 * selection back to the caller. The starting selection, a book-list model, a RequestModel and a
 * source type arrive through the intent. The adapter keys the selection by product id and reports
 * count changes back through onSelectionChanged, which relabels the return button. Keyword
 * searches and paging go through ProductSearchRequest, and suggestions and the two leadin sources
 * use their own requests; each request is answered by a callback object that holds this activity.
 * Leaving by the return button, the header back, the back key or a back press stores the selection
 * as result code 100.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.praise.SearchSuggestRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.CheckableBookAdapter;
import com.dangdang.discovery.adapter.KeywordAdapter;
import com.dangdang.discovery.biz.booklist.model.CreatBookListModel;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.model.LeadinEntranceModel;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.biz.booklist.request.LeadinEntranceRequest;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.discovery.widget.XListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class EditThemeActivity extends BaseActivity implements View.OnClickListener, CheckableBookAdapter.SelectionListener, XListView.PullLoadListener {
    /**
     * Options read from the intent and shared with the adapter. refreshOnResult decides whether a
     * child screen's result with code 100 is forwarded straight to this screen's caller.
     */
    public final static class RequestModel implements Serializable {
        public int pageIndex = 0;
        public int pageSize = 1;
        public boolean refreshOnResult = true;
        public boolean enabled = false;
    }

    /**
     * Robust hotfix redirect. Almost every method first asks PatchProxy whether a patch handles
     * the call, and returns early if it does.
     */
    public static ChangeQuickRedirect patchRedirect129;
    /**
     * Read from FROM_DATA. When it is 1, the return button shows the plain return label with no
     * book count.
     */
    public int fromType = 0;
    /**
     * Compared with the incoming request code in onActivityResult; it is 1000 unless changed from
     * outside, since the field is public.
     */
    public int requestCode = 1000;
    private List<ProductBook> bookList;
    CheckableBookAdapter bookAdapter;
    public CreatBookListModel creatBookList;
    EditText searchEdit;
    TextView addBookText;
    public View enturePanel;
    ImageButton clearButton;
    XListView themeListView;
    ListView searchListView;
    KeywordAdapter searchAdapter;
    public View orderLayout;
    public EasyTextView cartView;
    /**
     * Last non-empty keyword passed to searchBooks; loadThemeBooks reuses it for each later page.
     */
    String keyword = "";
    /**
     * Page number sent by loadThemeBooks; the clear button rewinds it to 1.
     */
    int pageNumber = 1;
    int pageSize = 1;
    View loadErrorView;
    /**
     * True once searchBooks runs and false again after setViewLayoutParams.
     */
    boolean searching;
    public RequestModel requestModel;
    ImageView searchIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect129, false, 30091, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        bookList = (List<ProductBook>) getIntent().getSerializableExtra("book_list");
        creatBookList = (CreatBookListModel) getIntent().getSerializableExtra("creat_book");
        requestModel = (RequestModel) getIntent().getSerializableExtra("REQUEST_MODEL_DATA");
        this.fromType = getIntent().getIntExtra("FROM_DATA", 0);
        setContentView(R.layout.activity_edit_theme);
        initComponent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initComponent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before headerBack is given its click listener below.
        bindHeaderViews();
        enturePanel = findViewById(R.id.ll_enture);
        cartView = (EasyTextView) findViewById(R.id.etv_cart);
        orderLayout = findViewById(R.id.ll_order);
        loadErrorView = findViewById(R.id.layout_load_error);
        themeListView = (XListView) findViewById(R.id.edit_theme_listview);
        searchEdit = (EditText) findViewById(R.id.search_theme_edittext);
        addBookText = (TextView) findViewById(R.id.add_book_tv);
        clearButton = (ImageButton) findViewById(R.id.del_keyword_imgbtn);
        searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        searchListView = (ListView) findViewById(R.id.search_listview);

        addBookText.setOnClickListener(this);
        // Only pull-to-load-more is used; loadNextPage answers it with another
        // ProductSearchRequest.
        themeListView.setRefreshEnabled(false);
        themeListView.setPullLoadListener(this);
        clearButton.setOnClickListener(this);
        headerBack.setOnClickListener(this);
        cartView.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchEdit.addTextChangedListener(textWatcher);
        searchListView.setOnItemClickListener(itemClickListener);
        searchEdit.setOnClickListener(new ThemeDescToggleClickListener(this));
        setHeaderTitle("选择图书");
        searchAdapter = new KeywordAdapter(EditThemeActivity.this);
        searchListView.setAdapter(searchAdapter);
        bookAdapter = new CheckableBookAdapter(EditThemeActivity.this);
        // The adapter gets the same RequestModel instance, which is null when the intent carried
        // none.
        bookAdapter.requestModel = requestModel;
        bookAdapter.setSelectionListener(EditThemeActivity.this);
        themeListView.setAdapter(bookAdapter);
        // A null or empty starting list leaves both the button and the adapter untouched.
        if (bookList != null && bookList.size() > 0) {
            int size = bookList.size();
            addBookText.setVisibility(View.VISIBLE);
            if (this.fromType == 1) {
                addBookText.setText("返回");
            } else {
                addBookText.setText("返回书单(" + size + ")");
            }
            // LinkedHashMap keeps the incoming order. A duplicate product_id keeps its first
            // position but takes the later book: ids A, B, A give order A, B, with the third book
            // stored under A.
            Map<String, ProductBook> selectedBooks = new LinkedHashMap<String, ProductBook>();
            for (ProductBook book : bookList) {
                String productId = book.product_id;
                selectedBooks.put(productId, book);
            }
            bookAdapter.addSelectedBooks(selectedBooks);
        }
        // Entrance data is requested on every creation, with no loading dialog and no toast.
        loadLeadinEntrance();
    }

    // 关闭联想列表并按关键字搜索第一页图书
    void searchBooks(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, patchRedirect129, false, 30094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        searching = true;
        KeyboardUtils.hideSoftInput(this);
        searchListView.setVisibility(View.GONE);
        themeListView.setAdapter(bookAdapter);
        searchEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
        // An empty keyword still closes the suggestions and hides the keyboard, but sends no
        // request and keeps the previous keyword.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            // A new search always asks for page 1 and leaves pageNumber as it was.
            ProductSearchRequest request = new ProductSearchRequest(this, keyword, 1);
            request.asyncRequest(new ThemeListLoadCallback(this, request), false);
        }
    }

    // Back to the state before a search: the no-result notice is hidden.
    void resetContentView() {
        loadErrorView.setVisibility(View.GONE);
    }

    // Tapping the search box during a search leaves the search mode.
    void setViewLayoutParams() {
        searching = false;
    }

    // 显示没有搜索结果的提示
    void showNoResultView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadErrorView.setVisibility(View.VISIBLE);
        ((ImageView) loadErrorView.findViewById(R.id.iv_error)).setImageResource(R.drawable.empty_search_book);
        ((TextView) loadErrorView.findViewById(R.id.tv_error))
                .setText("对不起，没有搜索到相关图书");
        ((TextView) loadErrorView.findViewById(R.id.tv_error)).setTextColor(Color.parseColor("#969696"));
    }

    // 请求输入内容的联想词
    void loadSearchSuggestions(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect129, false, 30096, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SearchSuggestRequest request = new SearchSuggestRequest(this, text);
        // Suggestions give up after 3000 ms and fail quietly, showing no toast and no loading
        // dialog.
        request.setTimeOut(3000);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncRequest(new ThemeTagsCallback(this, request), false);
    }

    private void returnSelectedBooks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The map values are copied in iteration order. A null or empty map yields an empty list,
        // so the result always carries a non-null book_list extra.
        List<ProductBook> bookList = new ArrayList<ProductBook>();
        Map<String, ProductBook> tmpMap = bookAdapter.getSelectedBooks();
        if (tmpMap != null && tmpMap.size() > 0) {
            Set<Map.Entry<String, ProductBook>> entrySet = tmpMap.entrySet();
            for (Map.Entry<String, ProductBook> entry : entrySet) {
                bookList.add(entry.getValue());
            }
        }
        Intent result = new Intent();
        result.putExtra("book_list", (Serializable) bookList);
        // Only the result is set here; each caller finishes the screen itself or passes the key
        // on.
        setResult(100, result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect129, false, 30099, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press while suggestions are open only closes them and consumes the
            // key. The next one stores the selection and passes the key on to the superclass.
            if (searchListView.getVisibility() == View.VISIBLE) {
                searchListView.setVisibility(View.GONE);
                return true;
            }
            returnSelectedBooks();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30100, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != bookAdapter) {
            // The adapter's books are cleared and the reference is dropped, so nothing that runs
            // later may assume bookAdapter is non-null.
            bookAdapter.clearBooks();
            bookAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadThemeBooks();
    }


    final void loadThemeBooks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductSearchRequest request = new ProductSearchRequest(EditThemeActivity.this, keyword, pageNumber);
        // Paging requests run without a loading dialog.
        request.setShowLoading(false);
        request.asyncRequest(new ThemeLoadMoreCallback(this, request), false);
    }

    @Override
    public final void onSelectionChanged(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, patchRedirect129, false, 30103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With fromType 1 the label ignores the count entirely.
        if (this.fromType == 1) {
            addBookText.setVisibility(View.VISIBLE);
            addBookText.setText("返回");
            return;
        }
        // The button stays visible even at zero. For example, ticking three books shows the label
        // ending in (3), and unticking them all shows (0).
        if (size > 0) {
            addBookText.setVisibility(View.VISIBLE);
            addBookText.setText("返回书单(" + size + ")");
        } else {
            addBookText.setVisibility(View.VISIBLE);
            addBookText.setText("返回书单(0)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect129, false, 30104, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == addBookText) {
            returnSelectedBooks();
            finish();
        } else if (v == clearButton) {
            // Clearing empties the box and rewinds paging to page 1. When a footer exists, it also
            // restores the load-more state: spinner and "more" text shown, "no more" text hidden.
            searchEdit.setText("");
            pageNumber = 1;
            if (themeListView.getFooterViewsCount() != 0) {
                themeListView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                themeListView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                themeListView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            }
        } else if (v == headerBack) {
            returnSelectedBooks();
            KeyboardUtils.hideSoftInput(EditThemeActivity.this);
            finish();
        } else if (v == cartView) {
            // The two leadin sources differ only in the type string sent: "1" for the cart view
            // and "2" for the order view.
            AppLogger.logEvent(mContext, 2117, 7143, "", "", 0, "");
            loadLeadinBooks("1");
        } else if (v == orderLayout) {
            AppLogger.logEvent(mContext, 2117, 7144, "", "", 0, "");
            loadLeadinBooks("2");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadLeadinBooks(String readOrSee) {
        if (PatchProxy.proxy(new Object[]{readOrSee}, this, patchRedirect129, false, 30105, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final ArrayList<LeadinBookFloorModel> data = new ArrayList<LeadinBookFloorModel>();
        // The local list is handed to both the request and the callback, so the callback reads
        // whatever the request fills in.
        LeadinBookFloorRequest request = new LeadinBookFloorRequest(mContext, data, "1", "10");
        request.setShowLoading(true);
        request.query = "";
        request.type = readOrSee;
        request.setShowToast(false);
        request.asyncJsonRequest(new LeadingInBookListCallback(this, request, data, readOrSee));
    }

    private void loadLeadinEntrance() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30093, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final ArrayList<LeadinEntranceModel> data = new ArrayList<LeadinEntranceModel>();
        // Same shared-list pattern as loadLeadinBooks, but silent: no loading dialog and no toast.
        LeadinEntranceRequest request = new LeadinEntranceRequest(mContext, data);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new LeadinEntranceCallback(this, request, data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect129, false, 30106, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A child result is forwarded only when all of these hold: it carries data, its code is
        // 100, it matches requestCode, a RequestModel exists and refreshOnResult is set. The same
        // Intent is then passed on and this screen closes; any other result is ignored.
        if (data != null && resultCode == 100) {
            if (requestCode == this.requestCode && requestModel != null && requestModel.refreshOnResult) {
                setResult(100, data);
                finish();
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect129, false, 30107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        returnSelectedBooks();
        finish();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * These listeners are built during construction, before onCreate runs, and each holds this
     * activity; initComponent attaches them to the views.
     */
    private TextView.OnEditorActionListener editorActionListener = new ThemeSearchEditorActionListener(this);

    private TextWatcher textWatcher = new ThemeSearchTextWatcher(this);

    private AdapterView.OnItemClickListener itemClickListener = new ThemeSearchSuggestionClickListener(this);
}
