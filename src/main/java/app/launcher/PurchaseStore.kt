package app.launcher

/** Holds the purchase list the app shows and checks. */
class PurchaseStore {
    var purchases: List<Purchase> = emptyList()
        private set

    fun updatePurchases(purchases: List<Purchase>) {
        this.purchases = purchases
    }
}
