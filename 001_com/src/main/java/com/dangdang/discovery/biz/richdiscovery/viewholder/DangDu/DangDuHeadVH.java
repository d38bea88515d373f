/*
 * Renders an article's author header: avatar, name, release time with an optional category,
 * certification badge or auth icon, title chip and follow button. The constructor computes
 * totalWidth once. setUserNameWidth uses it to cap the name's width so the name and title chip
 * share one row. The avatar, follow button and title chip report to the shared onClickListener,
 * each with an action code and a payload under key Integer.MIN_VALUE.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.image.ImageLoader;

/**
 * 描述 ：文章详情作者头部
 */

public class DangDuHeadVH extends DDCommonVH<HeadFloorModel> {
    private CircleImageView ivHead;
    private TextView tvHeadName, tvHeadTitle;
    private ImageView ivAuth;
    private View view;
    private EasyTextView tvAttention, etvDesignation;
    /**
     * Last bound model, used as the avatar and follow-button payload.
     */
    private HeadFloorModel headFloorModel;
    private Context mContext;
    private View ivJianShuGuanFlag, flDesignation;
    private ImageView imgTitleUserCertified;
    /**
     * Pixels left for the name plus the title chip: screen width minus 44dp, 62dp and 4dp, which
     * is width − 110dp.
     */
    private int totalWidth;

    public DangDuHeadVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        view = itemView;
        View headView = view.findViewById(R.id.il_head_view);
        ivHead = headView.findViewById(R.id.iv_head);
        tvAttention = headView.findViewById(R.id.tv_attention);
        tvHeadName = headView.findViewById(R.id.tv_head_name);
        tvHeadTitle = headView.findViewById(R.id.tv_head_title);
        ivAuth = headView.findViewById(R.id.iv_auth);
        ivJianShuGuanFlag = headView.findViewById(R.id.iv_jianshuguan_flag);
        imgTitleUserCertified = headView.findViewById(R.id.img_title_user_certified);
        flDesignation = headView.findViewById(R.id.fl_designation);
        etvDesignation = headView.findViewById(R.id.etv_designation);
        initElementWidth();
    }

    private void initElementWidth() {
        // 16 * 2 + 12 = 44dp of fixed horizontal spacing. The next line's 9 * 2 + 44 = 62dp is the
        // follow button's space.
        int itemWidth = StringUtils.dpToPx(mContext, 16 * 2 + 12);
        int tvAttentionWidth = StringUtils.dpToPx(mContext, 9 * 2 + 44);
        int activityWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        totalWidth = activityWidth - itemWidth - tvAttentionWidth - StringUtils.dpToPx(mContext, 4);
    }

    @Override
    public void onBind(int position, HeadFloorModel model) {
        // A null model returns before any view changes, leaving the previous bind's content on
        // screen.
        if (model == null) {
            return;
        }
        headFloorModel = model;
        ImageLoader.getInstance().load(context, model.authorAvatar, ivHead);
        // With no certification model, the auth icon and the JianShuGuan flag are set. If the
        // model is present but not certified, the auth icon shows and the badge hides. Type 0
        // loads the personal badge and may show a title chip. Type 1 loads only the company badge.
        if (model.certifiedModel != null) {
            if (model.certifiedModel.isCertified) {
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                if (model.certifiedModel.certifiedType == 0) {//个人认证
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);

                    String certifiedInfo = model.certifiedModel.certifiedInfo;
                    // The name is resized only when both the title and the name are non-empty. The
                    // chip shows the title whenever the title is non-empty.
                    if (!StringUtils.isEmpty(certifiedInfo)) {
                        if (!StringUtils.isEmpty(model.authorName)) {
                            setUserNameWidth(certifiedInfo, model.authorName);
                        }
                        flDesignation.setVisibility(View.VISIBLE);
                        etvDesignation.setText(certifiedInfo);
                        String certifiedTag = model.certifiedModel.toCertifiedJump;
                        // Action code 9 and the jump target are attached only when toCertifiedJump
                        // is non-empty.
                        if (!StringUtils.isEmpty(certifiedTag)) {
                            flDesignation.setTag(9);
                            flDesignation.setTag(Integer.MIN_VALUE, certifiedTag);
                            flDesignation.setOnClickListener(onClickListener);
                        }
                    } else {
                        if (model.isJianShuGuan) {
                            ViewUtils.setVisibilityIfChanged(ivJianShuGuanFlag, View.VISIBLE);
                        } else {
                            ViewUtils.setVisibilityIfChanged(ivJianShuGuanFlag, View.GONE);
                        }
                        flDesignation.setVisibility(View.GONE);
                    }
                } else if (model.certifiedModel.certifiedType == 1) {//公司认证
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            } else {
                ViewUtils.setAuthIcon(ivAuth, model.authorAuthIcon, View.VISIBLE);
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        } else {
            ViewUtils.setAuthIcon(ivAuth, model.authorAuthIcon, View.VISIBLE);
            if (model.isJianShuGuan) {
                ViewUtils.setVisibilityIfChanged(ivJianShuGuanFlag, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(ivJianShuGuanFlag, View.GONE);
            }
        }
        int aiticomVisible;
        // The follow button hides when the user already follows the author or when the author's id
        // equals the current user's id from DataHelper.
        if (model.isAttention || model.authorId.equals(DataHelper.getCostomId(context))) {
            aiticomVisible = View.GONE;
        } else {
            aiticomVisible = View.VISIBLE;
        }
        ViewUtils.setVisibilityIfChanged(tvAttention, aiticomVisible);
        tvHeadName.setText(model.authorName);
        // An empty category gives just the release time. Otherwise both show, joined by " · ".
        if (TextUtils.isEmpty(model.accountCategory)) {
            tvHeadTitle.setText(model.releaseTime);
        } else {
            tvHeadTitle.setText(model.releaseTime + " · " + model.accountCategory);
        }
        // Unlike the other views, the avatar stores its action code 2 under key R.id.tag_rich_img
        // rather than as the plain tag. Its payload is authorJumpUrl.
        ivHead.setTag(R.id.tag_rich_img, 2);
        ivHead.setTag(Integer.MIN_VALUE, headFloorModel.authorJumpUrl);
        ivHead.setOnClickListener(onClickListener);

        // Action code 6 marks the follow click, and the whole header model is the payload.
        tvAttention.setTag(6);
        tvAttention.setTag(Integer.MIN_VALUE, headFloorModel);
        tvAttention.setOnClickListener(onClickListener);
    }

    /**
     * 根据认证头衔设置用户名的显示大小
     */
    private void setUserNameWidth(String certifiedInfo, String authorName) {
        // The chip width is the title measured at 10dp, plus 31dp of padding and a 4dp gap. The
        // name gets the smaller of the remaining width and its own width at 13dp. With totalWidth
        // 300px and chip 120px, the cap is 180px, and a 150px name gets 150px. If the chip fills
        // totalWidth, the layout params are left as they were. The cast requires tvHeadName to sit
        // in a LinearLayout.
        int certifiedWidth = (int) StringUtils.measureTextWidth(certifiedInfo, StringUtils.dpToPx(mContext, 10));
        certifiedWidth = certifiedWidth + StringUtils.dpToPx(mContext, 15 * 2 + 1) + StringUtils.dpToPx(mContext, 4);
        if (totalWidth > certifiedWidth) {
            int nameWidth = Math.min(totalWidth - certifiedWidth, (int)StringUtils.measureTextWidth(authorName, StringUtils.dpToPx(mContext, 13)));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvHeadName.getLayoutParams();
            layoutParams.width = nameWidth;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvHeadName.setLayoutParams(layoutParams);
        }
    }
}
