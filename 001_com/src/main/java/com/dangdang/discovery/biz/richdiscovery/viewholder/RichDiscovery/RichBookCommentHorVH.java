/*
 * Binds a full-width comment card in a staggered grid: book name, commenter avatar and name, an
 * optional topic link, the comment text and an optional picture whose height follows the item's
 * aspect ratio. Layout margins and the text's line limit change depending on whether an image URL
 * is present. A pageId of 2400, set through setPageId, zeroes the content margins and switches
 * padding and divider per item; because onBind also logs with pageId, setPageId has to come first.
 * The bound item is kept in a field so onClick can dispatch its jumpUrl or topicJumpUrl, and a
 * card tap marks the item read, which setCommentInfoColor shows as grayer text.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentHorFloorModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichBookCommentHorVH extends DDCommonVH<RichCommentHorFloorModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CustomRoundAngleImageView rivBookPic;
    private TextView tvBookName, tvContent, tvName, tvTopic;
    private CircleImageView civHead;
    /**
     * Item from the latest bind, or null after a null bind; onClick and setCommentInfoColor read
     * it, and onBind and onClick write its pos and isReaded fields.
     */
    private RichCommentHorFloorModel item;
    private View viewLine;
    private RelativeLayout rlContent, rlUserContent;
    private FrameLayout flPicContent;
    /**
     * Picture size basis, 106dp in pixels; the picture height is this value times the parsed
     * aspect ratio.
     */
    private int imageWidth;
    /**
     * 页面来源ID
     */
    private int pageId;

    /**
     * Pixel sizes computed once in the constructor for the margins set in onBind.
     */
    private int dp12;
    private int dp132;
    private int dp8;

    public RichBookCommentHorVH(Context context, View view) {
        super(context, view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Inside a StaggeredGridLayoutManager the card spans every column; other parent layout
        // params are left unchanged.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp2 = (StaggeredGridLayoutManager.LayoutParams) lp;
            lp2.setFullSpan(true);
        }
        rivBookPic = view.findViewById(R.id.riv_book_pic);
        tvBookName = view.findViewById(R.id.tv_book_name);
        tvContent = view.findViewById(R.id.tv_content);
        civHead = view.findViewById(R.id.civ_head_pic);
        tvName = view.findViewById(R.id.tv_name);
        tvTopic = view.findViewById(R.id.tv_topic);
        viewLine = view.findViewById(R.id.view_line);
        rlContent = view.findViewById(R.id.rl_content);
        flPicContent = view.findViewById(R.id.fl_pic_content);
        rlUserContent = view.findViewById(R.id.rl_user_content);
        // The card and the topic share this holder as their listener, and onClick tells them apart
        // by identity.
        root.setOnClickListener(this);
        tvTopic.setOnClickListener(this);
        imageWidth = DensityUtils.dip2px(context, 106);
        dp12 = DensityUtils.dip2px(context, 12);
        dp132 = DensityUtils.dip2px(context, 132);
        dp8 = DensityUtils.dip2px(context, 8);
    }

    public void setPageId(int pageId) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageId)}, this, changeQuickRedirect, false, 32955, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.pageId = pageId;
        // The style is applied only for 2400; nothing here restores the margins if another pageId
        // is set later.
        if (this.pageId == 2400) {
            setCommentDetailItemStyle();
        }
    }

    @Override
    public void onBind(int pos, RichCommentHorFloorModel item) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), item}, this, changeQuickRedirect, false, 32956, new Class[]{Integer.TYPE, RichCommentHorFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item clears the stored item so later taps do nothing, and resets the text to the
        // unread color; the other views keep their last content.
        if (item == null) {
            this.item = null;
            setCommentInfoColor();
            return;
        }
        this.item = item;
        // The position is saved on the model because onClick has no position argument.
        this.item.pos = pos;
        String pointInfo = "floor=" + item.floorType + "#" + "position=" + pos + "#" +
                "hasImage=" + !TextUtils.isEmpty(item.imageUrl) + "#" + item.pointInfo;
        AppLogger.logEvent(context, pageId, 6403, "", "", 0, pointInfo, "");
        tvBookName.setText(item.bookName);
        ImageLoader.getInstance().load(context, item.commentHeadPic, civHead);
        // Stays 1 when aspectRatio fails to parse, including null, since parseFloat throws; at
        // density 3 the height is then 318px, and "1.5" gives 477px.
        float aspectRatio = 1;
        try {
            aspectRatio = Float.parseFloat(item.aspectRatio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rivBookPic.getLayoutParams().height = (int) (imageWidth * aspectRatio);
        // Without an image, the picture frame is gone, the text reaches 12dp from the right and
        // the user row sits 12dp below. With one, the text keeps a 132dp right margin and the gap
        // shrinks to 8dp.
        if (TextUtils.isEmpty(item.imageUrl)) {
            flPicContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.rightMargin = dp12;
            RelativeLayout.LayoutParams layoutParamsUser = (RelativeLayout.LayoutParams) rlUserContent.getLayoutParams();
            layoutParamsUser.topMargin = dp12;
        } else {
            flPicContent.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, item.imageUrl, rivBookPic);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.rightMargin = dp132;
            RelativeLayout.LayoutParams layoutParamsUser = (RelativeLayout.LayoutParams) rlUserContent.getLayoutParams();
            layoutParamsUser.topMargin = dp8;
        }
        tvName.setText(item.commenterName);
        if (!TextUtils.isEmpty(item.topicName)) {
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(item.topicName);
        } else {
            tvTopic.setVisibility(View.GONE);
        }
        // Four lines for a ratio of exactly "1", a missing ratio or no image, five otherwise;
        // because this is a string comparison, "1.0" gets five lines.
        if ("1".equals(item.aspectRatio) || TextUtils.isEmpty(item.aspectRatio) || TextUtils.isEmpty(item.imageUrl)) {
            tvContent.setMaxLines(4);
        } else {
            tvContent.setMaxLines(5);
        }
        tvContent.setText(item.title);
        // Extra line spacing is 3dp from API 28 on and 5dp below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvContent.setLineSpacing(DensityUtils.dip2px(context, 3), 1f);
        } else {
            tvContent.setLineSpacing(DensityUtils.dip2px(context, 5), 1f);
        }
        // 评论详情页存在UI改动
        if (pageId == 2400) {
            // The first item hides the divider and uses 14dp top padding, while later items show
            // it with 4dp; side and bottom padding are 12dp and 15dp in both cases.
            if (item.isFirst) {
                viewLine.setVisibility(View.GONE);
                rlContent.setPadding(DensityUtils.dip2px(context, 12), DensityUtils.dip2px(context, 14),
                        DensityUtils.dip2px(context, 12), DensityUtils.dip2px(context, 15));
            } else {
                viewLine.setVisibility(View.VISIBLE);
                rlContent.setPadding(DensityUtils.dip2px(context, 12), DensityUtils.dip2px(context, 4),
                        DensityUtils.dip2px(context, 12), DensityUtils.dip2px(context, 15));
            }
        }
        // Recolors on every bind so a recycled view does not keep the previous item's read color.
        setCommentInfoColor();
    }

    /**
     * 设置评论内容的颜色
     */
    private void setCommentInfoColor() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32957, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Read items use #707070 and unread ones #141414.
        if (item != null && item.isReaded) {
            tvContent.setTextColor(Color.parseColor("#707070"));
        } else {
            tvContent.setTextColor(Color.parseColor("#141414"));
        }
    }

    private void setCommentDetailItemStyle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32958, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The cast expects rlContent to sit in a RelativeLayout; margins are set to zero on all
        // four sides.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every exit path, including the early return, calls onClickEventExit and trackViewOnClick
        // to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32959, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == root && item != null) {
            String pointInfo = "floor=" + item.floorType + "#" + "position=" + item.pos + "#" +
                    "hasImage=" + !TextUtils.isEmpty(item.imageUrl) + "#" + item.pointInfo;
            UrlDispatcher.getInstance().resolveAction(context, item.jumpUrl).setPointInfo(pointInfo).dispatch();
            // Marking the model read keeps the gray color after rebinding, not only in this view.
            item.isReaded = true;
            setCommentInfoColor();
        }
        // A topic tap dispatches topicJumpUrl with the same point info but does not mark the item
        // read.
        if (v == tvTopic && item != null) {
            String pointInfo = "floor=" + item.floorType + "#" + "position=" + item.pos + "#" +
                    "hasImage=" + !TextUtils.isEmpty(item.imageUrl) + "#" + item.pointInfo;
            UrlDispatcher.getInstance().resolveAction(context, item.topicJumpUrl).setPointInfo(pointInfo).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
