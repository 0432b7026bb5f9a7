// Stand-in for the QQ open SDK's (obfuscated) Tencent API object; the app only declares fields of this type.
package com.tencent.tauth;

public class c_2 {
}
