/*
 * Lays text out beside an icon and moves whatever does not fit into a second text view below. The
 * constructor inflates the warning-dialog layout into this view. Each onLayout then limits the top
 * text to the lines that fit the icon's height and copies the remaining characters into the bottom
 * text, hiding it when nothing is left over.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextImageBlendView extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    private View warningView;
    private ImageView icon;
    private TextView topText;
    private TextView bottomText;
    private CharSequence text;

    public TextImageBlendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 26122, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the explicit match-parent by wrap-content params below
        // take the place of the root's own layout params.
        warningView = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        addView(this.warningView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        icon = (ImageView) findViewById(R.id.warning_dialog_icon);
        topText = (TextView) findViewById(R.id.warning_dialog_tv_top);
        bottomText = (TextView) findViewById(R.id.warning_dialog_tv_bottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[] { changed ? (byte) 1 : (byte) 0, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b) }, this, patchRedirect, false, 26124, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        float lineHeight = topText.getLineHeight();
        // Lines beside the icon, rounded down after subtracting half a line: a 100 px icon with 40
        // px lines gives (100 - 20) / 40 = 2.
        int textLines = (int)((this.icon.getMeasuredHeight() - lineHeight / 2)/ lineHeight);

        this.topText.setLines(textLines);
        int lastCharIndex;
        if (this.topText.getLayout() == null) {
            // Before the top text has a Layout there are no line offsets to read, so the split
            // waits for a later pass.
            return;
        }
        text = this.topText.getText();

        try{
            lastCharIndex = this.topText.getLayout().getLineVisibleEnd(textLines - 1);
        }catch (Throwable e){
            e.printStackTrace();
            lastCharIndex = 0;
        }
        if (lastCharIndex >= text.length()) {
            this.bottomText.setVisibility(View.GONE);
        } else {
            this.bottomText.setVisibility(View.VISIBLE);
            this.bottomText.setText(text.subSequence(lastCharIndex, text.length()));
        }
    }
}
