/*
 * Base RecyclerView holder for book-search floors. It keeps the context, the root view and a click
 * listener, stamps the bound position onto each model, and colours parts of a TextView's text with
 * red spans. Subclasses attach clickListener while they bind, so setClickListener must run before
 * bindFloor or the views keep the old listener.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.booklist.model.BookSearchColorRange;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class BaseBookVH<T extends BookSearchFloor> extends RecyclerView.ViewHolder {
    protected Context context;
    protected View rootView;
    protected View.OnClickListener clickListener;

    public BaseBookVH(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
    }

    public void bindFloor(int position, T model) {
        model.position = position;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void highlightText(TextView view, ArrayList<BookSearchColorRange> ranges) {
        if (PatchProxy.proxy(new Object[]{view, ranges}, this, changeRedirect, false, 26470, new Class[]{TextView.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null range list leaves the text exactly as it is.
        if (ranges == null) return;
        // Spans go on a copy of the current text, so any range check uses that text's length. For
        // example, with length 10 and a range at location 2 with length 3, characters 2 to 4 are
        // coloured, and a range that isLegal(10) rejects is skipped.
        SpannableStringBuilder builder = new SpannableStringBuilder(view.getText());
        int maxLen = builder.length();
        for (BookSearchColorRange target : ranges) {
            if (!target.isLegal(maxLen))
                continue;
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E53E30")), target.location, target.location + target.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
    }

    public static ChangeQuickRedirect changeRedirect;
}
