/*
 * Holds seven String properties behind plain getters and setters; none is parsed or checked, so a
 * malformed color string is stored unchanged.
 */
package com.app.shanjiang.model;

public class HomeStyleBean {
    /**
     * loadingGif, loadingBg and loading are three separate fields, and setting one leaves the
     * others null.
     */
    private String loadingGif;
    private String mainFontColor;
    private String loadingBg;
    private String loading;
    private String bgColor;
    private String noLoginBg;
    /**
     * The field is named getStockIcon, so its accessors come out as getGetStockIcon and
     * setGetStockIcon; renaming the field means renaming both.
     */
    private String getStockIcon;

    public String getLoadingGif() {
        return loadingGif;
    }

    public void setLoadingGif(String loadingGif) {
        this.loadingGif = loadingGif;
    }

    public String getMainFontColor() {
        return mainFontColor;
    }

    public void setMainFontColor(String mainFontColor) {
        this.mainFontColor = mainFontColor;
    }

    public String getLoadingBg() {
        return loadingBg;
    }

    public void setLoadingBg(String loadingBg) {
        this.loadingBg = loadingBg;
    }

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getNoLoginBg() {
        return noLoginBg;
    }

    public void setNoLoginBg(String noLoginBg) {
        this.noLoginBg = noLoginBg;
    }

    public String getGetStockIcon() {
        return getStockIcon;
    }

    public void setGetStockIcon(String getStockIcon) {
        this.getStockIcon = getStockIcon;
    }
}
