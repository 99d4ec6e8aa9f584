/*
 * Selectable veterinary body-part types, each with a display name and an intent key that
 * updateType matches against.
 */
package com.solmetix.camera.veterinary

enum class VeterinaryType(val typeName: String, val intentType: String) {
    OLD_TURBINALIA("鼻甲", "camera_turbinate"),
    TURBINALIA("鼻甲", "camera_turbinate_new"),
    LUNGS("肺脏", "new_camera_lungs"),
    STOMACH("胃", "new_camera_stomach"),
    INTESTINE("肠道", "new_camera_intestinal"),
    OTHER("其他", "new_camera_other");
}
