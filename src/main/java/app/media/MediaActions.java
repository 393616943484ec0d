/*
 * Contract that both the image and video stores implement: each operation addresses a media store
 * row by id, and rename and delete report their outcome through callbacks.
 */
package app.media;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dispatch.DispatchLambda;

import app.feature.Callback;

public interface MediaActions {
   void rename(long id, FragmentActivity activity, String newName, DispatchLambda onSuccess, Function0<Unit> onFail);

   void share(ContextWrapper context, long id);

   void delete(long id, FragmentActivity activity, Callback onSuccess, Function0<Unit> onFail);
}
