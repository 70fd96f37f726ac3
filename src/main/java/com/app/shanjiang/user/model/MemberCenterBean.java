/*
 * Serializable holder that groups the member-center data into one object: a MemberFlashInfoBean, a
 * MemberInfoBean and a list of MemberTypeBean, plus several text and image strings. Nothing is
 * computed here. Each getter returns its field as set, so the nested beans and the list stay null
 * until assigned.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MemberCenterBean extends BaseBean implements Serializable {
  private MemberFlashInfoBean flashInfo;
  private MemberInfoBean memberInfo;
  private String memberProtocol;
  /**
   * The list reference is stored and returned as is, so changes made through it are seen by every
   * holder of this bean.
   */
  private List<MemberTypeBean> memberTypeList;
  private String stipulation;
  private String svipDiscountImg;
  private String svipDiscountText;
  /**
   * This field is read and written through getsVipCode and setsVipCode, whose lower-case s follows
   * the field's spelling, so callers must use those exact names.
   */
  private String sVipCode;

  public MemberFlashInfoBean getFlashInfo() {
    return flashInfo;
  }

  public MemberInfoBean getMemberInfo() {
    return memberInfo;
  }

  public String getMemberProtocol() {
    return memberProtocol;
  }

  public List<MemberTypeBean> getMemberTypeList() {
    return memberTypeList;
  }

  public String getStipulation() {
    return stipulation;
  }

  public String getSvipDiscountImg() {
    return svipDiscountImg;
  }

  public String getSvipDiscountText() {
    return svipDiscountText;
  }

  public String getsVipCode() {
    return sVipCode;
  }

  public void setFlashInfo(MemberFlashInfoBean flashInfo) {
    this.flashInfo = flashInfo;
  }

  public void setMemberInfo(MemberInfoBean memberInfo) {
    this.memberInfo = memberInfo;
  }

  public void setMemberProtocol(String memberProtocol) {
    this.memberProtocol = memberProtocol;
  }

  public void setMemberTypeList(List<MemberTypeBean> memberTypeList) {
    this.memberTypeList = memberTypeList;
  }

  public void setStipulation(String stipulation) {
    this.stipulation = stipulation;
  }

  public void setSvipDiscountImg(String svipDiscountImg) {
    this.svipDiscountImg = svipDiscountImg;
  }

  public void setSvipDiscountText(String svipDiscountText) {
    this.svipDiscountText = svipDiscountText;
  }

  public void setsVipCode(String sVipCode) {
    this.sVipCode = sVipCode;
  }
}
