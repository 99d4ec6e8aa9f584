package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Turns models of one module into the same-named fields of another's, through their JSON.
 */
public final class ModelConverter {
    private ModelConverter() {
    }

    public static <T> List<T> convertList(List<?> models, Class<T> type) {
        return models == null ? null : JSON.parseArray(JSON.toJSONString(models), type);
    }
}
