/*
 * Draws a soft drop shadow behind other content. On the first draw it paints a rounded rectangle,
 * inset by an 8 dp margin, into an alpha-only bitmap the size of the view. It then blurs that
 * bitmap with RenderScript, draws it and keeps it. Later draws reuse the kept bitmap. An error
 * while drawing clears the bitmap so the next draw builds it again, and detaching from the window
 * recycles it.
 */
package com.dangdang.discovery.biz.communitytask.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 
 * 类描述: 阴影 View
*/
public class ShadowView extends View {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Field initializers run after the View constructor, so getContext() is already available for
     * the dp conversion. The inset keeps the shape away from the bitmap edges, which leaves room
     * for the blur to fade out inside the bitmap.
     */
    private int margin = dpToPx(8);
    /**
     * Null means no shadow has been built yet, and onDraw then builds one. Once built, it keeps
     * the width and height the view had at that first successful draw.
     */
    private Bitmap shadowBitmap;
    /**
     * The paint keeps its default opaque black. In an ALPHA_8 bitmap only the alpha channel is
     * stored, so the path becomes a solid mask.
     */
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerRadius;
    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // When the patch redirect reports the call as handled, the method body is skipped. Each
        // method guarded this way below follows the same pattern.
        if (PatchProxy.proxy(new Object[]{canvas},this,patchRedirect,false,30787,new Class[]{Canvas.class},Void.TYPE).isSupported){
            return;
        }
        super.onDraw(canvas);
        try{
            // The first draw builds and draws the shadow in one pass. After that, the kept bitmap
            // is drawn at the view origin.
            if(shadowBitmap == null){
                drawShadow(canvas);
            }else{
                canvas.drawBitmap(shadowBitmap, 0, 0, null);
            }
        }catch(Throwable e){
            e.printStackTrace();
            // Dropping the bitmap after any failure makes the next draw try a full rebuild.
            shadowBitmap = null;
        }
    }


    /**
     * 绘制阴影
     */
    private void drawShadow(Canvas canvas){
        if (PatchProxy.proxy(new Object[]{canvas},this,patchRedirect,false,30788,new Class[]{Canvas.class},Void.TYPE).isSupported){
            return;
        }
        // Below API 17 nothing is drawn and the bitmap stays null, so every later draw returns
        // here.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            // 创建bitmap
            shadowBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
            shadowBitmap.eraseColor(0);
            Canvas shadowCanvas = new Canvas(shadowBitmap);

            // 创建阴影
            Path path = new Path();
            path.addRoundRect(new RectF(margin, margin, getWidth() - margin, getHeight() - margin),dpToPx(cornerRadius), dpToPx(cornerRadius), Path.Direction.CW);
            shadowCanvas.drawPath(path, shadowPaint);

            // 模糊滤镜
            RenderScript renderScript = RenderScript.create(getContext());
            // U8 matches ALPHA_8's one byte per pixel. The blur's element type has to fit the
            // bitmap allocations.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript,Element.U8(renderScript));

            Allocation allIn = Allocation.createFromBitmap(renderScript, shadowBitmap);
            // The output allocation has the same type and size as the input, so the result can be
            // copied straight back.
            Allocation allOut = Allocation.createTyped(renderScript, allIn.getType());

            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blurScript.setRadius(25);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);

            // Writing the blurred pixels back into the same bitmap makes the kept bitmap hold the
            // finished shadow for later draws.
            allOut.copyTo(shadowBitmap);

            // These RenderScript objects hold native resources, and they are freed as soon as the
            // blur is done.
            allIn.destroy();
            allOut.destroy();
            blurScript.destroy();
            renderScript.destroy();

            canvas.drawBitmap(shadowBitmap, 0, 0, null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0],this,patchRedirect,false,30789,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onDetachedFromWindow();
        try{
            if(shadowBitmap != null){
                // After recycling, the field is set to null so a later reattach and draw builds a
                // fresh bitmap instead of drawing a recycled one.
                shadowBitmap.recycle();
                shadowBitmap = null;
            }
        }catch(Throwable e){
            Log.d("ShadowLayout", e.getMessage());
        }
    }


    private int dpToPx(float value){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 30790, new Class[]{float.class}, Integer.TYPE);
        if (patchProxyResult.isSupported){
            return (int) patchProxyResult.result;
        }
        // The cast truncates. For example, 8 dp at density 2.0 gives 16 px, and at density 1.5
        // gives 12 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

}
