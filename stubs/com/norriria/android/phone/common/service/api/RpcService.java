/*
 * Stand-in for the host app's RPC service (phone.common.service.api), which is not rebuilt: the
 * type under which the host registers its RPC client (no member of it is called here).
 */
package com.norriria.android.phone.common.service.api;

public interface RpcService {
}
