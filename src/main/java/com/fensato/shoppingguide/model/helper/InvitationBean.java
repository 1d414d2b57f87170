/*
 * Carries invitation settings, with integral and ratio kept as strings and inviteShow as an int;
 * the fields are package-private, so same-package code can skip the accessors.
 */
package com.fensato.shoppingguide.model.helper;

public class InvitationBean  {

    String integral ;
    int inviteShow ;
    String ratio ;


    public String getIntegral() {
        return integral;
    }

    public int getInviteShow() {
        return inviteShow;
    }

    public String getRatio() {
        return ratio;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInviteShow(int inviteShow) {
        this.inviteShow = inviteShow;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
