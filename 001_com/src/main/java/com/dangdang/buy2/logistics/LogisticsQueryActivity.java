/*
 * Shows logistics for one order, taking its id from the "OID" intent extra. onCreate creates the
 * presenter with this activity as query view and starts loadData; the presenter's callback then
 * calls showFragment, showError or showNoData. showFragment creates the map or list fragment,
 * passes it the intent extras and the presenter, attaches it as the presenter's view and adds it
 * to the container. The lifecycle overrides report to the network monitoring instrumentation, and
 * activity results are passed on to the fragment.
 */
package com.dangdang.buy2.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.LogisticsQueryFragment;
import com.dangdang.buy2.logistics.fragment.LogisticsBaseFragment;
import com.dangdang.buy2.logistics.fragment.LogisticsMapFragment;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class LogisticsQueryActivity extends NormalActivity implements LogisticsContract.LogisticsQueryView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Null until showFragment runs; replaced on each showFragment call.
     */
    private LogisticsBaseFragment fragment;
    /**
     * Stays null when the extra is absent, and loadData then shows the error state.
     */
    String orderId;
    LogisticsContract.LogisticsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the create-end instrumentation call still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 17688, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        setContentView(R.layout.dd_logistics);
        StatusBarUtils2.setStatusBar(this, true);
        // Page id 1035 is the same page id passed to AppLogger.logEvent here and in
        // RecommendListCallback.
        setPageId(1035);
        if (getIntent() != null) {
            this.orderId = getIntent().getStringExtra("OID");
        }
        // Created after orderId is read, because the presenter copies the id at construction.
        this.presenter = new LogisticsPresenterImpl(this.mContext, this.orderId, this);
        this.presenter.loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeRedirect, false, 17689, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results reach the fragment only through this forwarding, and only once showFragment
            // has created one.
            if (this.fragment != null) {
                this.fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17690, new Class[0], Void.TYPE).isSupported) {
            visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }

    @Override
    public final void showNoData() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17691, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.show(findViewById(R.id.no_data_view));
        }
    }

    @Override
    public final void showExclusiveProduct(RecommendItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 17692, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            // A null item leaves the exclusive product area as it was.
            if (item != null) {
                // Logs the item's trace as event 6403 on page 1035 each time a product is shown.
                AppLogger.logEvent(this.mContext, 1035, 6403, item.itemTrace);
                View recommendParent = findViewById(R.id.rl_exclusive_layout);
                ViewUtils.show(recommendParent);
                ImageLoader.getInstance().load(this.mContext, item.itemImg, (ImageView) findViewById(R.id.iv_bottom_product_image));
                ((TextView) findViewById(R.id.tv_product_name)).setText(item.itemTitle);
                ((EasyTextView) findViewById(R.id.etv_price)).setPrice(item.priceEffect);
                // The close control and the product area get separate listeners, and the close
                // listener is given the parent view.
                findViewById(R.id.etv_close).setOnClickListener(new LogisticsQueryClickListener(this, recommendParent));
                recommendParent.setOnClickListener(new RecommendItemClickListener(this, item));
            }
        }
    }

    @Override
    public final void showFragment(boolean map) {
        if (!PatchProxy.proxy(new Object[]{new Byte(map ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 17693, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (map) {
                // true selects the map fragment and false the list fragment; both share the
                // LogisticsBaseFragment type.
                this.fragment = new LogisticsMapFragment();
            } else {
                this.fragment = new LogisticsQueryFragment();
            }
            // Arguments are set before the fragment is added, as setArguments requires; the
            // fragment receives the same extras, including "OID".
            this.fragment.setArguments(getIntent().getExtras());
            this.fragment.setPresenter(this.presenter);
            // Attaching the fragment as the presenter's view is what lets the report and
            // recommendation callbacks reach it.
            this.presenter.attachView(this.fragment);
            // commitAllowingStateLoss lets the add go through even when the response arrives after
            // state was saved, though the transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_logistics_container, this.fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
