/*
 * Binds a single image-and-text card: author avatar, name, release time, verification icon, follow
 * button, close button, cover image and title. onBind logs exposure and fills each view, then
 * initEvent attaches tags and listeners for the current model and position. Each clickable view
 * carries a plain integer tag, a model or jump URL under the Integer.MIN_VALUE key, and either a
 * log string under Integer.MAX_VALUE or a position under R.id.rich_position, and all clicks reach
 * the shared onClickListener. The title turns grey once the card is read, both on click and when a
 * model already marked read is bound again.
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
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：发现频道小图文潜窗
 *
 */
public class RichDiscoverySmallImageTextVH extends DDCommonVH<RichImageTextFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private View view;
    private CircleImageView ivHead;
    private EasyTextView tvAttention;
    private TextView tvHeadName;
    private TextView tvHeadTitle;
    private EasyTextView etvClose;
    private ImageView ivAuth;
    private ImageView ivImage;
    TextView tvTitle;
    /**
     * Model from the most recent bind; initEvent and the card click read it, and the click writes
     * isReaded back into it.
     */
    RichImageTextFloorModel richImageTextFloorModel;

    public RichDiscoverySmallImageTextVH(Context context, View itemView) {
        super(context, itemView);
        this.mContext = context;
        this.view = itemView;
        // The author row is a nested layout, so its six views are looked up inside viewHead
        // instead of the whole item view.
        View viewHead = view.findViewById(R.id.il_head_view);
        ivHead = (CircleImageView) viewHead.findViewById(R.id.iv_head);
        tvAttention = viewHead.findViewById(R.id.tv_attention);
        tvHeadName = viewHead.findViewById(R.id.tv_head_name);
        tvHeadTitle = viewHead.findViewById(R.id.tv_head_title);
        etvClose = viewHead.findViewById(R.id.etv_close);
        ivAuth = viewHead.findViewById(R.id.iv_auth);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void onBind(int pos, RichImageTextFloorModel richImageTextFloorModel) {
        if (PatchProxy.proxy(new Object[]{pos, richImageTextFloorModel}, this, changeQuickRedirect, false, 33003, new Class[]{Integer.TYPE, RichImageTextFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richImageTextFloorModel == null) {
            return;
        }
        // Same '#'-joined exposure format as the other floors, logged before the model is stored.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + richImageTextFloorModel.floorType + "#title=" + richImageTextFloorModel.floorTitle + "#position=" + pos + "#articleId=" + richImageTextFloorModel.floorContentId + "#" + richImageTextFloorModel.pointInfo, "");
        this.richImageTextFloorModel = richImageTextFloorModel;

        ImageLoader.getInstance().load(mContext, this.richImageTextFloorModel.authorAvatar, ivHead);
        // The follow button is shown only while isAttention is false.
        ViewUtils.setVisibility(tvAttention, richImageTextFloorModel.isAttention ? View.GONE : View.VISIBLE);
        ViewUtils.setTextOrHide(tvHeadName, richImageTextFloorModel.authorName, View.GONE);
        ViewUtils.setTextOrHide(tvHeadTitle, richImageTextFloorModel.releaseTime, View.GONE);
        ViewUtils.setTextOrHide(tvTitle, richImageTextFloorModel.imageTextTitle, View.GONE);
        ViewUtils.setImageOrHide(ivAuth, richImageTextFloorModel.authorAuthIcon, View.GONE);
        // The close button appears only when the model sets isCanClose.
        ViewUtils.setVisibility(etvClose, richImageTextFloorModel.isCanClose ? View.VISIBLE : View.GONE);
        ViewUtils.setImageOrHide(ivImage, richImageTextFloorModel.imageTextImageUrl, View.GONE);
        // Listeners and tags are redone on every bind because they carry this model and pos, which
        // change when the holder is reused.
        initEvent(pos);
    }

    private void initEvent(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 33004, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (richImageTextFloorModel == null) {
            return;
        }
        // Close button gets plain tag 30, the model under Integer.MIN_VALUE and the position under
        // R.id.rich_position. Android's setTag(int, Object) rejects keys whose top byte is below
        // 2; MIN_VALUE and MAX_VALUE have top bytes 0x80 and 0x7F, so both pass.
        etvClose.setTag(30);
        etvClose.setTag(Integer.MIN_VALUE, richImageTextFloorModel);
        etvClose.setTag(R.id.rich_position, pos);
        etvClose.setOnClickListener(onClickListener);

        // On the avatar the number goes under R.id.tag_rich_img instead of the plain tag, next to
        // a log string and the author jump URL.
        ivHead.setTag(R.id.tag_rich_img, 26);
        ivHead.setTag(Integer.MAX_VALUE, "floor=" + richImageTextFloorModel.floorType + "#title=" + richImageTextFloorModel.floorTitle + "#articleId=" + richImageTextFloorModel.floorContentId + "#" + richImageTextFloorModel.pointInfo);
        ivHead.setTag(Integer.MIN_VALUE, richImageTextFloorModel.authorJumpUrl);
        ivHead.setOnClickListener(onClickListener);

        // Like the close button, the follow button carries the whole model and the position, with
        // plain tag 27.
        tvAttention.setTag(27);
        tvAttention.setTag(Integer.MIN_VALUE, richImageTextFloorModel);
        tvAttention.setTag(R.id.rich_position, pos);
        tvAttention.setOnClickListener(onClickListener);

        // The whole card gets plain tag 31, the same log string as the avatar and the content jump
        // URL.
        view.setTag(31);
        view.setTag(Integer.MAX_VALUE, "floor=" + richImageTextFloorModel.floorType + "#title=" + richImageTextFloorModel.floorTitle + "#articleId=" + richImageTextFloorModel.floorContentId + "#" + richImageTextFloorModel.pointInfo);
        view.setTag(Integer.MIN_VALUE, richImageTextFloorModel.contentJumpUrl);
        // Colour is reset from isReaded on each bind, #999999 when read and #333333 otherwise, so
        // a reused holder does not keep the previous card's grey title.
        tvTitle.setTextColor(Color.parseColor(richImageTextFloorModel.isReaded ? "#999999" : "#333333"));
        // The card uses its own wrapper listener so it can mark the model read and grey the title
        // around the shared handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The NBS and Sensors calls bracket the click on both exit paths, including the
                // early PatchProxy return.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33005, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Marked read before delegating, so a later bind of the same model keeps the grey
                // title through the colour line above.
                richImageTextFloorModel.isReaded = true;
                onClickListener.onClick(v);
                tvTitle.setTextColor(Color.parseColor("#999999"));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
