/*
 * Moves lists of strings between memory and text files picked through a Swing file dialog centred
 * on the given container. Callers queue strings with ajouterDonnee, then call sauverDonnees, which
 * asks for a .txt name, writes one line per queued string and empties the queue. lireFichier asks
 * for a file, replaces the read list with its lines and rewinds a cursor that lireDonneeSuivante
 * moves forward. A cancelled dialog gives a null name, so nothing is written or read.
 */
package Fichiers;

import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JFileChooser;


public class InOut {


	/**
	 * Strings waiting for the next save; emptied only after a write completes, so a failed open
	 * keeps them for a retry.
	 */
	private ArrayList aSauver = new ArrayList();
	private ArrayList ramene = new ArrayList();
        private Container c;
	/**
	 * Index of the line lireDonneeSuivante will return next, or -1 when nothing is left or nothing
	 * has been read.
	 */
	private int prochaineDonnéeALire = -1;

	public InOut(Container c) {
            this.c = c;
        }

	private void sauver(String nomFichier) throws IOException {
		boolean fichierCree = true;
		FileWriter writer = null;
		try {
			// FileWriter truncates an existing file; if it cannot be opened the exception
			// propagates before the queue is touched.
			writer =  new FileWriter(nomFichier);
		}
		catch (FileNotFoundException e) {
			fichierCree = false;
			throw e;
		}
		
		if (fichierCree) {
			PrintWriter aCreer = new PrintWriter(writer);
			for (int i = 0;  i < aSauver.size(); i++) aCreer.println((String)aSauver.get(i));
		
			aCreer.close();
			aSauver.clear();
		}
	}

	private void lire (String nomFichier) throws IOException {
		boolean fichierExiste = true;
		boolean finFichier = false;
		FileReader lecteur = null;
		try {
			lecteur =  new FileReader(nomFichier);
		}
		catch (FileNotFoundException e) {
			fichierExiste = false;
			throw e;
		}
		
		if (fichierExiste) {
			// Earlier lines are dropped first, so only the most recently read file is kept.
			ramene.clear();		
			BufferedReader entree = new BufferedReader(lecteur);
			while (!finFichier) {
				String donnee = entree.readLine();
				if (donnee == null) finFichier = true;
				else ramene.add(donnee);
			}
			entree.close();
			rembobiner();
		}
	}


	private String trouverNomFichier(String message, boolean sauver) {
		String nomDefaut = null;
		String nomFichier = null;
		JFileChooser chooser = new JFileChooser();
		if (sauver) { chooser.setApproveButtonText("Enregistrer"); chooser.setDialogType(JFileChooser.SAVE_DIALOG); }
		else { chooser.setApproveButtonText("Ouvrir"); chooser.setDialogType(JFileChooser.OPEN_DIALOG); }
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("txt");
		chooser.setDialogTitle(message);
		filter.setDescription("Fichiers de texte");
		chooser.setFileFilter(filter);
		int returnVal;
		if (sauver) {
			returnVal = chooser.showSaveDialog(c);
		} else returnVal = chooser.showOpenDialog(c);
		// Only the bare file name is kept here; the directory is added below from the chooser's
		// current directory.
		if (returnVal == JFileChooser.APPROVE_OPTION) nomDefaut = chooser.getSelectedFile().getName();
		if (nomDefaut != null) {
			// Adds .txt unless the name already contains it anywhere: "notes" becomes "notes.txt",
			// while "a.txt.bak" is left as it is.
			if (nomDefaut.indexOf(".txt") == -1) nomDefaut += ".txt";
			File f = chooser.getCurrentDirectory();
			nomFichier = f.getAbsolutePath() + File.separator + nomDefaut;

		}
		else nomFichier = null;
		return nomFichier;
	}
	
	/**
	 * Same dialog flow as trouverNomFichier but filtered on jpg, gif and png, and it adds no
	 * extension to the chosen name.
	 */
	public String trouverNomFichierImage(String message, boolean sauver) {
		String nomDefaut = null;
		String nomFichier = null;
		JFileChooser chooser = new JFileChooser();
		if (sauver) { chooser.setApproveButtonText("Enregistrer"); chooser.setDialogType(JFileChooser.SAVE_DIALOG); }
		else { chooser.setApproveButtonText("Ouvrir"); chooser.setDialogType(JFileChooser.OPEN_DIALOG); }
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("jpg");
		filter.addExtension("gif");
		filter.addExtension("png");
		chooser.setDialogTitle(message);
		filter.setDescription("Fichiers images");
		chooser.setFileFilter(filter);
		int returnVal;
		if (sauver) {
			returnVal = chooser.showSaveDialog(c);
		} else returnVal = chooser.showOpenDialog(c);
		if (returnVal == JFileChooser.APPROVE_OPTION) nomDefaut = chooser.getSelectedFile().getName();
		if (nomDefaut != null) {
			File f = chooser.getCurrentDirectory();
			nomFichier = f.getAbsolutePath() + File.separator + nomDefaut;

		}
		else nomFichier = null;
		return nomFichier;
	}

	public void sauverDonnees(String message) throws IOException {
		String nomDefaut = trouverNomFichier(message, true);
		if (nomDefaut != null) sauver(nomDefaut);
	}

	public void lireFichier(String message) throws IOException {
		String nomDefaut = trouverNomFichier(message, false);
		if (nomDefaut != null) lire(nomDefaut);
	}

	public void ajouterDonnee(String donnee) {
		aSauver.add(donnee);
	}
	
	
	/**
	 * Returns line i and moves the cursor to i+1, or to -1 when i is the last line; with 3 lines,
	 * lireDonnee(2) sets -1. An index out of range makes ArrayList.get throw
	 * IndexOutOfBoundsException after the cursor has already been changed.
	 */
	public String lireDonnee(int i) {
		if (i+1 < ramene.size()) prochaineDonnéeALire = i+1;
		else prochaineDonnéeALire = -1;
		return (String)ramene.get(i);
	}
	
	
	public String lireDonneeSuivante() {
		if (prochaineDonnéeALire != -1) return lireDonnee(prochaineDonnéeALire);
		else return null;
	}
	
	public void rembobiner() {
		if (ramene.size() > 0) prochaineDonnéeALire = 0;
		else prochaineDonnéeALire = -1;
		
	}
	
	public void viderDonneesASauver() {
		aSauver.clear();
	}
	
	public void viderDonneesLues() {
		ramene.clear();
		prochaineDonnéeALire = -1;
	}
	
	public int tailleDonneesASauver() {
		return aSauver.size();
	}
	
	public int tailleDonneesLues() {
		return ramene.size();
	}
}
