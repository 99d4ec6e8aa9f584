/*
 * Holds a process-wide table that maps the short API names used by callers to endpoint strings of
 * the form prefix:method, and resolves a name with a plain map lookup. initEndpoints fills the
 * table and lookup reads it, so the table must be filled before any lookup. The single shared
 * instance comes from getInstance, which returns the object created by the nested holder class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * API端点注册中心（EndpointRegistry）
 * 
 * 功能：管理所有 API 端点，提供 API → Endpoint 映射
 */
public class ApiEndpoints extends EndpointResolver {
    /**
     * The key is the caller-facing API name and the value is the endpoint string. The map stays
     * null until initEndpoints runs. The field is public, so code outside this class can replace
     * or change the map, and lookup then sees those changes.
     */
    public Map<String, String> endpoints;

    /**
     * Lazy holder: the JVM builds instance only when Holder is first touched, which is the first
     * getInstance call. Class initialization runs once under the JVM's lock, so concurrent first
     * calls still share one object.
     */
    public static final class Holder {
        public static final ApiEndpoints instance = new ApiEndpoints();

        /**
         * Private so that the holder itself is never instantiated; it exists only to carry the
         * static field.
         */
        private Holder() {
        }
    }

    /**
     * Returns the same object on every call. It does not fill the table itself, so whether
     * endpoints is ready depends on initEndpoints having been called on it.
     */
    public static ApiEndpoints getInstance() {
        return Holder.instance;
    }

    @Override
    public void initEndpoints() {
        // A fresh map is built on every call, so calling initEndpoints again drops any entries
        // added to the earlier map from outside and restores exactly the list below.
        endpoints = new HashMap<>();
        // Keys are matched exactly and case-sensitively: lookup("SetSpeed") yields
        // "my-app-iot-gdxj-wrzs:setSpeed", while lookup("setSpeed") yields null. If two puts used
        // the same key, the later value would win.
        endpoints.put("BarPatrol_GetDeviceListData", "my-app-iot-gdxj-wrzs:app_detailByField");
        endpoints.put("GetDevicesStats", "my-app-iot-gdxj-wrzs:getDevicesStats");
        endpoints.put("GetFilterCondition", "my-app-iot-gdxj-wrzs:detailByFieldForAppFilterCondition");
        endpoints.put("GetCarCameraInfo", "my-app-iot-gdxj-wrzs:app_getCarCameral");
        endpoints.put("GetEnvData", "my-app-iot-gdxj-wrzs:app_getEnvironmentData");
        endpoints.put("GetLatestRFID", "my-app-iot-gdxj-wrzs:app_getLatestRFID");
        endpoints.put("CarControl", "my-app-iot-gdxj-wrzs:app_control");
        endpoints.put("ChangePresetDot", "my-app-iot-gdxj-wrzs:skipCameraPreset");
        endpoints.put("MoveCarToPostion", "my-app-iot-gdxj-wrzs:app_moveToSpecifiedRFID");
        endpoints.put("SetSpeed", "my-app-iot-gdxj-wrzs:setSpeed");
        endpoints.put("ControlLightOpenClose", "my-app-iot-gdxj-wrzs:app_control_lamp");
        endpoints.put("UpdateRealTime", "my-app-iot-gdxj-wrzs:updateRealTime");
        endpoints.put("GDAddAttention", "my-app-iot-gdxj-wrzs:focusFieldAdd");
        endpoints.put("DeleteAttention", "my-app-iot-gdxj-wrzs:focusFieldDelete");
        endpoints.put("GDUpDateAttention", "my-app-iot-gdxj-wrzs:focusFieldUpdated");
        endpoints.put("GDGetAttentionList", "my-app-iot-gdxj-wrzs:focusFieldList");
        endpoints.put("GDSearch", "my-app-iot-gdxj-wrzs:getFieldList");
        endpoints.put("GDGetListDataForTree", "my-app-iot-gdxj-wrzs:getListDataForTree");
        // From here the prefix before the colon changes. Entries are laid out in runs that share a
        // prefix, but a HashMap keeps no order, so the layout only aids reading and moving a line
        // does not change behavior.
        endpoints.put("BpSoundDevice_list", "my-app-iot-gdxj-wrzs-sbwh:list");
        endpoints.put("MobileBindUnit", "my-app-iot-gdxj-wrzs-sbwh:mobileBindUnit");
        // Keys in this run map to the my-app-iot-znhk-cqgl prefix. The same prefix appears again
        // further down, so a search by prefix must cover the whole method rather than one block.
        endpoints.put("MyDeviceArgsTemplate", "my-app-iot-znhk-cqgl:myDeviceArgsTemplate_list");
        endpoints.put("GetHKDevicesByField", "my-app-iot-znhk-cqgl:getDevicesByFieldNew");
        endpoints.put("GetDeviceStatus", "my-app-iot-znhk-cqgl:getOneV2New");
        endpoints.put("GetListWeather", "my-app-iot-znhk-cqgl:listWeatherNew");
        endpoints.put("GetPigInfo", "my-app-iot-znhk-cqgl:getFieldPigMsgInfoNew");
        endpoints.put("GetAlarmDetail", "my-app-iot-znhk-cqgl:getAlarmDetailNew");
        endpoints.put("GetDeviceInfoByUnit", "my-app-iot-znhk-cqgl:getDeviceInfoByUnitNew");
        endpoints.put("GetParamsDataV2", "my-app-iot-znhk-cqgl:getRuntimeConfig_MCUNew");
        endpoints.put("ParamGetLastOneV3", "my-app-iot-znhk-cqgl:getLastOneParamNew");
        endpoints.put("HKSearch", "my-app-iot-znhk-cqgl:getFieldListNew");
        endpoints.put("HKGetListDataForTree", "my-app-iot-znhk-cqgl:getListDataForTreeNew");
        endpoints.put("HKAddAttention", "my-app-iot-znhk-cqgl:myAttentionFieldAddNew");
        endpoints.put("HKDeleteAttention", "my-app-iot-znhk-cqgl:myAttentionFieldCancelNew");
        endpoints.put("HKUpDateAttention", "my-app-iot-znhk-cqgl:whetherTopNew");
        endpoints.put("HKGetAttentionList", "my-app-iot-znhk-cqgl:myAttentionFieldNew");
        endpoints.put("DeviceControlSelf", "my-app-iot-znhk-cqgl:controlSelf_MCU");
        endpoints.put("DeviceControlSelfV3", "my-app-iot-znhk-cqgl:mcuInstructionV2ControlSelfNew");
        endpoints.put("DeviceControlV3", "my-app-iot-znhk-cqgl:mcuInstructionV2ControlDeviceNew");
        endpoints.put("AlamControlV3", "my-app-iot-znhk-cqgl:mcuInstructionV2AlarmDeviceNew");
        endpoints.put("ConfigSingleUnit", "my-app-iot-znhk-cqgl:configParamsSingleUnit_MCUNew");
        endpoints.put("WarmStopAddByField", "my-app-iot-znhk-cqgl:addByFieldNew");
        endpoints.put("ConfigsingleUnitV3", "my-app-iot-znhk-cqgl:mcuInstructionV2SingleUnitNew");
        endpoints.put("DeviceControl", "my-app-iot-znhk-cqgl:controlSubDevice_MCUNew");
        // Keys here share the my-app-iot-znhk-sbbd prefix. Similar keys stay distinct:
        // GetDeviceListData resolves to my-app-iot-znhk-sbbd:hkq_usable_new, while
        // BarPatrol_GetDeviceListData resolves to my-app-iot-gdxj-wrzs:app_detailByField.
        endpoints.put("McuMYBind", "my-app-iot-znhk-sbbd:bind_unit_new");
        endpoints.put("McuUnitBind", "my-app-iot-znhk-sbbd:myEvcBuildingUnit_add_new");
        endpoints.put("McuMainBind", "my-app-iot-znhk-sbbd:myEvcBuildingRoofMain_add_new");
        endpoints.put("McuChildBind", "my-app-iot-znhk-sbbd:myEvcBuildingRoofSub_add_new");
        endpoints.put("GetBlockRoomTypeUnitTree", "my-app-iot-znhk-sbbd:getBlockRoomTypeUnitTreeNew");
        endpoints.put("GetDeviceListData", "my-app-iot-znhk-sbbd:hkq_usable_new");
        endpoints.put("GetDeviceDetails", "my-app-iot-znhk-sbbd:hkq_one_new");
        endpoints.put("GetDeviceListData_unit", "my-app-iot-znhk-sbbd:unit_list_new");
        endpoints.put("McuUnitUpdate", "my-app-iot-znhk-sbbd:unit_update_new");
        endpoints.put("McuUnitDelete", "my-app-iot-znhk-sbbd:unit_delete_new");
        endpoints.put("McuMainDelete", "my-app-iot-znhk-sbbd:main_delete_new");
        endpoints.put("McuChildDelete", "my-app-iot-znhk-sbbd:sub_delete_new");
        endpoints.put("McuChildUpdate", "my-app-iot-znhk-sbbd:sub_update_new");
        endpoints.put("LoadUnitThreeSuccess", "my-app-iot-znhk-sbbd:getRoomTypeUnitTreeNew");
        endpoints.put("McuMYUpdate", "my-app-iot-znhk-sbbd:changeUnitBindedDeviceNew");
        endpoints.put("McuMYDelete", "my-app-iot-znhk-sbbd:deleteBindRecordNew");
        endpoints.put("McuMainUpdate", "my-app-iot-znhk-sbbd:main_update_new");
        endpoints.put("GetDeviceListData_main", "my-app-iot-znhk-sbbd:main_list_new");
        endpoints.put("GetDeviceListData_child", "my-app-iot-znhk-sbbd:sub_list_new");
        endpoints.put("UpdatePiggeryDevice", "my-app-iot-znhk-sbbd:updatePiggeryDeviceNew");
        endpoints.put("DeletePiggeryDevice", "my-app-iot-znhk-sbbd:deletePiggeryDeviceNew");
        endpoints.put("GetBindInfoByPiggeryDevice", "my-app-iot-znhk-sbbd:getBindInfoByPiggeryDeviceNew");
        endpoints.put("BatchBindPiggeryShowerDevice", "my-app-iot-znhk-sbbd:batchBindPiggeryShowerDeviceNew");
        // GetAlarmDetails here and GetAlarmDetail above differ by one letter and resolve to
        // different prefixes. A caller that drops the trailing s reaches the cqgl method instead
        // of the plgl one.
        endpoints.put("GetAlarmDetails", "my-app-iot-znhk-plgl:getAlarmDetailsNew");
        endpoints.put("SprayNewestParams", "my-app-iot-znhk-plgl:runtimeArgsNew");
        endpoints.put("SprayDeviceControlSelf", "my-app-iot-znhk-plgl:selfControlNew");
        endpoints.put("SprayDeviceControl", "my-app-iot-znhk-plgl:controlDeviceNew");
        endpoints.put("SpraySendParamsSetting", "my-app-iot-znhk-plgl:singleUnitConfigNew");
        endpoints.put("PiggeryShowergetOne", "my-app-iot-znhk-plgl:getOneNew");
        endpoints.put("GetDevicesByField", "my-app-iot-znhk-plgl:getDevicesByFieldNew");
        endpoints.put("roseOdorAdd", "my-app-iot-qjsc-mgt:add");
        endpoints.put("diagnosisMenu", "my-app-iot-veterinaryIntegrate-blxx:addAll");
        endpoints.put("floorParamsSet", "my-app-iot-znhk-lfzs:unitConfigNew");
        endpoints.put("floorDrainageControll", "my-app-iot-znhk-lfzs:subConfig");
        endpoints.put("floorDaramsTimeControll", "my-app-iot-znhk-lfzs:subControlDeviceNew");
        endpoints.put("floorMainControll", "my-app-iot-znhk-lfzs:mainConfigNew");
        endpoints.put("floorControlDevice", "my-app-iot-znhk-lfzs:mainControlDeviceNew");
        endpoints.put("unitControlSelfNew", "my-app-iot-znhk-lfzs:unitControlSelfNew");
        endpoints.put("unitControlDeviceNew", "my-app-iot-znhk-lfzs:unitControlDeviceNew");
        // These keys use the cqgl prefix even though they sit among other groups. The value after
        // the colon need not resemble the key, as with this key mapping to BluetoothBinding.
        endpoints.put("hk_deviceMacLimitParams", "my-app-iot-znhk-cqgl:BluetoothBinding");
        endpoints.put("ConfigsingleUnitV3_WorkModle", "my-app-iot-znhk-cqgl:emptyControl");
        // The firmUp_ keys, plus daqusj, all resolve under my-app-iot-znhk-gjsj. Here the method
        // after the colon is the key's suffix; for example, firmUp_pcqx gives
        // my-app-iot-znhk-gjsj:pcqx.
        endpoints.put("firmUp_sj", "my-app-iot-znhk-gjsj:sj");
        endpoints.put("firmUp_pclb", "my-app-iot-znhk-gjsj:pclb");
        endpoints.put("firmUp_list", "my-app-iot-znhk-gjsj:list");
        endpoints.put("firmUp_pcxsblb", "my-app-iot-znhk-gjsj:pcxsblb");
        endpoints.put("firmUp_pcqx", "my-app-iot-znhk-gjsj:pcqx");
        endpoints.put("firmUp_sbxqx", "my-app-iot-znhk-gjsj:sbxqx");
        endpoints.put("firmUp_chongsj", "my-app-iot-znhk-gjsj:chongsj");
        endpoints.put("daqusj", "my-app-iot-znhk-gjsj:daqusj");
        endpoints.put("boarConfig","my-app-iot-znhk-cqgl:boarConfig");
        endpoints.put("boarControlDevice","my-app-iot-znhk-cqgl:boarControlDevice");
        endpoints.put("boarControlSelf","my-app-iot-znhk-cqgl:boarControlSelf");
        endpoints.put("getNoticeAreaTree","my-app-iot-photograph:getNoticeAreaTree");
        endpoints.put("GeteEquipmentInfo","my-app-iot-znhk-sbcz:getOneByDeviceIdNew");
        endpoints.put("getSensorMacRecByMac","my-app-iot-znhk-sbcz:getSensorMacRecByMac");
        // getOutdoorWeatherStationByUnitIds and getOutdoorWeatherStation are separate keys with
        // different prefixes (plgl and cqgl), so in lookup the longer name is not a variant of the
        // shorter one.
        endpoints.put("getOutdoorWeatherStationByUnitIds","my-app-iot-znhk-plgl:getOutdoorWeatherStationByUnitIds");
        endpoints.put("getOutdoorWeatherStation","my-app-iot-znhk-cqgl:getOutdoorWeatherStation");
        endpoints.put("historicalRecord","my-app-iot-znhk-cqgl:historicalRecord");
    }

    /**
     * 通过 API 接口 ID 查找 API 功能路径
     *
     * @param iotId IPC API ID
     * @return 对应的 IPC API 功能路径
     */
    @Override
    public String lookup(String iotId) {
        // A single HashMap get: an unknown or null key returns null rather than throwing, and
        // callers must handle that null. If initEndpoints has not run, endpoints is null and this
        // call throws NullPointerException.
        return endpoints.get(iotId);
    }

}
