/*
 * Binds the action bar under an article: praise, comment, collect and share buttons with their
 * counts. onBind sets the praise icon and colour, the counters and the collect state. It then tags
 * each button with a number and a payload and points all of them at the inherited onClickListener,
 * leaving the buttons to be told apart by those tags.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DangDuToolsVH extends DDCommonVH<ToolsFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View vTop;
    // 喜欢1 评论2 收藏3 分享4
    private EasyTextView etvDetailPraise; // 点赞
    private EasyTextView etvDetailComment; // 评论
    private EasyTextView etvDetailCollect;  // 收藏
    private EasyTextView etvDetailCollected;  // 已收藏
    private EasyTextView etvDetailShare; // 分享
    private TextView tvDetailCommentNum; // 评论数
    private TextView tvDetailPraiseNum; // 点赞数
    private TextView tvDetailShareNum; // 转发
    private View rlCollect; // 收藏

    public DangDuToolsVH(Context context, View itemView) {
        super(context, itemView);
        // All controls live inside the il_tools_view include, so lookups go through that view
        // rather than itemView.
        View view = itemView.findViewById(R.id.il_tools_view);
        etvDetailPraise = (EasyTextView) view.findViewById(R.id.etv_detail_praise);
        etvDetailComment = (EasyTextView) view.findViewById(R.id.etv_detail_comment);
        etvDetailCollect = (EasyTextView) view.findViewById(R.id.etv_detail_collect);
        etvDetailCollected = (EasyTextView) view.findViewById(R.id.etv_detail_collected);
        etvDetailShare = (EasyTextView) view.findViewById(R.id.etv_detail_share);
        tvDetailCommentNum = (TextView) view.findViewById(R.id.tv_detail_comment_num);
        tvDetailPraiseNum = (TextView) view.findViewById(R.id.tv_detail_praise_num);
        tvDetailShareNum = (TextView) view.findViewById(R.id.tv_detail_share_num);
        rlCollect = view.findViewById(R.id.rl_collect);
        vTop = view.findViewById(R.id.v_top);
        // vTop is hidden once here and never shown again by this class.
        ViewUtils.hide(vTop);
    }

    @Override
    public void onBind(int position, ToolsFloorModel toolsFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, toolsFloorModel}, this, changeQuickRedirect, false, 32856, new Class[]{Integer.TYPE, ToolsFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Icon and colour both follow isPraise: #F85959 when praised, #6C6C6C otherwise.
        etvDetailPraise.setText(toolsFloorModel.isPraise ?
                context.getResources().getString(R.string.icon_font_646) :
                context.getResources().getString(R.string.icon_font_647));
        etvDetailPraise.setTextColor(Color.parseColor(toolsFloorModel.isPraise ? "#F85959" : "#6C6C6C"));
        //点赞数
        tvDetailPraiseNum.setText(!StringUtils.isEmpty(toolsFloorModel.praiseNum) && !toolsFloorModel.praiseNum.equals("0") ? toolsFloorModel.praiseNum : "");
        // 评论数
        tvDetailCommentNum.setText(!StringUtils.isEmpty(toolsFloorModel.commentNum) && !toolsFloorModel.commentNum.equals("0") ? toolsFloorModel.commentNum : "");
        // 转发数
        tvDetailShareNum.setText(!StringUtils.isEmpty(toolsFloorModel.shareNum) && !toolsFloorModel.shareNum.equals("0") ? toolsFloorModel.shareNum : "");

        etvDetailComment.setTag(2);
        // Comment carries only the commentJump value. Praise, collect and share carry the whole
        // ToolsFloorModel, so a handler receiving it works on the same object this bind read.
        etvDetailComment.setTag(Integer.MIN_VALUE,toolsFloorModel.commentJump);
        etvDetailComment.setOnClickListener(onClickListener);

        etvDetailPraise.setTag(1);
        etvDetailPraise.setTag(Integer.MIN_VALUE,toolsFloorModel);
        etvDetailPraise.setOnClickListener(onClickListener);

        // Collect is listened on the rlCollect container rather than on either icon, so one
        // handler serves both states.
        rlCollect.setTag(3);
        rlCollect.setTag(Integer.MIN_VALUE,toolsFloorModel);
        rlCollect.setOnClickListener(onClickListener);

        etvDetailShare.setTag(4);
        etvDetailShare.setTag(Integer.MIN_VALUE,toolsFloorModel);
        etvDetailShare.setOnClickListener(onClickListener);

        // Both collect icons stay in the layout and swap by alpha: 1 for the current state and 0
        // for the other. Neither changes visibility or position.
        if (toolsFloorModel.isCollect) {
            etvDetailCollect.setAlpha(0);
            etvDetailCollected.setAlpha(1);
        } else {
            etvDetailCollect.setAlpha(1);
            etvDetailCollected.setAlpha(0);
        }
    }
}
