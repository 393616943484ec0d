// Stand-in for kotlin-reflect's Modality.
package dd

enum class a0_2 { FINAL, SEALED, OPEN, ABSTRACT }
