/*
 * Wraps an int as a list element of type 1; valDecimale widens it so that equals compares
 * numerically, e.g. Entier 3 equals Decimal 3.0.
 */
package Listes;

public class Entier extends Liste {
	private int valeur;
	public Entier(int i) {
		valeur = i;
		type = 1;
	}
	public int valEntier() {
		return valeur;
	}
	public double valDecimale() {
		return valeur;
	}
	
	public String toString() {
		return "" + valeur;
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof Liste)) return false;
		Liste elem = (Liste) obj;
		if (elem.getType() > 2) return false;
		
		return valDecimale() == elem.valDecimale();
		
	}
	public Liste cloner() {
		return new Entier(valeur);
	}
}
