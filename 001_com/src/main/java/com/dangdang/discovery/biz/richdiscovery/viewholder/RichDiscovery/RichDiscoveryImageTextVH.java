/*
 * Binds one article floor with a single cover image into a feed row. The constructor finds the
 * author header and content views and fixes the cover height. onBind fills those views from a
 * RichImageTextFloorModel, logs an exposure event, then calls initEvent. initEvent tags the close
 * button, avatar, follow button and whole row, and hands their clicks to the onClickListener
 * inherited from DDCommonVH. The model is kept in a field so initEvent and the row click can read
 * it and change its read flag after binding.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;

public class RichDiscoveryImageTextVH extends DDCommonVH<RichImageTextFloorModel> {

    private ImageView ivImage;
    private Context mContext;
    private CircleImageView ivHead;
    private EasyTextView tvAttention, etvClose;
    private TextView tvHeadName, tvHeadTitle;
    private ImageView ivAuth;
    private TextView tvTitle;
    private View view;
    /**
     * Last model passed to onBind; initEvent and the row click listener read it, and a row click
     * sets its isReaded flag.
     */
    RichImageTextFloorModel richImageTextFloorModel;

    public RichDiscoveryImageTextVH(Context context, View inflateView) {
        super(context, inflateView);
        this.mContext = context;
        this.view = inflateView;
        View headView = view.findViewById(R.id.il_head_view);
        ivHead = (CircleImageView) headView.findViewById(R.id.iv_head);
        tvAttention = (EasyTextView) headView.findViewById(R.id.tv_attention);
        tvHeadName = (TextView) headView.findViewById(R.id.tv_head_name);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
        etvClose = (EasyTextView) headView.findViewById(R.id.etv_close);
        ivAuth = (ImageView) headView.findViewById(R.id.iv_auth);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        // Cover height is 0.5625 of the screen width less 56dp, computed once per holder. Example:
        // a 1080px screen at density 3 gives 56dp = 168px, so (1080 - 168) * 0.5625 = 513px.
        layoutParams.height = (int) (0.5625 * (mContext.getResources().getDisplayMetrics().widthPixels - StringUtils.dip2px(mContext,56)));
        ivImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, RichImageTextFloorModel data) {
        if (data == null) {return;}
        // Logs an exposure on every bind, joining floor type, title, position, article id and
        // pointInfo with '#' separators.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0,
                "floor=" + data.floorType+"#title="+data.floorTitle+"#position="+position
                +"#articleId="+data.floorContentId+"#"+data.pointInfo, "");
        richImageTextFloorModel = data;
        ImageLoader.getInstance().load(mContext,richImageTextFloorModel.authorAvatar,ivHead);
        // The follow button shows only while the reader does not yet follow the author.
        ViewUtils.setVisibility(tvAttention, (richImageTextFloorModel.isAttention)?View.GONE:View.VISIBLE);
        ViewUtils.setTextOrHide(tvHeadName, data.authorName, View.GONE);
        ViewUtils.setTextOrHide(tvHeadTitle, data.releaseTime, View.GONE);
        ViewUtils.setTextOrHide(tvTitle, data.imageTextTitle, View.GONE);
        ViewUtils.setImageOrHide(ivAuth, data.authorAuthIcon, View.GONE);
        ViewUtils.setVisibility(etvClose, data.isCanClose?View.VISIBLE:View.GONE);
        // Resets to FIT_XY on each bind, because a recycled holder may still be in CENTER_CROP
        // from its previous image; it switches back only when the new image finishes loading.
        ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadWithListener(mContext, richImageTextFloorModel.imageTextImageUrl, ivImage, new ImageLoadListener() {
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCompleted(Drawable drawable) {
                // The listener puts the drawable on the view itself, then crops it to fill the
                // fixed-height frame.
                ivImage.setImageDrawable(drawable);
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public void onLoadFailed() {

            }

            public void onLoadCancelled() {

            }
        });
        initEvent(position);
    }

    private void initEvent(int pos) {
        if (richImageTextFloorModel == null) {return;}
        // The close button carries kind code 30, the model under key Integer.MIN_VALUE and the
        // position under rich_position, so the shared listener can read all three from the clicked
        // view.
        etvClose.setTag(30);
        etvClose.setTag(Integer.MIN_VALUE,richImageTextFloorModel);
        etvClose.setTag(R.id.rich_position,pos);
        etvClose.setOnClickListener(onClickListener);
        ivHead.setTag(R.id.tag_rich_img,26);
        // The avatar and the row use key Integer.MIN_VALUE for a jump URL instead of the model,
        // and key Integer.MAX_VALUE for the tracking string.
        ivHead.setTag(Integer.MAX_VALUE,"floor=" + richImageTextFloorModel.floorType+"#title="+richImageTextFloorModel.floorTitle
                +"#articleId="+richImageTextFloorModel.floorContentId+"#"+richImageTextFloorModel.pointInfo);
        ivHead.setTag(Integer.MIN_VALUE,richImageTextFloorModel.authorJumpUrl);
        ivHead.setOnClickListener(onClickListener);
        tvAttention.setTag(27);
        tvAttention.setTag(Integer.MIN_VALUE,richImageTextFloorModel);
        tvAttention.setTag(R.id.rich_position,pos);
        tvAttention.setOnClickListener(onClickListener);
        view.setTag(31);
        view.setTag(Integer.MAX_VALUE,"floor=" + richImageTextFloorModel.floorType+"#title="+richImageTextFloorModel.floorTitle
                +"#articleId="+richImageTextFloorModel.floorContentId+"#"+richImageTextFloorModel.pointInfo);
        view.setTag(Integer.MIN_VALUE,richImageTextFloorModel.contentJumpUrl);
        // Light grey marks a read article and dark grey an unread one; the flag lives in the
        // model, so a rebind keeps the colour.
        tvTitle.setTextColor(Color.parseColor(richImageTextFloorModel.isReaded?"#999999":"#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the read flag before dispatching, then greys the title at once without
                // waiting for a rebind.
                richImageTextFloorModel.isReaded = true;
                onClickListener.onClick(v);
                tvTitle.setTextColor(Color.parseColor("#999999"));
            }
        });
    }
}
