/*
 * An ImageView that tilts its picture in 3D toward the touched side and can scale it through the
 * image matrix. A touch-down stores the touch point's offset from the content centre in
 * touchDx/touchDy. rotateMatrix reads those offsets to choose the rotation signs and the edge to
 * hinge on. Down and up events are handed to a Handler as messages 1 and 6. onDraw caches the
 * padded content size that the touch and rotation code read, so those sizes stay zero until the
 * first draw.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DDScaleImageView extends ImageView{

	private Camera camera;
	private boolean touchEnabled = true;

	/** 最大可放大倍数*/
	private int maxScale = 10;

	private int viewWidth;
	private int viewHeight;
	private boolean needsBounds = true;

	float minScale = 0.95f;
	boolean zoomable = true;
	boolean outOfBounds = false;

	/**
	 * 触摸状态
	 */
	private boolean pressed = false;
	boolean horizontalDominant = false;

	/**
	 * Centre minus touch point, so positive values mean left of or above the centre. For example,
	 * with a width of 200 and a touch at x=50, touchDx is 50.
	 */
	float touchDx = 0;
	float touchDy = 0;

	ScaleCallback callback = null;

	Handler normalHandler = new NormalTouchHandler(this);
	Handler dragHandler = new DragTouchHandler(this);

	public DDScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.camera = new Camera();
	}

	/**
	 * 标准单位缩放
	 */
	final synchronized void scaleMatrix(Matrix matrix, float scale) {
		int cx = viewWidth;
		int cy = viewHeight;

		// 改用 Scale 方式缩放，不需要重复计算缩放后的坐标
		matrix.postScale(scale, scale);
		this.setImageMatrix(matrix);
	}

	/**
	 * 根据给定坐标，设置绕轴x和y的旋转
	 */
	final synchronized void rotateMatrix(Matrix matrix, float ry, float rx) {

		// Half sizes serve as the pivot coordinate along the edge that is not hinged.
		int w = (int) (this.viewWidth * 0.5f);
		int h = (int) (this.viewHeight * 0.5f);

		// 使用X,Y轴旋转时需要注意触摸的坐标方向与图像坐标的关系
		this.camera.save();
		// The rotation signs flip with the touched half, so the tilt direction follows the touch
		// position.
		this.camera.rotateX(touchDy > 0 ? rx : -rx);
		this.camera.rotateY(touchDx < 0 ? ry : -ry);
		this.camera.getMatrix(matrix);
		this.camera.restore();

		// The preTranslate/postTranslate pair moves the pivot. Right hinges on the right-edge
		// midpoint (viewWidth, h), left on (0, h), down on the bottom midpoint, up on the top
		// midpoint. Only the first matching branch runs; if neither rotation applies, the camera
		// rotation pivots on (0,0).
		if (touchDx > 0 && ry != 0/* 表示向右旋转 */) {
				matrix.preTranslate(-this.viewWidth, -h);
				matrix.postTranslate (this.viewWidth, h);
		} else if (touchDy > 0 && rx != 0/* 表示向下旋转 */) {
				matrix.preTranslate(-w, -this.viewHeight);
				matrix.postTranslate(w, this.viewHeight);
		} else if (touchDx < 0 && ry != 0/* 表示向左旋转 */) {
				matrix.preTranslate(0, -h);
				matrix.postTranslate(0, h);
		} else if (touchDy < 0 && rx != 0/* 表示向上旋转 */) {
				matrix.preTranslate(-w, 0);
				matrix.postTranslate(w, 0);
		}
		this.setImageMatrix(matrix);
	}

	public final int getMaxScale() {
		return maxScale;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
		super.onDraw(canvas);

		if (needsBounds) {
			// Recomputed on every draw while needsBounds is true, so a resize is picked up.
			this.viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			this.viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

			Drawable drawable = getDrawable();
			if (drawable != null) {
				drawable.setBounds(0, 0, viewWidth, viewHeight);

				((BitmapDrawable) drawable).setAntiAlias(true);
			}
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        
        if(!this.touchEnabled){
            return true;
        }
        
        // Handle touch events here...
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            float x = event.getX();
            float y = event.getY();

            // 根据触摸的位置决定旋转的方向
            this.touchDx = this.viewWidth / 2 - x;
            this.touchDy = this.viewHeight / 2 - y;

            // Ties count as vertical.
            this.horizontalDominant = Math.abs(touchDx) > Math.abs(touchDy);

            // 重置状态
            this.pressed = true;  // 设置点击位为true，允许设定拖动这个消息
            this.outOfBounds = false;
            
            if(pressed){
            	dragHandler.sendEmptyMessage(1);
            }else{
            	normalHandler.sendEmptyMessage(1);
            }
            break;

        case MotionEvent.ACTION_UP:
            if(pressed){
            	dragHandler.sendEmptyMessage(6);
            }else{
            	normalHandler.sendEmptyMessage(6);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // 当前OffsetX/Y
            float cx = event.getX();
            float cy = event.getY();

            // 计算坐标，判断是否移出原始位置
            if ((cx > this.viewWidth || cy > this.viewHeight) ||(cx < 0 || cy < 0)) {
                this.outOfBounds = true;
            } else{
                this.outOfBounds = false;
            }

            break;
        }

        // Returning true even when touch is disabled keeps move and up events coming to this view.
        return true;
    }
    
	public interface ScaleCallback {
	}
}
