/*
 * Holds one keyword with a name and a font color; both are strings, and nothing here parses the
 * color.
 */
package com.app.shanjiang.mall.model;

public class KeywordBean {
    private String name;
    private String fontColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
