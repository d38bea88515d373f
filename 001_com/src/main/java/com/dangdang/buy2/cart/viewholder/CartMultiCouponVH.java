/*
 * Shows one merchant's claimable coupons in a nested RecyclerView, with a footer that toggles
 * between showing the first coupon and showing them all. bindData keeps the CartMerchant in
 * couponGroup, which MultiCouponToggleListener can reach because it is built with this holder. The
 * merchant's expanded flag decides both the list contents and the footer look. The footer view is
 * inflated once per holder and is added to or removed from the child adapter depending on whether
 * more than one coupon exists.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartMultiCouponChildAdapter;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public class CartMultiCouponVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private TextView shopNameText, couponNumText;
    CartMultiCouponChildAdapter childAdapter;
    EasyTextView footerText;
    private View footerView;
    CartMerchant couponGroup;

    public CartMultiCouponVH(@NonNull View itemView) {
        super(itemView);
        shopNameText = (TextView) itemView.findViewById(R.id.shop_name_tv);
        couponNumText = (TextView) itemView.findViewById(R.id.coupon_num_tv);
        // Inflated without a parent so it can be handed to the adapter as a detached footer; the
        // same instance is reused on every bind.
        footerView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.cart_multi_coupon_footer, null);
        footerText = (EasyTextView) footerView.findViewById(R.id.footer_tv);

        RecyclerView couponRecyclerView = (RecyclerView) itemView.findViewById(R.id.shop_coupon_rv);
        Resources resources = itemView.getResources();
        int gap = resources.getDimensionPixelOffset(R.dimen.cart_common_item_decoration);
        couponRecyclerView.addItemDecoration(new BottomOffsetDivider(gap));
        // Zero durations make expand and collapse redraw at once instead of animating. The null
        // check covers a RecyclerView whose item animator was removed.
        if (couponRecyclerView.getItemAnimator() != null) {
            couponRecyclerView.getItemAnimator().setChangeDuration(0);
            couponRecyclerView.getItemAnimator().setMoveDuration(0);
            couponRecyclerView.getItemAnimator().setRemoveDuration(0);
        }
        childAdapter = new CartMultiCouponChildAdapter(itemView.getContext());
        couponRecyclerView.setAdapter(childAdapter);
        footerText.setOnClickListener(new MultiCouponToggleListener(this));
    }

    public final void bindData(CartMerchant couponGroup) {
        if (PatchProxy.proxy(new Object[]{couponGroup}, this, patchRedirect, false, 7751, new Class[]{CartMerchant.class}, Void.TYPE).isSupported) {
            return;
        }
        this.couponGroup = couponGroup;
        // couponCount picks the branch below: above one enables the footer toggle, while zero or
        // one shows the list as it is.
        int couponCount = ListUtils.size(couponGroup.coupons);
        this.shopNameText.setText(couponGroup.logo);
        this.couponNumText.setText(couponCount + "张可领");
        if (this.childAdapter != null) {
            if (couponCount > 1) {
                // expanded is the expanded flag: false shows only the first coupon, true
                // shows the whole list. For example, 4 coupons collapsed show 1.
                if (!couponGroup.expanded) {
                    List subItems = new ArrayList<>();
                    // Reached only when couponCount is above one, so the list has a first element.
                    subItems.add(couponGroup.coupons.get(0));
                    this.childAdapter.replaceAll(subItems);
                } else {
                    this.childAdapter.replaceAll(couponGroup.coupons);
                }
                // Checking hasFooterView keeps a rebound holder from adding the same footer twice.
                if (!this.childAdapter.hasFooterView()) {
                    ((ListSupportAdapter) this.childAdapter).addFooterView(footerView);
                }
                // Footer text and icon follow the same expanded flag, so they flip together with
                // the list contents.
                this.footerText.setText(couponGroup.expanded ? "点击收起" : "查看更多");
                this.footerText.setIconResource(couponGroup.expanded ? R.string.icon_font_66a : R.string.icon_font_66b);
            } else {
                // With zero or one coupon there is nothing to expand, so any footer is removed and
                // the full list is shown.
                if (this.childAdapter.hasFooterView()) {
                    ((ListSupportAdapter) this.childAdapter).removeFooterView();
                }
                this.childAdapter.replaceAll(couponGroup.coupons);
                this.childAdapter.notifyDataSetHasChanged();
            }
        }
    }
}
