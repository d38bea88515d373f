/*
 * Builds the product's color picker: one swatch per non-null ProductItem in the floor's colors
 * list, placed in a horizontal container below the floor's tips text. In-stock items become
 * rounded, clickable image swatches. Sold-out items become a frame that holds a half-transparent
 * image, a sold-out label and an empty overlay view; the overlay takes the clicks and the
 * selection border. ColorItemClickListener, selectColorAt and updateSelection share the
 * selectedView field to move the highlight. User taps are also passed to the optional
 * ColorSelectListener and click listener.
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

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicColorPanelFloor;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class MagicColorPanelVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tipsView;
    private LinearLayout colorContainer;
    private LinearLayout.LayoutParams itemParams;
    private FrameLayout.LayoutParams overlayParams;
    private FrameLayout.LayoutParams soldOutParams;
    /**
     * These pixel sizes are converted from dp once in the constructor: 5 dp corners, 48 dp
     * swatches, a 2 dp border, 9 dp label text and a 14 dp label height.
     */
    private int cornerRadius;
    private int colorSize;
    private int borderWidth;
    private int soldOutTextSize;
    private int soldOutHeight;
    private MagicColorPanelFloor floor;
    private Context context;
    /**
     * Copied from the floor on each bind and stored under tag_magic_img_carry on every clickable
     * swatch.
     */
    private int eventType;
    /**
     * The view currently drawn as selected. It is set by createColorView for a preselected
     * in-stock swatch and by updateSelection, and it is read by ColorItemClickListener.
     */
    View selectedView;
    View.OnClickListener clickListener;
    private View.OnClickListener itemClickListener = new ColorItemClickListener(this);

    public interface ColorSelectListener {
        void onSelected(String imgUrl);
    }

    public final void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    ColorSelectListener listener;

    public MagicColorPanelVH(Context context, View parent) {
        this.context = context;
        tipsView = parent.findViewById(R.id.tv_color_tips);
        colorContainer = parent.findViewById(R.id.ll_color_container);
        cornerRadius = DensityUtils.dp2px(context, 5);
        colorSize = DensityUtils.dp2px(context, 48);
        borderWidth = DensityUtils.dp2px(context, 2);
        soldOutTextSize = DensityUtils.dp2px(context, 9);
        soldOutHeight = DensityUtils.dp2px(context, 14);
    }

    public final void bindFloor(int pos, MagicColorPanelFloor floor) {
        if (PatchProxy.proxy(new Object[]{pos, floor}, this, changeQuickRedirect, false, 19309, new Class[]{Integer.TYPE, MagicColorPanelFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floor = floor;
        eventType = floor.eventType;
        tipsView.setText(floor.tips);
        // The old swatches are removed first, so rebinding rebuilds the row instead of appending
        // to it.
        colorContainer.removeAllViews();
        List<ProductItem> dataList = floor.colors;
        // colorPos counts only non-null items, so a null entry does not shift which swatch matches
        // floor.selectPos. For example, colors [A, null, B] with selectPos 1 selects B.
        int colorPos = 0;
        for (ProductItem item : dataList) {
            if (item == null) {
                continue;
            }

            // The layout params are created once and shared by every swatch: 48 dp square with a 7
            // dp right margin.
            if (itemParams == null) {
                itemParams = new LinearLayout.LayoutParams(colorSize, colorSize);
                itemParams.rightMargin = DensityUtils.dp2px(context, 7);
            }

            // 创建颜色view
            View colorView = null;
            boolean isSelected = (colorPos == floor.selectPos);
            // A patch may return the whole swatch view. Otherwise a stock_status of 0 takes the
            // sold-out branch, and any other value takes the in-stock branch.
            PatchProxyResult colorProxy = PatchProxy.proxy(new Object[]{item, Byte.valueOf(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19310, new Class[]{ProductItem.class, Boolean.TYPE}, View.class);
            if (colorProxy.isSupported) {
                colorView = (View) colorProxy.result;
            } else if (item.stock_status == 0) {
                if (overlayParams == null) {
                    overlayParams = new FrameLayout.LayoutParams(colorSize, colorSize);
                    soldOutParams = new FrameLayout.LayoutParams(colorSize, soldOutHeight);
                    soldOutParams.gravity = Gravity.BOTTOM;
                }
                FrameLayout frame = new FrameLayout(context);
                // The image inside a sold-out frame is created unselected and not clickable;
                // selection and clicks go to the overlay view instead.
                View imageView = createColorView(item, false, false);
                imageView.setAlpha(0.5f);
                frame.addView(imageView, overlayParams);

                // 已无货的文字
                TextView tv = new TextView(context);
                tv.setText("无货");
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, soldOutTextSize);
                tv.setGravity(Gravity.CENTER);
                ShapeBuilder.create().setCornerRadii(0, 0, cornerRadius, cornerRadius).setSolidColor(Color.parseColor("#660B0F33")).applyTo(tv);
                frame.addView(tv, soldOutParams);

                View empty = new View(context);
                if (isSelected) {
                    updateSelection(empty, true);
                }
                // The overlay is added last, so it lies on top and receives touches. selectColorAt
                // relies on it being the frame's last child.
                frame.addView(empty, overlayParams);

                // 给 empty view 设置tag 点击事件等
                empty.setTag(R.id.tag_magic_img_carry, eventType);
                empty.setTag(Integer.MAX_VALUE, item);
                empty.setOnClickListener(itemClickListener);
                colorView = frame;
            } else {
                colorView = createColorView(item, isSelected, true);
            }
            colorContainer.addView(colorView, itemParams);
            colorPos++;
        }
    }

    /**
     * Makes a rounded, center-cropped image swatch from item.itemImgUrl. A selected swatch gets
     * the red-orange border and becomes selectedView. Only when canClick is true does it receive
     * the eventType and item tags and the shared click listener, which is why sold-out images
     * inside a frame do not respond to taps.
     */
    private View createColorView(ProductItem item, boolean isSelected, boolean canClick) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), Byte.valueOf(canClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19311, new Class[]{ProductItem.class, Boolean.TYPE, Boolean.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(context);
        if (isSelected) {
            imageView.setBorder(borderWidth, MagicColors.colorRedOrange);
            selectedView = imageView;
        }
        imageView.setCornerRadius(cornerRadius);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (canClick) {
            // 可以点击时 就给图片设置 tag 和点击事件
            imageView.setTag(R.id.tag_magic_img_carry, eventType);
            imageView.setTag(Integer.MAX_VALUE, item);
            imageView.setOnClickListener(itemClickListener);
        }
        ImageLoader.getInstance().load(context, item.itemImgUrl, imageView);
        return imageView;

    }

    /**
     * Selects a swatch by index without notifying either listener. An empty panel or an index
     * outside the children is ignored. For a sold-out frame, the selection goes to its overlay
     * view, which is the frame's last child.
     */
    public final void selectColorAt(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 19312, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 还没有颜色时不处理
        if (colorContainer.getChildCount() == 0) {
            return;
        }
        // 没有颜色对应的pos位置
        if (pos < 0 || pos >= colorContainer.getChildCount()) {
            return;
        }
        View childAt = colorContainer.getChildAt(pos);
        if (childAt instanceof FrameLayout) {
            FrameLayout frame = (FrameLayout) childAt;
            childAt = frame.getChildAt(frame.getChildCount() - 1);
        }
        // 要是点的是同一个则不动了
        if (childAt == selectedView) {
            return;
        }
        // 取消之前选过哪个颜色
        if (selectedView != null) {
            updateSelection(selectedView, false);
        }
        updateSelection(childAt, true);
    }

    /**
     * Draws or clears the highlight. Image swatches change their own border; any other view, such
     * as the sold-out overlay, gets a rounded stroke background at half the border width, or has
     * its background reset. Only select = true updates selectedView; deselecting leaves the field
     * unchanged, so callers deselect the old view before selecting the new one.
     */
    void updateSelection(View view, boolean select) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19313, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view instanceof CustomRoundAngleImageView) {
            if (select) {
                ((CustomRoundAngleImageView) view).setBorder(borderWidth, MagicColors.colorRedOrange);
                view.invalidate();
            } else {
                ((CustomRoundAngleImageView) view).setBorder(0, 0);
                view.invalidate();
            }
        } else if (select) {
            ShapeBuilder.create().setCornerRadius((float) cornerRadius).setStroke(borderWidth / 2, MagicColors.colorRedOrange).applyTo(view);
        } else {
            ShapeBuilder.reset(view);
        }
        if (select) {
            selectedView = view;
        }
    }

    /**
     * Stores an extra listener that ColorItemClickListener calls after updating the selection and
     * the color callback.
     */
    @Override
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
