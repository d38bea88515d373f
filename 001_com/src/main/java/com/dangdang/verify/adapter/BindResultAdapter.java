/*
 * Binds BindStatusModel items as result rows: the message text always, then at most one indicator
 * chosen by the status string. "1" shows the green icon, "0" shows the text label 进行中, and "2"
 * shows the orange icon in the same image view. Any other value shows neither.
 */
package com.dangdang.verify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.verify.model.BindStatusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <b>标题：</b>BindResultAdapter.java
 * <p>
 * <b>描述：</b>绑定状态的列表
 */
public class BindResultAdapter extends SuperAdapter<BindStatusModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BindResultAdapter(Context context, int layoutId) {
        super(context, (List) null, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final BindStatusModel item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 39330, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BindStatusModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) viewHolder.getView(R.id.item_content)).setText(item.msg);
        // Both indicators are reset to GONE first, so a recycled row starts blank before the
        // status branch turns one on.
        viewHolder.getView(R.id.item_img).setVisibility(View.GONE);
        viewHolder.getView(R.id.item_text_ing).setVisibility(View.GONE);
        // The mapping differs from BindIngAdapter: here "0" is a text label, and "2" reuses the
        // orange icon that BindIngAdapter shows for "0".
        if ("1".equals(item.status)) {
            viewHolder.getView(R.id.item_img).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.item_img)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.bind_wx_green));
        } else if ("0".equals(item.status)) {
            viewHolder.getView(R.id.item_text_ing).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.item_text_ing)).setText("进行中");
        } else if ("2".equals(item.status)) {
            ((ImageView) viewHolder.getView(R.id.item_img)).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.item_img)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.bind_wx_orange));
        }
    }
}
