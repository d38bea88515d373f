/*
 * Binds the rows of an author-choice dialog through SuperAdapter. Only rows of type 1 are filled:
 * they show the author's name, open an AuthorSearchClickListener on tap, and hide the divider on
 * the last row. Rows of any other type are left as inflated.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

/**
 * 选择作者类型适配器
 */
public class MagicAuthorDialogAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;

    public MagicAuthorDialogAdapter(Context context, IMulItemViewType<MagicDialogModel> items) {
        // Starts with a null data list; only the multi-type creator is passed in.
        super(context, null, items);
        this.context = context;
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object data) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        MagicDialogModel item = (MagicDialogModel) data;
        // The arguments are cast before the proxy check, so a holder or data object of the wrong
        // type fails here.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 17958, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (item.getType()) {
            case 1:
                if (!PatchProxy.proxy(new Object[]{holder, item}, this, patchRedirect, false, 17959, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                    holder.setText(R.id.tv_author_name, item.getAuthorName());
                    // A new listener is made on each bind, holding this adapter and the bound
                    // item.
                    holder.setOnClickListener(R.id.rl_author, new AuthorSearchClickListener(this, item));
                    // The last row hides its divider line. Other rows show it.
                    if (item.isLast()) {
                        holder.setVisibility(R.id.v_line, View.GONE);
                    } else {
                        holder.setVisibility(R.id.v_line, View.VISIBLE);
                    }
                }
                break;
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener clickListener;
}
