/*
 * Routes values from several flows to the object that owns them, with one collector type serving
 * many sources. Each instance pairs a target object with an integer kind. emit switches on that
 * kind, casts the target to the type the kind expects, and updates its views, view model or state.
 * Kinds 4 and 6 both pass an integer to applyState, which switches on kind again to tell a
 * fragment toolbar from a view model. Any kind outside 0 to 7 treats the target as another
 * collector and forwards the value unchanged.
 */
package app.collect

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.audio.AudioConstants
import app.billing.InAppProduct
import app.billing.PurchaseItem
import app.billing.SubscriptionItem
import app.callback.ResultCallback
import app.databinding.CelebrityBinding
import app.databinding.PremiumBinding
import app.databinding.RecordBinding
import app.databinding.SelectFileBinding
import app.databinding.TextToAudioBinding
import app.event.EventBus
import app.ext.ViewClicks
import app.feature.CelebrityEvent
import app.feature.ErrorState
import app.feature.FragmentAction
import app.feature.LoadingState
import app.feature.SuccessState
import app.listener.ClickListener
import app.media.MediaType
import app.premium.PlanViewHolder
import app.premium.PriceFormatter
import app.text.TextWatcherAdapter
import p9.ToolbarAction
import app.ui.CelebrityLoadingDialog
import app.ui.SelectFileVM
import app.util.DialogUtils
import utils.MediaFormat
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.RecordFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioFrag
import dev.keego.voice.changer.activitity.premium.PremiumActivity
import dev.keego.voice.changer.model.Language
import dev.keego.voice.changer.model.transfer.EventRecord
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * self is cast according to kind, so a mismatched pair fails with a ClassCastException on the
 * first emitted value, not at construction.
 */
class StateCollector(
    val self: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 4 rewires the SelectFileFrag toolbar for the given mode. Every other kind that reaches
     * here hands the index to the view model, and in emit that is only kind 6.
     */
    fun applyState(index: Int) {
        when (kind) {
            // SelectFileFrag toolbar state
            4 -> {
                // Index 0 is the plain toolbar, where back and search get ToolbarAction codes 3
                // and 4. Any other index, for example 1, takes the search branch below.
                if (index == 0) {
                    val frag = self as SelectFileFrag
                    val root = (frag.binding as SelectFileBinding).toolbar
                    root.findViewById<View?>(R.id.iv_back)
                        ?.let { ViewClicks.setSafeClickListener(it, ToolbarAction(frag, 3)) }
                    root.findViewById<View?>(R.id.iv_seach)
                        ?.let { ViewClicks.setSafeClickListener(it, ToolbarAction(frag, 4)) }
                } else {
                    // In search mode back uses code 5 instead of 3, the search icon is disabled,
                    // and the clear button and the text watcher both act on the search field.
                    val frag = self as SelectFileFrag
                    val root = (frag.binding as SelectFileBinding).toolbar
                    // Views are looked up as nullable, so a layout without one of these ids skips
                    // that wiring instead of throwing.
                    val editText = root.findViewById<EditText?>(R.id.et_search)
                    root.findViewById<View?>(R.id.iv_back)
                        ?.let { ViewClicks.setSafeClickListener(it, ToolbarAction(frag, 5)) }
                    root.findViewById<View?>(R.id.iv_seach)?.isEnabled = false
                    root.findViewById<View?>(R.id.iv_clear)
                        ?.setOnClickListener(ClickListener(6, editText, frag))
                    // If the search field is missing, no watcher is added and the clear listener
                    // receives null as its field.
                    editText?.addTextChangedListener(TextWatcherAdapter(frag, 2))
                }
            }
            // SelectFileVM index
            else -> (self as SelectFileVM).onIndexChanged(index)
        }
    }

    /**
     * Kind 0 stores the value as a ListItem in the holder's state. Kind 2 sends it to the EventBus
     * as a Boolean. Both casts throw if the flow emits any other type.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // StateHolder current value
            0 -> (self as StateHolder).state.set(value as ListItem)
            // CelebrityFrag events
            1 -> {
                val state = value as CelebrityEvent
                // A CelebrityEvent that matches none of the four cases is ignored.
                when {
                    // The literal message is preferred, and the resource id is resolved through
                    // the binding root's context only as a fallback. If both are null, the !!
                    // throws.
                    state is ErrorState -> {
                        var message: String? = state.errorMessage
                        if (message == null) {
                            val frag = self as CelebrityFrag
                            val view = (frag.binding as CelebrityBinding).root
                            message = view.context.getString(state.errorMessageId!!)
                        }
                        Toast.makeText(
                            AppContextProvider.getContext(),
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // After the toast, reload runs in the view model's scope, so it outlives
                        // the fragment's view until the view model is cleared.
                        val vm = (self as CelebrityFrag).viewModel()
                        vm.viewModelScope.launch { vm.reload() }
                    }
                    // The two shared LoadingState objects are matched by equality: instance
                    // removes the loading dialog and fallbackInstance shows it. The removal allows
                    // state loss, so it does not throw after the state has been saved.
                    state == LoadingState.instance -> {
                        val frag = self as CelebrityFrag
                        val manager = frag.childFragmentManager
                        manager.beginTransaction()
                            .remove(frag.loadingDialog)
                            .commitAllowingStateLoss()
                    }
                    state == LoadingState.fallbackInstance -> {
                        val frag = self as CelebrityFrag
                        DialogUtils.showAllowingStateLoss(
                            frag.loadingDialog,
                            frag.childFragmentManager,
                            CelebrityLoadingDialog::class.java.name
                        )
                    }
                    // The file at state.path is prepared before start. start then receives the
                    // loading dialog, the view lifecycle scope, the host MainActivity,
                    // FragmentAction codes 2 and 3, and a ResultCallback that carries the state.
                    state is SuccessState -> {
                        AudioConstants.prepare(state.path)
                        val frag = self as CelebrityFrag
                        AudioConstants.start(
                            MediaType.AUDIO,
                            frag.loadingDialog,
                            frag.viewLifecycleOwner.lifecycleScope,
                            frag.activity as MainActivity,
                            frag.childFragmentManager,
                            FragmentAction(frag, 2),
                            FragmentAction(frag, 3),
                            ResultCallback(1, state, frag)
                        )
                    }
                }
            }
            // EventBus events
            2 -> (self as EventBus).events.send(value as Boolean)
            // RecordFrag recording duration
            3 -> {
                // Both labels get the same elapsed value. Each label shows it only while its own
                // recorder's previous state is StartRecord, and otherwise reverts to its idle
                // string. For example, during a video recording the video label shows the
                // formatted duration while the audio label reads the record-audio string.
                val total = (value as Number).toLong()
                val vm = (self as RecordFrag).viewModel()
                val btns = (self.binding as RecordBinding).buttons
                if (vm.videoRecorder.getRecordPreviousState() is EventRecord.StartRecord) {
                    btns.videoLabel.text = MediaFormat.formatDuration(total)
                } else {
                    btns.videoLabel.text = self.getString(R.string.record_video)
                }
                if (vm.audioRecorder.getRecordPreviousState() is EventRecord.StartRecord) {
                    btns.audioLabel.text = MediaFormat.formatDuration(total)
                } else {
                    btns.audioLabel.text = self.getString(R.string.record_audio)
                }
            }
            // SelectFileFrag state
            4 -> applyState((value as Number).toInt())
            // TextToAudioFrag state
            5 -> {
                // Only the language's display name is shown; no other binding field changes.
                val language = value as Language
                val binding = (self as TextToAudioFrag).binding as TextToAudioBinding
                binding.languageName.text = language.getName()
            }
            // SelectFileVM index
            6 -> applyState((value as Number).toInt())
            // PremiumActivity products state
            7 -> {
                val items = value as List<PurchaseItem>
                val activity = self as PremiumActivity
                val list = activity.items
                // The list is cleared first so it holds only the holders built from this emission
                // and does not grow when the products flow emits again.
                list.clear()
                for (item in items) {
                    if (item is SubscriptionItem) {
                        // A base plan id containing "monthly" fills the monthly card. Every other
                        // subscription fills the yearly card, so several such subscriptions write
                        // the same yearly views and the last one wins.
                        if (item.basePlanId.contains("monthly")) {
                            val binding = activity.binding as PremiumBinding
                            val holder = PlanViewHolder(item, binding.layoutMonthly, binding.ivMonthly)
                            list.add(holder)
                            // Only the monthly plan sets selectedItem. Without a monthly
                            // subscription, it keeps its earlier value.
                            activity.selectedItem = item
                            val monthCurrency = item.currencyCode()
                            val price = item.price
                            binding.priceMonthly.setText(
                                PriceFormatter.format(price, monthCurrency) + "/month"
                            )
                            // If the original and current prices differ, the current price is
                            // struck through and the discount line and check mark appear. If they
                            // match, both are hidden. For example, 2.99 against an original of
                            // 4.99 shows both.
                            binding.priceMonthly.getPaint()
                                .setStrikeThruText(item.originalPrice != price)
                            val original = item.originalPrice
                            binding.discountMonthly.setText(
                                " - " + PriceFormatter.format(original, item.currencyCode()) + "/month"
                            )
                            binding.discountMonthly.setVisibility(
                                if (original == price) View.GONE else View.VISIBLE
                            )
                            val check = binding.checkMonthly
                            if (original == price) {
                                check.setVisibility(View.GONE)
                            } else {
                                check.setVisibility(View.VISIBLE)
                            }
                        } else {
                            // The yearly card mirrors the monthly one with a /year suffix but
                            // leaves selectedItem untouched.
                            val binding = activity.binding as PremiumBinding
                            val holder = PlanViewHolder(item, binding.layoutYearly, binding.ivYearly)
                            list.add(holder)
                            val yearCurrency = item.currencyCode()
                            val price = item.price
                            binding.priceYearly.setText(
                                PriceFormatter.format(price, yearCurrency) + "/year"
                            )
                            binding.priceYearly.getPaint()
                                .setStrikeThruText(item.originalPrice != price)
                            val original = item.originalPrice
                            binding.discountYearly.setText(
                                " - " + PriceFormatter.format(original, item.currencyCode()) + "/year"
                            )
                            binding.discountYearly.setVisibility(
                                if (original == price) View.GONE else View.VISIBLE
                            )
                            val check = binding.checkYearly
                            if (original == price) {
                                check.setVisibility(View.GONE)
                            } else {
                                check.setVisibility(View.VISIBLE)
                            }
                        }
                    } else if (item is InAppProduct) {
                        // One-time products fill the lifetime card without any discount handling.
                        // Items that are neither subscriptions nor in-app products are skipped.
                        val binding = activity.binding as PremiumBinding
                        val holder = PlanViewHolder(item, binding.layoutLifetime, binding.ivLifetime)
                        list.add(holder)
                        binding.priceLifetime.setText(
                            PriceFormatter.format(item.priceAmount(), item.currencyCode())
                        )
                    }
                }
                // Listeners are attached after the loop, so each holder from this emission gets
                // one bound to itself.
                for (holder in activity.items) {
                    holder.layout.setOnClickListener(ClickListener(7, activity, holder))
                }
                // Refresh runs last, once the holders and prices are in place.
                PremiumActivity.refresh(activity)
            }
            // Forwards the value to another collector
            else -> (self as FlowCollector<Any?>).emit(value)
        }
    }
}
