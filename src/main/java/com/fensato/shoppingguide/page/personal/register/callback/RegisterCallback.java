/*
 * Extends BaseCallback with a single no-argument onRegistered notification for implementers.
 */
package com.fensato.shoppingguide.page.personal.register.callback;

import com.fensato.shoppingguide.base.BaseCallback;

public interface RegisterCallback extends BaseCallback {
    void onRegistered();
}
