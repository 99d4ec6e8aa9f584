/*
 * Builds each requested view model by reflection through its no-argument constructor, so every
 * model it serves must declare one.
 */
package com.solmetix.common.base.baseactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
