// Stand-in for youth's Banner 1.4.x library (JCenter only): its constants.
package com.youth.banner;

public class BannerConfig {
    // indicator gravity
    public static final int CENTER = 6;
    // default autoplay delay, in ms
    public static final int TIME = 2000;
}
