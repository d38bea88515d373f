/*
 * Shows a row of text-link chips, each a gradient layout holding a label, bound from SubTitleItem
 * entries. The width of each chip is fixed at creation to a quarter of the screen width minus
 * 69dp. Each bind sets the chip's fill colour and text and installs a new click listener for that
 * item.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.SubTitleItem;
import com.dangdang.buy2.widget.gradient.GradientLinearLayout;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeTextLinkAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    public HomeTextLinkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 13794, new Class[]{ViewGroup.class, Integer.TYPE}, TextLinkVH.class);
        if (result.isSupported) {
            return (TextLinkVH) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_text_link_content_item, parent, false);
        return new TextLinkVH(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextLinkVH textLinkVH = (TextLinkVH) holder;
        if (!PatchProxy.proxy(new Object[]{textLinkVH, position}, this, changeQuickRedirect, false, 13795, new Class[]{TextLinkVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            BaseHomeItem item = (BaseHomeItem) getItem(position);
            // Other item types are skipped, leaving a recycled holder with its previous text,
            // colour and listener.
            if (item instanceof SubTitleItem) {
                textLinkVH.bind((SubTitleItem) item);
            }
        }
    }

    static class TextLinkVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GradientLinearLayout layout;
        private final TextView textView;
        final Context context;

        public TextLinkVH(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            // The root view of the inflated layout must be a GradientLinearLayout, or this cast
            // throws.
            layout = (GradientLinearLayout) itemView;
            textView = itemView.findViewById(R.id.text_tv);

            // 修改宽度
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            // For example, a 1080px screen at density 3 subtracts 207px, leaving 873px, and
            // integer division gives 218px per chip.
            lp.width = (StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 69)) / 4;
            layout.setLayoutParams(lp);
        }

        public final void bind(SubTitleItem item) {
            if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13796, new Class[]{SubTitleItem.class}, Void.TYPE).isSupported) {
                // Fill colour from the item, falling back to #f6f6f6 when it can't be parsed.
                layout.setSolidColor(ColorParser.parseColor(item.subTitleColor, Color.parseColor("#f6f6f6")));
                textView.setText(item.subTitle);

                itemView.setOnClickListener(new TextLinkClickListener(this, item));
            }
        }
    }
}
