/*
 * Wraps a contact list: the constructor inflates the contacter layout into this LinearLayout, and
 * setContacters later finds the FastSlidListView inside it and fills it through a new
 * ContacterAdapter. setContacters reads contacterLayout, so it depends on the constructor's
 * default path having run.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dangdang.adapter.ContacterAdapter;
import com.dangdang.model.ContacterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ContacterView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private LinearLayout contacterLayout;

    public ContacterView(Context context) {
        this(context, null);
    }

    public ContacterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If a loaded patch handles construction, context and contacterLayout stay null and the
        // default layout is not added.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 24753, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contacterLayout = (LinearLayout) inflater.inflate(com.dangdang.buy2.R.layout.contacter, null);
        addView(contacterLayout);
    }

    /**
     * 设置联系人列表
     *
     * @param contacterList:联系人列表
     */
    public final void setContacters(List<ContacterInfo> contacterList) {
        if (PatchProxy.proxy(new Object[]{contacterList}, this, patchRedirect, false, 24755, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list must be non-null; an empty list returns early and leaves any adapter set by an
        // earlier call in place.
        if (contacterList.isEmpty()) {
            return;
        }
        FastSlidListView contactList = (FastSlidListView) contacterLayout.findViewById(com.dangdang.buy2.R.id.list_contacts);
        // Each call builds a fresh adapter and replaces the previous one on the list view.
        final ContacterAdapter contacterAdapter = new ContacterAdapter(context);
        contacterAdapter.setContacters(contacterList);
        contactList.setAdapter(contacterAdapter);
    }
}
