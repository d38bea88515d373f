/*
 * Callback through which GradePopup reports the grade the user tapped.
 */
package com.dangdang.buy2.palyvideo.dialog;

import com.dangdang.buy2.palyvideo.model.GradeItem;

public interface GradeSelectListener {

    void onGradeSelected(GradeItem gradeItem);
}
