// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the data binding
// adapters library: the binding adapter for android:checked.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        // Only a real change is set, so the button's listener is not told of an unchanged state.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
