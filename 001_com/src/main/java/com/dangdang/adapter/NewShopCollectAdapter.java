/*
 * Shows followed shops in a RecyclerView, with an optional footer view added after the last shop.
 * The footer field drives three methods together: getItemCount adds one slot for it,
 * getItemViewType marks that last slot as type 1, and onCreateViewHolder wraps it in FooterVH.
 * Because the footer comes last, shop positions map straight onto indices of items. Edit mode and
 * each shop's data decide which views a ShopVH shows. Taps go to listener objects built with this
 * adapter and the bound shop.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.ShopCollectionProductAdapter;
import com.dangdang.buy2.model.NewShopCollectModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewShopCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    String source;
    private List<NewShopCollectModel> items;
    ShopSelectListener listener;
    /**
     * View type of a shop row; getItemViewType returns the literals 0 and 1, which match these two
     * fields.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 1;
    /**
     * Null means there is no footer; set it through setFooter so the insert is announced.
     */
    private View footer;
    /**
     * When true, every shop row shows its delete icon; change it through setEditMode.
     */
    private boolean editMode = false;
    String sortType = "default";

    public NewShopCollectAdapter(List<NewShopCollectModel> items, Context context, String source) {
        this.items = items;
        this.context = context;
        this.source = source;
    }

    public final void setFooter(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 772, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footer = view;
        // This runs after the field is set, so getItemCount already counts the footer: with 5
        // shops it returns 6 and the insert is reported at position 5.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 773, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (this.footer == null || i != 1) {
            return new ShopVH(LayoutInflater.from(this.context).inflate(R.layout.new_shop_collect_rv_item, viewGroup, false));
        } else {
            // The same footer View instance is wrapped as is; no layout is inflated for it.
            return new FooterVH(this.footer);
        }
    }

    /**
     * Plain holder for the footer; onBindViewHolder never binds anything into it.
     */
    static class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding runs only for type 0, so the footer slot never reaches items.get, where its
        // position would be one past the last index.
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 774, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported && getItemViewType(i) == 0) {
            ShopVH shopVH = (ShopVH) viewHolder;
            final NewShopCollectModel newShopCollectModel = this.items.get(i);
            ImageLoader.getInstance().load(this.context, newShopCollectModel.shop_logo, shopVH.shopIcon);
            shopVH.shopName.setText(newShopCollectModel.shop_name);
            if (!StringUtils.isEmpty(newShopCollectModel.shop_grade)) {
                shopVH.score.setContent(newShopCollectModel.shop_grade);
                ViewUtils.show(shopVH.score);
            } else {
                // INVISIBLE rather than gone keeps the score's space, so rows with and without a
                // grade line up the same way.
                ViewUtils.setVisibility(shopVH.score, View.INVISIBLE);
            }
            // Description and tags share one slot: a non-empty description wins and hides the
            // tags; otherwise the tag list is shown instead.
            if (!StringUtils.isEmpty(newShopCollectModel.shopDesc)) {
                shopVH.shopDesc.setText(newShopCollectModel.shopDesc);
                ViewUtils.show(shopVH.shopDesc);
                ViewUtils.hide(shopVH.tagLayout);
            } else {
                shopVH.tagLayout.setTags(newShopCollectModel.productTags);
                ViewUtils.show(shopVH.tagLayout);
                ViewUtils.hide(shopVH.shopDesc);
            }
            // Both branches set the visibility because holders are recycled and may still carry
            // the previous row's state.
            if (this.editMode) {
                ViewUtils.show(shopVH.deleteIcon);
            } else {
                ViewUtils.hide(shopVH.deleteIcon);
            }
            // With products, the card gets the item background and the nested list is filled.
            // Without them, the content is painted white (-1 is 0xFFFFFFFF) and the list is
            // hidden.
            if (!ListUtils.isEmpty(newShopCollectModel.productList)) {
                shopVH.shopContent.setBackgroundResource(R.drawable.ic_shop_collection_item_bg);
                shopVH.productAdapter.setProducts(newShopCollectModel.productList);
                ViewUtils.show(shopVH.productRecyclerView);
            } else {
                shopVH.shopContent.setBackgroundColor(-1);
                ViewUtils.hide(shopVH.productRecyclerView);
            }
            shopVH.itemView.setOnClickListener(new ShopCollectClickListener(this, newShopCollectModel));
            // The delete listener also receives the adapter position i of the shop.
            shopVH.deleteIcon.setOnClickListener(new ShopCollectItemClickListener(this, newShopCollectModel, i));
        }
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 775, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.footer == null) {
            return 0;
        } else {
            // Only the final position is the footer: with 5 shops and a footer, positions 0 to 4
            // are type 0 and position 5 is type 1.
            if (i != getItemCount() - 1 || this.footer == null) {
                return 0;
            }
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 776, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.footer == null) {
            return this.items.size();
        } else {
            // One extra slot for the footer.
            return this.items.size() + 1;
        }
    }

    public final void setEditMode(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 777, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.editMode = z;
            // A full refresh, because every visible row has to show or hide its delete icon.
            notifyDataSetChanged();
        }
    }

    public final void setListener(ShopSelectListener shopSelectListener) {
        this.listener = shopSelectListener;
    }

    public final void setSortType(String str) {
        this.sortType = str;
    }

    /**
     * Callback that receives a chosen shop together with an int; it is stored through setListener.
     */
    public interface ShopSelectListener {
        void onShopSelect(NewShopCollectModel newShopCollectModel, int i);
    }

    /**
     * Looks up the row's views once, at creation, so binding does not search for them again.
     */
    static class ShopVH extends RecyclerView.ViewHolder {
        private View shopContent;
        private ImageView shopIcon;
        private TextView shopName;
        private EasyTextView score;
        private ImageView deleteIcon;
        private TagLayout tagLayout;
        private TextView shopDesc;
        private RecyclerView productRecyclerView;
        private ShopCollectionProductAdapter productAdapter;

        public ShopVH(View itemView) {
            super(itemView);
            shopContent = itemView.findViewById(R.id.shop_content);
            shopIcon = itemView.findViewById(R.id.shop_icon);
            shopName = itemView.findViewById(R.id.shop_name);
            score = itemView.findViewById(R.id.score);
            deleteIcon = itemView.findViewById(R.id.delete);
            tagLayout = itemView.findViewById(R.id.product_tag_layout);
            shopDesc = itemView.findViewById(R.id.shop_desc_tv);
            productRecyclerView = itemView.findViewById(R.id.product_rv);
            // Each row owns one nested product adapter, created here and reused on every bind
            // through setProducts.
            productAdapter = new ShopCollectionProductAdapter(itemView.getContext());
            productRecyclerView.setAdapter(productAdapter);
        }
    }
}
