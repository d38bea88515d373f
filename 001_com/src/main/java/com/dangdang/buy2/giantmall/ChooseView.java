/*
 * A selectable chip used in the filter grids, made of an inflated layout that holds a CheckBox and
 * a check-mark image kept in step with each other. The checkbox is made non-clickable so that only
 * the outer view receives taps. Click listeners such as FilterClickListener and TagClickListener
 * then read isChecked and set the new state through setChecked.
 */
package com.dangdang.buy2.giantmall;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChooseView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckBox checkBox;
    ImageView icon;

    public ChooseView(Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13373, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // The layout is inflated with no parent and then added as the single child, so this
        // RelativeLayout only wraps it.
        View view = inflate(context, R.layout.filter_head_item, null);
        checkBox = (CheckBox) view.findViewById(R.id.cb_filter_head_item);
        icon = (ImageView) view.findViewById(R.id.iv_checked);
        // Without this, the checkbox would take the tap and toggle itself, bypassing the group
        // logic in the click listeners.
        checkBox.setClickable(false);
        addView(view);
    }

    public final void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{checked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13374,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        checkBox.setChecked(checked);
        // The check mark is set to GONE rather than INVISIBLE when unchecked, so it takes up no
        // space.
        if (checked) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    public final boolean isChecked() {
        // When a patch handles the call, its boxed Boolean result is returned instead of the
        // checkbox state.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13375, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The checked state lives only in the checkbox; the icon's visibility follows it only
        // through setChecked.
        return checkBox.isChecked();
    }

    public final void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 13376, new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        checkBox.setText(text);
    }
}
