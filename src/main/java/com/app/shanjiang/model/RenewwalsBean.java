/*
 * Holds the renewal screen data: a list of ReNewListBean options, two display texts and a renew
 * flag. It offers plain accessors only, so any formatting happens in callers.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

//"renewList":[{"btnText":"1¥续费VIP","explain":"1元续费7天","memberType":"1","price":"1"},{"btnText":"18¥续费VIP","explain":"1元续费18天","memberType":"2","price":"18"},{"btnText":"58¥续费VIP","explain":"58元续费58天","memberType":"3","price":"58"},{"btnText":"198¥续费VIP","explain":"198元续费198天","memberType":"3","price":"198"}]
//renewContent":"恭喜您成为svip用户，会员到期时间{0}，在到期前您可以选择一下方式续费，续费成功将刷新到期时间","centerContent":"恭喜您还不是我们的VIP会员， 成为VIP会员极速发货，码上开通","renew":false,
public class RenewwalsBean extends BaseBean implements Serializable{
     /**
      * getRenewList returns this reference unchanged, so it is null when never set.
      */
     private List<ReNewListBean> renewList;
     /**
      * The sample above the class shows a {0} placeholder in this text; nothing here fills it in.
      */
     private String renewContent;
     private String centerContent;
     /**
      * Read through isRenew, and false until set.
      */
     private boolean renew;
    public List<ReNewListBean> getRenewList() {
        return renewList;
    }

    public String getCenterContent() {
        return centerContent;
    }

    public String getRenewContent() {
        return renewContent;
    }

    public boolean isRenew() {
        return renew;
    }

    public void setCenterContent(String centerContent) {
        this.centerContent = centerContent;
    }

    public void setRenew(boolean renew) {
        this.renew = renew;
    }

    public void setRenewContent(String renewContent) {
        this.renewContent = renewContent;
    }

    public void setRenewList(List<ReNewListBean> renewList) {
        this.renewList = renewList;
    }
}
