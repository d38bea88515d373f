/*
 * Contract a comment screen uses to drive its presenter: it reports paging state, loads labels and
 * comments, resets, applies a chosen label and sets the request arguments. As a
 * View.OnClickListener, the presenter also receives clicks from the floors' views.
 */
package com.dangdang.buy2.magicproduct.comment;

import android.view.View;

import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.model.ProductCommentLabel;

public interface CommentPresenter extends View.OnClickListener {
    boolean isLastPage();

    void loadComments(String str);

    void loadLabels(String str);

    void reset();

    void selectLabel(ProductCommentLabel productCommentLabel, String str);

    void setArgument(ProductCommentArgument productCommentArgument);

    void showLabelFloor(String str, CommentLabelFloorModel commentLabelFloorModel);
}
