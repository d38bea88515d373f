/*
 * Shows the header product of a book-set section on a gradient card: image, badged title, tags and
 * price. onBind stores section.header in product and fills the views through loadContent when a
 * header is present. It rounds only the top corners when items exist, or all four when the list is
 * empty, and shows section.subtitle in descView only when items exist. loadContent also reports a
 * trace through the context when the context implements TraceListener, and the title gets a fixed
 * badge built in getMainTitleSpannable.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.legend.bean.Section;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.widget.gradient.GradientView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 套装书的主产品
 */
public class LegendBookSetMainVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private final ImageView mainImage;
    private final TextView titleView;
    private final TagLayout tagLayout;
    private final TextView priceView;
    private final TextView descView;
    private final GradientView gradientView;
    private final int cornerRadius;

    /**
     * Package-visible reference to the last bound header; it is set to null when a section has no
     * header.
     */
    AdProductItem product;

    @Override
    public void onBind(int listPosition, Object data) {
        if (PatchProxy.proxy(new Object[]{listPosition, (Section) data}, this, patchRedirect, false, 17414, new Class[]{Integer.TYPE, Section.class}, Void.TYPE).isSupported) {
            return;
        }
        Section section = (Section) data;
        AdProductItem item = section.header;
        product = item;
        // With no header, the image, title, tags and price keep their previous content; only the
        // corners and description update.
        if (item != null) {
            loadContent(item);
        }
        // 要是商品列表为空, 则改背景的圆角为四边弧形, 否则按上下左右分割
        final float topRadius = cornerRadius, bottomRadius = ListUtils.isEmpty(section.items) ? cornerRadius : 0;
        // A patch registered on GradientView for these four radii can take over; otherwise the
        // corner array is applied here.
        if (!PatchProxy.proxy(new Object[]{topRadius, topRadius, bottomRadius, bottomRadius}, gradientView, GradientView.quickRedirect, false, 26597,
                new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            // The first four values take the top radius, always 12dp. The last four take the
            // bottom radius: 12dp when section.items is empty, 0 otherwise.
            gradientView.setCornerRadii3(new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        }
        // bottomRadius is 0 exactly when items exist, so the subtitle shows only above a non-empty
        // product list; with an empty list the card closes and descView is hidden.
        if (bottomRadius <= 0) {
            descView.setText(section.subtitle);
            ViewUtils.show(descView);
        } else {
            ViewUtils.hide(descView);
        }
    }

    public LegendBookSetMainVH(Context context, View itemView) {
        super(context, itemView);
        mainImage = (ImageView) itemView.findViewById(R.id.main_image_iv);
        titleView = (TextView) itemView.findViewById(R.id.main_title_tv);
        tagLayout = (TagLayout) itemView.findViewById(R.id.main_tag_layout);
        priceView = (TextView) itemView.findViewById(R.id.main_price_tv);
        descView = (TextView) itemView.findViewById(R.id.main_desc_tv);
        gradientView = (GradientView) itemView.findViewById(R.id.book_set_bg);

        // 12dp in pixels, used for both the top and bottom corner radii.
        cornerRadius = DensityUtils.dpToPx(context, 12);
        itemView.setOnClickListener(new MainClickListener(this, context));
        // Giving descView its own listener makes it clickable, so taps on it do not reach the
        // item-wide MainClickListener.
        descView.setOnClickListener(new EmptyClickListener(this));

        // The tag style is set once here; setTags in loadContent only supplies the tags.
        tagLayout.setItemMargin(DensityUtils.dpToPx(context, 8))
                .setCornerStyle()
                .setTextColor(Color.parseColor("#ff463c"))
                .setStrokeColor(Color.parseColor("#ff463c"))
                .setSelectedTextColor(Color.parseColor("#ff463c"));
    }

    private void loadContent(AdProductItem item)
    {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 17415, new Class[]{AdProductItem.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The same 12dp as cornerRadius, computed again on each load for the image's rounded
        // corners.
        final int radius = DensityUtils.dpToPx(context, 12);
        // CenterCrop runs before RoundedCorners, so the image is cropped to the view before its
        // corners are rounded. The placeholder, error and fallback states all show the transparent
        // drawable.
        RequestBuilder builder = new RequestBuilder()
                .setPlaceholderRes(R.drawable.transparent)
                .setError(R.drawable.transparent)
                .setFallback(R.drawable.transparent)
                .setTransformations(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)});
        ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imageUrl, mainImage, builder,null);
        titleView.setText(getMainTitleSpannable(item.name));
        tagLayout.setTags(item.productTags);
        // The price text comes from PriceFormatter, with a scale of .82 passed to that formatter.
        priceView.setText(PriceFormatter.formatYenWithScale(item.priceValue, .82f));

        // The trace is sent only when the hosting context implements TraceListener. The detail
        // reads "floor=套装书主品#product_trace=" followed by the item's productTrace.
        if (context instanceof TraceListener) {
            ((TraceListener) context).onTrace(6403, "floor=" + "套装书主品" + "#product_trace=" + item.productTrace);
        }
    }

    private CharSequence getMainTitleSpannable(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 17416, new Class[]{String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The badge is a 50×17dp TagSpan with 10dp text on the legend_book_set_chosen background.
        TagSpan tagDrawable = new TagSpan(context, DensityUtils.dpToPx(context, 50), DensityUtils.dpToPx(context, 17))
                .setColor(Color.parseColor("#B86706"))
                .setTextSize((float) DensityUtils.dpToPx(context, 10))
                .setBackgroundRes(R.drawable.legend_book_set_chosen);
        // The result puts the badge around the text "臻品精选", then one space, then the product
        // title.
        return new SpannableBuilder()
                .setDrawable(tagDrawable)
                .append("臻品精选")
                .endSpan()
                .append(" ")
                .append(title)
                .build();
    }
}
