package com.app.shanjiang.user.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.main.LoginActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.util.SharedSetting;

/**
 * Stores a user who just logged in (type 1) or registered (other types) where the app reads it:
 * the login flag, user id, names, phone, avatar and wallet figures in SharedSetting, the profile and
 * token in UserInfoCache, and the id, name and token on MainApp; then reloads that user's cart.
 * A reply without a token (binding a phone) keeps the stored one. The phone-login screen, started
 * for a result, and the password login screen end here with RESULT_OK.
 */
public class UserHolder {

    public static void lginUser(Context context, int type, String name, LoginResponce resp) {
        MainApp app = MainApp.getAppInstance();
        String userId = resp.getUserId();
        String userName = TextUtils.isEmpty(resp.getUserName()) ? name : resp.getUserName();
        if (TextUtils.isEmpty(resp.getToken())) {
            resp.setToken(UserInfoCache.getInstance().getToken(context));
        }

        SharedSetting.setLogin(context, true);
        SharedSetting.setUser_id(context, userId);
        SharedSetting.setUser_name(context, userName);
        SharedSetting.setNick_name(context, TextUtils.isEmpty(resp.getNickName()) ? userName : resp.getNickName());
        if (!TextUtils.isEmpty(resp.getMobile())) {
            SharedSetting.setUserPhone(context, resp.getMobile());
        }
        SharedSetting.setUserChatIcon(context, resp.getHeadIcon() == null ? "" : resp.getHeadIcon());
        SharedSetting.setMyWealth(context, resp.getMyWealth() == null ? "" : resp.getMyWealth());
        SharedSetting.setMyStock(context, resp.getMyStock() == null ? "" : resp.getMyStock());
        SharedSetting.setNewStock(context, resp.getNewStock() == null ? "" : resp.getNewStock());
        SharedSetting.setSharePrice(context, resp.getSharePrice() == null ? "" : resp.getSharePrice());
        if (type != 1) {
            SharedSetting.setUserInfoSubmit(context, resp.isFinish());
        }

        UserInfoCache cache = UserInfoCache.getInstance();
        cache.setUserInfo(context, cache.createUserInfo(resp));
        cache.setLoginData(context, resp);

        MainApp.isLogin = true;
        app.setUser_id(userId);
        app.setUser_name(userName);
        app.setToken(resp.getToken());
        app.headIcon = resp.getHeadIcon();
        app.resetOrderList(userId);
        if (context instanceof PhoneLoginActivity || context instanceof LoginActivity) {
            ((Activity) context).setResult(Activity.RESULT_OK);
            ((Activity) context).finish();
        }
    }
}
