/*
 * Writes a remove-ads flag to the proto store when the user taps that option and tells the caller
 * once the write has been issued.
 */
package com.vallarel.quizapp.ui.home.quiz.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RemoveAdsViewModel @Inject constructor(
    private val protoManager: ProtoManager
) : ViewModel() {


    /**
     * Records the click in the proto store, then calls [onRecorded].
     */
    fun onRemoveAdsClicked(onRecorded: () -> Unit) {
        viewModelScope.launch {
            protoManager.setIsRemoveAdsClicked(true)
            // If the ViewModel is cleared before this point, the coroutine is cancelled and the
            // callback may never run.
            onRecorded()
        }
    }

}
