/*
 * Drives a dialog list whose rows are a title, a set of related-product chips, or a quantity
 * picker, chosen by each MagicDialogModel's type. The Product passed in is shared state: chips
 * come from its relationproducts, and the quantity row clamps productCount to the buy limits and
 * writes it back. Clicks and text edits go to separate listener objects built with this adapter
 * and the row's views. isRapidClick gives those listeners a 500 ms debounce through lastClickTime.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

/**
 * 关联商品（颜色尺码）与购买数量弹窗 Adapter
 */
public class MagicRelevanceDialogAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Time of the last click that isRapidClick let through; zero until the first call.
     */
    private long lastClickTime;
    Context context;
    View.OnClickListener clickListener;
    Product product;
    private MagicPageView dialogHelper;
    /*数据项 */
    private List<MagicDialogModel> models;
    private String filterText = "";
    /*选择的商品数量 */
    int selectedCount;
    /*监听文本变化 */
    TextWatcher textWatcher;

    /**
     * models goes to SuperAdapter and is also kept here; getItemCount, onBind and getData read
     * this field, and setData replaces only this field.
     */
    public MagicRelevanceDialogAdapter(Context context, MagicPageView dialogHelper, Product product, List<MagicDialogModel> models, IMulItemViewType<MagicDialogModel> callback) {
        super(context, models, callback);
        this.context = context;
        this.product = product;
        this.dialogHelper = dialogHelper;
        this.models = models;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18095, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return models == null ? 0 : models.size();
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        MagicDialogModel model = (MagicDialogModel) item;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), model}, this, changeQuickRedirect, false, 18096, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row model is re-read from models by layoutPosition instead of using the item
        // argument.
        MagicDialogModel dialogModel = models.get(layoutPosition);
        // Types other than these three bind nothing.
        switch (dialogModel.getType()) {
            case 2:
                bindTitle(holder, dialogModel);
                break;
            case 12:
                bindRelatedProducts(holder, dialogModel);
                break;
            case 5:
                bindNumber(holder, dialogModel);
                break;
            default:
                break;

        }
    }

    private void bindRelatedProducts(SuperViewHolder holder, MagicDialogModel dialogModel) {
        if (PatchProxy.proxy(new Object[]{holder, dialogModel}, this, changeQuickRedirect, false, 18097, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        FlowLayout flProductColor = (FlowLayout) holder.getView(R.id.fl_product_color);
        // Clearing first keeps a rebind from stacking a second set of chips onto the recycled
        // FlowLayout.
        flProductColor.removeAllViews();
        if (product.relationproducts == null || product.relationproducts.size() == 0)
            return ;
        // Each related product becomes one CheckBox chip carrying its info under the
        // Integer.MIN_VALUE tag.
        for (BaseProductInfo proInfo : product.relationproducts) {
            View child = LayoutInflater.from(context).inflate(R.layout.magic_color_size_attr_item_layout, flProductColor, false);
            CheckBox rbAttr = (CheckBox) child.findViewById(R.id.magic_color_size_rb);
            rbAttr.setText(proInfo.name);

            rbAttr.setTag(Integer.MIN_VALUE, proInfo);

            flProductColor.addView(child);
            // The chip whose name matches the dialog's current product is checked and made
            // unclickable; only unchecked chips get a click listener.
            if (dialogModel.getBaseProductInfo() != null && proInfo.name.equals(dialogModel.getBaseProductInfo().name)) {
                rbAttr.setChecked(true);
                rbAttr.setClickable(false);
            } else {
                rbAttr.setChecked(false);
            }
            if (!rbAttr.isChecked()) {
                rbAttr.setOnClickListener(new RelevanceCheckBoxClickListener(this, rbAttr));
            }

        }
    }

    private void bindNumber(SuperViewHolder holder, MagicDialogModel model) {
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 18098, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        EditText etNumber = (EditText) holder.getView(R.id.tv_product_num);
        TextView tvAdd = (TextView) holder.getView(R.id.tv_dialog_add);
        TextView tvSub = (TextView) holder.getView(R.id.tv_dialog_sub);
        holder.setText(R.id.tv_limit_num, "(每人限购" + product.mMax_buy_num + "件)");

        // The "limit N per person" label shows only for limits from 1 to 9999; a limit of 0 or of
        // 10000 and above hides it.
        if (product.mMax_buy_num >= 10000) {
            holder.setVisibility(R.id.tv_limit_num, View.GONE);
        } else if(product.mMax_buy_num > 0) {
            holder.setVisibility(R.id.tv_limit_num, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_limit_num, View.GONE);
        }

        // The previous watcher is detached before setText so that filling the field in code does
        // not fire it; a new one is attached at the end.
        if (textWatcher != null)
            etNumber.removeTextChangedListener(textWatcher);
        // Clamped to min first and then to max: with min 1 and max 5, a count of 0 becomes 1 and a
        // count of 8 becomes 5.
        selectedCount = product.productCount;
        //count不能小于或大于最大/小购买数；
        if (selectedCount < product.mMin_buy_num) {
            selectedCount = product.mMin_buy_num;
        }
        if (selectedCount > product.mMax_buy_num) {
            selectedCount = product.mMax_buy_num;
        }

        // Writes the clamped value back, so the product never keeps a count outside the limits
        // after binding.
        setProductCount(selectedCount);
        etNumber.setText("" + selectedCount);

        // A button is drawn in the lighter grey when the count already sits at that bound, and in
        // the darker grey otherwise.
        if (selectedCount == product.mMin_buy_num) {
            tvSub.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            tvSub.setTextColor(Color.parseColor("#969696"));
        }

        if (selectedCount == product.mMax_buy_num) {
            tvAdd.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            tvAdd.setTextColor(Color.parseColor("#969696"));
        }
        // Both buttons get the same views, so either can update the field and recolor the other.
        tvSub.setOnClickListener(new QuantityDecreaseClickListener(this, tvAdd, tvSub, etNumber));
        tvAdd.setOnClickListener(new QuantityIncreaseClickListener(this, tvAdd, tvSub, etNumber));
        etNumber.setText("" + selectedCount);
        // Added last, so only edits after binding reach the watcher.
        textWatcher = new QuantityTextWatcher(this, etNumber);
        etNumber.addTextChangedListener(textWatcher);
    }

    /**
     * Ignored when no product is set.
     */
    public final void setProductCount(int count) {
        if (product != null) {
            product.productCount = count;
        }
    }


    private void bindTitle(SuperViewHolder holder, MagicDialogModel dialogModel) {
        if (PatchProxy.proxy(new Object[]{holder, dialogModel}, this, changeQuickRedirect, false, 18099, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.tv_dialog_size_color_title, dialogModel.getDialogTitle());
    }

    public void setData(List models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 18100, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored and the current data stays.
        if (null == models) return;
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public List<MagicDialogModel> getData(){
        return  models;
    }

    /**
     * For example, with a last accepted click at 1000, a call at 1300 returns true and leaves
     * lastClickTime at 1000; a call at 1600 returns false and records 1600.
     */
    public final boolean isRapidClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18101, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long current = System.currentTimeMillis();
        long timeInterval = Math.abs(current - lastClickTime);

        // A gap of exactly 0 ms counts as not rapid, and Math.abs treats a clock that has moved
        // backwards the same way as forwards.
        if (0 < timeInterval && timeInterval < 500L) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

}
