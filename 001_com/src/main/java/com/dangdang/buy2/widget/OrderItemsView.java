/*
 * Builds a vertical list of rows for one order item. addItem adds the product row, then the gift
 * list and the exchange product row when present, each preceded by a divider, and a closing
 * divider unless compact is set. createItemView inflates each row and reassigns the shared view
 * fields (nameView, priceView and the rest) to that row's views, so those fields point at the
 * latest row built. Each row's buttons, click handler and posted margin adjustment are wired
 * through small listener classes that read this view's context and fields.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderItem;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 商品和赠品列表
 */
public final class OrderItemsView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Callback taking a category id string; setClickListener and setOnActionListener store it in
     * clickListener.
     */
    public interface ProductClickListener {
        void onClick(String catId);
    }

    private ImageView productImage;
    /**
     * Package-visible because LayoutMarginRunnable reads it. Like the other view fields, it is
     * overwritten by each createItemView call.
     */
    TextView nameView;
    TextView colorSizeView;
    private TextView priceView;
    private TextView countView;
    private ImageView zeroBuyFlag;
    private LayoutInflater inflater;
    private String moneySymbol = "";
    private String giftMsg = "";
    private String giftMsgHuangou = "";
    private boolean compact;
    /**
     * Package-visible so the click listeners and LayoutMarginRunnable can use it for routing and
     * dp conversion.
     */
    Context context;

    ProductClickListener clickListener;
    private LinearLayout buttonSpace;
    /**
     * Order-level data. createItemView reads its isZeroBook flag, so it must be non-null before
     * any item is added.
     */
    private OrderDetailList orderDetail;

    /**
     * Static so the listeners can open a product page for this view. PatchProxy is consulted with
     * the given view as the target, and the page opens in that view's context.
     */
    static void openProduct(OrderItemsView view, String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, view, patchRedirect, false, 21726, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        PageNavigator.openPage(view.context, NormalActivity.generateProductAction(productId));
    }

    /**
     * @param compact true时不在末尾添加分隔线
     */
    public OrderItemsView(Context context, boolean compact, OrderDetailList orderDetail) {
        super(context);

        // These fields are set before the PatchProxy check, so context, compact and orderDetail
        // are in place even if the rest of the constructor is skipped.
        this.context = context;
        this.compact = compact;
        this.orderDetail = orderDetail;

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These strings are cached once here and used as prefixes when rows are filled in.
        moneySymbol = context.getString(R.string.money_symbol);
        giftMsg = context.getString(R.string.gift_msg);
        giftMsgHuangou = context.getString(R.string.gift_msg_huangou);

        setOrientation(LinearLayout.VERTICAL);

        inflater = LayoutInflater.from(context);
    }

    /**
     * @param type 0:商品, 1:赠品, 2:赠品列表, 3:换购商品
     */
    private View createItemView(final OrderItem item, final int type) {
        // Returns the row view for one item and row type. For a handled PatchProxy call, the view
        // comes from the proxy result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Integer(type)}, this, patchRedirect, false, 21722, new Class[]{OrderItem.class, Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The row is inflated without a parent; addItem attaches it afterwards. The lookups below
        // must come before initButtons, which adds to the buttonSpace found here.
        View item_view = inflater.inflate(R.layout.dd_order_detail_item, null);
        nameView = item_view.findViewById(R.id.dd_order_detail_item_name);
        priceView = item_view.findViewById(R.id.dd_order_detail_item_price);
        countView = item_view.findViewById(R.id.dd_order_detail_item_count);
        productImage = item_view.findViewById(R.id.dd_order_detail_item_img);
        zeroBuyFlag = item_view.findViewById(R.id.zero_buy);
        buttonSpace = item_view.findViewById(R.id.ll_btn_space);
        initButtons(item.orderDetailButtonList);

        // An orderDetail.isZeroBook value of 1 shows the zero-buy badge on each row built from
        // this layout.
        zeroBuyFlag.setVisibility(orderDetail.isZeroBook == 1 ? VISIBLE : GONE);

        colorSizeView = item_view.findViewById(R.id.dd_order_detail_item_color_and_size);
        // A virtual product marked as stocked out shows x0; otherwise the row shows the allotted
        // quantity, e.g. x2.
        if (item.isVirtualProduct && item.stockoutQuantity) {
            countView.setText("x0");
        } else {
            countView.setText("x" + item.allotQuantity);
        }

        // The colour/size line is hidden only when both values are empty. Its text is still set
        // below, either to the non-empty value or to both joined by two spaces, e.g. "Red  XL".
        if (CommonUtils.isEmptyString(item.color) && CommonUtils.isEmptyString(item.size)) {
            colorSizeView.setVisibility(GONE);
        }
        if (CommonUtils.isEmptyString(item.color)) {
            colorSizeView.setText(item.size);
        } else if (CommonUtils.isEmptyString(item.size)) {
            colorSizeView.setText(item.color);
        } else {
            colorSizeView.setText(item.color + "  " + item.size);
        }

        if (type == 0) {
            //商品
            nameView.setText(item.ProductName);
            priceView.setText(moneySymbol + item.bargin_price);
            ImageLoader.getInstance().load(context, item.img_url, productImage);
        } else if (type == 1) {
            //赠品
            nameView.setText(giftMsg + item.gift_product_name);
            priceView.setText(moneySymbol + "0.00");
            // Gift rows hide the image with INVISIBLE, so the image slot still takes up its space.
            productImage.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            // The gift list uses its own layout and returns here, so it gets neither the margin
            // adjustment nor a click listener.
            View giftView = inflater.inflate(R.layout.dd_order_detail_gift, null);
            final DDGiftView order_gift = (DDGiftView) giftView.findViewById(R.id.product_order_gift);
            order_gift.addGifts(item.mGifts);
            return giftView;
        } else if (type == 3) {
            // Exchange rows replace the count set above with the exchange quantity and hide the
            // virtual-product button area.
            nameView.setText(item.exchange_product_name);
            item_view.findViewById(R.id.product_order_gift_tips).setVisibility(View.VISIBLE);
            priceView.setText(moneySymbol + item.exchange_product_sale_price);
            countView.setText("x" + item.exchange_product_quantity);

            if (!TextUtils.isEmpty(item.exchange_product_img)) {
                ImageLoader.getInstance().load(context, item.exchange_product_img, productImage);
            } else {
                productImage.setVisibility(INVISIBLE);
            }
            item_view.findViewById(R.id.ll_virtual_product_btn).setVisibility(View.GONE);
        }

        // 按商品标题的行数调整价格和数量一行的上边距
        final LinearLayout order_item_price_and_count_layout = (LinearLayout) item_view.findViewById(R.id.ll_order_item_price_and_count_layout);
        final LinearLayout.LayoutParams row3Params = (LinearLayout.LayoutParams) order_item_price_and_count_layout.getLayoutParams();
        // Posted rather than run now, because the name's line count is known only after layout.
        nameView.post(new LayoutMarginRunnable(this, row3Params, order_item_price_and_count_layout));

        item_view.setOnClickListener(new ItemClickListener2(this, item, type));

        return item_view;
    }

    /**
     * Fills the current row's buttonSpace with one inflated button per model; a null or empty list
     * hides the space. Type 30 buttons show a flag and open the recommendation dialog, and every
     * other type goes to OrderDetailButtonClickListener.
     */
    private void initButtons(List<OrderDetailButtonModel> orderDetailButtonList) {
        if (PatchProxy.proxy(new Object[]{orderDetailButtonList}, this, patchRedirect, false, 21723, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 处理button
        if (orderDetailButtonList == null || orderDetailButtonList.size() == 0) {
            buttonSpace.setVisibility(GONE);
        } else {
            for (final OrderDetailButtonModel model : orderDetailButtonList) {
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.order_detail_item_product_btn, null);
                TextView view = inflate.findViewById(R.id.tv_name);

                if (model.type == 30) {
                    // 可推荐商品
                    inflate.findViewById(R.id.iv_flag).setVisibility(VISIBLE);
                    inflate.setOnClickListener(new ShowRecommendDialogListener(this, model));
                } else {
                    inflate.findViewById(R.id.iv_flag).setVisibility(GONE);
                    inflate.setOnClickListener(new OrderDetailButtonClickListener(this, model));
                }
                view.setText(model.name);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Each button gets a 6dp left margin, the first one included.
                params.leftMargin = CommonUtils.dpToPx(context, 6);
                buttonSpace.addView(inflate, params);
            }
        }
    }

    /**
     * Appends a full-width line to this layout, with its height and side insets taken from
     * dimension resources.
     */
    private void addDivider() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //加一个分割线
        ImageView view = new ImageView(context);
        view.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_1px);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px);
        addView(view, params);
    }

    /**
     * Null entries and entries that are not OrderItem are ignored. For an item with gifts and an
     * exchange product, with compact false, the children added are: product row, divider, gift
     * list, divider, exchange row, divider.
     */
    public final void addItem(final Entry entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 21727, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entry == null) {
            return;
        }
        if (entry instanceof OrderItem) {
            OrderItem pdItem = (OrderItem) entry;

            if (PatchProxy.proxy(new Object[]{pdItem}, this, patchRedirect, false, 21725, new Class[]{OrderItem.class}, Void.TYPE).isSupported) {
                return;
            }
            addView(createItemView(pdItem, 0));

            //判断有无赠品
            if (pdItem.mGifts != null && !pdItem.mGifts.isEmpty()) {
                addDivider();
                addView(createItemView(pdItem, 2));
            }

            // An exchange id of "0" counts as no exchange product, the same as an empty one.
            if (!TextUtils.isEmpty(pdItem.exchange_product_id) && !pdItem.exchange_product_id.equals("0")) {
                addDivider();
                addView(createItemView(pdItem, 3));
            }

            if (!compact) {
                //不是紧凑模式，这里多加一个分割线
                addDivider();
            }
        }
    }

    public final void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The order detail screen's name for addItem: one order item's rows. */
    public final void setData(OrderItem item) {
        addItem(item);
    }

    /** The order detail screen's name for setClickListener. */
    public final void setOnActionListener(ProductClickListener clickListener) {
        setClickListener(clickListener);
    }
}
