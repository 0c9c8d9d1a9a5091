/*
 * Loads an image resource found next to this class, waits with a MediaTracker bound to the given
 * component until it is fully decoded, and copies it into an ARGB BufferedImage wrapped in an
 * ImageMemoire. A missing resource or a tracker error gives null.
 */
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
    Image imageChargee = null;
	try {
    	URL url = ImageChargeur.class.getResource(nom);
    	if (url==null) return null; // le nom n'existe pas
		ImageProducer producer=(ImageProducer) url.getContent();
		Toolkit tk = Toolkit.getDefaultToolkit();
		imageChargee = tk.createImage(producer);
    }
    catch (IOException e) {};
    // Read failures leave imageChargee null, so they also return null.
    if (imageChargee==null) return null;
    // on utilise un MediaTracker pour s'assurer
    // que l'image est complètement chargée en mémoire
    MediaTracker tracker = new MediaTracker(cp);
    int ID_IMAGE=0;
    tracker.addImage(imageChargee, ID_IMAGE);
    try {
        // An interrupted wait is ignored, and the error check below still runs.
        tracker.waitForID(ID_IMAGE);
    } catch (InterruptedException e) {}
    if (tracker.isErrorID(ID_IMAGE)) return null;
    int largeur = imageChargee.getWidth(null);
    int hauteur = imageChargee.getHeight(null);
    // Drawing onto a TYPE_INT_ARGB buffer keeps transparency and gives an image whose pixels can
    // be read and set directly.
    BufferedImage imageTampon
      = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_ARGB);
    Graphics2D bufImageGraphics = imageTampon.createGraphics();
    bufImageGraphics.drawImage(imageChargee, 0, 0, null);
 	return new ImageMemoire(imageTampon);
  }
}
