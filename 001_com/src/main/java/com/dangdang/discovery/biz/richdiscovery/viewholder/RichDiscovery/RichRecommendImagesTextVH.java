/*
 * Binds a feed entry that has a title, up to three equal-height images and a footer (author, read
 * count, pin label, close button) to a recycled item view. The constructor looks up the child
 * views once and sizes the three images from the screen width. onBind then resets each shown
 * field's text, visibility, colour and tags from the model, because a recycled view still shows
 * the previous item. Clicks on the close button and on the whole item both go to the inherited
 * onClickListener, which gets its data from the tags set during binding.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichRecommendImagesTextVH extends DDCommonVH<RichImageTextFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private View view;
    private EasyTextView etvClose;
    private TextView tvTop;
    private TextView tvPtvReadTimeress;
    private TextView tvPress;
    private TextView tvFloorName;
    private CustomRoundAngleImageView ivImage0;
    private CustomRoundAngleImageView ivImage1;
    private CustomRoundAngleImageView ivImage2;
    /**
     * Pixel height shared by all three images; it is computed once in the constructor and applied
     * by seHight.
     */
    private int hight;//三张等高图片
    TextView tvTitle;
    private View ivJianShuGuanFlag;

    public RichRecommendImagesTextVH(Context context, View itemView) {
        super(context, itemView);
        this.mContext = context;
        view = itemView;
        // foot
        View footView = view.findViewById(R.id.il_foot_view);
        etvClose = (EasyTextView) footView.findViewById(R.id.etv_close);
        tvTop = (TextView) footView.findViewById(R.id.tv_top);
        tvPtvReadTimeress = (TextView) footView.findViewById(R.id.tv_read_time);
        tvPress = (TextView) footView.findViewById(R.id.tv_press);
        tvFloorName = (TextView) footView.findViewById(R.id.tv_floor_name);

        ivImage0 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_0);
        ivImage1 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_1);
        ivImage2 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_image_2);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        //按固定宽高比由客户端算出3张图片的高度
        double width = (mContext.getResources().getDisplayMetrics().widthPixels - StringUtils.dpToPx(mContext, 56)) / 3;
        hight = (int) (width * 0.742857);
        // The heights can only be set after hight is computed; only the height is changed, and the
        // widths stay as the layout defines them.
        seHight(ivImage0);
        seHight(ivImage1);
        seHight(ivImage2);
        ivJianShuGuanFlag = view.findViewById(R.id.iv_jianshuguan_flag);
    }

    @Override
    public void onBind(int position, RichImageTextFloorModel itemModel) {
        // Returns early if a patch handles the call or the model is null; in the null case the
        // views keep whatever the previous bind left in them.
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33051, new Class[]{Integer.TYPE, RichImageTextFloorModel.class}, Void.TYPE).isSupported || itemModel == null) {
            return;
        }
        // 上报打点
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor" + "=" + itemModel.floorType + "#" + "title" + "=" + itemModel.floorTitle + "#" + "position" + "=" + position + "#" + "articleId" + "=" + itemModel.floorContentId + "#" + itemModel.pointInfo, "");
        ViewUtils.setTextOrVisibility(tvTitle, itemModel.imageTextTitle, View.GONE);
        ViewUtils.setVisibility(tvTop, itemModel.isSetTop ? View.VISIBLE : View.GONE);
        // The floor name is always hidden for this entry type.
        ViewUtils.hide(tvFloorName);
        if (StringUtils.isEmpty(itemModel.authorName)) {
            ViewUtils.hide(tvPress);
        } else {
            ViewUtils.show(tvPress);
            // When isAttention is set, the "已关注 · " prefix is added in front of the name.
            tvPress.setText(itemModel.isAttention ? "已关注 · " + itemModel.authorName : itemModel.authorName);
        }
        ViewUtils.setTextOrVisibility(tvPtvReadTimeress, itemModel.readNum, View.GONE);

        ViewUtils.setVisibility(etvClose, itemModel.isCanClose ? View.VISIBLE : View.GONE);
        // Each image is shown only if the list has an entry at its index: with two URLs, images 0
        // and 1 are visible and image 2 is gone.
        ViewUtils.setVisibility(ivImage0, itemModel.imageUrls.size() > 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(ivImage1, itemModel.imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(ivImage2, itemModel.imageUrls.size() > 2 ? View.VISIBLE : View.GONE);
        if (itemModel.imageUrls.size() > 0) {
            // URLs past index 2 match no case and are ignored, so at most three images are loaded.
            for (int i = 0; i < itemModel.imageUrls.size(); i++) {
                switch (i) {
                    case 0:
                        ImageLoader.getInstance().load(mContext, itemModel.imageUrls.get(0), ivImage0);
                        break;
                    case 1:
                        ImageLoader.getInstance().load(mContext, itemModel.imageUrls.get(1), ivImage1);
                        break;
                    case 2:
                        ImageLoader.getInstance().load(mContext, itemModel.imageUrls.get(2), ivImage2);
                }
            }
        }
        // 关闭点击
        etvClose.setTag(30);
        etvClose.setTag(Integer.MIN_VALUE, itemModel);
        etvClose.setTag(R.id.rich_position, position);
        etvClose.setOnClickListener(onClickListener);
        // 条目点击
        view.setTag(31);
        // Tag 31 marks an item click. The keyed tags carry a tracking string (the logged format
        // without position) and the jump URL.
        view.setTag(Integer.MAX_VALUE, "floor" + "=" + itemModel.floorType + "#" + "title" + "=" + itemModel.floorTitle + "#" + "articleId" + "=" + itemModel.floorContentId + "#" + itemModel.pointInfo);
        view.setTag(Integer.MIN_VALUE, itemModel.contentJumpUrl);
        // The colour must be set on every bind, grey for read and dark for unread, or a recycled
        // view could keep another item's grey title.
        tvTitle.setTextColor(Color.parseColor(itemModel.isReaded ? "#999999" : "#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33053, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The model is marked read before delegating, so a later onBind of the same
                    // model also draws the title grey.
                    itemModel.isReaded = true;
                    onClickListener.onClick(view);
                    tvTitle.setTextColor(Color.parseColor("#999999"));
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
        // This runs after the pin label's visibility is set, so an isJianShuGuan item hides tvTop
        // even when isSetTop is true.
        if (itemModel.isJianShuGuan) {
            ViewUtils.setVisibility(ivJianShuGuanFlag, View.VISIBLE);
            ViewUtils.setVisibility(tvTop, View.GONE);
        } else {
            ViewUtils.setVisibility(ivJianShuGuanFlag, View.GONE);
        }
    }

    private void seHight(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 33052, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires each image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = hight;
        imageView.setLayoutParams(layoutParams);
    }

}
