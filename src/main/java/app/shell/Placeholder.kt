package app.shell

/**
 * Declares an empty class with no fields, parameters or methods.
 */
class Placeholder
