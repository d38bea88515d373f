/*
 * Binds one HomeMindBook row: a cover with 8 dp rounded corners, recommendation text, name, price,
 * an author and publisher line, and a cart button. A top header with a title is shown only for the
 * row at adapter position 0. Each bind logs an event with the book's track info. Tapping the row
 * logs a click and dispatches the book's link URL. Tapping the cart button logs an event and
 * dispatches a product URL built from the product id. An exception during binding is printed and
 * caught, so the row may end up partly bound.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.HomeMindBook;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeMindBookListBookVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private final View itemView;
    private final RelativeLayout topLayout;
    private final TextView topTitleView;

    private final RoundedImageView bookImage;
    private final EasyTextView bookTitle;
    private final TextView bookNameView;
    private final TextView priceView;
    private final TextView authorView;
    private final EasyTextView cartButton;
    private final Context context;

    public HomeMindBookListBookVH(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;
        this.context = context;

        topLayout = this.itemView.findViewById(R.id.ll_top);
        bookImage = this.itemView.findViewById(R.id.iv_auto_bl_book);
        bookTitle = this.itemView.findViewById(R.id.tv_auto_bl_book);
        bookNameView = this.itemView.findViewById(R.id.tv_auto_bl_book_name);
        priceView = this.itemView.findViewById(R.id.tv_auto_bl_book_price);
        authorView = this.itemView.findViewById(R.id.tv_auto_bl_book_author);
        cartButton = this.itemView.findViewById(R.id.tv_auto_bl_book_cart);
        topTitleView = this.itemView.findViewById(R.id.tv_top_title);
    }

    @Override
    public void onBind(int pos, Object data) {
        final HomeMindBook book = (HomeMindBook) data;

        if (PatchProxy.proxy(new Object[]{pos, book}, this, patchRedirect, false, 14803, new Class[]{int.class, HomeMindBook.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The line count is only known after layout, so gravity is set in a posted runnable.
            // That runnable runs after this bind returns, so it sees the recommendText set further
            // down.
            bookTitle.post(() -> adjustTitleGravity());
            // Only adapter position 0 shows the top layout; every other row hides it so a reused
            // holder drops the header.
            if (getAdapterPosition() == 0) {
                topLayout.setVisibility(View.VISIBLE);
                topTitleView.setText(book.topTitle);
            } else {
                topLayout.setVisibility(View.GONE);
            }

            bookNameView.setText(book.bookName);

            priceView.setText("¥" + book.price);

            // An empty author shows the publisher alone, which may itself be empty. An empty
            // publisher shows the author alone. Otherwise both are joined, as in "A / P".
            if (TextUtils.isEmpty(book.author)) {
                authorView.setText(book.publisher);
            } else if (TextUtils.isEmpty(book.publisher)) {
                authorView.setText(book.author);
            } else {
                authorView.setText(book.author + " / " + book.publisher);
            }

            bookTitle.setText(book.recommendText);

            // 8 dp is converted to pixels for the current display density on each bind.
            bookImage.setCornerRadius(StringUtils.dipToPx(context, 8));
            ImageLoader.getInstance().load(context, book.imageUrl, bookImage);

            itemView.setOnClickListener(v -> {
                onDetailClick(book, v);
            });

            cartButton.setOnClickListener(v -> {
                onCartClick(book, v);
            });

            AppLogger.logEvent(context, 2610, 6403, book.trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adjustTitleGravity() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int lineCount = bookTitle.getLineCount();
        // Multi-line text is left-aligned and vertically centered; a single line is centered both
        // ways.
        bookTitle.setGravity(lineCount > 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    /**
     * The click is logged with "#isAd=0" appended to the track info. The dispatched action carries
     * the plain track info as both trace and from.
     */
    @SensorsDataInstrumented
    private void onDetailClick(final HomeMindBook book, View v) {
        if (PatchProxy.proxy(new Object[]{book, v}, this, patchRedirect, false, 14805, new Class[]{HomeMindBook.class, View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the Sensors click tracking still runs before
            // returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(context, 2610, 4201, book.linkUrl, "", 0, book.trackInfo + "#isAd=0");
        UrlDispatcher.getInstance().newAnalyzeAction(context, book.linkUrl).withTrace(book.trackInfo).withFrom(book.trackInfo).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCartClick(final HomeMindBook book, View v) {
        if (PatchProxy.proxy(new Object[]{book, v}, this, patchRedirect, false, 14804, new Class[]{HomeMindBook.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The log carries the product id in an "itemid=" prefix. The dispatched URL is the one
        // DeepLinkUrls builds from that id.
        AppLogger.logEvent(context, 2610, 4031, "", "", 0, "itemid=" + book.productId + "#" + book.trackInfo);
        UrlDispatcher.getInstance().newAnalyzeAction(context, DeepLinkUrls.getProductUrl(book.productId)).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
