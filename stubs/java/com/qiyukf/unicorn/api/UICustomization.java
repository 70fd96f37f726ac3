// Stand-in for Qiyu's UICustomization (no customer-service chat server here): chat screen looks.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int avatarShape;
    public String leftAvatar;
    public String rightAvatar;
    public int msgItemBackgroundLeft;
    public int msgItemBackgroundRight;
    public int msgBackgroundColor;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public float textMsgSize;
}
