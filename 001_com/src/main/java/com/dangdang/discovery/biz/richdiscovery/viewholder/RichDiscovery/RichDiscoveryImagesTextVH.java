/*
 * Binds an article floor that shows up to three images into a feed row. The constructor finds the
 * author header, the three image slots and the title, and gives all three slots one height derived
 * from the screen width. onBind fills text and images from the model, logs an exposure, and tags
 * the close button and the whole row for the onClickListener inherited from DDCommonVH. It keeps
 * no model field; the row click changes the bound data object directly.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.dangdang.image.ImageLoader;

public class RichDiscoveryImagesTextVH extends DDCommonVH<RichImageTextFloorModel> {
    private CustomRoundAngleImageView ivImage0,ivImage1,ivImage2;
    private Context mContext;
    private ImageView ivHead;
    private EasyTextView tvAttention, etvClose;
    private TextView tvHeadName, tvHeadTitle;
    private ImageView ivAuth;
    private TextView tvTitle;
    private View view;
    /**
     * Slot height shared by the three images, fixed in the constructor before seHight applies it.
     */
    private int hight;
    public RichDiscoveryImagesTextVH(Context context, View inflateView) {
        super(context, inflateView);
        this.mContext = context;
        this.view = inflateView;
        View headView = view.findViewById(R.id.il_head_view);
        ivHead = (ImageView) headView.findViewById(R.id.iv_head);
        tvAttention = (EasyTextView) headView.findViewById(R.id.tv_attention);
        tvHeadName = (TextView) headView.findViewById(R.id.tv_head_name);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
        etvClose = (EasyTextView) headView.findViewById(R.id.etv_close);
        ivAuth = (ImageView) headView.findViewById(R.id.iv_auth);
        ivImage0 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_0);
        ivImage1 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_1);
        ivImage2 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_2);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Each slot is a third of the screen width less 56dp, and its height is about 0.74 of
        // that. Example: 1080px at density 3 gives (1080 - 168) / 3 = 304, times 0.742857 is about
        // 225.8, cast to 225px.
        hight = (int) (0.742857*((mContext.getResources().getDisplayMetrics().widthPixels-StringUtils.dip2px(mContext,56))/3));
        seHight(ivImage0);
        seHight(ivImage1);
        seHight(ivImage2);
    }

    @Override
    public void onBind(int position, RichImageTextFloorModel data) {
        if (data == null) {return;}
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0,
                "floor=" + data.floorType+"#title="+data.floorTitle+"#position="+position
                        +"#articleId="+data.floorContentId+"#"+data.pointInfo, "");
        ImageLoader.getInstance().load(mContext, data.authorAvatar, ivHead);
        ViewUtils.setVisibility(tvAttention, (data.isAttention) ? View.GONE : View.VISIBLE);
        ViewUtils.setTextOrHide(tvHeadName, data.authorName, View.GONE);
        ViewUtils.setTextOrHide(tvHeadTitle, data.releaseTime, View.GONE);
        ViewUtils.setTextOrHide(tvTitle, data.imageTextTitle, View.GONE);
        ViewUtils.setImageOrHide(ivAuth, data.authorAuthIcon, View.GONE);
        ViewUtils.setVisibility(etvClose, data.isCanClose ? View.VISIBLE : View.GONE);
        // One slot shows per URL: with two URLs, slots 0 and 1 are visible and slot 2 is gone, so
        // a recycled row does not show an extra old image.
        ViewUtils.setVisibility(ivImage0, data.imageUrls.size()>0?View.VISIBLE:View.GONE);
        ViewUtils.setVisibility(ivImage1, data.imageUrls.size()>1?View.VISIBLE:View.GONE);
        ViewUtils.setVisibility(ivImage2, data.imageUrls.size()>2?View.VISIBLE:View.GONE);
        if (data.imageUrls.size()>0){
            // URLs beyond the third fall through to default and are not shown.
            for (int i =0;i<data.imageUrls.size();i++){
                switch (i){
                    case 0:
                        ImageLoader.getInstance().load(mContext,data.imageUrls.get(0),ivImage0);
                        break;
                    case 1:
                        ImageLoader.getInstance().load(mContext,data.imageUrls.get(1),ivImage1);
                        break;
                    case 2:
                        ImageLoader.getInstance().load(mContext,data.imageUrls.get(2),ivImage2);
                        break;
                    default:
                        break;
                }
            }
        }
        // The close button gets kind code 30 with the model and position; the row gets kind code
        // 31 with the tracking string under Integer.MAX_VALUE and the jump URL under
        // Integer.MIN_VALUE.
        etvClose.setTag(30);
        etvClose.setTag(Integer.MIN_VALUE, data);
        etvClose.setTag(R.id.rich_position, position);
        etvClose.setOnClickListener(onClickListener);
        view.setTag(31);
        view.setTag(Integer.MAX_VALUE, "floor=" + data.floorType + "#title=" + data.floorTitle
                + "#articleId=" + data.floorContentId + "#" + data.pointInfo);
        view.setTag(Integer.MIN_VALUE, data.contentJumpUrl);
        tvTitle.setTextColor(Color.parseColor(data.isReaded ? "#999999" : "#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is the bind parameter captured by this listener, so the read flag lands on
                // the model this row was bound to when the listener was set.
                data.isReaded = true;
                onClickListener.onClick(v);
                tvTitle.setTextColor(Color.parseColor("#999999"));
            }
        });
    }
    /**
     * Changes only the height in the slot's layout parameters; the cast needs the slot's parent to
     * be a LinearLayout.
     */
    private void seHight(ImageView imageView){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = hight;
        imageView.setLayoutParams(layoutParams);
    }
}
