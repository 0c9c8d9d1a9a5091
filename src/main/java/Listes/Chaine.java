/*
 * Wraps a string as a list element of type 3; equality compares text with String.equals, and
 * cloning wraps valeur.substring(0) in a new Chaine.
 */
package Listes;

public class Chaine extends Liste {
	private String valeur;
	
	
	public Chaine(String ch) {
		valeur = ch;
		type = 3;
	}

	public String valChaine() {
		return valeur;
	}

	public String toString() {
            return valeur;
	}

	public Liste cloner() {
		return new Chaine(valeur.substring(0));
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Liste)) return false;
		Liste elem = (Liste) obj;
		if (elem.getType() != 3) return false;
		
		return valeur.equals(elem.valChaine());
		
	}
}
