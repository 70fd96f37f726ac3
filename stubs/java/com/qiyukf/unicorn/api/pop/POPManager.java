// Stand-in for Qiyu's POPManager (no customer-service chat server here): there are no sessions and no shops,
// so the list is empty and stays so; listeners are held but never hear a change.
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.List;

public class POPManager {
    private static final List<OnSessionListChangedListener> listeners = new ArrayList<>();

    public static List<Session> getSessionList() {
        return new ArrayList<>();
    }

    /** null: no shop is known. */
    public static ShopInfo getShopInfo(String contactId) {
        return null;
    }

    public static void clearUnreadCount(String contactId) {
    }

    public static void deleteSession(String contactId, boolean clearMsgHistory) {
    }

    public static synchronized void addOnSessionListChangedListener(OnSessionListChangedListener l, boolean register) {
        if (register) listeners.add(l);
        else listeners.remove(l);
    }
}
