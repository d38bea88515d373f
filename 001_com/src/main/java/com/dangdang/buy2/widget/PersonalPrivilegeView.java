/*
 * A paginated list of privilege entries with a load-more footer. The constructor inflates the
 * layout into this view, adds a hidden footer before setting the adapter, and registers a
 * scroll-listener helper. Each call to appendPrivileges advances pageIndex and compares it with
 * the page count the data reports, to decide whether the footer stays. showEmptyState swaps the
 * list for the empty view.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.PrivilegeListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.PrivilegeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonalPrivilegeView extends RelativeLayout {


    private View root ;
    PrivilegeListAdapter adapter;
    ListView listView;
    private View emptyView;

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 1 and goes up once per appended page, so after N appends it equals N + 1.
     */
    int pageIndex = 1;
    /**
     * Total pages reported by the most recent PrivilegeInfo; 0 until the first append.
     */
    int pageCount = 0;
    View footerView;

    public PersonalPrivilegeView(Context context) {
        this(context, null);
    }

    public PersonalPrivilegeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalPrivilegeView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        // If the patch dispatch takes over, nothing is inflated and every view field stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 21754, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 21754, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children directly to this view.
        root = LayoutInflater.from(context).inflate(R.layout.my_privilege, this);
        emptyView = root.findViewById(R.id.null_youhui);
        adapter = new PrivilegeListAdapter(context);
        listView = (ListView) root.findViewById(R.id.privilege_list);
        footerView = LayoutInflater.from(context).inflate(R.layout.productlist2_more, null);
        // The footer is added hidden, and before setAdapter, because ListView on older platforms
        // rejects footers added after an adapter is set.
        footerView.setVisibility(GONE);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        // The scroll helper gets this view and the context.
        listView.setOnScrollListener(new PersonalPrivilegeScrollListener(this, context));
    }

    public final void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21755, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21755, new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        listView.setVisibility(INVISIBLE);
        emptyView.setVisibility(VISIBLE);
    }

    final void removeFooter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21756, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21756, new Class[0], Void.TYPE);
            return;
        }
        // The count guard skips the removal when the list has no footer.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
    }

    // Shows the loading state of the footer while the next page is requested
    final void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21757, new Class[0], Void.TYPE);
            return;
        }
        ((TextView) footerView.findViewById(R.id.productlist2_btn)).setText(R.string.str_loading);
        ((ProgressBar) footerView.findViewById(R.id.productlist2_progress)).setVisibility(VISIBLE);
        // A footer that is already VISIBLE, or INVISIBLE, is left as it is.
        if (footerView.getVisibility() == GONE) {
            footerView.setVisibility(VISIBLE);
        }
    }

    public final void appendPrivileges(PrivilegeInfo privilegeInfo) {

        if (PatchProxy.isSupport(new Object[]{privilegeInfo}, this, patchRedirect, false, 21758, new Class[]{PrivilegeInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{privilegeInfo}, this, patchRedirect, false, 21758, new Class[]{PrivilegeInfo.class}, Void.TYPE);
            return;
        }
        // Example: the first append raises pageIndex from 1 to 2; with page_count 3 the footer is
        // shown. The third append makes pageIndex 4, which is greater than 3, so the footer is
        // hidden and removed. privilegeInfo must not be null.
        pageIndex++;
        pageCount = privilegeInfo.page_count;
        if (pageCount >= pageIndex) {
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
            // This class never adds the footer back after it is removed, so a later
            // showLoadingFooter only changes a detached view.
            removeFooter();
        }
        // New items are added after the footer decision and appended to the adapter's existing
        // entries.
        adapter.addAll(privilegeInfo.privilegeItemInfoList);
    }
}
