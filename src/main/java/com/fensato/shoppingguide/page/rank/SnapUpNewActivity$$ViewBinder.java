/*
 * Binds seven views of the snap-up activity's layout into its package-visible fields and nulls the
 * same fields again on unbind. Every lookup uses findRequiredView, so the activity layout must
 * contain each of these ids or binding fails. The view pager and the floating button views are not
 * bound here; the activity looks them up itself in onCreate.
 */
package com.fensato.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        target.linear_snap_up_back = finder.castView(view, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        view = finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        target.tv_snap_up_new_title = finder.castView(view, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        view = finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        target.img_snap_up_new_title = finder.castView(view, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        // These three ids are also bound by the list fragment's binder; here the lookup runs over
        // the activity's source.
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind.
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.tab = null;
    }
}
