/*
 * Carries the fields of a login reply as a plain bean on top of BaseResponce: account identifiers,
 * a token, profile details, a membership level and several flags that steer what happens after
 * sign-in. Every member is a private field with a matching getter and setter and no logic, so
 * values come back exactly as they were set. Most figures are kept as String. Fields that are
 * never set keep Java defaults: null for text, 0 for int and false for boolean, except isFinish.
 */
package com.app.shanjiang.model;

public class LoginResponce extends BaseResponce{
	/**
	 * uid and userId are separate fields with their own accessors, so setting one never changes
	 * the other.
	 */
	private String uid;
	private String level;
	private String accid;
	private String token;
	/**
	 * myWealth, myStock, newStock and sharePrice are held as text, so any arithmetic must parse
	 * them first and may meet null.
	 */
	private String myWealth;
	private String myStock;
	private String newStock;
	private String sharePrice;
	private String showText;
	/**
	 * The field is named isReg, but its accessors are isReg() and setReg(), the usual pairing for
	 * a boolean property called reg.
	 */
	private boolean isReg;
	private String userName;

	private String userId;
	private String sex;
	/**
	 * userType and vipLevel are int, so an unset value reads as 0 rather than null.
	 */
	private int userType;
	private String mobile;

     private String headIcon;
     private String nickName;
     private  int  vipLevel;    //			会员等级
     /**
      * Starts as true, so a response that never sets this reports the profile as finished.
      */
     private boolean isFinish = true;//是否完成完善资料

     private boolean lackMobileNumber;//首次进入发放优惠券时判断是否有手机号 true是无手机号 false是有手机号
     private boolean binding;//	true是绑定用户，false是未绑定用户

     private boolean autoLogin;


     public boolean isBinding() {
          return binding;
     }

     public void setBinding(boolean binding) {
          this.binding = binding;
     }

     public boolean isAutoLogin() {
          return autoLogin;
     }

     public void setAutoLogin(boolean autoLogin) {
          this.autoLogin = autoLogin;
     }

     /**
      * This flag is stored on its own and is not worked out from mobile, so the two can disagree
      * if they are set separately.
      */
     public boolean isLackMobileNumber() {
          return lackMobileNumber;
     }

     public void setLackMobileNumber(boolean lackMobileNumber) {
          this.lackMobileNumber = lackMobileNumber;
     }

     public boolean isReg() {
          return isReg;
     }

     public void setReg(boolean reg) {
          isReg = reg;
     }

     public boolean isFinish() {
          return isFinish;
     }

     public void setFinish(boolean finish) {
          isFinish = finish;
     }

     public String getHeadIcon() {
          return headIcon;
     }

     public void setHeadIcon(String headIcon) {
          this.headIcon = headIcon;
     }

     public String getNickName() {
          return nickName;
     }

     public void setNickName(String nickName) {
          this.nickName = nickName;
     }

     public int getVipLevel() {
          return vipLevel;
     }

     public void setVipLevel(int vipLevel) {
          this.vipLevel = vipLevel;
     }

     public String getUid() {
		return uid;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getAccid() {
		return accid;
	}
	public void setAccid(String accid) {
		this.accid = accid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getMyWealth() {
		return myWealth;
	}
	public void setMyWealth(String myWealth) {
		this.myWealth = myWealth;
	}
	public String getMyStock() {
		return myStock;
	}
	public void setMyStock(String myStock) {
		this.myStock = myStock;
	}
	public String getNewStock() {
		return newStock;
	}
	public void setNewStock(String newStock) {
		this.newStock = newStock;
	}
	public String getSharePrice() {
		return sharePrice;
	}
	public void setSharePrice(String sharePrice) {
		this.sharePrice = sharePrice;
	}
	public String getShowText() {
		return showText;
	}
	public void setShowText(String showText) {
		this.showText = showText;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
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
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
}
