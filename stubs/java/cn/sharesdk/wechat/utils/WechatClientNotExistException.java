// Stand-in for ShareSDK's WechatClientNotExistException: the error reported when WeChat is not installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
