package app.launcher

/** A product the user bought, known by its purchase token. */
data class Purchase(val productId: String, val token: String)
