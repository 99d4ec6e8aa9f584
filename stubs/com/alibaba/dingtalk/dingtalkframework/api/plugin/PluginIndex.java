/*
 * Stand-in for the host app's plug-in framework (not rebuilt): the index that the host's build
 * generates from the @RegisterPlugin classes, name to class, and the instances it keeps.
 */
package com.alibaba.dingtalk.dingtalkframework.api.plugin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginIndex {
    /** The host's index of the bundle's plug-ins. */
    private static final Map<String, String> INDEX = new LinkedHashMap<>();
    private static final Map<String, Object> CACHE = new HashMap<>();

    static {
        INDEX.put("im_chat_menu_debug", "unnamed.DebugChatMenuPlugin");
        INDEX.put("im_chat_menu_open_wuying", "unnamed.ChatMenuOpenWuYing");
        INDEX.put("add_group_member_uri_handler", "unnamed.AddGroupMemberUriHandler");
        INDEX.put("and_lite_tele_share_item_weixin", "unnamed.WeixinSharePlugin");
        INDEX.put("realm_is_mail_enable", "unnamed.MailEnableConfigPlugin");
        INDEX.put("realm_text_emotion_config", "unnamed.RealmTextEmotionConfig");
        INDEX.put("account_safe_common_used_device_plugin", "unnamed.AccountSafeDevicePlugin");
        INDEX.put("home_deviceInfoReport_lifecycle", "unnamed.DeviceInfoReportPlugin");
        INDEX.put("WatchSetting", "unnamed.WatchSettingMenu");
        INDEX.put("tele_conf_room_info_config_view", "unnamed.TeleConfRoomInfoViewPlugin");
        INDEX.put("space_gis_favoriteType", "unnamed.GeoFavoriteType");
    }

    private PluginIndex() {
    }

    /** The plug-in registered under the name, or null when the index has none. */
    public static synchronized Object get(String name) {
        String className = INDEX.get(name);
        if (className == null) {
            return null;
        }
        Object cached = CACHE.get(name);
        if (cached != null) {
            return cached;
        }
        try {
            Class<?> type = Class.forName(className);
            RegisterPlugin plugin = type.getAnnotation(RegisterPlugin.class);
            if (plugin == null || !name.equals(plugin.value())) {
                throw new IllegalStateException(className + " is not registered as " + name);
            }
            Object instance = type.getDeclaredConstructor().newInstance();
            if (plugin.cacheType() == PluginCacheType.CACHE) {
                CACHE.put(name, instance);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names in the index that start with the prefix, in order. */
    public static synchronized java.util.List<String> names(String prefix) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String name : INDEX.keySet()) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names;
    }
}
