// Stand-in for the haki ad library's placement: where in the app an ad is asked for, and whether it is on.
package dev.keego.haki.controller.placement

data class Placement(val id: String, val enable: Boolean?)
