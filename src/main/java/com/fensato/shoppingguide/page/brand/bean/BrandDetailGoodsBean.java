/*
 * Gson model of one goods in a brand detail page; ResponseBrandDetail.DataBean carries a page of
 * them. It has only getters, so Gson fills every field, and absent keys leave numbers at 0 and
 * objects or lists null. The adapter's tap reads id, pic, dtitle, jiage, quanJine and xiaoliang
 * for the goods detail; the other fields serve the grid row.
 */
package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.goods.ImgLabelBean;
import com.fensato.shoppingguide.model.goods.StrLabelBean;

import java.util.List;

/**
 * A goods of the brand detail grid (BrandDetailGoodsListGridVH).
 */
public class BrandDetailGoodsBean {

    private String id;
    private String pic;
    /**
     * Field names are the JSON keys Gson matches, so renaming any field, this one included, stops
     * it from being filled.
     */
    private List<ImgLabelBean> beforeTitleLables;
    private String dtitle;
    private int tmall;
    private String basePriceText;
    private int beforePriceLabelType;
    /**
     * A double: the adapter turns it into text by concatenation, so 20 shows as "20.0".
     */
    private double jiage;
    private List<StrLabelBean> underPriceLabels;
    private double quanJine;
    private String baseSaleNumText;
    /**
     * A long: the adapter turns it into text for the detail's sell number.
     */
    private long xiaoliang;
    private String comments;
    private double redPacket;
    private ImgLabelBean redPacketImg;
    private ImgLabelBean normalLabel;
    private ImgLabelBean smallLabel;
    private String normalLabelText;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public List<ImgLabelBean> getBeforeTitleLables() {
        return beforeTitleLables;
    }

    public String getDtitle() {
        return dtitle;
    }

    public int getTmall() {
        return tmall;
    }

    public String getBasePriceText() {
        return basePriceText;
    }

    public int getBeforePriceLabelType() {
        return beforePriceLabelType;
    }

    public double getJiage() {
        return jiage;
    }

    public List<StrLabelBean> getUnderPriceLabels() {
        return underPriceLabels;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public String getBaseSaleNumText() {
        return baseSaleNumText;
    }

    public long getXiaoliang() {
        return xiaoliang;
    }

    public String getComments() {
        return comments;
    }

    public double getRedPacket() {
        return redPacket;
    }

    public ImgLabelBean getRedPacketImg() {
        return redPacketImg;
    }

    public ImgLabelBean getNormalLabel() {
        return normalLabel;
    }

    public ImgLabelBean getSmallLabel() {
        return smallLabel;
    }

    public String getNormalLabelText() {
        return normalLabelText;
    }
}
