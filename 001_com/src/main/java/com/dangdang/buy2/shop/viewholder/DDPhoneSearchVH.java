/*
 * Binds the shop header floor: the shop logo, a search box with a cancel action, and a category
 * toggle. The constructor attaches the editor-action, touch and cancel-click listeners once. Each
 * bind attaches the shared text watcher and reads three extras from the floor item: "shop_info",
 * "can_show_category" and "popup_is_showing". onRecycled detaches the watcher, so bind and
 * onRecycled are meant to run in pairs.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.main.ddshop.DDShopInfo;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;

public class DDPhoneSearchVH extends BaseShopVH<ShopData> {
    EditText searchKey;
    TextView searchCancel;
    ImageView categoryArrow;
    private ImageView shopLogo;
    private ViewGroup commendLayout;
    private TextView commendText;
    private ViewGroup categoryLayout;
    /**
     * A single watcher instance per holder, so that onRecycled can remove the same object that
     * bind added.
     */
    private TextWatcher searchTextWatcher = new SearchTextWatcher(this);

    public DDPhoneSearchVH(Context context, View view) {
        super(context, view);
        view.setBackgroundColor(Color.WHITE);
        shopLogo = (ImageView) view.findViewById(R.id.shop_logo);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) shopLogo.getLayoutParams();
        // The logo gets a fixed 76.5 by 27dp box, overriding the layout's own size.
        params.width = DensityUtils.dpToPx(context, 76.5f);
        params.height = DensityUtils.dpToPx(context, 27f);
        shopLogo.setLayoutParams(params);
        commendLayout = (ViewGroup) view.findViewById(R.id.shop_commend_layout);
        // Hidden when the holder is created. Nothing else in this class shows it again.
        commendLayout.setVisibility(View.GONE);
        commendText = (TextView) view.findViewById(R.id.shop_commend);
        searchKey = (EditText) view.findViewById(R.id.shop_search_key);
        searchCancel = (TextView) view.findViewById(R.id.shop_search_cancel);
        categoryLayout = (ViewGroup) view.findViewById(R.id.shop_category_layout);
        categoryArrow = (ImageView) view.findViewById(R.id.shop_category_arrow);

        searchKey.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchKey.setOnTouchListener(new SearchTouchListener(this));
        searchCancel.setOnClickListener(new ClearSearchClickListener(this));
    }

    @Override
    public final void bind(int position, FloorItem<ShopData> floorItem) {
        super.bind(position, floorItem);
        // Added on every bind and removed in onRecycled.
        searchKey.addTextChangedListener(searchTextWatcher);

        DDShopInfo shopInfo = (DDShopInfo) floorItem.getExtra("shop_info");
        // Without a "shop_info" extra, no image is loaded, so the logo view keeps its current
        // content.
        if (shopInfo != null) {
            //店铺logo
            ImageLoader.getInstance().load(context,shopInfo.shopLogo,shopLogo);
        }

        // getExtraOr defaults to false, so the toggle is enabled only when the extra is present
        // and true. The arrow points up while "popup_is_showing" is true, and down otherwise.
        if (floorItem.getExtraOr("can_show_category", false)) {
            categoryLayout.setEnabled(true);
            categoryArrow.setImageResource(floorItem.getExtraOr("popup_is_showing", false) ? R.drawable.shop_category_arrow_up : R.drawable.shop_category_arrow_down);
            categoryLayout.setOnClickListener(new PopupToggleClickListener(this,floorItem));
        } else {
            // A disabled view does not run its click listener, so a PopupToggleClickListener
            // attached by an earlier bind stays inactive here. The arrow is reset to point down.
            categoryLayout.setEnabled(false);
            categoryArrow.setImageResource(R.drawable.shop_category_arrow_down);
        }
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
        searchKey.removeTextChangedListener(searchTextWatcher);
    }
}
