package app.listener

import android.view.View
import android.widget.EditText
import app.premium.PlanViewHolder
import dev.keego.voice.changer.activitity.premium.PremiumActivity

/**
 * Click listeners chosen by kind. 6: the search field's clear button (first is the field, which
 * may be null): it empties the field. 7: a plan row on the premium screen (first the activity,
 * second the row's holder): it selects that plan and refreshes the screen.
 */
class ClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (first as EditText?)?.setText("")
            else -> {
                val activity = first as PremiumActivity
                activity.selectedItem = (second as PlanViewHolder).item
                PremiumActivity.refresh(activity)
            }
        }
    }
}
