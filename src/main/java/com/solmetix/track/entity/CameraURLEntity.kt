/*
 * Carries one preview URL string as an immutable value with data-class equality.
 */
package com.solmetix.track.entity

data class CameraURLEntity(val previewUrl: String)
