/*
 * Fetches the personal-centre configuration on each loadCenterConf call, stores it on MainApp and
 * passes its link list to an optional listener. Instances come from newInstance and keep the
 * context for the request observer. The listener is read only when the reply arrives, so it must
 * be set before then.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.CenterConfBean;
import com.app.shanjiang.model.PersonalLinkBean;

import java.util.List;

/** Loads the links of the personal centre (api/getCenterConf), keeps them on MainApp and hands them on. */
public class PersonalLinkUtils {

    /**
     * Receives the non-null link list of a successful load.
     */
    public interface OnLoadDataListener {
        void execute(List<PersonalLinkBean> links);
    }

    private final Context context;
    /**
     * May stay null; a load then only updates MainApp.
     */
    private OnLoadDataListener listener;

    private PersonalLinkUtils(Context context) {
        this.context = context;
    }

    public static PersonalLinkUtils newInstance(Context context) {
        return new PersonalLinkUtils(context);
    }

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        this.listener = listener;
    }

    public void loadCenterConf() {
        RxHttpUtils.createApi(ApiService.class).getCenterConf()
                .compose(Transformer.<CenterConfBean>switchSchedulers())
                .subscribe(new CommonObserver<CenterConfBean>(context) {
                    @Override
                    public void onSuccess(CenterConfBean bean) {
                        // A missing bean or missing links leave MainApp's stored configuration
                        // untouched, and the listener is not called.
                        if (bean == null || bean.getLinks() == null) {
                            return;
                        }
                        // The configuration is stored before the listener runs, so the listener
                        // can already read it from MainApp.
                        MainApp.getAppInstance().setConfLinks(bean);
                        if (listener != null) {
                            listener.execute(bean.getLinks());
                        }
                    }
                });
    }
}
