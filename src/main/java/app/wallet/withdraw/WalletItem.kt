package app.wallet.withdraw

import ad.text.FieldAppenders
import app.util.StringDecoder

/**
 * Wallet item with a coin amount, the remaining count and an optional reward status.
 */
data class WalletItem(
  val coin: Int,
  var remain: Int,
  val additional: RewardStatus?) {

  override fun toString(): String {
    return buildString {
      append(StringDecoder.decode("", ""))
      FieldAppenders.appendField(this, coin, "", "")
      FieldAppenders.appendField(this, remain, "", "")
      append(additional)
      append(")")
    }
  }

}
