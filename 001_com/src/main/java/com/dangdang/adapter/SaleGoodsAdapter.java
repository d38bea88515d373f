/*
 * Shows a flat list of sale goods two per row through a BaseAdapter: row r uses goods 2r on the
 * left and 2r+1 on the right. getView fills both cells from a ViewHolder cached on the row,
 * checking indexes against goodsCount, which only appendGoods updates. appendGoods adds items
 * without notifying the list; clearGoods empties it and refreshes. Clicking a cell opens that
 * product's page through PageNavigator, building the title and back id from pageName and pageTag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列适配器
 */
public final class SaleGoodsAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Flat, ordered list of goods; row r reads entries 2r and 2r+1, so the order here is the
     * display order, left to right and top to bottom.
     */
    private List<EntryView.EntryViewSaleGoods> goods = new ArrayList<>();

    private Context context;
    /**
     * Equal to goods.size() after the last appendGoods; clearGoods does not touch it, and getView
     * compares its indexes against it rather than goods.size().
     */
    private int goodsCount;
    private String moneySymbol = "";
    /**
     * Label strings read once in the constructor and written into selfLabel1 or selfLabel2 when a
     * cell shows a badge.
     */
    private String selfSellLabel;
    private String overseasLabel;

    @Override
    public final Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 307, new Class[]{Integer.TYPE}, EntryView.EntryViewSaleGoods.class);
        if (result.isSupported) {
            return (EntryView.EntryViewSaleGoods) result.result;
        }
        // i is a flat index into goods, not a row index; an index at or past goods.size() throws
        // IndexOutOfBoundsException.
        return goods.get(i);
    }

    private LayoutInflater inflater = null;
    /**
     * Both default to "" and are read at click time by ProductClickListener, so changes take
     * effect on the next click without a refresh.
     */
    private String pageName = "";
    private String pageTag = "";

    /**
     * Caches the inflater and label strings so getView needs no resource lookups per row.
     */
    public SaleGoodsAdapter(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 302, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        moneySymbol = context.getString(R.string.money_symbol);
        inflater = LayoutInflater.from(context);
        selfSellLabel = context.getResources().getString(R.string.str_selfsell);
        overseasLabel = context.getResources().getString(R.string.overseas);
    }

    public final void clearGoods() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing and notifying together means getCount returns 0 at once and no stale rows are
        // drawn.
        goods.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Items go after existing ones and goodsCount is refreshed, but no
     * notifyDataSetChanged is called here, so the view updates only when the caller triggers a
     * refresh.
     */
    public final void appendGoods(List<EntryView.EntryViewSaleGoods> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 303, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null) {
            return;
        }
        this.goods.addAll(list);
        goodsCount = goods.size();
    }

    public final void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 304, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Two goods per row, rounded up: 5 goods give (5+1)/2 = 3 rows, the last with only a left
        // cell; 4 goods give 2 full rows.
        return goods.isEmpty() ? 0 : (goods.size() + 1) / 2;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 306, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A fresh row inflates product_item2 and caches every child view in a ViewHolder stored as
        // the row's tag; a recycled row takes that holder back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.product_item2, null);
            holder = new ViewHolder();
            holder.itemLayout = (LinearLayout) convertView
                    .findViewById(R.id.product_item_layout);
            holder.image1 = (ImageView) convertView
                    .findViewById(R.id.product_item2_img1);
            holder.price1 = (TextView) convertView
                    .findViewById(R.id.product_item2_price1);
            holder.price1Decimal = (TextView) convertView
                    .findViewById(R.id.product_item2_price1_decimal);
            holder.title1 = (TextView) convertView
                    .findViewById(R.id.product_item2_title1);
            holder.item1Container = convertView
                    .findViewById(R.id.product_item2_item1);
            holder.exclusiveMark1 = (LinearLayout) convertView
                    .findViewById(R.id.mobile_exclusive_mark);
            holder.ebookMark1 = (TextView) convertView
                    .findViewById(R.id.ebook_mark_1);
            holder.selfLabel1 = (TextView) convertView
                    .findViewById(R.id.datu_self1);
            holder.selfLayout1 = (LinearLayout) convertView
                    .findViewById(R.id.list_self_layout1);
            holder.globalIcon1 = (ImageView) convertView.findViewById(R.id.dangdangguoji_icon1);
            holder.image2 = (ImageView) convertView
                    .findViewById(R.id.product_item2_img2);
            holder.price2 = (TextView) convertView
                    .findViewById(R.id.product_item2_price2);
            holder.price2Decimal = (TextView) convertView
                    .findViewById(R.id.product_item2_price2_decimal);
            holder.title2 = (TextView) convertView
                    .findViewById(R.id.product_item2_title2);
            holder.item2Container = convertView
                    .findViewById(R.id.product_item2_item2);
            holder.exclusiveMark2 = (LinearLayout) convertView
                    .findViewById(R.id.mobile_exclusive_mark_right);
            holder.ebookMark2 = (TextView) convertView
                    .findViewById(R.id.ebook_mark_2);
            holder.selfLabel2 = (TextView) convertView
                    .findViewById(R.id.datu_self2);
            holder.selfLayout2 = (LinearLayout) convertView
                    .findViewById(R.id.list_self_layout2);
            holder.globalIcon2 = (ImageView) convertView.findViewById(R.id.dangdangguoji_icon2);
            holder.flashSaleLayout1 = (LinearLayout) convertView
                    .findViewById(R.id.list_wuxianshoufa_layout1);
            holder.flashSaleLayout2 = (LinearLayout) convertView
                    .findViewById(R.id.list_wuxianshoufa_layout2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both images are reset to the placeholder first, so a recycled row does not keep the
        // previous good's picture while the new one loads or when the new good has no image URL.
        holder.image1.setImageResource(R.drawable.default_icon_white);
        holder.image2.setImageResource(R.drawable.default_icon_white);
        // The left cell is filled only when index 2*position is below goodsCount. Example with 3
        // goods: row 1 shows index 2 on the left and has no right good.
        if (goodsCount > position * 2) {
            EntryView.EntryViewSaleGoods good1 = goods.get(position * 2);
            if (good1 != null) {
                String pImg1Url = good1.pImgUrl;
                String pName1 = good1.pName;
                String pPrice1 = good1.pPrices;
                String pId1 = good1.pid;

                boolean isEbook = good1.isEbook;

                // A good counts as overseas, or as self-run through shop_id, only when the field
                // is exactly "1"; null, empty or other values leave the flag false.
                boolean isOverSea = false;
                String is_overseas1 = good1.is_overseas;
                if (!TextUtils.isEmpty(is_overseas1) && is_overseas1.equals("1")) {//是海外购
                    isOverSea = true;
                }

                boolean isSelfSell = false;
                String shop_id1 = good1.shop_id;
                if (!TextUtils.isEmpty(shop_id1) && shop_id1.equals("1")) {//是自营
                    isSelfSell = true;
                }

                if (!TextUtils.isEmpty(pImg1Url)) {
                    ImageLoader.getInstance().displayResizedImage(context, pImg1Url, holder.image1);
                }
                // The flash-sale layout is set on every bind, because a recycled row may still
                // show it from an earlier good.
                if (good1.isWuxianshoufaShow) {
                    holder.flashSaleLayout1.setVisibility(View.VISIBLE);
                } else {
                    holder.flashSaleLayout1.setVisibility(View.GONE);
                }

                // The flash-sale badge takes precedence. The mobile-exclusive mark is hidden while
                // that badge shows.
                if (holder.flashSaleLayout1.getVisibility() == View.GONE) {
                    // Calling equals on the literal keeps a null show_price_name from throwing;
                    // the mark shows only for the exact value "item_mobile_exclusive_price".
                    if ("item_mobile_exclusive_price".equals(good1.show_price_name)) {//手机特价
                        holder.exclusiveMark1.setVisibility(View.VISIBLE);
                    } else {
                        holder.exclusiveMark1.setVisibility(View.GONE);
                    }
                } else {
                    holder.exclusiveMark1.setVisibility(View.GONE);
                }

                if (isEbook) {//电子书标签
                    holder.ebookMark1.setVisibility(View.VISIBLE);
                } else {
                    holder.ebookMark1.setVisibility(View.GONE);
                }

                // Title, product id and price are always rewritten, with "" as a fallback, so text
                // from a recycled row never lingers.
                if (!TextUtils.isEmpty(pName1)) {
                    holder.title1.setText(pName1);
                } else {
                    holder.title1.setText("");
                }
                // ProductClickListener reads productId1 from this holder when the left cell is
                // clicked, so it must be set on every bind.
                if (!TextUtils.isEmpty(pId1)) {
                    holder.productId1 = pId1;
                } else {
                    holder.productId1 = "";
                }

                if (!TextUtils.isEmpty(pPrice1)) {
                    /**
                     * 价格区别展示
                     */
                    String[] priceStr = pPrice1.split("\\.");
                    // Example: "39.80" splits into "39" and "80", shown as "39" and ".80"; "39" or
                    // "39." gives one part and shows whole with an empty decimal.
                    if (priceStr != null && priceStr.length > 1) {
                        // 设置价格的整数部分
                        holder.price1.setText(priceStr[0]);
                        // 设置价格的小数部分（带小数点）
                        holder.price1Decimal.setText("." + priceStr[1]);

                    } else {
                        holder.price1.setText(pPrice1);
                        holder.price1Decimal.setText("");
                    }
                } else {
                    holder.price1.setText("");
                    holder.price1Decimal.setText("");
                }

//                判断是否为自营和海外购
                if (isSelfSell && !isOverSea) {//自营
                    // Reached for a self-run good that is not overseas; a good flagged as both, or
                    // as neither, falls to the last branch and hides the badge layout. globalIcon1
                    // is hidden here because a recycled row may have shown it.
                    holder.selfLayout1.setVisibility(View.VISIBLE);
                    holder.selfLayout1.setBackgroundResource(R.drawable.dangdangziying_selector);
                    holder.globalIcon1.setVisibility(View.GONE);
                    holder.selfLabel1.setText(selfSellLabel);
                } else if (isOverSea && !isSelfSell) {//海外购
                    holder.selfLayout1.setVisibility(View.VISIBLE);
                    holder.selfLayout1.setBackgroundResource(R.drawable.haiwaigou_selector);
                    holder.globalIcon1.setVisibility(View.VISIBLE);
                    holder.selfLabel1.setText(overseasLabel);
                } else {
                    holder.selfLayout1.setVisibility(View.GONE);
                }
                // The holder goes on the cell so the click listener can find the product id; a new
                // listener object is set on each bind.
                holder.item1Container.setTag(holder);
                holder.item1Container.setOnClickListener(new ProductClickListener());

                // The row's bottom margin is 0 while more goods follow and 20 pixels on the last
                // row. Example with 5 goods: row 1 gives (1+1)*2 = 4 <= 4, so margin 0; row 2
                // gives 6 > 4, so margin 20.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemLayout
                        .getLayoutParams();
                if ((position + 1) * 2 <= goods.size() - 1) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 20);
                }
            }
        }
        // The right cell needs index 2*position+1 below goodsCount; otherwise it becomes
        // INVISIBLE, which keeps its space in the layout and disables clicks, so an odd last good
        // leaves an empty slot beside it.
        if (goodsCount > position * 2 + 1) {
            EntryView.EntryViewSaleGoods goods2 = goods.get(position * 2 + 1);
            if (goods2 != null) {
                // Visibility and clickability are restored here, since a recycled row may have
                // hidden the right cell for an odd last good.
                holder.item2Container.setVisibility(View.VISIBLE);
                holder.item2Container.setClickable(true);
                String pImg2Url = goods2.pImgUrl;
                String pName2 = goods2.pName;
                String pPrice2 = goods2.pPrices;
                String pId2 = goods2.pid;
                boolean isEbook = goods2.isEbook;

                boolean isOverSea = false;
                String is_overseas2 = goods2.is_overseas;
                if (!TextUtils.isEmpty(is_overseas2) && is_overseas2.equals("1")) {
                    isOverSea = true;
                }

                boolean isSelfSell = false;
                String shop_id2 = goods2.shop_id;
                if (!TextUtils.isEmpty(shop_id2) && shop_id2.equals("1")) {//是自营
                    isSelfSell = true;
                }

                if (!TextUtils.isEmpty(pImg2Url)) {
                    ImageLoader.getInstance().displayResizedImage(context, pImg2Url, holder.image2);
                }
                if (goods2.isWuxianshoufaShow) {
                    holder.flashSaleLayout2.setVisibility(View.VISIBLE);
                } else {
                    holder.flashSaleLayout2.setVisibility(View.GONE);
                }


                // Same precedence as the left cell: while the flash-sale badge shows, the
                // mobile-exclusive mark stays hidden.
                if (holder.flashSaleLayout2.getVisibility() == View.GONE) {
                    if ("item_mobile_exclusive_price".equals(goods2.show_price_name)) {//手机特价
                        holder.exclusiveMark2.setVisibility(View.VISIBLE);
                    } else {
                        holder.exclusiveMark2.setVisibility(View.GONE);
                    }
                } else {
                    holder.exclusiveMark2.setVisibility(View.GONE);
                }
                if (isEbook) {//电子书标签
                    holder.ebookMark2.setVisibility(View.VISIBLE);
                } else {
                    holder.ebookMark2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pName2)) {
                    holder.title2.setText(pName2);
                } else {
                    holder.title2.setText("");
                }

                if (!TextUtils.isEmpty(pId2)) {
                    holder.productId2 = pId2;
                } else {
                    holder.productId2 = "";
                }

                if (!TextUtils.isEmpty(pPrice2)) {
                    /**
                     * 价格区别展示
                     */
                    String[] priceStr = pPrice2.split("\\.");
                    // Price is split as for the left cell: the integer part goes in price2 and the
                    // dot plus fraction in price2Decimal.
                    if (priceStr != null && priceStr.length > 1) {
                        // 设置价格的整数部分
                        holder.price2.setText(priceStr[0]);
                        // 设置价格的小数部分（带小数点）
                        holder.price2Decimal.setText("." + priceStr[1]);

                    } else {
                        holder.price2.setText(pPrice2);
                        holder.price2Decimal.setText("");
                    }
                } else {
                    holder.price2.setText("");
                    holder.price2Decimal.setText("");
                }

//                判断是否为自营和海外购
                if (isSelfSell && !isOverSea) {//自营
                    // Badge choice repeats the left cell's: it appears only when exactly one of
                    // self-run and overseas holds.
                    holder.selfLayout2.setVisibility(View.VISIBLE);
                    holder.selfLayout2.setBackgroundResource(R.drawable.dangdangziying_selector);
                    holder.globalIcon2.setVisibility(View.GONE);
                    holder.selfLabel2.setText(selfSellLabel);
                } else if (isOverSea && !isSelfSell) {//海外购
                    holder.selfLayout2.setVisibility(View.VISIBLE);
                    holder.selfLayout2.setBackgroundResource(R.drawable.haiwaigou_selector);
                    holder.globalIcon2.setVisibility(View.VISIBLE);
                    holder.selfLabel2.setText(overseasLabel);
                } else {
                    holder.selfLayout2.setVisibility(View.GONE);
                }

                holder.item2Container.setTag(holder);
                holder.item2Container.setOnClickListener(new ProductClickListener());
                // Same margin rule as the left cell, so both cells of a row set the same bottom
                // margin on the shared itemLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemLayout
                        .getLayoutParams();
                if ((position + 1) * 2 <= goods.size() - 1) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 20);
                }
            } else {
                // A null entry at the right index also blanks the right cell.
                holder.item2Container.setVisibility(View.INVISIBLE);
                holder.item2Container.setClickable(false);
            }
        } else {
            holder.item2Container.setVisibility(View.INVISIBLE);
            holder.item2Container.setClickable(false);
        }

        return convertView;
    }

    /**
     * Caches the child views of one row so getView skips findViewById on recycled rows; fields
     * ending in 1 belong to the left cell and fields ending in 2 to the right.
     */
    private final class ViewHolder {
        LinearLayout itemLayout; // 两个底层布局的父容器项
        ImageView image1; // 第一个商品图
        TextView price1; // 第一个商品的价格
        TextView price1Decimal; // 第一个商品的价格(小数点部分)
        TextView title1; // 第一个商品的描述
        View item1Container; // 第一个商品的父容器
        LinearLayout exclusiveMark1;
        LinearLayout exclusiveMark2;
        TextView ebookMark1;
        TextView ebookMark2;
        LinearLayout flashSaleLayout1;
        LinearLayout flashSaleLayout2;
        ImageView globalIcon1;
        ImageView globalIcon2;
        TextView selfLabel1;
        TextView selfLabel2;
        LinearLayout selfLayout1;
        LinearLayout selfLayout2;
        /**
         * Ids start empty and are cleared for a good without a pid.
         */
        String productId1 = "";
        String productId2 = "";

        ImageView image2;
        TextView price2;
        TextView price2Decimal;
        TextView title2;
        View item2Container;
    }

    /**
     * Opens the product of whichever cell was clicked, chosen by the clicked view's id, and takes
     * the product id from the ViewHolder stored on that cell, as it was last bound.
     */
    @NBSInstrumented
    final class ProductClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        String pidLabel = "PID";

        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 308, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            ViewHolder holder = (ViewHolder) v.getTag();
            // A view without a holder tag ends the click, still calling the exit hook to pair with
            // the enter call.
            if (holder == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String title = "";
            String backId = "";
            switch (v.getId()) {
                case R.id.product_item2_item1:
                    // The title is pageName when set. A non-empty pageTag adds a back id of the
                    // form pageTag + "-p," + productId; for example, pageTag "home" with id "123"
                    // gives "home-p,123". Otherwise the back id stays "".
                    if (!TextUtils.isEmpty(pageName)) {
                        title = pageName;
                    }
                    if (!TextUtils.isEmpty(pageTag)) {
                        title = pageName;
                        backId = pageTag + "-p," + holder.productId1;
                    }
                    // The product id comes from the holder as last bound, so a recycled row opens
                    // the good it shows now.
                    PageNavigator.openPageFull(context, NormalActivity.generateProductAction(holder.productId1), 1036, title, backId);
                    break;

                case R.id.product_item2_item2:
                    if (!TextUtils.isEmpty(pageName)) {
                        title = pageName;
                    }
                    if (!TextUtils.isEmpty(pageTag)) {
                        title = pageName;
                        backId = pageTag + "-p," + holder.productId2;
                    }
                    PageNavigator.openPageFull(context, NormalActivity.generateProductAction(holder.productId2), 1036, title, backId);
                    break;
                // Clicks from any other view id are ignored.
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}
