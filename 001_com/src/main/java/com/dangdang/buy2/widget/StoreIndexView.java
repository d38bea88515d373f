/*
 * Fills an inflated store page from a ModelStoreMain passed to bind, with two sections: a vertical
 * list of gift cards and a grid of up to ten products in five two-column rows. bind casts the
 * entry, then renderGifts inflates one card per gift and renderGift fills and colours each card.
 * renderProducts collects the ten fixed product slots, hides unused rows and hands each product to
 * renderProduct. An empty list hides both that section and its title. Click listeners built with
 * this view go on the all-products link, each gift card and each product image.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.buy2.model.ModelStoreMain.ModelStoreGift;
import com.dangdang.buy2.model.ModelStoreMain.ModelStoreProduct;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;

import java.util.ArrayList;

public class StoreIndexView extends LinearLayout {

    Context context;

    private LinearLayout giftContainer;
    private LinearLayout productContainer;
    private View hotTitle;
    private View giftTitle;

    /**
     * Indexed by the gift position after i % 6 in renderGift. Only positions 0 to 2 have an entry,
     * so gifts at positions 3 to 5 keep the layout's own background.
     */
    private int[] giftBackgroundColors = new int[]{
            R.color.fuxk_gift_card_0,
            R.color.fuxk_gift_card_1,
            R.color.fuxk_gift_card_2
    };//礼品卡背景色

    /**
     * Read with the same index and the same three-entry limit as giftBackgroundColors, so each
     * card's text colour matches its background.
     */
    private int[] giftTextColors = new int[]{
            R.color.fuxk_gift_card_0_,
            R.color.fuxk_gift_card_1_,
            R.color.fuxk_gift_card_2_
    };//礼品卡文字颜色
    /**
     * Set by bind and kept after rendering; the render methods read the lists passed to them, not
     * this field.
     */
    ModelStoreMain store;

    public StoreIndexView(Context context) {
        this(context, null);
    }

    public StoreIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated with no parent and then added as the only child, so the root layout params from
        // the XML are not applied. The two titles below are looked up through this view's own
        // tree, which finds them only after addView.
        View v = LayoutInflater.from(context).inflate(R.layout.store_index_view, null);
        addView(v);

        this.giftContainer = (LinearLayout) v.findViewById(R.id.content_gift);
        this.productContainer = (LinearLayout) v.findViewById(R.id.content_product);
        this.giftTitle = findViewById(R.id.gift_title);
        this.hotTitle = findViewById(R.id.hot_title);
        v.findViewById(R.id.store_all_p).setOnClickListener(new StoreAllClickListener(this));
    }

    private void renderProducts(ArrayList<ModelStoreProduct> pList) {
        if (pList.isEmpty()) {
            this.productContainer.setVisibility(GONE);
            this.hotTitle.setVisibility(GONE);
            return;
        }
        View firstRow = productContainer.findViewById(R.id.o_layout_first);
        View secondRow = productContainer.findViewById(R.id.o_layout_second);
        View thirdRow = productContainer.findViewById(R.id.o_layout_third);
        View fourthRow = productContainer.findViewById(R.id.o_layout_four);
        View fifthRow = productContainer.findViewById(R.id.o_layout_five);
        ArrayList<View> plist = new ArrayList<View>();
        plist.add(firstRow.findViewById(R.id.p_l));
        plist.add(firstRow.findViewById(R.id.p_r));
        plist.add(secondRow.findViewById(R.id.p_l));
        plist.add(secondRow.findViewById(R.id.p_r));
        plist.add(thirdRow.findViewById(R.id.p_l));
        plist.add(thirdRow.findViewById(R.id.p_r));
        plist.add(fourthRow.findViewById(R.id.p_l));
        plist.add(fourthRow.findViewById(R.id.p_r));
        plist.add(fifthRow.findViewById(R.id.p_l));
        plist.add(fifthRow.findViewById(R.id.p_r));
        // Each row holds two products, so rows from index size / 2 onward are hidden. Example: 7
        // products hide rows 3 and 4 and leave three rows visible.
        for (int i = pList.size() / 2; i < productContainer.getChildCount(); i++) {//多余的行隐藏
            View item = productContainer.getChildAt(i);//商品行
            if (item != null) {
                item.setVisibility(GONE);
            }
        }
        // Rounds the count down to an even number and caps it at the ten slots. With 7 products pc
        // is 6 and the seventh is not shown; with 13 products pc is 10.
        int pc = pList.size() / 2 * 2;
        if (pc > 10) {
            pc = 10;
        }
        for (int i = 0; i < pc; i++) {//绑定商品
            final View productView = plist.get(i);//商品视图
            ModelStoreProduct p = pList.get(i);//商品数据
            renderProduct(productView, p, i);//绑定商品
        }
    }

    private void renderProduct(View productView, ModelStoreProduct p, int index) {
        TextView pIndex = (TextView) productView.findViewById(R.id.p_index);
        TextView pName = (TextView) productView.findViewById(R.id.p_name);
        TextView pPrice = (TextView) productView.findViewById(R.id.p_price);
        ImageView pIcon = (ImageView) productView.findViewById(R.id.p_icon);

        // Numbers start at 1 and follow slot order: left then right, row by row.
        pIndex.setText((index + 1) + "");//序号
        pName.setText(p.pName);//名字
        pPrice.setText(context.getString(R.string.money_symbol) + p.pPrice);//钱
        ImageLoader.getInstance().load(context, p.pImg, pIcon);//图片
        pIcon.setOnClickListener(new StoreProductClickListener(this, p));
    }

    public final void bind(Entry entry) {
        if (entry instanceof ModelStoreMain) {

            this.store = (ModelStoreMain) entry;

            renderGifts(store.gList);//礼物模块

            renderProducts(store.pList);//商品模块
        }
    }

    private void renderGifts(ArrayList<ModelStoreGift> gList) {

        if (gList.isEmpty()) {//如果没有礼物 那么就隐藏
            this.giftContainer.setVisibility(GONE);
            this.giftTitle.setVisibility(GONE);
            return;
        }

        int size = gList.size();

        for (int i = 0; i < size; i++) {
            // One card is inflated and added per gift, and a 20px spacer follows every card but
            // the last, so n gifts add 2n - 1 children.
            View view = LayoutInflater.from(context).inflate(R.layout.welfare_recommend_item, null);
            giftContainer.addView(view);
            if (i != size - 1) {//添加间隔
                //分隔符
                View divider = new View(context);//礼品之间添加一个空白间隔
                divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20));
                giftContainer.addView(divider);
            }
            ModelStoreGift g = gList.get(i);

            renderGift(view, g, i);//给一个条赋值
        }
    }

    private void renderGift(View view, ModelStoreGift g, int i) {
        TextView price = (TextView) view.findViewById(R.id.textview_price);

        TextView price_ = (TextView) view.findViewById(R.id.textview_price_enough);

        TextView price_ybcount = (TextView) view.findViewById(R.id.textview_exchange_yb);

        TextView price_name = (TextView) view.findViewById(R.id.textview_name);

        TextView price_date = (TextView) view.findViewById(R.id.textview_date);

        // Only the part before the first dot is shown, so 100.50 becomes 100; the money symbol is
        // then put in front.
        String priceStr = g.gPrice;
        if (priceStr.contains(".")) {
            priceStr = priceStr.split("[.]")[0];
        }
        priceStr = context.getString(R.string.money_symbol) + priceStr;
        price.setText(formatGiftPrice(priceStr));//钱
        price_.setText(g.gDesc);
        price_ybcount.setText(context.getString(R.string.store_gift_yb_count, g.gYbCount));
        price_name.setText(g.gName);
        String sDate = g.gBDate;
        String eDate = g.gEDate;

        // Each date is cut at its first space to drop any time part, and its dashes become dots;
        // start and end are then joined with a dash.
        if (sDate.contains(" ")) {
            sDate = sDate.split(" ")[0];
        }
        if (sDate.contains("-")) {
            sDate = sDate.replaceAll("-", ".");
        }

        if (eDate.contains(" ")) {
            eDate = eDate.split(" ")[0];
        }
        if (eDate.contains("-")) {
            eDate = eDate.replaceAll("-", ".");
        }
        price_date.setText(sDate + "-" + eDate);//日期
        view.setOnClickListener(new StoreGiftClickListener(this, g));//礼品块的点击事件
        // The index wraps every six gifts, so the seventh gift (i 6) takes the first colours.
        // Indexes 3 to 5 fail both length checks and keep the layout colours.
        i = i % 6;
        if (i < giftBackgroundColors.length) {
            view.setBackgroundColor(context.getResources().getColor(giftBackgroundColors[i]));
        }
        if (i < giftTextColors.length) {
            price.setTextColor(context.getResources().getColor(giftTextColors[i]));
            price_.setTextColor(context.getResources().getColor(giftTextColors[i]));
            price_ybcount.setTextColor(context.getResources().getColor(giftTextColors[i]));
            price_name.setTextColor(context.getResources().getColor(giftTextColors[i]));
            price_date.setTextColor(context.getResources().getColor(giftTextColors[i]));
        }
    }

    //货币符号用小字号，金额按长度选字号
    private SpannableString formatGiftPrice(String priceStr) {
        // Sizes are applied by position: character 0 is treated as the symbol and the rest as the
        // amount. The length test counts the symbol too, so with a one-character symbol 100
        // (length 4) gets the 30px size and 50 (length 3) gets the 36px size.
        SpannableString sp = new SpannableString(priceStr);
        AbsoluteSizeSpan symbolSpan = new AbsoluteSizeSpan(context.getResources()
                .getDimensionPixelSize(R.dimen.dd_dimen_23px));
        AbsoluteSizeSpan amountSpan = priceStr.length() > 3
                ? new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px))
                : new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px));
        sp.setSpan(symbolSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(amountSpan, 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
