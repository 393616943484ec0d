/*
 * DispatchLambda packs many unrelated zero-argument actions into one class. The integer selector
 * picks a branch, and that branch casts the captured values first and second to the types it
 * needs. invoke is the single entry point. Selectors 0 to 5 go to invokeAction and return Unit.
 * Selectors 7, 19, 20, 21 and 23 go to invokeList. Selectors 11 and 14 go through defaultType.
 * Every selector not listed, including 13, negatives and 25 or more, falls into the final
 * name-to-index map branch. A selector paired with values of the wrong runtime types fails with
 * ClassCastException.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import be.f
import c6.x_2
import cd.g_2
import cd.j_2
import cd.p_2
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dd.a0_2
import dd.k_2
import dd.w_2
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag
import files.FileHelper
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import prefs.ActionLambda
import gd.n_2
import dev.keego.voice.changer.MainApplication
import kotlin.jvm.internal.Lambda
import app.media.MediaType
import od.h_2
import oe.j0_2
import pd.v_2
import permission.PermissionHelper
import pf.l0_2
import presenter.BannerHousePresenter
import presenter.PresenterCallback
import qf.t_2
import se.d0_2
import se.e1_2
import se.g0_2
import t.i
import timber.log.Timber
import ui.InputHandler
import kotlin.reflect.KTypeProjection
import wd.q0_2
import xc.h0_2
import xc.m1_2
import xc.n1_2
import xc.o1_2
import xc.u1_2
import xc.x1_2

/**
 * Zero-argument function that runs one of several captured actions, chosen by [selector].
 */
class DispatchLambda(val selector: Int, val first: Any?,
                     val second: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * For selector 11, customizer.g().a is read twice: once as the module argument and once inside
     * the x_2 wrapper built from second. Every other selector, which from invoke means only 14,
     * reads first as i and second's a field instead. Both paths finish by calling g() on the built
     * value.
     */
    fun defaultType(): g0_2 {
        when (selector) {
            11 -> {
                val customizer = first as p_2
                val module = customizer.g().a
                return u1_2.L(module, g_2.h, x_2(second as re.u_2, customizer.g().a)).g()
            }
            else -> return (first as i).a().d().i((second as md.b_2).a).g()
        }
    }

    override fun invoke(): Any? {
        when (selector) {
            0, 1, 2, 3, 4, 5 -> {
                invokeAction()
                return Unit
            }
            6 -> {
                val origin = first as h0_2
                val container = origin.h
                val name = second as String
                val signature = origin.i
                // The name "<init>" takes every entry of container.g(). Any other name is looked
                // up through container.h(f.e(name)).
                val candidates: Collection<w_2> = if (name == "<init>") container.g().toList() else container.h(f.e(name))
                val members = candidates.filter { descriptor -> x1_2.c(descriptor).j() == signature }
                // Exactly one candidate must match the signature. Zero matches and two or more
                // matches both throw.
                if (members.size != 1) {
                    // Each candidate's signature is listed on its own line, indented two spaces,
                    // so the error shows what was available.
                    val available = candidates.joinToString(separator = "\n") {
                        member -> "  " + x1_2.c(member).j()
                    }
                    val errorMessage = buildString {
                        append("Function '")
                        append(name)
                        append("' (JVM signature: ")
                        append(signature)
                        append(") not resolved in ")
                        append(container)
                        append(':')
                        // An empty candidate list puts " no members found" right after the colon
                        // instead of a new line.
                        append(if (available.isEmpty()) " no members found" else "\n$available")
                    }
                    throw KotlinReflectionInternalError(errorMessage)
                }

                // single() cannot fail here because the size was checked to be exactly one.
                return members.single()
            }
            7 -> return invokeList()

            8 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // For example, an annotation class with values {x=1, y=2} gives "@pkg.Name(x=1,
                // y=2)", and an empty map gives "@pkg.Name()". Local and anonymous classes have a
                // null canonicalName, which prints as "null".
                return buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { entry ->
                        "${entry.key}=${entry.value}"
                    }
                }
            }
            9 -> {
                val customizer = first as g_2
                val module = customizer.a
                val containing = customizer.b.invoke(module) as k_2
                val storageManager = second as re.u_2
                // The descriptor uses a0_2.ABSTRACT and a single supertype taken from
                // module.d().e(). It is returned only after u0 has been called on it with a scope
                // built from the same storage manager.
                val classDescriptor = n_2(containing, g_2.g, a0_2.ABSTRACT, 2, listOf(module.d().e()), storageManager)
                classDescriptor.u0(cd.a_2(storageManager, classDescriptor), emptySet<Any?>(), null)
                return classDescriptor
            }

            10 -> {
                val builtIns = first as j_2
                val builtInsModule = builtIns.k()
                // The new p_2 captures an ActionLambda over builtIns with selector 26, so that
                // work runs later, not here.
                return p_2(builtInsModule, second as re.u_2, ActionLambda(builtIns, 26))
            }
            11 -> return defaultType()
            12 -> {
                val scope = first as pd.i
                val javaClass = second as dd.f
                val context = scope.m
                val components = context.a as od.a_2
                // A new component set is built from 22 of the existing set's fields. The child
                // context gets its own copy rather than sharing the original object.
                val copiedComponents = od.a_2(components.a, components.b, components.c, components.d, components.e,
                        components.f, components.h, components.i, components.j, components.k, components.l,
                        components.m, components.n, components.o, components.p, components.q, components.r,
                        components.s, components.t, components.u, components.v, components.w)
                // The child context keeps the parent's b value and the same lazy c.
                val childContext = i(copiedComponents, context.b as h_2, context.c as Lazy<*>)
                val containingDeclaration = scope.e_3()
                return pd.i(childContext, containingDeclaration, scope.k, javaClass)
            }
            14 -> return defaultType()
            15 -> {
                val context = first as i
                val annotations = (second as dd.g_2).annotations
                // Reading value forces the lazy d on first access, so this line may run its
                // initializer.
                return (context.a as od.a_2).q.b(((context.d as Lazy<*>).value as ld.a0_2), annotations)
            }
            16 -> {
                val context = first as i
                return (context.a as od.a_2).q.b(((context.d as Lazy<*>).value as ld.a0_2), second as ed.i)
            }
            17 -> return pd.q_2((first as od.e_2).a, second as jd.b0_2)
            18 -> {
                val finder = ((first as i).a as od.a_2).b
                val packageFqName = (second as v_2).o.g
                // The finder resolves no package for this name.
                return null
            }
            19, 20, 21 -> return invokeList()
            // The function held in second's e is invoked first, and its result is passed to
            // first.a.
            22 -> return (first as te.i).a((second as d0_2).e.invoke() as ve.e_2)

            23 -> return invokeList()


            // The descriptor is built with StructureKind.OBJECT, no element descriptors, and a
            // ud.g_2 wrapping second.
            24 -> return bg.d_2.h(first as String, StructureKind.OBJECT, arrayOf<nf.f>(), ud.g_2(second as l0_2, 16))


            else -> {
                val descriptor = first as nf.f
                val json = second as qf.c
                // LinkedHashMap keeps names in the order they are registered.
                val indices = LinkedHashMap<String, Int>()
                // Names are lowercased only when json.a.m is set and the descriptor kind equals
                // SerialKind.ENUM. Otherwise only the declared alternative names are registered.
                val lowercase = json.a.m && descriptor.kind == SerialKind.ENUM
                // rf.g_2.d runs on the descriptor before any name is registered.
                rf.g_2.d(descriptor, json)
                for (index in 0 until descriptor.d()) {
                    // An element with no t_2 annotation, or with more than one, yields null here
                    // and contributes no alternative names.
                    val jsonNames = descriptor.f(index).filterIsInstance<t_2>().singleOrNull()
                    val names = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            rf.g_2.a(indices, descriptor, if (lowercase) name.lowercase() else name, index)
                        }
                    }
                    // For example, with lowercase true, an element named "RED" at index 0 also
                    // registers "red" to 0. With lowercase false, the element's own name is not
                    // added by this loop.
                    val elementName = if (lowercase) descriptor.e(index).lowercase() else null
                    if (elementName != null) {
                        rf.g_2.a(indices, descriptor, elementName, index)
                    }
                }
                // An empty result is replaced by emptyMap() rather than returning the empty
                // LinkedHashMap.
                return if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }
        }
    }

    fun invokeList(): List<*> {
        when (selector) {
            7 -> {
                val kType = first as o1_2
                val notNullTypeParameters = kType.c_3.u0()
                // With no arguments, the method returns early and never creates the lazy Java
                // type.
                if (notNullTypeParameters.isEmpty()) return emptyList<Any>()
                // In PUBLICATION mode the initializer may run on several threads at once, but only
                // the first result is stored.
                val lazyJavaType = lazy(LazyThreadSafetyMode.PUBLICATION, n1_2(kType, 0))
                val argumentTypeResolver = second as (() -> Any?)?
                return notNullTypeParameters.mapIndexed { index, argument ->
                    val projection = argument as e1_2
                    // When projection.b() holds, the argument maps to the shared KTypeProjection.STAR, and
                    // its type is never read.
                    if (projection.b()) {
                        KTypeProjection.STAR
                    } else {
                        val type = projection.type
                        // The outer type is built only when second is non-null. It carries the
                        // argument's index, so each projection is tied to its position.
                        val outerType = if (argumentTypeResolver == null) null else m1_2(kType, index, lazyJavaType)
                        val outType = o1_2(type, outerType)
                        // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT. Any other ordinal
                        // throws.
                        when (projection.c().ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, outType)
                            1 -> KTypeProjection(KVariance.IN, outType)
                            2 -> KTypeProjection(KVariance.OUT, outType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            19 -> {
                val components = (first as j0_2).a
                // components.a is cast to oe.l_2, and its e.g is called with second and
                // components.b.
                return (components.a as oe.l_2).e.g(second as q0_2, (components.b as yd.f))
            }
            20 -> {
                val scope = first as qe.j_2
                // The result of e.c is copied into a List before it is returned.
                return (scope.n.a as oe.l_2).e.c(scope.y, second as wd.t_2).toList()
            }
            21 -> {
                first as se.g_2
                (second as se.k_2).c()
                // The receiver of the type refinement is always null here, so this always fails.
                throw NullPointerException()
            }
            else -> {
                // A null value from the lazy e counts as an empty list, so the mapped result is
                // empty.
                val types = ((first as te.l_2).e.value as List<*>?) ?: emptyList<Any>()
                val refiner = second as te.i
                // Every element is refined with the same refiner taken from second.
                return types.map { (it as se.o1_2).B0(refiner) }
            }

        }

    }

    fun invokeAction() {
        when (selector) {
            0 -> {
                first as HakiDebugger
                val isDebug = HakiDebugger.isDebug
                // The flag is set before the toast and the log, so the log line always reports
                // true.
                isDebug.set(true)
                Toast.makeText(second as Application, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
                h8.g_2.j(HakiDebugger.config, e8.j_2.c_3)
                Timber.i("Haki Debugger started! -> isDebug: " + isDebug.get())
            }
            1 -> {
                val placement = (first as BannerHousePresenter).interstitial
                // A null interstitial skips the whole branch, and no ad is shown.
                if (placement != null) {
                    val frag = second as CelebrityFrag
                    val fullscreen = placement.interstitial()
                    b7.l_2.E(fullscreen, frag.requireActivity(), null, PresenterCallback(frag, 2), 14)
                }
            }
            2 -> {
                val application = MainApplication.instance
                // handlePath finishes before the callback in second is invoked, so the callback
                // runs after the path is handled.
                FileHelper.handlePath(application, first as String)
                (second as () -> Any?).invoke()
            }
            3 -> {
                (first as InputHandler).onInput.invoke(second as String)
            }
            4 -> {
                first as PermissionHelper
                val context = second as Context
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The "package" scheme Uri, for example package:com.example, makes the settings
                // action open this app's own details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            else -> {
                // A null or unrecognised media type leaves navigation unchanged.
                val mediaType = first as MediaType?
                if (mediaType == MediaType.AUDIO) {
                    (second as MainActivity).navController().navigate(R.id.changeVoiceFrag)
                } else if (mediaType == MediaType.VIDEO) {
                    (second as MainActivity).navController().navigate(R.id.changeVideoFrag)
                }
            }
        }
    }
}
