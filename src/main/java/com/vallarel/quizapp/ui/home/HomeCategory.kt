/*
 * The two home screen categories, cash-out and offers.
 */
package com.vallarel.quizapp.ui.home

enum class HomeCategory {
    CashOut,
    Offers
}
