package app.ads3

class NoviceDismissEvent
