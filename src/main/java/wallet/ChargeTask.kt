package wallet

/** Home event: the home tab shows the coins again without animation. */
class ChargeTask
