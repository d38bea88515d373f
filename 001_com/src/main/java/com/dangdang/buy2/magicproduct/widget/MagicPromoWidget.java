/*
 * Shows one promotion entry: a tag, a description with colored ranges, a line limit, an optional
 * arrow and a divider. The constructor inflates one of two layouts depending on the price style.
 * bindPromo fills the views and, for clickable event types, stores the event type and promo as
 * tags on the container. setClickListener attaches a listener to that same container, so the
 * listener can read those tags. Either method can be called first.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicPromoWidget extends FrameLayout implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private View container;
    private TextView promoTagView;
    private TextView promoDescView;
    private EasyTextView promoArrow;
    private View promoLine;
    private View.OnClickListener promoClickListener;

    public MagicPromoWidget(Context context) {
        this(context, false);
    }

    /**
     * Inflation happens before the PatchProxy check, so the layout is attached even when the hook
     * handles the rest of the constructor.
     */
    public MagicPromoWidget(Context context, boolean isNewPriceStyle) {
        super(context, null, 0);

        if (isNewPriceStyle) {
            // With attachToRoot set to true, inflate returns the root, so container is this widget
            // itself, and the tags and listener land on the widget.
            container = LayoutInflater.from(context).inflate(R.layout.magic_promo_item_new_price, this, true);
        } else {
            container = LayoutInflater.from(context).inflate(R.layout.magic_promo_item, this, true);
        }

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        promoTagView = container.findViewById(R.id.tv_promo_tag);
        promoDescView = container.findViewById(R.id.tv_promo_desc);
        promoArrow = container.findViewById(R.id.etv_promo_arrow);
        promoLine = container.findViewById(R.id.v_magic_promo_line);

    }

    /**
     * 设置数据
     */
    public final void bindPromo(ProductPromo promo) {
        if (PatchProxy.proxy(new Object[]{promo}, this, patchRedirect, false, 19763, new Class[]{ProductPromo.class}, Void.TYPE).isSupported) {
            return;
        }

        promoTagView.setText(promo.promoStr);
        // The description is updated only when it is non-empty, so an empty promoDesc leaves the
        // earlier text in place.
        if (!StringUtils.isEmpty(promo.promoDesc)) {
            promoDescView.setText(StringUtils.buildColorRangeText(promo.colorRangeList, promo.promoDesc));
        }

        // An empty or null line value fixes the view at exactly one line and leaves the ellipsis
        // as it was. "0" removes both the limit and the ellipsis, and "1" gives one ellipsized
        // line. "2" and any other value give two ellipsized lines.
        if (TextUtils.isEmpty(promo.line)) {
            promoDescView.setLines(1);
        } else {
            switch (promo.line) {
                case "0":
                    promoDescView.setMaxLines(Integer.MAX_VALUE);
                    promoDescView.setEllipsize(null);
                    break;
                case "1":
                    promoDescView.setMaxLines(1);
                    promoDescView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    break;
                case "2":
                    promoDescView.setMaxLines(2);
                    promoDescView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    break;
                default:
                    promoDescView.setMaxLines(2);
                    promoDescView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    break;
            }
        }

        // Event types 9 and 0 hide the arrow and store no tags. Other types tag the container with
        // eventType and with the promo under the Integer.MIN_VALUE key.
        if (promo.eventType == 9 || promo.eventType == 0) {
            promoArrow.setVisibility(View.GONE);
        } else {
            promoArrow.setVisibility(View.VISIBLE);

            container.setTag(promo.eventType);
            container.setTag(Integer.MIN_VALUE, promo);
        }

        // The divider is hidden only for the entry flagged isLast.
        if (promo.isLast) {
            promoLine.setVisibility(View.GONE);
        } else {
            promoLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener is set on the container whatever the event type, so an entry with a hidden
     * arrow is still clickable.
     */
    @Override
    public final void setClickListener(View.OnClickListener promoClickListener) {
        if (PatchProxy.proxy(new Object[]{promoClickListener}, this, patchRedirect, false, 19764, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        this.promoClickListener = promoClickListener;
        container.setOnClickListener(this.promoClickListener);
    }
}
