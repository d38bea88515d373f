/*
 * Binds CmsInfo entries into item_cms_second_menu rows of a SuperAdapter list. It applies each
 * entry's optional text and background colours and shapes the row backgrounds so the rows read as
 * one rounded block. onBind sets text and colours, then asks createPressableBackground for a
 * two-state drawable, which calls createCornerBackground once per state to get a GradientDrawable
 * rounded according to position. Colours that are empty, "-1" or unparseable fall back to fixed
 * defaults. Each method except the constructor defers to PatchProxy when its result isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CmsMenuAdapter extends SuperAdapter {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object itemObject) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        CmsInfo cmsInfo = (CmsInfo) itemObject;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(position), cmsInfo}, this, patchRedirect, false, 257, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CmsInfo.class}, Void.TYPE).isSupported) {
            superViewHolder.setText(R.id.name_tv, cmsInfo.showWord);
            try {
                // An empty value or "-1" means no colour was given. A malformed value makes
                // Color.parseColor throw, and the catch applies the same default, so every path
                // sets the text colour and a reused row never keeps an old one.
                if (TextUtils.isEmpty(cmsInfo.textColor) || "-1".equals(cmsInfo.textColor)) {
                    superViewHolder.setTextColor(R.id.name_tv, Color.parseColor("#464646"));
                } else {
                    superViewHolder.setTextColor(R.id.name_tv, Color.parseColor(cmsInfo.textColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
                superViewHolder.setTextColor(R.id.name_tv, Color.parseColor("#464646"));
            }
            View itemLayout = superViewHolder.getView(R.id.cms_menu_item_layout);
            try {
                // With no colour given, the normal state is transparent (0) and only the press
                // shows the fixed tint at full strength. With a colour, both states use it, and
                // the pressed copy is dimmed to alpha 191 of 255.
                if (TextUtils.isEmpty(cmsInfo.bgColor) || "-1".equals(cmsInfo.bgColor)) {
                    itemLayout.setBackgroundDrawable(createPressableBackground(0, Color.parseColor("#0d000000"), position, false));
                } else {
                    int parseColor = Color.parseColor(cmsInfo.bgColor);
                    itemLayout.setBackgroundDrawable(createPressableBackground(parseColor, parseColor, position, true));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                itemLayout.setBackgroundDrawable(createPressableBackground(0, Color.parseColor("#0d000000"), position, false));
            }
            // The first row hides its divider with INVISIBLE, which keeps its space. The other
            // rows must set VISIBLE explicitly because holders are reused and one may come from a
            // first row.
            if (position == 0) {
                superViewHolder.setVisibility(R.id.divider_view, View.INVISIBLE);
                return;
            }
            superViewHolder.setVisibility(R.id.divider_view, View.VISIBLE);
        }
    }

    /**
     * Every row is inflated from item_cms_second_menu, and onBind casts each item to CmsInfo, so
     * the list should only hold CmsInfo.
     */
    public CmsMenuAdapter(Context context, List<CmsInfo> list) {
        super(context, list, R.layout.item_cms_second_menu);
    }

    private StateListDrawable createPressableBackground(int normalColor, int pressedColor, int position, boolean translucentPressed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(normalColor), new Integer(pressedColor), new Integer(position), new Byte(translucentPressed ? (byte) 1 : 0)}, this, patchRedirect, false, 258, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, StateListDrawable.class);
        if (result.isSupported) {
            return (StateListDrawable) result.result;
        }
        // Two separate corner drawables are built so that setAlpha on the pressed one leaves the
        // normal one at full opacity.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable createCornerBackground = createCornerBackground(normalColor, position);
        Drawable createCornerBackground2 = createCornerBackground(pressedColor, position);
        if (translucentPressed) {
            createCornerBackground2.setAlpha(191);
        }
        // A StateListDrawable uses the first state set that matches, and the empty set added last
        // matches every state. The pressed-colour entry therefore has to be added before it, or it
        // would never be chosen.
        stateListDrawable.addState(new int[]{16842919}, createCornerBackground2);
        stateListDrawable.addState(new int[0], createCornerBackground);
        return stateListDrawable;
    }

    private GradientDrawable createCornerBackground(int color, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color), new Integer(position)}, this, patchRedirect, false, 259, new Class[]{Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The radius is 4 passed through StringUtils.dipToPx with the adapter's context.
        float radius = StringUtils.dipToPx(getContext(), 4);
        // 首项圆角在上，末项圆角在下
        if (position == 0) {
            // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four values round the top. In a one-row list, position 0
            // is also the last, but this branch wins and only the top is rounded. Middle rows keep
            // square corners.
            gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        } else if (position == getCount() - 1) {
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius});
        }
        return gradientDrawable;
    }

}
