package app.ads.background

import app.util.StringDecoder

/** The recall scenes; a remote-config style names the scenes it is shown in. */
enum class Kind(val value: String) {
    GenericKind(StringDecoder.decode("", "")),
    VendorKind(StringDecoder.decode("", "")),
    QuadKind(StringDecoder.decode("", "")),
    EmptyKind(StringDecoder.decode("", "")),
    PingKind(StringDecoder.decode("", "")),
    PongKind(StringDecoder.decode("", "")),
    BaseKind(StringDecoder.decode("", "")),
    ThirdKind(StringDecoder.decode("", "")),
    SecondKind(StringDecoder.decode("", "")),
    FinalKind(StringDecoder.decode("", "")),
    ForwardKind(StringDecoder.decode("", ""))
}
