/*
 * Fills a RecyclerView with product rows that show an image, a name and a price. Besides filling
 * the views, binding puts three tags on both the row and its image: a fixed marker, a string
 * describing the floor and product, and a product link string. It then attaches one shared click
 * listener supplied from outside. setFloor and setOnClickListener affect only rows bound after
 * they are called, because binding reads both fields at that moment.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailProductModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDetailGuessLikeAdpater extends RecyclerView.Adapter<RichDetailGuessLikeAdpater.RichDetailGuessViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mActivity;
    private String floor;
    private View.OnClickListener onClickListener;
    /**
     * The caller's list is held as given, not copied; a null list means no rows.
     */
    private List<RichDetailProductModel> mProductList;

    public class RichDetailGuessViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBookImage;
        public TextView tvBookName;
        public TextView tvBookPrice;

        public RichDetailGuessViewHolder(View view) {
            super(view);
            this.ivBookImage = (ImageView) view.findViewById(R.id.iv_book_image);
            this.tvBookName = (TextView) view.findViewById(R.id.tv_book_name);
            this.tvBookPrice = (TextView) view.findViewById(R.id.tv_book_price);
        }
    }

    public RichDetailGuessLikeAdpater(Context context, List<RichDetailProductModel> list) {
        this.mActivity = context;
        this.mProductList = list;
    }

    @Override
    public RichDetailGuessViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 31739, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailGuessViewHolder.class);
        if (result.isSupported) {
            return (RichDetailGuessViewHolder) result.result;
        }
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        return new RichDetailGuessViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rich_detail_guess_like_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RichDetailGuessViewHolder richDetailGuessViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{richDetailGuessViewHolder, new Integer(i)}, this, changeQuickRedirect, false, 31740, new Class[]{RichDetailGuessViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A position past the end of the list leaves the holder untouched, so it still shows
        // whatever it was bound to last.
        if (this.mProductList != null && this.mProductList.size() > i) {
            RichDetailProductModel richDetailProductModel = this.mProductList.get(i);
            richDetailGuessViewHolder.tvBookName.setText(richDetailProductModel.getProductName());
            richDetailGuessViewHolder.tvBookPrice.setText(richDetailProductModel.getProductPrice());
            ImageLoader.getInstance().load(this.mActivity, richDetailProductModel.getProductImage(), richDetailGuessViewHolder.ivBookImage);
            // The untagged setTag slot and the keyed tags are separate slots on a View, so setting
            // one does not replace another.
            richDetailGuessViewHolder.itemView.setTag(Integer.valueOf(22));
            RecyclerView.ViewHolder viewHolder = richDetailGuessViewHolder;
            // With floor "3", product name "A" and id "42", this tag reads
            // floor=3#productName=A#productId=42. A floor that was never set gives floor=null.
            viewHolder.itemView.setTag(Integer.MAX_VALUE, "floor=" + this.floor + "#productName=" + richDetailProductModel.getProductName() + "#productId=" + richDetailProductModel.getProductId());
            viewHolder = richDetailGuessViewHolder;
            viewHolder.itemView.setTag(Integer.MIN_VALUE, "product://pid=" + richDetailProductModel.getProductId());
            richDetailGuessViewHolder.itemView.setOnClickListener(this.onClickListener);
            // The image repeats the row's tags, but puts the marker under the tag_rich_img key
            // instead of the untagged slot. This matters because a tap on the image passes the
            // image view, not the row, to the shared listener.
            richDetailGuessViewHolder.ivBookImage.setTag(R.id.tag_rich_img, Integer.valueOf(22));
            ImageView imageView = richDetailGuessViewHolder.ivBookImage;
            imageView.setTag(Integer.MAX_VALUE, "floor=" + this.floor + "#productName=" + richDetailProductModel.getProductName() + "#productId=" + richDetailProductModel.getProductId());
            imageView = richDetailGuessViewHolder.ivBookImage;
            imageView.setTag(Integer.MIN_VALUE, "product://pid=" + richDetailProductModel.getProductId());
            richDetailGuessViewHolder.ivBookImage.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31741, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.mProductList != null ? this.mProductList.size() : 0;
    }

    /**
     * Read at bind time; rows bound earlier keep the listener they already had.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only affects rows bound after the call; rows already shown keep the old floor in their tags
     * until they are bound again.
     */
    public void setFloor(String str) {
        this.floor = str;
    }
}
