/*
 * Binds top-search products into list items showing a cover image and product name. The
 * constructor keeps the same list reference it passes to the superclass. onBind reads the item
 * from that list by position instead of using the data argument, so both must hold the same
 * contents in the same order.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dangdang.business.model.TopSearchProductInfo;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TopSearchBookAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the same list object given to the superclass; it is not copied here.
     */
    private List<TopSearchProductInfo> products;

    public TopSearchBookAdapter(Context context, List dataList, int layoutRes) {
        super(context, dataList, layoutRes);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.products = dataList;
    }

    @Override
    public void onBind(final Object holder, final int viewType, final int position, final Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        TopSearchProductInfo topSearchInfo = (TopSearchProductInfo) data;

        if (PatchProxy.proxy(new Object[]{vh, viewType, position, topSearchInfo}, this, patchRedirect, false, 31130, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView iv_book_list = (ImageView) vh.getView(R.id.iv_book_list);
        // The item is looked up by position in the stored list. A null entry leaves both the image
        // and the name unchanged.
        TopSearchProductInfo bean = products.get(position);
        if (bean != null) {
            // 商品封面
            ImageLoader.getInstance().load(context, bean.imgUrl, iv_book_list);
            // 商品名称
            vh.setText(R.id.tv_book_name, bean.productName);
        }
    }

}
