/*
 * Shows sale goods two per row in an AdapterView. Each row is one inflated product_item2 view: its
 * left half is filled from goods[2*position] and its right half from goods[2*position+1]. Goods
 * are added with appendGoods and removed with clearGoods, and goodsCount caches the list size that
 * getView uses for its bounds checks. Tapping a half opens that good's product page through
 * UrlRouter, with pageKey and pageSuffix, set by the caller, passed along for tracking. The badge
 * labels and the money symbol are read from resources once in the constructor, so it needs a
 * usable Context.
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
import com.dangdang.buy2.model.EntryView;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public final class ECardProductAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;

    /**
     * Used for resource lookups, image loading and opening product pages from clicks.
     */
    private Context context;

    /**
     * Badge labels are read once in the constructor and reused for every bound row.
     */
    private String selfSellText;
    private String overseasText;


    private String moneySymbol = "";

    private LayoutInflater inflater = null;
    /**
     * Flat list of goods, in which row r shows indices 2r and 2r+1. It starts empty and is never
     * reassigned, so it is never null.
     */
    private List<EntryView.EntryViewSaleGoods> goods= new ArrayList<EntryView.EntryViewSaleGoods>();
    /**
     * Equals goods.size() after each append. getView compares it with 2*position and 2*position+1
     * to decide which halves have data.
     */
    private int goodsCount;
    /**
     * 商品Item点击监听Listener。
     */
    @NBSInstrumented
    final class ItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect redirect;

        String pidLabel = "PID";

        /**
         * A new instance is attached to each half on every bind. The handler reads the row's
         * ViewHolder from the clicked view's tag, which getView sets on item1 and item2, and picks
         * pid1 or pid2 by the view id.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 332, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ViewHolder viewHolder = (ViewHolder)v.getTag();
            // A view with no holder tag is ignored, and the instrumentation is still closed before
            // returning.
            if(viewHolder == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            switch (v.getId()) {
                case R.id.product_item2_item1:
                    // pagecode1 stays empty when no page key was set. The event string is built
                    // only when a non-empty suffix exists.
                    String pagecode1 = "";
                    if (!TextUtils.isEmpty(ECardProductAdapter.this.pageKey)) {
                        pagecode1 = ECardProductAdapter.this.pageKey;
                    }
                    String event1 = "";
                    if (!TextUtils.isEmpty(ECardProductAdapter.this.pageSuffix)) {
                        pagecode1 = ECardProductAdapter.this.pageKey;
                        // The event is the suffix, then "-p,", then the product id. For example,
                        // suffix "home" and pid1 "123" give "home-p,123".
                        event1 = ECardProductAdapter.this.pageSuffix+"-p,"+viewHolder.pid1;
                    }

                    // Opens the product deep link for the left item. pid1 is the value getView
                    // last stored in the shared holder.
                    UrlRouter.openUrl(ECardProductAdapter.this.context, DeepLinkUrls.getProductUrl(viewHolder.pid1), 1036, pagecode1, event1);


                    break;
                case R.id.product_item2_item2:
                    String pagecode2 = "";
                    if (!TextUtils.isEmpty(ECardProductAdapter.this.pageKey)) {
                        pagecode2 = ECardProductAdapter.this.pageKey;
                    }
                    String event2 = "";
                    if (!TextUtils.isEmpty(ECardProductAdapter.this.pageSuffix)) {
                        pagecode2 = ECardProductAdapter.this.pageKey;
                        event2 = ECardProductAdapter.this.pageSuffix+"-p,"+viewHolder.pid2;
                    }
                    // Same flow as the left item, but with pid2 from the right half of the row.
                    UrlRouter.openUrl(ECardProductAdapter.this.context, DeepLinkUrls.getProductUrl(viewHolder.pid2), 1036, pagecode2, event2);
                    break;
                // Clicks on any other view id do nothing beyond the tracking calls below.
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    /**
     * Tracking page code and event prefix used by ItemClickListener. Both default to empty, so no
     * event string is built until setPageSuffix supplies a non-empty value.
     */
    private String pageKey = "";
    private String pageSuffix="";

    /**
     * 构造方法。
     *
     * @param context Context
     */
    public ECardProductAdapter(Context context) {
        // When the patch hook handles construction, none of the fields below are set, so inflater
        // and context stay null.
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 326, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        this.context = context;
        // Resource strings are resolved here, so a null context fails at this point and not later
        // in getView.
        moneySymbol = this.context.getString(R.string.money_symbol);
        inflater = LayoutInflater.from(context);
        selfSellText = context.getResources().getString(R.string.str_selfsell);
        overseasText = context.getResources().getString(R.string.overseas);
    }

    /**
     * 清空商品数据
     */
    public void clearGoods() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 325, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the list is cleared. getCount reads goods directly, so it reports 0 rows once
        // observers are notified.
        goods.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加商品到List中。
     *
     * @param goodsList 商品List
     */
    public void appendGoods(List<EntryView.EntryViewSaleGoods> goodsList) {
        if (PatchProxy.proxy(new Object[]{goodsList}, this, redirect, false, 327, new Class[]{List.class}, void.class).isSupported) {
            return;
        }

        // A null list is ignored. New goods go after the existing ones, so repeated calls
        // accumulate pages of results. No change notification is sent here, unlike in clearGoods.
        if (goodsList == null) {
            return;
        }
        goods.addAll(goodsList);
        // Refreshes the cached size that getView checks before indexing goods.
        goodsCount = goods.size();
    }

    /**
     * Stored as given. A null or empty suffix leaves the click event string empty.
     */
    public void setPageSuffix(String mPageSuffix) {
        this.pageSuffix = mPageSuffix;
    }

    public void setPageKey(String mPageKey) {
        this.pageKey = mPageKey;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 328, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Each row holds two goods, rounded up. For example, 5 goods give (5+1)/2 = 3 rows, the
        // last with only a left item, and 4 goods give 2 full rows.
        if (goods.isEmpty()) {
            return 0;
        } else {
            return (goods.size() + 1) / 2;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 331, new Class[]{Integer.TYPE}, EntryView.EntryViewSaleGoods.class);
        if (proxyResult.isSupported) {
            return (EntryView.EntryViewSaleGoods) proxyResult.result;
        }
        return goods.get(position);
    }

    /**
     * Holds the view lookups for both halves of one inflated row, plus the product ids pid1 and
     * pid2 that the click handler reads back. One instance is stored as the row's tag and is also
     * set as the tag of item1 and item2 during binding.
     */
    private final class ViewHolder {
        ImageView img1;

        TextView price1;

        TextView price1Decimal;

        TextView title1;

        View item1;

        ImageView img2;

        TextView price2;

        TextView price2Decimal;

        TextView title2;

        View item2;

        /**
         * Start empty and are overwritten only when the bound good has a non-empty pid.
         */
        String pid1 = "";

        String pid2 = "";

        LinearLayout productLayout;
        LinearLayout exclusiveMark1;
        LinearLayout exclusiveMark2;
        TextView ebookMark1;
        TextView ebookMark2;
        LinearLayout selfLayout1;
        LinearLayout selfLayout2;

        ImageView overseasIcon1;
        ImageView overseasIcon2;

        TextView selfText1;
        TextView selfText2;
        LinearLayout wuxianLayout1;
        LinearLayout wuxianLayout2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 330, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // A recycled convertView already carries its ViewHolder as its tag. Only a freshly
        // inflated row runs the findViewById lookups and sets that tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item2, null);
            viewHolder = new ViewHolder();
            viewHolder.productLayout = (LinearLayout) convertView.findViewById(R.id.product_item_layout);
            viewHolder.img1 = (ImageView) convertView.findViewById(R.id.product_item2_img1);
            viewHolder.price1 = (TextView) convertView.findViewById(R.id.product_item2_price1);
            viewHolder.price1Decimal = (TextView) convertView.findViewById(R.id.product_item2_price1_decimal);
            viewHolder.title1 = (TextView) convertView.findViewById(R.id.product_item2_title1);
            viewHolder.item1 = convertView.findViewById(R.id.product_item2_item1);
            viewHolder.exclusiveMark1 = (LinearLayout) convertView.findViewById(R.id.mobile_exclusive_mark);
            viewHolder.ebookMark1 = (TextView) convertView.findViewById(R.id.ebook_mark_1);
            viewHolder.selfText1 = (TextView) convertView.findViewById(R.id.datu_self1);
            viewHolder.selfLayout1 = (LinearLayout) convertView.findViewById(R.id.list_self_layout1);
            viewHolder.overseasIcon1 = (ImageView)convertView.findViewById(R.id.dangdangguoji_icon1);
            viewHolder.img2 = (ImageView) convertView.findViewById(R.id.product_item2_img2);
            viewHolder.price2 = (TextView) convertView.findViewById(R.id.product_item2_price2);
            viewHolder.price2Decimal = (TextView) convertView.findViewById(R.id.product_item2_price2_decimal);
            viewHolder.title2 = (TextView) convertView.findViewById(R.id.product_item2_title2);
            viewHolder.item2 = convertView.findViewById(R.id.product_item2_item2);
            viewHolder.exclusiveMark2 = (LinearLayout) convertView.findViewById(R.id.mobile_exclusive_mark_right);
            viewHolder.ebookMark2 = (TextView) convertView.findViewById(R.id.ebook_mark_2);
            viewHolder.selfText2 = (TextView) convertView.findViewById(R.id.datu_self2);
            viewHolder.selfLayout2 = (LinearLayout) convertView.findViewById(R.id.list_self_layout2);
            viewHolder.overseasIcon2 = (ImageView) convertView.findViewById(R.id.dangdangguoji_icon2);
            viewHolder.wuxianLayout1 = (LinearLayout) convertView.findViewById(R.id.list_wuxianshoufa_layout1);
            viewHolder.wuxianLayout2 = (LinearLayout) convertView.findViewById(R.id.list_wuxianshoufa_layout2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both images are reset to the placeholder before binding. A recycled row then never shows
        // the previous goods' pictures while new ones load, or when a good has no image URL.
        viewHolder.img1.setImageResource(R.drawable.default_icon_white);
        viewHolder.img2.setImageResource(R.drawable.default_icon_white);
        // The left half has data when index 2*position is in range. For example, with 3 goods, row
        // 1 has left index 2 (3 > 2) but no right index 3 (3 > 3 fails).
        if (goodsCount > position * 2) {

            EntryView.EntryViewSaleGoods mGoods1 = goods.get(position * 2);
            if (mGoods1 != null) {
                String imgUrl1 = "";
                String title1 = "";
                String price1 = "";
                String pid1 = "";
                boolean isEbook = false;

                boolean isOverseas = false;
                boolean isSelfSupport = false;

                imgUrl1 = mGoods1.pImgUrl;
                title1 = mGoods1.pName;
                price1 = mGoods1.pPrices;
                pid1 = mGoods1.pid;
                isEbook = mGoods1.isEbook;
                String isOverStr = mGoods1.is_overseas;
                // A flag becomes true only for the exact string "1". Null, empty or any other
                // value leaves it false.
                if (!(TextUtils.isEmpty(isOverStr)) && isOverStr.equals("1"))
                    isOverseas = true;
                String isSelfStr = mGoods1.shop_id;
                if (!(TextUtils.isEmpty(isSelfStr)) && isSelfStr.equals("1"))
                    isSelfSupport = true;



                if (!TextUtils.isEmpty(imgUrl1))
                    ImageLoader.getInstance().loadImage(context, imgUrl1, viewHolder.img1);

                // Visibility is set first so that the exclusive-mark check below reads the value
                // just set for this good, not a recycled one.
                if (mGoods1.isWuxianshoufaShow) {
                    viewHolder.wuxianLayout1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.wuxianLayout1.setVisibility(View.GONE);
                }

                // The exclusive-price mark is only shown when the wuxian layout is hidden; when
                // it is shown, the mark is hidden.
                if (viewHolder.wuxianLayout1.getVisibility() == View.GONE) {
                    if ("item_mobile_exclusive_price".equals(mGoods1.show_price_name))
                        viewHolder.exclusiveMark1.setVisibility(View.VISIBLE);
                    else
                        viewHolder.exclusiveMark1.setVisibility(View.GONE);
                } else {
                    viewHolder.exclusiveMark1.setVisibility(View.GONE);
                }
                if (isEbook)
                    viewHolder.ebookMark1.setVisibility(View.VISIBLE);
                else
                    viewHolder.ebookMark1.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title1))
                    viewHolder.title1.setText(title1);
                if (!TextUtils.isEmpty(pid1))
                    viewHolder.pid1 = pid1;
                // The price is split on dots into an integer part and a decimal part. For example,
                // "39.80" shows "39" and ".80", while "39" shows "39" with an empty decimal view.
                if (!TextUtils.isEmpty(price1)) {
                    String[] price = price1.split("\\.");
                    if (price.length > 1) {
                        viewHolder.price1.setText(price[0]);
                        viewHolder.price1Decimal.setText("." + price[1]);
                    } else {
                        viewHolder.price1.setText(price1);
                        viewHolder.price1Decimal.setText("");
                    }
                }
                // 自营或海外购标识
                if (isSelfSupport && !isOverseas) {
                    // The badge shows only when exactly one of self-support and overseas applies.
                    // Both or neither hides selfLayout1.
                    viewHolder.selfLayout1.setVisibility(View.VISIBLE);
                    viewHolder.selfLayout1.setBackgroundResource(R.drawable.dangdangziying_selector);
                    viewHolder.overseasIcon1.setVisibility(View.GONE);
                    viewHolder.selfText1.setText(selfSellText);
                } else if (isOverseas && !isSelfSupport) {
                    viewHolder.selfLayout1.setVisibility(View.VISIBLE);
                    viewHolder.selfLayout1.setBackgroundResource(R.drawable.haiwaigou_selector);
                    viewHolder.overseasIcon1.setVisibility(View.VISIBLE);
                    viewHolder.selfText1.setText(overseasText);
                } else {
                    viewHolder.selfLayout1.setVisibility(View.GONE);
                }
                // Tagging item1 with the holder lets ItemClickListener read pid1 back at click
                // time.
                viewHolder.item1.setTag(viewHolder);
                viewHolder.item1.setOnClickListener(new ItemClickListener());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.productLayout.getLayoutParams();
                // A bottom margin of 20 goes only on the last row. With 5 goods, row 1 checks 4 <=
                // 4 and gets 0, and row 2 checks 6 <= 4 and gets 20. With 4 goods, row 1 checks 4
                // <= 3 and gets 20.
                if ((position + 1) * 2 <= goods.size() - 1) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 20);
                }
            }
        }
        // The right half binds like the left, then returns early. Any path that skips it falls
        // through to hiding item2.
        if (goodsCount > position * 2 + 1) {
            EntryView.EntryViewSaleGoods mGoods2 = goods.get(position * 2 + 1);
            if (mGoods2 != null) {
                // Made visible and clickable again because a recycled row may have had item2
                // hidden and disabled by the fallthrough below.
                viewHolder.item2.setVisibility(View.VISIBLE);
                viewHolder.item2.setClickable(true);
                String imgUrl2 = "";
                String title2 = "";
                String price2 = "";
                String pid2 = "";
                boolean isEbook = false;

                boolean isOverseas = false;
                boolean isSelfSupport = false;

                imgUrl2 = mGoods2.pImgUrl;
                title2 = mGoods2.pName;
                price2 = mGoods2.pPrices;
                pid2 = mGoods2.pid;
                isEbook = mGoods2.isEbook;
                String isOverStr = mGoods2.is_overseas;
                if (!(TextUtils.isEmpty(isOverStr)) && isOverStr.equals("1"))
                    isOverseas = true;
                String isSelfStr = mGoods2.shop_id;
                if (!(TextUtils.isEmpty(isSelfStr)) && isSelfStr.equals("1"))
                    isSelfSupport = true;

                if (!TextUtils.isEmpty(imgUrl2))
                    ImageLoader.getInstance().loadImage(context, imgUrl2, viewHolder.img2);

                if (mGoods2.isWuxianshoufaShow) {
                    viewHolder.wuxianLayout2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.wuxianLayout2.setVisibility(View.GONE);
                }

                if (viewHolder.wuxianLayout2.getVisibility() == View.GONE) {
                    if ("item_mobile_exclusive_price".equals(mGoods2.show_price_name))
                        viewHolder.exclusiveMark2.setVisibility(View.VISIBLE);
                    else
                        viewHolder.exclusiveMark2.setVisibility(View.GONE);
                } else {
                    viewHolder.exclusiveMark2.setVisibility(View.GONE);
                }
                if (isEbook)
                    viewHolder.ebookMark2.setVisibility(View.VISIBLE);
                else
                    viewHolder.ebookMark2.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title2))
                    viewHolder.title2.setText(title2);
                if (!TextUtils.isEmpty(pid2))
                    viewHolder.pid2 = pid2;
                if (!TextUtils.isEmpty(price2)) {
                    String[] price = price2.split("\\.");
                    if (price != null && price.length > 1) {
                        viewHolder.price2.setText(price[0]);
                        viewHolder.price2Decimal.setText("." + price[1]);
                    } else {
                        viewHolder.price2.setText(price2);
                        viewHolder.price2Decimal.setText("");
                    }
                }

                // 自营或海外购标识
                if (isSelfSupport && !isOverseas) {
                    viewHolder.selfLayout2.setVisibility(View.VISIBLE);
                    viewHolder.selfLayout2.setBackgroundResource(R.drawable.dangdangziying_selector);
                    viewHolder.overseasIcon2.setVisibility(View.GONE);
                    viewHolder.selfText2.setText(selfSellText);
                } else if (isOverseas && !isSelfSupport) {
                    viewHolder.selfLayout2.setVisibility(View.VISIBLE);
                    viewHolder.selfLayout2.setBackgroundResource(R.drawable.haiwaigou_selector);
                    viewHolder.overseasIcon2.setVisibility(View.VISIBLE);
                    viewHolder.selfText2.setText(overseasText);
                } else {
                    viewHolder.selfLayout2.setVisibility(View.GONE);
                }

                viewHolder.item2.setTag(viewHolder);
                viewHolder.item2.setOnClickListener(new ItemClickListener());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.productLayout.getLayoutParams();
                // Same last-row margin rule as the left half, so a row with a right item gets the
                // same margin.
                if ((position + 1) * 2 <= goods.size() - 1) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 20);
                }
                return convertView;
            }
        }
        // Reached when the row has no right good or that good is null. The right half becomes
        // INVISIBLE, so it still takes its space in the layout, and it cannot be clicked.
        viewHolder.item2.setVisibility(View.INVISIBLE);
        viewHolder.item2.setClickable(false);
        return convertView;
    }
}
