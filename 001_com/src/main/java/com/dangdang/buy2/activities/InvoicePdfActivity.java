/*
 * Lists the invoice PDFs passed in the intent's "url" extra as a vertical RecyclerView, with one
 * row per comma-separated URL. Each row is labelled only by its position and never shows the URL.
 * onCreate must call initView before initData, because initData sets the adapter on the
 * RecyclerView that initView looks up. Item clicks go to PdfItemClickListener, which is given this
 * activity and the adapter, and every method first checks its PatchProxy hook.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public class InvoicePdfActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;

    private RecyclerView recyclerView;
    /**
     * Replaced in initData by a fixed-size view over pdfUrls, so adding to or removing from it
     * afterwards throws UnsupportedOperationException.
     */
    private List<String> urlList = new ArrayList<>();
    private String pdfUrl;
    /**
     * -1 is the default meaning the intent carried no page_id.
     */
    private int pageId;
    private String[] pdfUrls;
    /**
     * Binds each URL string to a row of item_invoice_pdf. The string itself is not used in
     * binding, only its position.
     */
    public class PdfAdapter extends SuperAdapter {

        public static ChangeQuickRedirect patchRedirect;

        public PdfAdapter(Context context, List<String> items) {
            super(context, items, R.layout.item_invoice_pdf);
        }

        @Override
        public final void onBind(Object holderObject, int viewType, int layoutPosition, Object itemObject) {
            SuperViewHolder holder = (SuperViewHolder) holderObject;
            String item = (String) itemObject;
            if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 3650, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // layoutPosition is zero-based, so the first row (position 0) reads 第1张发票 and the
            // third reads 第3张发票.
            holder.setText(R.id.page, "第" + (layoutPosition + 1) + "张发票");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3646, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_invoice_pdf);
            // Must run before initData, which calls setAdapter on the recyclerView assigned here.
            initView();//初始化视图方法
            initData();//初始化数据的方法
            // The title is set after the data, so a failure in initData leaves it unset.
            setTitleInfo("查看发票");
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The "url" extra must be present, because split below is called on it directly.
        pdfUrl = getIntent().getStringExtra("url");
        pageId=getIntent().getIntExtra("page_id",-1);
        // setPageId is called only when the intent supplied an id.
        if (pageId!=-1) {
            setPageId(pageId);
        }
        // "a.pdf,b.pdf" gives two rows. A trailing comma as in "a.pdf," still gives one, because
        // String.split drops trailing empty strings, while "" gives a single empty entry and one
        // row.
        pdfUrls = pdfUrl.split(",");
        urlList = Arrays.asList(pdfUrls);

        PdfAdapter adapter = new PdfAdapter(mContext, urlList);
        recyclerView.setAdapter(adapter);
        // The listener is attached after setAdapter and is given the adapter so it can map a
        // clicked row back to its URL.
        adapter.setOnItemClickListener(new PdfItemClickListener(this, adapter));
    }

    /**
     * These lifecycle overrides only wrap the super calls with NBS performance instrumentation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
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
