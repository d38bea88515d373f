/*
 * Binds category tiles that show only an image into a three-column grid, using SuperAdapter with
 * the category_just_image_item layout. Each bind works out the margins of the tile's frame from
 * its position, loads the icon through ImageLoader, attaches a JustImageItemClickListener holding
 * the item and its position, and shows or hides a hot badge. The margin size is fixed once in the
 * constructor and shared by every bind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ConciseCategoryJustImageAdapter extends SuperAdapter<ConciseGroupSubCategory> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int margin;
    public int position;
    public String title;
    private boolean showTopMargin;
    public String desc;

    public ConciseCategoryJustImageAdapter(Context context, List<ConciseGroupSubCategory> list, boolean showTopMargin) {
        super(context, list, R.layout.category_just_image_item);
        this.showTopMargin = showTopMargin;
        // Computed once from 10 dp using the adapter's context and reused as every non-zero margin
        // in onBind.
        margin = DensityUtils.dip2px(mContext, 10.0f);
    }

    // 去掉字符串中的空格
    static String removeSpaces(ConciseCategoryJustImageAdapter adapter, String s) {
        // Static, so the adapter is passed in explicitly for the Robust PatchProxy call; when a
        // patch handles it, that String is returned, otherwise every plain space character is
        // removed while tabs and other whitespace stay.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, adapter, changeQuickRedirect, false, 271, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return s.replace(" ", "");
    }

    @Override
    public final void onBind(SuperViewHolder viewHolder, int viewType, final int layoutPosition, final ConciseGroupSubCategory item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 270,
                new Class[]{SuperViewHolder.class, int.class, int.class, ConciseGroupSubCategory.class}, void.class).isSupported) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A position p is in the last column when p + 1 is a multiple of 3: for p = 5, 6 % 3 == 0,
        // so the else branch gives no right margin; for p = 4, 5 % 3 == 2, so the right margin
        // stays.
        if ((layoutPosition + 1) % 3 != 0) {
            // The first row (positions 0 to 2) also gets a top margin when showTopMargin is
            // false, keeping the same right margin as lower rows.
            if (layoutPosition < 3 && !showTopMargin) {
                lp.setMargins(0, margin, margin, margin);
            } else {
                lp.setMargins(0, 0, margin, margin);
            }
        } else {
            if (layoutPosition < 3 && !showTopMargin) {
                lp.setMargins(0, margin, 0, margin);
            } else {
                lp.setMargins(0, 0, 0, margin);
            }
        }

        viewHolder.findViewById(R.id.fl_just_img).setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(mContext, item.icon_path, (ImageView) viewHolder.findViewById(R.id.iv_category_just_img));
        viewHolder.setOnClickListener(R.id.iv_category_just_img, new JustImageItemClickListener(this, item, layoutPosition));
        // Only the exact string "1" shows the badge; the isEmpty check handles null first, and
        // setting GONE otherwise clears a badge left from an earlier bind of a recycled holder.
        if (!TextUtils.isEmpty(item.hot) && item.hot.equals("1")) {
            viewHolder.setVisibility(R.id.iv_hot, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.iv_hot, View.GONE);
        }
    }
}
