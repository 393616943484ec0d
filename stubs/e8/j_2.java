// Stand-in for the haki ad library's debug log level.
package e8;

public enum j_2 {
    c_3
}
