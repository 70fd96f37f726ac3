// Stand-in for ShareSDK's TencentSSOClientNotInstalledException: the error reported when QQ is not installed.
package cn.sharesdk.tencent.qq;

public class TencentSSOClientNotInstalledException extends Exception {
}
