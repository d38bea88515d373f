/*
 * Shows one book ranking, chosen by the "rankId" intent extra: a header with title and
 * description, then a two-column grid of entries, under a title bar that fades in as the header
 * scrolls away. onCreate binds the views, registers the back and share listeners, and sets up the
 * adapter with the view-holder factory and the view-type binder. Only then does it call
 * loadRankData, because HotBangInfoCallback writes the ranking into the adapter and into the
 * header fields kept here. Those package-visible fields, plus shareInfo and rank, are the state
 * the callbacks fill in, and the scroll listener also uses headOffset.
 */
package com.dangdang.discovery.biz.hotBang;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.model.RankInfo;
import com.dangdang.discovery.biz.hotBang.request.RankListRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BookHotBangActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    LinearLayout headLayout;
    private RecyclerView recyclerView;
    RelativeLayout titleLayout;
    private NestedScrollView contentScroll;
    ImageView leftIcon, rightIcon, bangIcon, bgImage;
    private EasyTextView shareButton, backButton;

    DDCommonAdapter adapter;
    TextView rankTitle, titleText, rankDesc;

    /**
     * Read from the intent extra and sent with both the rank list request and the more-ranks
     * request; it is null if the extra is absent.
     */
    String rankId;
    /**
     * Built by HotBangInfoCallback only when the ranking carries share data; ShareClickListener
     * does nothing while it is null.
     */
    ShareInfo shareInfo;
    RankInfo rank;
    /**
     * Scroll distance over which the title bar fades in; it stays zero until the scroll listener
     * first measures it.
     */
    int headOffset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a Robust patch handles onCreate, none of the setup below runs here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31194, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_hot_bang);
        setPageId(2601);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        rankId = getIntent().getStringExtra("rankId");
        contentScroll = findViewById(R.id.ns_content);
        headLayout = findViewById(R.id.ly_bang_head);
        shareButton = findViewById(R.id.etv_share);
        leftIcon = findViewById(R.id.iv_left_icon);
        rightIcon = findViewById(R.id.iv_right_icon);
        shareButton.setOnClickListener(new ShareClickListener(this));
        backButton = findViewById(R.id.etv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        titleLayout = findViewById(R.id.ly_title_content);
        titleText = findViewById(R.id.tv_title);
        // The title bar starts fully transparent, and the scroll listener below raises its alpha
        // as the header scrolls off.
        Drawable background = titleLayout.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        titleText.setAlpha(0f);
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.proxy(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 31207, new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Computed lazily on the first scroll, since layout heights are still zero in
                // onCreate; it is measured again on each scroll while the result is not positive.
                if (headOffset <= 0) {
                    headOffset = headLayout.getMeasuredHeight() - titleLayout.getMeasuredHeight();
                }
                // Read on every scroll rather than cached, because HotBangInfoCallback later
                // replaces the background with a themed ColorDrawable.
                Drawable background = titleLayout.getBackground();
                if (background == null) {
                    return;
                }
                int alpha = 255;
                float textAlpha = 1f;
                // Example: a 600px header and a 150px title bar give headOffset 450; at scrollY
                // 225 the text alpha is 0.5 and the background alpha 127. Past headOffset, or
                // while headOffset is not positive, both stay fully opaque.
                if (headOffset > 0 && scrollY <= headOffset) {
                    textAlpha = scrollY / (float) headOffset;
                    alpha = (int) (255 * textAlpha);
                }
                background.setAlpha(alpha);
                titleText.setAlpha(textAlpha);
            }
        });
        recyclerView = findViewById(R.id.rc_bang_list);
        rankTitle = findViewById(R.id.tv_rank_title);
        bangIcon = findViewById(R.id.iv_bang_icon);
        bgImage = findViewById(R.id.iv_bg);
        rankDesc = findViewById(R.id.tv_rank_desc);
        adapter = new DDCommonAdapter(this);
        adapter.addFactory(new BookHotBangViewHolderFactory(this));
        adapter.setModelBinder(new HotBangItemTypeBinder(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31209, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                // View type 3 takes one of the two spans, so those items sit two per row; every
                // other type fills the whole row.
                return adapter.getItemViewType(position) == 3 ? 1 : 2;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 31210, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                RecyclerView.Adapter adapter = parent.getAdapter();
                int position = layoutParams.getViewAdapterPosition();
                // Only type 3 grid items get margins; full-width rows keep their own layout.
                if (adapter.getItemViewType(position) != 3) {
                    return;
                }
                // Span index 0 is the left column, which gets 10dp on the outer side and 5dp on
                // the inner side; the right column mirrors this, so the gap between columns totals
                // 10dp.
                if (layoutParams.getSpanIndex() == 0) {
                    outRect.left = DensityUtils.dp2px(BookHotBangActivity.this, 10);
                    outRect.right = DensityUtils.dp2px(BookHotBangActivity.this, 5);
                } else {
                    outRect.left = DensityUtils.dp2px(BookHotBangActivity.this, 5);
                    outRect.right = DensityUtils.dp2px(BookHotBangActivity.this, 10);
                }
                // The last item, or a left-column item second from the end, gets 20dp of bottom
                // spacing. Example: with 8 items, position 7 gets 20dp, position 6 gets 20dp only
                // if it is in the left column, and the rest get 10dp.
                if (position == adapter.getItemCount() - 1 || layoutParams.getSpanIndex() == 0 && position == adapter.getItemCount() - 2) {
                    outRect.bottom = DensityUtils.dp2px(BookHotBangActivity.this, 20);
                } else {
                    outRect.bottom = DensityUtils.dp2px(BookHotBangActivity.this, 10);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadRankData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadRankData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This main request shows a toast and a loading indicator; HotBangInfoCallback reads the
        // parsed rankInfo from it and then starts the more-ranks request.
        RankListRequest request = new RankListRequest(this);
        request.setShowToast(true);
        request.setShowLoading(true);
        request.setRankId(rankId);
        request.asyncJsonRequest(new HotBangInfoCallback(this, request));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retrying from the error layout sends the full load again; the callback hides the error
        // layout once a response succeeds.
        loadRankData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are reported to NBS before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume, start and stop overrides only wrap the superclass calls with NBS
        // lifecycle reporting.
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
