/*
 * Fetches purchases and, only when they differ from the cached list, caches them, logs, and passes
 * an update on.
 */
package app.launcher

internal class PurchaseRefresher(private val repo: PurchaseRepository) {
    suspend fun refresh() {
        val purchases = repo.fetchPurchases()
        if (purchases != repo.purchases) {
            repo.purchases = purchases
            AppLog.info("updating purchases")
            repo.listUpdater.update(PurchaseListUpdater(purchases)::update)
        }
    }
}
