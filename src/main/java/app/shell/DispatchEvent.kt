package app.shell

class DispatchEvent
