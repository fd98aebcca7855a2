// Stand-in for the obfuscated name of AndroidX's PreferenceViewHolder: an alias of the real class
// (a Java subclass is impossible, its constructor is package-private).
package h.s

typealias l_2 = androidx.preference.PreferenceViewHolder
