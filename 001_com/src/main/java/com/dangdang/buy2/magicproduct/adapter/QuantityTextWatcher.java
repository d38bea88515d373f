/*
 * Keeps the relevance dialog's quantity field within the product's minimum and maximum buy counts.
 * After each non-empty edit, it parses the text and replaces a leading zero with 1. An unparsable
 * value falls back to the minimum, and the result is clamped into the range with a toast whenever
 * a limit is hit. The clamped count is stored in the adapter's selectedCount and passed to
 * setProductCount. It is then written back to the field while this watcher is detached, so that
 * the rewrite does not trigger it again.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuantityTextWatcher
        implements TextWatcher{
    public static ChangeQuickRedirect patchRedirect;
    final MagicRelevanceDialogAdapter adapter;
    final EditText quantityInput;

    QuantityTextWatcher(MagicRelevanceDialogAdapter magicrelevancedialogadapter, EditText edittext) {
        adapter = magicrelevancedialogadapter;
        quantityInput = edittext;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // When the Robust redirect handles the call, no validation runs.
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 18105, new Class[]{Editable.class}, Void.TYPE).isSupported)
            return;
        // Without a context or product there are no limits to clamp against, so the edit is left
        // untouched.
        if(adapter.context == null || adapter.product == null){
            return;
        }else {
            // Empty text returns here with selectedCount unchanged, so clearing the field keeps
            // the previous count in the adapter.
            if(TextUtils.isEmpty(editable)){
                return;
            }
            String currentCountStr = editable.toString();
            // The hint takes the raw text before any clamping.
            quantityInput.setHint(currentCountStr);
            if (TextUtils.isEmpty(currentCountStr) || "".equals(currentCountStr)) {
                quantityInput.setHint(adapter.product.mMin_buy_num + "");
                adapter.selectedCount = adapter.product.mMin_buy_num;
                adapter.setProductCount(adapter.product.mMin_buy_num);
                if (adapter.product.mMin_buy_num > 1) {
                    ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(adapter.product.mMin_buy_num)}));
                }
                return;
            }
            // The watcher detaches itself before the setText calls below; both the normal path and
            // the Error path re-attach it.
            quantityInput.removeTextChangedListener(QuantityTextWatcher.this);
            // Text with a leading zero, such as "0" or "012", is replaced by "1", which then goes
            // through the range checks.
            if (currentCountStr.startsWith("0")) {
                currentCountStr = "1";
            }
            int currentCount;
            // Clamp the entered count into [min, max]; an unparsable value starts from the minimum
            clampCount:
            {
                try {
                    currentCount = Integer.valueOf(currentCountStr);
                } catch (Exception parseError) {
                    if (1 < adapter.product.mMin_buy_num) {
                        currentCount = adapter.product.mMin_buy_num;
                        if (adapter.product.mMin_buy_num > 1) {
                            ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(adapter.product.mMin_buy_num)}));
                        }
                    } else {
                        currentCount = 1;
                    }
                    if (currentCount > adapter.product.mMax_buy_num) {
                        currentCount = adapter.product.mMax_buy_num;
                        ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(adapter.product.mMax_buy_num)}));
                    }
                    break clampCount;
                } catch (Throwable throwable) {
                    int count;
                    if (1 < adapter.product.mMin_buy_num) {
                        count = adapter.product.mMin_buy_num;
                        if (adapter.product.mMin_buy_num > 1) {
                            ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(adapter.product.mMin_buy_num)}));
                        }
                    } else {
                        count = 1;
                    }
                    if (count > adapter.product.mMax_buy_num) {
                        count = adapter.product.mMax_buy_num;
                        ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(adapter.product.mMax_buy_num)}));
                    }
                    adapter.selectedCount = count;
                    adapter.setProductCount(count);
                    quantityInput.setText(String.valueOf(count));
                    quantityInput.addTextChangedListener(this);
                    throw throwable;
                }
                // Parsed values are clamped into [min, max]. For example, with min 2 and max 10,
                // "1" becomes 2 with a toast, "15" becomes 10 with a toast, and "7" stays 7.
                // Negative input such as "-3" is also raised to the minimum.
                if (currentCount < adapter.product.mMin_buy_num) {
                    int count = adapter.product.mMin_buy_num;
                    if (adapter.product.mMin_buy_num > 1) {
                        ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(adapter.product.mMin_buy_num)}));
                    }
                    currentCount = count;
                }
                if (currentCount > adapter.product.mMax_buy_num) {
                    currentCount = adapter.product.mMax_buy_num;
                    ToastManager.getInstance(adapter.context).show(adapter.context.getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(adapter.product.mMax_buy_num)}));
                }
            }
            // The clamped count is stored and written back, so the field shows it: typing "15"
            // with max 10 makes the field read 10.
            adapter.selectedCount = currentCount;
            adapter.setProductCount(currentCount);
            quantityInput.setText(String.valueOf(currentCount));
            quantityInput.addTextChangedListener(this);
            return;
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
