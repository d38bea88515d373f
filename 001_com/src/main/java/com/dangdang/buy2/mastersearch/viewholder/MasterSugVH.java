/*
 * Binds one suggestion row: a highlighted title plus a Flexbox that gets one TextView per
 * sub-keyword. Both the row and each of those TextViews use this holder as their click listener.
 * onClick tells them apart by the view and forwards the click with code 2 under tag_master_search
 * and the link under Integer.MAX_VALUE. It also puts 2 for the row or 3 for a sub-keyword under
 * Integer.MIN_VALUE. The row's data is kept from onBind for the row click.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.SuggestItem;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.RichTextBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 联想词
 */
@NBSInstrumented
public class MasterSugVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加

    private TextView titleView;
    private FlexboxLayout flexLayout;

    private int textColor;
    private int padding;
    private FlexboxLayout.LayoutParams itemParams;

    private SuggestItem data;

    public MasterSugVH(Context context, View root) {
        super(context, root);
        titleView = root.findViewById(R.id.tv_sug);
        root.setOnClickListener(this);
        flexLayout = root.findViewById(R.id.flex_sug);
        textColor = Color.parseColor("#828282");
        padding = DimensionUtil.dipToPx(context, 12f);
        // One layout params instance, 26dp high with a 10dp left margin, is reused for every
        // sub-keyword view.
        itemParams = new FlexboxLayout.LayoutParams(DimensionUtil.dipToPx(context, 26f));
        itemParams.q();
        itemParams.leftMargin = DimensionUtil.dipToPx(context, 10f);
    }

    @Override
    public void onBind(int position, Object data) {
        SuggestItem item = (SuggestItem) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 16953, new Class[]{Integer.TYPE, SuggestItem.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            this.data = item;
            // When the rich-text build throws, the plain str is shown instead. A null
            // colorFontPosition leaves the title as it was.
            if (item.colorFontPosition != null) {
                try {
                    CharSequence colorTitle = RichTextBuilder.buildFromPosition(item.colorFontPosition, "#BEBEBE", false);
                    titleView.setText(colorTitle);
                } catch (Exception e) {
                    titleView.setText(item.colorFontPosition.str);
                }
            }
            // Child 0 stays in the layout. Every view after it came from an earlier bind and is
            // removed before the new ones are added, e.g. 4 children drop to 1.
            if (flexLayout.getChildCount() > 1) {
                flexLayout.removeViews(1, flexLayout.getChildCount() - 1);
            }
            // A null or empty sugKeys list leaves only that first child.
            if (item.sugKeys == null || item.sugKeys.isEmpty()) {
                return;
            }
            for (int i = 0; i < item.sugKeys.size(); i++) {
                View itemView = newSugKeyView(item.sugKeys.get(i));
                flexLayout.addView(itemView, itemParams);
            }
        }
    }

    private View newSugKeyView(SuggestItem.SugKey sugKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sugKey}, this, changeQuickRedirect, false, 16954, new Class[]{SuggestItem.SugKey.class}, View.class);
        if (proxyResult.isSupported) {//代码注入工具自动添加
            return (View) proxyResult.result;
        }
        TextView textView = new TextView(context);
        // onClick reads this SugKey tag back to get the link of the tapped word.
        textView.setTag(sugKey);
        textView.setText(sugKey.name);
        ShapeBuilder.setBackground(textView, context.getResources().getDrawable(R.drawable.master_sug_item_touch_bg));
        textView.setTextColor(textColor);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        // The text size reuses the padding value, 12dp converted to pixels, which is why
        // COMPLEX_UNIT_PX is used.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
        // Names are limited to at most 5 ems on a single line, and longer ones are cut with an
        // ellipsis at the end.
        textView.setMaxEms(5);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16955, new Class[]{View.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            //点击整行的情况下
            if (v == root) {
                // For the whole row, the tags are set only when a listener exists, and the link
                // comes from the data stored in onBind.
                if (onClickListener != null) {
                    v.setTag(R.id.tag_master_search, 2);
                    v.setTag(Integer.MAX_VALUE, data.linkUrl);
                    v.setTag(Integer.MIN_VALUE, 2);
                    onClickListener.onClick(v);
                }
            } else {
                //点击某个联想词的情况下
                SuggestItem.SugKey tag = (SuggestItem.SugKey) v.getTag();
                if (tag != null) {
                    // The code and link are set before the listener check, while the marker 3 is
                    // set only when the click is forwarded.
                    v.setTag(R.id.tag_master_search, 2);
                    v.setTag(Integer.MAX_VALUE, tag.linkUrl);
                    if (onClickListener != null) {
                        //点击联想子词
                        v.setTag(Integer.MIN_VALUE, 3);
                        onClickListener.onClick(v);
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
