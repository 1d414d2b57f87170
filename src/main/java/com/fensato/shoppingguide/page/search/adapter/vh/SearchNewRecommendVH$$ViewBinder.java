/*
 * ButterKnife binder for SearchNewRecommendVH: bind looks up the required recycler view by id in
 * the source and casts it into the holder's field, failing with the quoted field name if it is
 * missing; unbind clears that field again.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class SearchNewRecommendVH$$ViewBinder<T extends SearchNewRecommendVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_search_new_recommend, "field 'recycler_search_new_recommend'");
    target.recycler_search_new_recommend = finder.castView(view, R.id.recycler_search_new_recommend, "field 'recycler_search_new_recommend'");
  }

  @Override public void unbind(T target) {
    target.recycler_search_new_recommend = null;
  }
}
