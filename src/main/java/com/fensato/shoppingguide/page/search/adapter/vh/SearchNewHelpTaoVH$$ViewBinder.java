/*
 * ButterKnife binder for SearchNewHelpTaoVH: bind looks up the required button by id in the source
 * and casts it into the holder's field, failing with the quoted field name if it is missing;
 * unbind nulls the field again.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class SearchNewHelpTaoVH$$ViewBinder<T extends SearchNewHelpTaoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_empty_to_help_tao, "field 'btn_empty_to_help_tao'");
    target.btn_empty_to_help_tao = finder.castView(view, R.id.btn_empty_to_help_tao, "field 'btn_empty_to_help_tao'");
  }

  @Override public void unbind(T target) {
    target.btn_empty_to_help_tao = null;
  }
}
