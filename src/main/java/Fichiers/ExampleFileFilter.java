package Fichiers;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre des boîtes de dialogue de InOut : accepte les dossiers et les fichiers dont l'extension
 * (sans tenir compte des majuscules) est l'une de celles ajoutées par addExtension.
 */
public class ExampleFileFilter extends FileFilter {

	private ArrayList extensions = new ArrayList();
	private String description = "";

	public ExampleFileFilter() {
	}

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String nom = f.getName();
		int point = nom.lastIndexOf('.');
		if (point == -1) return false;
		return extensions.contains(nom.substring(point+1).toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
