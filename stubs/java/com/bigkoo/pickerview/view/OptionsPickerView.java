// Stand-in for Android-PickerView's OptionsPickerView, which no registry serves: one wheel per level given to
// setPicker (1 to 3); a level's items follow the item chosen above it (level2.get(i) belongs to level-1 item i,
// level3.get(i).get(j) to level-2 item j). An item shows its getPickerViewText() if it has one, else its text.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Any public getPickerViewText method is called through reflection, whatever the item's type; the
 * library's wheel calls it only on items that implement IPickerViewData and shows toString() for
 * all other items.
 */
public class OptionsPickerView extends BasePickerView {
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel1 = wheel(row);
        fill(wheel1, texts(items1), options.option1, options.cyclic1);
        wheel2 = items2 == null ? null : wheel(row);
        wheel3 = items2 == null || items3 == null ? null : wheel(row);
        fillLower(options.option2, options.option3);
        wheel1.setOnValueChangedListener((p, o, n) -> fillLower(options.restoreItem ? 0 : value(wheel2), options.restoreItem ? 0 : value(wheel3)));
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> fillLower(n, options.restoreItem ? 0 : value(wheel3)));
    }

    private void fillLower(int selected2, int selected3) {
        int i = wheel1.getValue();
        if (wheel2 != null) fill(wheel2, texts(at(items2, i)), selected2, options.cyclic2);
        if (wheel3 != null) fill(wheel3, texts(at(at(items3, i), wheel2.getValue())), selected3, options.cyclic3);
    }

    @Override
    protected void onSubmit(View v) {
        if (items1 == null || items1.isEmpty() || options.optionsSelectListener == null) return;
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), value(wheel2), value(wheel3), v);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    private static <T> T at(List<? extends T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            try {
                texts[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (Exception e) {
                texts[i] = String.valueOf(item);
            }
        }
        return texts;
    }
}
