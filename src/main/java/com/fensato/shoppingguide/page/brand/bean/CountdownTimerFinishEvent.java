package com.fensato.shoppingguide.page.brand.bean;

/**
 * Posted on EventBus when the countdown of a brand sale reaches its end.
 */
public class CountdownTimerFinishEvent {
}
