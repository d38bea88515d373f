/*
 * Binds one search suggestion card: a title that may carry highlighted parts and a row of tappable
 * keyword labels in a FlexboxLayout. The labels are rebuilt on every bind. Taps on the card and on
 * a label both go to the shared onClickListener, tagged with a link URL and a source marker: 2 for
 * the card, 3 for a label. The label style values are computed once in the constructor and reused
 * for each label.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.SuggestItem;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.RichTextBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MasterSugVH extends DDCommonVH implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SuggestItem data;
    private TextView titleView;
    private FlexboxLayout flexLayout;

    private FlexboxLayout.LayoutParams itemLayoutParams;
    private int textColor;

    /**
     * 12dp in pixels, used both as each label's horizontal padding and as its text size.
     */
    private int itemPadding;

    public MasterSugVH(Context context, View itemView) {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_sug);
        // Card taps reach onClick, which tells them apart from label taps by comparing the view
        // with root.
        itemView.setOnClickListener(this);
        flexLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_sug);
        // Parsed once so that every label reuses the same int color.
        textColor = Color.parseColor("#828282");
        itemPadding = DensityUtils.dpToPx(context, 12.0F);

        // One LayoutParams instance is passed to every added label, so a change to it reaches all
        // of them. Each label gets 26dp and a 10dp left margin.
        // Each chip wraps its text and is 26dp high.
        itemLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 26.0F));

        itemLayoutParams.leftMargin = DensityUtils.dpToPx(context, 10.0F);

    }

    @Override
    public void onBind(int position, Object item) {
        SuggestItem model = (SuggestItem) item;
        if (PatchProxy
            .proxy(new Object[] { position, model }, this, changeQuickRedirect, false, 20167,
                new Class[] { Integer.TYPE, SuggestItem.class }, Void.TYPE).isSupported) {
            return;
        }
        // Kept for onClick, which reads data.linkUrl when the card itself is tapped.
        this.data = model;

        // title
        if (model.colorFontPosition != null) {
            try {
                // colorFontPosition is rendered with #BEBEBE passed as the color. If building
                // throws, the plain str is shown instead.
                titleView.setText(RichTextBuilder.buildFromPosition(model.colorFontPosition, "#BEBEBE", false));
            } catch (Exception e) {
                titleView.setText(model.colorFontPosition.str);
            }
        } else {
            // Clearing the text stops a recycled holder from showing the previous card's title.
            titleView.setText("");
        }

        // keep the first child, drop the previously added items
        if (flexLayout.getChildCount() > 1) {
            // Example: with 4 children, removeViews(1, 3) leaves only child 0.
            flexLayout.removeViews(1, flexLayout.getChildCount() - 1);
        }

        if (model.sugKeys == null || model.sugKeys.isEmpty()) {
            // With no keys the card shows only its title, because the old labels are already gone.
            return;
        }

        for (int i = 0; i < model.sugKeys.size(); i++) {
            View view = buildItem(model.sugKeys.get(i));
            // Labels are appended in sugKeys order after child 0.
            flexLayout.addView(view, itemLayoutParams);
        }

    }

    // creates a clickable single-line label for one suggestion item
    private View buildItem(SuggestItem.SugKey item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 20168,
            new Class[] { SuggestItem.SugKey.class }, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = null;

        TextView textView = new TextView(context);
        view = textView;
        // onClick reads this SugKey tag to find the label's link.
        view.setTag(item);
        textView.setText(item.name);
        ShapeBuilder
            .setBackground(view, context.getResources().getDrawable(R.drawable.master_sug_item_touch_bg));

        textView.setTextColor(textColor);
        textView.setIncludeFontPadding(false);
        textView.setPadding(itemPadding, 0, itemPadding, 0);
        textView.setGravity(Gravity.CENTER);
        // The text size in px equals itemPadding, so label text is 12dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemPadding);
        // Longer names are cut to 6 ems on one line and end with an ellipsis.
        textView.setMaxEms(6);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(this);

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy
            .proxy(new Object[] { view }, this, changeQuickRedirect, false, 20169, new Class[] { View.class }, Void.TYPE)
            .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Card tap: the tags carry the card's linkUrl and marker 2. data is the model from the
        // last onBind.
        if (view == root) {
            if (onClickListener != null) {
                view.setTag(R.id.tag_master_search, 2);
                view.setTag(Integer.MAX_VALUE, data.linkUrl);
                view.setTag(Integer.MIN_VALUE, 2);
                onClickListener.onClick(view);
            }
        } else {
            // Label tap: the link comes from the SugKey tag and the marker is 3. A label without a
            // tag is ignored.
            SuggestItem.SugKey item = (SuggestItem.SugKey) view.getTag();
            if (item != null) {
                // Unlike the card branch, these tags are set even when no listener is attached.
                view.setTag(R.id.tag_master_search, 2);
                view.setTag(Integer.MAX_VALUE, item.linkUrl);
                if (onClickListener != null) {
                    view.setTag(Integer.MIN_VALUE, 3);
                    onClickListener.onClick(view);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
