/*
 * Search entry screen for book lists. It shows locally stored recent keywords and suggestions from
 * HotKeywordRequest as tag views in two FlexboxLayouts. Tags get a SearchHistoryClickListener with
 * their keyword, and the input gets a SearchEditorActionListener. search(keyword) clears the input
 * and moves the keyword to the front of recentKeywords. It then saves the list to KvStore under
 * book_list_search_last as one comma-joined string and opens BookListSearchResultActivity with
 * request code 4000. Static helpers pass calls to fillTagViews, search and
 * isActivityReferenceValid for code that holds the activity.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.request.HotKeywordRequest;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@NBSInstrumented
public class BookListSearchActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    FlexboxLayout lastSearchList;
    FlexboxLayout adviceList;
    EditText searchKeyInput;
    private View deleteLastButton;
    /**
     * saveSearchKeyword keeps this newest-first, with at most 20 entries and no second copy of the
     * saved word.
     */
    LinkedList<String> recentKeywords = new LinkedList<>();
    ArrayList<String> adviceKeywords = new ArrayList<>();
    /**
     * Weak reference to this activity, set in onCreate and read by isActivityReferenceValid.
     */
    WeakReference<BookListSearchActivity> activityRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30386, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_search);
        // Set before initView and loadSearchHistory, so isActivityReferenceValid works for
        // anything they start.
        activityRef = new WeakReference<>(this);
        initView();
        loadSearchHistory();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30387, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        lastSearchList = (FlexboxLayout) findViewById(R.id.book_search_last_list);
        adviceList = (FlexboxLayout) findViewById(R.id.book_search_advice_list);
        findViewById(R.id.title_back).setOnClickListener(new SearchBackClickListener(this));
        findViewById(R.id.title_cancel).setOnClickListener(new SearchCloseClickListener(this));
        deleteLastButton = findViewById(R.id.book_search_last_delete);
        deleteLastButton.setOnClickListener(new SearchClearHistoryClickListener(this));
        searchKeyInput = (EditText) findViewById(R.id.book_search_key);
        searchKeyInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void loadSearchHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Suggestions load asynchronously with no loading indicator; SearchResultCallback receives
        // the activity and the request.
        HotKeywordRequest request = new HotKeywordRequest(this);
        request.setShowLoading(false);
        request.asyncJsonRequest(new SearchResultCallback(this,request));
        // The stored string ends with a comma, for example "b,a,"; split drops the trailing empty
        // piece and the isEmpty check drops any others, giving [b, a]. When nothing is stored, the
        // list and tag views stay as they are.
        String key = KvStore.getCommonString("book_list_search_last");
        if (key != null) {
            // Clearing first means a second call replaces the history instead of appending to it.
            recentKeywords.clear();
            for (String keyword : key.split(",")) {
                if (!TextUtils.isEmpty(keyword)) {
                    recentKeywords.add(keyword);
                }
            }
            fillTagViews(lastSearchList, recentKeywords);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30390, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 4000 is the code search uses for the result screen; on return, the history tags are
            // rebuilt from recentKeywords.
            case 4000:
                fillTagViews(lastSearchList, recentKeywords);
                break;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30391, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        requestFocusIfNotAlive();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden before the activity pauses.
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    /**
     * Rebuilds parentView from scratch: each keyword becomes an inflated item_book_search_tag
     * TextView whose click listener carries that keyword. An empty list leaves parentView empty.
     */
    private void fillTagViews(ViewGroup parentView, List<String> keywords) {
        if (PatchProxy.proxy(new Object[]{parentView, keywords}, this, changeQuickRedirect, false, 30393, new Class[]{ViewGroup.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        parentView.removeAllViews();
        for (String keyword : keywords) {
            TextView view = (TextView) inflater.inflate(R.layout.item_book_search_tag, parentView, false);
            view.setText(keyword);
            view.setOnClickListener(new SearchHistoryClickListener(this,keyword));
            parentView.addView(view);
        }
    }

    void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30389, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so neither starts a search or changes the
        // history.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchKeyInput.setText("");
        // The keyword is saved before the result screen opens, so the history tags are already
        // updated on return.
        saveSearchKeyword(keyword);
        Intent intent = new Intent(this, BookListSearchResultActivity.class);
        intent.putExtra("search_key", keyword);
        startActivityForResult(intent, 4000);
    }

    /**
     * 把关键词移到最近搜索的最前面，最多保留20条，并持久化
     */
    private void saveSearchKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30394, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing first turns a repeat into a move to the front. With 20 entries including "x",
        // removal leaves 19, nothing is dropped, and "x" goes first. With 20 entries and a new
        // word, the oldest is dropped, then the word is added, keeping 20.
        recentKeywords.remove(keyword);
        if (recentKeywords.size() >= 20) {
            recentKeywords.removeLast();
        }
        recentKeywords.addFirst(keyword);
        // Each entry is followed by a comma, so [b, a] is stored as "b,a,", which
        // loadSearchHistory splits back.
        StringBuffer buffer = new StringBuffer();
        for (String item : recentKeywords) {
            buffer.append(item);
            buffer.append(",");
        }
        KvStore.putCommonValue("book_list_search_last", (Object) buffer.toString());
        fillTagViews(lastSearchList, recentKeywords);
    }

    static void fillTagViewsFor(BookListSearchActivity activity, ViewGroup parentView, List<String> keywords) {
        activity.fillTagViews(parentView, keywords);
    }

    static void searchFor(BookListSearchActivity activity, String keyword) {
        activity.search(keyword);
    }

    static boolean isActivityReferenceValidFor(BookListSearchActivity activity) {
        return activity.isActivityReferenceValid();
    }

    /**
     * True when activityRef is set and the activity it holds is not finishing.
     */
    boolean isActivityReferenceValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30395, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activityRef != null && !activityRef.get().isFinishing();
    }

    /**
     * Returns isFinishing(), so it is true once the activity is finishing.
     */
    final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30397, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isFinishing();
    }

    private void requestFocusIfNotAlive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The focus runnable is posted 250 ms later, only while isActivityAlive is false (the
        // activity is not finishing) and once searchKeyInput has been found.
        if (!isActivityAlive() && searchKeyInput != null) {
            searchKeyInput.postDelayed(new RequestFocusRunnable(this), 250L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to NBS before the normal handling, whose result is returned
        // unchanged.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        // activityStarted is reported before super.onStart and activityStartEndIns after it.
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
