/*
 * Describes one image label: the image string plus its width, height and a list of margin values,
 * with plain accessors and no validation.
 */
package com.fensato.shoppingguide.model.goods;

import java.util.List;

/**
 * 图片标签
 */
public class ImgLabelBean {

    private int height;
    private String img;
    /**
     * The number and order of margin values are not fixed here; getMargin returns this stored list
     * itself, and null until it is set.
     */
    private List<Integer> margin;
    private int width;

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
