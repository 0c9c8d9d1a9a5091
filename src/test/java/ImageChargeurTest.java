/*
 * Loads a two-pixel test image by name and checks that both pixel colours survive. A name with no
 * matching resource yields null rather than an exception.
 */
import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class ImageChargeurTest {

	@Test
	public void chargerUneImageDuClassPath() {
		ImageChargeur chargeur = new ImageChargeur(new FeuilleADessin());
		ImageMemoire img = chargeur.chargerUneImage("deuxPixels.png");
		assertEquals(2, img.image.getWidth());
		assertEquals(1, img.image.getHeight());
		assertEquals(Color.red, new Color(img.image.getRGB(0, 0)));
		assertEquals(Color.blue, new Color(img.image.getRGB(1, 0)));
		assertNull(chargeur.chargerUneImage("absente.png"));
	}
}
