/*
 * Prints a fixed version string to standard output when run directly.
 */
package air.com.martian.RoomEscape8;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("3.18.42");
	}
}
