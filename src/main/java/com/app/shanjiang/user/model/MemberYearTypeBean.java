/*
 * Serializable holder for one yearly membership option, with its prices, explanation texts, year
 * name and year type. Each getter returns its field as set, with no checks or conversion.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class MemberYearTypeBean implements Serializable {
  private String discountExplain;
  private String explain;
  /**
   * This is a primitive int, so it reads 0 when never set.
   */
  private int memberType;
  private String originalPrice;
  /**
   * Both prices are kept as strings, so a caller that compares or adds them must parse them itself
   * and handle a null or non-numeric value.
   */
  private String price;
  private String svipReturnTipsText;
  private String yearName;
  private String yearType;

  public String getDiscountExplain() {
    return discountExplain;
  }

  public String getExplain() {
    return explain;
  }

  public int getMemberType() {
    return memberType;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }

  public String getPrice() {
    return price;
  }

  public String getSvipReturnTipsText() {
    return svipReturnTipsText;
  }

  public String getYearName() {
    return yearName;
  }

  public String getYearType() {
    return yearType;
  }

  public void setDiscountExplain(String discountExplain) {
    this.discountExplain = discountExplain;
  }

  public void setExplain(String explain) {
    this.explain = explain;
  }

  public void setMemberType(int memberType) {
    this.memberType = memberType;
  }

  public void setOriginalPrice(String originalPrice) {
    this.originalPrice = originalPrice;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setSvipReturnTipsText(String svipReturnTipsText) {
    this.svipReturnTipsText = svipReturnTipsText;
  }

  public void setYearName(String yearName) {
    this.yearName = yearName;
  }

  public void setYearType(String yearType) {
    this.yearType = yearType;
  }
}
