import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.Dictionary;

import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.Test;

public class GlissiereTest {

	// ce que fait une personne : taper un texte dans le champ, puis Entrée
	static void taper(Champ champ, String texte) {
		champ.setText(texte);
		champ.keyReleased(new KeyEvent(champ, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
	}

	@Test
	public void glissiereDecimale() {
		// bornes et valeur tronquées à une décimale : 0 à 2.5, départ 1.2
		Glissiere g = new Glissiere("Vitesse", 0, 2.57, 1.26, 1);
		JSlider regle = g.getSlider();
		assertEquals(25, regle.getMaximum());
		assertEquals(1.2, g.getValue(), 1e-9);
		assertEquals("1.2", g.textField.getText());
		Dictionary etiquettes = regle.getLabelTable();
		assertEquals("0.0", ((JLabel) etiquettes.get(0)).getText());
		assertEquals("2.5", ((JLabel) etiquettes.get(25)).getText());
		regle.setValue(17);
		assertEquals(1.7, g.getValue(), 1e-9);
		assertEquals("1.7", g.textField.getText());
		g.setValue(0.86);
		assertEquals(9, regle.getValue());
		assertEquals("0.9", g.textField.getText());
		// 0.29*100 vaut 28.999999999999996 en double : la glissière part bien de 0.29
		Glissiere centiemes = new Glissiere("Pas", 0.29, 1.15, 0.29, 2);
		assertEquals(29, centiemes.getMin());
		assertEquals(115, centiemes.getMax());
		assertEquals(0.29, centiemes.getValue(), 1e-9);

		Glissiere entiers = new Glissiere("Côtés", 3, 12, 5, 0);
		assertEquals("12", ((JLabel) entiers.getSlider().getLabelTable().get(12)).getText());
		entiers.getSlider().setValue(7);
		assertEquals("7", entiers.textField.getText());
	}

	@Test
	public void texteTapeDansLeChamp() {
		Glissiere g = new Glissiere("Vitesse", -1, 2.5, 1, 1);
		Champ champ = (Champ) g.textField;
		taper(champ, "2.389");
		assertEquals(2.3, g.getValue(), 1e-9);
		assertEquals("2.3", champ.getText());
		taper(champ, "9");
		assertEquals(2.5, g.getValue(), 1e-9);
		taper(champ, "-4");
		assertEquals(-1.0, g.getValue(), 1e-9);
		Glissiere centiemes = new Glissiere("Pas", 0, 1, 0, 2);
		taper((Champ) centiemes.textField, "0.29");
		assertEquals(0.29, centiemes.getValue(), 1e-9);
		// un texte qui n'est pas un nombre est sélectionné, la valeur ne change pas
		taper(champ, "abc");
		assertEquals("abc", champ.getSelectedText());
		assertEquals(-1.0, g.getValue(), 1e-9);
	}
}
