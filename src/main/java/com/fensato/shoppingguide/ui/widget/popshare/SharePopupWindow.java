/*
 * Builds a full-width popup from a list of share items, adding one row with icon and name for each
 * visible item. Tapping a row runs share for that item and then closes the popup. share picks a
 * target package by item type and sends the item's url as plain text, falling back to the system
 * chooser when that package cannot take the intent. The copy type writes the item's share text to
 * the clipboard instead.
 */
package com.fensato.shoppingguide.ui.widget.popshare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.fensato.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.List;

/**
 * A bottom popup of share items; each item shares its text to its app, or copies it.
 */
public class SharePopupWindow extends PopupWindow {

    private final Activity activity;
    private final View parent;
    private final TextView titleView;

    public SharePopupWindow(Activity activity, View parent, List<PopShareBean> items) {
        // Passing true makes the popup focusable, so it receives key events and the back key can
        // close it.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.parent = parent;
        setOutsideTouchable(true);
        // A background drawable is set because older platform versions only dismiss a popup on an
        // outside touch or back press when it has one.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_web_share_bac)));
        titleView = (TextView) getContentView().findViewById(R.id.tv_popup_share_title);
        LinearLayout itemsLayout = (LinearLayout) getContentView().findViewById(R.id.linear_popup_share_items);
        // item is final so the click listener below can capture it.
        for (final PopShareBean item : items) {
            // Any value other than 1, including the default 0 of a field that was never set,
            // leaves the item out.
            if (item.getIsVisible() != 1) {
                continue;
            }
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_popup_share, itemsLayout, false);
            ((ImageView) itemView.findViewById(R.id.img_popup_share_item)).setImageResource(item.getItemIcon());
            ((TextView) itemView.findViewById(R.id.tv_popup_share_item)).setText(item.getItemName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(item);
                    // dismiss runs after share has either started the activity or copied the text.
                    dismiss();
                }
            });
            itemsLayout.addView(itemView);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        // Anchored to the bottom of parent's window with zero offsets; parent only supplies the
        // window to show over.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void share(PopShareBean item) {
        String packageName;
        // Only types 1, 2, 3 and 6 do anything; any other type returns without sharing.
        switch (item.getItemType()) {
            case 1:
                packageName = "com.tencent.mobileqq";
                break;
            case 2:
                packageName = "com.tencent.mm";
                break;
            case 3:
                packageName = "com.sina.weibo";
                break;
            case 6:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy case uses getShareContent, not getClickUrl, and returns without
                // starting an activity.
                clipboard.setPrimaryClip(ClipData.newPlainText("share", item.getShareContent()));
                ToastUtil.show(activity.getString(R.string.web_share_copied));
                return;
            default:
                return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, item.getClickUrl());
        // setPackage returns the same intent, so this line both targets the package and checks
        // whether anything in it can handle the intent. If nothing resolves, the package is
        // cleared and the chooser lists every app that accepts plain text, titled with the item
        // name. For example, type 2 with that app not installed opens the chooser.
        if (intent.setPackage(packageName).resolveActivity(activity.getPackageManager()) == null) {
            intent = Intent.createChooser(intent.setPackage(null), item.getItemName());
        }
        activity.startActivity(intent);
    }
}
