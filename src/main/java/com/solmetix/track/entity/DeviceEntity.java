package com.solmetix.track.entity;

/**
 * A patrol device in the answers of myAppBaseDeviceController; no caller reads its fields.
 */
public class DeviceEntity {
}
