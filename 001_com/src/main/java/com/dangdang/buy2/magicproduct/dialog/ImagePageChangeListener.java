/*
 * Keeps a magic product image dialog's caption and commit button in step with the page the user
 * swipes to. When a page is selected, the fragment's mode chooses whether the caption comes from
 * its colour-name list (mode 0) or from the product's related-product names (mode 1). The commit
 * button shows only on the page the dialog opened on.
 */
package com.dangdang.buy2.magicproduct.dialog;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicImageDialogFragment fragment;
    
        ImagePageChangeListener(MagicImageDialogFragment magicimagedialogfragment) {
            super();
            fragment = magicimagedialogfragment;
        }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageSelected(int i)
    {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
	    // When the patch proxy handles the call, the method returns early but still calls the exit
	    // hook, so enter and exit stay paired.
	    if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 15226, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Any other mode leaves the caption unchanged.
        switch (fragment.mode)
        {
        case 0:
            fragment.colorText.setText((CharSequence)fragment.colorNames.get(fragment.viewPager.getCurrentItem()));
            break;

        case 1:
            fragment.colorText.setText(fragment.product.relationproducts.get(fragment.viewPager.getCurrentItem()).name);
            break;
        }
        // The values 0 and 8 match View.VISIBLE and View.GONE; for example, opening at index 3 and
        // swiping to 4 hides the button.
        if (fragment.initialIndex == fragment.viewPager.getCurrentItem())
        {
            ViewUtils.setVisibility(fragment.commitButton, 0);
        } else
        {
            ViewUtils.setVisibility(fragment.commitButton, 8);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
