/*
 * Holds the state of one falling envelope. Position, spin and fall speed are chosen at random at
 * construction, and size comes from the chosen bitmap. The animator listener and the view then
 * change the public fields each frame. finish marks the item done for the round, and
 * getCurrentBitmap picks the image onDraw paints.
 */
package com.dangdang.buy2.redenvelope.view;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

/**
 * 红包类
 */
public class RedEnvelopeItem {
    private Bitmap closedBitmap;
    private Bitmap openedBitmap;
    public float x;// 红包x轴
    public float y;// 红包y轴
    public int width;// 红包宽度
    public int height;// 红包高度
    public float rotationSpeed;// 红包旋转速度
    public float fallSpeed;// 红包下落速度
    public float rotation = 0;// 旋转角度
    public boolean finished = false;// 当前轮数是否已经结束
    private boolean leftSide = false;// 是否使用第一张图片
    public boolean opened = false;

    public RedEnvelopeItem(Context context, int minFallSpeed, int screenWidth, Bitmap first, Bitmap second) {
        // 随机选择一张红包图片
        leftSide = Math.random() >= 0.5;
        if (leftSide) {
            closedBitmap = first;
        } else {
            closedBitmap = second;
        }
        // Both bitmaps must be non-null, since the size is read from whichever one was picked.
        width = closedBitmap.getWidth();
        height = closedBitmap.getHeight();
        if (screenWidth == 0) {
            // 使用屏幕宽度
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        Random random = new Random();
        // With screenWidth 1080 and width 200, nextInt gives 0..1079, minus 200 gives -200..879,
        // and the clamp makes it 0..879, so no item starts past the left edge.
        x = random.nextInt(screenWidth) - width;
        x = x > 0 ? x : 0;
        // Items start above the top by their height plus up to screenWidth more pixels, which
        // staggers when they enter.
        y = -height - random.nextInt(screenWidth);
        // The spin is between -45 and 45 degrees per second, since the listener multiplies it by
        // elapsed seconds.
        rotationSpeed = (float) Math.random() * 90 - 45;
        // This adds 100 up to 1100 to the minimum: with minFallSpeed 500 the speed lies in [600,
        // 1600).
        fallSpeed = minFallSpeed + ((float) Math.random() + 0.1f) * 1000;
    }

    public final void finish() {
        finished = true;
        // Clearing opened here means an item tapped open draws its closed image again from then
        // on.
        opened = false;
    }

    public final Bitmap getCurrentBitmap() {
        if (!opened) {
            return closedBitmap;
        } else if (null == openedBitmap) {
            return closedBitmap;
        } else {
            return openedBitmap;
        }
    }
}
