// Stand-in for Qiyu's POP ShopInfo (no customer-service chat server here): a shop's name and avatar.
package com.qiyukf.unicorn.api.pop;

public interface ShopInfo {
    String getName();

    String getAvatar();
}
