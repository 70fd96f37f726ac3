// Stand-in for ShareSDK's PlatformDb (no share service or client apps here): the account a platform holds;
// nothing is ever authorized here, so the user fields stay empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private String userId = "";
    private String userName = "";

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void removeAccount() {
        userId = "";
        userName = "";
    }
}
