import java.util.Enumeration;

import org.nfunk.jep.JEP;
import org.nfunk.jep.SymbolTable;
import org.nfunk.jep.Variable;
import org.nfunk.jep.function.Floor;
import org.nfunk.jep.function.If;
import org.nfunk.jep.function.Round;

/**
 * Wraps a JEP parser; the text is parsed once at construction, and later calls only set variable
 * values and evaluate.
 */
public class Expression {
  // VARIABLES D'INSTANCE
  private String chaineOriginale = "";
  private String chaineMinuscules;
  private JEP objetExpression;
  private boolean erreurParsing; // vrai si la chaine est mal parsée
  private boolean erreurEval;  // vrai si l'évaluation a provoqué une erreur
  private int posErreur = -1; // contient la position (dans la chaine)
							  // où une erreur s'est produite lors du parsing
  
  
// CONSTRUCTEUR
  public Expression (String chaine) {
	chaineOriginale=chaine;
	// Parsing the lowercased text makes names case-insensitive, so "X" and "x" are the same
	// variable.
	chaineMinuscules = chaine.toLowerCase(); // on passe en minuscules
	objetExpression = new JEP();
	objetExpression.addStandardConstants();
	objetExpression.addStandardFunctions();
	// Unknown names become variables instead of parse errors, and "2x" reads as 2*x.
	objetExpression.setAllowUndeclared(true);
	objetExpression.setImplicitMul(true);
		// French names for the JEP if, floor and round functions.
		objetExpression.addFunction("si", new If());
		objetExpression.addFunction("ent", new Floor());
		objetExpression.addFunction("arrondir", new Round());
	objetExpression.parseExpression(chaineMinuscules);
  }
  
// METHODES

  // permet de spécifier la valeur d'une variable figurant dans l'expression
  public void valeur(String nom, double val) {
    objetExpression.setVarValue(nom.toLowerCase(),val);
  }
  
 // permet connaitre la valeur d'une variable figurant dans l'expression   
  public double valeurVar(String nom) {
    // Unboxing throws NullPointerException if the stored value is null.
    return (Double)objetExpression.getVarValue(nom.toLowerCase());
  }
  
 // evalue l'expression (sous la forme d'un double)
  public double eval() {
    return objetExpression.getValue();
  }
  
  // evalue l'expression lorsque que c'est une fonction de x
  public double eval(double x) {
	objetExpression.setVarValue("x",x);
    return objetExpression.getValue();
  }
  
  // retourne 0 si le parsing s'est bien passé, sinon retourne la position 
  // de l'erreur de parsing la ligne.
  public int posErreur() {
  	// Reads the number between "column " and the period that follows it in the parser message;
  	// e.g. "... column 5." gives 5, even when the token at fault is itself a period.
  	String temp=objetExpression.getErrorInfo();
  	if (temp==null) return 0; // pas d'erreur
  	int debut=temp.indexOf("column ");
  	int fin=temp.indexOf(".", debut);
  	return Integer.parseInt(temp.substring(debut+7,fin));
  }
  
  // retourne le message d'erreur du parseur (null si pas
  // d'erreur de parsing)
  public String erreurParsing() {
    return  objetExpression.getErrorInfo();
  }
  
  // les erreurs d'évaluation ne sont pas détectées : retourne toujours faux
  public boolean erreurEval() {
    return false;
  }
  
  // retourne le nombre de variable utilisées dans l'expression
  public int nbDeVariables() {
   if (objetExpression.hasError()) return 0;
   SymbolTable table=objetExpression.getSymbolTable();
   // The symbol table also holds the standard constants e and pi, hence the minus two.
   return table.size()-2;   
  }
  
  // retourne la liste des noms des variables utilisées dans l'expression
  // si l'expression a une erreur synthaxique, on retourne null
  public String [] nomsDesVariables () {
   if (objetExpression.hasError()) return null;
   SymbolTable table=objetExpression.getSymbolTable();
   String[] nomsVar = new String[table.size()-2];
   int i=0;
   Enumeration e = table.elements();
   while (e.hasMoreElements()) {
   	   Variable var=(Variable)e.nextElement();
   	   String leNom=var.getName();
   	   // Skipping e and pi fills exactly size-2 slots.
   	   if (!leNom.equals("e") && !leNom.equals("pi")) {
   	   	   nomsVar[i]=leNom;
   	   	   i++;
   	   }
   }  
   return nomsVar;
  }
  
  // retourne la chaine de caractère originale servant a définir l'expression
  public String chaineOriginale() {
   return chaineOriginale; 
  }
  
  // retourne vrai si la variable de nom 'nom' est présente dans l'expression
  public boolean isVar(String nom) {
    SymbolTable table=objetExpression.getSymbolTable();
    return (table.getVar(nom.toLowerCase())!=null);  
  }
  
  // ajoute à l'expression une variable de nom nom et de valeur val
  public void addVar(String nom, double val) {
   objetExpression.addVariable(nom.toLowerCase(),val); 
  }
} // fin de classe Expression
