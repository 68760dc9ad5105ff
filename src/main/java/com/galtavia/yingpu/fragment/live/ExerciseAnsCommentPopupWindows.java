/*
 * Popup whose content is the exercise-answer comment layout; it slides up when shown and back down
 * when dismissed.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.galtavia.yingpu.R;

import razerdp.basepopup.BasePopupWindow;

public class ExerciseAnsCommentPopupWindows extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.module_popupwindows_exercise_ans_comment);
    }

    public ExerciseAnsCommentPopupWindows(Context context) {
        super(context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical translation from 1f to 0f over 300 ms; the dismiss animation runs the same path
        // in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }
}
