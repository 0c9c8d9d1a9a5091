/*
 * Drives the InOut file dialogs the way a user would. Each call that opens a chooser runs on its
 * own thread, while the test thread polls the showing windows until it finds the JFileChooser. The
 * chooser is then approved with a file or cancelled on the event thread, and the call's result is
 * collected. The tests cover saving queued lines, reading lines back through a cursor, picking an
 * image path, and cancelling, which leaves the data as it was.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Fichiers.InOut;

public class InOutTest {

	/**
	 * Each test gets a fresh empty folder, so the count of files in annuler starts at zero.
	 */
	@Rule public TemporaryFolder dossier = new TemporaryFolder();

	InOut io = new InOut(new FeuilleADessin());
	/**
	 * Set by chercher during polling, then read by the assertions on the dialog's file filter.
	 */
	JFileChooser boite; // la dernière boîte de dialogue à laquelle on a répondu

	// Lance l'appel dans un autre fil et répond à la boîte qu'il ouvre, comme une personne :
	// choisit le fichier et valide, ou annule quand fichier est null.
	Object repondre(Callable appel, final File fichier) throws Exception {
		// Running the call on another thread leaves this thread free to find and answer the dialog
		// it opens; the FutureTask holds the return value or exception for tache.get.
		FutureTask tache = new FutureTask(appel);
		new Thread(tache).start();
		boite = null;
		// Polls every 50 ms for at most 200 tries, about ten seconds; if no chooser shows up,
		// boite stays null and answering it fails inside invokeAndWait.
		for (int i = 0; i < 200 && boite == null; i++) {
			Thread.sleep(50);
			// Only showing windows are searched, so choosers from earlier, closed dialogs are not
			// picked up again.
			for (Window w : Window.getWindows()) if (w.isShowing()) chercher(w);
		}
		final JFileChooser b = boite;
		// The chooser is answered on the event dispatch thread, and invokeAndWait returns only
		// once the answer has been given.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			if (fichier == null) b.cancelSelection();
			else { b.setSelectedFile(fichier); b.approveSelection(); }
		}});
		// Waits up to ten seconds for the call to finish; an exception thrown by the call comes
		// back here wrapped in an ExecutionException.
		return tache.get(10, TimeUnit.SECONDS);
	}

	void chercher(Component c) {
		// Depth-first walk through nested containers; a later match overwrites an earlier one.
		if (c instanceof JFileChooser) boite = (JFileChooser) c;
		else if (c instanceof Container) for (Component k : ((Container) c).getComponents()) chercher(k);
	}

	Callable sauver = new Callable() {
		public Object call() throws Exception { io.sauverDonnees("Enregistrer"); return null; }
	};
	Callable lire = new Callable() {
		public Object call() throws Exception { io.lireFichier("Ouvrir"); return null; }
	};

	@Test
	public void sauverLesLignes() throws Exception {
		io.ajouterDonnee("un");
		io.ajouterDonnee("deux");
		assertEquals(2, io.tailleDonneesASauver());
		// The name is given without an extension; the next assertion shows notes.txt is written
		// with one line per queued item.
		repondre(sauver, new File(dossier.getRoot(), "notes"));
		assertEquals(Arrays.asList("un", "deux"), Files.readAllLines(new File(dossier.getRoot(), "notes.txt").toPath()));
		assertEquals(0, io.tailleDonneesASauver());
		assertEquals("Fichiers de texte", boite.getFileFilter().getDescription());
		assertTrue(boite.getFileFilter().accept(new File("a.TXT")));
		assertFalse(boite.getFileFilter().accept(new File("a.png")));
		assertTrue(boite.getFileFilter().accept(dossier.getRoot()));
	}

	@Test
	public void lireLesLignes() throws Exception {
		File f = dossier.newFile("lu.txt");
		Files.write(f.toPath(), Arrays.asList("a", "b", "c"));
		repondre(lire, f);
		assertEquals(3, io.tailleDonneesLues());
		assertEquals("a", io.lireDonneeSuivante());
		assertEquals("b", io.lireDonneeSuivante());
		assertEquals("c", io.lireDonneeSuivante());
		assertNull(io.lireDonneeSuivante());
		io.rembobiner();
		assertEquals("a", io.lireDonneeSuivante());
		// Reads by zero-based index and moves the cursor past that item, which is why the next
		// sequential read returns null.
		assertEquals("c", io.lireDonnee(2));
		assertNull(io.lireDonneeSuivante());
		io.viderDonneesLues();
		io.rembobiner();
		// Once the lines are emptied, even a rewound cursor finds nothing.
		assertNull(io.lireDonneeSuivante());
		// un fichier vide : rien à lire
		repondre(lire, dossier.newFile("vide.txt"));
		assertNull(io.lireDonneeSuivante());
	}

	@Test
	public void choisirUneImage() throws Exception {
		final File photo = new File(dossier.getRoot(), "photo.png");
		Object nom = repondre(new Callable() {
			public Object call() { return io.trouverNomFichierImage("Image", false); }
		}, photo);
		// The absolute path comes back even though photo.png was never created.
		assertEquals(photo.getAbsolutePath(), nom);
		assertTrue(boite.getFileFilter().accept(new File("a.JPG")));
		assertTrue(boite.getFileFilter().accept(new File("a.gif")));
		assertFalse(boite.getFileFilter().accept(new File("a.txt")));
	}

	@Test
	public void annuler() throws Exception {
		io.ajouterDonnee("gardée");
		repondre(sauver, null);
		assertEquals(0, dossier.getRoot().list().length);
		assertEquals(1, io.tailleDonneesASauver());
		io.viderDonneesASauver();
		assertEquals(0, io.tailleDonneesASauver());

		File f = dossier.newFile("lu.txt");
		Files.write(f.toPath(), Arrays.asList("a"));
		repondre(lire, f);
		// A cancelled read keeps the lines from the previous read, so the count stays 1.
		repondre(lire, null);
		assertEquals(1, io.tailleDonneesLues());
		// A cancelled image choice yields null.
		assertNull(repondre(new Callable() {
			public Object call() { return io.trouverNomFichierImage("Image", true); }
		}, null));
	}
}
