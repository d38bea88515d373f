/*
 * Renders a product pre-sale floor in one of three layouts, chosen by the floor's type. The first
 * is plain text: booked count, promo tag and two time rows. The second is a staged price ladder
 * with a progress bar, and the third shows a single time row. bind parses the booked count into
 * preCount and dispatches; the ladder path derives currentRank from preCount, writes each stage
 * through bindRank, and updateProgress reads currentRank to set node icons, highlight colours, bar
 * width and the count bubble's position. Because the holder is reused, each path sets the
 * visibility of every view it controls and colours are reset before highlighting.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreSaleVH extends ComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 预约人数
     */
    private EasyTextView etvHasPreSale;
    /**
     * Booked-count bubble that updateProgress anchors next to the reached stage node on the
     * progress bar; separate from etvHasPreSale, which only the text and single-time layouts use.
     */
    private EasyTextView etvHasPreSaleSp;
    /**
     * Container of the stage ladder and progress bar; only bindThreePreSale shows it, and only
     * when there are two or three stages.
     */
    private RelativeLayout rlPreSaleSp;

    /**
     * 三阶段的渲染view
     */
    private LinearLayout llPreSaleRank1;
    private LinearLayout llPreSaleRank2;
    private LinearLayout llPreSaleRank3;
    private TextView tvPreSaleRank1;

    /**
     * 描述文字
     */
    private TextView tvPreSaleRank2;
    private TextView tvPreSaleRank3;
    /**
     * 价格文字
     */
    private EasyTextView etvPreSalePrice1;
    private EasyTextView etvPreSalePrice2;
    private EasyTextView etvPreSalePrice3;
    /**
     * 阶段文字
     */
    private EasyTextView etvPreSaleRank1;
    private EasyTextView etvPreSaleRank2;
    private EasyTextView etvPreSaleRank3;
    /**
     * Filled part of the progress bar; updateProgress sets its width and drawable per stage.
     */
    private ImageView ivPreSaleProgress;
    private TextView tvPreSaleTag;
    private EasyTextView etvPreSaleTime1;
    private EasyTextView etvPreSaleTime2;

    /**
     * 底色view
     */
    private View vBacProgress;

    /**
     * 预约人数
     */
    private int preCount;
    /**
     * 当前所在的阶段点
     */
    private int currentRank;
    /**
     * 中间size标志线点的宽度
     */
    private int pointWidth;
    /**
     * 当前进度条的宽度
     */
    private int progressWidth;
    /**
     * 阶段文字和价格文字的初始颜色
     */
    private ColorStateList[] defaultRankColors;

    public PreSaleVH(final Context context, final View itemView) {
        super(context, itemView);
        pointWidth = DensityUtils.dpToPx(context, 27.0F);

        etvHasPreSale = itemView.findViewById(R.id.etv_has_pre_sale);
        etvHasPreSaleSp = itemView.findViewById(R.id.etv_has_pre_sale_sp);
        rlPreSaleSp = itemView.findViewById(R.id.rl_pre_sale_sp);

        llPreSaleRank1 = itemView.findViewById(R.id.ll_pre_sale_rank1);
        llPreSaleRank2 = itemView.findViewById(R.id.ll_pre_sale_rank2);
        llPreSaleRank3 = itemView.findViewById(R.id.ll_pre_sale_rank3);

        tvPreSaleRank1 = itemView.findViewById(R.id.tv_pre_sale_rank1);
        tvPreSaleRank2 = itemView.findViewById(R.id.tv_pre_sale_rank2);
        tvPreSaleRank3 = itemView.findViewById(R.id.tv_pre_sale_rank3);

        etvPreSalePrice1 = itemView.findViewById(R.id.etv_pre_sale_price1);
        etvPreSalePrice2 = itemView.findViewById(R.id.etv_pre_sale_price2);
        etvPreSalePrice3 = itemView.findViewById(R.id.etv_pre_sale_price3);

        etvPreSaleRank1 = itemView.findViewById(R.id.etv_pre_sale_rank1);
        etvPreSaleRank2 = itemView.findViewById(R.id.etv_pre_sale_rank2);
        etvPreSaleRank3 = itemView.findViewById(R.id.etv_pre_sale_rank3);

        ivPreSaleProgress = itemView.findViewById(R.id.iv_pre_sale_progress);
        tvPreSaleTag = itemView.findViewById(R.id.tv_pre_sale_tag);
        etvPreSaleTime1 = itemView.findViewById(R.id.etv_pre_sale_time1);
        etvPreSaleTime2 = itemView.findViewById(R.id.etv_pre_sale_time2);
        vBacProgress = itemView.findViewById(R.id.v_bac_progress);
        // Captured right after inflation and before any bind, so updateProgress can restore the
        // layout's own colours on a reused holder; indices 0-2 are the stage labels and 3-5 the
        // matching prices.
        defaultRankColors = new ColorStateList[]{tvPreSaleRank1.getTextColors(), tvPreSaleRank2.getTextColors(), tvPreSaleRank3.getTextColors(),
                etvPreSalePrice1.getTextColors(), etvPreSalePrice2.getTextColors(), etvPreSalePrice3.getTextColors()};
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int pos, Object data) {
        MagicModel model = (MagicModel) data;
        // When the Robust PatchProxy reports the call as supported, the method returns without
        // running its own body; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{pos, model}, this, changeQuickRedirect, false, 19432, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductPreSaleFloor preSaleFloor = (ProductPreSaleFloor) model;
        // Parsed once here so bindThreePreSale and updateProgress can compare it against stage
        // thresholds through the field.
        preCount = NumberParser.parseInt(preSaleFloor.hasPreCount);
        // Type 0 is the text layout, 1 the stage ladder, 2 the single-time layout; any other value
        // binds nothing.
        switch (preSaleFloor.type) {
            case 0:
                bindTextPreSale(preSaleFloor);
                break;
            case 1:
                bindThreePreSale(preSaleFloor);
                break;
            case 2:
                bindSpPreSale(preSaleFloor);
                break;
        }
    }

    private void bindTextPreSale(ProductPreSaleFloor preSaleFloor) {
        if (PatchProxy.proxy(new Object[]{preSaleFloor}, this, changeQuickRedirect, false, 19438, new Class[]{ProductPreSaleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(rlPreSaleSp, View.GONE);
        // The count text is shown only when hasPreCount parses to a non-zero number, but the shown
        // text comes from hasPre, not from the parsed number.
        if (NumberParser.parseInt(preSaleFloor.hasPreCount) == 0) {
            ViewUtils.setVisibility(etvHasPreSale, View.GONE);
        } else {
            ViewUtils.setVisibility(etvHasPreSale, View.VISIBLE);
            etvHasPreSale.setEasyText(preSaleFloor.hasPre);
        }

        if (TextUtils.isEmpty(preSaleFloor.prePromo)) {
            ViewUtils.setVisibility(tvPreSaleTag, View.GONE);
        } else {
            ViewUtils.setVisibility(tvPreSaleTag, View.VISIBLE);
            tvPreSaleTag.setText(preSaleFloor.prePromo);
        }

        // Both time rows are filled only when exactly two entries exist; any other count, or null,
        // hides both.
        if (preSaleFloor.times != null && preSaleFloor.times.size() == 2) {
            bindTime(etvPreSaleTime1, preSaleFloor.times.get(0));
            bindTime(etvPreSaleTime2, preSaleFloor.times.get(1));
        } else {
            ViewUtils.setVisibility(etvPreSaleTime1, View.GONE);
            ViewUtils.setVisibility(etvPreSaleTime2, View.GONE);
        }

    }

    private void bindThreePreSale(ProductPreSaleFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 19433, new Class[]{ProductPreSaleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(etvHasPreSale, View.GONE);
        if (TextUtils.isEmpty(floor.prePromo)) {
            ViewUtils.setVisibility(tvPreSaleTag, View.GONE);
        } else {
            ViewUtils.setVisibility(tvPreSaleTag, View.VISIBLE);
            tvPreSaleTag.setText(floor.prePromo);
        }

        if (floor.times != null && floor.times.size() == 2) {
            bindTime(etvPreSaleTime1, floor.times.get(0));
            bindTime(etvPreSaleTime2, floor.times.get(1));
        } else {
            ViewUtils.setVisibility(etvPreSaleTime1, View.GONE);
            ViewUtils.setVisibility(etvPreSaleTime2, View.GONE);
        }

        // Reset before the threshold checks so a reused holder does not keep the previous item's
        // stage.
        currentRank = 0;
        // Requires infos to be non-null; counts other than two or three hide the whole ladder
        // section.
        if (floor.infos.size() == 3) {
            rlPreSaleSp.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(llPreSaleRank2, View.VISIBLE);
            ViewUtils.setVisibility(etvPreSaleRank2, View.VISIBLE);
            ProductPreSaleFloor.PreSale pre1 = floor.infos.get(0);
            ProductPreSaleFloor.PreSale pre2 = floor.infos.get(1);
            ProductPreSaleFloor.PreSale pre3 = floor.infos.get(2);

            // Checks run in stage order and each later match overwrites the earlier one, so
            // currentRank ends as the highest threshold reached: thresholds 100, 500, 1000 with
            // preCount 600 give 2.
            if (preCount >= pre1.rank) {
                currentRank = 1;
            }
            if (preCount >= pre2.rank) {
                currentRank = 2;
            }
            if (preCount >= pre3.rank) {
                currentRank = 3;
            }

            bindRank(tvPreSaleRank1, etvPreSalePrice1, pre1, currentRank > 0);
            bindRank(tvPreSaleRank2, etvPreSalePrice2, pre2, currentRank >= 2);
            bindRank(tvPreSaleRank3, etvPreSalePrice3, pre3, currentRank >= 3);
            updateProgress(floor);
        } else if (floor.infos.size() == 2) {
            // 只有两个区间时，隐藏中间阶段
            ViewUtils.setVisibility(rlPreSaleSp, View.VISIBLE);
            ViewUtils.setVisibility(llPreSaleRank2, View.GONE);
            ViewUtils.setVisibility(etvPreSaleRank2, View.GONE);
            ProductPreSaleFloor.PreSale pre1 = floor.infos.get(0);
            ProductPreSaleFloor.PreSale pre2 = floor.infos.get(1);
            // With two stages the second maps to rank 3, so the last node, its views and the
            // full-width bar are used: thresholds 100, 500 with preCount 500 give 3, with 120 give
            // 1.
            if (preCount >= pre1.rank) {
                currentRank = 1;
            }
            if (preCount >= pre2.rank) {
                currentRank = 3;
            }
            bindRank(tvPreSaleRank1, etvPreSalePrice1, pre1, currentRank > 0);
            // The second stage is written into the third stage's views because the middle node is
            // hidden in this case.
            bindRank(tvPreSaleRank3, etvPreSalePrice3, pre2, currentRank >= 3);
            updateProgress(floor);
        } else {
            ViewUtils.setVisibility(rlPreSaleSp, View.GONE);
        }
    }

    private void bindSpPreSale(ProductPreSaleFloor preSaleFloor) {
        if (PatchProxy.proxy(new Object[]{preSaleFloor}, this, changeQuickRedirect, false, 19437, new Class[]{ProductPreSaleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(rlPreSaleSp, View.GONE);
        if (NumberParser.parseInt(preSaleFloor.hasPreCount) == 0) {
            ViewUtils.setVisibility(etvHasPreSale, View.GONE);
        } else {
            ViewUtils.setVisibility(etvHasPreSale, View.VISIBLE);
            etvHasPreSale.setEasyText(preSaleFloor.hasPre);
        }
        if (TextUtils.isEmpty(preSaleFloor.prePromo)) {
            ViewUtils.setVisibility(tvPreSaleTag, View.GONE);
        } else {
            ViewUtils.setVisibility(tvPreSaleTag, View.VISIBLE);
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(preSaleFloor.prePromo);
        }
        // This layout uses exactly one time entry; any other count hides both time rows.
        if (preSaleFloor.times != null && preSaleFloor.times.size() == 1) {
            bindTime(etvPreSaleTime1, preSaleFloor.times.get(0));
            ViewUtils.setVisibility(etvPreSaleTime2, View.GONE);
        } else {
            ViewUtils.setVisibility(etvPreSaleTime1, View.GONE);
            ViewUtils.setVisibility(etvPreSaleTime2, View.GONE);
        }

    }


    private void updateProgress(ProductPreSaleFloor preSaleFloor) {
        if (PatchProxy.proxy(new Object[]{preSaleFloor}, this, changeQuickRedirect, false, 19434, new Class[]{ProductPreSaleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Computed once per holder and cached: screen width minus two node widths and two 16dp
        // side margins. At 1080px and density 3 that is 1080 - 162 - 96 = 822px.
        if (progressWidth == 0) {
            progressWidth = StringUtils.getScreenWidth(context) - 2 * pointWidth - 2 * DensityUtils.dpToPx(context, 16.0F);
        }
        int width = progressWidth;

        // The bubble is made visible here and hidden again only in case 0 below.
        etvHasPreSaleSp.setEasyText(preSaleFloor.hasPre);
        ViewUtils.setVisibility(etvHasPreSaleSp, View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) etvHasPreSaleSp.getLayoutParams();
        ViewGroup.LayoutParams progressLayoutParam = ivPreSaleProgress.getLayoutParams();

        /**
         * 调整预约点StartAndComplete图标
         */
        updatePointStatus(currentRank);

        // Colours go back to the captured defaults first so only the stage highlighted below stays
        // red.
        tvPreSaleRank1.setTextColor(defaultRankColors[0]);
        tvPreSaleRank2.setTextColor(defaultRankColors[1]);
        tvPreSaleRank3.setTextColor(defaultRankColors[2]);
        etvPreSalePrice1.setTextColor(defaultRankColors[3]);
        etvPreSalePrice2.setTextColor(defaultRankColors[4]);
        etvPreSalePrice3.setTextColor(defaultRankColors[5]);

        /**
         * 调整progress宽度和预约点字体颜色
         */
        switch (currentRank) {
            case 0:
                tvPreSaleRank1.setTextColor(Color.parseColor("#ff463c"));
                etvPreSalePrice1.setTextColor(tvPreSaleRank1.getCurrentTextColor());
                ViewUtils.setVisibility(etvHasPreSaleSp, View.GONE);
                // No stage reached: the bar still covers two fifths, 822 * 2 / 5 = 328px in the
                // example above, and the count bubble is hidden.
                progressLayoutParam.width = width * 2 / 5;
                ivPreSaleProgress.setBackgroundResource(R.drawable.pre_sale_progress_rank1);
                break;
            case 1:
                tvPreSaleRank1.setTextColor(Color.parseColor("#ff463c"));
                etvPreSalePrice1.setTextColor(tvPreSaleRank1.getCurrentTextColor());
                // Passing 0 as the anchor clears the LEFT_OF rule a case-3 bind may have set,
                // before the bubble is anchored right of stage 1 and pulled back by one node width
                // to overlap it.
                layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ll_pre_sale_rank1);
                layoutParams.leftMargin = -pointWidth;
                etvHasPreSaleSp.setBackgroundResource(R.drawable.magic_pre_sale);
                progressLayoutParam.width = width * 2 / 5;
                ivPreSaleProgress.setBackgroundResource(R.drawable.pre_sale_progress_rank1);
                break;
            case 2:
                tvPreSaleRank2.setTextColor(Color.parseColor("#ff463c"));
                etvPreSalePrice2.setTextColor(tvPreSaleRank2.getCurrentTextColor());
                layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ll_pre_sale_rank2);
                layoutParams.leftMargin = -pointWidth;
                etvHasPreSaleSp.setBackgroundResource(R.drawable.magic_pre_sale);
                // Stage 2 fills three fifths, 822 * 3 / 5 = 493px in the example above.
                progressLayoutParam.width = width * 3 / 5;
                ivPreSaleProgress.setBackgroundResource(R.drawable.pre_sale_progress_rank2);
                etvPreSaleRank1.setBackgroundResource(R.drawable.shape_pre_sale_complete);
                etvPreSaleRank2.setBackgroundResource(R.drawable.shape_pre_sale_complete);
                break;
            case 3:
                tvPreSaleRank3.setTextColor(Color.parseColor("#ff463c"));
                etvPreSalePrice3.setTextColor(tvPreSaleRank3.getCurrentTextColor());
                // For the last stage the bubble switches sides: RIGHT_OF is cleared and it is
                // anchored left of stage 3 with a negative right margin, using a drawable for that
                // side.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ll_pre_sale_rank3);
                layoutParams.rightMargin = -pointWidth;
                etvHasPreSaleSp.setBackgroundResource(R.drawable.magic_pre_sale_rank3);
                progressLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ivPreSaleProgress.setBackgroundResource(R.drawable.pre_sale_progress_rank3);
                break;
        }
    }

    /**
     * 根据当前预约到达点来更新StartAndComplete的状态
     *
     * @param point 当前预约人数满足的阶段点
     */
    private void updatePointStatus(int point) {
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 19435, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String check = context.getString(R.string.icon_font_check);
        // The first node always shows the check mark and complete background, even at point 0.
        etvPreSaleRank1.setBackgroundResource(R.drawable.shape_pre_sale_complete);
        etvPreSaleRank1.setEasyText(check);
        // Nodes 2 and 3 get the check mark only when point reaches them; otherwise both text and
        // background are reset so a reused view loses an earlier check.
        if (point >= 2) {
            etvPreSaleRank2.setEasyText(check);
            etvPreSaleRank2.setBackgroundResource(R.drawable.shape_pre_sale_complete);
        } else {
            etvPreSaleRank2.setEasyText("");
            etvPreSaleRank2.setBackgroundResource(R.drawable.shape_pre_sale_uncomplete);
        }
        if (point >= 3) {
            etvPreSaleRank3.setEasyText(check);
            etvPreSaleRank3.setBackgroundResource(R.drawable.shape_pre_sale_complete);
        } else {
            etvPreSaleRank3.setEasyText("");
            etvPreSaleRank3.setBackgroundResource(R.drawable.shape_pre_sale_uncomplete);
        }

    }

    private void bindRank(TextView name, EasyTextView price, ProductPreSaleFloor.PreSale preSale, boolean pass) {
        if (PatchProxy.proxy(new Object[]{name, price, preSale, Byte.valueOf(pass ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19436, new Class[]{TextView.class, EasyTextView.class, ProductPreSaleFloor.PreSale.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the stage description and its price, formatted by MagicProductUtils.formatPrice,
        // into the given label and price views.
        name.setText(preSale.desc);
        price.setText(MagicProductUtils.formatPrice(preSale.price));
    }

    private void bindTime(EasyTextView textView, ProductPreSaleFloor.PreSaleTime preSaleTime) {
        if (PatchProxy.proxy(new Object[]{textView, preSaleTime}, this, changeQuickRedirect, false, 19439, new Class[]{EasyTextView.class, ProductPreSaleFloor.PreSaleTime.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row is hidden when either the description or the time is empty; otherwise the two
        // are joined, description first, through the EasyTextView builder.
        if (StringUtils.isEmpty(preSaleTime.timeDesc) || StringUtils.isEmpty(preSaleTime.time)) {
            ViewUtils.setVisibility(textView, View.GONE);
            return;
        }
        ViewUtils.setVisibility(textView, View.VISIBLE);
        textView.beginText(preSaleTime.timeDesc).appendText(preSaleTime.time).apply();
    }
}
