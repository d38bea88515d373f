/*
 * Binds one new-book feed entry to a video card that takes a single column cell. The card shows a
 * cover, title, author avatar and name, and a like count. onBind hides the card unless the content
 * model is a NewBookFeedVideoModel. It then stores that model, logs exposure and fills the views;
 * the cover width is fixed and its height follows the model's ratio string. others() builds one
 * log string from the stored item, position and video model, and both the exposure event and the
 * click navigation use it. It must therefore run after onBind has stored those fields.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedVideoModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

/**
 * 新书页Feed流视频
 */
@NBSInstrumented
public class RichNewBookFeedVideoVH extends DDCommonVH<NewBookFeedItemModel> implements View.OnClickListener,FullSpanProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private View mViewRoot;
    /**
     * Cover layout params, fetched from imgCover on the first bind that has a ratio, then changed
     * and reapplied on later binds.
     */
    private ViewGroup.LayoutParams params;
    private View clRoot;
    private RoundedImageView imgCover;//视频封面
    private TextView tvTitle;//视频标题
    private CircleImageView imgAuthorIcon;//视频作者头像
    private TextView tvAuthorName;//视频作者名称
    private EasyTextView etvLikeNum;//视频点赞数量
    private String actionDict;
    private int mPos;
    private int dp10;
    /**
     * Cover width in pixels: (screen width minus 35dp) / 2, fixed for the life of the holder.
     */
    private int imageWidth;//图片宽度
    private NewBookFeedItemModel itemModel;
    /**
     * Video model from the last successful bind; others() reads its product ids.
     */
    private NewBookFeedVideoModel mVideoModel;

    public RichNewBookFeedVideoVH(Context context, View root) {
        super(context, root);
        this.mContext = context;
        this.mViewRoot = root;
        dp10 = StringUtils.dp2px(this.mContext, 10);
        imageWidth = (StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 35)) / 2;
        initView();
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mViewRoot != null) {
            mViewRoot.setOnClickListener(this);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mViewRoot != null) {
            clRoot = mViewRoot.findViewById(R.id.cl_root);
            imgCover = mViewRoot.findViewById(R.id.video_cover_iv);
            tvTitle = mViewRoot.findViewById(R.id.tv_video_title);
            imgAuthorIcon = mViewRoot.findViewById(R.id.video_author_icon_iv);
            tvAuthorName = mViewRoot.findViewById(R.id.video_author_name_tv);
            etvLikeNum = mViewRoot.findViewById(R.id.video_like_num_tv);
        }
    }

    @Override
    public void onBind(int position, NewBookFeedItemModel itemModel) {
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33140, new Class[]{Integer.TYPE, NewBookFeedItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemModel != null) {
            this.itemModel = itemModel;
            this.mPos = position;
            BaseNewBookModel contentModel = itemModel.getContentModel();
            if (contentModel == null || !(contentModel instanceof NewBookFeedVideoModel)) {
                ViewUtils.hide(mViewRoot);
                return;
            }
            NewBookFeedVideoModel videoModel = (NewBookFeedVideoModel) contentModel;
            if (videoModel != null) {
                // Stored before floorExpose, because others() reads mVideoModel when it builds the
                // exposure text.
                mVideoModel = videoModel;
                ViewUtils.show(mViewRoot);
                floorExpose(itemModel, position);
                loadData(videoModel);
            } else {
                ViewUtils.hide(mViewRoot);
            }
        } else {
            ViewUtils.hide(mViewRoot);
        }
    }

    private void floorExpose(NewBookFeedItemModel itemModel, int position) {
        if (PatchProxy.proxy(new Object[]{itemModel, new Integer(position)}, this, changeQuickRedirect, false, 33141, new Class[]{NewBookFeedItemModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(context, 2106, 6403, others());
    }

    private void loadData(NewBookFeedVideoModel videoModel) {
        if (PatchProxy.proxy(new Object[]{videoModel}, this, changeQuickRedirect, false, 33142, new Class[]{NewBookFeedVideoModel.class}, Void.TYPE).isSupported) {
            return;
        }
        actionDict = videoModel.getActionDict();
        // Without a ratio string the cover keeps its current layout size and only the image is
        // reloaded.
        if (!StringUtils.isEmpty(videoModel.getRatio())) {
            if (params == null) {
                params = imgCover.getLayoutParams();
            }
            params.width = imageWidth;
            // The ratio is raised to at least 0.65, which caps the height at imageWidth / 0.65.
            // With imageWidth 487, ratio "1.5" gives 487 / 1.5 = 324px, and ratio "0.5" becomes
            // 0.65 and gives 749px. A string that BigDecimal cannot parse throws
            // NumberFormatException.
            BigDecimal ratio = new BigDecimal("0.65").max(new BigDecimal(videoModel.getRatio() + ""));
            double doubleValue = ratio.doubleValue();
            if(doubleValue > 0) {
                params.height = (int) (imageWidth / doubleValue);
            }else {
                params.height = (int) (imageWidth / 0.65d);
            }
            imgCover.setLayoutParams(params);
        }
        String coverUrl = videoModel.getVideoCoverUrl();
        if (!StringUtils.isEmpty(coverUrl)) {
            // CENTER_CROP fills the computed box and crops any overflow, so a cover whose shape
            // differs from the ratio is not stretched.
            imgCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().load(mContext, coverUrl, imgCover);
        }
        String title = videoModel.getTitle();
        ViewUtils.setTextOrHide(tvTitle, title, View.GONE);
        String authorIcon = videoModel.getUserHead();
        if (!StringUtils.isEmpty(authorIcon)) {
            ImageLoader.getInstance().load(mContext, authorIcon, imgAuthorIcon);
        }
        String authorName = videoModel.getUserNickname();
        ViewUtils.setTextOrHide(tvAuthorName, authorName, View.GONE);
        String favoriteNum = videoModel.getLikeNum();
        // An empty like count shows only the icon glyph as plain text. Otherwise the icon and
        // count are set on the EasyTextView together, and refresh() applies them.
        if (StringUtils.isEmpty(favoriteNum)) {
            etvLikeNum.setText(R.string.icon_font_647);
        } else {
            etvLikeNum.setIcon(R.string.icon_font_647).setContent("0".equals(favoriteNum) ? "0" : favoriteNum).refresh();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33143, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The click extra comes from others(), so it matches the exposure text, including the
            // product ids of the stored video model.
            if (v == mViewRoot) {
                if (!StringUtils.isEmpty(actionDict)) {
                    UrlDispatcher.getInstance().resolveAction(mContext, actionDict).withExtra(others()).navigate();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Example: feed type 2, feed id 9, position 4 and product ids 101 and 102 give
     * floor=2#videoId=9#position=4#productIds= followed by the list's toString form. The
     * productIds part is left out when the list is empty or no video model was stored. With no
     * bound item the result is an empty string.
     */
    private String others() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33144, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String actionLogValue = "";
        if (itemModel != null) {
            actionLogValue = "floor=" + itemModel.getFeedType() + "#videoId=" + itemModel.getFeedId() + "#position=" + mPos;
            if(mVideoModel != null) {
                List productIds = mVideoModel.getProductIds();
                if (!StringUtils.isListEmpty(productIds)) {
                    String productIdStr = productIds.toString();
                    actionLogValue += ("#productIds=" + productIdStr);
                }
            }
        }
        return actionLogValue;
    }

    /**
     * 是否占满一行
     */
    @Override
    public boolean isFullSpan() {
        return false;
    }
}
