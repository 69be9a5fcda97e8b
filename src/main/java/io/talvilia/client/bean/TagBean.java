/*
 * Pairs a label's text with a chosen flag. getContent returns the constructor's text, and choose
 * stays false until setChoose is called.
 */
package io.talvilia.client.bean;

import java.io.Serializable;

/**
 * One label a member or organization can pick.
 */
public class TagBean implements Serializable {
    private String tag;
    private boolean choose;

    public TagBean(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return tag;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
