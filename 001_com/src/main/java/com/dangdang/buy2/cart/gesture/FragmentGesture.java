/*
 * A fragment that hosts subclass content inside a bottom sheet placed over a full-screen root
 * view. onCreateView inflates the root layout, attaches a MultilayerNestSheetBehavior to the
 * content container, forces the sheet expanded and active, and adds the view from createBaseView.
 * While the fragment is cancelable, a click on the surrounding coordinator or an accessibility
 * dismiss removes it. A sheet that reaches the hidden state also removes it and then calls
 * onSheetHidden.
 */
package com.dangdang.buy2.cart.gesture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentGesture extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;
    private GestureFrameLayout contentLayout;
    private MultilayerNestSheetBehavior<FrameLayout> sheetBehavior;
    /**
     * Read by the click listener and the accessibility delegate on every event; the behavior's
     * hideable setting takes the value only once, in onCreateView.
     */
    boolean cancelable = true;
    private float swipeThreshold = 5;
    /**
     * Created with the fragment, so it exists when onCreateView registers it on the behavior; it
     * removes the fragment when the sheet hides.
     */
    private MultilayerNestSheetBehavior.SheetCallback sheetCallback = new FragmentSheetCallback(this);

    @Override
    @Deprecated
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The content view is built before the patch check, so createBaseView runs even when a
        // patch replaces the rest of this method.
        View baseView = createBaseView(inflater, container, savedInstanceState);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseView}, this, patchRedirect, false, 7473, new Class[]{View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(getContext(), R.layout.fragment_gesture_root_view, null);
        CoordinatorLayout coordinator = rootView.findViewById(R.id.outside_cancel);
        contentLayout = coordinator.findViewById(R.id.contentView);
        sheetBehavior = MultilayerNestSheetBehavior.from(contentLayout);
        sheetBehavior.setSheetCallback(sheetCallback);
        // Changing cancelable after this point does not update hideable, because nothing else
        // calls setHideable.
        sheetBehavior.setHideable(cancelable);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //激活
        sheetBehavior.activate();
        sheetBehavior.updateOffsets();
        sheetBehavior.updateLayout();
        // Add content
        contentLayout.addView(baseView);
        // A click on the content does not reach this listener, because ConsumeTouchListener on the
        // content layout consumes those touches; only clicks on the coordinator area around it
        // dismiss.
        coordinator.setOnClickListener(new DismissClickListener(this));
        ViewCompat.setAccessibilityDelegate(contentLayout, new FragmentAccessibilityDelegate(this));
        // 内容区域消费所有触摸事件
        contentLayout.setOnTouchListener(new ConsumeTouchListener(this));

        // Returning false keeps the coordinator's own touch handling, so its click listener still
        // fires.
        coordinator.setOnTouchListener(new CoordinatorTouchListener(this));

        // Also returns false, so the root view's default touch handling is unchanged.
        rootView.setOnTouchListener(new RootTouchListener(this));
        return rootView;
    }

    /**
     * Hook called right after dismissFragment when the sheet reaches the hidden state; it does
     * nothing by default.
     */
    public void onSheetHidden() {
    }

    /**
     * 子类重写以提供内容视图，默认返回 super.onCreateView 的结果
     *
     * @param inflater           同 onCreateView 的参数
     * @param container          同 onCreateView 的参数
     * @param savedInstanceState 同 onCreateView 的参数
     * @return 放入底部弹层中的内容视图
     */
    public View createBaseView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7472, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // By default this uses NormalFragment's view, which then becomes the sheet content.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void dismissFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requireFragmentManager throws if the fragment is not attached. commitAllowingStateLoss
        // lets the removal go through even after state was saved, but a later state restore can
        // lose it.
        FragmentTransaction transaction = requireFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }

}
