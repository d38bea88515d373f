/*
 * Lists products for search parameters passed in the Intent, loading them page by page into a
 * RecyclerView. loadData sends a SearchRequest for the current pageIndex. SpecialRecLoadCallback
 * merges each response into products and the adapter. SpecialRecScrollListener calls loadData
 * again when the user stops at the last row, gated by the shared hasMore and loading flags. While
 * more pages remain, a trailing item with model_type -1 acts as the loading footer row.
 */
package com.dangdang.buy2.productlist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productlist.adapter.SpecialSearchRecAdapter;
import com.dangdang.buy2.productlist.search.SearchRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class SpecialRecProductActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    SpecialSearchRecAdapter adapter;
    private EasyTextView backView;
    TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Zero-based page number sent with the next request; only the callback advances it, and only
     * after a successful non-empty page.
     */
    int pageIndex;
    LinearLayoutManager layoutManager;
    private HashMap<String, String> specialParams;
    /**
     * Null until the first successful page; afterwards it is the list the adapter shows, with at
     * most one footer item at its end.
     */
    List<BaseProductInfo> products;
    /**
     * True while another page remains after the last one loaded, as the callback computes from
     * getTotalPages().
     */
    boolean hasMore;
    /**
     * 正在请求数据
     */
    boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When PatchProxy reports the call as supported, the rest of onCreate is skipped, but the
        // instrumentation end hook still runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17974, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_search_special_list);

        setPageId(1943);

        // Order matters: specialParams must be read before the first request, and the views and
        // adapter must exist before its callback writes to them.
        initData();
        initUI();
        // The first page loads with the loading indicator shown; pages loaded on scroll pass
        // false.
        loadData(true);
        addListener();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 有更多数据时在列表末尾加上底部加载项，否则移除
     */
    void addFooterVh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires a non-null, non-empty products list; the callback calls this only after adding
        // at least one response item. Checking the last item keeps the footer from being added
        // twice or removing a real product.
        if (this.hasMore) {
            if (this.products.get(this.products.size() - 1).model_type != -1) {
                BaseProductInfo footer = new BaseProductInfo();
                footer.model_type = -1;
                this.products.add(footer);
            }
        } else if (this.products.get(this.products.size() - 1).model_type == -1) {
            this.products.remove(this.products.size() - 1);
        }
    }

    /**
     * Marks a load as in progress and sends the request for the current pageIndex asynchronously.
     * loading stays true until the callback runs, which stops the scroll listener from sending
     * overlapping requests.
     */
    final void loadData(boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showLoading ? (byte) 1 : (byte)0)}, this, patchRedirect, false, 17975, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loading = true;
        SearchRequest request = new SearchRequest(this.mContext);
        request.setExtraParams(this.specialParams);
        request.setShowLoading(showLoading);
        request.setPageNo(this.pageIndex);
        request.asyncJsonRequest(new SpecialRecLoadCallback(this, request));
    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.backView.setOnClickListener(this);

        this.recyclerView.addOnScrollListener(new SpecialRecScrollListener(this));
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17978, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                // Left null when the Intent has no extras; the cast expects the extra to have been
                // stored as a HashMap of strings.
                this.specialParams = (HashMap<String, String>) intent.getExtras().getSerializable("SPECIAL_PARAM");
            }
        }
    }

    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.backView = (EasyTextView) findViewById(R.id.etv_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcy);

        this.layoutManager = new LinearLayoutManager(this.mContext);
        this.recyclerView.setLayoutManager(this.layoutManager);

        // The adapter starts empty; products are handed to it only in the callback.
        this.adapter = new SpecialSearchRecAdapter(this.mContext);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retries with the unchanged pageIndex, so a failed page is requested again rather than
        // skipped.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17981, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        // Only the back view is registered with this listener, so its id is the only one handled.
        if (id == R.id.etv_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only wrap the superclass calls with instrumentation hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        String name = getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStarted(name);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        String name = getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStopped(name);
        super.onStop();
    }
}
