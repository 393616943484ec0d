/*
 * Keeps the plan rows in items and the chosen plan in selectedItem; refresh redraws every row from
 * these two. The BillingManager is one shared instance, created here if none exists. Its
 * purchasesState is collected in the activity's lifecycle scope through StateCollector, so updates
 * reach the rows while the activity lives. buy turns the selected plan into a billing flow.
 */
package dev.keego.voice.changer.activitity.premium

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.PurchaseItem
import app.billing.SubscriptionItem
import app.collect.StateCollector
import app.databinding.PremiumBinding
import app.premium.PlanViewHolder
import kotlinx.coroutines.launch
import playbilling.BillingFlowParams
import playbilling.ProductDetailsParams
import prefs.ActionLambda

/**
 * The premium screen: lists the monthly, yearly and lifetime plans from the shared BillingManager
 * (StateCollector kind 7 fills the plan rows) and buys the selected one.
 */
class PremiumActivity : AppCompatActivity() {
    companion object {
        /**
         * The product id passed to setProductType for the subscription query.
         */
        const val SUBSCRIPTION_PRODUCT_ID = "premium_subscription"

        /** Marks the selected plan's row and icon. */
        @JvmStatic
        fun refresh(activity: PremiumActivity) {
            // Rows are compared with selectedItem by equality, so every row equal to it is marked
            // and all others are cleared. With no rows, only the button state changes.
            for (holder in activity.items) {
                val selected = holder.item == activity.selectedItem
                holder.layout.isSelected = selected
                (holder.icon as ImageView).setImageResource(
                    if (selected) android.R.drawable.checkbox_on_background
                    else android.R.drawable.checkbox_off_background
                )
            }
            // Continue stays disabled until a plan is chosen.
            activity.binding.btnContinue.isEnabled = activity.selectedItem != null
        }
    }

    lateinit var binding: PremiumBinding
    lateinit var billingManager: BillingManager
    @JvmField
    val items: MutableList<PlanViewHolder> = ArrayList()
    var selectedItem: PurchaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reuses the shared manager, so its product list survives leaving and reopening this
        // screen. A new manager is built from the application context, not from this activity.
        billingManager = BillingManager.instance ?: BillingManager(applicationContext).also { BillingManager.instance = it }
        // This first refresh runs before any plan arrives, so continue starts disabled.
        refresh(this)
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.btnContinue.setOnClickListener { buy() }
        lifecycleScope.launch { billingManager.purchasesState.collect(StateCollector(this@PremiumActivity, 7)) }
        // The plan list is kept by the shared manager, so it is queried only once.
        if (billingManager.purchasesState.value.isEmpty()) {
            billingManager.setProductType("subs", listOf(SUBSCRIPTION_PRODUCT_ID))
        }
        // The purchases query runs on every open, even when the product list is already known.
        billingManager.queryPurchasesAsync("subs")
    }

    override fun onBackPressed() {
        ActionLambda(this, 16).invoke()
    }

    private fun buy() {
        // Does nothing when no plan is selected.
        val item = selectedItem ?: return
        // Only a SubscriptionItem carries an offer token; any other item passes an empty one.
        val offerToken = if (item is SubscriptionItem) item.offerToken else ""
        billingManager.launchBillingFlow(
            this,
            BillingFlowParams(listOf(ProductDetailsParams(item.productDetail, offerToken)))
        )
    }
}
