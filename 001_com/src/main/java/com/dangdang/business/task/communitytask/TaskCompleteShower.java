/*
 * Adds a fresh TaskCompleteFragment to an activity so it can pick up the next sticky TaskInfo. Set
 * the listener before calling show, because show passes it to the new fragment.
 */
package com.dangdang.business.task.communitytask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TaskCompleteShower {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Returns a new instance on every call, so a listener set on one instance is not seen by
     * another.
     */
    public static TaskCompleteShower getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1531,
                new Class[0], TaskCompleteShower.class);
        if (result.isSupported) {
            return (TaskCompleteShower) result.result;
        }
        return new TaskCompleteShower();
    }

    private TaskCompleteShower() {
    }

    public final TaskCompleteShower setListener(TaskCompleteListener listener) {
        this.listener = listener;
        return this;
    }

    private TaskCompleteListener listener;
    private TaskCompleteFragment fragment;

    public final void show(FragmentActivity fActivity) {
        if (PatchProxy.proxy(new Object[]{fActivity}, this, changeQuickRedirect, false, 1532,
                new Class[]{FragmentActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = fActivity.getSupportFragmentManager().beginTransaction();
        // Any fragment already under the tag is removed in the same transaction, so repeated calls
        // leave one fragment under that tag.
        Fragment prev = fActivity.getSupportFragmentManager().findFragmentByTag("task_complete");
        if (prev != null) {
            transaction.remove(prev);
        }
        fragment = TaskCompleteFragment.newInstance();
        fragment.setListener(listener);
        // Added without a container because the fragment shows its UI only through a Dialog.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        transaction.add(fragment, "task_complete");
        transaction.commitAllowingStateLoss();
    }


}
