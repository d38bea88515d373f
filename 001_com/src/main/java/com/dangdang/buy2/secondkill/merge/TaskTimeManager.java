/*
 * Process-wide holder that passes click-driven commands to one countdown view. The view is kept
 * through a WeakReference so this holder does not keep it alive, and each access checks whether
 * the reference was cleared. increaseCount toggles floating on the first call after a reset and
 * resets the view on every later call. release drops both the view and the singleton itself.
 */
package com.dangdang.buy2.secondkill.merge;

import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class TaskTimeManager {
    private static TaskTimeManager instance;

    public static ChangeQuickRedirect changeRedirect;

    private WeakReference<TaskTimeView> timeView;
    private int clickCount = 0;

    public static TaskTimeManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 22571, new Class[0], TaskTimeManager.class);
        if(result.isSupported) {
            return (TaskTimeManager) result.result;
        }
        // Created lazily on first use, and again after release has cleared it.
        if (instance == null) {
            instance = new TaskTimeManager();
        }
        return instance;
    }

    private TaskTimeManager() {
    }

    public final void bindView(TaskTimeView view) {
        if(PatchProxy.proxy(new Object[]{view},this, changeRedirect, false, 22572, new Class[]{TaskTimeView.class}, Void.TYPE).isSupported){
            return;
        }
        // Replaces any earlier view; clickCount is not touched.
        timeView = new WeakReference<>(view);
    }



    public final void increaseCount() {
        if(PatchProxy.proxy(new Object[0],this, changeRedirect, false, 22573, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // Trace after resetCount: the first call makes clickCount 1 and toggles floating. The
        // second makes it 2 and resets the view, as does every later call until resetCount.
        clickCount++;
        if(clickCount <= 1){
            if(timeView!=null && timeView.get() != null) {
                timeView.get().toggleFloating();
            }
        }else {
            if(timeView!=null && timeView.get() != null){
                timeView.get().reset();
            }
        }
    }

    public final void resetCount() {
        clickCount = 0;
    }

    public final TaskTimeView getView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22574, new Class[0], TaskTimeView.class);
        if(result.isSupported) {
            return (TaskTimeView) result.result;
        }
        if (timeView != null) {
            return timeView.get();
        }
        return null;
    }

    public final void release() {
        if(PatchProxy.proxy(new Object[0],this, changeRedirect, false, 22575, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (timeView != null) {
            timeView.clear();
        }

        // The next getInstance builds a new manager with no view and a zero count.
        instance = null;
    }
}
