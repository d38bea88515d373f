/*
 * Runs the submission once the certification check lets it proceed. It builds the form entity from
 * the presenter's items and sends it through the upload that matches commentType.
 */
package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.identify.CertificationCallback;
import com.dangdang.buy2.model.CommentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetrySubmitCallback implements CertificationCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CommentSubmitListener presenter;

  RetrySubmitCallback(CommentSubmitListener presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public final void onProceed()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9824, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    // The presenter's own patch hook is also checked here, so a patch on the presenter can take
    // over the whole submit step.
    if (PatchProxy.proxy(new Object[0], presenter, CommentSubmitListener.changeQuickRedirect, false, 9805, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    // "0" means initial comment, "2" follow-up and "4" photo post. Any other value sends nothing,
    // and a null commentType throws at equals.
    if (presenter.commentType.equals("0"))
    {
      CommentEntity entity = presenter.buildEntity();
      // Each branch checks detachment and a null entity before calling its upload, and the upload
      // checks both again along with image completion.
      if (!PatchProxy.proxy(new Object[] {entity}, presenter, CommentSubmitListener.changeQuickRedirect, false, 9812, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
      {
        if (presenter.isDetached() || entity == null)
        {
          return;
        }
        presenter.uploadInitialComment(entity);
      }
    }
    else if (presenter.commentType.equals("2"))
    {
      CommentEntity entity = presenter.buildEntity();
      if (!PatchProxy.proxy(new Object[] {entity}, presenter, CommentSubmitListener.changeQuickRedirect, false, 9814, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
      {
        if (presenter.isDetached() || entity == null)
        {
          return;
        }
        presenter.uploadAppendComment(entity);
      }
    }
    else if (presenter.commentType.equals("4"))
    {
      CommentEntity entity = presenter.buildEntity();
      if (!PatchProxy.proxy(new Object[] {entity}, presenter, CommentSubmitListener.changeQuickRedirect, false, 9816, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
      {
        if (presenter.isDetached() || entity == null)
        {
          return;
        }
        presenter.uploadShowPhoto(entity);
      }
    }
  }
}
