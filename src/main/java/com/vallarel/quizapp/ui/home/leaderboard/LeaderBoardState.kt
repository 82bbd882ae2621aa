/*
 * Holds the currently chosen leaderboard type, starting at Daily.
 */
package com.vallarel.quizapp.ui.home.leaderboard

data class LeaderBoardState(
    val selectedType: String = "Daily"
)
