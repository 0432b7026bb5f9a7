// Stand-in for ShareSDK onekeyshare's registered user info.
package cn.sharesdk.onekeyshare.login;

public class UserInfo {
}
