/*
 * Binds an image-text floor model into a card that shows the author avatar and name, a
 * certification badge, the title, a description, the read count, an optional image and a close
 * button. Views are looked up once in the constructor. onBind runs its whole body inside one
 * patch-proxy check and only for a non-null model. Card and close-button clicks go to the
 * inherited onClickListener. The model is captured by the click closure rather than stored in a
 * field, and read titles turn #707070.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichRecommendImageTextVH extends DDCommonVH<RichImageTextFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private View view;
    private CircleImageView civHeadView;
    private EasyTextView etvClose;
    private TextView tvPress, tvPtvReadTimeress;
    private ImageView ivImage;
    private ImageView imgTitleUserCertified;
    TextView tvTitle;
    private TextView tvDes;

    /**
     * All lookups run directly in the constructor, with no check for a null view.
     */
    public RichRecommendImageTextVH(Context context, View view) {
        super(context, view);
        mContext = context;
        this.view = view;
        etvClose = this.view.findViewById(R.id.etv_close);
        tvPtvReadTimeress = this.view.findViewById(R.id.tv_read_time);
        tvPress = this.view.findViewById(R.id.tv_press);
        ivImage = this.view.findViewById(R.id.iv_image);
        tvTitle = this.view.findViewById(R.id.tv_title);
        tvDes = this.view.findViewById(R.id.tv_des);
        civHeadView = this.view.findViewById(R.id.civ_head_view);
        imgTitleUserCertified = view.findViewById(R.id.img_title_user_certified);
    }


    @Override
    public void onBind(final int position, final RichImageTextFloorModel model) {
        // The whole bind is nested under the negated proxy check, so a supported patch skips all
        // of it.
        if (!PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 33049, new Class[]{Integer.TYPE, RichImageTextFloorModel.class}, Void.TYPE).isSupported) {
            if (model == null) return;

            // Logs the exposure with the same point-string shape as the book-list card, position
            // included.
            AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + model.floorType + "#title=" + model.floorTitle + "#position=" + position + "#articleId=" + model.floorContentId + "#" + model.pointInfo, "");

            // With no certifiedModel the badge is hidden.
            if (model.certifiedModel != null) {
                if (model.certifiedModel.isCertified) {
                    ViewUtils.show(imgTitleUserCertified);
                    // Type 0 loads the user badge and type 1 the company badge. Any other type
                    // shows the view without loading a new image.
                    int certifiedType = model.certifiedModel.certifiedType;
                    if (certifiedType == 0) {
                        ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                    } else if (certifiedType == 1) {
                        ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                    }
                } else {
                    ViewUtils.hide(imgTitleUserCertified);
                }
            } else {
                ViewUtils.hide(imgTitleUserCertified);
            }
            // FIT_XY stretches the image to fill the view's bounds and ignores its aspect ratio.
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            tvDes.setText(model.imageTextDes);
            ImageLoader.getInstance().load(context, model.authorAvatar, civHeadView);
            // An empty title hides the title view with GONE.
            ViewUtils.setTextOrHide(tvTitle, model.imageTextTitle, View.GONE);
            if (StringUtils.isEmpty(model.authorName)) {
                ViewUtils.hide(tvPress);
            } else {
                ViewUtils.show(tvPress);
                // When isAttention is set, the author name gets the prefix "已关注 · ".
                tvPress.setText(model.isAttention ? "已关注 · " + model.authorName : model.authorName);
            }
            ViewUtils.setTextOrHide(tvPtvReadTimeress, model.readNum, View.GONE);
            // Here isCanClose alone decides whether the close button shows; there is no tablet
            // check.
            ViewUtils.setVisibility(etvClose, model.isCanClose ? View.VISIBLE : View.GONE);
            // The image view is hidden when there is no image URL, so no load is started for an
            // empty address.
            if (StringUtils.isEmpty(model.imageTextImageUrl)) {
                ViewUtils.hide(ivImage);
            } else {
                ViewUtils.show(ivImage);
                ImageLoader.getInstance().load(mContext, model.imageTextImageUrl, ivImage);
            }

            // The close button carries tag 30, the model under Integer.MIN_VALUE and the position
            // under rich_position for the shared onClickListener.
            etvClose.setTag(30);
            etvClose.setTag(Integer.MIN_VALUE, model);
            etvClose.setTag(R.id.rich_position, position);
            etvClose.setOnClickListener(onClickListener);

            // The root view carries tag 31, the point string without position under
            // Integer.MAX_VALUE, and the jump URL under Integer.MIN_VALUE.
            view.setTag(31);
            view.setTag(Integer.MAX_VALUE, "floor=" + model.floorType + "#title=" + model.floorTitle + "#articleId=" + model.floorContentId + "#" + model.pointInfo);
            view.setTag(Integer.MIN_VALUE, model.contentJumpUrl);

            // Read floors show a gray title (#707070) and unread ones #333333.
            tvTitle.setTextColor(Color.parseColor(model.isReaded ? "#707070" : "#333333"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View mView) {
                    NBSActionInstrumentation.onClickEventEnter(mView, this);
                    // Unless a patch handles the click, it marks the model read, forwards the
                    // click and grays the title. The exit and tracking calls below run either way.
                    if (!PatchProxy.proxy(new Object[]{mView}, this, changeQuickRedirect, false, 33050, new Class[]{View.class}, Void.TYPE).isSupported) {
                        model.isReaded = true;
                        onClickListener.onClick(mView);
                        tvTitle.setTextColor(Color.parseColor("#707070"));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(mView);
                }
            });
        }
    }




}
