/*
 * Holds one renewal option. The button text, explanation, member type, price and year type are all
 * kept as strings, with plain getters and setters that do no conversion.
 */
package com.app.shanjiang.model;

//"renewList":[{"btnText":"1¥续费VIP","explain":"1元续费7天","memberType":"1","price":"1"},{"btnText":"18¥续费VIP","explain":"1元续费18天","memberType":"2","price":"18"},{"btnText":"58¥续费VIP","explain":"58元续费58天","memberType":"3","price":"58"},{"btnText":"198¥续费VIP","explain":"198元续费198天","memberType":"3","price":"198"}]
public class ReNewListBean {
      private String btnText;
      private String explain;
      private String memberType;
      private String price;
      /**
       * Missing from the sample payload above the class; it is null until setYearType is called.
       */
      private String yearType;

      public String getBtnText(){
          return this.btnText;
      }
      public String getExplain(){
          return this.explain;
      }
      public String getMemberType(){
          return this.memberType;
      }
      /**
       * Returned as the raw string, for example "18" in the sample, so callers must parse it
       * before any arithmetic.
       */
      public String getPrice(){
          return this.price;
      }

    public String getYearType() {
        return yearType;
    }

    public void setBtnText(String btnText){
          this.btnText = btnText;
      }
      public void setExplain(String explain){
          this.explain = explain;
      }
      public void setMemberType(String memberType){
          this.memberType = memberType;
      }
      public void setPrice(String price){
          this.price = price;
      }

    public void setYearType(String yearType) {
        this.yearType = yearType;
    }
}
