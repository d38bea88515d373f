/*
 * Holds the no-result row of a category search list; on bind it makes the no-more area
 * non-clickable when no model is supplied.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategorySearchNullResultViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private RelativeLayout noMoreLayout;

    public CategorySearchNullResultViewHolder(View itemView) {
        super(itemView);
        noMoreLayout = (RelativeLayout) itemView.findViewById(R.id.rl_no_more_content);
    }

    public final void bind(Context context, CategorySearchResultModel model) {
        // A non-null model changes nothing, so clickability stays as the layout set it or as an
        // earlier bind of this recycled row left it.
        if (!PatchProxy.proxy(new Object[]{context, model}, this, patchRedirect, false, 7977, new Class[]{Context.class, CategorySearchResultModel.class}, Void.TYPE).isSupported && model == null) {
            noMoreLayout.setClickable(false);
        }
    }
}
