/*
 * Binds the label floor of the product comment section: two flow layouts of selectable comment
 * labels (regular and special), a check button and an optional favorable-rate row. onBind shows or
 * hides each part from the model and gives each non-empty flow layout a new adapter. It routes a
 * label tap through onDefaultLabelSelected or onSpecialLabelSelected, which record the chosen name
 * on the model and pass the tagged view to the inherited onClickListener. getLabelText and
 * formatCount are package-visible helpers that build label captions with counts.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class CommentLabelVH extends DDCommonVH {
    // 常规标签布局
    private final CommentFlowLayout defaultTagLayout;
    // 特殊标签布局
    private final CommentFlowLayout specialTagLayout;
    // 好评率布局
    private final RelativeLayout goodRateLayout;
    // 查看按钮
    final EasyTextView checkButton;
    // 标签布局容器
    private LinearLayout flowLayoutContainer;
    // 好评率
    private final TextView goodRateText;
    boolean hasLabels;
    final Context context;

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onBind(int position, Object item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 19482, new Class[]{Integer.TYPE, CommentLabelFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final CommentLabelFloorModel model = (CommentLabelFloorModel) item;

        if (ListUtils.isEmpty(model.getDefaultLabels()) && ListUtils.isEmpty(model.getSpecialLabels())) {
            flowLayoutContainer.setVisibility(View.GONE);
        } else {
            flowLayoutContainer.setVisibility(View.VISIBLE);
        }


        defaultTagLayout.setVisibility(ListUtils.isEmpty(model.getDefaultLabels()) ? View.GONE : View.VISIBLE);

        if (!ListUtils.isEmpty(model.getDefaultLabels())) {
            // A new adapter and listener are built on every bind. When the default list is empty,
            // neither is replaced, and the layout is only hidden.
            CommentTagAdapter adapter = new CommentTagAdapter(this, model.getDefaultLabels(), model);
            defaultTagLayout.setAdapter(adapter);
            // The lambda captures this bind's model, so a tap writes the selection to the model
            // shown now, not to one from an earlier bind.
            defaultTagLayout.setItemClickListener((parent, view, position1) -> {
                onDefaultLabelSelected(model, parent, view, position1);
            });
        }

        if (ListUtils.isEmpty(model.getSpecialLabels())) {
            specialTagLayout.setVisibility(View.GONE);
        } else {
            specialTagLayout.setVisibility(View.VISIBLE);
            SpecialCommentTagAdapter adapter = new SpecialCommentTagAdapter(this, model.getSpecialLabels(), model);
            specialTagLayout.setItemClickListener((parent, view, position1) -> {
                onSpecialLabelSelected(model, parent, view, position1);
            });
            specialTagLayout.setAdapter(adapter);
        }

        // A fresh CommentLabelCheckListener is attached on each bind so it refers to the current
        // model.
        checkButton.setOnClickListener(new CommentLabelCheckListener(this, model));

        final ProductLabelInfo productLabelInfo = model.getProductLabelInfo();
        if (productLabelInfo != null) {
            // The rate row shows only when showCurProductTab equals 1, yet favorableRate is
            // written to the text either way.
            if (productLabelInfo.showCurProductTab == 1) {
                goodRateLayout.setVisibility(View.VISIBLE);
            } else {
                goodRateLayout.setVisibility(View.GONE);
            }
            goodRateText.setText(productLabelInfo.favorableRate);

        } else {
            // Without label info the row hides and its text keeps the value from an earlier bind.
            goodRateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @param context    context
     * @param itemLayout layout
     */
    public CommentLabelVH(Context context, View itemLayout) {
        super(context, itemLayout);
        this.context = context;
        flowLayoutContainer = (LinearLayout) root.findViewById(R.id.ll_FlowLayout);
        defaultTagLayout = (CommentFlowLayout) root.findViewById(R.id.fl_d_tag);
        specialTagLayout = (CommentFlowLayout) root.findViewById(R.id.fl_s_tag);
        goodRateLayout = (RelativeLayout) root.findViewById(R.id.rl_good_rate);
        checkButton = (EasyTextView) root.findViewById(R.id.tv_check);
        goodRateText = (TextView) root.findViewById(R.id.tv_good_rate);
    }

    /**
     * 标签文字：除“最新”“全部”外在名称后拼接加粗的数量，一万及以上以万为单位
     */
    SpannableString getLabelText(ProductCommentLabel label) {
        // Example: a label with num 12345 becomes its name, a space, then "1.2万" (12345 / 10000.0
        // = 1.2345, formatted by formatCount to 1.2). A label with num 856 becomes its name, a
        // space and "856". The bold span starts at name.length(), so it covers the space and the
        // count but not the name.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 19483, new Class[]{ProductCommentLabel.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        SpannableString string;
        // "最新" and "全部" get the bare name with no count and no span.
        if (!"最新".equals(label.name) && !"全部".equals(label.name)) {
            String countText;
            if (label.num >= 10000) {
                countText = formatCount(label.num / 10000.0) + "万";
            } else {
                countText = "" + label.num;
            }
            String text = label.name + " " + countText;
            string = new SpannableString(text);
            string.setSpan(new StyleSpan(Typeface.BOLD), label.name.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            string = new SpannableString(label.name);
        }
        return string;
    }

    private void onDefaultLabelSelected(CommentLabelFloorModel model, CommentFlowLayout parent, View view, int position) {
        if (PatchProxy.proxy(new Object[]{model, parent, view, new Integer(position)}, this, changeQuickRedirect, false, 19486, new Class[]{CommentLabelFloorModel.class, CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position is looked up in the model's default list, the same list this layout's adapter
        // was built from.
        ProductCommentLabel commentLabel = model.getDefaultLabels().get(position);
        model.setSelectLabelName(commentLabel.name);

        // The label goes under Integer.MIN_VALUE and the plain tag 6 marks the click kind. This is
        // the same pair CommentLongContentVH puts on its long-comment link, which also carries a
        // ProductCommentLabel.
        view.setTag(Integer.MIN_VALUE, model.getDefaultLabels().get(position));
        view.setTag(Integer.valueOf(6));
        onClickListener.onClick(view);
    }

    private void onSpecialLabelSelected(CommentLabelFloorModel model, CommentFlowLayout parent, View view, int position) {
        if (PatchProxy.proxy(new Object[]{model, parent, view, new Integer(position)}, this, changeQuickRedirect, false, 19485, new Class[]{CommentLabelFloorModel.class, CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductCommentLabel commentLabel = model.getSpecialLabels().get(position);
        model.setSelectLabelName(commentLabel.name);

        // The tags match the default-label handler exactly, so the view alone does not show which
        // list the tap came from.
        view.setTag(Integer.MIN_VALUE, model.getSpecialLabels().get(position));
        view.setTag(Integer.valueOf(6));
        onClickListener.onClick(view);
    }

    /**
     * Rounds twice: first to two decimals as text, then half-up to one place. So 1.2451 gives
     * "1.25" and then 1.3, while 1.2449 gives "1.24" and then 1.2. Scale 1 keeps a trailing zero,
     * so 120000 shows as "12.0万". Locale.US keeps the decimal point a dot, so BigDecimal can parse
     * the text.
     */
    final String formatCount(double d) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(d)}, this, changeQuickRedirect, false, 19484, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            String val = String.format(Locale.US, "%.2f", d);
            BigDecimal b = new BigDecimal(val);
            BigDecimal score = b.setScale(1, RoundingMode.HALF_UP);

            return String.valueOf(score);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }
}
