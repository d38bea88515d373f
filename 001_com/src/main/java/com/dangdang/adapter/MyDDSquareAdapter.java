/*
 * Deprecated adapter that binds MyDDItem entries: the icon URL is shown through ImageDisplayer
 * with its default display, and content is passed to holder.a for the content view.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mydang.MyDDItem;
import com.dangdang.imageloader.ImageDisplayer;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@Deprecated
public class MyDDSquareAdapter extends SuperAdapter {

    @Override
    public final void onBind(Object o, int viewType, int position, Object o1) {
        SuperViewHolder superViewHolder = (SuperViewHolder) o;
        MyDDItem myDDItem = (MyDDItem) o1;
        ImageView iconIv = (ImageView) superViewHolder.getView(R.id.my_dd_square_item_icon);
        ImageDisplayer.getInstance().displayDefault(myDDItem.iconUrl, iconIv);
        superViewHolder.a(R.id.my_dd_square_content, myDDItem.content);
    }

    /**
     * The only constructor is protected and passes a null context, a null list and layout 0.
     */
    protected MyDDSquareAdapter() {
        super((Context) null, (List) null, (int) 0);
    }
}
