/*
 * Clips what the children draw to a rectangle with 8 dp rounded corners that spans the measured
 * size. RichDiscoveryComponentVH.dpToPx converts the radius to pixels. Only dispatchDraw changes,
 * so the layout's own background, which is drawn earlier, is not clipped.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundedCornerLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    public RoundedCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Clips the children to a rectangle with 8dp rounded corners. */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // If PatchProxy reports the call as supported, the children are not drawn here at all.
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24117, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is rebuilt on every draw from the measured size, so it follows re-measuring. A
        // 200 by 100 pixel layout clips to the rectangle 0,0 to 200,100.
        Path path = new Path();
        path.addRoundRect(new RectF(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight()),
                RichDiscoveryComponentVH.dpToPx(this.getContext(), 8.0F), RichDiscoveryComponentVH.dpToPx(this.getContext(), 8.0F),
                Path.Direction.CW);
        // The rounded path is intersected with any existing clip.
        canvas.clipPath(path);
        // Children draw inside the clip set above.
        super.dispatchDraw(canvas);
    }
}
