// Stand-in for FlycoTabLayout's CustomTabEntity, which no registry serves: the title and the two icons of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
