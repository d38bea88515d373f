/*
 * Switches a section between an error layout and its content. bindViews finds the error layout
 * and, if it is present, the content root. setErrorVisible and setContentVisible then toggle the
 * two independently, so a caller shows one and hides the other, and setRetryListener wires the
 * retry button inside the error layout. The class does not extend BaseHolder; it searches the
 * given group directly.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class StatusLayoutHolder {
    public static ChangeQuickRedirect patchRedirect;
    public View errorLayout;
    /**
     * Starts empty. bindViews adds at most one view per call and never clears the list, so binding
     * twice lists the same content root twice.
     */
    public List<View> contentViews = new ArrayList<>();

    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17711, clsArr, Void.TYPE).isSupported) {
            return;
        }

        this.errorLayout = viewGroup.findViewById(R.id.loading_error_layout);
        // Without an error layout, the class error is reported and the content root is not
        // recorded, so setContentVisible then has nothing to toggle.
        if (this.errorLayout == null) {
            ErrorReporter.reportClassError(StatusLayoutHolder.class, "layout can not  null");
            return;
        }
        View findViewById = viewGroup.findViewById(R.id.content_root_view);
        if (findViewById != null) {
            this.contentViews.add(findViewById);
        }
    }

    public final void setRetryListener(View.OnClickListener onClickListener) {
        Class[] clsArr = {View.OnClickListener.class};
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 17712, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Needs a bindViews call that found the error layout, since errorLayout is dereferenced
        // here. The listener is wrapped, so a null one turns taps into no-ops.
        this.errorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(new ClickWrapperListener(this, onClickListener));
    }

    public final void setErrorVisible(boolean z) {
        Class[] clsArr = {Boolean.TYPE};
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 17713, clsArr, Void.TYPE).isSupported) {
            return;
        }

        if (z) {
            this.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.errorLayout.setVisibility(View.GONE);
    }

    public final void setContentVisible(boolean z) {
        Class[] clsArr = {Boolean.TYPE};
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 17714, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // A second patch check covers the loop itself, so either of the two checks can take the
        // call over.
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 17715, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Null entries are skipped, and an empty list makes the call do nothing.
            for (int i = 0; i < this.contentViews.size(); i++) {
                if (z) {
                    View view = this.contentViews.get(i);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else if (this.contentViews.get(i) != null) {
                    this.contentViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

}
