package app.adid.api

class AdIdException(message: String) : Exception(message)
