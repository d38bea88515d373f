/*
 * Binds one search-history section: a title, a flexbox list of past keywords that never scrolls by
 * itself, and a two-step clear button. The list height is set by hand through setListHeight: wrap
 * content, two rows while folded, or an animated grow to rowCount rows when expandHistory runs.
 * Clearing goes through onClick. The first tap marks the model as deleting, animates in the
 * alternate delete button and expands a folded list. The second tap empties the items and reports
 * to the host listener. The justDeleted and pendingUpdate flags set in onClick decide what the
 * next onBind reloads.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.model.SearchHistory.HistoryItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MasterHistoryVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    DDCommonAdapter<HistoryItem> adapter;
    /**
     * Height of one row of chips, 38dp; the folded and expanded list heights are multiples of it.
     */
    int collapsedHeight;
    EasyTextView deleteView;
    /**
     * Adapter position that expandHistory removes; set to -1 on a plain bind and after expanding.
     */
    int deleteIndex;
    /**
     * Two rows, the height a folded list is held at: 76dp, e.g. 228px at density 3.
     */
    int doubleCollapsedHeight;
    /**
     * rowCount rows, computed in refreshListHeight; it stays 0 until that has run, and
     * expandHistory animates up to whatever value it holds.
     */
    int expandedHeight;
    /**
     * With vertical scrolling off, the list never scrolls inside itself, so the rows it shows
     * depend only on the height given in setListHeight.
     */
    FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(this.context) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    SearchHistory model;
    boolean needsRebind;
    RecyclerView historyList;
    Runnable scrollRunnable = new HistoryLayoutRunnable(this);
    /**
     * Position of the chip that NormalHistoryVH stretches nearly full width; -1 means none.
     */
    int selectedIndex;
    EasyTextView relDeleteView;
    private ValueAnimator.AnimatorUpdateListener animationUpdateListener = new HistoryAnimatorUpdateListener(this);
    private View.OnClickListener itemClickListener = new HistoryDeleteClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new HistoryLongClickListener(this);
    /**
     * Set by the first delete tap so that the following onBind keeps the current list instead of
     * resetting it.
     */
    private boolean justDeleted;
    HistoryItem moreItem;
    /**
     * Set together with justDeleted when the list was folded; that onBind then reloads the items
     * and posts scrollRunnable.
     */
    private boolean pendingUpdate;
    int rowCount;
    private TextView titleView;

    public class DeleteHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect redirect;
        private TextView label;

        DeleteHistoryVH(Context context, View view) {
            super(context, view);
            // Chip is drawn as a rounded #ECECEC shape with a 15.5dp radius, and its root takes
            // the shared item click listener.
            ShapeBuilder.create().setCornerRadius((float) DensityUtils.dp2px(context, 15.5f)).setSolidColor(Color.parseColor("#ECECEC")).applyTo(view);
            this.label = (TextView) view.findViewById(R.id.tv_word);
            view.setOnClickListener(MasterHistoryVH.this.itemClickListener);
        }

        @Override
        public void onBind(int i, Object obj) {
            HistoryItem searchHistoryItem = (HistoryItem) obj;
            if (!PatchProxy.proxy(new Object[]{i, searchHistoryItem}, this, redirect, false, 20156, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {
                this.label.setText(searchHistoryItem.text);
                if (this.root.getLayoutParams() != null) {
                    // The width comes from the item itself and is applied only when the root
                    // already has layout params.
                    this.root.getLayoutParams().width = searchHistoryItem.width;
                }
                // The item is tagged on the root, which carries the click listener, so the shared
                // listener can tell which entry was tapped.
                this.root.setTag(searchHistoryItem);
            }
        }
    }

    public class NormalHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect redirect;
        private TextView label;

        NormalHistoryVH(Context context, View view) {
            super(context, view);
            this.label = (TextView) view.findViewById(R.id.tv_word);
            ShapeBuilder.create().setCornerRadius((float) DensityUtils.dp2px(context, 15.5f)).setSolidColor(Color.parseColor("#F6F6F6")).applyTo(this.label);
            // Both listeners sit on the label rather than the root, which is why onBind tags the
            // label with the item.
            this.label.setOnLongClickListener(MasterHistoryVH.this.itemLongClickListener);
            this.label.setOnClickListener(MasterHistoryVH.this.itemClickListener);
        }

        @Override
        public void onBind(int i, Object obj) {
            HistoryItem searchHistoryItem = (HistoryItem) obj;
            if (!PatchProxy.proxy(new Object[]{i, searchHistoryItem}, this, redirect, false, 20159, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {
                ViewGroup.LayoutParams layoutParams = this.root.getLayoutParams();
                // The chip at selectedIndex is stretched to screen width minus 57dp, e.g. 1080 -
                // 171 = 909px at density 3; every other chip wraps its text, and all chips are
                // 28dp tall.
                if (i == MasterHistoryVH.this.selectedIndex) {
                    layoutParams.width = StringUtils.getScreenWidth(this.context) - StringUtils.dp2px(this.context, 57);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = StringUtils.dp2px(this.context, 28);
                this.root.setLayoutParams(layoutParams);
                this.label.setText(searchHistoryItem.text);
                this.label.setTag(searchHistoryItem);
            }
        }
    }

    class MoreHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect redirect;

        final MasterHistoryVH outer = MasterHistoryVH.this;

        MoreHistoryVH(Context context, View view) {
            super(context, view);
        }

        @Override
        public void onBind(int i, Object obj) {
            HistoryItem searchHistoryItem = (HistoryItem) obj;
            if (!PatchProxy.proxy(new Object[]{i, searchHistoryItem}, this, redirect, false, 20157, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {
                // A new click listener wrapping this holder is attached on every bind.
                this.root.setOnClickListener(new MoreHistoryClickListener(this));
            }
        }
    }

    public MasterHistoryVH(Context context, View view) {
        super(context, view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.deleteView = (EasyTextView) view.findViewById(R.id.etv_delete);
        this.relDeleteView = (EasyTextView) view.findViewById(R.id.etv_rel_delete);
        this.historyList = (RecyclerView) view.findViewById(R.id.rcy_history);
        this.historyList.setLayoutManager(this.flexLayoutManager);
        this.adapter = new DDCommonAdapter<>(context);
        this.adapter.addFactory(new HistoryVHFactory(this));
        this.adapter.setModelBinder(new ArchiveDeleteHost(this));
        this.historyList.setAdapter(this.adapter);
        this.relDeleteView.setOnClickListener(this);
        this.deleteView.setOnClickListener(this);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 28.0f));
        int bottomMargin = DensityUtils.dp2px(context, 10.0f);
        this.collapsedHeight = DensityUtils.dp2px(context, 38.0f);
        marginLayoutParams.rightMargin = StringUtils.dp2px(context, 8);
        marginLayoutParams.bottomMargin = bottomMargin;
        this.doubleCollapsedHeight = 2 * this.collapsedHeight;
        this.moreItem = new HistoryItem();
        this.moreItem.weight = 3;
    }

    /**
     * Showing starts the slide-in animation only when relDeleteView is not yet visible, so
     * repeated calls don't restart it; what happens when the animation ends is left to
     * HistoryAnimationListener. Hiding swaps the two delete buttons back with no animation.
     */
    private void showDeleteButton(boolean show) {
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, redirect, false, 20142, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (show) {
                if (this.relDeleteView.getVisibility() != View.VISIBLE) {
                    this.relDeleteView.clearAnimation();
                    // The cast requires the animation resource to have a set at its root.
                    final AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this.context, R.anim.master_all_delete_show);
                    animationSet.setDuration(250);
                    animationSet.setAnimationListener(new HistoryAnimationListener(this));
                    this.relDeleteView.startAnimation(animationSet);
                    return;
                }
                return;
            }
            ViewUtils.hide(this.relDeleteView);
            ViewUtils.show(this.deleteView);
        }
    }

    @Override
    public void onBind(int i, Object obj) {
        SearchHistory historyGroup = (SearchHistory) obj;
        if (!PatchProxy.proxy(new Object[]{i, historyGroup}, this, redirect, false, 20141, new Class[]{Integer.TYPE, SearchHistory.class}, Void.TYPE).isSupported) {
            this.model = historyGroup;
            this.titleView.setText(this.model.title);
            // needsRebind only reloads the items, keeping selectedIndex, deleteIndex and the
            // current height.
            if (this.needsRebind) {
                this.needsRebind = false;
                this.adapter.setData(this.model.historyItems);
            } else if (this.justDeleted) {
                this.justDeleted = false;
                if (this.pendingUpdate) {
                    this.adapter.setData(this.model.historyItems);
                    this.historyList.post(this.scrollRunnable);
                    this.pendingUpdate = false;
                }
            } else {
                // A plain bind clears both indices, reloads the items, lets the list wrap its
                // content and posts scrollRunnable, which runs on the UI thread after this bind
                // returns.
                this.selectedIndex = -1;
                this.deleteIndex = -1;
                this.adapter.setData(this.model.historyItems);
                setListHeight(-2);
                this.historyList.post(this.scrollRunnable);
            }
            // The two delete buttons follow model.deleting; when not deleting, the alternate
            // button is set to INVISIBLE, which keeps its space in the layout.
            if (this.model.deleting) {
                ViewUtils.show(this.relDeleteView);
                ViewUtils.hide(this.deleteView);
                return;
            }
            ViewUtils.setVisibility(this.relDeleteView, View.INVISIBLE);
            ViewUtils.show(this.deleteView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The instrumentation enter and exit hooks must pair on every path, which is why the early
        // return for a patched call also calls both exit hooks.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 20144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the two delete buttons are handled; any other view goes straight to the exit hooks.
        if (view == this.deleteView || view == this.relDeleteView) {
            // Second tap: the items are cleared in place, and the host listener receives the
            // tapped view tagged with 0 under tag_master_search.
            if (this.model.deleting) {
                AppLogger.logEvent(this.context, 1020, 4162, "", "", 0, "type=step2");
                showDeleteButton(false);
                this.model.historyItems.clear();
                this.adapter.notifyDataSetChanged();
                if (this.onClickListener != null) {
                    view.setTag(R.id.tag_master_search, Integer.valueOf(0));
                    this.onClickListener.onClick(view);
                }
            } else {
                // First tap: the host hears about relDeleteView, tagged 4 with its screen bounds,
                // before the model is marked deleting. A folded list is then flagged for a reload
                // on the next bind and expanded.
                dispatchClick(this.relDeleteView);
                this.model.deleting = true;
                this.justDeleted = true;
                if (this.model.folded) {
                    this.pendingUpdate = true;
                }
                showDeleteButton(true);
                expandHistory();
                AppLogger.logEvent(this.context, 1020, 4162, "", "", 0, "type=step1");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only for a folded list that is not yet expanded, so a second call does nothing. It
     * drops the item at deleteIndex, clears both indices and animates the height from two rows to
     * expandedHeight over 250ms, with the update listener applying each value, e.g. 228px to 570px
     * for five rows of 114px.
     */
    final void expandHistory() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20145, new Class[0], Void.TYPE).isSupported) {
            if (this.model.folded && !this.model.expanded) {
                AppLogger.logEvent(this.context, 1020, 8718, "", "", 0, "type=展开");
                this.adapter.remove(this.deleteIndex);
                this.deleteIndex = -1;
                this.selectedIndex = -1;
                this.model.folded = false;
                this.model.expanded = true;
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.doubleCollapsedHeight, this.expandedHeight});
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(250);
                animator.addUpdateListener(this.animationUpdateListener);
                animator.start();
            }
        }
    }

    /**
     * Passing -2 (WRAP_CONTENT) lets the list size itself to its content; every call also makes
     * the list visible.
     */
    void setListHeight(int i) {
        if (!PatchProxy.proxy(new Object[]{i}, this, redirect, false, 20146, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ViewGroup.LayoutParams layoutParams = this.historyList.getLayoutParams();
            layoutParams.height = i;
            this.historyList.setLayoutParams(layoutParams);
            ViewUtils.show(this.historyList);
        }
    }

    // Recomputes the full list height and applies the collapsed or the expanded height.
    void refreshListHeight() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20143, new Class[0], Void.TYPE).isSupported) {
            // Example: rowCount 5 at 114px per row gives 570px. This must run before
            // expandHistory, which animates towards this value.
            this.expandedHeight = this.rowCount * this.collapsedHeight;
            if (!this.model.expanded) {
                setListHeight(this.doubleCollapsedHeight);
                return;
            }
            setListHeight(-2);
        }
    }

    /**
     * Does nothing without a host listener. Otherwise the view is tagged with 4 and with its
     * on-screen bounds under the key Integer.MAX_VALUE, e.g. a view at (40, 900) measuring 200 by
     * 84 px gets Rect(40, 900, 240, 984). Measured sizes are used, so the rect has no size until
     * the view has been measured.
     */
    void dispatchClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, redirect, false, 20147, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.onClickListener != null) {
                view.setTag(R.id.tag_master_search, Integer.valueOf(4));
                Rect rect = new Rect();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                rect.left = location[0];
                rect.top = location[1];
                rect.right = location[0] + view.getMeasuredWidth();
                rect.bottom = location[1] + view.getMeasuredHeight();
                view.setTag(Integer.MAX_VALUE, rect);
                this.onClickListener.onClick(view);
            }
        }
    }
}
