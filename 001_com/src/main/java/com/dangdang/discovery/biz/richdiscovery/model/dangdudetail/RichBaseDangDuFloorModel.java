/*
 * Common base class for the floors of an article detail. It holds the floor type, article id, view
 * type, position and a play flag.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.meituan.robust.ChangeQuickRedirect;

public class RichBaseDangDuFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String floorType;
    public String articleId;   //文章ID
    public int viewType;
    public int pos;
    public boolean isPlay;

    /**
     * Returns this so the call can be chained with further use of the model.
     */
    public RichBaseDangDuFloorModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;

    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
