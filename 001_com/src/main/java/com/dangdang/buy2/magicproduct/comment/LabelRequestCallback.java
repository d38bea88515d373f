/*
 * Builds the label floor from a CommentQuickLabelRequest reply, places it at the top of the
 * presenter's floors and shows the list. It reads the presenter's commentInfo and comments, so the
 * result depends on whether a comment reply arrived first.
 */
package com.dangdang.buy2.magicproduct.comment;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentQuickLabelRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LabelRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentQuickLabelRequest request;
    final CommentListPresenter presenter;
    final String commentKey;

    LabelRequestCallback(CommentListPresenter presenter, CommentQuickLabelRequest request, String commentKey) {
        this.presenter = presenter;
        this.request = request;
        this.commentKey = commentKey;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19224, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            List<ProductCommentLabel> mainLabels = this.request.getMainLabels();
            List<ProductCommentLabel> otherLabels = this.request.getOtherLabels();
            // No label floor when there are no labels and nothing else worth showing
            if (ListUtils.isEmpty(mainLabels) && ListUtils.isEmpty(otherLabels) && (this.request.getLabelInfo() == null || (this.request.getLabelInfo() != null && "0".equals(this.commentKey) && this.presenter.commentInfo != null && ListUtils.isEmpty(this.presenter.comments)))) {
                return;
            }
            this.presenter.labelFloor = new CommentLabelFloorModel();
            // View type 2 marks this floor; any earlier labelFloor reference is replaced.
            this.presenter.labelFloor.setViewType(2);
            this.presenter.labelFloor.setDefaultLabels(mainLabels);
            this.presenter.labelFloor.setSpecialLabels(otherLabels);
            this.presenter.labelFloor.setProductLabelInfo(this.request.getLabelInfo());
            // The selected name comes from argument's labeName first, then the first main label,
            // then the first other label, e.g. an empty labeName and main labels [A, B] give A.
            if (!TextUtils.isEmpty(this.presenter.argument.labeName)) {
                this.presenter.labelFloor.setSelectLabelName(this.presenter.argument.labeName);
            } else if (!ListUtils.isEmpty(mainLabels)) {
                this.presenter.labelFloor.setSelectLabelName(mainLabels.get(0).name);
            } else if (!ListUtils.isEmpty(otherLabels)) {
                this.presenter.labelFloor.setSelectLabelName(otherLabels.get(0).name);
            }
            // Index 0 puts it ahead of any comment floors already added.
            this.presenter.floors.add(0, this.presenter.labelFloor);
            this.presenter.view.showFloors(this.presenter.floors);
        }
    }
}
