package events

// Posted on the app-wide bus when the app went to the background right after an ad click
class HomeInteractionHandler
