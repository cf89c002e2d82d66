/*
 * Empty class with no members or constructor parameters.
 */
package app.home.banner.sheet

class SheetDefaults
