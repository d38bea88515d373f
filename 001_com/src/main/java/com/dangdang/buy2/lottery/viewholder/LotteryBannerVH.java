/*
 * Shows the banner component: an image scaled to the screen width, and a notify switch that
 * reflects the bound LotteryBanner's warnStatus. Taps on the switch's wrapping layout go through
 * BannerClickListener to this holder's callback.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.lottery.model.LotteryBanner;
import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

/**
 * ”广告位组件“的viewHolder
 */
public class LotteryBannerVH extends BaseLotteryVH<LotteryBanner> {
    public static ChangeQuickRedirect patchRedirect;
    // 广告位图片控件
    private ImageView banner;
    // 通知开关
    private SwitchButton notifySwitch;
    // 通知开关的包裹布局
    private View notifyLayout;

    public LotteryBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        banner = itemView.findViewById(R.id.banner);
        notifySwitch = itemView.findViewById(R.id.banner_notify_switch);
        notifyLayout = itemView.findViewById(R.id.banner_notify_switch_layout);

        // 动态设置广告位的高度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 375:108 width-to-height ratio. The multiplication runs before the integer
        // division, so on a 1080px-wide screen the height is 108*1080/375 = 311 (311.04
        // truncated).
        int height = 108 * screenWidth / 375;
        banner.getLayoutParams().height = height;
    }

    @Override
    public final void bind(int position, ValueHolder<LotteryBanner> item) {
        if (PatchProxy.proxy(new Object[]{position, item},
                this,
                patchRedirect,
                false,
                14937,
                new Class[]{int.class, ValueHolder.class},
                void.class).isSupported) {
            return;
        }
        super.bind(position, item);

        // 开关先设为可用，更新状态后再置为不可用
        notifySwitch.setEnabled(true);
        if (item != null && item.getValue() != null) {
            // 图片
            if (!CommonUtils.isEmptyString(item.getValue().banner)) {
                ImageLoader.getInstance().load(context, item.getValue().banner, banner);
            } else {
                banner.setImageResource(R.drawable.lottery_home_banner);
            }

            // 预告状态
            notifySwitch.setChecked(item.getValue().warnStatus == 0);
            // The listener goes on notifyLayout, not on the switch, and captures this bind's item
            // and position.
            notifyLayout.setOnClickListener(new BannerClickListener(this, item, position));
        }
        // Runs whether or not the value was null, so after a normal bind the switch is always
        // disabled.
        notifySwitch.setEnabled(false);
    }
}
