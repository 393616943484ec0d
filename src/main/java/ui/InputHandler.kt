package ui

/** Holds what to do with a text the user entered (for example a new file name). */
class InputHandler(val onInput: (String) -> Any?)
