/*
 * Pushes its fixed purchase list into the store passed to update.
 */
package app.launcher

internal class PurchaseListUpdater(
    private val purchases: List<Purchase>,
) {
    suspend fun update(store: PurchaseStore) {
        store.updatePurchases(purchases)
    }
}
