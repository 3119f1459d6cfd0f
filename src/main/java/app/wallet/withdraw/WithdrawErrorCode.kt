package app.wallet.withdraw

enum class WithdrawErrorCode {
    START_WITHDRAW, SUCCESS, FAILED, COIN_DISCONTENT, VIEW_COUNT_DISCONTENT, LOGIN_DAY_DISCONTENT
}
