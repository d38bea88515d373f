/*
 * Shows browsing history as a product list, with a clear-all action in the title bar. onCreate
 * loads the stored history through BrowseHistoryStore, builds a ProductListAdapter3 in "browse"
 * mode and binds it, showing the empty panel instead when nothing is stored. refreshHistory
 * removes one record if given, reloads the store and rebuilds the adapter from scratch. The
 * title's right action opens a confirm dialog whose listeners receive this activity.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.ProductListAdapter3;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonDialog.CommonDialogBuilder;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/*
 * 浏览历史界面
 */
@NBSInstrumented
public class BrowseActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;

    private ListView                    browseList;
    private List<BaseProductInfo>       products = new ArrayList<BaseProductInfo>();
    @SuppressWarnings("deprecation")
    private ProductListAdapter3         historyAdapter;
    private View                        emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        // The create-end marker is still recorded when the patch takes over onCreate.
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2484, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();

            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse);
        // bindAdapter below reads browseList and historyAdapter, which only this block assigns in
        // onCreate.
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2485, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo(getString(R.string.browse_1));
            setTitleOperateRight(R.string.browse_clear, -1);
            TextView clear = (TextView) findViewById(R.id.normal_title_operate_right);
            // The clear action's text is set to red, RGB 229, 62, 48.
            clear.setTextColor(Color.rgb(229, 62, 48));
            products = BrowseHistoryStore.loadBrowseHistory(this);

            browseList = (ListView) findViewById(R.id.browse_list);
            historyAdapter = new ProductListAdapter3(this, "browse");

            emptyView = findViewById(R.id.browse_null_rl);
            // With no stored history the empty panel is shown and its button gets
            // BrowseBackClickListener; refreshHistory uses BrowseRefreshClickListener instead.
            if (products.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                View emptyButton = emptyView.findViewById(R.id.browse_null_btn);
                emptyButton.setOnClickListener(new BrowseBackClickListener(this));
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        bindAdapter();

        setPageId(1046);

        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Attaches the current adapter and then fills it with products, so it must run after any new
     * adapter or product list is assigned.
     */
    private void bindAdapter() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2486, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        browseList.setAdapter(historyAdapter);
        historyAdapter.addProducts(products);
    }

    /**
     * A null deleteProduct skips the removal and only reloads the stored history; a new adapter is
     * built each time before it is bound.
     */
    public final void refreshHistory(BaseProductInfo deleteProduct) {
        if(PatchProxy.proxy(new Object[]{deleteProduct}, this, patchRedirect, false, 2487, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (deleteProduct != null) {
            BrowseHistoryManager.removeRecord(this, deleteProduct);
        }
        products = BrowseHistoryStore.loadBrowseHistory(this);
        historyAdapter = new ProductListAdapter3(this, "browse");
        bindAdapter();
        if (products.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            View emptyButton = emptyView.findViewById(R.id.browse_null_btn);
            emptyButton.setOnClickListener(new BrowseRefreshClickListener(this));
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
        if(PatchProxy.proxy(new Object[]{titleOperateSide}, this, patchRedirect, false, 2488, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }

        // The dialog is built on the parent activity when this one is hosted inside another,
        // otherwise on this activity.
        CommonDialogBuilder commonDialogBuilder = getParent() == null ? new CommonDialogBuilder(this) : new CommonDialogBuilder(getParent());
        commonDialogBuilder.setTitleResource(R.string.delete_all_history).setNegativeButton("取消", new BrowseDialogCancelListener(this))
                .setPositiveButton("确定", new BrowseDialogConfirmListener(this)).show2();

    }

    /**
     * These overrides only wrap the superclass calls with monitoring begin and end markers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
