/*
 * Binds the search-history section: a title, two delete buttons and a non-scrolling Flexbox list
 * of history chips that starts collapsed to two rows and can be animated open. onBind chooses how
 * to refresh from the flags dataChanged, deleteClicked and expandPending, which the click handling
 * sets before the next bind. The first tap on either delete button enters delete mode, shows
 * relDeleteView with an animation and expands the list. The next tap clears the items. Delete taps
 * reach the holder's onClickListener with a code under tag_master_search: 4 when entering delete
 * mode, 0 when clearing.
 */
package com.dangdang.buy2.mastersearch.viewholder;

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
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MasterHistoryVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加

    private TextView titleView;
    EasyTextView deleteView;
    EasyTextView relDeleteView;
    RecyclerView recyclerView;
    /**
     * Vertical scrolling is turned off, so the list lays out every chip it is given and its
     * visible size comes only from the height set by setListHeight.
     */
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    DDCommonAdapter<HistoryItem> adapter;
    SearchHistory historyData;

    int itemHeight;
    int collapsedHeight;
    HistoryItem moreItem;

    //需要展开的高度值
    int targetHeight;
    //实际布局的行数
    int lineCount;


    //历史纪录数据是否已经变化了
    boolean dataChanged;

    //该位置的条目加宽显示
    int selectedPosition;
    /**
     * Set by the first delete tap so that the bind which follows skips the full reload and keeps
     * the current selection and expand state.
     */
    private boolean deleteClicked;

    /**
     * Set on that tap only while the history is still clearable. The next bind then reloads the
     * items, posts refreshRunnable and clears this flag.
     */
    private boolean expandPending;

    //点击展开时需要移除该位置的view
    int expandPosition;

    /**
     * Posted to recyclerView after items are set, so it runs on the UI thread once the current
     * onBind has returned.
     */
    Runnable refreshRunnable = new HistoryScrollRunnable(this);

    public MasterHistoryVH(Context context, View root) {
        super(context, root);

        titleView = root.findViewById(R.id.tv_title);
        deleteView = root.findViewById(R.id.etv_delete);
        relDeleteView = root.findViewById(R.id.etv_rel_delete);
        recyclerView = root.findViewById(R.id.rcy_history);

        recyclerView.setLayoutManager(layoutManager);


        adapter = new DDCommonAdapter<>(context);
        adapter.addListener(new HistoryViewHolderFactory(this));
        adapter.addListener(new HistoryItemTypeResolver(this));

        recyclerView.setAdapter(adapter);

        relDeleteView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dipToPx(context, 28f));
        int topMargin = DimensionUtil.dipToPx(context, 10f);
        // Row height for both list heights: collapsed is 2 × 38 = 76dp, and expanded is lineCount
        // × 38dp.
        itemHeight = DimensionUtil.dipToPx(context, 38f);
        params.rightMargin = CommonUtils.dpToPx(context, 8);
        params.bottomMargin = topMargin;

        collapsedHeight = itemHeight * 2;

        moreItem = new HistoryItem();
        moreItem.weight = 3;
    }

    @Override
    public void onBind(int position, Object data) {
        SearchHistory history = (SearchHistory) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), history}, this, changeQuickRedirect, false, 16928, new Class[]{Integer.TYPE, SearchHistory.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            this.historyData = history;
            titleView.setText(historyData.title);
            // A data change only swaps the items and keeps the current height, selection and
            // expand position.
            if (dataChanged) {
                dataChanged = false;
                adapter.setItems(historyData.historyItems);
            } else if (deleteClicked) {
                deleteClicked = false;
                if (expandPending) {
                    adapter.setItems(historyData.historyItems);
                    recyclerView.post(refreshRunnable);
                    expandPending = false;
                }
            } else {
                //加载历史纪录时
                selectedPosition = -1;
                // A plain load resets both positions to -1, meaning no chip is widened and none is
                // marked for removal on expand. It then lets the list wrap its content and posts
                // refreshRunnable.
                expandPosition = -1;

                adapter.setItems(historyData.historyItems);
                setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.post(refreshRunnable);
            }
            // In delete mode relDeleteView is shown and deleteView hidden. Otherwise relDeleteView
            // becomes INVISIBLE, so it still keeps its space in the layout, and deleteView is
            // shown.
            if (historyData.enabled) {
                ViewUtils.show(relDeleteView);
                ViewUtils.hide(deleteView);
            } else {
                ViewUtils.setVisibility(relDeleteView, View.INVISIBLE);
                ViewUtils.show(deleteView);
            }
        }
    }

    public class NormalHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加
        private static final int ITEM_MAX_WIDTH = 57;
        private TextView wordView;

        NormalHistoryVH(Context context, View root) {
            super(context, root);

            wordView = root.findViewById(R.id.tv_word);
            ShapeBuilder.create().cornerRadius((float) DimensionUtil.dipToPx(context, 15.5f)).solidColor(Color.parseColor("#F6F6F6")).applyTo(wordView);
            wordView.setOnLongClickListener(itemLongClickListener);
            wordView.setOnClickListener(itemClickListener);
        }

        @Override
        public void onBind(int position, Object data) {
            HistoryItem item = (HistoryItem) data;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 16946, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
                ViewGroup.LayoutParams params = root.getLayoutParams();
                // The chip at selectedPosition is stretched to the screen width minus 57dp, e.g.
                // 1080px − 171px = 909px at density 3. Every other chip wraps its text. The width
                // is reset on each bind because holders are reused.
                if (position == selectedPosition) {
                    params.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, ITEM_MAX_WIDTH);
                } else {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                params.height = CommonUtils.dpToPx(context, 28);
                root.setLayoutParams(params);

                wordView.setText(item.text);
                // The tag goes on wordView, which is the view the click listeners are attached to.
                wordView.setTag(item);
            }
        }
    }

    public class DeleteHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加
        private TextView wordView;

        DeleteHistoryVH(Context context, View root) {
            super(context, root);
            ShapeBuilder.create().cornerRadius((float) DimensionUtil.dipToPx(context, 15.5f)).solidColor(Color.parseColor("#ECECEC")).applyTo(root);
            wordView = root.findViewById(R.id.tv_word);
            root.setOnClickListener(itemClickListener);
        }

        @Override
        public void onBind(int position, Object data) {
            HistoryItem item = (HistoryItem) data;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 16943, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
                wordView.setText(item.text);
                if (root.getLayoutParams() != null) {
                    // The chip width is taken from item.rank in pixels. The null check skips this
                    // while the root has no layout params.
                    root.getLayoutParams().width = item.rank;
                }
                root.setTag(item);
            }
        }
    }

    class MoreHistoryVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加

        MoreHistoryVH(Context context, View root) {
            super(context, root);
        }

        @Override
        public void onBind(int position, Object data) {
            HistoryItem item = (HistoryItem) data;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 16944, new Class[]{Integer.TYPE, HistoryItem.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
                // A new listener is attached on every bind, replacing the one set by the previous
                // bind.
                root.setOnClickListener(new MoreHistoryClickListener(this));
            }
        }
    }

    private void setDeleteVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16929, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {//代码注入工具自动添加
            // Showing returns early when relDeleteView is already visible, so the animation does
            // not restart. Otherwise any running animation is cleared before the 250ms show
            // animation starts. This branch does not change visibility itself, while hiding below
            // is immediate and has no animation.
            if (visible) {
                if (relDeleteView.getVisibility() == View.VISIBLE) {
                    return;
                }

                relDeleteView.clearAnimation();
                AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.master_all_delete_show);
                animationSet.setDuration(250);
                animationSet.setAnimationListener(new HistoryAnimationListener(this));
                relDeleteView.startAnimation(animationSet);
            } else {
                ViewUtils.hide(relDeleteView);
                ViewUtils.show(deleteView);
            }
        }
    }

    private ValueAnimator.AnimatorUpdateListener animatorListener = new HistoryAnimatorUpdateListener(this);

    final void expandHistory() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16932, new Class[0], Void.TYPE).isSupported) {//代码注入工具自动添加
            // Runs only while the history is collapsed, that is, clearable and not from local.
            // Both flags are flipped below, so a second call returns here and later
            // updateListHeight calls choose WRAP_CONTENT.
            if (!historyData.clearable || historyData.fromLocal) {
                return;
            }
            DebugLog.logEventDetailed(context, 1020, 8718, "", "", 0, "type=展开");
            // expandPosition must point at the adapter item to remove before this runs. It is then
            // reset to -1 together with selectedPosition.
            adapter.removeItemAt(expandPosition);
            expandPosition = -1;
            selectedPosition = -1;

            historyData.clearable = false;
            historyData.fromLocal = true;

            // Animates from the two-row height to targetHeight, which updateListHeight computes.
            // For 4 rows that is 76dp to 152dp over 250ms.
            ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, targetHeight);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(250);
            animator.addUpdateListener(animatorListener);

            animator.start();
        }
    }

    //根据行数计算展开高度,并按是否已展开设置列表高度
    private void updateListHeight() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16930, new Class[0], Void.TYPE).isSupported) {//代码注入工具自动添加
            // targetHeight is computed even while collapsed, so expandHistory always has the full
            // height to animate to. A history not from local stays at two rows.
            targetHeight = lineCount * itemHeight;
            if (!historyData.fromLocal) {
                setListHeight(collapsedHeight);
                return;
            }
            setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setListHeight(int height) {
        if (!PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 16933, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {//代码注入工具自动添加
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // setLayoutParams requests a new layout. The list is also made visible in case it was
            // hidden.
            params.height = height;
            recyclerView.setLayoutParams(params);
            ViewUtils.show(recyclerView);
        }
    }

    private View.OnClickListener itemClickListener = new HistoryItemClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new HistoryLongClickListener(this);

    private void dispatchItemClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16934, new Class[]{View.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            if (onClickListener != null) {
                // Marks the click with code 4 under tag_master_search and stores the view's
                // on-screen bounds as a Rect under the key Integer.MAX_VALUE before handing the
                // view to onClickListener. Nothing happens when there is no listener.
                view.setTag(R.id.tag_master_search, 4);

                Rect rect = new Rect();
                int[] position = new int[2];
                view.getLocationOnScreen(position);
                rect.left = position[0];
                rect.top = position[1];
                rect.right = rect.left + view.getMeasuredWidth();
                rect.bottom = rect.top + view.getMeasuredHeight();
                view.setTag(Integer.MAX_VALUE, rect);
                onClickListener.onClick(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16931, new Class[]{View.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            // The first tap, made while not in delete mode, turns delete mode on, sets the flags
            // that the next onBind reads, reveals relDeleteView and expands the list.
            if (v == deleteView || v == relDeleteView) {
                if (!historyData.enabled) {
                    dispatchItemClick(relDeleteView);
                    historyData.enabled = true;
                    deleteClicked = true;
                    if (historyData.clearable) {
                        expandPending = true;
                    }
                    setDeleteVisible(true);
                    expandHistory();
                    DebugLog.logEventDetailed(context, 1020, 4162, "", "", 0, "type=step1");
                } else {
                    // A tap while already in delete mode clears the historyItems list in place,
                    // refreshes the adapter and forwards the click tagged 0. The delete button
                    // switches back right away.
                    DebugLog.logEventDetailed(context, 1020, 4162, "", "", 0, "type=step2");
                    setDeleteVisible(false);
                    historyData.historyItems.clear();
                    adapter.notifyDataSetChanged();
                    if (onClickListener != null) {
                        v.setTag(R.id.tag_master_search, 0);
                        onClickListener.onClick(v);
                    }
                }
            }
        }
        // This sits outside the PatchProxy check, so the exit call always pairs with the enter
        // call above.
        NBSActionInstrumentation.onClickEventExit();
    }
}
