package app.game

data class Purse(
    var count: Int = 8,
    var money: Int = 128   // in-game currency count
)
