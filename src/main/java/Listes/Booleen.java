/*
 * Wraps one boolean as a list element of type 4; it equals only another type-4 element that holds
 * the same value.
 */
package Listes;



public class Booleen extends Liste {

	private boolean valeur;

	public Booleen(boolean b) {
		valeur = b;
		type = 4;
	}
	public boolean valBool() {
		return valeur;
	}

	public String toString() {
		return "" + valeur;
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof Liste)) return false;
		Liste elem = (Liste) obj;
		if (elem.getType() != 4) return false;
		
		return valBool() == elem.valBool();
		
	}
	public Liste cloner() {
		return new Booleen(valeur);
	}
}
