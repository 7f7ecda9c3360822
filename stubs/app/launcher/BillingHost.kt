// Stand-in for the billing service host, which cannot be had: it answers unpaid (no purchases);
// only a test's own call to grant gives it purchases.
package app.launcher

/** Answers the purchases the user owns. */
class BillingHost {
    private val owned = mutableListOf<Purchase>()

    /** For tests only: records a purchase as owned. */
    fun grant(purchase: Purchase) {
        owned += purchase
    }

    suspend fun queryPurchases(): List<Purchase> = owned.toList()
}
