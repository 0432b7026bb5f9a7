// Stand-in for BeeCloud's (obfuscated) bill query result: a() bill, b() result code (0 = ok), c() message.
package cn.beecloud.b;

import cn.beecloud.a.b_2;

public class e implements b_2 {
    private final int resultCode;
    private final String resultMsg;
    private final a_2 bill;

    public e(int resultCode, String resultMsg, a_2 bill) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.bill = bill;
    }

    public a_2 a() {
        return bill;
    }

    public int b() {
        return resultCode;
    }

    public String c() {
        return resultMsg;
    }
}
