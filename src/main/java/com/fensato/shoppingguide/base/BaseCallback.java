package com.fensato.shoppingguide.base;

/**
 * Marker of the callbacks a page hands to its helpers.
 */
public interface BaseCallback {
}
