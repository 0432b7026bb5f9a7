// Stand-in for BeeCloud's (obfuscated) bill order: a() bill number, b() id.
package cn.beecloud.b;

public class a_2 {
    private final String billNum;
    private final String id;

    public a_2(String billNum, String id) {
        this.billNum = billNum;
        this.id = id;
    }

    public String a() {
        return billNum;
    }

    public String b() {
        return id;
    }
}
