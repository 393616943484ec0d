package app.collect

/** A value a [StateHolder] keeps as its current state. */
interface ListItem
