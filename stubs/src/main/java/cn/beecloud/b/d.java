// Stand-in for BeeCloud's (obfuscated) pay result: a() result SUCCESS/CANCEL/FAIL, b() error code, c() message, d() detail, e() bill id.
package cn.beecloud.b;

import cn.beecloud.a.b_2;

public class d implements b_2 {
    private final String result;
    private final Integer errCode;
    private final String errMsg;
    private final String detailInfo;
    private final String id;

    public d(String result, Integer errCode, String errMsg, String detailInfo, String id) {
        this.result = result;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.detailInfo = detailInfo;
        this.id = id;
    }

    public String a() {
        return result;
    }

    public Integer b() {
        return errCode;
    }

    public String c() {
        return errMsg;
    }

    public String d() {
        return detailInfo;
    }

    public String e() {
        return id;
    }
}
