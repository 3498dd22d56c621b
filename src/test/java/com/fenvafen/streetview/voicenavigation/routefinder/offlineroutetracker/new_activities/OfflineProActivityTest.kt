/*
 * Registers RefusingStore as the service bound for the store's billing intent, opens the purchase
 * screen and taps its three cards, each of which must ask for a buy intent for its own product.
 * RefusingStore answers every buy request with response code 1 and every purchase query with empty
 * lists. So after the taps, a new AdPurchaseChecker must find neither ads removed nor the premium
 * module bought. The looper is drained after the activity starts and after the checker is built,
 * because service connections are delivered through it.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.android.vending.billing.IInAppBillingService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineProActivityTest {
    /** The store's billing service as the test's own call sets it: it refuses every purchase. */
    private class RefusingStore : IInAppBillingService.Stub() {
        /**
         * SKUs passed to getBuyIntent, in call order.
         */
        val asked = ArrayList<String>()
        /**
         * Every reply carries a response code and the three purchase lists, all empty, so a reader
         * finds no purchase rather than a missing key.
         */
        private fun answer(code: Int) = Bundle().apply {
            putInt("RESPONSE_CODE", code)
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList())
            putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList())
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList())
        }
        /**
         * 0 is the success code, so billing reads as supported.
         */
        override fun isBillingSupported(v: Int, p: String?, t: String?) = 0
        override fun getSkuDetails(v: Int, p: String?, t: String?, b: Bundle?) = answer(0)
        override fun getBuyIntent(v: Int, p: String?, sku: String, t: String?, d: String?): Bundle {
            asked.add(sku)
            return answer(1) // the user cancelled
        }
        override fun getPurchases(v: Int, p: String?, t: String?, c: String?) = answer(0)
        override fun consumePurchase(v: Int, p: String?, t: String?) = 0
        override fun stub(v: Int, p: String?, t: String?) = 0
        override fun getBuyIntentToReplaceSkus(v: Int, p: String?, o: MutableList<String>?, s: String?, t: String?, d: String?) = answer(1)
        override fun getBuyIntentExtraParams(v: Int, p: String?, s: String?, t: String?, d: String?, b: Bundle?) = answer(1)
        override fun getPurchaseHistory(v: Int, p: String?, t: String?, c: String?, b: Bundle?) = answer(0)
        override fun isBillingSupportedExtraParams(v: Int, p: String?, t: String?, b: Bundle?) = 0
    }

    @Test
    fun eachCardAsksToBuyItsProductAndUnpaidStaysUnpaid() {
        val store = RefusingStore()
        // Any bindService call with this intent connects to store under this component name.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
            ComponentName("com.android.vending", "InAppBillingService"), store
        )
        val activity = Robolectric.buildActivity(OfflineProActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (card in listOf(R.id.cvAds, R.id.cvOffline, R.id.cvBoth)) {
            // performClick returns true only when the card has a click listener.
            assertTrue(activity.findViewById<android.view.View>(card).performClick())
        }
        // One request per card, in tap order, and nothing more.
        assertEquals(listOf("remove_ads", "purchase_offline", "purchase_both"), store.asked)

        val checker = AdPurchaseChecker(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // getPurchases returned empty lists, so nothing counts as bought.
        assertTrue(checker.isNotAdPurchased())
        assertFalse(checker.isPremiumModulePurchased())
    }
}
