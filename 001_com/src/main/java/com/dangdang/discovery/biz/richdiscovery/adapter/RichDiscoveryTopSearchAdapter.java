/*
 * Binds book models into a ranked list through SuperAdapter, showing for each a cover image, a
 * rank number starting at 1, and the title. The cover image gets the listener given to
 * setOnClickListener if one was set before the row is bound. Null items are skipped without
 * touching the row.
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

public class RichDiscoveryTopSearchAdapter extends SuperAdapter<RichDiscoveryBookModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener onClickListener;

    public RichDiscoveryTopSearchAdapter(Context context, List<RichDiscoveryBookModel> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int i, int j, RichDiscoveryBookModel richDiscoveryBookModel) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i), new Integer(j), richDiscoveryBookModel}, this, changeQuickRedirect, false, 31776, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RichDiscoveryBookModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null item, a recycled view keeps showing whatever the previous row put there.
        if(richDiscoveryBookModel==null){
            return;
        }
        ImageView imageView = (ImageView) holder.getView(R.id.iv_product);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvBookName = (TextView) holder.getView(R.id.tv_book_name);
        // j is the zero-based layout position, so the first row shows "1" and the tenth shows
        // "10".
        tvNum.setText("" + (j+1));
        tvBookName.setText(richDiscoveryBookModel.getBookName());
        ImageLoader.getInstance().load(this.getContext(), richDiscoveryBookModel.getBookCoverPage(), imageView);
        // With no listener set, the image keeps any listener an earlier bind left on that view. A
        // listener set later reaches only rows bound after that.
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
