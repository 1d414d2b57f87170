/*
 * Holds one search-list row whose only control is a button that leads to the help-tao jump. The
 * constructor has ButterKnife fill btn_empty_to_help_tao through the generated binder. bindSection
 * runs on each bind, reads the section's help-tao info and attaches or removes the button's click
 * handler. A click passes that info's jump value, an empty string and the activity to
 * JumpHelper.jump.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.search.model.SearchHelpTaoInfo;
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;

public final class SearchNewHelpTaoVH extends RecyclerView.ViewHolder {
    private Context appContext;
    private SearchItemModel section;
    private SearchHelpTaoInfo helpTaoInfo;
    private Activity activity;
    @Bind(R.id.btn_empty_to_help_tao)
    TextView btn_empty_to_help_tao;

    public SearchNewHelpTaoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * A null section leaves any listener from an earlier bind in place; a section without
     * help-tao info drops it, so a recycled holder does not jump with info it no longer has.
     */
    public void bindSection(SearchItemModel section) {
        this.section = section;
        if (this.section != null) {
            helpTaoInfo = this.section.getHelpTaoInfo();
            btn_empty_to_help_tao.setOnClickListener(null);
            if (helpTaoInfo != null) {
                btn_empty_to_help_tao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler reads the helpTaoInfo field at click time rather than a
                        // value captured at bind time, so it uses whatever the latest bind stored.
                        JumpHelper.jump(SearchNewHelpTaoVH.this.helpTaoInfo.getJump(), "", SearchNewHelpTaoVH.this.activity);
                    }
                });
            }
        }
    }
}
