// Stand-in for Qiyu's POP Session (no customer-service chat server here): one shop's chat session.
package com.qiyukf.unicorn.api.pop;

public interface Session {
    String getContactId();

    String getContent();

    int getUnreadCount();

    long getTime();
}
