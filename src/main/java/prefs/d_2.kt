// Old R8 name of prefs.ActionLambda, still used by app/dispatch/DispatchLambda: the same class under that name.
package prefs

internal typealias d_2 = ActionLambda
