/*
 * Builds a vertical list of comment parts (text blocks and swipeable image pagers, with dividers
 * between some of them) and trims it to a line budget while collapsed. setData rebuilds the
 * children and raises pendingMeasure. The next onMeasure, if the view is not GONE, lifts every
 * text line limit, measures once to count lines, then clips the first partly fitting child, hides
 * the rest and measures again. onClick switches between the full content and that clipped state
 * using the counts kept from the measure, notifies ExpandListener and logs events through
 * trackEvent. childViews holds the same views as detailContainer in the same order, so indices
 * counted in onMeasure point at the views to clip or hide.
 */
package com.dangdang.buy2.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.adapter.CommentImageAdapter;
import com.dangdang.buy2.comment.model.CommentAttributeModel;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 可收起展开的评论
 */
@NBSInstrumented
public class CommentExpandableView extends LinearLayout implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call; when that call reports isSupported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Mirrors detailContainer's children in insertion order; onMeasure and onClick index into it
     * by visibleCount.
     */
    private List<View> childViews = new ArrayList<View>();
    private LinearLayout detailContainer;
    private TextView collapseText;
    private boolean expanded = false;
    private ExpandListener expandListener;
    /**
     * Set by setData so the line counting in onMeasure runs once per data set; cleared at the
     * start of that pass so later measures skip it.
     */
    private boolean pendingMeasure = false;
    /**
     * Line budget for the collapsed state; a non-text child counts as one line against it.
     */
    private int collapsedLines = 7;     //收起时的最大可显示行数
    /**
     * These three counters only accumulate in onMeasure and are zeroed only in setData, so they
     * describe the latest data set.
     */
    private int totalLines = 0;         //所有view的总行数
    private int visibleCount = 0;       //可见view的数量
    private int visibleLines = 0;       //少于最大行数的可见view的行数总和
    private LinearLayout.LayoutParams itemLayoutParams;
    private CommentItemModel commentInfo;   //当前评论信息

    public CommentExpandableView(Context context) {
        super(context);
        init();
    }

    public CommentExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.comment_details_expandable_view, this);
        detailContainer = (LinearLayout) findViewById(R.id.detail_container);
        collapseText = (TextView) findViewById(R.id.collapse_tv);
        collapseText.setOnClickListener(this);
        // Screen width minus the left margin doubled by the shift, e.g. 1080 - (30 << 1) = 1020
        // pixels.
        int width = StringUtils.getScreenWidth(getContext()) - (getContext().getResources().getDimensionPixelOffset(R.dimen.comment_details_left_margin) << 1);
        // Shared by every image view added in setData, giving each a square area such as 1020 by
        // 1020.
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width);    //图片区域高度等于可用宽度

    }

    /**
     * 设置数据
     */
    public final void setData(List<CommentAttributeModel> attributeModels, boolean expanded) {
        if (PatchProxy.proxy(new Object[]{attributeModels, expanded ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11220, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the counts so the next measuring pass starts from zero for the new children.
        visibleLines = visibleCount = totalLines = 0;
        pendingMeasure = true;
        this.expanded = expanded;
        // Old views are dropped and new ones inflated, so visibility or line limits set by an
        // earlier collapse do not carry over.
        childViews.clear();
        detailContainer.removeAllViews();
        collapseText.setText(expanded ? "收起" : "展开");
        if (!ListUtils.isEmpty(attributeModels)) {
            for (CommentAttributeModel attributeModel : attributeModels) {
                // Only ids 0 (text) and 1 (images) produce views; any other id is skipped.
                if (attributeModel.attributeId == 0) {  //文字内容
                    if (!PatchProxy.proxy(new Object[]{attributeModel}, this, patchRedirect, false, 11221, new Class[]{CommentAttributeModel.class}, Void.TYPE).isSupported) {
                        int childCount = detailContainer.getChildCount();
                        // A divider goes before text only when the previous child is a CardView;
                        // two adjacent text blocks get none.
                        if (childCount > 0 && detailContainer.getChildAt(childCount - 1) instanceof CardView) {    //最后一个是卡片视图时，加上分割线
                            addDividerView();
                        }
                        //文字内容
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.comment_text_content_view, null);
                        textView.setText(attributeModel.attributeName);
                        detailContainer.addView(textView);
                        childViews.add(textView);
                    }
                } else if (attributeModel.attributeId == 1) {   //图片
                    if (!PatchProxy.proxy(new Object[]{attributeModel}, this, patchRedirect, false, 11222, new Class[]{CommentAttributeModel.class}, Void.TYPE).isSupported) {
                        // Images get a divider whenever anything is already in the container, so
                        // the first child never has one above it.
                        if (detailContainer.getChildCount() > 0) {
                            addDividerView();
                        }
                        //图片内容
                        View imgContentView = LayoutInflater.from(getContext()).inflate(R.layout.comment_img_content_view, null);
                        RecyclerView imgRecyclerView = (RecyclerView) imgContentView.findViewById(R.id.img_rv);
                        //显示第几张图片
                        final TextView numText = (TextView) imgContentView.findViewById(R.id.img_num_tv);
                        //设置图片数量
                        final int count = ListUtils.count(attributeModel.attributeValues);
                        // With three images the counter starts as "1/3"; with zero or one image it
                        // is hidden.
                        if (count > 1) {
                            numText.setText("1/" + String.valueOf(count));
                            numText.setVisibility(View.VISIBLE);
                        } else {    //不超过1张时不显示图片数量
                            numText.setVisibility(View.GONE);
                        }
                        //创建图片的adapter
                        CommentImageAdapter mImageAdapter = new CommentImageAdapter(getContext(), attributeModel.attributeValues);
                        imgRecyclerView.setAdapter(mImageAdapter);
                        //按页对齐滚动
                        PagerSnapHelper mSnapHelper = new PagerSnapHelper();
                        mSnapHelper.attachToRecyclerView(imgRecyclerView);
                        imgRecyclerView.scrollToPosition(0);//将RecyclerView定位到指定position
                        // attributeType is reused as the index of the last page reported, so the
                        // scroll listener logs only when the settled page changes.
                        attributeModel.attributeType = 0;   //reset
                        imgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 11227, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止时更新当前页码
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        // Returns a negative position when no page is fully on
                                        // screen, which the check below ignores. The cast requires
                                        // the pager's layout manager to be a LinearLayoutManager.
                                        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                                        if (firstVisibleItemPosition >= 0) {
                                            // Shows a one-based page number, e.g. position 1 of 3
                                            // gives "2/3".
                                            numText.setText(firstVisibleItemPosition + 1 + "/" + layoutManager.getItemCount());
                                            // Settling on a new page logs once; settling again on
                                            // the same page logs nothing, e.g. index 0 to 1 logs
                                            // and 1 to 1 does not.
                                            if (attributeModel.attributeType != firstVisibleItemPosition) {
                                                attributeModel.attributeType = firstVisibleItemPosition;
                                                trackEvent(7700, "type=图片浏览");
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        detailContainer.addView(imgContentView, itemLayoutParams);
                        childViews.add(imgContentView);
                    }
                }
            }
        }
    }

    /**
     * 插入分割线
     */
    private void addDividerView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, then added to both the container and childViews so indices
        // stay aligned.
        View dividerView = LayoutInflater.from(getContext()).inflate(R.layout.comment_divider_content_view, null);
        detailContainer.addView(dividerView);
        childViews.add(dividerView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 11224, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //先移除内容的最大行数限制, 计算全部内容区域的总行数
        if (pendingMeasure && getVisibility()!=GONE) {
            pendingMeasure = false;
            collapseText.setVisibility(View.GONE);
            for (View view : childViews) {
                if (view instanceof TextView) {
                    ((TextView) view).setMaxLines(Integer.MAX_VALUE);
                }
            }
            // The first pass measures with every limit lifted, so getLineCount gives the full
            // wrapped line count at the current width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (View view : childViews) {
                int tempLines = 1;  //非文字view按1行计算
                if (view instanceof TextView) {
                    tempLines = ((TextView) view).getLineCount();
                }
                totalLines += tempLines;
                if (totalLines < collapsedLines) {
                    visibleCount++;
                    visibleLines += tempLines;
                }
            }
            if (totalLines <= collapsedLines) {
                // Content that fits needs no toggle: collapseText stays GONE and the first
                // measurement is kept.
                return;
            }
            if (!expanded) {    //默认收起
                int childCount = childViews.size();
                // If the child at visibleCount is an image, it is left whole, and only the
                // children after it are hidden.
                if (visibleCount < childCount) {    //有没显示完的view
                    View view = childViews.get(visibleCount);
                    if (view instanceof TextView) {
                        ((TextView) view).setMaxLines(collapsedLines - visibleLines);  //设置剩余的可显示的总行数
                    }
                }
                if (visibleCount + 1 < childCount) {    //完全没有显示的view, 隐藏
                    for (int i = visibleCount + 1; i < childCount; i++) {
                        childViews.get(i).setVisibility(View.GONE);
                    }
                }
            }
            // Shown for both states once content exceeds the budget, and the second measure
            // accounts for it and for the clipped or hidden children.
            collapseText.setVisibility(View.VISIBLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path calls the matching exit hook and click tracking, including the early
        // return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11225, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        expanded = !expanded;
        if (expandListener != null) {
            expandListener.onExpandChanged(expanded);
        }
        // Only expanding is logged; the name comes from commentInfo when it is set, otherwise a
        // fixed label.
        if (expanded) {
            if (commentInfo != null) {
                trackEvent(7701, commentInfo.buildCategoryName());
            } else {
                trackEvent(7701, "type=展开评论详情");
            }
        }
        collapseText.setText(expanded ? "收起" : "展开");
        View view;
        // Expanding lifts every text limit and makes every child visible, undoing any clipping
        // done in onMeasure or an earlier collapse.
        if (expanded) {
            for (View childView : childViews) {
                if (childView instanceof TextView) {
                    ((TextView) childView).setMaxLines(Integer.MAX_VALUE);
                }
                childView.setVisibility(View.VISIBLE);
            }
        } else {
            // Collapsing reuses the counts from the last measuring pass without measuring again;
            // before that pass they are zero, so the first child is clipped to 7 lines and all
            // others are hidden.
            int childCount = childViews.size();
            if (visibleCount < childCount) {
                view = childViews.get(visibleCount);
                if (view instanceof TextView) {
                    ((TextView) view).setMaxLines(collapsedLines - visibleLines);
                }
            }
            if (visibleCount + 1 < childCount) {
                for (int i = visibleCount + 1; i < childCount; i++) {
                    childViews.get(i).setVisibility(View.GONE);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The listener is called only from onClick with the new state, not when setData sets the
     * initial state.
     */
    public final void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Used only to name the event logged when the user expands.
     */
    public final void setCommentInfo(CommentItemModel commentInfo) {
        this.commentInfo = commentInfo;
    }

    /**
     * 上报统计事件
     */
    private void trackEvent(int sender, String name) {
        if (PatchProxy.proxy(new Object[]{sender, name}, this, patchRedirect, false, 11226, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the event id and name with fixed values for the remaining arguments.
        AppLogger.logEvent(getContext(), 1939, sender, "", "", 0, name);
    }

    /**
     * Receives the state after each user toggle, true meaning expanded.
     */
    public interface ExpandListener {
        void onExpandChanged(boolean expanded);
    }
}
