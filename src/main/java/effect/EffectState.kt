package effect

/** The current parameters of one effect of a voice. */
data class EffectState(@JvmField val params: List<EffectParam>)
