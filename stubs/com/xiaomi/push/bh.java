// Stand-in for the Xiaomi push SDK's name-value pair interface (com.xiaomi.push.bh, not served):
// a() is the name, b() the value.
package com.xiaomi.push;

public interface bh {
    String a();

    String b();
}
