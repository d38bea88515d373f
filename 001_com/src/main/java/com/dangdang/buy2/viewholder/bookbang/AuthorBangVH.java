/*
 * Binds one row of an author ranking list. onBind copies an AuthorBangItemModel's avatar, rank,
 * name, attention count, representative work and call count into the views found in the
 * constructor, then picks crown and text colors from the rank string. The bound model is kept in a
 * field so that onClick, registered on the whole item view, can open the author's jump URL with
 * the author id attached. Each bind also logs an event carrying the author id. Every
 * PatchProxy.proxy call lets a registered ChangeQuickRedirect take over the method; when it
 * reports isSupported, the normal body is skipped.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.AuthorBangItemModel;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class AuthorBangVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleImageView avatar;
    private TextView callCountText;
    private TextView callTipText;
    private ImageView crownView;
    /**
     * Set only by onBind. onClick reads it and does nothing while it is still null, that is,
     * before the first bind.
     */
    private AuthorBangItemModel model;
    private TextView nameText;
    private TextView rankText;
    private TextView worksText;
    private TextView attentionCountText;
    private TextView attentionTipText;

    @Override
    public void onBind(int i, Object obj) {
        // The cast happens before any check, so a non-null object of another type throws
        // ClassCastException here. Null passes the cast and is then ignored by the condition
        // below.
        AuthorBangItemModel authorBangItemModel = (AuthorBangItemModel) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), authorBangItemModel}, this, changeQuickRedirect, false, 24408, new Class[]{Integer.TYPE, AuthorBangItemModel.class}, Void.TYPE).isSupported && authorBangItemModel != null) {
            this.model = authorBangItemModel;
            ImageLoader.getInstance().load(this.context, authorBangItemModel.headImg, this.avatar);
            this.rankText.setText(authorBangItemModel.rankSort);
            this.nameText.setText(authorBangItemModel.nickName);
            this.attentionCountText.setText(authorBangItemModel.attentionCountStr);
            this.worksText.setText(authorBangItemModel.representativeWork);
            this.callCountText.setText(authorBangItemModel.callNumStr);
            // Made visible before the rank test because the holder is reused. A row that once
            // showed a rank above 3 left the crown GONE, and ranks 1 to 3 must show it again.
            this.crownView.setVisibility(View.VISIBLE);
            // rankSort is compared as a string, so only exactly "1", "2" or "3" gets a crown. For
            // example, "2" selects the silver crown and #676767 for all six texts, while "01" or "
            // 1" falls to the default branch.
            if ("1".equals(authorBangItemModel.rankSort)) {
                this.rankText.setTextColor(Color.parseColor("#DC922F"));
                this.crownView.setImageResource(R.drawable.gold_crown);
                this.nameText.setTextColor(Color.parseColor("#DC922F"));
                this.attentionCountText.setTextColor(Color.parseColor("#DC922F"));
                this.callTipText.setTextColor(Color.parseColor("#DC922F"));
                this.attentionTipText.setTextColor(Color.parseColor("#DC922F"));
                this.callCountText.setTextColor(Color.parseColor("#DC922F"));
            } else if ("2".equals(authorBangItemModel.rankSort)) {
                this.rankText.setTextColor(Color.parseColor("#676767"));
                this.crownView.setImageResource(R.drawable.silver_crown);
                this.nameText.setTextColor(Color.parseColor("#676767"));
                this.attentionCountText.setTextColor(Color.parseColor("#676767"));
                this.callTipText.setTextColor(Color.parseColor("#676767"));
                this.attentionTipText.setTextColor(Color.parseColor("#676767"));
                this.callCountText.setTextColor(Color.parseColor("#676767"));
            } else if ("3".equals(authorBangItemModel.rankSort)) {
                this.rankText.setTextColor(Color.parseColor("#D8774c"));
                this.crownView.setImageResource(R.drawable.copper_crown);
                this.nameText.setTextColor(Color.parseColor("#D8774c"));
                this.attentionCountText.setTextColor(Color.parseColor("#D8774c"));
                this.callTipText.setTextColor(Color.parseColor("#D8774c"));
                this.attentionTipText.setTextColor(Color.parseColor("#D8774c"));
                this.callCountText.setTextColor(Color.parseColor("#D8774c"));
            } else {
                this.rankText.setTextColor(Color.parseColor("#141414"));
                this.crownView.setVisibility(View.GONE);
                this.nameText.setTextColor(Color.parseColor("#141414"));
                this.attentionCountText.setTextColor(Color.parseColor("#141414"));
                this.callTipText.setTextColor(Color.parseColor("#141414"));
                this.attentionTipText.setTextColor(Color.parseColor("#141414"));
                this.callCountText.setTextColor(Color.parseColor("#141414"));
            }
            // Runs on every bind, including rebinds of the same row after scrolling, once the
            // views are filled.
            AppLogger.logEvent(this.context, 1750, 6403, "authorId=" + this.model.authorId);
        }
    }

    /**
     * Looks up all child views once and registers this holder as the click listener of the item
     * view, so clicks anywhere on the row reach onClick.
     */
    public AuthorBangVH(Context context, View view) {
        super(context, view);
        this.avatar = (CircleImageView) view.findViewById(R.id.civ_author);
        this.crownView = (ImageView) view.findViewById(R.id.iv_crown);
        this.rankText = (TextView) view.findViewById(R.id.tv_rank);
        this.nameText = (TextView) view.findViewById(R.id.tv_author_name);
        this.attentionCountText = (TextView) view.findViewById(R.id.tv_attention_count);
        this.worksText = (TextView) view.findViewById(R.id.tv_books);
        this.callTipText = (TextView) view.findViewById(R.id.tv_call_tip);
        this.attentionTipText = (TextView) view.findViewById(R.id.tv_attention_tip);
        this.callCountText = (TextView) view.findViewById(R.id.tv_call_count);
        view.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each of the three branches ends with the same exit and click-tracking calls, so the
        // instrumentation enter at the top is always closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24409, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (this.model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Navigation happens only when the clicked view is the base class's root. The
            // dispatcher receives the model's authorJumpUrl and the parameter string "authorId="
            // plus the id, e.g. "authorId=42".
            if (view == this.root) {
                UrlDispatcher.getInstance().resolveAction(this.context, this.model.authorJumpUrl).setParams("authorId=" + this.model.authorId).dispatch();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
