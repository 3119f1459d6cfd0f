package app.shell

/**
 * Declares an empty class that holds no state and defines nothing.
 */
class Reserve
