package wallet

class RewardGrant
