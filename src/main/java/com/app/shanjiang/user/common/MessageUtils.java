package com.app.shanjiang.user.common;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.MessageTypeResponce;

/** The count of unread messages over all message types. */
public class MessageUtils {

    public interface NoReadNumber {
        void result(int number);
    }

    /** Asks the server for the message types and hands the sum of their unread numbers to the callback. */
    public void requestNoReadNumber(Context context, final NoReadNumber callback) {
        RxHttpUtils.createApi(ApiService.class).systemMsgCount()
                .compose(Transformer.<MessageResponce>switchSchedulers())
                .subscribe(new CommonObserver<MessageResponce>(context) {
                    @Override
                    public void onSuccess(MessageResponce response) {
                        int total = 0;
                        if (response != null && response.getNews() != null) {
                            for (MessageTypeResponce type : response.getNews()) {
                                total += Math.max(0, type.getNumber());
                            }
                        }
                        callback.result(total);
                    }
                });
    }

    /** The badge text: the number, or "99+" above 99. */
    public String getNumber(int number) {
        return number > 99 ? "99+" : String.valueOf(number);
    }
}
