/*
 * Shows a product bought with points, with an editable count and its total points cost. bindData
 * keeps the CartProduct2 in pointItem and writes its count into countEdit. The text watcher and
 * the editor-action and focus listeners are all built with this holder, so they can reach
 * pointItem, updatePoints and quantityListener, which is set through setQuantityListener.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartPointVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    private RoundedImageView productImage;
    public EditText countEdit;
    /**
     * One watcher per holder, created with the holder and attached again on every bind.
     */
    private TextWatcher countWatcher = new PointTextWatcher(this);
    private TextView productTitle, pointText;
    public View minCountButton, addCountButton;
    CartProduct2 pointItem;
    CartPointAdapter.OnDataChangedListener quantityListener;

    public CartPointVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        productImage = (RoundedImageView) itemView.findViewById(R.id.product_img_iv);
        productTitle = (TextView) itemView.findViewById(R.id.product_title_tv);
        pointText = (TextView) itemView.findViewById(R.id.product_point_tv);
        countEdit = (EditText) itemView.findViewById(R.id.product_count_et);
        minCountButton = itemView.findViewById(R.id.min_count_tv);
        addCountButton = itemView.findViewById(R.id.add_count_tv);
        productImage.setCornerRadius(CommonUtils.dpToPx(context, 4));
        countEdit.setOnEditorActionListener(new PointEditorActionListener(this));
        countEdit.setOnFocusChangeListener(new PointFocusChangeListener(this));
    }

    public final void bindData(CartProduct2 pointItem) {
        if (PatchProxy.proxy(new Object[]{pointItem}, this, patchRedirect, false, 7757, new Class[]{CartProduct2.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.pointItem = pointItem;
        ImageLoader.getInstance().load(this.context, pointItem.productImage, this.productImage);
        productTitle.setText(pointItem.productTitle);
        // Total cost is the unit point price times the count, computed as an int; 200 points times
        // 3 gives 600.
        int points = pointItem.pointPrice * pointItem.count;
        updatePoints(points);
        // The watcher is detached before setText; otherwise writing the bound count would fire it
        // as if the user had typed.
        if (this.countEdit.getTag() instanceof TextWatcher) {
            this.countEdit.removeTextChangedListener((TextWatcher) this.countEdit.getTag());
        }
        this.countEdit.setText(String.valueOf(pointItem.count));
        this.countEdit.addTextChangedListener(countWatcher);
        // The tag records the attached watcher so the next bind can find and remove it.
        this.countEdit.setTag(countWatcher);
    }

    void updatePoints(int points) {
        if (PatchProxy.proxy(new Object[]{points}, this, patchRedirect, false, 7758, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Puts the amount between a fixed prefix and unit; 600 gives 需600银铃铛.
        this.pointText.setText("需" + points + "银铃铛");
    }

    public final void setQuantityListener(CartPointAdapter.OnDataChangedListener quantityListener) {
        this.quantityListener = quantityListener;
    }
}
