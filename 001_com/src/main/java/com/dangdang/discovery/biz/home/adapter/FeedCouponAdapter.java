/*
 * Binds coupon items for a feed list. View type 1 fills in the face value, channel and remark,
 * dims a coupon that has been received, sets the matching state background and installs a
 * CouponGetClickListener. View type 0 only installs a CouponItemClickListener. Method a returns a
 * new CouponViewTypeSelector holding this adapter, and setTag stores a string in the
 * package-visible tag field.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.R;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FeedCouponAdapter extends SuperAdapter {

    public FeedCouponAdapter(Context context) {
        super(context, null, null);
    }

    @Override
    public final void onBind(Object o, int viewType, int position, Object data) {
        // The holder and the coupon are cast before the patch guard runs, so an argument of the
        // wrong type throws ClassCastException even when a patch would handle the call.
        SuperViewHolder viewHolder = (SuperViewHolder) o;
        MyCoupon coupon = (MyCoupon) data;
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, position, coupon}, this, changeQuickRedirect, false, 26637, new Class[]{SuperViewHolder.class,
                Integer.TYPE, Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (viewType) {
            case 1:
                viewHolder.setText(R.id.coupon_face_value, coupon.face_value);
                viewHolder.setText(R.id.coupon_use_channel, coupon.use_channel);
                viewHolder.setText(R.id.coupon_remark, coupon.remark);
                View view = viewHolder.getView(R.id.coupon_receive_state);
                // A received coupon is drawn at 75% opacity with the received background, and any
                // other coupon at full opacity with the receivable one. Both branches set alpha
                // and background, so a view bound again for another coupon never keeps the old
                // state.
                if (coupon.haveGet) {
                    viewHolder.itemView.setAlpha(0.75f);
                    view.setBackgroundResource(R.drawable.coupon_received_bg);
                } else {
                    viewHolder.itemView.setAlpha(1F);
                    view.setBackgroundResource(R.drawable.coupon_receivable_bg);
                }
                // A new listener is built on each bind with this adapter, the coupon and the
                // holder, so a click acts on the coupon most recently bound to that row.
                viewHolder.itemView.setOnClickListener(new CouponGetClickListener(this, coupon, viewHolder));
                break;

            case 0:
                // Type 0 rows set no text or state here; only the click listener is replaced.
                viewHolder.itemView.setOnClickListener(new CouponItemClickListener(this, coupon));
                break;

            // Any other view type is left as it was, including its earlier click listener.
            default:
                break;
        }
    }

    @Override
    public final IMulItemViewType<MyCoupon> a() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26638, new Class[0], IMulItemViewType.class);
        if (proxyResult.isSupported) {
            return (IMulItemViewType) proxyResult.result;
        }

        // Each call builds a new selector.
        return new CouponViewTypeSelector(this);
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Starts as null until setTag is called.
     */
    String tag;
    public static ChangeQuickRedirect changeQuickRedirect;
}
