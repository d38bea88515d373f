/*
 * Video-editing operations: load from an Intent, set and commit a time range, extract frames, and
 * commit with or without a BGMModel.
 */
package com.dangdang.buy2.editvideo;

import android.content.Intent;
import android.graphics.Bitmap;

public interface IDDEditVideoP {

    void initData(Intent intent);

    int getmDuration();

    void setSatrtAndEnd(float startX, float endX);

    void commitVideoTime();

    int getStartTime();

    void getFrames();

    void commitWithoutBGM(Bitmap bitmap);

    void commitWithBGM(BGMModel model, Bitmap bitmap);

    String getVideoPath();
}
