/*
 * Renders a comment-summary floor: a "共N条评论" count button, a certification badge, the user's
 * avatar, up to two comment previews and a reply area. The reply area and the count button both
 * report to the injected onClickListener. Each carries an int tag as its action code and its
 * payload under key Integer.MIN_VALUE, so one listener can tell the two apart and read the data.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.image.ImageLoader;

/**
 * 描述 ：文章详情评论列表item
 */

public class DangDuCommentVH extends DDCommonVH<CommentFloorModel> {
    private TextView tvComment1;
    private TextView tvComment2;
    private EasyTextView etvCpmmentNum;
    private CircleImageView myIconIv;
    private TextView myCommentEt;
    private View rlReply;
    private ImageView imgTitleUserCertified;

    public DangDuCommentVH(Context context, View itemView) {
        super(context, itemView);
        tvComment1 = itemView.findViewById(R.id.tv_comment_1);
        tvComment2 = itemView.findViewById(R.id.tv_comment_2);
        etvCpmmentNum = itemView.findViewById(R.id.etv_cpmment_num);
        myIconIv = itemView.findViewById(R.id.my_icon_iv);
        myCommentEt = itemView.findViewById(R.id.my_comment_et);
        rlReply = itemView.findViewById(R.id.rl_reply);
        imgTitleUserCertified = itemView.findViewById(R.id.img_title_user_certified);
    }

    @Override
    public void onBind(int position, CommentFloorModel model) {
        // parseInt runs only after the empty and numeric checks pass. "5" shows "共5条评论", while
        // "2", "" or null hides the button.
        if (!StringUtils.isEmpty(model.moreComment) && StringUtils.isNumeric(model.moreComment) && Integer.parseInt(model.moreComment) > 2) {
            ViewUtils.showView(etvCpmmentNum);
            etvCpmmentNum.setContentText((CharSequence) ("共" + model.moreComment + "条评论"));
        } else {
            ViewUtils.hideView(etvCpmmentNum);
        }

        // Without certifiedModel, the badge is hidden. A certifiedType
        // other than 0 or 1 shows the badge but does not load an image into it.
        if (model.certifiedModel != null) {
            if (model.certifiedModel.isCertified) {
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                if (model.certifiedModel.certifiedType == 0) {//个人认证
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                } else if (model.certifiedModel.certifiedType == 1) {//公司认证
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            } else {
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        } else {
            imgTitleUserCertified.setVisibility(View.GONE);
        }

        // The avatar is loaded from model.userIcon on every bind, so a recycled holder gets the
        // new image.
        ImageLoader.getInstance().load(context, model.userIcon, myIconIv);

        // Only the first two entries are shown. With one entry the second view is hidden, and a
        // null or empty list hides both. Each view is explicitly shown or hidden, so a recycled
        // holder doesn't keep old comments.
        if (model.commentModels != null && model.commentModels.size() > 0) {
            ViewUtils.showView(tvComment1);
            tvComment1.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(model.commentModels.get(0)));
        } else {
            ViewUtils.hideView(tvComment1);
        }
        if (model.commentModels != null && model.commentModels.size() > 1) {
            ViewUtils.showView(tvComment2);
            tvComment2.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(model.commentModels.get(1)));
        } else {
            ViewUtils.hideView(tvComment2);
        }
        // Action code 5 marks the reply click, and the whole model is the payload. Android only
        // accepts tag keys whose top byte is at least 2, which Integer.MIN_VALUE meets.
        rlReply.setTag(5);
        rlReply.setTag(Integer.MIN_VALUE, model);
        rlReply.setOnClickListener(onClickListener);

        // Action code 2 marks the "more comments" click, with moreCommentJump as payload. The
        // listener is attached even when the button is hidden.
        etvCpmmentNum.setTag(2);
        etvCpmmentNum.setTag(Integer.MIN_VALUE, model.moreCommentJump);
        etvCpmmentNum.setOnClickListener(onClickListener);
    }
}
