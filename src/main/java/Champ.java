/*
 * Text field of a Glissiere: releasing Enter parses the text and moves the slider through
 * setValue, and text that is not a number is selected instead.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JTextField;

public class Champ extends JTextField implements KeyListener {
	double valeur;
	Glissiere glissiere;
	public Champ(Glissiere glissiere) {
		this.glissiere=glissiere;
		addKeyListener(this);
	}	
	
	public void keyTyped(KeyEvent e )  {}
	public void keyPressed(KeyEvent e )  {} 
	public void keyReleased(KeyEvent e )  {
		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
			try {
			valeur=Double.parseDouble(getText());
			int facteur=glissiere.getFacteur();
			// The value is scaled and then truncated to int, so facteur 10 turns 2.57 into 25,
			// which is clamped to getMin/getMax and then divided back to 2.5.
			valeur= (int) BigDecimal.valueOf(valeur).multiply(BigDecimal.valueOf(facteur)).doubleValue();
			if (valeur>glissiere.getMax()) valeur=glissiere.getMax();
			if (valeur<glissiere.getMin()) valeur=glissiere.getMin();
		
			valeur/=facteur;
			glissiere.setValue(valeur);
			} 
			catch (NumberFormatException ex) {selectAll();}
			}
		}
	}
