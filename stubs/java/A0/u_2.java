// Stand-in for the location services' the location API handle under its generated name.
package A0;

public final class u_2 {
}
