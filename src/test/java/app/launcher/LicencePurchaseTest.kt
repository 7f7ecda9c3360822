/*
 * ProBadgeController decides showBadge from whether the user is free and from a stored setting,
 * and when the licence changes it notifies its listeners before refreshing that value.
 * PurchaseRefresher pulls purchases from a BillingHost through PurchaseRepository, which keeps the
 * latest list and hands it to PurchaseStore only when it differs. PurchaseHelpTest runs under
 * Robolectric so it can see the help page intent that OpenPurchaseHelpAction starts, and it checks
 * that a failed result is rethrown.
 */
package app.launcher

import android.content.Intent
import bitpit.launcher.niagarald.LicenseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LicencePurchaseTest {
    private val settings = Preferences()
    private val controller = ProBadgeController(LicenseManager(), settings)

    @Test
    fun badgeShowsOnlyForFreeUserWhoseSettingIsTrue() {
        assertTrue(controller.isFreeUser)
        assertFalse(controller.showBadge)
        // The setting counts only as the Boolean true: the string "true" and the value false both
        // leave the badge hidden.
        settings.put("show_pro_features_badge", "true")
        assertFalse(controller.showBadge)
        settings.put("show_pro_features_badge", false)
        assertFalse(controller.showBadge)
        settings.put("show_pro_features_badge", true)
        assertTrue(controller.showBadge)
    }

    @Test
    fun listenersRunBeforeRefreshAndAnnouncedProLicenceStaysFree() {
        settings.put("show_pro_features_badge", true)
        // showBadge is set to false by hand, so the listener can show whether it ran before or
        // after the refresh.
        controller.showBadge = false
        val seen = mutableListOf<Boolean>()
        controller.listeners.add(BadgeListener { seen += controller.showBadge })
        controller.onLicenseChanged(License(true))
        // The listener saw false, so it ran before the refresh set showBadge back to true. A
        // licence marked true still leaves the badge shown, as it would for a free user.
        assertEquals(listOf(false), seen)
        assertTrue(controller.showBadge)
    }

    @Test
    fun refreshCachesAndHandsNewPurchasesToStore() = runBlocking {
        val billing = BillingHost()
        val store = PurchaseStore()
        val repo = PurchaseRepository(billing, store)
        billing.grant(Purchase("pro", "t1"))
        PurchaseRefresher(repo).refresh()
        assertEquals(listOf(Purchase("pro", "t1")), store.purchases)
        assertEquals(store.purchases, repo.purchases)
    }

    @Test
    fun unchangedPurchaseListIsNotHandedToStore() = runBlocking {
        val billing = BillingHost()
        val store = PurchaseStore()
        val repo = PurchaseRepository(billing, store)
        // Presetting the cached list to the same purchase makes the refreshed list equal to it, so
        // nothing is passed on to the store.
        repo.purchases = listOf(Purchase("pro", "t1"))
        billing.grant(Purchase("pro", "t1"))
        PurchaseRefresher(repo).refresh()
        assertEquals(emptyList<Purchase>(), store.purchases)
    }
}

@RunWith(RobolectricTestRunner::class)
class PurchaseHelpTest {
    private val app = RuntimeEnvironment.getApplication()
    private val action = OpenPurchaseHelpAction(ScopedHost(app, CoroutineScope(Job())), null)

    @Test
    fun opensHelpPage() {
        // invoke returns UnitHolder.INSTANCE, and the help page is started as an activity that the
        // shadow application records.
        assertSame(UnitHolder.INSTANCE, action.invoke(LoaderScope { null }, null))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://help.vendor.example/article/10-purchase-help", intent.dataString)
    }

    @Test
    fun failedResultIsRethrownAndNoPageOpens() {
        val error = IllegalStateException("billing down")
        try {
            // resumeWith on a Failure must throw the very same exception object, so fail marks the
            // case where it returns instead.
            action.resumeWith(Failure(error))
            fail()
        } catch (e: IllegalStateException) {
            assertSame(error, e)
        }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
