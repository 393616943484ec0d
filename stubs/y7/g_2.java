// Stand-in for the haki ad library's show outcome type (the app's app.ads.LoadResult is one).
package y7;

public abstract class g_2 {
}
