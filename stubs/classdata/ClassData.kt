// Stand-in for kotlin-reflect's per-package class data: the member scope it was read into.
package classdata

class ClassData(val memberScope: Any?)
