/*
 * Paged favourites response: result, nowpage and totals as strings, an int flag, and the FavData
 * list. getData returns the stored list itself, so changes made to it show in this object, and it
 * is null until setData is called.
 */
package com.app.shanjiang.data;

import java.util.ArrayList;

public class FavInfo {
    private String result;
    /**
     * nowpage and totals stay as text, so callers must parse them before doing page arithmetic.
     */
    private String nowpage;
    private String totals;
    private int flag;
    private ArrayList<FavData> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNowpage() {
        return nowpage;
    }

    public void setNowpage(String nowpage) {
        this.nowpage = nowpage;
    }

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public ArrayList<FavData> getData() {
        return data;
    }

    public void setData(ArrayList<FavData> data) {
        this.data = data;
    }
}
