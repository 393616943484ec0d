// Stand-in for a kotlin-reflect type-constructor internal (only cast to by DispatchLambda selector 21).
package se

interface g_2
