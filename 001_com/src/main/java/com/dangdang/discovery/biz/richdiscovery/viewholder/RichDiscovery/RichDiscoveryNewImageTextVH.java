/*
 * Binds a discovery floor that pairs a book header (cover, discount, title, price, author, badge)
 * with a wide content image and two text lines. The constructor stores the activity reference and
 * root view and runs onViewCreated, which finds each child view and fixes the content image to a
 * 16:9 box once. bindData logs an exposure event, fills text and images from the item's
 * FloorDetail and starts the content image load with a callback. It then tags the clickable views
 * with a code and payload for the inherited clickListener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class RichDiscoveryNewImageTextVH extends RichDiscoveryComponentVH {
    private View itemView;
    private CircleImageView coverImage;
    private EasyTextView discountView;
    private TextView titleView;
    private TextView subtitleView;
    private EasyTextView descriptionView;
    private EasyTextView priceView;
    private TextView authorView;
    private EasyTextView detailButton;
    private EasyTextView badgeView;
    /**
     * Package-private, unlike the other views; its height is set once in onViewCreated and its
     * image is reloaded from imageUrl on each bind.
     */
    ImageView imageView;


    /**
     * Weak so the holder does not keep the activity alive; onViewCreated reads display metrics
     * through it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * The floor most recently bound; the click tags below take their links and payloads from it.
     */
    private FloorDetail bookInfo;
    private TextView ratingView;
    private TextView extraView;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs onViewCreated at once, so the views are found and the image height fixed before the
     * first bindData.
     */
    public RichDiscoveryNewImageTextVH(WeakReference activityRef, View convertView) {
        super(activityRef, convertView);
        this.activityRef = activityRef;
        itemView = convertView;
        onViewCreated();
    }

    /**
     * Runs once per holder; the image height depends on the screen width, so it is computed here
     * rather than on every bind.
     */
    private void onViewCreated() {

        View bookInfoLayout = itemView.findViewById(DiscoveryIds.bookInfoLayout);
        coverImage = bookInfoLayout.findViewById(DiscoveryIds.coverImage);
        discountView = bookInfoLayout.findViewById(DiscoveryIds.discountView);
        titleView = bookInfoLayout.findViewById(DiscoveryIds.titleView);
        subtitleView = bookInfoLayout.findViewById(DiscoveryIds.subtitleView);
        View descriptionLayout = itemView.findViewById(DiscoveryIds.descriptionLayout);
        descriptionView = descriptionLayout.findViewById(DiscoveryIds.descriptionView);
        priceView = descriptionLayout.findViewById(DiscoveryIds.priceView);
        authorView = descriptionLayout.findViewById(DiscoveryIds.authorView);
        detailButton = descriptionLayout.findViewById(DiscoveryIds.detailButton);
        badgeView = descriptionLayout.findViewById(DiscoveryIds.badgeView);
        imageView = itemView.findViewById(DiscoveryIds.contentImage);
        // Field names differ from the IDs: extraView shows the info title and ratingView the info
        // description.
        extraView = itemView.findViewById(DiscoveryIds.infoTitleView);
        ratingView = itemView.findViewById(DiscoveryIds.infoDescView);

        // The cast requires the content image's parent to be a LinearLayout; any other parent's
        // params type makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // 16:9 image spanning the screen width minus 54dp
        layoutParams.height = (int) (0.5625 * (((Activity) activityRef.get()).getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(activityRef.get(), 54)));
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindData(int position, Object data) {

        // The cast runs before any check: null reaches the null test below, while a non-null
        // object of another type throws ClassCastException.
        RichDiscoveryItem richDiscovery = (RichDiscoveryItem) data;
        if (!PatchProxy.proxy(new Object[]{position, richDiscovery}, this, changeQuickRedirect, false, 23897, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported) {
            if (richDiscovery == null || richDiscovery.floorDetail == null) {
                return;
            }
            // Same exposure payload as the book-list floor, e.g.
            // "floor=3#title=Picks#position=4#articleId=88#k=v".
            AppLogger.trackEvent(activityRef.get(), 2106, 6403, "", "", 0, "floor=" + richDiscovery.floorDetail.floor + "#title=" + richDiscovery.floorDetail.title + "#position=" + position + "#articleId=" + richDiscovery.floorDetail.articleId + "#" + richDiscovery.floorDetail.statisticsExtra, "");
            bookInfo = richDiscovery.floorDetail;


            ImageLoader.getInstance().loadImage(activityRef.get(), bookInfo.coverUrl, coverImage);
            discountView.iconText(bookInfo.discountIconText).text(bookInfo.discountText).textColor(bookInfo.discountColor).iconColor(bookInfo.discountColor).apply();
            titleView.setText(bookInfo.headerTitle);
            subtitleView.setText(bookInfo.headerSubtitle);
            ratingView.setText(bookInfo.summaryText);
            badgeView.setVisibility(bookInfo.showBadge ? View.VISIBLE : View.GONE);

            authorView.setText(bookInfo.author);
            priceView.text(bookInfo.priceText).iconText(bookInfo.priceIconText).textColor(bookInfo.priceColor).apply();
            descriptionView.text((CharSequence) bookInfo.descriptionText);

            // FIT_XY stretches the picture into the fixed 16:9 box, so an image of another ratio
            // is distorted rather than cropped.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Unlike the cover load, this call passes a ClickTarget built on this holder as the
            // load callback.
            ImageLoader.getInstance().loadImageWithCallback(activityRef.get(), bookInfo.imageUrl, imageView, new ClickTarget(this));
            extraView.setText(bookInfo.extraText);
            ratingView.setText(bookInfo.imageRatingText);

            // A second proxy check guards only the click wiring; if it reports isSupported, the
            // text and images stay bound but no tags or listeners are set here.
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23898, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || bookInfo == null) {
                return;
            }
            // Each clickable view gets an integer code as its default tag, a payload under
            // Integer.MIN_VALUE and either the position under positionTag or a stats string under
            // Integer.MAX_VALUE; one shared clickListener is set on all of them.
            detailButton.setTag(Integer.valueOf(30));
            detailButton.setTag(Integer.MIN_VALUE, bookInfo);
            detailButton.setTag(DiscoveryIds.positionTag, position);
            detailButton.setOnClickListener(clickListener);

            // The cover stores its code under clickTypeTag rather than as the default tag, and its
            // payload is the cover link, not the whole FloorDetail.
            coverImage.setTag(DiscoveryIds.clickTypeTag, Integer.valueOf(26));
            coverImage.setTag(Integer.MAX_VALUE, "floor=" + this.bookInfo.floor + "#title=" + this.bookInfo.title + "#articleId=" + this.bookInfo.articleId + "#" + this.bookInfo.statisticsExtra);
            coverImage.setTag(Integer.MIN_VALUE, this.bookInfo.coverLink);
            coverImage.setOnClickListener(clickListener);

            discountView.setTag(Integer.valueOf(27));
            discountView.setTag(Integer.MIN_VALUE, bookInfo);
            discountView.setTag(DiscoveryIds.positionTag, position);
            discountView.setOnClickListener(clickListener);

            priceView.setTag(Integer.valueOf(33));
            priceView.setTag(Integer.MIN_VALUE, bookInfo);
            priceView.setTag(DiscoveryIds.positionTag, position);
            priceView.setOnClickListener(clickListener);

            // The description carries its own link and the same stats string as the cover and the
            // row.
            descriptionView.setTag(Integer.valueOf(11));
            descriptionView.setTag(Integer.MAX_VALUE, "floor=" + this.bookInfo.floor + "#title=" + this.bookInfo.title + "#articleId=" + this.bookInfo.articleId + "#" + this.bookInfo.statisticsExtra);
            descriptionView.setTag(Integer.MIN_VALUE, this.bookInfo.descriptionLink);
            descriptionView.setOnClickListener(clickListener);

            // The whole row is clickable too and carries detailLink, so taps outside the tagged
            // child views still lead to the floor's detail target.
            itemView.setTag(Integer.valueOf(31));
            itemView.setTag(Integer.MAX_VALUE, "floor=" + this.bookInfo.floor + "#title=" + this.bookInfo.title + "#articleId=" + this.bookInfo.articleId + "#" + this.bookInfo.statisticsExtra);
            itemView.setTag(Integer.MIN_VALUE, this.bookInfo.detailLink);
            itemView.setOnClickListener(clickListener);
        }
    }

}
