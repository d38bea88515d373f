/*
 * Lists the gifts attached to a product and lets the user pick one and, for gifts with specs, open
 * a color and size picker. newInstance sets the dialog side and calls setProduct, which copies the
 * gift list, the multi-gift promotion flag and any preselection before the view exists. initViews
 * then fills in the product header and builds GiftListAdapter over that list. The adapter's
 * selectedPosition marks the one chosen row, while selectedSpecs maps gift ids to chosen specs and
 * drives each row's spec label. showSizeColorDialog opens a child SizeColorDialogFragment, whose
 * result comes back through GiftColorSizeSelectCallback.
 */
package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GiftListDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * giftId may be a chosen spec (ColorSizeEntity2.CSProduct), which preselects the gift and its chosen specs, a String
     * gift id, or null for no preselection.
     */
    public static GiftListDialogFragment newInstance(boolean bottom, DDLiveProductEntity product, Object giftId) {
        // Booleans are handed to the hook as the bytes 1 and 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bottom ? (byte) 1 : (byte) 0,product,giftId}, null,changeQuickRedirect,true,35680,new Class[]{boolean.class, DDLiveProductEntity.class, Object.class},GiftListDialogFragment.class);
        if(proxyResult.isSupported){
            return (GiftListDialogFragment)proxyResult.result;
        }
        GiftListDialogFragment dialog = new GiftListDialogFragment();
        dialog.setBottom(bottom);
        dialog.setProduct(product, giftId);
        return dialog;
    }

    private ImageView productImage;
    private TextView productTitle;
    private TextView productPrice;
    private RecyclerView giftRecyclerView;
    private View closeButton;
    private View confirmButton;
    GiftListAdapter giftAdapter;
    public DDLiveProductEntity product;
    private ImageLoader imageLoader;
    private String selectedGiftId;

    /**
     * Filled by setProduct and passed to the adapter by initViews.
     */
    private List<DDLiveProductEntity.GiftListItemInfo> giftList = new ArrayList<>();

    RecommendFragment.ColorSizeSelectListener onSelectListener;
    private SizeColorDialogFragment sizeColorDialog;

    /**
     * Maps a gift id to its chosen color and size spec; when a key is present, that row's label
     * shows the chosen values instead of the prompt.
     */
    ArrayMap<String, ColorSizeEntity2.CSProduct> selectedSpecs = new ArrayMap<>();

    /**
     * Copied from the product only when it has a gift list; when true, rows hide both the spec
     * button and the check mark.
     */
    private boolean promotionMultiGift = false;
    private String sourceTag = "";

    @Override
    public final int getLayoutId() {
        return R.layout.layout_viewer_detail_gift_list;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,35681,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        imageLoader = ImageLoader.getInstance();

        closeButton = contentView.findViewById(R.id.iv_close_btn);
        productImage = contentView.findViewById(R.id.iv_main_product_img);
        productTitle = contentView.findViewById(R.id.tv_main_product_title);
        productPrice = contentView.findViewById(R.id.tv_main_product_price);
        confirmButton = contentView.findViewById(R.id.tv_confirm_btn);

        // product must already be set; newInstance ensures this by calling setProduct before the
        // dialog is shown.
        imageLoader.loadImage(getContext(), product.productImg, productImage);

        String price = RecommendFragment.formatPrice(product.productPrice);
        SpannableString ss = new SpannableString(price);
        // For a price string such as "¥12.50", the characters from index 1 up to the '.' ("12")
        // are drawn 1.3 times larger, while the sign and the decimals keep their normal size.
        ss.setSpan(new RelativeSizeSpan(1.3f), 1, price.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productPrice.setText(ss);
        productTitle.setText(product.productName);

        giftRecyclerView = contentView.findViewById(R.id.rv_gift_list);
        giftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        giftAdapter = new GiftListAdapter(getContext(), giftList, R.layout.item_viewer_detail_gift_list);
        giftAdapter.setOnItemClickListener(new GiftListItemClick(GiftListDialogFragment.this));
        // The last row whose gift_id matches wins; this repeats the lookup in the adapter
        // constructor, and setSelectedPosition also refreshes the list.
        if (selectedGiftId != null && giftList != null && giftList.size() > 0) {
            for (int i = 0; i < giftList.size(); i++) {
                if(giftList.get(i) != null && TextUtils.equals(giftList.get(i).gift_id,selectedGiftId)) {
                    giftAdapter.setSelectedPosition(i);
                }
            }
        }
        giftRecyclerView.setAdapter(giftAdapter);
        closeButton.setOnClickListener(new GiftListDismissClick(GiftListDialogFragment.this));
        confirmButton.setOnClickListener(new GiftListConfirmClick(GiftListDialogFragment.this));
    }

    private void setProduct(DDLiveProductEntity product, Object o) {
        if (PatchProxy.proxy(new Object[]{product,o}, this, changeQuickRedirect,false,35683,new Class[]{DDLiveProductEntity.class,Object.class},Void.TYPE).isSupported) {
            return;
        }
        this.product = product;
        // Cleared first so that a second call replaces the gifts instead of appending to them.
        this.giftList.clear();
        if(product.mGiftList != null) {
            this.giftList.addAll(product.mGiftList);
            this.promotionMultiGift = product.mIsPromotionMultiGift;
        }
        if (o != null) {
            // A chosen spec both preselects its gift (its productId is used as the gift id) and
            // records the spec so the row label shows it; arguments of any other type are ignored.
            if (o instanceof ColorSizeEntity2.CSProduct) {
                this.selectedGiftId = ((ColorSizeEntity2.CSProduct) o).productId;
                selectedSpecs.put(((ColorSizeEntity2.CSProduct) o).productId, (ColorSizeEntity2.CSProduct) o);
            }else if (o instanceof String) {
                this.selectedGiftId = (String)o;
            }
        }
        // The adapter is refreshed only when the view already exists.
        if(giftAdapter != null) giftAdapter.notifyDataSetChanged();
    }

    public final void setOnSelectListener(RecommendFragment.ColorSizeSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final void showSizeColorDialog(ColorSizeEntity2 colorSizeResponse, DDLiveProductEntity.GiftListItemInfo info) {
        if (PatchProxy.proxy(new Object[]{colorSizeResponse,info}, this,changeQuickRedirect,false,35682,new Class[]{ColorSizeEntity2.class, DDLiveProductEntity.GiftListItemInfo.class},Void.TYPE).isSupported) {
            return;
        }
        // Built from the first call's arguments and reused afterwards; each show resets it and
        // sets the page source, and the listener is replaced with one bound to the current gift.
        if(sizeColorDialog == null) {
            sizeColorDialog = SizeColorDialogFragment.newInstance(bottom, colorSizeResponse, info);
        }
        sizeColorDialog.reset();
        sizeColorDialog.setPageSource(sourceTag);
        sizeColorDialog.show(getChildFragmentManager(), "giftSizeColorFragment");
        sizeColorDialog.setListener(new GiftColorSizeSelectCallback(GiftListDialogFragment.this, info));

    }

    class GiftListAdapter extends SuperAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GiftListDialogFragment fragment = GiftListDialogFragment.this;

        /**
         * -1 means nothing is chosen; only one row is selected at a time.
         */
        private int selectedPosition = -1;

        public GiftListAdapter(Context context, List<DDLiveProductEntity.GiftListItemInfo> items, int layoutResId) {
            super(context, items, layoutResId);
            // Matching goes through TextUtils.equals, so null ids compare without throwing; the
            // last match wins.
            for (int i = 0; i < items.size(); i ++) {
                if(TextUtils.equals(items.get(i).gift_id, selectedGiftId)) {
                    selectedPosition = i;
                }
            }
        }

        @Override
        public void onBind(Object holder, int viewType, int layoutPosition, Object object) {
            SuperViewHolder superViewHolder = (SuperViewHolder) holder;
            DDLiveProductEntity.GiftListItemInfo giftListItemInfo = (DDLiveProductEntity.GiftListItemInfo) object;
            if(PatchProxy.proxy(new Object[]{superViewHolder,viewType,layoutPosition,giftListItemInfo}, this, changeQuickRedirect,false,35688,new Class[]{SuperViewHolder.class, int.class, int.class, DDLiveProductEntity.GiftListItemInfo.class},Void.TYPE).isSupported){
                return;
            }
            superViewHolder.setText(R.id.tv_gift_item_title, giftListItemInfo.gift_name);
            imageLoader.loadImage(getContext(), giftListItemInfo.exchange_img_url, (ImageView)superViewHolder.findViewById(R.id.iv_gift_item_img));
            superViewHolder.setOnClickListener(R.id.tv_gift_item_color_size, new GiftListColorSizeClick(GiftListAdapter.this, giftListItemInfo));
            TextView colorSizeView = (TextView)superViewHolder.findViewById(R.id.tv_gift_item_color_size);
            // The spec button appears only for SPU gifts (is_spu equal to "1") outside multi-gift
            // promotions.
            colorSizeView.setVisibility(TextUtils.equals(giftListItemInfo.is_spu, "1") && !promotionMultiGift ? View.VISIBLE : View.GONE);

            // A selected row whose spec is not chosen yet is highlighted red to prompt a choice;
            // once selectedSpecs holds its gift id, the dark style comes back.
            boolean selected = selectedPosition == layoutPosition && !selectedSpecs.containsKey(giftListItemInfo.gift_id);
            colorSizeView.setBackgroundResource(selected ? R.drawable.bg_rectangle_red : R.drawable.bg_rectangle_dark);
            colorSizeView.setTextColor(Color.parseColor(selected ? "#ff5d54" : "#323232"));
            Drawable drawable = getResources().getDrawable(selected ? R.mipmap.ic_recommend_gift_red_down_arrow : R.mipmap.ic_recommend_gift_down_arrow);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            colorSizeView.setCompoundDrawables(null, null, drawable, null);
            if(!selectedSpecs.containsKey(giftListItemInfo.gift_id)) {
                // The prompt means "please choose product attributes"; the other branch shows "已选"
                // ("selected") followed by the color and size.
                colorSizeView.setText("请选择商品属性");
            } else {
                ColorSizeEntity2.CSProduct colorSizeEntry = selectedSpecs.get(giftListItemInfo.gift_id);
                colorSizeView.setText("已选" + colorSizeEntry.color+","+colorSizeEntry.size);
            }

            View view = superViewHolder.findViewById(R.id.iv_single_check_btn);
            view.setSelected(layoutPosition == selectedPosition);
            // INVISIBLE keeps the check mark's space, so rows in a promotion stay aligned.
            view.setVisibility(promotionMultiGift ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Every row is rebound because both the old and the new selection must be redrawn.
         */
        public final void setSelectedPosition(int position) {
            if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect,false,35689,new Class[]{int.class},Void.TYPE).isSupported){
                return;
            }
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        public final DDLiveProductEntity.GiftListItemInfo getSelectedItem() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false,35690,new Class[0],DDLiveProductEntity.GiftListItemInfo.class);
            if(proxyResult.isSupported){
                return (DDLiveProductEntity.GiftListItemInfo)proxyResult.result;
            }
            // Returns null when nothing is chosen or the index lies beyond the current list.
            if(selectedPosition >= 0 && selectedPosition<getCount()) {
                return  (DDLiveProductEntity.GiftListItemInfo)getItem(selectedPosition);
            }
            return null;
        }

    }

}
