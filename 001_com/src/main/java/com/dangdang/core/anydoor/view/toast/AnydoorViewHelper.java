package com.dangdang.core.anydoor.view.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.dangdang.core.anydoor.AnyDoor;

/**
 * Whether AnyDoor can draw a toast now (it tracks a resumed activity), and the view of a toast
 * shown through the system's Toast when it can't.
 */
public final class AnydoorViewHelper {
    private AnydoorViewHelper() {
    }

    public static boolean isAnydoorAvailable(Context context) {
        return AnyDoor.getInstance().getCurrentActivity() != null;
    }

    /** A toast's label as AnyDoor's text toasts draw it: white text on a dark rounded label. */
    public static TextView createToastView(Context context, AnydoorToastConfig config) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        textView.setBackground(background);
        return textView;
    }
}
