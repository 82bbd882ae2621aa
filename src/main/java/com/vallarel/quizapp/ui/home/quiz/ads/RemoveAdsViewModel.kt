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
     * Only records the click in the proto store; nothing else happens here.
     */
    fun onRemoveAdsClicked() {
        viewModelScope.launch {
            // The write runs in viewModelScope; the screen calls this before it closes, so the
            // write starts before the view model can be cleared.
            protoManager.setIsRemoveAdsClicked(true)
        }
    }

}
