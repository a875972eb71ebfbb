/*
 * Receives picker results: the chosen text with one or two indices, or a time value.
 */
package com.solrevel.android.qtpz.myInterface;

public interface PickerOptionsBack {

    void optionsBack(String content,int opt);

    void optionsBack(String content,int opt1,int opt2);

    void optionsTimeBack(long time);

    void optionsTimeBack(long time, int opt);

}
