/*
 * Binds guess-you-like product entries into list rows, showing an image, title, price, an
 * add-to-cart button and a row of tag labels built during binding. The constructor converts the
 * tag padding, margin and text size from dp to pixels once, and onBind reuses those pixel values
 * for every tag view it creates. One GuessClickListener is shared by every row's add-to-cart
 * button, and each button carries its own product id as its view tag. Only view type 0 is bound
 * here; other types get nothing.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuessUFindEntity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 猜你喜欢adapter
 */
public class GuessAdapter extends SuperAdapter<GuessUFindEntity> {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the proxy reports the call as
     * supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and set on every bound add-to-cart button, so binding does
     * not allocate a listener per row.
     */
    private View.OnClickListener addCartClickListener;
    OnTagSelectListener listener;
    /**
     * Tag padding in pixels, vertical from 0.5dp and horizontal from 1.5dp, filled in by the
     * constructor.
     */
    private int tagPaddingV, tagPaddingH;
    private int tagMargin;
    /**
     * Already in pixels, so onBind applies it with COMPLEX_UNIT_PX to keep it from being scaled a
     * second time.
     */
    private int tagTextSize;

    public final void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public GuessAdapter(Context context, List<GuessUFindEntity> dataList, org.byteam.superadapter.IMulItemViewType superAdapter) {
        super(context, dataList, superAdapter);
        // Assigned before the proxy check, so the listener exists even when the rest of the
        // constructor is skipped.
        addCartClickListener = new GuessClickListener(this);
        // If the proxy takes this call, the four dimension fields keep their default of 0.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 514, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        tagPaddingV = DimensionUtil.dipToPx(context, 0.5f);
        tagPaddingH = DimensionUtil.dipToPx(context, 1.5f);
        tagMargin = DimensionUtil.dipToPx(context, 3.0f);
        // 标签字号 10dp，换算为像素
        tagTextSize = DimensionUtil.dipToPx(context, 10.0f);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, GuessUFindEntity item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 515, new Class[]{SuperViewHolder.class,
                int.class, int.class, GuessUFindEntity.class}, Void.TYPE).isSupported) return;
        // Only view type 0 is bound; a second proxy check guards the body so it can be taken over
        // on its own.
        if (viewType == 0) {
            if (!PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 516, new Class[]{SuperViewHolder.class, GuessUFindEntity.class}, Void.TYPE).isSupported) {
                ImageLoader.getInstance().displayImage(item.productImg, (ImageView) holder.getView(R.id.iv_item_pic));
                holder.setText(R.id.tv_item_title, item.productName);
                holder.setText(R.id.tv_item_price, item.productPrice);
                // The product id is stored on the button itself, which gives the single shared
                // listener a per-row value.
                holder.setTag(R.id.iv_add_cart, (Object) item.productId);
                holder.setOnClickListener(R.id.iv_add_cart, addCartClickListener);
                // Items with isRec set hide the tag row with GONE, so it takes no space in the
                // row.
                if (item.isRec) {
                    holder.setVisibility(R.id.fl_tag_container, View.GONE);
                } else {
                    // Rows are recycled, so the container is reset and emptied before new tags are
                    // added; otherwise tags from the previous item would remain.
                    if (item.tags != null && item.tags.size() > 0) {
                        FlowLayout container = (FlowLayout) holder.getView(R.id.fl_tag_container);
                        container.reset();
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        for (int i = 0, size = item.tags.size(); i < size; ++i) {
                            TextView textView = new TextView(mContext);
                            textView.setText(item.tags.get(i).name);
                            // A type 0 tag gets the shape_ziying_new background and text in the
                            // parsed color #f2303c; any other type gets shape_fill_new with white
                            // text.
                            textView.setBackgroundResource(item.tags.get(i).type == 0 ? R.drawable.shape_ziying_new : R.drawable.shape_fill_new);
                            textView.setTextColor(item.tags.get(i).type == 0 ? Color.parseColor("#f2303c") : Color.WHITE);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // A right margin only (3dp) spaces tags apart within the flow.
                            params.rightMargin = tagMargin;
                            textView.setLayoutParams(params);
                            textView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            container.addView(textView);
                        }
                    } else {
                        // With no tags, an empty but padded TextView gives the container a
                        // one-line height, and INVISIBLE rather than GONE keeps that space in the
                        // layout.
                        TextView textView1 = new TextView(mContext);
                        textView1.setText("");
                        textView1.setTextColor(Color.WHITE);
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                        textView1.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = tagMargin;
                        textView1.setLayoutParams(params);
                        textView1.setGravity(Gravity.CENTER_VERTICAL);
                        FlowLayout container = (FlowLayout) holder.getView(R.id.fl_tag_container);
                        container.removeAllViews();
                        container.addView(textView1);
                        container.setVisibility(View.INVISIBLE);
                    }
                }

                return;
            }
        }
    }

    /**
     * Callback that receives a goods id string; an implementation is supplied through setListener.
     */
    public interface OnTagSelectListener {
        void onTagSelected(String goodId);
    }
}
