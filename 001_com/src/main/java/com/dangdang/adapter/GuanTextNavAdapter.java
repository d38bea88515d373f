/*
 * Binds GuanInfo entries to guan_text_tab_view cells in a grid of text tabs, with the divider
 * logic assuming five cells per row. onBind sets the label and the hot marker, then chooses a
 * layout by componentId. "454" gives a short cell with a transparent background and no bottom
 * divider. Any other value gives a tall cell whose background is loaded from imgUrl and whose
 * bottom divider is hidden in the first row. The text color comes from item.textColor when that
 * string parses, and from the default color resource otherwise. Both cell heights are read once,
 * from dimension resources, when the adapter is built.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanTextNavAdapter extends SuperAdapter<GuanInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Field initializers run after the super constructor returns, so getContext() already yields
     * the context passed in.
     */
    private int shortHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_72px);
    private int tallHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_80px);

    public GuanTextNavAdapter(Context context) {
        super(context, null, R.layout.guan_text_tab_view);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final GuanInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 536, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        TextView nameTextView = (TextView) holder.getView(R.id.nav_name_tv);

        nameTextView.setText(item.showWord);

        // The right divider is also handed to the background load listener further down.
        final View rightDividerView = holder.getView(R.id.right_divider_view);
        // the last item of each row of five has no right divider
        rightDividerView.setVisibility(layoutPosition % 5 == 4 ? View.GONE : View.VISIBLE);
        ImageView bgImageView = (ImageView) holder.getView(R.id.bang_text_bg_iv);

        ImageView labelImageView = (ImageView) holder.getView(R.id.hot_label_iv);
        // The hot marker shows only when isHot is exactly "1". Any other value, null included,
        // hides it.
        labelImageView.setVisibility("1".equals(item.isHot) ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams labelLayoutParams = (RelativeLayout.LayoutParams) labelImageView.getLayoutParams();
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();

        //短模式
        if ("454".equals(item.componentId)) {
            // Top margin and height are set in both branches, because a recycled cell may have
            // been laid out by the other branch.
            labelLayoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_4px);
            labelImageView.setLayoutParams(labelLayoutParams);

            imageLayoutParams.height = shortHeight;
            bgImageView.setLayoutParams(imageLayoutParams);
            // The background is reset to transparent. In short mode imgUrl is never loaded.
            bgImageView.setImageResource(R.drawable.new_transparent);

            nameTextView.setHeight(shortHeight);
            holder.setVisibility(R.id.bottom_divider_view, View.GONE);
        } else {
            labelLayoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_8px);
            labelImageView.setLayoutParams(labelLayoutParams);
            imageLayoutParams.height = tallHeight;
            bgImageView.setLayoutParams(imageLayoutParams);

            nameTextView.setHeight(tallHeight);
            // Positions 0 to 4 form the first row of five and get no bottom divider. Position 5
            // starts the second row and shows one.
            if (layoutPosition == 0 || layoutPosition == 1 || layoutPosition == 2 || layoutPosition == 3 || layoutPosition == 4) {
                holder.setVisibility(R.id.bottom_divider_view, View.GONE);
            } else {
                holder.setVisibility(R.id.bottom_divider_view, View.VISIBLE);
            }

            // "-1" is treated like an empty URL and gives a transparent background.
            if (TextUtils.isEmpty(item.imgUrl) || "-1".equals(item.imgUrl)) {
                bgImageView.setImageResource(R.drawable.new_transparent);
            } else {
                // The load listener receives this cell's right divider view along with the
                // adapter.
                ImageLoader.getInstance().loadWithListener(getContext(),
                        item.imgUrl,
                        bgImageView,
                        new GuanTextNavLoadListener(this, rightDividerView));
            }
        }

        //设置文字颜色
        try {
            if (!TextUtils.isEmpty(item.textColor)) {
                try {
                    // Color.parseColor throws for unparseable strings such as "red1" or "#12", and
                    // the catch then falls back to the default color.
                    nameTextView.setTextColor(Color.parseColor(item.textColor));
                } catch (Exception e) {
                    nameTextView.setTextColor(getContext().getResources().getColor(R.color.textnavigation_textcolor_default));
                }
            } else {
                nameTextView.setTextColor(getContext().getResources().getColor(R.color.textnavigation_textcolor_default));
            }
        } catch (Exception e) {
            // The outer catch only prints failures that escape the default-color fallback itself.
            e.printStackTrace();
        }
    }
}
