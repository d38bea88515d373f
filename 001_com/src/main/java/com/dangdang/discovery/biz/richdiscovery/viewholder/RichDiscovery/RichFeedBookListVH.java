/*
 * Binds a book-list feed card. It runs the base feed binding, then shows the book count label only
 * when the model has a non-zero count, and points the like view at commonLike for this model.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

public class RichFeedBookListVH extends RichBaseFeedVH {
    public RichFeedBookListVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override

    public void onBind(int position, final RichBaseFloorModel model) {
        super.onBind(position, model);
        if (model == null) return;
        // A count of zero hides the label instead of showing "0本书". For example, bookListNum 12
        // gives the text "12本书".
        if (model.bookListNum != 0) {
            ViewUtils.show(tvBookNum);
            tvBookNum.setText(model.bookListNum + "本书");
        } else {
            ViewUtils.hide(tvBookNum);
        }
        etvLike.setOnClickListener(v -> commonLike(model));
    }
}
