/*
 * View holder for the price floor of the filter, where two text fields carry a low and a high
 * price into the bound floor. Watchers copy each edit into lowPrice, highPrice and the floor, try
 * to match a preset option by name, and post a delayed message that the handler turns into
 * applyPriceRange; leaving a field cancels that message and reorders the range at once.
 * updateSummary goes the other way, filling the fields from an activated option's name. Each
 * programmatic setText is wrapped in removeListeners and addListeners so it does not re-enter the
 * watchers.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.filter.FilterItem;
import com.dangdang.buy2.legend.filter.FilterOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendFilterPriceVH extends LegendFilterNormalVH {
    public static ChangeQuickRedirect patchRedirect176;

    private final int lowPriceWhat = 5000;
    private final int highPriceWhat = 5010;

    EditText lowPriceEdit, highPriceEdit;

    String lowPrice, highPrice;

    /**
     * One handler per holder, shared by both watchers and the focus listener;
     * removeCallbacksAndMessages(null) on it cancels whichever delayed apply is pending.
     */
    Handler handler = new DelayedFilterHandler(this);

    private TextWatcher lowPriceWatcher = new LowPriceWatcher(this);

    private TextWatcher highPriceWatcher = new HighPriceWatcher(this);

    private View.OnFocusChangeListener focusListener = new PriceFocusListener(this);

    private TextView.OnEditorActionListener editorActionListener = new EditorNextFocusListener(this);

    public LegendFilterPriceVH(Context mContext, View itemView) {
        super(mContext, itemView);
        itemView.findViewById(R.id.filter_price_layout).setVisibility(View.VISIBLE);
        lowPriceEdit = (EditText) itemView.findViewById(R.id.price_from);
        highPriceEdit = (EditText) itemView.findViewById(R.id.price_to);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect176, false, 13988, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        // Dropping pending messages stops a delayed applyPriceRange from reaching a floor after
        // this holder is unbound.
        handler.removeCallbacksAndMessages(null);
        removeListeners();
    }

    @Override
    public final void bindFloor(int index, FilterItem floor) {
        if (PatchProxy.proxy(new Object[]{index, floor}, this, patchRedirect176, false, 13987,
                new Class[]{Integer.TYPE, FilterItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFloor(index, floor);
        // Listeners come off before setText so the bound values are not taken as user input, which
        // would rematch options and schedule an apply.
        removeListeners();
        lowPriceEdit.setText(floor.minPrice);
        highPriceEdit.setText(floor.maxPrice);
        addListeners();
    }

    @Override
    public void onBind(int position, Object o) {
        bindFloor(position, (FilterItem) o);
    }

    private void removeListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect176, false, 13989, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        lowPriceEdit.removeTextChangedListener(lowPriceWatcher);
        highPriceEdit.removeTextChangedListener(highPriceWatcher);
        lowPriceEdit.setOnFocusChangeListener(null);
        highPriceEdit.setOnFocusChangeListener(null);
        lowPriceEdit.setOnEditorActionListener(null);
        highPriceEdit.setOnEditorActionListener(null);
    }

    private void addListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect176, false, 13990, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        lowPriceEdit.addTextChangedListener(lowPriceWatcher);
        highPriceEdit.addTextChangedListener(highPriceWatcher);
        lowPriceEdit.setOnFocusChangeListener(focusListener);
        highPriceEdit.setOnFocusChangeListener(focusListener);
        lowPriceEdit.setOnEditorActionListener(editorActionListener);
        highPriceEdit.setOnEditorActionListener(editorActionListener);

    }

    /**
     * Reorders an inverted range by overwriting the field named by the flag with the other field's
     * value.
     */
    void adjustPriceRange(boolean isHigerMax) {
        if (PatchProxy.proxy(new Object[]{isHigerMax ? (byte) 1 : (byte) 0}, this, patchRedirect176, false, 13992,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        removeListeners();
        try {
            // Example: low "50", high "20"; with true the high field becomes "50", with false the
            // low field becomes "20". Empty or non-numeric text makes Float.valueOf throw, and the
            // catch leaves both fields unchanged.
            if (Float.valueOf(lowPrice) > Float.valueOf(highPrice)) {
                if (isHigerMax) {
                    highPriceEdit.setText(lowPrice);
                    highPriceEdit.setSelection(lowPrice.length());

                } else {
                    lowPriceEdit.setText(highPrice);
                    lowPriceEdit.setSelection(highPrice.length());
                }
            }
        } catch (Exception e) {
        }
        // Listeners are re-added outside the try, so they come back even when parsing fails.
        addListeners();
    }

    /**
     * Fixes the range, stores both prices in the floor and notifies its listener.
     */
    void applyPriceRange(boolean isHigerMax) {
        if (PatchProxy.proxy(new Object[]{isHigerMax ? (byte) 1 : (byte) 0}, this, patchRedirect176, false, 13991,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adjustPriceRange(isHigerMax);
        // The floor takes its prices from the fields after adjustment, since adjustPriceRange does
        // not refresh lowPrice and highPrice.
        floor.minPrice = lowPriceEdit.getText().toString();
        floor.maxPrice = highPriceEdit.getText().toString();
        floor.listener.onCategoryChanged(floor);
    }

    /**
     * Selects the option whose name matches the typed prices, or clears the selection.
     */
    void selectMatchingOption() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect176, false, 13993, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Builds the name a preset price option would carry, e.g. low "10" and high "50" give
        // "lowp=10&highp=50", low alone gives "lowp=10", and both empty give an empty name.
        String targetName = "";
        if (!TextUtils.isEmpty(lowPrice)) {
            targetName = "lowp=" + lowPrice;
        }
        String highpPart = "";
        if (!TextUtils.isEmpty(highPrice)) {
            highpPart = "highp=" + highPrice;
        }
        if (!TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(highpPart)) {
            targetName = targetName + "&" + highpPart;
        } else {
            targetName = targetName + highpPart;
        }
        // The first option with exactly that name wins; floor.options must be non-null.
        for (FilterOption filterOption : floor.options) {
            if (targetName.equals(filterOption.name)) {
                onItemSelected(filterOption);
                return;
            }
        }
        clearSelection();
    }

    @Override
    public final void updateSummary(FilterOption activated) {
        if (PatchProxy.proxy(new Object[]{activated}, this, patchRedirect176, false, 13994,
                new Class[]{FilterOption.class}, Void.TYPE).isSupported) {
            return;
        }
        String lowPrice = "";
        String highPrice = "";
        // Fields are filled only when the option's disabled flag is set, which the tag click
        // flips; otherwise both fields end up empty.
        if (activated.disabled) {
            // Two-part names are read by position, without checking keys: "lowp=10&highp=50" gives
            // 10 and 50, while "lowp=10&" gives 10 and an empty high because the missing part
            // throws and is caught.
            if (activated.name.indexOf("&") >= 0) {
                String[] pricsStrings = activated.name.split("&");
                try {
                    lowPrice = pricsStrings[0].split("=")[1];
                } catch (Exception e) {
                }
                try {
                    highPrice = pricsStrings[1].split("=")[1];
                } catch (Exception e) {
                }
            } else if (activated.name.indexOf("=") >= 0) {
                String[] states = activated.name.split("=");
                // A single part counts only when it splits into exactly two pieces with key lowp
                // or highp, e.g. "highp=80" sets high to 80 and clears low.
                if (states.length == 2) {
                    String quality = states[0];
                    if ("lowp".equals(quality)) {
                        lowPrice = states[1];
                        highPrice = "";
                    } else if ("highp".equals(quality)) {
                        highPrice = states[1];
                        lowPrice = "";
                    }
                }
            }
        }
        // Fields are rewritten with listeners off, then the parsed values are stored so the holder
        // matches what is shown.
        removeListeners();
        lowPriceEdit.setText(lowPrice);
        highPriceEdit.setText(highPrice);
        if (!TextUtils.isEmpty(lowPrice)) {
            lowPriceEdit.setSelection(lowPrice.length());
        }
        if (!TextUtils.isEmpty(highPrice)) {
            highPriceEdit.setSelection(highPrice.length());
        }
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        addListeners();
    }


}
