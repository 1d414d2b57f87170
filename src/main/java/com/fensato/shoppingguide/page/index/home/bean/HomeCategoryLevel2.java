/*
 * Carries one tapped sub-category as a plain mutable bean: its title plus a jump type and a jump
 * value, each with a getter and a setter so the fields can be filled one by one.
 */
package com.fensato.shoppingguide.page.index.home.bean;

/**
 * A tapped sub-category: its title and jump.
 */
public class HomeCategoryLevel2 {

    private String title;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
