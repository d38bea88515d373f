/*
 * Loads one topic by the id in the intent and shows it as a header (title, product image, author
 * and date views) above a two-column RecyclerView grid of sub-topics, inside a CoordinatorLayout
 * with an AppBarLayout. onCreate binds the views, makes the product image square, wires the grid,
 * the app bar offset listener and a scroll listener, then calls loadTopic, which shows the error
 * layout or starts an async TopicInfoRequest. adjustLayoutAfterMeasure waits for the header
 * container to have a measured height and passes it to adjustLayout, which sizes the header and
 * the coordinator's top margin from the number of entries in topicItems. The adapter reads the
 * same list. visibleItemCount is set by adjustLayout, raised by scrolling and logged in onStop.
 */
package com.dangdang.buy2.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.TopicData;
import com.dangdang.request.TopicInfoRequest;
import com.dangdang.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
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

/**
 * 专题主页面
 */
@NBSInstrumented
public class TopicActivity extends NormalActivity {
    private String topicId;
    private CoordinatorLayout coordinatorLayout;
    private View topicLayout;
    ViewGroup topContainer;
    TextView titleView;
    TextView productView;
    ImageView productImage;
    TextView authView;
    ImageView tipsImage;
    TextView publishView;
    TextView dateView;
    private RecyclerView topicList;
    private TopicAdapter adapter;
    private AppBarLayout appBarLayout;
    private AppBarLayout.Behavior appBarBehavior;
    private View errorLayout;
    private Button errorButton;
    /**
     * Weak self-reference read by isActivityAlive; it is set in onCreate, so isActivityAlive must
     * not be called before onCreate has run.
     */
    WeakReference<TopicActivity> activityRef;
    /**
     * Shared backing list: the adapter binds from it and adjustLayout derives the header size from
     * its size, so it should be filled before adjustLayout runs.
     */
    ArrayList<TopicData.TopicItem> topicItems = new ArrayList<>();

    /**
     * Height in pixels of one grid row, read from a dimension resource in onCreate; adjustLayout
     * multiplies it by row counts.
     */
    int itemSizePx = 0;
    /**
     * Top margin last given to the coordinator layout by adjustLayout; it stays 0 when
     * adjustLayout computes no positive margin.
     */
    float headerOffset = 0;

    GridLayoutManager layoutManager;
    /**
     * Count of grid items treated as shown; it is reported as "position=" in onStop.
     */
    int visibleItemCount = 0;
    /**
     * Half of the space left after four rows in the list area, computed by adjustLayout.
     */
    int listPadding = 0;

    /**
     * 记录视图初始宽高与字号
     */
    private final class MeasureTag {
        int width;
        int height;
        /**
         * Holds -1 for views that are not a TextView, so only a real zero text size counts as "not
         * measured yet".
         */
        float textSize;

        private MeasureTag() {
        }
    }

    /**
     * 专题列表的适配器
     */
    class TopicAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        final TopicActivity activity = TopicActivity.this;

        /**
         * 创建子项视图的holder
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // When PatchProxy reports the call as supported, its result is returned and the code
            // below is skipped; most methods in this class begin with the same check.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 20270, new Class[]{ViewGroup.class, Integer.TYPE}, TopicHolder.class);
            if (proxy.isSupported) {
                return (TopicHolder) proxy.result;
            }
            View view = View.inflate(mContext, R.layout.item_topic_main_layout, null);
            return new TopicHolder(view);
        }

        /**
         * 绑定子项数据
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Stays 0 when getNum cannot be parsed, because the exception is swallowed, so such
            // items show "(0)".
            int num = 0;
            if (PatchProxy.proxy(new Object[]{(TopicHolder) viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 20271, new Class[]{TopicHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TopicHolder topicHolder = (TopicHolder) viewHolder;
            TopicData.TopicItem topicItem = topicItems.get(i);
            // 0 for even positions (left column) and 1 for odd positions (right column) of the
            // two-column grid.
            int isEvenNum = i % 2;
            try {
                num = Integer.valueOf(topicItem.getNum());
            } catch (Exception e) {
            }

            // Counts are capped for display. For example, 150000 shows "(10万+)", 100000 shows
            // "(1万+)", 5000 shows "(999+)" and 42 shows "(42)".
            if (num > 100000) {
                topicHolder.titleText.setText(topicItem.getTopic_name() + " (10万+)");
            } else if (num > 10000) {
                topicHolder.titleText.setText(topicItem.getTopic_name() + " (1万+)");
            } else if (num > 999) {
                topicHolder.titleText.setText(topicItem.getTopic_name() + " (999+)");
            } else {
                topicHolder.titleText.setText(topicItem.getTopic_name() + " (" + num + ")");
            }

            //设置图标
            if (!TextUtils.isEmpty(topicItem.getIcon_url())) {
                // Both branches set the visibility because holders are recycled; without the GONE
                // branch a reused holder could keep the previous item's icon slot.
                topicHolder.iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(TopicActivity.this, topicItem.getIcon_url(), topicHolder.iconView);
            } else {
                topicHolder.iconView.setVisibility(View.GONE);
            }

            //左列显示右分割线和左下分割线, 右列显示右下分割线
            isEvenNum = isEvenNum > 0 ? 1 : 0;
            // Left-column items (even index) show the right divider and the bottom-left divider.
            // Right-column items show only the bottom-right divider. For example, position 3 gives
            // isEvenNum 1, so only splitBottomRight is visible. INVISIBLE keeps each divider's
            // space.
            topicHolder.splitRight.setVisibility(isEvenNum != 0 ? View.INVISIBLE : View.VISIBLE);
            topicHolder.splitBottomLeft.setVisibility(isEvenNum != 0 ? View.INVISIBLE : View.VISIBLE);
            topicHolder.splitBottomRight.setVisibility(isEvenNum != 0 ? View.VISIBLE : View.INVISIBLE);

            // A new listener is created on each bind, so it always carries the item currently
            // bound to this holder.
            topicHolder.itemView.setOnClickListener(new TopicItemClickListener(this, topicItem));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20272, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return topicItems.size();
        }

        /**
         * Looks up the title, icon and three divider views once when the holder is created, so
         * binding does not search the view tree again.
         */
        class TopicHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            ImageView iconView;
            View splitRight;
            View splitBottomLeft;
            View splitBottomRight;

            TopicHolder(View view) {
                super(view);
                titleText = (TextView) view.findViewById(R.id.topic_name);
                iconView = (ImageView) view.findViewById(R.id.topic_icon);
                splitRight = view.findViewById(R.id.topic_split_right);
                splitBottomLeft = view.findViewById(R.id.topic_split_bottom_left);
                splitBottomRight = view.findViewById(R.id.topic_split_bottom_right);
            }
        }

        private TopicAdapter() {
        }
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the patch check so that the early-return path still ends the
        // create trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 20254, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_topic_layout);
        // Created before the initial load so that the request callback can check isActivityAlive.
        this.activityRef = new WeakReference(this);
        //初始化
        if (!PatchProxy.proxy(new Object[0],this, patchRedirect, false, 20255,new Class[0],Void.TYPE).isSupported){
            // Everything in this block is skipped when PatchProxy handles it, but loadTopic below
            // still runs.
            findViewById(R.id.etv_back).setOnClickListener(new FinishClickListener(this));
            itemSizePx = getResources().getDimensionPixelSize(R.dimen.dd_dimen_100px);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
            this.topicLayout = findViewById(R.id.topic_layout);
            topContainer = (ViewGroup) findViewById(R.id.app_bar_top_layout);
            titleView = (TextView) findViewById(R.id.tv_title);
            this.tipsImage = (ImageView) findViewById(R.id.topic_tips);
            productView = (TextView) findViewById(R.id.topic_product);
            this.authView = (TextView) findViewById(R.id.topic_auth);
            publishView = (TextView) findViewById(R.id.topic_publish);
            dateView = (TextView) findViewById(R.id.topic_date);
            this.productImage = (ImageView) findViewById(R.id.topic_img_product);
            double screenWidth = getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.productImage.getLayoutParams();
            // Square side is 72% of the screen width. For example, 1080 px gives 777.6, which is
            // cast to 777 px for both width and height.
            double d2 = 0.72d * screenWidth;
            layoutParams.width = (int) d2;
            layoutParams.height = (int) d2;
            this.productImage.setLayoutParams(layoutParams);
            this.productImage.setMaxWidth((int) d2);
            errorLayout = findViewById(R.id.loading_error_layout);
            errorButton = (Button) this.errorLayout.findViewById(R.id.loading_error_btn);
            errorButton.setOnClickListener(new ReloadClickListener(this));
            this.topicList = (RecyclerView) findViewById(R.id.topic_list);
            adapter = new TopicAdapter();
            this.topicList.setAdapter(adapter);
            // Two columns; onBindViewHolder relies on this when it chooses dividers by index
            // parity.
            layoutManager = new GridLayoutManager(this, 2);
            this.topicList.setLayoutManager(layoutManager);
            this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            this.appBarLayout.addOnOffsetChangedListener(new TopicOffsetChangedListener(this));
            topicList.addOnScrollListener(new RecyclerView.OnScrollListener(){
                public static ChangeQuickRedirect patchRedirect;
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, patchRedirect, false, 20266, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, i);
                }

                public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 20267, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, i, i2);
                    // 记录已完整展示过的最大子项数
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        // Only counts after the first visible position is past 0. visibleItemCount
                        // only grows: if the last fully visible index is 11, it becomes at least
                        // 12.
                        visibleItemCount = Math.max(layoutManager.findLastCompletelyVisibleItemPosition() + 1, visibleItemCount);
                    }
                }
            });
        }
        loadTopic();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 方法:加载专题主信息
     */
    final void loadTopic() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20256, new Class[0], Void.TYPE).isSupported) {
            // An empty network type takes the error branch, which shows the error layout and a
            // toast and sends no request.
            if (NetworkUtils.getNetworkType(mContext).equals("")) {
                ViewUtils.setVisibility(errorLayout, View.VISIBLE);
                ToastManager.showQuick("抱歉网络错误，请稍后再试!");
            } else {
                ViewUtils.setVisibility(errorLayout, View.GONE);
                // The topic id is read from the "pid" extra again on every call, so a repeated
                // load requests the same topic.
                topicId = getIntent().getStringExtra("pid");
                TopicInfoRequest request = new TopicInfoRequest(this, topicId);
                request.asyncJsonRequest(new TopicDetailCallback(this, request));
            }
        }
    }

    /**
     * 方法:根据列表区域高度调整头部与列表布局
     *
     * @param loadHeight 列表区域高度
     */
    final void adjustLayout(int loadHeight) {
        if (!PatchProxy.proxy(new Object[]{new Integer(loadHeight)}, this, patchRedirect, false, 20258, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Clears the header container's background and children before it is resized, and
            // shows the grid.
            topContainer.setBackgroundColor(0);
            topContainer.removeAllViews();
            topicList.setVisibility(View.VISIBLE);
            topicList.setMinimumHeight(loadHeight);
            // For example, loadHeight 1000 and itemSizePx 100 give (1000 - 400) / 2 = 300.
            listPadding = (loadHeight - itemSizePx * 4) / 2;
            // 超出8项的数量
            int extra = topicItems.size() - 8;
            int topMargin = 0;
            //不超过4行时
            if (extra <= 0) {
                // Eight items or fewer (up to four rows) all fit. The coordinator is pushed down
                // by the layout height minus loadHeight; for example, 1800 - 1000 = 800. All items
                // count as visible.
                CoordinatorLayout.MarginLayoutParams cdLayoutParams = (CoordinatorLayout.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                topMargin = topicLayout.getMeasuredHeight() - loadHeight;
                cdLayoutParams.topMargin = topMargin;
                coordinatorLayout.setLayoutParams(cdLayoutParams);
                headerOffset = topMargin;
                visibleItemCount = topicItems.size();
            } else {
                // Extra rows are rounded up. For example, 11 items give extra 3, which gives 2
                // rows; with loadHeight 1000 and itemSizePx 100, height is 1200 and topMargin is
                // 1800 - 1200 = 600.
                int line = extra / 2;
                if (extra % 2 > 0) {
                    line++;
                }
                int height = loadHeight + (line * itemSizePx);
                topMargin = topicLayout.getMeasuredHeight() - height;
                //调整
                if (topMargin > 0) {
                    CoordinatorLayout.MarginLayoutParams cdLayoutParams2 = (CoordinatorLayout.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                    cdLayoutParams2.topMargin = topMargin;
                    coordinatorLayout.setLayoutParams(cdLayoutParams2);
                    headerOffset = topMargin;
                } else {
                    // A margin that is not positive is treated as 0, so the coordinator's margin
                    // and headerOffset keep their earlier values.
                    topMargin = 0;
                }
                visibleItemCount = 8;
            }
            // 调整顶部容器高度
            int targetHeight = (topicLayout.getMeasuredHeight() - topMargin) - loadHeight;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topContainer.getLayoutParams();
            params.height = targetHeight;
            topContainer.setLayoutParams(params);
            adapter.notifyDataSetChanged();
            //禁止AppBar拖动
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20260, new Class[0], Void.TYPE).isSupported && appBarBehavior == null) {
                CoordinatorLayout.LayoutParams appLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                if (appLayoutParams != null) {
                    appBarBehavior = (AppBarLayout.Behavior) appLayoutParams.getBehavior();
                    if (appBarBehavior != null) {
                        appBarBehavior.setDragCallback(new TopicNoDragCallback(this));
                    }
                }
            }
        }
    }

    /**
     * 方法:按滚动比例调整头部视图的透明度与图片高度
     */
    static void updateHeaderView(TopicActivity activity, View view, float fraction) {
        if (PatchProxy.proxy(new Object[]{view, new Float(fraction)}, activity, patchRedirect, false, 20259, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The view fades out as fraction grows: 0 gives full opacity and 1 makes it fully
        // transparent.
        view.setAlpha(1.0f - fraction);
        // The first measured size is cached on the view under its own id as the key, so later
        // calls scale from the original size and not from an already reduced one.
        MeasureTag tag = (MeasureTag) view.getTag(view.getId());
        if (tag == null) {
            tag = activity.new MeasureTag();
            tag.width = view.getMeasuredWidth();
            tag.height = view.getMeasuredHeight();
            if (view instanceof TextView) {
                tag.textSize = ((TextView) view).getTextSize();
            } else {
                tag.textSize = -1.0f;
            }
            // 尚未测量完成时不记录
            if (tag.width == 0 || tag.height == 0 || tag.textSize == 0.0f) {
                // No tag is stored while a size is 0, so the measurement is retried on the next
                // call.
                return;
            }
            view.setTag(view.getId(), tag);
        }
        // Only the product image shrinks, and only while fraction is below 0.3. For example,
        // height 720 at 0.2 gives 720 - 144 = 576. At 0.3 or more the last height set is kept.
        if (view == activity.productImage && fraction < 0.3) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = tag.height - (int) (tag.height * fraction);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 方法:页面是否仍然有效
     */
    static boolean isActivityAlive(TopicActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 20262, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The page counts as alive only when the weak reference is still set and the activity is
        // not finishing.
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    /**
     * 方法:顶部容器测量完成后调整布局
     */
    static void adjustLayoutAfterMeasure(TopicActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 20257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int measuredHeight = activity.topContainer.getMeasuredHeight();
        // A height of 0 means the container has not been laid out yet; a global layout listener is
        // registered and the adjustment is deferred.
        if (measuredHeight == 0) {
            // 尚未测量时等布局完成后再调整
            activity.topContainer.getViewTreeObserver().addOnGlobalLayoutListener(new TopicHeaderLayoutListener(activity));
            return;
        }
        activity.adjustLayout(measuredHeight);
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        //收集专题子项展示信息
        DebugLog.logEventDetailed(this, getPageID(), 6547, "", null, 0, "position=" + visibleItemCount);
    }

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
}
