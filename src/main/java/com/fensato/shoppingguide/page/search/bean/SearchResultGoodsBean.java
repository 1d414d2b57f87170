/*
 * Holds one search-result goods entry: ids, price and coupon figures, title and label data, sales
 * and status flags, and several nested label types. Every member is a plain field with a getter
 * and setter, and no method converts, validates or derives anything. Price-like figures come in
 * three forms: basePrice is a String, price, coupon_value and original_price are nullable Doubles,
 * and red_packet is a primitive double. sell_num is a nullable Integer, while cn and ci are ints.
 * TitleLabel, SmallLabelBean and NormalLabelBean hold image size data, and GoodsLabel holds type
 * and value strings.
 */
package com.fensato.shoppingguide.page.search.bean;

import java.util.List;

public class SearchResultGoodsBean {

    private String id;
    private String basePrice;
    private String baseSaleNumText;
    /**
     * A Double rather than a double, so an absent price stays null; unboxing getPrice() into a
     * double then throws NullPointerException.
     */
    private Double price;
    private String price_tag;
    private String goods_id;
    private String image;
    private Double coupon_value;
    private String coupon_id;
    private String origin;
    private String title;
    /**
     * The label object and its text are separate fields, and setting one does not change the
     * other.
     */
    private NormalLabelBean normal_label;
    private String normal_label_text;
    private String goods_tag_icon;
    /**
     * Lists are stored and returned as the same references, so a caller that mutates a returned
     * list changes this bean.
     */
    private List<TitleLabel> title_label;
    private int price_label_type;
    /**
     * A nullable Double stored independently of price; neither setter reads the other.
     */
    private Double original_price;
    private String comment;
    private SmallLabelBean small_label;
    /**
     * An Integer, so null can mark a missing sales count, unlike the int fields below, which read
     * 0 when unset.
     */
    private Integer sell_num;
    private int cn;
    private int ci;
    /**
     * Flag-like ints read 0 when never set, and nothing here limits them to 0 or 1.
     */
    private int is_tmall;
    private int is_new;
    private int is_video;
    private List<GoodsLabel> labels;
    /**
     * A primitive long, so an unset start time reads as 0, not null.
     */
    private long start_time;
    /**
     * Unlike coupon_value, red_packet is primitive and can never be null; it reads 0.0 when unset.
     */
    private double red_packet;
    /**
     * Reuses SmallLabelBean, the same width, height and image shape that small_label uses.
     */
    private SmallLabelBean red_packet_img;
    private int huodong_type;

    public String getBasePrice() {
        return basePrice;
    }

    public String getBaseSaleNumText() {
        return baseSaleNumText;
    }

    public int getCi() {
        return ci;
    }

    public int getCn() {
        return cn;
    }

    public String getComment() {
        return comment;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public Double getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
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

    public String getOrigin() {
        return origin;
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

    /**
     * Returns 0.0 when the value was never set, so callers cannot tell a zero amount from a
     * missing one.
     */
    public double getRed_packet() {
        return red_packet;
    }

    public SmallLabelBean getRed_packet_img() {
        return red_packet_img;
    }

    /**
     * May return null, and assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getSell_num() {
        return sell_num;
    }

    public SmallLabelBean getSmall_label() {
        return small_label;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public List<TitleLabel> getTitle_label() {
        return title_label;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setBaseSaleNumText(String baseSaleNumText) {
        this.baseSaleNumText = baseSaleNumText;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(Double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setLabels(List<GoodsLabel> labels) {
        this.labels = labels;
    }

    public void setNormal_label(NormalLabelBean normal_label) {
        this.normal_label = normal_label;
    }

    public void setNormal_label_text(String normal_label_text) {
        this.normal_label_text = normal_label_text;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPrice_label_type(int price_label_type) {
        this.price_label_type = price_label_type;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public void setRed_packet(double red_packet) {
        this.red_packet = red_packet;
    }

    public void setRed_packet_img(SmallLabelBean red_packet_img) {
        this.red_packet_img = red_packet_img;
    }

    public void setSell_num(Integer sell_num) {
        this.sell_num = sell_num;
    }

    public void setSmall_label(SmallLabelBean small_label) {
        this.small_label = small_label;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_label(List<TitleLabel> title_label) {
        this.title_label = title_label;
    }

    /**
     * TitleLabel and SmallLabelBean have the same three fields but are separate types, so one
     * cannot be passed where the other is expected.
     */
    public static class TitleLabel {

        private int width;
        private int height;
        /**
         * Width and height are ints that read 0 when unset; img is null until set.
         */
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

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class SmallLabelBean {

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

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Like the other label types but adds a margin list of Integers, returned as the stored
     * reference; its entries can be null, and nothing here checks its length.
     */
    public static class NormalLabelBean {

        private String img;
        private int height;
        private int width;
        private List<Integer> margin;

        public int getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public List<Integer> getMargin() {
            return margin;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMargin(List<Integer> margin) {
            this.margin = margin;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * The fields have package access, so classes in this package can read and write type and val
     * directly without the accessors.
     */
    public static class GoodsLabel {
        String type;
        String val;

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
