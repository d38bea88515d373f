/*
 * Shows the user's gift cards on two pager pages, one for all gifts and one for unused gifts, with
 * radio tabs above them. loadGiftCards sends a CustDdmoneyRequest whose callback receives both the
 * activity and the request. bindGiftPages then reads the two lists from that request and builds a
 * new pager adapter from them. showTotalAmount writes the total with the amount coloured red. The
 * right title button opens coupon activation, and a successful return from it reloads the lists.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.GiftFragment;
import com.dangdang.model.MyDdmoney;
import com.dangdang.request.CustDdmoneyRequest;

import java.util.ArrayList;

public class GiftCardActivity extends NormalActivity {
    Context context;
    RadioButton allTab;
    ViewPager viewPager;
    RadioGroup tabGroup;

    /**
     * The callback gets the request itself so the results can be read from it once the request
     * finishes.
     */
    private void loadGiftCards() {
        CustDdmoneyRequest req = new CustDdmoneyRequest(this);
        req.setCacheEnable(true);
        req.setEnabled(false);
        req.execute(new GiftCardLoadCallback(this, req), false);
    }

    // Fills the pager with the gift lists returned by the request.
    static void bindGiftPages(GiftCardActivity activity, CustDdmoneyRequest request) {
        // The raw casts require getGiftList and getUnusedGiftList to return ArrayList instances;
        // any other List type would throw ClassCastException.
        ArrayList<MyDdmoney> giftList = (ArrayList) request.getGiftList();
        ArrayList<MyDdmoney> unusedGiftList = (ArrayList) request.getUnusedGiftList();
        // A new adapter is built on every load, so a reload after activation replaces both pages
        // rather than updating them in place.
        GiftPagerAdapter adapter = activity.new GiftPagerAdapter(activity.getSupportFragmentManager());
        adapter.setUsableGifts(giftList);
        adapter.setUnusableGifts(unusedGiftList);
        activity.viewPager.setAdapter(adapter);
        activity.viewPager.setOnPageChangeListener(new GiftCardPageChangeListener(activity));
        // Checks the first tab so the tab selection matches the pager after it is rebound.
        activity.allTab.setChecked(true);
    }

    // Shows the total amount, highlighting the part after the label.
    static void showTotalAmount(GiftCardActivity activity, String total) {
        TextView totalView = (TextView) activity.findViewById(R.id.gift_card_number);
        String text = activity.getString(R.string.myddmoney_price_total) + total;
        text.indexOf(total);
        text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The red span starts at the fixed offset 13 and runs to the end of the text, and flag 17
        // is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.fuxk_base_color_red)), 13,
                text.length(), 17);
        totalView.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, and 1234 is the request code used when activation is started
        // in setTitleOperate.
        if (resultCode == -1 && requestCode == 1234) {
            loadGiftCards();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        this.context = this;
        this.viewPager = (ViewPager) findViewById(R.id.gift_card_viewpager);
        this.tabGroup = (RadioGroup) findViewById(R.id.dd_base_radio_group);
        this.tabGroup.setOnCheckedChangeListener(new GiftCardRadioListener(this));
        this.allTab = (RadioButton) this.tabGroup.findViewById(R.id.dd_base_radio_btn_0);
        RadioButton unusedTab = (RadioButton) this.tabGroup.findViewById(R.id.dd_base_radio_btn_1);
        this.allTab.setText(R.string.fuxk_gift_all_gift);
        unusedTab.setText(R.string.fuxk_gift_unuse_gift);
        setTitleInfo(getString(R.string.myddmoney_title));
        setTitleOperateRight(R.string.fuxk_gift_active_gift, -1);
        loadGiftCards();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
        switch (side) {
            case RIGHT:
                // The CONTROL and FROM extras tell ActivateCouponActivity which mode to use and
                // where it was opened from, and 1234 brings its result back here.
                Intent activeIntent = new Intent();
                activeIntent.setClass(this.context, ActivateCouponActivity.class);
                activeIntent.putExtra("CONTROL", "3");
                activeIntent.putExtra("FROM", "MYDDMONEY");
                startActivityForResult(activeIntent, 1234);
                return;
            default:
                return;
        }
    }

    /**
     * The lists are set after construction, so they are null until bindGiftPages calls both
     * setters.
     */
    private final class GiftPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<MyDdmoney> usableGifts;
        private ArrayList<MyDdmoney> unusableGifts;

        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public final void setUsableGifts(ArrayList<MyDdmoney> gifts) {
            this.usableGifts = gifts;
        }

        public final void setUnusableGifts(ArrayList<MyDdmoney> gifts) {
            this.unusableGifts = gifts;
        }

        @Override
        public final int getCount() {
            // There are always exactly two pages, which match the two radio tabs.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            // Page 0 shows the usable gift list, and any other position shows the unused list.
            GiftFragment giftFragment = new GiftFragment(GiftCardActivity.this.context, false);
            if (position == 0) {
                giftFragment.setEntries(this.usableGifts);
            } else {
                giftFragment.setEntries(this.unusableGifts);
            }
            return giftFragment;
        }
    }
}
