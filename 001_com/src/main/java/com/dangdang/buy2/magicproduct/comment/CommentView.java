/*
 * Screen side of the comment list: the presenter reads its context once, clears it before reloads
 * and hands it complete floor lists.
 */
package com.dangdang.buy2.magicproduct.comment;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.CommentFloor;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;

import java.util.List;

public interface CommentView {
    void clearFloors();

    Context getContext();

    void showFloors(List<CommentFloor> floors);

    void showLabelFloor(String str, CommentLabelFloorModel commentLabelFloorModel);
}
