/*
 * Shows one tab of an author ranking category bar: it writes the BangTabCategory's name into the
 * tab text and marks the text selected when the category is checked. The category itself is stored
 * as the root view's tag, and the root gets the base class's shared click listener. That listener
 * can then tell from the clicked view which tab was tapped.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthorTabVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView nameText;

    @Override
    public void onBind(int i, Object obj) {
        BangTabCategory bangTabCategory = (BangTabCategory) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), bangTabCategory}, this, changeQuickRedirect, false, 24410, new Class[]{Integer.TYPE, BangTabCategory.class}, Void.TYPE).isSupported && bangTabCategory != null) {
            this.root.setTag(bangTabCategory);
            this.root.setOnClickListener(this.onClickListener);
            this.nameText.setText(bangTabCategory.name);
            this.nameText.setSelected(bangTabCategory.isChecked);
        }
    }

    public AuthorTabVH(Context context, View view) {
        super(context, view);
        this.nameText = (TextView) view.findViewById(R.id.tv_tab_name);
    }
}
