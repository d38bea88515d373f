/*
 * General checkout row with a title, a value text, an optional subtitle and a top divider.
 * createView inflates the layout and caches its views, and the setters write to those views
 * directly, so they need createView to have run first. bindData does nothing, so callers fill the
 * row through the setters, and setOnClickListener attaches the handler to the whole row.
 * showLinesTop works before or after createView by recording a flag that createView applies.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 通用的Holder
 */
public final class NormalItemHolder implements CheckoutItemView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Taken from the parent on each createView call.
     */
    private Context context;
    private boolean showLines = false;
    public TextView titleText;//标题
    public EasyTextView alertText;//提醒文本
    public TextView explainText;//详情信息
    private View linesTop;//分隔线
    /**
     * Together with hintText and flagText, it is found in createView and exposed publicly; no
     * method here changes it, so callers set it directly.
     */
    public View greenFlag;//绿色标识
    public View itemView;
    public TextView hintText;//提示
    public TextView flagText;//标识文字

    @Override
    public final void bindData(Object item, Object callback, int integer) {

    }

    @Override
    public final View createView(@NonNull ViewGroup parent, boolean attachToRoot) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, attachToRoot ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9157, new Class[]{ViewGroup.class, boolean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        context = parent.getContext();
        // With attachToRoot true, LayoutInflater returns the parent, so itemView and the lookups
        // below then refer to the parent.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_widget_normal_item, parent, attachToRoot);
        titleText = itemView.findViewById(R.id.widget_name);
        alertText = itemView.findViewById(R.id.alert_name);
        explainText = itemView.findViewById(R.id.explain);

        linesTop = itemView.findViewById(R.id.lines_top);
        hintText = itemView.findViewById(R.id.hintView);
        greenFlag = itemView.findViewById(R.id.greenFlag);
        flagText = itemView.findViewById(R.id.flagText);
        if (showLines) {
            linesTop.setVisibility(View.VISIBLE);
        } else {
            linesTop.setVisibility(View.GONE);
        }
        return itemView;
    }

    @Override
    public final void setTitle(CharSequence title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 9158, new Class[]{CharSequence.class}, void.class).isSupported) {
            titleText.setText(title);
        }
    }

    @Override
    public final void setValue(CharSequence value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 9159, new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        explainText.setText(value);
    }

    @Override
    public final void setVisibility(int visible) {
        if (!PatchProxy.proxy(new Object[]{visible}, this, patchRedirect, false, 9160, new Class[]{int.class}, void.class).isSupported) {
            itemView.setVisibility(visible);
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 9161, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            itemView.setOnClickListener(listener);
        }
    }


    @Override
    public final void setSubtitle(String subtitle) {

        if (PatchProxy.proxy(new Object[]{subtitle}, this, patchRedirect, false, 9163, new Class[]{String.class}, void.class).isSupported) return;
        // A null or empty subtitle hides the alert text instead of showing it blank.
        if (StringUtils.isNullOrEmpty(subtitle)) {
            alertText.setVisibility(View.GONE);
        } else {
            alertText.setVisibility(View.VISIBLE);
            alertText.setText(subtitle);
        }
    }

    @Override
    public final void showLinesTop() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 9164, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The flag is recorded before the null check, so a call made before createView makes
        // createView show the divider.
        this.showLines = true;
        if (null == linesTop) {
            return;
        }
        linesTop.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTextColor(String color) {
        if (PatchProxy.proxy(new Object[]{color}, this, patchRedirect, false, 9165, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // A null color becomes an empty string, which Color.parseColor rejects with
        // IllegalArgumentException. A value such as "#333333" sets the value text's color. The
        // null check covers calls made before createView.
        if (explainText != null) explainText.setTextColor(Color.parseColor(StringUtils.nullToEmpty(color)));
    }

}
