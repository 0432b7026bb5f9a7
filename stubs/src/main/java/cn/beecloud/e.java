// Stand-in for BeeCloud's (obfuscated) bill query: there is no BeeCloud server, every bill is unpaid/unknown.
package cn.beecloud;

import cn.beecloud.a.a_2;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    /** Queries a bill by id. */
    public void a(String billId, a_2 callback) {
        callback.a(new cn.beecloud.b.e(-1, "BeeCloud service not available", null));
    }
}
