package app.premium

import android.view.View
import app.billing.PurchaseItem

/**
 * One plan row of the premium screen: the plan, its clickable row and its selection icon.
 */
class PlanViewHolder(
    @JvmField val item: PurchaseItem,
    @JvmField val layout: View,
    @JvmField val icon: View,
)
