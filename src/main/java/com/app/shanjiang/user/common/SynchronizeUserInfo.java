package com.app.shanjiang.user.common;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.model.MemberCenterBean;

/** Brings the stored member type of the logged-in user up to date with the server. */
public class SynchronizeUserInfo {

    public static void loadUserType(final Context context) {
        if (!Util.getLoginStatus(context)) {
            return;
        }
        RxHttpUtils.createApi(ApiService.class).getMemberCenter()
                .compose(Transformer.<MemberCenterBean>switchSchedulers())
                .subscribe(new CommonObserver<MemberCenterBean>(context) {
                    @Override
                    public void onSuccess(MemberCenterBean bean) {
                        if (bean != null && bean.getMemberInfo() != null) {
                            UserInfoCache.getInstance().setUserType(context, bean.getMemberInfo().getMemberType());
                        }
                    }
                });
    }
}
