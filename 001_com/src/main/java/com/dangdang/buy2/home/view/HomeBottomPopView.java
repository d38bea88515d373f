/*
 * Shows a bottom pop-up card for a ProductGroup in one of three layouts and reports taps on it.
 * The constructor chain ends in the three-argument constructor. That constructor inflates the
 * layout, looks up the child views, and registers this view as click handler for the card and the
 * close button. setData picks a layout by the group's type and shows or hides the matching
 * children. onClick then passes the stored group to the listener or hides the whole view.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class HomeBottomPopView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView roundImage;
    private RoundedImageView image;
    private TextView title;
    private View priceOffLayout;
    private TextView priceOffTitle;
    private EasyTextView priceText;
    private TextView priceOffText;
    private EasyTextView closeView;
    /**
     * The last group passed to setData, handed to the listener on card taps. It is null until
     * setData runs.
     */
    private ProductGroup popData;
    private View redView;
    private View openView;
    private CardView container;
    /**
     * Public so the owner can assign it directly. While it is null, card taps do nothing.
     */
    public OnPopClickListener listener;

    public HomeBottomPopView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBottomPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and view lookup run only when no patch takes over this constructor.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14405, new Class[0], Void.TYPE).isSupported) {
            inflate(getContext(), R.layout.home_bottom_pop_view, this);
            roundImage = (ImageView) findViewById(R.id.pop_round_img_iv);
            image = (RoundedImageView) findViewById(R.id.pop_img_iv);
            title = (TextView) findViewById(R.id.pop_title_tv);
            redView = findViewById(R.id.pop_red_view);
            openView = findViewById(R.id.pop_open_tv);
            priceOffLayout = findViewById(R.id.price_off_layout);
            priceOffTitle = (TextView) findViewById(R.id.pop_price_off_title_tv);
            priceText = (EasyTextView) findViewById(R.id.pop_price_tv);
            priceOffText = (TextView) findViewById(R.id.pop_price_off_tv);

            container = (CardView) findViewById(R.id.container);
            closeView = (EasyTextView) findViewById(R.id.pop_price_close);
            container.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }
    }

    public final void setData(ProductGroup data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14406, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before branching, so a later tap reports this group even in the type-two case
        // where nothing is redrawn.
        popData = data;
        // The first type uses the rectangular image with a 3 dp card corner and no image rounding,
        // and it hides the price block.
        if (data.isTypeOne()) {
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14407, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
                container.setRadius(StringUtils.dpToPx(getContext(), 3));
                image.setCornerRadius(0.0F);
                ImageLoader.getInstance().load(getContext(), data.title, image);
                title.setText(data.linkUrl);
                ViewUtils.show(image);
                ViewUtils.hide(roundImage);
                ViewUtils.hide(priceOffLayout);
            }
        } else if (data.isTypeTwo()) {
            // count selects which product of the group to show and must be below the list size.
            // For example, count 2 with three products shows the third, while count 3 leaves all
            // views as they were.
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14409, new Class[]{ProductGroup.class}, Void.TYPE).isSupported && data.count < ListUtils.size(data.products)) {
                container.setRadius(StringUtils.dpToPx(getContext(), 8));
                BaseProductInfo bean = data.products.get(data.count);
                // The chosen product's linkUrl is written into the group's imageUrl field, so the
                // group object itself changes.
                data.imageUrl = bean.linkUrl;
                if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 14410, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
                    image.setCornerRadius(StringUtils.dpToPx(getContext(), 4));
                    ImageLoader.getInstance().load(getContext(), bean.image_url, image);
                    priceOffTitle.setText(bean.name);
                    // The price and discount lines are each hidden when their text is empty, so
                    // the row shows only what the product has.
                    if (!StringUtils.isEmpty(bean.price)) {
                        priceText.setPrice(bean.price);
                        ViewUtils.show(priceText);
                    } else {
                        ViewUtils.hide(priceText);
                    }
                    if (!StringUtils.isEmpty(bean.discount_str)) {
                        priceOffText.setText(bean.discount_str);
                        ViewUtils.show(priceOffText);
                    } else {
                        ViewUtils.hide(priceOffText);
                    }
                    ViewUtils.show(image);
                    ViewUtils.show(priceOffLayout);
                    ViewUtils.hide(roundImage);
                    // The red marker and open label are hidden only in this layout. The other two
                    // layouts leave their visibility as it was.
                    ViewUtils.hide(redView);
                    ViewUtils.hide(openView);
                }
            }
        } else {
            // Any other type uses the round image view instead of the rectangular one.
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14408, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
                container.setRadius(StringUtils.dpToPx(getContext(), 3));
                ImageLoader.getInstance().load(getContext(), data.title, roundImage);
                title.setText(data.linkUrl);
                ViewUtils.show(roundImage);
                ViewUtils.hide(image);
                ViewUtils.hide(priceOffLayout);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls of the two instrumentation libraries are paired on both return
        // paths, so the patched path also records the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14411, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the card and the close button use this listener, so these two ids cover every
        // click.
        if (v.getId() == R.id.container) {
            if (listener != null) {
                listener.onPopClick(popData);
            }
        } else if (v.getId() == R.id.pop_price_close) {
            // Closing only hides this view; the listener is not told.
            setVisibility(GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the owner to react to a tap on the card, receiving the group that is shown.
     */
    public interface OnPopClickListener {
        void onPopClick(ProductGroup productGroup);
    }
}
