package io.talvilia.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category of labels: its title and the labels under it.
 */
public class SelectLable implements Serializable {
    /**
     * Serializable lets a category travel in a Bundle. TagBean and the list's own class must stay
     * serializable too.
     */
    private String tagTitle;
    private List<TagBean> tagBean;

    public String getTagTitle() {
        return tagTitle;
    }
    public List<TagBean> getTagBean() {
        return tagBean;
    }
    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTagBean(List<TagBean> tagBean) {
        this.tagBean = tagBean;
    }
}
