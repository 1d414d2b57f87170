/*
 * Holds the banner module's data parsed from a module's moduleData: whether an activity colour
 * applies, that colour, and the banner items, each an image, an ARGB colour and a jump.
 */
package com.fensato.shoppingguide.page.index.home.obj;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * Data of the banner module; colours are ARGB ints.
 */
public class MTopBannerData {

    private boolean haveAct;
    private int actColor;
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public boolean getHaveAct() {
        return haveAct;
    }

    public int getActColor() {
        return actColor;
    }

    public static class BannerItem {

        private String bannerImgUrl;
        private int bannerColor;
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public int getBannerColor() {
            return bannerColor;
        }

        /**
         * Unlike the other fields, bannerColor has a setter, so an item's colour can be replaced
         * after parsing.
         */
        public void setBannerColor(int bannerColor) {
            this.bannerColor = bannerColor;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
