/**
 * Builds the result one character at a time: characters other than '#' are copied, while a '#'
 * consumes five characters, the '#', a letter and a three-letter code, and appends the accented
 * letter. For example "caf#eaig" becomes "café". A known letter with an unknown code gives the
 * bare letter, so "#ecedx" gives "ex". A letter the switch does not list appends nothing. Every
 * '#' needs at least four characters after it, otherwise charAt or substring throws
 * StringIndexOutOfBoundsException.
 */
public class Unicode {

	// Replaces each "#" + letter + three-letter accent code (gra, aig, cir, tre, ced) with the accented letter
	 public static String coder(String ch) {
		String resultat = "";
		int i = 0;
		while (i < ch.length()) {
			if (ch.charAt(i) != '#') { resultat += ch.charAt(i); i++;}
			else {
				char lettre = ch.charAt(i+1);
				String code = ch.substring(i+2, i+5);
				switch (lettre) {
					case 'A' : if (code.equals("gra")) resultat += 'À';
							else if (code.equals("cir")) resultat += 'Â';
							else if (code.equals("tre")) resultat += 'Ä';
							else resultat += lettre;
							break;
					case 'a' : if (code.equals("gra")) resultat += 'à';
							else if (code.equals("cir")) resultat += 'â';
							else if (code.equals("tre")) resultat += 'ä';
							else resultat += lettre;
							break;
					case 'C' : if (code.equals("ced")) resultat += 'Ç';
							else resultat += lettre;
							break;
					case 'c' : if (code.equals("ced")) resultat += 'ç';
							else resultat += lettre;
							break;
					case 'E' : if (code.equals("gra")) resultat += 'È';
							else if (code.equals("aig")) resultat += 'É';
							else if (code.equals("cir")) resultat += 'Ê';
							else if (code.equals("tre")) resultat += 'Ë';
							else resultat += lettre;
							break;
					case 'e' : if (code.equals("gra")) resultat += 'è';
							else if (code.equals("aig")) resultat += 'é';
							else if (code.equals("cir")) resultat += 'ê';
							else if (code.equals("tre")) resultat += 'ë';
							else resultat += lettre;
							break;
					case 'I' : if (code.equals("cir")) resultat += 'Î';
							else if (code.equals("tre")) resultat += 'Ï';
							else resultat += lettre;
							break;
					case 'i' : if (code.equals("cir")) resultat += 'î';
							else if (code.equals("tre")) resultat += 'ï';
							else resultat += lettre;
							break;
					case 'O' : if (code.equals("cir")) resultat += 'Ô';
							else if (code.equals("tre")) resultat += 'Ö';
							else resultat += lettre;
							break;
					case 'o' : if (code.equals("cir")) resultat += 'ô';
							else if (code.equals("tre")) resultat += 'ö';
							else resultat += lettre;
							break;
					case 'U' : if (code.equals("gra")) resultat += 'Ù';
							else if (code.equals("cir")) resultat += 'Û';
							else if (code.equals("tre")) resultat += 'Ü';
							else resultat += lettre;
							break;
					case 'u' : if (code.equals("gra")) resultat += 'ù';
							else if (code.equals("cir")) resultat += 'û';
							else if (code.equals("tre")) resultat += 'ü';
							else resultat += lettre;
							break;
				}
					
				i += 5;
			}
		}
		return resultat;
	}
	
}
