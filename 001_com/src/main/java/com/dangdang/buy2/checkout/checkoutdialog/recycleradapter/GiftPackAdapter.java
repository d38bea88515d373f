/*
 * Lists the gift packages a buyer can pick in the checkout dialog, with each package's image,
 * name, price and a round check mark. Selection is one package id in selectedPackageId, set from
 * outside by setSelectedPackageId, which redraws every row. Rows whose id matches show the red
 * checked icon, and the others show the grey one. While binding, the image gets its URL as a tag
 * and the listener from setClickListener, and the check mark gets its entity as a tag and a
 * GiftPackClickListener built from this adapter and the holder. updatePackages swaps the list and
 * redraws.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 *
 * @Description:礼包列表适配器
 */
public class GiftPackAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutInflater inflater;

    /**
     * Must not be null: getItemCount calls size on it without a check.
     */
    private List<GiftPackageListEntity> packages;
    
    View.OnClickListener clickListener;
    
    Context context;

    /**
     * 最近创建的ViewHolder
     */
    private ViewHolder holder;
    
    /**
     *选中的礼包
     */
    private int selectedPackageId=Integer.MIN_VALUE;

    public GiftPackAdapter(Context context,List<GiftPackageListEntity> packages){
        this.context=context;
        // Created eagerly here; onCreateViewHolder inflates through the parent's context instead,
        // and the stored inflater is used only inside ViewHolder.
        this.inflater=LayoutInflater.from(context);
        this.packages=packages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8483, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if(patchProxyResult.isSupported){
            return (ViewHolder)patchProxyResult.result;
        }
        // Every row uses the same layout, so viewType is ignored.
        holder= new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_select_gift_view_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if(PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 8484, new Class[]{ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        GiftPackageListEntity item = packages.get(position);
        ImageLoader.getInstance().load(context, item.getBigImageUrl(), viewHolder.imageView);
        viewHolder.nameView.setText(item.getPackageName());
        // Example: a price of 39.9 shows as "¥ 39.9"; the value is joined as returned, with no
        // number formatting.
        viewHolder.priceView.setText("\u00a5 " + item.getPackagePrice());
        // Both branches set a color and an icon, so a recycled row never keeps the previous
        // package's check state.
        if (selectedPackageId == item.getPackageId()) {
            this.setStyledText(viewHolder.confirmView, "#FF463C", context.getResources().getString(R.string.icon_font_round_checked));
        } else {
            this.setStyledText(viewHolder.confirmView, "#D1D1D1", context.getResources().getString(R.string.icon_font_6af));
        }
        // Second patch hook, around the view wiring only: if a patch supports it, the image and
        // check mark keep whatever tags and listeners they already had.
        if(!PatchProxy.proxy(new Object[]{viewHolder,item},this,changeQuickRedirect,false,8485,new Class[]{ViewHolder.class, GiftPackageListEntity.class},void.class).isSupported) {
            //初始化操作
            viewHolder.imageView.setTag(Integer.MIN_VALUE, item.getBigImageUrl());
            // The same shared listener is set on every row's image; the URL tagged just above lets
            // a handler tell the rows apart.
            viewHolder.imageView.setOnClickListener(clickListener);
            // Tagging the entity ties the check mark to the package bound right now, which changes
            // as rows are recycled.
            viewHolder.confirmView.setTag(item);
            // A new listener per bind, given this adapter and the holder rather than a fixed
            // position.
            viewHolder.confirmView.setOnClickListener(new GiftPackClickListener(this,viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8487,new Class[0],int.class);
        if(patchProxyResult.isSupported){
            return ((Integer)patchProxyResult.result).intValue();
        }
        // Row count is the list size; the list is not checked for null here.
        return packages.size();
    }
    
    
    
    /**
     * Inner (non-static) class, so it can reach the adapter's inflater; the four views are looked
     * up once per holder and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imageView;

        private TextView nameView;

        private TextView priceView;

        EasyTextView confirmView;


        public ViewHolder(View view) {
            super(view);
            if(view==null) {
                view = inflater.inflate(R.layout.checkout_dialog_select_gift_view_item,null);
            }

            imageView=view.findViewById(R.id.iv_gift_pack);
            confirmView=view.findViewById(R.id.etv_gift_pack_confirm);
            nameView=view.findViewById(R.id.tv_gift_name);
            priceView=view.findViewById(R.id.tv_gift_price);


        }
    }
    
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed color string; the callers
     * pass fixed #RRGGBB values.
     */
    final void setStyledText(EasyTextView text, String color, String content){
        if(!PatchProxy.proxy(new Object[]{text,color,content},this,changeQuickRedirect,false,8486,new Class[]{EasyTextView.class,String.class,String.class},void.class).isSupported) {
            text.setTextColor(Color.parseColor(color));
            text.setText(content);
        }
    }

    /**
     * Takes effect as rows are bound, so rows already on screen keep the old listener until they
     * are redrawn.
     */
    public final void setClickListener(View.OnClickListener listener){
        this.clickListener=listener;
    }

    /**
     * Replaces the list reference and rebinds every row; the current selectedPackageId is kept.
     */
    public final void updatePackages(List<GiftPackageListEntity> packages){
        if(PatchProxy.proxy(new Object[]{packages}, this, changeQuickRedirect, false, 8488, new Class[]{List.class}, void.class).isSupported){
            return ;
        }
        this.packages=packages;
        notifyDataSetChanged();
    }
    
    /**
     * All rows are redrawn because both the old and the new selection change. Example: setting 7
     * turns the row with package id 7 red and the row selected before grey.
     */
    public final void setSelectedPackageId(int selectedPackageId){
        if(PatchProxy.proxy(new Object[]{selectedPackageId}, this, changeQuickRedirect, false, 8489, new Class[]{int.class}, void.class).isSupported){
            return ;
        }
        this.selectedPackageId=selectedPackageId;
        notifyDataSetChanged();
    }
}
