/*
 * Shows any content inside a full-window CoordinatorLayout frame whose sheet is driven by
 * ViewPagerBottomSheetBehavior. All three setContentView variants go through createContentView,
 * which inflates the frame and sizes the sheet to the display height minus the status bar. It then
 * attaches the behavior and installs outside-click, sheet-touch and accessibility handlers. The
 * cancelable flag is shared by the behavior's hideable setting, the accessibility dismiss action
 * and those handlers, and setCancelable keeps them in step. onCreate stretches the window to the
 * full screen, and onStart resets the sheet state every time the dialog is shown.
 */
package com.dangdang.core.ui.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <ul>
 * <li>ViewPager bottomSheet dialog
 * </ul>
 */
public class ViewPagerBottomSheetDialog extends AppCompatDialog {

  //hotpatch placeholder
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays null until a setContentView call, which is why setCancelable and onStart check it. Each
   * later setContentView call replaces it with the behavior of a new sheet.
   */
  private ViewPagerBottomSheetBehavior<FrameLayout> sheetBehavior;
  /**
   * Package-private, unlike the other fields, so other classes in this package can reach it. It is
   * read at call time by the accessibility delegate.
   */
  boolean cancelable = true;
  /**
   * Created once per dialog and added to every behavior that createContentView builds.
   */
  private ViewPagerBottomSheetBehavior.ViewPagerStateCallback stateCallback = new DialogStateCallback(this);
  private boolean canceledOnTouchOutside = true;
  /**
   * Becomes true after an explicit setCanceledOnTouchOutside call or after the first
   * isCanceledOnTouchOutside read. From then on, the theme attribute is never consulted again.
   */
  private boolean canceledOnTouchOutsideLoaded;

  public ViewPagerBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
    // resolveTheme is static because it must run before the superclass constructor, when no
    // instance state is available yet.
    super(context, resolveTheme(context, theme));
    // Window features must be requested before any content is set, so this request sits in the
    // constructor.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  private static int resolveTheme(Context context, int theme) {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, theme}, null, changeQuickRedirect, true, 28882, new Class[]{Context.class, int.class}, int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // For example, with theme 0 and a context theme that defines bottomSheetDialogTheme, that
    // style's resource id is used. Without it, the light bottom-sheet style is used. Any non-zero
    // theme is returned unchanged.
    if (theme == 0) {
      // If the provided theme is 0, then retrieve the dialogTheme from our theme
      TypedValue outValue = new TypedValue();
      if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
        theme = outValue.resourceId;
      } else {
        // bottomSheetDialogTheme is not provided; we default to our light theme
        theme = R.style.Theme_Design_Light_BottomSheetDialog;
      }
    }
    return theme;
  }

  @Override
  public void setContentView(@LayoutRes int resID) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{resID}, this, changeQuickRedirect, false, 28873, new Class[]{int.class}, void.class).isSupported) {
      return;

    }
    // The layout is inflated inside createContentView, with the coordinator as its parent, and
    // then placed in the sheet.
    super.setContentView(createContentView(resID, null, null));
  }

  @Override
  public void onCreate(Bundle b){
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 28874, new Class[]{Bundle.class}, void.class).isSupported) {
      return;

    }
    super.onCreate(b);
    final Window win = getWindow();
    if (win != null){
      // The two flag changes apply only from API 21. The full-screen layout below applies on every
      // version.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        //21
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      }
      // Filling both dimensions makes the coordinator frame cover the screen, so taps around the
      // sheet reach the touch_outside view.
      win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void setContentView(View view) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28875, new Class[]{View.class}, void.class).isSupported) {
      return;

    }
    super.setContentView(createContentView(0, view, null));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{view, params}, this, changeQuickRedirect, false, 28876, new Class[]{View.class, ViewGroup.LayoutParams.class}, void.class).isSupported) {
      return;

    }
    super.setContentView(createContentView(0, view, params));
  }

  @Override
  public void setCancelable(boolean cancelable) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{cancelable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28877, new Class[]{boolean.class}, void.class).isSupported) {
      return;

    }
    super.setCancelable(cancelable);
    // The superclass call always runs, but the behavior is updated only when the value actually
    // changes. If no content has been set yet, createContentView picks up the new value later.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      if (sheetBehavior != null) {
        sheetBehavior.hideable = cancelable;
      }
    }
  }

  @Override
  public void onStart() {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28878, new Class[0], void.class).isSupported) {
      return;

    }
    super.onStart();
    if (sheetBehavior != null) {
      // Runs on every start, so a dialog shown again begins in this fixed state rather than where
      // the sheet was left. Before any content is set, this step does nothing.
      sheetBehavior.setState(4);
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{cancel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28879, new Class[]{boolean.class}, void.class).isSupported) {
      return;

    }
    super.setCanceledOnTouchOutside(cancel);
    // Allowing outside-touch cancel also forces cancelable to true, while passing false leaves
    // cancelable as it is. Only the field changes here; an existing behavior's hideable flag is
    // not updated.
    if (cancel && !cancelable) {
      cancelable = true;
    }
    canceledOnTouchOutside = cancel;
    canceledOnTouchOutsideLoaded = true;
  }

  @SuppressLint("WrongConstant")
  private View createContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutResId, view, params}, this, changeQuickRedirect, false, 28880, new Class[]{int.class, View.class, ViewGroup.LayoutParams.class}, View.class);
    if (proxy.isSupported) {
      return (View) proxy.result;

    }
    // A new frame is built on every call, so setting content again replaces the sheet, its
    // behavior and all its listeners.
    final FrameLayout container = (FrameLayout) View.inflate(getContext(), R.layout.design_view_pager_bottom_sheet_dialog, null);
    final CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
    // The layout id is used only when no view is passed. It is inflated with the coordinator as
    // parent so its layout params resolve, but it is not attached there.
    if (layoutResId != 0 && view == null) {
      view = getLayoutInflater().inflate(layoutResId, coordinator, false);
    }
    final FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
    CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
    // Example: a display 1920 px tall with a 72 px status bar gives a sheet 1848 px tall.
    p.height = getDisplayHeight() - StatusBarUtils2.getStatusBarHeight(getContext());
    bottomSheet.setLayoutParams(p);
    sheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
    sheetBehavior.addCallback(stateCallback);
    // hideable and the state are set before the content view is added. The peek height is set to
    // the full display height, not to the sheet height.
    sheetBehavior.hideable = cancelable;
    sheetBehavior.setState(3);
    sheetBehavior.setPeekHeight(getDisplayHeight());
    // Without params, addView uses the view's own layout params or the FrameLayout defaults.
    if (params == null) {
      bottomSheet.addView(view);
    } else {
      bottomSheet.addView(view, params);
    }
    // We treat the CoordinatorLayout as outside the dialog though it is technically inside
    coordinator.findViewById(R.id.touch_outside).setOnClickListener(new OutsideTouchListener(this));
    // Handle accessibility events
    ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
      //hotpatch placeholder
      public static ChangeQuickRedirect changeQuickRedirect;

      // Whether dismiss is offered to accessibility services depends on cancelable as it stands
      // when the node info is built, not when the delegate was installed.
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        //hotpatch placeholder
        if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 28885, new Class[]{View.class, AccessibilityNodeInfoCompat.class}, void.class).isSupported) {
          return;

        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (cancelable) {
          info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
          info.setDismissable(true);
        } else {
          info.setDismissable(false);
        }
      }

      @Override
      public boolean performAccessibilityAction(View host, int action, Bundle args) {
        //hotpatch placeholder
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{host, action, args}, this, changeQuickRedirect, false, 28886, new Class[]{View.class, int.class, Bundle.class}, boolean.class);
        if (proxy2.isSupported) {
          return (boolean) proxy2.result;

        }
        // Dismiss is handled here only while cancelable; otherwise it falls through to the default
        // handling, like every other action.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
          cancel();
          return true;
        }
        return super.performAccessibilityAction(host, action, args);
      }
    });
    // A separate touch listener is attached to the sheet itself, distinct from the outside-click
    // listener on touch_outside.
    bottomSheet.setOnTouchListener(new SheetTouchListener(this));
    // The outer container is returned, not the sheet, so the superclass installs the whole frame
    // as the dialog content.
    return container;
  }

  /**
   * Lazily resolves the value from the theme's windowCloseOnTouchOutside attribute, defaulting to
   * true, or uses true before Honeycomb. The result is cached through
   * canceledOnTouchOutsideLoaded.
   */
  final boolean isCanceledOnTouchOutside() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28881, new Class[0], boolean.class);
    if (proxy.isSupported) {
      return (boolean) proxy.result;

    }
    if (!canceledOnTouchOutsideLoaded) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        canceledOnTouchOutside = true;
      } else {
        TypedArray array = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
        canceledOnTouchOutside = array.getBoolean(0, true);
        // A TypedArray must be recycled once read, and the value has already been copied out by
        // this point.
        array.recycle();
      }
      canceledOnTouchOutsideLoaded = true;
    }
    return canceledOnTouchOutside;
  }

  private int getDisplayHeight() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28883, new Class[0], int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // 1920 is kept when there is no context or no window manager. Otherwise the height is the one
    // reported by Display.getSize.
    int height = 1920;
    if (getContext() != null) {
      WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      Point point = new Point();
      if (windowManager != null) {
        windowManager.getDefaultDisplay().getSize(point);
        height = point.y;
      }
    }

    return height;
  }

}
