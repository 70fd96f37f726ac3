/*
 * Serializable holder for the member's own details. Most getters return their field unchanged. The
 * two exceptions pass the stored user name through Util.getFormatUserName, so getUserName does not
 * give back what setUserName stored, and getNonMemberExplain builds its text anew on each call.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.tool.Util;

import java.io.Serializable;
import java.text.MessageFormat;

public class MemberInfoBean implements Serializable {
  private String discount;
  private String memberExplain;
  private int memberType;
  private String nonMemberExplain;
  private String userName;
  private String validityTime;
  private String memberPrice;
  private String t1;
  private String t2;
  private String t3;

  public String getDiscount() {
    return discount;
  }

  public String getMemberExplain() {
    return memberExplain;
  }

  public int getMemberType() {
    return memberType;
  }

  public String getNonMemberExplain() {
    // nonMemberExplain is a MessageFormat pattern whose {0} is filled with the formatted user
    // name; for the pattern "Hi {0}" the result is "Hi " followed by that name. A null pattern
    // throws, and single quotes in the pattern act as escapes, so a literal quote must be doubled.
    return new MessageFormat(nonMemberExplain).format(new Object[]{Util.getFormatUserName(userName)});
  }

  public String getUserName() {
    return Util.getFormatUserName(userName);
  }

  public String getValidityTime() {
    return validityTime;
  }

  public void setDiscount(String discount) {
    this.discount = discount;
  }

  public void setMemberExplain(String memberExplain) {
    this.memberExplain = memberExplain;
  }

  public void setMemberType(int memberType) {
    this.memberType = memberType;
  }

  public void setNonMemberExplain(String nonMemberExplain) {
    this.nonMemberExplain = nonMemberExplain;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setValidityTime(String validityTime) {
    this.validityTime = validityTime;
  }

  public String getMemberPrice() {
    return memberPrice;
  }

  public void setMemberPrice(String memberPrice) {
    this.memberPrice = memberPrice;
  }

  public String getT1() {
    return t1;
  }

  public void setT1(String t1) {
    this.t1 = t1;
  }

  public String getT2() {
    return t2;
  }

  public void setT2(String t2) {
    this.t2 = t2;
  }

  public String getT3() {
    return t3;
  }

  public void setT3(String t3) {
    this.t3 = t3;
  }
}
