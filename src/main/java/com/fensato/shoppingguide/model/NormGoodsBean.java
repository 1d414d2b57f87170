/*
 * Holds one goods item exactly as parsed from the server's JSON; every getter returns its field
 * unchanged and nothing is computed. The nested classes carry the image labels (title, small,
 * normal) and the text labels. ResponseGoodsDetail.DataBean extends this class with images, so
 * these fields also describe the goods detail response.
 */
package com.fensato.shoppingguide.model;

import java.util.List;

/**
 * One goods row of the goods lists; the field names are the JSON keys of the server's goods.
 * Boxed fields (price, original_price, sell_num) may be null; primitive ones read 0 when absent.
 * labels and title_label may be null (the view holders take a null labels as an empty list).
 */
public class NormGoodsBean {

    private String id;
    private String image;
    private String title;
    /**
     * Unboxing a null price, original_price or sell_num into a double or int throws
     * NullPointerException, so each one needs a null check before arithmetic or formatting.
     */
    private Double price;
    private Double original_price;
    private String coupon_value;
    private Integer sell_num;
    /**
     * basePrice and baseSaleNumText are separate string fields, independent of the numeric price
     * and sell_num.
     */
    private String basePrice;
    private String baseSaleNumText;
    private String price_tag;
    private int price_label_type;
    private int is_tmall;
    private int is_video;
    private String comment;
    private double red_packet;
    /**
     * red_packet_img and small_label share SmallLabelBean, which carries a width but no height.
     */
    private SmallLabelBean red_packet_img;
    private SmallLabelBean small_label;
    private NormalLabelBean normal_label;
    private String normal_label_text;
    private List<TitleLabel> title_label;
    private List<GoodsLabel> labels;

    public String getBasePrice() {
        return basePrice;
    }

    public String getBaseSaleNumText() {
        return baseSaleNumText;
    }

    public String getComment() {
        return comment;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public List<GoodsLabel> getLabels() {
        return labels;
    }

    public NormalLabelBean getNormal_label() {
        return normal_label;
    }

    public String getNormal_label_text() {
        return normal_label_text;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public Double getPrice() {
        return price;
    }

    public int getPrice_label_type() {
        return price_label_type;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public double getRed_packet() {
        return red_packet;
    }

    public SmallLabelBean getRed_packet_img() {
        return red_packet_img;
    }

    public Integer getSell_num() {
        return sell_num;
    }

    public SmallLabelBean getSmall_label() {
        return small_label;
    }

    public String getTitle() {
        return title;
    }

    public List<TitleLabel> getTitle_label() {
        return title_label;
    }

    public static class TitleLabel {

        /**
         * A missing width or height reads 0, so code that sizes the label image from these values
         * has to allow for 0.
         */
        private int width;
        private int height;
        private String img;

        public int getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class SmallLabelBean {

        private int width;
        private String img;

        public String getImg() {
            return img;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class NormalLabelBean {

        private String img;
        private int width;
        private int height;
        /**
         * top, left, bottom, right
         */
        private List<Integer> margin;

        public int getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        /**
         * The list is returned as parsed. It may be null or hold fewer than four entries when the
         * server sends fewer, so check its size before reading indexes 0 to 3.
         */
        public List<Integer> getMargin() {
            return margin;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * type: "normal", "primary", "other", "goodsGif" (red packet), "goodsCoupon" (coupon).
     */
    public static class GoodsLabel {

        private String type;
        private String val;

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        /**
         * The setters allow labels to be built in code as well as parsed.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
