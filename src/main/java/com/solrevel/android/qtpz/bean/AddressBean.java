package com.solrevel.android.qtpz.bean;

/**
 * A delivery address. isMain 0 marks the main address, 1 the others. isClicked is local only
 * (the row showing its actions). Parsed with fastjson, hence the setters.
 */
public class AddressBean {
    private String id;
    private String address;
    private int isMain;
    private boolean isClicked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public boolean getIsClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }
}
