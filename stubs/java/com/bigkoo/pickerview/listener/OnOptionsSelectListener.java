// Stand-in for Android-PickerView's OnOptionsSelectListener, which no registry serves: gets the chosen index of
// each level (0 for a level not shown) and the view that submitted.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
