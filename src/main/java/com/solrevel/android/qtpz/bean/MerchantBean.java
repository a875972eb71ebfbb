/*
 * Holds one merchant with getters only, so nothing in this class changes a merchant once it is
 * built. It is Serializable, so a merchant can be handed whole to another screen, as BrandAdapter
 * does when opening CompanyInfoActivity.
 */
package com.solrevel.android.qtpz.bean;

import java.io.Serializable;

/**
 * A merchant (brand/shop). logoUrl is one image url, imgUrl comma-separated banner images,
 * introduction HTML.
 */
public class MerchantBean implements Serializable {
    private String id;
    private String merchantName;
    private String logoUrl;
    private String imgUrl;
    private String majorBusiness;
    private String introduction;
    private String officialWebsite;

    public String getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }
}
