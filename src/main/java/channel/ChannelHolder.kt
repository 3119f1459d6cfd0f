package channel

import android.content.Context

// The distribution channel the app was built for, set once at start-up
object ChannelHolder {

    private var channel: String = ""

    val channelName: String
        get() = channel

    fun setup(context: Context, channel: String) {
        this.channel = channel
    }

    fun channel(): String = channel

    fun getChannel(): String = channel

    object ChannelName {
        fun getChannel(): String = ChannelHolder.channel()

        override fun toString(): String = getChannel()
    }
}
