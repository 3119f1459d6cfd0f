package app.shell

class RelayEvent
