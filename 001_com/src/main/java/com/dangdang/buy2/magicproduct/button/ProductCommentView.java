/*
 * Receives comment list items, the comment label together with whether its load succeeded, and the
 * loading state from the code that loads them.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.model.ProductCommentLabel;

import java.util.List;

public interface ProductCommentView {
    void addCommentItem(ProductCommentTypeModel productCommentTypeModel);

    void setCommentItems(List<ProductCommentTypeModel> commentItems);

    void setCommentLabel(ProductCommentLabel commentLabel, boolean succ);

    void setLoading(boolean loading);
}
