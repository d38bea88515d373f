/*
 * Binds one discovery floor that shows a featured book (cover, discount, title, price, author,
 * badge), three text stats and a three-column grid of further books. The constructor stores the
 * activity reference and root view, then runs onViewCreated, which looks up each child view once
 * and attaches the grid adapter to the books list. Each bindData call logs an exposure event,
 * fills the views from the item's FloorDetail and refills the grid. It then tags the clickable
 * views with a code, a payload and either the position or a stats string for the inherited
 * clickListener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryNewBooklistAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.BookItem;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RichDiscoveryNewBookListVH extends RichDiscoveryComponentVH {
    private View itemView;
    private CircleImageView coverImage;
    private EasyTextView discountView;
    private TextView titleView;
    private TextView subtitleView;
    private EasyTextView descriptionView;
    private EasyTextView priceView;
    private TextView authorView;
    private EasyTextView detailButton;
    /**
     * Handed to the grid adapter in onViewCreated and never reassigned; bindData clears and
     * refills this same list object.
     */
    private List<BookItem> books = new ArrayList<>();
    private EasyTextView badgeView;
    /**
     * Weak so the holder does not keep the activity alive; get() returns null once the activity
     * has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * The floor most recently bound; the click tags below take their links and payloads from it.
     */
    private FloorDetail bookInfo;
    private TextView ratingView;
    private TextView statsView;
    private TextView countView;
    private RecyclerView bookListView;
    private RichDiscoveryNewBooklistAdapter bookListAdapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs onViewCreated at once, so the view fields are set before the first bindData.
     */
    public RichDiscoveryNewBookListVH(WeakReference activityRef, View convertView) {
        super(activityRef, convertView);
        this.activityRef = activityRef;
        itemView = convertView;
        onViewCreated();
    }

    private void onViewCreated() {
        // When the proxy result reports isSupported, the call was handled there and the whole
        // lookup is skipped; otherwise each child is searched for only inside its container
        // layout.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23894, new Class[0], Void.TYPE).isSupported && itemView != null) {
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
            bookListView = itemView.findViewById(DiscoveryIds.bookListView);
            // Three columns: six books fill two rows, and seven books leave one item on a third
            // row.
            GridLayoutManager manager = new GridLayoutManager(activityRef.get(), 3);
            // The books list is still empty here, so the grid shows nothing until bindData fills
            // it.
            bookListAdapter = new RichDiscoveryNewBooklistAdapter(activityRef.get(), books);
            bookListView.setAdapter(bookListAdapter);
            bookListView.setLayoutManager(manager);

            // Field names differ from the IDs: ratingView is the info title, statsView the info
            // stats and countView the info description.
            ratingView = itemView.findViewById(DiscoveryIds.infoTitleView);
            statsView = itemView.findViewById(DiscoveryIds.infoStatsView);
            countView = itemView.findViewById(DiscoveryIds.infoDescView);

        }
    }

    @Override
    public final void bindData(int position, Object data) {

        // The cast runs before any check: null passes through to the null test below, while a
        // non-null object of another type throws ClassCastException.
        RichDiscoveryItem richDiscovery = (RichDiscoveryItem) data;
        if (!PatchProxy.proxy(new Object[]{position, richDiscovery}, this, changeQuickRedirect, false, 23895, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported) {
            if (richDiscovery == null || richDiscovery.floorDetail == null) {
                return;
            }
            // Payload is built from the floor, e.g. floor 3, title "Picks", position 4, articleId
            // 88 and extra "k=v" give "floor=3#title=Picks#position=4#articleId=88#k=v".
            AppLogger.trackEvent(activityRef.get(), 2106, 6403, "", "", 0, "floor=" + richDiscovery.floorDetail.floor + "#title=" + richDiscovery.floorDetail.title + "#position=" + position + "#articleId=" + richDiscovery.floorDetail.articleId + "#" + richDiscovery.floorDetail.statisticsExtra, "");
            bookInfo = richDiscovery.floorDetail;
            if (bookInfo == null) {
                return;
            }

            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            badgeView.setVisibility(bookInfo.showBadge ? View.VISIBLE : View.GONE);

            authorView.setText(bookInfo.author);
            ratingView.setText(bookInfo.ratingText);
            statsView.setText(bookInfo.statsText);
            countView.setText(bookInfo.countText);

            ImageLoader.getInstance().loadImage(activityRef.get(), bookInfo.coverUrl, coverImage);
            discountView.iconText(bookInfo.discountIconText).text(bookInfo.discountText).textColor(bookInfo.discountColor).iconColor(bookInfo.discountColor).apply();
            titleView.setText(bookInfo.headerTitle);
            subtitleView.setText(bookInfo.headerSubtitle);
            priceView.text(bookInfo.priceText).iconText(bookInfo.priceIconText).textColor(bookInfo.priceColor).apply();
            descriptionView.text((CharSequence) bookInfo.descriptionText);

            // The grid is only touched when the floor has a books list: a null list leaves the
            // previously bound books in place, while an empty list clears the grid; the detail
            // link is set before notifyDataSetChanged so rebound cells can see it.
            if (bookListAdapter != null && books != null && bookInfo.books != null) {
                books.clear();
                books.addAll(bookInfo.books);
                bookListAdapter.setDetailLink(bookInfo.detailLink);
                bookListAdapter.notifyDataSetChanged();
            }

            // A second proxy check guards only the click wiring; if it reports isSupported, the
            // text and images stay bound but no tags or listeners are set here.
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23896, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || bookInfo == null) {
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

            descriptionView.setTag(Integer.valueOf(11));
            descriptionView.setTag(Integer.MAX_VALUE, "floor=" + this.bookInfo.floor + "#title=" + this.bookInfo.title + "#articleId=" + this.bookInfo.articleId + "#" + this.bookInfo.statisticsExtra);
            descriptionView.setTag(Integer.MIN_VALUE, this.bookInfo.descriptionLink);
            descriptionView.setOnClickListener(clickListener);

            // The whole row is clickable too and carries detailLink, the same link given to the
            // grid adapter above.
            itemView.setTag(Integer.valueOf(31));
            itemView.setTag(Integer.MAX_VALUE, "floor=" + this.bookInfo.floor + "#title=" + this.bookInfo.title + "#articleId=" + this.bookInfo.articleId + "#" + this.bookInfo.statisticsExtra);
            itemView.setTag(Integer.MIN_VALUE, this.bookInfo.detailLink);
            itemView.setOnClickListener(clickListener);
        }
    }
}
