/*
 * Shows a two-column grid of recommendations under an arc-shaped title image, with pull-to-refresh
 * and a timed update tip. onCreate binds the views, attaches the adapter and TitleScrollListener,
 * installs RefreshHandler, works out the base title zoom and starts the first load.
 * loadRecommendData sends an async RecommendRequest; its RecommendLoadCallback fills the adapter,
 * slides the tip in and posts HideTipTask on the shared handler. The helper classes read and write
 * this activity's package-private fields directly, so titleBgView must be bound before titleHeight
 * and titleScale are derived from it.
 */
package com.dangdang.buy2.recommend.activity;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.ActivityIndexRecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.dangdang.core.ui.ArcImageView;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.ui.pulltorefresh.MPtrClassicFrameLayout;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityIndexRecommend extends NormalActivity implements View.OnClickListener {
    /**
     * Robust hot-patch entry; when a patch claims a method through PatchProxy, that method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    ArcImageView titleBgView;
    ActivityIndexRecommendAdapter adapter;
    MPtrClassicFrameLayout refreshLayout;
    TextView tipView;
    View headerView;
    /**
     * Base zoom of the title image from calculateTitleScale; TitleScrollListener adds
     * scroll-driven zoom on top of it.
     */
    float titleScale;
    Handler handler = new Handler();
    /**
     * Running sum of vertical scroll deltas, written only by TitleScrollListener and starting at 0
     * with the list at its top.
     */
    int scrollY;
    /**
     * Pixel threshold taken from the arc depth: from this scroll total on, the header gets its
     * solid tint, and it also divides the scroll term of the zoom.
     */
    int titleHeight;
    /**
     * Posted 2 s after each successful load and removed again in onDestroy.
     */
    Runnable hideTipTask = new HideTipTask(this);
    private ImageView backButton;
    private RecyclerView.OnScrollListener scrollListener = new TitleScrollListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a patch takes over onCreate, none of the setup below runs here, super.onCreate
        // included; the NBS trace calls around it still do.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18629, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.setPageId(1753);
            this.setContentView(R.layout.activity_index_recommend);
            // Second patch point, covering only view setup and the first load after the layout is
            // inflated.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18630, new Class[0], Void.TYPE).isSupported) {
                this.backButton = findViewById(R.id.normal_title_back);
                this.tipView = findViewById(R.id.activity_index_recommend_tip);
                this.refreshLayout = findViewById(R.id.index_refresh);
                this.titleBgView = findViewById(R.id.title_bg_iv);
                this.headerView = findViewById(R.id.header);

                final RecyclerView recyclerView = findViewById(R.id.activity_index_recommend_list);
                // Two equal columns per row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                this.adapter = new ActivityIndexRecommendAdapter(this);
                recyclerView.setAdapter(adapter);
                recyclerView.addOnScrollListener(scrollListener);

                // Read only after titleBgView is bound; TitleScrollListener uses it both as the
                // tint threshold and as the zoom divisor.
                this.titleHeight = this.titleBgView.getArcDepth();

                this.backButton.setOnClickListener(this);

                // init refresh layout.
                final DDDefaultPtrHeader header = new DDDefaultPtrHeader(this.getApplicationContext());
                // The header is both the drawn view and a UI handler, so it follows the pull
                // states of the frame.
                this.refreshLayout.setHeaderView(header);
                this.refreshLayout.addPtrUIHandler(header);
                this.refreshLayout.disableWhenHorizontalMove(true);
                // A completed pull ends up in loadRecommendData; RecommendLoadCallback calls
                // refreshComplete to close the header again.
                this.refreshLayout.setPtrHandler(new RefreshHandler(this));

                // Must follow the titleBgView lookup, since calculateTitleScale sets that view's
                // image matrix.
                this.titleScale = this.calculateTitleScale();

                // Initial load without a pull gesture; the same method serves later refreshes.
                this.loadRecommendData();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns the zoom that lets the title drawable cover both the screen width and a 69 dp band,
     * and applies it to titleBgView. The larger ratio wins so neither side falls short: a 720x200
     * image on a 1080 px screen with a 207 px band gives max(1.5, 1.035) = 1.5. When the image
     * already covers both, 1 is returned and the matrix is left as it was.
     */
    private float calculateTitleScale() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18633, new Class[]{}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }

        final Drawable drawable = this.getResources().getDrawable(R.drawable.ic_index_recommend_title_bg);
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        final int screenWidth = CommonUtils.getScreenWidth(this);
        final int titleHeight = CommonUtils.dpToPx(this, 69);

        if (screenWidth > width || titleHeight > height) {
            final float scale = Math.max(screenWidth * 1.0f / width, titleHeight * 1.0f / height);
            final Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            this.titleBgView.setImageMatrix(matrix);
            return scale;
        } else {
            return 1f;
        }
    }

    /**
     * Called from onCreate and from RefreshHandler; each call builds a new request, and the
     * callback keeps it so it can read request.items when the response arrives.
     */
    public final void loadRecommendData() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18631, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        final RecommendRequest request = new RecommendRequest(this, "home-page",
                "home-page", "1");

        request.setShowLoading(false);
        final RecommendLoadCallback callback = new RecommendLoadCallback(this, request);

        request.asyncJsonRequest(callback);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18634, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The pending hideTipTask is dropped so it cannot animate tipView after the activity is
        // destroyed.
        super.onDestroy();
        if (null != this.handler) {
            this.handler.removeCallbacks(this.hideTipTask);
        }
    }

    @Override
    public void onClick(View v) {
        // The NBS enter call is matched by an exit on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18635, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Only the back button is handled; any other view using this listener does nothing.
            if (this.backButton == v) {
                this.finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass calls with NBS
     * instrumentation.
     */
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
