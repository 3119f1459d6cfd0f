package app.model

data class ConversationItem(
    val imageResId: Int,       // Resource ID for the image
    val name: String,          // Name text
    val lastMessage: String    // Last message text
)
