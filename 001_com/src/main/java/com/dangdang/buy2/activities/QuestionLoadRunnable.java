/*
 * Applies a finished question-list page to QuestionActivity. It marks loading as done and, on a
 * good response, hides the footer, advances pageIndex and passes the list to showQuestionList.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionLoadRunnable
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionLoadCallback3 outer;

  QuestionLoadRunnable(QuestionLoadCallback3 outer)
  {
    this.outer = outer;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6135, new Class[0], Void.TYPE).isSupported)
      return;
    // loaded is set even when the request is null or its response fails.
    outer.activity.loaded = true;
    if ((outer.activity.questionRequest != null) && (outer.activity.questionRequest.checkResponseAndShowMsg(outer.activity)))
    {
      // Only the first page adds footerView to the list, as a header view, so later pages do not
      // add it again.
      if (outer.activity.pageIndex == 1)
        outer.activity.listView.addHeaderView(outer.activity.footerView);
      outer.activity.footerView.setPadding(0, -45, 0, 0);
      outer.activity.footerView.setVisibility(8);
      QuestionActivity questionActivity = outer.activity;
      // pageIndex moves on before the list is shown; for example, after page 1 loads it holds 2.
      questionActivity.pageIndex = (1 + questionActivity.pageIndex);
      QuestionInfoList questionList = outer.activity.questionRequest.getQuestionList();
      QuestionActivity.showQuestionList(outer.activity, questionList);
    }
  }
}
