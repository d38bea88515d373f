/*
 * One product tile inside a batch cleanup group, with a checkbox, a product image and a status
 * label. The constructor fixes the tile height and attaches a click listener to the whole tile.
 * bindData syncs the checkbox with the CartProduct2's checked flag and picks the label text.
 * setCallback stores the CheckedCallback in a package-visible field that the listeners can reach
 * through this holder.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartCleanChildVH extends RecyclerView.ViewHolder {
    private Context context;
    CheckBox checkBox;
    private ImageView imageView;
    private TextView labelView;
    CheckedCallback callback;
    public CartCleanChildVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        imageView = (ImageView) itemView.findViewById(R.id.img_iv);
        labelView = (TextView) itemView.findViewById(R.id.label_tv);
        ViewGroup.LayoutParams layoutParams=itemView.getLayoutParams();
        // The height is a quarter of the screen width minus 75 dp; on a 1080 px screen at 3x
        // density that is (1080 - 225) / 4 = 213 px after integer division.
        layoutParams.height=(CommonUtils.getScreenWidth(context)-CommonUtils.dpToPx(context,75))/4;
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(new CleanChildToggleClickListener(this));
    }

    public final void bindData(CartProduct2 cleanItem) {
        if (PatchProxy.proxy(new Object[]{cleanItem},this,patchRedirect,false,7720,new Class[]{CartProduct2.class},Void.TYPE).isSupported){
        }else{
            // The listener is removed during setChecked so the state restored from the model does
            // not reach the previous binding's listener.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(cleanItem.checked);
            checkBox.setOnCheckedChangeListener(new CleanChildCheckedListener(this,cleanItem));
            // The image is reloaded on every bind because the holder is reused for different
            // products.
            ImageLoader.getInstance().load(context, cleanItem.imageUrl, imageView);
            // Label rules: the label is hidden when showLabel is false. Otherwise offShelf takes
            // precedence, then a stock of exactly 0. If neither holds, the label stays visible
            // with empty text.
            if (cleanItem.showLabel){
                if (cleanItem.offShelf){
                    labelView.setText("下架");
                }else{
                    if (cleanItem.stock==0){
                        labelView.setText("缺货");
                    }else{
                        labelView.setText("");
                    }
                }
                labelView.setVisibility(View.VISIBLE);
            }else{
                labelView.setVisibility(View.GONE);
            }
        }
    }
    public final void setCallback(CheckedCallback callback){
        this.callback=callback;
    }
    public static ChangeQuickRedirect patchRedirect;
}
