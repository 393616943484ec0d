package effect

/** One adjustable parameter of an effect: [indexParam] is its slot in the effect of [type]. */
data class EffectParam(
    @JvmField val type: Int,
    @JvmField val nameId: Int,
    @JvmField val indexParam: Int,
    @JvmField val value: Float,
    @JvmField val defaultValue: Float,
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val isShow: Boolean = true,
)
