/*
 * Forwards a cart-change event from the small cart view to the activity, which opens the color and
 * size popup for that product.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A listener that listen the color & size popup.
 */
public final class GuessUFindColorSizeListener
  implements SmallCartView.CartChangeListener
{

  final GuessUFindActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  GuessUFindColorSizeListener(GuessUFindActivity activity) {
    this.activity = activity;
  }

  @Override public final void onCartChanged(ColorSizeEntity info, BaseProductInfo product) {
    if (PatchProxy.proxy(new Object[]{info, product}, this, patchRedirect, false, 3506,
        new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
      return;
    }

    // The popup needs a live activity and fragment manager. If the activity is finishing, flagged
    // destroyed, or its fragment manager is destroyed, the event is dropped.
    if (activity.isFinishing() || activity.destroyed || activity.getSupportFragmentManager()
        .isDestroyed()) {
      return;
    }

    activity.showColorSizePopup(info, product);
  }
}
