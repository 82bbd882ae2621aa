/*
 * Drives the leaderboard screen: it collects the repository's leaderboard flow for the selected
 * type and exposes it as a Resource, along with a loading flag, the screen state and the logged-in
 * user id. init reads the user id once from ProtoManager and starts the fetch for the default
 * type. A call to onLeaderBoardTypeSelected with a new type updates the state and restarts the
 * fetch. Each restart cancels the previous collector so that two types never write to the list.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.LeaderboardItem
import com.vallarel.quizapp.data.repositories.LeaderboardRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    private val leaderboardRepository: LeaderboardRepository,
    private val protoManager: ProtoManager
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the repository's first emission.
     */
    private val _leaderBoardItemList = MutableStateFlow<Resource<List<LeaderboardItem>>>(Resource.Loading())
    val leaderBoardItemList: StateFlow<Resource<List<LeaderboardItem>>> = _leaderBoardItemList.asStateFlow()

    private val _state = MutableStateFlow(LeaderBoardState())
    val state: StateFlow<LeaderBoardState> = _state.asStateFlow()

    /**
     * Set true at the start of every fetch and false only on Success or Error, so a Loading
     * emission leaves it true.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _loggedInUserId = MutableStateFlow<String?>(null)
    val loggedInUserId: StateFlow<String?> = _loggedInUserId.asStateFlow()

    // The collector of the selected type's leaderboard.
    private var fetchJob: Job? = null


    init {
        viewModelScope.launch {
            // Only the first stored value is taken, so a later change to the stored id is not
            // picked up.
            _loggedInUserId.value = protoManager.getUserId().first()
        }
        // Runs alongside the user-id read, and either may finish first.
        fetchLeaderBoardByType(_state.value.selectedType)
    }

    private fun fetchLeaderBoardByType(type: String) {
        _isLoading.value = true
        // The previous type's collector is cancelled, so only the selected type fills the list.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The type is lowercased before the request, so labels that differ only in case load
            // the same board.
            leaderboardRepository.getLeaderboard(type.lowercase()).collect { resource ->
                when (resource) {
                    is Resource.Loading -> _leaderBoardItemList.value = Resource.Loading()
                    is Resource.Success -> {
                        // Null data becomes an empty list, so a success never carries null.
                        _leaderBoardItemList.value = Resource.Success(resource.data ?: emptyList())
                        _isLoading.value = false
                    }
                    is Resource.Error -> {
                        // Falls back to a fixed message when the error has none.
                        _leaderBoardItemList.value = Resource.Error(resource.message ?: "An unknown error occurred")
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun onLeaderBoardTypeSelected(leaderBoardType: String) {
        // Reselecting the current type returns early, keeping the existing list without a refetch.
        if (_state.value.selectedType == leaderBoardType) return

        _state.value = _state.value.copy(
            selectedType = leaderBoardType,
        )
        fetchLeaderBoardByType(leaderBoardType)
    }

}
