package events

// Posted when a progress reward dialog closes.
class NoviceEvent(val isNovice: Boolean)
