/*
 * Builds a horizontal row of color thumbnails for a product floor and keeps one of them marked as
 * selected. bind clears the container, then adds one view per non-null ProductItem using the two
 * createItemView overloads. An item with zero stock gets a dimmed image, a bottom badge and a
 * transparent overlay on top; the overlay takes the clicks and the selection border. selectedView
 * is shared state: it is set while the selected item is built and again by setItemSelected.
 * selectIndex reads it to unmark the old choice before marking the new one. Each clickable view
 * carries the event type and its ProductItem as tags and uses the same itemClickListener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.magicproduct.model.ColorSizeFloor;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("unused")
public final class ColorSelectorVH implements ClickListenerBinder, ItemBinder<ColorSizeFloor>

{
    /**
     * Patch hook checked at the start of each method; when a loaded patch reports the call as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private TextView tipsView;
    private LinearLayout colorContainer;

    private ColorSizeFloor model;
    private int eventType;
    private int roundRadius;
    private int itemSize;
    private int borderWidth;
    private int textSize;
    private int badgeMargin;
    /**
     * Layout params are created lazily on first use and then shared by every child they size, so
     * each thumbnail is the same square.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private FrameLayout.LayoutParams imageLayoutParams;
    private FrameLayout.LayoutParams badgeLayoutParams;

    private View.OnClickListener itemClickListener = new ColorItemClickListener(this);

    public interface OnImageSelectedListener {
        void onImageSelected(String imgUrl);
    }

    View selectedView;

    OnImageSelectedListener selectedListener;

    View.OnClickListener clickListener;

    public ColorSelectorVH(Context context, View root)
    {
        this.context = context;

        tipsView = (TextView) root.findViewById(R.id.tv_color_tips);
        colorContainer = (LinearLayout) root.findViewById(R.id.ll_color_container);

        // All sizes are converted from dp once: a 5dp corner radius, 48dp square thumbnails, a 2dp
        // selection border, 9dp badge text and a 14dp badge strip height.
        roundRadius = DimensionUtil.dipToPx(context, 5f);
        itemSize = DimensionUtil.dipToPx(context, 48f);
        borderWidth = DimensionUtil.dipToPx(context, 2f);
        textSize = DimensionUtil.dipToPx(context, 9f);
        badgeMargin = DimensionUtil.dipToPx(context, 14f);
    }

    public final void setSelectedListener(OnImageSelectedListener selectedListener)
    {
        this.selectedListener = selectedListener;
    }

    @Override
    public final void bind(int index, ColorSizeFloor model)
    {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{index, model}, this, patchRedirect, false, 16306, new Class[]{int.class, ColorSizeFloor.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        this.model = model;
        eventType = model.eventType;

        tipsView.setText(model.colorCountText);

        // Old children are dropped first so that repeated binds do not stack rows.
        colorContainer.removeAllViews();
        // realIndex counts only non-null items, so selectedIndex refers to positions after nulls
        // are skipped: with items [A, null, B] and selectedIndex 1, B is the one marked.
        int realIndex = 0;
        for (ProductItem item : model.colorSizeItems)
        {
            if (item == null) {
                continue;
            }
            if (itemLayoutParams == null) {
                itemLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                itemLayoutParams.rightMargin = DimensionUtil.dipToPx(context, 7f);
            }
            View contentView = createItemView(item, realIndex == this.model.selectedIndex);
            colorContainer.addView(contentView, itemLayoutParams);
            realIndex++;
        }
    }

    private View createItemView(ProductItem item, boolean isSelected)
    {
        // 热修复修改
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16307, new Class[]{ProductItem.class, boolean.class}, View.class);
        if (proxy.isSupported)
        {
            return (View) proxy.result;
        }
        // end
        if (item.stock_status == 0) {
            if (imageLayoutParams == null) {
                imageLayoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                // The badge spans the full item width, uses badgeMargin as its height and sits at
                // the bottom edge of the image.
                badgeLayoutParams = new FrameLayout.LayoutParams(itemSize, badgeMargin);
                badgeLayoutParams.gravity = Gravity.BOTTOM;
            }
            FrameLayout container = new FrameLayout(context);
            // The image is built unselected and not clickable, because selection and clicks go to
            // the overlay added last.
            View imageView = createItemView(item, false, false);
            imageView.setAlpha(0.5f);
            container.addView(imageView, imageLayoutParams);
            TextView badgeView = new TextView(context);
            badgeView.setText("无货");
            badgeView.setTextColor(Color.WHITE);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            badgeView.setGravity(Gravity.CENTER);
            // Only two of the corners get the radius, and the badge gets a translucent dark fill
            // behind its white text.
            ShapeBuilder.create()
                    .setCornerRadii(0, 0, roundRadius, roundRadius)
                    .setSolidColor(Color.parseColor("#660B0F33"))
                    .applyTo(badgeView);
            container.addView(badgeView, badgeLayoutParams);
            // The empty overlay is added last so it lies on top of the image and badge;
            // selectIndex relies on it being the FrameLayout's last child.
            View clickView = new View(context);
            if (isSelected) {
                // Marking the overlay here also records it as selectedView.
                setItemSelected(clickView, true);
            }
            container.addView(clickView, imageLayoutParams);
            clickView.setTag(R.id.tag_magic_img_carry, eventType);
            clickView.setTag(Integer.MAX_VALUE, item);
            clickView.setOnClickListener(itemClickListener);
            return container;
        }
        else {
            return createItemView(item, isSelected, true);
        }
    }

    /**
     * Builds a rounded, center-cropped image loaded from item.itemImgUrl. When selected it draws
     * the red border and becomes selectedView; when clickable it gets the tags and the shared
     * listener.
     */
    private View createItemView(ProductItem item, boolean isSelected, boolean clickable) {
        // 热修复修改
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(clickable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16308, new Class[]{ProductItem.class, boolean.class, boolean.class}, View.class);
        if (proxy.isSupported)
        {
            return (View) proxy.result;
        }
        // end
        CustomRoundAngleImageView itemView = new CustomRoundAngleImageView(context);
        if (isSelected) {
            itemView.setBorder(borderWidth, MagicColors.colorRed);
            selectedView = itemView;
        }
        itemView.setCornerRadius(roundRadius);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (clickable) {
            itemView.setTag(R.id.tag_magic_img_carry, eventType);
            itemView.setTag(Integer.MAX_VALUE, item);
            itemView.setOnClickListener(itemClickListener);
        }
        ImageLoader.getInstance().load(context, item.itemImgUrl, itemView);
        return itemView;
    }

    public final void selectIndex(int index) {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, patchRedirect, false, 16309, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        if(colorContainer.getChildCount() == 0) return;
        // An empty row or an out-of-range index is ignored and leaves the current selection
        // unchanged.
        if (index < 0 || index >= colorContainer.getChildCount()) return;
        View itemView = colorContainer.getChildAt(index);
        // A FrameLayout child is an out-of-stock item, so the target is its top overlay rather
        // than the dimmed image.
        if (itemView instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) itemView;
            itemView = container.getChildAt(container.getChildCount() - 1);
        }
        // Selecting the view that is already marked does nothing.
        if (itemView == selectedView) return;
        if (selectedView != null) {
            setItemSelected(selectedView, false);
        }
        setItemSelected(itemView, true);
    }

    /**
     * Image views take the border on themselves and need invalidate to redraw. Other views, the
     * overlays, get a rounded background stroke half the border width (2dp gives a 1dp stroke) and
     * lose their background when unmarked.
     */
    void setItemSelected(View itemView, boolean isSelected) {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{itemView, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16310, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        if (itemView instanceof CustomRoundAngleImageView) {
            if (isSelected) {
                ((CustomRoundAngleImageView) itemView).setBorder(borderWidth, MagicColors.colorRed);
                itemView.invalidate();
            } else {
                ((CustomRoundAngleImageView) itemView).setBorder(0, 0);
                itemView.invalidate();
            }
        }
        else {
            if (isSelected) {
                ShapeBuilder.create().setCornerRadius((float) roundRadius)
                        .setStroke(borderWidth / 2, MagicColors.colorRed)
                        .applyTo(itemView);
            } else {
                ShapeBuilder.clearBackground(itemView);
            }
        }
        // Only marking updates selectedView; callers unmark the previous view first.
        if (isSelected) {
            selectedView = itemView;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener)
    {
        clickListener = listener;
    }
}
