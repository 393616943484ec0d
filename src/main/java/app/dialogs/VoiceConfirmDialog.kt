package app.dialogs

/**
 * The confirm dialog of the voice screens; its confirm button runs through its own ActionLambda
 * kind.
 */
class VoiceConfirmDialog @JvmOverloads constructor(message: String = "") : ConfirmDialog(message) {
    override val confirmKind = 13
}
