// Stand-in for the obfuscated name of RxJava 2's Disposable: the real io.reactivex.disposables.Disposable.
package xb

typealias b_2 = io.reactivex.disposables.Disposable
