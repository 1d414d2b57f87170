/*
 * Holds the news flash module's data parsed from a module's moduleData: the flip interval and the
 * lines, each a title with a tag and the jump it opens. HomePickPresenter starts and stops the
 * flipping of its view.
 */
package com.fensato.shoppingguide.page.index.home.obj;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * Data of the news flash module: the lines and the seconds each one shows.
 */
public class MNewsFlashData {

    private int flipperTime;
    private List<NewsFlashItem> newsFlashItemList;

    public int getFlipperTime() {
        return flipperTime;
    }

    public List<NewsFlashItem> getNewsFlashItemList() {
        return newsFlashItemList;
    }

    public static class NewsFlashItem {

        private String title;
        private String tag;
        private JumpBean jumpBean;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
