/*
 * Reacts to the soft keyboard appearing and disappearing for an AuthorInputDialog, whose fields it
 * reads and changes directly. When the keyboard hides, the comment box loses focus and the dialog
 * closes unless it has already been committed. When the keyboard shows, the commit button is
 * re-anchored to the bottom edge of the ll_bottom view.
 */
package com.dangdang.buy2.author.dialog;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 键盘收放的监听
 */
public final class AuthorInputKeyboardListener implements KeyboardWatcher.KeyboardListener
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorInputDialog dialog;

    AuthorInputKeyboardListener(AuthorInputDialog authorInputDialog)
    {
        dialog = authorInputDialog;
    }

    @Override
    public final void onKeyboardHidden(int i)
    {
        // If the PatchProxy dispatch reports the call as handled, the method returns without
        // touching the dialog.
        if(PatchProxy.proxy(new Object[] {
            Integer.valueOf(i)
        }, this, patchRedirect, false, 7937, new Class[] {
            Integer.TYPE
        }, Void.TYPE).isSupported)
        {
        	return;
        }
        dialog.commentEdit.clearFocus();
        // Hiding the keyboard before a commit counts as abandoning the input, so the dialog
        // closes. dismissAllowingStateLoss does not fail if the host state was already saved.
        if(!dialog.committed)
        {
            dialog.dismissAllowingStateLoss();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onKeyboardShown(int i)
    {
    	if(PatchProxy.proxy(new Object[] {
                Integer.valueOf(i)
            }, this, patchRedirect, false, 7938, new Class[] {
                Integer.TYPE
            }, Void.TYPE).isSupported)
            {
            	return;
            }
    	android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)dialog.commitButton.getLayoutParams();
        // Rule 8 is RelativeLayout.ALIGN_BOTTOM, so the button's bottom edge lines up with the
        // bottom edge of ll_bottom.
        layoutparams.addRule(8, R.id.ll_bottom);
        dialog.commitButton.setLayoutParams(layoutparams);
    }
}
