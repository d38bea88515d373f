/*
 * Binds BindStatusModel items into rows: each row shows the item's msg, and the status string
 * picks the icon. Both image views are hidden first so a recycled row never keeps an earlier
 * item's icon. Status "1" shows the green drawable and "0" the orange one in item_img, and "2"
 * loads the red drawable into the separate item_gif view through ImageLoader. Any other status, or
 * null, leaves both views hidden.
 */
package com.dangdang.verify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.verify.model.BindStatusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <b>标题：</b>BindIngAdapter.java
 * <p>
 * <b>描述：</b>处理绑定状态的列表适配器
 */
public class BindIngAdapter extends SuperAdapter<BindStatusModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BindIngAdapter(Context context, int layoutId) {
        // Unlike OrderVerifyAdapter, no item list is passed at construction.
        super(context, (List) null, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final BindStatusModel item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 39329, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BindStatusModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) viewHolder.getView(R.id.item_content)).setText(item.msg);
        ((ImageView) viewHolder.getView(R.id.item_img)).setVisibility(View.GONE);
        ((ImageView) viewHolder.getView(R.id.item_gif)).setVisibility(View.GONE);
        // Comparing on the literal keeps a null status from throwing; it simply matches no branch.
        if ("1".equals(item.status)) {
            ((ImageView) viewHolder.getView(R.id.item_img)).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.item_img)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.bind_wx_green));
        } else if ("0".equals(item.status)) {
            ((ImageView) viewHolder.getView(R.id.item_img)).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.item_img)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.bind_wx_orange));
        } else if ("2".equals(item.status)) {
            ((ImageView) viewHolder.getView(R.id.item_gif)).setVisibility(View.VISIBLE);
            // Only this case goes through ImageLoader and the item_gif view; the other two set a
            // drawable directly on item_img.
            ImageLoader.getInstance().loadResource(mContext, R.drawable.bind_wx_red, (ImageView) viewHolder.getView(R.id.item_gif));
        }
    }
}
