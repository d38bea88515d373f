/*
 * Draws one bitmap into a rectangle, drawRect, laid out against the screen size from display
 * metrics. updateLayout fits the bitmap to the screen, keeping its aspect ratio, and centres the
 * result. zoom, pan and resetToMinSize then change that rectangle in place and call invalidate.
 * onDraw stretches the bitmap into the rectangle, and uses NinePatch drawing when the bitmap
 * carries a nine-patch chunk. drawRect stays null until setBitmap or updateLayout runs, so one of
 * them must be called before zoom, pan or resetToMinSize.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 可以放大缩小移动的图片显示视图
 * Window coordinates
 * +-------->X
 * |
 * |
 * |
 * v
 * Y
 */
public class ScalableImageView extends View {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bitmap height divided by width, set in updateLayout. zoom uses it so the height changes in
     * step with the width.
     */
    private float aspectRatio;
    private int bitmapHeight;
    private int bitmapWidth;
    /**
     * Rectangle in view coordinates that onDraw fills. zoom, pan and resetToMinSize change it in
     * place, and updateLayout replaces it.
     */
    private Rect drawRect;
    private final int minSize = 100;
    private Bitmap bitmap;
    /**
     * Fallback used by updateLayout when no bitmap has been set.
     */
    private Bitmap originalBitmap;
    private int screenHeight;
    private int screenWidth;

    public ScalableImageView(Context context, Bitmap bitmap) {
        super(context);
        // The screen size is read once here. Layout, zoom steps and clamping all use it, not the
        // view's measured size.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.originalBitmap = bitmap;
    }

    /**
     * Replaces the bitmap and recomputes drawRect. Passing null makes updateLayout fall back to
     * originalBitmap.
     */
    public final void setBitmap(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 22208, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            this.bitmap = bitmap;
            updateLayout();
        }
    }

    /*
    * 设置了bitmap后需要更新布局
    * */
    public final void updateLayout() {
        int rectHeight;
        int rectWidth;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22209, new Class[0], Void.TYPE).isSupported) {
            // If originalBitmap is also null, the getWidth call below throws.
            if (this.bitmap == null) {
                this.bitmap = this.originalBitmap;
            }
            this.bitmapWidth = this.bitmap.getWidth();
            this.bitmapHeight = this.bitmap.getHeight();
            this.aspectRatio = ((float) this.bitmapHeight) / ((float) this.bitmapWidth);
            // When both sides are too large, the code divides by the larger overflow ratio so the
            // whole image fits. For example, a 2160x2400 bitmap on a 1080x1920 screen gives ratioX
            // 2 and ratioY 1.25, so the rectangle is 1080x1200.
            if (this.bitmapWidth > this.screenWidth && this.bitmapHeight > this.screenHeight) {
                float ratioX = ((float) this.bitmapWidth) / ((float) this.screenWidth);
                float ratioY = ((float) this.bitmapHeight) / ((float) this.screenHeight);
                if (ratioX > ratioY) {
                    rectWidth = this.screenWidth;
                    rectHeight = (int) (((float) this.bitmapHeight) / ratioX);
                } else {
                    rectHeight = this.screenHeight;
                    rectWidth = (int) (((float) this.bitmapWidth) / ratioY);
                }
            } else if (this.bitmapWidth > this.screenWidth) {
                float screenX = ((float) this.bitmapWidth) / ((float) this.screenWidth);
                rectWidth = this.screenWidth;
                rectHeight = (int) (((float) this.bitmapHeight) / screenX);
            } else if (this.bitmapHeight > this.screenHeight) {
                float screenY = ((float) this.bitmapHeight) / ((float) this.screenHeight);
                rectHeight = this.screenHeight;
                rectWidth = (int) (((float) this.bitmapWidth) / screenY);
            } else {
                float boundRatioX = ((float) this.screenWidth) / ((float) this.bitmapWidth);
                float boundRatioY = ((float) this.screenHeight) / ((float) this.bitmapHeight);
                if (boundRatioX > boundRatioY) {
                    rectHeight = this.screenHeight;
                    rectWidth = (int) (((float) this.bitmapWidth) * boundRatioY);
                } else {
                    rectWidth = this.screenWidth;
                    rectHeight = (int) (((float) this.bitmapHeight) * boundRatioX);
                }
            }
            // The rectangle is centred on the screen: the 1080x1200 example spans (0,360) to
            // (1080,1560). Integer division drops a pixel when a difference is odd.
            this.drawRect = new Rect((this.screenWidth - rectWidth) / 2, (this.screenHeight - rectHeight) / 2, (this.screenWidth + rectWidth) / 2, (this.screenHeight + rectHeight) / 2);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 22210, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            // onDraw never computes a layout itself, so it always uses drawRect from the last
            // setBitmap or updateLayout call.
            if (this.bitmap != null) {
                if (isNinePatchBitmap(this.bitmap)) {
                    // A second PatchProxy check guards the nine-patch branch. Either way, the
                    // method returns without reaching drawBitmap.
                    if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 22212, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
                        new NinePatch(this.bitmap, this.bitmap.getNinePatchChunk(), null).draw(canvas, this.drawRect);
                        return;
                    } else {
                        return;
                    }
                }
                try {
                    // The null source rectangle stretches the whole bitmap into drawRect. Any
                    // Throwable raised while drawing is printed and does not propagate out of
                    // onDraw.
                    canvas.drawBitmap(this.bitmap, null, this.drawRect, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //是否是 NinePatch类型
    private static boolean isNinePatchBitmap(Bitmap bitmap) {
        // This static PatchProxy call passes null as the receiver. When it is supported, its
        // Boolean result is returned instead of the check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, null, patchRedirect, true, 22211, new Class[]{Bitmap.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (bitmap == null) {
            return false;
        } else {
            byte[] chunk = bitmap.getNinePatchChunk();
            // Returns true only when the bitmap has a chunk that NinePatch.isNinePatchChunk
            // accepts.
            if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                return false;
            }
            return true;
        }
    }

    //缩放，zoomMode为0时放大，否则缩小
    public final void zoom(int zoomMode) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(0.03f), Integer.valueOf(zoomMode)}, this, patchRedirect, false, 22213, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Each step is 3% of the screen width, truncated. For example, a width of 1080 gives
            // 32, so one zoom-in widens the rectangle by 64 and raises its height by 64 times
            // aspectRatio. Zooming in has no upper size limit.
            int pixelsX = (int) (((float) this.screenWidth) * 0.03f);     //放大的像素点
            if (zoomMode == 0) {
                this.drawRect.left -= pixelsX;
                this.drawRect.right += pixelsX;
                // Top and bottom move by pixelsX times aspectRatio, so the rectangle keeps the
                // bitmap's height-to-width ratio. Each int cast truncates.
                this.drawRect.top = (int) (((float) this.drawRect.top) - (this.aspectRatio * ((float) pixelsX)));
                this.drawRect.bottom = (int) (((float) this.drawRect.bottom) + (((float) pixelsX) * this.aspectRatio));
            } else if (this.drawRect.right - this.drawRect.left - (pixelsX * 2) >= 100 && this.drawRect.bottom - this.drawRect.top - (pixelsX * 2) >= 100) {
                this.drawRect.left += pixelsX;
                this.drawRect.right -= pixelsX;
                this.drawRect.top = (int) (((float) this.drawRect.top) + (this.aspectRatio * ((float) pixelsX)));
                this.drawRect.bottom = (int) (((float) this.drawRect.bottom) - (((float) pixelsX) * this.aspectRatio));
            } else {
                return;
            }
            invalidate();
        }
    }

    public final void pan(float panX, float panY) {
        //move操作
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(panX), Float.valueOf(panY)}, this, patchRedirect, false, 22214, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            // Horizontal movement is always applied, with no clamping.
            Rect rect = this.drawRect;
            rect.left = (int) (((float) rect.left) + panX);
            rect.right = (int) (((float) rect.right) + panX);
            int rectHeight = getRectHeight();
            // Vertical movement happens only when the rectangle is taller than the screen, and it
            // is clamped so the top stays at or above 0 and the bottom at or below screenHeight.
            // For example, a 3000-pixel-high rectangle on a 1920 screen keeps its top between
            // -1080 and 0.
            if (rectHeight > this.screenHeight) {
                if (((float) rect.top) + panY > 0.0f) {
                    rect.top = 0;
                    rect.bottom = rectHeight;
                } else if (((float) rect.bottom) + panY < ((float) this.screenHeight)) {
                    rect.bottom = this.screenHeight;
                    rect.top = this.screenHeight - rectHeight;
                } else {
                    rect.bottom = (int) (((float) rect.bottom) + panY);
                    rect.top = (int) (((float) rect.top) + panY);
                }
            }
            invalidate();
        }
    }

    public final void resetToMinSize() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22215, new Class[0], Void.TYPE).isSupported) {
            // If either side is under 100 pixels, the rectangle becomes 100 wide, with its height
            // taken from the bitmap's aspect ratio, and is centred. For example, a 400x300 bitmap
            // on a 1080x1920 screen gives left 490, right 590, top 922 and bottom 997.
            if (this.drawRect.right - this.drawRect.left < 100 || this.drawRect.bottom - this.drawRect.top < 100) {
                this.drawRect.left = (this.screenWidth - 100) / 2;
                this.drawRect.right = (this.screenWidth + 100) / 2;
                float rectHeight = (((float) this.bitmapHeight) * 100.0f) / ((float) this.bitmapWidth);
                this.drawRect.top = (int) ((this.screenHeight - rectHeight) / 2.0f);
                this.drawRect.bottom = (int) ((this.screenHeight + rectHeight) / 2.0f);
            } else {
                int rectWidth = this.drawRect.right - this.drawRect.left;
                int rectHeight2 = getRectHeight();
                this.drawRect.left = (this.screenWidth - rectWidth) / 2;
                this.drawRect.right = (this.screenWidth + rectWidth) / 2;
                this.drawRect.top = (this.screenHeight - rectHeight2) / 2;
                this.drawRect.bottom = (this.screenHeight + rectHeight2) / 2;
            }
            invalidate();
        }
    }

    //获取图片高
    private int getRectHeight() {
        return this.drawRect.bottom - this.drawRect.top;
    }

    public final Rect getDrawRect() {
        // Returns the live rectangle rather than a copy, so a caller that changes it also changes
        // what onDraw paints.
        return this.drawRect;
    }
}
