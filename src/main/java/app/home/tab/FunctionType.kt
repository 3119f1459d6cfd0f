package app.home.tab

// The badge a bottom tab carries: none, NEW or HOT
enum class FunctionType {
    NORMAL,
    NEW,
    HOT
}
