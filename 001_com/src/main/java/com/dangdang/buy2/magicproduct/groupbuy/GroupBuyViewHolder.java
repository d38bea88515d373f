/*
 * Fills one group-buy row from a BannerItem2. It loads the rounded icon, sets the title, group
 * name and last-time tip, and attaches the stored listener to the go button. The timer row is
 * shown only while time remains. Status "2" hides the tip and shows the action label instead.
 * setClickListener must run before bind, because bind hands the field's current listener to the
 * button.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.buy2.magicproduct.model.BannerItem2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团组件的商品ViewHolder
 */

public final class GroupBuyViewHolder extends BaseViewHolder2<BannerItem2> implements ClickListenerBinder
{
    public static ChangeQuickRedirect patchRedirect;
    private RoundedImageView groupIcon;
    private EasyTextView titleView;
    private TextView groupNameView;
    private EasyTextView goButton;
    private EasyTextView lastTip;
    private LinearLayout timerLayout;
    private TextView timerText;
    /**
     * Holds 24 dp converted to pixels once in the constructor, and is used as the icon's corner
     * radius.
     */
    private float iconSize;
    private View.OnClickListener clickListener;
    private TextView actionFlag;

    public GroupBuyViewHolder(Context context, View root)
    {
        super(context, root);
        iconSize = DimensionUtil.dipToPx(context, 24.0F);
        groupIcon = root.findViewById(R.id.civ_group_icon);
        titleView = root.findViewById(R.id.etv_group_title);
        groupNameView = root.findViewById(R.id.tv_group_name);
        goButton = root.findViewById(R.id.etv_go_group);
        lastTip = root.findViewById(R.id.tv_group_last);
        timerLayout = root.findViewById(R.id.ll_timer);
        timerText = root.findViewById(R.id.tv_group_timer);
        actionFlag = root.findViewById(R.id.actionFlag);
    }

    @Override
    public final void bind(int position, BannerItem2 item)
    {
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 15639, new Class[]{int.class, BannerItem2.class}, Void.TYPE).isSupported) {
            return;
        }
        groupIcon.setCornerRadius(iconSize);
        ImageLoader.getInstance().load(context, item.imageUrl, groupIcon);
        titleView.setText(item.title);
        groupNameView.setText(item.groupName);
        lastTip.setContent(item.lastText);
        goButton.setTag(73);
        // The bound item is stored under the key Integer.MAX_VALUE, so a listener can read it back
        // with getTag(Integer.MAX_VALUE).
        goButton.setTag(Integer.MAX_VALUE, item);
        goButton.setOnClickListener(clickListener);
        // 剩余时间不大于0时隐藏计时器ui
        long delta = MagicTextUtils.getRemainingMillis(item.timeStamp, context);
        // A remaining time of 0 or less, for example an expired timestamp, gives GONE. One
        // millisecond or more gives VISIBLE.
        if (delta <= 0) ViewUtils.setVisibility(timerLayout, View.GONE);
        else ViewUtils.setVisibility(timerLayout, View.VISIBLE);
        // timerText keeps a reference to timerLayout in its tag, so code that holds only timerText
        // can reach the whole timer row through getTag().
        timerText.setTag(timerLayout);

        // The status is compared with "2" by value. Any other value, including an empty one, takes
        // the else branch.
        String status=StringUtils.nullToEmpty(item.status);
        // Both branches set the visibility of both views, so no visibility left from an earlier
        // item bound to this holder survives.
        if (status.equals("2")){
            actionFlag.setVisibility(View.VISIBLE);
            actionFlag.setText(item.actionText);
            lastTip.setVisibility(View.GONE);
        }else {
            actionFlag.setVisibility(View.GONE);
            lastTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void recycle()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the drawable and bitmap, then drops the reference. bind must not be called after
        // recycle, because it uses groupIcon.
        if (groupIcon != null) {
            groupIcon.setImageDrawable(null);
            groupIcon.setImageBitmap(null);
            groupIcon = null;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
