/*
 * Tests turtle drawing on the off-screen buffer of a drawing sheet. Each test builds a fresh
 * buffer cleared to white, so drawn pixels are read straight from imgTampon. Turtle coordinates
 * have y pointing up and the origin at buffer point (300,200). Headings are in degrees clockwise
 * from north. Two tests also show the sheet in a window and use Robot to check the screen, which
 * needs a display.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * La feuille est préparée comme le fait un programme appelant (voir Exemple) ; l'origine de la
 * tortue est au point (300,200) du tampon.
 */
public class TortueTest {

	/**
	 * Receives the PNG saved by sauverImage.
	 */
	@Rule public TemporaryFolder dossier = new TemporaryFolder();

	FeuilleADessin feuille;
	Tortue t;

	@Before
	public void preparer() {
		feuille = new FeuilleADessin();
		int taille = feuille.getTailleImage();
		// The buffer is square with getTailleImage pixels per side; later checks read pixels down
		// to y = 640, so they rely on that size being larger.
		feuille.imgTampon = new BufferedImage(taille, taille, BufferedImage.TYPE_INT_RGB);
		feuille.gTampon = feuille.imgTampon.createGraphics();
		// A new TYPE_INT_RGB image starts black, so this white fill is what makes the white
		// assertions meaningful.
		feuille.effacer();
		t = new Tortue(feuille);
	}

	// couleur du pixel (x,y) de l'écran, lue dans le tampon
	Color pixel(int x, int y) {
		// new Color(int) treats the value as opaque RGB, so it compares equal to the constants
		// such as Color.red.
		return new Color(feuille.imgTampon.getRGB(x, y));
	}

	// montre la feuille dans une fenêtre et attend qu'elle soit peinte
	JFrame montrer() throws Exception {
		final JFrame fenetre = new JFrame();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			feuille.setPreferredSize(new java.awt.Dimension(400, 300));
			fenetre.add(feuille);
			fenetre.pack();
			fenetre.setVisible(true);
		}});
		// Waiting for idle and then sleeping gives the window time to paint before screen pixels
		// are read.
		new Robot().waitForIdle();
		Thread.sleep(500);
		return fenetre;
	}

	@Test
	public void laTortueTraceSeulementCrayonBaisse() {
		t.setColor(Color.red);
		t.avance(50);                       // de (300,200) vers le nord jusqu'à (300,150)
		assertEquals(Color.red, pixel(300, 175));
		t.droite(90); t.leveCrayon(); t.av(50);  // vers l'est, sans trait, jusqu'à (350,150)
		assertEquals(Color.white, pixel(325, 150));
		t.baisseCrayon(); t.dr(90); t.av(50);    // vers le sud jusqu'à (350,200)
		assertEquals(Color.red, pixel(350, 175));
		t.maison();                              // retour à l'origine en traçant
		// maison draws the segment from (350,200) back to the origin but leaves the heading at
		// 180.
		assertEquals(Color.red, pixel(325, 200));
		assertEquals(180.0, t.getAngle(), 1e-9);
		// Turns back to north and moves to (-100,0) with the pen up, so nothing is traced.
		t.ga(90); t.gauche(90); t.lC(); t.setPos(-100, 0); t.bC();
		t.setEpaisseur(6);
		t.setPos(-100, -50);                     // trait épais de (200,200) à (200,250)
		// A width of 6 spreads about 3 pixels on each side of x = 200, so x = 202 is covered and x
		// = 206 is not.
		assertEquals(Color.red, pixel(202, 225));
		assertEquals(Color.white, pixel(206, 225));
		// init restores black, the origin and north; avance(-30) backs south to (300,230), and 215
		// is the midpoint.
		t.init();
		t.avance(-30);                           // noir, depuis l'origine vers le sud
		assertEquals(Color.black, pixel(300, 215));
	}

	@Test
	public void positionEtCapEnCoordonneesDeLaTortue() {
		t.setX(30); t.setY(40);
		// Screen x is 300 + x and screen y is 200 - y, giving 330 and 160.
		assertEquals(330, t.xTortueVersEcran(t.getX()), 1e-9);
		assertEquals(160, t.yTortueVersEcran(t.getY()), 1e-9);
		assertEquals(30, t.xEcranVersTortue(330), 1e-9);
		assertEquals(40, t.yEcranVersTortue(160), 1e-9);
		// vers gives the heading from (30,40) to the target: 0 straight up, 90 to the right, 180
		// straight down.
		assertEquals(0, t.vers(30, 100), 1e-9);
		assertEquals(90, t.vers(60, 40), 1e-9);
		assertEquals(180, t.vers(30, 0), 1e-9);
		t.setAngle(90); t.leveCrayon(); t.avance(10);
		assertEquals(40, t.getX(), 1e-9);
		t.setAngle(0); t.avance(10);
		assertEquals(50, t.getY(), 1e-9);
		// The origin moves to buffer point (100,100) and the coordinates are recomputed from the
		// same screen point: 340 - 100 = 240 and 100 - 150 = -50.
		t.setxDebut(100); t.setyDebut(100);      // la tortue reste au point (340,150) de l'écran
		assertEquals(240, t.getX(), 1e-9);
		assertEquals(-50, t.getY(), 1e-9);
	}

	@Test
	public void contoursSansToucherAuxInterieurs() {
		t.setColor(Color.blue);
		t.setEpaisseur(3);
		// (x, y) is the top-left corner and the height runs downward; only the outline is drawn,
		// so the centre (300,180) stays white.
		t.rectangle(-50, 50, 100, 60);           // de (250,150) à (350,210)
		assertEquals(Color.blue, pixel(250, 180));
		assertEquals(Color.blue, pixel(300, 210));
		assertEquals(Color.white, pixel(300, 180));
		t.cercle(0, -200, 40);                   // centre (300,400)
		assertEquals(Color.blue, pixel(300, 360));
		assertEquals(Color.blue, pixel(340, 400));
		assertEquals(Color.white, pixel(300, 400));
		// The arc runs clockwise from heading 0 to 90; (328,572) is its 45° point, 40·sin 45° ≈ 28
		// from the centre on each axis.
		t.arc(0, -400, 40, 0, 90);               // quart de cercle du nord à l'est, centre (300,600)
		assertEquals(Color.blue, pixel(300, 560));
		assertEquals(Color.blue, pixel(328, 572));
		assertEquals(Color.white, pixel(260, 600));
		assertEquals(Color.white, pixel(300, 640));
		t.segment(100, 100, 200, 100);           // de (400,100) à (500,100)
		assertEquals(Color.blue, pixel(450, 100));
		// The shape methods take absolute coordinates and leave the turtle at the origin.
		assertEquals(0, t.getX(), 1e-9);
		assertEquals(0, t.getY(), 1e-9);
	}

	@Test
	public void formesPleinesALaCouleurDeRemplissage() {
		t.setColorFill(Color.green);
		t.rectanglePlein(-50, 50, 100, 60);
		assertEquals(Color.green, pixel(300, 180));
		assertEquals(Color.white, pixel(245, 180));
		// The same fill colour can be given as RGB components; a radius of 20 reaches (515,100)
		// but not (525,100).
		t.setColorFill(0, 0, 255);
		t.disque(200, 100, 20);                  // centre (500,100)
		assertEquals(Color.blue, pixel(500, 100));
		assertEquals(Color.blue, pixel(515, 100));
		assertEquals(Color.white, pixel(525, 100));
	}

	@Test
	public void remplirLeCheminParcouru() {
		t.setColorFill(Color.orange);
		// With the pen up only the fill appears, and the path is closed back to the start to form
		// the triangle.
		t.leveCrayon();
		t.debutRemplir();
		t.avance(100);
		t.droite(90);
		t.avance(100);
		t.finRemplir();                          // triangle (300,200), (300,100), (400,100)
		assertEquals(Color.orange, pixel(330, 130));
		// (370,170) lies on the far side of the closing edge from (400,100) to (300,200), where x
		// + y > 500.
		assertEquals(Color.white, pixel(370, 170));
	}

	@Test
	public void ecrireALaTailleChoisie() {
		t.tailleTexte(20);
		int hauteur20 = t.hauteurTexte();
		int longueur20 = t.longueurTexte("MMMM");
		t.tailleTexte(40);
		// The lower bounds are loose because exact text metrics depend on the installed font.
		assertTrue(t.hauteurTexte() > hauteur20 * 3 / 2);
		assertTrue(t.longueurTexte("MMMM") > longueur20 * 3 / 2);
		assertEquals(0, t.longueurTexte(null));
		t.setColor(Color.red);
		// The given point is the left end of the baseline, so the glyphs fall inside the box
		// counted above y = 200.
		t.ecrire(0, 0, "MMMM");                  // ligne de base en (300,200)
		int rouges = 0;
		for (int x = 300; x < 300 + t.longueurTexte("MMMM"); x++)
			for (int y = 200 - t.hauteurTexte(); y < 200; y++)
				if (pixel(x, y).equals(Color.red)) rouges++;
		assertTrue(rouges > 100);
	}

	@Test
	public void pixelsLusEtEcrits() {
		t.setRGB(10, 20, Color.green);
		// feuille.getRGB takes buffer coordinates, while the turtle's takes turtle coordinates:
		// (10,20) becomes (310,180).
		assertEquals(Color.green, feuille.getRGB(310, 180));
		// (10.4,19.6) maps to buffer (310.4,180.4) and lands on the same pixel.
		assertEquals(Color.green, t.getRGB(10.4, 19.6));
		t.setColor(Color.red);
		// With no colour given, the pen colour is used.
		t.setRGB(11, 20);
		t.setRGB(12, 20, 0, 0, 255);
		feuille.setRGB(313, 180, 1, 2, 3);
		assertEquals(Color.red, t.getRGB(11, 20));
		assertEquals(Color.blue, t.getRGB(12, 20));
		assertEquals(new Color(1, 2, 3), t.getRGB(13, 20));
		// hors du tampon : noir à la lecture, écriture ignorée
		feuille.setRGB(-1, 0, Color.red);
		feuille.setRGB(feuille.getTailleImage(), 0, 255, 0, 0);
		// Reading outside the buffer gives black, and the two writes above, at x = -1 and x =
		// getTailleImage, change nothing and throw nothing.
		assertEquals(Color.black, feuille.getRGB(-1, 0));
		// Turtle y = 300 maps to buffer y = -100, which is outside the buffer.
		assertEquals(Color.black, t.getRGB(0, 300));
	}

	@Test
	public void imagesPlaceesCopieesEtSauvees() throws Exception {
		BufferedImage rouge = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = rouge.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 2, 2);
		JFrame fenetre = montrer();
		// The 2×2 image is stretched to 20×20 with its top-left corner at turtle point (-10,10).
		t.afficherImage(rouge, -10, 10, 20, 20); // de (290,190) à (310,210)
		assertEquals(Color.red, pixel(309, 209));
		Robot robot = new Robot();
		robot.waitForIdle();
		Thread.sleep(200);
		Point p = feuille.getLocationOnScreen();
		// Screen pixel (300,200) of the sheet shows buffer pixel (300,200), so the buffer is drawn
		// unscaled from the sheet's corner.
		assertEquals(Color.red, robot.getPixelColor(p.x + 300, p.y + 200));
		fenetre.dispose();
		assertEquals(Color.white, pixel(311, 200));
		// The copied region's top-left corner is turtle (0,0), buffer (300,200): copy pixel (9,9)
		// is (309,209), which is red, and (11,9) is (311,209), which is white.
		BufferedImage copie = t.copierImage(0, 0, 20, 20);
		assertEquals(Color.red, new Color(copie.getRGB(9, 9)));
		assertEquals(Color.white, new Color(copie.getRGB(11, 9)));
		String nom = new File(dossier.getRoot(), "copie").getPath();
		// The .png extension is added to the given name.
		t.sauverImage(nom, 0, 0, 20, 20);
		BufferedImage lue = ImageIO.read(new File(nom + ".png"));
		assertEquals(20, lue.getWidth());
		assertEquals(Color.red, new Color(lue.getRGB(9, 9)));
		assertEquals(Color.white, new Color(lue.getRGB(11, 9)));
	}

	@Test
	public void laFeuilleMontreSonTampon() throws Exception {
		feuille.gTampon.setPaint(Color.blue);
		feuille.gTampon.fillRect(0, 0, 50, 50);
		feuille.effacer();
		assertEquals(Color.white, pixel(10, 10));
		feuille.gTampon.setPaint(Color.red);
		feuille.gTampon.fillRect(0, 0, 50, 50);
		BufferedImage vue = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// The buffer is painted from the corner of the given graphics, so only the first 50×50
		// pixels are red.
		feuille.paintComponent(vue.createGraphics());
		assertEquals(Color.red, new Color(vue.getRGB(10, 10)));
		assertEquals(Color.white, new Color(vue.getRGB(60, 10)));

		JFrame fenetre = montrer();
		Robot robot = new Robot();
		feuille.gTampon.setPaint(Color.green);
		feuille.gTampon.fillRect(0, 0, 50, 50);
		// miseAJour runs on the event thread and must bring the green square to the screen.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { feuille.miseAJour(); }});
		Point p = feuille.getLocationOnScreen();
		assertEquals(Color.green, robot.getPixelColor(p.x + 10, p.y + 10));
		assertEquals(Color.white, robot.getPixelColor(p.x + 60, p.y + 10));
		fenetre.dispose();
	}
}
