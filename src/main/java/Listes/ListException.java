/*
 * Checked exception for list index and empty-list errors; toString gives back only the stored
 * message.
 */
package Listes;

public class ListException extends Exception {

	private String message;
	
	public ListException(String message) {
		this.message = message;
	}

	public ListException() {
		message = "";
	}

	public String toString() {
		return message;
	}
}
