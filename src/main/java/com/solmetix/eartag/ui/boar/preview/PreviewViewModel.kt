/*
 * Holds the preview's bindable state: type, image, result text and the view-only flag, which
 * starts as false.
 */
package com.solmetix.eartag.ui.boar.preview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class PreviewViewModel : ViewModel(){

  val type = ObservableField<String?>()
  val backFatImage = ObservableField<String?>()
  val backFatResult = ObservableField<String?>()
  val viewOnly = ObservableBoolean(false)

}
