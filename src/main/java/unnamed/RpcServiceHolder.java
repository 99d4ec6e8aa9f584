/*
 * Looks up the RpcService by interface name each time a holder is constructed, and keeps the
 * result in a public field.
 */
package unnamed;

import com.norriria.android.phone.common.service.api.RpcService;
import com.norriria.android.phone.common.service.api.ServiceManager;

public class RpcServiceHolder {
    public RpcService rpcService = (RpcService) ServiceManager.findServiceByInterface(RpcService.class.getName());
}
