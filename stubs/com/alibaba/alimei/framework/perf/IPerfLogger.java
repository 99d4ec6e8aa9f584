/*
 * Stand-in for the host app's mail framework (alimei.framework), which no registry serves: the hook
 * that takes the SDK's performance records. Nothing in the tree calls its members, so it has none.
 */
package com.alibaba.alimei.framework.perf;

public interface IPerfLogger {
}
