/*
 * A frame layout that inflates its own content from a layout resource when it is built and makes
 * the text view inside it clickable. Clicks go to an OpenCmsPageClickListener built from this view
 * and its context.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;

public class NoCodeView extends FrameLayout {
    private Context context;
    private TextView noCodeText;

    public NoCodeView(@NonNull Context context) {
        this(context, null);
    }

    public NoCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this as the root attaches the layout's views to this frame, which is what
        // lets the findViewById call below find the text view.
        LayoutInflater.from(context).inflate(R.layout.no_code_view, this);
        noCodeText = findViewById(R.id.tv_no_code);
        noCodeText.setOnClickListener(new OpenCmsPageClickListener(this, context));
    }
}
