package com.fensato.shoppingguide.page.mrbj.presenter;

public interface ListPresenter {

    void refresh();

    void loadData(int loadFrom);

    void updateState(int position);
}
