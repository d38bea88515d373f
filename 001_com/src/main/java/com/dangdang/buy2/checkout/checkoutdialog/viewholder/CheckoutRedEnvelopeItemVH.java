/*
 * Binds one red-envelope detail row: a name and an amount, with text coloring chosen per list and
 * highlight ranges chosen per entry. The parent list passes the color type through the
 * constructor, so every row built with the same value shares the same name and amount color.
 * onBind reads the entity, applies the color, sets the name, then builds the amount text through
 * setTextHighLight, which overlays colored spans on the given index ranges.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.HighLightInfoEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.RedEnvelopeDetailListEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 红包明细条目
 */
public class CheckoutRedEnvelopeItemVH extends DDCommonVH {

    public static ChangeQuickRedirect redirect;
    private TextView nameView;//名称
    private TextView valueTagView;//价值
    private TextView valueView;

    // 文字颜色类型："1" 深灰，"2" 浅灰，为空时不改颜色
    private String colorType;

    private Context context;

    public CheckoutRedEnvelopeItemVH(Context context, View itemView, String colorType){
        super(context, itemView);
        this.context = context;
        this.colorType = colorType;
        nameView = (TextView) itemView.findViewById(R.id.tv_checkout_red_envelope_name);
        valueTagView = (TextView)itemView.findViewById(R.id.tv_checkout_red_envelope_value_tag);
        valueView = (TextView)itemView.findViewById(R.id.tv_checkout_red_envelope_value);
    }

    /**
     * The entity is cast before the PatchProxy check; a null entry returns early and leaves
     * whatever the reused holder showed before.
     */
    @Override
    public void onBind(int i, Object data) {
        RedEnvelopeDetailListEntity detailListEntity = (RedEnvelopeDetailListEntity)data;
        if (PatchProxy.proxy(new Object[]{new Integer(i), detailListEntity}, this, redirect, false, 9977, new Class[]{Integer.TYPE, RedEnvelopeDetailListEntity.class}, Void.TYPE).isSupported
                || detailListEntity == null) {
            return;
        }
        if (!StringUtils.isEmpty(colorType)) {
            // Any non-empty value other than "1" or "2" leaves textColor at 0, which Android
            // treats as fully transparent.
            int textColor = 0;
            if(colorType.equals("1")){
                textColor = Color.parseColor("#353535");
            }else if(colorType.equals("2")){
                textColor = Color.parseColor("#898989");
            }

            nameView.setTextColor(textColor);
            valueView.setTextColor(textColor);
        }

        String tags = detailListEntity.getRedEnvelopeName();
        // An empty name clears the previous text, so nothing carries over when the holder is
        // reused.
        if(!StringUtils.isEmpty(tags)){
            nameView.setText(tags);
        }else{
            nameView.setText("");
        }

        String detail = detailListEntity.getRedEnvelopeAccount();
        valueView.setText(setTextHighLight(detail,detailListEntity.getHighLightInfo()));
    }

    /**
     * 设置高亮色
     */
    private CharSequence setTextHighLight(String target, List<HighLightInfoEntity> highLightInfoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target, highLightInfoList}, this, redirect, false, 9978, new Class[]{String.class, List.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Without highlight entries, or with empty text, the target is returned as is, so the
        // amount shows unstyled.
        if (ListUtils.isEmpty(highLightInfoList)) {
            return target;
        }
        if (StringUtils.isEmpty(target)) {
            return target;
        }
        int length = target.length();
        SpannableString text = new SpannableString(target);
        for (HighLightInfoEntity e : highLightInfoList) {
            // Entries without a color fall back to a fixed default color; Color.parseColor throws
            // IllegalArgumentException for a color string it cannot parse, and nothing here
            // catches it.
            int color = StringUtils.isEmpty(e.getColor()) ? Color.parseColor("#353533") : Color.parseColor(e.getColor());
            int start = e.getIdx();
            int end = e.getIdx() + e.getLen();
            // Ranges outside the text are skipped rather than thrown on: for a 6-character amount,
            // idx 2 len 3 colors characters 2 to 4, while idx 4 len 3 ends at 7 and is dropped.
            if (start < 0 || end > length) continue;
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
