/*
 * Popup window whose content comes from the module_activity_new_music layout and which slides
 * vertically in and out over 300.
 */
package com.galtavia.yingpu.activity.home.teacherMusic.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.galtavia.yingpu.R;

import razerdp.basepopup.BasePopupWindow;

public class ModuleMusicPopupWindow extends BasePopupWindow{

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.module_activity_new_music);
    }

    public ModuleMusicPopupWindow(Context context) {
        super(context);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Show animates the offset from 1 to 0 and dismiss animates it from 0 to 1, so the two
        // mirror each other; change both together to keep them matched.
        return getTranslateVerticalAnimation(1,0,300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0,1,300);
    }
}
