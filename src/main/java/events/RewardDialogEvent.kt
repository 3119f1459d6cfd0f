package events

/** Home event: asks the home tab for the reward dialog (and its ad 1020). */
data class RewardDialogEvent(val showDialog: Boolean)
