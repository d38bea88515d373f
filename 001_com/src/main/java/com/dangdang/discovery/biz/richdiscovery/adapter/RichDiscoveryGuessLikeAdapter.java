/*
 * Binds RichDiscoveryBookModel items into rows of a layout chosen by the caller through
 * SuperAdapter, filling a cover image and a book name in each row. SuperAdapter owns the list and
 * the view lookups, and this class only supplies onBind. A click listener, if one is set, is
 * attached to each row's cover image.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RichDiscoveryGuessLikeAdapter extends SuperAdapter<RichDiscoveryBookModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener onClickListener;

    public RichDiscoveryGuessLikeAdapter(Context context, List<RichDiscoveryBookModel> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, RichDiscoveryBookModel item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 31754, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RichDiscoveryBookModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null item leaves the row exactly as it was last bound, since no view is touched.
        if ( item == null)return;
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_product);
        TextView tvBookName = (TextView) viewHolder.getView(R.id.tv_book_name);
        ImageLoader.getInstance().load(getContext(), item.getBookCoverPage(), imageView);
        tvBookName.setText(item.getBookName());
        // The one shared listener goes on each row's image, so it receives the clicked ImageView
        // and no position. Rows bound before setOnClickListener is called get it only when they
        // are rebound.
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

}
