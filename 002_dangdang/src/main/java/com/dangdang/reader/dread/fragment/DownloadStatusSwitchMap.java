/*
 * Holds a lookup table from each DownloadConstant.Status ordinal to a fixed case number, so a
 * switch can branch on the table value instead of on the enum: UNSTART maps to 1, FAILED to 2,
 * PAUSE to 3, DOWNLOADING to 4, RESUME to 5, PENDING to 6 and FINISH to 7.
 */
package com.dangdang.reader.dread.fragment;

import com.dangdang.zframework.network.download.DownloadConstant;

final class DownloadStatusSwitchMap
{
  /**
   * Sized by the number of Status constants present at run time; any status not assigned below
   * keeps 0, which matches no case.
   */
  static final int[] $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status = new int[DownloadConstant.Status.values().length];

  static
  {
    // Each assignment has its own try, so a constant missing from Status at run time only leaves
    // its slot at 0 instead of failing class initialisation.
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.UNSTART.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.FAILED.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.PAUSE.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.DOWNLOADING.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.RESUME.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.PENDING.ordinal()] = 6;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      $SwitchMap$com$dangdang$zframework$network$download$DownloadConstant$Status[DownloadConstant.Status.FINISH.ordinal()] = 7;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
  }
}
