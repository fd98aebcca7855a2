package common.lib.app

/**
 * The app's side of the consent manager. The consent screens report nothing back to it, so it has
 * no members.
 */
class ConsentHandler
