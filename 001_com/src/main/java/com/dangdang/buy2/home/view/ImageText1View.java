/*
 * Renders an image-and-text card in one of two layouts: a single full image, or a title, a colored
 * subtitle and up to two square side images. bindView accepts the generic card and forwards only
 * ImageListCard instances to bindData. bindData picks the layout by isOnlyImg and sets the
 * visibility of each image and text view, so a reused view shows nothing left from its previous
 * layout. The side image size is computed once from the card width during initViews, and reset
 * clears content but leaves visibility to the next bind.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.buy2.home.floor.ImageListCard;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ImageText1View extends ImageTextLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView bigImage;
    private ImageView leftImage;
    private ImageView rightImage;

    private TextView titleView;
    private TextView subtitleView;

    private View container;

    /**
     * Set only through setModel; bindView does not touch it.
     */
    BaseFloor model;

    public ImageText1View(Context context) {
        super(context);

        initViews();
    }

    public ImageText1View(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ImageText1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14495, new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.home_image_text_1_view, this);

        bigImage = (ImageView) findViewById(R.id.big_iv);
        leftImage = (ImageView) findViewById(R.id.left_iv);
        rightImage = (ImageView) findViewById(R.id.right_iv);

        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);

        container = findViewById(R.id.container);

        // Runs after the views are found, since it rewrites the side images' layout params.
        adjustImageSize();
    }

    @Override
    public final void bindView(StyledCard model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 14496, new Class[]{StyledCard.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 14496, new Class[]{StyledCard.class}, Void.TYPE);
            return;
        }
        // Cards of other StyledCard types are ignored, leaving whatever was shown before.
        if (model instanceof ImageListCard) {
            ImageListCard emptyListCard = (ImageListCard) model;
            bindData(emptyListCard);
        }
    }

    @Override
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14497, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14497, new Class[0], Void.TYPE);
            return;
        }
        // Only images and text are cleared; visibility and click listeners stay as the last bind
        // left them.
        bigImage.setImageDrawable(null);
        leftImage.setImageDrawable(null);
        rightImage.setImageDrawable(null);
        titleView.setText("");
        subtitleView.setText("");
    }

    private void bindData(ImageListCard model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 14498, new Class[]{ImageListCard.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 14498, new Class[]{ImageListCard.class}, Void.TYPE);
            return;
        }

        // The single-image layout loads the big image with options from
        // BitmapHelper.createArgbBitmap and no listener. It hides the text and side images with
        // GONE, so they take no space.
        if (model.isOnlyImg) {
            // 做大图
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), model.imgUrl, bigImage, BitmapHelper.createArgbBitmap(), null);
            bigImage.setVisibility(View.VISIBLE);

            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
        } else {
            // Text layout uses the card's title and subtitle, with the subtitle color resolved
            // against this context; the big image is hidden below.
            titleView.setText(model.mainTitle);
            subtitleView.setText(model.subTitle);
            subtitleView.setTextColor(model.getSubTitleColor(getContext()));

            List<ImageLink> items = model.items;
            int position = model.getPosition();

            bindImages(items, position);

            bigImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);

        }

        // Set in both layouts, so a tap on the container reaches the card listener, while the side
        // images get their own listeners.
        container.setOnClickListener(new ImageTextItemClickListener(this, model));
    }

    /**
     * 绑定图片
     */
    private void bindImages(List<ImageLink> items, int position) {
        if (PatchProxy.isSupport(new Object[]{items, new Integer(position)}, this, changeQuickRedirect, false, 14499, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items, new Integer(position)}, this, changeQuickRedirect, false, 14499, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both side slots start INVISIBLE, which keeps their space; with one item only leftImage
        // is shown and the right slot stays blank without shifting the layout.
        leftImage.setVisibility(View.INVISIBLE);
        rightImage.setVisibility(View.INVISIBLE);

        // At most two items are shown; any beyond index 1 are skipped.
        int count = Math.min(2, ListUtils.size(items));
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                bindImageItem(leftImage, items.get(i), position);
            } else {
                bindImageItem(rightImage, items.get(i), position);
            }
        }
    }

    private void bindImageItem(ImageView imageView, ImageLink item, int position) {
        if (PatchProxy.isSupport(new Object[]{imageView, item, new Integer(position)}, this, changeQuickRedirect, false, 14500, new Class[]{ImageView.class, ImageLink.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, item, new Integer(position)}, this, changeQuickRedirect, false, 14500, new Class[]{ImageView.class, ImageLink.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        ImageLoader.getInstance().load(getContext(), item.imgUrl, imageView);
        // Both side images are given the card's position, not their own index within the list.
        imageView.setOnClickListener(new ImageTextSideClickListener(this, item, position));
        imageView.setVisibility(View.VISIBLE);
    }

    private void adjustImageSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14501, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14501, new Class[0], Void.TYPE);
            return;
        }
        int width = CardStyle.getCardWidth(getContext());
        // Multiplying before the integer division keeps precision. For example, a 702px card at
        // density 2 gives 702*119/351 = 238, minus 61dp = 122px, for a side of 116px.
        int size = width * 119 / 351 - StringUtils.dip2px(getContext(), 61);

        // Both side images get the same square size; the params are changed in place and set back
        // so the new size is applied.
        ViewGroup.LayoutParams params = leftImage.getLayoutParams();
        params.width = size;
        params.height = size;
        leftImage.setLayoutParams(params);

        params = rightImage.getLayoutParams();
        params.width = size;
        params.height = size;
        rightImage.setLayoutParams(params);
    }

    public final void setModel(BaseFloor model) {
        this.model = model;
    }
}
