/*
 * Holds a list of PersonalLinkBean under links, with plain accessors; the list is null until set.
 */
package com.app.shanjiang.model;

import java.util.List;

public class CenterConfBean {
    private List<PersonalLinkBean> links;

    public List<PersonalLinkBean> getLinks() {
        return links;
    }

    public void setLinks(List<PersonalLinkBean> links) {
        this.links = links;
    }
}
