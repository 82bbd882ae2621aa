/*
 * Defines a closed set of social sign-in options, each pairing an id with icon and description
 * resources.
 */
package com.vallarel.quizapp.ui.auth

import com.vallarel.quizapp.R

/**
 * Being sealed, a when over these three objects needs no else branch.
 */
sealed class SocialProvider(val id: String, val icon: Int, val contentDescription: Int) {
    object Google : SocialProvider("google", R.drawable.search, R.string.sign_in_with_google)
    object Facebook : SocialProvider("facebook", R.drawable.facebook, R.string.sign_in_with_facebook)
    object Twitter : SocialProvider("twitter", R.drawable.twitter, R.string.sign_in_with_twitter)
}
