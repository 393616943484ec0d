package app.mywork

/** The My Work tabs: every saved file, the recordings, or the files made with an effect. */
enum class MyWorkFilter {
    All,
    Record,
    ChangeEffect,
}
