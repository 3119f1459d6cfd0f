package rewardstate

// App-wide novice reward flags, set by the novice reward dialogs.
object RewardState {
    var noviceRewardBlocked = false
}
