// Stand-in for kotlin-reflect's KotlinTypeMarker: what the type checker works on.
package ve

interface e_2
