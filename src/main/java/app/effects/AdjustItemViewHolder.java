/*
 * Binds an adjustment row. It takes the VoiceModel from an AdjustItem, wires the reset icon to a
 * ResetAction for that model, and fills a vertical inner list with one EffectDto per visible
 * parameter. Rows come from every effect state flow the model exposes, in flow order and then in
 * parameter order. Each row is copied field by field and tagged with the flow it came from.
 */
package app.effects;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.keego.voice.changer.model.effect.VoiceModel;

import databinding.ItemAdjustmentParBinding;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import base.BaseListAdapter;
import base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

import effect.EffectParam;
import effect.EffectState;

import java.util.ArrayList;

public final class AdjustItemViewHolder extends BaseViewHolder {
    public final ItemAdjustmentParBinding binding;

    public AdjustItemViewHolder(ItemAdjustmentParBinding binding2) {
        super(binding2);
        this.binding = binding2;
    }

    @Override
    public final void bind(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "data");
        // Any other ListItem type fails this cast, so this holder only suits view type 1 from
        // EffectsAdapter.
        AdjustItem adjustItem = (AdjustItem) listItem;
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = this.binding.getRoot().getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ImageView imageView = this.binding.ivReset;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivReset");
        VoiceModel voiceModel = adjustItem.voiceModel;
        ViewUtils.setOnClick(imageView, new ResetAction(voiceModel, this));
        BaseListAdapter baseListAdapter = new EffectParamAdapter(voiceModel);
        Iterable<MutableStateFlow> effects = (Iterable) voiceModel.getEffects();
        ArrayList arrayList = new ArrayList();
        // Example: flows holding 3 and 2 parameters, of which 2 and 1 are shown, give 3 rows, and
        // the first two come from the first flow.
        for (MutableStateFlow effectFlow : effects) {
            MutableStateFlow effectStore = (MutableStateFlow) effectFlow;
            // only the parameters marked as visible are listed
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : (Iterable) ((EffectState) effectStore.getValue()).params) {
                if (((EffectParam) obj2).isShow) {
                    arrayList2.add(obj2);
                }
            }
            // Presized to the visible count. Each copy keeps effectStore as its parent, so a row
            // can be traced back to the state that owns it.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            for (Object obj3 : arrayList2) {
                EffectParam effectParam = (EffectParam) obj3;
                Intrinsics.checkNotNullParameter(effectParam, "<this>");
                arrayList3.add(new EffectDto(effectParam.type, effectParam.nameId, effectParam.indexParam, effectParam.value, effectParam.defaultValue, effectParam.min, effectParam.max, effectParam.isShow, effectStore));
            }
            CollectionsKt.addAll(arrayList, arrayList3);
        }
        baseListAdapter.submitItems(arrayList);
        this.binding.recyclerView.setAdapter(baseListAdapter);
    }
}
