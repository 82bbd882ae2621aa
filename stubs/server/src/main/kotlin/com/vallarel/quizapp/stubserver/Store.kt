/*
 * Part of the stand-in server for the quiz app's backend (see Main.kt): the data it serves, held
 * in memory.
 */
package com.vallarel.quizapp.stubserver

import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

/** An answer other than 2xx: the status and the `{"message"}` the app shows. */
class ApiError(val status: Int, message: String) : Exception(message)

private fun invalid(message: String): Nothing = throw ApiError(422, message)

/** One user's state; everything lives in memory and is gone when the server stops. */
class Account(
    val id: Int,
    var name: String,
    var firstName: String?,
    var lastName: String?,
    val email: String,
    var password: String,
    val referralCode: String,
    var credits: Int,
    hearts: Hearts,
) {
    var referredCount = 0
    var referredPoints = 0
    var pushAllowed = true
    var isPro = false
    val hearts = linkedMapOf(
        "fifty_fifty" to hearts.fiftyFifty, "time_extension" to hearts.timeExtension,
        "pass_question" to hearts.passQuestion, "magic_hint" to hearts.magicHint,
    )
    val likes = linkedSetOf<Int>()
    val completions = linkedMapOf<Int, Boolean>()              // quiz id -> allow multiple plays
    val points = mutableListOf<Pair<LocalDate, Int>>()         // quiz points earned, by day
    val rewards = mutableListOf<RewardHistory>()
    val cashOutRequests = mutableListOf<Pair<CashOutRequest, Int>>()  // with the cash-out id
    val payments = mutableListOf<PaymentRequest>()
    val deviceTokens = linkedSetOf<String>()

    fun heartsModel() = Hearts(hearts.getValue("fifty_fifty"), hearts.getValue("time_extension"),
        hearts.getValue("pass_question"), hearts.getValue("magic_hint"))

    fun toUser() = User(id, name, firstName, lastName, email, null, credits, referralCode, referredCount,
        referredPoints, pushAllowed, heartsModel())
}

/**
 * The backend's data and rules. Not thread-safe on its own: StubServer runs each request under a
 * lock on the store.
 */
class Store(private val seed: Seed, baseUrl: String) {
    var appSettings = seed.appSettings.run {
        copy(helpUrl = helpUrl.replace("{base}", baseUrl), privacyUrl = privacyUrl.replace("{base}", baseUrl),
            termsUrl = termsUrl.replace("{base}", baseUrl))
    }
    private val accounts = linkedMapOf<Int, Account>()
    private val tokens = hashMapOf<String, Int>()
    val anonymousDeviceTokens = linkedSetOf<String>()
    /** Calls ("METHOD name", e.g. "GET cashouts") that answer 500 while listed, for error paths. */
    val failing = mutableSetOf<String>()
    private val passwordResets = mutableListOf<String>()
    private var nextUserId = 1
    private var nextRowId = 1
    private val random = SecureRandom()
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    init {
        for (u in seed.users) {
            val a = newAccount(u.name, u.email, u.password, u.credits, u.hearts)
            u.points.forEach { a.points += LocalDate.now().minusDays(it.daysAgo.toLong()) to it.points }
        }
    }

    // ---- accounts and tokens

    private fun newAccount(name: String, email: String, password: String, credits: Int, hearts: Hearts): Account {
        val id = nextUserId++
        val letters = name.filter { it.isLetter() && it.code < 128 }.uppercase().take(4).ifEmpty { "USER" }
        val parts = name.trim().split(Regex("\\s+"), limit = 2)
        val account = Account(id, name.trim(), parts[0], parts.getOrNull(1), email, password,
            "$letters${id.toString().padStart(3, '0')}", credits, hearts)
        accounts[id] = account
        return account
    }

    fun findByEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun issueToken(account: Account): String {
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = account.id
        return token
    }

    /** The account of a bearer token, or null for none, an empty one or one not issued here. */
    fun accountFor(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }

    fun register(r: RegisterRequest): AuthResponse {
        val name = r.name?.trim().orEmpty()
        val email = r.email?.trim().orEmpty()
        val password = r.password.orEmpty()
        if (name.isEmpty()) invalid("The name field is required.")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) invalid("The email must be a valid email address.")
        if (findByEmail(email) != null) invalid("The email has already been taken.")
        if (password.length < 6) invalid("The password must be at least 6 characters.")
        if (password != r.passwordConfirmation) invalid("The password confirmation does not match.")
        val code = r.referralCode?.trim().orEmpty()
        val referrer = if (code.isEmpty()) null
        else accounts.values.firstOrNull { it.referralCode.equals(code, ignoreCase = true) }
            ?: invalid("The referral code is invalid.")
        val account = newAccount(name, email, password, seed.newUserCredits, seed.newUserHearts)
        if (referrer != null) {
            val points = appSettings.referFriendPoints
            referrer.referredCount++
            referrer.referredPoints += points
            credit(referrer, points, "Referral: ${account.name}")
        }
        return AuthResponse(issueToken(account), account.toUser())
    }

    fun login(r: LoginRequest): AuthResponse {
        if (r.email.isNullOrBlank() || r.password.isNullOrEmpty()) invalid("The email and password fields are required.")
        val account = findByEmail(r.email)
        if (account == null || account.password != r.password) throw ApiError(401, "These credentials do not match our records.")
        return AuthResponse(issueToken(account), account.toUser())
    }

    /** A new token; the old one stays valid too (the app never refreshes, so tokens are long-lived). */
    fun refreshToken(a: Account) = RefreshTokenResponse(issueToken(a))

    fun emailExists(email: String?) = EmailCheckResponse(!email.isNullOrBlank() && findByEmail(email) != null)

    fun forgotPassword(email: String?): MessageResponse {
        if (email.isNullOrBlank()) invalid("The email field is required.")
        val account = findByEmail(email) ?: invalid("We can't find a user with that email address.")
        passwordResets += account.email
        return MessageResponse("We have emailed your password reset link.")
    }

    fun updateProfile(a: Account, r: UpdateProfileRequest): User {
        val first = r.firstName?.trim().orEmpty()
        if (first.isEmpty()) invalid("The first name field is required.")
        val last = r.lastName?.trim()?.ifEmpty { null }
        a.firstName = first
        a.lastName = last
        a.name = listOfNotNull(first, last).joinToString(" ")
        return a.toUser()
    }

    fun deleteAccount(a: Account): MessageResponse {
        accounts.remove(a.id)
        tokens.values.removeAll { it == a.id }
        return MessageResponse("Your account has been deleted.")
    }

    fun updatePreferences(a: Account, r: UpdateUserPreferenceRequest): UpdateUserPreferenceResponse {
        a.pushAllowed = r.isPushNotificationAllowed ?: invalid("The isPushNotificationAllowed field is required.")
        return UpdateUserPreferenceResponse(a.pushAllowed)
    }

    fun saveDeviceToken(a: Account?, r: DeviceTokenRequest): MessageResponse {
        val token = r.deviceToken?.trim().orEmpty()
        if (token.isEmpty()) invalid("The device token field is required.")
        if (a != null) a.deviceTokens += token else anonymousDeviceTokens += token
        return MessageResponse("Device token saved.")
    }

    // ---- catalogue

    private fun quiz(id: Int?) = seed.quizzes.firstOrNull { it.id == id } ?: throw ApiError(404, "Quiz not found.")

    private fun SeedQuiz.toQuiz(a: Account?) = Quiz(id, title, shortDescription, passingScore, category, duration, quizImage,
        isRewarded, rewardCredit, neededPremiumCredit, isPremium, isWatchAds, earnMoreCredits, a?.likes?.contains(id) == true)

    private fun SeedCategory.ids(): List<Int> = listOf(id) + subCategories.flatMap { it.ids() }

    private fun SeedCategory.toCategory(): QuizCategory {
        val ids = ids()
        return QuizCategory(id, name, description, icon, seed.quizzes.count { it.category in ids }, subCategories.map { it.toCategory() })
    }

    private fun categoryName(id: Int): String? {
        fun find(list: List<SeedCategory>): SeedCategory? =
            list.firstOrNull { it.id == id } ?: list.firstNotNullOfOrNull { find(it.subCategories) }
        return find(seed.categories)?.name
    }

    fun categories() = seed.categories.map { it.toCategory() }

    /** Quizzes in any of the ids; the ids may be joined by commas or any other non-digits. */
    fun quizzes(a: Account?, categoryIds: String?): List<Quiz> {
        val ids = Regex("\\d+").findAll(categoryIds.orEmpty()).mapNotNull { it.value.toIntOrNull() }.toSet()
        return seed.quizzes.filter { it.category in ids }.map { it.toQuiz(a) }
    }

    fun quizDetail(rawId: String?): QuizResponse = quiz(rawId?.toIntOrNull()).run {
        QuizResponse(id, title, shortDescription, duration, passingScore, isRewarded, rewardCredit, isPremium, neededPremiumCredit,
            isWatchAds, earnMoreCredits, earnHeartWatchAds, allowMultiplePlays, questions.sortedBy { it.order }, categoryName(category))
    }

    fun locales() = seed.locales
    fun mobilePackages() = seed.mobilePackages
    fun cashOutCategories() = seed.cashOutCategories

    fun cashOuts() = seed.cashouts.map { c ->
        CashOut(c.id, c.title, c.points, c.price, seed.cashOutCategories.firstOrNull { it.id == c.categoryId },
            seed.currencies.firstOrNull { it.id == c.currencyId }, c.heartsAmount, c.heartType)
    }

    // ---- credits, hearts, likes, completions

    private fun now() = LocalDateTime.now().format(stamp)

    /** Adds earned credits and writes the rewards-history row for them. */
    private fun credit(a: Account, amount: Int, source: String) {
        a.credits += amount
        a.rewards.add(0, RewardHistory(nextRowId++, source, amount, "credited", now()))
    }

    private fun positive(value: Int?, field: String): Int =
        value?.takeIf { it > 0 } ?: invalid("The $field field must be a whole number above 0.")

    private fun spend(a: Account, amount: Int) {
        if (a.credits < amount) invalid("Not enough credits: $amount needed, ${a.credits} available.")
        a.credits -= amount
    }

    fun credits(a: Account) = CurrentCreditsResponse(a.credits)

    fun addCredits(a: Account, r: RewardUserCreditRequest): MessageResponse {
        val amount = positive(r.credits, "credits")
        credit(a, amount, "Reward credits")
        return MessageResponse("$amount credits added.")
    }

    fun removeCredits(a: Account, r: RewardUserCreditRequest): MessageResponse {
        val amount = positive(r.credits, "credits")
        spend(a, amount)
        return MessageResponse("$amount credits removed.")
    }

    fun hearts(a: Account, message: String? = null) = HeartsResponse(a.id, a.heartsModel(), message)

    fun updateHearts(a: Account, r: HeartsRequest): HeartsResponse {
        val type = r.type?.lowercase(Locale.ROOT)
        val types = when (type) {
            in a.hearts.keys -> listOf(type!!)
            "all" -> a.hearts.keys.toList()
            else -> invalid("The type must be one of ${a.hearts.keys.joinToString()}, all.")
        }
        val amount = positive(r.amount, "amount")
        when (r.action?.lowercase(Locale.ROOT)) {
            "use" -> {
                if (types.any { a.hearts.getValue(it) < amount }) invalid("Not enough hearts.")
                types.forEach { a.hearts[it] = a.hearts.getValue(it) - amount }
            }
            "add" -> types.forEach { a.hearts[it] = a.hearts.getValue(it) + amount }
            "buy_via_credit" -> {
                val cost = r.cost?.takeIf { it >= 0 } ?: invalid("The cost field is required to buy hearts.")
                spend(a, cost)
                types.forEach { a.hearts[it] = a.hearts.getValue(it) + amount }
            }
            else -> invalid("The action must be one of use, add, buy_via_credit.")
        }
        return hearts(a, "Hearts updated.")
    }

    fun like(a: Account, r: LikeUnlikeRequest, liked: Boolean): MessageResponse {
        val quiz = quiz(r.quizId ?: invalid("The quiz_id field is required."))
        if (liked) a.likes += quiz.id else a.likes -= quiz.id
        return MessageResponse(if (liked) "Quiz liked." else "Quiz unliked.")
    }

    fun likedQuizzes(a: Account) = LikedQuizzesResponse(a.likes.map { quiz(it).toQuiz(a) })

    /**
     * Records the completion (a zero post from a cancelled quiz counts too, which is how a quiz
     * that can't be replayed leaves the list) and adds the points to credits and to the leaderboard.
     */
    fun completeQuiz(a: Account, r: QuizCompletionRequest): MessageResponse {
        val quiz = quiz(r.quizId ?: invalid("The quiz_id field is required."))
        val points = r.pointsEarned?.takeIf { it >= 0 } ?: invalid("The points_earned field must be 0 or more.")
        a.completions[quiz.id] = r.allowMultiplePlays ?: quiz.allowMultiplePlays
        if (points > 0) {
            a.points += LocalDate.now() to points
            credit(a, points, quiz.title)
        }
        return MessageResponse("Quiz completed: $points points earned.")
    }

    fun completions(a: Account?) = a?.completions?.map { QuizCompletion(it.key, it.value) }.orEmpty()

    fun rewardsHistory(a: Account) = a.rewards.toList()

    // ---- leaderboard

    fun leaderboard(type: String?): List<LeaderboardItem> {
        val today = LocalDate.now()
        val week = WeekFields.ISO
        val periods: Map<String, (LocalDate) -> Boolean> = mapOf(
            "daily" to { d -> d == today },
            "weekly" to { d -> d.get(week.weekBasedYear()) == today.get(week.weekBasedYear()) &&
                d.get(week.weekOfWeekBasedYear()) == today.get(week.weekOfWeekBasedYear()) },
            "monthly" to { d -> d.year == today.year && d.month == today.month },
            "lifetime" to { _ -> true },
        )
        val key = type?.lowercase(Locale.ROOT)?.ifBlank { null } ?: "daily"
        if (key !in periods) invalid("The type must be one of daily, weekly, monthly, lifetime.")
        val rows = accounts.values.map { a ->
            val sums = periods.mapValues { (_, inPeriod) -> a.points.filter { inPeriod(it.first) }.sumOf { it.second } }
            LeaderboardItem(a.id, a.name, null, sums["daily"], sums["weekly"], sums["monthly"], sums["lifetime"]) to sums.getValue(key)
        }
        return rows.sortedWith(compareByDescending<Pair<LeaderboardItem, Int>> { it.second }.thenBy { it.first.id }).map { it.first }
    }

    // ---- cash-outs and payments

    fun requestCashOut(a: Account, r: CashOutRequestRequest): CashOutRequestResponse {
        val cashOut = seed.cashouts.firstOrNull { it.id == r.cashOutId } ?: invalid("The selected cash-out is invalid.")
        spend(a, cashOut.points)
        val code = seed.currencies.firstOrNull { it.id == cashOut.currencyId }?.code
        val price = listOfNotNull("%.2f".format(Locale.ROOT, cashOut.price), code).joinToString(" ")
        val request = CashOutRequest(nextRowId++, cashOut.title, price, "pending", now())
        a.cashOutRequests.add(0, request to cashOut.id)
        return CashOutRequestResponse(request.id, request.status, a.id)
    }

    fun cashOutRequests(a: Account) = a.cashOutRequests.map { it.first }

    /** Records the purchase; a purchased "upgrade_to_pro" marks the user pro. A repeated transaction id is kept once. */
    fun handlePayment(a: Account, r: PaymentRequest): MessageResponse {
        if (r.transactionId.isNullOrBlank() || r.productId.isNullOrBlank()) invalid("The transaction_id and product_id fields are required.")
        if (a.payments.any { it.transactionId == r.transactionId }) return MessageResponse("Payment already recorded.")
        a.payments += r
        if (r.productId == "upgrade_to_pro" && r.status.equals("purchased", ignoreCase = true)) a.isPro = true
        return MessageResponse("Payment recorded.")
    }
}
