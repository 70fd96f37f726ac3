/*
 * Describes a page to open. It has public type, name and linkId, plus private options behind
 * getters and setters: source tab, image, mall flag, sex, event code, template, position, new-user
 * flag and member type. getSex is the only accessor that alters a value; all the others store and
 * return what they are given.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.ui.UserDialogFragment;

public class JumpPageData {
    /**
     * These three fields are public yet also have accessors, and both paths touch the same field.
     */
    public int type;
    public String name;
    public String linkId;
    private String imgUrl;
    /**
     * Null until set, so callers that switch on it must handle a missing source.
     */
    private FromType fromType;
    /**
     * The booleans read false and memberType reads 0 until set.
     */
    private boolean mallCat;
    private String sex;
    private String eventCode;
    private boolean templates;
    private String position;
    private boolean newUser;
    private String templateId;
    private int memberType;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public FromType getFromType() {
        return fromType;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public boolean isMallCat() {
        return mallCat;
    }

    public void setMallCat(boolean mallCat) {
        this.mallCat = mallCat;
    }

    /** The pages of the mall's ALL tab carry no sex (MallTemplateFragment.pageData): they hand on ALL's code. */
    public String getSex() {
        // Only null is replaced, so an empty string is returned as it is. Calling setSex(null)
        // brings the ALL fallback back.
        return sex == null ? UserDialogFragment.Sex.ALL.getId() : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public boolean isTemplates() {
        return templates;
    }

    public void setTemplates(boolean templates) {
        this.templates = templates;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    /**
     * The tab a jump starts from.
     */
    public enum FromType {
        HOME, MALL, TREND;
    }
}
