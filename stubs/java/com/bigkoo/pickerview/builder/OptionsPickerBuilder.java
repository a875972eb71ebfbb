// Stand-in for Android-PickerView's OptionsPickerBuilder, which no registry serves: collects the settings of an
// options picker (up to three dependent levels) and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends PickerBuilder<OptionsPickerBuilder> {

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** Style only: ignored (the wheels use the system text size). */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** Style only: ignored. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** Style only: ignored. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    /** Style only: ignored (items carry no labels here). */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** Whether each level's wheel wraps around from its last item to its first. */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    /** The indexes shown first; out-of-range ones are clamped. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /** true: a change of an upper level puts the levels below it back to their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        options.restoreItem = restore;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(options);
    }
}
