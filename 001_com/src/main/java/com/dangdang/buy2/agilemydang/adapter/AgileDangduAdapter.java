/*
 * Supplies a RecyclerView with at most two cards built from DangduData.CombineItem entries, each
 * sized from the screen width and showing a tagged title and a tagged description. The constructor
 * copies the given list, setItems swaps in a new list and refreshes, onCreateViewHolder inflates
 * the card layout and onBindViewHolder fills it. Each method except the constructor and
 * setClickListener first asks PatchProxy, through the static changeQuickRedirect, for a
 * replacement; when the result reports isSupported, that result is used and the method's own body
 * is skipped. Only items with a non-empty target carry click data and the shared listener.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.DangduData;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileDangduAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    private LayoutInflater inflater;
    /**
     * Filled by copying in the constructor; setItems instead stores the caller's list itself, so
     * later outside changes to that list show up here.
     */
    private List<DangduData.CombineItem> items = new ArrayList<>();
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Attached during binding, so set it before items are bound; views already bound keep the
     * listener they were given.
     */
    private View.OnClickListener clickListener;

    /**
     * Holds only the item view; onBindViewHolder looks its children up by id on each bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            inflater.inflate(R.layout.agile_mydd_dangdu_item, null);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PatchProxyResult patchProxyResult0 = PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 7204, new Class[]{Viewholder.class, int.class}, Void.TYPE);
        if (patchProxyResult0.isSupported) {
            return;
        }
        Viewholder viewholder = (Viewholder)holder;
        View view = viewholder.itemView.findViewById(R.id.ll_agile_mydd_dangdu);
        // The cast holds only while ll_agile_mydd_dangdu is the item's root, whose params come
        // from the RecyclerView parent in onCreateViewHolder.
        layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Screen width minus four 12dp gaps (the << 2 multiplies by four) and one 7dp gap, halved;
        // e.g. 1080px wide with 12dp = 36px and 7dp = 21px gives (1080 - 144 - 21) / 2 = 457.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels - (StringUtils.dpToPx(context, 12)<< 2)- StringUtils.dpToPx(context, 7))/ 2;
        // Height follows the width by a fixed ratio, truncated: 457 * 0.79375 = 362.74, so 362.
        layoutParams.height = (int) (layoutParams.width * 0.79375);
        view.setLayoutParams(layoutParams);
        TextView textViewTitle = viewholder.itemView.findViewById(R.id.tv_agile_mydd_dangdu_title);
        TextView textViewDes = viewholder.itemView.findViewById(R.id.tv_agile_mydd_dangdu_des);
        // i stays below getItemCount, which never exceeds items.size(), so this get stays in
        // range.
        DangduData.CombineItem item = items.get(i);
        if(null != item) {
            String title = item.title;
            if(!StringUtils.isEmpty(title)) {
                Context context = this.context;
                // The title is built as a 12x14dp tag drawable, then spacing, then the text. An
                // empty title clears the view.
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 7202, new Class[]{Context.class, String.class}, CharSequence.class);
                CharSequence tag = (patchProxyResult.isSupported) ? (CharSequence) patchProxyResult.result : new SpannableBuilder().appendTag(new TagSpan(context, StringUtils.dpToPx(context, 12), StringUtils.dpToPx(context, 14))
                        .setDrawableRes(R.drawable.agile_mydd_floor_dangdu_item_title_tag))
                        .appendText(" ")
                        .appendSpace()
                        .appendText(" ").appendText(title)
                        .build();
                textViewTitle.setText(tag);
            } else {
                textViewTitle.setText("");
            }
            String description = item.description;
            // Built like the title but with a 24x13dp description tag drawable; an empty
            // description clears the view.
            if(!StringUtils.isEmpty(description)) {
                Context context = this.context;
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, description}, this, changeQuickRedirect, false, 7201, new Class[]{Context.class, String.class}, CharSequence.class);
                CharSequence tag = (patchProxyResult.isSupported) ? (CharSequence) patchProxyResult.result : new SpannableBuilder().appendTag(new TagSpan(context, StringUtils.dpToPx(context, 24), StringUtils.dpToPx(context, 13))
                        .setDrawableRes(R.drawable.agile_mydd_floor_dangdu_item_des_tag))
                        .appendText(" ")
                        .appendSpace()
                        .appendText(" ").appendText(description)
                        .build();
                textViewDes.setText(tag);
            } else {
                textViewDes.setText("");
            }
            String target = item.target;
            // Cells are recycled, so both branches set all three tags and the listener; without
            // the clearing branch a reused view would keep the previous item's target and stay
            // clickable.
            if(!StringUtils.isEmpty(target)) {
                // The title goes under key Integer.MAX_VALUE, the target under Integer.MIN_VALUE
                // and the plain tag is 43, all on the view the click listener receives.
                viewholder.itemView.setTag(Integer.MAX_VALUE, item.title);
                viewholder.itemView.setTag(Integer.MIN_VALUE, target);
                viewholder.itemView.setTag(43);
                viewholder.itemView.setOnClickListener(clickListener);
            } else {
                viewholder.itemView.setTag(Integer.MAX_VALUE, null);
                viewholder.itemView.setTag(Integer.MIN_VALUE, null);
                viewholder.itemView.setTag(null);
                viewholder.itemView.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the root RecyclerView layout
        // params, which onBindViewHolder relies on.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 7203, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        return patchProxyResult.isSupported ? (Viewholder)patchProxyResult.result :
                new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_dangdu_item, viewGroup, false));
    }

    public AgileDangduAdapter(Context context, List<DangduData.CombineItem> items) {
        this.context = context;
        // A null list leaves the adapter empty rather than failing.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7205, new Class[0], Integer.TYPE);
        // Capped at two: five items report 2, one item reports 1, none reports 0.
        return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : (
                items.size() > 2) ? 2 : items.size();
    }

    public final void setItems(List<DangduData.CombineItem> paramList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramList}, this, changeQuickRedirect, false, 7206, new Class[]{List.class}, Void.TYPE);
        if (patchProxyResult.isSupported)
            return;
        this.items = paramList;
        notifyDataSetChanged();
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

}
