/*
 * Declares an empty abstract base class with no members to inherit.
 */
package app.billing

abstract class BaseHelper {
}
