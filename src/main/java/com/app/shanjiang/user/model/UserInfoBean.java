package com.app.shanjiang.user.model;

import com.app.shanjiang.user.common.MemberTypeEnum;

public class UserInfoBean {
    private String userId;
    private String userName;
    private String level;
    private String avatar;
    private String nickName;
    private MemberTypeEnum userType;

    private boolean binding;

    public boolean binding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public MemberTypeEnum getUserType() {
        return userType;
    }

    public void setUserType(MemberTypeEnum userType) {
        this.userType = userType;
    }
}
