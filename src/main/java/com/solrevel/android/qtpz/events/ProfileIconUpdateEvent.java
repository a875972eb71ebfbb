package com.solrevel.android.qtpz.events;

/**
 * Posted on EventBus after a new avatar is uploaded and saved; MineFragment shows iconUrl.
 */
public class ProfileIconUpdateEvent {

    public final String iconUrl;

    public ProfileIconUpdateEvent(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
