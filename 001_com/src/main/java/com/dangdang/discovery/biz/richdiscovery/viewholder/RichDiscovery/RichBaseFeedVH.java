/*
 * Binds one feed card of a two-column grid. It sizes the cover image from the screen width and the
 * item's image ratio, and shows the title (with a leading tag image for featured items), the
 * author avatar and name, a certification badge and title, and the like count and color. onBind
 * delegates to handleBind, which stores the bound item in model. commonLike later reads that field
 * to refuse a second like and to decide whether the async like response may still update this
 * holder's views. A tap on the whole card logs and dispatches the item's floorJumpUrl when it is
 * non-empty, and each method first offers its call to PatchProxy and returns early if a redirect
 * handles it.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.operate.VideoDetailPraiseOperate;
import com.dangdang.buy2.widget.CenteredImageSpan;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class RichBaseFeedVH extends DDCommonVH<RichBaseFloorModel> {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call below, which decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iv;
    public View ivVideoFlag;
    public View llCommentContainer;
    public TextView tvComment;
    public TextView tvContent;
    // 作者头像
    public ImageView ivAuthor;
    public ImageView ivCertification;
    // 作者名称
    public TextView tvAuthorName;
    public GradientTextView tvAuthorTitle;
    public EasyTextView etvLike;
    public TextView tvBookNum;
    /**
     * Layout params object taken once from iv in the constructor and changed in place on each
     * bind, so the width and height written in handleBind are the ones iv lays out with.
     */
    private final ViewGroup.LayoutParams params;
    /**
     * Column width in pixels, the screen width minus 34dp, halved; a 1080px screen at density 3
     * gives (1080 - 102) / 2 = 489.
     */
    protected int width;

    /**
     * Last item bound; commonLike reads it and compares it with the item captured when the like
     * request was sent.
     */
    private RichBaseFloorModel model;

    public RichBaseFeedVH(Context context, View view) {
        super(context, view);
        iv = (ImageView) view.findViewById(R.id.iv);
        ivVideoFlag = view.findViewById(R.id.iv_video_flag);
        llCommentContainer = view.findViewById(R.id.ll_comment_container);
        tvComment = (TextView) view.findViewById(R.id.tv_comment);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // 作者头像
        ivAuthor = view.findViewById(R.id.iv_author);
        ivCertification = view.findViewById(R.id.iv_certification_flag);
        // 作者名称
        tvAuthorName = view.findViewById(R.id.tv_author_name);
        // 用户职务
        tvAuthorTitle = view.findViewById(R.id.tv_author_title);
        etvLike = (EasyTextView) view.findViewById(R.id.etv_like_icon);
        // 书籍数量 章节数量
        tvBookNum = view.findViewById(R.id.tv_book_num);

        params = iv.getLayoutParams();
        width = (StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(34.0f)) / 2;
    }

    @Override
    public void onBind(int pos, RichBaseFloorModel item) {
        if (PatchProxy.proxy(new Object[]{pos, item}, this, changeQuickRedirect, false, 32949, new Class[]{Integer.TYPE, RichBaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        handleBind(pos, item);
    }

    private void handleBind(int pos, RichBaseFloorModel item) {
        // A null item returns before anything is logged or stored, so the views and model keep the
        // previous item's state.
        if (PatchProxy.proxy(new Object[]{pos, item}, this, changeQuickRedirect, false, 32950, new Class[]{Integer.TYPE, RichBaseFloorModel.class}, Void.TYPE).isSupported || item == null) {
            return;
        }
        String pointInfo = "floor=" + item.floorType + "#" + "position=" + pos;
        AppLogger.logEvent(context, 2106, 6403, pointInfo);
        model = item;

        // 设置图片宽高
        params.width = width;
        // Height follows the item's ratio against the fixed column width; with width 489 and
        // normalizedImageRatio 0.75, height is (int)(489 / 0.75) = 652.
        params.height = (int) (width / item.normalizedImageRatio);
        iv.setLayoutParams(params);
        // Only the completed callback does work, switching to CENTER_CROP and setting the drawable
        // itself; start, failure and cancel leave iv as it is.
        ImageLoader.getInstance().loadWithListener(context, item.imageUrl, iv, new ImageLoadListener() {
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCompleted(Drawable resource) {
                if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 32954, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (resource != null && iv != null) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed() {

            }

            public void onLoadCancelled() {

            }
        });
        if (item.isWonderful) {
            // 设置标题
            SpannableString ss = new SpannableString("  " + item.title);
            CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.small_wonderful_tag);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(ss);
        } else {
            tvContent.setText(item.title);
        }

        // 设置作者头像
        ImageLoader.getInstance().load(context, item.authorAvatar, ivAuthor);
        // 设置作者名称
        tvAuthorName.setText(item.authorName);

        //作者认证
        if (item.certifiedModel != null && item.certifiedModel.isCertified) {//认证图标
            ViewUtils.show(ivCertification);
            // Certified types other than 0 and 1 show the badge view without loading a new image
            // into it, so it keeps whatever it last showed.
            if (item.certifiedModel.certifiedType == 0) {
                ImageLoader.getInstance().loadResource(context, R.drawable.rich_feed_certification_red, ivCertification);
            } else if (item.certifiedModel.certifiedType == 1) {
                ImageLoader.getInstance().loadResource(context, R.drawable.rich_feed_certification_blue, ivCertification);
            }
        } else {
            ViewUtils.hide(ivCertification);
        }
        // The title chip does not depend on isCertified; any non-empty certifiedInfo is shown, and
        // it is colored only for types 0 and 1.
        if (item.certifiedModel != null && !StringUtils.isEmpty(item.certifiedModel.certifiedInfo)) {
            ViewUtils.show(tvAuthorTitle);
            tvAuthorTitle.setText(item.certifiedModel.certifiedInfo);
            if (item.certifiedModel.certifiedType == 0) {
                //认证文案文字及背景颜色
                tvAuthorTitle.setSolidColor(context.getResources().getColor(R.color.color_30FFC680));
                tvAuthorTitle.setTextColor(context.getResources().getColor(R.color.order_item_selected));
            } else if (item.certifiedModel.certifiedType == 1) {
                tvAuthorTitle.setSolidColor(context.getResources().getColor(R.color.color_122B99F7));
                tvAuthorTitle.setTextColor(context.getResources().getColor(R.color.color_1B8AF3));
            }
        } else {
            ViewUtils.hide(tvAuthorTitle);
        }
        // 点赞数为"0"时不设置文案
        if (StringUtils.isEmpty(item.praiseNum) || !"0".equals(item.praiseNum)) {
            ViewUtils.show(etvLike);
            etvLike.setRightText((CharSequence) item.praiseNum);
        } else {
            ViewUtils.show(etvLike);
            etvLike.setRightText((CharSequence) "");
        }
        // Both branches set both the icon and the text color, so a recycled holder does not keep
        // the previous item's liked color.
        if (item.isPraise) {
            etvLike.setIconColor(context.getResources().getColor(R.color.color_E15858));
            etvLike.setRightTextColor(context.getResources().getColor(R.color.color_E15858));
        } else {
            etvLike.setIconColor(context.getResources().getColor(R.color.color_828282));
            etvLike.setRightTextColor(context.getResources().getColor(R.color.color_828282));
        }
        // The listener captures this bind's item and pos and is replaced on every bind.
        itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{item, pos, v}, this, changeQuickRedirect, false, 32953, new Class[]{RichBaseFloorModel.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // An empty jump URL turns the tap into a no-op apart from the click tracking.
            if (!StringUtils.isEmpty(item.floorJumpUrl)) {
                String log = "floor=" + item.floorType + "#" + "position=" + pos;
                UrlDispatcher.getInstance().resolveAction(context, item.floorJumpUrl).setPointInfo(log).dispatch();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends a like and updates the count in place on success; the already-liked check uses the
     * bound model, while the request id and log fields come from the item argument.
     */
    public void commonLike(RichBaseFloorModel item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 32951, new Class[]{RichBaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        if (model.isPraise) {
            // Already liked: a toast is shown and no request is sent.
            ToastManager.getInstance(DDApplication.getInstance()).showToast("您已赞过啦");
            return;
        }

        final VideoDetailPraiseOperate operate = new VideoDetailPraiseOperate(context, item.floorContentId);
        String value = "floor=" + item.floorType + "#" + "title=" + item.floorTitle + "#" + "articleId=" + item.floorContentId + "#" + item.pointInfo;
        AppLogger.logEvent(context, 2106, 7135,
                value);
        // The request's own loading and toast UI are turned off, so the only feedback is the like
        // view update in the callback.
        operate.setShowToast(false);
        operate.setShowLoading(false);
        // Captures the model at send time so the response updates that item even if the holder is
        // rebound before the response arrives.
        final RichBaseFloorModel liked = model;
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 32952, new Class[]{VideoDetailPraiseOperate.class}, Void.TYPE).isSupported) {
                return;
            }

            // Only error code 0 counts as success; otherwise nothing changes and isPraise stays
            // false, so another like can be sent.
            if (operate.getErrorCode() == 0 && liked != null) {
                liked.isPraise = true;
                // Numeric counts are incremented, so "12" becomes "13"; empty or non-numeric
                // counts become "1".
                if (!TextUtils.isEmpty(liked.praiseNum) && StringUtils.isNumeric(liked.praiseNum)) {
                    liked.praiseNum = (Integer.parseInt(liked.praiseNum) + 1) + "";
                } else {
                    liked.praiseNum = "1";
                }
                // If the holder now shows a different item, only the data changes and the views
                // are left for that item's own bind.
                if (model != liked) {
                    return;
                }
                etvLike.setRightTextColor(context.getResources().getColor(R.color.color_E15858));
                etvLike.setIconColor(context.getResources().getColor(R.color.color_E15858));
                etvLike.setRightText((CharSequence) model.praiseNum);
            }
        });
    }

}
