/*
 * Extends BaseBean with a list of KeywordBean entries, which is null until set.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class KeywordListBean extends BaseBean {
    private List<KeywordBean> keywords;

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordBean> keywords) {
        this.keywords = keywords;
    }
}
