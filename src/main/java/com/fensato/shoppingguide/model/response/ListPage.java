package com.fensato.shoppingguide.model.response;

import java.util.List;

/**
 * The "data" of a paged answer: {"lists":[...],"totalCount":n}.
 */
public class ListPage<T> {

    private List<T> lists;
    /**
     * The total over all pages, not the size of lists.
     */
    private int totalCount;

    public List<T> getLists() {
        return lists;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
