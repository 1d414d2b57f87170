/*
 * Describes one item of the pick page's goods stream as read-only data. The fields have no
 * setters, so they get their values only when a response is parsed into this type, and callers
 * read them through getters. HomePickPresenter appends pages of these to its goods list, which its
 * grid lays out by view type. The two nested types hold the picture label and the corner mark,
 * each an image with its size.
 */
package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * One item of the pick page's goods stream; id -100 is an activity picture (pic) that jumps with jumpBean.
 */
public class MGoodsData {

    private int id;
    private String pic;
    private int tmall;
    private String basePrice;
    private String basePriceText;
    private String dtitle;
    private double yuanjia;
    private double quanJine;
    private String fashionTag;
    private double jiage;
    private String baseSaleNumText;
    private int xiaoliang;
    private double red_packet;
    /**
     * Stays null when the parsed item carries no label object, as does smallLabel, so check it
     * before reading its image or size.
     */
    private NormalLabelBean normalLabel;
    private SmallLabelBean smallLabel;
    private String normalLabelText;
    private JumpBean jumpBean;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getTmall() {
        return tmall;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getBasePriceText() {
        return basePriceText;
    }

    public String getDtitle() {
        return dtitle;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public String getFashionTag() {
        return fashionTag;
    }

    public double getJiage() {
        return jiage;
    }

    public String getBaseSaleNumText() {
        return baseSaleNumText;
    }

    public int getXiaoliang() {
        return xiaoliang;
    }

    public double getRed_packet() {
        return red_packet;
    }

    public NormalLabelBean getNormalLabel() {
        return normalLabel;
    }

    public SmallLabelBean getSmallLabel() {
        return smallLabel;
    }

    public String getNormalLabelText() {
        return normalLabelText;
    }

    public JumpBean getJumpBean() {
        return jumpBean;
    }

    /**
     * The label over the picture: image and its design size; margin is [top, left, bottom, right].
     */
    public static class NormalLabelBean {

        private String img;
        private int width;
        private int height;
        /**
         * Holds four values when filled as the class comment gives; reading an index past the
         * list's end throws, so check its size first.
         */
        private List<Integer> margin;

        public String getImg() {
            return img;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public List<Integer> getMargin() {
            return margin;
        }
    }

    /**
     * The corner mark over the picture.
     */
    public static class SmallLabelBean {

        private String img;
        /**
         * Only a width is given for the corner mark, with no height.
         */
        private int width;

        public String getImg() {
            return img;
        }

        public int getWidth() {
            return width;
        }
    }
}
