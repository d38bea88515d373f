/*
 * Passes a user's toggle of the sign-in switch to the holder's shared click listener, but only
 * while the network is available. The toggle state and the holder's sign-in info are stored on the
 * switch as tags before the call.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.widget.CompoundButton;

import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 开关状态变化监听
 */
public final class HeadSignInCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HeadSignInVH holder;
    final Context context;

    HeadSignInCheckListener(HeadSignInVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If an installed patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{compoundButton, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20174,
                new Class[]{CompoundButton.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            // 当手动选中的时候才做更改
            if (!compoundButton.isPressed()) return;

            // 回调
            if (null != holder.onClickListener) {
                // The receiver gets only the view, so the plain tag 5, the new checked state under
                // MIN_VALUE and the holder's sign-in info under MAX_VALUE are stored on it first.
                compoundButton.setTag(5);
                compoundButton.setTag(Integer.MIN_VALUE, isChecked);
                compoundButton.setTag(Integer.MAX_VALUE, holder.signInInfo);
                holder.onClickListener.onClick(compoundButton);
            }
        }
    }
}
