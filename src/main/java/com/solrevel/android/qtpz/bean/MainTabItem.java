package com.solrevel.android.qtpz.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A bottom tab of MainActivity: a title and one icon, used for both states.
 */
public class MainTabItem implements CustomTabEntity {
    private String title;
    private int icon;

    public MainTabItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return icon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }
}
