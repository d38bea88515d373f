/*
 * Shows a user's book reviews under two tabs, short and long, which share one RecyclerView and
 * adapter. bind writes both counts and compares the id from setOwnerUserId with the current
 * customer id to pick the write button and the empty text. It then calls updateCommentTab with the
 * item's showLongComment flag to fill the list. The tab shown is written back into the
 * AgileListItem, so the item opens on the same tab when it is bound again. The tab and link
 * listeners are given this holder and the item or the context.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileUserCommentAdapter;
import com.dangdang.buy2.agilemydang.model.AgileListItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 图书评论View Holder
 *
 */
public class AgileCommentVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab labels; their right-hand text carries the counts in brackets.
     */
    private EasyTextView shortCommentText;
    private EasyTextView longCommentText;
    private View shortCommentTab;
    private View longCommentTab;
    private View moreCommentView;
    /**
     * Indicators under each tab; the hidden one is made INVISIBLE rather than GONE, so it keeps
     * its layout space.
     */
    private View shortCommentContent;
    private View longCommentContent;
    private View writeCommentView;
    private TextView emptyCommentView;
    private RecyclerView commentRecyclerView;
    private AgileUserCommentAdapter commentAdapter;
    String ownerUserId;
    String sourceTag;

    public AgileCommentVH(View itemView) {
        super(itemView);
        shortCommentText = (EasyTextView) itemView.findViewById(R.id.short_comment_tv);
        longCommentText = (EasyTextView) itemView.findViewById(R.id.long_comment_tv);
        shortCommentTab = itemView.findViewById(R.id.short_comment_tab);
        longCommentTab = itemView.findViewById(R.id.long_comment_tab);
        moreCommentView = itemView.findViewById(R.id.more_comment_layout);
        shortCommentContent = itemView.findViewById(R.id.short_comment_view);
        longCommentContent = itemView.findViewById(R.id.long_comment_view);
        emptyCommentView = (TextView) itemView.findViewById(R.id.empty_comment_view);
        writeCommentView = itemView.findViewById(R.id.write_comment_tv);
        commentRecyclerView = (RecyclerView) itemView.findViewById(R.id.comment_rv);
        // The single adapter serves both tabs; switching tabs replaces its list.
        commentAdapter = new AgileUserCommentAdapter(itemView.getContext());
        commentRecyclerView.setAdapter(commentAdapter);
    }

    public final void bind(Context context, AgileListItem data) {
        if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 7703, new Class[]{Context.class, AgileListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The counts come from the item's count fields, not from the lengths of the two lists.
        shortCommentText.setRightText((CharSequence) ("(" + data.shortCommentCount + ")"));
        longCommentText.setRightText((CharSequence) ("(" + data.longCommentCount + ")"));
        // The same owner check as the book-list section: two null ids also count as equal.
        boolean isEquals = TextUtils.equals(ownerUserId, DataHelper.getCostomId(context));
        writeCommentView.setVisibility(isEquals ? View.VISIBLE : View.GONE);
        emptyCommentView.setText(isEquals ? "写书评，表达你的观点" : "他(她)懒，没有写书评");
        commentAdapter.setOwnerUserId(ownerUserId);
        // showLongComment is passed as isShort, and a true value selects the long-review tab.
        updateCommentTab(data, data.showLongComment);
        shortCommentTab.setOnClickListener(new CommentExpandClickListener(this, data));
        longCommentTab.setOnClickListener(new CommentCollapseClickListener(this, data));
        writeCommentView.setOnClickListener(new WriteReviewClickListener(this, context));
        moreCommentView.setOnClickListener(new MyReviewListClickListener(this, context, data));
    }

    private void updateCommentTab(AgileListItem data, boolean isShort) {
        if (PatchProxy.proxy(new Object[]{data, isShort ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7704, new Class[]{AgileListItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A true isShort fills the long-review list and highlights the long tab; false does the
        // same for the short tab.
        if (isShort) {
            //展示长评数据
            setEmptyState(ListUtils.isEmpty(data.longCommentList));
            commentAdapter.replaceAll(data.longCommentList);
            // The chosen tab gets the dark colour #232323 and the other gets the grey #7b7b7b.
            longCommentText.setTextColor(Color.parseColor("#232323"));
            shortCommentText.setTextColor(Color.parseColor("#7b7b7b"));

            shortCommentContent.setVisibility(View.INVISIBLE);
            longCommentContent.setVisibility(View.VISIBLE);
            // "All reviews" appears from three reviews on the chosen tab: 2 hide it, 3 show it.
            int size = ListUtils.getSize(data.longCommentList);
            if (size >= 3) {
                //显示“全部书评”
                moreCommentView.setVisibility(View.VISIBLE);
            } else {
                //隐藏“全部书评”
                moreCommentView.setVisibility(View.GONE);
            }
            // Written back so that a later bind reopens the long tab.
            data.showLongComment = true;
        } else {
            //展示短评数据
            setEmptyState(ListUtils.isEmpty(data.shortCommentList));
            commentAdapter.replaceAll(data.shortCommentList);

            shortCommentText.setTextColor(Color.parseColor("#232323"));
            longCommentText.setTextColor(Color.parseColor("#7b7b7b"));

            shortCommentContent.setVisibility(View.VISIBLE);
            longCommentContent.setVisibility(View.INVISIBLE);
            int size = ListUtils.getSize(data.shortCommentList);
            if (size >= 3) {
                //显示“全部书评”
                moreCommentView.setVisibility(View.VISIBLE);
            } else {
                //隐藏“全部书评”
                moreCommentView.setVisibility(View.GONE);
            }
            data.showLongComment = false;
        }
    }

    private void setEmptyState(boolean isEmpty) {
        if (PatchProxy.proxy(new Object[]{isEmpty ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7705, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only one of the list and the empty text is visible at a time.
        commentRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyCommentView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public final void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
