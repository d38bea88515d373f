/*
 * Shows a comment's videos and images in one of four layouts chosen by their combined count: a
 * single card, two square cards, four square cards for exactly four items, or a three-column
 * RecyclerView for every other count, zero and three included. Everything is built once in the
 * constructor from the lists passed in. type() supplies the count, and hasVideo decides whether
 * the first slots show video covers, with coverAt continuing from the videos into the images. Each
 * fixed slot is tagged with its position and sends clicks to onClick, which rebuilds the full
 * video-then-image list and opens the image viewer at that position. Method bodies are guarded by
 * Robust PatchProxy checks, which skip the body when a patch handles the call.
 */
package com.dangdang.buy2.comment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.model.ViewerInfo;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.buy2.magicproduct.widget.RadiusCardView;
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
 * Description : 评论详情中的晒单图片/视频视图
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CommentDetailImageView extends FrameLayout implements View.OnClickListener {
    /**
     * Static and shared by every instance; each PatchProxy.proxy call in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<ProductCommentImageEntity> imageEntities;
    /**
     * Read once, in pixels, at construction. Every card size is derived from it.
     */
    private final int screenWidth;
    private final List<ProductCommenVideoEntity> videoEntities;
    private CardView cardView;
    private View contentView;
    private boolean hasVideo = false;
    /**
     * Field initialisers run before the constructor body, so this factory already exists when
     * showMoreImages hands it to the adapter.
     */
    private VHFactory itemFactory = new CommentDetailImageVhCreator(this);
    private  final CommentDetailModel commentModel;

    /**
     * The lists are stored by reference and read again by onClick and the grid, so they are
     * expected to stay unchanged after construction.
     */
    public CommentDetailImageView(Context context, List<ProductCommenVideoEntity> videoEntities, List<ProductCommentImageEntity> imageEntities, CommentDetailModel commentModel) {
        super(context);
        this.context = context;
        this.imageEntities = imageEntities;
        this.videoEntities = videoEntities;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.commentModel = commentModel;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11207, new Class[0], Void.TYPE).isSupported) {
            // Calling inflate with this view as root attaches the layout and returns this view
            // itself. So contentView is this FrameLayout, and the lookups search the inflated
            // children.
            contentView = LayoutInflater.from(context).inflate(R.layout.comment_detail_image_view, this);
            // type is the combined video and image count; for example, 1 video and 3 images give
            // 4.
            int type = type();
            // True for any non-empty video list. The layouts above the list show videos first,
            // then images.
            hasVideo = !ListUtils.isEmpty(this.videoEntities);
            // Exactly four items use the four-card layout, and counts 1 and 2 have their own cases
            // below. Every other count, including 0, goes to the grid.
            if (type == 4) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11209, new Class[0], Void.TYPE).isSupported) {
                    View findViewById = contentView.findViewById(R.id.four_image);
                    findViewById.setVisibility(VISIBLE);
                    RadiusCardView radiusCardView1 = findViewById.findViewById(R.id.rcv_left_top);
                    ImageView imageView1 = findViewById.findViewById(R.id.iv_left_top);
                    RadiusCardView radiusCardView2 = findViewById.findViewById(R.id.rcv_left_bottom);
                    ImageView imageView2 = findViewById.findViewById(R.id.iv_left_bottom);
                    RadiusCardView radiusCardView3 = findViewById.findViewById(R.id.rcv_right_top);
                    ImageView imageView3 = findViewById.findViewById(R.id.iv_right_top);
                    RadiusCardView radiusCardView4 = findViewById.findViewById(R.id.rcv_right_bottom);
                    ImageView imageView4 = findViewById.findViewById(R.id.iv_right_bottom);
                    ImageView playBtn = findViewById.findViewById(R.id.iv_play);
                    // Each card is square, one third of the width left after 64 dp. If screenWidth
                    // is 1080 and dpToPx returns 192, each side is 888 / 3 = 296 px.
                    int cardWidth = (screenWidth - StringUtils.dpToPx(context, 64)) / 3;

                    setCardSize(radiusCardView1, cardWidth);
                    setCardSize(radiusCardView2, cardWidth);
                    setCardSize(radiusCardView3, cardWidth);
                    setCardSize(radiusCardView4, cardWidth);
                    // The tag under key Integer.MIN_VALUE is the item's position in the
                    // video-then-image list that onClick builds. Positions run row by row: left
                    // top 0, right top 1, left bottom 2, right bottom 3.
                    imageView1.setTag(Integer.MIN_VALUE, 0);
                    imageView1.setOnClickListener(this);
                    imageView3.setTag(Integer.MIN_VALUE, 1);
                    imageView3.setOnClickListener(this);
                    imageView2.setTag(Integer.MIN_VALUE, 2);
                    imageView2.setOnClickListener(this);
                    imageView4.setTag(Integer.MIN_VALUE, 3);
                    imageView4.setOnClickListener(this);
                    // With a video, video covers fill the first slots and images fill the rest.
                    // Without a video, images 0 to 3 are read.
                    if (hasVideo) {
                        ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), imageView1);
                        // With 1 video and 3 images, right top gets image 0, left bottom gets
                        // image 1 and right bottom gets image 2. With 2 videos, right top gets
                        // video 1's cover instead.
                        ImageLoader.getInstance().load(context, coverAt(1), imageView3);
                        ImageLoader.getInstance().load(context, coverAt(2), imageView2);
                        ImageLoader.getInstance().load(context, coverAt(3), imageView4);
                        // The single play icon is shown whenever any video exists, whichever slots
                        // hold videos.
                        playBtn.setVisibility(VISIBLE);
                    } else {
                        // This branch runs only when there are no videos, so a count of 4 means
                        // four images are present.
                        ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView1);
                        ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), imageView3);
                        ImageLoader.getInstance().load(context, imageEntities.get(2).getBigImgUrl(), imageView2);
                        ImageLoader.getInstance().load(context, imageEntities.get(3).getBigImgUrl(), imageView4);
                        playBtn.setVisibility(GONE);
                    }
                }

            } else {
                switch (type) {
                    case 1:/*1图*/
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11213, new Class[0], Void.TYPE).isSupported) {
                            View findViewById = contentView.findViewById(R.id.single_image);
                            findViewById.setVisibility(VISIBLE);  //设置视图可见
                            // cardView is assigned only in the one-item and two-item layouts and
                            // stays null otherwise.
                            cardView = (CardView) findViewById.findViewById(R.id.cv_single); //设置图片的裁剪View-类似LayoutView
                            ImageView imageView = (ImageView) findViewById.findViewById(R.id.iv_comment); //获取图片
                            // The single item is position 0, and a video cover is used whenever a
                            // video exists.
                            imageView.setTag(Integer.MIN_VALUE, 0);
                            imageView.setOnClickListener(this);
                            ImageView playBtn = (ImageView) findViewById.findViewById(R.id.iv_play);
                            if (hasVideo) {
                                ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), imageView);
                                playBtn.setVisibility(VISIBLE);
                            } else {
                                ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), imageView);
                                playBtn.setVisibility(GONE);
                            }
                        }
                        break;
                    case 2://两图
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11212, new Class[0], Void.TYPE).isSupported) {
                            View findViewById = contentView.findViewById(R.id.double_image); //找到两图
                            findViewById.setVisibility(VISIBLE);
                            cardView = (CardView) findViewById.findViewById(R.id.rcv_left);
                            // Each of the two squares takes half the width left after 44 dp. With
                            // screenWidth 1080 and dpToPx returning 132, that gives (1080 - 132) /
                            // 2 = 474 px.
                            int cardWidth = (screenWidth - StringUtils.dpToPx(context, 44)) / 2;

                            // This cast requires the two-card layout's cards to sit in a
                            // LinearLayout, while setCardSize requires RelativeLayout parents.
                            // Each layout file must match the cast used for it.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                            params.height = params.width = cardWidth;
                            cardView.setLayoutParams(params);
                            //找到二图右侧（裁剪卡片）
                            RadiusCardView radiusCardView2 = (RadiusCardView) findViewById.findViewById(R.id.rcv_right);
                            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) radiusCardView2.getLayoutParams();
                            params2.height = params2.width = cardWidth;
                            radiusCardView2.setLayoutParams(params2);
                            ImageView leftImage = (ImageView) findViewById.findViewById(R.id.iv_left);
                            // One play icon serves both cards. Only its visibility is set here;
                            // its placement comes from the layout.
                            ImageView playRightBtn = (ImageView) findViewById.findViewById(R.id.iv_play);
                            ImageView rightImage = (ImageView) findViewById.findViewById(R.id.iv_right);
                            leftImage.setTag(Integer.MIN_VALUE, 0);
                            leftImage.setOnClickListener(this);
                            rightImage.setTag(Integer.MIN_VALUE, 1);
                            rightImage.setOnClickListener(this);
                            if (hasVideo) {
                                ImageLoader.getInstance().load(context, videoEntities.get(0).getBigImg(), leftImage);
                                // The left card shows video 0. The right card shows video 1 when
                                // there are two videos, and image 0 otherwise.
                                ImageLoader.getInstance().load(context, coverAt(1), rightImage);
                                playRightBtn.setVisibility(VISIBLE);
                            } else {
                                ImageLoader.getInstance().load(context, imageEntities.get(0).getBigImgUrl(), leftImage);
                                ImageLoader.getInstance().load(context, imageEntities.get(1).getBigImgUrl(), rightImage);
                                playRightBtn.setVisibility(GONE);
                            }
                        }
                        break;
                    default:
                        // Counts of 0, 3, and 5 or more arrive here.
                        showMoreImages(type);
                        break;
                }
            }
        }
    }

    /**
     * 显示更多图片评论
     *
     * @param extaType 图片和视频总数
     */
    private void showMoreImages(int extaType) {
        if (PatchProxy.proxy(new Object[]{extaType}, this, changeQuickRedirect, false, 11208, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View findViewById = contentView.findViewById(R.id.more_image);
        findViewById.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findViewById.findViewById(R.id.rv_image);
        // Rows hold three cells each. For example, five items fill one full row and two cells of a
        // second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        DDCommonAdapter commonAdapter = new DDCommonAdapter(context);
        // The adapter receives the item factory and this view as its callback; the factory was
        // also created with this view.
        commonAdapter.addFactory(itemFactory);
        commonAdapter.injectCallback(this);
        recyclerView.setAdapter(commonAdapter);
        List<Object> dataSet = new ArrayList<>();
        // Videos are added before images, the same order onClick uses. Every entity is given the
        // total count through setPitNum.
        for (ProductCommenVideoEntity pcve : videoEntities) {
            pcve.setPitNum(extaType);
            dataSet.add(pcve);
        }
        for (ProductCommentImageEntity pcie : imageEntities) {
            pcie.setPitNum(extaType);
            dataSet.add(pcie);
        }
        commonAdapter.setData(dataSet);
    }

    /**
     * Cover URL at the given position, videos first, then images. Used only when videos exist.
     */
    private String coverAt(int index) {
        // Maps one position across both lists, videos first. With 2 videos, index 1 is video 1's
        // cover and index 3 is image 1. The index must stay below the combined count.
        if (index < videoEntities.size()) {
            return videoEntities.get(index).getBigImg();
        }
        return imageEntities.get(index - videoEntities.size()).getBigImgUrl();
    }

    /**
     * 设置卡片宽高
     */
    private void setCardSize(RadiusCardView radiusCardView, int cardWidth) {
        if (PatchProxy.proxy(new Object[]{radiusCardView, new Integer(cardWidth)}, this, changeQuickRedirect, false, 11211, new Class[]{RadiusCardView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires a RelativeLayout parent. Width and height get the same value, which
        // makes the card square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radiusCardView.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = cardWidth;
        radiusCardView.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter call is matched by an exit call and click tracking on both the
        // patched path and the normal path, so every way out pairs them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11217, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every fixed slot carries this tag. A view arriving here without one would make the
        // unboxing throw a NullPointerException.
        int tag = ((Integer) v.getTag(Integer.MIN_VALUE)).intValue();
        if (!PatchProxy.proxy(new Object[]{new Integer(tag)}, this, changeQuickRedirect, false, 11216, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ViewerInfo viewerInfo = new ViewerInfo();
            viewerInfo.setTitle(commentModel.extraText);
            // The tag becomes the viewer's start index. It lines up with the list built below
            // because both put videos first.
            viewerInfo.setIndex(tag);
            List<ImageItem2> images = new ArrayList<>();
            ImageItem2 imageItem;
            if (!ListUtils.isEmpty(videoEntities)) { //非空
                for (ProductCommenVideoEntity pct : videoEntities) {
                    imageItem = new ImageItem2();
                    imageItem.setUrl(pct.getBigImg());
                    // Video entries are flagged to show originals and carry the video URL as their
                    // caption. Image entries below are not flagged and get no caption.
                    imageItem.setShowOriginal(true);
                    imageItem.setCaption(pct.getVideoUrl());
                    images.add(imageItem);
                }
            }

            if (!ListUtils.isEmpty(imageEntities)) {
                for (ProductCommentImageEntity pcie : imageEntities) {
                    imageItem = new ImageItem2();
                    imageItem.setUrl(pcie.getBigImgUrl());
                    imageItem.setShowOriginal(false);
                    images.add(imageItem);
                }
            }
            viewerInfo.setImages(images);

            CommentInfo2 commentInfo=new CommentInfo2();

            // The viewer's comment fields are copied from commentModel fields exactly as paired
            // here, and extra info is the fixed string "0".
            commentInfo.setPid(commentModel.summary);
            commentInfo.setMpid(commentModel.shopName);
            commentInfo.setCommentId(commentModel.title);
            commentInfo.setOrderId(commentModel.replyText);
            commentInfo.setCpath(commentModel.brandName);
            commentInfo.setCustId(commentModel.reviewText);
            commentInfo.setExtraInfo("0");
            viewerInfo.setCommentInfo(commentInfo);
            // The context given at construction must be a NormalActivity, or this cast throws a
            // ClassCastException on click.
            ImageViewerBuilder.from((NormalActivity)context).withZoomInfo(viewerInfo).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 晒单图有几张
     */
    private int type() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11214, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Sums the sizes of whichever lists are non-empty, and the four branches cover every
        // combination. For example, 2 videos and 3 images give 5, and two empty lists give 0.
        List<ProductCommenVideoEntity> list = videoEntities;
        List<ProductCommentImageEntity> imageList = imageEntities;
        int extaType = 0;
        if (ListUtils.isEmpty(list) && ListUtils.isEmpty(imageList)) {
            // 无图无视频
        } else if (!ListUtils.isEmpty(list) && ListUtils.isEmpty(imageList)) {
            extaType = list.size();
        } else if (ListUtils.isEmpty(list) && !ListUtils.isEmpty(imageList)) {
            extaType = imageList.size();
        } else if (!ListUtils.isEmpty(list) && !ListUtils.isEmpty(imageList)) {
            extaType = imageList.size() + list.size();
        }
        return extaType;
    }
}
