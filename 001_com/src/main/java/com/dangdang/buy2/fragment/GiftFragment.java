/*
 * Shows a gift or coupon list. onCreate reads the "isCoupon" argument, and onCreateView inflates a
 * fresh layout on every call, which initView then fills. In coupon mode a count line is shown with
 * the number coloured red through getSpan; otherwise both count views are hidden. The ListView
 * gets GiftFragmentAdapter and GiftItemClickListener, both built with this fragment. Most methods
 * first call PatchProxy.proxy and return its result when isSupported is true.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 礼品 优惠券 fragment
 */
@NBSInstrumented
public class GiftFragment extends Fragment {

    private View rootView;
    public Context context;
    private ListView listView;
    private TextView couponNumberView;
    /**
     * Set from the arguments in onCreate; decides whether the coupon count views are shown.
     */
    private boolean isCoupon = false;
    /**
     * Wildcard type: it can hold a list of any Entry subclass, but only null can be added through
     * it.
     */
    ArrayList<? extends Entry> entries;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, initView uses the shop-coupon string and shopCouponCount instead of the plain
     * coupon string and couponCount.
     */
    private boolean isShopCoupon = false;
    private int couponCount = 0;
    private int shopCouponCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10753, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created with an arguments Bundle, since getArguments() is
        // dereferenced without a check.
        isCoupon = getArguments().getBoolean("isCoupon", false);
        context = getActivity();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment",container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10754, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View result = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
            return result;
        }
        // Inflated with a null root, so the layout_ attributes of the layout's root element are
        // not applied from the container.
        rootView = inflater.inflate(R.layout.fragment_gift_card, null);
        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
        return rootView;
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10756, new Class[0], Void.TYPE).isSupported) {
            couponNumberView = (TextView) rootView.findViewById(R.id.fuxk_coupon_number);
            if (!isCoupon) {
                couponNumberView.setVisibility(View.GONE);
                rootView.findViewById(R.id.fuxk_coupon_number_).setVisibility(View.GONE);
            } else {
                couponNumberView.setVisibility(View.VISIBLE);
                // The count is searched for in the formatted text to find the range to colour.
                // indexOf takes the first match, so the same digits appearing earlier in the text
                // would be coloured instead, and the count must appear in the string for the range
                // to be valid. Example: with a count of 12, end = start + 2.
                String strNumberText = context.getString(isShopCoupon ? R.string.fuxk_coupon_shop_number : R.string.fuxk_coupon_number, isShopCoupon ? shopCouponCount : couponCount);
                int stringNumberStart = strNumberText.indexOf(String.valueOf(isShopCoupon ? shopCouponCount : couponCount));
                int stringNumberEnd = stringNumberStart + String.valueOf(isShopCoupon ? shopCouponCount : couponCount).length();
                couponNumberView.setText(getSpan(stringNumberStart, stringNumberEnd, strNumberText));
            }
            listView = (ListView) rootView.findViewById(R.id.fragment_normal_list);
            listView.setAdapter(new GiftFragmentAdapter(this));
            listView.setOnItemClickListener(new GiftItemClickListener(this));
        }
    }


    /**
     * Colours characters from s up to e, excluding e, in red; INCLUSIVE_EXCLUSIVE means text
     * inserted at s takes the colour and text inserted at e does not.
     */
    private SpannableStringBuilder getSpan(int s, int e, String strNumberText) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s, e, strNumberText}, this, patchRedirect, false, 10755, new Class[]{int.class, int.class, String.class}, SpannableStringBuilder.class);
        if (patchProxyResult.isSupported)
            return (SpannableStringBuilder) patchProxyResult.result;

        SpannableStringBuilder builder = new SpannableStringBuilder(strNumberText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red));
        builder.setSpan(colorSpan, s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The remaining lifecycle overrides only bracket the super call with networkbench session
     * hooks.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.fragment.GiftFragment");
    }

}
