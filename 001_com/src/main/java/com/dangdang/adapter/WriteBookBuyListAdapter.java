/*
 * Binds each WriteBookBuy entry to a message row showing the user's avatar, the user's name, the
 * time and the content text. The adapter starts with no items, and rows are added through the
 * SuperAdapter base.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.model.WriteBookBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 写书荐购列表
 */
public class WriteBookBuyListAdapter extends SuperAdapter<WriteBookBuy>{
    public static ChangeQuickRedirect changeQuickRedirect;

    public WriteBookBuyListAdapter(Context context){
        super(context, null, R.layout.my_item_write_book_buy);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WriteBookBuy item){
        if(PatchProxy.proxy(new Object[]{holder,new Integer(viewType),new Integer(layoutPosition),item}, this, changeQuickRedirect, false, 1148, new Class[]{SuperViewHolder.class,Integer.TYPE,Integer.TYPE,WriteBookBuy.class}, Void.TYPE).isSupported){
            return;
        }
        // The avatar is loaded from headerIcon, and the three text fields are set as given, with
        // no special handling for empty values.
        ImageView imageView= (ImageView) holder.getView(R.id.iv_user_header);
        com.dangdang.image.ImageLoader.getInstance().load(getContext(),item.headerIcon,imageView);
        holder.setText(R.id.tv_message_time,item.time);
        holder.setText(R.id.tv_message_content,item.content);
        holder.setText(R.id.tv_user_name,item.name);
    }

}
