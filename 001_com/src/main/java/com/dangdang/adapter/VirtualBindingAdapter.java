/*
 * Binds a BaseProductInfo to a row that shows its quantity and its image. The only constructor is
 * protected and gives SuperAdapter no context, no list and layout 0, so it can only be called from
 * subclasses or from classes in this package.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//虚拟商品
public class VirtualBindingAdapter extends SuperAdapter<BaseProductInfo>{
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo info) {
        if(PatchProxy.proxy( new Object[]{holder, new Integer(viewType), new Integer(layoutPosition),info }, this, changeQuickRedirect, false, 1135, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, Void.TYPE).isSupported){
            return;
        }
        // num is joined to the string, so a count of 3 displays as "X3".
        holder.setText(R.id.tv_product_count, "X" + info.num);
        ImageView iv_product_img = (ImageView)holder.getView(R.id.iv_product_img);
        ImageLoader.getInstance().load(getContext(), info.image_url, iv_product_img);
    }

    protected VirtualBindingAdapter() {
        super((Context) null, (List) null, 0);
    }
}
