/*
 * Holds camera screen state: the captured photo file, an observable image path and an upload
 * result flag.
 */
package com.solmetix.camera.fatten

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class BioSafetyFattenCameraViewModel: ViewModel() {
    var photoFile: File? = null
    val imagePath = ObservableField<String>()

    val uploadStatus = MutableLiveData<Boolean>()
}
