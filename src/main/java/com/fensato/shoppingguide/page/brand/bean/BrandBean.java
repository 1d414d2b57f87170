package com.fensato.shoppingguide.page.brand.bean;

/**
 * A brand sale: a card of the brand lists, a logo of the brand strip, the brand detail header.
 * Times in seconds.
 */
public class BrandBean {

    /**
     * A string id; it goes to the brand detail as the extra "intent_param".
     */
    private String id;
    private String name;
    private String logo;
    private String banner;
    private String desc;
    private String discountText;
    /**
     * The end of the sale in seconds, passed with the brand to BrandCountdown.
     */
    private long endTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner() {
        return banner;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscountText() {
        return discountText;
    }

    public long getEndTime() {
        return endTime;
    }
}
