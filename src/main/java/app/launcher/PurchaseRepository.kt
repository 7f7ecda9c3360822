package app.launcher

/** The user's purchases: fetched from billing, the last list cached, the store updated through listUpdater. */
class PurchaseRepository(
    private val billing: BillingHost = BillingHost(),
    store: PurchaseStore = PurchaseStore(),
) {
    var purchases: List<Purchase> = emptyList()
    val listUpdater = ListUpdater(store)

    suspend fun fetchPurchases(): List<Purchase> = billing.queryPurchases()

    /** Runs store updates on the purchase store. */
    class ListUpdater(private val store: PurchaseStore) {
        suspend fun update(block: suspend (PurchaseStore) -> Unit) {
            block(store)
        }
    }
}
