/*
 * Gives a favourites presenter every view it drives. These are the host activity, the goods list
 * and its swipe layout, the loading, error and not-logged-in layouts, and the manage toggle. They
 * also include the bottom bar's all and invalid rows, each with a check box, a label and a count
 * shown as bracket, number, bracket, plus the delete button.
 */
package com.fensato.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites tab's views, as IndexCollectFragment gives them to its presenter.
 */
public interface CollectView {

    Activity getHostActivity();

    /**
     * CollectPresenterImpl takes a null result here to mean the tab's views are gone, and then
     * drops late network answers.
     */
    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCollectAllCheckBox();

    TextView getCollectAllRemindText();

    TextView getCollectAllBracket1Text();

    TextView getCollectAllNumText();

    TextView getCollectAllBracket2Text();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    LinearLayout getCollectDeleteLayout();
}
