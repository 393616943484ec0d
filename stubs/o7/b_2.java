// Stand-in for Hilt's GeneratedComponentManager under its obfuscated name: a() is generatedComponent().
package o7;

public interface b_2 {
    Object a();
}
