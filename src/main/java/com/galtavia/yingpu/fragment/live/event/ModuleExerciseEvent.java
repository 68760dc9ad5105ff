/*
 * Declares a callback interface with one method that takes no arguments.
 */
package com.galtavia.yingpu.fragment.live.event;

public interface ModuleExerciseEvent {

    void onStartExerciese();
}
