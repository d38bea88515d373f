/*
 * Renders BangListItemEntity rows of two kinds: a parent row with an image and a name, and a
 * product row showing up to two products side by side. getItemView chooses the layout with
 * item.isParent(). It reuses a recycled view only when that view's tag holds the matching holder
 * type, and otherwise inflates a new one. Taps go to separate listener classes.
 * ParentItemClickListener forwards the entity to the OnItemClickListener set here.
 * LeftProductClickListener and RightProductClickListener open the product page using this
 * adapter's context. Image size and margins are computed once in the constructor from screen width
 * and density.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BangItemEntity;
import com.dangdang.model.BangListItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BangListAdapter extends BaseListAdapter<BangListItemEntity> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private because the product click listeners open their links with it.
     */
    Context                context;
    /**
     * ParentItemClickListener reads this when a tap happens. While it is null, taps on parent rows
     * do nothing.
     */
    OnItemClickListener    listener;
    private float          density;
    private int            screenWidth;
    /**
     * A single LayoutParams object is shared by every product image in every row.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    public BangListAdapter(Context ctx) {
        this.context = ctx;
        density = StringUtils.getDensity(context);
        screenWidth = StringUtils.getScreenWidth(context);
        // Each image is a square half as wide as the screen minus 20dp. Example: width 1080px at
        // density 3 gives 20dp = 60px, so (1080 - 60) / 2 = 510px per side.
        itemLayoutParams = new RelativeLayout.LayoutParams((screenWidth - Math.round(density * 20f)) / 2, (screenWidth - Math.round(density * 20f)) / 2);
        // Margins are 6dp on every side. At density 3 that is round(18.0) = 18px.
        itemLayoutParams.setMargins(Math.round(density * 6f), Math.round(density * 6f), Math.round(density * 6f), Math.round(density * 6f));
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 45,
                new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        BangListItemEntity item = items.get(position);
        if (item.isParent()) {
            ParentViewHolder holder;
            // The tag's type is checked because parent and product rows share recycling. Casting a
            // product row's holder here would fail, so a mismatched view is replaced by a newly
            // inflated one.
            if (convertView != null && convertView.getTag() instanceof ParentViewHolder) {
                holder = (ParentViewHolder) convertView.getTag();
            } else {
                holder = new ParentViewHolder();
                convertView = View.inflate(context, R.layout.bang_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.bang_item_img);
                holder.nameView = (TextView) convertView.findViewById(R.id.bang_item_name);
                convertView.setTag(holder);
            }
            ImageLoader.getInstance().load(context, item.getUrl(), holder.imageView);
            holder.nameView.setText(item.getName());
            // Parent rows get only a 5dp bottom padding. This is reset on every bind, since
            // product rows set 10dp side padding.
            convertView.setPadding(0, 0, 0, Math.round(density * 5f));
            // A new listener on each bind ties the tap to the entity now shown at this position.
            convertView.setOnClickListener(new ParentItemClickListener(this, item));
        } else {
            ProductViewHolder holder;
            if (convertView != null && convertView.getTag() instanceof ProductViewHolder) {
                holder = (ProductViewHolder) convertView.getTag();
            } else {
                holder = new ProductViewHolder();
                convertView = View.inflate(context, R.layout.bang_prd_item_layout, null);
                holder.leftContainer = (RelativeLayout) convertView.findViewById(R.id.bang_item_1);
                holder.leftImage = (ImageView) holder.leftContainer.findViewById(R.id.left_image_icon);
                holder.leftName = (TextView) holder.leftContainer.findViewById(R.id.left_product_name);
                holder.leftPrice = (TextView) holder.leftContainer.findViewById(R.id.left_sale_price);
                holder.leftOriginalPrice = (TextView) holder.leftContainer.findViewById(R.id.left_original_price);
                holder.leftCommentCount = (TextView) holder.leftContainer.findViewById(R.id.left_comment_total);
                
                holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.bang_item_2);
                // Both containers use the same child ids, so each lookup is scoped to its own
                // container to reach the right-hand views.
                holder.rightImage = (ImageView) holder.rightContainer.findViewById(R.id.left_image_icon);
                holder.rightName = (TextView) holder.rightContainer.findViewById(R.id.left_product_name);
                holder.rightPrice = (TextView) holder.rightContainer.findViewById(R.id.left_sale_price);
                holder.rightOriginalPrice = (TextView) holder.rightContainer.findViewById(R.id.left_original_price);
                holder.rightCommentCount = (TextView) holder.rightContainer.findViewById(R.id.left_comment_total);
                
                convertView.setTag(holder);
            }
            BangItemEntity leftItemEntity = item.getLeftEntity();
            BangItemEntity rightItemEntity = item.getRightEntity();
            
            // INVISIBLE keeps the missing product's space in the layout, unlike GONE. A lone left
            // product therefore stays in its half.
            holder.leftContainer.setVisibility(null == leftItemEntity ? View.INVISIBLE : View.VISIBLE);
            holder.rightContainer.setVisibility(null == rightItemEntity ? View.INVISIBLE : View.VISIBLE);
            
            if (null == leftItemEntity) {
                // The listener is cleared because a recycled view may still carry the previous
                // product's listener.
                holder.leftContainer.setOnClickListener(null);
            } else {
                ImageLoader.getInstance().load(context, leftItemEntity.getiUrl(), holder.leftImage);
                holder.leftName.setText(leftItemEntity.getpName());
                // The also_price string resource formats the sale price. The same format is used
                // for the original price below.
                holder.leftPrice.setText(context.getString(R.string.also_price, leftItemEntity.getsPrice()));
                holder.leftOriginalPrice.setText(context.getString(R.string.also_price, leftItemEntity.getoPrice()));
                // The strike-through flag is OR-ed into the existing paint flags, so other flags
                // on the original-price text are kept.
                holder.leftOriginalPrice.getPaint().setFlags(holder.leftOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.leftCommentCount.setText(leftItemEntity.gettCount());
                // The listener gets both the product and its row entity, because the row's id is
                // sent along when the product is opened.
                holder.leftContainer.setOnClickListener(new LeftProductClickListener(this, leftItemEntity, item));
            }
            
            if (null == rightItemEntity) {
                holder.rightContainer.setOnClickListener(null);
            } else {
                ImageLoader.getInstance().load(context, rightItemEntity.getiUrl(), holder.rightImage);
                holder.rightName.setText(rightItemEntity.getpName());
                holder.rightPrice.setText(context.getString(R.string.also_price, rightItemEntity.getsPrice()));
                holder.rightOriginalPrice.setText(context.getString(R.string.also_price, rightItemEntity.getoPrice()));
                holder.rightOriginalPrice.getPaint().setFlags(holder.rightOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.rightCommentCount.setText(rightItemEntity.gettCount());
                holder.rightContainer.setOnClickListener(new RightProductClickListener(this, rightItemEntity, item));
            }
            
            // Both images receive the same shared LayoutParams object on every bind. Any change to
            // itemLayoutParams therefore affects all of them.
            holder.leftImage.setLayoutParams(itemLayoutParams);
            holder.rightImage.setLayoutParams(itemLayoutParams);
            // Product rows have 10dp side and bottom padding and no top padding.
            convertView.setPadding(Math.round(density * 10f), 0, Math.round(density * 10f), Math.round(density * 10f));
        }
        return convertView;
    }
    
    /**
     * Item 点击接口
     * 
     */
    public interface OnItemClickListener {
        /**
         * Item 点击事件
         */
        void onItemClick(BangListItemEntity entity);
    }
    
    /**
     * The listener is stored as given and read at tap time, so setting it after rows are bound
     * still takes effect.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    // 父级条目的viewholder
    private final class ParentViewHolder {
        ImageView imageView;
        TextView  nameView;
    }
    
    // 商品条目的viewholder，每行左右两个商品
    private final class ProductViewHolder {
        RelativeLayout leftContainer;
        ImageView      leftImage;
        TextView       leftName;
        TextView       leftPrice;
        TextView       leftOriginalPrice;
        TextView       leftCommentCount;
        
        RelativeLayout rightContainer;
        ImageView      rightImage;
        TextView       rightName;
        TextView       rightPrice;
        TextView       rightOriginalPrice;
        TextView       rightCommentCount;
    }
}
