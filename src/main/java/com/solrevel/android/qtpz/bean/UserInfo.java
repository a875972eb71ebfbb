/*
 * Read-only holder of the signed-in user's fields: it has no setters or constructor, so its values
 * come only from the answer it is parsed from.
 */
package com.solrevel.android.qtpz.bean;

/**
 * The logged-in user, as login and getUserInformation answer it; PreferencesHelper stores it.
 */
public class UserInfo {
    private String id;
    private String accountName;
    private String userName;
    private String userPhone;
    private String headerUrl;
    private String invitationCode;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
