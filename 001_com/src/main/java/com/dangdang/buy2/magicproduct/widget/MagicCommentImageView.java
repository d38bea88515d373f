/*
 * Builds a thumbnail grid for one product comment's videos and images, and opens a full-screen
 * viewer when a thumbnail is tapped. The constructor stores the lists and the comment, reads the
 * screen width, and calls init. init counts the items, picks one layout variant inside the
 * inflated comment_image_view, sizes its cards from the screen width and loads cover URLs through
 * ImageLoader. Each tappable thumbnail stores its position in a combined list, videos first and
 * then images, and onClick rebuilds that same list for the viewer and opens it at the tapped
 * position. Most methods first ask the Robust PatchProxy whether a patch handles the call, and
 * return early if it does.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.model.ViewerInfo;
import com.dangdang.business.product.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewConstructor lint expects the standard view constructors; this class has only the
 * four-argument one, so it can only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class MagicCommentImageView extends FrameLayout implements View.OnClickListener {
    /**
     * Robust hot-patch hook passed to the PatchProxy checks; when a patch claims a method through
     * it, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Either list may be null or empty, and ListUtils.isEmpty treats both cases alike. List order
     * matters, because positions in these lists become tag values and viewer indexes.
     */
    private final List<ProductCommentImageEntity> imageEntities;
    private final List<ProductCommenVideoEntity> videoEntities;
    private View contentView;
    private final int screenWidth;
    /**
     * Supplies the viewer title and the ids passed to CommentInfo2 in onClick.
     */
    private final ProductNormalCommentEntity commentEntity;
    /**
     * Set to the lead card by the single, double and three-or-more-with-video layouts.
     */
    private CardView mainCardView;
    /**
     * Must be set before any binder runs, because bindSingleImage and bindDoubleImage read it to
     * choose between a video cover and an image.
     */
    private boolean hasVideo = false;

    public MagicCommentImageView(Context context, List<ProductCommenVideoEntity> videoList, List<ProductCommentImageEntity> imageList, ProductNormalCommentEntity comment) {
        super(context);
        this.context = context;
        this.imageEntities = imageList;
        this.videoEntities = videoList;
        this.commentEntity = comment;
        // Width in pixels, read once; every tile size below is a fraction of it after fixed dp
        // margins are taken off.
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Binding runs inside the constructor, so the lists and the comment must already be
        // assigned when init is called.
        init();
    }

    private void init() {
        // A patch that claims init replaces all of the layout binding.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing this as root attaches the inflated layout to this FrameLayout. Each binder then
        // looks up one variant container in contentView and makes it visible.
        contentView = LayoutInflater.from(context).inflate(R.layout.comment_image_view, this);
        // Total of videos plus images; for example, 1 video and 4 images gives 5.
        int imageSize = getImageSize();
        // Assigned here, before the switch, because the single and double binders called from
        // either switch read hasVideo.
        hasVideo = !ListUtils.isEmpty(videoEntities);
        // With a video present, the first video always takes the lead tile, and only layouts for
        // one, two, or three or more items exist. A count of three or more always uses the
        // lead-tile layout, and only the next two items are shown beside it.
        if (hasVideo) {
            switch (imageSize) {
                case 1:
                    bindSingleImage();
                    return;
                case 2:
                    bindDoubleImage();
                    return;
                default: {
                    // A separate patch check with its own id, so a patch can replace just the
                    // video layout for three or more items.
                    if (PatchProxy.proxy(new Object[]{imageSize}, this, changeQuickRedirect, false, 19622, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    View findViewById = contentView.findViewById(R.id.three_image_with_video);
                    findViewById.setVisibility(VISIBLE);
                    RadiusCardView radiusCardView = (RadiusCardView) findViewById.findViewById(R.id.rcv_first);
                    mainCardView = radiusCardView;
                    ImageView imageView = (ImageView) findViewById.findViewById(R.id.iv_left);
                    ImageView imageView2 = (ImageView) findViewById.findViewById(R.id.iv_play);
                    RadiusCardView radiusCardView2 = (RadiusCardView) findViewById.findViewById(R.id.rcv_right_top);
                    ImageView imageView3 = (ImageView) findViewById.findViewById(R.id.iv_right_top);
                    RadiusCardView radiusCardView3 = (RadiusCardView) findViewById.findViewById(R.id.rcv_right_bottom);
                    ImageView imageView4 = (ImageView) findViewById.findViewById(R.id.iv_right_bottom);
                    EasyTextView easyTextView = (EasyTextView) findViewById.findViewById(R.id.etv_more);
                    // The lead tile is two thirds of the width left after 60dp; the shift by one
                    // doubles the value. With a 1080 px screen and 60dp as 180 px, (900 << 1) / 3
                    // = 600.
                    int i = ((this.screenWidth - StringUtils.dpToPx(context, 60)) << 1) / 3;
                    // The two side tiles stack to the lead tile's height with a 4dp gap; with 4dp
                    // as 12 px, (600 - 12) / 2 = 294.
                    int dpToPx = (i - StringUtils.dpToPx(context, 4)) / 2;
                    setCardSize(radiusCardView, i);
                    setCardSize(radiusCardView2, dpToPx);
                    setCardSize(radiusCardView3, dpToPx);
                    imageView2.setVisibility(VISIBLE);
                    // The lead tile always shows the first video's cover, and the play icon made
                    // visible just above marks it as a video.
                    ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), imageView);
                    // getCoverUrl maps combined positions 1 and 2 onto any further videos and then
                    // the images. For example, with 1 video and 3 images, position 1 is image 0
                    // and position 2 is image 1.
                    ImageLoader.getInstance().load(context, getCoverUrl(1), imageView3);
                    ImageLoader.getInstance().load(context, getCoverUrl(2), imageView4);
                    // Tag 0 is the video cover and tags 1 and 2 are the next two items. This
                    // matches the viewer list order of videos first, then images.
                    imageView.setTag(Integer.MIN_VALUE, 0);
                    imageView.setOnClickListener(this);
                    imageView3.setTag(Integer.MIN_VALUE, 1);
                    imageView3.setOnClickListener(this);
                    imageView4.setTag(Integer.MIN_VALUE, 2);
                    imageView4.setOnClickListener(this);
                    // More than three items means some are not shown, so the badge gives the
                    // total; 1 video and 4 images shows 5. With exactly three, the badge is hidden
                    // below.
                    if (imageSize > 3) {
                        easyTextView.setVisibility(VISIBLE);
                        easyTextView.setContentText((CharSequence) ("共" + imageSize + "张"));
                        return;
                    }
                    easyTextView.setVisibility(GONE);
                    return;
                }
            }
        }
        // Reached only without a video. Counts 1 to 4 have fixed layouts, and every other count,
        // including 0, falls through to the six-tile grid.
        switch (imageSize) {
            case 1:
                bindSingleImage();
                return;
            case 2:
                bindDoubleImage();
                return;
            case 3:
                bindThreeImage();
                return;
            case 4:
                bindFourImage();
                return;
            default:
                break;
        }
        // A separate patch check, so a patch can replace only the six-tile grid.
        if (PatchProxy.proxy(new Object[]{imageSize}, this, changeQuickRedirect, false, 19623, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View findViewById2 = contentView.findViewById(R.id.more_image);
        findViewById2.setVisibility(VISIBLE);
        RadiusCardView radiusCardView4 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_top_left);
        ImageView imageView5 = (ImageView) findViewById2.findViewById(R.id.iv_top_left);
        RadiusCardView radiusCardView5 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_top_middle);
        ImageView imageView6 = (ImageView) findViewById2.findViewById(R.id.iv_top_middle);
        RadiusCardView radiusCardView6 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_top_right);
        ImageView imageView7 = (ImageView) findViewById2.findViewById(R.id.iv_top_right);
        RadiusCardView radiusCardView7 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_bottom_left);
        ImageView imageView8 = (ImageView) findViewById2.findViewById(R.id.iv_bottom_left);
        RadiusCardView radiusCardView8 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_bottom_middle);
        ImageView imageView9 = (ImageView) findViewById2.findViewById(R.id.iv_bottom_middle);
        RadiusCardView radiusCardView9 = (RadiusCardView) findViewById2.findViewById(R.id.rcv_bottom_right);
        ImageView imageView10 = (ImageView) findViewById2.findViewById(R.id.iv_bottom_right);
        EasyTextView easyTextView2 = (EasyTextView) findViewById2.findViewById(R.id.etv_more);
        // Three columns after 64dp of margins and gaps. With a 1080 px screen and 64dp as 192 px,
        // (1080 - 192) / 3 = 296 px per tile.
        int dpToPx2 = (screenWidth - StringUtils.dpToPx(context, 64)) / 3;
        setCardSize(radiusCardView4, dpToPx2);
        setCardSize(radiusCardView5, dpToPx2);
        setCardSize(radiusCardView6, dpToPx2);
        setCardSize(radiusCardView7, dpToPx2);
        setCardSize(radiusCardView8, dpToPx2);
        setCardSize(radiusCardView9, dpToPx2);
        // With five images the bottom-middle card is hidden, so image 4 is loaded into the
        // bottom-right view but keeps tag 4, matching its list position.
        if (imageSize == 5) {
            radiusCardView8.setVisibility(GONE);
            ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView5);
            ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), imageView6);
            ImageLoader.getInstance().load(context, imageEntities.get(2).getBigImgUrl(), imageView7);
            ImageLoader.getInstance().load(context, imageEntities.get(3).getBigImgUrl(), imageView8);
            ImageLoader.getInstance().load(context, imageEntities.get(4).getBigImgUrl(), imageView10);
            imageView5.setTag(Integer.MIN_VALUE, 0);
            imageView5.setOnClickListener(this);
            imageView6.setTag(Integer.MIN_VALUE, 1);
            imageView6.setOnClickListener(this);
            imageView7.setTag(Integer.MIN_VALUE, 2);
            imageView7.setOnClickListener(this);
            imageView8.setTag(Integer.MIN_VALUE, 3);
            imageView8.setOnClickListener(this);
            imageView10.setTag(Integer.MIN_VALUE, 4);
            imageView10.setOnClickListener(this);
        } else if (imageSize > 5) {
            ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView5);
            ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), imageView6);
            ImageLoader.getInstance().load(context, imageEntities.get(2).getBigImgUrl(), imageView7);
            ImageLoader.getInstance().load(context, imageEntities.get(3).getBigImgUrl(), imageView8);
            ImageLoader.getInstance().load(context, imageEntities.get(4).getBigImgUrl(), imageView9);
            ImageLoader.getInstance().load(context, imageEntities.get(5).getBigImgUrl(), imageView10);
            imageView5.setTag(Integer.MIN_VALUE, 0);
            imageView5.setOnClickListener(this);
            imageView6.setTag(Integer.MIN_VALUE, 1);
            imageView6.setOnClickListener(this);
            imageView7.setTag(Integer.MIN_VALUE, 2);
            imageView7.setOnClickListener(this);
            imageView8.setTag(Integer.MIN_VALUE, 3);
            imageView8.setOnClickListener(this);
            imageView9.setTag(Integer.MIN_VALUE, 4);
            imageView9.setOnClickListener(this);
            imageView10.setTag(Integer.MIN_VALUE, 5);
            imageView10.setOnClickListener(this);
            // The total badge appears only when some images have no tile; for example, 9 images
            // shows 9.
            if (imageSize > 6) {
                easyTextView2.setVisibility(VISIBLE);
                easyTextView2.setContentText((CharSequence) ("共" + imageSize + "张"));
            }
        }
    }

    /**
     * Lays out three equal squares in one row, using the same width math as the six-tile grid. It
     * reads imageEntities directly, so it needs at least three images and is only reached without
     * a video.
     */
    private void bindThreeImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View layout = contentView.findViewById(R.id.three_image);
        layout.setVisibility(VISIBLE);
        RadiusCardView leftCard = (RadiusCardView) layout.findViewById(R.id.rcv_left);
        ImageView leftImage = (ImageView) layout.findViewById(R.id.iv_left);
        RadiusCardView middleCard = (RadiusCardView) layout.findViewById(R.id.rcv_middle);
        ImageView middleImage = (ImageView) layout.findViewById(R.id.iv_middle);
        RadiusCardView rightCard = (RadiusCardView) layout.findViewById(R.id.rcv_right);
        ImageView rightImage = (ImageView) layout.findViewById(R.id.iv_right_bottom);
        // The same three-column size as the six-tile grid: 296 px per tile on a 1080 px screen
        // with 64dp as 192 px.
        int cardSize = (screenWidth - StringUtils.dpToPx(context, 64)) / 3;
        setCardSize(leftCard, cardSize);
        setCardSize(middleCard, cardSize);
        setCardSize(rightCard, cardSize);
        ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), leftImage);
        ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), middleImage);
        ImageLoader.getInstance().load(context, imageEntities.get(2).getBigImgUrl(), rightImage);
        leftImage.setTag(Integer.MIN_VALUE, 0);
        leftImage.setOnClickListener(this);
        middleImage.setTag(Integer.MIN_VALUE, 1);
        middleImage.setOnClickListener(this);
        rightImage.setTag(Integer.MIN_VALUE, 2);
        rightImage.setOnClickListener(this);
    }

    /**
     * Lays out a two-by-two grid, with each square a third of the width left after 64dp. It needs
     * at least four images and is only reached without a video.
     */
    private void bindFourImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View layout = contentView.findViewById(R.id.four_image);
        layout.setVisibility(VISIBLE);
        RadiusCardView leftTopCard = (RadiusCardView) layout.findViewById(R.id.rcv_left_top);
        ImageView leftTopImage = (ImageView) layout.findViewById(R.id.iv_left_top);
        RadiusCardView leftBottomCard = (RadiusCardView) layout.findViewById(R.id.rcv_left_bottom);
        ImageView leftBottomImage = (ImageView) layout.findViewById(R.id.iv_left_bottom);
        RadiusCardView rightTopCard = (RadiusCardView) layout.findViewById(R.id.rcv_right_top);
        ImageView rightTopImage = (ImageView) layout.findViewById(R.id.iv_right_top);
        RadiusCardView rightBottomCard = (RadiusCardView) layout.findViewById(R.id.rcv_right_bottom);
        ImageView rightBottomImage = (ImageView) layout.findViewById(R.id.iv_right_bottom);
        int cardSize = (screenWidth - StringUtils.dpToPx(context, 64)) / 3;
        setCardSize(leftTopCard, cardSize);
        setCardSize(leftBottomCard, cardSize);
        setCardSize(rightTopCard, cardSize);
        setCardSize(rightBottomCard, cardSize);
        // Images fill row by row: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. The tags
        // below follow the same order, so a tap opens the matching image.
        ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), leftTopImage);
        ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), rightTopImage);
        ImageLoader.getInstance().load(context, imageEntities.get(2).getBigImgUrl(), leftBottomImage);
        ImageLoader.getInstance().load(context, imageEntities.get(3).getBigImgUrl(), rightBottomImage);
        leftTopImage.setTag(Integer.MIN_VALUE, 0);
        leftTopImage.setOnClickListener(this);
        rightTopImage.setTag(Integer.MIN_VALUE, 1);
        rightTopImage.setOnClickListener(this);
        leftBottomImage.setTag(Integer.MIN_VALUE, 2);
        leftBottomImage.setOnClickListener(this);
        rightBottomImage.setTag(Integer.MIN_VALUE, 3);
        rightBottomImage.setOnClickListener(this);
    }

    /**
     * Gives the card a square size through its layout params.
     */
    private void setCardSize(RadiusCardView radiusCardView, int i) {
        if (PatchProxy.proxy(new Object[]{radiusCardView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 19626, new Class[]{RadiusCardView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs a RelativeLayout parent. The double-image cards use LinearLayout params,
        // so bindDoubleImage sizes them inline instead of calling this method.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radiusCardView.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i;
        // Setting the params again makes the card request a new layout with the changed size.
        radiusCardView.setLayoutParams(layoutParams);
    }

    private int getImageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19629, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns 0 when both lists are empty, the size of the only non-empty list when just one
        // has items, and otherwise the sum of both sizes.
        if (ListUtils.isEmpty(videoEntities) && ListUtils.isEmpty(imageEntities)) {
            return 0;
        }
        if (!ListUtils.isEmpty(videoEntities) && ListUtils.isEmpty(imageEntities)) {
            return videoEntities.size();
        }
        if (ListUtils.isEmpty(videoEntities) && !ListUtils.isEmpty(imageEntities)) {
            return imageEntities.size();
        }
        if (ListUtils.isEmpty(videoEntities) || ListUtils.isEmpty(imageEntities)) {
            return 0;
        }
        return videoEntities.size() + imageEntities.size();
    }

    /**
     * Maps a position in the combined videos-then-images order to a cover URL. For example, with 2
     * videos, index 1 is video 1 and index 2 is image 0. videoEntities must not be null, and index
     * must be below the total count.
     */
    private String getCoverUrl(int index) {
        if (index < videoEntities.size()) {
            return videoEntities.get(index).getBigImg();
        }
        return imageEntities.get(index - videoEntities.size()).getBigImgUrl();
    }

    /**
     * Lays out two squares side by side. With a video, combined positions 0 and 1 appear on them;
     * otherwise the first two images do.
     */
    private void bindDoubleImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View findViewById = contentView.findViewById(R.id.double_image);
        findViewById.setVisibility(VISIBLE);
        mainCardView = (CardView) findViewById.findViewById(R.id.rcv_left);
        // Half the width left after 60dp; with a 1080 px screen and 60dp as 180 px, (1080 - 180) /
        // 2 = 450 px each.
        int dpToPx = (screenWidth - StringUtils.dpToPx(context, 60)) / 2;
        // These cards sit in a LinearLayout, so the RelativeLayout cast in setCardSize would not
        // fit here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainCardView.getLayoutParams();
        layoutParams.width = dpToPx;
        layoutParams.height = dpToPx;
        mainCardView.setLayoutParams(layoutParams);
        RadiusCardView radiusCardView = (RadiusCardView) findViewById.findViewById(R.id.rcv_right);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) radiusCardView.getLayoutParams();
        layoutParams2.width = dpToPx;
        layoutParams2.height = dpToPx;
        radiusCardView.setLayoutParams(layoutParams2);
        ImageView imageView = (ImageView) findViewById.findViewById(R.id.iv_left);
        ImageView imageView2 = (ImageView) findViewById.findViewById(R.id.iv_play);
        ImageView imageView3 = (ImageView) findViewById.findViewById(R.id.iv_right);
        // The tags are 0 and 1 in both branches, because the left tile is always combined position
        // 0 and the right tile position 1.
        imageView.setTag(Integer.MIN_VALUE, 0);
        imageView.setOnClickListener(this);
        imageView3.setTag(Integer.MIN_VALUE, 1);
        imageView3.setOnClickListener(this);
        // With a video, the left tile shows the video cover with the play icon, and the right tile
        // shows the next item. Otherwise it shows the first two images and hides the icon.
        if (hasVideo) {
            ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), imageView);
            ImageLoader.getInstance().load(context, getCoverUrl(1), imageView3);
            imageView2.setVisibility(VISIBLE);
            return;
        }
        ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView);
        ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), imageView3);
        imageView2.setVisibility(GONE);
    }

    /**
     * Shows one card at its layout size, since no size is set here. It displays the first video's
     * cover with the play icon when there is a video, and otherwise the first image.
     */
    private void bindSingleImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View findViewById = contentView.findViewById(R.id.single_image);
        findViewById.setVisibility(VISIBLE);
        mainCardView = (CardView) findViewById.findViewById(R.id.cv_single);
        ImageView imageView = (ImageView) findViewById.findViewById(R.id.iv_comment);
        // Tag 0 fits both cases, because the video cover or the first image is combined position
        // 0.
        imageView.setTag(Integer.MIN_VALUE, 0);
        imageView.setOnClickListener(this);
        ImageView imageView2 = (ImageView) findViewById.findViewById(R.id.iv_play);
        if (hasVideo) {
            ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), imageView);
            imageView2.setVisibility(VISIBLE);
        } else {
            ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView);
            imageView2.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The instrumentation enter and exit calls and the click tracking wrap every path,
        // including the patched early return just below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19631, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // position of the clicked item, stored under the Integer.MIN_VALUE tag key
        int idx = (int) view.getTag(Integer.MIN_VALUE);
        // A second patch check, keyed by the index, covers the viewer-opening body; the exit and
        // tracking calls after it run either way.
        if (!PatchProxy.proxy(new Object[]{idx}, this, changeQuickRedirect, false, 19630, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppLogger.logEvent(context, 1010, 7014, "", "", 0, "type=new");
            ViewerInfo viewerInfo = new ViewerInfo();
            // The title is built from the comment's trait list when it has entries, and otherwise
            // is the plain comment content.
            if (!ListUtils.isEmpty(commentEntity.commentTraitModels)) {
                viewerInfo.setTitle(parseCommentTraitModelTest(commentEntity.commentTraitModels));
            } else {
                viewerInfo.setTitle(commentEntity.content);
            }
            // The index is the tapped tag, so it must match the order of the list built below.
            viewerInfo.setIndex(idx);
            List<ImageItem2> imageItems = new ArrayList<>();
            // Videos are added first so their positions match the binders' tags. Each video item
            // has its video URL as caption and showOriginal set to true.
            if (!ListUtils.isEmpty(videoEntities)) {
                for (ProductCommenVideoEntity videoEntity : videoEntities) {
                    ImageItem2 imageItem = new ImageItem2();
                    imageItem.setUrl(videoEntity.getBigImg());
                    imageItem.setShowOriginal(true);
                    imageItem.setCaption(videoEntity.getVideoUrl());
                    imageItems.add(imageItem);
                }
            }
            // Images follow the videos, so with 2 videos image 0 sits at index 2. Images have
            // showOriginal set to false and no caption.
            if (!ListUtils.isEmpty(imageEntities)) {
                for (ProductCommentImageEntity imageEntity : imageEntities) {
                    ImageItem2 imageItem2 = new ImageItem2();
                    imageItem2.setUrl(imageEntity.getBigImgUrl());
                    imageItem2.setShowOriginal(false);
                    imageItems.add(imageItem2);
                }
            }
            viewerInfo.setImages(imageItems);
            // Carries the comment's product, main product, comment, order, category path and
            // customer ids into the viewer.
            CommentInfo2 commentInfo = new CommentInfo2();
            commentInfo.setPid(commentEntity.productId);
            commentInfo.setMpid(commentEntity.mainProductId);
            commentInfo.setCommentId(commentEntity.commentId);
            commentInfo.setOrderId(commentEntity.orderId);
            commentInfo.setCpath(commentEntity.categoryPath);
            commentInfo.setCustId(commentEntity.custId);
            commentInfo.setExtraInfo("0");
            viewerInfo.setCommentInfo(commentInfo);
            // The stored context must be a NormalActivity, or this cast throws ClassCastException.
            ImageViewerBuilder.from((NormalActivity) MagicCommentImageView.this.context).withZoomInfo(viewerInfo).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Joins each trait as its title plus a colon, then its content plus a newline, skipping any
     * empty part. For example, traits (Size, Fits) and (Color, empty) give "Size:Fits\nColor:".
     * The list must not be null; onClick calls this only when it has entries.
     */
    public String parseCommentTraitModelTest(List<CommentTraitModel> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19632, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (CommentTraitModel next : list) {
            if (!TextUtils.isEmpty(next.title)) {
                SpannableString spannableString = new SpannableString(next.title + ":");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            }
            if (!TextUtils.isEmpty(next.content)) {
                SpannableString spannableString2 = new SpannableString(next.content + "\n");
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString2);
            }
        }
        return builder.toString();
    }
}
