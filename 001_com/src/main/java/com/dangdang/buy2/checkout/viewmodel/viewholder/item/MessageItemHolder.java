/*
 * Binds the customer message row. createView inflates an edit box and a divider, and bindData
 * fills the box from the order's customer message. The row is visible only when that message
 * exists and is marked for display. Whether the box accepts input is set by switching its
 * focusability and swapping its InputFilter between NullInputFilter and BlockInputFilter.
 * showLinesTop may be called before or after createView, because a flag remembers the request. The
 * remaining CheckoutItemView setters do nothing for this row.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.checkout.input.EditorActionBinder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 留言
 */

public final class MessageItemHolder implements CheckoutItemView {
    public static ChangeQuickRedirect patchRedirect;
    public EditText messageInput;//留言输入框
    private View linesTop;//分隔线
    private View itemView;
    /**
     * Remembers a showLinesTop call made before the view exists, so createView can apply it.
     */
    private boolean showLines = false;

    @Override
    public final void bindData(Object item, Object callback, int integer) {
        if (!PatchProxy.proxy(new Object[]{item, callback, integer}, this, patchRedirect, false, 9152, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, int.class}, void.class).isSupported) {
            CheckoutListModel model = (CheckoutListModel) item;
            CheckoutContract.Presenter presenter = (CheckoutContract.Presenter) callback;
            // Without a customer message the row is hidden, and the text and filters stay as an
            // earlier bind left them.
            if (model.getProductOrder().getCustomerMessage() != null) {
                presenter.trackItem("留言");
                // The row is shown first and then isIsDisplay decides, so a row hidden by an
                // earlier bind becomes visible again when display is true.
                itemView.setVisibility(View.VISIBLE);
                if (model.getProductOrder().getCustomerMessage().isIsDisplay()) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
                messageInput.setText(model.getProductOrder().getCustomerMessage().getContent());
                EditorActionBinder.bindEditorAction(messageInput);
                // Any exception thrown while switching the enabled state is caught and ignored,
                // leaving the box in whatever state it had reached.
                try {
                    if (model.getProductOrder().getCustomerMessage().isIsEnable()) {
                        setInputEnabled(true, messageInput);
                    } else {
                        setInputEnabled(false, messageInput);
                    }
                } catch (Exception e) {

                }

            } else {
                itemView.setVisibility(View.GONE);
            }
            return;
        }
    }

    @Override
    public final View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, attachToRoot ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9151, new Class[]{ViewGroup.class, boolean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_widget_message_item, parent, attachToRoot);
        messageInput = (EditText) itemView.findViewById(R.id.message);
        linesTop = itemView.findViewById(R.id.lines_top);
        // Applies an earlier showLinesTop call; otherwise the divider starts hidden.
        if (showLines) {
            linesTop.setVisibility(View.VISIBLE);
        } else {
            linesTop.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * 根据是否可编辑切换输入框的焦点和输入过滤
     */
    private void setInputEnabled(boolean enable, EditText input) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0, input}, this, patchRedirect, false, 9153, new Class[]{boolean.class, EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (enable) {
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            // setFilters replaces every filter the box had with this one. NullInputFilter returns
            // null, which keeps each edit as typed.
            input.setFilters(new InputFilter[]{new NullInputFilter(this)});
        } else {
            // Not focusable, so the box cannot take the keyboard; the blocking filter also rejects
            // text that reaches it by other means.
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            input.setFilters(new InputFilter[]{new BlockInputFilter(this)});
        }
    }

    @Override
    public final void setVisibility(int visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, patchRedirect, false, 9154, new Class[]{int.class}, Void.TYPE).isSupported) return;
        // Needs createView to have run, since itemView is used directly.
        itemView.setVisibility(visible);
    }


    @Override
    public final void showLinesTop() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 9155, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The flag is set before the null check, so a call made before createView still takes
        // effect when the view is inflated.
        this.showLines = true;
        if (null == linesTop) {
            return;
        }
        linesTop.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTitle(CharSequence title) {
    }

    @Override
    public final void setTextColor(String color) {
    }

    @Override
    public final void setSubtitle(String color) {
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
    }

    @Override
    public final void setValue(CharSequence value) {
    }
}
