package unnamed;

import com.alibaba.alimei.cspace.CSpaceServer;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.dingtalk.cspacebase.model.DentryIdentifier;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the space files of a list of identifiers from the cloud space, in the order given.
 */
public class DentryLoader {

    public final List<DentryIdentifier> identifiers;
    public final CSpaceSourceParam sourceParam;
    public final Callback<List<DentryModel>> callback;

    public DentryLoader(List<DentryIdentifier> identifiers, CSpaceSourceParam sourceParam,
                        Callback<List<DentryModel>> callback) {
        this.identifiers = new ArrayList<>(identifiers);
        this.sourceParam = sourceParam;
        this.callback = callback;
    }

    public static DentryLoader load(List<DentryIdentifier> identifiers, CSpaceSourceParam sourceParam,
                                    Callback<List<DentryModel>> callback) {
        return new DentryLoader(identifiers, sourceParam, callback);
    }

    public void start() {
        List<String> keys = new ArrayList<>();
        for (DentryIdentifier identifier : identifiers) {
            keys.add(identifier.spaceId + "/" + identifier.dentryId);
        }
        CSpaceServer.getDentries(keys, callback);
    }
}
