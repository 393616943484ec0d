// Stand-in for kotlin-reflect's ScopesHolderForClass: computes a class's member scope from its input (the type refiner).
package descriptors

class LazyScopeHolder(val input: Any?, val compute: (Any?) -> Any?)
