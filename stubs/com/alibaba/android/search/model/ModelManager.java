/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * makes result rows of searched objects.
 */
package com.alibaba.android.search.model;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;

import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private static final ModelManager INSTANCE = new ModelManager();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    /**
     * A picker that checks several contacts shows pickable rows.
     */
    public BaseModel.ModelType getModelType(int chooseMode) {
        return chooseMode == DingtalkChooseBinder.MODE_CHECK ? BaseModel.ModelType.LocalContactChoose : BaseModel.ModelType.LocalContact;
    }

    public BaseModel createModel(BaseModel.ModelType type, Object object, String keyword) {
        if (object instanceof LocalContactObject) {
            LocalContactObject contact = (LocalContactObject) object;
            return new BaseModel(type, contact.name, contact.phoneNumber, contact);
        }
        return new BaseModel(type, String.valueOf(object), null, object);
    }

    public List<BaseModel> createModels(BaseModel.ModelType type, List<?> objects, String keyword) {
        List<BaseModel> models = new ArrayList<>();
        if (objects != null) {
            for (Object object : objects) {
                models.add(createModel(type, object, keyword));
            }
        }
        return models;
    }
}
