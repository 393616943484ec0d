// Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider: holds the resolver context its package fragments are made with.
package od

class e_2(@JvmField val a: t.i)
