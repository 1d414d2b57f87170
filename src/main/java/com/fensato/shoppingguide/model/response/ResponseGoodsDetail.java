package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * One goods with its images: {"status":0,"time":<ms>,"data":{...,"images":[...]}}, or the status and msg of an error.
 */
public class ResponseGoodsDetail extends ApiResponse<ResponseGoodsDetail.DataBean> {

    /**
     * The server's error text; read it when status is not 0.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * Extends NormGoodsBean, so detail data fits wherever list goods do.
     */
    public static class DataBean extends NormGoodsBean {

        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
