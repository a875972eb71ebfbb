// Stand-in for ImmersionBar 2.x's BarHide (com.gyf.barlibrary), which no registry serves: which system bars to hide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
