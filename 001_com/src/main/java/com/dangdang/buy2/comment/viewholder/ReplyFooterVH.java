/*
 * Binds a reply-list footer row by showing a CommentTextModel's text in tv_footer_content, which
 * is looked up once in the constructor and reused on every bind.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentTextModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReplyFooterVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView footerText;

    public ReplyFooterVH(Context context, View rootView) {
        super(context, rootView);
        footerText = (TextView) rootView.findViewById(R.id.tv_footer_content);
    }

    @Override
    public void onBind(int position, Object data) {
        CommentTextModel model = (CommentTextModel) data;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 11443, new Class[]{int.class, CommentTextModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextView treats null text as empty, so a model without text clears the footer rather
        // than throwing.
        footerText.setText(model.getText());
    }
}
