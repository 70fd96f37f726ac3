package com.app.shanjiang.sortview;

/**
 * A letter of the side bar and the list position of its first row.
 */
public class SideBarEntity {
    private final String letter;
    private final int position;

    public SideBarEntity(String letter, int position) {
        this.letter = letter;
        this.position = position;
    }

    public String getLetter() {
        return letter;
    }

    public int getPosition() {
        return position;
    }
}
