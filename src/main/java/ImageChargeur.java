import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;

public class ImageChargeur {

  private Component cp;

  public ImageChargeur(Component cp) {
    this.cp = cp;
  }

  public ImageMemoire chargerUneImage(String nom)  {
    Image monImage2 = null;
	try {
    	// The name is resolved like any class resource, relative to this class's package unless it
    	// starts with a slash.
    	URL url = ImageChargeur.class.getResource(nom);
    	if (url==null) return null; // le nom n'existe pas
		ImageProducer producer=(ImageProducer) url.getContent();
		Toolkit tk = Toolkit.getDefaultToolkit();
		monImage2 = tk.createImage(producer);
    }
    catch (IOException e) {};
    // Read failures leave monImage2 null, so they also return null.
    if (monImage2==null) return null;
    // on utilise un MediaTracker pour s'assurer
    // que l'image est complètement chargée en mémoire
    MediaTracker tracker = new MediaTracker(cp);
    int ID_IMAGE=0;
    tracker.addImage(monImage2, ID_IMAGE);
    try {
        tracker.waitForID(ID_IMAGE);
    } catch (InterruptedException e) {}
    if (tracker.isErrorID(ID_IMAGE)) return null;
    int largeur = monImage2.getWidth(null);
    int hauteur = monImage2.getHeight(null);
    // Redrawn into an ARGB buffer so transparency is kept and pixels can be read directly.
    BufferedImage monImage1
      = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_ARGB);
    Graphics2D bufImageGraphics = monImage1.createGraphics();
    bufImageGraphics.drawImage(monImage2, 0, 0, null);
 	return new ImageMemoire(monImage1);
  }
}
