/*
 * Binds one hot-discussion topic row in a book detail list and drives follow and unfollow of that
 * topic. onBind stores the model, fills the image, name and description, draws the attention label
 * and picks a rounded background from the row's place in its group. A tap on the row opens the
 * topic's jump URL. A tap on the label, once logged in, either follows at once or, for a followed
 * topic, opens a confirmation dialog whose confirm button calls attentionTopic. The request's
 * callback flips model.isAttention and redraws the label through setTvAttention.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.DetailHotDiscussItemModel;
import com.dangdang.discovery.biz.richdiscovery.operate.AttentionTopicOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;

/**
 * 图书详情-热门讨论
 *
 * @category 图书详情
 */

public class DetailBookHotDiscussVH extends DDCommonVH<DetailHotDiscussItemModel> implements View.OnClickListener {
    private CustomRoundAngleImageView civTopicImg;
    private TextView tvTopicName;
    private TextView tvTopicDes;
    private EasyTextView etvAttention;
    private View viewLine;

    /**
     * Package-private so AttentionRequestCallback can flip isAttention after a request; it stays
     * null until the first non-null bind, and every handler checks for that.
     */
    DetailHotDiscussItemModel model;

    /**
     * Built once per holder and reused on each bind: top corners only for the first row, bottom
     * corners only for the last, all four for a group of one row.
     */
    private GradientDrawable topRadiusDrawable;
    private GradientDrawable bottomRadiusDrawable;
    private GradientDrawable radiusDrawable;

    /**
     * 8dp converted to pixels, used as the corner radius of all three backgrounds.
     */
    private int dp8;

    public DetailBookHotDiscussVH(Context context, View itemView) {
        super(context, itemView);
        civTopicImg = itemView.findViewById(R.id.civ_topic_image);
        tvTopicName = itemView.findViewById(R.id.tv_topic_name);
        tvTopicDes = itemView.findViewById(R.id.tv_topic_des);
        etvAttention = itemView.findViewById(R.id.tv_attention);
        viewLine = itemView.findViewById(R.id.view_line);

        dp8 = DensityUtils.dp2px(context, 8);
        topRadiusDrawable = ShapeBuilder.create().setCornerRadii(dp8, dp8, 0, 0).setSolidColor(Color.WHITE).build();
        bottomRadiusDrawable = ShapeBuilder.create().setCornerRadii(0, 0, dp8, dp8).setSolidColor(Color.WHITE).build();
        radiusDrawable = ShapeBuilder.create().setCornerRadius((float) dp8).setSolidColor(Color.WHITE).build();

        // The holder handles both clicks itself and tells them apart in onClick by comparing the
        // clicked view with root and etvAttention.
        itemView.setOnClickListener(this);
        etvAttention.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, DetailHotDiscussItemModel itemModel) {
        // A null item leaves the previous model and views in place, so a recycled row keeps its
        // old content.
        if (itemModel == null) {
            return;
        }
        AppLogger.logEvent(context, 2123, 6403);
        // Stored before setTvAttention runs, because that method reads the model field rather than
        // taking an argument.
        this.model = itemModel;
        ImageLoader.getInstance().load(context, itemModel.combineImageUrl, civTopicImg);
        tvTopicName.setText(itemModel.combineName);
        tvTopicDes.setText(itemModel.combineDes);

        setTvAttention();

        // The divider is shown under every row except the last one of the group.
        if (itemModel.isModelLast) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // Examples: first and not last gives rounded top corners, last and not first gives rounded
        // bottom corners, both gives all four, and neither gives a plain white background.
        if (itemModel.isModelFirst && !itemModel.isModelLast) {
            root.setBackground(topRadiusDrawable);
        } else if (!itemModel.isModelFirst && itemModel.isModelLast) {
            root.setBackground(bottomRadiusDrawable);
        } else if (itemModel.isModelFirst && itemModel.isModelLast) {
            root.setBackground(radiusDrawable);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * 设置关注标签状态
     */
    final void setTvAttention() {
        if (model == null) {
            return;
        }
        // Each branch sets the icon, text, text color and background, so a recycled label never
        // keeps a value from the other state.
        if (model.isAttention) {
            etvAttention.setIconText("");
            etvAttention.setMainText("已关注");
            etvAttention.setMainTextColor(Color.parseColor("#ff5e55"));
            etvAttention.setBackgroundResource(R.drawable.hot_discuss_has_attention);
        } else {
            etvAttention.setIconTextRes(R.string.dialog_add);
            etvAttention.setMainText("关注");
            etvAttention.setMainTextColor(Color.WHITE);
            etvAttention.setBackgroundResource(R.drawable.hot_discuss_attention);
        }
    }

    @Override
    public void onClick(View v) {
        if (model == null) {
            return;
        }
        // A row tap opens the topic's jump URL with the topic name appended as a title parameter.
        if (v == root) {
            UrlDispatcher.getInstance()
                    .resolveAction(context, model.combineJumpUrl)
                    .appendParams("title=" + model.combineName)
                    .start();
        }
        if (v == etvAttention) {
            // A guest is sent to the login screen and this tap is dropped.
            if (!checkLogin()) {
                return;
            }
            // Unfollow goes through a confirmation dialog while follow is sent straight away; both
            // paths log the same event with a type naming the action.
            if (model.isAttention) {
                AppLogger.logEvent(context, 2123, 7164, "type=取消关注");
                showConfirmDialog();
            } else {
                AppLogger.logEvent(context, 2123, 7164, "type=关注");
                attentionTopic();
            }
        }
    }


    /**
     * Builds a title-less 275x136dp dialog from dialog_attention_confirm; cancel only dismisses
     * it, and confirm dismisses it and then calls attentionTopic.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                DensityUtils.dp2px(context, 275),
                DensityUtils.dp2px(context, 136));
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_attention_confirm, null);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new DismissClickListener(this, dialog));
        tvConfirm.setOnClickListener(new ConfirmAttentionClickListener(this, dialog));
        dialog.setContentView(rootView, layoutParams);
        // Replaces the window's default background with a transparent one so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * 热门话题关注与取消关注
     */
    final void attentionTopic() {
        if (model == null) {
            return;
        }
        // A new operate is made for each request, and the callback keeps this same instance so it
        // can read its response.
        AttentionTopicOperate operate = new AttentionTopicOperate(context);
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.setTagId(model.combineId);
        //关注标签，1-关注，0-取消关注 ；
        operate.setFocusStatus(model.isAttention ? 1 ^ 1 : 1);
        // The model is not changed here; AttentionRequestCallback flips isAttention only after
        // checkResponse succeeds.
        operate.asyncJsonRequest(new AttentionRequestCallback(this, operate));
    }


    private boolean checkLogin() {
        if (!DataHelper.isUserLoggedIn(context)) {
            UrlDispatcher.getInstance().resolveAction(context, "login://").start();
            return false;
        }
        return true;
    }


}
