/*
 * Describes one drop-down entry. id, name and value come from the constructor, shortName is the
 * text MenuListAdapter shows, and choose marks the highlighted entry.
 */
package com.app.shanjiang.mall.model;

public class DropdownItemBean {
    private String shortName;
    private boolean choose;
    private int id;
    private String name;
    private String value;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Set by MenuListAdapter.setSelectPostion, which leaves it true on at most one entry of its
     * list.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DropdownItemBean(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
