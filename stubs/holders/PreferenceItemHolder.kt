// Stand-in for PreferenceItemHolder, AndroidX's PreferenceViewHolder under another name: an alias
// of the real class (a Java subclass is impossible, its constructor is package-private).
package holders

typealias PreferenceItemHolder = androidx.preference.PreferenceViewHolder
