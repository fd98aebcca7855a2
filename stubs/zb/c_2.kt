// Stand-in for the obfuscated name of RxJava 2's Consumer: the real io.reactivex.functions.Consumer.
package zb

typealias c_2<T> = io.reactivex.functions.Consumer<T>
