/*
 * Declares an empty class with no fields, parameters or methods.
 */
package app.shell

class Filler
