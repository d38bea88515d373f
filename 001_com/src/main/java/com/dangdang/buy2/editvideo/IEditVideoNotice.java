/*
 * View-side callbacks: take a typed cover bitmap and the BGM list, supply the context and
 * thumbnail layout, and show the result.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import java.util.List;

public interface IEditVideoNotice {

    void setCover(Bitmap bm, int CoverType);

    Context getCurrentContext();

    LinearLayout getTimeLlThumbnail();

    void showResult();

    void setBGM(List<BGMModel> bgmModels);

}
