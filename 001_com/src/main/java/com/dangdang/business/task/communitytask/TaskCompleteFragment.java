/*
 * Shows a task-complete popup as a Dialog from a fragment that has no view of its own. onStart
 * registers for sticky EventBus events, so the latest posted TaskInfo reaches onEventMainThread.
 * That method builds the dialog from the info, wires both buttons and shows the dialog at once or
 * after delayMillis. The visible and paused flags decide whether an event is used, and onStop
 * unregisters and cancels any pending delayed show.
 */
package com.dangdang.business.task.communitytask;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dangdang.business.ResourceIds;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

/**
 * <p>描述：任务完成</p>
 */
public class TaskCompleteFragment extends NormalFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setListener before the fragment is added. The click listeners read it directly
     * and skip it when it is null.
     */
    TaskCompleteListener listener;

    private ImageView iconView;
    private EasyTextView titleView;
    private EasyTextView actionView;
    private EasyTextView closeView;

    /**
     * Rebuilt for each TaskInfo that is used. DialogShowRunnable and dismissDialog read this
     * field, so it is assigned before any delayed show is posted.
     */
    Dialog dialog;

    /**
     * Starts as true so that a fragment that never receives setUserVisibleHint still counts as
     * visible.
     */
    private boolean visible = true;
    /**
     * True from onPause or onStop until the next onResume or onStart. While it is set, incoming
     * TaskInfo events are ignored.
     */
    private boolean paused;

    private Handler handler;

    public static TaskCompleteFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1511,
                new Class[0], TaskCompleteFragment.class);
        if (result.isSupported) {
            return (TaskCompleteFragment) result.result;
        }
        Bundle args = new Bundle();
        TaskCompleteFragment fragment = new TaskCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1512,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before registering because registerSticky delivers any pending sticky TaskInfo
        // during the call, and onEventMainThread would drop it while paused is true.
        paused = false;
        // The check prevents registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1513,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(visible);
        // Stored so that onEventMainThread can ignore events while the fragment is hidden, such as
        // a pager page that is not current.
        this.visible = visible;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1514,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1515,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        paused = false;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1516,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        paused = true;
        super.onStop();
        // Unregistering stops further delivery. Clearing the handler cancels a delayed
        // DialogShowRunnable that has not yet run, so no dialog appears after the page stops.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }


    public void onEventMainThread(TaskInfo event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1517,
                new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // An ignored event is not removed and stays sticky. registerSticky at the next onStart,
        // after an onStop has unregistered this fragment, delivers it again.
        if (!visible || paused) {
            return;
        }
        // Removing the sticky event makes each task show once, because later sticky registrations
        // no longer receive it.
        TaskInfo info = EventBus.getDefault().removeStickyEvent(TaskInfo.class);
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1518,
                new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(ResourceIds.LayoutRes2.taskCompleteDialog, null);
        initView(view);
        initData(info);
        initListener(info);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog = new Dialog(mContext);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame. The window is centred, 266 dp wide and as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = DimensionUtil.dipToPx(mContext, 266);
        window.setAttributes(lp);
        // A delay of 0 shows the dialog at once. Any other value posts DialogShowRunnable, so 1500
        // shows it 1.5 s later unless onStop cancels it first.
        if (info.delayMillis != 0) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new DialogShowRunnable(this), info.delayMillis);
        } else {
            dialog.show();
        }
    }

    private void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 1522,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // initData and initListener use these four fields, so this lookup must run before them.
        titleView = (EasyTextView) parent.findViewById(com.dangdang.business.ResourceIds.IdRes2.taskTitle);
        actionView = (EasyTextView) parent.findViewById(com.dangdang.business.ResourceIds.IdRes2.taskAction);
        closeView = (EasyTextView) parent.findViewById(com.dangdang.business.ResourceIds.IdRes2.taskClose);
        iconView = (ImageView) parent.findViewById(com.dangdang.business.ResourceIds.IdRes2.taskIcon);
    }

    private void initData(final TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1521,
                new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(info.toast);
        iconView.setImageResource(info.rewarded ?
                com.dangdang.business.ResourceIds.DrawableRes2.taskRewarded : com.dangdang.business.ResourceIds.DrawableRes2.taskNotRewarded);

        // With no button text the action button is hidden, which leaves only the close control.
        if (TextUtils.isEmpty(info.buttonText)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            // The button background gets a 100 dp corner radius and a three-colour top-to-bottom
            // gradient.
            ShapeBuilder.create()
                    .setRadius((float) DimensionUtil.dipToPx(mContext, 100))
                    .setGradient(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#ff7753"), Color.parseColor("#fe7d5d"), Color.parseColor("#ff5050"))
                    .into(actionView);
            actionView.setText(info.buttonText);
        }

    }

    private void initListener(TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1519,
                new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // New listeners are created for each delivery and hold this info, so confirm acts on the
        // task the dialog shows.
        actionView.setOnClickListener(new ConfirmClickListener(this, info));
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1520,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no dialog has been built or it is already hidden, so onDestroy and
        // both buttons can call it in any state.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setListener(TaskCompleteListener listener) {
        this.listener = listener;
    }
}
