/*
 * Lists the coupons from the settlement info in a list, lets the user pick one by radio button,
 * and shows the order total with the payable amount colored red. The constructor reads the
 * SettleInfo from the arguments and creates the adapter, and onCreateView fills the adapter from
 * that same coupon list, so the adapter's selected position doubles as an index into
 * set.getCouponList(). The static helpers take the fragment as a parameter: one sends a request to
 * use the selected coupon, one requests a coupon refresh, and one passes a result bundle back to
 * SettleActivity under the key "coupon_fragment".
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.model.Coupon;
import com.dangdang.model.SettleInfo;
import com.dangdang.request.RefreshCouponRequest;
import com.dangdang.request.UseCouponRequest;

import java.util.List;

/**
 * 结算页面中使用的优惠券选择Fragment,通过传入的结算信息列出优惠券并判断选择哪个优惠券
 *
 * @see Fragment
 * @see SettleActivity
 * @see DragableView
 */
public class CouponFragment extends Fragment {

    Bundle arguments;

    Context context;

    SettleInfo set;

    private View rootView;

    private final String ddbPrefix = "ddb";//以此前缀开头的券号不勾选优惠券复选框

    private ListView couponList = null;

    CouponAdapter adapter = null;

    private DragableView.OnSlideOutListener slideOutListener = new CouponDragListener(this);

    /**
     * The arguments must be non-null and hold a SettleInfo under "settle_info", or the cast and
     * later calls on set fail; the context is kept for requests, inflation and handing results
     * back.
     */
    public CouponFragment(Context context, Bundle arguments)
    {
        this.context = context;
        this.arguments = arguments;
        set = (SettleInfo) arguments.getSerializable("settle_info");
        adapter = new CouponAdapter(context);
    }

    /**
     * 使用当前选中的优惠券
     */
    static void useSelectedCoupon(CouponFragment fragment)
    {
        // -1 means no coupon is selected, so no request is sent; otherwise the adapter position is
        // used directly on the SettleInfo list, which holds because the adapter was filled from
        // that list in order.
        int index = fragment.adapter.getSelectedIndex();
        if (index != -1)
        {
            String shopId = fragment.set.getCouponList().get(index).getShopId();
            String couponCode = fragment.set.getCouponList().get(index).getCoupon_code();
            UseCouponRequest request = new UseCouponRequest(fragment.context, couponCode, shopId);
            request.execute(new UseCouponCallback(fragment, request, index), false);
        }
    }

    /**
     * 将结果交回结算页面
     */
    static void returnToSettle(CouponFragment fragment, Bundle bundle)
    {
        // When the context is not a SettleActivity the bundle is not delivered anywhere.
        if (fragment.context instanceof SettleActivity)
        {
            ((SettleActivity) fragment.context).onFragmentResult("coupon_fragment", bundle, false, true);
        }
    }

    static void refreshCoupons(CouponFragment fragment)
    {
        RefreshCouponRequest request = new RefreshCouponRequest(fragment.context);
        request.execute(new RefreshCouponCallback(fragment, request), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent means layout parameters on the layout's root are not
        // applied.
        rootView = inflater.inflate(R.layout.fragment_settle_coupon, null);
        DragableView draggerView = (DragableView) rootView.findViewById(R.id.cart_select_content_layout_);
        draggerView.setListener(slideOutListener);
        couponList = (ListView) rootView.findViewById(R.id.coupon_content_list);

        View footer = LayoutInflater.from(context).inflate(R.layout.coupon_item_foot_layout, null);
        // The footer is added before setAdapter because older platform versions reject
        // addFooterView after an adapter is set.
        couponList.addFooterView(footer);
        couponList.setAdapter(adapter);
        adapter.addCoupons(set.getCouponList());

        CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.coupon_cb);
        // Checked only for a non-empty coupon number that does not start with "ddb": null or ""
        // gives unchecked, "ddb123" gives unchecked, "A100" gives checked. The listener is
        // attached afterwards so this initial state does not fire it.
        checkBox.setChecked(TextUtils.isEmpty(set.getCouponNumber()) ? false : !set.getCouponNumber().startsWith(ddbPrefix));
        checkBox.setOnCheckedChangeListener(new CouponCheckedListener(this));

        rootView.findViewById(R.id.settle_coupon_back).setOnClickListener(new CouponClickListener(this));

        String total = set.getTotalPrice();
        String pay = set.getPaymentTotalPrice();
        String topPriceTemp = getString(R.string.use_coupon_top_price, total, pay);
        // lastIndexOf picks the final occurrence of pay, so if total has the same text, for
        // example both "50.00", the later match is the one colored.
        int startIndex = topPriceTemp.lastIndexOf(pay);

        SpannableStringBuilder topPriceBuilder = new SpannableStringBuilder(topPriceTemp);
        // The span covers exactly the characters of pay, starting at startIndex.
        topPriceBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), startIndex, startIndex + pay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) rootView.findViewById(R.id.coupon_order_tip)).setText(topPriceBuilder);

        return rootView;
    }

    public final class CouponAdapter extends ArrayAdapter<Coupon>
    {
        private LayoutInflater inflater;
        /**
         * -1 means no row is selected; in the code here only the field initializer and the
         * constructor assign it, and getView reads it to decide which radio button is checked.
         */
        int selectedIndex = -1;
        private String moneySymbol;
        private String couponDetailLabel;
        private String endDateLabel;

        public final int getSelectedIndex()
        {
            return selectedIndex;
        }

        public final void addCoupons(List<Coupon> coupons)
        {
            // Holds the passed list's monitor while copying, which only excludes other code that
            // also synchronizes on that list; a null list throws. Coupons are appended in list
            // order, so adapter positions match list indices.
            synchronized (coupons)
            {
                for (Coupon coupon : coupons)
                {
                    add(coupon);
                }
            }
        }

        @Override
        public final android.view.View getView(final int position, View convertView, android.view.ViewGroup parent)
        {
            final Coupon coupon = (Coupon) getItem(position);
            ViewHolder holder = null;

            // A recycled row already carries its ViewHolder in its tag, so views are looked up
            // only when a row is first inflated.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.selectcoupon_item, null);

                holder = new ViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.select_coupon_item_time);
                holder.priceView = (TextView) convertView.findViewById(R.id.select_coupon_item_price);
                holder.infoView = (TextView) convertView.findViewById(R.id.select_coupon_item_info);
                holder.codeView = (TextView) convertView.findViewById(R.id.select_coupon_code);
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.select_coupon_item_rb);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            if (coupon != null)
            {
                holder.timeView.setText((new StringBuilder()).append(endDateLabel).append(coupon.getEnd_date()).toString());
                holder.priceView.setText((new StringBuilder()).append(moneySymbol).append(coupon.getCoupon_money()).toString());
                holder.infoView.setText(coupon.getMemo());
                holder.codeView.setText((new StringBuilder()).append(couponDetailLabel).append(" ").append(coupon.getCoupon_code()).toString());

                // Both branches are needed because a recycled row keeps the checked state of
                // whatever coupon it showed before.
                if (selectedIndex == position)
                {
                    holder.radioButton.setChecked(true);
                } else
                {
                    holder.radioButton.setChecked(false);
                }

                // Coupons that cannot be checked get a grey row instead of the white one.
                if (coupon.isCanChecked())
                {
                    convertView.setBackgroundColor(getResources().getColor(R.color.fuxk_base_color_white));
                } else
                {
                    convertView.setBackgroundColor(0xff808080);
                }

                // The listener is replaced on every bind so a recycled row reports its current
                // coupon and position rather than the earlier ones.
                holder.radioButton.setOnClickListener((android.view.View.OnClickListener) (new CouponCheckListener(this, coupon, position)));
            }
            return convertView;
        }

        public CouponAdapter(Context context)
        {
            // Resource id 0 is passed because getView inflates its own row layout instead of
            // relying on ArrayAdapter's default view.
            super(context, 0);
            selectedIndex = -1;
            inflater = LayoutInflater.from(context);
            moneySymbol = context.getString(R.string.money_symbol);
            couponDetailLabel = context.getString(R.string.coupon_detail_num);
            endDateLabel = context.getString(R.string.mycoupon_end_date);
        }
        /**
         * Holds the row's child views, found once when the row is inflated and reused on each
         * later bind.
         */
        private final class ViewHolder
        {

            TextView timeView;
            TextView priceView;
            TextView infoView;
            RadioButton radioButton;
            TextView codeView;

        }
    }
}
