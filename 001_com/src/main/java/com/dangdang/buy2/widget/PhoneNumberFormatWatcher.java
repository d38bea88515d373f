/*
 * Caps an EditText's length at the sum of groupSizes, which is 3 + 4 + 4 = 11 characters by
 * default. The cap is installed from the constructor through updateMaxLength. That method replaces
 * its own earlier LengthFilter in place or appends a new one to the view's filters.
 */
package com.dangdang.buy2.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneNumberFormatWatcher implements TextWatcher {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Not read or written by any method here.
   */
  private StringBuffer formatted = new StringBuffer();
  
  /**
   * The filter this watcher installed. It is kept so a later call can find it by identity and
   * replace it instead of appending a second cap.
   */
  private InputFilter.LengthFilter lengthFilter;
  
  private char separator = ' ';
  
  /**
   * Group lengths whose sum becomes the maximum text length.
   */
  private int[] groupSizes = new int[] { 3, 4, 4 };
  
  /**
   * Recomputed from zero on each updateMaxLength call, so repeated calls do not accumulate.
   */
  private int totalLength;
  
  private EditText editText;
  
  /**
   * editText must be non-null; the length cap is installed before the constructor returns.
   */
  public PhoneNumberFormatWatcher(@NonNull EditText editText) {
    this.editText = editText;
    updateMaxLength();
  }
  
  // Limits the text to the sum of the group sizes, replacing our own length filter if already installed
  private void updateMaxLength() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24513, new Class[0], void.class).isSupported)
      return; 
    // Summing {3, 4, 4} gives 11.
    this.totalLength = 0;
    int[] sizes = this.groupSizes;
    int count = sizes.length;
    int index = 0;
    while (index < count) {
      this.totalLength += sizes[index];
      index++;
    } 
    InputFilter[] filters = this.editText.getFilters();
    // On the first call lengthFilter is null, so this search is skipped and a new filter is
    // appended below.
    if (filters.length > 0 && this.lengthFilter != null)
      for (index = 0; index < filters.length; index++) {
        InputFilter inputFilter = filters[index];
        // Matching is by identity, so a LengthFilter added by other code is never replaced.
        if (this.lengthFilter == inputFilter) {
          this.lengthFilter = new InputFilter.LengthFilter(this.totalLength);
          filters[index] = this.lengthFilter;
          return;
        } 
      }  
    // A second PatchProxy check guards the append path; a supported result leaves the filters
    // untouched.
    if (PatchProxy.proxy(new Object[] { filters }, this, patchRedirect, false, 24514, new Class[] { InputFilter[].class }, void.class).isSupported)
      return; 
    // A null filter array is treated as empty.
    filters = (filters == null) ? new InputFilter[0] : filters;
    // The new array is one longer, so existing filters keep their order and the cap goes last. Two
    // existing filters become three, with the LengthFilter at index 2.
    InputFilter[] newFilters = new InputFilter[filters.length + 1];
    System.arraycopy(filters, 0, newFilters, 0, filters.length);
    this.lengthFilter = new InputFilter.LengthFilter(this.totalLength);
    newFilters[newFilters.length - 1] = this.lengthFilter;
    // The view's filters change only at this call.
    this.editText.setFilters(newFilters);
  }
  
  @Override
  public final void afterTextChanged(Editable editable) {}
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
