/*
 * Shows a group's members as avatar rows in a RecyclerView, using the item list held by the base
 * NormalAdapter. An expanded flag limits how many rows are shown: at most five while collapsed,
 * all of them once expanded. setExpanded refreshes the list when the flag changes. Each row is a
 * MemberVH that draws either the member's head image or a local placeholder icon, and it shows a
 * tag view only for the leader.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.TuanMember;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponMemberAdapter extends NormalAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts collapsed, so a new adapter shows at most five members until setExpanded(true) is
     * called.
     */
    private boolean expanded = false;
    private Context context;

    public CouponMemberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10169, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For example, 8 members give 5 rows while collapsed and 8 rows when expanded; 3 members
        // give 3 rows either way.
        int count =  super.getItemCount();
        // collapsed list shows at most five members
        if (!expanded) {
            count = Math.min(count, 5);
        }
        return count;
    }

    @Override
    public MemberVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 10167, new Class[]{ViewGroup.class, Integer.TYPE}, MemberVH.class);
        if (result.isSupported) {
            return (MemberVH) result.result;
        }
        // Inflates with the adapter's own context and attachToRoot false, so the RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.coupon_pool_member_item, parent, false);
        return new MemberVH(context, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 10168, new Class[]{MemberVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Items must be TuanMember objects; the cast relies on onCreateViewHolder building
        // MemberVH holders.
        MemberVH vh = (MemberVH) holder;
        vh.bind((TuanMember) getItem(position));
    }

    public final void setExpanded(boolean expanded) {
        if (PatchProxy.proxy(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10170, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.expanded = expanded;
        // A full refresh makes the item count be read again, so rows past the fifth appear or
        // vanish.
        notifyDataSetChanged();
    }

    static class MemberVH extends NormalVH<TuanMember> {
        public static ChangeQuickRedirect patchRedirect;
        private ImageView image;
        private View tagView;
        /**
         * One default icon serves as both the fallback and the error image for head images.
         */
        private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable
                .coupon_pool_def_icon).setError(R.drawable.coupon_pool_def_icon);

        public MemberVH(Context context, @NonNull View itemView) {
            super(context, itemView);
            image = itemView.findViewById(R.id.img_iv);
            tagView = itemView.findViewById(R.id.tag_tv);
        }

        @Override
        public final void bind(TuanMember data) {
            if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10171, new Class[]{TuanMember.class}, Void.TYPE).isSupported) {
                return;
            }
            // For a real member, the red background drawable sits behind the loaded head image.
            if (!data.placeholder) {
                image.setBackgroundResource(R.drawable.coupon_pool_icon_red_bg);
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), data.headImage, image, imageOptions, null);
            } else {
                // For a placeholder slot, the background is cleared so no red backing stays from a
                // recycled row, and the local placeholder icon is loaded instead.
                image.setBackgroundDrawable(null);
                ImageLoader.getInstance().loadResource(getContext(), R.drawable.coupon_pool_member_place_ic, image);
            }
            // Set on every bind, so a recycled row never keeps a leader tag it no longer needs.
            tagView.setVisibility(data.leader ? View.VISIBLE : View.GONE);
        }
    }
}
