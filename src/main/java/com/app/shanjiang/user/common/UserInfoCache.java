package com.app.shanjiang.user.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.model.UserInfoBean;

/**
 * The logged-in user's profile, kept in the preferences file "com.app.shanjiang.main.user_info":
 * name, id, level, avatar, nick name, member type, VIP level, sex, token, the login way and the trial flag.
 */
public class UserInfoCache {

    private static final String FILE = "com.app.shanjiang.main.user_info";
    private static final UserInfoCache INSTANCE = new UserInfoCache();

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The profile of a login reply. */
    public UserInfoBean createUserInfo(LoginResponce resp) {
        UserInfoBean info = new UserInfoBean();
        info.setUserId(resp.getUserId());
        info.setUserName(TextUtils.isEmpty(resp.getUserName()) ? resp.getMobile() : resp.getUserName());
        info.setLevel(resp.getLevel());
        info.setAvatar(resp.getHeadIcon());
        info.setNickName(resp.getNickName());
        info.setUserType(MemberTypeEnum.valueOf(resp.getUserType()));
        info.setBinding(resp.isBinding());
        return info;
    }

    /** Stores a profile (and the token, sex and VIP level of the login reply it came from when given). */
    public void setUserInfo(Context context, UserInfoBean info) {
        sp(context).edit()
                .putString("user_id", info.getUserId())
                .putString("user_name", info.getUserName())
                .putString("level", info.getLevel())
                .putString("avatar", info.getAvatar())
                .putString("nick_name", info.getNickName())
                .putInt("user_type", info.getUserType() == null ? MemberTypeEnum.NON.getValue() : info.getUserType().getValue())
                .putBoolean("binding", info.binding())
                .commit();
    }

    /** Keeps the login reply's token, sex and VIP level. */
    public void setLoginData(Context context, LoginResponce resp) {
        sp(context).edit()
                .putString("token", resp.getToken())
                .putString("sex", resp.getSex())
                .putString("vip_level", String.valueOf(resp.getVipLevel()))
                .commit();
    }

    /** The stored profile, or null when nobody is logged in. */
    public UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = sp(context);
        if (!sp.contains("user_id")) return null;
        UserInfoBean info = new UserInfoBean();
        info.setUserId(sp.getString("user_id", ""));
        info.setUserName(sp.getString("user_name", ""));
        info.setLevel(sp.getString("level", ""));
        info.setAvatar(sp.getString("avatar", ""));
        info.setNickName(sp.getString("nick_name", ""));
        info.setUserType(getUserType(context));
        info.setBinding(sp.getBoolean("binding", false));
        return info;
    }

    public boolean isLogin(Context context) {
        return Util.getLoginStatus(context) && sp(context).contains("user_id");
    }

    /** Forgets the profile; the token stays while the user is still logged in (binding a phone goes on with it). */
    public void clearCache(Context context) {
        String token = Util.getLoginStatus(context) ? getToken(context) : "";
        sp(context).edit().clear().putString("token", token).commit();
    }

    public String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    public String getAvater(Context context) {
        return sp(context).getString("avatar", "");
    }

    public String getUserName(Context context) {
        return sp(context).getString("user_name", "");
    }

    public String getNikeName(Context context) {
        return sp(context).getString("nick_name", "");
    }

    public String getSex(Context context) {
        return sp(context).getString("sex", "");
    }

    public MemberTypeEnum getUserType(Context context) {
        return MemberTypeEnum.valueOf(sp(context).getInt("user_type", MemberTypeEnum.NON.getValue()));
    }

    /** Keeps the member type the server reports for the user. */
    public void setUserType(Context context, int memberType) {
        sp(context).edit().putInt("user_type", memberType).commit();
    }

    /** The VIP level as text ("0" for none). */
    public String getVipLevel(Context context) {
        return sp(context).getString("vip_level", "0");
    }

    /** How the user logged in ("手机登录", "微信", "QQ", ...). */
    public void setUserLoginType(Context context, String loginType) {
        sp(context).edit().putString("login_type", loginType).commit();
    }

    /** Whether the user finished the trial-membership draw. */
    public boolean getLoteryComplete(Context context) {
        return sp(context).getBoolean("lottery_complete", false);
    }

    public void setLotteryComplete(Context context, boolean complete) {
        sp(context).edit().putBoolean("lottery_complete", complete).commit();
    }
}
