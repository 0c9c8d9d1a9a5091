import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Programme appelant : une fenêtre avec une feuille à dessin et une glissière. La tortue y dessine
 * un polygone régulier plein dont le nombre de côtés est celui de la glissière.
 */
public class Exemple {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { creerFenetre(); }
		});
	}

	static void creerFenetre() {
		final FeuilleADessin feuille = new FeuilleADessin();
		int taille = feuille.getTailleImage();
		feuille.imgTampon = new BufferedImage(taille, taille, BufferedImage.TYPE_INT_RGB);
		feuille.gTampon = feuille.imgTampon.createGraphics();
		feuille.setPreferredSize(new Dimension(600, 400));
		final Tortue tortue = new Tortue(feuille);
		final Glissiere glissiere = new Glissiere("Côtés", 3, 12, 5, 0);
		// la glissière déplacée ou un nombre tapé dans son champ : on redessine
		glissiere.getSlider().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				dessiner(feuille, tortue, (int) glissiere.getValue());
			}
		});
		dessiner(feuille, tortue, (int) glissiere.getValue());

		JFrame fenetre = new JFrame("Tortue");
		fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fenetre.add(feuille, BorderLayout.CENTER);
		fenetre.add(glissiere, BorderLayout.SOUTH);
		fenetre.pack();
		fenetre.setVisible(true);
	}

	// Polygone régulier de n côtés inscrit dans un cercle de rayon 120 centré sur l'origine
	static void dessiner(FeuilleADessin feuille, Tortue tortue, int n) {
		feuille.effacer();
		tortue.init();
		double rayon = 120;
		double cote = 2*rayon*Math.sin(Math.PI/n);
		tortue.leveCrayon();
		tortue.setPos(-cote/2, -rayon*Math.cos(Math.PI/n));
		tortue.baisseCrayon();
		tortue.setAngle(90);
		tortue.setColorFill(Color.orange);
		tortue.setEpaisseur(2);
		tortue.debutRemplir();
		for (int i = 0; i < n; i++) {
			tortue.avance(cote);
			tortue.gauche(360./n);
		}
		tortue.finRemplir();
		tortue.tailleTexte(18);
		String legende = "Polygone à " + n + " côtés";
		tortue.ecrire(-tortue.longueurTexte(legende)/2, -170, legende);
	}
}
