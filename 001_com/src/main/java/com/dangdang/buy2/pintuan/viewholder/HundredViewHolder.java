/*
 * Binds one HundredItem into a grid cell that shows a rounded avatar, an optional overlay image
 * and a title. The adapter's onBind forwards to bindItem with a null second argument, so both
 * entry points run the same code. Views are looked up once in the constructor and reused on every
 * bind, so bindItem sets each view's state outright because a recycled cell keeps whatever the
 * last item left.
 */
package com.dangdang.buy2.pintuan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.HundredItem;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HundredViewHolder extends DDCommonVH<HundredItem> implements ItemBinder<HundredItem, String> {
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;
    private Context context;
    private RoundedImageView avatarView;
    private ImageView avatarLayerView;
    private TextView nameView;
    public HundredViewHolder(@NonNull View itemView) {
        this(itemView.getContext(), itemView);
    }

    public HundredViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        rootView = itemView;
        // The stored context comes from the item view, not from the context argument; it is used
        // for the dp conversion and for image loading.
        this.context = itemView.getContext();

        avatarView = itemView.findViewById(R.id.avatar);
        avatarLayerView = itemView.findViewById(R.id.avatarLayer);
        nameView = itemView.findViewById(R.id.name);
    }

    @Override
    public void onBind(int position, HundredItem item) {
        bindItem(item, null, position);
    }

    @Override
    public final void bindItem(HundredItem item,String abstractString,int position) {
        Class<?>[] clsArr = {HundredItem.class, String.class, Integer.TYPE};
        if (PatchProxy.proxy(new Object[]{item, abstractString, new Integer(position)}, this, patchRedirect, false, 17703, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns early, leaving the cell showing whatever the previous bind set.
        if (item == null) {
            return;
        }

        // Rows of six items alternate their background colour
        int rows = position / 6;
        // Example: position 7 gives rows 1, which is odd, so #F9F9F9; position 13 gives rows 2,
        // which is even, so #ffffff.
        if (rows == 0 || rows % 2 == 0) {
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            rootView.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }

        nameView.setText(item.getTitle());
        // nullToEmpty turns a missing flag into an empty string, so only the exact value "1" shows
        // the overlay and any other value hides it.
        if (StringUtils.nullToEmpty(item.getLayerFlag()).equals("1")) {
            avatarLayerView.setVisibility(View.VISIBLE);
        } else {
            avatarLayerView.setVisibility(View.GONE);
        }
        // The 22 dp radius is applied again on every bind before the image is loaded into the
        // view.
        avatarView.setCornerRadius(CommonUtils.dpToPx(context, 22));
        ImageLoader.getInstance().load(context, item.getImageUrl(), avatarView);
    }
}
