package app.events

class DismissEvent
