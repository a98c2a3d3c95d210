// Stand-in for the location services' the API options under its generated name.
package E1;

public final class a_2 {
}
