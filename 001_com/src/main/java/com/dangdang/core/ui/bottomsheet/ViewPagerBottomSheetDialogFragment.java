/*
 * Base class for bottom-sheet dialog fragments: it creates a ViewPagerBottomSheetDialog and fits
 * its sheet to a configurable part of the screen. onCreate passes the arguments to initBundle and
 * applies the default sheet style. onCreateView inflates getLayoutID(), and onViewCreated stores
 * the view, then calls initView and initData. onStart then looks up design_bottom_sheet, sets its
 * height to the screen height minus a top offset chosen by heightMode, and attaches the behavior
 * with a state callback. onDestroyView drops those references so the next onStart builds them
 * again. Lifecycle methods are also bracketed with NBS tracing calls.
 */
package com.dangdang.core.ui.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.widget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * <ul>
 * <li>ViewPagerBottomSheet dialog
 * </ul>
 */
@NBSInstrumented
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {

  //hotpatch placeholder
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Cached in onStart the first time the sheet is set up, and cleared by release.
   */
  ViewPagerBottomSheetDialog dialog;
  /**
   * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
   */
  public Context attachedContext;
  /**
   * Protected so subclasses can reach the sheet frame. It is null before the first successful
   * onStart and after onDestroyView.
   */
  protected FrameLayout bottomSheet;
  /**
   * Also serves as the "sheet not yet set up" flag that onStart checks.
   */
  ViewPagerBottomSheetBehavior<FrameLayout> sheetBehavior;
  public View contentView;
  private int initialHeight = -1;
  /**
   * Holds the last computed offset. getTopOffset returns it unchanged when heightMode is neither 0
   * nor 1.
   */
  private @Px int topOffset = 0;
  /**
   * 0 gives a small top offset and 1 a larger one, while any other value keeps the previous
   * offset. Subclasses change it through setHeightModeState or directly, before onStart.
   */
  protected int heightMode = 0;
  /**
   * One instance per fragment, added to each new behavior that onStart creates.
   */
  private ViewPagerBottomSheetBehavior.ViewPagerStateCallback stateCallback = new FragmentStateCallback(this);

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28888, new Class[]{Bundle.class}, Dialog.class);
    if (proxy.isSupported) {
      return (Dialog) proxy.result;

    }
    // getTheme returns the style set in onCreate. The dialog substitutes its own theme only when
    // this value is 0.
    return new ViewPagerBottomSheetDialog(getContext(),getTheme());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28889, new Class[]{Context.class}, void.class).isSupported) {
      return;

    }
    super.onAttach(context);
    this.attachedContext = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Tracing starts before the patch check so that both exit paths can end the session.
    NBSTraceEngine.startTracingInFragment(this.getClass().getName());
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28890, new Class[]{Bundle.class}, void.class).isSupported) {
      NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
      return;
    }
    super.onCreate(savedInstanceState);
    // getArguments can be null, so initBundle implementations must accept null. initBundle runs
    // before the style is applied.
    initBundle(getArguments());
    // A second PatchProxy check guards only the style call: when the redirect claims it, the
    // default theme is not applied.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28900, new Class[0], void.class).isSupported) {
      // This must happen before onCreateDialog, which reads getTheme.
      setStyle(STYLE_NORMAL, R.style.DefaultBottomSheetDialogTheme);
    }
    NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
  }




  @Override
  public @Nullable
  View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment",container);
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28891, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    if (proxy.isSupported) {
      View view = (View) proxy.result;
  NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
      return view;

    }
    // Inflated without a parent, so the layout's root layout_* attributes are not applied at this
    // point.
    View rootView = inflater.inflate(getLayoutID(), null, false);
    NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
    return rootView;
  }

  // concrete implementation responsibility
  // dialog content view.
  public abstract @LayoutRes
  int getLayoutID();

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28892, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
      return;

    }
    super.onViewCreated(view, savedInstanceState);
    // Stored before initView runs, so subclasses can find their views through contentView.
    contentView = view;
    initView();
    initData();
  }

  public abstract void initBundle(Bundle bundle);

  public abstract void initView();

  public abstract void initData();

  @Override
  public void onStart(){
    NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28893, new Class[0], void.class).isSupported) {
      NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
      return;
    }
    super.onStart();
    try {
      // Setup runs only once per view lifetime. Because release clears sheetBehavior, a recreated
      // view goes through setup again.
      if (sheetBehavior == null) {
        dialog = (ViewPagerBottomSheetDialog) getDialog();
        // When the sheet id is not found, nothing is configured and sheetBehavior stays null, so
        // the next onStart tries again.
        bottomSheet = (FrameLayout)dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null){
          ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).height = getHeight();
          sheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
          sheetBehavior.init();
          // This runs after super.onStart has shown the dialog, so these values override what the
          // dialog itself set, including its display-height peek.
          sheetBehavior.setPeekHeight(0);
          sheetBehavior.setState(3);
          sheetBehavior.addCallback(stateCallback);
        }
      }
    } catch (NullPointerException e) {
      // A null dialog or delegate is only logged. The fragment then carries on without a behavior,
      // and a later onStart tries the setup again.
      e.printStackTrace();
    }

    NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
  }

  @Override
  public void onDestroyView() {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28894, new Class[0], void.class).isSupported) {
      return;

    }
    // References are dropped before the superclass tears down the view.
    release();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28895, new Class[0], void.class).isSupported) {
      return;

    }
    super.onDetach();
    // Cleared so the fragment keeps no context reference after detaching.
    this.attachedContext = null;
  }

  public int getHeight() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28896, new Class[0], int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // Example: a 2000 px screen, mode 0 and no navigation bar give an offset of 110 and a height
    // of 1890. With no context, the height is 1980.
    return getContext() != null ? getScreenHeight() - getTopOffset() : 1980;
  }

  int getNavigationBarHeight() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28897, new Class[0], int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // Returns 0 when the bar is judged hidden. It returns -1 when the context or the
    // "navigation_bar_height" resource is missing, and getTopOffset would then subtract -1.
    if (!isNavigationBarShow()) {
      return 0;
    }
    int result = -1;
    if (getContext() != null) {
      Resources resources = getContext().getResources();
      int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId);
      }
    }

    return result;
  }

  public boolean isNavigationBarShow() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28898, new Class[0], boolean.class);
    if (proxy.isSupported) {
      return (boolean) proxy.result;

    }
    // From API 17, the bar counts as shown when the real display height differs from the app's
    // display height. On older versions, it counts as shown when the device has neither a menu key
    // nor a back key.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // For API >= 17
      if (getContext() != null) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();

        display.getSize(size);
        display.getRealSize(realSize);

        return realSize.y != size.y;
      }
    } else {
      boolean menu = ViewConfiguration.get(getContext())
          .hasPermanentMenuKey();
      boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
      return !(menu || back);
    }
    // Reached only on API 17 and above when there is no context.
    return false;
  }

  public int getTopOffset() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28899, new Class[0], int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // Example: a 2000 px screen with a 100 px bar gives 0.28 × 1900 = 532 in mode 1. In mode 0 it
    // gives 0.055 × 1900 = 104.5, which the cast truncates to 104.
    switch (heightMode) {
      case 1:
        topOffset = (int) (0.28 * (getScreenHeight() - getNavigationBarHeight()));
        break;
      case 0:
        topOffset = (int) (0.055 * (getScreenHeight() - getNavigationBarHeight()));
        break;
      default:
        break;
    }

    return topOffset;
  }

  /**
   * The mode is not validated. It takes effect at the next getTopOffset call, which happens during
   * the next sheet setup in onStart.
   */
  public void setHeightModeState(int mode) {
    heightMode = mode;
  }

  @Override
  public void onPause() {
    NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onResume() {
    NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.core.ui.bottomsheet.ViewPagerBottomSheetDialogFragment");
  }

  /**
   * Only drops references; it does not dismiss anything. Each field is rebuilt by the next onStart
   * that finds the sheet.
   */
  public void release() {
    bottomSheet = null;
    dialog = null;
    sheetBehavior = null;
  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 28901, new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
      return;

    }
    // Any exception from showing, such as a show after state has been saved, is printed and
    // swallowed, so the dialog may simply not appear.
    try {
      super.show(manager, tag);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void hide() {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28902, new Class[0], void.class).isSupported) {
      return;

    }
    try {
      // Failures to dismiss are likewise printed and swallowed instead of reaching the caller.
      dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 28903, new Class[]{DialogInterface.class}, void.class).isSupported) {
      return;

    }
    super.onDismiss(dialog);
  }


  public int getScreenHeight() {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28904, new Class[0], int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    // 1980 is kept when the lookup throws, for example when there is no context. Otherwise the
    // value is the display metrics' full pixel height.
    int ScreenHeight = 1980;
    try {
      ScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ScreenHeight;
  }

}
