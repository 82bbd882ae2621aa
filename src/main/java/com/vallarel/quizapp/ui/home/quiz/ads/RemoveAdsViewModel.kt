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
            // The write runs in viewModelScope, so it can be cancelled if the view model is
            // cleared first.
            protoManager.setIsRemoveAdsClicked(true)
        }
    }

}
